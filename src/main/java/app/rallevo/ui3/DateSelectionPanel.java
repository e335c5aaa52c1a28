/*
 * Draws a panel that logs one entry of an activity for each selected date, in either time mode or
 * amount mode. It shows how many dates are selected and, when there are any, lists them joined
 * with a middle dot. Time mode shows a time row and Previous, Same day and Next options, and
 * amount mode shows an amount field unless the activity's measurement kind is DONE. The amount and
 * the day offset then build one log command per date, kept in the composer until the date set,
 * amount, offset or activity changes. The save action gets those commands and is enabled only when
 * every command passes validation.
 */
package app.rallevo.ui3;

import app.rallevo.core.Activity;
import app.rallevo.core.LogCommand;
import app.rallevo.sync.ActionTask;
import app.rallevo.time.TimeValues;
import app.rallevo.ui2.ActivityEditorScreen;
import app.rallevo.ui2.ActivityScreensKt;
import app.rallevo.ui2.ActivityViews;
import app.rallevo.ui2.DayContext;
import app.rallevo.ui2.LocalizedFormatter;
import app.rallevo.ui2.LocalizedStrings;
import app.rallevo.core.Measure;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

public final class DateSelectionPanel implements q2.f_2 {
    public final LocalizedStrings settings;
    public final LocalizedFormatter addressFormatter;
    /**
     * Only its labelLargeStyle is used here, for the text of the joined selected dates.
     */
    public final TextStyles calendarColors;
    /**
     * Selects both the controls drawn and the amount source: the chosen time in time mode, the
     * typed text otherwise.
     */
    public final boolean isTimeMode;
    public final HomeViewModel state;
    public final androidx.compose.runtime.MutableState timeState;
    public final Activity activity;
    /**
     * Holds an Integer day offset: the option list shows it plus one, and log commands use it only
     * in time mode.
     */
    public final androidx.compose.runtime.MutableState countState;
    public final androidx.compose.runtime.MutableState amountState;
    public final androidx.compose.runtime.MutableState selectedDates;
    public final androidx.compose.runtime.MutableState extraState;
    public final DayContext context;

    public DateSelectionPanel(LocalizedStrings settings, LocalizedFormatter addressFormatter, TextStyles calendarColors, boolean isTimeMode, HomeViewModel state, androidx.compose.runtime.MutableState timeState, Activity activity, androidx.compose.runtime.MutableState countState, androidx.compose.runtime.MutableState amountState, androidx.compose.runtime.MutableState selectedDates, androidx.compose.runtime.MutableState extraState, DayContext context) {
        this.settings = settings;
        this.addressFormatter = addressFormatter;
        this.calendarColors = calendarColors;
        this.isTimeMode = isTimeMode;
        this.state = state;
        this.timeState = timeState;
        this.activity = activity;
        this.countState = countState;
        this.amountState = amountState;
        this.selectedDates = selectedDates;
        this.extraState = extraState;
        this.context = context;
    }

    @Override
    public final Object f(Object obj, Object obj2, Object obj3) {
        androidx.compose.foundation.layout.ColumnScope panelScope = (androidx.compose.foundation.layout.ColumnScope) obj;
        D.q_2 composer = (D.q_2) obj2;
        int intValue = ((Number) obj3).intValue();
        r2.i_2.e(panelScope, "$this$Panel");
        // Uses the same skip test on the flags as CalendarPickerPanel.f.
        if ((intValue & 17) == 16 && composer.C()) {
            composer.Q();
        } else {
            LocalizedStrings localizedStrings = this.settings;
            String it = localizedStrings.isArabic() ? "الأيام المحددة" : "Selected dates";
            androidx.compose.runtime.State readableState = this.selectedDates;
            // The shown count is the size of a Set, so an equal date can be counted only once.
            ActivityViews.showLabeledValue(it, String.valueOf(((Set) readableState.getValue()).size()), composer, 0);
            composer.X(1732868146);
            boolean empty = ((Collection) (Set) readableState.getValue()).isEmpty();
            D.Z_2 emptyValue = D.m_2.a;
            LocalizedFormatter localizedFormatter = this.addressFormatter;
            if (!empty) {
                List it2 = e2.m_2.Q2((Iterable) (Set) readableState.getValue());
                composer.X(1732870110);
                // Each date is turned into text by a CalendarMonth callback built around the
                // formatter, which is rebuilt only when the formatter changes.
                boolean changed = composer.i(localizedFormatter);
                Object rememberedValue = composer.L();
                if (changed || rememberedValue == emptyValue) {
                    rememberedValue = new CalendarMonth(localizedFormatter, 1);
                    composer.h0(rememberedValue);
                }
                kotlin.jvm.functions.Function1 function1 = (kotlin.jvm.functions.Function1) rememberedValue;
                composer.q(false);
                AppTheme.Text(e2.m_2.D2(it2, " · ", null, null, function1, 30), null, this.calendarColors.labelLargeStyle, 0L, 0, null, composer, 0, 58);
            }
            composer.q(false);
            Activity activity = this.activity;
            HomeViewModel homeViewModel = this.state;
            boolean z = this.isTimeMode;
            androidx.compose.runtime.MutableState readableState2 = this.amountState;
            androidx.compose.runtime.MutableState readableState3 = this.timeState;
            androidx.compose.runtime.MutableState readableState4 = this.countState;
            if (z) {
                composer.X(-2115529361);
                String it3 = localizedStrings.chooseLocalized("الوقت الفعلي", "Actual time");
                LocalTime time = (LocalTime) readableState3.getValue();
                String str;
                // When no time is set, or formatClock returns null, the row shows the localized
                // Other date label instead.
                if (time == null || (str = LocalizedFormatter.formatClock(time)) == null) {
                    str = localizedStrings.chooseLocalized("تاريخ آخر", "Other date");
                }
                composer.X(1732874862);
                // The time callback is rebuilt when the view model, time state or activity
                // changes, and it receives all three with kind 0.
                boolean changed2 = composer.i(homeViewModel) | composer.g(readableState3) | composer.i(activity);
                Object rememberedValue2 = composer.L();
                if (changed2 || rememberedValue2 == emptyValue) {
                    rememberedValue2 = new CalendarActionHandler(homeViewModel, activity, readableState3, 0);
                    composer.h0(rememberedValue2);
                }
                kotlin.jvm.functions.Function0 function0 = (kotlin.jvm.functions.Function0) rememberedValue2;
                composer.q(false);
                ActivityScreensKt.LabeledRow(it3, str, function0, null, "clock", null, composer, 24576, 40);
                List listOf = localizedStrings.isArabic() ? e2.n_2.c2(new String[]{"السابق", "نفس اليوم", "التالي"}) : e2.n_2.c2(new String[]{"Previous", "Same day", "Next"});
                // The stored offset is shifted up by one to index the three options, so -1 selects
                // Previous, 0 Same day and 1 Next.
                int intValue2 = ((Number) readableState4.getValue()).intValue() + 1;
                composer.X(1732881627);
                boolean changed3 = composer.g(readableState4);
                Object rememberedValue3 = composer.L();
                if (changed3 || rememberedValue3 == emptyValue) {
                    rememberedValue3 = new AmountField(readableState4, 10);
                    composer.h0(rememberedValue3);
                }
                kotlin.jvm.functions.Function1 function12 = (kotlin.jvm.functions.Function1) rememberedValue3;
                composer.q(false);
                ActivityScreensKt.OptionList(listOf, intValue2, function12, null, false, false, composer, 0, 56);
                composer.q(false);
            } else {
                // DONE activities get no amount field, yet the amount below is still parsed from
                // the amount state's text in that case.
                if (activity.getConfig().measurement.kind != Measure.DONE) {
                    composer.X(1732883948);
                    String str2 = (String) readableState2.getValue();
                    composer.X(1732884275);
                    boolean changed4 = composer.g(readableState2);
                    Object rememberedValue4 = composer.L();
                    if (changed4 || rememberedValue4 == emptyValue) {
                        rememberedValue4 = new AmountField(readableState2, 11);
                        composer.h0(rememberedValue4);
                    }
                    kotlin.jvm.functions.Function1 function13 = (kotlin.jvm.functions.Function1) rememberedValue4;
                    composer.q(false);
                    ActivityScreensKt.ValueTextField(str2, function13, null, localizedStrings.chooseLocalized("المقدار", "Amount"), 9, false, null, null, false, composer, 24576, 484);
                } else {
                    composer.X(-2115077319);
                }
                composer.q(false);
            }
            Double valueOf;
            // In time mode the amount is TimeValues.toAmount of the chosen time, or null when no
            // time is set; otherwise it is whatever parseLocalizedNumber returns for the text,
            // which may be null.
            if (z) {
                LocalTime time = (LocalTime) readableState3.getValue();
                valueOf = time != null ? Double.valueOf(TimeValues.toAmount(time)) : null;
            } else {
                valueOf = ActivityEditorScreen.parseLocalizedNumber((String) readableState2.getValue());
            }
            Set set = (Set) readableState.getValue();
            int count = ((Number) readableState4.getValue()).intValue();
            composer.X(1732890673);
            // The command list is rebuilt only when the date set, amount, offset or activity
            // changes; otherwise the stored list is reused.
            boolean changed5 = composer.g(set) | composer.g(valueOf) | composer.e(count) | composer.g(activity);
            Object rememberedValue5 = composer.L();
            if (changed5 || rememberedValue5 == emptyValue) {
                Iterable iterable = e2.m_2.Q2((Iterable) (Set) readableState.getValue());
                ArrayList arrayList = new ArrayList<>(e2.o_2.i2(iterable, 10));
                for (LocalDate date : (Iterable<LocalDate>) iterable) {
                    // One command per date: a null amount goes in as 0.0, although saving then
                    // stays disabled, and the offset goes in only in time mode, 0 otherwise. For
                    // example, two dates with amount 2.5 in amount mode give two commands, each
                    // with 2.5 and offset 0.
                    arrayList.add(ActivityViews.buildLogCommand(activity, date, valueOf != null ? valueOf.doubleValue() : 0.0d, null, null, null, z ? ((Number) readableState4.getValue()).intValue() : 0, 1784));
                }
                composer.h0(arrayList);
                rememberedValue5 = arrayList;
            }
            List list2 = (List) rememberedValue5;
            composer.q(false);
            String saveLabel = localizedStrings.getSaveLabel();
            composer.X(1732896112);
            // The save callback is rebuilt when the view model, command list, date state, extra
            // state or strings change, and it receives all of them with kind 5.
            boolean changed6 = composer.i(homeViewModel) | composer.i(list2) | composer.g(readableState);
            androidx.compose.runtime.MutableState readableState5 = this.extraState;
            boolean changed7 = changed6 | composer.g(readableState5) | composer.i(localizedStrings);
            Object rememberedValue6 = composer.L();
            if (changed7 || rememberedValue6 == emptyValue) {
                ActionTask actionTask = new ActionTask(this.state, list2, localizedStrings, this.selectedDates, readableState5, 5);
                composer.h0(actionTask);
                rememberedValue6 = actionTask;
            }
            kotlin.jvm.functions.Function0 function02 = (kotlin.jvm.functions.Function0) rememberedValue6;
            composer.q(false);
            androidx.compose.ui.Modifier modifier = androidx.compose.foundation.layout.a_2.d(P.l_2.a, 1.0F);
            // Saving needs at least one date, an amount and log commands that all pass validation.
            boolean canSave = false;
            if (!((Collection) (Set) readableState.getValue()).isEmpty() && valueOf != null) {
                canSave = true;
                // Each command is checked against the context's data and its current time, and the
                // first non-null result from validateCommand ends the loop with saving disabled.
                for (LogCommand command : (List<LogCommand>) list2) {
                    DayContext dayContext = this.context;
                    LocalDateTime now = dayContext.now;
                    if (ActivityViews.validateCommand(dayContext.data, now, command) != null) {
                        canSave = false;
                        break;
                    }
                }
            }
            // canSave only switches the action on or off; pressing it runs the stored ActionTask
            // callback.
            ActivityScreensKt.ActionText(saveLabel, function02, modifier, null, canSave, composer, 384, 8);
        }
        return kotlin.Unit.INSTANCE;
    }
}
