/*
 * Holds shared editor-screen helpers: a pill-shaped text button, a muted caption label, a
 * three-way minimum built on minOfTwo, and a lookup of the next alarm after a given moment. The
 * file annotations put these top-level functions into one JVM facade class, ActivityEditorScreen,
 * which other files may also contribute to.
 */
@file:JvmName("ActivityEditorScreen")
@file:JvmMultifileClass

package app.rallevo.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.rallevo.core.AppData
import app.rallevo.ui3.LocalAppColors
import app.rallevo.ui3.LocalTextStyles
import app.rallevo.ui3.TextBlock
import java.time.LocalDate
import java.time.LocalDateTime

/**
 * The enabled flag goes to pressScaleClickable and also sets the text colour, so a disabled button
 * shows muted text.
 */
@Composable
internal fun TextButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) {
    val c = LocalAppColors.current
    // The background uses RectangleShape, but the earlier clip(CircleShape) trims it to the
    // circle. Padding comes last, so it falls inside the border.
    Row(
        modifier = modifier.pressScaleClickable(onClick = onClick, enabled = enabled)
            .clip(CircleShape)
            .background(c.surfaceAlt, RectangleShape)
            .border(1.dp, c.botAccent, CircleShape)
            .padding(horizontal = 18.dp, vertical = 14.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // maxLines = 1 keeps the label on one line.
        TextBlock(
            text,
            style = LocalTextStyles.current.body,
            color = if (enabled) c.ink else c.inkMuted,
            maxLines = 1,
        )
    }
}

@Composable
internal fun Label(text: String, modifier: Modifier = Modifier) {
    // Padding is chained after the caller's modifier, so it adds to any spacing the caller
    // supplies.
    TextBlock(
        text,
        modifier = modifier.padding(top = 6.dp, bottom = 2.dp),
        style = LocalTextStyles.current.caption,
        color = LocalAppColors.current.inkMuted,
    )
}

/**
 * b and c are reduced first, then that result is compared with a.
 */
internal fun minOfThree(a: Comparable<*>, b: LocalDate, c: LocalDate): Comparable<*> =
    minOfTwo(a, minOfTwo(b, c))

// First alarm between `from` and `to` that fires strictly after `now`, or null if there is none.
fun nextAlarm(
    data: AppData, context: ActivityContext, followedBy: Set<String>,
    now: LocalDateTime, from: LocalDateTime, to: LocalDateTime,
): Alarm? =
    collectReminders(data, context, from, to, followedBy).firstOrNull { it.time > now }
