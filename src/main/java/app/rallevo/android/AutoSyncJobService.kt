/*
 * Runs the system-scheduled sync by launching an AutoSyncJob coroutine on the app scope and
 * keeping its Job so a restart, a stop request or the service's destruction can cancel it.
 */
package app.rallevo.android

import android.app.job.JobParameters
import android.app.job.JobService
import app.rallevo.sync.AutoSyncJob
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class AutoSyncJobService : JobService() {

    var syncJob: Job? = null

    override fun onStartJob(params: JobParameters): Boolean {
        val app = application as AgendaApp
        syncJob?.cancel()
        syncJob = app.scope.launch(start = CoroutineStart.DEFAULT, block = AutoSyncJob(app, this, params) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
        // Returning true tells the scheduler the work goes on asynchronously after this method
        // returns.
        return true
    }

    override fun onStopJob(params: JobParameters): Boolean {
        // true asks the system to reschedule the job
        syncJob?.cancel()
        syncJob = null
        return true
    }

    override fun onDestroy() { syncJob?.cancel(); super.onDestroy() }
}
