/*
 * Calls refreshNow on the store every 30 seconds, first after a full wait, until cancelled.
 */
package app.rallevo.ui3

import app.rallevo.core.AgendaStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/** Refreshes the store every 30 seconds. */
suspend fun CoroutineScope.pollLoop(source: AgendaStore) {
    while (true) {
        delay(30_000); source.refreshNow()
    }
}
