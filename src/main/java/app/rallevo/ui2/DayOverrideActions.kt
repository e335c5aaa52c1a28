package app.rallevo.ui2

import app.rallevo.core.Activity
import app.rallevo.core.Skip
import app.rallevo.ui3.ActionLambda
import app.rallevo.ui3.ActivityDateAction
import app.rallevo.ui3.HomeViewModel
import java.time.LocalDate

// The actions that the day overrides of a timed activity offer for one date (DayOverrides), as the
// view model runs them: through the app's own action groups for that date.

/** A date action that takes no further choice. */
enum class DateAction { ACTUAL_TIME, RESTORE_TIME }

/** Opens the day's entry to record the actual time, or restores the day's planned time (no moved time). */
fun HomeViewModel.performActivityDateAction(activity: Activity, date: LocalDate, action: DateAction) {
    when (action) {
        DateAction.ACTUAL_TIME -> openLogEntry(activity.id, date)
        DateAction.RESTORE_TIME -> performAction(ActionTask(this, activity, date, null, 9), C2.w_2(16))
    }
}

/** Picks another time for the date, starting at the item's target time ([ActivityDateAction] 0). */
fun HomeViewModel.editDayOverride(item: TimedItem, activity: Activity, date: LocalDate) {
    ActivityDateAction(this, item, activity, date).a()
}

/** Marks the ended date as not performed, or undoes the absence the item shows ([ActivityDateAction] 1). */
fun HomeViewModel.markDayAbsent(activity: Activity, date: LocalDate, item: TimedItem) {
    ActivityDateAction(this, activity, date, item, 1).a()
}

/** Asks to exclude the date, written out, with the retention note when the item has an actual time, then excludes it ([ActionLambda] 0). */
fun HomeViewModel.skipSpecificDate(strings: LocalizedStrings, formatter: LocalizedFormatter, date: LocalDate, item: TimedItem, activity: Activity) {
    ActionLambda(this, date, strings, formatter, item, activity, 0).a()
}

/** Asks to remove the exclusion, then removes it (the confirm of [ActionTask] 12, in the app's language). */
fun HomeViewModel.removeDateRange(activity: Activity, skip: Skip) {
    ActionTask(this, LocalizedStrings(app.currentSettings().lang), activity, skip, 12).invoke()
}
