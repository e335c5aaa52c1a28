/*
 * Sheet option rows drawn as ControlViews menu rows, with every argument passed through unchanged.
 */
package app.rallevo.ui2

import androidx.compose.runtime.Composable

object SheetOptions {
    @JvmStatic
    @Composable
    fun OptionRow(icon: String, label: String, onClick: () -> Unit, tone: Enum<*>? = null) =
        ControlViews.MenuRow(icon, label, onClick, tone)
}
