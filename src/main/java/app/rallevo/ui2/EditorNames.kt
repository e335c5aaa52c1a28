package app.rallevo.ui2

import java.time.LocalDateTime

// Names that the activity editor's parts read under another form than the one written.

/** The earlier of the two (the first when they are equal). */
@Suppress("UNCHECKED_CAST")
fun <T : Comparable<*>> minOfTwo(a: T, b: T): T = if ((a as Comparable<Any>) <= b) a else b

/** When the alarm fires. */
val Alarm.time: LocalDateTime get() = at

/** What part of the target the value is (the caller keeps the target positive). */
fun ratioOf(value: Double, target: Double): Double = value / target

/** A section label that takes a null modifier as none. */
@androidx.compose.runtime.Composable
@JvmName("LabelOrNone")
fun Label(text: String, modifier: androidx.compose.ui.Modifier?) = Label(text, modifier ?: androidx.compose.ui.Modifier)


/** Adds the alarm when it fires within [from, to], both ends included. */
fun addInWindow(from: LocalDateTime, to: LocalDateTime, out: MutableList<Alarm>, alarm: Alarm) {
    if (alarm.at >= from && alarm.at <= to) out.add(alarm)
}

/** The later of the two dates (the first when they are equal). */
fun laterOf(a: java.time.LocalDate, b: java.time.LocalDate): java.time.LocalDate = if (a >= b) a else b

/** An alarm of the activity's planned time, as the editor's alarm lists build it ([TimedValue]). */
fun Alarm(id: String, at: LocalDateTime, kind: AlarmKind, ownerId: String?, referenceDate: java.time.LocalDate?): Alarm =
    TimedValue(id, at, kind, ownerId, referenceDate)

/** Days back by a day count (a window's countDays). */
fun java.time.LocalDate.minusDays(days: Int): java.time.LocalDate = minusDays(days.toLong())

/** A summary card's item under the names the cards build and read it by. */
fun LabelledItem(title: String, value: String, options: List<Pair<Float, app.rallevo.core.Tone>>, color: app.rallevo.core.Tone, note: String) =
    app.rallevo.ui3.LabelledItem(title, value, options, color, note)

val app.rallevo.ui3.LabelledItem.title: String get() = label

@Suppress("UNCHECKED_CAST")
val app.rallevo.ui3.LabelledItem.options: List<Pair<Float, app.rallevo.core.Tone>> get() = items as List<Pair<Float, app.rallevo.core.Tone>>

val app.rallevo.ui3.LabelledItem.color: app.rallevo.core.Tone get() = tone

/** A tappable element: it scales while pressed and runs [onClick] ([pressScaleClickable]). */
fun androidx.compose.ui.Modifier.tappable(onClick: () -> Unit): androidx.compose.ui.Modifier = pressScaleClickable(onClick = onClick)

/**
 * A value worked out off the main thread for the given keys: null until the first load finishes,
 * then the latest result.
 */
@androidx.compose.runtime.Composable
fun <T> rememberLoaded(vararg keys: Any?, load: () -> T): T? =
    androidx.compose.runtime.produceState<T?>(null, *keys) {
        app.rallevo.ui3.valueLoader(this, load)
    }.value

/** The same as [rememberLoaded]. */
@androidx.compose.runtime.Composable
fun <T> rememberAsync(vararg keys: Any?, load: () -> T): T? = rememberLoaded(*keys, load = load)
