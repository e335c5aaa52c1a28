/*
 * Holds one editable entry row. The id stays fixed, while the title, amount and date each sit in
 * their own MutableState so each can change alone. The three strings pass through r2.i_2.e on
 * construction; the date does not.
 */
package app.rallevo.ui3;

import java.time.LocalDate;

public final class EntryRow {
    public final String entryId;
    public final androidx.compose.runtime.MutableState titleState;
    public final androidx.compose.runtime.MutableState amountState;
    public final androidx.compose.runtime.MutableState dateState;

    public EntryRow(String entryId, String entryTitle, String amountText, LocalDate date) {
        r2.i_2.e(entryId, "id");
        r2.i_2.e(entryTitle, "title");
        r2.i_2.e(amountText, "amount");
        this.entryId = entryId;
        this.titleState = D.e_2.O(entryTitle, D.Z_2.k);
        this.amountState = D.e_2.O(amountText, D.Z_2.k);
        this.dateState = D.e_2.O(date, D.Z_2.k);
    }
}
