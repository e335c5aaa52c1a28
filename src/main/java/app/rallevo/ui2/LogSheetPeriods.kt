package app.rallevo.ui2

import app.rallevo.core.Activity
import app.rallevo.core.PeriodKind
import app.rallevo.core.Target
import java.time.LocalDate

// The log sheet's impact list (ActivityEditorScreen15): the target periods a logged entry falls
// in, each as its PeriodItem (ActivityPlanKt's), read before and after the command.

/** A target period as the impact list compares it: its key, days, what it holds and asks for. */
sealed class SheetPeriod(val item: PeriodItem) {
    val key: String get() = item.key
    val start: LocalDate get() = item.start
    val end: LocalDate get() = item.end
    /** What the period has logged. */
    val value: Double get() = item.done
    /** What the period asks for. */
    val target: Double get() = item.required
}

/** A single-day period (a DAY target, or DAYS of one day). */
class DayPeriod(item: PeriodItem) : SheetPeriod(item) {
    val day: LocalDate get() = item.start
}

/** A period of a DAYS target of several days, as it holds date. */
class CustomPeriod(item: PeriodItem, val date: LocalDate) : SheetPeriod(item) {
    /** The target whose days make up the period. */
    val span: Target get() = item.target
    val firstDay: LocalDate get() = item.start
    val lastDay: LocalDate get() = item.end
}

/** A calendar period: a week, month or year. */
class CalendarPeriod(item: PeriodItem) : SheetPeriod(item)

/** A period before and after a command. */
data class PeriodChange(val before: SheetPeriod, val after: SheetPeriod)

/** The kind of period a target counts over. */
val Target.unit: PeriodKind get() = period

/** The sheet's form of item, holding date. */
fun sheetPeriodOf(item: PeriodItem, date: LocalDate): SheetPeriod = when {
    !ActivityPlanKt.isMultiDay(item.target) -> DayPeriod(item)
    item.target.period == PeriodKind.DAYS -> CustomPeriod(item, date)
    else -> CalendarPeriod(item)
}

/**
 * The periods of each of the activity's targets that hold one of dates, as context reads them;
 * a period holding several of the dates stands once.
 */
fun affectedPeriods(context: DayContext, activity: Activity, dates: List<LocalDate>): List<SheetPeriod> =
    dates.flatMap { date ->
        val config = ActivityPlanKt.configAt(activity, date)
        (config.periodic.targets + listOfNotNull(config.target)).mapNotNull { target ->
            ActivityPlanKt.periodForTarget(context, activity, target.id, date)?.let { sheetPeriodOf(it, date) }
        }
    }.distinctBy { it.key }

/** The config of the activity in force on day. */
fun periodOf(activity: Activity, day: LocalDate): app.rallevo.core.Config = ActivityPlanKt.configAt(activity, day)

/** The activity's main target under config, if it has one. */
fun targetFor(activity: Activity, config: app.rallevo.core.Config): Target? = ActivityPlanKt.primaryTarget(activity, config)

/**
 * The activity's period over span's days that holds day, asking target's amount, as context reads
 * it; null without a target.
 */
fun periodProgress(context: DayContext, activity: Activity, span: Target, day: LocalDate, target: Target?): SheetPeriod? {
    if (target == null) return null
    val spanned = Target.copy(span, null, target.amount, null, 119)
    val item = ActivityPlanKt.periodItem(
        context, activity, spanned, day, ActivityPlanKt.dailyQuota(activity, ActivityPlanKt.configAt(activity, day)), 32,
    ) ?: return null
    return sheetPeriodOf(item, day)
}

/** The days a period covers, compared across snapshots. */
fun rangeKey(start: LocalDate, end: LocalDate): DateWindow = DateWindow(start, end)

/** What is left of the period: required less done, never below zero. */
val PeriodItem.remaining: Double get() = ActivityRules.remainingOf(this)
