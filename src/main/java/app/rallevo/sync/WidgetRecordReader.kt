/*
 * Reads Health Connect records of one record class within an instant time range for a suspending
 * caller. invoke wraps the callback-based readRecords in suspendCancellableCoroutine, so it
 * returns whatever ReadRecordsCallback resumes the continuation with.
 */
package app.rallevo.sync

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import android.health.connect.ReadRecordsRequestUsingFilters
import android.health.connect.TimeInstantRangeFilter
import android.health.connect.datatypes.DataOrigin
import android.health.connect.datatypes.Record
import app.health.HealthFontProvider

class WidgetRecordReader<T : Record>(
    private val recordClass: java.lang.Class<T>,
    private val timeFilter: TimeInstantRangeFilter,
    private val client: HealthFontProvider,
    private val packageName: String?,
) {
    suspend operator fun invoke(scope: CoroutineScope): Any? {
        val result: Any? =
            suspendCancellableCoroutine { continuation ->
                val request = ReadRecordsRequestUsingFilters.Builder(recordClass)
                    .setTimeRangeFilter(timeFilter)
                    .apply {
                        // With a null packageName no data origin is added, so the read is not
                        // limited to one app's records.
                        if (packageName != null) {
                            addDataOrigins(DataOrigin.Builder().setPackageName(packageName).build())
                        }
                    }
                    .build()

                // The callback runs on the main executor of client's context.
                HealthFontProvider.getHealthConnectManager(client)
                    .readRecords(request, client.context.mainExecutor,
                        ReadRecordsCallback(continuation, 0))
            }

        return result
    }
}
