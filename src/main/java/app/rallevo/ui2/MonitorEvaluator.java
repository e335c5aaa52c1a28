/*
 * Evaluates monitor activities from their logs: the status and colour of one period, report
 * statistics over a date range, and streak and relapse counts for abstaining monitors.
 * evaluateStatus is the central path. periodBounds picks the nominal period and the clamped
 * window, loadLogsForConfig reads the readings, aggregateValues folds them, and thresholdsOf
 * supplies the limits that decide met, state and tone. buildReport combines per-config series from
 * the same loaders with summarizeStatuses, which walks the per-date list from loadEntriesByDate.
 * isValidConfig and isMeasurable check configs and single amounts, and expandConfig gives the key
 * periodBounds uses to find where a config really changes.
 */
package app.rallevo.ui2;

import app.rallevo.core.PeriodKind;
import app.rallevo.core.ActivityType;
import app.rallevo.core.Freq;
import app.rallevo.core.Measure;
import app.rallevo.core.MonitorAggregate;
import app.rallevo.core.MonitorKind;
import app.rallevo.core.MonitorMode;
import app.rallevo.core.Tone;
import app.rallevo.core.Activity;
import app.rallevo.core.Config;
import app.rallevo.core.LogEntry;
import app.rallevo.core.MeasurementSpec;
import app.rallevo.core.MonitorRule;
import app.rallevo.core.Revision;
import app.rallevo.core.Schedule;
import collections.ArrayUtils;
import collections.CollectionUtils;
import collections.ColorDefaults;
import collections.IterableUtils;
import collections.ListUtils;
import collections.SetUtils;
import collections.MapUtils;
import app.rallevo.ui2.dates.DateUtils;
import kotlin.enums.EnumEntries;
import errors.UnsupportedScheduleException;
import iterators.EnumIterator;
import numbers.MathUtils;
import java.util.Comparator;
import kotlin.Pair;
import runtime.Checks;
import kotlin.sequences.Sequence;
import sequences.FilteringIterator;
import sequences.FilteringSequence;
import sequences.MappedSequence;
import sequences.SequenceUtils;
import z2.IntParser;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;

/**
 * Holds only static members and keeps no state, so its methods can be called in any order.
 */
public abstract class MonitorEvaluator {
    // Ordering applied to the log entries of a config.
    public static final Comparator DEFAULT_LEVELS = CompareUtils.combineChecks(new ProjectionFunction(1), new ProjectionFunction(2), new ProjectionFunction(3), new ProjectionFunction(4));

    /**
     * Counts streaks and relapses over the days from from to to whose config on that date has mode
     * ABSTAIN. Days of other modes are dropped before the walk, so the previous day is the
     * previous kept day, and a dropped stretch shows up as a date gap that resets the current
     * streak. The result holds, in order, the current streak, the best streak, logged days, every
     * relapse day, open days and distinct relapses.
     */
    public static final AbstinenceStats summarizeStatuses(DayContext ctx, Activity activity, LocalDate from, LocalDate to) {
        Checks.checkNotNullParameter(ctx, "ctx");
        Checks.checkNotNullParameter(activity, "a");
        Checks.checkNotNullParameter(from, "from");
        Checks.checkNotNullParameter(to, "to");
        Iterable daysInRange = loadEntriesByDate(ctx, activity, from, to);
        ArrayList monitorDaysList = new ArrayList<>();
        for (Object element : daysInRange) {
            // configOn is looked up for each date, so the kept days follow revisions that switch
            // the mode on or off.
            if (ActivityPlanKt.configOn(activity, ((MonitorDay) element).date).monitor.mode == MonitorMode.ABSTAIN) {
                monitorDaysList.add(element);
            }
        }
        int currentStreak = 0;
        int bestStreak = 0;
        int loggedDays = 0;
        int segmentedRelapses = 0;
        int openDays = 0;
        int relapses = 0;
        MonitorDay previousDay = null;
        for (MonitorDay carrier : (ArrayList<MonitorDay>) monitorDaysList) {
            LocalDate expectedNextDate;
            LocalDate date;
            // On the first kept day previousDay is null and the expected date is null; whatever
            // the gap check then decides, the streak is still zero at that point.
            if (previousDay != null && (expectedNextDate = previousDay.date) != null) {
                date = expectedNextDate.plusDays(1L);
            } else {
                date = null;
            }
            // A gap between days breaks the streak
            if (!Checks.areEqual(date, carrier.date)) {
                currentStreak = 0;
            }
            // Statuses are matched by ordinal. Ordinal 1 counts an open day and ends the streak.
            // Ordinal 3 extends the streak, counts a logged day and updates the best. Ordinal 4 is
            // a relapse day. Ordinal 5 ends the streak unless the day is today, and any other
            // ordinal ends it. Example: ordinal-3 days on the 1st to 3rd, ordinal 4 on the 4th and
            // ordinal 3 on the 5th give current 1, best 3, logged 4 and one relapse day.
            switch (carrier.status.ordinal()) {
                case 1:
                    openDays++;
                    currentStreak = 0;
                    break;
                case 3:
                    currentStreak++;
                    loggedDays++;
                    bestStreak = Math.max(bestStreak, currentStreak);
                    break;
                case 4:
                    segmentedRelapses++;
                    DayStatus day_status = previousDay != null ? previousDay.status : null;
                    // A breach directly following a breach belongs to the same relapse
                    if (day_status != DayStatus.BREACH) {
                        relapses++;
                    } else {
                        // The shared relapse applies only when the prior BREACH is dated exactly
                        // one day earlier. For example, a BREACH on the 2nd followed by this day
                        // on the 5th still counts a new relapse.
                        LocalDate expectedNextDate2;
                        LocalDate date2;
                        if (previousDay != null && (expectedNextDate2 = previousDay.date) != null) {
                            date2 = expectedNextDate2.plusDays(1L);
                        } else {
                            date2 = null;
                        }
                        if (!Checks.areEqual(date2, carrier.date)) {
                            relapses++;
                        }
                    }
                    currentStreak = 0;
                    break;
                case 5:
                    // An ordinal-5 day dated today leaves a running streak standing; on any other
                    // date it ends the streak.
                    if (!Checks.areEqual(carrier.date, ctx.today)) {
                        currentStreak = 0;
                    }
                    break;
                default:
                    currentStreak = 0;
                    break;
            }
            previousDay = carrier;
        }
        return new AbstinenceStats(currentStreak, bestStreak, loggedDays, segmentedRelapses, openDays, relapses);
    }

    /**
     * Folds amounts by the aggregate's ordinal. It returns null for an empty list, so every later
     * branch sees at least one value and the NoSuchElementException throws in the min and max
     * branches cannot fire. Ordinal 0 sums, 1 takes the last element in list order, 2 and 6
     * average, 3 and 4 take min and max, and 5 takes the median. Any other ordinal throws
     * UnsupportedScheduleException. list itself must not be null, because isEmpty is called on it
     * unchecked.
     */
    public static final Double aggregateValues(ArrayList list, MonitorAggregate aggregation) {
        Checks.checkNotNullParameter(aggregation, "aggregation");
        if (list.isEmpty()) {
            return null;
        }
        switch (aggregation.ordinal()) {
            case 0:
                return AmountMath.sumOfNumbers(list);
            case 1:
                return (Double) CollectionUtils.lastElement(list);
            case 2:
            case 6:
                return AmountMath.sumOfNumbers(list) / list.size();
            case 3: {
                Iterator iterator = list.iterator();
                if (!iterator.hasNext()) {
                    throw new NoSuchElementException();
                }
                double min = ((Number) iterator.next()).doubleValue();
                while (iterator.hasNext()) {
                    min = Math.min(min, ((Number) iterator.next()).doubleValue());
                }
                return min;
            }
            case 4: {
                Iterator iterator = list.iterator();
                if (!iterator.hasNext()) {
                    throw new NoSuchElementException();
                }
                double max = ((Number) iterator.next()).doubleValue();
                while (iterator.hasNext()) {
                    max = Math.max(max, ((Number) iterator.next()).doubleValue());
                }
                return max;
            }
            case 5: {
                // An odd size takes the middle element of the sorted list, and an even size
                // averages the two middle ones. Example: [3, 1, 2] sorts to [1, 2, 3] and yields
                // 2, while [4, 1, 3, 2] sorts to [1, 2, 3, 4] and yields (2 + 3) / 2 = 2.5.
                List s = CollectionUtils.sorted(list);
                return s.size() % 2 == 1 ? ((Number) s.get(s.size() / 2)).doubleValue()
                        : AmountMath.addPrecise(((Number) s.get((s.size() / 2) - 1)).doubleValue(),
                        ((Number) s.get(s.size() / 2)).doubleValue()) / 2;
            }
            default:
                throw new UnsupportedScheduleException();
        }
    }

    /**
     * Lists the aggregates a monitor kind permits: all of them for a nonNegative kind, and all but
     * SUM otherwise. isValidConfig rejects any config whose aggregate is missing from this list.
     */
    public static final List applicableAggregates(MonitorKind spec) {
        Checks.checkNotNullParameter(spec, "<this>");
        List aggregates;
        if (spec.nonNegative) {
            aggregates = MonitorAggregate.getEntries();
        } else {
            EnumEntries all = MonitorAggregate.getEntries();
            ArrayList withoutSum = new ArrayList<>();
            EnumIterator iterator = new EnumIterator(5, all);
            while (iterator.hasNext()) {
                Object element = iterator.next();
                if ((MonitorAggregate) element != MonitorAggregate.SUM) {
                    withoutSum.add(element);
                }
            }
            aggregates = withoutSum;
        }
        return aggregates;
    }

    /**
     * Builds the analytics for a range whose end is narrowed once with clampEnd. The same clamped
     * end feeds the series, the obligations, the per-date entries and the abstinence summary.
     * There is one series per distinct measure, unit and kind among revisions starting on or
     * before that end. A config with no logs in the range produces no series, so the list can be
     * shorter than the distinct configs, or empty.
     */
    public static final MonitorAnalytics buildReport(DayContext ctx, Activity activity, LocalDate from, LocalDate to) {
        Checks.checkNotNullParameter(ctx, "ctx");
        Checks.checkNotNullParameter(activity, "a");
        Checks.checkNotNullParameter(from, "from");
        Checks.checkNotNullParameter(to, "to");
        LocalDate clampedTo = ActivityPlanKt.clampEnd(ctx, activity, to);
        List sortedEntries = loadEntriesByDate(ctx, activity, from, clampedTo);
        // Revisions that start after the clamped end cannot contribute to this range, so they are
        // left out.
        ArrayList activeRevisions = new ArrayList<>();
        Iterator revisionIterator = activity.revisions.iterator();
        while (revisionIterator.hasNext()) {
            Object element = revisionIterator.next();
            if (((Revision) element).from.compareTo(clampedTo) <= 0) {
                activeRevisions.add(element);
            }
        }
        ArrayList configs = new ArrayList<>(IterableUtils.collectionSizeOrDefault(activeRevisions, 10));
        for (Revision revision : (ArrayList<Revision>) activeRevisions) {
            configs.add(revision.config);
        }
        // One series per distinct measure, unit and monitor kind
        HashSet seenKeys = new HashSet<>();
        ArrayList configSeries = new ArrayList<>();
        Iterator configIterator = configs.iterator();
        while (configIterator.hasNext()) {
            Object[] key = new Object[3];
            Object element = configIterator.next();
            Config config = (Config) element;
            MeasurementSpec measurement = config.measurement;
            key[0] = measurement.measure;
            MonitorKind kind = config.monitor.kind;
            key[1] = measurement.unit;
            key[2] = kind;
            // The three parts are wrapped in a list, so the set compares keys by list equality.
            // The first config with a given key, in revision order, wins and represents the
            // series; later configs with the same key are dropped.
            if (seenKeys.add(ListUtils.listOf(key))) {
                configSeries.add(element);
            }
        }
        ArrayList seriesList = new ArrayList<>();
        for (Config cfg : (ArrayList<Config>) configSeries) {
            // Reading starts at the later of from and the activity start.
            List logs = loadLogsForConfig(ctx, activity, cfg, (LocalDate) CompareUtils.maxComparable(from, activity.startDate), clampedTo);
            MonitorSeries monitorSeries;
            if (logs.isEmpty()) {
                monitorSeries = null;
            } else {
                ArrayList amounts = new ArrayList<>(IterableUtils.collectionSizeOrDefault(logs, 10));
                Iterator amountIterator = logs.iterator();
                while (amountIterator.hasNext()) {
                    amounts.add(Double.valueOf(((LogEntry) amountIterator.next()).amount));
                }
                // Groups the logs by date in first-seen order, which gives one daily value per
                // logged date.
                LinkedHashMap logsByDate = new LinkedHashMap<>();
                Iterator logIterator = logs.iterator();
                while (logIterator.hasNext()) {
                    Object element = logIterator.next();
                    LocalDate day = ((LogEntry) element).date;
                    Object group = logsByDate.get(day);
                    if (group == null) {
                        ArrayList newGroup = new ArrayList<>();
                        logsByDate.put(day, newGroup);
                        group = newGroup;
                    }
                    ((List) group).add(element);
                }
                LinkedHashMap daily = new LinkedHashMap<>(MapUtils.mapCapacity(logsByDate.size()));
                for (Map.Entry entry : (Set<Map.Entry>) logsByDate.entrySet()) {
                    Object key = entry.getKey();
                    LocalDate day = (LocalDate) entry.getKey();
                    Iterable dayLogs = (List) entry.getValue();
                    ArrayList dayAmounts = new ArrayList<>(IterableUtils.collectionSizeOrDefault(dayLogs, 10));
                    for (LogEntry log : (Iterable<LogEntry>) dayLogs) {
                        dayAmounts.add(Double.valueOf(log.amount));
                    }
                    // Each day is folded with the aggregate of the config active on that date, not
                    // the aggregate of cfg, so a series that spans a revision can mix aggregates.
                    // The value is non-null because every group holds at least one log.
                    Double value = aggregateValues(dayAmounts, ActivityPlanKt.configOn(activity, day).monitor.aggregate);
                    Checks.checkNotNull(value);
                    daily.put(key, value);
                }
                MonitorRule rule = cfg.monitor;
                ArrayList numbers;
                // For a nonNegative kind the statistics use one summed value per logged day;
                // otherwise they use every raw amount. Example: 2 and 3 logged on one day and 4 on
                // the next give numbers [5, 4] with average 4.5 in the first case, and [2, 3, 4]
                // with average 3 in the second.
                if (rule.kind.nonNegative) {
                    // Statistics over daily sums
                    LinkedHashMap groupedByDate = new LinkedHashMap<>();
                    Iterator groupIterator = logs.iterator();
                    while (groupIterator.hasNext()) {
                        Object element = groupIterator.next();
                        LocalDate day = ((LogEntry) element).date;
                        Object group = groupedByDate.get(day);
                        if (group == null) {
                            group = new ArrayList<>();
                            groupedByDate.put(day, group);
                        }
                        ((List) group).add(element);
                    }
                    Iterable groups = (Iterable) groupedByDate.values();
                    numbers = new ArrayList<>(IterableUtils.collectionSizeOrDefault(groups, 10));
                    Iterator groupsIterator = groups.iterator();
                    while (groupsIterator.hasNext()) {
                        Iterable dayLogs = (List) groupsIterator.next();
                        ArrayList dayAmounts = new ArrayList<>(IterableUtils.collectionSizeOrDefault(dayLogs, 10));
                        for (LogEntry log : (Iterable<LogEntry>) dayLogs) {
                            dayAmounts.add(Double.valueOf(log.amount));
                        }
                        numbers.add(Double.valueOf(AmountMath.sumOfNumbers(dayAmounts)));
                    }
                } else {
                    numbers = amounts;
                }
                Iterable dailyEntries = (Iterable) daily.entrySet();
                ArrayList points = new ArrayList<>(IterableUtils.collectionSizeOrDefault(dailyEntries, 10));
                for (Map.Entry entry : (Iterable<Map.Entry>) dailyEntries) {
                    LocalDate key = (LocalDate) entry.getKey();
                    double value = ((Number) entry.getValue()).doubleValue();
                    // Produces one trend point per logged date, in first-seen order; days without
                    // logs get no point.
                    points.add(new TrendPoint(key, value, null));
                }
                int logCount = logs.size();
                int dayCount = daily.size();
                // last is the final raw amount in the order loadLogsForConfig returns, not a daily
                // value. min, max, average and median come from numbers, so for nonNegative kinds
                // they describe daily sums.
                Double last = (Double) CollectionUtils.lastElement(amounts);
                Double average = aggregateValues(numbers, MonitorAggregate.AVERAGE);
                Iterator numberIterator = numbers.iterator();
                Double min;
                if (!numberIterator.hasNext()) {
                    min = null;
                } else {
                    double value = ((Number) numberIterator.next()).doubleValue();
                    while (numberIterator.hasNext()) {
                        value = Math.min(value, ((Number) numberIterator.next()).doubleValue());
                    }
                    min = value;
                }
                Double max = (Double) CollectionUtils.maxOrNull(numbers);
                Double median = aggregateValues(numbers, MonitorAggregate.MEDIAN);
                Double total = AmountMath.sumOfNumbers(amounts);
                // The total of raw amounts equals the total of the daily sums. It is reported only
                // for nonNegative kinds and is null otherwise.
                Double totalOrNull = rule.kind.nonNegative ? total : null;
                monitorSeries = new MonitorSeries(cfg, logCount, dayCount, last, average, min, max, median, totalOrNull, points);
            }
            if (monitorSeries != null) {
                seriesList.add(monitorSeries);
            }
        }
        // summarizeStatuses receives the already clamped end, and loadEntriesByDate clamps it
        // again inside.
        return new MonitorAnalytics(seriesList, SequenceUtils.toList(Obligations.obligationsFlow(ctx, activity, from, clampedTo)), sortedEntries, summarizeStatuses(ctx, activity, from, clampedTo));
    }

    /**
     * Returns one element per date, from the later of from and the activity start up to the end
     * clamped by clampEnd. ActionHandler builds each element from the grouped entries.
     * summarizeStatuses reads the elements as MonitorDay.
     */
    public static final List loadEntriesByDate(DayContext ctx, Activity activity, LocalDate from, LocalDate to) {
        Checks.checkNotNullParameter(ctx, "ctx");
        Checks.checkNotNullParameter(activity, "a");
        Checks.checkNotNullParameter(from, "from");
        Checks.checkNotNullParameter(to, "to");
        LocalDate clampedTo = ActivityPlanKt.clampEnd(ctx, activity, to);
        Iterable logs = ctx.data.getSummary().entriesBetween(activity.id, from, clampedTo);
        // Groups the range's entries by date in first-seen order for ActionHandler to look up per
        // date.
        LinkedHashMap entriesByDate = new LinkedHashMap<>();
        for (Object element : logs) {
            LocalDate day = ((LogEntry) element).date;
            Object group = entriesByDate.get(day);
            if (group == null) {
                group = new ArrayList<>();
                entriesByDate.put(day, group);
            }
            ((List) group).add(element);
        }
        // Yields one element per date, from the later of from and the activity start up to the
        // clamped end, so days without logs are included.
        Sequence dates = DateUtils.datesBetween((LocalDate) CompareUtils.maxComparable(from, activity.startDate), clampedTo);
        ActionHandler toDay = new ActionHandler(activity, entriesByDate, ctx, 3);
        return SequenceUtils.toList(new MappedSequence(dates, toDay, 2));
    }

    /**
     * Evaluates the period containing date under the config active on date. periodBounds supplies
     * the nominal period and the clamped window, and only the clamped window is read. The result
     * carries the aggregate, the distinct logged days, the expected and fulfilled scheduled days,
     * the possibly rescaled limits, the deviation, met, phase, offTrack, state, tone and the raw
     * amounts.
     */
    public static final MonitorItem evaluateStatus(DayContext ctx, Activity activity, LocalDate date) {
        Checks.checkNotNullParameter(ctx, "ctx");
        Checks.checkNotNullParameter(activity, "a");
        Checks.checkNotNullParameter(date, "date");
        Config cfg = ActivityPlanKt.configOn(activity, date);
        MonitorRule m = cfg.monitor;
        Pair periodAndClamped = periodBounds(ctx, activity, date);
        DateWindow period = (DateWindow) periodAndClamped.getFirst();
        DateWindow clamped = (DateWindow) periodAndClamped.getSecond();
        LocalDate clo = clamped.from;
        LocalDate chi = clamped.to;
        Iterable logs = loadLogsForConfig(ctx, activity, cfg, clo, chi);
        ArrayList amounts = new ArrayList<>(IterableUtils.collectionSizeOrDefault(logs, 10));
        for (LogEntry entry : (Iterable<LogEntry>) logs) {
            amounts.add(Double.valueOf(entry.amount));
        }
        // With no logs aggregated is null. Then deviation is null, overspent and completed are
        // false, met stays null, offTrack is false and the tone is GRAY.
        Double aggregated = aggregateValues(amounts, m.aggregate);
        ArrayList loggedDates = new ArrayList<>(IterableUtils.collectionSizeOrDefault(logs, 10));
        for (LogEntry entry : (Iterable<LogEntry>) logs) {
            loggedDates.add(entry.date);
        }
        // These are the distinct logged dates; their count is reported as the number of logged
        // days.
        Set recordedDays = CollectionUtils.toSet(loggedDates);
        // Unscheduled rules keep this default set.
        Set expectedDays = ColorDefaults.EMPTY_SET;
        boolean scheduled = m.scheduled;
        if (scheduled) {
            // Days of the window on which the schedule applies
            Sequence range = DateUtils.datesBetween(clo, (LocalDate) CompareUtils.minComparable(chi, ctx.today));
            DateMapper filter = new DateMapper(ctx, activity, 0);
            FilteringSequence filtered = new FilteringSequence(range, true, filter);
            FilteringIterator iterator = new FilteringIterator(filtered);
            // Builds the set by size: a single-element set for one qualifying date, an
            // insertion-ordered set for several, and the default when none qualify.
            if (iterator.hasNext()) {
                Object first = iterator.next();
                if (!iterator.hasNext()) {
                    expectedDays = SetUtils.setOf(first);
                } else {
                    LinkedHashSet days = new LinkedHashSet<>();
                    expectedDays = days;
                    days.add(first);
                    while (iterator.hasNext()) {
                        days.add(iterator.next());
                    }
                }
            }
        }
        Iterable expected = (Iterable) expectedDays;
        int recordedNonzero;
        // Counts the expected days that have at least one log of any amount, with a check for int
        // overflow. Example: expected Mon, Wed and Fri with logs on Mon and Fri gives 2.
        if (expected instanceof Collection && ((Collection) expected).isEmpty()) {
            recordedNonzero = 0;
        } else {
            recordedNonzero = 0;
            for (LocalDate day : (Iterable<LocalDate>) expected) {
                if (recordedDays.contains(day) && ++recordedNonzero < 0) {
                    ListUtils.throwCountOverflow();
                    throw null;
                }
            }
        }
        Checks.checkNotNullParameter(period, "nominal");
        // workDays covers the clamped window, while period.countDays() is the length of the
        // nominal period; both go to measureAmount below.
        WorkDays workDays = ActivityPlanKt.countWindow(ctx, activity, clamped, false);
        MonitorBounds thresholds = thresholdsOf(m);
        // Only nonNegative SUM rules have their limits rescaled; every other rule is judged
        // against thresholdsOf unchanged.
        if (m.kind.nonNegative) {
            if (m.aggregate == MonitorAggregate.SUM) {
                // Scale the limits to the covered part of the period
                Number lowerBound = thresholds.lower;
                Double lower;
                if (lowerBound != null) {
                    lower = ActivityPlanKt.measureAmount(lowerBound.doubleValue(), workDays, period.countDays(), Measure.QTY);
                } else {
                    lower = null;
                }
                Number upperBound = thresholds.upper;
                Double upper;
                if (upperBound != null) {
                    upper = ActivityPlanKt.measureAmount(upperBound.doubleValue(), workDays, period.countDays(), Measure.QTY);
                } else {
                    upper = null;
                }
                // For COUNT measures the limits are snapped inward to whole numbers: the lower is
                // rounded up and the upper down, with a slack of 1e-6. A scaled lower of 2.0000004
                // therefore becomes 2 rather than 3, and an upper of 2.9999996 becomes 3 rather
                // than 2.
                if (cfg.measurement.measure != Measure.COUNT) {
                    thresholds = new MonitorBounds(lower, upper);
                } else {
                    Double lowCount;
                    if (lower != null) {
                        lowCount = Math.ceil(lower.doubleValue() - 1.0E-6d);
                    } else {
                        lowCount = null;
                    }
                    Double highCount;
                    if (upper != null) {
                        highCount = Math.floor(upper.doubleValue() + 1.0E-6d);
                    } else {
                        highCount = null;
                    }
                    if (lowCount != null && highCount != null && lowCount > highCount) {
                        // No whole count fits between the limits: use their rounded midpoint
                        Checks.checkNotNull(lower);
                        double scaledLower = lower;
                        Checks.checkNotNull(upper);
                        // Example: scaled limits 2.4 and 2.6 snap to 3 and 2, which cross. Their
                        // midpoint 2.5 goes through Math.rint, which rounds halves to even, so
                        // both limits become 2.
                        double round = Math.rint((upper + scaledLower) / 2);
                        Double lowCount2 = round;
                        Double highCount2 = round;
                        thresholds = new MonitorBounds(lowCount2, highCount2);
                    } else {
                        thresholds = new MonitorBounds(lowCount, highCount);
                    }
                }
            }
        }
        MonitorAggregate aggregate = m.aggregate;
        Double deviation;
        // EACH judges every reading and keeps the largest deviation, while other aggregates judge
        // the single aggregated value. Here and below, a deviation at or below 1e-6 counts as
        // within limits.
        if (aggregate == MonitorAggregate.EACH) {
            Iterator iterator = amounts.iterator();
            if (!iterator.hasNext()) {
                deviation = null;
            } else {
                double worst = thresholds.deviation(((Number) iterator.next()).doubleValue());
                while (iterator.hasNext()) {
                    worst = Math.max(worst, thresholds.deviation(((Number) iterator.next()).doubleValue()));
                }
                deviation = worst;
            }
        } else if (aggregated == null) {
            deviation = null;
        } else {
            deviation = thresholds.deviation(aggregated.doubleValue());
        }
        // phase compares ctx.now with the clamped window and drives met, state and offTrack.
        PhaseKind phase = DateUtils.phaseOf(ctx.now, clo, chi);
        MonitorKind kind = m.kind;
        boolean overspent;
        // overspent fails the period before it ends. Under EACH it is set by any out-of-limit
        // reading. Under a nonNegative SUM it is set by a sum above the upper limit; with no upper
        // limit the comparison is against Double.MAX_VALUE and stays false.
        if (deviation != null && deviation > 1.0E-6d) {
            if (aggregate != MonitorAggregate.EACH) {
                if (aggregate != MonitorAggregate.SUM || !kind.nonNegative) {
                    overspent = false;
                } else {
                    Checks.checkNotNull(aggregated);
                    double value = aggregated;
                    Double upperBound = thresholds.upper;
                    overspent = value > (upperBound != null ? upperBound.doubleValue() : Double.MAX_VALUE);
                }
            } else {
                overspent = true;
            }
        } else {
            overspent = false;
        }
        boolean completed;
        // completed needs an aggregate. For scheduled rules it also needs at least one expected
        // day and a log on every one of them; unscheduled rules are complete as soon as anything
        // is logged. Example: three expected days with two of them logged gives false.
        if (aggregated != null) {
            if (scheduled) {
                if (((Collection) expectedDays).isEmpty()) {
                    completed = false;
                } else {
                    completed = recordedNonzero == expectedDays.size();
                }
            } else {
                completed = true;
            }
        } else {
            completed = false;
        }
        MonitorMode mode = m.mode;
        Boolean met;
        // met stays null for RECORD mode, for a FUTURE phase, or for an empty window whose start
        // is after its end. Otherwise an overspend fails at once, and pass or fail by deviation
        // waits for an ENDED, completed period. deviation is non-null there, because completed
        // requires aggregated, which exists only when amounts is non-empty, and both deviation
        // branches then give a value.
        if (mode != MonitorMode.RECORD && phase != PhaseKind.FUTURE && clo.compareTo(chi) <= 0) {
            if (overspent) {
                met = Boolean.FALSE;
            } else if (phase == PhaseKind.ENDED && completed) {
                Checks.checkNotNull(deviation);
                met = deviation <= 1.0E-6d;
            } else {
                met = null;
            }
        } else {
            met = null;
        }
        // state is UPCOMING for a future phase, then DONE or MISSED from met, PROGRESS for a
        // RECORD rule with data, and AWAITING for everything else.
        ItemState state = phase == PhaseKind.FUTURE ? ItemState.UPCOMING
                : Checks.areEqual(met, Boolean.TRUE) ? ItemState.DONE
                : Checks.areEqual(met, Boolean.FALSE) ? ItemState.MISSED
                : mode == MonitorMode.RECORD && aggregated != null ? ItemState.PROGRESS : ItemState.AWAITING;
        // offTrack is true when met is FALSE and false when the deviation is absent or within
        // tolerance. Otherwise it is true, except for a nonNegative SUM with a lower limit whose
        // sum is still below it before the period ends. Example: with lower 10 and upper 20, a sum
        // of 6 mid-period stays on track and turns BLUE; the same sum after the end is RED.
        boolean offTrack;
        if (!Checks.areEqual(met, Boolean.FALSE)) {
            if (deviation != null && deviation > 1.0E-6d) {
                if (!kind.nonNegative || aggregate != MonitorAggregate.SUM) {
                    offTrack = true;
                } else {
                    Number lowerBound = thresholds.lower;
                    if (lowerBound == null) {
                        offTrack = true;
                    } else {
                        double lowerValue = lowerBound.doubleValue();
                        Checks.checkNotNull(aggregated);
                        // Falling short of a sum is only a problem once the period has ended
                        offTrack = !(aggregated < lowerValue) || phase == PhaseKind.ENDED;
                    }
                }
            } else {
                offTrack = false;
            }
        } else {
            offTrack = true;
        }
        // Tone precedence: GREEN when met, RED when off track, BLUE when something was logged,
        // GRAY otherwise.
        Tone tone = Checks.areEqual(met, Boolean.TRUE) ? Tone.GREEN : offTrack ? Tone.RED : aggregated != null ? Tone.BLUE : Tone.GRAY;
        return new MonitorItem(activity, clamped.from, clamped.to, cfg, aggregated, recordedDays.size(), expectedDays.size(), recordedNonzero, thresholds, deviation, met, phase, offTrack, state, tone, amounts);
    }

    /**
     * Returns a value that sits inside its limits but close to one of them, or null. It looks only
     * when the item's deviation is present and within 1e-6, and skips RECORD and ABSTAIN modes.
     * The candidates are every reading under EACH, otherwise the aggregated amount if there is
     * one. It returns the first candidate that is near the upper limit, or near the lower limit
     * when the aggregate is not SUM. simulatedAmount is passed to isWithinTolerance as its ratio.
     */
    public static final Double findNearestBreach(MonitorItem item, double simulatedAmount) {
        Number deviation = item.deviation;
        if (Checks.areEqual(deviation != null ? Boolean.valueOf(deviation.doubleValue() <= 1.0E-6d) : null, Boolean.TRUE)) {
            List skippedModes = ListUtils.listOf(new MonitorMode[]{MonitorMode.RECORD, MonitorMode.ABSTAIN});
            MonitorRule m = item.cfg.monitor;
            if (!skippedModes.contains(m.mode)) {
                Object found = null;
                for (Object element : m.aggregate == MonitorAggregate.EACH ? item.readings : ListUtils.listOfNotNull(item.amount)) {
                    double amount = ((Number) element).doubleValue();
                    MonitorBounds thresholds = item.bounds;
                    Number upper = thresholds.upper;
                    if (upper != null) {
                        double upperValue = upper.doubleValue();
                        // upperValue - amount is the room left below the upper limit. Example:
                        // upper 100, reading 92 and simulatedAmount 0.9 give a gap of 8 against an
                        // allowance of 0.1 × 100 = 10, so 92 is returned.
                        if (isWithinTolerance(simulatedAmount, upperValue, upperValue - amount)) {
                            found = element;
                            break;
                        }
                    }
                    Number lower = thresholds.lower;
                    if (lower == null) {
                        continue;
                    }
                    double lowerValue = lower.doubleValue();
                    // A SUM candidate is never reported for its lower limit, only for its upper
                    // one.
                    if (!isWithinTolerance(simulatedAmount, lowerValue, amount - lowerValue) || m.aggregate == MonitorAggregate.SUM) {
                        continue;
                    }
                    found = element;
                    break;
                }
                return (Double) found;
            }
        }
        return null;
    }

    /**
     * True when bound is non-zero beyond 1e-6 and gap, the distance still inside the bound, is at
     * least -1e-6 and at most (1 - ratio) × |bound|, floored at 1e-6. A ratio of 1 or more leaves
     * only the 1e-6 floor, and a bound of zero never matches. Example: bound 50 with ratio 0.8
     * accepts gaps up to 10.
     */
    public static final boolean isWithinTolerance(double ratio, double bound, double gap) {
        if (Math.abs(bound) > 1.0E-6d && gap >= -1.0E-6d) {
            double abs = Math.abs(bound);
            if (gap <= MathUtils.maxOf((1 - ratio) * abs, 1.0E-6d)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the logs attributed to cfg in the window. It keeps only logs dated on a day whose
     * active config has the same monitor kind as cfg and on which the activity is loggable, then
     * passes them through CollectionUtils.applyChecks with DEFAULT_LEVELS. buildReport,
     * evaluateStatus and breaches all read logs through here.
     */
    public static final List loadLogsForConfig(DayContext ctx, Activity activity, Config cfg, LocalDate from, LocalDate to) {
        Checks.checkNotNullParameter(ctx, "ctx");
        Checks.checkNotNullParameter(activity, "a");
        Checks.checkNotNullParameter(cfg, "cfg");
        Checks.checkNotNullParameter(from, "from");
        Checks.checkNotNullParameter(to, "to");
        // The read window stops at today when today is before to.
        Iterable entries = ctx.data.getSummary().logsForConfig(activity, cfg).between(from, (LocalDate) CompareUtils.minComparable(to, ctx.today));
        ArrayList logs = new ArrayList<>();
        for (Object element : entries) {
            LogEntry item = (LogEntry) element;
            if (ActivityPlanKt.configOn(activity, item.date).monitor.kind == cfg.monitor.kind && ActivityPlanKt.isLoggableOn(ctx, activity, item.date)) {
                logs.add(element);
            }
        }
        return CollectionUtils.applyChecks(logs, DEFAULT_LEVELS);
    }

    /**
     * Builds a comparison key from the config's measure, unit and schedule and a rebuilt monitor
     * rule. In that rule the two trailing constructor arguments are false, so whatever they set in
     * the original rule is not carried into the key. periodBounds compares the keys of consecutive
     * revisions element by element with List.equals.
     */
    public static final List expandConfig(Config config) {
        MeasurementSpec measurementSpec = config.measurement;
        Measure measure = measurementSpec.measure;
        String unit = measurementSpec.unit;
        MonitorRule monitorRule = config.monitor;
        MonitorKind kind = monitorRule.kind;
        MonitorAggregate aggregate = monitorRule.aggregate;
        MonitorMode mode = monitorRule.mode;
        PeriodKind period = monitorRule.period;
        int length = monitorRule.length;
        double lower = monitorRule.lower;
        double upper = monitorRule.upper;
        double scaleFrom = monitorRule.scaleFrom;
        double scaleTo = monitorRule.scaleTo;
        boolean scheduled = monitorRule.scheduled;
        MonitorRule.Companion companion = MonitorRule.Companion;
        Checks.checkNotNullParameter(kind, "kind");
        Checks.checkNotNullParameter(aggregate, "aggregate");
        Checks.checkNotNullParameter(mode, "mode");
        Checks.checkNotNullParameter(period, "period");
        MonitorRule monitorRuleChannel = new MonitorRule(kind, aggregate, mode, period, length, lower, upper, scaleFrom, scaleTo, scheduled, false, false);
        return ListUtils.listOf(measure, unit, config.schedule, monitorRuleChannel);
    }

    /**
     * Returns the nominal period containing date and the window actually evaluated. The nominal
     * window comes from periodWindow, using the rule's period, the week start, the activity start
     * and the length, and falls back to the single day date. The clamped window is then narrowed
     * to the activity start, the start and end of the config region holding date, and the last
     * active date.
     */
    public static final Pair periodBounds(DayContext ctx, Activity activity, LocalDate date) {
        Checks.checkNotNullParameter(ctx, "ctx");
        Checks.checkNotNullParameter(activity, "a");
        Checks.checkNotNullParameter(date, "date");
        MonitorRule m = ActivityPlanKt.configOn(activity, date).monitor;
        PeriodKind period = m.period;
        DayOfWeek weekStart = ctx.data.settings.weekStart;
        int length = m.length;
        LocalDate startDate = activity.startDate;
        DateWindow nominal = DateUtils.periodWindow(period, date, weekStart, startDate, length);
        if (nominal == null) {
            nominal = new DateWindow(date, date);
        }
        // Revisions that change the config compared to the one before
        ArrayList sameCfgRegions = new ArrayList<>();
        List revisions = activity.revisions;
        Iterator iterator = revisions.iterator();
        int index = 0;
        while (iterator.hasNext()) {
            Object item = iterator.next();
            int nextIndex = index + 1;
            if (index < 0) {
                ListUtils.throwIndexOverflow();
                throw null;
            }
            Revision revision = (Revision) item;
            // The first revision always opens a region. A later one opens a new region only when
            // its expandConfig key differs from its predecessor's, so revisions that repeat the
            // same settings do not split a period.
            if (index != 0) {
                if (!expandConfig(revision.config).equals(expandConfig(((Revision) revisions.get(index - 1)).config))) {
                    sameCfgRegions.add(item);
                }
            } else {
                sameCfgRegions.add(item);
            }
            index = nextIndex;
        }
        // Walks the regions backwards to the last one, in list order, that starts on or before
        // date; if none does, the activity start is used.
        ListIterator backwards = sameCfgRegions.listIterator(sameCfgRegions.size());
        Object current;
        do {
            if (!backwards.hasPrevious()) {
                current = null;
                break;
            }
            current = backwards.previous();
        } while (((Revision) current).from.compareTo(date) > 0);
        Revision revisionTo = (Revision) current;
        LocalDate revisionFrom;
        if (revisionTo == null || (revisionFrom = revisionTo.from) == null) {
            revisionFrom = startDate;
        }
        // The window starts at the latest of the nominal start, the activity start and the
        // region start.
        LocalDate start = (LocalDate) CompareUtils.maxComparable(CompareUtils.maxComparable(nominal.from, startDate), revisionFrom);
        LocalDate tillToday = ActivityPlanKt.lastActiveDate(ctx, activity);
        // Walks forwards to the first region, in list order, that starts after date; the day
        // before it caps the window. Example: a weekly period from the 1st to the 7th with a
        // region starting on the 4th gives the window 1st to 3rd for date the 2nd. For date the
        // 5th, the backward walk gives a start of the 4th instead.
        Iterator forwards = sameCfgRegions.iterator();
        Object next;
        do {
            if (!forwards.hasNext()) {
                next = null;
                break;
            }
            next = forwards.next();
        } while (((Revision) next).from.compareTo(date) <= 0);
        Revision nextRevision = (Revision) next;
        LocalDate configGuard = null;
        if (nextRevision != null) {
            LocalDate nextFrom = nextRevision.from;
            if (nextFrom != null) {
                configGuard = nextFrom.minusDays(1L);
            }
        }
        // The end is the earliest of the nominal end, the last active date and that candidate, with
        // null candidates dropped.
        LocalDate end = kotlin.collections.CollectionsKt.minOrNull((Iterable<LocalDate>) ArrayUtils.filterNotNull(new LocalDate[]{nominal.to, tillToday, configGuard}));
        DateWindow clamped = new DateWindow(start, end);
        return new Pair(nominal, clamped);
    }

    /**
     * Turns the rule's mode into lower and upper limits by ordinal. Ordinal 0 has no limits, 1
     * only an upper from rule.upper, 2 an upper of zero, 3 only a lower from rule.lower, and 4
     * both. Ordinal 5 reads lower as a target and upper as a tolerance. Any other ordinal throws
     * UnsupportedScheduleException.
     */
    public static final MonitorBounds thresholdsOf(MonitorRule rule) {
        switch (rule.mode.ordinal()) {
            case 0:
                return new MonitorBounds(null, null, 3);
            case 1:
                return new MonitorBounds(null, Double.valueOf(rule.upper), 1);
            case 2:
                return new MonitorBounds(null, Double.valueOf(0.0d), 1);
            case 3:
                return new MonitorBounds(Double.valueOf(rule.lower), null, 2);
            case 4:
                return new MonitorBounds(Double.valueOf(rule.lower), Double.valueOf(rule.upper));
            case 5: {
                // Target with tolerance on both sides
                double mid = rule.lower;
                double tol = rule.upper;
                // The low side is floored at 0 for nonNegative kinds and at -1e12 otherwise.
                // Example: target 5 with tolerance 8 on a nonNegative kind gives 0 to 13 rather
                // than -3 to 13.
                return new MonitorBounds(Double.valueOf(MathUtils.maxOf(mid - tol, !rule.kind.nonNegative ? -1.0E12d : 0.0d)),
                        Double.valueOf(mid + tol));
            }
            default:
                throw new UnsupportedScheduleException();
        }
    }

    /**
     * Checks a single amount. Non-monitor activities defer to AmountMath.isValidAmount, which is
     * told whether the activity is MAKEUP. SCALE monitors need a finite QTY between scaleFrom and
     * scaleTo inclusive. READING monitors need a finite QTY of magnitude at most 1e12. Other kinds
     * need the kind's own measure and must pass AmountMath.isValidAmount.
     */
    public static final boolean isMeasurable(Activity activity, Config cfg, Measure measure, double amount) {
        Checks.checkNotNullParameter(cfg, "cfg");
        Checks.checkNotNullParameter(measure, "measure");
        ActivityType type = activity.type;
        if (type != ActivityType.MONITOR) {
            return AmountMath.isValidAmount(measure, amount, type == ActivityType.MAKEUP, false, 8);
        }
        MonitorRule m = cfg.monitor;
        MonitorKind kind = m.kind;
        if (kind == MonitorKind.SCALE) {
            return measure == Measure.QTY && !Double.isInfinite(amount) && !Double.isNaN(amount) && amount <= m.scaleTo && m.scaleFrom <= amount;
        }
        if (kind == MonitorKind.READING) {
            return measure == Measure.QTY && !Double.isInfinite(amount) && !Double.isNaN(amount) && Math.abs(amount) <= 1.0E12d;
        }
        return measure == kind.measure && AmountMath.isValidAmount(measure, amount, false, true, 4);
    }

    /**
     * Accepts a config only if every check passes. The measure must match the kind, and a QTY
     * measure needs a non-blank unit. The reachable range must be non-empty, and must contain a
     * whole number in the whole-step case. The aggregate must be allowed for the kind, and the
     * period must be DAY, WEEK, MONTH or DAYS with a valid length. Every limit must be finite, and
     * the mode and schedule rules further down must hold.
     */
    public static final boolean isValidConfig(Config config) {
        MonitorRule m = config.monitor;
        MonitorBounds thresholds = thresholdsOf(m);
        MeasurementSpec measurement = config.measurement;
        Measure measure = measurement.measure;
        MonitorAggregate aggregate = m.aggregate;
        // wholeStep covers COUNT measures whose aggregate is anything other than AVERAGE or
        // MEDIAN.
        boolean wholeStep = measure == Measure.COUNT && !ListUtils.listOf(new MonitorAggregate[]{MonitorAggregate.AVERAGE, MonitorAggregate.MEDIAN}).contains(aggregate);
        Double lowerBound = thresholds.lower;
        double lowerValue = lowerBound != null ? lowerBound.doubleValue() : -1.0E12d;
        double scaleFrom = m.scaleFrom;
        MonitorKind kind = m.kind;
        // lo and hi intersect the mode's limits with the kind's natural range. Example: a COUNT
        // kind with limits 2.2 and 2.8 and a SUM aggregate gives ceil 3 above floor 2, so no whole
        // count fits and the config is rejected.
        double lo = Math.max(lowerValue, kind == MonitorKind.SCALE ? scaleFrom : kind.nonNegative ? 0.0d : -1.0E12d);
        Double upperBound = thresholds.upper;
        double upperValue;
        if (upperBound != null) {
            upperValue = upperBound;
        } else {
            upperValue = 1.0E12d;
        }
        double scaleTo = m.scaleTo;
        double hi = Math.min(upperValue, kind == MonitorKind.SCALE ? scaleTo : 1.0E12d);
        // QTY is accepted only with a unit.
        if (measure == kind.measure && (measure != Measure.QTY || !IntParser.isBlank(measurement.unit)) && lo <= hi
                && (!wholeStep || Math.ceil(lo) <= Math.floor(hi)) && applicableAggregates(kind).contains(aggregate)
                && ListUtils.listOf(new PeriodKind[]{PeriodKind.DAY, PeriodKind.WEEK, PeriodKind.MONTH, PeriodKind.DAYS}).contains(m.period)) {
            int length = m.length;
            // length runs from 1 up to and including 36525.
            if (1 <= length && length < 36526) {
                Double[] limits = new Double[4];
                double lower = m.lower;
                limits[0] = lower;
                double upper = m.upper;
                limits[1] = upper;
                limits[2] = scaleFrom;
                limits[3] = scaleTo;
                List values = ListUtils.listOf(limits);
                if (!values.isEmpty()) {
                    Iterator iterator = values.iterator();
                    while (iterator.hasNext()) {
                        double v = ((Number) iterator.next()).doubleValue();
                        if (Double.isInfinite(v) || Double.isNaN(v) || !(Math.abs(v) <= 1.0E12d)) {
                            return false;
                        }
                    }
                }
                boolean nonNegative = kind.nonNegative;
                // nonNegative kinds need non-negative lower and upper fields even when the mode
                // ignores one of them, and SCALE needs scaleFrom strictly below scaleTo.
                if ((!nonNegative || lower >= 0.0d && upper >= 0.0d) && (kind != MonitorKind.SCALE || scaleFrom < scaleTo)) {
                    boolean scheduled = m.scheduled;
                    MonitorMode mode = m.mode;
                    // ABSTAIN is accepted only on a scheduled nonNegative SUM rule; RANGE and
                    // TARGET constrain only the lower and upper fields.
                    if ((mode != MonitorMode.ABSTAIN || nonNegative && aggregate == MonitorAggregate.SUM && scheduled)
                            && (mode != MonitorMode.RANGE || lower <= upper)
                            && (mode != MonitorMode.TARGET || upper >= 0.0d)) {
                        Schedule schedule = config.schedule;
                        // A schedule is allowed only on a scheduled rule, and only as a weekly
                        // schedule that names at least one weekday; a config without a schedule
                        // passes this step.
                        if (schedule != null) {
                            if (!scheduled) {
                                return false;
                            }
                            if (schedule.frequency != Freq.WEEKLY || schedule.weekdays.isEmpty()) {
                                return false;
                            }
                        }
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /** The evaluated period that holds date, under the name the reminder planner reads it by. */
    public static final MonitorItem periodStatus(DayContext ctx, Activity activity, LocalDate date) {
        return evaluateStatus(ctx, activity, date);
    }

    /** The period holding date as evaluated on that day (whether it was breached by then). */
    public static final MonitorItem dayStatus(DayContext ctx, Activity activity, LocalDate date) {
        return evaluateStatus(ctx, activity, date);
    }

    /** The monitor's readings dated from from to to under cfg (loadLogsForConfig, which reads on to today), under the day board's name. */
    public static final java.util.List breaches(DayContext ctx, Activity activity, Config cfg, java.time.LocalDate from, java.time.LocalDate to) {
        // Drops anything dated outside from to to inclusive, on top of the window
        // loadLogsForConfig already applies, and keeps that method's order.
        ArrayList readings = new ArrayList<>();
        for (Object element : loadLogsForConfig(ctx, activity, cfg, from, to)) {
            LogEntry log = (LogEntry) element;
            if (log.date.compareTo(from) >= 0 && log.date.compareTo(to) <= 0) {
                readings.add(log);
            }
        }
        return readings;
    }
}
