package app.rallevo.ui3

import androidx.compose.runtime.MutableState
import app.rallevo.ui2.LoadStoredListCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Loads data from the store on the IO dispatcher and stores it in the target state. */
suspend fun StateFetcher(state: ScreenHost, target: MutableState<Any?>) {
    val appStore = state.app
    val result = withContext(Dispatchers.IO) { LoadStoredListCoroutine(appStore) }
    // A failed load throws before this line, leaving the target unchanged.
    target.value = result
}
