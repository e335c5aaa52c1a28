/*
 * Panel and sheet bodies for an activity, chosen by the variant that each of three constructors
 * sets. Variant 0 lists per-day amounts for a list of dates, and variant 1 shows one monitored day
 * with its status, its records and an add-entry button. Variant 2 is a from/to date form whose
 * Create button runs an ActionTask. The constructors reuse the same generic fields for different
 * types, and invoke casts them according to variant, so the field meanings listed below must match
 * the branch. Click actions are read from the composer with L and are rebuilt and passed to h0
 * only when key checks report a change or the slot holds D.m_2.a.
 */
package app.rallevo.ui3;

import app.rallevo.core.Activity;
import app.rallevo.core.Config;
import app.rallevo.core.MeasurementSpec;
import app.rallevo.sync.ActionTask;
import app.rallevo.ui2.ActivityRules;
import app.rallevo.ui2.ActivityScreensKt;
import app.rallevo.ui2.ActivityViews;
import app.rallevo.ui2.DayContext;
import app.rallevo.ui2.LocalizedFormatter;
import app.rallevo.ui2.LocalizedStrings;
import app.rallevo.core.Measure;
import app.rallevo.ui2.MonitorDay;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import q2.Function3;
import r2.Intrinsics;

import java.time.LocalDate;
import java.util.Iterator;
import java.util.List;

public final class HistorySheetContent implements Function3 {
    public final Activity $currency;
    public final int variant;
    /**
     * $selectedDate$delegate holds AppColors in variant 0, the selected LocalDate in variant 1 and
     * the from-date MutableState in variant 2.
     */
    public final Object $selectedDate$delegate;
    public final DayContext $today;
    /**
     * $value holds the date list in variants 0 and 2, and a MonitorDay, possibly null, in variant
     * 1.
     */
    public final Object $value;
    /**
     * $value$delegate holds TextStyles in variant 0, a Config in variant 1 and the ConvertRequest
     * in variant 2.
     */
    public final Object $value$delegate;
    public final HomeViewModel $viewModel;
    /**
     * formatter holds a LocalizedFormatter in variants 0 and 1, but the to-date MutableState in
     * variant 2.
     */
    public final Object formatter;
    public final LocalizedStrings strings;

    public HistorySheetContent(LocalizedStrings localizedStrings, Activity activity, DayContext dayContext, List list, HomeViewModel homeViewModel, ConvertRequest convertRequest, androidx.compose.runtime.MutableState fromDateState, androidx.compose.runtime.MutableState toDateState) {
        this.variant = 2;
        this.strings = localizedStrings;
        this.$currency = activity;
        this.$today = dayContext;
        this.$value = list;
        this.$viewModel = homeViewModel;
        this.$selectedDate$delegate = fromDateState;
        this.$value$delegate = convertRequest;
        this.formatter = toDateState;
    }

    public HistorySheetContent(MonitorDay monitorDay, LocalizedStrings localizedStrings, Config config, HomeViewModel homeViewModel, Activity activity, LocalDate localDate, DayContext dayContext, LocalizedFormatter localizedFormatter) {
        this.variant = 1;
        this.$value = monitorDay;
        this.strings = localizedStrings;
        this.$value$delegate = config;
        this.$viewModel = homeViewModel;
        this.$currency = activity;
        this.$selectedDate$delegate = localDate;
        this.$today = dayContext;
        this.formatter = localizedFormatter;
    }

    public HistorySheetContent(List list, LocalizedStrings localizedStrings, TextStyles textStyles, AppColors appColors, Activity activity, DayContext dayContext, LocalizedFormatter localizedFormatter, HomeViewModel homeViewModel) {
        this.variant = 0;
        this.$value = list;
        this.strings = localizedStrings;
        this.$value$delegate = textStyles;
        this.$selectedDate$delegate = appColors;
        this.$currency = activity;
        this.$today = dayContext;
        this.formatter = localizedFormatter;
        this.$viewModel = homeViewModel;
    }

    @Override // q2.Function3
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        androidx.compose.foundation.layout.ColumnScope panelScope = (androidx.compose.foundation.layout.ColumnScope) scopeArg;
        D.q_2 composer = (D.q_2) composerArg;
        int changed = ((Number) changedArg).intValue();
        String amountText = null;
        LocalizedStrings localizedStrings = this.strings;
        Activity activity = this.$currency;
        HomeViewModel homeViewModel = this.$viewModel;
        int i = this.variant;
        Object value = this.$value;
        switch (i) {
            case 0:
                Intrinsics.e(panelScope, "$this$Panel");
                // Content is emitted unless the changed bits masked by 17 equal 16 and
                // composer.C() returns true; in that case composer.Q() runs instead. For example,
                // changed 16 may skip, while 0 or 17 always emit.
                if ((changed & 17) != 16 || !composer.C()) {
                    composer.X(-427400245);
                    List list = (List) value;
                    // An empty list shows a placeholder text, and the loop below then adds no
                    // rows.
                    if (list.isEmpty()) {
                        AppTheme.Text(localizedStrings.pick("لا أيام لعرضها بعد", "No days to show yet"), null, ((TextStyles) this.$value$delegate).labelLargeStyle, ((AppColors) this.$selectedDate$delegate).mutedColor, 0, null, composer, 0, 50);
                    }
                    composer.q(false);
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        LocalDate localDate = (LocalDate) it.next();
                        Config config = app.rallevo.ui2.ActivityPlanKt.configFor(activity, localDate);
                        DayContext dayContext = this.$today;
                        // The total and the credited amount are both computed for a single day,
                        // with the date passed as both start and end and the config that configFor
                        // returns for that date.
                        double total = dayContext.amountFor(activity, config, localDate, localDate);
                        double credited = app.rallevo.ui2.ActivityPlanKt.creditedAmount(dayContext, activity, localDate, localDate);
                        LocalizedFormatter localizedFormatter = (LocalizedFormatter) this.formatter;
                        String dateText = localizedFormatter.formatDate(localDate);
                        MeasurementSpec measurementSpec = config.measurement;
                        Measure measureKind = measurementSpec.measure;
                        String unit = measurementSpec.unit;
                        String summary = localizedFormatter.formatAmount(measureKind, unit, total);
                        // The comparison is an exact double comparison, so the Credited part is
                        // appended whenever the two amounts differ at all. For example, a total of
                        // 5.0 and a credited amount of 3.0 give the formatted 5.0, then the
                        // separator and label, then the formatted 3.0.
                        if (credited != total) {
                            summary = summary + " · " + (localizedStrings.isArabic() ? "المحتسب" : "Credited") + " " + localizedFormatter.formatAmount(measurementSpec.measure, unit, credited);
                        }
                        composer.X(-427386540);
                        // Bitwise | runs every key check. The action is rebuilt when the view
                        // model, activity or date reports a change, or when the slot still holds
                        // D.m_2.a; this row uses ActivityDateActions with the number 7.
                        boolean changedKeys = composer.i(homeViewModel) | composer.i(activity) | composer.i(localDate);
                        Object action = composer.L();
                        if (changedKeys || action == D.m_2.a) {
                            action = new ActivityDateActions(homeViewModel, activity, localDate, 7);
                            composer.h0(action);
                        }
                        composer.q(false);
                        // Each date becomes one LabeledRow, with the formatted date as its label,
                        // the summary as its value and the calendar icon.
                        ActivityScreensKt.LabeledRow(dateText, summary, (Function0) action, null, "calendar", null, composer, 24576, 40);
                    }
                } else {
                    composer.Q();
                }
                return Unit.INSTANCE;
            case 1:
                Intrinsics.e(panelScope, "$this$Panel");
                if ((changed & 17) != 16 || !composer.C()) {
                    composer.X(-372015920);
                    D.Z_2 composeKey = D.m_2.a;
                    MonitorDay monitorDay = (MonitorDay) value;
                    // With a null MonitorDay, the status, value and records rows are skipped, but
                    // the add-entry button below can still appear.
                    if (monitorDay != null) {
                        ActivityScreensKt.ToneLabel(localizedStrings.statusLabel(monitorDay.status), ActivityRules.toneFor(monitorDay.status), null, null, composer, 0, 12);
                        Config config = (Config) this.$value$delegate;
                        String monitorLabel = localizedStrings.monitorLabel(config.monitor.kind);
                        Double recordedValue = monitorDay.value;
                        // The value row shows "—" both when no value is recorded and when the
                        // formatter returns null.
                        if (recordedValue != null) {
                            double doubleValue = recordedValue.doubleValue();
                            MeasurementSpec measurementSpec2 = config.measurement;
                            amountText = ((LocalizedFormatter) this.formatter).formatAmount(measurementSpec2.measure, measurementSpec2.unit, doubleValue);
                            if (amountText == null) {
                                amountText = "—";
                            }
                        } else {
                            amountText = "—";
                        }
                        ActivityViews.InfoRow(monitorLabel, amountText, composer, 0);
                        String statusTitle = localizedStrings.isArabic() ? "حالة البيانات" : "Data status";
                        int records = monitorDay.records;
                        // records == 0 is checked first, so a day with no records reads No
                        // measurements even if its value is 0.0. Otherwise an exact 0.0 value
                        // reads as an explicit zero, and any other value, including a null one,
                        // reads as Recorded value.
                        String statusText = records == 0 ? localizedStrings.isArabic() ? "لا توجد قياسات" : "No measurements" : (recordedValue != null && recordedValue.doubleValue() == 0.0) ? localizedStrings.isArabic() ? "صفر مسجل صراحة" : "Explicit recorded zero" : localizedStrings.isArabic() ? "قيمة مسجلة" : "Recorded value";
                        ActivityViews.InfoRow(statusTitle, statusText, composer, 0);
                        // The records row and its action, built with the number 8, appear only for
                        // a positive record count.
                        if (records > 0) {
                            String recordsLabel = localizedStrings.recordsLabel();
                            String recordsCount = String.valueOf(records);
                            composer.X(-371998924);
                            LocalDate selectedDate = (LocalDate) this.$selectedDate$delegate;
                            boolean changedKeys = composer.i(homeViewModel) | composer.i(activity) | composer.i(selectedDate);
                            Object action = composer.L();
                            if (changedKeys || action == composeKey) {
                                action = new ActivityDateActions(homeViewModel, activity, selectedDate, 8);
                                composer.h0(action);
                            }
                            composer.q(false);
                            ActivityScreensKt.LabeledRow(recordsLabel, recordsCount, (Function0) action, null, "list", null, composer, 24576, 40);
                        }
                    }
                    composer.q(false);
                    LocalDate selectedDate = (LocalDate) this.$selectedDate$delegate;
                    // The add-entry button appears only when entryTarget returns non-null for this
                    // activity, the selected date, today and a null last argument. Its action is
                    // built with the number 9.
                    if (app.rallevo.ui2.ActivityPlanKt.entryTarget(activity, selectedDate, this.$today.today, null) != null) {
                        String addLabel = localizedStrings.pick("إضافة تسجيل", "Add entry");
                        composer.X(-371995537);
                        boolean changedKeys = composer.i(homeViewModel) | composer.i(activity) | composer.i(selectedDate);
                        Object action = composer.L();
                        if (changedKeys || action == composeKey) {
                            action = new ActivityDateActions(homeViewModel, activity, selectedDate, 9);
                            composer.h0(action);
                        }
                        composer.q(false);
                        ActivityScreensKt.LabeledButton(addLabel, (Function0) action, null, "plus", null, composer, 3072, 20);
                    }
                } else {
                    composer.Q();
                }
                return Unit.INSTANCE;
            default:
                Intrinsics.e(panelScope, "$this$SheetFrame");
                if ((changed & 17) != 16 || !composer.C()) {
                    String fromLabel = localizedStrings.fromLabel();
                    androidx.compose.runtime.MutableState fromState = (androidx.compose.runtime.MutableState) this.$selectedDate$delegate;
                    LocalDate fromDate = (LocalDate) fromState.getValue();
                    LocalDate today = this.$today.today;
                    // Both pickers get today minus one day as their latest date; for example, if
                    // today is the 10th of a month, the latest is the 9th. The from picker's
                    // earliest date is the activity's start date.
                    LocalDate latestFrom = today.minusDays(1L);
                    composer.X(-253137440);
                    Object fromUpdater = composer.L();
                    D.Z_2 composeKey2 = D.m_2.a;
                    androidx.compose.runtime.MutableState toState = (androidx.compose.runtime.MutableState) this.formatter;
                    // This updater is checked only against D.m_2.a, with no keys, so it is built
                    // once, and it receives both the from and to states.
                    if (fromUpdater == composeKey2) {
                        fromUpdater = new FieldUpdater(fromState, toState, 8);
                        composer.h0(fromUpdater);
                    }
                    composer.q(false);
                    ActivityRules.DatePickerField(fromLabel, fromDate, false, null, activity.startDate, latestFrom, (Function1) fromUpdater, composer, 1573248, 8);
                    String toLabel = localizedStrings.toLabel();
                    LocalDate toDate = (LocalDate) toState.getValue();
                    // The current value of the from state is passed as the to picker's earliest
                    // date, so each recomposition uses the latest from date.
                    LocalDate earliestTo = (LocalDate) fromState.getValue();
                    LocalDate latestTo = today.minusDays(1L);
                    composer.X(-253132893);
                    Object toUpdater = composer.L();
                    // Like the from updater, this one is built once and kept; it wraps only the to
                    // state.
                    if (toUpdater == composeKey2) {
                        StateUpdateLambda stateUpdateLambda = new StateUpdateLambda(toState, 20);
                        composer.h0(stateUpdateLambda);
                        toUpdater = stateUpdateLambda;
                    }
                    composer.q(false);
                    ActivityRules.DatePickerField(toLabel, toDate, false, null, earliestTo, latestTo, (Function1) toUpdater, composer, 1573248, 8);
                    List days = (List) value;
                    // The day count comes from the size of the captured list, not from the picked
                    // dates. Text style and color are read through composer.l from the AppTheme
                    // locals, unlike variant 0, which uses its captured ones.
                    AppTheme.Text(localizedStrings.dayCount(days.size()), null, ((TextStyles) composer.l(AppTheme.LocalTextStyles)).titleSmallStyle, ((AppColors) composer.l(AppTheme.LocalColors)).contentColor, 0, null, composer, 0, 50);
                    String createLabel = localizedStrings.pick("إنشاء", "Create");
                    androidx.compose.ui.Modifier modifier = androidx.compose.foundation.layout.a_2.d(P.l_2.a, 1.0f);
                    // hasDays is false for an empty day list and is handed to ActionText together
                    // with the Create label.
                    boolean hasDays = !days.isEmpty();
                    composer.X(-253127465);
                    // The ConvertRequest key goes through composer.g, while the view model and
                    // activity go through composer.i. Any reported change rebuilds the ActionTask.
                    boolean changedKeys = composer.i(homeViewModel) | composer.i(activity) | composer.g((ConvertRequest) this.$value$delegate);
                    Object createAction = composer.L();
                    if (changedKeys || createAction == composeKey2) {
                        // ActionTask receives the from and to MutableState objects themselves
                        // rather than their current values, along with the view model, activity,
                        // ConvertRequest and the number 19.
                        createAction = new ActionTask(this.$viewModel, fromState, toState, this.$currency, (ConvertRequest) this.$value$delegate, 19);
                        composer.h0(createAction);
                    }
                    composer.q(false);
                    ActivityScreensKt.ActionText(createLabel, (Function0) createAction, modifier, "history", hasDays, composer, 3456, 0);
                } else {
                    composer.Q();
                }
                return Unit.INSTANCE;
        }
    }
}
