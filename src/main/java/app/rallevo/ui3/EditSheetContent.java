/*
 * Draws the body of the sheet for changing an activity's target, inside the SheetFrame column
 * scope. One boolean state, expandedState, drives two toggle rows. The first row appears selected
 * when the state is false, meaning the new target starts today. The second appears selected when
 * it is true, meaning historical data is corrected. Only in the true case does a row follow with a
 * clickable start date from dateState and an orange warning of how many days will be re-evaluated.
 * A shield note and a Cancel/Apply row end the sheet: Cancel calls closeSheet on the view model,
 * and Apply hands the editor and both states to an ActionTask.
 */
package app.rallevo.ui3;

import app.rallevo.core.Activity;
import app.rallevo.ui2.ActionTask;
import app.rallevo.ui2.ActivityScreensKt;
import app.rallevo.ui2.DayContext;
import app.rallevo.ui2.LocalizedFormatter;
import app.rallevo.ui2.LocalizedStrings;
import app.rallevo.core.Tone;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import q2.Function3;
import r2.Intrinsics;

import java.time.LocalDate;

public final class EditSheetContent implements Function3 {
    public final LocalizedStrings strings;
    /**
     * False means the new target applies from today, and true means past periods are corrected.
     * Both toggle callbacks get this same state.
     */
    public final androidx.compose.runtime.MutableState expandedState;
    public final LocalizedFormatter dateFormatter;
    public final HomeViewModel sheetState;
    public final Activity activity;
    public final DayContext report;
    /**
     * The count shown in the warning. It is capped at totalDays before display.
     */
    public final int reevaluatedDays;
    public final int totalDays;
    /**
     * The chosen start date for re-evaluation. It is formatted for the date item and passed to
     * both the date callback and the Apply callback.
     */
    public final androidx.compose.runtime.MutableState dateState;
    public final AppColors shieldInfo;
    public final TextStyles summary;
    public final EditScope editor;

    public EditSheetContent(LocalizedStrings localizedStrings, androidx.compose.runtime.MutableState mutableState, LocalizedFormatter localizedFormatter, HomeViewModel homeViewModel, Activity activity, DayContext dayContext, int reevaluatedDays, int totalDays, androidx.compose.runtime.MutableState mutableState2, AppColors appColors, TextStyles textStyles, EditScope editScope) {
        this.strings = localizedStrings;
        this.expandedState = mutableState;
        this.dateFormatter = localizedFormatter;
        this.sheetState = homeViewModel;
        this.activity = activity;
        this.report = dayContext;
        this.reevaluatedDays = reevaluatedDays;
        this.totalDays = totalDays;
        this.dateState = mutableState2;
        this.shieldInfo = appColors;
        this.summary = textStyles;
        this.editor = editScope;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        androidx.compose.ui.layout.MeasurePolicy datePolicy;
        androidx.compose.ui.layout.MeasurePolicy notePolicy;
        androidx.compose.ui.layout.MeasurePolicy buttonPolicy;
        androidx.compose.foundation.layout.ColumnScope panelScope = (androidx.compose.foundation.layout.ColumnScope) obj;
        D.q_2 composer = (D.q_2) obj2;
        int intValue = ((Number) obj3).intValue();
        Intrinsics.e(panelScope, "$this$SheetFrame");
        // The body is built unless the flags masked by 17 equal 16 and composer.C() returns true.
        // For example, flags 16 with C() true go straight to composer.Q(), while flags 17 always
        // build.
        if ((intValue & 17) == 16 && composer.C()) {
            composer.Q();
        } else {
            androidx.compose.runtime.MutableState mutableState = this.expandedState;
            // Inverting the state keeps the two toggles opposite: with expandedState false, this
            // row shows on and the history row shows off.
            boolean futureSelected = !((Boolean) mutableState.getValue()).booleanValue();
            LocalizedStrings localizedStrings = this.strings;
            String chooseLocalized = localizedStrings.chooseLocalized("على الخطة المستقبلية من اليوم", "To the future plan, from today");
            String chooseLocalized2 = localizedStrings.chooseLocalized("الأيام والأسابيع السابقة تبقى بتقييمها وهدفها القديم، ويبدأ الهدف الجديد من اليوم.", "Past days and weeks keep their old evaluation and target; the new one starts today.");
            composer.X(881337764);
            Object futureReset = composer.L();
            // A new StateResetAction is made only when composer.L() returns D.m_2.a. Otherwise the
            // object L() returned is reused, so the toggle keeps one callback across passes.
            if (futureReset == D.m_2.a) {
                futureReset = new StateResetAction(mutableState, 16);
                composer.h0(futureReset);
            }
            Function0 function0 = (Function0) futureReset;
            composer.q(false);
            ActivityScreensKt.ToggleRow(futureSelected, chooseLocalized, chooseLocalized2, (Function0) function0, composer, 3072);
            boolean booleanValue = ((Boolean) mutableState.getValue()).booleanValue();
            String chooseLocalized3 = localizedStrings.chooseLocalized("تصحيح البيانات التاريخية", "Correct the historical data");
            String chooseLocalized4 = localizedStrings.chooseLocalized("استخدمه إذا كان الهدف مُدخلًا خطأً من البداية؛ يُعاد تقييم الفترات المحددة.", "Use it if the target was entered wrongly from the start; the chosen periods are re-evaluated.");
            composer.X(881340483);
            Object historyReset = composer.L();
            if (historyReset == D.m_2.a) {
                // Uses the same caching as the first toggle, with code 17 instead of 16. Both
                // callbacks act on expandedState.
                historyReset = new StateResetAction(mutableState, 17);
                composer.h0(historyReset);
            }
            Function0 function02 = (Function0) historyReset;
            composer.q(false);
            ActivityScreensKt.ToggleRow(booleanValue, chooseLocalized3, chooseLocalized4, (Function0) function02, composer, 3072);
            composer.X(881341711);
            boolean showDate = ((Boolean) mutableState.getValue()).booleanValue();
            androidx.compose.ui.Alignment.Vertical arrangementDefaults = P.b_2.p;
            androidx.compose.runtime.MutableState mutableState2 = this.dateState;
            androidx.compose.ui.Modifier fillModifier = P.l_2.a;
            // The date item and the warning are emitted only in history-correction mode. In
            // future-plan mode the next row is the shield note.
            if (showDate) {
                datePolicy = t.N_2.a(t.j_2.h(8), arrangementDefaults, composer, 54);
                int keyHash = composer.P;
                androidx.compose.runtime.CompositionLocalMap localMap = composer.n();
                androidx.compose.ui.Modifier modifier = P.a_2.d(composer, fillModifier);
                n0.j_2.e.getClass();
                kotlin.jvm.functions.Function0 nodeFactory = n0.i_2.b;
                composer.b0();
                if (composer.O_3) {
                    composer.m(nodeFactory);
                } else {
                    composer.k0();
                }
                kotlin.jvm.functions.Function2 nodeUpdater = n0.i_2.e;
                D.e_2.Y(composer, datePolicy, nodeUpdater);
                kotlin.jvm.functions.Function2 nodeUpdater2 = n0.i_2.d;
                D.e_2.Y(composer, localMap, nodeUpdater2);
                kotlin.jvm.functions.Function2 nodeUpdater3 = n0.i_2.f;
                // The l1.G_2.j step runs when composer.O_3 is set or when the value from
                // composer.L() differs from keyHash. The same check recurs for each row below.
                if (composer.O_3 || !Intrinsics.areEqual(composer.L(), Integer.valueOf(keyHash))) {
                    l1.G_2.j(keyHash, composer, keyHash, nodeUpdater3);
                }
                kotlin.jvm.functions.Function2 nodeUpdater4 = n0.i_2.c;
                D.e_2.Y(composer, modifier, nodeUpdater4);
                String formatShortDayMonth = this.dateFormatter.formatShortDayMonth((LocalDate) mutableState2.getValue());
                // Each language gets its own prefix around the same formatted date.
                String chooseLocalized5 = localizedStrings.chooseLocalized("من ".concat(formatShortDayMonth), "From ".concat(formatShortDayMonth));
                composer.X(1908079220);
                HomeViewModel homeViewModel = this.sheetState;
                // The date callback is rebuilt when any composer.i check on the view model, the
                // activity or the report returns true, or when nothing is stored yet. The new
                // ActionTask, with code 28, captures those three objects plus dateState.
                boolean dependenciesChanged = composer.i(homeViewModel) | composer.i(this.activity) | composer.i(this.report);
                Object pickDate = composer.L();
                if (dependenciesChanged || pickDate == D.m_2.a) {
                    pickDate = new ActionTask(homeViewModel, this.activity, this.report, mutableState2, 28);
                    composer.h0(pickDate);
                }
                Function0 function03 = (Function0) pickDate;
                composer.q(false);
                ActivityScreensKt.ClickableItem(chooseLocalized5, true, function03, null, "calendar", null, composer, 24624, 40);
                int days = this.reevaluatedDays;
                int total = this.totalDays;
                // Caps the count for display. With reevaluatedDays 40 and totalDays 30 the label
                // reads 30 of 30 days, and values at or below the total pass through unchanged.
                if (days > total) {
                    days = total;
                }
                ActivityScreensKt.ToneLabel(localizedStrings.chooseLocalized("سيُعاد تقييم " + days + " من " + total + " يومًا", days + " of " + total + " days will be re-evaluated"), Tone.ORANGE, null, "warning", composer, 3120, 4);
                composer.q(true);
            }
            composer.q(false);
            // This row is emitted in both modes and pairs the shield icon with the caption saying
            // that entries stay unchanged.
            notePolicy = t.N_2.a(t.j_2.h(6), arrangementDefaults, composer, 54);
            int keyHash2 = composer.P;
            androidx.compose.runtime.CompositionLocalMap localMap2 = composer.n();
            androidx.compose.ui.Modifier modifier2 = P.a_2.d(composer, fillModifier);
            n0.j_2.e.getClass();
            kotlin.jvm.functions.Function0 nodeFactory2 = n0.i_2.b;
            composer.b0();
            if (composer.O_3) {
                composer.m(nodeFactory2);
            } else {
                composer.k0();
            }
            kotlin.jvm.functions.Function2 nodeUpdater5 = n0.i_2.e;
            D.e_2.Y(composer, notePolicy, nodeUpdater5);
            kotlin.jvm.functions.Function2 nodeUpdater6 = n0.i_2.d;
            D.e_2.Y(composer, localMap2, nodeUpdater6);
            kotlin.jvm.functions.Function2 nodeUpdater7 = n0.i_2.f;
            if (composer.O_3 || !Intrinsics.areEqual(composer.L(), Integer.valueOf(keyHash2))) {
                l1.G_2.j(keyHash2, composer, keyHash2, nodeUpdater7);
            }
            kotlin.jvm.functions.Function2 nodeUpdater8 = n0.i_2.c;
            D.e_2.Y(composer, modifier2, nodeUpdater8);
            // The icon and the caption share the muted colour from shieldInfo.
            AppTheme.Icon("shield", null, 14, this.shieldInfo.muted, 0.0f, false, composer, 390, 50);
            String chooseLocalized6 = localizedStrings.chooseLocalized("سجلات الإنجاز لا تتغير في الحالتين.", "Your entries are never changed in either case.");
            TextStyles textStyles = this.summary;
            AppTheme.Text(chooseLocalized6, null, textStyles.caption, this.shieldInfo.muted, 0, null, composer, 0, 50);
            composer.q(true);
            androidx.compose.ui.Modifier rowModifier = androidx.compose.foundation.layout.a_2.d(fillModifier, 1.0f);
            buttonPolicy = t.N_2.a(t.j_2.h(10), P.b_2.o, composer, 6);
            int keyHash3 = composer.P;
            androidx.compose.runtime.CompositionLocalMap localMap3 = composer.n();
            androidx.compose.ui.Modifier modifier3 = P.a_2.d(composer, rowModifier);
            // The button row reuses nodeFactory2 and the nodeUpdater values fetched for the note
            // row, but it measures with buttonPolicy and rowModifier.
            composer.b0();
            if (composer.O_3) {
                composer.m(nodeFactory2);
            } else {
                composer.k0();
            }
            D.e_2.Y(composer, buttonPolicy, nodeUpdater5);
            D.e_2.Y(composer, localMap3, nodeUpdater6);
            if (composer.O_3 || !Intrinsics.areEqual(composer.L(), Integer.valueOf(keyHash3))) {
                l1.G_2.j(keyHash3, composer, keyHash3, nodeUpdater7);
            }
            D.e_2.Y(composer, modifier3, nodeUpdater8);
            String chooseLocalized7 = localizedStrings.chooseLocalized("إلغاء", "Cancel");
            composer.X(1908098269);
            HomeViewModel homeViewModel2 = this.sheetState;
            boolean viewModelChanged = composer.i(homeViewModel2);
            Object closeAction = composer.L();
            if (viewModelChanged || closeAction == D.m_2.a) {
                // A function reference to HomeViewModel.closeSheet, bound to this view model. It
                // is rebuilt only when composer.i(homeViewModel2) returns true or when nothing is
                // stored yet.
                closeAction = new U.e_2(0, homeViewModel2, HomeViewModel.class, "closeSheet", "closeSheet()V", 0, 11);
                composer.h0(closeAction);
            }
            r2.g_2 functionReference = (r2.g_2) closeAction;
            composer.q(false);
            // Cancel and Apply both receive t.P_2.a.a(1.0f, true), so the row lays them out with
            // the same arguments.
            ActivityScreensKt.LabeledButton(chooseLocalized7, (Function0) functionReference, t.P_2.a.a(1.0f, true), null, null, composer, 0, 24);
            String chooseLocalized8 = localizedStrings.chooseLocalized("تطبيق", "Apply");
            composer.X(1908100633);
            // The editor is checked with composer.g rather than composer.i. Either check returning
            // true rebuilds the Apply callback.
            boolean applyChanged = composer.i(homeViewModel2) | composer.g(this.editor);
            Object applyAction = composer.L();
            if (applyChanged || applyAction == D.m_2.a) {
                // Passes the state holders themselves, not their current values, so the ActionTask
                // with code 29 can read the mode and date that hold when it runs.
                ActionTask actionTask = new ActionTask(homeViewModel2, this.editor, mutableState, mutableState2, 29);
                composer.h0(actionTask);
                applyAction = actionTask;
            }
            Function0 function04 = (Function0) applyAction;
            composer.q(false);
            ActivityScreensKt.ActionText(chooseLocalized8, function04, t.P_2.a.a(1.0f, true), null, false, composer, 0, 24);
            composer.q(true);
        }
        return Unit.INSTANCE;
    }
}
