package app.rallevo.core

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

// Queues the command and waits for its result; the command gets the store's current data.
@Suppress("UNCHECKED_CAST")
suspend fun <T> AgendaStore.awaitCommand(command: (AppData) -> T): T =
    suspendCoroutineUninterceptedOrReturn<Any?> { AgendaStore.awaitCommand(this, { command(currentData()) }, it) } as T
