package screens

import androidx.compose.runtime.Composable
import app.rallevo.ui2.ActivityRules

/** One settings entry, an icon and a label that runs [onClick]: the menu row of [ActivityRules.menuItem]. */
@Composable
fun SettingsRow(icon: String, label: String, onClick: () -> Unit) = ActivityRules.menuItem(icon, label, onClick)
