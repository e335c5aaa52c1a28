/*
 * Draws the sheet used to log a new entry or edit an existing one for a single activity, as column
 * content emitted through the composer passed to invoke. The constructor captures the activity,
 * its config, text and color helpers, the view model, several resolvers and a set of MutableState
 * holders owned by the caller. invoke reads those holders to decide which sections appear and
 * hands the same holders to callbacks that write them, so edits flow back to the caller without
 * any copy. Sections are emitted in a fixed order: title and warnings, date picker, entry mode, an
 * input area chosen by the measure kind, an obligation split or progress preview, entry time,
 * monitor preview, note, status message and the bottom buttons. Each callback is stored and
 * rebuilt only when the checks on the values it captures report a change.
 */
package app.rallevo.ui3;

import app.rallevo.core.Activity;
import app.rallevo.core.AppData;
import app.rallevo.core.Config;
import app.rallevo.core.DurationSession;
import app.rallevo.core.LogCommand;
import app.rallevo.core.LogEntry;
import app.rallevo.core.TaskStep;
import app.rallevo.ui2.ActivityEditorScreen;
import app.rallevo.ui2.ActivityRules;
import app.rallevo.ui2.ActivityScreensKt;
import app.rallevo.core.ActivityType;
import app.rallevo.ui2.ActivityViews;
import app.rallevo.ui2.DataIndex;
import app.rallevo.ui2.DayContext;
import app.rallevo.ui2.LocalizedFormatter;
import app.rallevo.ui2.LocalizedStrings;
import app.rallevo.ui2.MakeupItem;
import app.rallevo.core.Measure;
import app.rallevo.ui2.MonitorEvaluator;
import app.rallevo.ui2.MonitorItem;
import app.rallevo.core.MonitorMode;
import app.rallevo.ui2.ObligationPlanner;
import app.rallevo.ui2.ObligationState;
import app.rallevo.ui2.TimingAssessment;
import app.rallevo.ui2.TimingRule;
import app.rallevo.core.Tone;
import app.rallevo.ui2.ValidationError;

import java.time.LocalDate;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Implements q2.Function3 so an instance can be passed as three-argument sheet content. Every
 * field is final and set once by the constructor; the MutableState fields are the caller's
 * holders, so any value the callbacks write is seen by every other holder of the same object.
 */
public final class LogSheet implements q2.Function3 {
    public final Activity activity;
    /**
     * Supplies the overline style used for the title and emphasis labels and the caption style
     * used for warnings, hints and the status message.
     */
    public final TextStyles palette;
    /**
     * Supplies the text, warning, danger, accent and neutral colors; warnings use warning, the
     * out-of-schedule caption and the delete button use danger.
     */
    public final AppColors theme;
    /**
     * Null means a new entry is being logged. Non-null enables the delete button, hides the task
     * warning, the duration panel and save-and-add, and keeps the entry's own obligation
     * selectable even after it is done.
     */
    public final LogEntry entry;
    public final LocalizedStrings language;
    public final Config config;
    /**
     * Selects the input area in invoke: TIME, DONE, COUNT, DURATION and other values each take a
     * different branch, and it is also a key for the delete and save-and-add actions.
     */
    public final Measure entryKind;
    /**
     * When false, the out-of-schedule warning replaces the start-date notice and the status
     * message at the bottom is suppressed entirely.
     */
    public final boolean inSchedule;
    public final LocalDate date;
    /**
     * Together with a null session, gates the entry-mode toggle; either condition failing hides
     * both the toggle and the already-recorded caption.
     */
    public final boolean canAddSession;
    public final DurationSession session;
    /**
     * Selects option index 1 of the entry-mode toggle, hides the duration panel and the
     * save-and-add button, and is passed to both pill rows.
     */
    public final boolean multiEntry;
    /**
     * Amount already recorded for the day. It is printed after the already-recorded prefix and
     * captured by the entry-mode selector and both pill rows, so a new value rebuilds the selector
     * callback.
     */
    public final double progress;
    public final LocalizedFormatter formatter;
    /**
     * When non-null it replaces activity for the timing rule and the makeup plan; null falls back
     * to activity in both places.
     */
    public final Activity targetActivity;
    /**
     * The view model handed to the time pickers, the delete action and both save actions; a change
     * in its check rebuilds each of those callbacks.
     */
    public final HomeViewModel editor;
    public final DayContext activityResolver;
    public final boolean hasObligations;
    /**
     * Nullable. The stepper treats null as 0.0, the progress card is hidden when it is null or not
     * above zero, and for DURATION a non-null value becomes the text field suffix.
     */
    public final Double targetAmount;
    /**
     * The stepper pill row is drawn only when this is non-null; the text-field pill row receives
     * it as is.
     */
    public final Double actualAmount;
    public final DayContext obligationResolver;
    public final AppData appData;
    /**
     * Read as a list of MetricEntry inside invoke; an empty list hides the progress card even when
     * a target is set.
     */
    public final List progressItems;
    /**
     * When true, the entry-time row and the save-and-add button are hidden.
     */
    public final boolean readOnly;
    /**
     * Enables the monitor preview for MONITOR activities, hides the status message, and feeds the
     * flag passed to both save buttons.
     */
    public final boolean monitorMode;
    public final DayContext monitorResolver;
    /**
     * Non-null takes first place in the status message, which then asks to stop the timer; it is
     * also handed to the duration panel.
     */
    public final Long timerStart;
    /**
     * Selects the status message text when no earlier cause applies; a null value with a null
     * appData gives the checking message.
     */
    public final ValidationError validationError;
    /**
     * Despite its name this holds the value text: invoke reads it with
     * ActivityEditorScreen.stringState for the amount field and passes it to the zero button, both
     * step handlers, the entry-mode selector, the amount displays and the save-and-add action.
     */
    public final androidx.compose.runtime.MutableState dateState;
    /**
     * Holds the chosen date, read through ActivityEditorScreen.dateState. The timing rule, the
     * makeup plan, the monitor status and the today and yesterday checks all read this holder
     * rather than the date field.
     */
    public final androidx.compose.runtime.MutableState selectedDate;
    public final androidx.compose.runtime.MutableState amountState;
    /**
     * In the TIME branch, true means timeState has a time to show: the clock text, the day-offset
     * options and the timing assessment appear only then.
     */
    public final androidx.compose.runtime.MutableState useCurrentTime;
    public final androidx.compose.runtime.MutableState timeState;
    /**
     * Integer offset of the actual time relative to the selected date, drawn as option index
     * offset + 1, so -1, 0 and 1 map to Previous day, Same day and Next day.
     */
    public final androidx.compose.runtime.MutableState dayOffsetState;
    public final androidx.compose.runtime.MutableState durationState;
    /**
     * Boolean auto-allocation flag for obligations; true selects option 0 and hides the
     * single-obligation picker, false shows the picker and makes a missing choice block the status
     * message.
     */
    public final androidx.compose.runtime.MutableState totalState;
    /**
     * Observation string of the obligation picked when auto-allocation is off; a null value there
     * makes the status message ask for an obligation.
     */
    public final androidx.compose.runtime.MutableState dayState;
    /**
     * Read as a String key for DataIndex.entriesFor when building the split preview, and passed on
     * unchanged to the save-and-add action.
     */
    public final androidx.compose.runtime.MutableState obligationState;
    /**
     * Nullable LocalTime of the entry; null shows a dash in the time row and hides the clear
     * button.
     */
    public final androidx.compose.runtime.MutableState entryTimeState;
    public final androidx.compose.runtime.MutableState noteState;
    /**
     * Boolean. While true the status message is hidden, and both save buttons receive monitorMode
     * && !timerRunning as their flag.
     */
    public final androidx.compose.runtime.MutableState timerRunning;
    /**
     * A LogRecord handed unchanged to the delete and save actions and used as one of their rebuild
     * keys.
     */
    public final LogRecord scrollState;
    /**
     * Passed to the save and save-and-add actions and used as one of their rebuild keys; invoke
     * does not read it otherwise.
     */
    public final LogCommand saveCommand;

    /**
     * Stores each argument in the field with the same role, in parameter order, without checks or
     * copies; the state holders therefore stay the caller's own objects and nullable arguments
     * reach invoke as they were given.
     */
    public LogSheet(Activity activity, TextStyles palette, AppColors theme, LogEntry entry, LocalizedStrings language, Config config, Measure entryKind, boolean inSchedule, LocalDate date, boolean canAddSession, DurationSession session, boolean multiEntry, double progress, LocalizedFormatter formatter, Activity targetActivity, HomeViewModel editor, DayContext activityResolver, boolean hasObligations, Double targetAmount, Double actualAmount, DayContext obligationResolver, AppData appData, List progressItems, boolean readOnly, boolean monitorMode, DayContext monitorResolver, Long timerStart, ValidationError validationError, androidx.compose.runtime.MutableState dateState, androidx.compose.runtime.MutableState selectedDate, androidx.compose.runtime.MutableState amountState, androidx.compose.runtime.MutableState useCurrentTime, androidx.compose.runtime.MutableState timeState, androidx.compose.runtime.MutableState dayOffsetState, androidx.compose.runtime.MutableState durationState, androidx.compose.runtime.MutableState totalState, androidx.compose.runtime.MutableState dayState, androidx.compose.runtime.MutableState obligationState, androidx.compose.runtime.MutableState entryTimeState, androidx.compose.runtime.MutableState noteState, androidx.compose.runtime.MutableState timerRunning, LogRecord scrollState, LogCommand saveCommand) {
        this.activity = activity;
        this.palette = palette;
        this.theme = theme;
        this.entry = entry;
        this.language = language;
        this.config = config;
        this.entryKind = entryKind;
        this.inSchedule = inSchedule;
        this.date = date;
        this.canAddSession = canAddSession;
        this.session = session;
        this.multiEntry = multiEntry;
        this.progress = progress;
        this.formatter = formatter;
        this.targetActivity = targetActivity;
        this.editor = editor;
        this.activityResolver = activityResolver;
        this.hasObligations = hasObligations;
        this.targetAmount = targetAmount;
        this.actualAmount = actualAmount;
        this.obligationResolver = obligationResolver;
        this.appData = appData;
        this.progressItems = progressItems;
        this.readOnly = readOnly;
        this.monitorMode = monitorMode;
        this.monitorResolver = monitorResolver;
        this.timerStart = timerStart;
        this.validationError = validationError;
        this.dateState = dateState;
        this.selectedDate = selectedDate;
        this.amountState = amountState;
        this.useCurrentTime = useCurrentTime;
        this.timeState = timeState;
        this.dayOffsetState = dayOffsetState;
        this.durationState = durationState;
        this.totalState = totalState;
        this.dayState = dayState;
        this.obligationState = obligationState;
        this.entryTimeState = entryTimeState;
        this.noteState = noteState;
        this.timerRunning = timerRunning;
        this.scrollState = scrollState;
        this.saveCommand = saveCommand;
    }

    /**
     * Emits the whole sheet for one composition pass, reading the fields and states top to bottom;
     * the int argument is tested only at the start to decide whether the body runs at all.
     */
    public final void invoke(androidx.compose.foundation.layout.ColumnScope SheetFrame, D.q_2 composer, int i) {
        // Mask 0x11 keeps two flag bits; the result 16 means bit 0x10 is set and bit 0x01 clear,
        // e.g. 16 passes while 17 or 0 do not. Only then, and when composer.C() also returns true,
        // is the body skipped for composer.Q().
        if ((i & 0x11) == 16 && composer.C()) {
            composer.Q();
        } else {
            Activity activity = this.activity;
            String strC = activity.getTitle();
            TextStyles textStyles = this.palette;
            androidx.compose.ui.text.TextStyle overlineStyle = textStyles.getOverlineStyle();
            AppColors appColors = this.theme;
            // The activity title is drawn first in the overline style and theme text color, before
            // any warning.
            AppTheme.Text(strC, null, overlineStyle, appColors.getText(), 1, null, composer, 24576, 34);
            composer.X(-659645736);
            ActivityType type = activity.getType();
            ActivityType activityType = ActivityType.TASK;
            LogEntry logEntry = this.entry;
            LocalizedStrings localizedStrings = this.language;
            // The unfinished-steps warning applies only when logging a new entry for a TASK; a
            // null or empty step list shows nothing.
            if (type == activityType && logEntry == null) {
                List list = activity.getTask().steps;
                if (list != null && !list.isEmpty()) {
                    boolean z;
                    // Stops at the first step whose getDone is false, so z ends true only if such
                    // a step exists; e.g. steps done, not done, done give true after the second
                    // step.
                    Iterator it2 = list.iterator();
                    while (true) {
                        if (!it2.hasNext()) {
                            z = false;
                            break;
                        } else if (!((TaskStep) it2.next()).getDone()) {
                            z = true;
                            break;
                        }
                    }
                    if (z) {
                        AppTheme.Text(localizedStrings.isArabic() ? "\u062a\u0648\u062c\u062f \u062e\u0637\u0648\u0627\u062a \u063a\u064a\u0631 \u0645\u0646\u062c\u0632\u0629\u061b \u0627\u0644\u062d\u0641\u0638 \u064a\u0639\u0646\u064a \u0625\u062a\u0645\u0627\u0645 \u0627\u0644\u0645\u0647\u0645\u0629 \u0631\u063a\u0645 \u0628\u0642\u0627\u0626\u0647\u0627." : "Some steps remain; saving completes the task anyway.", null, textStyles.getCaptionStyle(), appColors.warning.getColor(), 0, null, composer, 0, 50);
                    }
                }
            }
            composer.t();
            composer.X(-659637232);
            ActivityType type2 = activity.getType();
            ActivityType activityType2 = ActivityType.MONITOR;
            androidx.compose.runtime.MutableState mutableState = this.dateState;
            D.Z_2 aVar = D.m_2.a;
            Config config = this.config;
            Measure measureKind = this.entryKind;
            // The zero button appears only for MONITOR activities that
            // MonitorEvaluator.isMeasurable accepts with a value of 0.0. Its label is Confirm no
            // occurrence when the monitor rule mode is ABSTAIN and Record zero for any other mode,
            // each with a localized variant.
            if (type2 == activityType2 && MonitorEvaluator.isMeasurable(activity, config, measureKind, 0.0d)) {
                String zeroLabel = config.getMonitorRule().mode == MonitorMode.ABSTAIN ? localizedStrings.isArabic() ? "\u0644\u0645 \u0623\u0645\u0627\u0631\u0633" : "Confirm no occurrence" : localizedStrings.isArabic() ? "\u062a\u0633\u062c\u064a\u0644 \u0635\u0641\u0631" : "Record zero";
                composer.X(-659630457);
                Object objL2 = composer.L();
                if (objL2 == aVar) {
                    // Created once and stored, bound to the value text holder, so pressing the
                    // button acts on the same amount the text field edits.
                    objL2 = new StateAction(mutableState, 8);
                    composer.h0(objL2);
                }
                kotlin.jvm.functions.Function0 function0 = (kotlin.jvm.functions.Function0) objL2;
                composer.t();
                ActivityScreensKt.LabeledButton(zeroLabel, function0, null, "check", null, composer, 3120, 20);
            }
            composer.t();
            androidx.compose.runtime.MutableState mutableState2 = this.selectedDate;
            // Out of schedule wins over the start-date notice, so at most one of the two captions
            // is drawn.
            if (!inSchedule) {
                composer.X(-659628556);
                AppTheme.Text(localizedStrings.isArabic() ? "\u0647\u0630\u0627 \u0627\u0644\u062a\u0627\u0631\u064a\u062e \u062e\u0627\u0631\u062c \u0627\u0644\u062c\u062f\u0648\u0644 \u0623\u0648 \u0645\u0633\u062a\u062b\u0646\u0649 \u0623\u0648 \u0628\u0639\u062f \u0646\u0647\u0627\u064a\u0629 \u0627\u0644\u0646\u0634\u0627\u0637." : "This date is outside the schedule, excluded, or after activity end.", null, textStyles.getCaptionStyle(), appColors.danger.getColor(), 0, null, composer, 0, 50);
                composer.t();
            } else {
                // A selected date before activity.getStartDate (compareTo below zero) shows a
                // notice that the date will become the new start and that targets are
                // recalculated; the start date itself or any later date shows nothing.
                if (ActivityEditorScreen.dateState(mutableState2).compareTo(activity.getStartDate()) < 0) {
                    composer.X(-659621349);
                    AppTheme.Text(localizedStrings.isArabic() ? "\u0633\u064a\u0635\u0628\u062d \u0647\u0630\u0627 \u0627\u0644\u062a\u0627\u0631\u064a\u062e \u0628\u062f\u0627\u064a\u0629 \u0627\u0644\u0646\u0634\u0627\u0637\u060c \u0648\u062a\u064f\u0639\u0627\u062f \u062d\u0633\u0628\u0629 \u0627\u0644\u0623\u0647\u062f\u0627\u0641 \u0648\u0627\u0644\u0627\u0633\u062a\u062d\u0642\u0627\u0642\u0627\u062a \u0645\u0646 \u0647\u0630\u0647 \u0627\u0644\u0628\u062f\u0627\u064a\u0629." : "This date becomes the activity start, and commitments and targets are recalculated.", null, textStyles.getCaptionStyle(), appColors.getText(), 0, null, composer, 0, 50);
                } else {
                    composer.X(1026793771);
                }
                composer.t();
            }
            String dateLabel = localizedStrings.getDateLabel();
            LocalDate localDateS = ActivityEditorScreen.dateState(mutableState2);
            composer.X(-659612201);
            Object objL = composer.L();
            if (objL == aVar) {
                // The date setter writes selectedDate only and captures nothing that changes, so
                // it is built once.
                objL = new StateSetter(mutableState2, 24);
                composer.h0(objL);
            }
            kotlin.jvm.functions.Function1 onDateChange = (kotlin.jvm.functions.Function1) objL;
            composer.t();
            // The field shows the value of selectedDate; this.date is passed alongside as the
            // reference day.
            ActivityRules.DateField(dateLabel, localDateS, false, null, null, this.date, onDateChange, composer, 1573248, 24);
            composer.X(-659610619);
            LocalDate today = this.date;
            // The calendar row with the describeRecordDate caption is drawn only when
            // r2.Intrinsics.a does not accept selectedDate and this.date as matching, so a record
            // placed on another day is flagged in accent color.
            boolean isToday = r2.Intrinsics.a(ActivityEditorScreen.dateState(mutableState2), today);
            androidx.compose.ui.Alignment.Vertical alignmentDefaults = P.b_2.p;
            androidx.compose.ui.Modifier fillModifier = P.l_2.a;
            LocalizedFormatter formatter = this.formatter;
            if (!isToday) {
                androidx.compose.ui.layout.MeasurePolicy rowPolicy = t.N_2.a(t.j_2.h(6), alignmentDefaults, composer, 54);
                int compositeKeyHashCode = D.e_2.G(composer);
                androidx.compose.runtime.CompositionLocalMap localMap = composer.y();
                androidx.compose.ui.Modifier modifierD = P.a_2.d(composer, fillModifier);
                kotlin.jvm.functions.Function0 factory = n0.i_2.a();
                composer.b0();
                if (composer.B()) {
                    composer.m(factory);
                } else {
                    composer.k0();
                }
                D.e_2.Y(composer, rowPolicy, n0.i_2.c());
                D.e_2.Y(composer, localMap, n0.i_2.e());
                kotlin.jvm.functions.Function2 nodeUpdater = n0.i_2.b();
                if (composer.B() || !r2.Intrinsics.a(composer.L(), compositeKeyHashCode)) {
                    l1.G_2.j(compositeKeyHashCode, composer, compositeKeyHashCode, nodeUpdater);
                }
                D.e_2.Y(composer, modifierD, n0.i_2.d());
                AppTheme.Icon("calendar", null, 14, appColors.getAccent().getColor(), 0.0f, false, composer, 390, 50);
                AppTheme.Text(localizedStrings.describeRecordDate(formatter.formatFullDate(ActivityEditorScreen.dateState(mutableState2))), null, textStyles.getCaptionStyle(), appColors.getAccent().getColor(), 0, null, composer, 0, 50);
                composer.s();
            }
            composer.t();
            composer.X(-659600526);
            // The entry-mode toggle is offered only when sessions may be added and none is active.
            // Its labels are Add entry and Daily total, or localized ones, and multiEntry picks
            // index 1.
            if (this.canAddSession && this.session == null) {
                List modes = localizedStrings.isArabic() ? e2.n_2.c2(new String[]{activity.getType() == activityType2 ? "\u0625\u0636\u0627\u0641\u0629 \u0642\u064a\u0627\u0633" : "\u0625\u0636\u0627\u0641\u0629 \u0625\u0646\u062c\u0627\u0632", "\u0645\u062c\u0645\u0648\u0639 \u0627\u0644\u064a\u0648\u0645"}) : e2.n_2.c2(new String[]{"Add entry", "Daily total"});
                composer.X(-659594017);
                double d = this.progress;
                boolean zC = composer.c(d);
                Object objL3 = composer.L();
                // SelectionStateUpdater captures progress, so it is rebuilt whenever progress changes.
                // It writes both the amount state and the value text state.
                if (zC || objL3 == aVar) {
                    objL3 = new SelectionStateUpdater(d, this.amountState, mutableState);
                    composer.h0(objL3);
                }
                kotlin.jvm.functions.Function1 function1 = (kotlin.jvm.functions.Function1) objL3;
                composer.t();
                ActivityScreensKt.OptionList(modes, this.multiEntry ? 1 : 0, function1, null, false, false, composer, 0, 56);
                // Below the toggle, progress is formatted with the measure kind and config's
                // measurement label after the already-recorded prefix.
                AppTheme.Text(A1.d_2.t(localizedStrings.isArabic() ? "\u0627\u0644\u0645\u0633\u062c\u0644 \u0633\u0627\u0628\u0642\u0627\u064b: " : "Already recorded: ", formatter.formatValue(measureKind, config.getMeasurementLabel(), d)), null, textStyles.getCaptionStyle(), appColors.getText(), 0, null, composer, 0, 50);
            }
            composer.t();
            Measure measureKind2 = Measure.TIME;
            Double d2 = this.targetAmount;
            Activity activity2 = this.targetActivity;
            DayContext dayContext = this.activityResolver;
            boolean z2 = this.hasObligations;
            HomeViewModel homeViewModel = this.editor;
            // Input area by measure: TIME gets target and actual time rows, DONE without
            // obligations a plain label, COUNT or DONE with obligations a stepper, and every other
            // measure a text field.
            if (measureKind == measureKind2) {
                composer.X(1027747021);
                // The timing rule comes from targetActivity when set, else activity, for
                // selectedDate, so changing the date can change both the target shown and the
                // assessment below.
                TimingRule timingForDate = ActivityScreensKt.getTimingForDate(activity2 == null ? activity : activity2, ActivityEditorScreen.dateState(mutableState2));
                ActivityViews.showLabeledValue(localizedStrings.chooseLocalized("\u0627\u0644\u0648\u0642\u062a \u0627\u0644\u0645\u0633\u062a\u0647\u062f\u0641", "Target time"), formatter.formatTimeRule(config, timingForDate), composer, 0);
                String strChooseLocalized = localizedStrings.chooseLocalized("\u0627\u0644\u0648\u0642\u062a \u0627\u0644\u0641\u0639\u0644\u064a", "Actual time");
                androidx.compose.runtime.MutableState mutableState3 = this.useCurrentTime;
                boolean booleanValue = (Boolean) mutableState3.getValue();
                androidx.compose.runtime.MutableState mutableState4 = this.timeState;
                String actualTimeText;
                // With a time set the row shows it through formatClock; otherwise it prompts to
                // choose the actual time.
                if (booleanValue) {
                    LocalTime localTime = (LocalTime) mutableState4.getValue();
                    actualTimeText = LocalizedFormatter.formatClock(localTime);
                } else {
                    actualTimeText = localizedStrings.isArabic() ? "\u0627\u062e\u062a\u0631 \u0627\u0644\u0648\u0642\u062a \u0627\u0644\u0641\u0639\u0644\u064a" : "Choose actual time";
                }
                composer.X(-659576916);
                boolean zI = composer.i(homeViewModel);
                Object objL4 = composer.L();
                if (zI || objL4 == aVar) {
                    // DateRangeCallback takes the view model with timeState and useCurrentTime; it
                    // is rebuilt when the check on homeViewModel reports a change.
                    objL4 = new DateRangeCallback(homeViewModel, mutableState4, mutableState3, 6);
                    composer.h0(objL4);
                }
                kotlin.jvm.functions.Function0 function02 = (kotlin.jvm.functions.Function0) objL4;
                composer.t();
                ActivityScreensKt.LabeledRow(strChooseLocalized, actualTimeText, function02, null, "clock", null, composer, 24576, 40);
                composer.X(-659573955);
                boolean isTodaySelected = r2.Intrinsics.a(ActivityEditorScreen.dateState(mutableState2), today);
                androidx.compose.runtime.MutableState mutableState5 = this.dayOffsetState;
                // Use current time is offered only when selectedDate is this.date or the day
                // before; for any other date only the actual-time row remains.
                if (isTodaySelected || r2.Intrinsics.a(ActivityEditorScreen.dateState(mutableState2), today.minusDays(1L))) {
                    String useNowLabel = localizedStrings.isArabic() ? "\u0627\u0633\u062a\u062e\u062f\u0627\u0645 \u0627\u0644\u0648\u0642\u062a \u0627\u0644\u062d\u0627\u0644\u064a" : "Use current time";
                    composer.X(-659570528);
                    boolean zI2 = composer.i(dayContext);
                    boolean zI3 = composer.i(today) | zI2;
                    Object objL5 = composer.L();
                    if (zI3 || objL5 == aVar) {
                        // ActionLambda receives activityResolver, the reference date and the time,
                        // date, offset and flag holders; it is rebuilt when the checks on
                        // activityResolver or today report a change.
                        objL5 = new ActionLambda(dayContext, this.date, this.timeState, mutableState2, mutableState5, this.useCurrentTime, 5);
                        composer.h0(objL5);
                    }
                    kotlin.jvm.functions.Function0 function03 = (kotlin.jvm.functions.Function0) objL5;
                    composer.t();
                    ActivityScreensKt.LabeledButton(useNowLabel, function03, null, "clock", null, composer, 3072, 20);
                }
                composer.t();
                if ((Boolean) mutableState3.getValue()) {
                    List dayOptions = localizedStrings.isArabic() ? e2.n_2.c2(new String[]{"\u0627\u0644\u064a\u0648\u0645 \u0627\u0644\u0633\u0627\u0628\u0642", "\u0646\u0641\u0633 \u0627\u0644\u064a\u0648\u0645", "\u0627\u0644\u064a\u0648\u0645 \u0627\u0644\u062a\u0627\u0644\u064a"}) : e2.n_2.c2(new String[]{"Previous day", "Same day", "Next day"});
                    // Offset to index: -1 gives 0 (Previous day), 0 gives 1 (Same day), 1 gives 2
                    // (Next day); the setter built once writes dayOffsetState.
                    int iIntValue = ((Number) mutableState5.getValue()).intValue() + 1;
                    composer.X(-659560403);
                    Object objL6 = composer.L();
                    if (objL6 == aVar) {
                        objL6 = new StateSetter(mutableState5, 20);
                        composer.h0(objL6);
                    }
                    kotlin.jvm.functions.Function1 function12 = (kotlin.jvm.functions.Function1) objL6;
                    composer.t();
                    ActivityScreensKt.OptionList(dayOptions, iIntValue, function12, null, false, false, composer, 384, 56);
                    LocalTime localTime2 = (LocalTime) mutableState4.getValue();
                    // minutes from the start of the selected day, shifted by the chosen day offset
                    TimingAssessment timingAssessmentAssess = timingForDate.assess(((Number) mutableState5.getValue()).intValue() * 1440 + f0.c_2.V(localTime2));
                    int difference = timingAssessmentAssess.getDifference();
                    // Tone follows deviation, not difference: a difference of 5 with deviation 0
                    // prints the describeLate text in green with a check, while any non-zero
                    // deviation turns the label red with an x icon.
                    boolean onTarget = timingAssessmentAssess.deviation == 0;
                    String differenceLabel;
                    if (difference == 0) {
                        differenceLabel = localizedStrings.chooseLocalized("\u0641\u064a \u0627\u0644\u0648\u0642\u062a", "On time");
                    } else if (difference > 0) {
                        differenceLabel = localizedStrings.describeLate(difference);
                    } else {
                        differenceLabel = localizedStrings.describeEarly(difference);
                    }
                    ActivityScreensKt.ToneLabel(differenceLabel, onTarget ? Tone.GREEN : Tone.RED, null, onTarget ? "check" : "x", composer, 0, 4);
                    // Caption precedence: isExcellent first, then on target with getRestLabel,
                    // else Outside tolerance by followed by getViolation formatted as hours,
                    // colored by the same green or red tone.
                    AppTheme.Text(timingAssessmentAssess.isExcellent() ? localizedStrings.isArabic() ? "\u0645\u062a\u0641\u0648\u0642" : "Excellent" : onTarget ? localizedStrings.getRestLabel() : A1.d_2.t(localizedStrings.isArabic() ? "\u062e\u0627\u0631\u062c \u0627\u0644\u0647\u0627\u0645\u0634 \u0628\u0640 " : "Outside tolerance by ", formatter.formatDurationHours(timingAssessmentAssess.getViolation())), null, textStyles.getCaptionStyle(), appColors.getToneColor(onTarget ? Tone.GREEN : Tone.RED).getColor(), 0, null, composer, 0, 50);
                }
                composer.t();
            } else {
                Measure measureKind3 = Measure.DONE;
                // DONE without obligations has no value to edit: a new entry shows
                // getMarkDoneLabel and an existing one getRestLabel.
                if (measureKind == measureKind3 && !z2) {
                    composer.X(-659536167);
                    AppTheme.Text(logEntry == null ? localizedStrings.getMarkDoneLabel() : localizedStrings.getRestLabel(), null, textStyles.getOverlineStyle(), appColors.getAccent().getColor(), 0, null, composer, 0, 50);
                    composer.t();
                } else if (measureKind == Measure.COUNT || measureKind == measureKind3) {
                    composer.X(1029398050);
                    double dDoubleValue = d2 != null ? d2.doubleValue() : 0.0d;
                    androidx.compose.ui.Modifier modifierE = androidx.compose.foundation.layout.a_2.e(fillModifier);
                    androidx.compose.ui.layout.MeasurePolicy rowPolicy2 = t.N_2.a(t.j_2.a(), P.b_2.o, composer, 6);
                    int compositeKeyHashCode2 = D.e_2.G(composer);
                    androidx.compose.runtime.CompositionLocalMap localMap2 = composer.y();
                    androidx.compose.ui.Modifier modifierD2 = P.a_2.d(composer, modifierE);
                    kotlin.jvm.functions.Function0 factory2 = n0.i_2.a();
                    composer.b0();
                    if (composer.B()) {
                        composer.m(factory2);
                    } else {
                        composer.k0();
                    }
                    D.e_2.Y(composer, rowPolicy2, n0.i_2.c());
                    D.e_2.Y(composer, localMap2, n0.i_2.e());
                    kotlin.jvm.functions.Function2 nodeUpdater2 = n0.i_2.b();
                    if (composer.B() || !r2.Intrinsics.a(composer.L(), compositeKeyHashCode2)) {
                        l1.G_2.j(compositeKeyHashCode2, composer, compositeKeyHashCode2, nodeUpdater2);
                    }
                    D.e_2.Y(composer, modifierD2, n0.i_2.d());
                    composer.X(388912840);
                    // Both step handlers capture the formatter and the target amount, so each is
                    // rebuilt when either check reports a change. The handler with last argument 0
                    // goes to the Stepper's first slot and the one with 1 to its second.
                    boolean zH = composer.i(formatter) | composer.c(dDoubleValue);
                    Object objL7 = composer.L();
                    if (zH || objL7 == aVar) {
                        StepValueUpdater decrement = new StepValueUpdater(formatter, dDoubleValue, mutableState, 0);
                        composer.h0(decrement);
                        objL7 = decrement;
                    }
                    kotlin.jvm.functions.Function0 function04 = (kotlin.jvm.functions.Function0) objL7;
                    composer.t();
                    composer.X(388914483);
                    boolean zH2 = composer.i(formatter) | composer.c(dDoubleValue);
                    Object objL8 = composer.L();
                    if (zH2 || objL8 == aVar) {
                        StepValueUpdater increment = new StepValueUpdater(formatter, dDoubleValue, mutableState, 1);
                        composer.h0(increment);
                        objL8 = increment;
                    }
                    kotlin.jvm.functions.Function0 function05 = (kotlin.jvm.functions.Function0) objL8;
                    composer.t();
                    // The stepper's content is AmountDisplayContent over the value text, so it
                    // shows what the step handlers and the zero button write.
                    ActivityScreensKt.Stepper(function04, function05, null, L.b_2.c(-349902267, new AmountDisplayContent(0, mutableState), composer), composer, 3072);
                    composer.s();
                    Double d4 = this.actualAmount;
                    // The pill row under the stepper needs actualAmount; it also receives
                    // multiEntry, progress and the value text.
                    if (d4 != null) {
                        ActivityScreensKt.CenteredContent(null, L.b_2.c(523574108, new PillRowContent(this.language, this.formatter, d4, this.multiEntry, this.progress, mutableState), composer), composer, 48, 1);
                    }
                    composer.t();
                } else {
                    composer.X(1030124101);
                    composer.X(-659507146);
                    Measure measureKind4 = Measure.DURATION;
                    // The duration panel appears only for DURATION when adding a single new entry;
                    // editing or multiEntry hides it. It gets the session, timerStart, view model,
                    // activity, durationState and selectedDate.
                    if (measureKind == measureKind4 && logEntry == null && !this.multiEntry) {
                        Activity activity4 = this.activity;
                        DurationSession durationSession = this.session;
                        Long l = this.timerStart;
                        LocalizedStrings localizedStrings2 = this.language;
                        HomeViewModel homeViewModel2 = this.editor;
                        ActivityScreensKt.CenteredContent(null, L.b_2.c(1818163003, new PanelRenderer(durationSession, l, localizedStrings2, homeViewModel2, activity4, this.durationState, mutableState2), composer), composer, 48, 1);
                    }
                    composer.t();
                    // In this branch the text field edits the value text held by the dateState
                    // field through a setter created once.
                    String strStringState = ActivityEditorScreen.stringState(mutableState);
                    composer.X(-659482198);
                    Object objL9 = composer.L();
                    if (objL9 == aVar) {
                        objL9 = new StateSetter(mutableState, 21);
                        composer.h0(objL9);
                    }
                    kotlin.jvm.functions.Function1 function13 = (kotlin.jvm.functions.Function1) objL9;
                    composer.t();
                    String fieldLabel;
                    // Field label: the minutes label for DURATION; otherwise config's measurement
                    // label, or Amount when that label is blank.
                    if (measureKind == measureKind4) {
                        fieldLabel = localizedStrings.getMinutesLabel();
                    } else {
                        fieldLabel = config.getMeasurementLabel();
                        if (kotlin.text.StringsKt.isBlank(fieldLabel)) {
                            fieldLabel = localizedStrings.chooseLocalized("\u0627\u0644\u0645\u0642\u062f\u0627\u0631", "Amount");
                        }
                    }
                    // MONITOR activities whose rule kind is not nonNegative pass 1 to the field,
                    // every other case passes 9.
                    int i2 = (activity.getType() == activityType2 && !config.getMonitorRule().kind.nonNegative) ? 1 : 9;
                    String suffix;
                    // Suffix: the target formatted as hours for DURATION with a target; otherwise
                    // the measurement label, or no suffix when it is blank. DURATION with a null
                    // targetAmount falls through to the measurement label.
                    if (measureKind == measureKind4 && d2 != null) {
                        suffix = formatter.formatDurationHours(d2);
                    } else {
                        suffix = config.getMeasurementLabel();
                        if (kotlin.text.StringsKt.isBlank(suffix)) {
                            suffix = null;
                        }
                    }
                    ActivityScreensKt.ValueTextField(strStringState, function13, null, fieldLabel, i2, false, suffix, null, false, composer, 48, 420);
                    boolean z4 = this.multiEntry;
                    Measure measureKind5 = this.entryKind;
                    LocalizedFormatter localizedFormatter4 = this.formatter;
                    Double d3 = this.targetAmount;
                    Double d5 = this.actualAmount;
                    LocalizedStrings localizedStrings3 = this.language;
                    double d6 = this.progress;
                    // Drawn for every measure in this branch; it receives the measure, formatter,
                    // target, actual, strings, config, multiEntry, progress and the value text.
                    ActivityScreensKt.CenteredContent(null, L.b_2.c(2054789046, new PillRowContent2(measureKind5, localizedFormatter4, d3, d5, localizedStrings3, config, z4, d6, mutableState), composer), composer, 48, 1);
                    composer.t();
                }
            }
            t.P_2 rowScope = t.P_2.a;
            AppData data = this.appData;
            androidx.compose.runtime.MutableState observationKeyState = this.obligationState;
            androidx.compose.runtime.MutableState mutableState7 = this.totalState;
            androidx.compose.runtime.MutableState mutableState8 = this.dayState;
            androidx.compose.runtime.State autoAllocate;
            androidx.compose.runtime.State selectedObligation;
            // With obligations the sheet shows allocation controls, a split preview and a hint;
            // without them it may show the progress card instead, never both.
            if (hasObligations) {
                composer.X(1031793482);
                LocalDate localDateS2 = ActivityEditorScreen.dateState(mutableState2);
                composer.X(-659454078);
                // The makeup plan is rebuilt when the checks on obligationResolver, selectedDate
                // or targetActivity report a change. It is built from the resolver's context for
                // selectedDate, with targetActivity or, when null, activity, and true as the third
                // argument.
                boolean zG = composer.g(this.obligationResolver);
                boolean zG2 = composer.g(localDateS2) | zG | composer.g(activity2);
                Object objL10 = composer.L();
                if (zG2 || objL10 == aVar) {
                    LocalDate planDate = ActivityEditorScreen.dateState(mutableState2);
                    MakeupItem plan = ObligationPlanner.buildMakeupPlan(this.obligationResolver.forDate(planDate), activity2 == null ? activity : activity2, true);
                    composer.h0(plan);
                    objL10 = plan;
                }
                MakeupItem makeupItem = (MakeupItem) objL10;
                composer.t();
                List allocationModes = localizedStrings.isArabic() ? e2.n_2.c2(new String[]{"\u062a\u0648\u0632\u064a\u0639 \u062a\u0644\u0642\u0627\u0626\u064a", "\u0627\u0644\u062a\u0632\u0627\u0645 \u0645\u062d\u062f\u062f"}) : e2.n_2.c2(new String[]{"Auto allocate", "One obligation"});
                // Index 0 is Auto allocate and 1 One obligation, so a true totalState selects 0
                // and false selects 1.
                int i3 = !(Boolean) mutableState7.getValue() ? 1 : 0;
                composer.X(-659445905);
                Object objL11 = composer.L();
                if (objL11 == aVar) {
                    // AllocationModeHandler is created once and bound to both totalState and
                    // dayState.
                    objL11 = new AllocationModeHandler(mutableState7, mutableState8, 5);
                    composer.h0(objL11);
                }
                kotlin.jvm.functions.Function1 function14 = (kotlin.jvm.functions.Function1) objL11;
                composer.t();
                autoAllocate = mutableState7;
                ActivityScreensKt.OptionList(allocationModes, i3, function14, null, false, false, composer, 384, 56);
                composer.X(-659443281);
                // Manual picking lists obligations that are not done, plus the one whose
                // observation matches the edited entry's, so an existing entry keeps its own
                // obligation even after it is done. For a new entry the comparison is made against
                // null.
                if (!(Boolean) autoAllocate.getValue()) {
                    Iterable observations = makeupItem.observations;
                    ArrayList arrayList4 = new ArrayList<>();
                    for (Object obj4 : observations) {
                        ObligationState obligationState2 = (ObligationState) obj4;
                        if (!obligationState2.isDone() || r2.Intrinsics.a(obligationState2.getObligation().getObservation(), logEntry != null ? logEntry.getObservation() : null)) {
                            arrayList4.add(obj4);
                        }
                    }
                    // Each kept obligation is labeled by its date as short day and month, or by
                    // its label when it has no date; the label list stays index-aligned with
                    // arrayList4.
                    ArrayList arrayList5 = new ArrayList<>(e2.o_2.i2(arrayList4, 10));
                    for (Object obj5 : arrayList4) {
                        ObligationState obligationState4 = (ObligationState) obj5;
                        LocalDate obligationDate = obligationState4.getObligation().getDate();
                        arrayList5.add(obligationDate != null ? formatter.formatShortDayMonth(obligationDate) : obligationState4.getObligation().label);
                    }
                    // Five or more choices use a dropdown, fewer an inline panel; e.g. four open
                    // obligations render InsightsPanel, five render OptionMenu.
                    if (arrayList4.size() >= 5) {
                        composer.X(-659436399);
                        Iterator it4 = arrayList4.iterator();
                        // Finds the index in arrayList4 of the obligation whose observation
                        // matches dayState, or -1 when none matches, e.g. when nothing is selected
                        // yet.
                        int i4 = 0;
                        while (true) {
                            if (!it4.hasNext()) {
                                i4 = -1;
                                break;
                            }
                            if (r2.Intrinsics.a(((ObligationState) it4.next()).getObligation().getObservation(), (String) mutableState8.getValue())) {
                                break;
                            }
                            i4++;
                        }
                        composer.X(-659434478);
                        boolean zG3 = composer.i(arrayList4);
                        Object objL12 = composer.L();
                        if (zG3 || objL12 == aVar) {
                            // IndexedValueSetter captures arrayList4 and dayState; it is rebuilt
                            // when the check on the list reports a change, so it always indexes
                            // the list the menu shows.
                            objL12 = new IndexedValueSetter(arrayList4, mutableState8, 3);
                            composer.h0(objL12);
                        }
                        kotlin.jvm.functions.Function1 function15 = (kotlin.jvm.functions.Function1) objL12;
                        composer.t();
                        selectedObligation = mutableState8;
                        ActivityScreensKt.OptionMenu(arrayList5, i4, function15, null, null, composer, 0, 24);
                        composer.t();
                    } else {
                        selectedObligation = mutableState8;
                        composer.X(-659432817);
                        // The inline panel receives the same obligations, their labels and
                        // dayState.
                        ActivityScreensKt.CenteredContent(null, L.b_2.c(-1243713054, new InsightsPanel(arrayList4, arrayList5, selectedObligation, 15), composer), composer, 48, 1);
                        composer.t();
                    }
                } else {
                    selectedObligation = mutableState8;
                }
                composer.t();
                // Split preview: sums the amounts already logged in appData's summary for the key
                // held in obligationState, grouped by observation, and recomputes when the checks
                // on appData or that key report a change. A null appData or summary leaves entries
                // null, which falls back to e2.v_2.f.
                String observationKey = (String) observationKeyState.getValue();
                composer.X(-659428651);
                boolean zG4 = composer.g(data);
                boolean zG5 = composer.g(observationKey) | zG4;
                Object objL13 = composer.L();
                if (zG5 || objL13 == aVar) {
                    DataIndex summary;
                    Iterable entries;
                    if (data != null && (summary = data.getSummary()) != null) {
                        entries = summary.entriesFor((String) observationKeyState.getValue());
                    } else {
                        entries = null;
                    }
                    Iterable allEntries = entries == null ? e2.v_2.f : entries;
                    ArrayList arrayList6 = new ArrayList<>();
                    // Entries without an observation are dropped before grouping, so they never
                    // appear in the preview.
                    for (Object obj5 : allEntries) {
                        if (((LogEntry) obj5).getObservation() != null) {
                            arrayList6.add(obj5);
                        }
                    }
                    // LinkedHashMap keeps first-seen order; e.g. entries A 2, B 1, A 3 become A
                    // [2, 3] then B [1], and the next loop turns that into (A, 5) and (B, 1)
                    // through sumOfNumbers.
                    LinkedHashMap linkedHashMap = new LinkedHashMap<>();
                    for (Object obj6 : arrayList6) {
                        String observation2 = ((LogEntry) obj6).getObservation();
                        r2.Intrinsics.b(observation2);
                        Object objL14 = linkedHashMap.get(observation2);
                        if (objL14 == null) {
                            objL14 = A1.d_2.q(linkedHashMap, observation2);
                        }
                        ((List) objL14).add(obj6);
                    }
                    ArrayList arrayList7 = new ArrayList<>(linkedHashMap.size());
                    for (Map.Entry entry2 : (Set<Map.Entry>) linkedHashMap.entrySet()) {
                        String str = (String) entry2.getKey();
                        Iterable list3 = (List) entry2.getValue();
                        ArrayList arrayList8 = new ArrayList<>(e2.o_2.i2(list3, 10));
                        for (Object obj7 : list3) {
                            arrayList8.add(Double.valueOf(((LogEntry) obj7).getAmount()));
                        }
                        arrayList7.add(ActivityViews.pairOf(str, Double.valueOf(ActivityScreensKt.sumOfNumbers(arrayList8))));
                    }
                    composer.h0(arrayList7);
                    objL13 = arrayList7;
                }
                List list4 = (List) objL13;
                composer.t();
                composer.X(-659421464);
                // The preview card appears only when at least one observation group exists.
                if (!list4.isEmpty()) {
                    androidx.compose.ui.Modifier modifierJ = androidx.compose.foundation.layout.a_2.j(ActivityScreensKt.cardContainer(androidx.compose.foundation.layout.a_2.e(fillModifier), 18, composer, 6), 14);
                    float f = 8;
                    androidx.compose.ui.layout.MeasurePolicy columnPolicy = t.v_2.a(t.j_2.h(f), P.b_2.r, composer, 6);
                    int compositeKeyHashCode3 = D.e_2.G(composer);
                    androidx.compose.runtime.CompositionLocalMap localMap3 = composer.y();
                    androidx.compose.ui.Modifier modifierD3 = P.a_2.d(composer, modifierJ);
                    kotlin.jvm.functions.Function0 factory3 = n0.i_2.a();
                    composer.b0();
                    if (composer.B()) {
                        composer.m(factory3);
                    } else {
                        composer.k0();
                    }
                    D.e_2.Y(composer, columnPolicy, n0.i_2.c());
                    D.e_2.Y(composer, localMap3, n0.i_2.e());
                    kotlin.jvm.functions.Function2 nodeUpdater3 = n0.i_2.b();
                    if (composer.B() || !r2.Intrinsics.a(composer.L(), compositeKeyHashCode3)) {
                        l1.G_2.j(compositeKeyHashCode3, composer, compositeKeyHashCode3, nodeUpdater3);
                    }
                    D.e_2.Y(composer, modifierD3, n0.i_2.d());
                    AppTheme.Text(localizedStrings.getSplitPreviewMessage(), null, textStyles.getCaptionStyle(), appColors.getText(), 0, null, composer, 0, 50);
                    composer.X(389024276);
                    Iterator it7 = list4.iterator();
                    while (it7.hasNext()) {
                        composer.X(-825125305);
                        kotlin.Pair pair = (kotlin.Pair) it7.next();
                        String str2 = (String) pair.component1();
                        double dDoubleValue2 = ((Number) pair.component2()).doubleValue();
                        // For each group, the first obligation in the makeup plan with the same
                        // observation is looked up; a group with no matching obligation gets no
                        // row.
                        Iterator it8 = makeupItem.observations.iterator();
                        Object obj;
                        do {
                            if (!it8.hasNext()) {
                                obj = null;
                                break;
                            }
                            obj = it8.next();
                        } while (!r2.Intrinsics.a(((ObligationState) obj).getObligation().getObservation(), str2));
                        ObligationState obligationState3 = (ObligationState) obj;
                        if (obligationState3 == null) {
                            composer.t();
                        } else {
                            androidx.compose.ui.layout.MeasurePolicy rowPolicy4 = t.N_2.a(t.j_2.h(f), alignmentDefaults, composer, 54);
                            int compositeKeyHashCode4 = D.e_2.G(composer);
                            androidx.compose.runtime.CompositionLocalMap localMap4 = composer.y();
                            androidx.compose.ui.Modifier modifierD4 = P.a_2.d(composer, fillModifier);
                            kotlin.jvm.functions.Function0 factory4 = n0.i_2.a();
                            composer.b0();
                            if (composer.B()) {
                                composer.m(factory4);
                            } else {
                                composer.k0();
                            }
                            D.e_2.Y(composer, rowPolicy4, n0.i_2.c());
                            D.e_2.Y(composer, localMap4, n0.i_2.e());
                            kotlin.jvm.functions.Function2 nodeUpdater4 = n0.i_2.b();
                            if (composer.B() || !r2.Intrinsics.a(composer.L(), compositeKeyHashCode4)) {
                                l1.G_2.j(compositeKeyHashCode4, composer, compositeKeyHashCode4, nodeUpdater4);
                            }
                            D.e_2.Y(composer, modifierD4, n0.i_2.d());
                            LocalDate date2 = obligationState3.getObligation().getDate();
                            // The row label is the obligation's date as day and month, or its
                            // label when the date is null.
                            AppTheme.Text(date2 != null ? formatter.formatDayMonth(date2) : obligationState3.getObligation().label, t.P_2.b(rowScope, 1.0f), textStyles.getOverlineStyle(), 0L, 1, null, composer, 24576, 40);
                            composer.X(269212381);
                            // Complete shows when isWithinTolerance accepts the obligation amount
                            // against what is already done plus this group's sum, e.g. an amount
                            // of 10 with 6 done and 4 pending.
                            if (ActivityScreensKt.isWithinTolerance(obligationState3.getObligation().getAmount(), obligationState3.getDoneAmount() + dDoubleValue2)) {
                                ActivityScreensKt.ToneLabel(localizedStrings.chooseLocalized("\u064a\u0643\u062a\u0645\u0644", "Complete"), Tone.GREEN, null, "check", composer, 3120, 4);
                            }
                            composer.t();
                            // The group sum is shown with a leading plus sign in the neutral
                            // color, e.g. +4.
                            AppTheme.Text("+".concat(LocalizedFormatter.formatNumber(dDoubleValue2)), null, textStyles.getOverlineStyle(), appColors.neutral.getColor(), 0, null, composer, 0, 50);
                            composer.s();
                            composer.t();
                        }
                    }
                    composer.t();
                    composer.s();
                }
                composer.t();
                // The partial make-up hint is drawn whenever obligations exist, whether or not a
                // preview card was shown.
                AppTheme.Text(localizedStrings.getPartialMakeUpHint(), null, textStyles.getCaptionStyle(), appColors.getText(), 0, null, composer, 0, 50);
                composer.t();
            } else {
                selectedObligation = mutableState8;
                autoAllocate = mutableState7;
                // Without obligations the progress card needs both a non-empty progressItems and a
                // targetAmount above zero; a null target counts as 0.0 and hides it.
                if (progressItems.isEmpty() || (d2 != null ? d2.doubleValue() : 0.0d) <= 0.0d) {
                    composer.X(1034813099);
                    composer.t();
                } else {
                    composer.X(1033790595);
                    androidx.compose.ui.Modifier modifierJ2 = androidx.compose.foundation.layout.a_2.j(ActivityScreensKt.cardContainer(androidx.compose.foundation.layout.a_2.e(fillModifier), 18, composer, 6), 14);
                    float f2 = 8;
                    androidx.compose.ui.layout.MeasurePolicy columnPolicy2 = t.v_2.a(t.j_2.h(f2), P.b_2.r, composer, 6);
                    int compositeKeyHashCode5 = D.e_2.G(composer);
                    androidx.compose.runtime.CompositionLocalMap localMap5 = composer.y();
                    androidx.compose.ui.Modifier modifierD5 = P.a_2.d(composer, modifierJ2);
                    kotlin.jvm.functions.Function0 factory5 = n0.i_2.a();
                    composer.b0();
                    if (composer.B()) {
                        composer.m(factory5);
                    } else {
                        composer.k0();
                    }
                    D.e_2.Y(composer, columnPolicy2, n0.i_2.c());
                    D.e_2.Y(composer, localMap5, n0.i_2.e());
                    kotlin.jvm.functions.Function2 nodeUpdater5 = n0.i_2.b();
                    if (composer.B() || !r2.Intrinsics.a(composer.L(), compositeKeyHashCode5)) {
                        l1.G_2.j(compositeKeyHashCode5, composer, compositeKeyHashCode5, nodeUpdater5);
                    }
                    D.e_2.Y(composer, modifierD5, n0.i_2.d());
                    AppTheme.Text(localizedStrings.getImmediateEffectLabel(), null, textStyles.getCaptionStyle(), appColors.getText(), 0, null, composer, 0, 50);
                    composer.X(389057029);
                    // One row per MetricEntry: its label, the (minX, minY) pair, an arrow, then
                    // the (maxX, maxY) pair.
                    for (MetricEntry metricEntry : (List<MetricEntry>) this.progressItems) {
                        androidx.compose.ui.layout.MeasurePolicy rowPolicy6 = t.N_2.a(t.j_2.h(f2), alignmentDefaults, composer, 54);
                        int compositeKeyHashCode6 = D.e_2.G(composer);
                        androidx.compose.runtime.CompositionLocalMap localMap6 = composer.y();
                        androidx.compose.ui.Modifier modifierD6 = P.a_2.d(composer, fillModifier);
                        kotlin.jvm.functions.Function0 factory6 = n0.i_2.a();
                        composer.b0();
                        if (composer.B()) {
                            composer.m(factory6);
                        } else {
                            composer.k0();
                        }
                        D.e_2.Y(composer, rowPolicy6, n0.i_2.c());
                        D.e_2.Y(composer, localMap6, n0.i_2.e());
                        kotlin.jvm.functions.Function2 nodeUpdater6 = n0.i_2.b();
                        if (composer.B() || !r2.Intrinsics.a(composer.L(), compositeKeyHashCode6)) {
                            l1.G_2.j(compositeKeyHashCode6, composer, compositeKeyHashCode6, nodeUpdater6);
                        }
                        D.e_2.Y(composer, modifierD6, n0.i_2.d());
                        AppTheme.Text(metricEntry.getLabel(), t.P_2.b(rowScope, 1.0f), textStyles.getOverlineStyle(), 0L, 1, null, composer, 24576, 40);
                        composer.X(269239842);
                        // Complete marks only items where the right-hand pair passes
                        // isWithinTolerance and the left-hand pair does not, so an item that
                        // already passed is not badged again.
                        if (ActivityScreensKt.isWithinTolerance(metricEntry.maxY, metricEntry.maxX) && !ActivityScreensKt.isWithinTolerance(metricEntry.minY, metricEntry.minX)) {
                            ActivityScreensKt.ToneLabel(localizedStrings.chooseLocalized("\u064a\u0643\u062a\u0645\u0644", "Complete"), Tone.GREEN, null, "check", composer, 3120, 4);
                        }
                        composer.t();
                        LocalizedFormatter localizedFormatter2 = this.formatter;
                        AppTheme.Text(localizedFormatter2.formatPair(metricEntry.measure, metricEntry.minX, metricEntry.minY), null, textStyles.getCaptionStyle(), appColors.getText(), 1, null, composer, 24576, 34);
                        AppTheme.Icon("arrow-right", null, 12, appColors.getText(), 0.0f, true, composer, 196998, 18);
                        // The right-hand value is neutral when it passes isWithinTolerance and
                        // accent otherwise.
                        AppTheme.Text(localizedFormatter2.formatPair(metricEntry.measure, metricEntry.maxX, metricEntry.maxY), null, textStyles.getOverlineStyle(), (ActivityScreensKt.isWithinTolerance(metricEntry.maxY, metricEntry.maxX) ? appColors.neutral : appColors.getAccent()).getColor(), 1, null, composer, 24576, 34);
                        composer.s();
                    }
                    composer.t();
                    composer.s();
                    composer.t();
                }
            }
            composer.X(-659354925);
            // The entry-time row is hidden when readOnly and for TIME, which already has its own
            // actual-time row.
            if (!readOnly && measureKind != Measure.TIME) {
                String strChooseLocalized2 = localizedStrings.chooseLocalized("\u0627\u0644\u0648\u0642\u062a", "Time");
                androidx.compose.runtime.MutableState mutableState9 = this.entryTimeState;
                LocalTime localTime3 = (LocalTime) mutableState9.getValue();
                String entryTimeText;
                // A null time, or a null result from formatClock, both display an em dash.
                if (localTime3 != null) {
                    entryTimeText = LocalizedFormatter.formatClock(localTime3);
                    if (entryTimeText == null) {
                        entryTimeText = "\u2014";
                    }
                } else {
                    entryTimeText = "\u2014";
                }
                composer.X(-659351501);
                boolean zI4 = composer.i(homeViewModel) | composer.i(dayContext);
                Object objL15 = composer.L();
                if (zI4 || objL15 == aVar) {
                    // ActionTask receives the view model, activityResolver and entryTimeState; it
                    // is rebuilt when either of the first two checks reports a change.
                    objL15 = new ActionTask(homeViewModel, dayContext, mutableState9, 20);
                    composer.h0(objL15);
                }
                kotlin.jvm.functions.Function0 function06 = (kotlin.jvm.functions.Function0) objL15;
                composer.t();
                ActivityScreensKt.LabeledRow(strChooseLocalized2, entryTimeText, function06, null, "clock", null, composer, 24576, 40);
                // The clear button appears only while a time is set; its StateAction is created
                // once and bound to entryTimeState.
                if ((LocalTime) mutableState9.getValue() != null) {
                    String clearLabel = localizedStrings.isArabic() ? "\u0645\u0633\u062d \u0648\u0642\u062a \u0627\u0644\u062a\u0633\u062c\u064a\u0644" : "Clear entry time";
                    composer.X(-659344985);
                    Object objL16 = composer.L();
                    if (objL16 == aVar) {
                        objL16 = new StateAction(mutableState9, 9);
                        composer.h0(objL16);
                    }
                    kotlin.jvm.functions.Function0 function07 = (kotlin.jvm.functions.Function0) objL16;
                    composer.t();
                    ActivityScreensKt.LabeledButton(clearLabel, function07, null, null, null, composer, 48, 28);
                }
            }
            composer.t();
            composer.X(-659343543);
            // The monitor preview runs only for MONITOR activities in monitorMode. The activity is
            // looked up by id in monitorResolver so the resolver's version is evaluated, falling
            // back to this.activity when the lookup returns null.
            if (activity.getType() == ActivityType.MONITOR && monitorMode) {
                String id = activity.getId();
                DayContext monitorResolver = this.monitorResolver;
                Activity activity5 = monitorResolver.getActivityById(id);
                MonitorItem monitorItemEvaluateStatus = MonitorEvaluator.evaluateStatus(monitorResolver, activity5 == null ? activity : activity5, ActivityEditorScreen.dateState(mutableState2));
                String strChooseLocalized3 = localizedStrings.isArabic() ? "\u0627\u0644\u0642\u064a\u0645\u0629 \u0628\u0639\u062f \u0627\u0644\u062d\u0641\u0638" : "Value after saving";
                Number amount = monitorItemEvaluateStatus.getAmount();
                String valueText;
                // A null amount or a null formatted value both show an em dash; the value uses the
                // unit and label from the evaluated status's cfg, not this.config.
                if (amount != null) {
                    double dDoubleValue3 = amount.doubleValue();
                    valueText = formatter.formatValue(monitorItemEvaluateStatus.cfg.getMeasurementUnit(), monitorItemEvaluateStatus.cfg.getMeasurementLabel(), dDoubleValue3);
                    if (valueText == null) {
                        valueText = "\u2014";
                    }
                } else {
                    valueText = "\u2014";
                }
                ActivityViews.showLabeledValue(strChooseLocalized3, valueText, composer, 0);
                // The tone label text comes from getEntryStateLabel and its tone from the status's
                // getRange.
                ActivityScreensKt.ToneLabel(localizedStrings.getEntryStateLabel(monitorItemEvaluateStatus), monitorItemEvaluateStatus.getRange(), null, null, composer, 0, 12);
            }
            composer.t();
            // The note field reads and writes noteState through a setter created once.
            String str3 = ActivityEditorScreen.textValue(this.noteState);
            composer.X(-659333340);
            Object objL17 = composer.L();
            if (objL17 == aVar) {
                objL17 = new StateSetter(this.noteState, 23);
                composer.h0(objL17);
            }
            kotlin.jvm.functions.Function1 function16 = (kotlin.jvm.functions.Function1) objL17;
            composer.t();
            ActivityScreensKt.ValueTextField(str3, function16, null, localizedStrings.getNoteLabel(), 0, false, null, null, false, composer, 48, 500);
            composer.X(-659330882);
            // Shown only in schedule, outside monitorMode and while timerRunning is false. The
            // first matching cause wins: a timer start, a missing obligation under manual
            // allocation, then the validation errors AMOUNT, DAY_TOTAL, FUTURE_TIME, COLLISION and
            // OBLIGATION in that order.
            if (inSchedule && !monitorMode && !(Boolean) this.timerRunning.getValue()) {
                String message;
                if (this.timerStart != null) {
                    message = localizedStrings.isArabic() ? "\u0623\u0648\u0642\u0641 \u0627\u0644\u0645\u0624\u0642\u062a \u0642\u0628\u0644 \u0627\u0644\u062d\u0641\u0638." : "Stop the timer before saving.";
                } else if (hasObligations && !(Boolean) autoAllocate.getValue() && (String) selectedObligation.getValue() == null) {
                    message = localizedStrings.isArabic() ? "\u0627\u062e\u062a\u0631 \u0627\u0644\u0627\u0644\u062a\u0632\u0627\u0645 \u0627\u0644\u0645\u0637\u0644\u0648\u0628 \u0642\u0636\u0627\u0624\u0647." : "Select an obligation.";
                } else if (this.validationError == ValidationError.AMOUNT) {
                    message = localizedStrings.getInvalidAmountMessage();
                } else if (this.validationError == ValidationError.DAY_TOTAL) {
                    message = localizedStrings.isArabic() ? "\u0645\u062c\u0645\u0648\u0639 \u0627\u0644\u064a\u0648\u0645 \u064a\u062c\u0628 \u0623\u0646 \u064a\u0632\u064a\u062f \u0639\u0646 \u0627\u0644\u0645\u0633\u062c\u0644\u061b \u0644\u0644\u062a\u062e\u0641\u064a\u0636 \u0639\u062f\u0651\u0644 \u0627\u0644\u0633\u062c\u0644 \u0627\u0644\u0633\u0627\u0628\u0642." : "Total must exceed recorded progress; edit existing entries to reduce it.";
                } else if (this.validationError == ValidationError.FUTURE_TIME) {
                    message = localizedStrings.isArabic() ? "\u0648\u0642\u062a \u0627\u0644\u0625\u0646\u062c\u0627\u0632 \u0641\u064a \u0627\u0644\u0645\u0633\u062a\u0642\u0628\u0644." : "Actual time is in the future.";
                } else if (this.validationError == ValidationError.COLLISION) {
                    message = localizedStrings.isArabic() ? "\u064a\u0648\u062c\u062f \u0625\u0646\u062c\u0627\u0632 \u0641\u064a \u0627\u0644\u062a\u0627\u0631\u064a\u062e \u0627\u0644\u0645\u062d\u062f\u062f\u061b \u0639\u062f\u0644\u0647 \u0645\u0646 \u0627\u0644\u0633\u062c\u0644." : "An entry already occupies this date; edit it in the log.";
                } else if (this.validationError == ValidationError.OBLIGATION) {
                    message = localizedStrings.chooseLocalized("\u062d\u062f\u0651\u062f \u0641\u062a\u0631\u0629 \u0623\u0648 \u0639\u062f\u062f\u064b\u0627 \u0635\u0627\u0644\u062d\u064b\u0627 \u0644\u0644\u0627\u0644\u062a\u0632\u0627\u0645\u0627\u062a", "Enter a valid period or number of obligations");
                } else if (data != null || this.validationError != null) {
                    message = localizedStrings.isArabic() ? "\u0627\u0644\u0625\u0646\u062c\u0627\u0632 \u063a\u064a\u0631 \u0635\u0627\u0644\u062d." : "Invalid entry.";
                } else {
                    message = localizedStrings.isArabic() ? "\u062c\u0627\u0631\u064d \u0627\u0644\u062a\u062d\u0642\u0642 \u0645\u0646 \u0627\u0644\u0625\u0646\u062c\u0627\u0632 \u0623\u0648 \u062a\u0639\u0630\u0631 \u062d\u0641\u0638\u0647." : "Checking the entry or unable to save.";
                }
                AppTheme.Text(message, null, textStyles.getCaptionStyle(), appColors.getText(), 0, null, composer, 0, 50);
            }
            composer.t();
            androidx.compose.ui.Modifier modifierE7 = androidx.compose.foundation.layout.a_2.e(fillModifier);
            // Bottom row: an optional delete button, the save action and an optional save-and-add
            // button.
            androidx.compose.ui.layout.MeasurePolicy rowPolicy7 = t.N_2.a(t.j_2.h(10), alignmentDefaults, composer, 54);
            int compositeKeyHashCode7 = D.e_2.G(composer);
            androidx.compose.runtime.CompositionLocalMap localMap7 = composer.y();
            androidx.compose.ui.Modifier modifierD7 = P.a_2.d(composer, modifierE7);
            kotlin.jvm.functions.Function0 factory7 = n0.i_2.a();
            composer.b0();
            if (composer.B()) {
                composer.m(factory7);
            } else {
                composer.k0();
            }
            D.e_2.Y(composer, rowPolicy7, n0.i_2.c());
            D.e_2.Y(composer, localMap7, n0.i_2.e());
            kotlin.jvm.functions.Function2 nodeUpdater7 = n0.i_2.b();
            if (composer.B() || !r2.Intrinsics.a(composer.L(), compositeKeyHashCode7)) {
                l1.G_2.j(compositeKeyHashCode7, composer, compositeKeyHashCode7, nodeUpdater7);
            }
            D.e_2.Y(composer, modifierD7, n0.i_2.d());
            composer.X(389147949);
            LogRecord logRecord = this.scrollState;
            // Delete is offered only when editing an existing entry; its ActivityEditActions is
            // rebuilt when any check over the view model, entry, LogRecord, strings, formatter,
            // measure kind or config reports a change.
            if (logEntry != null) {
                composer.X(389149212);
                boolean zI5 = composer.i(homeViewModel) | composer.i(logEntry) | composer.i(logRecord) | composer.i(localizedStrings);
                LocalizedFormatter localizedFormatter5 = this.formatter;
                boolean zI6 = zI5 | composer.i(localizedFormatter5) | composer.g(measureKind) | composer.i(config);
                Object objL18 = composer.L();
                if (zI6 || objL18 == aVar) {
                    ActivityEditActions deleteAction = new ActivityEditActions(localizedFormatter5, measureKind, localizedStrings, config, logEntry, logRecord, homeViewModel);
                    composer.h0(deleteAction);
                    objL18 = deleteAction;
                }
                kotlin.jvm.functions.Function0 function08 = (kotlin.jvm.functions.Function0) objL18;
                composer.t();
                ActivityScreensKt.LabeledIconButton("trash", function08, null, 52, 0L, appColors.danger.color, false, false, null, composer, 3078, 468);
            }
            composer.t();
            String strGetSaveLabel = localizedStrings.getSaveLabel();
            androidx.compose.ui.Modifier modifierB = t.P_2.b(rowScope, 1.0f);
            boolean z = this.monitorMode;
            androidx.compose.runtime.MutableState mutableState10 = this.timerRunning;
            // z5 is true only in monitorMode while timerRunning is false; it goes to the save
            // button's fifth argument.
            boolean z5 = z && !(Boolean) mutableState10.getValue();
            composer.X(389159149);
            boolean zI7 = composer.i(homeViewModel);
            LogCommand logCommand = this.saveCommand;
            boolean zI8 = zI7 | composer.i(logCommand) | composer.i(logRecord) | composer.i(localizedStrings);
            Object objL19 = composer.L();
            if (zI8 || objL19 == aVar) {
                // The save action captures the view model, timerRunning, saveCommand, LogRecord
                // and strings; it is rebuilt when the checks on the view model, command, LogRecord
                // or strings report a change.
                app.rallevo.sync.ActionTask saveAction = new app.rallevo.sync.ActionTask(homeViewModel, mutableState10, logCommand, logRecord, localizedStrings, 10);
                composer.h0(saveAction);
                objL19 = saveAction;
            }
            kotlin.jvm.functions.Function0 function09 = (kotlin.jvm.functions.Function0) objL19;
            composer.t();
            ActivityScreensKt.ActionText(strGetSaveLabel, function09, modifierB, "check", z5, composer, 3072, 0);
            composer.X(389176032);
            // Save-and-add appears only for a new single entry (entry null, multiEntry false),
            // non-TASK activities, when not readOnly, and for measures other than DONE unless
            // obligations exist; e.g. DONE with no obligations hides it.
            if (logEntry == null && !this.multiEntry && activity.getType() != ActivityType.TASK && !readOnly && (measureKind != Measure.DONE || hasObligations)) {
                String saveAndAddAnotherLabel = localizedStrings.getSaveAndAddAnotherLabel();
                composer.X(389180788);
                boolean zH3 = composer.h(z) | composer.i(homeViewModel) | composer.i(logCommand) | composer.g(measureKind) | composer.i(activity) | composer.i(localizedStrings);
                Object objL20 = composer.L();
                if (zH3 || objL20 == aVar) {
                    // StartOnceAction also receives obligationState, the value text and noteState,
                    // and is rebuilt when any of its checks, including monitorMode and activity,
                    // reports a change.
                    StartOnceAction saveAndAddAction = new StartOnceAction(z, homeViewModel, mutableState10, logCommand, measureKind, activity, localizedStrings, observationKeyState, mutableState, this.noteState);
                    composer.h0(saveAndAddAction);
                    objL20 = saveAndAddAction;
                }
                kotlin.jvm.functions.Function0 function010 = (kotlin.jvm.functions.Function0) objL20;
                composer.t();
                // The button's flag uses the same monitorMode && !timerRunning test as the save
                // button.
                ActivityEditorScreen.TextButton(saveAndAddAnotherLabel, function010, t.P_2.b(rowScope, 1.0f), z && !(Boolean) mutableState10.getValue(), composer, 0);
            }
            composer.t();
            composer.s();
        }
    }

    /**
     * Bridge for q2.Function3: casts the first two arguments, unboxes the third through
     * Number.intValue and returns kotlin.Unit.INSTANCE; an argument of the wrong type throws
     * ClassCastException.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        invoke((androidx.compose.foundation.layout.ColumnScope) obj, (D.q_2) obj2, ((Number) obj3).intValue());
        return kotlin.Unit.INSTANCE;
    }
}
