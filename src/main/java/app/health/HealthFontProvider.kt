/*
 * Reads Android Health Connect data and loads font typefaces, and also implements two interface
 * methods that build a configuration and start a background loader. Health Connect calls go
 * through the healthManager lookup, so a missing service throws IllegalArgumentException; most
 * reads here run under withTimeout, and a timeout cancels the enclosing coroutine. readPage
 * fetches four record types in parallel for a trailing window of days. readPagedSources walks
 * result pages to collect the apps that wrote records, while the aggregate and earliest-record
 * readers hand their work to reader objects that get this provider as their client. Typefaces load
 * either on the calling thread or by suspending until a retrieval callback resumes the coroutine,
 * and both results pass through the same a.a_2.L0 step.
 */
package app.health

import B0.G_2
import D.V_2
import android.content.Context
import android.graphics.Typeface
import android.health.connect.AggregateRecordsRequest
import android.health.connect.HealthConnectManager
import android.health.connect.LocalTimeRangeFilter
import android.health.connect.ReadRecordsRequestUsingFilters
import android.health.connect.ReadRecordsResponse
import android.health.connect.TimeInstantRangeFilter
import android.health.connect.datatypes.ActiveCaloriesBurnedRecord
import android.health.connect.datatypes.AggregationType
import android.health.connect.datatypes.BloodPressureRecord
import android.health.connect.datatypes.DataOrigin
import android.health.connect.datatypes.DistanceRecord
import android.health.connect.datatypes.ElevationGainedRecord
import android.health.connect.datatypes.ExerciseSessionRecord
import android.health.connect.datatypes.FloorsClimbedRecord
import android.health.connect.datatypes.HeartRateRecord
import android.health.connect.datatypes.HeightRecord
import android.health.connect.datatypes.HydrationRecord
import android.health.connect.datatypes.NutritionRecord
import android.health.connect.datatypes.Record
import android.health.connect.datatypes.RestingHeartRateRecord
import android.health.connect.datatypes.SleepSessionRecord
import android.health.connect.datatypes.StepsRecord
import android.health.connect.datatypes.TotalCaloriesBurnedRecord
import android.health.connect.datatypes.WeightRecord
import android.health.connect.datatypes.WheelchairPushesRecord
import android.text.TextUtils
import android.util.TypedValue
import app.rallevo.core.ScheduleUtilsKt.isValidPackageName
import app.rallevo.core.DailySource
import app.rallevo.sync.HealthAggregateContinuation
import app.rallevo.sync.HealthAggregateReader
import app.rallevo.sync.HealthRead
import app.rallevo.sync.RecordReader
import app.rallevo.sync.WidgetRecordReader
import app.rallevo.ui2.DailySample
import java.time.LocalDate
import java.time.ZoneId
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout

class HealthFontProvider(
    context: Context,
    variant: Int,
) : F1.b_2, h1.g_2 {
    // Variants 1 and 2 keep the given context, all others use its application context.
    val context: Context =
        when (variant) {
            1, 2 -> context
            else -> context.applicationContext
        }

    /**
     * Looked up from the context on every access instead of being cached, so a device without
     * Health Connect fails at the first read that needs it rather than when the provider is built.
     */
    private val healthManager: HealthConnectManager
        get() = context.getSystemService(HealthConnectManager::class.java)
            ?: throw IllegalArgumentException("Health Connect unavailable")

    /** One page of records, read by the first commit's RecordReader from this provider's Health Connect service. */
    @Suppress("UNCHECKED_CAST")
    private suspend fun <T : Record> HealthConnectManager.readRecords(request: ReadRecordsRequestUsingFilters<T>) =
        RecordReader(this@HealthFontProvider, request).read() as ReadRecordsResponse<T>

    /**
     * Collects the package names that wrote recordClass records inside filter, one page at a time;
     * the LinkedHashSet drops duplicates while keeping the order in which names were first seen.
     * With maxPages 3 at most three pages are read, and with maxPages 0 the loop never runs and
     * the set stays empty.
     */
    private suspend fun readPagedSources(
        recordClass: Class<out Record>,
        filter: TimeInstantRangeFilter,
        maxPages: Int,
    ): Set<String> =
        LinkedHashSet<String>().apply {
            var updatedToken: Long? = null
            var updatedPages = 0

            while (updatedPages < maxPages) {
                var builder = ReadRecordsRequestUsingFilters.Builder(recordClass)
                    .setTimeRangeFilter(filter)
                    .withDescendingOrder()
                    .newDataOriginBuilder()
                // The first request carries no token and starts at the first page; each later
                // request continues from the token that the previous response returned.
                updatedToken?.let { builder.withPageToken(it) }
                val request = builder.build()
                // Each page gets its own 15 second limit; a timeout throws out of the whole scan,
                // so names gathered from earlier pages are not returned.
                val response = withTimeout(15000) {
                    healthManager.readRecords(request)
                }
                // Only names that pass isValidPackageName are kept.
                addAll(
                    response.records
                        .map { it.metadata.dataOrigin.packageName }
                        .filter { isValidPackageName(it) },
                )
                if (response.nextPageToken == -1L) {
                    break
                }
                // A token equal to the one just sent would fetch the same page again, so the scan
                // stops instead of spending the remaining pages on repeats.
                if (updatedToken != null && updatedToken == response.nextPageToken) {
                    break
                }
                // An empty page also ends the scan, even when a new token came back.
                if (response.records.isEmpty()) {
                    break
                }
                // updatedPages grows only after a page that triggered none of the stops above.
                updatedToken = response.nextPageToken
                updatedPages += 1
            }
        }

    /**
     * Reads exercise sessions, heart rate, nutrition and weight records for the trailing window on
     * the IO dispatcher; pageSize caps each of the four requests separately, not their total.
     */
    suspend fun readPage(
        type: HealthSource,
        days: Int = 30,
        pageSize: Int = 20,
    ): HealthPermissionHelper.DataPage =
        withContext(Dispatchers.IO) {
            // coroutineScope ties the four async reads together: if any of them throws, including
            // on a 15 second timeout, the others are cancelled and readPage throws instead of
            // returning a partial page.
            coroutineScope {
                val zone = ZoneId.systemDefault()
                val today = LocalDate.now(zone)
                // The window covers days calendar days ending today in the device's zone: with
                // days 30 and today being the 31st, start is midnight on the 2nd; with days 1 only
                // today is read.
                val start = today.minusDays((days - 1).toLong()).atStartOfDay(zone).toInstant()
                // End is one millisecond before the midnight that begins tomorrow, which is
                // 23:59:59.999 today, so no record from tomorrow is included.
                val end = today.plusDays(1).atStartOfDay(zone).minusNanos(1_000_000).toInstant()
                val timeRange = TimeInstantRangeFilter.Builder()
                    .setStartTime(start)
                    .setEndTime(end)
                    .build()

                // The four reads start together and run concurrently; each result is then sorted
                // locally by start time, newest first.
                val sessionRecords = async {
                    withTimeout(15000) {
                        healthManager.readRecords(
                            ReadRecordsRequestUsingFilters.Builder(ExerciseSessionRecord::class.java)
                                .withDescendingOrder()
                                .setTimeRangeFilter(timeRange)
                                .setPageSize(pageSize)
                                .build(),
                        ).records as List<ExerciseSessionRecord>
                    }.sortedByDescending { it.startTime }
                }
                val allRecords = async {
                    withTimeout(15000) {
                        healthManager.readRecords(
                            ReadRecordsRequestUsingFilters.Builder(HeartRateRecord::class.java)
                                .withDescendingOrder()
                                .setTimeRangeFilter(timeRange)
                                .setPageSize(pageSize)
                                .build(),
                        ).records as List<HeartRateRecord>
                    }.sortedByDescending { it.startTime }
                }
                val points = async {
                    withTimeout(15000) {
                        healthManager.readRecords(
                            ReadRecordsRequestUsingFilters.Builder(NutritionRecord::class.java)
                                .withDescendingOrder()
                                .setTimeRangeFilter(timeRange)
                                .setPageSize(pageSize)
                                .build(),
                        ).records as List<NutritionRecord>
                    }.sortedByDescending { it.startTime }
                }
                // Weight records carry a single time instead of a start time, so they are sorted
                // on that.
                val allRecords2 = async {
                    withTimeout(15000) {
                        healthManager.readRecords(
                            ReadRecordsRequestUsingFilters.Builder(WeightRecord::class.java)
                                .withDescendingOrder()
                                .setTimeRangeFilter(timeRange)
                                .setPageSize(pageSize)
                                .build(),
                        ).records as List<WeightRecord>
                    }.sortedByDescending { it.time }
                }

                // The awaits suspend until all four reads finish; their order here does not change
                // when the requests ran.
                HealthPermissionHelper.DataPage(
                    sessions = sessionRecords.await(),
                    allRecords = allRecords.await(),
                    points = points.await(),
                    weight = allRecords2.await(),
                )
            }
        }

    private suspend fun <T : Any> readAgg(
        aggregationType: AggregationType<T>,
        range: LocalTimeRangeFilter,
        sourcePackageName: String,
        filterBySource: Boolean,
        convert: (T) -> Double,
    ): Double? =
        withTimeout(30_000) {
            val builder = AggregateRecordsRequest.Builder<T>(range)
                .addAggregationType(aggregationType)
            if (filterBySource) {
                builder.addDataOriginsFilter(
                    DataOrigin.Builder().setPackageName(sourcePackageName).build(),
                )
            }
            healthManager.aggregate(builder.build()).get(aggregationType)?.let(convert)
        }

    private suspend fun readSourcePage(
        recordClass: Class<out Record>,
        range: TimeInstantRangeFilter,
        sourcePackageName: String,
    ): List<Record> =
        withTimeout(30_000) {
            healthManager.readRecords(
                ReadRecordsRequestUsingFilters.Builder(recordClass)
                    .setTimeRangeFilter(range)
                    .addDataOrigins(DataOrigin.Builder().setPackageName(sourcePackageName).build())
                    .build(),
            ).records
        }

    private fun recordTypeFor(type: HealthSource): Class<out Record> =
        when (type.name) {
            "STEPS" -> StepsRecord::class.java
            "ACTIVE_CALORIES_BURNED" -> ActiveCaloriesBurnedRecord::class.java
            "TOTAL_CALORIES_BURNED" -> TotalCaloriesBurnedRecord::class.java
            "BLOOD_PRESSURE" -> BloodPressureRecord::class.java
            "ELEVATION_GAINED" -> ElevationGainedRecord::class.java
            "SLEEP" -> SleepSessionRecord::class.java
            "WEIGHT" -> WeightRecord::class.java
            "HEIGHT" -> HeightRecord::class.java
            "EXERCISE" -> ExerciseSessionRecord::class.java
            "HEART_RATE" -> HeartRateRecord::class.java
            "RESTING_HEART_RATE" -> RestingHeartRateRecord::class.java
            "NUTRITION" -> NutritionRecord::class.java
            "HYDRATION" -> HydrationRecord::class.java
            "FLOORS_CLIMBED" -> FloorsClimbedRecord::class.java
            "DISTANCE" -> DistanceRecord::class.java
            "WHEELCHAIR_PUSHES" -> WheelchairPushesRecord::class.java
            else -> throw IllegalStateException("Unsupported health source")
        }

    /**
     * Validates the incoming configuration and rebuilds it with true in the fourth position, which
     * is read back as useNoBackupDirectory, before passing its fields to G1.e_2. A missing
     * callback, or a name that is null or empty, throws IllegalArgumentException and nothing is
     * created.
     */
    override fun a(config: V_2): F1.c_2 {
        val callback = config.callback
            ?: throw IllegalArgumentException("Must set a callback to create the configuration.")
        if (context == null) {
            throw IllegalArgumentException("Must set a non-null context to create the configuration.")
        }
        val name = config.name
        if (TextUtils.isEmpty(name)) {
            throw IllegalArgumentException(
                "Must set a non-null database name to a configuration that uses the no backup directory.",
            )
        }

        val configuration = V_2(
            context,
            name,
            callback,
            true,
        )
        return G1.e_2(
            configuration.context,
            configuration.name,
            configuration.callback,
            configuration.useNoBackupDirectory,
        )
    }

    /**
     * Runs the callback's task on a pool with no core threads and at most one worker, so the
     * single thread is created only when the task is queued.
     */
    override fun b(callback: androidx.emoji2.text.EmojiCompat.MetadataRepoLoaderCallback) {
        val threadFactory = h1.a_2("EmojiCompatInitializer")
        val executor = ThreadPoolExecutor(
            0, 1,
            15L, TimeUnit.SECONDS,
            LinkedBlockingDeque(),
            threadFactory,
        )
        // Letting core threads time out means the worker ends after 15 idle seconds; any further
        // tasks wait in the unbounded deque and run one after another.
        executor.allowCoreThreadTimeOut(true)
        executor.execute(h1.j_2(this, callback, executor))
    }

    /**
     * Loads a typeface on the calling thread; the branch taken depends on the value read into
     * strategy.
     */
    fun loadTypefaceSync(font: G_2): Typeface? {
        return when (font) {
            is G_2 -> {
                val ctx = context
                val strategy = font.e
                val typeface = when {
                    // With 0, any failure from t2.a_2.h propagates to the caller.
                    f0.c_2.K(strategy, 0) -> t2.a_2.h(font, ctx)
                    // With 1, any exception becomes a null typeface, which still goes on to the
                    // final step below.
                    f0.c_2.K(strategy, 1) -> runCatching {
                        t2.a_2.h(font, ctx)
                    }.getOrNull()
                    // With 2, this path is rejected; loadFonts tries only fonts that match 2 and
                    // hands them a lambda that leads to loadTypefaceAsync instead.
                    f0.c_2.K(strategy, 2) -> throw UnsupportedOperationException("Unsupported Async font load path")
                    else -> throw IllegalArgumentException("Unknown loading type ${f0.c_2.z0(font.e)}")
                }
                // Both loading branches end here, and the result of a.a_2.L0 with the typeface,
                // font.d and the context is what gets returned.
                a.a_2.L0(typeface, font.d, ctx)
            }
            else -> null
        }
    }

    suspend fun loadTypefaceAsync(font: G_2): Typeface? {
        if (font !is G_2) {
            throw IllegalArgumentException("Unknown font type: $font")
        }
        // Suspends until FontRetrievalCallback resumes the continuation with a typeface; if the
        // caller is cancelled, the wait is cancelled too.
        val typeface = suspendCancellableCoroutine<Typeface> { continuation ->
            val resId = font.a
            val callback = FontRetrievalCallback(continuation, font)
            val ctx = context
            // A restricted context never reaches the resource lookup, and the callback is told to
            // fail at once with code -4.
            if (ctx.isRestricted) {
                callback.callbackFailAsync(-4, null)
            } else {
                R0.e_2.a(ctx, resId, TypedValue(), callback)
            }
        }
        // The resumed typeface goes through the same final step as in loadTypefaceSync.
        return a.a_2.L0(typeface, font.d, context)
    }

    /**
     * Daily values of one source over the last days, read from what packageName wrote, or from every
     * origin when it is null.
     */
    suspend fun readAggregate(days: Int, source: DailySource, packageName: String?): HealthRead =
        HealthAggregateContinuation(days, source, packageName, this)

    /** Daily groups of one aggregate over range; with sleepFlag a group is dated by the day it ends on. */
    @Suppress("UNCHECKED_CAST")
    suspend fun <T : Any> aggregateWithTimeout(
        aggregationType: AggregationType<T>,
        range: LocalTimeRangeFilter,
        packageName: String?,
        sleepFlag: Boolean,
        convert: (Any?) -> Any?,
    ): List<DailySample> =
        withTimeout(30_000) {
            // HealthAggregateReader is invoked with this timeout scope; if it has not finished
            // within 30 seconds, a timeout exception is thrown and no partial list is returned.
            HealthAggregateReader(range, aggregationType, this@HealthFontProvider, packageName, sleepFlag, convert)(this) as List<DailySample>
        }

    /** The date of the earliest record of the class in range, or null when there is none. */
    suspend fun <T : Record> readRecordsWithTimeout(
        recordClass: Class<T>,
        range: TimeInstantRangeFilter,
        packageName: String?,
    ): LocalDate? =
        withTimeout(30_000) {
            // Uses the same 30 second cap: a null result means that no record was found, while a
            // timeout throws.
            WidgetRecordReader(recordClass, range, this@HealthFontProvider, packageName)(this) as LocalDate?
        }

    /** The record class that holds a daily source's values. */
    fun recordTypeFor(source: DailySource): Class<out Record> =
        when (source) {
            DailySource.STEPS -> StepsRecord::class.java
            DailySource.DISTANCE -> DistanceRecord::class.java
            DailySource.EXERCISE -> ExerciseSessionRecord::class.java
            DailySource.SLEEP -> SleepSessionRecord::class.java
            DailySource.CALORIES_ACTIVE -> ActiveCaloriesBurnedRecord::class.java
            DailySource.CALORIES_TOTAL -> TotalCaloriesBurnedRecord::class.java
            DailySource.FLOORS -> FloorsClimbedRecord::class.java
            DailySource.ELEVATION -> ElevationGainedRecord::class.java
            DailySource.HYDRATION -> HydrationRecord::class.java
            DailySource.WHEELCHAIR_PUSHES -> WheelchairPushesRecord::class.java
            DailySource.WEIGHT -> WeightRecord::class.java
            DailySource.HEIGHT -> HeightRecord::class.java
            // All three heart-rate statistics are read from the same HeartRateRecord class.
            DailySource.HEART_RATE_AVG, DailySource.HEART_RATE_MIN, DailySource.HEART_RATE_MAX -> HeartRateRecord::class.java
            DailySource.RESTING_HR_AVG -> RestingHeartRateRecord::class.java
            // Systolic and diastolic averages both come from BloodPressureRecord.
            DailySource.BLOOD_PRESSURE_SYSTOLIC_AVG, DailySource.BLOOD_PRESSURE_DIASTOLIC_AVG -> BloodPressureRecord::class.java
            // CSV values do not come from Health Connect, so asking for their record class is an
            // error; any source not named above falls through to NutritionRecord.
            DailySource.CSV -> throw IllegalArgumentException("CSV has no Health Connect records")
            else -> NutritionRecord::class.java
        }

    /**
     * Lets code outside the class reach the private healthManager and readPagedSources, and
     * recordTypeFor, through a given client; each function forwards the call to that client.
     */
    companion object {
        /** The device's Health Connect service; throws when there is none. */
        @JvmStatic
        fun getHealthConnectManager(client: HealthFontProvider): HealthConnectManager = client.healthManager

        /** The record class that holds a daily source's values, as the contributing-apps scan asks for it. */
        fun recordTypeFor(client: HealthFontProvider, source: DailySource): Class<out Record> = client.recordTypeFor(source)

        /** The distinct source packages of the class's records within the filter, from at most maxPages pages. */
        @JvmStatic
        suspend fun readRecordsPaged(client: HealthFontProvider, recordClass: Class<out Record>, filter: TimeInstantRangeFilter, maxPages: Int): Set<String> =
            client.readPagedSources(recordClass, filter, maxPages)
    }
}
