package common

import androidx.compose.runtime.Composable
import app.rallevo.core.Category
import app.rallevo.ui2.ControlViews
import app.rallevo.ui2.LocalizedStrings
import java.util.Collections

/** Small pieces of the filter and make-up forms. */
object FormHelpers {
    /** A one-element list (a leading null option stands for "all"). */
    @JvmStatic
    fun <T> singletonOf(element: T): List<T> = Collections.singletonList(element)

    /** The name of the category with id, or the "all" label when no category (or an unknown one) is chosen. */
    @JvmStatic
    fun categoryName(categories: List<*>, id: String?, strings: LocalizedStrings): String =
        categories.firstOrNull { (it as Category).id == id }?.let { (it as Category).name } ?: strings.getAllLabel()

    /** A label and its value on one line. */
    @JvmStatic
    @Composable
    fun SummaryRow(label: String, value: String) = ControlViews.LabeledValue(label, value)
}
