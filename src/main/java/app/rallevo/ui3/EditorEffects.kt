package app.rallevo.ui3

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import app.rallevo.ui2.LocalizedStrings
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

// The edit route's effects and text line as it calls them from Kotlin.

/** Runs the compiled effect block in this scope, as LaunchedEffect would. */
@Suppress("UNCHECKED_CAST")
private suspend fun CoroutineScope.runEffect(block: Any) {
    val scope = this
    val run = block as (Any?, Any?) -> Any?
    suspendCoroutineUninterceptedOrReturn<Any?> { continuation -> run.invoke(scope, continuation) }
}

/** Warns once when some draft fields could not be restored ([DraftRestoreCoroutine]). */
suspend fun CoroutineScope.DraftRestoreCoroutine(form: ActivityForm, viewModel: HomeViewModel, strings: LocalizedStrings) =
    runEffect(DraftRestoreCoroutine(form, viewModel, strings, null))

/** Clears the form's error ([ResetCoroutine]). */
suspend fun CoroutineScope.ResetCoroutine(form: ActivityForm) = runEffect(ResetCoroutine(form, null))

/** Plain text in a given style and colour ([app.rallevo.ui2.ActionText]). */
@Composable
fun ActionText(text: String, style: TextStyle, color: Color) = app.rallevo.ui2.ActionText(text, style, color)

/** The screens' host as the activity details read it (the view model). */
@Composable
@androidx.compose.runtime.ReadOnlyComposable
fun currentUi(): HomeViewModel = ScreenLocalReads.currentUser()
