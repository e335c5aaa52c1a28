/*
 * Renders one of twenty-seven Compose content bodies for insight, agenda and settings screens,
 * chosen by the selector field each time invoke is called as a three-argument function with a
 * scope receiver, a composer and a changed-flags value. The three Object fields carry each body's
 * inputs, such as the view model, localized strings, formatters, report data or mutable state, and
 * each body casts them to the types it expects, so the selector and the constructor arguments must
 * agree or invoke fails with ClassCastException. Selectors 10 to 26 delegate to private render
 * methods, while the remaining bodies, including the default, are written inline in invoke. Click
 * handlers are read back with composer.L() and are only rebuilt and passed to composer.h0 when a
 * change check on their captured values returns true or the value read back is D.m_2.a.
 */
package app.rallevo.ui3;

import app.rallevo.core.LogKind;
import androidx.compose.foundation.layout.LayoutWeightElement;

import app.rallevo.platform.ActivityBridge;
import app.rallevo.core.Activity;
import app.rallevo.core.AgendaStore;
import app.rallevo.core.AppointmentChange;
import app.rallevo.core.Attendance;
import app.rallevo.core.Config;
import app.rallevo.core.MeasurementSpec;
import app.rallevo.core.MonitorRule;
import app.rallevo.core.NotifSettings;
import app.rallevo.runtime.IntActionRunner;
import app.rallevo.ui2.ActivityEditorScreen;
import app.rallevo.ui2.ActivityRules;
import app.rallevo.ui2.ActivityScreensKt;
import app.rallevo.ui2.ActivityViews;
import app.rallevo.ui2.CalendarDay;
import app.rallevo.ui2.CategoryStat;
import app.rallevo.ui2.Commitment;
import app.rallevo.ui2.ReportItem;
import app.rallevo.ui2.ReportTrend;
import app.rallevo.ui2.CompletionTotals;
import app.rallevo.ui2.DateWindow;
import app.rallevo.ui2.DayContext;
import app.rallevo.ui2.DayScore;
import app.rallevo.ui2.GoalItem;
import app.rallevo.core.MarkStatus;
import app.rallevo.ui2.ItemState;
import app.rallevo.ui2.LocalizedFormatter;
import app.rallevo.ui2.LocalizedStrings;
import app.rallevo.ui2.MakeupItem;
import app.rallevo.ui2.MakeupPeriod;
import app.rallevo.core.Measure;
import app.rallevo.ui2.MonitorCoverage;
import app.rallevo.core.MonitorKind;
import app.rallevo.ui2.MonitorSeries;
import app.rallevo.ui2.ObligationState;
import app.rallevo.ui2.ObligationsKt;
import app.rallevo.ui2.OccurrenceStats;
import app.rallevo.ui2.PeriodItem;
import app.rallevo.ui2.PeriodItem;
import app.rallevo.ui2.PhaseKind;
import app.rallevo.ui2.Report;
import app.rallevo.ui2.ReportComparison;
import app.rallevo.ui2.ServiceFactory;
import app.rallevo.ui2.TaskResults;
import app.rallevo.ui2.TimedItem;
import app.rallevo.core.Tone;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import java.time.LocalDate;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

/**
 * Implements Function3 so a single instance can stand in for a three-argument content lambda; the
 * runtime type of invoke's receiver depends on the selector and is ColumnScope, RowScope,
 * LazyItemScope or AnimatedVisibilityScope, matching the name string each body passes to
 * checkNotNullParameter.
 */
public final class InsightsPanel implements Function3 {
    // Chooses which composable body invoke renders; the three captured values differ per body.
    public final int selector;
    /**
     * Despite the name, this holds whatever the selected body casts it to: a HomeViewModel for
     * most clickable bodies, but a TextStyles, a LocalizedFormatter, a MakeupPeriod, a DayContext,
     * a LocalDate, an ArrayList or a MutableState in others.
     */
    public final Object state;
    /**
     * Usually a LocalizedStrings, but the banner body casts it to AppColors, the month row to
     * LocalDate, the obligation pills to an ArrayList of labels, the time pills to a MutableState
     * and the snooze pills to AgendaStore.
     */
    public final Object strings;
    /**
     * The primary data item of the body, such as a report, a list, a goal or a MutableState;
     * several bodies read it without a null check, so a null here fails at the first field access
     * or cast.
     */
    public final Object data;

    /**
     * Hard-wires selector 23, the filter-button body, which casts data to MutableState, state to
     * HomeViewModel and strings to LocalizedStrings, exactly the parameter types declared here.
     */
    public InsightsPanel(androidx.compose.runtime.MutableState data, HomeViewModel state, LocalizedStrings strings) {
        selector = 23;
        this.state = state;
        this.strings = strings;
        this.data = data;
    }

    /**
     * Stores the arguments unchanged; with strings typed as LocalizedStrings and state as
     * HomeViewModel, the chosen selector must name a body that casts those two fields to the same
     * types.
     */
    public InsightsPanel(LocalizedStrings strings, HomeViewModel state, Object data, int selector) {
        this.selector = selector;
        this.strings = strings;
        this.state = state;
        this.data = data;
    }

    /**
     * The second argument goes to data and the third to state, the reverse of the constructor
     * above; swapping them at a call site would hand a body the wrong casts without any
     * compile-time error.
     */
    public InsightsPanel(LocalizedStrings strings, Object data, Object state, int selector) {
        this.selector = selector;
        this.strings = strings;
        this.data = data;
        this.state = state;
    }

    /**
     * Only state is typed here, as HomeViewModel; data and strings are stored as plain objects and
     * their types are checked only by the casts inside invoke.
     */
    public InsightsPanel(Object data, HomeViewModel state, Object strings, int selector) {
        this.selector = selector;
        this.data = data;
        this.state = state;
        this.strings = strings;
    }

    /**
     * Fully untyped variant that takes data, strings and state in that order, so nothing but the
     * casts inside the selected body guards the argument types.
     */
    public InsightsPanel(Object data, Object strings, Object state, int selector) {
        this.selector = selector;
        this.data = data;
        this.strings = strings;
        this.state = state;
    }

    /**
     * Draws one block per timed occurrence: a labeled line with the short date, the minute offset
     * and the status, then a row with two equal halves in which an early deviation is drawn as a
     * bar on the left and a late one on the right, both divided by the stats' maximum deviation,
     * with the signed minute count as text between them.
     */
    private final Object renderOccurrenceHistory(Object receiver, Object composerArg, Object changedArg) {
        androidx.compose.foundation.layout.ColumnScope scope = (androidx.compose.foundation.layout.ColumnScope) receiver;
        D.q_2 composer = (D.q_2) composerArg;
        int changed = ((Number) changedArg).intValue();
        Intrinsics.checkNotNullParameter(scope, "$this$Panel");
        // The body is drawn unless the changed bits masked by 0x11 equal 16 and composer.C()
        // returns true, in which case only composer.Q() runs; the same guard, in positive or
        // negated form, opens every body except the banner.
        if ((changed & 0x11) != 16 || !composer.C()) {
            OccurrenceStats stats = (OccurrenceStats) data;
            ArrayList items = stats.items;
            // Only items whose actual value is non-null are kept, so formatMinuteOffset below
            // never receives a null from this list and items without a recorded time are never
            // drawn.
            ArrayList timed = new ArrayList<>();
            for (Object element : items) {
                if (((TimedItem) element).actual != null) {
                    timed.add(element);
                }
            }
            // The list returned by e2.m_2.T2(14, timed) is what gets drawn; starting a
            // listIterator at its size and calling previous() draws it from the last element back
            // to the first.
            List recentTimed = e2.m_2.T2(14, timed);
            Iterator iterator = recentTimed.listIterator(recentTimed.size());
            while (true) {
                ListIterator reversed = (ListIterator) iterator;
                if (!reversed.hasPrevious()) {
                    break;
                }
                TimedItem item = (TimedItem) reversed.previous();
                LocalDate date = item.date;
                // strings is cast to LocalizedFormatter here while state is cast to TextStyles
                // further down, so this body needs a formatter in the strings slot and text styles
                // in the state slot.
                LocalizedFormatter formatter = (LocalizedFormatter) strings;
                String dateText = formatter.formatShortDayMonth(date);
                Integer actual = item.actual;
                ActivityViews.showLabeledValue(dateText,
                        A1.d_2.u(formatter.formatMinuteOffset(actual), " \u00b7 ", formatter.formatStatus(item)),
                        composer, 0);
                // A null deviation is treated as 0 minutes, which draws no bar in either half and
                // shows the text "0" between them.
                Integer deviation = item.getDeviation();
                int minutes;
                if (deviation != null) {
                    minutes = deviation;
                } else {
                    minutes = 0;
                }
                androidx.compose.ui.Alignment.Vertical centerVertically = P.b_2.p;
                androidx.compose.ui.Modifier modifier = P.l_2.a;
                // From here to the setModifier call is the node setup repeated for every nested
                // layout in this file: composer.b0(), then composer.m(constructor) when
                // composer.O_3 is set or composer.k0() otherwise, then D.e_2.Y with the policy,
                // the locals and the materialized modifier, each paired with its n0.i_2 function;
                // l1.G_2.j runs only when O_3 is set or composer.L() differs from the keyHash read
                // from composer.P. Copy the whole sequence in this order when adding a layout.
                androidx.compose.ui.layout.MeasurePolicy rowPolicy = t.N_2.a(t.j_2.a, centerVertically, composer, 48);
                int keyHash = composer.P;
                androidx.compose.runtime.CompositionLocalMap locals = composer.n();
                androidx.compose.ui.Modifier materialized = P.a_2.d(composer, modifier);
                kotlin.jvm.functions.Function0 constructor = n0.i_2.b;
                composer.b0();
                if (composer.O_3) {
                    composer.m(constructor);
                } else {
                    composer.k0();
                }
                kotlin.jvm.functions.Function2 setMeasurePolicy = n0.i_2.e;
                D.e_2.Y(composer, rowPolicy, setMeasurePolicy);
                kotlin.jvm.functions.Function2 setLocals = n0.i_2.d;
                D.e_2.Y(composer, locals, setLocals);
                kotlin.jvm.functions.Function2 setKeyHash = n0.i_2.f;
                if (composer.O_3 || !Intrinsics.areEqual(composer.L(), keyHash)) {
                    l1.G_2.j(keyHash, composer, keyHash, setKeyHash);
                }
                kotlin.jvm.functions.Function2 setModifier = n0.i_2.c;
                D.e_2.Y(composer, materialized, setModifier);
                t.P_2 rowScope = t.P_2.a;
                // The left and right halves are built from identical rowScope.a(1.0F, true) calls
                // and identical top-start policies, so they always receive the same arguments
                // regardless of which side carries a bar.
                androidx.compose.ui.Modifier leftWeight = rowScope.a(1.0F, true);
                androidx.compose.ui.Alignment topStart = P.b_2.f;
                androidx.compose.ui.layout.MeasurePolicy leftPolicy = t.o_2.e(topStart, false);
                int leftKeyHash = composer.P;
                androidx.compose.runtime.CompositionLocalMap leftLocals = composer.n();
                androidx.compose.ui.Modifier leftMaterialized = P.a_2.d(composer, leftWeight);
                composer.b0();
                if (composer.O_3) {
                    composer.m(constructor);
                } else {
                    composer.k0();
                }
                D.e_2.Y(composer, leftPolicy, setMeasurePolicy);
                D.e_2.Y(composer, leftLocals, setLocals);
                if (composer.O_3 || !Intrinsics.areEqual(composer.L(), leftKeyHash)) {
                    l1.G_2.j(leftKeyHash, composer, leftKeyHash, setKeyHash);
                }
                D.e_2.Y(composer, leftMaterialized, setModifier);
                composer.X(-1618343746);
                Tone tone = item.tone;
                // Early side: with minutes = -5 and a maximum deviation of 20, early is 5 and the
                // value 5 / 20 = 0.25 goes through s1.S_2.j with bounds 0 and 1 before reaching
                // FractionBar.
                if (minutes < 0) {
                    float early = Math.abs(minutes);
                    Integer maxDeviation = stats.getMaxDeviation();
                    int scale;
                    if (maxDeviation != null) {
                        scale = maxDeviation;
                    } else {
                        scale = 1;
                    }
                    // A null, zero or negative maximum deviation falls back to a scale of 1, so
                    // the division below never divides by zero and never flips the sign of the bar
                    // value.
                    if (scale < 1) {
                        scale = 1;
                    }
                    ActivityScreensKt.FractionBar(s1.S_2.j(early / scale, 0.0F, 1.0F), tone,
                            androidx.compose.foundation.layout.a_2.d(modifier, 1.0F), 0.0F, composer, 384, 8);
                }
                // Closes the group opened by composer.X(-1618343746) with q(false) and then the
                // left-half node with q(true), so the text that follows is placed in the row
                // between the two halves.
                composer.q(false);
                composer.q(true);
                // Positive values get an explicit plus prefix through A1.d_2.i, while zero and
                // negative values use String.valueOf, so -5 shows as "-5" and 0 as "0"; the
                // caption style comes from state, which this body needs to be a TextStyles.
                AppTheme.Text(minutes > 0 ? A1.d_2.i("+", minutes) : String.valueOf(minutes), null,
                        ((TextStyles) state).caption, 0L, 0, null, composer, 0, 58);
                androidx.compose.ui.Modifier rightWeight = rowScope.a(1.0F, true);
                androidx.compose.ui.layout.MeasurePolicy rightPolicy = t.o_2.e(topStart, false);
                int rightKeyHash = composer.P;
                androidx.compose.runtime.CompositionLocalMap rightLocals = composer.n();
                androidx.compose.ui.Modifier rightMaterialized = P.a_2.d(composer, rightWeight);
                composer.b0();
                if (composer.O_3) {
                    composer.m(constructor);
                } else {
                    composer.k0();
                }
                D.e_2.Y(composer, rightPolicy, setMeasurePolicy);
                D.e_2.Y(composer, rightLocals, setLocals);
                if (composer.O_3 || !Intrinsics.areEqual(composer.L(), rightKeyHash)) {
                    l1.G_2.j(rightKeyHash, composer, rightKeyHash, setKeyHash);
                }
                D.e_2.Y(composer, rightMaterialized, setModifier);
                composer.X(-1618336261);
                // Late side: with minutes = 10 and a maximum deviation of 20 the value passed is
                // 10 / 20 = 0.5; here the quotient goes to FractionBar directly, without the
                // s1.S_2.j call used on the early side.
                if (minutes > 0) {
                    float late = minutes;
                    Integer maxDeviation = stats.getMaxDeviation();
                    int scale;
                    if (maxDeviation != null) {
                        scale = maxDeviation;
                    } else {
                        scale = 1;
                    }
                    if (scale < 1) {
                        scale = 1;
                    }
                    ActivityScreensKt.FractionBar(late / scale, tone,
                            androidx.compose.foundation.layout.a_2.d(modifier, 1.0F), 0.0F, composer, 384, 8);
                }
                // Closes the right-half group and node and then the row itself; each loop
                // iteration must leave this nesting balanced because the next occurrence opens a
                // fresh row with the same sequence.
                composer.q(false);
                composer.q(true);
                composer.q(true);
            }
        } else {
            composer.Q();
        }
        return Unit.INSTANCE;
    }

    /**
     * Draws a single labeled button whose handler is an ActionRunner3 built from the view model in
     * state and the Activity in data, with mode value 29.
     */
    private final Object renderConnectSource(Object receiver, Object composerArg, Object changedArg) {
        androidx.compose.foundation.layout.ColumnScope scope = (androidx.compose.foundation.layout.ColumnScope) receiver;
        D.q_2 composer = (D.q_2) composerArg;
        int changed = ((Number) changedArg).intValue();
        Intrinsics.checkNotNullParameter(scope, "$this$Panel");
        if ((changed & 0x11) == 16 && composer.C()) {
            composer.Q();
        } else {
            String label = ((LocalizedStrings) strings).isArabic()
                    ? "\u0631\u0628\u0637 \u0645\u0635\u062f\u0631 \u0628\u064a\u0627\u0646\u0627\u062a"
                    : "Connect a data source";
            composer.X(-1680518985);
            HomeViewModel viewModel = (HomeViewModel) state;
            // Both change checks are combined with a non-short-circuit |, so composer.i is called
            // for the view model and for the activity on every pass, even when the first check
            // already returned true.
            boolean viewModelChanged = composer.i(viewModel);
            Activity activity = (Activity) data;
            boolean invalid = viewModelChanged | composer.i(activity);
            Object action = composer.L();
            // The handler is rebuilt and passed to composer.h0 when either check returned true or
            // the value read back is D.m_2.a; otherwise the earlier ActionRunner3 instance is
            // reused, so it keeps whatever view model and activity it captured.
            if (invalid || action == D.m_2.a) {
                action = new ActionRunner3(viewModel, activity, 29);
                composer.h0(action);
            }
            Function0 onClick = (Function0) action;
            composer.q(false);
            ActivityScreensKt.LabeledButton(label, onClick, null, null, null, composer, 0, 28);
        }
        return Unit.INSTANCE;
    }

    /**
     * Shows a help paragraph about sending scheduled items to the device clock, followed by two
     * buttons: one builds an AlarmSettingsAction from the ActivityBridge, view model and strings,
     * and the other a MenuActions with mode 6 on the view model alone.
     */
    private final Object renderAlarmHelp(Object receiver, Object composerArg, Object changedArg) {
        androidx.compose.foundation.layout.ColumnScope scope = (androidx.compose.foundation.layout.ColumnScope) receiver;
        D.q_2 composer = (D.q_2) composerArg;
        int changed = ((Number) changedArg).intValue();
        Intrinsics.checkNotNullParameter(scope, "$this$Panel");
        if ((changed & 0x11) == 16 && composer.C()) {
            composer.Q();
        } else {
            LocalizedStrings localizedStrings = (LocalizedStrings) strings;
            // The paragraph style is taken from composer.l(AppTheme.LocalTextStyles) rather than
            // from a field, so this body needs no TextStyles argument, unlike the occurrence
            // history.
            AppTheme.Text(localizedStrings.isArabic()
                    ? "\u064a\u0645\u0643\u0646 \u0625\u0631\u0633\u0627\u0644 \u0648\u0642\u062a \u0645\u0648\u0639\u062f \u0623\u0648 \u0645\u0647\u0645\u0629 \u0645\u062c\u062f\u0648\u0644\u0629 \u0623\u0648 \u0627\u0644\u062a\u0632\u0627\u0645 \u0632\u0645\u0646\u064a \u0625\u0644\u0649 \u062a\u0637\u0628\u064a\u0642 \u0627\u0644\u0633\u0627\u0639\u0629 \u0645\u0646 \u062a\u0641\u0627\u0635\u064a\u0644 \u0627\u0644\u0646\u0634\u0627\u0637 \u0623\u0648 \u0628\u0639\u062f \u062d\u0641\u0638\u0647. \u0627\u0644\u0645\u0646\u0628\u0651\u0647 \u0627\u0644\u062e\u0627\u0631\u062c\u064a \u0644\u0627 \u064a\u062f\u0639\u0645 \u062a\u0627\u0631\u064a\u062e\u064b\u0627 \u0645\u0633\u062a\u0642\u0628\u0644\u064a\u064b\u0627 \u0627\u0639\u062a\u0628\u0627\u0637\u064a\u064b\u0627 \u0648\u0644\u0627 \u064a\u0632\u0627\u0645\u0646 \u0627\u0644\u062a\u0639\u062f\u064a\u0644\u0627\u062a\u061b \u0644\u0645\u0648\u0639\u062f \u0628\u0639\u064a\u062f \u0627\u0633\u062a\u062e\u062f\u0645 \u062a\u0630\u0643\u064a\u0631 \u0623\u062c\u0646\u062f\u062a\u064a \u0623\u0648 \u0627\u0644\u062a\u0642\u0648\u064a\u0645."
                    : "Send a scheduled appointment, task or timed commitment to your clock from activity details or after saving. The clock does not support arbitrary future dates or synchronized edits; use My Agenda reminders or calendar for distant dates.",
                    null, ((TextStyles) composer.l(AppTheme.LocalTextStyles)).body, 0L, 0, null, composer, 0, 58);
            String alarmsLabel = localizedStrings.isArabic()
                    ? "\u0641\u062a\u062d \u0645\u0646\u0628\u0651\u0647\u0627\u062a \u0627\u0644\u062c\u0647\u0627\u0632"
                    : "Open device alarms";
            composer.X(1701757665);
            // data must be an ActivityBridge for this selector; a bridge that changes between
            // passes makes composer.i return true and causes a new AlarmSettingsAction to be
            // built.
            ActivityBridge bridge = (ActivityBridge) data;
            boolean bridgeChanged = composer.i(bridge);
            HomeViewModel viewModel = (HomeViewModel) state;
            boolean invalid = bridgeChanged | composer.i(viewModel) | composer.i(localizedStrings);
            Object alarmsAction = composer.L();
            // D.m_2.a is read once and reused for both handler checks, since both buttons compare
            // their read-back value with the same object.
            D.Z_2 empty = D.m_2.a;
            if (invalid || alarmsAction == empty) {
                alarmsAction = new AlarmSettingsAction(bridge, viewModel, localizedStrings, 1);
                composer.h0(alarmsAction);
            }
            Function0 onOpenAlarms = (Function0) alarmsAction;
            composer.q(false);
            ActivityScreensKt.LabeledButton(alarmsLabel, onOpenAlarms, null, "alarm-clock", null, composer, 3072, 20);
            String chooseLabel = localizedStrings.isArabic() ? "\u0627\u062e\u062a\u064a\u0627\u0631 \u0646\u0634\u0627\u0637" : "Choose activity";
            composer.X(1701761317);
            boolean viewModelChanged = composer.i(viewModel);
            Object chooseAction = composer.L();
            // The choose-activity handler depends only on the view model, so a change in the
            // strings or the bridge leaves the earlier MenuActions instance in place.
            if (viewModelChanged || chooseAction == empty) {
                chooseAction = new MenuActions(viewModel, 6);
                composer.h0(chooseAction);
            }
            Function0 onChoose = (Function0) chooseAction;
            composer.q(false);
            ActivityScreensKt.LabeledButton(chooseLabel, onChoose, null, null, null, composer, 0, 28);
        }
        return Unit.INSTANCE;
    }

    /**
     * Shows a summary of how many commitments were completed out of the total, then one labeled
     * ratio line per commitment whose item is a PeriodItem, with the effective date span as its
     * label.
     */
    private final Object renderCommitmentPeriods(Object receiver, Object composerArg, Object changedArg) {
        androidx.compose.foundation.layout.ColumnScope scope = (androidx.compose.foundation.layout.ColumnScope) receiver;
        D.q_2 composer = (D.q_2) composerArg;
        int changed = ((Number) changedArg).intValue();
        Intrinsics.checkNotNullParameter(scope, "$this$Panel");
        if ((changed & 0x11) == 16 && composer.C()) {
            composer.Q();
        } else {
            ReportTrend commitmentSet = (ReportTrend) data;
            // ObligationsKt.summarize is given the full commitment list, so the summary counts
            // every commitment, while the lines below cover only the period items among them.
            CompletionTotals totals = ObligationsKt.summarize(commitmentSet.commitments);
            LocalizedStrings localizedStrings = (LocalizedStrings) strings;
            ActivityViews.showLabeledValue(localizedStrings.summaryLabel(),
                    localizedStrings.progressText(totals.completed, totals.total), composer, 0);
            ArrayList periods = new ArrayList<>();
            for (Commitment commitment : (ArrayList<Commitment>) commitmentSet.commitments) {
                ReportItem item = commitment.item;
                PeriodItem period;
                // The instanceof test also filters out null items, because instanceof is false for
                // null; commitments of any other item type are skipped silently and produce no
                // line.
                if (item instanceof PeriodItem) {
                    period = (PeriodItem) item;
                } else {
                    period = null;
                }
                if (period != null) {
                    periods.add(period);
                }
            }
            for (PeriodItem period : (ArrayList<PeriodItem>) periods) {
                LocalDate start = period.effectiveStart;
                // In this body state must be a LocalizedFormatter and strings a LocalizedStrings;
                // both the span and the ratio come from the formatter, while the summary label and
                // progress text come from the strings.
                String span = ((LocalizedFormatter) state).formatDateSpan(start, period.effectiveEnd);
                Measure measure = period.measure;
                String unit = period.unit;
                ActivityViews.showLabeledValue(span,
                        ((LocalizedFormatter) state).formatRatio(measure, unit, period.done, period.required), composer, 0);
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Draws the section title for ongoing activities in a lazy list item, made of a localized
     * prefix followed by the number of entries in the data list.
     */
    private final Object renderOngoingHeader(Object receiver, Object composerArg, Object changedArg) {
        androidx.compose.foundation.lazy.LazyItemScope scope = (androidx.compose.foundation.lazy.LazyItemScope) receiver;
        D.q_2 composer = (D.q_2) composerArg;
        int changed = ((Number) changedArg).intValue();
        Intrinsics.checkNotNullParameter(scope, "$this$item");
        if ((changed & 0x11) == 16 && composer.C()) {
            composer.Q();
        } else {
            boolean arabic = ((LocalizedStrings) strings).isArabic();
            ArrayList ongoing = (ArrayList) data;
            int size;
            String prefix;
            // Both branches read the same list size and differ only in the prefix, so with three
            // ongoing entries the English branch passes the prefix "Ongoing activities · " and the
            // count 3 to A1.d_2.i.
            if (arabic) {
                size = ongoing.size();
                prefix = "\u0627\u0644\u0623\u0646\u0634\u0637\u0629 \u0627\u0644\u062c\u0627\u0631\u064a\u0629 \u00b7 ";
            } else {
                size = ongoing.size();
                prefix = "Ongoing activities \u00b7 ";
            }
            String title = A1.d_2.i(prefix, size);
            // state must be a TextStyles here, and the sectionTitle style is used rather than the
            // caption style used in other bodies.
            androidx.compose.ui.text.TextStyle style = ((TextStyles) state).sectionTitle;
            AppTheme.Text(title, androidx.compose.foundation.layout.a_2.n(P.l_2.a, 0.0F, 8, 0.0F, 0.0F, 13), style, 0L, 0,
                    null, composer, 48, 56);
        }
        return Unit.INSTANCE;
    }

    /**
     * Draws one selectable pill per obligation state in data, labeled from the strings list at the
     * same index; a pill is marked selected when its obligation id equals the id held in the
     * MutableState in state.
     */
    private final Object renderObligationPills(Object receiver, Object composerArg, Object changedArg) {
        androidx.compose.foundation.layout.RowScope scope = (androidx.compose.foundation.layout.RowScope) receiver;
        D.q_2 composer = (D.q_2) composerArg;
        int changed = ((Number) changedArg).intValue();
        Intrinsics.checkNotNullParameter(scope, "$this$PillRow");
        if ((changed & 0x11) == 16 && composer.C()) {
            composer.Q();
        } else {
            int index = 0;
            for (Object element : (ArrayList) data) {
                int nextIndex = index + 1;
                // The index can only turn negative after passing Integer.MAX_VALUE elements, when
                // e2.n_2.h2() is called and then throw null raises a NullPointerException.
                if (index < 0) {
                    e2.n_2.h2();
                    throw null;
                }
                ObligationState obligation = (ObligationState) element;
                // strings must be an ArrayList of labels at least as long as the data list, in the
                // same order; a shorter list throws IndexOutOfBoundsException at the first
                // obligation without a label.
                String label = (String) ((ArrayList) strings).get(index);
                androidx.compose.runtime.State selectedId = (androidx.compose.runtime.MutableState) state;
                // Intrinsics.areEqual compares with null handling, so when the stored id is null
                // no pill is selected unless an obligation id is also null.
                boolean selected = Intrinsics.areEqual((String) selectedId.getValue(), obligation.obligation.id);
                composer.X(269183814);
                boolean invalid = composer.i(obligation);
                Object action = composer.L();
                if (invalid || action == D.m_2.a) {
                    // The handler captures the obligation and the selection state; it is rebuilt
                    // only when the check on the obligation returns true or the read-back value is
                    // D.m_2.a, because the MutableState instance itself is not checked.
                    action = new P2.y_2(obligation, 27, selectedId);
                    composer.h0(action);
                }
                Function0 onClick = (Function0) action;
                composer.q(false);
                ActivityScreensKt.ClickableItem(label, selected, onClick, null, null, null, composer, 0, 56);
                index = nextIndex;
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Draws the series chart for a monitored activity, titled with the localized label of the
     * monitor kind, followed by a line with the latest recorded value formatted by its measure and
     * unit.
     */
    private final Object renderMonitorSeries(Object receiver, Object composerArg, Object changedArg) {
        androidx.compose.foundation.layout.ColumnScope scope = (androidx.compose.foundation.layout.ColumnScope) receiver;
        D.q_2 composer = (D.q_2) composerArg;
        int changed = ((Number) changedArg).intValue();
        Intrinsics.checkNotNullParameter(scope, "$this$Panel");
        if ((changed & 0x11) == 16 && composer.C()) {
            composer.Q();
        } else {
            MonitorSeries series = (MonitorSeries) data;
            ArrayList points = series.points;
            Config config = series.config;
            MonitorRule monitor = config.monitor;
            MonitorKind kind = monitor.kind;
            LocalizedStrings localizedStrings = (LocalizedStrings) strings;
            // The chart receives 0.0 as its second argument and the monitor kind both as label
            // source and as its own parameter, so changing the kind changes both the title and the
            // chart call.
            ActivityViews.SeriesChart(points, 0.0, localizedStrings.monitorKindLabel(kind), monitor.kind, composer,
                    48, 0);
            String label = localizedStrings.isArabic() ? "\u0622\u062e\u0631 \u0642\u064a\u062f" : "Latest entry";
            Number latest = series.latest;
            String value;
            // A null latest value and a null result from formatValue both end as an em dash, so
            // the latest-entry line is always drawn even for a series without data.
            if (latest != null) {
                double latestValue = latest.doubleValue();
                MeasurementSpec measurement = config.measurement;
                Measure measureKind = measurement.measure;
                value = ((LocalizedFormatter) state).formatValue(measureKind, measurement.unit, latestValue);
                if (value == null) {
                    value = "\u2014";
                }
            } else {
                value = "\u2014";
            }
            ActivityViews.showLabeledValue(label, value, composer, 0);
        }
        return Unit.INSTANCE;
    }

    /**
     * Draws one pill per fixed start time and marks a pill selected when the hour and minute
     * states together add up to its value; tapping a pill runs a TimePickerAction that receives
     * the start time and three MutableState objects.
     */
    private final Object renderTimePills(Object receiver, Object composerArg, Object changedArg) {
        androidx.compose.foundation.layout.RowScope scope = (androidx.compose.foundation.layout.RowScope) receiver;
        D.q_2 composer = (D.q_2) composerArg;
        int changed = ((Number) changedArg).intValue();
        Intrinsics.checkNotNullParameter(scope, "$this$PillRow");
        if ((changed & 0x11) == 16 && composer.C()) {
            composer.Q();
        } else {
            // The nine values are minutes since midnight: 300 is 05:00, 540 is 09:00, 720 is 12:00
            // and 1380 is 23:00; adding a time means adding its minute count to this array.
            for (Number number : (List<Number>) e2.n_2.c2(new Integer[]{300, 360, 540, 720, 900, 1080, 1260, 1320, 1380})) {
                int start = number.intValue();
                // The label splits the value into hours and minutes, so 1260 gives 1260 / 60 = 21
                // and 1260 % 60 = 0, each passed through twoDigits before being joined with a
                // colon.
                String label = A1.d_2.u(ActivityScreensKt.twoDigits(start / 60), ":",
                        ActivityScreensKt.twoDigits(start % 60));
                androidx.compose.runtime.MutableState hour = (androidx.compose.runtime.MutableState) data;
                int hourMinutes = ((Number) hour.getValue()).intValue() * 60;
                androidx.compose.runtime.MutableState minute = (androidx.compose.runtime.MutableState) strings;
                // Selected when hour × 60 + minute equals the start value: with hour 9 and minute
                // 0 the sum is 540, which marks the 09:00 pill, and a time such as 09:15 marks
                // none of them.
                boolean selected = ((Number) minute.getValue()).intValue() + hourMinutes == start;
                composer.X(-1708300681);
                // Only the start value is checked with composer.e; the hour, minute and state
                // MutableState objects are captured once and kept, so replacing those state
                // objects would leave handlers holding the earlier ones.
                boolean invalid = composer.e(start);
                Object action = composer.L();
                if (invalid || action == D.m_2.a) {
                    action = new TimePickerAction(start, hour, minute, (androidx.compose.runtime.MutableState) state);
                    composer.h0(action);
                }
                Function0 onClick = (Function0) action;
                composer.q(false);
                ActivityScreensKt.ClickableItem(label, selected, onClick, null, null, null, composer, 0, 56);
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Compares the current report window with the prior one: the two date ranges, the day count,
     * the amount and rate pairs, decided counts, the progress and completion changes in percentage
     * points, and a current/prior line for each metric key; a null comparison shows only a no-data
     * message.
     */
    private final Object renderComparison(Object receiver, Object composerArg, Object changedArg) {
        androidx.compose.foundation.layout.ColumnScope scope = (androidx.compose.foundation.layout.ColumnScope) receiver;
        D.q_2 composer = (D.q_2) composerArg;
        int changed = ((Number) changedArg).intValue();
        Intrinsics.checkNotNullParameter(scope, "$this$Panel");
        if ((changed & 0x11) == 16 && composer.C()) {
            composer.Q();
        } else {
            composer.X(1026331086);
            LocalizedStrings localizedStrings = (LocalizedStrings) strings;
            ReportComparison comparison = (ReportComparison) data;
            // Both branches call composer.q(false) to close the group opened by
            // composer.X(1026331086), so any new branch here needs the same call before it draws
            // anything else.
            if (comparison == null) {
                AppTheme.Text(localizedStrings.localized(
                        "\u0644\u0627 \u0628\u064a\u0627\u0646\u0627\u062a \u0641\u064a \u0647\u0630\u0647 \u0627\u0644\u0641\u062a\u0631\u0629",
                        "No data in this period"), null, null, 0L, 0, null, composer, 0, 62);
                composer.q(false);
            } else {
                composer.q(false);
                String currentLabel = localizedStrings.isArabic()
                        ? "\u0627\u0644\u0641\u062a\u0631\u0629 \u0627\u0644\u062d\u0627\u0644\u064a\u0629"
                        : "Selected interval";
                DateWindow currentWindow = comparison.currentWindow;
                LocalDate currentFrom = currentWindow.from;
                LocalizedFormatter formatter = (LocalizedFormatter) state;
                ActivityViews.showLabeledValue(currentLabel, A1.d_2.u(formatter.formatFullDate(currentFrom), " \u2013 ",
                        formatter.formatFullDate(currentWindow.to)), composer, 0);
                String previousLabel = localizedStrings.isArabic()
                        ? "\u0627\u0644\u0641\u062a\u0631\u0629 \u0627\u0644\u0633\u0627\u0628\u0642\u0629"
                        : "Prior interval";
                DateWindow previousWindow = comparison.previousWindow;
                ActivityViews.showLabeledValue(previousLabel, A1.d_2.u(formatter.formatFullDate(previousWindow.from),
                        " \u2013 ", formatter.formatFullDate(previousWindow.to)), composer, 0);
                // Only the current window's countDays() is shown under the days-in-each label, so
                // the line relies on the two windows having the same length.
                ActivityViews.showLabeledValue(localizedStrings.isArabic()
                        ? "\u0623\u064a\u0627\u0645 \u0643\u0644 \u0645\u0646\u0647\u0645\u0627"
                        : "Days in each", String.valueOf(currentWindow.countDays()), composer, 0);
                String amountLabel = localizedStrings.summaryLabel();
                Report current = comparison.current;
                // formatAmount is called with false for the amount line and with true for the rate
                // line below; both lines show the current value first and the prior value after
                // the slash.
                String currentAmount = ActivityScreensKt.formatAmount(formatter, current, false);
                Report previous = comparison.previous;
                ActivityViews.showLabeledValue(amountLabel,
                        A1.d_2.u(currentAmount, " / ", ActivityScreensKt.formatAmount(formatter, previous, false)),
                        composer, 0);
                ActivityViews.showLabeledValue(localizedStrings.rateLabel(),
                        A1.d_2.u(ActivityScreensKt.formatAmount(formatter, current, true), " / ",
                                ActivityScreensKt.formatAmount(formatter, previous, true)), composer, 0);
                ActivityViews.showLabeledValue(localizedStrings.isArabic()
                        ? "\u0645\u062d\u0633\u0648\u0645\u0629: \u0627\u0644\u062d\u0627\u0644\u064a\u0629 / \u0627\u0644\u0633\u0627\u0628\u0642\u0629"
                        : "Decided: current / prior",
                        current.getDecided().count + " / " + previous.getDecided().count, composer, 0);
                String progressLabel = localizedStrings.isArabic()
                        ? "\u0641\u0631\u0642 \u0627\u0644\u062a\u0642\u062f\u0645 \u0628\u0627\u0644\u0646\u0642\u0627\u0637 \u0627\u0644\u0645\u0626\u0648\u064a\u0629"
                        : "Progress change (percentage points)";
                Number progressDelta;
                // The change is computed only when both periods have at least one decided item,
                // otherwise an em dash is shown, so a period with no decisions never yields a
                // change figure.
                if (current.getDecided().count > 0 && previous.getDecided().count > 0) {
                    progressDelta = current.progressRate() - previous.progressRate();
                } else {
                    progressDelta = null;
                }
                String progressText;
                if (progressDelta != null) {
                    // The rate difference is multiplied by 100 for percentage points: a current
                    // rate of 0.75 and a prior rate of 0.6 give about 15, shown with a plus sign;
                    // a plus sign is added only for positive values, so zero has none.
                    double points = progressDelta.doubleValue() * 100;
                    progressText = (points > 0.0 ? "+" : "").concat(LocalizedFormatter.formatDecimal(points));
                    if (progressText == null) {
                        progressText = "\u2014";
                    }
                } else {
                    progressText = "\u2014";
                }
                ActivityViews.showLabeledValue(progressLabel, progressText, composer, 0);
                String completionLabel = localizedStrings.isArabic()
                        ? "\u0641\u0631\u0642 \u0627\u0644\u0627\u0643\u062a\u0645\u0627\u0644 \u0628\u0627\u0644\u0646\u0642\u0627\u0637 \u0627\u0644\u0645\u0626\u0648\u064a\u0629"
                        : "Completion change (percentage points)";
                Number completionDelta;
                if (current.getDecided().count > 0 && previous.getDecided().count > 0) {
                    // Uses getDecided().rate() instead of progressRate(), under the same
                    // both-periods-decided condition as the progress change above.
                    completionDelta = current.getDecided().rate() - previous.getDecided().rate();
                } else {
                    completionDelta = null;
                }
                String completionText;
                if (completionDelta != null) {
                    double points = completionDelta.doubleValue() * 100;
                    completionText = (points > 0.0 ? "+" : "").concat(LocalizedFormatter.formatDecimal(points));
                    if (completionText == null) {
                        completionText = "\u2014";
                    }
                } else {
                    completionText = "\u2014";
                }
                ActivityViews.showLabeledValue(completionLabel, completionText, composer, 0);
                // Both metric maps pass through filterMetricEntries before comparison, so only the
                // keys that remain after that filtering are listed.
                LinkedHashMap currentTotals = ActivityScreensKt.filterMetricEntries((Map) current.metricTotals.getValue());
                LinkedHashMap previousTotals = ActivityScreensKt.filterMetricEntries((Map) previous.metricTotals.getValue());
                composer.X(1026370631);
                // Each Pair key of measure kind and unit from the LinkedHashSet built by e2.E_2.L0
                // over both key sets gets one line, in the order of that set.
                for (Pair key : (LinkedHashSet<Pair>) e2.E_2.L0(currentTotals.keySet(), (Iterable) previousTotals.keySet())) {
                    String kindLabel = localizedStrings.kindLabel((Measure) key.getFirst());
                    Object unit = key.getSecond();
                    // The unit is appended after a middle dot only when z2.m_2.M(unit) returns
                    // false; otherwise the label is the kind label alone.
                    String label = A1.d_2.t(kindLabel, !z2.m_2.M((CharSequence) unit) ? " \u00b7 " + unit : "");
                    // A key absent from one period's map gives a null value on that side and shows
                    // an em dash there, while the other side still shows its formatted total.
                    Number currentValue = (Double) currentTotals.get(key);
                    Object kind = key.getFirst();
                    String currentText;
                    if (currentValue != null) {
                        double value = currentValue.doubleValue();
                        currentText = formatter.formatValue((Measure) kind, (String) unit, value);
                        if (currentText == null) {
                            currentText = "\u2014";
                        }
                    } else {
                        currentText = "\u2014";
                    }
                    Number previousValue = (Double) previousTotals.get(key);
                    String previousText;
                    if (previousValue != null) {
                        double value = previousValue.doubleValue();
                        previousText = formatter.formatValue((Measure) kind, (String) unit, value);
                        if (previousText == null) {
                            previousText = "\u2014";
                        }
                    } else {
                        previousText = "\u2014";
                    }
                    ActivityViews.showLabeledValue(label, A1.d_2.u(currentText, " / ", previousText), composer, 0);
                }
                composer.q(false);
                // The footnote style comes from composer.l(AppTheme.LocalTextStyles), and the
                // footnote is drawn only in the non-null branch, after all metric lines.
                AppTheme.Text(localizedStrings.isArabic()
                        ? "\u0627\u0644\u0645\u0642\u0627\u0631\u0646\u0629 \u0644\u0644\u0646\u0633\u0628 \u0627\u0644\u0645\u062d\u0633\u0648\u0645\u0629 \u0641\u0642\u0637\u060c \u0648\u0642\u062f \u062a\u062e\u062a\u0644\u0641 \u0623\u0639\u062f\u0627\u062f \u0627\u0644\u0627\u0633\u062a\u062d\u0642\u0627\u0642\u0627\u062a \u0628\u0633\u0628\u0628 \u0627\u0644\u062c\u062f\u0648\u0644\u0629."
                        : "Only decided rates are compared; due counts may differ by schedule.", null,
                        ((TextStyles) composer.l(AppTheme.LocalTextStyles)).caption, 0L, 0, null, composer, 0, 58);
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Lists task outcome counts from the TaskResults in data: completed, completed late, overdue
     * unfinished, cancelled, deadline adherence, unknown completion time and, when present,
     * average delay in days.
     */
    private final Object renderTaskResults(Object receiver, Object composerArg, Object changedArg) {
        androidx.compose.foundation.layout.ColumnScope scope = (androidx.compose.foundation.layout.ColumnScope) receiver;
        D.q_2 composer = (D.q_2) composerArg;
        int changed = ((Number) changedArg).intValue();
        Intrinsics.checkNotNullParameter(scope, "$this$Panel");
        if ((changed & 0x11) == 16 && composer.C()) {
            composer.Q();
        } else {
            LocalizedStrings localizedStrings = (LocalizedStrings) strings;
            String completedLabel = localizedStrings.isArabic() ? "\u0627\u0644\u0645\u0646\u062c\u0632\u0629" : "Completed";
            TaskResults results = (TaskResults) data;
            ActivityViews.showLabeledValue(completedLabel, String.valueOf(results.completed), composer, 0);
            String lateLabel = localizedStrings.isArabic()
                    ? "\u0645\u0646\u062c\u0632\u0629 \u0628\u0639\u062f \u0622\u062e\u0631 \u0623\u062c\u0644"
                    : "Completed late";
            int withDeadline = results.withDeadline;
            int onTime = results.onTime;
            // Late completions are derived as withDeadline − onTime: with 10 tasks that have a
            // deadline and 7 on time the line shows 3; no separate late count is read from the
            // results.
            ActivityViews.showLabeledValue(lateLabel, String.valueOf(withDeadline - onTime), composer, 0);
            ActivityViews.showLabeledValue(localizedStrings.isArabic()
                    ? "\u0645\u062a\u0623\u062e\u0631\u0629 \u063a\u064a\u0631 \u0645\u0646\u062c\u0632\u0629"
                    : "Overdue unfinished", String.valueOf(results.overdue), composer, 0);
            ActivityViews.showLabeledValue(localizedStrings.cancelledLabel(), String.valueOf(results.cancelled), composer, 0);
            String adherenceLabel = localizedStrings.isArabic()
                    ? "\u0627\u0644\u0627\u0644\u062a\u0632\u0627\u0645 \u0628\u0622\u062e\u0631 \u0623\u062c\u0644"
                    : "Deadline adherence";
            String adherence;
            // With no tasks that have a deadline the adherence is an em dash, so safeRatio is only
            // called with a non-zero denominator; for 7 on time out of 10 it receives 7 and 10.
            if (withDeadline == 0) {
                adherence = "\u2014";
            } else {
                double ratio = ActivityScreensKt.safeRatio(onTime, withDeadline);
                adherence = LocalizedFormatter.formatPercent(ratio);
            }
            ActivityViews.showLabeledValue(adherenceLabel, adherence, composer, 0);
            ActivityViews.showLabeledValue(localizedStrings.isArabic()
                    ? "\u0648\u0642\u062a \u0625\u0646\u062c\u0627\u0632 \u063a\u064a\u0631 \u0645\u0633\u062c\u0644"
                    : "Unknown completion time", String.valueOf(results.unknownTime), composer, 0);
            Number averageDelay = results.averageDelay;
            // The average-delay line is skipped entirely when the value is null, so the number of
            // lines in this panel varies between six and seven.
            if (averageDelay != null) {
                double delay = averageDelay.doubleValue();
                String delayLabel = localizedStrings.isArabic()
                        ? "\u0645\u062a\u0648\u0633\u0637 \u0627\u0644\u062a\u0623\u062e\u0631 \u0628\u0627\u0644\u0623\u064a\u0627\u0645"
                        : "Average delay in days";
                ActivityViews.showLabeledValue(delayLabel, LocalizedFormatter.formatNumber(delay), composer, 0);
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Draws one row with the count of undecided commitments in the Report from data; tapping it
     * runs an ActionTask built from the view model, the strings and the report with mode value 22.
     */
    private final Object renderUndecided(Object receiver, Object composerArg, Object changedArg) {
        androidx.compose.foundation.layout.ColumnScope scope = (androidx.compose.foundation.layout.ColumnScope) receiver;
        D.q_2 composer = (D.q_2) composerArg;
        int changed = ((Number) changedArg).intValue();
        Intrinsics.checkNotNullParameter(scope, "$this$Panel");
        if ((changed & 0x11) == 16 && composer.C()) {
            composer.Q();
        } else {
            LocalizedStrings localizedStrings = (LocalizedStrings) strings;
            String label = localizedStrings.isArabic()
                    ? "\u0627\u0633\u062a\u062d\u0642\u0627\u0642\u0627\u062a \u0644\u0645 \u062a\u064f\u062d\u0633\u0645"
                    : "Undecided commitments";
            Report report = (Report) data;
            String count = String.valueOf(report.getUndecided().size());
            composer.X(-658385566);
            HomeViewModel viewModel = (HomeViewModel) state;
            // The handler is rebuilt when the view model, the strings or the report changes, so a
            // new report instance always gets a handler that captures it.
            boolean invalid = composer.i(viewModel) | composer.i(localizedStrings) | composer.i(report);
            Object action = composer.L();
            if (invalid || action == D.m_2.a) {
                action = new ActionTask(viewModel, localizedStrings, report, 22);
                composer.h0(action);
            }
            Function0 onClick = (Function0) action;
            composer.q(false);
            ActivityScreensKt.LabeledRow(label, count, onClick, null, null, null, composer, 0, 56);
        }
        return Unit.INSTANCE;
    }

    /**
     * Lists each metric total from the LinkedHashMap in data, in the map's iteration order, with a
     * formatted value per Pair key of measure kind and unit, then a caption explaining that units
     * are shown separately.
     */
    private final Object renderUnitTotals(Object receiver, Object composerArg, Object changedArg) {
        androidx.compose.foundation.layout.ColumnScope scope = (androidx.compose.foundation.layout.ColumnScope) receiver;
        D.q_2 composer = (D.q_2) composerArg;
        int changed = ((Number) changedArg).intValue();
        Intrinsics.checkNotNullParameter(scope, "$this$Panel");
        if ((changed & 0x11) != 16 || !composer.C()) {
            composer.X(1536235290);
            Iterator iterator = ((LinkedHashMap) data).entrySet().iterator();
            LocalizedStrings localizedStrings;
            while (true) {
                boolean hasNext = iterator.hasNext();
                // The strings cast sits inside the loop ahead of the hasNext test so that
                // localizedStrings is set even when the map is empty; the footnote after the loop
                // depends on this, and moving the assignment below the break would leave it unset.
                localizedStrings = (LocalizedStrings) strings;
                if (!hasNext) {
                    break;
                }
                Map.Entry entry = (Map.Entry) iterator.next();
                Pair metric = (Pair) entry.getKey();
                double value = ((Number) entry.getValue()).doubleValue();
                String label = localizedStrings.kindLabel((Measure) metric.getFirst());
                Measure kind = (Measure) metric.getFirst();
                String unit = (String) metric.getSecond();
                // state must be a LocalizedFormatter here; the kind and unit come from the Pair
                // key, so two keys with the same kind but different units give two separate lines.
                ActivityViews.showLabeledValue(label, ((LocalizedFormatter) state).formatValue(kind, unit, value), composer, 0);
            }
            composer.q(false);
            AppTheme.Text(localizedStrings.isArabic()
                    ? "\u0643\u0644 \u0648\u062d\u062f\u0629 \u0639\u0644\u0649 \u062d\u062f\u0629\u061b \u0644\u0627 \u062a\u064f\u062c\u0645\u0639 \u0642\u0631\u0627\u0621\u0627\u062a \u0627\u0644\u0631\u0635\u062f \u0627\u0644\u0645\u0633\u062a\u0642\u0644\u0629 \u0623\u0648 \u0643\u0645\u064a\u0627\u062a \u0628\u0648\u062d\u062f\u0627\u062a \u0645\u062e\u062a\u0644\u0641\u0629."
                    : "Each unit separately; independent readings and unlike units are not added.", null,
                    ((TextStyles) composer.l(AppTheme.LocalTextStyles)).caption, 0L, 0, null, composer, 0, 58);
        } else {
            composer.Q();
        }
        return Unit.INSTANCE;
    }

    /**
     * Draws the top-bar filter icon button labeled in the current language; its handler is a
     * SheetFactory built from the view model, the strings and the MutableState in data, with mode
     * value 1.
     */
    private final Object renderFilterButton(Object receiver, Object composerArg, Object changedArg) {
        androidx.compose.foundation.layout.RowScope scope = (androidx.compose.foundation.layout.RowScope) receiver;
        D.q_2 composer = (D.q_2) composerArg;
        int changed = ((Number) changedArg).intValue();
        Intrinsics.checkNotNullParameter(scope, "$this$TopBar");
        if ((changed & 0x11) == 16 && composer.C()) {
            composer.Q();
        } else {
            composer.X(-650298674);
            HomeViewModel viewModel = (HomeViewModel) state;
            boolean viewModelChanged = composer.i(viewModel);
            LocalizedStrings localizedStrings = (LocalizedStrings) strings;
            boolean invalid = viewModelChanged | composer.i(localizedStrings);
            Object action = composer.L();
            // Only the view model and strings are checked, so the MutableState in data is captured
            // once and reused until one of those two changes or the read-back value is D.m_2.a.
            if (invalid || action == D.m_2.a) {
                action = new SheetFactory(viewModel, localizedStrings, (androidx.compose.runtime.MutableState) data, 1);
                composer.h0(action);
            }
            Function0 onClick = (Function0) action;
            composer.q(false);
            ActivityScreensKt.LabeledIconButton("filter", onClick, null, 0.0F, 0L, 0L, false, false,
                    localizedStrings.isArabic() ? "\u062a\u0635\u0641\u064a\u0629" : "Filter", composer, 6, 252);
        }
        return Unit.INSTANCE;
    }

    /**
     * Draws a lazy-list button with the chart icon that runs an ActivityNavActions for the
     * activity id held in data, with mode value 1.
     */
    private final Object renderActivityStatsButton(Object receiver, Object composerArg, Object changedArg) {
        androidx.compose.foundation.lazy.LazyItemScope scope = (androidx.compose.foundation.lazy.LazyItemScope) receiver;
        D.q_2 composer = (D.q_2) composerArg;
        int changed = ((Number) changedArg).intValue();
        Intrinsics.checkNotNullParameter(scope, "$this$item");
        if ((changed & 0x11) == 16 && composer.C()) {
            composer.Q();
        } else {
            String label = ((LocalizedStrings) strings).isArabic()
                    ? "\u0625\u062d\u0635\u0627\u0621\u0627\u062a \u0627\u0644\u0646\u0634\u0627\u0637 \u0627\u0644\u062a\u0641\u0635\u064a\u0644\u064a\u0629"
                    : "Activity statistics";
            composer.X(428902063);
            HomeViewModel viewModel = (HomeViewModel) state;
            boolean viewModelChanged = composer.i(viewModel);
            String activityId = (String) data;
            // The id string is checked with composer.g while the view model is checked with
            // composer.i, and a change in either one rebuilds the navigation handler.
            boolean invalid = viewModelChanged | composer.g(activityId);
            Object action = composer.L();
            if (invalid || action == D.m_2.a) {
                action = new ActivityNavActions(viewModel, activityId, 1);
                composer.h0(action);
            }
            Function0 onClick = (Function0) action;
            composer.q(false);
            ActivityScreensKt.LabeledButton(label, onClick, null, "chart", null, composer, 3072, 20);
        }
        return Unit.INSTANCE;
    }

    /**
     * Draws the monitor coverage through ActivityRules.renderCoverage and then a statistics button
     * whose AgendaAction captures the view model and that same coverage, with mode value 2.
     */
    private final Object renderMonitorCoverage(Object receiver, Object composerArg, Object changedArg) {
        androidx.compose.foundation.layout.ColumnScope scope = (androidx.compose.foundation.layout.ColumnScope) receiver;
        D.q_2 composer = (D.q_2) composerArg;
        int changed = ((Number) changedArg).intValue();
        Intrinsics.checkNotNullParameter(scope, "$this$Panel");
        if ((changed & 0x11) == 16 && composer.C()) {
            composer.Q();
        } else {
            MonitorCoverage coverage = (MonitorCoverage) data;
            ActivityRules.renderCoverage(coverage, composer, 0);
            String label = ((LocalizedStrings) strings).isArabic()
                    ? "\u0625\u062d\u0635\u0627\u0621\u0627\u062a \u0627\u0644\u0631\u0635\u062f"
                    : "Monitor statistics";
            composer.X(1555877477);
            HomeViewModel viewModel = (HomeViewModel) state;
            // The coverage object is part of the check, so a new coverage instance builds a new
            // handler and the button never acts on stale coverage.
            boolean invalid = composer.i(viewModel) | composer.i(coverage);
            Object action = composer.L();
            if (invalid || action == D.m_2.a) {
                action = new AgendaAction(viewModel, 2, coverage);
                composer.h0(action);
            }
            Function0 onClick = (Function0) action;
            composer.q(false);
            ActivityScreensKt.LabeledButton(label, onClick, null, null, null, composer, 0, 28);
        }
        return Unit.INSTANCE;
    }

    /**
     * Draws the snackbar banner inside an animated-visibility scope as a padded row with a rounded
     * background, holding the message and, when the banner carries one, a tappable action label.
     */
    private final Object renderBanner(Object receiver, Object composerArg, Object changedArg) {
        androidx.compose.animation.AnimatedVisibilityScope scope = (androidx.compose.animation.AnimatedVisibilityScope) receiver;
        D.q_2 composer = (D.q_2) composerArg;
        ((Number) changedArg).intValue();
        Intrinsics.checkNotNullParameter(scope, "$this$AnimatedVisibility");
        // A null banner draws nothing and returns at once; unlike the other bodies there is no
        // changed-flags test before drawing.
        SnackbarEvent banner = (SnackbarEvent) data;
        if (banner != null) {
            androidx.compose.ui.Modifier modifier = P.l_2.a;
            androidx.compose.ui.Modifier padded = androidx.compose.foundation.layout.a_2.l(modifier, 24, 0.0F, 2);
            float radius = 18;
            androidx.compose.ui.Modifier clipped = a.a_2.b0(padded, x.e_2.a(radius));
            // strings holds the AppColors palette in this body, and state holds the HomeViewModel
            // the action runs against.
            AppColors colors = (AppColors) strings;
            boolean emphasized = banner.emphasized;
            // An emphasized banner uses the primary main colour as background and W.s_2.d for its
            // texts, while a normal one uses the surface colour with onSurface for the message and
            // accent for the action label.
            androidx.compose.ui.Modifier background = androidx.compose.foundation.a_2.a(clipped, emphasized ? colors.primary.main : colors.surface,
                    W.G_2.a);
            float small = 8;
            float vertical = 6;
            androidx.compose.ui.Modifier contentPadding = androidx.compose.foundation.layout.a_2.m(background, radius, vertical, small, vertical);
            androidx.compose.ui.Alignment.Vertical centerVertically = P.b_2.p;
            androidx.compose.ui.layout.MeasurePolicy rowPolicy = t.N_2.a(t.j_2.h(10), centerVertically, composer, 54);
            int keyHash = composer.P;
            androidx.compose.runtime.CompositionLocalMap locals = composer.n();
            androidx.compose.ui.Modifier materialized = P.a_2.d(composer, contentPadding);
            kotlin.jvm.functions.Function0 constructor = n0.i_2.b;
            composer.b0();
            if (composer.O_3) {
                composer.m(constructor);
            } else {
                composer.k0();
            }
            kotlin.jvm.functions.Function2 setMeasurePolicy = n0.i_2.e;
            D.e_2.Y(composer, rowPolicy, setMeasurePolicy);
            kotlin.jvm.functions.Function2 setLocals = n0.i_2.d;
            D.e_2.Y(composer, locals, setLocals);
            kotlin.jvm.functions.Function2 setKeyHash = n0.i_2.f;
            if (composer.O_3 || !Intrinsics.areEqual(composer.L(), keyHash)) {
                l1.G_2.j(keyHash, composer, keyHash, setKeyHash);
            }
            kotlin.jvm.functions.Function2 setModifier = n0.i_2.c;
            D.e_2.Y(composer, materialized, setModifier);
            if (!(1.0F > 0.0)) {
                throw new IllegalArgumentException("invalid weight 1.0; must be greater than zero");
            }
            // The message slot uses a LayoutWeightElement built from s1.S_2.h(1.0F,
            // Float.MAX_VALUE) with the second argument false, so the message and the optional
            // action share the row through weight rather than fixed widths.
            androidx.compose.ui.Modifier messageModifier = androidx.compose.foundation.layout.a_2.l(
                    new LayoutWeightElement(s1.S_2.h(1.0F, Float.MAX_VALUE), false), 0.0F, small, 1);
            androidx.compose.runtime.CompositionLocal textStyles = AppTheme.LocalTextStyles;
            androidx.compose.ui.text.TextStyle messageStyle = ((TextStyles) composer.l(textStyles)).label;
            long messageColor = emphasized ? W.s_2.d : colors.onSurface;
            // The message is drawn before the action check, so a banner without an action still
            // shows its full message row.
            AppTheme.Text(banner.message, messageModifier, messageStyle, messageColor, 4, null, composer, 24576, 32);
            composer.X(-748796385);
            // The action slot is drawn only when both the label and the action are non-null; a
            // label with no action, or an action with no label, shows the message alone.
            if (banner.actionLabel != null && banner.action != null) {
                androidx.compose.ui.Modifier actionClip = a.a_2.b0(modifier, x.e_2.a);
                composer.X(-748793257);
                boolean bannerChanged = composer.g(banner);
                HomeViewModel viewModel = (HomeViewModel) state;
                boolean invalid = bannerChanged | composer.i(viewModel);
                Object action = composer.L();
                if (invalid || action == D.m_2.a) {
                    // The ActionRunnable captures both the banner and the view model, and it is
                    // rebuilt when the banner changes by composer.g or the view model changes by
                    // composer.i.
                    action = new ActionRunnable(banner, viewModel);
                    composer.h0(action);
                }
                Function0 onClick = (Function0) action;
                composer.q(false);
                // The clickable modifier is applied to the clipped base modifier before the
                // padding, so the padding around the label lies inside the tappable area.
                androidx.compose.ui.Modifier actionModifier = androidx.compose.foundation.layout.a_2.k(
                        ActivityScreensKt.clickable(actionClip, onClick, composer), 12, small);
                androidx.compose.ui.layout.MeasurePolicy boxPolicy = t.o_2.e(P.b_2.f, false);
                int actionKeyHash = composer.P;
                androidx.compose.runtime.CompositionLocalMap actionLocals = composer.n();
                androidx.compose.ui.Modifier actionMaterialized = P.a_2.d(composer, actionModifier);
                composer.b0();
                if (composer.O_3) {
                    composer.m(constructor);
                } else {
                    composer.k0();
                }
                D.e_2.Y(composer, boxPolicy, setMeasurePolicy);
                D.e_2.Y(composer, actionLocals, setLocals);
                if (composer.O_3 || !Intrinsics.areEqual(composer.L(), actionKeyHash)) {
                    l1.G_2.j(actionKeyHash, composer, actionKeyHash, setKeyHash);
                }
                D.e_2.Y(composer, actionMaterialized, setModifier);
                androidx.compose.ui.text.TextStyle actionStyle = ((TextStyles) composer.l(textStyles)).label;
                long actionColor = emphasized ? W.s_2.d : colors.accent;
                AppTheme.Text(banner.actionLabel, null, actionStyle, actionColor, 0, null, composer, 0, 50);
                composer.q(true);
            }
            // q(false) closes the group opened with composer.X(-748796385) before the action check
            // and q(true) closes the banner row; both run whether or not the action slot was
            // drawn.
            composer.q(false);
            composer.q(true);
        }
        return Unit.INSTANCE;
    }

    /**
     * Dispatches on selector: cases 0 to 9 and 16 are written inline, 10 to 15 and 17 to 26 call
     * the private render methods, and every other value, including negatives and values above 26,
     * falls to the snooze-minute pills in the default branch.
     */
    @Override
    public final Object invoke(Object receiver, Object composerArg, Object changedArg) {
        switch (selector) {
            case 0:
                {
                    androidx.compose.foundation.layout.ColumnScope scope = (androidx.compose.foundation.layout.ColumnScope) receiver;
                    D.q_2 composer = (D.q_2) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    Intrinsics.checkNotNullParameter(scope, "$this$Panel");
                    if ((changed & 0x11) == 16 && composer.C()) {
                        composer.Q();
                    } else {
                        // Selector 0 lists each flexible due item of the CalendarDay in data as a
                        // Pair of Activity and DayScore, one row per pair with the activity title
                        // and a percent and status text.
                        for (Iterator iterator = ((List) ((CalendarDay) data).flexibleDue).iterator(); iterator.hasNext();) {
                            Pair pair = (Pair) iterator.next();
                            Activity activity = (Activity) pair.getFirst();
                            DayScore score = (DayScore) pair.getSecond();
                            String title = activity.title;
                            int percent = ActivityScreensKt.toPercent(score.summary.ratio());
                            CompletionTotals summary = score.summary;
                            int completed = summary.completed;
                            LocalizedStrings localizedStrings = (LocalizedStrings) strings;
                            // Only a completed count of exactly 1 selects the complete label;
                            // otherwise a partial value above 0 selects partial and anything else
                            // incomplete, so with completed 0 and partial 0.4 the status is "N% ·
                            // Partial".
                            String status = percent + "% \u00b7 " + (completed == 1
                                    ? localizedStrings.isArabic() ? "\u0645\u0643\u062a\u0645\u0644" : "Complete"
                                    : summary.partial > 0.0 ? localizedStrings.isArabic() ? "\u062c\u0632\u0626\u064a" : "Partial"
                                    : localizedStrings.isArabic() ? "\u063a\u064a\u0631 \u0645\u0643\u062a\u0645\u0644" : "Incomplete");
                            composer.X(1600046479);
                            HomeViewModel viewModel = (HomeViewModel) state;
                            boolean invalid = composer.i(viewModel) | composer.i(activity);
                            Object action = composer.L();
                            if (invalid || action == D.m_2.a) {
                                // Each row's handler is an ActionRunner3 with mode value 0 built
                                // from the view model and that row's activity, rebuilt when either
                                // check returns true.
                                action = new ActionRunner3(viewModel, activity, 0);
                                composer.h0(action);
                            }
                            Function0 onClick = (Function0) action;
                            composer.q(false);
                            ActivityScreensKt.LabeledRow(title, status, onClick, null, "target", null, composer, 24576, 40);
                        }
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    androidx.compose.foundation.lazy.LazyItemScope scope = (androidx.compose.foundation.lazy.LazyItemScope) receiver;
                    D.q_2 composer = (D.q_2) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    Intrinsics.checkNotNullParameter(scope, "$this$item");
                    if ((changed & 0x11) == 16 && composer.C()) {
                        composer.Q();
                    } else {
                        androidx.compose.ui.Modifier fillWidth = androidx.compose.foundation.layout.a_2.d(P.l_2.a, 1.0F);
                        androidx.compose.ui.layout.MeasurePolicy rowPolicy = t.N_2.a(t.j_2.h(8), P.b_2.o, composer, 6);
                        int keyHash = composer.P;
                        androidx.compose.runtime.CompositionLocalMap locals = composer.n();
                        androidx.compose.ui.Modifier materialized = P.a_2.d(composer, fillWidth);
                        kotlin.jvm.functions.Function0 constructor = n0.i_2.b;
                        composer.b0();
                        if (composer.O_3) {
                            composer.m(constructor);
                        } else {
                            composer.k0();
                        }
                        D.e_2.Y(composer, rowPolicy, n0.i_2.e);
                        D.e_2.Y(composer, locals, n0.i_2.d);
                        kotlin.jvm.functions.Function2 setKeyHash = n0.i_2.f;
                        if (composer.O_3 || !Intrinsics.areEqual(composer.L(), keyHash)) {
                            l1.G_2.j(keyHash, composer, keyHash, setKeyHash);
                        }
                        D.e_2.Y(composer, materialized, n0.i_2.c);
                        t.P_2 rowScope = t.P_2.a;
                        composer.X(-1051300367);
                        // Selector 1 lays out the CalendarMonth list in data across one full-width
                        // row, each month built with the same rowScope.a(1.0F, true) call, so
                        // every month in the list receives an equal slot.
                        for (app.rallevo.ui2.CalendarMonth period : (List<app.rallevo.ui2.CalendarMonth>) data) {
                            androidx.compose.ui.Modifier weight = rowScope.a(1.0F, true);
                            composer.X(-1051298476);
                            HomeViewModel viewModel = (HomeViewModel) state;
                            boolean invalid = composer.i(viewModel) | composer.i(period);
                            Object action = composer.L();
                            if (invalid || action == D.m_2.a) {
                                // The handler for each month captures the view model and that
                                // month with mode value 4, so tapping a month acts on the month it
                                // was built for.
                                action = new P2.y_2(viewModel, 4, period);
                                composer.h0(action);
                            }
                            Function0 onClick = (Function0) action;
                            composer.q(false);
                            // strings must be a LocalDate in this body; the same date is passed to
                            // every month view.
                            ActivityViews.showMonthView(period, (LocalDate) strings, weight, onClick, composer, 0);
                        }
                        composer.q(false);
                        composer.q(true);
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    androidx.compose.foundation.layout.ColumnScope scope = (androidx.compose.foundation.layout.ColumnScope) receiver;
                    D.q_2 composer = (D.q_2) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    Intrinsics.checkNotNullParameter(scope, "$this$Panel");
                    if ((changed & 0x11) != 16 || !composer.C()) {
                        // Selector 2 walks the AppointmentChange list from last to first, so the
                        // entry at the end of the list is shown at the top.
                        Iterator iterator = ((List) data).listIterator(((List) data).size());
                        while (true) {
                            ListIterator reversed = (ListIterator) iterator;
                            if (!reversed.hasPrevious()) {
                                break;
                            }
                            AppointmentChange change = (AppointmentChange) reversed.previous();
                            // The label depends on the ordinal of the change action, in
                            // declaration order: 0 is reschedule, 1 done, 2 missed, 3 cancelled
                            // and 4 clear; reordering or adding constants in that enum changes the
                            // labels or throws NoWhenBranchMatchedException.
                            int ordinal = change.action.ordinal();
                            LocalizedStrings localizedStrings = (LocalizedStrings) strings;
                            String actionLabel;
                            if (ordinal != 0) {
                                if (ordinal != 1) {
                                    if (ordinal != 2) {
                                        if (ordinal != 3) {
                                            if (ordinal != 4) {
                                                throw new NoWhenBranchMatchedException();
                                            }
                                            actionLabel = localizedStrings.localized(
                                                    "\u0625\u0644\u063a\u0627\u0621 \u0627\u0644\u062a\u0633\u062c\u064a\u0644", "Clear");
                                        } else {
                                            actionLabel = localizedStrings.cancelledLabel();
                                        }
                                    } else {
                                        actionLabel = localizedStrings.missedLabel();
                                    }
                                } else {
                                    actionLabel = localizedStrings.doneLabel();
                                }
                            } else {
                                actionLabel = localizedStrings.localized("\u0625\u0639\u0627\u062f\u0629 \u062c\u062f\u0648\u0644\u0629",
                                        "Reschedule");
                            }
                            LocalizedFormatter formatter = (LocalizedFormatter) state;
                            // Each change begins with a line whose label is the formatted change
                            // timestamp and whose value is the action label chosen above.
                            ActivityViews.showLabeledValue(ActivityEditorScreen.formatTimestamp(formatter, change.timestamp),
                                    actionLabel, composer, 0);
                            String slotLabel = localizedStrings.isArabic()
                                    ? "\u0627\u0644\u0642\u064a\u0645\u0629 \u0627\u0644\u0633\u0627\u0628\u0642\u0629"
                                    : "Previous slot";
                            String dateText = formatter.formatFullDate(change.previousDate);
                            LocalTime previousTime = change.previousTime;
                            String timeText;
                            // A missing previous time and a null result from formatClock both show
                            // an em dash, so the previous-slot line always has date, time and
                            // duration parts separated by middle dots.
                            if (previousTime == null || (timeText = LocalizedFormatter.formatClock(previousTime)) == null) {
                                timeText = "\u2014";
                            }
                            ActivityViews.showLabeledValue(slotLabel, dateText + " \u00b7 " + timeText + " \u00b7 "
                                    + formatter.formatDuration(change.previousDuration), composer, 0);
                            composer.X(854486798);
                            MarkStatus previousStatus = change.previousStatus;
                            if (previousStatus != null) {
                                String resultLabel = localizedStrings.isArabic()
                                        ? "\u0627\u0644\u0646\u062a\u064a\u062c\u0629 \u0627\u0644\u0633\u0627\u0628\u0642\u0629"
                                        : "Previous result";
                                // Previous result ordinals map 0 to done, 1 to missed and 2 to
                                // cancelled; any other ordinal throws
                                // NoWhenBranchMatchedException, and the line is skipped entirely
                                // when there was no previous status.
                                int statusOrdinal = previousStatus.ordinal();
                                String statusLabel;
                                if (statusOrdinal != 0) {
                                    if (statusOrdinal != 1) {
                                        if (statusOrdinal != 2) {
                                            throw new NoWhenBranchMatchedException();
                                        }
                                        statusLabel = localizedStrings.cancelledLabel();
                                    } else {
                                        statusLabel = localizedStrings.missedLabel();
                                    }
                                } else {
                                    statusLabel = localizedStrings.doneLabel();
                                }
                                ActivityViews.showLabeledValue(resultLabel, statusLabel, composer, 0);
                            }
                            composer.q(false);
                            // Arrival, start and end lines are each drawn only when the previous
                            // attendance exists and that timestamp is non-null, so a change may
                            // show none, some or all three of them.
                            Attendance attendance = change.previousAttendance;
                            Number arrival;
                            if (attendance != null) {
                                arrival = attendance.arrivedAt;
                            } else {
                                arrival = null;
                            }
                            composer.X(854493943);
                            if (arrival != null) {
                                long epoch = arrival.longValue();
                                ActivityViews.showLabeledValue(localizedStrings.isArabic()
                                        ? "\u0627\u0644\u0648\u0635\u0648\u0644 \u0627\u0644\u0633\u0627\u0628\u0642"
                                        : "Previous arrival", ActivityEditorScreen.formatTimestamp(formatter, epoch), composer, 0);
                            }
                            composer.q(false);
                            Number start;
                            if (attendance != null) {
                                start = attendance.startedAt;
                            } else {
                                start = null;
                            }
                            composer.X(854498327);
                            if (start != null) {
                                long epoch = start.longValue();
                                ActivityViews.showLabeledValue(localizedStrings.isArabic()
                                        ? "\u0627\u0644\u0628\u062f\u0627\u064a\u0629 \u0627\u0644\u0633\u0627\u0628\u0642\u0629"
                                        : "Previous start", ActivityEditorScreen.formatTimestamp(formatter, epoch), composer, 0);
                            }
                            composer.q(false);
                            Number end;
                            if (attendance != null) {
                                end = attendance.endedAt;
                            } else {
                                end = null;
                            }
                            composer.X(854502645);
                            if (end != null) {
                                long epoch = end.longValue();
                                ActivityViews.showLabeledValue(localizedStrings.isArabic()
                                        ? "\u0627\u0644\u0646\u0647\u0627\u064a\u0629 \u0627\u0644\u0633\u0627\u0628\u0642\u0629"
                                        : "Previous end", ActivityEditorScreen.formatTimestamp(formatter, epoch), composer, 0);
                            }
                            composer.q(false);
                            String note;
                            // The note is shown only when attendance and its note are both
                            // non-null and z2.m_2.M(note) returns false; otherwise no text is
                            // drawn for it.
                            if (attendance == null || (note = attendance.note) == null || z2.m_2.M(note)) {
                                note = null;
                            }
                            composer.X(854507503);
                            if (note != null) {
                                AppTheme.Text(note, null, null, 0L, 0, null, composer, 0, 62);
                            }
                            composer.q(false);
                        }
                    } else {
                        composer.Q();
                    }
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    androidx.compose.foundation.lazy.LazyItemScope scope = (androidx.compose.foundation.lazy.LazyItemScope) receiver;
                    D.q_2 composer = (D.q_2) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    Intrinsics.checkNotNullParameter(scope, "$this$item");
                    if ((changed & 0x11) == 16 && composer.C()) {
                        composer.Q();
                    } else {
                        androidx.compose.ui.Modifier fillWidth = androidx.compose.foundation.layout.a_2.d(P.l_2.a, 1.0F);
                        androidx.compose.ui.layout.MeasurePolicy rowPolicy = t.N_2.a(t.j_2.h(8), P.b_2.o, composer, 6);
                        int keyHash = composer.P;
                        androidx.compose.runtime.CompositionLocalMap locals = composer.n();
                        androidx.compose.ui.Modifier materialized = P.a_2.d(composer, fillWidth);
                        kotlin.jvm.functions.Function0 constructor = n0.i_2.b;
                        composer.b0();
                        if (composer.O_3) {
                            composer.m(constructor);
                        } else {
                            composer.k0();
                        }
                        D.e_2.Y(composer, rowPolicy, n0.i_2.e);
                        D.e_2.Y(composer, locals, n0.i_2.d);
                        kotlin.jvm.functions.Function2 setKeyHash = n0.i_2.f;
                        if (composer.O_3 || !Intrinsics.areEqual(composer.L(), keyHash)) {
                            l1.G_2.j(keyHash, composer, keyHash, setKeyHash);
                        }
                        D.e_2.Y(composer, materialized, n0.i_2.c);
                        t.P_2 rowScope = t.P_2.a;
                        String label = ((LocalizedStrings) strings).isArabic()
                                ? "\u0641\u062a\u062d \u0627\u0644\u062a\u0642\u0631\u064a\u0631 \u0627\u0644\u062a\u0641\u0635\u064a\u0644\u064a"
                                : "Open detailed report";
                        composer.X(-1702170239);
                        HomeViewModel viewModel = (HomeViewModel) state;
                        boolean viewModelChanged = composer.i(viewModel);
                        // Selector 3 casts data to CategoryId and passes it, with the view model
                        // and mode value 6, to the handler of a full-width detailed-report button.
                        CategoryId target = (CategoryId) data;
                        boolean invalid = viewModelChanged | composer.g(target);
                        Object action = composer.L();
                        if (invalid || action == D.m_2.a) {
                            action = new P2.y_2(viewModel, 6, target);
                            composer.h0(action);
                        }
                        Function0 onClick = (Function0) action;
                        composer.q(false);
                        // The button's modifier comes from rowScope.a(1.0F, true) inside the
                        // enclosing full-width row, and it carries the chart icon.
                        ActivityScreensKt.LabeledButton(label, onClick, rowScope.a(1.0F, true), "chart", null, composer, 3072, 16);
                        composer.q(true);
                    }
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    androidx.compose.foundation.lazy.LazyItemScope scope = (androidx.compose.foundation.lazy.LazyItemScope) receiver;
                    D.q_2 composer = (D.q_2) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    Intrinsics.checkNotNullParameter(scope, "$this$item");
                    if ((changed & 0x11) == 16 && composer.C()) {
                        composer.Q();
                    } else {
                        Report report = (Report) data;
                        // Selector 4 turns the Report in data into a CategoryStat through
                        // AbstractValueDecoder.createCategoryState with the DayContext from
                        // strings; a null report gives a null stat, and the card is drawn with it
                        // anyway.
                        CategoryStat stat = report != null ? app.rallevo.serial2.AbstractValueDecoder.createCategoryState((DayContext) strings, report, null, false) : null;
                        // The card border width is 1 and uses the outline colour from
                        // composer.l(AppTheme.LocalColors), with corners from Dimens.cardRadius.
                        androidx.compose.ui.Modifier card = ActivityRules.bordered(androidx.compose.foundation.layout.a_2.d(P.l_2.a, 1.0F),
                                ActivityViews.borderStroke(1, ((AppColors) composer.l(AppTheme.LocalColors)).outline),
                                x.e_2.a(Dimens.cardRadius));
                        androidx.compose.ui.layout.MeasurePolicy boxPolicy = t.o_2.e(P.b_2.f, false);
                        int keyHash = composer.P;
                        androidx.compose.runtime.CompositionLocalMap locals = composer.n();
                        androidx.compose.ui.Modifier materialized = P.a_2.d(composer, card);
                        kotlin.jvm.functions.Function0 constructor = n0.i_2.b;
                        composer.b0();
                        if (composer.O_3) {
                            composer.m(constructor);
                        } else {
                            composer.k0();
                        }
                        D.e_2.Y(composer, boxPolicy, n0.i_2.e);
                        D.e_2.Y(composer, locals, n0.i_2.d);
                        kotlin.jvm.functions.Function2 setKeyHash = n0.i_2.f;
                        if (composer.O_3 || !Intrinsics.areEqual(composer.L(), keyHash)) {
                            l1.G_2.j(keyHash, composer, keyHash, setKeyHash);
                        }
                        D.e_2.Y(composer, materialized, n0.i_2.c);
                        composer.X(1970944055);
                        Object remembered = composer.L();
                        D.Z_2 empty = D.m_2.a;
                        // ServiceFactory(2) has no change check, so it is built only the first
                        // time, when the read-back value is D.m_2.a, and the same instance is
                        // reused on every later pass.
                        if (remembered == empty) {
                            remembered = new ServiceFactory(2);
                            composer.h0(remembered);
                        }
                        Function0 onItemClick = (Function0) remembered;
                        composer.q(false);
                        composer.X(1970944221);
                        HomeViewModel viewModel = (HomeViewModel) state;
                        boolean viewModelChanged = composer.i(viewModel);
                        Object menuAction = composer.L();
                        if (viewModelChanged || menuAction == empty) {
                            menuAction = new MenuActions(viewModel, 3);
                            composer.h0(menuAction);
                        }
                        Function0 onMenu = (Function0) menuAction;
                        composer.q(false);
                        // The menu handler is a MenuActions with mode value 3 that is rebuilt only
                        // when the view model changes; the first argument passed to categoryItem
                        // is null.
                        ActivityViews.categoryItem(null, stat, 0, false, false, onItemClick, onMenu, composer, 224646);
                        composer.q(true);
                    }
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    androidx.compose.foundation.layout.ColumnScope scope = (androidx.compose.foundation.layout.ColumnScope) receiver;
                    D.q_2 composer = (D.q_2) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    Intrinsics.checkNotNullParameter(scope, "$this$Panel");
                    if ((changed & 0x11) == 16 && composer.C()) {
                        composer.Q();
                    } else {
                        float spacing = 8;
                        androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical arrangement = t.j_2.h(spacing);
                        androidx.compose.ui.Modifier modifier = P.l_2.a;
                        androidx.compose.ui.Alignment.Vertical start = P.b_2.o;
                        androidx.compose.ui.layout.MeasurePolicy rowPolicy = t.N_2.a(arrangement, start, composer, 6);
                        int keyHash = composer.P;
                        androidx.compose.runtime.CompositionLocalMap locals = composer.n();
                        androidx.compose.ui.Modifier materialized = P.a_2.d(composer, modifier);
                        kotlin.jvm.functions.Function0 constructor = n0.i_2.b;
                        composer.b0();
                        if (composer.O_3) {
                            composer.m(constructor);
                        } else {
                            composer.k0();
                        }
                        kotlin.jvm.functions.Function2 setMeasurePolicy = n0.i_2.e;
                        D.e_2.Y(composer, rowPolicy, setMeasurePolicy);
                        kotlin.jvm.functions.Function2 setLocals = n0.i_2.d;
                        D.e_2.Y(composer, locals, setLocals);
                        kotlin.jvm.functions.Function2 setKeyHash = n0.i_2.f;
                        if (composer.O_3 || !Intrinsics.areEqual(composer.L(), keyHash)) {
                            l1.G_2.j(keyHash, composer, keyHash, setKeyHash);
                        }
                        kotlin.jvm.functions.Function2 setModifier = n0.i_2.c;
                        D.e_2.Y(composer, materialized, setModifier);
                        t.P_2 rowScope = t.P_2.a;
                        LocalizedStrings localizedStrings = (LocalizedStrings) strings;
                        String remainingLabel = localizedStrings.localized("\u0627\u0644\u0645\u062a\u0628\u0642\u064a", "Remaining");
                        GoalItem goal = (GoalItem) data;
                        MeasurementSpec measurement = goal.config.measurement;
                        Measure kind = measurement.measure;
                        // Selector 5 shows a goal's progress: remaining is remainingAfter(target,
                        // achieved), formatted with the goal's measure and unit, and the same
                        // value is computed again below to choose the tone.
                        double remaining = ActivityScreensKt.remainingAfter(goal.getTarget(), goal.getAchieved());
                        String unit = measurement.unit;
                        LocalizedFormatter formatter = (LocalizedFormatter) state;
                        String remainingText = formatter.formatValue(kind, unit, remaining);
                        androidx.compose.ui.Modifier remainingWeight = rowScope.a(1.0F, true);
                        Tone green = Tone.GREEN;
                        double remainingCheck = ActivityScreensKt.remainingAfter(goal.getTarget(), goal.getAchieved());
                        Number fasterPace = null;
                        // The remaining value is tinted green when remainingAfter is zero or
                        // below, meaning the target has been reached; otherwise no tone is passed.
                        ActivityEditorScreen.LabeledValue(remainingLabel, remainingText, remainingWeight, null,
                                remainingCheck <= 0.0 ? green : null, composer, 0, 8);
                        Config config = goal.config;
                        composer.X(856186509);
                        LocalDate deadline = config.deadline;
                        // The deadline cell appears only when the config has a deadline, and the
                        // days-left note appears only for a positive count: with daysLeft 0 or
                        // negative the cell shows the date alone.
                        if (deadline != null) {
                            String deadlineLabel = localizedStrings.deadlineLabel();
                            String deadlineText = formatter.formatDayMonth(deadline);
                            androidx.compose.ui.Modifier deadlineWeight = rowScope.a(1.0F, true);
                            Number daysLeft = goal.daysLeft;
                            String daysLeftText;
                            if (daysLeft != null) {
                                if (daysLeft.intValue() <= 0) {
                                    daysLeft = null;
                                }
                                if (daysLeft != null) {
                                    daysLeftText = localizedStrings.daysLeftText(daysLeft.intValue());
                                } else {
                                    daysLeftText = null;
                                }
                            } else {
                                daysLeftText = null;
                            }
                            ActivityEditorScreen.LabeledValue(deadlineLabel, deadlineText, deadlineWeight, daysLeftText, null,
                                    composer, 0, 16);
                        }
                        composer.q(false);
                        composer.q(true);
                        composer.X(1317892262);
                        Number requiredPace = goal.requiredPace;
                        Double expectedByNow = goal.expectedByNow;
                        // The expected-by-now row needs both a non-null expected value and the
                        // OPEN phase; a goal in any other phase skips it and the required pace
                        // with it.
                        if (expectedByNow != null) {
                            PhaseKind open = PhaseKind.OPEN;
                            if (goal.phase == open) {
                                androidx.compose.ui.layout.MeasurePolicy innerPolicy = t.N_2.a(t.j_2.h(spacing), start, composer, 6);
                                int innerKeyHash = composer.P;
                                androidx.compose.runtime.CompositionLocalMap innerLocals = composer.n();
                                androidx.compose.ui.Modifier innerMaterialized = P.a_2.d(composer, modifier);
                                composer.b0();
                                if (composer.O_3) {
                                    composer.m(constructor);
                                } else {
                                    composer.k0();
                                }
                                D.e_2.Y(composer, innerPolicy, setMeasurePolicy);
                                D.e_2.Y(composer, innerLocals, setLocals);
                                if (composer.O_3 || !Intrinsics.areEqual(composer.L(), innerKeyHash)) {
                                    l1.G_2.j(innerKeyHash, composer, innerKeyHash, setKeyHash);
                                }
                                D.e_2.Y(composer, innerMaterialized, setModifier);
                                double expected = expectedByNow;
                                // delta = actualAmount − expected: with an expected 50 and an
                                // actual 35, delta is −15 and the note reads behind 15; a delta of
                                // 0 or more uses aheadText instead.
                                double delta = goal.actualAmount - expected;
                                String expectedLabel = localizedStrings.localized(
                                        "\u0627\u0644\u0645\u062a\u0648\u0642\u0639 \u062d\u062a\u0649 \u0627\u0644\u064a\u0648\u0645",
                                        "Expected by now");
                                String expectedText = LocalizedFormatter.formatDecimal(expectedByNow);
                                androidx.compose.ui.Modifier expectedWeight = rowScope.a(1.0F, true);
                                String deltaText;
                                if (delta >= 0.0) {
                                    deltaText = localizedStrings.aheadText(LocalizedFormatter.formatDecimal(delta));
                                } else {
                                    String behind = LocalizedFormatter.formatDecimal(-delta);
                                    deltaText = localizedStrings.localized("\u0645\u062a\u0623\u062e\u0631 ".concat(behind),
                                            "behind ".concat(behind));
                                }
                                ActivityEditorScreen.LabeledValue(expectedLabel, expectedText, expectedWeight, deltaText,
                                        delta < -goal.targetAmount * 0.1 ? Tone.ORANGE : null, composer, 0, 0);
                                composer.X(856203641);
                                // The required pace cell sits in the same inner row as the
                                // expected value and is drawn in blue only when a required pace
                                // exists.
                                if (requiredPace != null) {
                                    double pace = requiredPace.doubleValue();
                                    String paceLabel = localizedStrings.localized(
                                            "\u0627\u0644\u0648\u062a\u064a\u0631\u0629 \u0627\u0644\u0645\u0637\u0644\u0648\u0628\u0629",
                                            "Required pace");
                                    MeasurementSpec configMeasurement = config.measurement;
                                    ActivityEditorScreen.LabeledValue(paceLabel,
                                            ActivityScreensKt.formatPace(pace, configMeasurement.measure, configMeasurement.unit,
                                                    formatter, localizedStrings),
                                            rowScope.a(1.0F, true), null, Tone.BLUE, composer, 24576, 8);
                                }
                                composer.q(false);
                                composer.q(true);
                            }
                        }
                        composer.q(false);
                        composer.X(1317907834);
                        // Projected finish and completion date lines are each shown only when
                        // their date is non-null, so an unfinished goal without a projection shows
                        // neither.
                        LocalDate projectedFinish = goal.projectedFinish;
                        if (projectedFinish != null) {
                            ActivityViews.showLabeledValue(localizedStrings.localized(
                                    "\u0627\u0644\u0627\u0646\u062a\u0647\u0627\u0621 \u0627\u0644\u0645\u062a\u0648\u0642\u0639",
                                    "Expected finish"), formatter.formatDayMonth(projectedFinish), composer, 0);
                        }
                        composer.q(false);
                        composer.X(1317910235);
                        LocalDate completedOn = goal.completedOn;
                        if (completedOn != null) {
                            ActivityViews.showLabeledValue(localizedStrings.isArabic()
                                    ? "\u062a\u0627\u0631\u064a\u062e \u0628\u0644\u0648\u063a \u0627\u0644\u062d\u0635\u064a\u0644\u0629"
                                    : "Completion date", formatter.formatFullDate(completedOn), composer, 0);
                        }
                        composer.q(false);
                        String actualPaceLabel = localizedStrings.isArabic()
                                ? "\u0627\u0644\u0648\u062a\u064a\u0631\u0629 \u0627\u0644\u0641\u0639\u0644\u064a\u0629 \u0644\u0643\u0644 \u064a\u0648\u0645 \u0639\u0645\u0644"
                                : "Actual workday pace";
                        Measure goalKind = goal.getKind();
                        String goalUnit = goal.getUnit();
                        // The actual pace line is always drawn, even when actualPace is 0; the
                        // reference pace line below appears only when a reference pace exists.
                        ActivityViews.showLabeledValue(actualPaceLabel,
                                ActivityScreensKt.formatPace(goal.actualPace, goalKind, goalUnit, (LocalizedFormatter) state,
                                        localizedStrings), composer, 0);
                        composer.X(1317917883);
                        Number referencePace = goal.referencePace;
                        if (referencePace != null) {
                            double pace = referencePace.doubleValue();
                            ActivityViews.showLabeledValue(localizedStrings.isArabic()
                                    ? "\u0627\u0644\u0648\u062a\u064a\u0631\u0629 \u0627\u0644\u0645\u0631\u062c\u0639\u064a\u0629 \u0627\u0644\u064a\u0648\u0645\u064a\u0629"
                                    : "Reference workday pace",
                                    ActivityScreensKt.formatPace(pace, goal.getKind(), goal.getUnit(), (LocalizedFormatter) state,
                                            localizedStrings), composer, 0);
                        }
                        composer.q(false);
                        composer.X(1317922095);
                        // The speed-up hint appears only when work remains, the actual pace is
                        // above 0, and the required pace is higher than the actual one; fasterPace
                        // stays null in every other case.
                        if (ActivityScreensKt.remainingAfter(goal.getTarget(), goal.getAchieved()) > 0.0) {
                            double actualPace = goal.actualPace;
                            if (actualPace > 0.0) {
                                if (requiredPace != null && requiredPace.doubleValue() > actualPace) {
                                    fasterPace = requiredPace;
                                }
                                if (fasterPace != null) {
                                    // increase = (required / actual − 1) × 100: with a required
                                    // pace of 6 and an actual pace of 4 this is 50, shown as a
                                    // warning-coloured caption built around formatDecimal(50.0).
                                    double increase = (fasterPace.doubleValue() / actualPace - 1) * 100;
                                    String increaseText;
                                    String prefix;
                                    String suffix;
                                    if (localizedStrings.isArabic()) {
                                        increaseText = LocalizedFormatter.formatDecimal(increase);
                                        prefix = "\u064a\u0644\u0632\u0645 \u0631\u0641\u0639 \u0627\u0644\u0648\u062a\u064a\u0631\u0629 \u0627\u0644\u062d\u0627\u0644\u064a\u0629 \u0628\u0646\u062d\u0648 ";
                                        suffix = "\u066a \u0644\u0644\u0648\u0635\u0648\u0644 \u0641\u064a \u0627\u0644\u0623\u062c\u0644.";
                                    } else {
                                        increaseText = LocalizedFormatter.formatDecimal(increase);
                                        prefix = "Increase the current pace by about ";
                                        suffix = "% to reach the deadline.";
                                    }
                                    AppTheme.Text(A1.d_2.k(prefix, increaseText, suffix), null,
                                            ((TextStyles) composer.l(AppTheme.LocalTextStyles)).caption,
                                            ((AppColors) composer.l(AppTheme.LocalColors)).warning.content, 0, null, composer, 0,
                                            50);
                                }
                            }
                        }
                        composer.q(false);
                        composer.X(1317934050);
                        Number restDays = goal.restDays;
                        if (restDays != null) {
                            int days = restDays.intValue();
                            boolean arabic = localizedStrings.isArabic();
                            // Zero or more rest days use the rest-margin label and a negative
                            // count uses the workday-deficit label, both showing the absolute
                            // value, so −3 shows as a deficit of 3.
                            ActivityViews.showLabeledValue(days >= 0
                                    ? arabic ? "\u0647\u0627\u0645\u0634 \u0627\u0644\u0631\u0627\u062d\u0629"
                                    : "Rest margin"
                                    : arabic ? "\u0639\u062c\u0632 \u0623\u064a\u0627\u0645 \u0627\u0644\u0639\u0645\u0644"
                                    : "Workday deficit", String.valueOf(Math.abs(days)), composer, 0);
                        }
                        composer.q(false);
                        // The deadline outcome line appears only when getDeadlineOutcome() is
                        // non-null, showing the met label for true and the unmet label for false.
                        Boolean deadlineOutcome = goal.getDeadlineOutcome();
                        if (deadlineOutcome != null) {
                            boolean met = deadlineOutcome;
                            ActivityViews.showLabeledValue(localizedStrings.isArabic()
                                    ? "\u0627\u0644\u0648\u0641\u0627\u0621 \u0628\u0627\u0644\u0645\u0648\u0639\u062f \u0627\u0644\u0646\u0647\u0627\u0626\u064a"
                                    : "Deadline outcome", met ? localizedStrings.metLabel() : localizedStrings.unmetLabel(),
                                    composer, 0);
                        }
                    }
                    return Unit.INSTANCE;
                }
            case 6:
                {
                    androidx.compose.foundation.layout.RowScope scope = (androidx.compose.foundation.layout.RowScope) receiver;
                    D.q_2 composer = (D.q_2) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    Intrinsics.checkNotNullParameter(scope, "$this$PillRow");
                    if ((changed & 0x11) == 16 && composer.C()) {
                        composer.Q();
                    } else {
                        LocalizedStrings localizedStrings = (LocalizedStrings) strings;
                        String previousLabel = localizedStrings.isArabic()
                                ? "30 \u064a\u0648\u0645\u064b\u0627 \u0633\u0627\u0628\u0642\u0629"
                                : "Previous 30 days";
                        composer.X(-427432643);
                        androidx.compose.runtime.MutableState selectedDate = (androidx.compose.runtime.MutableState) data;
                        boolean dateChanged = composer.g(selectedDate);
                        Object previousAction = composer.L();
                        D.Z_2 empty = D.m_2.a;
                        if (dateChanged || previousAction == empty) {
                            // Selector 6 always shows the previous-30-days pill, whose handler is
                            // a StateResetAction on the selected-date state with mode value 5.
                            previousAction = new StateResetAction(selectedDate, 5);
                            composer.h0(previousAction);
                        }
                        Function0 onPrevious = (Function0) previousAction;
                        composer.q(false);
                        ActivityScreensKt.ClickableItem(previousLabel, false, onPrevious, null, null, null, composer, 48, 56);
                        LocalDate value = (LocalDate) selectedDate.getValue();
                        DayContext dayContext = (DayContext) state;
                        // The next-30-days pill appears only while the selected date is strictly
                        // before the DayContext's today, so no pill is offered once the selection
                        // reaches today.
                        if (value.compareTo(dayContext.today) < 0) {
                            String nextLabel = localizedStrings.isArabic()
                                    ? "30 \u064a\u0648\u0645\u064b\u0627 \u0644\u0627\u062d\u0642\u0629"
                                    : "Next 30 days";
                            composer.X(-427428757);
                            boolean invalid = composer.g(selectedDate) | composer.i(dayContext);
                            Object nextAction = composer.L();
                            if (invalid || nextAction == empty) {
                                nextAction = new DateToggleAction(dayContext, selectedDate, 1);
                                composer.h0(nextAction);
                            }
                            Function0 onNext = (Function0) nextAction;
                            composer.q(false);
                            ActivityScreensKt.ClickableItem(nextLabel, false, onNext, null, null, null, composer, 48, 56);
                        }
                    }
                    return Unit.INSTANCE;
                }
            case 7:
                {
                    androidx.compose.foundation.layout.ColumnScope scope = (androidx.compose.foundation.layout.ColumnScope) receiver;
                    D.q_2 composer = (D.q_2) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    Intrinsics.checkNotNullParameter(scope, "$this$Panel");
                    if ((changed & 0x11) == 16 && composer.C()) {
                        composer.Q();
                    } else {
                        LocalizedStrings localizedStrings = (LocalizedStrings) strings;
                        String rateLabel = localizedStrings.rateLabel();
                        // Selector 7 reads the MakeupPeriod from state and the LocalizedFormatter
                        // from data, the reverse of the slots other formatter bodies use.
                        MakeupPeriod period = (MakeupPeriod) state;
                        double ratio = ActivityEditorScreen.computeRatio(period.item);
                        LocalizedFormatter formatter = (LocalizedFormatter) data;
                        ActivityViews.showLabeledValue(rateLabel, LocalizedFormatter.formatPercent(ratio), composer, 0);
                        String madeUpLabel = localizedStrings.localized(
                                "\u0642\u064f\u0636\u064a \u0647\u0630\u0647 \u0627\u0644\u0641\u062a\u0631\u0629",
                                "Made up this period");
                        MakeupItem item = period.item;
                        // The made-up and remaining lines both use the item's kind and unit;
                        // remaining is remainingAfter(target, achieved) of the item, independent
                        // of the amount settled in this period.
                        ActivityViews.showLabeledValue(madeUpLabel,
                                formatter.formatValue(item.getKind(), item.getUnit(), period.settledInPeriod), composer, 0);
                        ActivityViews.showLabeledValue(localizedStrings.remainingLabel(),
                                formatter.formatValue(item.getKind(), item.getUnit(),
                                        ActivityScreensKt.remainingAfter(item.getTarget(), item.getAchieved())), composer, 0);
                    }
                    return Unit.INSTANCE;
                }
            case 8:
                {
                    androidx.compose.foundation.layout.ColumnScope scope = (androidx.compose.foundation.layout.ColumnScope) receiver;
                    D.q_2 composer = (D.q_2) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    Intrinsics.checkNotNullParameter(scope, "$this$Panel");
                    if ((changed & 0x11) == 16 && composer.C()) {
                        composer.Q();
                    } else {
                        // Selector 8 counts commitments for four states in fixed order, done,
                        // missed, awaiting and cancelled, each paired with its label; commitments
                        // in any other state are not counted in any row.
                        Pair[] groups = new Pair[4];
                        ItemState done = ItemState.DONE;
                        LocalizedStrings localizedStrings = (LocalizedStrings) strings;
                        String doneLabel = localizedStrings.doneLabel();
                        groups[0] = new Pair(done, doneLabel);
                        ItemState missed = ItemState.MISSED;
                        String missedLabel = localizedStrings.missedLabel();
                        groups[1] = new Pair(missed, missedLabel);
                        ItemState awaiting = ItemState.AWAITING;
                        String awaitingLabel = localizedStrings.localized(
                                "\u0633\u062c\u0651\u0644 \u0627\u0644\u062d\u0636\u0648\u0631", "Mark attendance");
                        groups[2] = new Pair(awaiting, awaitingLabel);
                        ItemState cancelled = ItemState.CANCELLED;
                        String cancelledLabel = localizedStrings.cancelledLabel();
                        groups[3] = new Pair(cancelled, cancelledLabel);
                        for (Pair group : (List<Pair>) e2.n_2.c2(groups)) {
                            ItemState itemState = (ItemState) group.getFirst();
                            String label = (String) group.getSecond();
                            // A fresh list of matching commitments is built for every group on
                            // every pass by scanning the whole data list once per state.
                            ArrayList matching = new ArrayList<>();
                            Iterator iterator = ((List) data).iterator();
                            while (iterator.hasNext()) {
                                Object element = iterator.next();
                                if (((Commitment) element).item.getState() == itemState) {
                                    matching.add(element);
                                }
                            }
                            String count = String.valueOf(matching.size());
                            composer.X(433220385);
                            HomeViewModel viewModel = (HomeViewModel) state;
                            // The ActionTask with mode value 8 captures the view model, the group
                            // label and that group's matching list, and it is rebuilt when any of
                            // the three checks returns true.
                            boolean invalid = composer.i(viewModel) | composer.g(label) | composer.i(matching);
                            Object action = composer.L();
                            if (invalid || action == D.m_2.a) {
                                action = new ActionTask(viewModel, label, matching, 8);
                                composer.h0(action);
                            }
                            Function0 onClick = (Function0) action;
                            composer.q(false);
                            ActivityScreensKt.LabeledRow(label, count, onClick, null, "calendar", null, composer, 24576, 40);
                        }
                    }
                    return Unit.INSTANCE;
                }
            case 9:
                {
                    androidx.compose.foundation.layout.RowScope scope = (androidx.compose.foundation.layout.RowScope) receiver;
                    D.q_2 composer = (D.q_2) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    Intrinsics.checkNotNullParameter(scope, "$this$PillRow");
                    if ((changed & 0x11) == 16 && composer.C()) {
                        composer.Q();
                    } else {
                        composer.X(928239452);
                        androidx.compose.runtime.MutableState selectedIndex = (androidx.compose.runtime.MutableState) data;
                        int index = ((Number) selectedIndex.getValue()).intValue();
                        D.Z_2 empty = D.m_2.a;
                        LocalizedStrings localizedStrings = (LocalizedStrings) strings;
                        // Selector 9 shows a previous pill only when the selected index is above
                        // 0, using a StateResetAction with mode value 6 on the index state.
                        if (index > 0) {
                            String label = localizedStrings.isArabic() ? "\u0627\u0644\u0633\u0627\u0628\u0642" : "Previous";
                            composer.X(928241435);
                            boolean indexChanged = composer.g(selectedIndex);
                            Object action = composer.L();
                            if (indexChanged || action == empty) {
                                action = new StateResetAction(selectedIndex, 6);
                                composer.h0(action);
                            }
                            Function0 onClick = (Function0) action;
                            composer.q(false);
                            ActivityScreensKt.ClickableItem(label, false, onClick, null, null, null, composer, 48, 56);
                        }
                        composer.q(false);
                        // The next pill appears only while the index is below e2.n_2.b2 of the
                        // list in state, and it uses mode value 7 on the same index state.
                        if (((Number) selectedIndex.getValue()).intValue() < e2.n_2.b2((ArrayList) state)) {
                            String label = localizedStrings.isArabic() ? "\u0627\u0644\u062a\u0627\u0644\u064a" : "Next";
                            composer.X(928244699);
                            boolean indexChanged = composer.g(selectedIndex);
                            Object action = composer.L();
                            if (indexChanged || action == empty) {
                                action = new StateResetAction(selectedIndex, 7);
                                composer.h0(action);
                            }
                            Function0 onClick = (Function0) action;
                            composer.q(false);
                            ActivityScreensKt.ClickableItem(label, false, onClick, null, null, null, composer, 48, 56);
                        }
                    }
                    return Unit.INSTANCE;
                }
            case 10:
                return renderOccurrenceHistory(receiver, composerArg, changedArg);
            case 11:
                return renderConnectSource(receiver, composerArg, changedArg);
            case 12:
                return renderAlarmHelp(receiver, composerArg, changedArg);
            case 13:
                return renderCommitmentPeriods(receiver, composerArg, changedArg);
            case 14:
                return renderOngoingHeader(receiver, composerArg, changedArg);
            case 15:
                return renderObligationPills(receiver, composerArg, changedArg);
            case 16:
                {
                    androidx.compose.foundation.layout.ColumnScope scope = (androidx.compose.foundation.layout.ColumnScope) receiver;
                    D.q_2 composer = (D.q_2) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    Intrinsics.checkNotNullParameter(scope, "$this$Panel");
                    if ((changed & 0x11) == 16 && composer.C()) {
                        composer.Q();
                    } else {
                        // Selector 16 needs LocalDate values in both strings and state, passed to
                        // DateWindow in that order, with the Activity in data.
                        DateWindow window = new DateWindow((LocalDate) strings, (LocalDate) state);
                        ActivityScreensKt.ActivitySummary((Activity) data, window, composer, 0);
                    }
                    return Unit.INSTANCE;
                }
            case 17:
                return renderMonitorSeries(receiver, composerArg, changedArg);
            case 18:
                return renderTimePills(receiver, composerArg, changedArg);
            case 19:
                return renderComparison(receiver, composerArg, changedArg);
            case 20:
                return renderTaskResults(receiver, composerArg, changedArg);
            case 21:
                return renderUndecided(receiver, composerArg, changedArg);
            case 22:
                return renderUnitTotals(receiver, composerArg, changedArg);
            case 23:
                return renderFilterButton(receiver, composerArg, changedArg);
            case 24:
                return renderActivityStatsButton(receiver, composerArg, changedArg);
            case 25:
                return renderMonitorCoverage(receiver, composerArg, changedArg);
            case 26:
                return renderBanner(receiver, composerArg, changedArg);
            // Handles every selector not matched above, drawing snooze-minute pills from the
            // NotifSettings in data, with the view model in state and the AgendaStore in strings.
            default:
                {
                    androidx.compose.foundation.layout.RowScope scope = (androidx.compose.foundation.layout.RowScope) receiver;
                    D.q_2 composer = (D.q_2) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    Intrinsics.checkNotNullParameter(scope, "$this$PillRow");
                    if ((changed & 0x11) == 16 && composer.C()) {
                        composer.Q();
                    } else {
                        // The snooze choices are 5, 15, 30 and 60 minutes. A stored
                        // snoozeMinutes outside these values selects no pill.
                        for (Number number : (List<Number>) e2.n_2.c2(new Integer[]{5, 15, 30, 60})) {
                            int minutes = number.intValue();
                            String label = String.valueOf(minutes);
                            boolean selected = ((NotifSettings) data).snoozeMinutes == minutes;
                            composer.X(1011088862);
                            HomeViewModel viewModel = (HomeViewModel) state;
                            boolean viewModelChanged = composer.i(viewModel);
                            AgendaStore store = (AgendaStore) strings;
                            // The handler is rebuilt when the view model, the store or the minute
                            // value changes; each IntActionRunner receives its minute value and
                            // mode value 5.
                            boolean invalid = viewModelChanged | composer.i(store) | composer.e(minutes);
                            Object action = composer.L();
                            if (invalid || action == D.m_2.a) {
                                action = new IntActionRunner(minutes, 5, viewModel, store);
                                composer.h0(action);
                            }
                            Function0 onClick = (Function0) action;
                            composer.q(false);
                            ActivityScreensKt.ClickableItem(label, selected, onClick, null, null, null, composer, 0, 56);
                        }
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
