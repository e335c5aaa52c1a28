/*
 * Fills a lazy column with the schedule for the current agenda mode: an optional filter note
 * first, then content chosen by the mode's ordinal. Ordinal 0 shows one day, ordinal 3 shows a
 * year summary with its months in pairs, and ordinals 1, 2 and 4 build from the overview's days,
 * with 4 being a per-day list. Whenever the data a mode needs (day, year or overview) is null, a
 * single loading entry is added instead. For a single day, the rows pass a status or visibility
 * filter, timed rows form a timeline section, and the rest go to ActivityRules.dayRowItems.
 */
package app.rallevo.ui3;

import app.rallevo.core.AppData;
import app.rallevo.core.DayPreferences;
import app.rallevo.serial.SwitchFunction;
import app.rallevo.ui2.ActivityRules;
import app.rallevo.ui2.AgendaMode;
import app.rallevo.ui2.CalendarDay;
import app.rallevo.ui2.CalendarOverview;
import app.rallevo.ui2.CalendarYear;
import app.rallevo.ui2.DateWindow;
import app.rallevo.ui2.DayContext;
import app.rallevo.ui2.DayEntry;
import app.rallevo.ui2.DayRow;
import app.rallevo.ui2.RowStatus;
import app.rallevo.ui2.DayView;
import app.rallevo.ui2.DashboardSection;
import app.rallevo.ui2.KeySelector;
import app.rallevo.ui2.LocalizedStrings;
import app.rallevo.ui2.OrderedComparator;
import app.rallevo.ui2.PlannerKt;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ScheduleLazyListContent implements q2.c_2 {
    public final AgendaMode mode;
    public final CalendarDay day;
    public final DayContext dayContext;
    public final CalendarYear year;
    public final CalendarOverview overview;
    public final LocalizedStrings strings;
    public final Set filters;
    public final DateWindow dateWindow;
    public final TextStyles textStyles;
    public final LocalDate date;
    public final androidx.compose.runtime.MutableState visibilityFilter;
    public final androidx.compose.runtime.MutableState statusFilter;
    public final HomeViewModel viewModel;
    public final boolean showFilterNote;

    public ScheduleLazyListContent(boolean showFilterNote, AgendaMode mode, CalendarDay day, DayContext dayContext, CalendarYear year, CalendarOverview overview, LocalizedStrings strings, Set filters, TextStyles textStyles, androidx.compose.runtime.MutableState visibilityFilter, androidx.compose.runtime.MutableState statusFilter, DateWindow dateWindow, LocalDate date, HomeViewModel viewModel) {
        this.showFilterNote = showFilterNote;
        this.mode = mode;
        this.day = day;
        this.dayContext = dayContext;
        this.year = year;
        this.overview = overview;
        this.strings = strings;
        this.filters = filters;
        this.textStyles = textStyles;
        this.visibilityFilter = visibilityFilter;
        this.statusFilter = statusFilter;
        this.dateWindow = dateWindow;
        this.date = date;
        this.viewModel = viewModel;
    }

    @Override
    public final Object i(Object obj) {
        androidx.compose.foundation.lazy.LazyListScope lazyList = (androidx.compose.foundation.lazy.LazyListScope) obj;
        r2.i_2.e(lazyList, "$this$LazyColumn");
        LocalizedStrings localizedStrings = this.strings;
        TextStyles textStyles = this.textStyles;
        // The filter note is added before any mode content, so it is always the first entry.
        if (this.showFilterNote) {
            ResultsHeaderContent filterNote = new ResultsHeaderContent(localizedStrings, this.filters, textStyles, 0);
            u.f_2.a(lazyList, "filter-note", new L.a_2(1793895894, filterNote, true), 2);
        }
        AgendaMode agendaMode = this.mode;
        int modeOrdinal = agendaMode.ordinal();
        DayContext dayContext = this.dayContext;
        // appData is read up front because both the list layout and the day layout consult its day
        // settings.
        AppData appData = dayContext.appData;
        if (modeOrdinal != 0) {
            DateWindow dateWindow = this.dateWindow;
            LocalDate localDate = this.date;
            HomeViewModel homeViewModel = this.viewModel;
            // Ordinal 3 uses year, and every other non-zero ordinal uses overview. A null overview
            // therefore adds the loading entry even for ordinals that would otherwise add nothing.
            if (modeOrdinal == 3) {
                CalendarYear calendarYear = this.year;
                if (calendarYear == null) {
                    u.f_2.a(lazyList, "loading", ComposableLambdas.yearLoading, 2);
                } else {
                    ScreenContentLambda yearSummary = new ScreenContentLambda(dateWindow, 1, calendarYear);
                    u.f_2.a(lazyList, "summary", new L.a_2(200447488, yearSummary, true), 2);
                    // Months are shown two per row.
                    Iterator it = e2.m_2.r2(calendarYear.months, 2).iterator();
                    int i = 0;
                    while (it.hasNext()) {
                        List list = (List) it.next();
                        // Each pair of months gets a key built from "months-" and its position i,
                        // so every pair has its own key.
                        String monthsKey = A1.d_2.i("months-", i);
                        InsightsPanel insightsPanel = new InsightsPanel(list, localDate, homeViewModel, 1);
                        u.f_2.a(lazyList, monthsKey, new L.a_2(996634247, insightsPanel, true), 2);
                        i++;
                    }
                }
            } else {
                CalendarOverview weekOverview = this.overview;
                if (weekOverview == null) {
                    u.f_2.a(lazyList, "loading", ComposableLambdas.overviewLoading, 2);
                } else {
                    // The ordinal is read again for the inner choice. 1 adds a summary, a week
                    // label and one item per day; 2 adds a summary and a month grid; 4 adds a
                    // filtered day list; any other value adds nothing beyond the filter note.
                    int overviewOrdinal = agendaMode.ordinal();
                    List days = weekOverview.days;
                    if (overviewOrdinal != 1) {
                        if (overviewOrdinal != 2) {
                            if (overviewOrdinal == 4) {
                                AgendaItemContent listSummary = new AgendaItemContent(dateWindow, weekOverview, 0);
                                u.f_2.a(lazyList, "summary", new L.a_2(1753054112, listSummary, true), 2);
                                ArrayList visibleDays = new ArrayList();
                                for (Object element : days) {
                                    CalendarDay calendarDay = (CalendarDay) element;
                                    // A day is kept when restHabits is on, when it has entries, or
                                    // when its indicator total is positive. With restHabits off, 0
                                    // entries and a total of 0, the day is dropped.
                                    if (!appData.settings.day.restHabits && calendarDay.entries.size() <= 0 && calendarDay.indicator.totals.total <= 0) {
                                        continue;
                                    }
                                    visibleDays.add(element);
                                }
                                // An empty result adds the "empty" entry, and the loop below then
                                // adds nothing.
                                if (visibleDays.isEmpty()) {
                                    SectionItemContent emptyContent = new SectionItemContent(localizedStrings, 0);
                                    u.f_2.a(lazyList, "empty", new L.a_2(1245593019, emptyContent, true), 2);
                                }
                                Iterator dayIterator = visibleDays.iterator();
                                while (dayIterator.hasNext()) {
                                    CalendarDay calendarDay = (CalendarDay) dayIterator.next();
                                    // Day keys are "list-" plus the day's date, so they stay
                                    // distinct only while each date appears once.
                                    String dayKey = "list-" + calendarDay.view.date;
                                    ScreenContentLambda dayHeader = new ScreenContentLambda(calendarDay, 0, homeViewModel);
                                    u.f_2.a(lazyList, dayKey, new L.a_2(1630634946, dayHeader, true), 2);
                                    // The entries are copied into a new list, and that copy backs
                                    // the item count as well as the key, lookup and content
                                    // callbacks.
                                    ArrayList entries = new ArrayList(calendarDay.entries);
                                    SwitchFunction entryKey = new SwitchFunction(16, calendarDay);
                                    int size = entries.size();
                                    lazyList.items(size, new A.w_2(entryKey, 14, entries), new ItemLookupCallback(2, entries), new L.a_2(-632812321, new ComposableItemLambda(entries, calendarDay, 0), true));
                                }
                            }
                        } else {
                            AgendaItemContent monthSummary = new AgendaItemContent(dateWindow, weekOverview, 1);
                            u.f_2.a(lazyList, "summary", new L.a_2(626439064, monthSummary, true), 2);
                            PlanDatePanel monthGrid = new PlanDatePanel(weekOverview, localDate, homeViewModel, 1);
                            u.f_2.a(lazyList, "month", new L.a_2(-706114481, monthGrid, true), 2);
                        }
                    } else {
                        AgendaItemContent weekSummary = new AgendaItemContent(dateWindow, weekOverview, 2);
                        u.f_2.a(lazyList, "summary", new L.a_2(570821377, weekSummary, true), 2);
                        WeeklySummaryItemBlock weekLabel = new WeeklySummaryItemBlock(localizedStrings, textStyles, 0);
                        u.f_2.a(lazyList, "week-label", new L.a_2(-112881160, weekLabel, true), 2);
                        // In the week layout every overview day becomes one item with no
                        // filtering, and keys come through KeySelector(25).
                        lazyList.items(days.size(), new A.w_2(new KeySelector(25), 13, days), new ItemLookupCallback(0, days), new L.a_2(-632812321, new ItemListRenderer2(days, homeViewModel, 0), true));
                    }
                }
            }
        } else {
            CalendarDay calendarDay = this.day;
            if (calendarDay == null) {
                u.f_2.a(lazyList, "loading", ComposableLambdas.dayLoading, 2);
            } else {
                DayPreferences dayPreferences = appData.settings.day;
                // Both filters are read from their states once per call. A null value in either
                // means no filtering on that axis.
                DashboardSection entryVisibility = (DashboardSection) this.visibilityFilter.getValue();
                RowStatus dayStatus = (RowStatus) this.statusFilter.getValue();
                DayActionsItem daySummary = new DayActionsItem(calendarDay, 0);
                u.f_2.a(lazyList, "day-summary", new L.a_2(1507555388, daySummary, true), 2);
                DayActionsItem dayActions = new DayActionsItem(calendarDay, 1);
                u.f_2.a(lazyList, "day-actions", new L.a_2(-78870299, dayActions, true), 2);
                DayView dayView = calendarDay.view;
                LocalDate today = dayContext.today;
                LocalDate date = dayView.date;
                // A day counts as past only when its date is strictly before today, so today is
                // filtered by visibility and not by status.
                boolean isPast = date.compareTo(today) < 0;
                Iterable rows = dayView.schedule.rows;
                Map statusByKey;
                if (isPast) {
                    // Past days are filtered by their resolved status, in this order.
                    List statusOrder = e2.n_2.c2(new RowStatus[]{RowStatus.MISSED, RowStatus.NO_ATTEND, RowStatus.PENDING_MARK, RowStatus.UNRECORDED, RowStatus.PARTIAL, RowStatus.MADE_UP, RowStatus.RECORDED, RowStatus.ATTENDED, RowStatus.LOGGED_PLAN, RowStatus.REST, RowStatus.EXCLUDED});
                    ArrayList dayEntries = new ArrayList(e2.o_2.i2(rows, 10));
                    for (DayRow row : (Iterable<DayRow>) rows) {
                        // Each row is turned into a DayEntry for this date so that its resolved
                        // status can be looked up by key.
                        dayEntries.add(PlannerKt.toDayEntry(dayContext, date, row));
                    }
                    Iterable sortedEntries = e2.m_2.R2(dayEntries, new OrderedComparator(0, statusOrder));
                    int capacity = e2.A_2.K1(e2.o_2.i2(sortedEntries, 10));
                    // The map's initial capacity is raised to at least 16.
                    if (capacity < 16) {
                        capacity = 16;
                    }
                    statusByKey = new LinkedHashMap(capacity);
                    for (DayEntry dayEntry : (Iterable<DayEntry>) sortedEntries) {
                        // Entries are put in sorted order. If two share a key, the later one
                        // overwrites the value, but the key keeps its first position.
                        statusByKey.put(dayEntry.item.getKey(), dayEntry.status);
                    }
                } else {
                    // For today and later days the map is not consulted, because the visibility
                    // test below does not use it.
                    statusByKey = e2.w_2.f;
                }
                ArrayList visibleRows = new ArrayList();
                for (Object element : rows) {
                    // Past days compare the row's status from the map with dayStatus and ignore
                    // entryVisibility. Other days compare the row's visibility with
                    // entryVisibility and ignore dayStatus. A key missing from the map yields null
                    // and passes only when dayStatus is null.
                    Boolean visible = Boolean.valueOf(isPast ? dayStatus == null || statusByKey.get(((DayRow) element).item.getKey()) == dayStatus : entryVisibility == null || ((DayRow) element).visibility == entryVisibility);
                    if (visible.booleanValue()) {
                        visibleRows.add(element);
                    }
                }
                ArrayList visibleKeys = new ArrayList(e2.o_2.i2(visibleRows, 10));
                Iterator visibleIterator = visibleRows.iterator();
                while (visibleIterator.hasNext()) {
                    visibleKeys.add(((DayRow) visibleIterator.next()).item.getKey());
                }
                Set visibleKeySet = e2.m_2.Z2(visibleKeys);
                ArrayList timedRows = new ArrayList();
                // Timed rows come from calendarDay.entries rather than dayView.schedule.rows, and
                // each is kept only if its key passed the filter above.
                for (Object element : calendarDay.entries) {
                    if (((DayRow) element).scheduledTime != null) {
                        timedRows.add(element);
                    }
                }
                ArrayList timelineRows = new ArrayList();
                for (Object element : timedRows) {
                    if (visibleKeySet.contains(((DayRow) element).item.getKey())) {
                        timelineRows.add(element);
                    }
                }
                // Example: visible keys a, b and c with timed entries a and d give a timeline of a
                // alone, since d was filtered out; b and c are left for the remaining list.
                if (!timelineRows.isEmpty()) {
                    u.f_2.a(lazyList, "timeline-heading", ComposableLambdas.timelineHeading, 2);
                    lazyList.items(timelineRows.size(), new A.w_2(new KeySelector(26), 15, timelineRows), new ItemLookupCallback(3, timelineRows), new L.a_2(-632812321, new ComposableItemLambda(timelineRows, calendarDay, 1), true));
                }
                ArrayList timelineKeys = new ArrayList(e2.o_2.i2(timelineRows, 10));
                Iterator timelineIterator = timelineRows.iterator();
                while (timelineIterator.hasNext()) {
                    timelineKeys.add(((DayRow) timelineIterator.next()).item.getKey());
                }
                Set timelineKeySet = e2.m_2.Z2(timelineKeys);
                // Rows already shown on the timeline are left out of the remaining list.
                ArrayList remainingRows = new ArrayList();
                for (Object element : visibleRows) {
                    if (!timelineKeySet.contains(((DayRow) element).item.getKey())) {
                        remainingRows.add(element);
                    }
                }
                // The empty-day check looks at visibleRows rather than remainingRows. So when
                // every visible row is on the timeline, dayRowItems still runs, with an empty
                // list.
                if (visibleRows.isEmpty()) {
                    u.f_2.a(lazyList, "empty-day", ComposableLambdas.emptyDay, 2);
                } else {
                    // dayRowItems receives the day view, the rows not on the timeline, the day
                    // preferences and the visibility filter.
                    ActivityRules.dayRowItems(lazyList, dayView, remainingRows, dayPreferences, entryVisibility);
                }
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
