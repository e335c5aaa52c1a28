package app.rallevo.sync

import android.health.connect.AggregateRecordsGroupedByPeriodResponse
import android.health.connect.AggregateRecordsRequest
import android.health.connect.HealthConnectException
import android.health.connect.HealthConnectManager
import android.health.connect.ReadRecordsRequestUsingFilters
import android.health.connect.ReadRecordsResponse
import android.health.connect.datatypes.Record
import android.os.OutcomeReceiver
import app.rallevo.android.AgendaApp
import app.rallevo.core.AgendaStore
import app.rallevo.core.AppData
import app.rallevo.core.CalendarBinding
import app.rallevo.core.DailyBinding
import app.rallevo.ui2.DailySample
import app.rallevo.ui2.DataIndex
import app.rallevo.ui2.ExternalCalendar
import app.rallevo.ui2.SyncResult
import java.time.LocalDate
import java.time.Period
import java.util.concurrent.Executor

// The names the external sync code gives to classes and members that stand elsewhere.

/** One Health Connect read of a daily source: its window, its daily samples and whether it was cut short. */
typealias AggregateSnapshot = HealthRead
typealias AggregateResult = HealthRead

/** The totals of one sync run and the number of sources that failed. */
typealias SyncOutcome = AutoSyncSummary

fun AggregateResult(rangeStart: LocalDate, rangeEnd: LocalDate, dailyData: List<DailySample>, pending: Boolean): HealthRead =
    HealthRead(rangeStart, rangeEnd, ArrayList(dailyData), pending)

/**
 * Applies the samples to the binding's activity in one store change, against the data read before
 * the samples were, and adds a receipt over from..to; fullRange marks a read of the binding's whole
 * day count. The read already counted historyAccess in limited. Null when the store refuses the
 * change, for example because the binding was removed meanwhile.
 */
fun HealthRead.applyTo(
    store: AgendaStore, baseline: AppData, binding: DailyBinding, historyAccess: Boolean, fullRange: Boolean,
): SyncResult? =
    AgendaStore.computeResult(store, binding.aid, binding.source, samples, null, baseline, binding, from, to, fullRange, limited, 0)

/** Syncs one linked device calendar, found among the calendars read for this run. */
@Suppress("UNCHECKED_CAST")
suspend fun AgendaStore.syncCalendar(binding: CalendarBinding, calendars: List<Any>, today: LocalDate, app: AgendaApp): SyncResult? =
    loadCalendarSummary(calendars as List<ExternalCalendar>, this, app.preferences, binding, today) as SyncResult?

fun AppData.catalog(): DataIndex = summary

val DailyBinding.activityId: String
    get() = aid

/** Whether the binding syncs on its own. */
val DailyBinding.enabled: Boolean
    get() = autoMaintain

// The listeners implement the raw OutcomeReceiver; these hand them on as the typed one.
@Suppress("UNCHECKED_CAST")
fun <T : Any> HealthConnectManager.aggregateGroupByPeriod(
    request: AggregateRecordsRequest<T>, period: Period, executor: Executor, listener: AggregationResultListener,
) = aggregateGroupByPeriod(
    request, period, executor, listener as OutcomeReceiver<List<AggregateRecordsGroupedByPeriodResponse<T>>, HealthConnectException>,
)

@Suppress("UNCHECKED_CAST")
fun <T : Record> HealthConnectManager.readRecords(
    request: ReadRecordsRequestUsingFilters<T>, executor: Executor, callback: ReadRecordsCallback,
) = readRecords(request, executor, callback as OutcomeReceiver<ReadRecordsResponse<T>, HealthConnectException>)
