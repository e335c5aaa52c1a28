/*
 * Holds small helpers reachable from Java: two pass-throughs (a result check, and a set built from
 * any Iterable) and a composable section that stacks an optional title over its content.
 */
package app.rallevo.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.rallevo.ui3.AppText
import app.rallevo.ui3.LocalTextStyles

object CommonUtils {
    @JvmStatic
    fun throwOnFailure(result: Any?) = KotlinInternals.throwOnFailure(result)

    /**
     * Duplicates collapse, and the kept items stay in first-seen order.
     */
    @JvmStatic
    fun <T> toSet(items: Iterable<T>): Set<T> = items.toSet()

    /** A section: its title, when there is one, over its content. */
    @JvmStatic
    @Composable
    fun TitledSection(title: String? = null, content: @Composable () -> Unit) {
        // The 8 dp gap also falls between each child that content emits, since they land in this
        // Column. With no title, nothing sits above the content.
        Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            if (title != null) AppText(title, style = LocalTextStyles.current.sectionTitle)
            content()
        }
    }
}
