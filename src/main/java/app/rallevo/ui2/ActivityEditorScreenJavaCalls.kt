@file:JvmName("ActivityEditorScreen")
@file:JvmMultifileClass

package app.rallevo.ui2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.rallevo.ui3.LogRecord

// The editor's composables in the forms the Java lambdas call them (no default arguments).

/** A section label; a null modifier is none. */
@Composable
@JvmName("Label")
fun labelOrPlain(text: String, modifier: Modifier?) = Label(text, modifier ?: Modifier)

/** A text button with its modifier and enabled state. */
@Composable
@JvmName("actionRow")
fun actionRowButton(text: String, onClick: () -> Unit, modifier: Modifier, enabled: Boolean) = TextButton(text, onClick, modifier, enabled)

/** The log sheet of a record. */
@Composable
@JvmName("logSheet")
fun logSheetOf(record: LogRecord) = LogSheet(record)
