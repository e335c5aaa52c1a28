/*
 * Lazily computes one summary of a Report, selected by kind. Kinds 0 to 2 walk every row and pool
 * its details, open details or appointments. Kinds 3 and 5 read the list held by source.first.
 * Kind 4 sums quantities per key. Kind 6 folds the row summaries into CompletionTotals. Any other
 * kind collects entries from rows with fixed activities and groups them by period. Each call
 * recomputes from the report, and nothing is cached here.
 */
package app.rallevo.ui2;

import q2.Function0;
import r2.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class SummaryProvider implements Function0 {
    /**
     * Values 0 to 6 pick a branch, and any other value falls to the default period grouping.
     */
    public final int kind;
    public final Report source;

    public SummaryProvider(Report source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                {
                    ArrayList details = new ArrayList();
                    // Rows are visited in report order, handing each row's details to k2 together
                    // with the same accumulator list.
                    for (Iterator rows = this.source.rows.iterator(); rows.hasNext(); ) {
                        Object row = rows.next();
                        e2.s_2.k2(details, ((ReportRow) row).details);
                    }
                    return details;
                }
            case 1:
                {
                    ArrayList details = new ArrayList();
                    for (Iterator rows = this.source.rows.iterator(); rows.hasNext(); ) {
                        Object row = rows.next();
                        // Uses the openDetails() method of each row rather than its details field.
                        e2.s_2.k2(details, ((ReportRow) row).openDetails());
                    }
                    return details;
                }
            case 2:
                {
                    ArrayList appointments = new ArrayList();
                    for (Iterator rows = this.source.rows.iterator(); rows.hasNext(); ) {
                        Object row = rows.next();
                        e2.s_2.k2(appointments, ((ReportRow) row).appointments);
                    }
                    // All rows' appointments go into one AppointmentStats.
                    return new AppointmentStats(appointments);
                }
            case 3:
                // The same list is read as Commitment objects in kind 5.
                return ActivityViews.splitTimedEntries((List) this.source.first.getValue());
            case 4:
                {
                    // One quantity map per row, in row order.
                    ArrayList quantities = new ArrayList(e2.o_2.i2(this.source.rows, 10));
                    for (Iterator rows = this.source.rows.iterator(); rows.hasNext(); ) {
                        quantities.add(((ReportRow) rows.next()).quantities);
                    }
                    ArrayList entries = new ArrayList();
                    for (Iterator maps = quantities.iterator(); maps.hasNext(); ) {
                        Map map = (Map) maps.next();
                        e2.s_2.k2(entries, map.entrySet());
                    }
                    // Collect all values per key, then sum each group
                    LinkedHashMap grouped = new LinkedHashMap();
                    for (Iterator entryIterator = entries.iterator(); entryIterator.hasNext(); ) {
                        Map.Entry entry = (Map.Entry) entryIterator.next();
                        Object key = entry.getKey();
                        Object values = grouped.get(key);
                        if (values == null) {
                            values = new ArrayList();
                            grouped.put(key, values);
                        }
                        ((List) values).add(Double.valueOf(((Number) entry.getValue()).doubleValue()));
                    }
                    LinkedHashMap sums = new LinkedHashMap(e2.A_2.K1(grouped.size()));
                    for (Object element : grouped.entrySet()) {
                        Map.Entry entry = (Map.Entry) element;
                        // Each key's list is reduced by sumOfNumbers. Using a LinkedHashMap keeps
                        // the grouping order.
                        sums.put(entry.getKey(), ActivityScreensKt.sumOfNumbers((Iterable) entry.getValue()));
                    }
                    return sums;
                }
            case 5:
                {
                    List commitments = (List) this.source.first.getValue();
                    ArrayList tasks = new ArrayList();
                    for (Object element : commitments) {
                        ReportItem reportItem = ((Commitment) element).item;
                        // Commitments whose item is not a TaskItem are ignored by every count
                        // below.
                        TaskItem task = reportItem instanceof TaskItem ? (TaskItem) reportItem : null;
                        if (task != null) {
                            tasks.add(task);
                        }
                    }
                    ArrayList done = new ArrayList();
                    for (Object element : tasks) {
                        if (((TaskItem) element).isDone()) {
                            done.add(element);
                        }
                    }
                    ArrayList onTimeFlags = new ArrayList();
                    for (Object element : done) {
                        // Done tasks whose isOnTime is null are left out of the flags, so rated
                        // can be less than the done count.
                        Boolean bool = ((TaskItem) element).isOnTime();
                        if (bool != null) {
                            onTimeFlags.add(bool);
                        }
                    }
                    ArrayList doneLate = new ArrayList();
                    for (Object element : done) {
                        // Only an explicit FALSE counts as late. A null on-time value does not.
                        if (Intrinsics.areEqual(((TaskItem) element).isOnTime(), Boolean.FALSE)) {
                            doneLate.add(element);
                        }
                    }
                    List delays = new ArrayList();
                    for (Object element : doneLate) {
                        Integer num = ((TaskItem) element).getDaysTo();
                        if (num != null) {
                            delays.add(num);
                        }
                    }
                    // The done count for TaskResults covers every done task, with or without an
                    // on-time rating.
                    int size = done.size();

                    int cancelled = 0;
                    if (!tasks.isEmpty()) {
                        for (Object element : tasks) {
                            // g2 runs only if the counter wraps negative. The same guard follows
                            // each counter below.
                            if (((TaskItem) element).computeState() == TaskStatus.CANCELLED && ++cancelled < 0) {
                                e2.n_2.g2();
                            }
                        }
                    }

                    int onTime = 0;
                    if (!onTimeFlags.isEmpty()) {
                        for (Object element : onTimeFlags) {
                            if (((Boolean) element).booleanValue() && ++onTime < 0) {
                                e2.n_2.g2();
                            }
                        }
                    }

                    int rated = onTimeFlags.size();
                    int unrated = 0;
                    if (!done.isEmpty()) {
                        for (Object element : done) {
                            TaskItem task = (TaskItem) element;
                            // Unrated means a done task that has a due date but no on-time value.
                            if (task.due != null && task.isOnTime() == null && ++unrated < 0) {
                                e2.n_2.g2();
                            }
                        }
                    }

                    // averageDelay stays null when no late done task has a day count. Otherwise it
                    // comes from q2 of the delays.
                    if (delays.isEmpty()) {
                        delays = null;
                    }
                    Double averageDelay = delays != null ? Double.valueOf(e2.m_2.q2(delays)) : null;

                    int overdue = 0;
                    if (!tasks.isEmpty()) {
                        for (Object element : tasks) {
                            TaskItem task = (TaskItem) element;
                            // Overdue counts tasks that are not done and are in the LATE state,
                            // whether or not they have a due date.
                            if (!task.isDone() && task.state == ItemState.LATE && ++overdue < 0) {
                                e2.n_2.g2();
                            }
                        }
                    }
                    // Argument order: done, cancelled, on time, rated, unrated, average delay,
                    // overdue.
                    return new TaskResults(size, cancelled, onTime, rated, unrated, averageDelay, overdue);
                }
            case 6:
                {
                    // The fold starts from zero totals, so a report with no rows yields all zeros.
                    CompletionTotals totals = new CompletionTotals();
                    for (Object element : this.source.rows) {
                        ReportRow row = (ReportRow) element;
                        totals = totals.plus(row.summary);
                    }
                    return totals;
                }
            default:
                {
                    ArrayList fixedRows = new ArrayList();
                    for (Object element : this.source.rows) {
                        // Only rows whose activity type passes isFixed contribute entries.
                        if (PlanHelpers.isFixed(((ReportRow) element).activity.type)) {
                            fixedRows.add(element);
                        }
                    }
                    ArrayList entries = new ArrayList();
                    for (Iterator rows = fixedRows.iterator(); rows.hasNext(); ) {
                        ReportRow row = (ReportRow) rows.next();
                        // Each fixed row contributes both its details and its complementary list,
                        // combined through L2.
                        e2.s_2.k2(entries, e2.m_2.L2(row.details, row.complementary));
                    }
                    return ActivityViews.groupByPeriod(entries);
                }
        }
    }
}
