package app.rallevo.ui2

import app.rallevo.ui3.HomeViewModel
import java.time.LocalDate

object UiHelpers {
    @JvmStatic
    fun openUrl(viewModel: HomeViewModel, strings: LocalizedStrings, url: String) = app.rallevo.ui2.openUrl(viewModel, strings, url)

    /** The start of a range that ends today: never later than today. */
    @JvmStatic
    fun rangeStart(start: LocalDate, today: LocalDate): LocalDate = if (start.isAfter(today)) today else start

    /** After a save with a daily binding: the sync continues with or without the grant ([syncActivity]). */
    @JvmStatic
    fun finishDailyBinding(vm: HomeViewModel, strings: LocalizedStrings, changed: Boolean, binding: app.rallevo.core.DailyBinding,
                           savedId: String, granted: Boolean) = syncActivity(vm, strings, changed, binding, savedId, granted)

    @JvmStatic
    fun <T> compareByAll(vararg selectors: (T) -> Comparable<*>?): Comparator<T> = compareBy(*selectors)
}
