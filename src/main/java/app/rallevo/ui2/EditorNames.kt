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

/** The translation context of a widget's remote views, as the view-stub setup reads it. */
typealias RemoteViewsContext = widget.WidgetContext
