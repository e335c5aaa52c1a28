package app.health

import android.health.connect.AggregateRecordsRequest
import android.health.connect.AggregateRecordsResponse
import android.health.connect.HealthConnectException
import android.health.connect.HealthConnectManager
import android.health.connect.ReadRecordsRequestUsingFilters
import android.health.connect.datatypes.Record
import android.os.OutcomeReceiver
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

// The Health Connect service's callback calls as the suspending calls HealthFontProvider makes.

/** Resumes the continuation with the outcome, unless it was cancelled meanwhile. */
private class ResumingReceiver<R>(private val continuation: CancellableContinuation<R>) :
    OutcomeReceiver<R, HealthConnectException> {
    override fun onResult(result: R) {
        if (continuation.isActive) continuation.resume(result)
    }

    override fun onError(error: HealthConnectException) {
        if (continuation.isActive) continuation.resumeWithException(error)
    }
}

suspend fun <T : Any> HealthConnectManager.aggregate(request: AggregateRecordsRequest<T>): AggregateRecordsResponse<T> =
    suspendCancellableCoroutine { aggregate(request, Runnable::run, ResumingReceiver(it)) }

/** Newest records first. */
fun <T : Record> ReadRecordsRequestUsingFilters.Builder<T>.withDescendingOrder(): ReadRecordsRequestUsingFilters.Builder<T> =
    setAscending(false)

/**
 * The scan of data origins reads records from every origin, so no origin filter is added here
 * (nothing in the code says what else this step would set).
 */
fun <T : Record> ReadRecordsRequestUsingFilters.Builder<T>.newDataOriginBuilder(): ReadRecordsRequestUsingFilters.Builder<T> =
    this

/** Continues from the page that token names. */
fun <T : Record> ReadRecordsRequestUsingFilters.Builder<T>.withPageToken(token: Long): ReadRecordsRequestUsingFilters.Builder<T> =
    setPageToken(token)
