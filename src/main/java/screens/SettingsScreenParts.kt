package screens

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.rallevo.core.Activity
import app.rallevo.core.FabPos
import app.rallevo.core.Settings
import app.rallevo.ui2.ActivityViews
import app.rallevo.ui2.LocalizedStrings
import app.rallevo.ui2.SyncSettingsScreen
import app.rallevo.ui3.LocalAppColors
import app.rallevo.ui3.TextStyles

// The small pieces the settings screen draws with, under the names it calls them by.

/** A row of tabs; the selected one is highlighted and a tap selects another. */
@Composable
fun PillTabs(tabs: List<String>, selected: Int, onSelect: (Int) -> Unit, modifier: Modifier = Modifier,
             compact: Boolean = false, equal: Boolean = false) {
    val colors = LocalAppColors.current
    Row(modifier, horizontalArrangement = Arrangement.spacedBy(4.dp)) {
        tabs.forEachIndexed { index, label ->
            val m = if (equal) Modifier.weight(1f) else Modifier
            Text(label, m
                .background(if (index == selected) colors.ink4 else androidx.compose.ui.graphics.Color.Transparent,
                    RoundedCornerShape(50))
                .clickable { onSelect(index) }
                .padding(horizontal = if (compact) 6.dp else 10.dp, vertical = if (compact) 4.dp else 8.dp),
                textAlign = TextAlign.Center, maxLines = 1)
        }
    }
}

/** A text button; [tag] names it for tests. */
@Composable
fun LinkButton(text: String, onClick: () -> Unit, tag: String? = null) {
    TextButton(onClick = onClick, modifier = if (tag != null) Modifier.testTag(tag) else Modifier) { Text(text) }
}

/** A section heading with an optional modifier. */
@Composable
fun Label(text: String, modifier: Modifier?) = app.rallevo.ui2.Label(text, modifier)

/** The surface of a card with the given corner radius. */
fun Modifier.cardSurface(radius: Int): Modifier =
    background(androidx.compose.ui.graphics.Color(0x14000000), RoundedCornerShape(radius.dp))

fun Modifier.tapClickable(onClick: () -> Unit): Modifier = clickable(onClick = onClick)

/** The Sync tab. */
@Composable
fun SyncSettings() = SyncSettingsScreen()

/** The Categories tab: the category list with its counts. */
@Composable
fun CategoriesSettings() = ActivityViews.CategoryListContent()

fun LocalizedStrings.pick(arabic: String, english: String): String = chooseLocalized(arabic, english)

val Activity.displayName: String get() = title

val Settings.fabPosition: FabPos? get() = fab

val TextStyles.h1 get() = titleLargeStyle
