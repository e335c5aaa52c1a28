/*
 * Draws many small Jetpack Compose content blocks from one Function3 class, so each block needs
 * only a class id and two captured values. The id passed at construction selects one branch of
 * invoke. The two stored objects are cast to whatever that branch needs, such as view models,
 * calendar data, reports, strings or colours. Each branch checks its receiver scope, tests the
 * changed flags through the composer, and then either emits UI through ActivityViews,
 * ActivityScreensKt or AppTheme, or calls Q(). Click and change callbacks are kept in the composer
 * and rebuilt only when their captured inputs change.
 */
package app.rallevo.ui3;

import app.rallevo.core.Activity;
import app.rallevo.core.CalendarImportRef;
import app.rallevo.core.Config;
import app.rallevo.core.Revision;
import app.rallevo.core.Schedule;
import app.rallevo.ui2.ActivityScreensKt;
import app.rallevo.ui2.ActivityViews;
import app.rallevo.ui2.CalendarDay;
import app.rallevo.ui2.CalendarYear;
import app.rallevo.ui2.CompletionTotals;
import app.rallevo.ui2.DateWindow;
import app.rallevo.ui2.DayView;
import app.rallevo.core.Freq;
import app.rallevo.ui2.HistoryCell;
import app.rallevo.core.MarkStatus;
import app.rallevo.ui2.ItemState;
import app.rallevo.ui2.LocalizedFormatter;
import app.rallevo.ui2.LocalizedStrings;
import app.rallevo.ui2.MakeupPeriod;
import app.rallevo.ui2.OngoingHome;
import app.rallevo.ui2.AbstinenceStats;
import app.rallevo.ui2.PeriodItem;
import app.rallevo.ui2.Report;
import app.rallevo.ui2.TimePickerViews;
import app.rallevo.core.Tone;

import java.time.DayOfWeek;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

/**
 * Every branch returns Unit.INSTANCE, so callers get Unit whichever block ran.
 */
public final class ScreenContentLambda implements Function3 {
    /**
     * Selects the branch that invoke runs. Values 0 through 15 each have their own case, and any
     * other value falls through to the default branch.
     */
    public final int $r8$classId;
    /**
     * First captured value. Its runtime type depends on $r8$classId, and a wrong pairing fails
     * with a ClassCastException when invoke casts it.
     */
    public final Object f$0;
    /**
     * Second captured value. Like f$0, its meaning is fixed only by the branch that reads it.
     */
    public final Object f$1;

    /**
     * The constructor takes the id between the two captured values. Swapping first and second
     * swaps f$0 and f$1, and every cast in invoke depends on that order.
     */
    public ScreenContentLambda(Object first, int classId, Object second) {
        this.$r8$classId = classId;
        this.f$0 = first;
        this.f$1 = second;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        Unit unit = Unit.INSTANCE;
        switch (this.$r8$classId) {
            case 0:
                androidx.compose.foundation.lazy.LazyItemScope lazyItemScope = (androidx.compose.foundation.lazy.LazyItemScope) scope;
                D.q_2 composer = (D.q_2) composerArg;
                // The flags come in boxed as a Number and are unboxed once. For example, a value
                // of 16 gives 16 & 17 == 16, while 17 or 0 give a result other than 16, which
                // forces the body to run.
                int changed = ((Number) changedArg).intValue();
                // Kotlin's checkNotNullParameter throws at once if the receiver scope is null,
                // before anything is drawn.
                Intrinsics.checkNotNullParameter(lazyItemScope, "$this$item");
                // Recompose unless the inputs are unchanged and the group may be skipped
                if ((changed & 17) != 16 || !composer.C()) {
                    composer.X(-1017497809);
                    HomeViewModel homeViewModel = (HomeViewModel) this.f$1;
                    boolean homeChanged = composer.i(homeViewModel);
                    CalendarDay calendarDay = (CalendarDay) this.f$0;
                    // Non-short-circuit | makes both i() calls run on every pass, whatever the
                    // first one returns.
                    boolean invalid = homeChanged | composer.i(calendarDay);
                    // Reuse the remembered callback unless one of its captured values changed
                    Object onClick = composer.L();
                    // A new ClickActionRunnable is built when either input reported a change, or
                    // when L() returned D.m_2.a. Otherwise the stored instance is reused, so
                    // DaySummary keeps getting the same callback object.
                    if (invalid || onClick == D.m_2.a) {
                        onClick = new ClickActionRunnable(homeViewModel, calendarDay, 0);
                        composer.h0(onClick);
                    }
                    composer.q(false);
                    // Receives the calendar day and the possibly reused click callback.
                    ActivityViews.DaySummary(calendarDay, (Function0) onClick, composer, 0);
                } else {
                    composer.Q();
                }
                return unit;
            case 1:
                androidx.compose.foundation.lazy.LazyItemScope lazyItemScope2 = (androidx.compose.foundation.lazy.LazyItemScope) scope;
                D.q_2 composer2 = (D.q_2) composerArg;
                int changed2 = ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter(lazyItemScope2, "$this$item");
                if ((changed2 & 17) != 16 || !composer2.C()) {
                    // Only the schedule field of the CalendarYear is passed on, together with the
                    // DateWindow. No callback is remembered in this branch.
                    ActivityViews.ScheduleSection((DateWindow) this.f$0, ((CalendarYear) this.f$1).schedule, composer2, 0);
                } else {
                    composer2.Q();
                }
                return unit;
            case 2:
                Intrinsics.checkNotNullParameter((androidx.compose.foundation.layout.BoxScope) scope, "$this$Ring");
                if ((((Number) changedArg).intValue() & 17) != 16 || !((D.q_2) composerArg).C()) {
                    // The percentage text is built from progressRatio() through fractionToPercent,
                    // then String.valueOf, and drawn in the label-medium style taken from the
                    // captured TextStyles.
                    AppTheme.Text(String.valueOf(ActivityScreensKt.fractionToPercent(((CompletionTotals) this.f$0).progressRatio())), null, ((TextStyles) this.f$1).labelMediumStyle, 0L, 0, null, (D.q_2) composerArg, 0, 58);
                } else {
                    ((D.q_2) composerArg).Q();
                }
                return unit;
            case 3:
                Intrinsics.checkNotNullParameter((androidx.compose.foundation.layout.ColumnScope) scope, "$this$Panel");
                if ((((Number) changedArg).intValue() & 17) != 16 || !((D.q_2) composerArg).C()) {
                    // Newest revision first
                    Iterator it = ((Activity) this.f$0).revisions.listIterator(((Activity) this.f$0).revisions.size());
                    while (true) {
                        // The iterator starts at size(), so previous() walks back to index 0. An
                        // empty revisions list skips the loop and draws nothing.
                        ListIterator reversedRevisions = (ListIterator) it;
                        if (!reversedRevisions.hasPrevious()) {
                            break;
                        }
                        Revision revision = (Revision) reversedRevisions.previous();
                        LocalDate localDate = revision.from;
                        LocalizedFormatter localizedFormatter = (LocalizedFormatter) this.f$1;
                        // The same captured LocalizedFormatter formats each revision's start date.
                        String fullDate = localizedFormatter.formatFullDate(localDate);
                        Config config = revision.config;
                        Schedule schedule = config.schedule;
                        Freq freq;
                        // The frequency name is null when the config has no schedule or the
                        // schedule has no frequency, and it then becomes an empty string.
                        String name = schedule == null || (freq = schedule.frequency) == null ? null : freq.name();
                        if (name == null) {
                            name = "";
                        }
                        LocalTime localTime = config.time;
                        // A missing time leaves clock null rather than formatting anything.
                        String clock = localTime == null ? null : LocalizedFormatter.formatClock(localTime);
                        // The value joins the frequency name, a middle dot and either the clock or
                        // an em dash. For example, a revision with no schedule and no time passes
                        // "", " · " and "—" to A1.d_2.u.
                        ActivityViews.showLabeledValue(fullDate, A1.d_2.u(name, " · ", clock != null ? clock : "—"), (D.q_2) composerArg, 0);
                    }
                } else {
                    ((D.q_2) composerArg).Q();
                }
                return unit;
            case 4:
                Intrinsics.checkNotNullParameter((androidx.compose.foundation.layout.ColumnScope) scope, "$this$Panel");
                if ((((Number) changedArg).intValue() & 17) != 16 || !((D.q_2) composerArg).C()) {
                    D.q_2 composer3 = (D.q_2) composerArg;
                    androidx.compose.ui.Modifier rowModifier = androidx.compose.foundation.layout.a_2.f(androidx.compose.foundation.layout.a_2.d(P.l_2.a, 1.0f), 36);
                    androidx.compose.ui.layout.MeasurePolicy rowMeasurePolicy = t.N_2.a(t.j_2.h(3), P.b_2.q, composer3, 54);
                    // The compound key hash is read before the row content starts and is compared
                    // again further down with the value from L().
                    int compoundKeyHash = composer3.P;
                    androidx.compose.runtime.CompositionLocalMap localMap = composer3.n();
                    androidx.compose.ui.Modifier materializedModifier = P.a_2.d(composer3, rowModifier);
                    n0.j_2.e.getClass();
                    kotlin.jvm.functions.Function0 nodeFactory = n0.i_2.b;
                    composer3.b0();
                    if (composer3.O_3) {
                        composer3.m(nodeFactory);
                    } else {
                        composer3.k0();
                    }
                    D.e_2.Y(composer3, rowMeasurePolicy, n0.i_2.e);
                    D.e_2.Y(composer3, localMap, n0.i_2.d);
                    kotlin.jvm.functions.Function2 hashUpdater = n0.i_2.f;
                    // The hash updater is applied when O_3 is set, or when the stored value
                    // differs from the boxed compound key hash.
                    if (composer3.O_3 || !Intrinsics.areEqual(composer3.L(), Integer.valueOf(compoundKeyHash))) {
                        l1.G_2.j(compoundKeyHash, composer3, compoundKeyHash, hashUpdater);
                    }
                    D.e_2.Y(composer3, materializedModifier, n0.i_2.c);
                    t.P_2 rowScope = t.P_2.a;
                    composer3.X(-296868099);
                    // Each HistoryCell becomes one bar with weight 1.0, so bars share the row
                    // width equally whatever the list length. An empty list leaves the row empty.
                    for (HistoryCell historyCell : (List<HistoryCell>) this.f$0) {
                        Tone tone = historyCell.tone;
                        // Colours come from the captured AppColors for the cell's own tone, so
                        // each bar can differ in colour.
                        ToneColors toneColors = ((AppColors) this.f$1).toneColors(tone);
                        ItemState itemState = ItemState.UPCOMING;
                        ItemState cellState = historyCell.state;
                        // Cells without progress to show are drawn short and muted
                        boolean muted = cellState == itemState || cellState == ItemState.EXCLUDED || cellState == ItemState.REST;
                        androidx.compose.ui.Modifier weightedModifier = rowScope.a(1.0f, true);
                        float barHeight;
                        if (muted) {
                            barHeight = 14;
                        } else {
                            // The height is 20 times the value s1.S_2.i returns for the progress
                            // with bounds 0 and 1, plus 16. For example, a returned 0.5 gives 26,
                            // and a returned 1.0 gives 36. Muted cells skip this and use 14.
                            barHeight = (float) (20 * s1.S_2.i(historyCell.progress, 0.0d, 1.0d) + 16);
                        }
                        // The muted flag selects mutedFill or fill for the bar colour, using the
                        // same tone colours either way.
                        t.o_2.a(androidx.compose.foundation.a_2.a(a.a_2.b0(androidx.compose.foundation.layout.a_2.f(weightedModifier, barHeight), x.e_2.a(5)), muted ? toneColors.mutedFill : toneColors.fill, W.G_2.a), composer3, 0);
                    }
                    composer3.q(false);
                    // The q(false) call follows the loop and q(true) follows it, so both must stay
                    // after the last bar is emitted.
                    composer3.q(true);
                } else {
                    ((D.q_2) composerArg).Q();
                }
                return unit;
            case 5:
                Intrinsics.checkNotNullParameter((androidx.compose.foundation.layout.ColumnScope) scope, "$this$Panel");
                if ((((Number) changedArg).intValue() & 17) != 16 || !((D.q_2) composerArg).C()) {
                    // Cards are emitted from the last PeriodItem to the first. Every card receives
                    // the same captured Activity.
                    Iterator it2 = ((List) this.f$0).listIterator(((List) this.f$0).size());
                    while (true) {
                        ListIterator reversedItems = (ListIterator) it2;
                        if (!reversedItems.hasPrevious()) {
                            break;
                        } else {
                            ActivityViews.ObligationCard((Activity) this.f$1, (PeriodItem) reversedItems.previous(), (D.q_2) composerArg, 0);
                        }
                    }
                } else {
                    ((D.q_2) composerArg).Q();
                }
                return unit;
            case 6:
                Intrinsics.checkNotNullParameter((androidx.compose.foundation.layout.ColumnScope) scope, "$this$Panel");
                if ((((Number) changedArg).intValue() & 17) != 16 || !((D.q_2) composerArg).C()) {
                    LocalizedStrings localizedStrings = (LocalizedStrings) this.f$0;
                    // The status label takes the first match in this order: refresh stopped,
                    // missing at source, a non-null external change, and otherwise Imported. For
                    // example, a reference with refreshStopped set shows the stopped text even if
                    // missingAtSource is also true.
                    ActivityViews.showLabeledValue(localizedStrings.isArabic() ? "الحالة" : "Status", ((CalendarImportRef) this.f$1).refreshStopped ? localizedStrings.isArabic() ? "تحديث المصدر متوقف" : "Source refresh stopped" : ((CalendarImportRef) this.f$1).missingAtSource ? localizedStrings.isArabic() ? "الموعد غائب من المصدر" : "Missing at source" : ((CalendarImportRef) this.f$1).externalChange != null ? localizedStrings.isArabic() ? "تعديل خارجي يحتاج مراجعة" : "External change needs review" : localizedStrings.isArabic() ? "مستورد" : "Imported", (D.q_2) composerArg, 0);
                    D.q_2 composer4 = (D.q_2) composerArg;
                    composer4.X(-1280660005);
                    long j = ((CalendarImportRef) this.f$1).lastSeenAt;
                    // A lastSeenAt of zero or less draws no last-seen row. Only a positive
                    // millisecond value is converted.
                    if (j > 0) {
                        // The epoch milliseconds are placed in the device's default time zone, so
                        // the shown date and time follow the current system zone setting.
                        LocalDateTime localDateTime = Instant.ofEpochMilli(j).atZone(ZoneId.systemDefault()).toLocalDateTime();
                        String lastSeenLabel = localizedStrings.isArabic() ? "آخر ظهور في المصدر" : "Last seen at source";
                        // The date formatter is looked up from ScreenLocals through the composer
                        // rather than taken from the captured values.
                        LocalizedFormatter dateFormatter = ScreenLocals.currentSession(composer4);
                        LocalDate lastSeenDate = localDateTime.toLocalDate();
                        Intrinsics.checkNotNullExpressionValue(lastSeenDate, "toLocalDate(...)");
                        String lastSeenFullDate = dateFormatter.formatFullDate(lastSeenDate);
                        LocalizedFormatter timeFormatter = ScreenLocals.currentSession(composer4);
                        LocalTime lastSeenTime = localDateTime.toLocalTime();
                        Intrinsics.checkNotNullExpressionValue(lastSeenTime, "toLocalTime(...)");
                        timeFormatter.getClass();
                        // The date and the clock time are joined with the same middle-dot
                        // separator used in the revision list.
                        ActivityViews.showLabeledValue(lastSeenLabel, A1.d_2.u(lastSeenFullDate, " · ", LocalizedFormatter.formatClock(lastSeenTime)), (D.q_2) composerArg, 0);
                    }
                    composer4.q(false);
                    // The hint shows only when refresh is still running and there is a conflict,
                    // meaning the item is missing at source or an external change exists. A
                    // stopped refresh suppresses it even when a conflict is present.
                    if (!((CalendarImportRef) this.f$1).refreshStopped && (((CalendarImportRef) this.f$1).missingAtSource || ((CalendarImportRef) this.f$1).externalChange != null)) {
                        // The caption style is read through the composer from
                        // AppTheme.LocalTextStyles.
                        AppTheme.Text(localizedStrings.isArabic() ? "راجع تعارضات التقويم من الإعدادات ← المزامنة." : "Review calendar conflicts under Settings → Sync.", null, ((TextStyles) composer4.l(AppTheme.LocalTextStyles)).captionStyle, 0L, 0, null, composer4, 0, 58);
                    }
                } else {
                    ((D.q_2) composerArg).Q();
                }
                return unit;
            case 7:
                Intrinsics.checkNotNullParameter((androidx.compose.foundation.layout.ColumnScope) scope, "$this$ToggleRow");
                if ((((Number) changedArg).intValue() & 17) != 16 || !((D.q_2) composerArg).C()) {
                    ActivityForm settingsViewModel = (ActivityForm) this.f$0;
                    // The loop walks the list that e2.m_2.R2 returns for getDays2() and a
                    // SortComparator(8), drawing one time row per entry.
                    for (DayOfWeek dayOfWeek : (List<DayOfWeek>) e2.m_2.R2(settingsViewModel.getDays2(), new SortComparator(8))) {
                        String dayName = ((LocalizedFormatter) this.f$1).formatDayOfWeek(dayOfWeek);
                        // Each day's time is looked up in perDayTimes by its DayOfWeek key.
                        LocalTime reminderTime = (LocalTime) settingsViewModel.perDayTimes.get(dayOfWeek);
                        D.q_2 composer5 = (D.q_2) composerArg;
                        composer5.X(960376587);
                        // The remembered setter depends on both the form and the day. A change in
                        // either builds a new ReminderTimeSetter for that row only.
                        boolean timeSetterInvalid = composer5.i(settingsViewModel) | composer5.g(dayOfWeek);
                        Object onTimeChange = composer5.L();
                        if (timeSetterInvalid || onTimeChange == D.m_2.a) {
                            onTimeChange = new ReminderTimeSetter(settingsViewModel, dayOfWeek);
                            composer5.h0(onTimeChange);
                        }
                        composer5.q(false);
                        // The third argument is fixed to true for every day row.
                        TimePickerViews.TimeRow(dayName, reminderTime, true, (Function1) onTimeChange, composer5, 384, 0);
                    }
                } else {
                    ((D.q_2) composerArg).Q();
                }
                return unit;
            case 8:
                androidx.compose.foundation.lazy.LazyItemScope lazyItemScope3 = (androidx.compose.foundation.lazy.LazyItemScope) scope;
                D.q_2 composer6 = (D.q_2) composerArg;
                int changed4 = ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter(lazyItemScope3, "$this$item");
                if ((changed4 & 17) != 16 || !composer6.C()) {
                    composer6.X(-886333256);
                    HomeViewModel homeViewModel2 = (HomeViewModel) this.f$1;
                    boolean homeChanged2 = composer6.i(homeViewModel2);
                    Object onDateSelected = composer6.L();
                    if (homeChanged2 || onDateSelected == D.m_2.a) {
                        // The date callback captures only the HomeViewModel, so it is rebuilt only
                        // when i() reports that the model changed.
                        onDateSelected = new CalendarActions(homeViewModel2, 10);
                        composer6.h0(onDateSelected);
                    }
                    composer6.q(false);
                    // The selected date in f$0 is passed straight through and is not part of the
                    // callback's key.
                    ActivityViews.DateSelector((LocalDate) this.f$0, (Function1) onDateSelected, composer6, 0);
                } else {
                    composer6.Q();
                }
                return unit;
            case 9:
                androidx.compose.foundation.lazy.LazyItemScope lazyItemScope4 = (androidx.compose.foundation.lazy.LazyItemScope) scope;
                D.q_2 composer7 = (D.q_2) composerArg;
                int changed5 = ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter(lazyItemScope4, "$this$item");
                if ((changed5 & 17) != 16 || !composer7.C()) {
                    // The DayView and the kotlin.Pair are handed to DayViewItem unchanged.
                    ActivityViews.DayViewItem((DayView) this.f$0, (kotlin.Pair) this.f$1, composer7, 0);
                } else {
                    composer7.Q();
                }
                return unit;
            case 10:
                androidx.compose.foundation.lazy.LazyItemScope lazyItemScope5 = (androidx.compose.foundation.lazy.LazyItemScope) scope;
                D.q_2 composer8 = (D.q_2) composerArg;
                int changed6 = ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter(lazyItemScope5, "$this$item");
                if ((changed6 & 17) != 16 || !composer8.C()) {
                    OngoingHome ongoingHome = (OngoingHome) this.f$0;
                    LocalizedStrings localizedStrings2 = (LocalizedStrings) this.f$1;
                    // A non-null OngoingHome selects the "no ongoing activities" text. A null one
                    // selects the "nothing scheduled for this day" text through pick. Both share
                    // the icon name, the empty third argument and the top-padded modifier.
                    ActivityScreensKt.EmptyState("calendar-check", ongoingHome != null ? localizedStrings2.isArabic() ? "لا توجد أنشطة جارية" : "No ongoing activities" : localizedStrings2.pick("لا شيء مجدول لهذا اليوم", "Nothing scheduled for this day"), "", androidx.compose.foundation.layout.a_2.n(P.l_2.a, 0.0f, 24, 0.0f, 0.0f, 13), null, composer8, 3462, 16);
                } else {
                    composer8.Q();
                }
                return unit;
            case 11:
                Intrinsics.checkNotNullParameter((androidx.compose.foundation.layout.ColumnScope) scope, "$this$Panel");
                if ((((Number) changedArg).intValue() & 17) != 16 || !((D.q_2) composerArg).C()) {
                    LocalizedStrings localizedStrings3 = (LocalizedStrings) this.f$0;
                    // The six statistics are shown in a fixed order: current streak, best streak,
                    // confirmed, breach days, relapses and unknown. Each is converted to text with
                    // String.valueOf.
                    ActivityViews.showLabeledValue(localizedStrings3.pick("السلسلة الحالية", "Current streak"), String.valueOf(((AbstinenceStats) this.f$1).current), (D.q_2) composerArg, 0);
                    ActivityViews.showLabeledValue(localizedStrings3.pick("أفضل سلسلة", "Best streak"), String.valueOf(((AbstinenceStats) this.f$1).longest), (D.q_2) composerArg, 0);
                    ActivityViews.showLabeledValue(localizedStrings3.isArabic() ? "أيام الامتناع المؤكدة" : "Confirmed days", String.valueOf(((AbstinenceStats) this.f$1).confirmed), (D.q_2) composerArg, 0);
                    ActivityViews.showLabeledValue(localizedStrings3.isArabic() ? "أيام المخالفة" : "Breach days", String.valueOf(((AbstinenceStats) this.f$1).relapseDays), (D.q_2) composerArg, 0);
                    ActivityViews.showLabeledValue(localizedStrings3.isArabic() ? "نوبات الانتكاس" : "Relapses", String.valueOf(((AbstinenceStats) this.f$1).relapses), (D.q_2) composerArg, 0);
                    ActivityViews.showLabeledValue(localizedStrings3.isArabic() ? "أيام بلا تأكيد" : "Unknown days", String.valueOf(((AbstinenceStats) this.f$1).unknown), (D.q_2) composerArg, 0);
                } else {
                    ((D.q_2) composerArg).Q();
                }
                return unit;
            case 12:
                Intrinsics.checkNotNullParameter((androidx.compose.foundation.layout.ColumnScope) scope, "$this$Panel");
                if ((((Number) changedArg).intValue() & 17) != 16 || !((D.q_2) composerArg).C()) {
                    LocalizedStrings localizedStrings4 = (LocalizedStrings) this.f$0;
                    // The completed figure is the done count from counts(), and made-up is the
                    // count from madeUpCount().
                    ActivityViews.showLabeledValue(localizedStrings4.completedLabel(), String.valueOf(((Report) this.f$1).counts().done), (D.q_2) composerArg, 0);
                    ActivityViews.showLabeledValue(localizedStrings4.pick("بالقضاء لاحقًا", "Made up later"), String.valueOf(((Report) this.f$1).madeUpCount()), (D.q_2) composerArg, 0);
                    String notMadeUpLabel = localizedStrings4.isArabic() ? "غير مكتملة ولم تُقضَ" : "Incomplete, not made up";
                    // The count of items not made up is the total minus done minus made up. For
                    // example, a total of 10, done of 6 and made up of 3 gives 1.
                    int notMadeUp = ((Report) this.f$1).counts().total - ((Report) this.f$1).counts().done - ((Report) this.f$1).madeUpCount();
                    // A negative result is shown as 0. For example, a total of 5, done of 4 and
                    // made up of 2 gives −1, which displays as 0.
                    ActivityViews.showLabeledValue(notMadeUpLabel, String.valueOf(notMadeUp < 0 ? 0 : notMadeUp), (D.q_2) composerArg, 0);
                } else {
                    ((D.q_2) composerArg).Q();
                }
                return unit;
            case 13:
                Intrinsics.checkNotNullParameter((androidx.compose.foundation.layout.ColumnScope) scope, "$this$Panel");
                if ((((Number) changedArg).intValue() & 17) != 16 || !((D.q_2) composerArg).C()) {
                    // Only the periods list of the MakeupPeriod is passed, together with the
                    // DateWindow.
                    ActivityScreensKt.MakeupPeriodView(((MakeupPeriod) this.f$0).periods, (DateWindow) this.f$1, (D.q_2) composerArg, 0);
                } else {
                    ((D.q_2) composerArg).Q();
                }
                return unit;
            case 14:
                Intrinsics.checkNotNullParameter((androidx.compose.foundation.layout.RowScope) scope, "$this$PillRow");
                if ((((Number) changedArg).intValue() & 17) != 16 || !((D.q_2) composerArg).C()) {
                    D.q_2 composer11 = (D.q_2) composerArg;
                    LocalizedStrings localizedStrings5 = (LocalizedStrings) this.f$0;
                    String attendedLabel = localizedStrings5.attendedLabel();
                    androidx.compose.runtime.MutableState mutableState = (androidx.compose.runtime.MutableState) this.f$1;
                    // Each pill is selected only when the shared MutableState currently holds its
                    // own MarkStatus, so at most one of the three shows as selected.
                    boolean attendedSelected = ((MarkStatus) mutableState.getValue()) == MarkStatus.ATTENDED;
                    composer11.X(-247284823);
                    boolean stateChanged = composer11.g(mutableState);
                    Object onAttended = composer11.L();
                    if (stateChanged || onAttended == D.m_2.a) {
                        // All three pills read and key on the same MutableState. Each gets its own
                        // StateResetAction with a distinct code: 19, 20 or 21.
                        onAttended = new StateResetAction(mutableState, 19);
                        composer11.h0(onAttended);
                    }
                    composer11.q(false);
                    ActivityScreensKt.Pill(attendedLabel, attendedSelected, (Function0) onAttended, null, null, Tone.GREEN, composer11, 196608, 24);
                    String missedLabel = localizedStrings5.missedLabel();
                    boolean missedSelected = ((MarkStatus) mutableState.getValue()) == MarkStatus.MISSED;
                    composer11.X(-247281433);
                    boolean stateChanged2 = composer11.g(mutableState);
                    Object onMissed = composer11.L();
                    if (stateChanged2 || onMissed == D.m_2.a) {
                        onMissed = new StateResetAction(mutableState, 20);
                        composer11.h0(onMissed);
                    }
                    composer11.q(false);
                    ActivityScreensKt.Pill(missedLabel, missedSelected, (Function0) onMissed, null, null, Tone.RED, composer11, 196608, 24);
                    String cancelLabel = localizedStrings5.pick("إلغاء الموعد", "Cancel appointment");
                    boolean cancelledSelected = ((MarkStatus) mutableState.getValue()) == MarkStatus.CANCELLED;
                    composer11.X(-247278070);
                    boolean stateChanged3 = composer11.g(mutableState);
                    Object onCancelled = composer11.L();
                    if (stateChanged3 || onCancelled == D.m_2.a) {
                        onCancelled = new StateResetAction(mutableState, 21);
                        composer11.h0(onCancelled);
                    }
                    composer11.q(false);
                    // Unlike attended (GREEN) and missed (RED), the cancel pill passes no tone and
                    // uses different trailing flag values.
                    ActivityScreensKt.Pill(cancelLabel, cancelledSelected, (Function0) onCancelled, null, null, null, composer11, 0, 56);
                } else {
                    ((D.q_2) composerArg).Q();
                }
                return unit;
            case 15:
                Intrinsics.checkNotNullParameter((androidx.compose.foundation.layout.ColumnScope) scope, "$this$SheetFrame");
                if ((((Number) changedArg).intValue() & 17) != 16 || !((D.q_2) composerArg).C()) {
                    LocalizedStrings localizedStrings6 = (LocalizedStrings) this.f$0;
                    // The legend always lists these six tones in this fixed order, one row each.
                    for (Tone tone2 : (List<Tone>) e2.n_2.c2(new Tone[]{Tone.GRAY, Tone.BLUE, Tone.TEAL, Tone.GREEN, Tone.ORANGE, Tone.RED})) {
                        androidx.compose.ui.Modifier legendRowModifier = androidx.compose.foundation.layout.a_2.d(P.l_2.a, 1.0f);
                        androidx.compose.ui.Alignment.Vertical legendAlignment = P.b_2.p;
                        D.q_2 composer9 = (D.q_2) composerArg;
                        androidx.compose.ui.layout.MeasurePolicy legendMeasurePolicy = t.N_2.a(t.j_2.h(14), legendAlignment, composer9, 54);
                        int legendKeyHash = composer9.P;
                        androidx.compose.runtime.CompositionLocalMap legendLocalMap = composer9.n();
                        androidx.compose.ui.Modifier legendMaterializedModifier = P.a_2.d(composer9, legendRowModifier);
                        n0.j_2.e.getClass();
                        kotlin.jvm.functions.Function0 legendNodeFactory = n0.i_2.b;
                        // Each pass of the loop builds one complete row, from the b0() call
                        // through the q(true) call at its end. These calls must stay within the
                        // same iteration.
                        composer9.b0();
                        if (composer9.O_3) {
                            composer9.m(legendNodeFactory);
                        } else {
                            composer9.k0();
                        }
                        D.e_2.Y(composer9, legendMeasurePolicy, n0.i_2.e);
                        D.e_2.Y(composer9, legendLocalMap, n0.i_2.d);
                        kotlin.jvm.functions.Function2 legendHashUpdater = n0.i_2.f;
                        if (composer9.O_3 || !Intrinsics.areEqual(composer9.L(), Integer.valueOf(legendKeyHash))) {
                            l1.G_2.j(legendKeyHash, composer9, legendKeyHash, legendHashUpdater);
                        }
                        D.e_2.Y(composer9, legendMaterializedModifier, n0.i_2.c);
                        t.P_2 legendRowScope = t.P_2.a;
                        float sampleProgress;
                        // The sample ring fill depends on the tone. GRAY is empty, TEAL is 0.8,
                        // GREEN is full, and BLUE, ORANGE and RED are drawn at 0.55.
                        if (tone2 == Tone.GRAY) {
                            sampleProgress = 0.0f;
                        } else if (tone2 == Tone.TEAL) {
                            sampleProgress = 0.8f;
                        } else if (tone2 == Tone.GREEN) {
                            sampleProgress = 1.0f;
                        } else {
                            sampleProgress = 0.55f;
                        }
                        ActivityScreensKt.ToneRing(sampleProgress, tone2, null, 36, 5, null, composer9, 27648, 36);
                        int toneOrdinal = tone2.ordinal();
                        String legendText;
                        // The legend text is chosen by the tone's ordinal, not by its place in the
                        // list above. Ordinals 0 to 5 each have a text, and any other ordinal
                        // throws a C2.u_2.
                        if (toneOrdinal == 0) {
                            legendText = localizedStrings6.pick("لم يبدأ أو غير نشط", "Not started or inactive");
                        } else if (toneOrdinal == 1) {
                            legendText = localizedStrings6.pick("جارٍ أو لا يزال في الوقت المتاح", "In progress, time still available");
                        } else if (toneOrdinal == 2) {
                            legendText = localizedStrings6.pick("قريب من تحقيق الهدف", "Close to the target");
                        } else if (toneOrdinal == 3) {
                            legendText = localizedStrings6.pick("تحقق الهدف", "Target achieved");
                        } else if (toneOrdinal == 4) {
                            legendText = localizedStrings6.pick("اقتراب الاستحقاق مع وجود مقدار متبقٍ", "Due soon with work remaining");
                        } else if (toneOrdinal == 5) {
                            legendText = localizedStrings6.pick("تجاوز الاستحقاق أو التأخر", "Overdue or late");
                        } else {
                            throw new C2.u_2();
                        }
                        // The text takes the remaining row width through weight 1.0 and uses the
                        // secondaryText colour from the captured AppColors.
                        AppTheme.Text(legendText, legendRowScope.a(1.0f, true), ((TextStyles) composer9.l(AppTheme.LocalTextStyles)).bodyStyle, ((AppColors) this.f$1).secondaryText, 0, null, composer9, 0, 48);
                        composer9.q(true);
                    }
                } else {
                    ((D.q_2) composerArg).Q();
                }
                return unit;
            default:
                // This branch runs its body on every call. It has no check of the changed flags
                // and never calls Q().
                androidx.compose.animation.AnimatedVisibilityScope animatedVisibilityScope = (androidx.compose.animation.AnimatedVisibilityScope) scope;
                D.q_2 composer10 = (D.q_2) composerArg;
                ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter(animatedVisibilityScope, "$this$AnimatedVisibility");
                // The scrim colour comes from f$0 here, not from the theme, while f$1 supplies the
                // HomeViewModel.
                androidx.compose.ui.Modifier scrimModifier = androidx.compose.foundation.a_2.a(androidx.compose.foundation.layout.a_2.c, ((AppColors) this.f$0).scrim, W.G_2.a);
                composer10.X(1475602789);
                HomeViewModel homeViewModel3 = (HomeViewModel) this.f$1;
                boolean homeChanged3 = composer10.i(homeViewModel3);
                Object onDismiss = composer10.L();
                if (homeChanged3 || onDismiss == D.m_2.a) {
                    // MenuActions with code 23 is remembered against the view model and rebuilt
                    // only when i() reports that the model changed.
                    onDismiss = new MenuActions(homeViewModel3, 23);
                    composer10.h0(onDismiss);
                }
                composer10.q(false);
                // The click handler is attached through dismissOnClick to the coloured modifier,
                // and the result is drawn by t.o_2.a.
                t.o_2.a(ActivityScreensKt.dismissOnClick(scrimModifier, (Function0) onDismiss, composer10), composer10, 0);
                return unit;
        }
    }
}
