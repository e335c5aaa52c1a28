/*
 * Draws one of three composable bodies, chosen by kind, from six untyped slots whose meaning
 * depends on kind. Kind 0 renders an activity row in a Glance row: an icon box, the title and an
 * optional chip, all tied to one Intent. ActivityListContent builds it with (item, intent,
 * enabled, colors, textColor). Kind 1 renders a task's step panel: a done count, a progress bar
 * and one row per step, either read-only or clickable. The five-argument constructor fixes kind 2,
 * which takes the default branch and lays out the home box: the current tab screen, the detail
 * overlay, busy indicator, floating button and status overlay.
 */
package app.rallevo.ui;

import D.q_2;

import widgets.TimedIconContent;

import components.ActivityLayouts;
import app.rallevo.ui2.ActivityRules;
import app.rallevo.ui2.ActivityScreensKt;
import app.rallevo.ui2.ActivityViews;
import app.rallevo.ui2.DayContext;
import app.rallevo.ui2.LocalizedStrings;
import app.rallevo.core.Tone;

import android.content.Intent;


import app.rallevo.core.Activity;
import app.rallevo.core.FabPos;
import app.rallevo.core.TaskDetails;
import app.rallevo.core.TaskStep;

import app.rallevo.ui3.ActivityStepAction;
import app.rallevo.ui3.AgendaTab;
import app.rallevo.ui3.AppColors;
import home.DetailSelection;
import home.HomeState;
import app.rallevo.ui3.HomeViewModel;
import home.OverlayContent;
import app.rallevo.ui3.ToneColors;

import kotlin.Unit;

import java.util.Iterator;
import java.util.List;

import androidx.compose.ui.layout.MeasurePolicy;

import l1.G_2;

import androidx.glance.layout.RowScope;
import androidx.glance.layout.WidthModifier;

import app.rallevo.support.ScheduleSupport;

import t.Y_2;
import t.u_2;

/**
 * Composable content selected by {@code kind}: 0 draws an activity row, 1 the task step panel,
 * any other value the home screen box.
 */
public final class ActivityScreenContent implements q2.f_2 {
    /**
     * Only 0 and 1 have their own cases; every other value, including the 2 set by the home
     * constructor, takes the default branch.
     */
    public final int kind;
    /**
     * Slot types are fixed by kind. For 0: ActivityItem, Intent, ToneColors, ColorProvider in
     * first to fourth. For 1: Activity, LocalizedStrings, DayContext, HomeViewModel. For the
     * default: DetailSelection (may be null), HomeViewModel, FabPos, HomeState. A mismatch fails
     * with ClassCastException in f.
     */
    public final Object first;
    /**
     * For kind 0 the enabled value given to the semantics block; for kind 1 it forces read-only
     * step rows; for the default it shows the busy indicator.
     */
    public final boolean flag;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * The slots are filled in a different order from the arguments: selection goes to first,
     * viewModel to second, fabPos to third and state to fourth.
     */
    public ActivityScreenContent(DetailSelection selection, boolean busy, HomeViewModel viewModel, FabPos fabPos,
            HomeState state) {
        kind = 2;
        first = selection;
        flag = busy;
        second = viewModel;
        third = fabPos;
        fourth = state;
    }

    /**
     * Stores the arguments as given, with kind last; callers must match the slot types listed for
     * that kind.
     */
    public ActivityScreenContent(Object first, Object second, boolean flag, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.flag = flag;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final Object f(Object scope, Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                {
                    RowScope row = (RowScope) scope;
                    q_2 composer = (q_2) composerArg;
                    ((Number) changedArg).intValue();
                    r2.i_2.e(row, "$this$Row");
                    ActivityItem item = (ActivityItem) first;
                    androidx.glance.layout.Alignment center = q1.c_2.d;
                    Intent intent = (Intent) second;
                    boolean timed = item.timed;
                    ToneColors colors = (ToneColors) third;
                    // Timed items get a clickable icon box; untimed ones get a plain box tinted
                    // colors.primary holding ProgressBarContent kind 0, so for them only the title
                    // opens the Intent.
                    if (timed) {
                        // Each composer.X call here is paired with a composer.q(false) on the same
                        // path; keep that pairing when adding early exits to a branch.
                        composer.X(1952643238);
                        float iconSize = 22;
                        androidx.glance.GlanceModifier sized = ActivityRules.size(iconSize);
                        androidx.glance.unit.Dimension.Dp dimension = v1.c_2.a(iconSize);
                        // The box is 22 wide through ActivityRules.size and 22 high through
                        // HeightModifier, then passed to ActivityScreensKt.padding with 11.
                        androidx.glance.GlanceModifier padded = ActivityScreensKt.padding(sized.then(new androidx.glance.layout.HeightModifier(dimension)), 11);
                        // Pinned (which ActivityItem also exposes as done) picks
                        // highlight.primary, otherwise muted.container; the status colors play no
                        // part in timed icons.
                        long color = item.pinned ? AppColors.palette.highlight.primary
                                : AppColors.palette.muted.container;
                        androidx.glance.GlanceModifier clickableBox = ActivityLayouts.clickable(
                                ActivityScreensKt.background(padded, v1.h_2.a(color)), m1.g_2.a(intent));
                        composer.X(617187532);
                        // A new CardSemantics is built only when composer.i(item) or
                        // composer.h(enabled) reports a change or the slot still holds D.m_2.a.
                        // Otherwise the stored one is reused, so it must depend on nothing but
                        // item and enabled.
                        boolean itemChanged = composer.i(item);
                        boolean enabled = flag;
                        boolean changed = itemChanged | composer.h(enabled);
                        Object cached = composer.L();
                        if (changed || cached == D.m_2.a) {
                            cached = new CardSemantics(0, item, enabled);
                            composer.h0(cached);
                        }
                        kotlin.jvm.functions.Function1 semanticsBlock = (kotlin.jvm.functions.Function1) cached;
                        composer.q(false);
                        // A fresh configuration is filled by the cached block on every
                        // composition, then attached through SemanticsModifier to the clickable
                        // box.
                        androidx.glance.semantics.SemanticsConfiguration config = new androidx.glance.semantics.SemanticsConfiguration();
                        semanticsBlock.invoke(config);
                        ActivityScreensKt.BoxContainer(clickableBox.then(new androidx.glance.semantics.SemanticsModifier(config)), center,
                                L.b_2.c(169561132, new TimedIconContent(1, item), composer), composer, 384, 0);
                        composer.q(false);
                    } else {
                        composer.X(1953327098);
                        float iconSize = 22;
                        androidx.glance.GlanceModifier sized = ActivityRules.size(iconSize);
                        androidx.glance.unit.Dimension.Dp dimension = v1.c_2.a(iconSize);
                        androidx.glance.GlanceModifier padded = ActivityScreensKt.padding(sized.then(new androidx.glance.layout.HeightModifier(dimension)), 11);
                        long color = colors.primary;
                        ActivityScreensKt.BoxContainer(ActivityScreensKt.background(padded, v1.h_2.a(color)), center,
                                L.b_2.c(-2058475389, new ProgressBarContent(item, colors, 0), composer), composer, 384,
                                0);
                        composer.q(false);
                    }
                    // Starting modifier for the chip only.
                    androidx.glance.GlanceModifier baseModifier = j1.j_2.a;
                    float spacing = 10;
                    // 10-unit spacer between icon and title; the same spacing value is later
                    // passed to ActivityScreensKt.padding for the chip.
                    ActivityViews.ProvideBox(ActivityRules.size(spacing), composer, 0);
                    androidx.glance.unit.Dimension.Fill fill = androidx.glance.unit.Dimension.Fill.INSTANCE;
                    // The title fills the remaining width and opens the same Intent as the timed
                    // icon box.
                    androidx.glance.GlanceModifier titleModifier = ActivityLayouts.clickable(new androidx.glance.layout.WidthModifier(fill), m1.g_2.a(intent));
                    long fontSize = a.a_2.t0(14);
                    androidx.compose.ui.unit.TextUnit textSize = I0.m_2.a(fontSize);
                    // ActivityListContent puts its textColor in this slot.
                    androidx.glance.unit.ColorProvider textColor = (androidx.glance.unit.ColorProvider) this.fourth;
                    androidx.glance.text.TextStyle style = u1.f_2.a(textColor, textSize, null);
                    s1.d_2.b(item.title, titleModifier, style, 1, composer, 3072, 0);
                    // The chip is skipped whenever z2.m_2.M(item.chip) returns true; otherwise a
                    // 6-unit spacer precedes it.
                    if (!z2.m_2.M(item.chip)) {
                        ActivityViews.ProvideBox(ActivityRules.size(6), composer, 0);
                        long chipColor = colors.container;
                        // The chip background is colors.container, and 8 horizontal and 2 vertical
                        // inner padding surround ProgressBarContent kind 1.
                        androidx.glance.GlanceModifier chipModifier = ActivityScreensKt.padding(
                                ActivityScreensKt.background(baseModifier, v1.h_2.a(chipColor)), spacing);
                        float horizontal = 8;
                        float vertical = 2;
                        androidx.glance.layout.PaddingDimension left = q1.o_2.a(horizontal);
                        androidx.glance.layout.PaddingDimension top = q1.o_2.a(vertical);
                        androidx.glance.layout.PaddingDimension right = q1.o_2.a(horizontal);
                        androidx.glance.layout.PaddingDimension bottom = q1.o_2.a(vertical);
                        ActivityScreensKt.BoxContainer(chipModifier.then(new androidx.glance.layout.PaddingModifier(left, q1.o_2.a(0), top, right, q1.o_2.a(0), bottom)), null,
                                L.b_2.c(378631701, new ProgressBarContent(item, colors, 1), composer), composer, 384, 2);
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    androidx.compose.foundation.layout.ColumnScope panel = (androidx.compose.foundation.layout.ColumnScope) scope;
                    q_2 composer = (q_2) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    r2.i_2.e(panel, "$this$Panel");
                    // With changed 16, the mask 0x11 gives 16, so if composer.C() is true only
                    // composer.Q() runs and nothing is drawn. With 17 the mask gives 17 and the
                    // panel is drawn.
                    if ((changed & 0x11) == 16 && composer.C()) {
                        composer.Q();
                    } else {
                        Activity activity = (Activity) first;
                        TaskDetails taskDetails = activity.task;
                        List<TaskStep> list = taskDetails.steps;
                        int doneCount;
                        // Counts steps whose done flag is set; an empty list gives 0 without
                        // iterating.
                        if (list != null && list.isEmpty()) {
                            doneCount = 0;
                        } else {
                            Iterator<TaskStep> it = list.iterator();
                            doneCount = 0;
                            while (it.hasNext()) {
                                // The count grows only on done steps; if it ever wraps negative,
                                // e2.n_2.g2() is called and the method throws.
                                if (it.next().done && ++doneCount < 0) {
                                    e2.n_2.g2();
                                    throw null;
                                }
                            }
                        }
                        LocalizedStrings localizedStrings = (LocalizedStrings) second;
                        // The row text is built from the done count and the total, for example
                        // progressText(3, 5) when 3 of 5 steps are done.
                        ActivityViews.InfoRow(localizedStrings.stepsLabel(),
                                localizedStrings.progressText(doneCount, taskDetails.steps.size()), composer, 0);
                        List<TaskStep> steps = taskDetails.steps;
                        // 3 of 5 done gives 0.6; an empty list gives 0 instead of the NaN a float
                        // 0/0 would produce.
                        float progress = steps.isEmpty() ? 0.0F : (float) doneCount / steps.size();
                        // The bar is always GREEN, whatever the activity's status.
                        Tone tone = Tone.GREEN;
                        androidx.compose.ui.Modifier modifier = P.l_2.a;
                        ActivityScreensKt.ProgressBar(progress, tone, androidx.compose.foundation.layout.a_2.d(modifier, 1.0F),
                                0.0F, composer, 432, 8);
                        for (TaskStep taskStep : steps) {
                            // The condition depends only on flag, the day data and the activity,
                            // so within one pass every step takes the same branch. It is read-only
                            // rows when flag is set or ScheduleSupport.isTaskReady holds,
                            // clickable check rows otherwise.
                            if (this.flag || ScheduleSupport.isTaskReady(((DayContext) third).data, activity)) {
                                composer.X(-1713752689);
                                ActivityViews.InfoRow(taskStep.title,
                                        taskStep.done ? localizedStrings.pick("\u062a\u0645", "Done")
                                                : localizedStrings.pendingLabel(),
                                        composer, 0);
                                composer.q(false);
                            } else {
                                composer.X(-1713750267);
                                String str = taskStep.title;
                                composer.X(-1713749526);
                                HomeViewModel homeViewModel = (HomeViewModel) this.fourth;
                                // ActivityStepAction is rebuilt only when composer.i reports a
                                // change in the view model, activity or step, or the slot holds
                                // D.m_2.a. The stored Function0 becomes the row's click handler.
                                boolean argsChanged = composer.i(homeViewModel) | composer.i(activity)
                                        | composer.i(taskStep);
                                Object cached = composer.L();
                                if (argsChanged || cached == D.m_2.a) {
                                    cached = new ActivityStepAction(homeViewModel, activity, taskStep, 0);
                                    composer.h0(cached);
                                }
                                kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0) cached;
                                composer.q(false);
                                androidx.compose.ui.Modifier rowModifier = androidx.compose.foundation.layout.a_2.d(modifier, 1.0F);
                                boolean done = taskStep.done;
                                // The icon name follows done: "check" when set, "circle"
                                // otherwise.
                                ActivityScreensKt.CheckRow(str, done, onClick, rowModifier, done ? "check" : "circle", null,
                                        composer, 3072, 32);
                                composer.q(false);
                            }
                        }
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    androidx.compose.foundation.layout.BoxWithConstraintsScope constraints = (androidx.compose.foundation.layout.BoxWithConstraintsScope) scope;
                    q_2 composer = (q_2) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    r2.i_2.e(constraints, "$this$BoxWithConstraints");
                    // If bits 6 of changed are clear, 4 or 2 is ORed in depending on
                    // composer.g(constraints). For example, 16 with g false becomes 18, and 18 &
                    // 0x13 = 18, so with composer.C() true only composer.Q() runs. With g true it
                    // becomes 20, which masks to 16, and the box is drawn.
                    if ((((changed & 6) == 0 ? changed | (composer.g(constraints) ? 4 : 2) : changed) & 0x13) == 18
                            && composer.C()) {
                        composer.Q();
                    } else {
                        // The box node is emitted step by step. After composer.b0(),
                        // composer.m(factory) runs when composer.O_3 is set, otherwise
                        // composer.k0(). Then the measure policy, composition locals, composite
                        // key and modifier are written in that order.
                        Y_2 insets = new Y_2(3, 2);
                        androidx.compose.ui.Modifier fillMaxSize = androidx.compose.foundation.layout.a_2.c;
                        androidx.compose.ui.Modifier boxModifier = P.a_2.b(fillMaxSize, insets);
                        MeasurePolicy measurePolicy = t.o_2.e(P.b_2.f, false);
                        int compositeKey = composer.P;
                        androidx.compose.runtime.CompositionLocalMap locals = composer.n();
                        androidx.compose.ui.Modifier materialized = P.a_2.d(composer, boxModifier);
                        n0.j_2.e.getClass();
                        kotlin.jvm.functions.Function0 factory = n0.i_2.b;
                        composer.b0();
                        if (composer.O_3) {
                            composer.m(factory);
                        } else {
                            composer.k0();
                        }
                        D.e_2.Y(composer, measurePolicy, n0.i_2.e);
                        D.e_2.Y(composer, locals, n0.i_2.d);
                        kotlin.jvm.functions.Function2 setCompositeKey = n0.i_2.f;
                        // The composite key is written only when composer.O_3 is set or the value
                        // from composer.L() differs from compositeKey.
                        if (composer.O_3 || !r2.i_2.a(composer.L(), compositeKey)) {
                            G_2.j(compositeKey, composer, compositeKey, setCompositeKey);
                        }
                        D.e_2.Y(composer, materialized, n0.i_2.c);
                        HomeViewModel homeViewModel = (HomeViewModel) second;
                        // Ordinals 0 to 4 select the first to fifth tab screens. Any other ordinal
                        // closes its group and then throws C2.u_2.
                        int ordinal = homeViewModel.currentTab().ordinal();
                        if (ordinal != 0) {
                            if (ordinal != 1) {
                                if (ordinal != 2) {
                                    if (ordinal != 3) {
                                        if (ordinal != 4) {
                                            composer.X(611186063);
                                            composer.q(false);
                                            throw new C2.u_2();
                                        }
                                        composer.X(611193888);
                                        ActivityLayouts.FifthTabScreen(composer, 0);
                                        composer.q(false);
                                    } else {
                                        composer.X(611192223);
                                        ActivityScreensKt.FourthTabScreen(composer, 0);
                                        composer.q(false);
                                    }
                                } else {
                                    composer.X(611190498);
                                    ActivityViews.ThirdTabScreen(composer, 0);
                                    composer.q(false);
                                }
                            } else {
                                composer.X(611188798);
                                ActivityViews.SecondTabScreen(composer, 0);
                                composer.q(false);
                            }
                        } else {
                            composer.X(611187292);
                            ActivityViews.FirstTabScreen(composer, 0);
                            composer.q(false);
                        }
                        // LabelMapper(7) is created only while the slot holds D.m_2.a. Later
                        // compositions keep the first instance.
                        Object cached = A1.d_2.g(composer, true, -680223594);
                        if (cached == D.m_2.a) {
                            cached = new app.rallevo.ui3.LabelMapper(7);
                            composer.h0(cached);
                        }
                        kotlin.jvm.functions.Function1 callback = (kotlin.jvm.functions.Function1) cached;
                        composer.q(false);
                        HomeState state = (HomeState) this.fourth;
                        L.a_2 overlayContent = L.b_2.c(-1002593384, new OverlayContent(state), composer);
                        // The overlay gets the selection, which may be null, a max-size modifier,
                        // the cached callback and content wrapping OverlayContent over the home
                        // state.
                        ActivityRules.DetailOverlay((DetailSelection) first, fillMaxSize, callback, null, null, null,
                                overlayContent, composer, 1573296);
                        composer.X(-680209998);
                        androidx.compose.foundation.layout.b_2 boxScope = androidx.compose.foundation.layout.b_2.a;
                        boolean busy = flag;
                        // The busy indicator appears only when flag is set, while StatusOverlay
                        // below is always composed and receives busy itself.
                        if (busy) {
                            ActivityRules.BusyIndicator(boxScope.a(), composer, 0);
                        }
                        composer.q(false);
                        composer.X(-680207491);
                        // The floating button appears only with no detail selection and the HOME
                        // tab.
                        if ((DetailSelection) first == null && homeViewModel.currentTab() == AgendaTab.HOME) {
                            long bounds = t.u_2.b(constraints);
                            boolean hasMaxWidth = I0.a_2.d(bounds);
                            androidx.compose.ui.unit.Density density = (androidx.compose.ui.unit.Density) composer.l(o0.k0.f);
                            // Each bound is converted through I0.b_2.g0 with the Density from
                            // composer.l(o0.k0.f) when I0.a_2.d or I0.a_2.c holds for the
                            // constraints, and is positive infinity otherwise.
                            ActivityRules.FloatingButton(
                                    hasMaxWidth ? I0.b_2.g0(density, I0.a_2.h(bounds)) : Float.POSITIVE_INFINITY,
                                    I0.a_2.c(bounds) ? I0.b_2.g0(density, I0.a_2.g(bounds)) : Float.POSITIVE_INFINITY,
                                    (FabPos) third, composer, 0);
                        }
                        composer.q(false);
                        ActivityRules.StatusOverlay(boxScope.a(), busy, composer, 0);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
