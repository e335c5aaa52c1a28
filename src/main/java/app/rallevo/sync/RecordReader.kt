/*
 * Turns the callback-based Health Connect readRecords call into a suspend function: the coroutine
 * stays suspended until ReadRecordsCallback resumes the continuation, with results delivered on
 * the context's main executor.
 */
package app.rallevo.sync

import android.health.connect.ReadRecordsRequestUsingFilters
import android.health.connect.datatypes.Record
import health.HealthRepository
import kotlinx.coroutines.suspendCancellableCoroutine

class RecordReader<T : Record>(private val repository: HealthRepository, private val filters: ReadRecordsRequestUsingFilters<T>) {
    suspend fun read(): Any? {
        return suspendCancellableCoroutine { continuation ->
            HealthRepository.getHealthConnectManager(repository).readRecords(filters, repository.context.mainExecutor, ReadRecordsCallback(continuation, 1))
        }
    }
}
