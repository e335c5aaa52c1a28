/*
 * Renders the body of one of three column panels for an activity, chosen by the variant that each
 * constructor fixes. Variant 0 is a day summary with a status label, amounts, and entry, add and
 * exclude actions. Variant 1 is a data-source connection card with sync receipts, a status line,
 * and access, sync and edit actions. Variant 2 is a pause sheet with from and until date fields, a
 * save action and one row per existing skip. The constructors put their arguments into shared
 * untyped slots, and invoke casts them back per variant, so slot contents and the branch in invoke
 * must stay in step. Each action handler is built anew when the composer's i or g checks on its
 * inputs return true or when L returns D.m_2.a, and is otherwise the object L returned.
 */
package app.rallevo.ui3;

import app.rallevo.actions.SavePauseAction;
import app.rallevo.platform.ActivityBridge;
import D.q_2;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import q2.Function3;
import r2.Intrinsics;
import kotlin.Unit;
import app.rallevo.core.Activity;
import app.rallevo.core.AgendaStore;
import app.rallevo.core.AppData;
import app.rallevo.core.Config;
import app.rallevo.core.DailyBinding;
import app.rallevo.core.LogEntry;
import app.rallevo.core.ScheduleUtilsKt;
import app.rallevo.core.Skip;
import app.rallevo.core.SyncReceipt;
import app.rallevo.ui2.ActionTask;
import app.rallevo.ui2.ActiveSlot;
import app.rallevo.ui2.ActivityPlanKt;
import app.rallevo.ui2.ActivityRules;
import app.rallevo.ui2.ActivityScreensKt;
import app.rallevo.core.ActivityType;
import app.rallevo.ui2.ActivityViews;
import app.rallevo.ui2.DateWindows;
import app.rallevo.ui2.DayAmount;
import app.rallevo.ui2.DayContext;
import app.rallevo.ui2.ItemState;
import app.rallevo.core.Lang;
import app.rallevo.ui2.LocalizedFormatter;
import app.rallevo.ui2.LocalizedStrings;
import app.rallevo.core.DailySource;
import app.rallevo.core.SkipKind;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A Function3 that renders one of three panels, chosen by variant. The slots target, data, extra
 * and formatter hold different types per variant: 0 uses Skip, DayAmount, Config and
 * LocalizedFormatter. 1 uses DailySource, DailyBinding, AgendaStore and ActivityBridge. 2 uses
 * PauseState, PauseRequest, the until-date MutableState and LocalizedFormatter. Every cast in
 * invoke depends on this mapping, so a constructor change must keep it.
 */
public final class ActivityPanels implements Function3 {
    /**
     * Selects the branch of invoke. The constructor used sets it to 0, 1 or 2, and any value other
     * than 0 or 1 falls into the pause-sheet branch through default.
     */
    public final int variant;
    /**
     * Supplies the localized labels and the isArabic flag that picks between the paired Arabic and
     * English literals in every branch.
     */
    public final LocalizedStrings strings;
    /**
     * Supplies data, today and getLog. Variant 0 reads the summary for the entry count, variant 1
     * reads settings, sync receipts and today, and variant 2 reads the activity log.
     */
    public final DayContext screenState;
    public final Activity activity;
    /**
     * Holds the Skip (possibly null) in variant 0, the DailySource in variant 1, and the AppColors
     * used for the icon, text and trash colours in variant 2.
     */
    public final Object target;
    /**
     * Passed into every action handler, and one of the inputs checked before a stored handler is
     * reused.
     */
    public final HomeViewModel navigator;
    /**
     * Holds the DayAmount in variant 0, the DailyBinding in variant 1 and the PauseRequest in
     * variant 2.
     */
    public final Object data;
    /**
     * Holds a LocalDate in variants 0 and 2 (the shown day, or the pause start date). Variant 1
     * reads it as a Boolean, and a true value there adds the sync-in-progress line.
     */
    public final MutableState selectedDate;
    /**
     * Holds the Config in variant 0 and the AgendaStore in variant 1, where only the sync handler
     * receives it. In variant 2 it is the until-date MutableState, whose null value puts no upper
     * bound on the log check.
     */
    public final Object extra;
    /**
     * Holds a LocalizedFormatter in variants 0 and 2. In variant 1 it is the ActivityBridge, whose
     * isAvailable result gates the access and sync actions.
     */
    public final Object formatter;

    /**
     * Day-summary constructor (variant 0). Skip may be null when the day has no pause or
     * exclusion, but dayAmount and config are dereferenced on every pass through invoke.
     */
    public ActivityPanels(Skip skip, LocalizedStrings strings, DayAmount dayAmount, LocalizedFormatter formatter, Config config, DayContext dayContext, Activity activity, HomeViewModel viewModel, MutableState selectedDate) {
        this.variant = 0;
        this.target = skip;
        this.strings = strings;
        this.data = dayAmount;
        this.formatter = formatter;
        this.extra = config;
        this.screenState = dayContext;
        this.activity = activity;
        this.navigator = viewModel;
        this.selectedDate = selectedDate;
    }

    /**
     * Connection-card constructor (variant 1). RecordType goes into target, bridge into the
     * formatter slot and agendaStore into extra; selectedDate must hold a Boolean here.
     */
    public ActivityPanels(DailySource recordType, DayContext dayContext, DailyBinding dailyBinding, HomeViewModel viewModel, Activity activity, LocalizedStrings strings, ActivityBridge bridge, MutableState selectedDate, AgendaStore agendaStore) {
        this.variant = 1;
        this.target = recordType;
        this.screenState = dayContext;
        this.data = dailyBinding;
        this.navigator = viewModel;
        this.activity = activity;
        this.strings = strings;
        this.formatter = bridge;
        this.selectedDate = selectedDate;
        this.extra = agendaStore;
    }

    /**
     * Pause-sheet constructor (variant 2). The AppColors named pauseState is stored in target,
     * startDate is the until-date state kept in extra, and selectedDate holds the from date.
     */
    public ActivityPanels(LocalizedStrings strings, DayContext dayContext, Activity activity, AppColors pauseState, HomeViewModel viewModel, PauseRequest pauseRequest, MutableState selectedDate, MutableState startDate, LocalizedFormatter context) {
        this.variant = 2;
        this.strings = strings;
        this.screenState = dayContext;
        this.activity = activity;
        this.target = pauseState;
        this.navigator = viewModel;
        this.data = pauseRequest;
        this.selectedDate = selectedDate;
        this.extra = startDate;
        this.formatter = context;
    }

    /**
     * Takes the ColumnScope receiver, the composer and the changed-flags integer in that order,
     * draws the selected branch and returns Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Cases 0 and 1 match the first two constructors; default serves the pause sheet built by
        // the third.
        switch (this.variant) {
            case 0: {
                androidx.compose.foundation.layout.ColumnScope Panel = (androidx.compose.foundation.layout.ColumnScope) obj;
                q_2 $composer = (q_2) obj2;
                Object obj4 = obj3;
                int $dirty = ((Number) obj4).intValue();
                Intrinsics.e(Panel, "$this$Panel");
                // The body runs unless the flags masked by 17 equal 16 and C() also returns true;
                // in that case only Q() is called and nothing is drawn. Each branch opens with
                // this same gate.
                if (($dirty & 17) != 16 || !$composer.C()) {
                    Skip skip = (Skip) this.target;
                    DayAmount dayAmount = (DayAmount) this.data;
                    // Status text is chosen in priority order: a skip wins over the day state, and
                    // REST with a positive amount beats plain REST. For example, REST with 1.5
                    // gives the extra-work text and REST with 0.0 gives getRestTitle. A state
                    // outside UPCOMING, REST, DONE and MISSED gives work-recorded when its amount
                    // is above zero and no-record otherwise.
                    String tone = "";
                    if (skip != null) {
                        SkipKind tone2 = skip.kind;
                        SkipKind skipKind = SkipKind.PAUSE;
                        // A PAUSE skip is labelled as paused; every other kind is labelled as
                        // excluded.
                        tone = tone2 == skipKind
                                ? (this.strings.isArabic() ? "\u0645\u062a\u0648\u0642\u0641" : "Paused")
                                : (this.strings.isArabic() ? "\u0645\u0633\u062a\u062b\u0646\u0649" : "Excluded");
                    } else if (dayAmount.state == ItemState.UPCOMING) {
                        tone = this.strings.chooseLocalized("\u0642\u0627\u062f\u0645", "Upcoming");
                    } else if (dayAmount.state == ItemState.REST && dayAmount.amount > 0.0d) {
                        tone = this.strings.isArabic() ? "\u0625\u0646\u062c\u0627\u0632 \u0625\u0636\u0627\u0641\u064a" : "Extra work";
                    } else if (dayAmount.state == ItemState.REST) {
                        tone = this.strings.getRestTitle();
                    } else if (dayAmount.state == ItemState.DONE) {
                        tone = this.strings.getCompleteLabel();
                    } else if (dayAmount.state == ItemState.MISSED) {
                        tone = this.strings.getMissedLabel();
                    } else if (dayAmount.amount > 0.0d) {
                        tone = this.strings.isArabic() ? "\u0645\u0645\u0627\u0631\u0633\u0629 \u0645\u0633\u062c\u0644\u0629" : "Work recorded";
                    } else {
                        tone = this.strings.isArabic() ? "\u0628\u0644\u0627 \u062a\u0633\u062c\u064a\u0644" : "No record";
                    }
                    // DayAmount.tone is read even when a skip decided the text, so data must be
                    // non-null for every variant-0 panel.
                    ActivityScreensKt.ToneLabel(tone, dayAmount.tone, null, null, $composer, 0, 12);
                    // The day's amount is formatted with the config's measure and unit through
                    // formatValue.
                    ActivityViews.showLabeledValue(this.strings.getAverageProgressLabel(), ((LocalizedFormatter) this.formatter).formatValue(((Config) this.extra).measurement.measure, ((Config) this.extra).measurement.unit, dayAmount.amount), $composer, 0);
                    Number required = dayAmount.required;
                    // Required is kept only when it is present and above zero. Null, zero,
                    // negative and NaN values all hide the goal row, because the test is written
                    // as not greater than zero.
                    if (required == null || !(required.doubleValue() > 0.0d)) {
                        required = null;
                    }
                    // Each numbered X call is followed by a q(false) on every path through its
                    // block; keep that pairing when adding or moving conditional content.
                    $composer.X(1732935369);
                    if (required != null) {
                        double requiredValue = required.doubleValue();
                        // The daily-goal label is used only when the activity type is FIXED and
                        // periodic.mandatory is set. Any other combination shows the
                        // reference-pace label with the same formatted value.
                        String label = this.activity.type == ActivityType.FIXED && ((Config) this.extra).periodic.mandatory ? this.strings.chooseLocalized("\u0627\u0644\u0647\u062f\u0641 \u0627\u0644\u064a\u0648\u0645\u064a", "Daily goal") : this.strings.isArabic() ? "\u0627\u0644\u0648\u062a\u064a\u0631\u0629 \u0627\u0644\u0645\u0631\u062c\u0639\u064a\u0629" : "Reference pace";
                        ActivityViews.showLabeledValue(label, ((LocalizedFormatter) this.formatter).formatValue(((Config) this.extra).measurement.measure, ((Config) this.extra).measurement.unit, requiredValue), $composer, 0);
                    }
                    $composer.q(false);
                    // Start and end are both the selected date, so the list covers a single day.
                    // Its size becomes the count in the row below, and the row is omitted when the
                    // list is empty.
                    List entries = this.screenState.data.getSummary().entriesBetween(this.activity.id, (LocalDate) this.selectedDate.getValue(), (LocalDate) this.selectedDate.getValue());
                    $composer.X(1732942862);
                    if (!entries.isEmpty()) {
                        String entriesLabel = this.strings.getEntriesLabel();
                        String entriesCount = String.valueOf(entries.size());
                        $composer.X(1732944740);
                        // The handler is rebuilt when i or g flags navigator, activity or
                        // selectedDate, or when L returns D.m_2.a. CalendarActionHandler code 1
                        // drives the entries row, and code 2 below drives add entry.
                        boolean changedEntries = $composer.i(this.navigator) | $composer.i(this.activity) | $composer.g(this.selectedDate);
                        Object showEntries = $composer.L();
                        if (changedEntries || showEntries == D.m_2.a) {
                            showEntries = new CalendarActionHandler(this.navigator, this.activity, this.selectedDate, 1);
                            $composer.h0(showEntries);
                        }
                        $composer.q(false);
                        ActivityScreensKt.LabeledRow(entriesLabel, entriesCount, (Function0) showEntries, null, "list", null, $composer, 24576, 40);
                    }
                    $composer.q(false);
                    $composer.X(1732946506);
                    // Add entry appears only when occurrenceOn finds an occurrence of the activity
                    // on the selected date, judged against screenState.today.
                    if (ActivityPlanKt.occurrenceOn(this.activity, (LocalDate) this.selectedDate.getValue(), this.screenState.today, null) != null) {
                        String addLabel = this.strings.chooseLocalized("\u0625\u0636\u0627\u0641\u0629 \u062a\u0633\u062c\u064a\u0644", "Add entry");
                        $composer.X(1732948415);
                        boolean changedAdd = $composer.i(this.navigator) | $composer.i(this.activity) | $composer.g(this.selectedDate);
                        Object addEntry = $composer.L();
                        if (changedAdd || addEntry == D.m_2.a) {
                            addEntry = new CalendarActionHandler(this.navigator, this.activity, this.selectedDate, 2);
                            $composer.h0(addEntry);
                        }
                        $composer.q(false);
                        ActivityScreensKt.LabeledButton(addLabel, (Function0) addEntry, null, "plus", null, $composer, 3072, 20);
                    }
                    $composer.q(false);
                    $composer.X(1732950297);
                    // Exclude is offered only when no skip already covers the day and
                    // isWithinRange accepts the date. Strings is among the checked inputs because
                    // SessionDialogAction receives it.
                    if (skip == null && ActivityPlanKt.isWithinRange(this.activity, (LocalDate) this.selectedDate.getValue())) {
                        String lbl = this.strings.isArabic() ? "\u0627\u0633\u062a\u062b\u0646\u0627\u0621 \u0647\u0630\u0627 \u0627\u0644\u064a\u0648\u0645" : "Exclude this date";
                        $composer.X(1732953469);
                        boolean changedExclude = $composer.i(this.navigator) | $composer.i(this.strings) | $composer.i(this.activity) | $composer.g(this.selectedDate);
                        Object excludeDate = $composer.L();
                        if (changedExclude || excludeDate == D.m_2.a) {
                            SessionDialogAction dialogAction = new SessionDialogAction(this.navigator, this.strings, this.activity, this.selectedDate, 0);
                            $composer.h0(dialogAction);
                            excludeDate = dialogAction;
                        }
                        $composer.q(false);
                        ActivityScreensKt.LabeledButton(lbl, (Function0) excludeDate, null, "calendar-off", null, $composer, 3072, 20);
                    }
                    $composer.q(false);
                    // Any skip, whatever its kind, shows the reason row; z2.m_2.M decides when the
                    // none label replaces the note text.
                    if (skip != null) {
                        String label2 = this.strings.isArabic() ? "\u0633\u0628\u0628 \u0627\u0644\u0627\u0633\u062a\u062b\u0646\u0627\u0621" : "Exclusion reason";
                        String reasonValue = skip.note;
                        String text = z2.m_2.M(reasonValue) ? this.strings.getNoneLabel() : reasonValue;
                        ActivityViews.showLabeledValue(label2, text, $composer, 0);
                    }
                } else {
                    $composer.Q();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                androidx.compose.foundation.layout.ColumnScope Panel2 = (androidx.compose.foundation.layout.ColumnScope) obj;
                q_2 $composer2 = (q_2) obj2;
                Object obj5 = obj3;
                int $dirty2 = ((Number) obj5).intValue();
                Intrinsics.e(Panel2, "$this$Panel");
                if (($dirty2 & 17) != 16 || !$composer2.C()) {
                    DailySource sourceType = (DailySource) this.target;
                    // The provider supplies the Arabic and English display labels used in the
                    // heading.
                    ActiveSlot slot = sourceType.provider;
                    AppData settings = this.screenState.data;
                    Lang language = settings.settings.lang;
                    // The heading joins the provider label and the source label with a middle dot.
                    // Its language comes from settings.lang rather than strings.isArabic, so it
                    // can differ from the other labels.
                    String sourceLabelText = (language == Lang.AR ? slot.arabicLabel : slot.englishLabel) + " \u00b7 " + sourceType.label(settings.settings.lang);
                    AppTheme.ThemedText(sourceLabelText, null, ((TextStyles) $composer2.l(AppTheme.LocalTextStyles)).bodyMediumStyle, 0L, 0, null, $composer2, 0, 58);
                    DailyBinding binding = (DailyBinding) this.data;
                    $composer2.X(-1680481114);
                    String origin = binding.originPackage;
                    // The origin line appears only when the binding names an originPackage. The
                    // same origin, null included, is also used to filter the receipts below.
                    if (origin != null) {
                        String originText = ScheduleUtilsKt.friendlyPackageName(origin);
                        AppTheme.ThemedText(originText, null, ((TextStyles) $composer2.l(AppTheme.LocalTextStyles)).bodyMediumStyle, 0L, 0, null, $composer2, 0, 58);
                    }
                    $composer2.q(false);
                    // Keeps the receipts whose aid and origin pass Intrinsics.a against the
                    // activity id and the binding origin, and whose source is the same DailySource
                    // constant.
                    List this_$iv$iv = settings.settings.sync.receipts;
                    ArrayList<Object> destination$iv$iv = new ArrayList<>();
                    Iterator<Object> it = this_$iv$iv.iterator();
                    while (it.hasNext()) {
                        Object element$iv$iv = it.next();
                        SyncReceipt r = (SyncReceipt) element$iv$iv;
                        if (Intrinsics.a(r.aid, this.activity.id) && r.source == sourceType && Intrinsics.a(r.origin, origin)) {
                            destination$iv$iv.add(element$iv$iv);
                        }
                    }
                    // History is the filtered list passed through e2.m_2.R2 with
                    // SortComparator(7), and latest is e2.m_2.y2 of it. The loop below takes the
                    // first receipt in history order whose failure flag is false; it yields null
                    // when there are no receipts or all of them failed.
                    List history = e2.m_2.R2(destination$iv$iv, new SortComparator(7));
                    SyncReceipt latest = (SyncReceipt) e2.m_2.y2(history);
                    Iterable this_$iv = history;
                    Object item$iv = null;
                    Iterator it2 = this_$iv.iterator();
                    while (true) {
                        if (!it2.hasNext()) {
                            break;
                        }
                        Object element$iv = it2.next();
                        SyncReceipt it3 = (SyncReceipt) element$iv;
                        if (!it3.failure) {
                            item$iv = element$iv;
                            break;
                        }
                    }
                    SyncReceipt successfulReceipt = (SyncReceipt) item$iv;
                    if (successfulReceipt != null) {
                        $composer2.X(-554939537);
                        // The at field is epoch milliseconds. It is converted to a local date-time
                        // in the device default zone for display, and the same instant is reused
                        // for the today check in the status line.
                        Instant instant = Instant.ofEpochMilli(successfulReceipt.at);
                        ZoneId systemDefault = ZoneId.systemDefault();
                        LocalDateTime sharedDateTime = instant.atZone(systemDefault).toLocalDateTime();
                        String label3 = this.strings.isArabic() ? "\u0622\u062e\u0631 \u0645\u0632\u0627\u0645\u0646\u0629 \u0646\u0627\u062c\u062d\u0629" : "Last successful sync";
                        // The date and the clock time are formatted by the session from
                        // ScreenLocals and joined with a middle dot.
                        String it4 = ScreenLocals.currentSession($composer2).formatFullDate(sharedDateTime.toLocalDate()) + " \u00b7 " + ScreenLocals.currentSession($composer2).formatClock(sharedDateTime.toLocalTime());
                        ActivityViews.showLabeledValue(label3, it4, $composer2, 0);
                        String label4 = this.strings.isArabic() ? "\u0622\u062e\u0631 \u0641\u062a\u0631\u0629 \u0645\u0642\u0631\u0648\u0621\u0629" : "Last read interval";
                        ActivityViews.showLabeledValue(label4, ScreenLocals.currentSession($composer2).formatDateSpan(successfulReceipt.from, successfulReceipt.to), $composer2, 0);
                        // A separate search finds the first history receipt that is both fullRange
                        // and not a failure, so it can be a different receipt from
                        // successfulReceipt.
                        Object fullRangeItem = null;
                        Iterator it5 = history.iterator();
                        while (it5.hasNext()) {
                            Object element$iv2 = it5.next();
                            SyncReceipt it6 = (SyncReceipt) element$iv2;
                            if (it6.fullRange && !it6.failure) {
                                fullRangeItem = element$iv2;
                                break;
                            }
                        }
                        SyncReceipt fullRangeSync = (SyncReceipt) fullRangeItem;
                        $composer2.X(-1680455844);
                        if (fullRangeSync != null) {
                            String label5 = this.strings.isArabic() ? "\u0622\u062e\u0631 \u0627\u0633\u062a\u064a\u0631\u0627\u062f \u0644\u0644\u0641\u062a\u0631\u0629 \u0627\u0644\u0645\u062e\u062a\u0627\u0631\u0629" : "Last selected-interval import";
                            String it7 = ScreenLocals.currentSession($composer2).formatDateSpan(fullRangeSync.from, fullRangeSync.to);
                            ActivityViews.showLabeledValue(label5, it7, $composer2, 0);
                            $composer2.X(-1680451208);
                            // The permission warning depends on the limited flag of that
                            // full-range receipt, not on the latest successful one.
                            if (fullRangeSync.limited) {
                                String warning = this.strings.isArabic() ? "\u0627\u0644\u0627\u0633\u062a\u064a\u0631\u0627\u062f \u0627\u0644\u062a\u0627\u0631\u064a\u062e\u064a \u0645\u062d\u062f\u0648\u062f \u0628\u0627\u0644\u0623\u0630\u0648\u0646\u0627\u062a \u0627\u0644\u0645\u062a\u0627\u062d\u0629 \u0648\u0642\u062a \u0627\u0644\u0642\u0631\u0627\u0621\u0629." : "Historical import was limited by available permissions.";
                                AppTheme.ThemedText(warning, null, ((TextStyles) $composer2.l(AppTheme.LocalTextStyles)).bodyMediumStyle, ((AppColors) $composer2.l(AppTheme.LocalColors)).excludedColors.second, 0, null, $composer2, 0, 50);
                            }
                            $composer2.q(false);
                        }
                        $composer2.q(false);
                        String label6 = this.strings.isArabic() ? "\u062c\u062f\u064a\u062f / \u062a\u062d\u062f\u064a\u062b / \u062a\u0639\u0627\u0631\u0636" : "Added / updated / conflicts";
                        // The added, updated and conflict counts come from the successful receipt,
                        // so a later failed attempt does not replace them.
                        String it8 = successfulReceipt.added + " / " + successfulReceipt.updated + " / " + successfulReceipt.conflicts;
                        ActivityViews.showLabeledValue(label6, it8, $composer2, 0);
                        String label7 = this.strings.isArabic() ? "\u0627\u0644\u062d\u0627\u0644\u0629" : "Status";
                        // Status precedence is: latest failed, then zero samples in the success,
                        // then a success dated before today, then conflicts above zero, else
                        // refreshed today. For example, a latest success with 12 samples and 3
                        // conflicts recorded before today shows not-refreshed-today, because the
                        // date test runs before the conflict test.
                        String it9 = (latest != null && latest.failure) ? this.strings.isArabic() ? "\u0622\u062e\u0631 \u0645\u062d\u0627\u0648\u0644\u0629 \u0641\u0634\u0644\u062a" : "Last attempt failed" : successfulReceipt.samples == 0 ? this.strings.isArabic() ? "\u0644\u0627 \u0628\u064a\u0627\u0646\u0627\u062a \u062c\u062f\u064a\u062f\u0629 \u0645\u0646 \u0627\u0644\u0645\u0635\u062f\u0631" : "No data returned from source" : instant.atZone(systemDefault).toLocalDate().compareTo(this.screenState.today) < 0 ? this.strings.isArabic() ? "\u0644\u0645 \u062a\u064f\u062d\u062f\u0651\u062b \u0627\u0644\u064a\u0648\u0645" : "Not refreshed today" : successfulReceipt.conflicts > 0 ? this.strings.isArabic() ? "\u064a\u0648\u062c\u062f \u062a\u0639\u0627\u0631\u0636 \u064a\u062d\u062a\u0627\u062c \u0645\u0631\u0627\u062c\u0639\u0629" : "Conflicts need review" : this.strings.isArabic() ? "\u062a\u0645 \u0627\u0644\u062a\u062d\u062f\u064a\u062b \u0627\u0644\u064a\u0648\u0645" : "Refreshed today";
                        ActivityViews.showLabeledValue(label7, it9, $composer2, 0);
                        $composer2.q(false);
                    } else {
                        // Without any successful receipt only this placeholder is shown; the
                        // history button, threshold and action blocks below still render.
                        $composer2.X(-1680425966);
                        AppTheme.ThemedText(this.strings.isArabic() ? "\u0644\u0645 \u062a\u064f\u0633\u062c\u0644 \u0645\u0632\u0627\u0645\u0646\u0629 \u0646\u0627\u062c\u062d\u0629 \u0628\u0639\u062f." : "No successful refresh recorded yet.", null, ((TextStyles) $composer2.l(AppTheme.LocalTextStyles)).bodyMediumStyle, 0L, 0, null, $composer2, 0, 58);
                        $composer2.q(false);
                    }
                    $composer2.X(-1680422000);
                    // The history button needs at least two receipts. The history list itself is
                    // one of the inputs checked before ActionTask code 15 is reused.
                    if (history.size() > 1) {
                        String label8 = this.strings.isArabic() ? "\u0633\u062c\u0644 \u0627\u0644\u0645\u0632\u0627\u0645\u0646\u0629" : "Sync history";
                        $composer2.X(-1680420048);
                        boolean changedHistory = $composer2.i(this.navigator) | $composer2.i(this.activity) | $composer2.i(history) | $composer2.i(this.strings);
                        Object showHistory = $composer2.L();
                        if (changedHistory || showHistory == D.m_2.a) {
                            ActionTask historyTask = new ActionTask(this.navigator, this.activity, history, this.strings, 15);
                            $composer2.h0(historyTask);
                            showHistory = historyTask;
                        }
                        $composer2.q(false);
                        ActivityScreensKt.LabeledButton(label8, (Function0) showHistory, null, null, null, $composer2, 0, 28);
                    }
                    $composer2.q(false);
                    $composer2.X(-1680409775);
                    // The threshold line appears only when the binding has a threshold;
                    // formatDecimal renders the same number for both languages.
                    Number activityThreshold = binding.threshold;
                    if (activityThreshold != null) {
                        double it10 = activityThreshold.doubleValue();
                        String arabicText = "\u0627\u0644\u062d\u062f \u0627\u0644\u0623\u062f\u0646\u0649 \u0644\u0644\u0625\u0646\u062c\u0627\u0632: " + ActivityScreensKt.formatDecimal(it10);
                        String englishText = "Completion threshold: " + ActivityScreensKt.formatDecimal(it10);
                        String text2 = this.strings.isArabic() ? arabicText : englishText;
                        AppTheme.ThemedText(text2, null, ((TextStyles) $composer2.l(AppTheme.LocalTextStyles)).bodyMediumStyle, 0L, 0, null, $composer2, 0, 58);
                    }
                    $composer2.q(false);
                    $composer2.X(-1680399542);
                    // Access controls appear only for non-CSV sources on an available bridge.
                    // UnlessDisabledAction code 0 feeds SourceAccessGate and code 1 feeds
                    // HistoryAccessSection, and both are built from the same inputs.
                    if (sourceType != DailySource.CSV && ((ActivityBridge) this.formatter).isAvailable()) {
                        $composer2.X(-1680396661);
                        int days = binding.daysOff;
                        boolean changedGate = $composer2.i(binding) | $composer2.g(this.selectedDate) | $composer2.i(this.formatter) | $composer2.i(this.activity) | $composer2.i(this.navigator) | $composer2.i(this.strings);
                        Object requestAccess = $composer2.L();
                        if (changedGate || requestAccess == D.m_2.a) {
                            UnlessDisabledAction accessAction = new UnlessDisabledAction(binding, (ActivityBridge) this.formatter, this.activity, this.selectedDate, this.navigator, this.strings, 0);
                            $composer2.h0(accessAction);
                            requestAccess = accessAction;
                        }
                        $composer2.q(false);
                        ActivityScreensKt.SourceAccessGate((DailySource) this.target, false, null, (Function0) requestAccess, $composer2, 0, 6);
                        // The history-access section appears when DateWindows.isOutOfRange accepts
                        // daysOff; the flag passed with it is set only for SLEEP sources.
                        if (DateWindows.isOutOfRange(days, sourceType == DailySource.SLEEP)) {
                            $composer2.X(-1680391989);
                            boolean changedHistoryAccess = $composer2.i(binding) | $composer2.g(this.selectedDate) | $composer2.i(this.formatter) | $composer2.i(this.activity) | $composer2.i(this.navigator) | $composer2.i(this.strings);
                            Object requestHistory = $composer2.L();
                            if (changedHistoryAccess || requestHistory == D.m_2.a) {
                                requestHistory = new UnlessDisabledAction(binding, (ActivityBridge) this.formatter, this.activity, this.selectedDate, this.navigator, this.strings, 1);
                                $composer2.h0(requestHistory);
                            }
                            $composer2.q(false);
                            ActivityScreensKt.HistoryAccessSection((Function0) requestHistory, $composer2, 0, 0);
                        }
                    }
                    $composer2.q(false);
                    // Exactly one of four blocks follows. The mismatch warning when matchesBinding
                    // fails takes precedence even for CSV; otherwise the CSV picker, the
                    // unavailable-source notice or the sync button is shown.
                    if (!ScheduleUtilsKt.matchesBinding(binding, this.activity, this.screenState.today)) {
                        $composer2.X(-1680388747);
                        String warning2 = this.strings.isArabic() ? "\u0627\u0644\u0631\u0628\u0637 \u0645\u062d\u0641\u0648\u0638\u060c \u0644\u0643\u0646 \u0642\u064a\u0627\u0633 \u0627\u0644\u0646\u0634\u0627\u0637 \u0627\u0644\u062d\u0627\u0644\u064a \u063a\u064a\u0631 \u0645\u062a\u0648\u0627\u0641\u0642 \u0645\u0639 \u0627\u0644\u0645\u0635\u062f\u0631\u060c \u0641\u062a\u0648\u0642\u0641\u062a \u0642\u0631\u0627\u0621\u0629 \u0647\u0630\u0627 \u0627\u0644\u0646\u0634\u0627\u0637 \u0641\u0642\u0637. \u0625\u0630\u0646 \u0627\u0644\u062a\u0637\u0628\u064a\u0642 \u0644\u0645 \u064a\u064f\u0644\u063a\u064e\u061b \u0631\u0627\u062c\u0639 \u0627\u0644\u0648\u062d\u062f\u0629 \u0623\u0648 \u0646\u0648\u0639 \u0627\u0644\u0628\u064a\u0627\u0646\u0627\u062a." : "Connection retained, but this activity's measurement no longer matches the source, so only its import is paused. The app permission was not revoked; review its unit or data type.";
                        AppTheme.ThemedText(warning2, null, ((TextStyles) $composer2.l(AppTheme.LocalTextStyles)).bodyMediumStyle, ((AppColors) $composer2.l(AppTheme.LocalColors)).excludedColors.second, 0, null, $composer2, 0, 50);
                        $composer2.q(false);
                    } else if (sourceType == DailySource.CSV) {
                        $composer2.X(-1680374962);
                        String label9 = this.strings.isArabic() ? "\u0627\u062e\u062a\u064a\u0627\u0631 \u0645\u0644\u0641 CSV" : "Select CSV file";
                        $composer2.X(-1680373413);
                        boolean changed$iv$iv = $composer2.g(this.selectedDate) | $composer2.i(this.formatter) | $composer2.i(this.activity) | $composer2.i(this.navigator);
                        Object value$iv$iv = $composer2.L();
                        if (changed$iv$iv || value$iv$iv == D.m_2.a) {
                            // ActionTask code 16 receives the bridge, the activity, the
                            // selectedDate state and the navigator for picking the CSV file.
                            Object value$iv$iv2 = new ActionTask((ActivityBridge) this.formatter, this.activity, this.selectedDate, this.navigator, 16);
                            $composer2.h0(value$iv$iv2);
                            value$iv$iv = value$iv$iv2;
                        }
                        $composer2.q(false);
                        ActivityScreensKt.LabeledButton(label9, (Function0) value$iv$iv, null, null, null, $composer2, 0, 28);
                        $composer2.q(false);
                    } else if (!((ActivityBridge) this.formatter).isAvailable()) {
                        $composer2.X(-1680364611);
                        String warning3 = this.strings.isArabic() ? "\u0627\u0644\u0645\u0635\u062f\u0631 \u063a\u064a\u0631 \u0645\u062a\u0627\u062d \u0639\u0644\u0649 \u0647\u0630\u0627 \u0627\u0644\u062c\u0647\u0627\u0632." : "The source is unavailable on this device.";
                        AppTheme.ThemedText(warning3, null, ((TextStyles) $composer2.l(AppTheme.LocalTextStyles)).bodyMediumStyle, 0L, 0, null, $composer2, 0, 58);
                        $composer2.q(false);
                    } else {
                        $composer2.X(-551845551);
                        String label10 = this.strings.isArabic() ? "\u0645\u0632\u0627\u0645\u0646\u0629 \u0627\u0644\u0622\u0646" : "Sync now";
                        $composer2.X(-1680367792);
                        // The sync handler checks the most inputs, including sourceType, extra and
                        // binding, so a change to any of them rebuilds SubmitAction.
                        boolean changed$iv$iv2 = $composer2.g(this.selectedDate) | $composer2.i(this.navigator) | $composer2.g(sourceType) | $composer2.i(this.formatter) | $composer2.i(this.activity) | $composer2.i(this.strings) | $composer2.i(this.extra) | $composer2.i(binding);
                        Object value$iv2 = $composer2.L();
                        if (changed$iv$iv2 || value$iv2 == D.m_2.a) {
                            DailySource recordType = (DailySource) this.target;
                            Object value$iv2_2 = new SubmitAction(this.navigator, recordType, this.selectedDate, (ActivityBridge) this.formatter, this.activity, this.strings, (AgendaStore) this.extra, binding);
                            $composer2.h0(value$iv2_2);
                            value$iv2 = value$iv2_2;
                        }
                        $composer2.q(false);
                        ActivityScreensKt.LabeledButton(label10, (Function0) value$iv2, null, null, null, $composer2, 0, 28);
                        $composer2.q(false);
                    }
                    $composer2.X(-1680360396);
                    // The interval text is formatHistoryRange of daysOff with the Arabic flag,
                    // followed by automatic or manual according to autoMaintain. CSV sources get
                    // no interval line.
                    if (sourceType != DailySource.CSV) {
                        String arabicIntervalText = "\u0627\u0644\u0641\u062a\u0631\u0629: " + ActivityScreensKt.formatHistoryRange(binding.daysOff, true) + " \u00b7 " + (binding.autoMaintain ? "\u062a\u0644\u0642\u0627\u0626\u064a" : "\u064a\u062f\u0648\u064a");
                        String intervalText = "Interval: " + ActivityScreensKt.formatHistoryRange(binding.daysOff, false) + " \u00b7 " + (binding.autoMaintain ? "Automatic" : "Manual");
                        String body = this.strings.isArabic() ? arabicIntervalText : intervalText;
                        AppTheme.ThemedText(body, null, ((TextStyles) $composer2.l(AppTheme.LocalTextStyles)).bodyMediumStyle, 0L, 0, null, $composer2, 0, 58);
                    }
                    $composer2.q(false);
                    // Edit connection is shown on every card through ActivityActions code 0, with
                    // only navigator and activity checked.
                    String label11 = this.strings.isArabic() ? "\u062a\u0639\u062f\u064a\u0644 \u0627\u0644\u0631\u0628\u0637" : "Edit connection";
                    $composer2.X(-1680350249);
                    boolean changed$iv$iv3 = $composer2.i(this.navigator) | $composer2.i(this.activity);
                    Object value$iv$iv3 = $composer2.L();
                    if (changed$iv$iv3 || value$iv$iv3 == D.m_2.a) {
                        Object value$iv$iv4 = new ActivityActions(this.navigator, this.activity, 0);
                        $composer2.h0(value$iv$iv4);
                        value$iv$iv3 = value$iv$iv4;
                    }
                    $composer2.q(false);
                    ActivityScreensKt.LabeledButton(label11, (Function0) value$iv$iv3, null, null, null, $composer2, 0, 28);
                    // A true value adds the sync-in-progress line at the bottom of the card.
                    if (((Boolean) this.selectedDate.getValue()).booleanValue()) {
                        String label12 = this.strings.isArabic() ? "\u0627\u0644\u0645\u0632\u0627\u0645\u0646\u0629 \u062c\u0627\u0631\u064a\u0629\u2026" : "Sync in progress\u2026";
                        AppTheme.ThemedText(label12, null, ((TextStyles) $composer2.l(AppTheme.LocalTextStyles)).bodyMediumStyle, 0L, 0, null, $composer2, 0, 58);
                    }
                } else {
                    $composer2.Q();
                }
                return Unit.INSTANCE;
            }
            default: {
                androidx.compose.foundation.layout.ColumnScope SheetFrame = (androidx.compose.foundation.layout.ColumnScope) obj;
                q_2 $composer3 = (q_2) obj2;
                Object obj9 = obj3;
                int $dirty3 = ((Number) obj9).intValue();
                Intrinsics.e(SheetFrame, "$this$SheetFrame");
                if (($dirty3 & 17) != 16 || !$composer3.C()) {
                    // The from field shows selectedDate; its change handler, FieldUpdater code 9,
                    // receives both the from state and the until state.
                    String fromTitle = this.strings.getFromLabel();
                    LocalDate localDate = (LocalDate) this.selectedDate.getValue();
                    $composer3.X(384154733);
                    Object valueKey = D.m_2.a;
                    Object it11 = $composer3.L();
                    MutableState untilState = (MutableState) this.extra;
                    // Unlike the other handlers, this one and the until-field handler are built
                    // only when L returns D.m_2.a; no i or g checks guard their inputs.
                    if (it11 == valueKey) {
                        it11 = new FieldUpdater(this.selectedDate, untilState, 9);
                        $composer3.h0(it11);
                    }
                    $composer3.q(false);
                    ActivityRules.DateField(fromTitle, localDate, false, null, null, null, (Function1) it11, $composer3, 1573248, 56);
                    String toTitle = this.strings.getToLabel();
                    LocalDate localDate2 = (LocalDate) untilState.getValue();
                    // The until field also receives the until-I-resume label and the current from
                    // date. Its handler, StateUpdateLambda code 21, receives only the until state.
                    String label13 = this.strings.chooseLocalized("\u062d\u062a\u0649 \u0623\u0633\u062a\u0623\u0646\u0641", "Until I resume");
                    LocalDate localDate3 = (LocalDate) this.selectedDate.getValue();
                    $composer3.X(384159088);
                    Object toKey = $composer3.L();
                    if (toKey == valueKey) {
                        toKey = new StateUpdateLambda(untilState, 21);
                        $composer3.h0(toKey);
                    }
                    $composer3.q(false);
                    ActivityRules.DateField(toTitle, localDate2, false, label13, localDate3, null, (Function1) toKey, $composer3, 1572864, 36);
                    $composer3.X(384159874);
                    // The retained-entries notice is drawn at most once, because the loop breaks
                    // at the first log entry dated on or after the from date and, when until is
                    // set, on or before it. With until null, any entry from the from date onward
                    // triggers it.
                    List renderedLog = this.screenState.getLog(this.activity.id).entries;
                    if (!renderedLog.isEmpty()) {
                        for (LogEntry it13 : (List<LogEntry>) renderedLog) {
                            if (it13.date.compareTo((LocalDate) this.selectedDate.getValue()) >= 0 && ((LocalDate) untilState.getValue() == null || it13.date.compareTo((LocalDate) untilState.getValue()) <= 0)) {
                                AppTheme.ThemedText(this.strings.chooseLocalized("\u0633\u064a\u0638\u0644 \u0633\u062c\u0644 \u0627\u0644\u0625\u0646\u062c\u0627\u0632 \u0627\u0644\u0641\u0639\u0644\u064a \u0645\u062d\u0641\u0648\u0638\u064b\u0627\u060c \u0648\u0644\u0643\u0646 \u0633\u064a\u0639\u0627\u062f \u062d\u0633\u0627\u0628 \u062a\u0642\u064a\u064a\u0645 \u0627\u0644\u0627\u0644\u062a\u0632\u0627\u0645 \u0648\u0627\u0644\u062a\u0642\u0627\u0631\u064a\u0631 \u0644\u0644\u0623\u064a\u0627\u0645 \u0627\u0644\u0645\u0633\u062a\u062b\u0646\u0627\u0629.", "Actual entries are retained, but commitment evaluations and reports for excluded days are recalculated."), null, ((TextStyles) $composer3.l(AppTheme.LocalTextStyles)).labelLargeStyle, ((AppColors) this.target).excludedColors.second, 0, null, $composer3, 0, 50);
                                break;
                            }
                        }
                    }
                    $composer3.q(false);
                    String label14 = this.strings.getSaveLabel();
                    $composer3.X(384165962);
                    // The save handler is rebuilt when the navigator, activity or PauseRequest
                    // checks return true; SavePauseAction code 20 receives both date states.
                    boolean changed$iv$iv4 = $composer3.i(this.navigator) | $composer3.i(this.activity) | $composer3.g((PauseRequest) this.data);
                    Object value$iv$iv5 = $composer3.L();
                    if (changed$iv$iv4 || value$iv$iv5 == valueKey) {
                        Object value$iv$iv6 = new SavePauseAction(this.navigator, (MutableState) this.extra, this.selectedDate, this.activity, (PauseRequest) this.data, 20);
                        $composer3.h0(value$iv$iv6);
                        value$iv$iv5 = value$iv$iv6;
                    }
                    $composer3.q(false);
                    Modifier modifier = androidx.compose.foundation.layout.a_2.d(P.l_2.a, 1.0f);
                    ActivityScreensKt.ActionText(label14, (Function0) value$iv$iv5, modifier, "pause", false, $composer3, 3456, 16);
                    // One row is drawn per skip of the activity, each with a pause icon, its date
                    // text and a trash button, below the save action.
                    for (Skip skip2 : (List<Skip>) this.activity.skips) {
                        // Row layout emitted inline for each pause entry
                        Modifier rowModifier = androidx.compose.foundation.layout.a_2.d(P.l_2.a, 1.0f);
                        // Each row node is set up from this measure policy, the local map, the
                        // materialized modifier and compositeKeyHash. The b0() call and the
                        // q(true) at the end of the loop body bracket each row's children, so
                        // anything added to the row must stay between them.
                        androidx.compose.ui.layout.MeasurePolicy measurePolicy = t.N_2.a(t.j_2.h(10), P.b_2.p, $composer3, 54);
                        int compositeKeyHash = $composer3.P;
                        androidx.compose.runtime.CompositionLocalMap localMap = $composer3.n();
                        Modifier materialized$iv = P.a_2.d($composer3, rowModifier);
                        kotlin.jvm.functions.Function0 nodeFactory = n0.i_2.b;
                        $composer3.b0();
                        if ($composer3.O_3) {
                            $composer3.m(nodeFactory);
                        } else {
                            $composer3.k0();
                        }
                        D.e_2.Y($composer3, measurePolicy, n0.i_2.e);
                        D.e_2.Y($composer3, localMap, n0.i_2.d);
                        kotlin.jvm.functions.Function2 updater$iv = n0.i_2.f;
                        if ($composer3.O_3 || !Intrinsics.a($composer3.L(), Integer.valueOf(compositeKeyHash))) {
                            l1.G_2.j(compositeKeyHash, $composer3, compositeKeyHash, updater$iv);
                        }
                        D.e_2.Y($composer3, materialized$iv, n0.i_2.c);
                        t.P_2 rowScope = t.P_2.a;
                        // The icon colour, and the trash tint further on, come from the AppColors
                        // held in target.
                        AppTheme.ThemedIcon("pause", null, 16, ((AppColors) this.target).textColor, 0.0f, false, $composer3, 390, 50);
                        LocalizedFormatter dateFormatter = (LocalizedFormatter) this.formatter;
                        String datesText;
                        // A skip with an end date shows its from-to span. An open skip, or a span
                        // formatter that returns null, shows the short from date followed by an
                        // arrow and an ellipsis.
                        if (skip2.to == null || (datesText = dateFormatter.formatDateSpan(skip2.from, skip2.to)) == null) {
                            datesText = dateFormatter.formatShortDayMonth(skip2.from).concat(" \u2192 \u2026");
                        }
                        Modifier modifier2 = rowScope.a(1.0f, true);
                        TextStyles textStyles = (TextStyles) $composer3.l(AppTheme.LocalTextStyles);
                        AppTheme.ThemedText(datesText, modifier2, textStyles.bodyMediumStyle, 0L, 1, null, $composer3, 24576, 40);
                        float iconSize = 34;
                        ToneColors trashColors = ((AppColors) this.target).trashColors;
                        $composer3.X(-1656528170);
                        // The skip itself is one of the checked inputs, so each row keeps a
                        // handler bound to its own skip.
                        boolean changed$iv$iv5 = $composer3.i(this.navigator) | $composer3.i(this.strings) | $composer3.i(this.activity) | $composer3.i(skip2);
                        Object value$iv$iv7 = $composer3.L();
                        if (changed$iv$iv5 || value$iv$iv7 == valueKey) {
                            // An exclusion is removed after ActionTask 12's confirm ("Removing exclusion re-evaluates these dates.").
                            Object value$iv$iv8 = skip2.kind == SkipKind.EXCLUDE ? new ActionTask(this.navigator, this.strings, this.activity, skip2, 12) : new ActivityActionLambda(this.navigator, this.activity, skip2, 4);
                            $composer3.h0(value$iv$iv8);
                            value$iv$iv7 = value$iv$iv8;
                        }
                        $composer3.q(false);
                        // Icon size 34 and the first colour of trashColors are passed to the trash
                        // button.
                        ActivityScreensKt.LabeledIconButton("trash", (Function0) value$iv$iv7, null, iconSize, 0L, trashColors.first, false, false, null, $composer3, 12585990, 340);
                        $composer3.q(true);
                    }
                } else {
                    $composer3.Q();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
