package app.rallevo.ui2

import androidx.compose.runtime.Composable

object SheetOptions {
    @JvmStatic
    @Composable
    fun OptionRow(icon: String, label: String, onClick: () -> Unit, tone: Enum<*>? = null) =
        ActivityRules.menuItem(icon, label, onClick, tone)
}
