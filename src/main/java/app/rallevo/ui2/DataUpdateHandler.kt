/*
 * Flushes an AppData on the Default dispatcher, then, if it is still the store's current data,
 * publishes a new DayContext built from it and the store's current time.
 */
package app.rallevo.ui2

import app.rallevo.core.AgendaStore
import app.rallevo.core.AppData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class DataUpdateHandler(private val core: AgendaStore, private val d: AppData) :
    suspend (CoroutineScope) -> Unit {
    /** The store's launch passes a null continuation as a third argument. */
    constructor(core: AgendaStore, d: AppData, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) : this(core, d)

    override suspend fun invoke( scope:  CoroutineScope){
        withContext(Dispatchers.Default) { d.flush() }
        // The identity check skips publishing when the data was replaced while flushing.
        if (core.dataFlow.value === d) {
            val ctx = DayContext(d, core.nowFlow.value as java.time.LocalDateTime)
            core.snapshotFlow.value = ctx
        }
    }
}
