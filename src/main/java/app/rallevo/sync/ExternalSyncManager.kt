/*
 * Keeps daily bindings and calendars in step with health and calendar data read from the platform,
 * and schedules a periodic background job to repeat that. syncAll and syncHealthActivity take a
 * shared mutex, wait for the store to be ready, and pass each daily binding to
 * syncBindingIfNeeded. syncBindingIfNeeded checks access, chooses between a short refresh and a
 * full one, and hands each read window to syncBinding. syncBinding reads an aggregate once per
 * source, window and origin package through a per-run cache, then applies it inside a store
 * command. syncStates lets later runs on the same day take the short path.
 */
package app.rallevo.sync

import app.rallevo.ui2.SyncResult
import app.rallevo.ui2.DateWindows
import app.rallevo.core.DailySource
import app.rallevo.ui2.ActiveSlot
import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.ComponentName
import android.content.Context
import android.os.Build
import app.health.HealthFontProvider
import app.rallevo.android.AgendaApp
import app.rallevo.android.AutoSyncJobService
import app.rallevo.core.AgendaStore
import app.rallevo.core.awaitCommand
import app.rallevo.core.DailyBinding
import app.rallevo.core.ScheduleUtilsKt.matchesBinding
import app.rallevo.periods.Descriptors
import app.rallevo.ui2.ExternalCalendar
import java.time.LocalDate
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class ExternalSyncManager(private val app: AgendaApp) {
    /**
     * Serialises syncAll and syncHealthActivity; the coroutine Mutex is not reentrant, so nothing
     * called under it may take it again.
     */
    private val lock = Mutex()

    // Date and history access in effect when each binding was last fully synced.
    private val syncStates = LinkedHashMap<DailyBinding, Pair<LocalDate, Boolean>>()
    
    /**
     * Returns null when the binding has left the daily settings or fails canSyncBinding, checked
     * before the read and again inside the store command, so a binding removed or denied during
     * the IO read is not applied. skipSourceCheck is passed on as canSyncBinding's sleepSyncOnly
     * flag.
     */
    private suspend fun syncBinding(
        store: AgendaStore,
        binding: DailyBinding,
        aggregateCache: MutableMap<Triple<DailySource, Int, String?>, AggregateSnapshot>,
        calendarProvider: HealthFontProvider,
        sync: ExternalSyncManager,
        skipSourceCheck: Boolean,
        sleepSyncOnly: Boolean,
        syncDays: Int,
        pruneBeforeSync: Boolean
    ): SyncResult? {
        val data = store.data.value
        if (binding !in data.settings.sync.daily || !sync.canSyncBinding(binding, skipSourceCheck)) return null

        // Bindings sharing source, window length and origin package reuse one read within a run,
        // e.g. two bindings of one package and source at 7 days cost a single readAggregate call.
        val aggregateKey = Triple(binding.source, syncDays, binding.originPackage)
        val aggregate = aggregateCache.getOrPut(aggregateKey) {
            withContext(Dispatchers.IO) { calendarProvider.readAggregate(syncDays, binding.source, binding.originPackage) }
        }

        // Stops here if the caller was cancelled during the IO read, before anything is written.
        coroutineContext.ensureActive()

        // The store command's result is the method's result; applyTo receives the snapshot taken
        // at entry.
        return store.awaitCommand { current ->
            if (binding !in current.settings.sync.daily || !sync.canSyncBinding(binding, skipSourceCheck)) null
            else aggregate.applyTo(store, data, binding, sleepSyncOnly, pruneBeforeSync)
        }
    }
    
    /**
     * True only on Android 14 (API 34) or later, with access to the binding's source and, when the
     * flag is set, background access too.
     */
    private fun canSyncBinding(binding: DailyBinding, sleepSyncOnly: Boolean): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE &&
               Descriptors.hasAccess(app, binding.source) &&
               (!sleepSyncOnly || Descriptors.hasBackgroundAccess(app))
    }
    
    /**
     * Returns null when access is missing, the binding's activity is absent from the catalog,
     * matchesBinding rejects it for today, or either syncBinding pass returns null; skipCache
     * forces a full refresh.
     */
    suspend fun syncBindingIfNeeded(
        binding: DailyBinding, 
        sleepSyncOnly: Boolean, 
        skipCache: Boolean, 
        aggregateCache: MutableMap<Triple<DailySource, Int, String?>, AggregateSnapshot>
    ): SyncResult? {
        val store = app.controller
        if (!canSyncBinding(binding, sleepSyncOnly)) return null
        
        val currentDate = store.today()
        val isSleepSyncOnly = Descriptors.hasHistoryAccess(app)
        val slot = store.data.value.catalog().activities()[binding.aid] ?: return null
        if (!matchesBinding(binding, slot, currentDate)) return null
        
        // A full refresh runs on request, on a new day, or when history access changed since this
        // binding's last full refresh.
        val isSleepSyncOnly2 = skipCache || syncStates[binding] != Pair(currentDate, isSleepSyncOnly)
        // Short window: daysOff capped at 7, or 7 when daysOff is 0; daysOff 3 gives 3, daysOff 30
        // gives 7.
        val days = if (binding.daysOff != 0) minOf(7, binding.daysOff) else 7
        val provider = HealthFontProvider(app, 2)

        // The extended window is read only on a full refresh with history access.
        val history = if (isSleepSyncOnly2 &&
            DateWindows.needsHistory(binding.daysOff, binding.source == DailySource.SLEEP) && isSleepSyncOnly) {
            // This pass reads the short window without pruning; a null result abandons the whole
            // sync of the binding.
            syncBinding(store, binding, aggregateCache, provider, this, sleepSyncOnly, isSleepSyncOnly, days, false)
                ?: return null
        } else {
            SyncResult()
        }

        // On a full refresh this pass reads all daysOff days and prunes first, otherwise the short
        // window without pruning; with daysOff 30, the first call of a day reads 30 days and later
        // ones read 7.
        val recent = syncBinding(
            store, binding, aggregateCache, provider, this, sleepSyncOnly, isSleepSyncOnly,
            if (isSleepSyncOnly2) binding.daysOff else days, isSleepSyncOnly2
        ) ?: return null
        // Recorded only after both passes succeed, so a failed full refresh is tried again on the
        // next call.
        if (isSleepSyncOnly2) syncStates[binding] = Pair(currentDate, isSleepSyncOnly)
        return history.merge(recent)
    }
    
    /**
     * Returns null when there is nothing to sync; otherwise the merged result of all steps and the
     * count of steps that threw or returned null.
     */
    suspend fun syncAll(sleepSyncOnly: Boolean): SyncOutcome? {
        lock.withLock {
            val store = app.controller
            // Suspends until the store reports ready, so settings and catalog are loaded before
            // they are read.
            store.ready.first { it }
            val settings = store.currentSettings().sync
            val dailyBindings = settings.daily
            val calendarBindings = settings.calendars

            // With sleepSyncOnly and no background access this list is empty, so only calendars
            // are synced.
            val availableSources = dailyBindings.filter { binding ->
                binding.enabled && binding.source.provider.autoSyncable &&
                    (!sleepSyncOnly || Descriptors.hasBackgroundAccess(app))
            }
            
            if (calendarBindings.isEmpty() && availableSources.isEmpty()) return null
            
            // Drops remembered states of bindings no longer configured, so a binding added back
            // later starts with a full refresh.
            syncStates.keys.retainAll(settings.daily.toSet())

            val aggregateCache = LinkedHashMap<Triple<DailySource, Int, String?>, AggregateSnapshot>()
            var syncResult = SyncResult()
            var failures = 0

            // Runs one step; a missing result or an error is counted instead of ending the run.
            suspend fun runGuarded(block: suspend () -> SyncResult?) {
                try {
                    val result = block()
                    // Null also comes from bindings merely skipped, such as those not matching
                    // today, so they count as failures too.
                    if (result == null) {
                        failures++
                    } else {
                        syncResult = syncResult.merge(result)
                    }
                } catch (e: TimeoutCancellationException) {
                    failures++
                    store.logError("external-sync:timeout")
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    failures++
                    store.logError("external-sync:" + e.javaClass.simpleName)
                }
            }

            // Calendar events are optional; calendars are still synced without them.
            val events: List<Any> = if (calendarBindings.isNotEmpty() && Descriptors.hasAccess(app, null)) {
                try {
                    withContext(Dispatchers.IO) { app.readCalendarEvents() }
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    emptyList()
                }
            } else {
                emptyList()
            }

            val today = store.today()
            // Calendars run before daily bindings, all sharing one today value and one event list.
            for (binding in calendarBindings) {
                runGuarded { store.syncCalendar(binding, events, today, app) }
            }
            
            for (binding in availableSources) {
                runGuarded { syncBindingIfNeeded(binding, sleepSyncOnly, false, aggregateCache) }
            }
            
            return SyncOutcome(syncResult, failures)
        }
    }
    
    /**
     * Forces a full refresh of the first health binding for the given activity, with an empty
     * cache. On any error but cancellation it applies the binding through applyDailyBinding and
     * returns null; timeouts are not logged.
     */
    suspend fun syncHealthActivity(instanceId: String): SyncResult? {
        lock.withLock {
            val store = app.controller
            store.ready.first { it }
            val binding = store.currentSettings().sync.daily.firstOrNull {
                it.activityId == instanceId && it.source.provider == ActiveSlot.HEALTH
            } ?: return null
            try {
                return syncBindingIfNeeded(binding, false, true, LinkedHashMap())
            } catch (e: TimeoutCancellationException) {
                store.awaitCommand { store.applyDailyBinding(binding) }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                store.logError("external-sync:" + e.javaClass.simpleName)
                store.awaitCommand { store.applyDailyBinding(binding) }
            }
            return null
        }
    }
    
    /**
     * Schedules when a calendar binding exists and calendar access is granted; otherwise only with
     * background access and at least one enabled, auto-syncable daily binding whose source is
     * accessible, cancelling the job when neither holds.
     */
    fun scheduleAutoSync() {
        val jobScheduler = app.getSystemService(JobScheduler::class.java) ?: return
        val settings = app.controller.currentSettings().sync
        val activeBindings = settings.calendars
        
        if (activeBindings.isEmpty() || !Descriptors.hasAccess(app, null)) {
            val shouldSchedule = Descriptors.hasBackgroundAccess(app) && settings.daily.any { binding ->
                binding.enabled && binding.source.provider.autoSyncable && Descriptors.hasAccess(app, binding.source) }
            if (shouldSchedule) schedulePeriodic(jobScheduler, app) else jobScheduler.cancel(42017)
        } else {
            schedulePeriodic(jobScheduler, app)
        }
    }
    
    private fun schedulePeriodic(jobScheduler: JobScheduler, app: AgendaApp) {
        // A pending job is left as it is, so repeated calls don't reset its period.
        if (jobScheduler.getPendingJob(42017) != null) return
        
        val jobInfo = JobInfo.Builder(42017, ComponentName(app, AutoSyncJobService::class.java))
            .setPersisted(true)
            .setPeriodic(900000L)
            .build()
        
        // A failure is only logged; since no job is then pending, the next call tries again.
        if (jobScheduler.schedule(jobInfo) != JobScheduler.RESULT_SUCCESS) {
            app.controller.logError("external-sync:job-schedule")
        }
    }

    // The app, as the context that calendar reads and access checks go through.
    val context: Context
        get() = app

    // Events of one device calendar from 30 days before the date to 90 days after it.
    fun loadSummaryForDate(calendar: ExternalCalendar, date: LocalDate): List<*> =
        (app.repository.value as CalendarEventReader).readEvents(calendar, date.minusDays(30), date.plusDays(90))
}
