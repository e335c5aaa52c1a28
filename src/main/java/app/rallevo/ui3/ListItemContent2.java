/*
 * Supplies the content of a lazy-list item that shows the filter header bound to the view model's
 * filterState. Both kind branches run the same code, so kind has no effect on the output.
 */
package app.rallevo.ui3;

public final class ListItemContent2 implements q2.f_2 {
    public final int kind;
    public final HomeViewModel viewModel;

    public ListItemContent2(HomeViewModel homeViewModel, int kind) {
        this.kind = kind;
        this.viewModel = homeViewModel;
    }

    @Override
    public final Object f(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                androidx.compose.foundation.lazy.LazyItemScope itemScope = (androidx.compose.foundation.lazy.LazyItemScope) obj;
                D.q_2 composer = (D.q_2) obj2;
                int changed = ((Number) obj3).intValue();
                r2.i_2.e(itemScope, "$this$item");
                // When changed masked with 17 equals 16 and composer.C() returns true, only
                // composer.Q() runs and no header is emitted. For example, changed 16 can take
                // that path, while 17 or 0 always draw the header.
                if ((changed & 17) == 16 && composer.C()) {
                    composer.Q();
                    break;
                } else {
                    common.HomeWidgets.FilterHeader(this.viewModel.filterState, composer, 0);
                    break;
                }
            default:
                androidx.compose.foundation.lazy.LazyItemScope itemScope2 = (androidx.compose.foundation.lazy.LazyItemScope) obj;
                D.q_2 composer2 = (D.q_2) obj2;
                int changed2 = ((Number) obj3).intValue();
                r2.i_2.e(itemScope2, "$this$item");
                if ((changed2 & 17) == 16 && composer2.C()) {
                    composer2.Q();
                    break;
                } else {
                    common.HomeWidgets.FilterHeader(this.viewModel.filterState, composer2, 0);
                    break;
                }
        }
        return kotlin.Unit.INSTANCE;
    }
}
