/*
 * Draws a list of string options as rows, marking the row at selectedIndex with a check icon and
 * every other row with a chevron. Each row's click action is an OptionSelectAction for its index.
 * It is rebuilt only when composer checks on the view model, onSelect or the index report a
 * change.
 */
package app.rallevo.ui3;

import java.util.List;

public final class SelectableListContent implements q2.e_2 {
    public final List items;
    /**
     * Zero-based. A value outside the list's indexes leaves every row with the chevron. With items
     * a, b, c and selectedIndex 1, row b gets the check.
     */
    public final int selectedIndex;
    public final HomeViewModel viewModel;
    public final kotlin.jvm.functions.Function1 onSelect;

    public SelectableListContent(
            List list, int selectedIndex, HomeViewModel homeViewModel, kotlin.jvm.functions.Function1 onSelect) {
        this.items = list;
        this.selectedIndex = selectedIndex;
        this.viewModel = homeViewModel;
        this.onSelect = onSelect;
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        D.q_2 composer = (D.q_2) obj;
        if ((((Number) obj2).intValue() & 3) != 2 || !composer.C()) {
            Iterable iterable = this.items;
            HomeViewModel homeViewModel = this.viewModel;
            kotlin.jvm.functions.Function1 selectAction = this.onSelect;
            int i = 0;
            for (Object obj3 : iterable) {
                int next = i + 1;
                if (i < 0) {
                    e2.n_2.h2();
                    throw null;
                }
                // Each item is cast to String, so the list must hold only strings or a
                // ClassCastException is thrown.
                String label = (String) obj3;
                String icon = this.selectedIndex == i ? "check" : "chevron-right";
                composer.X(-1298983526);
                boolean changed = composer.i(homeViewModel)
                        | composer.g(selectAction)
                        | composer.e(i);
                Object remembered = composer.L();
                if (changed || remembered == D.m_2.a) {
                    remembered = new actions.OptionSelectAction(i, 3, homeViewModel, selectAction);
                    composer.h0(remembered);
                }
                kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0) remembered;
                composer.q(false);
                app.rallevo.ui2.ActivityRules.ListItem(icon, label, onClick, null, composer, 0, 8);
                i = next;
            }
        } else {
            composer.Q();
        }
        return kotlin.Unit.INSTANCE;
    }
}
