package app.rallevo.ui3

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Computes a value on the default dispatcher and stores it in the given state holder. */
suspend fun <T> valueLoader(target: MutableState<T>, action: () -> T) {
    // If action throws, the target keeps its old value.
    target.value = withContext(Dispatchers.Default) { action() }
}
