/*
 * Reads a Health Connect aggregate for one aggregation type over a local time range, split into
 * one-day buckets, and returns it to a coroutine. invoke suspends until AggregationResultListener,
 * which also gets useDefaultFilter and callback, resumes the continuation.
 */
package app.rallevo.sync

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import android.health.connect.AggregateRecordsRequest
import android.health.connect.LocalTimeRangeFilter
import android.health.connect.datatypes.AggregationType
import android.health.connect.datatypes.DataOrigin
import app.health.HealthFontProvider
import java.time.Period

class HealthAggregateReader<T : Any>(
    private val filter: LocalTimeRangeFilter,
    private val aggregationType: AggregationType<T>,
    private val client: HealthFontProvider,
    private val packageName: String?,
    private val useDefaultFilter: Boolean,
    private val callback: (Any?) -> Any?,
) {
    suspend operator fun invoke(scope: CoroutineScope): Any? {
        val result: Any? =
            suspendCancellableCoroutine { continuation ->
                val request = AggregateRecordsRequest.Builder<T>(filter)
                    .addAggregationType(aggregationType)
                    .apply {
                        // A null packageName adds no data-origin filter, so records from every
                        // writing app count; otherwise only that package's records are aggregated.
                        if (packageName != null) {
                            addDataOriginsFilter(DataOrigin.Builder().setPackageName(packageName).build())
                        }
                    }.build()

                // Period.ofDays(1) makes each bucket one day of the filter's range, and the
                // listener runs on the main executor of client's context.
                HealthFontProvider.getHealthConnectManager(client)
                    .aggregateGroupByPeriod(request, Period.ofDays(1), client.context.mainExecutor,
                        AggregationResultListener(continuation, aggregationType, useDefaultFilter, callback))
            }

        return result
    }
}
