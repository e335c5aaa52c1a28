/*
 * Pushes a CommitmentsSection onto the view model's sheetStack, titled and filled according to the
 * kind. Kind 0 pushes only completed commitments under the completed label. Kind 1 pushes the
 * whole list under the average-progress label, and any other kind pushes it under a localized
 * Progress title.
 */
package app.rallevo.ui3;

import app.rallevo.ui2.LocalizedStrings;
import app.rallevo.ui2.Commitment;

import java.util.ArrayList;

public final class AddListSection implements q2.a_2 {
    public final int kind;
    public final ArrayList items;
    public final LocalizedStrings strings;
    public final HomeViewModel scope;

    public AddListSection(HomeViewModel homeViewModel, LocalizedStrings localizedStrings, ArrayList arrayList, int i) {
        this.kind = i;
        this.scope = homeViewModel;
        this.strings = localizedStrings;
        this.items = arrayList;
    }

    @Override
    public final Object a() {
        // Only kind 0 filters; kinds 1 and above pass the list they were given unchanged.
        switch (this.kind) {
            case 0:
                String completedCommitmentsLabel = this.strings.getCompletedCommitmentsLabel();
                Iterable iterable = this.items;
                ArrayList arrayList = new ArrayList();
                for (Object obj : iterable) {
                    // Boolean.TRUE.equals treats a null complete flag like false, so only
                    // commitments flagged exactly true are kept; flags true, null and false keep
                    // one item.
                    if (Boolean.TRUE.equals(((Commitment) obj).complete)) {
                        arrayList.add(obj);
                    }
                }
                this.scope.sheetStack.add(new CommitmentsSection(completedCommitmentsLabel, arrayList));
                return kotlin.Unit.INSTANCE;
            case 1:
                this.scope.sheetStack.add(new CommitmentsSection(this.strings.getAverageProgressLabel(), this.items));
                return kotlin.Unit.INSTANCE;
            default:
                LocalizedStrings localizedStrings = this.strings;
                this.scope.sheetStack.add(new CommitmentsSection(localizedStrings.chooseLocalized("التقدم", "Progress"), this.items));
                return kotlin.Unit.INSTANCE;
        }
    }
}
