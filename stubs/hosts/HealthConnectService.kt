// Stands for the device's Health Connect service (android.health.connect, API 34+), which Robolectric lacks: a shadow of
// HealthConnectManager's readRecords, aggregate and aggregateGroupByPeriod that answers from the records written to it
// (time filters, data origins, order, pages; sums, min, max and averages, per period), and fails a read of a type whose
// android.permission.health.READ_* permission the app lacks with a security error. Tests and the start runner register it
// (the shadow in robolectric.properties, the service binder with install()); the app does not.
package hosts

import android.app.ActivityThread
import android.content.pm.PackageManager
import android.health.connect.AggregateRecordsGroupedByPeriodResponse
import android.health.connect.AggregateRecordsRequest
import android.health.connect.AggregateRecordsResponse
import android.health.connect.AggregateResult
import android.health.connect.HealthConnectException
import android.health.connect.HealthConnectManager
import android.health.connect.LocalTimeRangeFilter
import android.health.connect.ReadRecordsRequest
import android.health.connect.ReadRecordsRequestUsingFilters
import android.health.connect.ReadRecordsResponse
import android.health.connect.TimeInstantRangeFilter
import android.health.connect.TimeRangeFilter
import android.health.connect.aidl.IHealthConnectService
import android.health.connect.datatypes.*
import android.health.connect.datatypes.units.Energy
import android.health.connect.datatypes.units.Length
import android.health.connect.datatypes.units.Mass
import android.health.connect.datatypes.units.Pressure
import android.health.connect.datatypes.units.Volume
import android.os.OutcomeReceiver
import java.time.Duration
import java.time.LocalDateTime
import java.time.Period
import java.util.concurrent.Executor
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

@Implements(value = HealthConnectManager::class, minSdk = 34)
class HealthConnectService {
    companion object {
        /** The records written to the service, in the order they were written. */
        @JvmField val records = mutableListOf<Record>()

        /** The name of the service's binder, as HealthConnectManager is fetched under. */
        const val SERVICE = "healthconnect"

        /** Read permissions by record class (the suffix after android.permission.health.READ_). */
        private val permissions = mapOf(
            StepsRecord::class.java to "STEPS", DistanceRecord::class.java to "DISTANCE",
            ExerciseSessionRecord::class.java to "EXERCISE", SleepSessionRecord::class.java to "SLEEP",
            ActiveCaloriesBurnedRecord::class.java to "ACTIVE_CALORIES_BURNED", TotalCaloriesBurnedRecord::class.java to "TOTAL_CALORIES_BURNED",
            FloorsClimbedRecord::class.java to "FLOORS_CLIMBED", ElevationGainedRecord::class.java to "ELEVATION_GAINED",
            HydrationRecord::class.java to "HYDRATION", WheelchairPushesRecord::class.java to "WHEELCHAIR_PUSHES",
            WeightRecord::class.java to "WEIGHT", HeightRecord::class.java to "HEIGHT", HeartRateRecord::class.java to "HEART_RATE",
            RestingHeartRateRecord::class.java to "RESTING_HEART_RATE", BloodPressureRecord::class.java to "BLOOD_PRESSURE",
            NutritionRecord::class.java to "NUTRITION",
        )

        private fun <R : Record> of(type: Class<R>, values: (R) -> List<Double>) = type to { r: Record -> @Suppress("UNCHECKED_CAST") values(r as R) }
        private fun interval(r: IntervalRecord) = listOf(Duration.between(r.startTime, r.endTime).toMillis().toDouble())

        /** Each aggregation the app asks for: the records it reads and their values, in the base unit of its result. */
        private val aggregations: Map<AggregationType<*>, Pair<Class<out Record>, (Record) -> List<Double>>> = mapOf(
            StepsRecord.STEPS_COUNT_TOTAL to of(StepsRecord::class.java) { listOf(it.count.toDouble()) },
            DistanceRecord.DISTANCE_TOTAL to of(DistanceRecord::class.java) { listOf(it.distance.inMeters) },
            ExerciseSessionRecord.EXERCISE_DURATION_TOTAL to of(ExerciseSessionRecord::class.java, ::interval),
            SleepSessionRecord.SLEEP_DURATION_TOTAL to of(SleepSessionRecord::class.java, ::interval),
            ActiveCaloriesBurnedRecord.ACTIVE_CALORIES_TOTAL to of(ActiveCaloriesBurnedRecord::class.java) { listOf(it.energy.inCalories) },
            TotalCaloriesBurnedRecord.ENERGY_TOTAL to of(TotalCaloriesBurnedRecord::class.java) { listOf(it.energy.inCalories) },
            FloorsClimbedRecord.FLOORS_CLIMBED_TOTAL to of(FloorsClimbedRecord::class.java) { listOf(it.floors) },
            ElevationGainedRecord.ELEVATION_GAINED_TOTAL to of(ElevationGainedRecord::class.java) { listOf(it.elevation.inMeters) },
            HydrationRecord.VOLUME_TOTAL to of(HydrationRecord::class.java) { listOf(it.volume.inLiters) },
            WheelchairPushesRecord.WHEEL_CHAIR_PUSHES_COUNT_TOTAL to of(WheelchairPushesRecord::class.java) { listOf(it.count.toDouble()) },
            WeightRecord.WEIGHT_AVG to of(WeightRecord::class.java) { listOf(it.weight.inGrams) },
            HeightRecord.HEIGHT_AVG to of(HeightRecord::class.java) { listOf(it.height.inMeters) },
            HeartRateRecord.BPM_AVG to of(HeartRateRecord::class.java) { r -> r.samples.map { it.beatsPerMinute.toDouble() } },
            HeartRateRecord.BPM_MIN to of(HeartRateRecord::class.java) { r -> r.samples.map { it.beatsPerMinute.toDouble() } },
            HeartRateRecord.BPM_MAX to of(HeartRateRecord::class.java) { r -> r.samples.map { it.beatsPerMinute.toDouble() } },
            RestingHeartRateRecord.BPM_AVG to of(RestingHeartRateRecord::class.java) { listOf(it.beatsPerMinute.toDouble()) },
            BloodPressureRecord.SYSTOLIC_AVG to of(BloodPressureRecord::class.java) { listOf(it.systolic.inMillimetersOfMercury) },
            BloodPressureRecord.DIASTOLIC_AVG to of(BloodPressureRecord::class.java) { listOf(it.diastolic.inMillimetersOfMercury) },
            NutritionRecord.ENERGY_TOTAL to of(NutritionRecord::class.java) { listOfNotNull(it.energy?.inCalories) },
            NutritionRecord.PROTEIN_TOTAL to of(NutritionRecord::class.java) { listOfNotNull(it.protein?.inGrams) },
            NutritionRecord.TOTAL_CARBOHYDRATE_TOTAL to of(NutritionRecord::class.java) { listOfNotNull(it.totalCarbohydrate?.inGrams) },
            NutritionRecord.TOTAL_FAT_TOTAL to of(NutritionRecord::class.java) { listOfNotNull(it.totalFat?.inGrams) },
            NutritionRecord.DIETARY_FIBER_TOTAL to of(NutritionRecord::class.java) { listOfNotNull(it.dietaryFiber?.inGrams) },
            NutritionRecord.SUGAR_TOTAL to of(NutritionRecord::class.java) { listOfNotNull(it.sugar?.inGrams) },
            NutritionRecord.SODIUM_TOTAL to of(NutritionRecord::class.java) { listOfNotNull(it.sodium?.inGrams) },
            NutritionRecord.CAFFEINE_TOTAL to of(NutritionRecord::class.java) { listOfNotNull(it.caffeine?.inGrams) },
            NutritionRecord.SATURATED_FAT_TOTAL to of(NutritionRecord::class.java) { listOfNotNull(it.saturatedFat?.inGrams) },
            NutritionRecord.CALCIUM_TOTAL to of(NutritionRecord::class.java) { listOfNotNull(it.calcium?.inGrams) },
            NutritionRecord.IRON_TOTAL to of(NutritionRecord::class.java) { listOfNotNull(it.iron?.inGrams) },
            NutritionRecord.POTASSIUM_TOTAL to of(NutritionRecord::class.java) { listOfNotNull(it.potassium?.inGrams) },
            NutritionRecord.MAGNESIUM_TOTAL to of(NutritionRecord::class.java) { listOfNotNull(it.magnesium?.inGrams) },
            NutritionRecord.VITAMIN_C_TOTAL to of(NutritionRecord::class.java) { listOfNotNull(it.vitaminC?.inGrams) },
        )

        /**
         * Makes the service available to getSystemService(HealthConnectManager) under Robolectric, through
         * ShadowServiceManager.addBinderService (the shadow API is the test's, so it is reached by name), with no records.
         */
        @JvmStatic
        fun install() {
            records.clear()
            // The manager's binder; this shadow answers every call the app makes, so nothing goes through it.
            val binder = IHealthConnectService.Stub.asInterface(android.os.Binder())
            Class.forName("org.robolectric.shadows.ShadowServiceManager")
                .getMethod("addBinderService", String::class.java, Class::class.java, android.os.IInterface::class.java)
                .invoke(null, SERVICE, IHealthConnectService::class.java, binder)
        }

        /** Writes records as the app whose package is their data origin would. */
        @JvmStatic
        fun write(vararg written: Record) {
            records.addAll(written)
        }

        /** The instant a record is filed under, and the local time there in its own zone. */
        private fun instantOf(record: Record) = if (record is IntervalRecord) record.startTime else (record as InstantRecord).time

        private fun localTimeOf(record: Record): LocalDateTime =
            if (record is IntervalRecord) LocalDateTime.ofInstant(record.startTime, record.startZoneOffset)
            else LocalDateTime.ofInstant((record as InstantRecord).time, record.zoneOffset)

        private fun within(record: Record, filter: TimeRangeFilter?): Boolean = when (filter) {
            is TimeInstantRangeFilter -> instantOf(record).let { (filter.startTime == null || it >= filter.startTime) && (filter.endTime == null || it < filter.endTime) }
            is LocalTimeRangeFilter -> localTimeOf(record).let { (filter.startTime == null || it >= filter.startTime) && (filter.endTime == null || it < filter.endTime) }
            else -> true
        }

        private fun fromOrigins(record: Record, origins: Set<DataOrigin>) =
            origins.isEmpty() || origins.any { it.packageName == record.metadata.dataOrigin.packageName }

        /** Fails as the service does when the app lacks the read permission of type. */
        private fun checkReadable(type: Class<out Record>) {
            val permission = "android.permission.health.READ_" + permissions[type]
            if (ActivityThread.currentApplication().checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                throw HealthConnectException(HealthConnectException.ERROR_SECURITY, "Caller doesn't have $permission to read ${type.simpleName}")
            }
        }

        /** The results of request's aggregations over the records in filter, keyed by aggregation id, as the responses take them. */
        private fun aggregateOver(request: AggregateRecordsRequest<*>, filter: TimeRangeFilter): Map<Int, AggregateResult<*>> {
            val results = HashMap<Int, AggregateResult<*>>()
            for (type in request.aggregationTypes) {
                val (recordType, values) = aggregations[type] ?: throw HealthConnectException(HealthConnectException.ERROR_UNSUPPORTED_OPERATION, "Unsupported aggregation")
                checkReadable(recordType)
                val read = records.filter { recordType.isInstance(it) && within(it, filter) && fromOrigins(it, request.dataOriginsFilters) }
                val numbers = read.flatMap(values)
                if (numbers.isEmpty()) continue
                val value = when (type.aggregateOperationType) {
                    AggregationType.MAX -> numbers.max()
                    AggregationType.MIN -> numbers.min()
                    AggregationType.AVG -> numbers.average()
                    else -> numbers.sum()
                }
                val result: Any = when (type.aggregateResultClass) {
                    Long::class.javaObjectType -> Math.round(value)
                    Length::class.java -> Length.fromMeters(value)
                    Mass::class.java -> Mass.fromGrams(value)
                    Energy::class.java -> Energy.fromCalories(value)
                    Volume::class.java -> Volume.fromLiters(value)
                    Pressure::class.java -> Pressure.fromMillimetersOfMercury(value)
                    else -> value
                }
                results[type.aggregationTypeIdentifier] = AggregateResult(result).setDataOrigins(read.map { it.metadata.dataOrigin.packageName }.distinct())
            }
            return results
        }

        private fun <R> answer(executor: Executor, callback: OutcomeReceiver<R, HealthConnectException>, work: () -> R) {
            val outcome = runCatching(work)
            executor.execute {
                outcome.fold({ callback.onResult(it) }, { callback.onError(it as? HealthConnectException ?: HealthConnectException(HealthConnectException.ERROR_INTERNAL, it.message)) })
            }
        }
    }

    /** The records of the request's type in its time range and origins, in time order, one page from the page token on. */
    @Implementation
    fun <T : Record> readRecords(request: ReadRecordsRequest<T>, executor: Executor, callback: OutcomeReceiver<ReadRecordsResponse<T>, HealthConnectException>) =
        answer(executor, callback) {
            checkReadable(request.recordType)
            val filters = request as ReadRecordsRequestUsingFilters<T>
            val read = records.filter { request.recordType.isInstance(it) && within(it, filters.timeRangeFilter) && fromOrigins(it, filters.dataOrigins) }
                .sortedBy { instantOf(it) }
                .let { if (filters.isAscending) it else it.reversed() }
            // The page token is the position of the page's first record; -1 asks for the first page and ends the last.
            val from = maxOf(filters.pageToken, 0L).toInt()
            val to = minOf(from + filters.pageSize, read.size)
            @Suppress("UNCHECKED_CAST")
            ReadRecordsResponse(read.subList(minOf(from, to), to).map { it as T }, if (to < read.size) to.toLong() else -1L)
        }

    @Implementation
    fun <T> aggregate(request: AggregateRecordsRequest<T>, executor: Executor, callback: OutcomeReceiver<AggregateRecordsResponse<T>, HealthConnectException>) =
        answer(executor, callback) { AggregateRecordsResponse<T>(aggregateOver(request, request.timeRangeFilter)) }

    /** One group per period from the range's start, the last one cut at its end. */
    @Implementation
    fun <T> aggregateGroupByPeriod(request: AggregateRecordsRequest<T>, period: Period, executor: Executor,
                                   callback: OutcomeReceiver<List<AggregateRecordsGroupedByPeriodResponse<T>>, HealthConnectException>) =
        answer(executor, callback) {
            val range = request.timeRangeFilter as LocalTimeRangeFilter
            val last: LocalDateTime = range.endTime!!
            generateSequence(range.startTime!!) { it.plus(period) }.takeWhile { it < last }.map { start ->
                val end = start.plus(period).let { if (it < last) it else last }
                AggregateRecordsGroupedByPeriodResponse<T>(start, end, aggregateOver(request, LocalTimeRangeFilter.Builder().setStartTime(start).setEndTime(end).build()))
            }.toList()
        }
}
