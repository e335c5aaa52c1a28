/*
 * Builds the recent log entries for a produceState producer. storeResult runs RecentEntriesQuery
 * on Dispatchers.Default and assigns the result to the scope's value, which produceState exposes
 * as observable state. StoreResultCoroutine captures the repository and the ids for that producer.
 */
package app.rallevo.ui3

import androidx.compose.runtime.ProduceStateScope
import app.rallevo.core.LogEntry
import app.rallevo.ui2.DayContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

internal suspend fun storeResult(result: ProduceStateScope<List<LogEntry>>, repository: DayContext, ids: Set<String>) {
    result.value = withContext(Dispatchers.Default) { app.rallevo.ui3.RecentEntriesQuery(repository, ids) }
}

/** The producer that Java hands to produceState: runs [storeResult] for the repository and ids. */
class StoreResultCoroutine(private val repository: DayContext, private val ids: Set<String>, completion: Continuation<*>?) :
    suspend (ProduceStateScope<List<LogEntry>>) -> Unit {
    /**
     * invoke hands the producer scope straight to storeResult.
     */
    override suspend fun invoke(result: ProduceStateScope<List<LogEntry>>) = storeResult(result, repository, ids)
}
