package app.rallevo.core

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

// Kotlin's view of AgendaStore's suspending members, which the Java class takes with an explicit continuation.
suspend fun AgendaStore.loadAppData(): Any? = suspendCoroutineUninterceptedOrReturn { loadAppData(it) }

// Queues the command and waits for its result; the command gets the store's current data.
@Suppress("UNCHECKED_CAST")
suspend fun <T> AgendaStore.awaitCommand(command: (AppData) -> T): T =
    suspendCoroutineUninterceptedOrReturn<Any?> { AgendaStore.awaitCommand(this, { command(currentData()) }, it) } as T
