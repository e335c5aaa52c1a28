/*
 * Renders one lazy-list row for a given index, and the constructor used decides which kind of row.
 * Kind 0 shows a Category row with optional stats and a tap action bound to the HomeViewModel.
 * Kind 1 wraps a GoalPeriod's agenda content in a container titled with the goal's activity title.
 * The generic fields source and handler hold different types per kind, and e casts them back
 * according to kind, so the two must always be set together by the matching constructor.
 */
package app.rallevo.ui3;

import app.rallevo.core.Category;
import app.rallevo.serial2.AbstractValueDecoder;
import app.rallevo.ui.AgendaScreenContent;
import app.rallevo.ui2.ActivityScreensKt;
import app.rallevo.ui2.ActivityViews;
import app.rallevo.ui2.CategoryStat;
import app.rallevo.ui2.DateWindow;
import app.rallevo.ui2.DayContext;
import app.rallevo.ui2.GoalPeriod;
import app.rallevo.ui2.LocalizedStrings;
import app.rallevo.ui2.Report;

import java.util.ArrayList;
import java.util.List;

public final class CategoryItems extends r2.j_2 implements q2.g_2 {
    /**
     * Selects the branch in e: 0 for category rows, and any other value for goal-period rows. Each
     * constructor fixes it.
     */
    public final int kind;
    public final List items;
    public final DayContext host;
    /**
     * Holds a Report for kind 0 (possibly null) or a DateWindow for kind 1. e casts it to the type
     * that matches kind.
     */
    public final Object source;
    /**
     * Holds a HomeViewModel for kind 0 or LocalizedStrings for kind 1. A mismatch with kind would
     * throw ClassCastException in e.
     */
    public final Object handler;

    /**
     * For kind 0, items holds Category values and report may be null, in which case rows get no
     * stats. The handler is the HomeViewModel handed to each row's action.
     */
    public CategoryItems(List list, Report report, HomeViewModel screenHost, DayContext dayContext) {
        super(4);
        this.kind = 0;
        this.items = list;
        this.source = report;
        this.handler = screenHost;
        this.host = dayContext;
    }

    /**
     * The list must contain GoalPeriod values, because e casts each item by index. The window and
     * strings are passed unchanged into every row's AgendaScreenContent.
     */
    public CategoryItems(ArrayList arrayList, DayContext dayContext, DateWindow dateWindow, LocalizedStrings localizedStrings) {
        super(4);
        this.kind = 1;
        this.items = arrayList;
        this.host = dayContext;
        this.source = dateWindow;
        this.handler = localizedStrings;
    }

    @Override
    public final Object e(Object scope, Object indexArg, Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                androidx.compose.foundation.lazy.LazyItemScope lazyItemScope = (androidx.compose.foundation.lazy.LazyItemScope) scope;
                int index = ((Number) indexArg).intValue();
                D.q_2 composer = (D.q_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                // When the caller left a bit group unset, it is filled from g or e. If both return
                // false and the caller passed 128, changed becomes 128|2|16 = 146.
                if ((changed & 6) == 0) {
                    changed |= composer.g(lazyItemScope) ? 4 : 2;
                }
                if ((changed & 48) == 0) {
                    changed |= composer.e(index) ? 32 : 16;
                }
                // The row body is skipped only when the result masks to 146 and C() is true. For
                // example, 146 & 147 = 146 skips the body, while 4|16|128 = 148 masks to 144 and
                // renders the row.
                if ((changed & 147) == 146 && composer.C()) {
                    composer.Q();
                    break;
                } else {
                    Category category = (Category) this.items.get(index);
                    composer.X(785937122);
                    Report report = (Report) this.source;
                    // Without a report, categoryStat stays null and the row is drawn without
                    // stats.
                    CategoryStat categoryStat = report != null ? AbstractValueDecoder.createCategoryState(this.host, report, category.id, false) : null;
                    composer.X(-1360116827);
                    // The no-op callback is stored through h0 only when L() returns the D.m_2.a
                    // marker; on later calls the stored value is read back instead.
                    Object remembered = composer.L();
                    if (remembered == D.m_2.a) {
                        remembered = NoOpAction.INSTANCE;
                        composer.h0(remembered);
                    }
                    kotlin.jvm.functions.Function0 noOpCallback = (kotlin.jvm.functions.Function0) remembered;
                    composer.q(false);
                    composer.X(-1360116667);
                    HomeViewModel screenHost = (HomeViewModel) this.handler;
                    // The non-short-circuit | makes both i calls run on every pass. The action is
                    // rebuilt when either the view model or the category is reported changed, or
                    // when nothing has been stored yet.
                    boolean instanceChanged = composer.i(screenHost) | composer.i(category);
                    Object rememberedAction = composer.L();
                    if (instanceChanged || rememberedAction == D.m_2.a) {
                        rememberedAction = new AddCategoryAction(screenHost, category, 0);
                        composer.h0(rememberedAction);
                    }
                    kotlin.jvm.functions.Function0 categoryCallback = (kotlin.jvm.functions.Function0) rememberedAction;
                    composer.q(false);
                    // Passes the category, its optional stat, 1, false, false, the stored no-op
                    // callback and the per-category action to the row view.
                    ActivityViews.CategoryItem(category, categoryStat, 1, false, false, noOpCallback, categoryCallback, composer, 224640);
                    composer.q(false);
                    break;
                }
            }
            // Handles kind 1 and every other non-zero kind. It reads items as a list of
            // GoalPeriod.
            default: {
                androidx.compose.foundation.lazy.LazyItemScope lazyItemScope = (androidx.compose.foundation.lazy.LazyItemScope) scope;
                int index = ((Number) indexArg).intValue();
                D.q_2 composer = (D.q_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                if ((changed & 6) == 0) {
                    changed |= composer.g(lazyItemScope) ? 4 : 2;
                }
                if ((changed & 48) == 0) {
                    changed |= composer.e(index) ? 32 : 16;
                }
                if ((changed & 147) == 146 && composer.C()) {
                    composer.Q();
                    break;
                } else {
                    GoalPeriod goalPeriod = (GoalPeriod) ((ArrayList) this.items).get(index);
                    composer.X(411702342);
                    String title = goalPeriod.goal.activity.title;
                    // A new AgendaScreenContent is built on every pass. It is handed to L.b_2.c
                    // together with the key shown, and the result becomes the container's content.
                    AgendaScreenContent agendaScreenContent = new AgendaScreenContent(this.host, goalPeriod, (DateWindow) this.source, (LocalizedStrings) this.handler, 14);
                    ActivityScreensKt.TitledContainer(title, null, L.b_2.c(-1295641354, agendaScreenContent, composer), composer, 384, 2);
                    composer.q(false);
                    break;
                }
            }
        }
        // Every branch, skipped or drawn, ends here and returns Unit.
        return kotlin.Unit.INSTANCE;
    }
}
