package app.rallevo.ui2

import app.rallevo.core.Activity
import app.rallevo.core.AppData
import app.rallevo.core.LogEntry
import app.rallevo.core.Measure
import app.rallevo.ui3.HomeViewModel
import app.rallevo.ui3.LogRecord
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import java.time.LocalDate

// The log tab's names (ActivityEditorScreen16) for what the other files hold under theirs.

/** The window of days from [from] to [to], both included. */
fun Period(from: LocalDate, to: LocalDate): DateWindow = DateWindow(from, to)

/** The data's index of entries by activity and goal. */
fun AppData.plan(): DataIndex = summary

/** The entries a goal counts (its own and those of the activities it links), as the index gives them. */
fun DataIndex.forActivity(activity: Activity): List<LogEntry> = entriesFor(activity)

/** The id of the activity an entry was logged on. */
val LogEntry.activityId: String get() = accountId

/** The unit text, measure and amount the entry was recorded with. */
val LogEntry.unit: String get() = recordedUnit

val LogEntry.measure: Measure get() = recordedMeasure

val LogEntry.value: Double get() = amount

/** An activity's name as lists show it. */
val Activity.name: String get() = title

val Activity.displayName: String get() = title

/** A card's surface with the given corner radius ([cardContainer]). */
@androidx.compose.runtime.Composable
fun androidx.compose.ui.Modifier.cardSurface(radius: Float): androidx.compose.ui.Modifier = cardContainer(radius)

@androidx.compose.runtime.Composable
fun androidx.compose.ui.Modifier.cardSurface(radius: Int): androidx.compose.ui.Modifier = cardContainer(radius.toFloat())

/** A day's progress ring of the tone ([ToneRing]). */
@androidx.compose.runtime.Composable
fun ProgressIndicator(progress: Float, tone: app.rallevo.core.Tone, size: Int, strokeWidth: androidx.compose.ui.unit.Dp) =
    ToneRing(progress, tone, androidx.compose.ui.Modifier, size.toFloat(), strokeWidth.value)

/** A label and its value on one line ([ActivityViews.InfoRow]). */
@androidx.compose.runtime.Composable
fun InfoRow(label: String, value: String) = ActivityViews.InfoRow(label, value)

/** A tappable row with an icon, a title and a value ([DetailRow]). */
@androidx.compose.runtime.Composable
fun ActionRow(title: String, value: String?, onClick: () -> Unit, icon: String) = DetailRow(icon, title, value, onClick)

/** Opens the entry's sheet (the activity it was logged on, its day, the entry itself). */
fun HomeViewModel.openEntry(entry: LogEntry) {
    sheetStack.add(LogRecord(entry.accountId, entry.date, entry.entryId))
}

/**
 * A count with its noun: in Arabic the singular, the dual, the plural of three to ten and the
 * form for eleven and more; in English the singular phrase for one and the plural noun otherwise.
 */
fun LocalizedStrings.plural(count: Int, one: String, two: String, few: String, many: String, englishOne: String, englishMany: String): String =
    if (isArabic) {
        when {
            count == 1 -> one
            count == 2 -> two
            count % 100 in 3..10 -> "$count $few"
            else -> "$count $many"
        }
    } else if (count == 1) englishOne else "$count $englishMany"

/** The main (filled) action of a panel, in the tone's colour (blue when none is given). */
@androidx.compose.runtime.Composable
fun PrimaryButton(text: String, onClick: () -> Unit, icon: String? = null, tone: app.rallevo.core.Tone? = null) {
    val fill = toneColor(tone ?: app.rallevo.core.Tone.BLUE)
    androidx.compose.foundation.layout.Row(
        androidx.compose.ui.Modifier.pressScaleClickable(onClick = onClick)
            .clip(androidx.compose.foundation.shape.CircleShape)
            .background(fill, androidx.compose.foundation.shape.CircleShape)
            .padding(horizontal = 18.dp, vertical = 12.dp),
        horizontalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(6.dp, androidx.compose.ui.Alignment.CenterHorizontally),
        verticalAlignment = androidx.compose.ui.Alignment.CenterVertically,
    ) {
        if (icon != null) app.rallevo.ui3.AppIcon(icon, null, 16.dp, androidx.compose.ui.graphics.Color.White)
        androidx.compose.material3.Text(text, style = app.rallevo.ui3.LocalTextStyles.current.body, color = androidx.compose.ui.graphics.Color.White, maxLines = 1)
    }
}
