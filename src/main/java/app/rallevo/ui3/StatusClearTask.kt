package app.rallevo.ui3

import kotlinx.coroutines.delay

/** Clears the status message after a delay unless another message has replaced it. */
suspend fun StatusClearTask(snackbar: StatusClear?, state: ScreenHost) {
    snackbar ?: return
    delay(if (snackbar.dismissible) 6_000L else 3_500L)
    // Duration serves as the match: a newer message with a different duration is left showing.
    if (state.messageState.value?.duration == snackbar.duration) {
        state.messageState.value = null
    }
}
