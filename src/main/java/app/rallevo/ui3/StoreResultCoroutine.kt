package app.rallevo.ui3

import androidx.compose.runtime.ProduceStateScope
import app.rallevo.core.LogEntry
import app.rallevo.ui2.DayContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun storeResult(result: ProduceStateScope<List<LogEntry>>, repository: DayContext, ids: Set<String>) {
    // The query runs on Dispatchers.Default. The value is assigned only after it returns.
    result.value = withContext(Dispatchers.Default) { app.rallevo.ui3.RecentEntriesQuery(ids) }
}
