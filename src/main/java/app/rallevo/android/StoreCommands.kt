package app.rallevo.android

import app.rallevo.core.AgendaStore
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Runs command on the store's command queue and waits for its outcome (the store's awaitCommand,
 * which the Java class holds as a static taking the continuation).
 */
suspend fun AgendaStore.awaitCommand(command: (AgendaStore) -> Boolean): Boolean =
    suspendCoroutineUninterceptedOrReturn<Any?> { cont -> AgendaStore.awaitCommand(this, { command(this) }, cont) } as Boolean
