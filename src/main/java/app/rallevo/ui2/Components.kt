package app.rallevo.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.rallevo.ui3.AppIcon
import app.rallevo.ui3.AppText
import app.rallevo.ui3.LocalAppColors
import app.rallevo.ui3.LocalTextStyles

/** The sheet and panel controls under the names the sheets and day stats call them by. */
object Components {
    @JvmStatic
    @Composable
    fun PrimaryButton(label: String, onClick: () -> Unit, modifier: Modifier? = null, icon: String? = null, enabled: Boolean = true) =
        ControlViews.PillButton(label, onClick, modifier, icon, enabled = enabled, primary = true)

    @JvmStatic
    @Composable
    fun SecondaryButton(label: String, onClick: () -> Unit, modifier: Modifier? = null, icon: String? = null, description: String? = null) =
        ControlViews.PillButton(label, onClick, modifier, icon, description)

    @JvmStatic
    @Composable
    fun Label(text: String, tone: Enum<*>, modifier: Modifier? = null, icon: String? = null) = ControlViews.Badge(text, tone, modifier, icon)

    @JvmStatic
    @Composable
    fun ListRow(title: String, text: String, onClick: () -> Unit, modifier: Modifier? = null, icon: String? = null, description: String? = null) =
        ControlViews.LinkRow(title, text, onClick, modifier, icon, description)

    @JvmStatic
    @Composable
    fun ProgressBar(progress: Float, tone: Enum<*>, modifier: Modifier? = null, height: Int = 8) =
        ControlViews.ProgressBar(progress, tone, modifier, height)

    /** An empty list's message: the icon, a title and a line under it, and an action when given. */
    @JvmStatic
    @Composable
    fun EmptyState(icon: String, title: String, text: String, actionLabel: String? = null, onAction: (() -> Unit)? = null) {
        Column(
            Modifier.fillMaxWidth().padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            AppIcon(icon, size = 32.dp, tint = LocalAppColors.current.subtle)
            AppText(title, style = LocalTextStyles.current.titleSmall, textAlign = TextAlign.Center)
            AppText(text, style = LocalTextStyles.current.bodyMediumStyle, color = LocalAppColors.current.muted, textAlign = TextAlign.Center)
            if (actionLabel != null && onAction != null) ControlViews.PillButton(actionLabel, onAction, primary = true)
        }
    }

    /** How far pace has come towards target, from 0 to 1. */
    @JvmStatic
    fun ratio(pace: Double, target: Double): Double = if (target <= 0.0) 0.0 else (pace / target).coerceIn(0.0, 1.0)

    /** Whether pace has reached target, allowing for rounding. */
    @JvmStatic
    fun isReached(target: Double, pace: Double): Boolean = pace >= target - 1e-9

    /** What is left of target after pace; never below zero. */
    @JvmStatic
    fun remaining(target: Double, pace: Double): Double = maxOf(0.0, target - pace)
}
