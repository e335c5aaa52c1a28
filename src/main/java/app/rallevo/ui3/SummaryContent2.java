/*
 * Supplies three composable bodies chosen by kind, all sharing the same strings and home view
 * model. Kind 0 fills a pill row with an All pill and one pill per activity type for filtering.
 * Kind 1 lays out the report section: a range selector, level tabs, the report for the chosen
 * level and a nested kind 0 pill row. Any other kind draws a chart section link. Each click
 * handler is cached on the composer and rebuilt only when the view model reports a change, or for
 * type pills when the type does.
 */
package app.rallevo.ui3;

import app.rallevo.ui2.ActivityScreensKt;
import app.rallevo.core.ActivityType;
import app.rallevo.ui2.LocalizedStrings;
import app.rallevo.ui2.PlanHelpers;
import java.util.List;

public final class SummaryContent2 implements q2.Function3 {
    public final int kind;
    public final LocalizedStrings resources;
    public final HomeViewModel viewModel;

    public SummaryContent2(int kind, LocalizedStrings localizedStrings, HomeViewModel homeViewModel) {
        this.kind = kind;
        this.resources = localizedStrings;
        this.viewModel = homeViewModel;
    }

    /**
     * The two-argument constructor always yields kind 1, the report section body.
     */
    public SummaryContent2(HomeViewModel homeViewModel, LocalizedStrings localizedStrings) {
        this.kind = 1;
        this.viewModel = homeViewModel;
        this.resources = localizedStrings;
    }

    @Override // q2.Function3
    public final Object invoke(Object receiver, Object composerObj, Object changedObj) {
        switch (this.kind) {
            case 0:
                androidx.compose.foundation.layout.RowScope rowScope = (androidx.compose.foundation.layout.RowScope) receiver;
                D.q_2 pillComposer = (D.q_2) composerObj;
                int pillChanged = ((Number) changedObj).intValue();
                r2.Intrinsics.e(rowScope, "$this$PillRow");
                // When bits 0 and 4 of the changed value give 16 and C() is true, only Q() is
                // called and nothing is drawn; the same test guards every kind.
                if ((pillChanged & 17) == 16 && pillComposer.C()) {
                    pillComposer.Q();
                } else {
                    LocalizedStrings localizedStrings = this.resources;
                    String allLabel = localizedStrings.allLabel();
                    HomeViewModel homeViewModel = this.viewModel;
                    // All counts as selected exactly when the filter holds no activity type.
                    boolean allSelected = homeViewModel.getActivityFilter().activityType == null;
                    pillComposer.X(-1693727499);
                    boolean viewModelChanged = pillComposer.i(homeViewModel);
                    Object clearAction = pillComposer.L();
                    D.Z_2 empty = D.m_2.a;
                    if (viewModelChanged || clearAction == empty) {
                        clearAction = new MenuActions(homeViewModel, 12);
                        pillComposer.h0(clearAction);
                    }
                    pillComposer.q(false);
                    ActivityScreensKt.Pill(allLabel, allSelected, (kotlin.jvm.functions.Function0) clearAction, null, null, null, pillComposer, 0, 56);
                    // One pill is emitted per entry of PlanHelpers.activityTypes, in list order,
                    // and a pill is selected when the filter's type is that same instance.
                    for (ActivityType activityType : (List<ActivityType>) PlanHelpers.activityTypes) {
                        String typeLabel = localizedStrings.typeLabel(activityType);
                        boolean selected = homeViewModel.getActivityFilter().activityType == activityType;
                        pillComposer.X(-1693722763);
                        // The type is checked with g rather than i, and the two checks are joined
                        // with a bitwise | so both always run.
                        boolean typeChanged = pillComposer.i(homeViewModel) | pillComposer.g(activityType);
                        Object selectAction = pillComposer.L();
                        if (typeChanged || selectAction == empty) {
                            selectAction = new QueryActionRunner(homeViewModel, activityType, 0);
                            pillComposer.h0(selectAction);
                        }
                        pillComposer.q(false);
                        ActivityScreensKt.Pill(typeLabel, selected, (kotlin.jvm.functions.Function0) selectAction, null, null, null, pillComposer, 0, 56);
                    }
                }
                return kotlin.Unit.INSTANCE;
            case 1:
                androidx.compose.foundation.lazy.LazyItemScope item = (androidx.compose.foundation.lazy.LazyItemScope) receiver;
                D.q_2 itemComposer = (D.q_2) composerObj;
                int itemChanged = ((Number) changedObj).intValue();
                r2.Intrinsics.e(item, "$this$item");
                if ((itemChanged & 17) == 16 && itemComposer.C()) {
                    itemComposer.Q();
                } else {
                    // Builds the layout node for this item step by step. Its measure policy comes
                    // from spacing 8, then m(nodeFactory) or k0() runs depending on O_3, and the
                    // measure policy, locals and modifier are applied through D.e_2.Y.
                    androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical spacing = t.j_2.h(8);
                    androidx.compose.ui.Modifier modifier = P.l_2.a;
                    androidx.compose.ui.layout.MeasurePolicy measurePolicy = t.v_2.a(spacing, P.b_2.r, itemComposer, 6);
                    int compoundKey = itemComposer.P;
                    androidx.compose.runtime.CompositionLocalMap localMap = itemComposer.n();
                    androidx.compose.ui.Modifier materializedModifier = P.a_2.d(itemComposer, modifier);
                    n0.j_2.e.getClass();
                    kotlin.jvm.functions.Function0 nodeFactory = n0.i_2.b;
                    itemComposer.b0();
                    if (itemComposer.O_3) {
                        itemComposer.m(nodeFactory);
                    } else {
                        itemComposer.k0();
                    }
                    D.e_2.Y(itemComposer, measurePolicy, n0.i_2.e);
                    D.e_2.Y(itemComposer, localMap, n0.i_2.d);
                    kotlin.jvm.functions.Function2 nodeUpdater = n0.i_2.f;
                    // The compound key is rewritten when O_3 is true or the stored value differs
                    // from it.
                    if (itemComposer.O_3 || !r2.Intrinsics.a(itemComposer.L(), Integer.valueOf(compoundKey))) {
                        l1.G_2.j(compoundKey, itemComposer, compoundKey, nodeUpdater);
                    }
                    D.e_2.Y(itemComposer, materializedModifier, n0.i_2.c);
                    HomeViewModel itemViewModel = this.viewModel;
                    ActivityScreensKt.RangeSelector(itemViewModel.monthState, itemComposer, 0);
                    LocalizedStrings itemStrings = this.resources;
                    List levelLabels = e2.n_2.c2(new String[]{itemStrings.text("عام", "General"), itemStrings.text("تصنيف", "Category"), itemStrings.text("نشاط", "Activity")});
                    // The tab index is the settings tab's ordinal, so the three labels must stay
                    // in the same order as that enum's constants.
                    int levelIndex = itemViewModel.getSettingsTab().ordinal();
                    itemComposer.X(1555641936);
                    boolean levelChanged = itemComposer.i(itemViewModel);
                    Object levelAction = itemComposer.L();
                    if (levelChanged || levelAction == D.m_2.a) {
                        levelAction = new CalendarActions(itemViewModel, 15);
                        itemComposer.h0(levelAction);
                    }
                    itemComposer.q(false);
                    ActivityScreensKt.SegmentedTabs(levelLabels, levelIndex, (kotlin.jvm.functions.Function1) levelAction, null, false, false, itemComposer, 0, 56);
                    // Each branch opens its own group key, and the single q(false) after them
                    // closes whichever one was opened; any other level adds no report.
                    if (itemViewModel.getSettingsTab() == ReportLevel.CATEGORY) {
                        itemComposer.X(1555645113);
                        ActivityScreensKt.CategoryReport(itemComposer, 0);
                    } else if (itemViewModel.getSettingsTab() == ReportLevel.ACTIVITY) {
                        itemComposer.X(1555647065);
                        ActivityScreensKt.ActivityReport(itemComposer, 0);
                    } else {
                        itemComposer.X(980434137);
                    }
                    itemComposer.q(false);
                    // The pill row's content is a new kind 0 instance sharing these strings and
                    // this view model, passed through L.b_2.c with the composer.
                    ActivityScreensKt.PillRow(null, L.b_2.c(1692631102, new SummaryContent2(0, itemStrings, itemViewModel), itemComposer), itemComposer, 48, 1);
                    // This q(true) pairs with the b0() issued before the node setup, unlike the
                    // q(false) calls that close X groups.
                    itemComposer.q(true);
                }
                return kotlin.Unit.INSTANCE;
            default:
                androidx.compose.foundation.lazy.LazyItemScope headerItem = (androidx.compose.foundation.lazy.LazyItemScope) receiver;
                D.q_2 headerComposer = (D.q_2) composerObj;
                int headerChanged = ((Number) changedObj).intValue();
                r2.Intrinsics.e(headerItem, "$this$item");
                if ((headerChanged & 17) == 16 && headerComposer.C()) {
                    headerComposer.Q();
                } else {
                    // The title is chosen by isArabic directly rather than through text(); the
                    // link passes "chart" and a MenuActions handler with code 13, while the All
                    // pill uses code 12.
                    String title = this.resources.isArabic() ? "مؤشرات واتجاهات الرصد في المتابعة" : "Monitoring trends in follow-up";
                    headerComposer.X(428942890);
                    HomeViewModel headerViewModel = this.viewModel;
                    boolean headerModelChanged = headerComposer.i(headerViewModel);
                    Object chartAction = headerComposer.L();
                    if (headerModelChanged || chartAction == D.m_2.a) {
                        chartAction = new MenuActions(headerViewModel, 13);
                        headerComposer.h0(chartAction);
                    }
                    headerComposer.q(false);
                    ActivityScreensKt.SectionLink(title, (kotlin.jvm.functions.Function0) chartAction, null, "chart", null, headerComposer, 3072, 20);
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
