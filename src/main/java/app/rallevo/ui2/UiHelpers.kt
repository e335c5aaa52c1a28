package app.rallevo.ui2

import app.rallevo.ui3.HomeViewModel
import java.time.LocalDate

object UiHelpers {
    @JvmStatic
    fun openUrl(viewModel: HomeViewModel, strings: LocalizedStrings, url: String) = app.rallevo.ui2.openUrl(viewModel, strings, url)

    /** The start of a range that ends today: never later than today. */
    @JvmStatic
    fun rangeStart(start: LocalDate, today: LocalDate): LocalDate = if (start.isAfter(today)) today else start

    @JvmStatic
    fun <T> compareByAll(vararg selectors: (T) -> Comparable<*>?): Comparator<T> = compareBy(*selectors)
}
