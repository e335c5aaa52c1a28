package app.rallevo.ui2

import app.rallevo.core.Activity
import app.rallevo.core.ActivityType
import app.rallevo.core.Obligation
import java.time.LocalDate

// The report over from..to for the activities whose ids are in only: one row per activity that
// overlaps the window, in the context's activity order. Each row holds the activity's plan items
// met in the window as commitments (details), a fixed activity's period targets beside its days
// (complementary), its appointments, the recorded amounts per measure and how many of its missed
// days were turned into make-up later.
fun buildReport(context: DayContext, from: LocalDate, to: LocalDate, only: Set<*>): Report {
    val rows = ArrayList<ReportRow>()
    for (activity in context.activities()) {
        if (activity.id !in only) continue
        val end = ActivityPlanKt.endWithin(context, activity, to)
        val start = maxOf(from, activity.startDate)
        if (start > end) continue
        rows.add(reportRow(context, activity, start, end))
    }
    return Report(rows)
}

private fun reportRow(context: DayContext, activity: Activity, from: LocalDate, to: LocalDate): ReportRow {
    val details = ArrayList<Commitment>()
    val complementary = ArrayList<Commitment>()
    val appointments = ArrayList<ApptItem>()
    val seen = HashSet<String>()
    when (activity.type) {
        ActivityType.TASK -> details.addAll(taskCommitments(context, activity, from, to))
        // A goal or a make-up plan is one item over its whole span, as it stands at the window's end.
        ActivityType.GOAL, ActivityType.MAKEUP -> ActivityPlanKt.reportFor(context, activity, to)?.let { item -> commitmentOf(to, item)?.let { details.add(it) } }
        else -> Unit
    }
    val daily = activity.type != ActivityType.TASK && activity.type != ActivityType.GOAL && activity.type != ActivityType.MAKEUP
    for (day in if (daily) ActivityViews.datesBetween(from, to) else emptyList()) {
        val item = ActivityPlanKt.reportFor(context, activity, day)
        if (item != null && seen.add(item.key)) {
            commitmentOf(day, item)?.let { details.add(it) }
            if (item is ApptItem) appointments.add(item)
        }
        if (activity.type == ActivityType.FIXED) {
            for (period in ActivityPlanKt.extraPeriods(context, activity, day)) {
                val extra = period as ReportItem
                if (seen.add(extra.key)) commitmentOf(day, extra)?.let { complementary.add(it) }
            }
        }
    }
    val summary = summarize(details)
    val entries = ActivityViews.entriesBetween(context, from, minOf(to, context.today), setOf(activity.id))
    // The amount recorded in the measure of the plan in effect on each entry's day.
    val amount = sumOfNumbers(filterMonitorEntries(activity, entries).map { it.amount })
    return ReportRow(activity, summary, amount, madeUpLater(context, activity, details),
        sumByKey(entries), details, complementary, appointments)
}

// A task's cycles done within from..to (its earlier ones and its current one), then its current cycle
// while it is still undone and due by to (or undated), dated by its due day within the window.
private fun taskCommitments(context: DayContext, activity: Activity, from: LocalDate, to: LocalDate): List<Commitment> {
    val current = ActivityPlanKt.taskItem(context, activity)
    val done = (ActivityPlanKt.taskItems(context, activity).map { it as TaskItem } + current)
        .filter { it.doneOn != null && it.doneOn >= from && it.doneOn <= to }
        .map { Commitment(it.doneOn, it, true, 1.0, it.due ?: it.doneOn) }
    if (current == null || current.doneOn != null || (current.due != null && current.due > to)) return done
    val day = current.due?.let { maxOf(it, from) } ?: to
    return done + listOfNotNull(commitmentOf(day, current))
}

// One plan item met on day: done, missed (partly done when its score is above zero) or still open;
// excluded and rest items hold nothing to report.
private fun commitmentOf(day: LocalDate, item: ReportItem): Commitment? {
    val complete = when (item.status) {
        ItemState.EXCLUDED, ItemState.REST -> return null
        ItemState.DONE -> true
        ItemState.MISSED -> false
        else -> null
    }
    val ratio = if (complete == true) 1.0 else item.score.coerceIn(0.0, 1.0)
    return Commitment(day, item, complete, ratio, day)
}

// How many of the missed commitments fall in the source span of one of the activity's make-up
// obligations.
private fun madeUpLater(context: DayContext, activity: Activity, details: List<Commitment>): Int {
    val obligations = Obligations.obligationsOf(context, activity)
    return details.count { commitment ->
        commitment.complete == false && obligations.any { it.covers(commitment.date) }
    }
}

private fun Obligation.covers(day: LocalDate): Boolean {
    val first = sourceFrom ?: date ?: return false
    val last = sourceThrough ?: first
    return day >= first && day <= last
}

// Commitments split into those of timed items and the rest, in their order.
fun splitTimedEntries(commitments: List<*>): Pair<List<Commitment>, List<Commitment>> =
    commitments.map { it as Commitment }.partition { it.item is TimedItem }

// Commitments grouped by activity and period: each period item's window holds that period's
// commitment and the activity's day commitments that fall in it; a day outside every period of its
// activity is a window of its own.
fun groupByPeriod(commitments: List<*>): LinkedHashMap<Pair<String, DateWindow>, MutableList<Commitment>> {
    val all = commitments.map { it as Commitment }
    val groups = LinkedHashMap<Pair<String, DateWindow>, MutableList<Commitment>>()
    for (commitment in all) {
        val period = commitment.item as? PeriodItem ?: continue
        groups.getOrPut(Pair(commitment.item.activity.id, DateWindow(period.effectiveStart, period.effectiveEnd))) { ArrayList() }.add(commitment)
    }
    for (commitment in all) {
        if (commitment.item is PeriodItem) continue
        val id = commitment.item.activity.id
        val keys = groups.keys.filter { it.first == id && commitment.date >= it.second.from && commitment.date <= it.second.to }
        if (keys.isEmpty()) groups.getOrPut(Pair(id, DateWindow(commitment.date, commitment.date))) { ArrayList() }.add(commitment)
        else for (key in keys) groups.getValue(key).add(commitment)
    }
    return groups
}

// The activity's missed commitments over from..to that no make-up obligation has taken over yet.
fun missedEntries(context: DayContext, activity: Activity, from: LocalDate, to: LocalDate): List<Commitment> {
    val row = buildReport(context, from, to, setOf(activity.id)).rows.firstOrNull() as ReportRow? ?: return emptyList()
    val obligations = Obligations.obligationsOf(context, activity)
    return row.details.map { it as Commitment }.filter { missed -> missed.complete == false && obligations.none { it.covers(missed.date) } }
}

// A goal over from..to: its state at the window's end, what was done before the window, by its
// end and within it, what it expects by then, the pace it needs, and the commitments recorded in
// the window's days toward it.
fun goalSummary(context: DayContext, activity: Activity, from: LocalDate, to: LocalDate): GoalPeriod {
    val end = ActivityRules.ruleItem(context.at(to), activity)
    val doneAtStart = if (from > activity.startDate) ActivityRules.ruleItem(context.at(from.minusDays(1)), activity).done else 0.0
    val row = buildReport(context, from, to, setOf(activity.id)).rows.firstOrNull() as ReportRow?
    val supporting = ArrayList<Any?>(row?.details ?: emptyList<Any?>())
    // end.expected is as of today (a later day's context is today's); by the window's end the goal expects its share of the total for the days from its start to then.
    val expectedAtEnd = end.span?.takeIf { it > 0 }?.let { span -> end.total * (java.time.temporal.ChronoUnit.DAYS.between(activity.startDate, to) + 1).coerceIn(0L, span.toLong()) / span }
    return GoalPeriod(end, end.done - doneAtStart, doneAtStart, end.done, expectedAtEnd, end.perDayNeeded, supporting)
}

// A make-up plan over from..to: its state at the window's end, what was recorded toward it in the
// window, its periods and commitments there, and its balance: the obligations owed before the
// window, those added in it, later changes to what they ask, what was recorded and credited, the
// surplus and what still remains.
fun makeupSummary(context: DayContext, activity: Activity, from: LocalDate, to: LocalDate): MakeupPeriod {
    val end = ActivityPlanKt.buildSummary(context.at(to), activity, false)
    val row = buildReport(context, from, to, setOf(activity.id)).rows.firstOrNull() as ReportRow?
    val recorded = row?.amount ?: 0.0
    val obligations = end.obs.map { (it as ObligationState).obligation }
    val original = sumOfNumbers(obligations.filter { it.addedOn == null || it.addedOn < from }.map { it.required })
    val additions = sumOfNumbers(obligations.filter { it.addedOn != null && it.addedOn >= from && it.addedOn <= to }.map { it.required })
    val balance = MakeupBalance(original, additions, end.required - original - additions, recorded, end.done, end.surplus,
        maxOf(0.0, end.required - end.done))
    val periods = ActivityPlanKt.periodsBetween(context, activity, from, to, false)
    return MakeupPeriod(end, recorded, periods, row?.summary ?: CompletionTotals(), balance)
}
