/*
 * Draws three separate Compose contents from one class, chosen by `selector`. Each constructor
 * fills the shared fields and fixes `selector`, and `f` switches on it to render one of three
 * screens. Case 0 is a publish panel for an activity occurrence: an intro text, the activity row,
 * an optional original-date field, an ICS export button, and either a publish button or a hint.
 * Case 1 is a day header row. It shows a today, past or future label, the formatted date, a
 * back-to-today button and filter and calendar icon buttons. Every other selector renders a sheet
 * that changes one occurrence's date, time and duration, lists conflicts and saves.
 */
package app.rallevo.ui3;

import app.rallevo.core.Activity;
import app.rallevo.core.Mark;
import app.rallevo.core.Schedule;
import app.rallevo.ui2.ActionTask;
import app.rallevo.ui2.ActivityEditorScreen;
import app.rallevo.ui2.ActivityRules;
import app.rallevo.ui2.ActivityScreensKt;
import app.rallevo.core.ActivityType;
import app.rallevo.ui2.ApptOccurrence;
import app.rallevo.ui2.CalendarPublication;
import app.rallevo.ui2.DayContext;
import app.rallevo.ui2.ExternalCalendar;
import app.rallevo.core.Freq;
import app.rallevo.core.MarkStatus;
import app.rallevo.ui2.LocalizedFormatter;
import app.rallevo.ui2.LocalizedStrings;
import app.rallevo.ui2.PlannerKt;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.Collection;
import java.util.List;

public final class EventEditorContent implements q2.f_2 {
    /**
     * Set only by the constructors, to 0, 1 or 2. In `f`, 0 and 1 pick their own cases and every
     * other value goes to the default branch.
     */
    public final int selector;
    public final LocalizedStrings strings;
    /**
     * Holds an `Activity` for selectors 0 and 2 and a `LocalDate` for selector 1. Case 0 checks it
     * for null; case 2 uses it without a check.
     */
    public final Object subject;
    /**
     * Holds an `ActivityBridge` for selector 0, `TextStyles` for selector 1 and a `Reschedule` for
     * selector 2. Each case casts it to its own type.
     */
    public final Object related;
    /**
     * Passed into most click callbacks that the three cases build, and part of their change
     * checks.
     */
    public final HomeViewModel viewModel;
    public final DayContext day;
    /**
     * Holds an `ExternalCalendar` for selector 0, a `LocalizedFormatter` for selector 1 and an
     * `ApptOccurrence` for selector 2.
     */
    public final Object option;
    /**
     * Case 0 passes it to `ActionTask` and case 1 to the filter callback. Case 2 treats it as the
     * editable plan date, a `LocalDate`.
     */
    public final androidx.compose.runtime.MutableState firstState;
    /**
     * Case 0 treats it as the original occurrence date (`LocalDate`). Case 2 treats it as the
     * occurrence time, a `LocalTime`, where null means all day. Case 1 passes it to the filter
     * callback.
     */
    public final androidx.compose.runtime.MutableState secondState;
    /**
     * Case 0 passes it to the publish action and case 1 to the filter callback. Case 2 treats it
     * as the raw duration text typed by the user.
     */
    public final androidx.compose.runtime.MutableState thirdState;
    /**
     * Holds a `CoroutineScope` for selector 0 and a `MutableState` for selector 1, which goes to
     * the filter callback. Selector 2 stores a `LocalizedFormatter` here.
     */
    public final Object auxiliary;

    /**
     * Builds the publish panel (selector 0). `activity` may be null; the panel then shows a
     * "Choose" placeholder and hides the date field and both calendar buttons.
     */
    public EventEditorContent(Activity activity, HomeViewModel homeViewModel, DayContext dayContext, LocalizedStrings localizedStrings, app.rallevo.platform.ActivityBridge activityHost, ExternalCalendar externalCalendar, kotlinx.coroutines.CoroutineScope scope, androidx.compose.runtime.MutableState mutableState, androidx.compose.runtime.MutableState mutableState2, androidx.compose.runtime.MutableState mutableState3) {
        this.selector = 0;
        this.subject = activity;
        this.viewModel = homeViewModel;
        this.day = dayContext;
        this.strings = localizedStrings;
        this.related = activityHost;
        this.option = externalCalendar;
        this.auxiliary = scope;
        this.firstState = mutableState;
        this.secondState = mutableState2;
        this.thirdState = mutableState3;
    }

    /**
     * Builds the day header (selector 1). `localDate` is the day the header describes, compared
     * against `dayContext.today` for the label.
     */
    public EventEditorContent(HomeViewModel homeViewModel, LocalDate localDate, DayContext dayContext, LocalizedStrings localizedStrings, androidx.compose.runtime.MutableState mutableState, androidx.compose.runtime.MutableState mutableState2, TextStyles textStyles, LocalizedFormatter localizedFormatter, androidx.compose.runtime.MutableState mutableState3, androidx.compose.runtime.MutableState mutableState4) {
        this.selector = 1;
        this.viewModel = homeViewModel;
        this.subject = localDate;
        this.day = dayContext;
        this.strings = localizedStrings;
        this.firstState = mutableState;
        this.secondState = mutableState2;
        this.related = textStyles;
        this.option = localizedFormatter;
        this.thirdState = mutableState3;
        this.auxiliary = mutableState4;
    }

    /**
     * Builds the single-occurrence reschedule sheet (selector 2). `activity` must not be null,
     * because the default branch reads its `marks` and config directly.
     */
    public EventEditorContent(LocalizedStrings localizedStrings, Activity activity, Reschedule reschedule, HomeViewModel homeViewModel, DayContext dayContext, ApptOccurrence apptOccurrence, androidx.compose.runtime.MutableState mutableState, androidx.compose.runtime.MutableState mutableState2, androidx.compose.runtime.MutableState mutableState3, LocalizedFormatter localizedFormatter) {
        this.selector = 2;
        this.strings = localizedStrings;
        this.subject = activity;
        this.related = reschedule;
        this.viewModel = homeViewModel;
        this.day = dayContext;
        this.option = apptOccurrence;
        this.firstState = mutableState;
        this.secondState = mutableState2;
        this.thirdState = mutableState3;
        this.auxiliary = localizedFormatter;
    }

    /**
     * Takes the receiver scope, the composer and an int flag word, and always returns `Unit`. The
     * receiver is cast to `ColumnScope` for cases 0 and 2 and to `LazyItemScope` for case 1.
     */
    @Override // q2.f_2
    public final Object f(Object obj, Object obj2, Object obj3) {
        // The cases share no per-call state; each reads only the fields set by the constructor
        // that chose its selector.
        switch (this.selector) {
            case 0:
                androidx.compose.foundation.layout.ColumnScope panelScope = (androidx.compose.foundation.layout.ColumnScope) obj;
                D.q_2 composer = (D.q_2) obj2;
                int iIntValue = ((Number) obj3).intValue();
                r2.i_2.e(panelScope, "$this$Panel");
                // The panel draws unless the flag bits masked by 17 equal 16 and `composer.C()`
                // returns true; in that case only `composer.Q()` runs. For example, flags 0 or 17
                // always draw, while flags 16 draw only when `C()` is false.
                if ((iIntValue & 17) != 16 || !composer.C()) {
                    LocalizedStrings localizedStrings = this.strings;
                    String strChooseLocalized = localizedStrings.isArabic() ? "\u0627\u0646\u0634\u0631 \u0648\u0627\u0642\u0639\u0629 \u0646\u0634\u0627\u0637 \u0623\u0648 \u0645\u0648\u0639\u062f \u062a\u0646\u0641\u064a\u0630 \u0623\u0648 \u0623\u062c\u0644\u064b\u0627 \u0645\u062d\u062f\u062f\u064b\u0627. \u064a\u064f\u062d\u062f\u0651\u062b \u0627\u0644\u0625\u0631\u0633\u0627\u0644 \u0627\u0644\u0644\u0627\u062d\u0642 \u0627\u0644\u062d\u062f\u062b \u0627\u0644\u0645\u0631\u062a\u0628\u0637 \u0627\u0644\u0630\u064a \u0623\u0646\u0634\u0623\u0647 \u0623\u062c\u0646\u062f\u062a\u064a\u061b \u0644\u0627 \u064a\u063a\u064a\u0651\u0631 \u0645\u0648\u0627\u0639\u064a\u062f \u0627\u0644\u062a\u0637\u0628\u064a\u0642\u0627\u062a \u0627\u0644\u0623\u062e\u0631\u0649." : "Publish an activity occurrence, scheduled work or deadline. Re-publishing updates the event created by My Agenda; it does not edit other apps' events.";
                    androidx.compose.runtime.CompositionLocal themeLocal = TextKt.textStylesLocal;
                    TextKt.showText(strChooseLocalized, null, ((TextStyles) composer.l(themeLocal)).bodyStyle, 0L, 0, null, composer, 0, 58);
                    String strChooseLocalized2 = localizedStrings.isArabic() ? "\u0627\u0644\u0646\u0634\u0627\u0637" : "Activity";
                    Activity activity2 = (Activity) this.subject;
                    // Falls back to the localized "Choose" text when there is no activity or its
                    // title is null, so the row always has a value to display.
                    if (activity2 == null || (strChooseLocalized = activity2.title) == null) {
                        strChooseLocalized = localizedStrings.isArabic() ? "\u0627\u062e\u062a\u064a\u0627\u0631" : "Choose";
                    }
                    composer.X(1701654054);
                    HomeViewModel homeViewModel = this.viewModel;
                    // Uses the non-short-circuit `|` so every `composer.i` call runs even when an
                    // earlier one already returned true.
                    boolean zChanged = composer.i(homeViewModel) | composer.i(this.day);
                    androidx.compose.runtime.MutableState mutableState = this.secondState;
                    Object objNextSlot = composer.L();
                    D.Z_2 composeKey = D.m_2.a;
                    // The callback is recreated only when the view model or day changed, or when
                    // `composer.L()` returned `D.m_2.a`. Otherwise the stored object is reused.
                    if (zChanged || objNextSlot == composeKey) {
                        // Receives both the first state and the original-date state, plus a fixed
                        // tag of 17 that the constructor takes as its last argument.
                        objNextSlot = new ActionTask(homeViewModel, this.day, this.firstState, mutableState, 17);
                        composer.h0(objNextSlot);
                    }
                    composer.q(false);
                    ActivityScreensKt.LabeledRow(strChooseLocalized2, strChooseLocalized, (kotlin.jvm.functions.Function0) objNextSlot, null, null, null, composer, 0, 56);
                    composer.X(1701658857);
                    // The original-date field appears only when `e2.m_2.s2` accepts the activity's
                    // type against APPOINTMENT, FIXED and TIMED. With no activity, the type passed
                    // is null.
                    if (e2.m_2.s2(e2.n_2.c2(new ActivityType[]{ActivityType.APPOINTMENT, ActivityType.FIXED, ActivityType.TIMED}), activity2 != null ? activity2.type : null)) {
                        String strOriginalDate = localizedStrings.isArabic() ? "\u062a\u0627\u0631\u064a\u062e \u0627\u0644\u0648\u0627\u0642\u0639\u0629 \u0627\u0644\u0623\u0635\u0644\u064a" : "Original occurrence date";
                        LocalDate originalDate = (LocalDate) mutableState.getValue();
                        composer.X(1701664251);
                        Object objNextSlotDate = composer.L();
                        // No change keys are checked, so the setter is created once and reused on
                        // every later recomposition.
                        if (objNextSlotDate == composeKey) {
                            objNextSlotDate = new StateSetter(mutableState, 19);
                            composer.h0(objNextSlotDate);
                        }
                        composer.q(false);
                        ActivityRules.dateField(strOriginalDate, originalDate, false, null, null, null, (kotlin.jvm.functions.Function1) objNextSlotDate, composer, 1573248, 56);
                    }
                    composer.q(false);
                    // The entry combines the activity with the chosen original date. It is null
                    // without an activity, and both calendar buttons below require it to be
                    // non-null.
                    CalendarPublication calendarPublicationBuildEntry = activity2 != null ? app.rallevo.core.ScheduleUtilsKt.buildEntry(activity2, (LocalDate) mutableState.getValue()) : null;
                    composer.X(1701668398);
                    app.rallevo.platform.ActivityBridge activityHost = (app.rallevo.platform.ActivityBridge) this.related;
                    if (calendarPublicationBuildEntry != null) {
                        String strChooseLocalized3 = localizedStrings.isArabic() ? "\u062a\u0635\u062f\u064a\u0631 \u0627\u0644\u0645\u0648\u0639\u062f \u0625\u0644\u0649 ICS" : "Export event to ICS";
                        composer.X(1701670784);
                        // The export callback captures the entry itself, so any change in the
                        // built entry yields a new callback.
                        boolean zChanged2 = composer.i(homeViewModel) | composer.i(localizedStrings) | composer.i(activityHost) | composer.i(calendarPublicationBuildEntry);
                        Object objNextSlot2 = composer.L();
                        if (zChanged2 || objNextSlot2 == composeKey) {
                            objNextSlot2 = new CalendarExportAction(homeViewModel, localizedStrings, activityHost, calendarPublicationBuildEntry, 3);
                            composer.h0(objNextSlot2);
                        }
                        kotlin.jvm.functions.Function0 function0 = (kotlin.jvm.functions.Function0) objNextSlot2;
                        composer.q(false);
                        ActivityScreensKt.LabeledButton(strChooseLocalized3, function0, null, null, null, composer, 0, 28);
                    }
                    composer.q(false);
                    ExternalCalendar externalCalendar = (ExternalCalendar) this.option;
                    // Shows the hint instead of the publish button unless all three hold: a
                    // calendar is chosen, it is writable, and an entry was built. For example, a
                    // writable calendar with no activity still shows the hint.
                    if (externalCalendar == null || !externalCalendar.writable || calendarPublicationBuildEntry == null) {
                        composer.X(1701709309);
                        TextKt.showText(localizedStrings.isArabic() ? "\u0627\u062e\u062a\u0631 \u062a\u0642\u0648\u064a\u0645\u064b\u0627 \u0642\u0627\u0628\u0644\u0627\u064b \u0644\u0644\u0643\u062a\u0627\u0628\u0629 \u0648\u0646\u0634\u0627\u0637\u064b\u0627 \u0644\u0647 \u062a\u0627\u0631\u064a\u062e \u0635\u0627\u0644\u062d." : "Choose a writable calendar and an activity with a valid date.", null, ((TextStyles) composer.l(themeLocal)).bodyStyle, 0L, 0, null, composer, 0, 58);
                        composer.q(false);
                    } else {
                        composer.X(1212637959);
                        String strChooseLocalized4 = localizedStrings.isArabic() ? "\u0625\u0631\u0633\u0627\u0644 \u0625\u0644\u0649 \u0627\u0644\u062a\u0642\u0648\u064a\u0645 \u0627\u0644\u0645\u062e\u062a\u0627\u0631" : "Publish to selected calendar";
                        composer.X(1701688176);
                        boolean changed = composer.i(homeViewModel) | composer.i(localizedStrings);
                        boolean changed2 = composer.i(externalCalendar) | changed;
                        kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) this.auxiliary;
                        boolean changed3 = changed2 | composer.i(scope);
                        // The publish callback is rebuilt when any of the view model, strings,
                        // calendar, scope, bridge or entry changes. Each check runs because `|`
                        // does not short-circuit.
                        boolean zChanged3 = changed3 | composer.i(activityHost) | composer.i(calendarPublicationBuildEntry);
                        Object objNextSlot3 = composer.L();
                        if (zChanged3 || objNextSlot3 == composeKey) {
                            objNextSlot3 = new ShareDialogAction(homeViewModel, (ExternalCalendar) this.option, this.thirdState, localizedStrings, activityHost, calendarPublicationBuildEntry, scope);
                            composer.h0(objNextSlot3);
                        }
                        kotlin.jvm.functions.Function0 function02 = (kotlin.jvm.functions.Function0) objNextSlot3;
                        composer.q(false);
                        ActivityScreensKt.LabeledButton(strChooseLocalized4, function02, null, null, null, composer, 0, 28);
                        composer.q(false);
                    }
                } else {
                    composer.Q();
                }
                return kotlin.Unit.INSTANCE;
            case 1:
                androidx.compose.foundation.lazy.LazyItemScope itemScope = (androidx.compose.foundation.lazy.LazyItemScope) obj;
                D.q_2 composer2 = (D.q_2) obj2;
                int iIntValue2 = ((Number) obj3).intValue();
                r2.i_2.e(itemScope, "$this$item");
                // Same flag rule as the publish panel: the header draws unless the masked bits
                // equal 16 and `composer2.C()` is true.
                if ((iIntValue2 & 17) != 16 || !composer2.C()) {
                    androidx.compose.ui.Modifier modifierF = androidx.compose.foundation.layout.a_2.n(androidx.compose.foundation.layout.a_2.d(P.l_2.a, 1.0f), 0.0f, 12, 0.0f, 4, 5);
                    androidx.compose.ui.Alignment.Vertical verticalAlignment = P.b_2.p;
                    androidx.compose.ui.layout.MeasurePolicy rowMeasurePolicy = t.N_2.a(t.j_2.h(8), verticalAlignment, composer2, 54);
                    int compoundKey = composer2.P;
                    androidx.compose.runtime.CompositionLocalMap localScope = composer2.n();
                    androidx.compose.ui.Modifier modifierMaterialize = P.a_2.d(composer2, modifierF);
                    kotlin.jvm.functions.Function0 nodeFactory = n0.i_2.b;
                    // The outer row node is emitted by hand, in this order: `b0`, then
                    // `m(nodeFactory)` when `O_3` is true or else `k0`, then the measure policy,
                    // the local map, the compound key when needed, and finally the modifier. The
                    // inner column repeats the same order.
                    composer2.b0();
                    if (composer2.O_3) {
                        composer2.m(nodeFactory);
                    } else {
                        composer2.k0();
                    }
                    kotlin.jvm.functions.Function2 setMeasurePolicy = n0.i_2.e;
                    D.e_2.Y(composer2, rowMeasurePolicy, setMeasurePolicy);
                    kotlin.jvm.functions.Function2 setLocalScope = n0.i_2.d;
                    D.e_2.Y(composer2, localScope, setLocalScope);
                    kotlin.jvm.functions.Function2 setCompositeKey = n0.i_2.f;
                    // The compound key is written only when `O_3` is set or the value from `L()`
                    // differs from the current `P`.
                    if (composer2.O_3 || !r2.i_2.a(composer2.L(), compoundKey)) {
                        l1.G_2.j(compoundKey, composer2, compoundKey, setCompositeKey);
                    }
                    kotlin.jvm.functions.Function2 setModifier = n0.i_2.c;
                    D.e_2.Y(composer2, modifierMaterialize, setModifier);
                    // The weighted part of the row becomes the clickable area through
                    // `pressScaleClickable`. Tapping it runs the date navigation callback built
                    // just below with tag 6.
                    androidx.compose.ui.Modifier modifierWeight = t.P_2.a.a(1.0f, true);
                    composer2.X(-350890871);
                    HomeViewModel homeViewModel2 = this.viewModel;
                    boolean zChanged4 = composer2.i(homeViewModel2) | composer2.i(this.subject);
                    Object objNextSlot4 = composer2.L();
                    D.Z_2 composeKey2 = D.m_2.a;
                    // The navigation callback depends on the view model and the shown date, so a
                    // different day gets a fresh callback.
                    if (zChanged4 || objNextSlot4 == composeKey2) {
                        objNextSlot4 = new DateNavigationAction(homeViewModel2, (LocalDate) this.subject, 6);
                        composer2.h0(objNextSlot4);
                    }
                    composer2.q(false);
                    androidx.compose.ui.Modifier modifierPressScaleClickable = ActivityScreensKt.pressScaleClickable(1, composer2, modifierWeight, (kotlin.jvm.functions.Function0) objNextSlot4, false);
                    androidx.compose.ui.layout.MeasurePolicy columnMeasurePolicy = t.v_2.a(t.j_2.b, P.b_2.r, composer2, 0);
                    int compoundKey2 = composer2.P;
                    androidx.compose.runtime.CompositionLocalMap localScope2 = composer2.n();
                    androidx.compose.ui.Modifier modifierMaterialize2 = P.a_2.d(composer2, modifierPressScaleClickable);
                    composer2.b0();
                    if (composer2.O_3) {
                        composer2.m(nodeFactory);
                    } else {
                        composer2.k0();
                    }
                    D.e_2.Y(composer2, columnMeasurePolicy, setMeasurePolicy);
                    D.e_2.Y(composer2, localScope2, setLocalScope);
                    if (composer2.O_3 || !r2.i_2.a(composer2.L(), compoundKey2)) {
                        l1.G_2.j(compoundKey2, composer2, compoundKey2, setCompositeKey);
                    }
                    D.e_2.Y(composer2, modifierMaterialize2, setModifier);
                    DayContext dayContext = this.day;
                    LocalDate localDate = dayContext.today;
                    // Three-way label: the same day as today uses `getTodayLabel()`, an earlier
                    // day gives "Past day", and a later one gives "Future plan". For example, the
                    // day before today has `compareTo` below 0, so it reads "Past day".
                    boolean zEquals = ((LocalDate) this.subject).equals(localDate);
                    LocalizedStrings localizedStrings2 = this.strings;
                    TextKt.showText(zEquals ? localizedStrings2.getTodayLabel() : ((LocalDate) this.subject).compareTo(localDate) < 0 ? localizedStrings2.isArabic() ? "\u064a\u0648\u0645 \u0633\u0627\u0628\u0642" : "Past day" : localizedStrings2.isArabic() ? "\u062e\u0637\u0629 \u0645\u0633\u062a\u0642\u0628\u0644\u064a\u0629" : "Future plan", null, ((TextStyles) this.related).labelLargeStyle, 0L, 0, null, composer2, 0, 58);
                    // The date line uses the title style from the `TextStyles` passed to the
                    // constructor, not the composition-local styles used in the other cases.
                    TextKt.showText(((LocalizedFormatter) this.option).formatWeekdayDayMonth((LocalDate) this.subject), null, ((TextStyles) this.related).titleLargeStyle, 0L, 2, null, composer2, 24576, 42);
                    composer2.q(true);
                    composer2.X(-350880665);
                    // The back-to-today button is omitted when the header already shows today.
                    if (!((LocalDate) this.subject).equals(localDate)) {
                        String strChooseLocalized5 = localizedStrings2.chooseLocalized("\u0627\u0644\u0639\u0648\u062f\u0629 \u0644\u0644\u064a\u0648\u0645", "Back to today");
                        composer2.X(-350879364);
                        HomeViewModel homeViewModel3 = this.viewModel;
                        boolean zChanged5 = composer2.i(homeViewModel3) | composer2.i(dayContext);
                        Object objNextSlot5 = composer2.L();
                        if (zChanged5 || objNextSlot5 == composeKey2) {
                            // Built from the view model and the day context, so it can target
                            // `today` without using the shown date.
                            objNextSlot5 = new DateSelectionCallback(homeViewModel3, dayContext, 1);
                            composer2.h0(objNextSlot5);
                        }
                        composer2.q(false);
                        ActivityScreensKt.LabeledButton(strChooseLocalized5, (kotlin.jvm.functions.Function0) objNextSlot5, null, null, null, composer2, 0, 28);
                    }
                    composer2.q(false);
                    composer2.X(-350876495);
                    HomeViewModel homeViewModel4 = this.viewModel;
                    boolean zChanged6 = composer2.i(homeViewModel4) | composer2.i(localizedStrings2);
                    androidx.compose.runtime.MutableState mutableState2 = this.firstState;
                    // The filter callback's change check covers the view model, the strings and
                    // the first two states; the third state and `auxiliary` are captured but not
                    // checked.
                    boolean zChangedValue = zChanged6 | composer2.g(mutableState2);
                    androidx.compose.runtime.MutableState mutableState3 = this.secondState;
                    boolean zChangedValue2 = zChangedValue | composer2.g(mutableState3);
                    Object objNextSlot6 = composer2.L();
                    if (zChangedValue2 || objNextSlot6 == composeKey2) {
                        objNextSlot6 = new ActionLambda(homeViewModel4, localizedStrings2, mutableState2, mutableState3, this.thirdState, (androidx.compose.runtime.MutableState) this.auxiliary, 4);
                        composer2.h0(objNextSlot6);
                    }
                    composer2.q(false);
                    ActivityScreensKt.LabeledIconButton("filter", (kotlin.jvm.functions.Function0) objNextSlot6, null, 38, 0L, 0L, false, false, localizedStrings2.isArabic() ? "\u062a\u0635\u0641\u064a\u0629" : "Filter", composer2, 3078, 244);
                    composer2.X(-350845253);
                    boolean zChanged7 = composer2.i(homeViewModel4) | composer2.i((LocalDate) this.subject);
                    Object objNextSlot7 = composer2.L();
                    if (zChanged7 || objNextSlot7 == composeKey2) {
                        // The calendar icon also uses `DateNavigationAction` with the shown date,
                        // but with tag 7 rather than the 6 used for the header tap.
                        objNextSlot7 = new DateNavigationAction(homeViewModel4, (LocalDate) this.subject, 7);
                        composer2.h0(objNextSlot7);
                    }
                    composer2.q(false);
                    ActivityScreensKt.LabeledIconButton("calendar", (kotlin.jvm.functions.Function0) objNextSlot7, null, 38, 0L, 0L, false, false, null, composer2, 3078, 500);
                    composer2.q(true);
                } else {
                    composer2.Q();
                }
                return kotlin.Unit.INSTANCE;
            default:
                androidx.compose.foundation.layout.ColumnScope sheetScope = (androidx.compose.foundation.layout.ColumnScope) obj;
                D.q_2 composer3 = (D.q_2) obj2;
                int iIntValue3 = ((Number) obj3).intValue();
                r2.i_2.e(sheetScope, "$this$SheetFrame");
                // Same flag rule as the other two cases, checked against `composer3`.
                if ((iIntValue3 & 17) != 16 || !composer3.C()) {
                    // Stays null unless the duration text parses and passes the range check below.
                    // A null value hides the conflict list and disables Save.
                    Integer minutes = null;
                    LocalizedStrings localizedStrings3 = this.strings;
                    TextKt.showText(localizedStrings3.isArabic() ? "\u062a\u0639\u062f\u064a\u0644 \u0647\u0630\u0627 \u0627\u0644\u0645\u0648\u0639\u062f \u0641\u0642\u0637" : "Change this occurrence only", null, ((TextStyles) composer3.l(TextKt.textStylesLocal)).headingStyle, 0L, 0, null, composer3, 0, 58);
                    List listOf = e2.n_2.c2(new MarkStatus[]{MarkStatus.ATTENDED, MarkStatus.MISSED});
                    Activity activity3 = (Activity) this.subject;
                    Reschedule reschedule = (Reschedule) this.related;
                    // Marks are keyed by the string form of the original occurrence date. A
                    // missing mark gives a null status, which counts as no recorded outcome.
                    Mark mark = (Mark) activity3.marks.get(reschedule.orig.toString());
                    boolean zContains = e2.m_2.s2(listOf, mark != null ? mark.status : null);
                    composer3.X(1665367849);
                    if (zContains) {
                        TextKt.showText(localizedStrings3.isArabic() ? "\u0647\u0630\u0627 \u0627\u0644\u0645\u0648\u0639\u062f \u0644\u0647 \u0646\u062a\u064a\u062c\u0629 \u0645\u0633\u062c\u0644\u0629. \u0644\u062a\u0635\u062d\u064a\u062d \u0627\u0644\u0645\u0648\u0639\u062f \u0627\u0645\u0633\u062d \u0627\u0644\u0646\u062a\u064a\u062c\u0629 \u0623\u0648\u0644\u064b\u0627\u060c \u0623\u0648 \u0623\u0646\u0634\u0626 \u0645\u0648\u0639\u062f\u064b\u0627 \u0622\u062e\u0631." : "This occurrence has a recorded outcome. Clear it explicitly before correcting the date, or create another appointment.", null, null, ((AppColors) composer3.l(TextKt.appColorsLocal)).warning.color, 0, null, composer3, 0, 54);
                    }
                    composer3.q(false);
                    String dateLabel = localizedStrings3.getDateLabel();
                    androidx.compose.runtime.MutableState mutableState4 = this.firstState;
                    LocalDate localDate2 = (LocalDate) mutableState4.getValue();
                    composer3.X(1665378004);
                    Object objNextSlot8 = composer3.L();
                    D.Z_2 composeKey3 = D.m_2.a;
                    // The date updater has no change keys, so it is created once for the plan-date
                    // state.
                    if (objNextSlot8 == composeKey3) {
                        objNextSlot8 = new StateUpdateLambda(mutableState4, 22);
                        composer3.h0(objNextSlot8);
                    }
                    composer3.q(false);
                    ActivityRules.dateField(dateLabel, localDate2, false, null, null, null, (kotlin.jvm.functions.Function1) objNextSlot8, composer3, 1573248, 56);
                    String strChooseLocalized6 = localizedStrings3.isArabic() ? "\u0637\u0648\u0627\u0644 \u0627\u0644\u064a\u0648\u0645" : "All day";
                    androidx.compose.runtime.MutableState mutableState5 = this.secondState;
                    // The all-day switch is on exactly when the time state is null.
                    boolean z = ((LocalTime) mutableState5.getValue()) == null;
                    composer3.X(1665381148);
                    Object objNextSlot9 = composer3.L();
                    androidx.compose.runtime.MutableState mutableState6 = this.thirdState;
                    if (objNextSlot9 == composeKey3) {
                        // The switch callback receives both the time state and the duration text
                        // state, so toggling it can reach both values.
                        objNextSlot9 = new FieldUpdater(mutableState5, mutableState6, 10);
                        composer3.h0(objNextSlot9);
                    }
                    composer3.q(false);
                    ActivityScreensKt.SettingsSwitchRow(strChooseLocalized6, z, (kotlin.jvm.functions.Function1) objNextSlot9, null, null, null, composer3, 384, 56);
                    composer3.X(1665383744);
                    // The time row appears only for timed occurrences. If the formatter yields
                    // null, the row shows a dash instead of an empty value.
                    if (((LocalTime) mutableState5.getValue()) != null) {
                        String strChooseLocalized7 = localizedStrings3.chooseLocalized("\u0627\u0644\u0648\u0642\u062a", "Time");
                        LocalTime localTime = (LocalTime) mutableState5.getValue();
                        String strFormatClock = localTime != null ? LocalizedFormatter.formatClock(localTime) : null;
                        if (strFormatClock == null) {
                            strFormatClock = "\u2014";
                        }
                        composer3.X(1665385711);
                        HomeViewModel homeViewModel5 = this.viewModel;
                        boolean zChanged8 = composer3.i(homeViewModel5);
                        Object objNextSlot10 = composer3.L();
                        // Rebuilt only when the view model changes; the time state it updates is
                        // fixed for this instance.
                        if (zChanged8 || objNextSlot10 == composeKey3) {
                            objNextSlot10 = new ActionRunner2(homeViewModel5, mutableState5, 4);
                            composer3.h0(objNextSlot10);
                        }
                        composer3.q(false);
                        ActivityScreensKt.LabeledRow(strChooseLocalized7, strFormatClock, (kotlin.jvm.functions.Function0) objNextSlot10, null, "clock", null, composer3, 24576, 40);
                    }
                    composer3.q(false);
                    String str2 = (String) mutableState6.getValue();
                    composer3.X(1665388804);
                    Object objNextSlot11 = composer3.L();
                    if (objNextSlot11 == composeKey3) {
                        objNextSlot11 = new StateUpdateLambda(mutableState6, 23);
                        composer3.h0(objNextSlot11);
                    }
                    composer3.q(false);
                    // The unit label follows the same null-time test as the all-day switch, so it
                    // flips between Days and Minutes whenever the switch flips.
                    String strChooseLocalized8 = ((LocalTime) mutableState5.getValue()) == null ? localizedStrings3.isArabic() ? "\u0627\u0644\u0623\u064a\u0627\u0645" : "Days" : localizedStrings3.isArabic() ? "\u0627\u0644\u062f\u0642\u0627\u0626\u0642" : "Minutes";
                    androidx.compose.runtime.State timeState = mutableState5;
                    ActivityScreensKt.ValueTextField(str2, (kotlin.jvm.functions.Function1) objNextSlot11, null, strChooseLocalized8, 0, false, null, null, false, composer3, 48, 500);
                    // Entered amount is in days for all-day events and in minutes otherwise; result is in minutes.
                    Number numberParseDigitsToInt = ActivityEditorScreen.parseDigitsToInt((String) mutableState6.getValue());
                    if (numberParseDigitsToInt != null) {
                        int iIntValue4 = numberParseDigitsToInt.intValue();
                        // Accepts 1 to 366 when all-day, or 1 to 527040 when timed. 527040 is 366
                        // × 1440, so both paths allow at most 366 days of minutes and the
                        // multiplication below cannot overflow an int.
                        if (1 > iIntValue4 || iIntValue4 > (((LocalTime) timeState.getValue()) == null ? 366 : 527040)) {
                            numberParseDigitsToInt = null;
                        }
                        if (numberParseDigitsToInt != null) {
                            // Days are converted at 1440 minutes each. For example, all-day with
                            // "3" gives 4320, timed with "90" gives 90, and "0" fails the range
                            // check and gives null.
                            minutes = Integer.valueOf(numberParseDigitsToInt.intValue() * (((LocalTime) timeState.getValue()) == null ? 1440 : 1));
                        }
                    }
                    composer3.X(1665397348);
                    if (minutes != null) {
                        // The candidate occurrence keeps the original date and zone from the
                        // stored occurrence. It takes the new plan date, time and minutes from the
                        // edited states.
                        LocalDate localDate3 = (LocalDate) mutableState4.getValue();
                        LocalTime localTime2 = (LocalTime) timeState.getValue();
                        int iIntValue5 = minutes.intValue();
                        ApptOccurrence apptOccurrence = (ApptOccurrence) this.option;
                        LocalDate localDate4 = apptOccurrence.orig;
                        r2.i_2.e(localDate4, "orig");
                        r2.i_2.e(localDate3, "planDate");
                        ZoneId zoneId = apptOccurrence.zone;
                        ApptOccurrence apptOccurrence2 = new ApptOccurrence(localDate4, localDate3, localTime2, iIntValue5, zoneId);
                        // Conflicts are computed against the day context for this activity and the
                        // candidate occurrence. They are recalculated on each recomposition while
                        // `minutes` is valid.
                        Collection collectionConflictsFor = PlannerKt.conflictsFor(this.day, activity3, apptOccurrence2);
                        if (!collectionConflictsFor.isEmpty()) {
                            String strChooseLocalized9 = localizedStrings3.isArabic() ? "\u062a\u0639\u0627\u0631\u0636 \u0645\u0639: " : "Conflicts with: ";
                            composer3.X(1665404867);
                            Object objNextSlot12 = composer3.L();
                            // The mapper with tag 13 is created once and passed to `e2.m_2.D2`
                            // together with the conflict collection to produce the text joined
                            // after the prefix.
                            if (objNextSlot12 == composeKey3) {
                                objNextSlot12 = new ValueMappers(13);
                                composer3.h0(objNextSlot12);
                            }
                            composer3.q(false);
                            String strJoinWith = e2.m_2.D2(collectionConflictsFor, null, null, null, (kotlin.jvm.functions.Function1) objNextSlot12, 31);
                            TextKt.showText(A1.d_2.t(strChooseLocalized9, strJoinWith), null, null, ((AppColors) composer3.l(TextKt.appColorsLocal)).error.color, 0, null, composer3, 0, 54);
                        }
                    }
                    composer3.q(false);
                    String saveLabel = localizedStrings3.getSaveLabel();
                    composer3.X(1665408222);
                    HomeViewModel homeViewModel6 = this.viewModel;
                    // The save callback captures `minutes` by value, so it is rebuilt whenever the
                    // parsed duration changes. The date and time states are passed as state
                    // objects instead.
                    boolean zChanged9 = composer3.i(homeViewModel6) | composer3.i(activity3) | composer3.i(reschedule) | composer3.g(minutes) | composer3.i(localizedStrings3);
                    Object objNextSlot13 = composer3.L();
                    if (zChanged9 || objNextSlot13 == composeKey3) {
                        objNextSlot13 = new ActivityEditActions(activity3, reschedule, homeViewModel6, localizedStrings3, mutableState4, mutableState5, minutes);
                        composer3.h0(objNextSlot13);
                    }
                    composer3.q(false);
                    // Save is enabled only when the duration is valid and no outcome is recorded.
                    // For example, "45" minutes on a MISSED occurrence still leaves it disabled.
                    ActivityScreensKt.ActionText(saveLabel, (kotlin.jvm.functions.Function0) objNextSlot13, androidx.compose.foundation.layout.a_2.d(P.l_2.a, 1.0f), null, (minutes == null || zContains) ? false : true, composer3, 384, 8);
                    Schedule schedule = activity3.getConfig().schedule;
                    // A null schedule yields null here, which differs from ONCE, so the series
                    // actions appear for any activity without a one-time schedule.
                    if ((schedule != null ? schedule.frequency : null) != Freq.ONCE) {
                        String strChooseLocalized10 = localizedStrings3.isArabic() ? "\u0647\u0630\u0627 \u0627\u0644\u0645\u0648\u0639\u062f \u0648\u0645\u0627 \u0628\u0639\u062f\u0647" : "This and following occurrences";
                        composer3.X(1665432608);
                        boolean zChanged10 = composer3.i(homeViewModel6) | composer3.i(activity3) | composer3.i(reschedule);
                        Object objNextSlot14 = composer3.L();
                        if (zChanged10 || objNextSlot14 == composeKey3) {
                            // This-and-following uses `DeferredActionSwitch` with the activity and
                            // reschedule, and is rebuilt when any of the three inputs changes.
                            objNextSlot14 = new DeferredActionSwitch(homeViewModel6, activity3, reschedule, 5);
                            composer3.h0(objNextSlot14);
                        }
                        composer3.q(false);
                        ActivityRules.iconAction("pencil", strChooseLocalized10, (kotlin.jvm.functions.Function0) objNextSlot14, null, composer3, 6, 8);
                        String strChooseLocalized11 = localizedStrings3.isArabic() ? "\u062a\u0639\u062f\u064a\u0644 \u0627\u0644\u0633\u0644\u0633\u0644\u0629" : "Edit series";
                        composer3.X(1665437398);
                        boolean zChanged11 = composer3.i(homeViewModel6) | composer3.i(activity3);
                        Object objNextSlot15 = composer3.L();
                        if (zChanged11 || objNextSlot15 == composeKey3) {
                            // Edit-series needs only the view model and activity, so it does not
                            // depend on which occurrence is being changed.
                            objNextSlot15 = new ActivityActions(homeViewModel6, activity3, 14);
                            composer3.h0(objNextSlot15);
                        }
                        composer3.q(false);
                        ActivityRules.iconAction("pencil", strChooseLocalized11, (kotlin.jvm.functions.Function0) objNextSlot15, null, composer3, 6, 8);
                    }
                } else {
                    composer3.Q();
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
