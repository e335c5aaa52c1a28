package app.rallevo.sync

import android.app.job.JobParameters
import app.rallevo.android.AgendaApp
import app.rallevo.android.AutoSyncJobService
import java.util.concurrent.CancellationException
import kotlinx.coroutines.yield

class AutoSyncJob(
    private val app: AgendaApp,
    private val service: AutoSyncJobService,
    private val params: JobParameters
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    // The job service launches the job itself as its coroutine.
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = run()

    suspend fun run() {
        // yield checks for cancellation before the sync starts.
        yield()
        try {
            app.preferences.syncAll(true)
            service.jobFinished(params, false)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            app.controller.logError("external-sync:job:${e::class.java.simpleName}")
            // Ask the system to reschedule the job after a failure.
            service.jobFinished(params, true)
        }
    }
}
