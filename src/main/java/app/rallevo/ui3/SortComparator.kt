/*
 * One Comparator serves many different sorted lists, and the integer sortKind chosen at
 * construction says which one. Each branch casts both arguments to the element type of that list
 * and compares a single key with compareNullable. Branches that pass b before a reverse the order,
 * so kinds 3, 5 and 7 sort newest-first. If a list's elements do not match the branch's type, the
 * cast throws ClassCastException during sorting.
 */
package app.rallevo.ui3

import app.rallevo.core.Activity
import app.rallevo.core.GoalMilestone
import app.rallevo.core.LogEntry
import app.rallevo.core.Skip
import app.rallevo.core.SyncReceipt
import app.rallevo.core.Target
import app.rallevo.ui2.ApptOccurrence
import app.rallevo.ui2.Commitment
import app.rallevo.ui2.PeriodItem
import app.rallevo.core.PeriodKind as PeriodKind
import app.rallevo.ui2.compareNullable
import app.rallevo.ui2.targetDays
import java.time.DayOfWeek

/**
 * Any sortKind outside 0 to 21 falls to the else branch, which compares Activity titles, the same
 * as kinds 0, 1, 19 and 21.
 */
internal class SortComparator(private val sortKind: Int) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int {
        return when (sortKind) {
            0 -> compareNullable((a as Activity).title, (b as Activity).title)
            1 -> compareNullable((a as Activity).title, (b as Activity).title)
            2 -> compareNullable((a as ApptOccurrence).startMillis, (b as ApptOccurrence).startMillis)
            // The arguments are swapped, so skips with a later from value come first.
            3 -> compareNullable((b as Skip).from, (a as Skip).from)
            4 -> compareNullable((a as LogEntry).date, (b as LogEntry).date)
            // Kinds 4 and 5 read the same key in opposite directions: ascending by date for 4,
            // descending for 5.
            5 -> compareNullable((b as LogEntry).date, (a as LogEntry).date)
            // Each Commitment's item must be a PeriodItem, and the comparison uses its
            // effectiveStart.
            6 -> compareNullable(((a as Commitment).item as PeriodItem).effectiveStart, ((b as Commitment).item as PeriodItem).effectiveStart)
            7 -> compareNullable((b as SyncReceipt).at, (a as SyncReceipt).at)
            // DayOfWeek.value runs from 1 for Monday to 7 for Sunday, so days sort from Monday to
            // Sunday whatever the locale.
            8 -> compareNullable((a as DayOfWeek).value, (b as DayOfWeek).value)
            // WEEK sorts before every other period
            9 -> compareNullable(if (a as PeriodKind == PeriodKind.WEEK) -1 else a.ordinal, if (b as PeriodKind == PeriodKind.WEEK) -1 else b.ordinal)
            // Kinds 10 to 13 and 16 to 18 use the same Monday-to-Sunday ordering as kind 8.
            10 -> compareNullable((a as DayOfWeek).value, (b as DayOfWeek).value)
            11 -> compareNullable((a as DayOfWeek).value, (b as DayOfWeek).value)
            12 -> compareNullable((a as DayOfWeek).value, (b as DayOfWeek).value)
            13 -> compareNullable((a as DayOfWeek).value, (b as DayOfWeek).value)
            // Targets are ordered by the number that targetDays derives from each one, smallest
            // first.
            14 -> compareNullable(targetDays(a as Target), targetDays(b as Target))
            15 -> compareNullable((a as GoalMilestone).threshold, (b as GoalMilestone).threshold)
            16 -> compareNullable((a as DayOfWeek).value, (b as DayOfWeek).value)
            17 -> compareNullable((a as DayOfWeek).value, (b as DayOfWeek).value)
            18 -> compareNullable((a as DayOfWeek).value, (b as DayOfWeek).value)
            19 -> compareNullable((a as Activity).title, (b as Activity).title)
            // This is like kind 14 but reaches the Target through a PeriodItem's target field.
            20 -> compareNullable(targetDays((a as PeriodItem).target), targetDays((b as PeriodItem).target))
            21 -> compareNullable((a as Activity).title, (b as Activity).title)
            else -> compareNullable((a as Activity).title, (b as Activity).title)
        }
    }
}
