/*
 * Draws one row of a lazy list of categories. For the row index it takes a category and a count
 * from items, builds a stat, a match flag and two remembered callbacks, and passes them all to
 * ActivityViews.CategoryItem. The stat exists only when an anchor report is present, and hideCount
 * forces the count to zero and the match flag to false. The toggle callback is built from onToggle
 * and selectedNames, the edit callback from onEdit.
 */
package app.rallevo.ui3;

import app.rallevo.core.Category;
import app.rallevo.ui2.ActivityViews;
import app.rallevo.ui2.CategoryStat;
import app.rallevo.ui2.DateWindow;
import app.rallevo.ui2.DayContext;
import app.rallevo.ui2.Report;
import app.rallevo.serial2.AbstractValueDecoder;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import q2.Function4;
import r2.Lambda;
import kotlin.Pair;
import kotlin.Unit;

import java.util.List;
import java.util.Set;

public final class CategoryListItem extends Lambda implements Function4 {
    /**
     * Each element is a Pair of a Category and a Number count; invoke indexes it directly, so the
     * row index must be within the list.
     */
    public final List items;
    public final Report anchor;
    public final boolean hideCount;
    public final String query;
    public final List activities;
    public final Set selectedNames;
    public final Function1 onToggle;
    public final HomeViewModel onEdit;
    public final DayContext range;
    public final DateWindow bounds;

    public CategoryListItem(List list, Report report, boolean hideCount, String str, List list2, Set set, Function1 function1, HomeViewModel homeViewModel, DayContext dayContext, DateWindow dateWindow) {
        super(4);
        this.items = list;
        this.anchor = report;
        this.hideCount = hideCount;
        this.query = str;
        this.activities = list2;
        this.selectedNames = set;
        this.onToggle = function1;
        this.onEdit = homeViewModel;
        this.range = dayContext;
        this.bounds = dateWindow;
    }

    @Override
    public final Object invoke(Object scope, Object indexArg, Object composerArg, Object changedArg) {
        CategoryStat categoryStat;
        int i;
        int intValue = ((Number) indexArg).intValue();
        D.q_2 composer = (D.q_2) composerArg;
        int intValue2 = ((Number) changedArg).intValue();
        androidx.compose.foundation.lazy.LazyItemScope lazyItemScope = (androidx.compose.foundation.lazy.LazyItemScope) scope;
        // Flags not yet set under mask 6 get 4 or 2 from g on the scope, and those under mask 48
        // get 32 or 16 from e on the index; the skip check then tests mask 147 against 146.
        int i2 = intValue2 & 6;
        if (i2 == 0) {
            if (composer.g(lazyItemScope)) {
                i = 4;
            } else {
                i = 2;
            }
            intValue2 |= i;
        }
        if ((intValue2 & 48) == 0) {
            intValue2 |= composer.e(intValue) ? 32 : 16;
        }
        if ((intValue2 & 147) != 146 || !composer.C()) {
            Object item = this.items.get(intValue);
            composer.X(-444758062);
            Pair pair = (Pair) item;
            Category category = (Category) pair.getFirst();
            int intValue3 = ((Number) pair.getSecond()).intValue();
            Report report = this.anchor;
            if (report != null) {
                // The last argument is true only when the window's end is before range.today; e.g.
                // a window ending yesterday passes true, one ending today passes false.
                categoryStat = AbstractValueDecoder.createCategoryState(this.range, report, category.id, this.bounds.to.compareTo(this.range.today) < 0);
            } else {
                categoryStat = null;
            }
            boolean hide = this.hideCount;
            if (hide) {
                intValue3 = 0;
            }
            // True only when the count is not hidden, M returns true for the query, and
            // findChildren returns a non-empty list for this category id among the activities.
            boolean hasMatches = (hide || !z2.m_2.M(this.query) || AbstractValueDecoder.findChildren(category.id, this.activities).isEmpty()) ? false : true;
            String str = category.id;
            Set set = this.selectedNames;
            boolean contains = set.contains(str);
            composer.X(-707076846);
            Function1 function1 = this.onToggle;
            boolean toggleChanged = composer.g(function1) | composer.i(set) | composer.i(category);
            Object onToggleClick = composer.L();
            D.Z_2 composeKey = D.m_2.a;
            // The toggle callback is reused from the slot unless a change is reported for the
            // callback, the set or the category, or the slot still equals D.m_2.a.
            if (toggleChanged || onToggleClick == composeKey) {
                onToggleClick = new SelectionToggleCallback(function1, set, category, 0);
                composer.h0(onToggleClick);
            }
            Function0 function0 = (Function0) onToggleClick;
            composer.q(false);
            composer.X(-707074922);
            HomeViewModel homeViewModel = this.onEdit;
            boolean editChanged = composer.i(homeViewModel) | composer.i(category);
            Object onEditClick = composer.L();
            if (editChanged || onEditClick == composeKey) {
                // Rebuilt under the same rule as the toggle, keyed on the view model and the
                // category.
                onEditClick = new AddCategoryAction(homeViewModel, category, 1);
                composer.h0(onEditClick);
            }
            composer.q(false);
            ActivityViews.CategoryItem(category, categoryStat, intValue3, hasMatches, contains, function0, (Function0) onEditClick, composer, 0);
            // Closes the group opened with X at the top of the drawing branch.
            composer.q(false);
        } else {
            composer.Q();
        }
        return Unit.INSTANCE;
    }
}
