package app.rallevo.sync

import android.content.Intent
import app.rallevo.android.MainActivity
import kotlinx.coroutines.flow.first

class IntentHandler(private val activity: MainActivity, private val intent: Intent) {
    suspend fun handle() {
        // Wait until the controller reports it is ready.
        activity.app.controller.ready.first { it }
        // If ready never becomes true, this line is never reached.
        activity.handleIntent(intent)
    }
}
