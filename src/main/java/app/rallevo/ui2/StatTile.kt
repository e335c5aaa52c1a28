package app.rallevo.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.rallevo.core.Tone
import app.rallevo.ui3.AppText
import app.rallevo.ui3.LocalAppColors
import app.rallevo.ui3.LocalTextStyles

/**
 * One figure of the statistics tab in a card: the value, in its tone's colour when it has one, an
 * optional unit after it, and the label below.
 */
@Composable
fun StatTile(value: String, label: String, modifier: Modifier = Modifier, unit: String? = null, color: Tone? = null) {
    val colors = LocalAppColors.current
    val styles = LocalTextStyles.current
    Column(modifier.statCard(20.dp).padding(12.dp)) {
        Row(verticalAlignment = Alignment.Bottom) {
            AppText(value, style = styles.value, color = if (color == null) colors.text else colors.forTone(color).color)
            if (unit != null) {
                AppText(" $unit", style = styles.caption, color = colors.muted, maxLines = 1)
            }
        }
        AppText(label, style = styles.caption, color = colors.muted, maxLines = 1)
    }
}

/** The card look of a statistics tile: the editor's card container with this corner radius. */
@Composable
fun Modifier.statCard(radius: Dp): Modifier = cardContainer(this, radius)
