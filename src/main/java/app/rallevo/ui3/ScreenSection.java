/*
 * Renders one of several Compose panel, box or sheet bodies, chosen by an integer variant. Each
 * body reads its data from six shared Object slots and casts them back to the types its
 * constructor stored. A constructor fixes the variant and fills the slots. invoke then receives a
 * layout scope, the composer and a change bitmask, and switches on variant: it draws variants 0 to
 * 5 and the default inline and hands 6 to 12 to private render methods. Each body first checks
 * whether it may skip; otherwise it emits localized rows and, in many variants, caches click
 * handlers or computed stats in the composer, rebuilding them only when their inputs change.
 * Handlers built here receive the view model, the store or the coroutine scope, so user actions
 * leave this class through them.
 */
package app.rallevo.ui3;

import app.rallevo.core.Activity;
import app.rallevo.core.AgendaStore;
import app.rallevo.core.AppointmentPlan;
import app.rallevo.core.Category;
import app.rallevo.core.Config;
import app.rallevo.core.DisplayPreferences;
import app.rallevo.core.MeasurementSpec;
import app.rallevo.core.NotifSettings;
import app.rallevo.core.Schedule;
import app.rallevo.core.Settings;
import app.rallevo.core.Target;
import app.rallevo.sync.DeleteCategoryAction;
import app.rallevo.ui2.ActionHandler;
import app.rallevo.ui2.ActionTask;
import app.rallevo.ui2.ActivityAction;
import app.rallevo.ui2.ActivityPlanKt;
import app.rallevo.ui2.ActivityRules;
import app.rallevo.ui2.ActivityScreensKt;
import app.rallevo.core.ActivityType;
import app.rallevo.ui2.ActivityViews;
import app.rallevo.core.FlexibleDayMode;
import app.rallevo.ui2.ApptItem;
import app.rallevo.ui2.ApptOccurrence;
import app.rallevo.ui2.Conflicts;
import app.rallevo.ui2.DatedNote;
import app.rallevo.ui2.DayContext;
import app.rallevo.ui2.GoalAnalytics;
import app.rallevo.ui2.GoalItem;
import app.rallevo.ui2.ItemState;
import app.rallevo.core.Lang;
import app.rallevo.ui2.LocalizedFormatter;
import app.rallevo.ui2.LocalizedStrings;
import app.rallevo.core.Measure;
import app.rallevo.ui2.MonitorAnalytics;
import app.rallevo.ui2.MonitorItem;
import app.rallevo.ui2.OccurrenceStats;
import app.rallevo.ui2.PhaseKind;
import app.rallevo.ui2.PlanHelpers;
import app.rallevo.core.ProjectState;
import app.rallevo.ui2.ProjectTasks;
import app.rallevo.ui2.ThemeChoice;
import app.rallevo.ui2.TimedItem;
import app.rallevo.core.Tone;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** Composable section bodies; {@link #variant} selects which one {@link #invoke} renders. */
public final class ScreenSection implements Function3<Object, Object, Object, Object> {
    /**
     * Picks the body in invoke. 0 is project status, 1 appointment details, 2 goal progress inside
     * a box, 3 week and month adherence, 4 plan details, 5 goal analytics, 6 monitor summary, 7
     * allocation modes, 8 display settings, 9 weekly notification time, 10 quiet hours, 11 backup
     * list and 12 category actions. Any other value falls to the default branch, which draws the
     * example activity-type picker.
     */
    public final int variant;
    /**
     * These six slots hold different types in each variant, and a field's name does not fix its
     * content. Variant 2 keeps a GoalItem in strings, variant 6 keeps closed periods in formatter,
     * and variant 3 keeps a TimedItem there. A body casts each slot to what its constructor
     * stored, so pairing a constructor with the wrong variant fails with ClassCastException when
     * the body renders, not when it is built.
     */
    public final Object strings;
    public final Object formatter;
    /**
     * In most variants this slot holds the item the body describes, such as a category, activity,
     * appointment item or settings object. In variant 11 and the default branch it holds the
     * AppColors, and in variant 2 the ToneColors palette.
     */
    public final Object subject;
    /**
     * Holds the second data source: a plan, analytics, view model, task counts, backup state or a
     * date, depending on the variant.
     */
    public final Object detail;
    /**
     * Holds the day context in several variants. Elsewhere it holds the weekday list (variants 8
     * and 9), the store (variant 10), the view model (variants 4 and 11) or the parent id String
     * (the default branch).
     */
    public final Object context;
    /**
     * Holds TextStyles in variants 0, 2, 7, 10 and the default branch. In the other variants it
     * holds the store, an activity, the periods list, the coroutine scope or a GoalItem.
     */
    public final Object extra;

    /**
     * Builds the appointment-details body. The plan goes to detail, where its participants, link,
     * notes and minutes are read. The activity goes to extra, which supplies the activity notes
     * and the conflict lookup.
     */
    public ScreenSection(ApptItem apptItem, LocalizedStrings strings, AppointmentPlan plan, LocalizedFormatter formatter,
            Activity activity, DayContext context) {
        variant = 1;
        this.subject = apptItem;
        this.strings = strings;
        this.detail = plan;
        this.formatter = formatter;
        this.extra = activity;
        this.context = context;
    }

    /**
     * Builds the monitor summary. periods feeds the success ratio. closedPeriods is kept in the
     * formatter slot and feeds the undecided count. renderSummary iterates both lists as
     * MonitorItem elements.
     */
    public ScreenSection(DayContext context, Activity activity, MonitorAnalytics analytics, LocalizedStrings strings,
            ArrayList periods, ArrayList closedPeriods) {
        variant = 6;
        this.context = context;
        this.subject = activity;
        this.detail = analytics;
        this.strings = strings;
        this.extra = periods;
        this.formatter = closedPeriods;
    }

    /**
     * Builds the category action sheet. The day context supplies the data searched for the
     * category's activities, the view model and store go into every handler, and the colors sit in
     * the formatter slot.
     */
    public ScreenSection(DayContext context, Category category, LocalizedStrings strings, HomeViewModel viewModel,
            AgendaStore store, AppColors colors) {
        variant = 12;
        this.context = context;
        this.subject = category;
        this.strings = strings;
        this.detail = viewModel;
        this.extra = store;
        this.formatter = colors;
    }

    /**
     * Builds the quiet-hours body. The store goes to context and the text styles to extra, which
     * is the layout renderQuietHours reads.
     */
    public ScreenSection(LocalizedStrings strings, LocalizedFormatter formatter, NotifSettings notifSettings,
            HomeViewModel viewModel, AgendaStore store, TextStyles styles) {
        variant = 10;
        this.strings = strings;
        this.formatter = formatter;
        this.subject = notifSettings;
        this.detail = viewModel;
        this.context = store;
        this.extra = styles;
    }

    /**
     * This generic constructor is the only one that can build variants 4 and 9, because their
     * extra slot holds a GoalItem or a store rather than TextStyles. The caller must place each
     * slot's content where the body casts it. For variant 9 that means a NotifSettings subject, a
     * HomeViewModel detail, an AgendaStore extra and the weekday list in context.
     */
    public ScreenSection(LocalizedStrings strings, LocalizedFormatter formatter, Object subject, Object detail,
            Object extra, Object context, int variant) {
        this.variant = variant;
        this.strings = strings;
        this.formatter = formatter;
        this.subject = subject;
        this.detail = detail;
        this.extra = extra;
        this.context = context;
    }

    /**
     * Builds the goal analytics body. Analytics go to subject. The goal's own activity goes to
     * detail, and its id marks direct contributions. The GoalItem goes to extra and supplies the
     * unit and style for every quantity.
     */
    public ScreenSection(LocalizedStrings strings, GoalAnalytics analytics, Activity activity, DayContext context,
            LocalizedFormatter formatter, GoalItem goal) {
        variant = 5;
        this.strings = strings;
        this.subject = analytics;
        this.detail = activity;
        this.context = context;
        this.formatter = formatter;
        this.extra = goal;
    }

    /**
     * Builds the project status body. The ProjectTasks counts in detail drive the completion
     * ratio, the optional progress bar and the overdue, archived and cancelled rows.
     */
    public ScreenSection(LocalizedStrings strings, Category category, ProjectTasks tasks, TextStyles styles,
            LocalizedFormatter formatter, DayContext context) {
        variant = 0;
        this.strings = strings;
        this.subject = category;
        this.detail = tasks;
        this.extra = styles;
        this.formatter = formatter;
        this.context = context;
    }

    /**
     * Builds the display settings body. weekdays is the ordered list from which both the
     * week-start labels and the selected index are built.
     */
    public ScreenSection(LocalizedStrings strings, Settings settings, HomeViewModel viewModel, AgendaStore store,
            List weekdays, LocalizedFormatter formatter) {
        variant = 8;
        this.strings = strings;
        this.subject = settings;
        this.detail = viewModel;
        this.extra = store;
        this.context = weekdays;
        this.formatter = formatter;
    }

    /**
     * Builds the backup list sheet. backups is state whose value is read on each render. The scope
     * and view model are handed to the First and restore handlers of every row.
     */
    public ScreenSection(LocalizedStrings strings, AppColors colors, androidx.compose.runtime.MutableState backups, LocalizedFormatter formatter,
            kotlinx.coroutines.CoroutineScope scope, HomeViewModel viewModel) {
        variant = 11;
        this.strings = strings;
        this.subject = colors;
        this.detail = backups;
        this.formatter = formatter;
        this.extra = scope;
        this.context = viewModel;
    }

    /**
     * Builds the adherence body. weekStart and monthStart begin the two ranges measured up to the
     * context's today. The TimedItem is stored in the formatter slot and supplies the adherence
     * goal.
     */
    public ScreenSection(LocalizedStrings strings, LocalDate weekStart, LocalDate monthStart, DayContext context,
            Activity activity, LocalizedFormatter formatter, TimedItem item) {
        variant = 3;
        this.strings = strings;
        this.subject = weekStart;
        this.detail = monthStart;
        this.context = context;
        this.extra = activity;
        this.formatter = item;
    }

    /**
     * Builds the daily allocation settings. The store sits in formatter and the text styles in
     * extra, matching the casts in renderDailyAllocation.
     */
    public ScreenSection(DisplayPreferences preferences, HomeViewModel viewModel, AgendaStore store, TextStyles styles,
            DayContext context, LocalizedStrings strings) {
        variant = 7;
        this.subject = preferences;
        this.detail = viewModel;
        this.formatter = store;
        this.extra = styles;
        this.context = context;
        this.strings = strings;
    }

    /**
     * This generic constructor types extra as TextStyles. Variant 2 needs it because a GoalItem
     * sits in strings. The default picker needs it because a HomeViewModel sits in formatter and a
     * String parent id in context, and the other generic constructor requires LocalizedStrings and
     * LocalizedFormatter there.
     */
    public ScreenSection(Object strings, TextStyles styles, Object subject, Object detail, Object formatter,
            Object context, int variant) {
        this.variant = variant;
        this.strings = strings;
        this.extra = styles;
        this.subject = subject;
        this.detail = detail;
        this.formatter = formatter;
        this.context = context;
    }

    /**
     * Monitor summary for variant 6: the built summary, then how many periods succeeded out of the
     * decided periods, then how many closed periods ended without a decision.
     */
    private final Object renderSummary(Object scopeArg, Object composerArg, Object changedArg) {
        androidx.compose.foundation.layout.ColumnScope scope = (androidx.compose.foundation.layout.ColumnScope) scopeArg;
        D.q_2 composer = (D.q_2) composerArg;
        int changed = ((Number) changedArg).intValue();
        Intrinsics.checkNotNullParameter(scope, "$this$Panel");
        // Nothing changed and the composer may skip: reuse the previous output.
        if ((changed & 0x11) == 16 && composer.C()) {
            composer.Q();
        } else {
            // The day results from the analytics, not the periods in extra, feed
            // buildMonitorSummary. The summary is drawn before both count rows.
            List results = ((MonitorAnalytics) detail).days;
            ActivityRules.monitorSummary(
                    ActivityScreensKt.buildMonitorSummary((DayContext) context, (Activity) subject, results), composer, 0);
            LocalizedStrings strings = (LocalizedStrings) this.strings;
            // Both labels in this body are chosen with isArabic directly, so they follow the same
            // language switch that pick uses in the other bodies.
            String successLabel = strings.isArabic()
                    ? "\u0627\u0644\u0641\u062a\u0631\u0627\u062a \u0627\u0644\u0646\u0627\u062c\u062d\u0629 \u0645\u0646 \u0627\u0644\u0645\u062d\u0633\u0648\u0645\u0629"
                    : "Successful / decided";
            ArrayList periods = (ArrayList) extra;
            int successCount;
            // decidedCount grows for every item whose success is non-null, whether TRUE or FALSE,
            // and serves as the ratio's denominator.
            int decidedCount = 0;
            if (periods.isEmpty()) {
                successCount = 0;
            } else {
                successCount = 0;
                // Only an exactly Boolean.TRUE success counts; false and null do not. Example:
                // [TRUE, FALSE, null] gives 1, shown as formatRatio(1, 2). An empty list gives
                // formatRatio(0, 0).
                for (MonitorItem item : (ArrayList<MonitorItem>) periods) {
                    if (item.success != null) {
                        decidedCount++;
                    }
                    // If successCount wraps past Integer.MAX_VALUE, this branch ends in throw
                    // null, so rendering stops with an exception instead of showing a negative
                    // count.
                    if (Intrinsics.areEqual(item.success, Boolean.TRUE) && ++successCount < 0) {
                        e2.n_2.g2();
                        throw null;
                    }
                }
            }
            ActivityViews.infoRow(successLabel, strings.formatRatio(successCount, decidedCount), composer, 0);
            String undecidedLabel = strings.isArabic()
                    ? "\u0627\u0644\u0641\u062a\u0631\u0627\u062a \u0627\u0644\u0645\u0646\u062a\u0647\u064a\u0629 \u063a\u064a\u0631 \u0627\u0644\u0645\u062d\u0633\u0648\u0645\u0629"
                    : "Closed undecided periods";
            ArrayList closedPeriods = (ArrayList) formatter;
            int undecidedCount;
            // An empty closed list skips the loop and shows 0.
            if (closedPeriods.isEmpty()) {
                undecidedCount = 0;
            } else {
                undecidedCount = 0;
                for (MonitorItem item : (ArrayList<MonitorItem>) closedPeriods) {
                    // An item is counted only when its success is null and its phase is ENDED. For
                    // example, the items null/ENDED, null with another phase, and FALSE/ENDED give
                    // a count of 1.
                    if (item.success == null) {
                        PhaseKind ended = PhaseKind.ENDED;
                        // This is the same wrap guard as the success count: an overflow ends in an
                        // exception rather than a negative figure.
                        if (item.phase == ended && ++undecidedCount < 0) {
                            e2.n_2.g2();
                            throw null;
                        }
                    }
                }
            }
            // The undecided count is shown as a plain number with no denominator, unlike the
            // success ratio above.
            ActivityViews.infoRow(undecidedLabel, String.valueOf(undecidedCount), composer, 0);
        }
        return Unit.INSTANCE;
    }

    private final Object renderDisplaySettings(Object scopeArg, Object composerArg, Object changedArg) {
        androidx.compose.foundation.layout.ColumnScope scope = (androidx.compose.foundation.layout.ColumnScope) scopeArg;
        D.q_2 composer = (D.q_2) composerArg;
        int changed = ((Number) changedArg).intValue();
        Intrinsics.checkNotNullParameter(scope, "$this$Panel");
        // The mask test is a worked case. With changed = 16, (16 & 0x11) is 16, so the body is
        // skipped when composer.C() also returns true. With changed = 17 the result is 17, and
        // with 0 it is 0, so both draw the body.
        if ((changed & 0x11) == 16 && composer.C()) {
            composer.Q();
        } else {
            LocalizedStrings strings = (LocalizedStrings) this.strings;
            ActivityScreensKt.sectionLabel(strings.pick("\u0627\u0644\u0644\u063a\u0629", "Language"), null, composer, 0);
            // The language names are fixed, not localized. Their order must match languageIndex:
            // Lang.AR selects the first entry, and any other language selects the second, English.
            List languages = e2.n_2.c2(new String[]{"\u0627\u0644\u0639\u0631\u0628\u064a\u0629", "English"});
            Settings settings = (Settings) subject;
            int languageIndex = settings.lang == Lang.AR ? 0 : 1;
            composer.X(1044963333);
            HomeViewModel viewModel = (HomeViewModel) detail;
            // The OptionHandler is rebuilt and passed to composer.h0 only when either composer.i
            // result is true or composer.L() returns the empty marker D.m_2.a. Otherwise the
            // stored handler is reused, so the radio group keeps the same callback across renders.
            boolean viewModelChanged = composer.i(viewModel);
            AgendaStore store = (AgendaStore) extra;
            boolean languageInvalid = viewModelChanged | composer.i(store);
            Object rememberedLanguage = composer.L();
            D.Z_2 empty = D.m_2.a;
            if (languageInvalid || rememberedLanguage == empty) {
                // OptionHandler is also built with 1 for the theme group and with 7 in
                // renderDailyAllocation. The trailing number is the only argument that differs
                // between these uses.
                rememberedLanguage = new OptionHandler(viewModel, store, 0);
                composer.h0(rememberedLanguage);
            }
            Function1 onLanguage = (Function1) rememberedLanguage;
            composer.q(false);
            ActivityScreensKt.radioGroup(languages, languageIndex, onLanguage, null, false, false, composer, 6, 56);
            ActivityScreensKt.sectionLabel(strings.pick("\u0627\u0644\u0645\u0638\u0647\u0631", "Appearance"), null, composer, 0);
            // The three theme labels are matched by position to ThemeChoice.choices through
            // themeIndex, so their order must follow that list.
            List themes = e2.n_2.c2(new String[]{strings.pick("\u062a\u0644\u0642\u0627\u0626\u064a", "System"),
                    strings.pick("\u0641\u0627\u062a\u062d", "Light"), strings.pick("\u062f\u0627\u0643\u0646", "Dark")});
            // If settings.theme is absent from ThemeChoice.choices, indexOf yields -1 and the
            // radio group receives that value.
            int themeIndex = ThemeChoice.choices.indexOf(settings.theme);
            composer.X(1044970938);
            boolean themeInvalid = composer.i(viewModel) | composer.i(store);
            Object rememberedTheme = composer.L();
            if (themeInvalid || rememberedTheme == empty) {
                rememberedTheme = new OptionHandler(viewModel, store, 1);
                composer.h0(rememberedTheme);
            }
            Function1 onTheme = (Function1) rememberedTheme;
            composer.q(false);
            ActivityScreensKt.radioGroup(themes, themeIndex, onTheme, null, false, false, composer, 0, 56);
            ActivityScreensKt.sectionLabel(strings.pick("\u0628\u062f\u0627\u064a\u0629 \u0627\u0644\u0623\u0633\u0628\u0648\u0639",
                    "Week starts on"), null, composer, 0);
            List weekdays = (List) context;
            // The labels are built in the list's own order, so dayLabels position i names weekdays
            // position i, and weekStartIndex indexes both. A weekStart missing from the list gives
            // -1.
            ArrayList dayLabels = new ArrayList<>(e2.o_2.i2(weekdays, 10));
            for (DayOfWeek day : (List<DayOfWeek>) weekdays) {
                dayLabels.add(((LocalizedFormatter) formatter).formatWeekdayFull(day));
            }
            int weekStartIndex = weekdays.indexOf(settings.weekStart);
            composer.X(1044977601);
            // Unlike the two handlers above, this one also depends on settings and strings, so a
            // change to either rebuilds the ActivityAction with the current values.
            boolean weekStartInvalid = composer.i(settings) | composer.i(viewModel) | composer.i(strings) | composer.i(store);
            Object rememberedWeekStart = composer.L();
            if (weekStartInvalid || rememberedWeekStart == empty) {
                // The ActivityAction receives the same weekdays list the labels came from, along
                // with the settings, view model, strings and store, and the trailing 6.
                ActivityAction weekStartAction = new ActivityAction(weekdays, (Settings) subject, viewModel, strings, store, 6);
                composer.h0(weekStartAction);
                rememberedWeekStart = weekStartAction;
            }
            Function1 onWeekStart = (Function1) rememberedWeekStart;
            composer.q(false);
            ActivityScreensKt.choiceSelector(dayLabels, weekStartIndex, onWeekStart, null,
                    strings.isArabic()
                    ? "\u0627\u062e\u062a\u064a\u0627\u0631 \u0628\u062f\u0627\u064a\u0629 \u0627\u0644\u0623\u0633\u0628\u0648\u0639"
                    : "Choose week start", composer, 0, 8);
        }
        return Unit.INSTANCE;
    }

    private final Object renderDailyAllocation(Object scopeArg, Object composerArg, Object changedArg) {
        androidx.compose.foundation.layout.ColumnScope scope = (androidx.compose.foundation.layout.ColumnScope) scopeArg;
        D.q_2 composer = (D.q_2) composerArg;
        int changed = ((Number) changedArg).intValue();
        Intrinsics.checkNotNullParameter(scope, "$this$Panel");
        if ((changed & 0x11) == 16 && composer.C()) {
            composer.Q();
        } else {
            LocalizedStrings strings = (LocalizedStrings) this.strings;
            // The two mode labels are selected by preferences.allocationMode.ordinal(), so their
            // order must follow that enum's declaration order. The same list is reused below for
            // each activity's override selector.
            List modes = e2.n_2.c2(new String[]{strings.isArabic()
                    ? "\u062a\u0648\u0632\u064a\u0639 \u0627\u0644\u0627\u0633\u062a\u062d\u0642\u0627\u0642 \u0639\u0644\u0649 \u0627\u0644\u0623\u064a\u0627\u0645 \u0648\u0641\u0642 \u0647\u0627\u0645\u0634 \u0627\u0644\u0631\u0627\u062d\u0629"
                    : "Daily allocation using rest margin",
                    strings.isArabic()
                    ? "\u0627\u0644\u062a\u0646\u0641\u064a\u0630 \u0627\u0644\u064a\u0648\u0645\u064a \u0648\u0627\u0644\u062d\u0633\u0645 \u0627\u0644\u062f\u0648\u0631\u064a"
                    : "Daily execution and period resolution"});
            DisplayPreferences preferences = (DisplayPreferences) subject;
            int modeIndex = preferences.allocationMode.ordinal();
            composer.X(1045355206);
            HomeViewModel viewModel = (HomeViewModel) detail;
            boolean viewModelChanged = composer.i(viewModel);
            AgendaStore store = (AgendaStore) formatter;
            boolean modeInvalid = viewModelChanged | composer.i(store);
            Object rememberedMode = composer.L();
            D.Z_2 empty = D.m_2.a;
            if (modeInvalid || rememberedMode == empty) {
                // This is the OptionHandler with 7. It is keyed like the language and theme
                // handlers, on the view model and store only.
                rememberedMode = new OptionHandler(viewModel, store, 7);
                composer.h0(rememberedMode);
            }
            Function1 onMode = (Function1) rememberedMode;
            composer.q(false);
            ActivityScreensKt.choiceSelector(modes, modeIndex, onMode, null, null, composer, 0, 24);
            // The explanatory caption uses the caption style from the TextStyles in extra, because
            // this variant has no styles lookup through the composition.
            TextKt.text(strings.isArabic()
                    ? "\u0644\u0627 \u064a\u0639\u0627\u0642\u0628 \u0627\u0644\u062a\u0648\u0632\u064a\u0639 \u0623\u064a\u0627\u0645 \u0627\u0644\u0631\u0627\u062d\u0629 \u0627\u0644\u0645\u0633\u0645\u0648\u062d\u0629. \u064a\u064f\u062d\u062a\u0633\u0628 \u0627\u0644\u062a\u0633\u062c\u064a\u0644 \u0627\u0644\u062c\u0632\u0626\u064a \u0641\u064a \u064a\u0648\u0645\u0647\u060c \u0648\u062a\u0635\u0628\u062d \u0627\u0644\u0623\u064a\u0627\u0645 \u0627\u0644\u0623\u062e\u064a\u0631\u0629 \u0645\u0633\u062a\u062d\u0642\u0629 \u0639\u0646\u062f \u0646\u0641\u0627\u062f \u0627\u0644\u0647\u0627\u0645\u0634. \u062a\u0638\u0647\u0631 \u0627\u0644\u062a\u0633\u062c\u064a\u0644\u0627\u062a \u062f\u0648\u0646 \u0645\u0631\u062c\u0639 \u064a\u0648\u0645\u064a \u0641\u064a \u064a\u0648\u0645\u0647\u0627\u060c \u0648\u062a\u0628\u0642\u0649 \u0646\u062a\u064a\u062c\u0629 \u0627\u0644\u0647\u062f\u0641 \u0627\u0644\u062f\u0648\u0631\u064a \u0645\u0633\u062a\u0642\u0644\u0629. \u0639\u0646\u062f \u0627\u062e\u062a\u064a\u0627\u0631 \u0627\u0644\u062d\u0633\u0645 \u0627\u0644\u062f\u0648\u0631\u064a\u060c \u062a\u064f\u062d\u0641\u0638 \u0646\u062a\u064a\u062c\u062a\u0647 \u0641\u064a \u064a\u0648\u0645 \u0627\u0644\u062d\u0633\u0645."
                    : "Allowed rest days are not failures. Records without a daily reference appear on their dates; the period result remains independent. Period-resolution mode retains its outcome on the resolution date.",
                    null, ((TextStyles) extra).caption, 0L, 0, null, composer, 0, 58);
            DayContext dayContext = (DayContext) context;
            // Only active activities whose target is periodic get their own row. The target is
            // taken from the activity's config on dayContext.today, and an activity with no target
            // on that day is left out.
            Iterable activities = dayContext.activeActivities();
            ArrayList periodic = new ArrayList<>();
            for (Object element : activities) {
                Activity activity = (Activity) element;
                Target target = ActivityPlanKt.targetOf(activity, ActivityPlanKt.configOn(activity, dayContext.today));
                if (target != null && ActivityPlanKt.isPeriodTarget(target)) {
                    periodic.add(element);
                }
            }
            // The periodic activities are ordered with SortComparator(21). Each one gets its title
            // as a section label, followed by a selector.
            for (Activity activity : (List<Activity>) e2.m_2.R2(periodic, new SortComparator(21))) {
                ActivityScreensKt.sectionLabel(activity.title, null, composer, 0);
                String activityId = activity.id;
                FlexibleDayMode override = (FlexibleDayMode) preferences.flexibleOverrides.get(activityId);
                // Index 0 is the Global default entry, and an override shifts by one: a
                // FlexibleDayMode ordinal of 0 selects index 1, and 1 selects index 2. An activity
                // with no entry in flexibleOverrides shows the default. FlexibleDayMode ordinals
                // therefore have to line up with the labels in modes.
                int selectedIndex = override != null ? override.ordinal() + 1 : 0;
                ArrayList options = e2.m_2.L2(ActivityViews.singleOption(strings.isArabic()
                        ? "\u0627\u0644\u0625\u0639\u062f\u0627\u062f \u0627\u0644\u0639\u0627\u0645" : "Global default"),
                        modes);
                composer.X(1045384627);
                // Because the activity is one of the inputs, a row whose activity object changes
                // gets a new SelectionCallback2 bound to that activity and the current view model
                // and store.
                boolean rowInvalid = composer.i(viewModel) | composer.i(store) | composer.i(activity);
                Object rememberedRow = composer.L();
                if (rowInvalid || rememberedRow == empty) {
                    rememberedRow = new SelectionCallback2(activity, viewModel, store);
                    composer.h0(rememberedRow);
                }
                Function1 onSelect = (Function1) rememberedRow;
                composer.q(false);
                ActivityScreensKt.choiceSelector(options, selectedIndex, onSelect, null, null, composer, 0, 24);
            }
        }
        return Unit.INSTANCE;
    }

    private final Object renderTimeToggles(Object scopeArg, Object composerArg, Object changedArg) {
        androidx.compose.foundation.layout.ColumnScope scope = (androidx.compose.foundation.layout.ColumnScope) scopeArg;
        D.q_2 composer = (D.q_2) composerArg;
        int changed = ((Number) changedArg).intValue();
        Intrinsics.checkNotNullParameter(scope, "$this$ToggleRow");
        if ((changed & 0x11) == 16 && composer.C()) {
            composer.Q();
        } else {
            String timeLabel = ((LocalizedStrings) strings).pick("\u0627\u0644\u0648\u0642\u062a", "Time");
            NotifSettings notifSettings = (NotifSettings) subject;
            // Only the weekly time and weekly day are shown in this toggle row body.
            LocalTime time = notifSettings.weeklyTime;
            LocalizedFormatter formatter = (LocalizedFormatter) this.formatter;
            // formatClock is static, but the getClass call still throws NullPointerException if
            // the formatter slot is null.
            formatter.getClass();
            String timeText = LocalizedFormatter.formatClock(time);
            composer.X(1011047673);
            HomeViewModel viewModel = (HomeViewModel) detail;
            // The time handler is keyed on the view model, the notification settings and the
            // store, so an edited NotifSettings object yields a handler bound to it.
            boolean argsChanged = composer.i(viewModel) | composer.i(notifSettings);
            AgendaStore store = (AgendaStore) extra;
            boolean timeInvalid = argsChanged | composer.i(store);
            Object rememberedTime = composer.L();
            D.Z_2 empty = D.m_2.a;
            if (timeInvalid || rememberedTime == empty) {
                // NotificationTimeActionRunner is built with 1 for the weekly time.
                // renderQuietHours builds it with 2 for the quiet start and with 3 for the quiet
                // end.
                rememberedTime = new NotificationTimeActionRunner(viewModel, notifSettings, store, 1);
                composer.h0(rememberedTime);
            }
            Function0 onTime = (Function0) rememberedTime;
            composer.q(false);
            ActivityScreensKt.valueRow(timeLabel, timeText, onTime, null, "clock", null, composer, 24576, 40);
            List weekdays = (List) context;
            // As in renderDisplaySettings, the labels follow the weekdays order, so dayIndex
            // indexes both lists. A weeklyDay missing from the list gives -1.
            ArrayList dayLabels = new ArrayList<>(e2.o_2.i2(weekdays, 10));
            Iterator iterator = weekdays.iterator();
            while (iterator.hasNext()) {
                dayLabels.add(formatter.formatWeekdayFull((DayOfWeek) iterator.next()));
            }
            int dayIndex = weekdays.indexOf(notifSettings.weeklyDay);
            composer.X(1011053700);
            // The day handler is keyed on the view model and store only. It is built with the same
            // weekdays list the labels came from and with the trailing 20.
            boolean dayInvalid = composer.i(viewModel) | composer.i(store);
            Object rememberedDay = composer.L();
            if (dayInvalid || rememberedDay == empty) {
                rememberedDay = new ActionHandler(viewModel, store, weekdays, 20);
                composer.h0(rememberedDay);
            }
            Function1 onDay = (Function1) rememberedDay;
            composer.q(false);
            ActivityScreensKt.choiceSelector(dayLabels, dayIndex, onDay, null, null, composer, 0, 24);
        }
        return Unit.INSTANCE;
    }

    private final Object renderQuietHours(Object scopeArg, Object composerArg, Object changedArg) {
        androidx.compose.foundation.layout.ColumnScope scope = (androidx.compose.foundation.layout.ColumnScope) scopeArg;
        D.q_2 composer = (D.q_2) composerArg;
        int changed = ((Number) changedArg).intValue();
        Intrinsics.checkNotNullParameter(scope, "$this$ToggleRow");
        if ((changed & 0x11) == 16 && composer.C()) {
            composer.Q();
        } else {
            LocalizedStrings strings = (LocalizedStrings) this.strings;
            // The start and end labels come from LocalizedStrings helpers instead of inline pick
            // pairs.
            String startLabel = strings.quietStartLabel();
            NotifSettings notifSettings = (NotifSettings) subject;
            LocalTime quietStart = notifSettings.quietFrom;
            ((LocalizedFormatter) formatter).getClass();
            String startText = LocalizedFormatter.formatClock(quietStart);
            composer.X(1011066786);
            HomeViewModel viewModel = (HomeViewModel) detail;
            boolean argsChanged = composer.i(viewModel) | composer.i(notifSettings);
            // The store is read from context here, while renderTimeToggles reads it from extra.
            // The layout follows the variant 10 constructor.
            AgendaStore store = (AgendaStore) context;
            boolean startInvalid = argsChanged | composer.i(store);
            Object rememberedStart = composer.L();
            D.Z_2 empty = D.m_2.a;
            if (startInvalid || rememberedStart == empty) {
                rememberedStart = new NotificationTimeActionRunner(viewModel, notifSettings, store, 2);
                composer.h0(rememberedStart);
            }
            Function0 onStart = (Function0) rememberedStart;
            composer.q(false);
            ActivityScreensKt.valueRow(startLabel, startText, onStart, null, "moon", null, composer, 24576, 40);
            String endLabel = strings.quietEndLabel();
            String endText = LocalizedFormatter.formatClock(notifSettings.quietTo);
            composer.X(1011072094);
            // The end handler uses the same three inputs as the start handler, so both are rebuilt
            // together when the notification settings change.
            boolean endInvalid = composer.i(viewModel) | composer.i(notifSettings) | composer.i(store);
            Object rememberedEnd = composer.L();
            if (endInvalid || rememberedEnd == empty) {
                rememberedEnd = new NotificationTimeActionRunner(viewModel, notifSettings, store, 3);
                composer.h0(rememberedEnd);
            }
            Function0 onEnd = (Function0) rememberedEnd;
            composer.q(false);
            ActivityScreensKt.valueRow(endLabel, endText, onEnd, null, "sunrise", null, composer, 24576, 40);
            // The caption uses the small style from the TextStyles in extra, not the caption style
            // the other bodies use.
            TextKt.text(strings.isArabic()
                    ? "\u062a\u0624\u062c\u0644 \u0627\u0644\u062a\u0646\u0628\u064a\u0647\u0627\u062a \u062d\u062a\u0649 \u0646\u0647\u0627\u064a\u0629 \u0627\u0644\u0647\u062f\u0648\u0621. \u062a\u0633\u0627\u0648\u064a \u0627\u0644\u0648\u0642\u062a\u064a\u0646 \u064a\u0639\u0646\u064a \u0639\u062f\u0645 \u0648\u062c\u0648\u062f \u0641\u062a\u0631\u0629 \u0647\u062f\u0648\u0621."
                    : "Alerts wait until quiet hours end. Equal times mean no quiet interval.", null,
                    ((TextStyles) extra).small, 0L, 0, null, composer, 0, 58);
        }
        return Unit.INSTANCE;
    }

    private final Object renderBackupList(Object scopeArg, Object composerArg, Object changedArg) {
        androidx.compose.foundation.layout.ColumnScope scope = (androidx.compose.foundation.layout.ColumnScope) scopeArg;
        D.q_2 composer = (D.q_2) composerArg;
        int changed = ((Number) changedArg).intValue();
        Intrinsics.checkNotNullParameter(scope, "$this$SheetFrame");
        if ((changed & 0x11) == 16 && composer.C()) {
            composer.Q();
        } else {
            LocalizedStrings strings = (LocalizedStrings) this.strings;
            String retention = strings.pick("\u062a\u064f\u062d\u0641\u0638 \u0623\u0648\u0644 \u0646\u0633\u062e\u0629 \u0648\u0622\u062e\u0631 \u0646\u0633\u062e\u0629 \u0644\u0643\u0644 \u064a\u0648\u0645 \u0634\u0647\u062f \u062d\u0641\u0638\u064b\u0627 \u062e\u0644\u0627\u0644 \u0622\u062e\u0631 7 \u0623\u064a\u0627\u0645 \u0645\u062d\u0641\u0648\u0638\u0629\u060c \u0628\u0627\u0644\u0625\u0636\u0627\u0641\u0629 \u0625\u0644\u0649 \u0646\u0642\u0637\u0629 \u0645\u0627 \u0642\u0628\u0644 \u0622\u062e\u0631 \u0627\u0633\u062a\u0639\u0627\u062f\u0629.",
                    "The first and latest copy of the last 7 saved days are kept, plus the point before the most recent restore.");
            // The text styles come from TextKt.localTextStyles rather than from a slot, since this
            // variant's slots hold the colors, the backup state, the formatter, the scope and the
            // view model.
            androidx.compose.runtime.CompositionLocal textStylesLocal = TextKt.localTextStyles;
            androidx.compose.ui.text.TextStyle captionStyle = ((TextStyles) composer.l(textStylesLocal)).caption;
            AppColors colors = (AppColors) subject;
            TextKt.text(retention, null, captionStyle, colors.tertiary, 0, null, composer, 0, 50);
            composer.X(739920376);
            androidx.compose.runtime.State backups = (androidx.compose.runtime.MutableState) detail;
            // For an empty list, the retention note and the empty message are drawn, and the loop
            // below runs zero times.
            if (((List) backups.getValue()).isEmpty()) {
                TextKt.text(strings.pick("\u0644\u0627 \u0646\u0633\u062e \u062a\u0644\u0642\u0627\u0626\u064a\u0629 \u0628\u0639\u062f",
                        "No automatic copies yet"), null, ((TextStyles) composer.l(textStylesLocal)).body,
                        colors.secondary, 0, null, composer, 0, 50);
            }
            composer.q(false);
            for (DatedNote backup : (List<DatedNote>) backups.getValue()) {
                // Each backup becomes one card: full width, clipped with radius 16, filled with
                // the card background, then padded with 16, 6, 8 and 6. The 16 serves as both the
                // corner radius and the first padding value.
                androidx.compose.ui.Modifier fullWidth = androidx.compose.foundation.layout.a_2.d(P.l_2.a, 1.0F);
                float corner = 16;
                androidx.compose.ui.Modifier clipped = a.a_2.b0(fullWidth, x.e_2.a(corner));
                androidx.compose.ui.graphics.Shape rectangle = W.G_2.a;
                androidx.compose.ui.Modifier background = androidx.compose.foundation.a_2.a(clipped, colors.cardBackground, rectangle);
                float vertical = 6;
                androidx.compose.ui.Modifier padded = androidx.compose.foundation.layout.a_2.m(background, corner, vertical, 8, vertical);
                androidx.compose.ui.Alignment.Vertical centerVertically = P.b_2.p;
                androidx.compose.ui.layout.MeasurePolicy rowPolicy = t.N_2.a(t.j_2.h(10), centerVertically, composer, 54);
                // keyHash is read from composer.P before the node is emitted. It is written
                // through l1.G_2.j only when composer.O_3 is set or the stored value differs.
                int keyHash = composer.P;
                androidx.compose.runtime.CompositionLocalMap localMap = composer.n();
                androidx.compose.ui.Modifier materialized = P.a_2.d(composer, padded);
                n0.j_2.e.getClass();
                kotlin.jvm.functions.Function0 nodeFactory = n0.i_2.b;
                // Emit the row layout node.
                composer.b0();
                if (composer.O_3) {
                    composer.m(nodeFactory);
                } else {
                    composer.k0();
                }
                D.e_2.Y(composer, rowPolicy, n0.i_2.e);
                D.e_2.Y(composer, localMap, n0.i_2.d);
                kotlin.jvm.functions.Function2 setKeyHash = n0.i_2.f;
                if (composer.O_3 || !Intrinsics.areEqual(composer.L(), keyHash)) {
                    l1.G_2.j(keyHash, composer, keyHash, setKeyHash);
                }
                D.e_2.Y(composer, materialized, n0.i_2.c);
                t.P_2 row = t.P_2.a;
                boolean beforeRestore = backup.beforeRestore;
                LocalDate date = backup.date;
                LocalizedFormatter formatter = (LocalizedFormatter) this.formatter;
                // A pre-restore copy shows its label joined to the formatted date by a middle dot,
                // and any other copy shows the date alone. The date text alone receives
                // row.a(1.0F, true).
                TextKt.text(beforeRestore ? A1.d_2.u(strings.isArabic()
                        ? "\u0642\u0628\u0644 \u0622\u062e\u0631 \u0627\u0633\u062a\u0639\u0627\u062f\u0629"
                        : "Before last restore", " \u00b7 ", formatter.formatDate(date)) : formatter.formatDate(date),
                        row.a(1.0F, true), ((TextStyles) composer.l(TextKt.localTextStyles)).body, 0L, 2, null, composer,
                        24576, 40);
                composer.X(-726022908);
                D.Z_2 empty = D.m_2.a;
                kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) extra;
                HomeViewModel viewModel = (HomeViewModel) context;
                String firstCopyId = backup.firstCopyId;
                // The First button appears only when the backup has a firstCopyId. Its handler is
                // keyed on that id string, the scope and the view model, so a different id
                // rebuilds it.
                if (firstCopyId != null) {
                    String firstLabel = strings.isArabic() ? "\u0627\u0644\u0623\u0648\u0644\u0649" : "First";
                    composer.X(375069190);
                    boolean firstInvalid = composer.i(coroutineScope) | composer.i(viewModel) | composer.g(firstCopyId);
                    Object rememberedFirst = composer.L();
                    if (firstInvalid || rememberedFirst == empty) {
                        // ActionTaskBackup is built with the copy id and 28 here, and with the
                        // whole backup and 29 for the second button.
                        rememberedFirst = new ActionTaskBackup(firstCopyId, coroutineScope, viewModel, 28);
                        composer.h0(rememberedFirst);
                    }
                    Function0 onFirst = (Function0) rememberedFirst;
                    composer.q(false);
                    ActivityScreensKt.textButton(firstLabel, onFirst, null, null, null, composer, 0, 28);
                }
                // This pairs with composer.X(-726022908) above and runs whether or not the First
                // button was drawn.
                composer.q(false);
                // The second button is labeled as a restore from archive for pre-restore copies
                // and as Latest for all others. Either way it gets the same handler built from the
                // backup.
                String restoreLabel = backup.beforeRestore
                        ? strings.pick("\u0627\u0633\u062a\u0631\u062c\u0627\u0639 \u0645\u0646 \u0627\u0644\u0623\u0631\u0634\u064a\u0641",
                        "Restore from archive") : strings.isArabic() ? "\u0627\u0644\u0623\u062d\u062f\u062b" : "Latest";
                composer.X(-726017559);
                boolean restoreInvalid = composer.i(coroutineScope) | composer.i(viewModel) | composer.i(backup);
                Object rememberedRestore = composer.L();
                if (restoreInvalid || rememberedRestore == empty) {
                    rememberedRestore = new ActionTaskBackup(backup, coroutineScope, viewModel, 29);
                    composer.h0(rememberedRestore);
                }
                Function0 onRestore = (Function0) rememberedRestore;
                composer.q(false);
                ActivityScreensKt.textButton(restoreLabel, onRestore, null, null, null, composer, 0, 28);
                // This closes the row node emitted earlier in this iteration, so each backup's
                // buttons stay inside its own card.
                composer.q(true);
            }
        }
        return Unit.INSTANCE;
    }

    private final Object renderCategoryActions(Object scopeArg, Object composerArg, Object changedArg) {
        androidx.compose.foundation.layout.ColumnScope scope = (androidx.compose.foundation.layout.ColumnScope) scopeArg;
        D.q_2 composer = (D.q_2) composerArg;
        int changed = ((Number) changedArg).intValue();
        Intrinsics.checkNotNullParameter(scope, "$this$SheetFrame");
        if ((changed & 0x11) == 16 && composer.C()) {
            composer.Q();
        } else {
            DayContext dayContext = (DayContext) context;
            Category category = (Category) subject;
            // The activities are found with true and 2 as the last arguments, and only their ids
            // are kept. The id set decides whether the move-all entry is drawn and is handed to
            // its handler.
            ArrayList descendants = app.rallevo.serial2.AbstractValueDecoder.findActivities(dayContext.data, category.id, true, 2);
            ArrayList activityIds = new ArrayList<>(e2.o_2.i2(descendants, 10));
            for (Activity activity : (ArrayList<Activity>) descendants) {
                activityIds.add(activity.id);
            }
            Set activityIdSet = e2.m_2.Z2(activityIds);
            LocalizedStrings strings = (LocalizedStrings) this.strings;
            String editLabel = strings.pick("\u062a\u0639\u062f\u064a\u0644 \u0627\u0644\u0646\u0634\u0627\u0637", "Edit activity");
            composer.X(-772457583);
            HomeViewModel viewModel = (HomeViewModel) detail;
            boolean editInvalid = composer.i(viewModel) | composer.i(category);
            Object rememberedEdit = composer.L();
            D.Z_2 empty = D.m_2.a;
            if (editInvalid || rememberedEdit == empty) {
                // AddCategoryAction serves two entries: with 1 for this first menu item and with 2
                // for the add-subcategory item below. Both are keyed on the view model and
                // category.
                rememberedEdit = new AddCategoryAction(viewModel, category, 1);
                composer.h0(rememberedEdit);
            }
            Function0 onEdit = (Function0) rememberedEdit;
            composer.q(false);
            ActivityRules.menuItem("pencil", editLabel, onEdit, null, composer, 6, 8);
            String addLabel = strings.isArabic()
                    ? "\u0625\u0636\u0627\u0641\u0629 \u062a\u0635\u0646\u064a\u0641 \u0623\u0648 \u0645\u0634\u0631\u0648\u0639 \u0641\u0631\u0639\u064a"
                    : "Add subcategory or project";
            composer.X(-772452695);
            boolean addInvalid = composer.i(viewModel) | composer.i(category);
            Object rememberedAdd = composer.L();
            if (addInvalid || rememberedAdd == empty) {
                rememberedAdd = new AddCategoryAction(viewModel, category, 2);
                composer.h0(rememberedAdd);
            }
            Function0 onAdd = (Function0) rememberedAdd;
            composer.q(false);
            ActivityRules.menuItem("plus", addLabel, onAdd, null, composer, 6, 8);
            composer.X(-772449598);
            boolean noActivities = ((Collection) activityIdSet).isEmpty();
            AgendaStore store = (AgendaStore) extra;
            // The move-all entry is drawn only when at least one activity was found. An empty set
            // leaves edit, add, reorder, move and delete.
            if (!noActivities) {
                String moveAllLabel = strings.isArabic()
                        ? "\u0646\u0642\u0644 \u0643\u0644 \u0623\u0646\u0634\u0637\u0629 \u0627\u0644\u062a\u0635\u0646\u064a\u0641 \u0648\u0641\u0631\u0648\u0639\u0647 (\u0628\u0645\u0627 \u0641\u064a\u0647\u0627 \u0627\u0644\u0645\u0624\u0631\u0634\u0641\u0629)"
                        : "Move all activities including descendants and archived";
                composer.X(-772444453);
                // The handler is keyed on six inputs, including the id set, so a change in the
                // category's activities rebuilds the ActionLambda with the new ids.
                boolean moveAllInvalid = composer.i(viewModel) | composer.i(strings) | composer.i(dayContext)
                        | composer.i(category) | composer.i(store) | composer.i(activityIdSet);
                Object rememberedMoveAll = composer.L();
                if (moveAllInvalid || rememberedMoveAll == empty) {
                    // The ActionLambda receives the view model, strings, day context, category,
                    // store and id set, with the trailing 8.
                    rememberedMoveAll = new ActionLambda(viewModel, strings, dayContext, category, store, activityIdSet, 8);
                    composer.h0(rememberedMoveAll);
                }
                Function0 onMoveAll = (Function0) rememberedMoveAll;
                composer.q(false);
                ActivityRules.menuItem("folder", moveAllLabel, onMoveAll, null, composer, 6, 8);
            }
            // This closes the group opened before the move-all check, whether or not the entry was
            // drawn.
            composer.q(false);
            androidx.compose.ui.Modifier modifierCompanion = P.l_2.a;
            androidx.compose.ui.Modifier fullWidth = androidx.compose.foundation.layout.a_2.d(modifierCompanion, 1.0F);
            // The reorder card is full width, clipped with radius 18, filled with the card
            // background from the colors in the formatter slot, and padded with 16, 6, 8 and 6.
            float corner = 18;
            androidx.compose.ui.Modifier clipped = a.a_2.b0(fullWidth, x.e_2.a(corner));
            AppColors colors = (AppColors) formatter;
            long cardBackground = colors.cardBackground;
            androidx.compose.ui.graphics.Shape rectangle = W.G_2.a;
            androidx.compose.ui.Modifier background = androidx.compose.foundation.a_2.a(clipped, cardBackground, rectangle);
            float horizontal = 16;
            float vertical = 6;
            androidx.compose.ui.Modifier padded = androidx.compose.foundation.layout.a_2.m(background, horizontal, vertical, 8, vertical);
            androidx.compose.ui.Alignment.Vertical centerVertically = P.b_2.p;
            float spacing = 14;
            // The row spaces its children by 14 and centers them vertically. The same spacing is
            // reused for the delete row further down.
            androidx.compose.ui.layout.MeasurePolicy rowPolicy = t.N_2.a(t.j_2.h(spacing), centerVertically, composer, 54);
            int rowKeyHash = composer.P;
            androidx.compose.runtime.CompositionLocalMap rowLocals = composer.n();
            androidx.compose.ui.Modifier rowModifier = P.a_2.d(composer, padded);
            n0.j_2.e.getClass();
            kotlin.jvm.functions.Function0 nodeFactory = n0.i_2.b;
            // Emit the reorder row layout node.
            composer.b0();
            if (composer.O_3) {
                composer.m(nodeFactory);
            } else {
                composer.k0();
            }
            kotlin.jvm.functions.Function2 setPolicy = n0.i_2.e;
            D.e_2.Y(composer, rowPolicy, setPolicy);
            kotlin.jvm.functions.Function2 setLocals = n0.i_2.d;
            D.e_2.Y(composer, rowLocals, setLocals);
            kotlin.jvm.functions.Function2 setKeyHash = n0.i_2.f;
            if (composer.O_3 || !Intrinsics.areEqual(composer.L(), rowKeyHash)) {
                l1.G_2.j(rowKeyHash, composer, rowKeyHash, setKeyHash);
            }
            kotlin.jvm.functions.Function2 setModifier = n0.i_2.c;
            D.e_2.Y(composer, rowModifier, setModifier);
            t.P_2 row = t.P_2.a;
            long layersTint = colors.secondary;
            float iconSize = 21;
            // The layers icon uses the secondary tint at size 21. The delete row reuses the same
            // size with the danger color.
            TextKt.icon("layers", null, iconSize, layersTint, 0.0F, false, composer, 390, 50);
            String reorderLabel = strings.pick("\u0625\u0639\u0627\u062f\u0629 \u0627\u0644\u062a\u0631\u062a\u064a\u0628", "Reorder");
            androidx.compose.ui.Modifier weighted = row.a(1.0F, true);
            androidx.compose.runtime.CompositionLocal textStylesLocal = TextKt.localTextStyles;
            TextKt.text(reorderLabel, weighted, ((TextStyles) composer.l(textStylesLocal)).body, 0L, 0, null, composer, 0, 56);
            composer.X(-1033754007);
            boolean upInvalid = composer.i(viewModel) | composer.i(store) | composer.i(category);
            Object rememberedUp = composer.L();
            if (upInvalid || rememberedUp == empty) {
                // ReorderAction with 0 is wired to chevron-up, and with 1 to chevron-down. Both
                // are keyed on the view model, store and category, so they are rebuilt together.
                rememberedUp = new ReorderAction(viewModel, store, category, 0);
                composer.h0(rememberedUp);
            }
            Function0 onMoveUp = (Function0) rememberedUp;
            composer.q(false);
            float buttonSize = 38;
            ActivityScreensKt.iconButton("chevron-up", onMoveUp, null, buttonSize, 0L, 0L, false, false, null, composer,
                    12585990, 372);
            composer.X(-1033750200);
            boolean downInvalid = composer.i(viewModel) | composer.i(store) | composer.i(category);
            Object rememberedDown = composer.L();
            if (downInvalid || rememberedDown == empty) {
                rememberedDown = new ReorderAction(viewModel, store, category, 1);
                composer.h0(rememberedDown);
            }
            Function0 onMoveDown = (Function0) rememberedDown;
            composer.q(false);
            ActivityScreensKt.iconButton("chevron-down", onMoveDown, null, buttonSize, 0L, 0L, false, false, null, composer,
                    12585990, 372);
            // This closes the reorder row, so the move entry that follows is drawn outside the
            // card.
            composer.q(true);
            String moveLabel = strings.pick("\u0646\u0642\u0644 \u0623\u0646\u0634\u0637\u0629 \u0647\u0630\u0627 \u0627\u0644\u062a\u0635\u0646\u064a\u0641\u2026",
                    "Move this category's activities\u2026");
            composer.X(-772414581);
            boolean moveInvalid = composer.i(viewModel) | composer.i(strings) | composer.i(category) | composer.i(store);
            Object rememberedMove = composer.L();
            if (moveInvalid || rememberedMove == empty) {
                // The move entry uses ActionTask with the view model, strings, category, store and
                // 26. Unlike move-all, it does not take the id set or the day context.
                rememberedMove = new ActionTask(viewModel, strings, category, store, 26);
                composer.h0(rememberedMove);
            }
            Function0 onMove = (Function0) rememberedMove;
            composer.q(false);
            ActivityRules.menuItem("list", moveLabel, onMove, null, composer, 6, 8);
            // The delete card repeats the full-width background with radius 18 and the card color
            // built for the reorder row. It is then passed to ActivityScreensKt.pressable together
            // with onDelete.
            androidx.compose.ui.Modifier deleteBackground = androidx.compose.foundation.a_2.a(a.a_2.b0(
                    androidx.compose.foundation.layout.a_2.d(modifierCompanion, 1.0F), x.e_2.a(corner)),
                    colors.cardBackground, rectangle);
            composer.X(-772404181);
            boolean deleteInvalid = composer.i(dayContext) | composer.i(category) | composer.i(viewModel)
                    | composer.i(strings) | composer.i(store);
            Object rememberedDelete = composer.L();
            if (deleteInvalid || rememberedDelete == empty) {
                // DeleteCategoryAction receives the day context as well as the category, view
                // model, strings and store, and it is keyed on all five.
                DeleteCategoryAction deleteAction = new DeleteCategoryAction(dayContext, category, viewModel, strings, store);
                composer.h0(deleteAction);
                rememberedDelete = deleteAction;
            }
            Function0 onDelete = (Function0) rememberedDelete;
            composer.q(false);
            androidx.compose.ui.Modifier deleteModifier = androidx.compose.foundation.layout.a_2.k(
                    ActivityScreensKt.pressable(1, composer, deleteBackground, onDelete, false), horizontal, 12);
            // The delete card holds a column spaced by 2. The column contains the icon-and-label
            // row followed by the caption note.
            androidx.compose.ui.layout.MeasurePolicy columnPolicy = t.v_2.a(t.j_2.h(2), P.b_2.r, composer, 6);
            int columnKeyHash = composer.P;
            androidx.compose.runtime.CompositionLocalMap columnLocals = composer.n();
            androidx.compose.ui.Modifier columnModifier = P.a_2.d(composer, deleteModifier);
            composer.b0();
            if (composer.O_3) {
                composer.m(nodeFactory);
            } else {
                composer.k0();
            }
            D.e_2.Y(composer, columnPolicy, setPolicy);
            D.e_2.Y(composer, columnLocals, setLocals);
            if (composer.O_3 || !Intrinsics.areEqual(composer.L(), columnKeyHash)) {
                l1.G_2.j(columnKeyHash, composer, columnKeyHash, setKeyHash);
            }
            D.e_2.Y(composer, columnModifier, setModifier);
            androidx.compose.ui.layout.MeasurePolicy deleteRowPolicy = t.N_2.a(t.j_2.h(spacing), centerVertically, composer, 54);
            int deleteRowKeyHash = composer.P;
            androidx.compose.runtime.CompositionLocalMap deleteRowLocals = composer.n();
            androidx.compose.ui.Modifier deleteRowModifier = P.a_2.d(composer, modifierCompanion);
            composer.b0();
            if (composer.O_3) {
                composer.m(nodeFactory);
            } else {
                composer.k0();
            }
            D.e_2.Y(composer, deleteRowPolicy, setPolicy);
            D.e_2.Y(composer, deleteRowLocals, setLocals);
            if (composer.O_3 || !Intrinsics.areEqual(composer.L(), deleteRowKeyHash)) {
                l1.G_2.j(deleteRowKeyHash, composer, deleteRowKeyHash, setKeyHash);
            }
            D.e_2.Y(composer, deleteRowModifier, setModifier);
            ToneColors danger = colors.danger;
            TextKt.icon("trash", null, iconSize, danger.content, 0.0F, false, composer, 390, 50);
            TextKt.text(strings.pick("\u062d\u0630\u0641 \u0627\u0644\u062a\u0635\u0646\u064a\u0641", "Delete category"),
                    row.a(1.0F, true), ((TextStyles) composer.l(textStylesLocal)).body, danger.text, 0, null, composer, 0, 48);
            // The first q(true) closes the icon row and the second closes the column, so the
            // caption is drawn inside the column, under the row.
            composer.q(true);
            TextKt.text(strings.pick("\u062a\u0646\u062a\u0642\u0644 \u0623\u0646\u0634\u0637\u062a\u0647 \u0625\u0644\u0649 \u00ab\u063a\u064a\u0631 \u0645\u0635\u0646\u0641\u0629\u00bb \u0648\u0644\u0627 \u062a\u064f\u062d\u0630\u0641",
                    "Its activities move to \u201cUnclassified\u201d; nothing is deleted"), null,
                    ((TextStyles) composer.l(textStylesLocal)).caption, colors.tertiary, 0, null, composer, 0, 50);
            composer.q(true);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        switch (variant) {
            case 0:
                {
                    androidx.compose.foundation.layout.ColumnScope scope = (androidx.compose.foundation.layout.ColumnScope) scopeArg;
                    D.q_2 composer = (D.q_2) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    Intrinsics.checkNotNullParameter(scope, "$this$Panel");
                    if ((changed & 0x11) == 16 && composer.C()) {
                        composer.Q();
                    } else {
                        LocalizedStrings strings = (LocalizedStrings) this.strings;
                        String statusLabel = strings.isArabic()
                                ? "\u062d\u0627\u0644\u0629 \u0627\u0644\u0645\u0634\u0631\u0648\u0639"
                                : "Project status";
                        Category category = (Category) subject;
                        ActivityViews.infoRow(statusLabel, ActivityViews.projectStatusText(category.projectState, strings),
                                composer, 0);
                        String deadlineLabel = strings.isArabic()
                                ? "\u0645\u0648\u0639\u062f \u0627\u0644\u0627\u0646\u062a\u0647\u0627\u0621"
                                : "Deadline";
                        LocalDate deadline = category.deadline;
                        ActivityViews.infoRow(deadlineLabel,
                                deadline != null ? ((LocalizedFormatter) formatter).formatDate(deadline)
                                : strings.noneLabel(), composer, 0);
                        composer.X(-1702210187);
                        // The badge needs a deadline strictly before today and a state other than
                        // COMPLETED. A deadline yesterday on an uncompleted project shows it,
                        // while a deadline equal to today, or a COMPLETED project, shows none.
                        if (deadline != null && deadline.compareTo(((DayContext) context).today) < 0) {
                            ProjectState completed = ProjectState.COMPLETED;
                            if (category.projectState != completed) {
                                ActivityScreensKt.badge(strings.isArabic()
                                        ? "\u062a\u062c\u0627\u0648\u0632 \u0627\u0644\u0645\u0648\u0639\u062f"
                                        : "Past deadline", Tone.RED, null, null, composer, 48, 12);
                            }
                        }
                        composer.q(false);
                        String completedLabel = strings.isArabic()
                                ? "\u0627\u0644\u0645\u0647\u0627\u0645 \u0627\u0644\u0645\u0643\u062a\u0645\u0644\u0629 \u0645\u0646 \u063a\u064a\u0631 \u0627\u0644\u0645\u0644\u063a\u0627\u0629"
                                : "Completed non-cancelled tasks";
                        ProjectTasks tasks = (ProjectTasks) detail;
                        // The ratio row always appears, even as formatRatio(0, 0). The bar is
                        // drawn only when total > 0, so fraction is never called with a total of
                        // 0. For example, 3 of 4 gives formatRatio(3, 4) and a bar from
                        // fraction(3, 4).
                        int completedCount = tasks.completed;
                        int totalCount = tasks.total;
                        ActivityViews.infoRow(completedLabel, strings.formatRatio(completedCount, totalCount), composer, 0);
                        composer.X(-1702200174);
                        if (totalCount > 0) {
                            ActivityScreensKt.progressBar((float) ActivityScreensKt.fraction(tasks.completed, totalCount),
                                    Tone.GREEN, null, 0.0F, composer, 48, 12);
                        }
                        composer.q(false);
                        // The overdue, archived and cancelled counts are shown as plain numbers,
                        // without denominators.
                        ActivityViews.infoRow(strings.isArabic()
                                ? "\u0627\u0644\u0645\u0647\u0627\u0645 \u0627\u0644\u0645\u0641\u062a\u0648\u062d\u0629 \u0627\u0644\u0645\u062a\u0623\u062e\u0631\u0629"
                                : "Overdue open tasks", String.valueOf(tasks.overdue), composer, 0);
                        ActivityViews.infoRow(strings.isArabic()
                                ? "\u0627\u0644\u0645\u0647\u0627\u0645 \u0627\u0644\u0645\u0641\u062a\u0648\u062d\u0629 \u0627\u0644\u0645\u0624\u0631\u0634\u0641\u0629"
                                : "Archived open tasks", String.valueOf(tasks.archivedOpen), composer, 0);
                        ActivityViews.infoRow(strings.isArabic()
                                ? "\u0627\u0644\u0645\u0647\u0627\u0645 \u0627\u0644\u0645\u0644\u063a\u0627\u0629"
                                : "Cancelled tasks", String.valueOf(tasks.cancelled), composer, 0);
                        TextKt.text(strings.isArabic()
                                ? "\u0647\u0630\u0627 \u0645\u0624\u0634\u0631 \u0627\u0644\u0645\u0647\u0627\u0645 \u0641\u0642\u0637\u061b \u0627\u0644\u0623\u0647\u062f\u0627\u0641 \u0648\u0627\u0644\u0623\u0646\u0634\u0637\u0629 \u0627\u0644\u062f\u0648\u0631\u064a\u0629 \u0644\u0647\u0627 \u0646\u062a\u0627\u0626\u062c\u0647\u0627 \u0627\u0644\u0645\u0633\u062a\u0642\u0644\u0629 \u0641\u064a \u0627\u0644\u062a\u0642\u0631\u064a\u0631."
                                : "Task completion only; goals and recurring activities have separate results in reports.",
                                null, ((TextStyles) extra).caption, 0L, 0, null, composer, 0, 58);
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    androidx.compose.foundation.layout.ColumnScope scope = (androidx.compose.foundation.layout.ColumnScope) scopeArg;
                    D.q_2 composer = (D.q_2) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    Intrinsics.checkNotNullParameter(scope, "$this$Panel");
                    if ((changed & 0x11) == 16 && composer.C()) {
                        composer.Q();
                    } else {
                        composer.X(-582475937);
                        ApptItem apptItem = (ApptItem) subject;
                        // Each optional row is skipped when z2.m_2.M returns true for its text.
                        // The place comes from the item's config, while the participants, link and
                        // notes come from the plan.
                        boolean placeBlank = z2.m_2.M(apptItem.config.appointmentSpec.place);
                        LocalizedStrings strings = (LocalizedStrings) this.strings;
                        if (!placeBlank) {
                            ActivityViews.infoRow(strings.pick("\u0627\u0644\u0645\u0643\u0627\u0646", "Place"),
                                    apptItem.config.appointmentSpec.place, composer, 0);
                        }
                        composer.q(false);
                        composer.X(-582473859);
                        AppointmentPlan plan = (AppointmentPlan) detail;
                        if (!z2.m_2.M(plan.participants)) {
                            ActivityViews.infoRow(strings.isArabic() ? "\u0627\u0644\u0645\u0634\u0627\u0631\u0643\u0648\u0646"
                                    : "Participants", plan.participants, composer, 0);
                        }
                        composer.q(false);
                        composer.X(-582470866);
                        String link = plan.link;
                        if (!z2.m_2.M(link)) {
                            ActivityViews.infoRow(strings.isArabic() ? "\u0627\u0644\u0631\u0627\u0628\u0637" : "Link", link,
                                    composer, 0);
                        }
                        composer.q(false);
                        composer.X(-582468358);
                        if (!z2.m_2.M(plan.notes)) {
                            // The plan notes are drawn as body text with no label row, before the
                            // minutes rows.
                            TextKt.text(plan.notes, null, null, 0L, 0, null, composer, 0, 62);
                        }
                        composer.q(false);
                        composer.X(-582466402);
                        int preparationMinutes = plan.leadMinutes;
                        LocalizedFormatter formatter = (LocalizedFormatter) this.formatter;
                        // The lead minutes appear as Preparation and the follow minutes as Travel,
                        // each only when above 0. A value of 0 or less hides the row.
                        if (preparationMinutes > 0) {
                            ActivityViews.infoRow(strings.isArabic() ? "\u0627\u0644\u062a\u062d\u0636\u064a\u0631" : "Preparation",
                                    formatter.formatDuration(preparationMinutes), composer, 0);
                        }
                        composer.q(false);
                        composer.X(-582462354);
                        int travelMinutes = plan.followMinutes;
                        if (travelMinutes > 0) {
                            ActivityViews.infoRow(strings.isArabic() ? "\u0627\u0644\u062a\u0646\u0642\u0644" : "Travel",
                                    formatter.formatDuration(travelMinutes), composer, 0);
                        }
                        composer.q(false);
                        composer.X(-582458799);
                        ApptOccurrence occurrence = apptItem.occurrence;
                        // The zone row appears only for occurrences that do not use the local
                        // zone, and it shows the raw zone id, such as Europe/Paris.
                        if (!occurrence.usesLocalZone()) {
                            String zoneLabel = strings.isArabic()
                                    ? "\u0627\u0644\u0645\u0646\u0637\u0642\u0629 \u0627\u0644\u0632\u0645\u0646\u064a\u0629"
                                    : "Time zone";
                            String zoneId = occurrence.zone.getId();
                            Intrinsics.checkNotNullExpressionValue(zoneId, "getId(...)");
                            ActivityViews.infoRow(zoneLabel, zoneId, composer, 0);
                        }
                        composer.q(false);
                        composer.X(-582455218);
                        Activity activity = (Activity) extra;
                        if (!z2.m_2.M(activity.notes)) {
                            TextKt.text(activity.notes, null, null, 0L, 0, null, composer, 0, 62);
                        }
                        composer.q(false);
                        // Conflicts are looked up from the day context, the activity and this
                        // occurrence. With none, no line is drawn.
                        Collection conflicts = Conflicts.find((DayContext) context, activity, occurrence);
                        if (!conflicts.isEmpty()) {
                            String conflictPrefix = strings.isArabic() ? "\u062a\u0639\u0627\u0631\u0636 \u0645\u0639: "
                                    : "Conflicts with: ";
                            composer.X(-582447820);
                            Object rememberedLabel = composer.L();
                            // ConflictLabel checks no inputs, so it is built once, when the empty
                            // marker is read, and reused on every later render.
                            if (rememberedLabel == D.m_2.a) {
                                rememberedLabel = new ConflictLabel();
                                composer.h0(rememberedLabel);
                            }
                            Function1 toLabel = (Function1) rememberedLabel;
                            composer.q(false);
                            // The conflicts are joined through toLabel into a single line after
                            // the prefix. The danger color comes from TextKt.localColors, since
                            // this variant has no colors slot.
                            TextKt.text(A1.d_2.t(conflictPrefix, e2.m_2.D2(conflicts, null, null, null, toLabel, 31)), null,
                                    null, ((AppColors) composer.l(TextKt.localColors)).danger.text, 0, null, composer, 0, 54);
                        }
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    androidx.compose.foundation.layout.BoxScope boxScope = (androidx.compose.foundation.layout.BoxScope) scopeArg;
                    D.q_2 composer = (D.q_2) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    Intrinsics.checkNotNullParameter(boxScope, "<this>");
                    if ((changed & 0x11) == 16 && composer.C()) {
                        composer.Q();
                    } else {
                        // In this variant the strings slot holds the GoalItem, and the ToneColors
                        // palette sits in subject.
                        GoalItem goal = (GoalItem) strings;
                        TextStyles styles = (TextStyles) extra;
                        ToneColors palette = (ToneColors) subject;
                        // Progress above 1.0 shows the percent even for a DONE goal. At 1.0 or
                        // below, a DONE goal shows a check icon and any other goal shows the
                        // percent. For example, 1.3 shows percentText(1.3) with %, a DONE goal at
                        // 1.0 shows the check, and 0.4 not done shows the percent.
                        if (ActivityViews.progressOf(goal) > 1.0) {
                            composer.X(1038009765);
                            TextKt.text(A1.d_2.t(ActivityScreensKt.percentText(ActivityViews.progressOf(goal)), "%"), null,
                                    styles.title, palette.text, 0, null, composer, 0, 50);
                            composer.q(false);
                        } else if (goal.state == ItemState.DONE) {
                            composer.X(1038013647);
                            TextKt.icon("check", null, 34, palette.content, 2.8F, false, composer, 24966, 34);
                            composer.q(false);
                        } else {
                            composer.X(1038019883);
                            TextKt.text(A1.d_2.t(ActivityScreensKt.percentText(ActivityViews.progressOf(goal)), "%"), null,
                                    styles.title, palette.text, 0, null, composer, 0, 50);
                            composer.q(false);
                        }
                    }
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    androidx.compose.foundation.layout.ColumnScope scope = (androidx.compose.foundation.layout.ColumnScope) scopeArg;
                    D.q_2 composer = (D.q_2) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    Intrinsics.checkNotNullParameter(scope, "$this$Panel");
                    if ((changed & 0x11) == 16 && composer.C()) {
                        composer.Q();
                    } else {
                        composer.X(1459479665);
                        // The week and month rows run the same loop body and differ only in label
                        // and range start.
                        Pair[] ranges = new Pair[2];
                        LocalizedStrings strings = (LocalizedStrings) this.strings;
                        String weekLabel = strings.pick("\u0623\u0633\u0628\u0648\u0639", "Week");
                        ranges[0] = new Pair(weekLabel, (LocalDate) subject);
                        String monthLabel = strings.pick("\u0634\u0647\u0631", "Month");
                        ranges[1] = new Pair(monthLabel, (LocalDate) detail);
                        for (Pair range : (List<Pair>) e2.n_2.c2(ranges)) {
                            String rangeLabel = (String) range.getFirst();
                            LocalDate rangeStart = (LocalDate) range.getSecond();
                            composer.X(1459482260);
                            DayContext dayContext = (DayContext) context;
                            boolean contextChanged = composer.g(dayContext);
                            Activity activity = (Activity) extra;
                            // The stats are recomputed only when a composer.g result is true for
                            // the context, activity or range start, or when the stored value is
                            // the empty marker. Otherwise the earlier OccurrenceStats is reused.
                            boolean statsInvalid = contextChanged | composer.g(activity) | composer.g(rangeStart);
                            Object rememberedStats = composer.L();
                            if (statsInvalid || rememberedStats == D.m_2.a) {
                                // The range runs from its start up to dayContext.today, so both
                                // rows end on the same day.
                                rememberedStats = ActivityViews.periodStats(dayContext, activity, rangeStart, dayContext.today);
                                composer.h0(rememberedStats);
                            }
                            OccurrenceStats stats = (OccurrenceStats) rememberedStats;
                            composer.q(false);
                            // With no occurrences the row shows a dash. Otherwise it shows the
                            // percent of rate(), a middle dot, and the successes over the
                            // occurrences; 3 of 4 gives formatRatio(3, 4).
                            ActivityViews.infoRow(rangeLabel,
                                    stats.occurrences.size() == 0 ? "\u2014"
                                    : A1.d_2.u(LocalizedFormatter.formatPercent(stats.rate()), " \u00b7 ",
                                    strings.formatRatio(stats.successes(), stats.occurrences.size())), composer, 0);
                            // The bar is drawn even with no occurrences, from rate(), and fills
                            // the width through the modifier.
                            ActivityScreensKt.progressBar((float) stats.rate(), Tone.GREEN,
                                    androidx.compose.foundation.layout.a_2.d(P.l_2.a, 1.0F), 0.0F, composer, 432, 8);
                        }
                        composer.q(false);
                        // The adherence goal is read from the TimedItem in the formatter slot. It
                        // is shown as a whole percent only when set, so 80 becomes 80%.
                        Number adherenceGoal = ((TimedItem) formatter).config.adherenceGoal;
                        if (adherenceGoal != null) {
                            int goalPercent = adherenceGoal.intValue();
                            ActivityViews.infoRow(strings.isArabic()
                                    ? "\u0647\u062f\u0641 \u0646\u0633\u0628\u0629 \u0627\u0644\u0627\u0644\u062a\u0632\u0627\u0645"
                                    : "Adherence goal", goalPercent + "%", composer, 0);
                        }
                    }
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    androidx.compose.foundation.layout.ColumnScope scope = (androidx.compose.foundation.layout.ColumnScope) scopeArg;
                    D.q_2 composer = (D.q_2) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    Intrinsics.checkNotNullParameter(scope, "$this$Panel");
                    if ((changed & 0x11) == 16 && composer.C()) {
                        composer.Q();
                    } else {
                        LocalizedStrings strings = (LocalizedStrings) this.strings;
                        String startsLabel = strings.pick("\u064a\u0628\u062f\u0623 \u0641\u064a", "Starts");
                        Activity activity = (Activity) subject;
                        LocalizedFormatter formatter = (LocalizedFormatter) this.formatter;
                        ActivityViews.infoRow(startsLabel, formatter.formatDate(activity.startDate), composer, 0);
                        String deadlineLabel = strings.deadlineLabel();
                        Config config = (Config) detail;
                        LocalDate deadline = config.deadline;
                        ActivityViews.infoRow(deadlineLabel, deadline != null ? formatter.formatDate(deadline) : "\u2014",
                                composer, 0);
                        String planTypeLabel = strings.isArabic() ? "\u0646\u0648\u0639 \u0627\u0644\u062e\u0637\u0629" : "Plan type";
                        Target target = config.target;
                        // The plan type follows target and deadline. With both, it is pace and
                        // deadline; with a target only, pace; with a deadline only, Deadline; with
                        // neither, Open.
                        ActivityViews.infoRow(planTypeLabel,
                                target != null && deadline != null
                                ? strings.isArabic()
                                ? "\u0648\u062a\u064a\u0631\u0629 \u0645\u0631\u062c\u0639\u064a\u0629 \u0648\u0645\u0648\u0639\u062f"
                                : "Reference pace and deadline"
                                : target != null
                                ? strings.isArabic() ? "\u0648\u062a\u064a\u0631\u0629 \u0645\u0631\u062c\u0639\u064a\u0629"
                                : "Reference pace"
                                : deadline != null
                                ? strings.isArabic() ? "\u0645\u0648\u0639\u062f \u0646\u0647\u0627\u0626\u064a" : "Deadline"
                                : strings.isArabic() ? "\u0645\u0641\u062a\u0648\u062d" : "Open", composer, 0);
                        String workdaysLabel = strings.isArabic() ? "\u0623\u064a\u0627\u0645 \u0627\u0644\u0639\u0645\u0644" : "Workdays";
                        Schedule schedule = config.schedule;
                        Collection workdays;
                        // The workdays fall back to Workdays.DEFAULT when there is no schedule, no
                        // weekday collection, or an empty one. Only a non-empty collection is used
                        // as given, so a schedule with empty weekdays shows the default days.
                        if (schedule != null) {
                            workdays = schedule.weekdays;
                            if (workdays != null) {
                                if (workdays.isEmpty()) {
                                    workdays = null;
                                }
                                if (workdays == null) {
                                    workdays = Workdays.DEFAULT;
                                }
                            } else {
                                workdays = Workdays.DEFAULT;
                            }
                        } else {
                            workdays = Workdays.DEFAULT;
                        }
                        // The workdays are ordered with SortComparator(18), then labeled by
                        // WeekdayLabeler and joined with a middle dot.
                        List sortedWorkdays = e2.m_2.R2(workdays, new SortComparator(18));
                        composer.X(-1467237393);
                        boolean formatterChanged = composer.i(formatter);
                        Object rememberedDayLabel = composer.L();
                        D.Z_2 empty = D.m_2.a;
                        // The labeler depends on the formatter alone, so only a new formatter
                        // rebuilds it.
                        if (formatterChanged || rememberedDayLabel == empty) {
                            rememberedDayLabel = new WeekdayLabeler(formatter, 3);
                            composer.h0(rememberedDayLabel);
                        }
                        Function1 dayLabel = (Function1) rememberedDayLabel;
                        composer.q(false);
                        ActivityViews.infoRow(workdaysLabel, e2.m_2.D2(sortedWorkdays, " \u00b7 ", null, null, dayLabel, 30),
                                composer, 0);
                        composer.X(-1467236036);
                        // The rate row needs a target. config.measurement is then read without a
                        // null check, so a config with a target must also carry a measurement, or
                        // a NullPointerException follows.
                        if (target != null) {
                            String rateLabel = strings.pick("\u0645\u0639\u062f\u0644 \u062f\u0648\u0631\u064a", "Periodic rate");
                            MeasurementSpec measurement = config.measurement;
                            Measure unit = measurement.measure;
                            double amount = target.amount;
                            ActivityViews.infoRow(rateLabel, A1.d_2.u(formatter.formatQuantity(unit, measurement.unit, amount),
                                    " / ", strings.periodLabel(target.period)), composer, 0);
                        }
                        composer.q(false);
                        GoalItem goal = (GoalItem) extra;
                        composer.X(-1467232271);
                        // The remaining workdays, required pace and planned total each draw a row
                        // only when non-null on the goal.
                        Number remainingWorkdays = goal.remainingWorkdays;
                        if (remainingWorkdays != null) {
                            int remaining = remainingWorkdays.intValue();
                            ActivityViews.infoRow(strings.isArabic()
                                    ? "\u0623\u064a\u0627\u0645 \u0627\u0644\u0639\u0645\u0644 \u0627\u0644\u0645\u062a\u0628\u0642\u064a\u0629"
                                    : "Remaining workdays", String.valueOf(remaining), composer, 0);
                        }
                        composer.q(false);
                        composer.X(-1467228746);
                        Number requiredPace = goal.requiredPace;
                        if (requiredPace != null) {
                            double pace = requiredPace.doubleValue();
                            ActivityViews.infoRow(strings.pick("\u0627\u0644\u0648\u062a\u064a\u0631\u0629 \u0627\u0644\u0645\u0637\u0644\u0648\u0628\u0629",
                                    "Required pace"), ActivityScreensKt.paceText(pace, goal.unit(), goal.style(),
                                    (LocalizedFormatter) this.formatter, strings), composer, 0);
                        }
                        composer.q(false);
                        composer.X(-1467225609);
                        Number plannedTotal = goal.plannedTotal;
                        if (plannedTotal != null) {
                            double planned = plannedTotal.doubleValue();
                            ActivityViews.infoRow(strings.isArabic()
                                    ? "\u0627\u0644\u062d\u0635\u064a\u0644\u0629 \u0627\u0644\u0645\u062e\u0637\u0637\u0629 \u0639\u0646\u062f \u0627\u0644\u0645\u0648\u0639\u062f"
                                    : "Planned total at deadline", formatter.formatQuantity(goal.unit(), goal.style(), planned),
                                    composer, 0);
                            composer.X(-1467221341);
                            // The warning appears only when the planned total is strictly below
                            // goal.total. For example, a planned 90 against a total of 100 shows
                            // it, while exactly 100 shows none.
                            if (planned < goal.total) {
                                TextKt.text(strings.isArabic()
                                        ? "\u0627\u0644\u0648\u062a\u064a\u0631\u0629 \u0627\u0644\u0645\u0631\u062c\u0639\u064a\u0629 \u0644\u0627 \u062a\u0643\u0641\u064a \u0648\u062d\u062f\u0647\u0627 \u0644\u0644\u0648\u0635\u0648\u0644 \u0625\u0644\u0649 \u0627\u0644\u0625\u062c\u0645\u0627\u0644\u064a \u0641\u064a \u0627\u0644\u0645\u0648\u0639\u062f."
                                        : "The reference pace alone will not reach the total by the deadline.", null,
                                        ((TextStyles) composer.l(TextKt.localTextStyles)).caption, 0L, 0, null, composer, 0, 58);
                            }
                            composer.q(false);
                        }
                        // This closes the remaining-workdays group opened at -1467225609 and is
                        // reached whether or not plannedTotal was set.
                        composer.q(false);
                        String editLabel = strings.isArabic() ? "\u062a\u0639\u062f\u064a\u0644 \u0627\u0644\u062e\u0637\u0629"
                                : "Edit plan";
                        composer.X(-1467212853);
                        // In this variant the view model comes from the context slot.
                        // EditPlanAction is built with the activity and 6 and is keyed on both.
                        HomeViewModel viewModel = (HomeViewModel) context;
                        boolean editInvalid = composer.i(viewModel) | composer.i(activity);
                        Object rememberedEdit = composer.L();
                        if (editInvalid || rememberedEdit == empty) {
                            rememberedEdit = new EditPlanAction(viewModel, activity, 6);
                            composer.h0(rememberedEdit);
                        }
                        Function0 onEdit = (Function0) rememberedEdit;
                        composer.q(false);
                        ActivityScreensKt.textButton(editLabel, onEdit, null, "pencil", null, composer, 3072, 20);
                    }
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    androidx.compose.foundation.layout.ColumnScope scope = (androidx.compose.foundation.layout.ColumnScope) scopeArg;
                    D.q_2 composer = (D.q_2) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    Intrinsics.checkNotNullParameter(scope, "$this$Panel");
                    if ((changed & 0x11) == 16 && composer.C()) {
                        composer.Q();
                    } else {
                        LocalizedStrings strings = (LocalizedStrings) this.strings;
                        String recordDaysLabel = strings.isArabic()
                                ? "\u0623\u064a\u0627\u0645 \u0628\u0647\u0627 \u062a\u0633\u062c\u064a\u0644"
                                : "Days with records";
                        GoalAnalytics analytics = (GoalAnalytics) subject;
                        ActivityViews.infoRow(recordDaysLabel, String.valueOf(analytics.daysWithRecords), composer, 0);
                        ActivityViews.infoRow(strings.isArabic()
                                ? "\u0623\u064a\u0627\u0645 \u0639\u0645\u0644 \u0628\u0644\u0627 \u062a\u0633\u062c\u064a\u0644"
                                : "Workdays without records", String.valueOf(analytics.workdaysWithoutRecords), composer, 0);
                        composer.X(-787781561);
                        GoalItem goal = (GoalItem) extra;
                        Pair bestDay = analytics.bestDay;
                        LocalizedFormatter formatter = (LocalizedFormatter) this.formatter;
                        // The best day is optional and is shown as a short date, a middle dot, and
                        // the amount in the goal's unit and style.
                        if (bestDay != null) {
                            ActivityViews.infoRow(strings.isArabic() ? "\u0623\u0641\u0636\u0644 \u064a\u0648\u0645" : "Best day",
                                    A1.d_2.u(formatter.formatShortDate((LocalDate) bestDay.getFirst()), " \u00b7 ",
                                    formatter.formatQuantity(goal.unit(), goal.style(),
                                    ((Number) bestDay.getSecond()).doubleValue())), composer, 0);
                        }
                        composer.q(false);
                        composer.X(-787777499);
                        // Each contribution key is an activity id. The goal's own id is shown as
                        // Direct. Another id is replaced by that activity's title when
                        // findActivity finds it and the title is non-null; otherwise the raw id
                        // stays as the label.
                        for (Map.Entry entry : (Set<Map.Entry>) (Set) analytics.contributions.entrySet()) {
                            String label = (String) entry.getKey();
                            double amount = ((Number) entry.getValue()).doubleValue();
                            if (Intrinsics.areEqual(label, ((Activity) detail).id)) {
                                if (strings.isArabic()) {
                                    label = "\u0645\u0628\u0627\u0634\u0631";
                                } else {
                                    label = "Direct";
                                }
                            } else {
                                Activity contributor = ((DayContext) context).findActivity(label);
                                if (contributor != null) {
                                    String name = contributor.title;
                                    if (name != null) {
                                        label = name;
                                    }
                                }
                            }
                            ActivityViews.infoRow(label, formatter.formatQuantity(goal.unit(), goal.style(), amount), composer, 0);
                        }
                        composer.q(false);
                        TextKt.text(strings.isArabic()
                                ? "\u0645\u0633\u0627\u0647\u0645\u0627\u062a \u0627\u0644\u0623\u0646\u0634\u0637\u0629 \u0644\u0627 \u062a\u0643\u0631\u0631 \u0641\u064a \u0625\u062c\u0645\u0627\u0644\u064a \u0627\u0644\u0633\u062c\u0644\u0627\u062a \u0627\u0644\u0639\u0627\u0645\u0629."
                                : "Linked contributions are not duplicated in overall record totals.", null,
                                ((TextStyles) composer.l(TextKt.localTextStyles)).caption, 0L, 0, null, composer, 0, 58);
                    }
                    return Unit.INSTANCE;
                }
            // Variants 6 to 12 hand the same three arguments to their private render methods,
            // which repeat the skip check themselves.
            case 6:
                return renderSummary(scopeArg, composerArg, changedArg);
            case 7:
                return renderDailyAllocation(scopeArg, composerArg, changedArg);
            case 8:
                return renderDisplaySettings(scopeArg, composerArg, changedArg);
            case 9:
                return renderTimeToggles(scopeArg, composerArg, changedArg);
            case 10:
                return renderQuietHours(scopeArg, composerArg, changedArg);
            case 11:
                return renderBackupList(scopeArg, composerArg, changedArg);
            case 12:
                return renderCategoryActions(scopeArg, composerArg, changedArg);
            default:
                {
                    androidx.compose.foundation.layout.ColumnScope scope = (androidx.compose.foundation.layout.ColumnScope) scopeArg;
                    D.q_2 composer = (D.q_2) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    Intrinsics.checkNotNullParameter(scope, "$this$SheetFrame");
                    if ((changed & 0x11) == 16 && composer.C()) {
                        composer.Q();
                    } else {
                        LocalizedStrings strings = (LocalizedStrings) this.strings;
                        String hint = strings.pick("\u0627\u0644\u0623\u0633\u0637\u0631 \u0627\u0644\u0631\u0645\u0627\u062f\u064a\u0629 \u0623\u0645\u062b\u0644\u0629 \u062a\u0648\u0636\u064a\u062d\u064a\u0629 \u0644\u0644\u0627\u0633\u062a\u062e\u062f\u0627\u0645\u060c \u0648\u0644\u064a\u0633\u062a \u0623\u0646\u0634\u0637\u0629.",
                                "The grey lines are usage examples, not activities.");
                        TextStyles styles = (TextStyles) extra;
                        androidx.compose.ui.text.TextStyle captionStyle = styles.caption;
                        AppColors colors = (AppColors) subject;
                        TextKt.text(hint, null, captionStyle, colors.tertiary, 0, null, composer, 0, 50);
                        composer.X(-1282250274);
                        LocalDate date = (LocalDate) detail;
                        // A null date skips the date line, but the date is still passed, null
                        // included, to every card's handler.
                        if (date != null) {
                            // The formatter is fetched through Locals, since this variant keeps
                            // the view model in the formatter slot.
                            TextKt.text(Locals.formatter(composer).formatDate(date), null, styles.label, 0L, 0, null,
                                    composer, 0, 58);
                        }
                        composer.q(false);
                        // One pressable card is drawn for each entry of PlanHelpers.exampleTypes,
                        // showing an icon, the type title and an example line.
                        for (ActivityType type : (List<ActivityType>) PlanHelpers.exampleTypes) {
                            androidx.compose.ui.Modifier modifierCompanion = P.l_2.a;
                            androidx.compose.ui.Modifier clipped = a.a_2.b0(androidx.compose.foundation.layout.a_2.d(modifierCompanion, 1.0F),
                                    x.e_2.a(20));
                            androidx.compose.ui.graphics.Shape rectangle = W.G_2.a;
                            androidx.compose.ui.Modifier background = androidx.compose.foundation.a_2.a(clipped, colors.cardBackground, rectangle);
                            composer.X(-1282242575);
                            HomeViewModel viewModel = (HomeViewModel) formatter;
                            // Any change in the view model, type, date or parent id rebuilds this
                            // card's ActionRunner4, which is built with the trailing 0.
                            boolean argsChanged = composer.i(viewModel) | composer.g(type) | composer.i(date);
                            String parentId = (String) context;
                            boolean pickInvalid = argsChanged | composer.g(parentId);
                            Object rememberedPick = composer.L();
                            if (pickInvalid || rememberedPick == D.m_2.a) {
                                ActionRunner4 pickAction;
                                pickAction = new ActionRunner4(viewModel, type, date, parentId, 0);
                                composer.h0(pickAction);
                                rememberedPick = pickAction;
                            }
                            Function0 onPick = (Function0) rememberedPick;
                            composer.q(false);
                            androidx.compose.ui.Modifier rowModifier = androidx.compose.foundation.layout.a_2.j(
                                    ActivityScreensKt.pressable(1, composer, background, onPick, false), 12);
                            androidx.compose.ui.Alignment.Vertical centerVertically = P.b_2.p;
                            androidx.compose.ui.layout.MeasurePolicy rowPolicy = t.N_2.a(t.j_2.h(14), centerVertically, composer, 54);
                            int rowKeyHash = composer.P;
                            androidx.compose.runtime.CompositionLocalMap rowLocals = composer.n();
                            androidx.compose.ui.Modifier rowMaterialized = P.a_2.d(composer, rowModifier);
                            n0.j_2.e.getClass();
                            kotlin.jvm.functions.Function0 nodeFactory = n0.i_2.b;
                            // Emit the example row layout node.
                            composer.b0();
                            if (composer.O_3) {
                                composer.m(nodeFactory);
                            } else {
                                composer.k0();
                            }
                            kotlin.jvm.functions.Function2 setPolicy = n0.i_2.e;
                            D.e_2.Y(composer, rowPolicy, setPolicy);
                            kotlin.jvm.functions.Function2 setLocals = n0.i_2.d;
                            D.e_2.Y(composer, rowLocals, setLocals);
                            kotlin.jvm.functions.Function2 setKeyHash = n0.i_2.f;
                            if (composer.O_3 || !Intrinsics.areEqual(composer.L(), rowKeyHash)) {
                                l1.G_2.j(rowKeyHash, composer, rowKeyHash, setKeyHash);
                            }
                            kotlin.jvm.functions.Function2 setModifier = n0.i_2.c;
                            D.e_2.Y(composer, rowMaterialized, setModifier);
                            t.P_2 row = t.P_2.a;
                            // The icon sits in a box clipped by x.e_2.a, filled with the highlight
                            // container color, and padded by 11. The box is closed at the first
                            // q(true) after the icon.
                            androidx.compose.ui.Modifier circleClip = a.a_2.b0(modifierCompanion, x.e_2.a);
                            ToneColors highlight = colors.highlight;
                            androidx.compose.ui.Modifier iconModifier = androidx.compose.foundation.layout.a_2.j(
                                    androidx.compose.foundation.a_2.a(circleClip, highlight.container, rectangle), 11);
                            androidx.compose.ui.layout.MeasurePolicy boxPolicy = t.o_2.e(P.b_2.f, false);
                            int boxKeyHash = composer.P;
                            androidx.compose.runtime.CompositionLocalMap boxLocals = composer.n();
                            androidx.compose.ui.Modifier boxMaterialized = P.a_2.d(composer, iconModifier);
                            composer.b0();
                            if (composer.O_3) {
                                composer.m(nodeFactory);
                            } else {
                                composer.k0();
                            }
                            D.e_2.Y(composer, boxPolicy, setPolicy);
                            D.e_2.Y(composer, boxLocals, setLocals);
                            if (composer.O_3 || !Intrinsics.areEqual(composer.L(), boxKeyHash)) {
                                l1.G_2.j(boxKeyHash, composer, boxKeyHash, setKeyHash);
                            }
                            D.e_2.Y(composer, boxMaterialized, setModifier);
                            TextKt.icon(ActivityScreensKt.typeIcon(type), null, 22, highlight.content, 0.0F, false, composer,
                                    384, 50);
                            composer.q(true);
                            androidx.compose.ui.Modifier weighted = row.a(1.0F, true);
                            // The text column takes row.a(1.0F, true) and spaces the title and
                            // example row by 1.
                            androidx.compose.ui.layout.MeasurePolicy columnPolicy = t.v_2.a(t.j_2.h(1), P.b_2.r, composer, 6);
                            int columnKeyHash = composer.P;
                            androidx.compose.runtime.CompositionLocalMap columnLocals = composer.n();
                            androidx.compose.ui.Modifier columnMaterialized = P.a_2.d(composer, weighted);
                            composer.b0();
                            if (composer.O_3) {
                                composer.m(nodeFactory);
                            } else {
                                composer.k0();
                            }
                            D.e_2.Y(composer, columnPolicy, setPolicy);
                            D.e_2.Y(composer, columnLocals, setLocals);
                            if (composer.O_3 || !Intrinsics.areEqual(composer.L(), columnKeyHash)) {
                                l1.G_2.j(columnKeyHash, composer, columnKeyHash, setKeyHash);
                            }
                            D.e_2.Y(composer, columnMaterialized, setModifier);
                            TextKt.text(strings.typeTitle(type), null, styles.title, 0L, 1, null, composer, 24576, 42);
                            androidx.compose.ui.layout.MeasurePolicy exampleRowPolicy = t.N_2.a(t.j_2.h(4), P.b_2.o, composer, 6);
                            int exampleKeyHash = composer.P;
                            androidx.compose.runtime.CompositionLocalMap exampleLocals = composer.n();
                            androidx.compose.ui.Modifier exampleMaterialized = P.a_2.d(composer, modifierCompanion);
                            composer.b0();
                            if (composer.O_3) {
                                composer.m(nodeFactory);
                            } else {
                                composer.k0();
                            }
                            D.e_2.Y(composer, exampleRowPolicy, setPolicy);
                            D.e_2.Y(composer, exampleLocals, setLocals);
                            if (composer.O_3 || !Intrinsics.areEqual(composer.L(), exampleKeyHash)) {
                                l1.G_2.j(exampleKeyHash, composer, exampleKeyHash, setKeyHash);
                            }
                            D.e_2.Y(composer, exampleMaterialized, setModifier);
                            String exampleLabel = strings.pick("\u0645\u062b\u0627\u0644:", "Example:");
                            androidx.compose.ui.text.font.FontWeight fontWeight = B0.A_2.m;
                            TextKt.text(exampleLabel, null, w0.E_2.a(styles.caption, 0L, 0L, fontWeight, 0, 16777211),
                                    highlight.text, 1, null, composer, 24576, 34);
                            String example;
                            // Examples are chosen by ordinal from 0 to 7. Any other ordinal throws
                            // NoWhenBranchMatchedException, so a new ActivityType value needs a
                            // case here.
                            switch (type.ordinal()) {
                                case 0:
                                    example = strings.pick("\u0625\u0631\u0633\u0627\u0644 \u062a\u0642\u0631\u064a\u0631",
                                            "Send a report");
                                    break;
                                case 1:
                                    example = strings.pick("\u0632\u064a\u0627\u0631\u0629 \u0627\u0644\u0637\u0628\u064a\u0628",
                                            "Doctor visit");
                                    break;
                                case 2:
                                    example = strings.pick("\u0642\u0631\u0627\u0621\u0629 10 \u0635\u0641\u062d\u0627\u062a \u064a\u0648\u0645\u064a\u064b\u0627",
                                            "Read 10 pages daily");
                                    break;
                                case 3:
                                    example = strings.pick("\u0645\u0645\u0627\u0631\u0633\u0629 \u0627\u0644\u0631\u064a\u0627\u0636\u0629 \u0645\u0631\u062a\u064a\u0646 \u0623\u0633\u0628\u0648\u0639\u064a\u064b\u0627",
                                            "Exercise twice a week");
                                    break;
                                case 4:
                                    example = strings.pick("\u0625\u0643\u0645\u0627\u0644 12 \u0643\u062a\u0627\u0628\u064b\u0627 (\u0625\u062c\u0645\u0627\u0644\u064a \u063a\u064a\u0631 \u0645\u062a\u062c\u062f\u062f)",
                                            "Complete 12 books (one finite total)");
                                    break;
                                case 5:
                                    example = strings.pick("\u0627\u0644\u0627\u0633\u062a\u064a\u0642\u0627\u0638 \u0642\u0628\u0644 \u0627\u0644\u0633\u0627\u062f\u0633\u0629",
                                            "Wake up before six");
                                    break;
                                case 6:
                                    example = strings.pick("\u062a\u0639\u0648\u064a\u0636 \u0627\u0644\u0623\u064a\u0627\u0645 \u0627\u0644\u0633\u0627\u0628\u0642\u0629",
                                            "Make up the previous days");
                                    break;
                                case 7:
                                    example = strings.pick("\u0645\u062a\u0627\u0628\u0639\u0629 \u0627\u0644\u0648\u0632\u0646 \u0623\u0648 \u0627\u0644\u062d\u062f \u0645\u0646 \u0627\u0633\u062a\u062e\u062f\u0627\u0645 \u0627\u0644\u0647\u0627\u062a\u0641",
                                            "Track weight or limit screen time");
                                    break;
                                default:
                                    throw new NoWhenBranchMatchedException();
                            }
                            TextKt.text(example, null, styles.caption, colors.tertiary, 1, null, composer, 24576, 34);
                            // These two calls close the example row and then the text column. The
                            // chevron is then added to the card row, which the last q(true)
                            // closes.
                            composer.q(true);
                            composer.q(true);
                            TextKt.icon("chevron-left", null, 16, colors.tertiary, 0.0F, true, composer, 196998, 18);
                            composer.q(true);
                        }
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
