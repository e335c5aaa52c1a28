/*
 * Shows a confirmation prompt for one activity when invoked, titled with the activity title. The
 * message is chosen from byItem and the import reference. Confirming runs a TimePickerAction built
 * from the same view model, store, activity and byItem.
 */
package app.rallevo.ui3;

import app.rallevo.core.Activity;
import app.rallevo.core.AgendaStore;
import app.rallevo.core.CalendarImportRef;
import app.rallevo.ui2.LocalizedStrings;
import kotlin.Unit;
import q2.Function0;

public final class ArchiveConfirmAction implements Function0 {
    public final HomeViewModel owner;
    public final Activity act;
    public final int byItem;
    public final CalendarImportRef ci;
    public final String summaryOrTitle;
    public final LocalizedStrings strings;
    public final AgendaStore app;

    public ArchiveConfirmAction(HomeViewModel homeViewModel, Activity activity, int n, CalendarImportRef calendarImportRef, String string, LocalizedStrings localizedStrings, AgendaStore store) {
        this.owner = homeViewModel;
        this.act = activity;
        this.byItem = n;
        this.ci = calendarImportRef;
        this.summaryOrTitle = string;
        this.strings = localizedStrings;
        this.app = store;
    }

    @Override
    public final Object invoke() {
        // The fixed archive notice, in Arabic or English by the current strings, replaces
        // summaryOrTitle only when byItem is 0 and ci.missing is true. With byItem 1, or with
        // ci.missing false, summaryOrTitle is shown.
        String msg = this.byItem == 0 && this.ci.missing ? (this.strings.isArabic() ? "سيؤرشف الموعد دون حذف سجلاته." : "The appointment will be archived without deleting its records.") : this.summaryOrTitle;
        // The button label follows the same language choice, and false is passed as the fourth
        // argument as it stands.
        this.owner.pushConfirm(this.act.title, msg, this.strings.isArabic() ? "\u062a\u0623\u0643\u064a\u062f" : "Confirm", false, new TimePickerAction(this.owner, this.app, this.act, this.byItem));
        return Unit.INSTANCE;
    }
}
