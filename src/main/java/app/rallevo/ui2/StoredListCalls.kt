package app.rallevo.ui2

import app.rallevo.core.AgendaStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

/** The entries kept in the store's recovery file (empty when there is none), read under the store's lock. */
@Suppress("UNCHECKED_CAST")
suspend fun LoadStoredListCoroutine(store: AgendaStore): Any? =
    coroutineScope { (LoadStoredListCoroutine(store, null) as suspend (CoroutineScope) -> Any?)(this) }
