/*
 * Builds a per-day series of Health Connect aggregates for one DailySource over a lookback of
 * days, optionally limited to one package. After checking its input, it fixes today and now in the
 * system zone and picks a start date from DateWindows. When days is 0 and the Descriptors flag is
 * on, it may move that start later, toward the earliest stored record. DateWindows.buildSeries
 * then splits the span into date buckets, and each bucket is queried as one local-time range
 * through the repository's aggregate call for the matching metric. Samples are kept only if dated
 * inside their bucket, deduplicated by date, and returned with the range and a pending flag.
 */
package app.rallevo.sync

import android.health.connect.LocalTimeRangeFilter
import android.health.connect.TimeInstantRangeFilter
import android.health.connect.datatypes.ActiveCaloriesBurnedRecord
import android.health.connect.datatypes.BloodPressureRecord
import android.health.connect.datatypes.DistanceRecord
import android.health.connect.datatypes.ElevationGainedRecord
import android.health.connect.datatypes.ExerciseSessionRecord
import android.health.connect.datatypes.FloorsClimbedRecord
import android.health.connect.datatypes.HeartRateRecord
import android.health.connect.datatypes.HeightRecord
import android.health.connect.datatypes.HydrationRecord
import android.health.connect.datatypes.NutritionRecord
import android.health.connect.datatypes.RestingHeartRateRecord
import android.health.connect.datatypes.SleepSessionRecord
import android.health.connect.datatypes.StepsRecord
import android.health.connect.datatypes.TotalCaloriesBurnedRecord
import android.health.connect.datatypes.WeightRecord
import android.health.connect.datatypes.WheelchairPushesRecord
import app.rallevo.periods.Descriptors
import app.rallevo.common.ErrorHandler
import app.rallevo.core.ScheduleUtilsKt.isValidPackageName
import app.rallevo.ui2.DailySample
import app.rallevo.ui2.DateWindows
import app.rallevo.core.DailySource
import app.rallevo.ui2.suspendMarker
import app.health.HealthFontProvider
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.chrono.ChronoLocalDate
import java.time.chrono.ChronoLocalDateTime

suspend fun HealthAggregateContinuation(
    days: Int,
    recordType: DailySource,
    packageName: String?,
    repository: HealthFontProvider
): AggregateResult {
    suspendMarker()
    // Throws IllegalArgumentException when DateWindows rejects days or the source is CSV. Because
    // CSV is refused here, its branch in the when below cannot run and only keeps that when
    // exhaustive.
    require(DateWindows.isValidDays(days) && recordType != DailySource.CSV)
    // The same failure applies to a package name that isValidPackageName rejects. The check
    // receives the nullable value, so whether null passes is decided by that function.
    require(isValidPackageName(packageName))
    // The zone, instant and local date-time are read once. Every bucket clamps against the same
    // moment, and rangeEnd always equals the date derived here.
    val zoneId = ZoneId.systemDefault()
    val now = Instant.now()
    val nowLocal = now.atZone(zoneId).toLocalDateTime()
    val date = nowLocal.toLocalDate()
    // Sleep sources change the start date chosen by windowStart and the hour boundaries of every
    // bucket below.
    val sleepFlag = recordType == DailySource.SLEEP
    val allowSuper = Descriptors.isEnabled(
        repository.context
    )
    // Declared var because the days == 0 branch can replace it.
    var rangeStart = DateWindows.windowStart(date, days, allowSuper, sleepFlag)
    if (days == 0 && allowSuper) {
        // This probe uses an instant filter from the start of rangeStart's day in the system zone
        // up to now, unlike the local-time filters used for the buckets.
        val itemizeRange = TimeInstantRangeFilter.Builder()
            .setStartTime(rangeStart.atStartOfDay(zoneId).toInstant())
            .setEndTime(now).build()
        // Maps the source to a record class for the earliest-record lookup, which also receives
        // packageName.
        val recordCls = repository.recordTypeFor(recordType)
        // Start the day before the earliest record found, or today when there is none.
        val earliest = repository.readRecordsWithTimeout(recordCls, itemizeRange, packageName)
        // maxOf keeps the later date, so the start never falls before the window start. With the
        // window start on day W and the earliest record on day E, the start becomes E-1 if that is
        // after W, otherwise W. The cast holds because both arguments are LocalDate. When nothing
        // is found, the series shrinks to today alone.
        rangeStart = earliest?.minusDays(1)?.let { maxOf<ChronoLocalDate>(it, rangeStart) as LocalDate } ?: date
    }
    val buckets = buildList<DailySample> {
        // Each pair from buildSeries is a bucket from snapDate to endDate. A bucket spanning days
        // D to D+6 is queried from D 00:00 to D+7 00:00, or from D-1 18:00 to D+6 18:00 for sleep.
        DateWindows.buildSeries(rangeStart, date).forEach { (snapDate, endDate) ->
            // Sleep windows run from 18:00 of the evening before to 18:00 of the last day.
            val from = if (sleepFlag) snapDate.minusDays(1).atTime(18, 0) else snapDate.atStartOfDay()
            val to = if (sleepFlag) endDate.atTime(18, 0) else endDate.plusDays(1).atStartOfDay()
            // Clamps the end to the captured now, so the bucket holding today ends at the current
            // time rather than the next midnight or 18:00. The cast holds because both values are
            // LocalDateTime.
            val effectiveTo = minOf<ChronoLocalDateTime<*>>(nowLocal, to) as LocalDateTime
            // A bucket whose clamped end is not after its start is skipped and adds no samples.
            if (from < effectiveTo) {
                val range = LocalTimeRangeFilter.Builder()
                    .setStartTime(from).setEndTime(effectiveTo).build()
                // Every branch passes the same range, package and sleep flag. Only the aggregate
                // metric differs, along with the ErrorHandler or UnitConverter built with a
                // per-source number.
                val aggregated = when (recordType) {
                    DailySource.STEPS -> repository.aggregateWithTimeout(
                        StepsRecord.STEPS_COUNT_TOTAL, range, packageName, sleepFlag, ErrorHandler(14)
                    )
                    DailySource.DISTANCE -> repository.aggregateWithTimeout(
                        DistanceRecord.DISTANCE_TOTAL, range, packageName, sleepFlag, UnitConverter(22)
                    )
                    DailySource.EXERCISE -> repository.aggregateWithTimeout(
                        ExerciseSessionRecord.EXERCISE_DURATION_TOTAL, range, packageName, sleepFlag, ErrorHandler(6)
                    )
                    DailySource.SLEEP -> repository.aggregateWithTimeout(
                        SleepSessionRecord.SLEEP_DURATION_TOTAL, range, packageName, sleepFlag, ErrorHandler(7)
                    )
                    DailySource.CALORIES_ACTIVE -> repository.aggregateWithTimeout(
                        ActiveCaloriesBurnedRecord.ACTIVE_CALORIES_TOTAL, range, packageName, sleepFlag, UnitConverter(0)
                    )
                    DailySource.CALORIES_TOTAL -> repository.aggregateWithTimeout(
                        TotalCaloriesBurnedRecord.ENERGY_TOTAL, range, packageName, sleepFlag, UnitConverter(1)
                    )
                    DailySource.FLOORS -> repository.aggregateWithTimeout(
                        FloorsClimbedRecord.FLOORS_CLIMBED_TOTAL, range, packageName, sleepFlag, ErrorHandler(8)
                    )
                    DailySource.ELEVATION -> repository.aggregateWithTimeout(
                        ElevationGainedRecord.ELEVATION_GAINED_TOTAL, range, packageName, sleepFlag, UnitConverter(2)
                    )
                    DailySource.HYDRATION -> repository.aggregateWithTimeout(
                        HydrationRecord.VOLUME_TOTAL, range, packageName, sleepFlag, UnitConverter(3)
                    )
                    DailySource.WHEELCHAIR_PUSHES -> repository.aggregateWithTimeout(
                        WheelchairPushesRecord.WHEEL_CHAIR_PUSHES_COUNT_TOTAL, range, packageName, sleepFlag, ErrorHandler(9)
                    )
                    // Weight uses an average metric rather than a total, as do average heart rate,
                    // resting heart rate, blood pressure and height. The heart rate min and max
                    // sources use extremes, so none of these daily values are sums.
                    DailySource.WEIGHT -> repository.aggregateWithTimeout(
                        WeightRecord.WEIGHT_AVG, range, packageName, sleepFlag, UnitConverter(4)
                    )
                    DailySource.HEART_RATE_AVG -> repository.aggregateWithTimeout(
                        HeartRateRecord.BPM_AVG, range, packageName, sleepFlag, ErrorHandler(10)
                    )
                    DailySource.NUTRITION -> repository.aggregateWithTimeout(
                        NutritionRecord.ENERGY_TOTAL, range, packageName, sleepFlag, UnitConverter(5)
                    )
                    DailySource.PROTEIN -> repository.aggregateWithTimeout(
                        NutritionRecord.PROTEIN_TOTAL, range, packageName, sleepFlag, UnitConverter(6)
                    )
                    DailySource.CARBS -> repository.aggregateWithTimeout(
                        NutritionRecord.TOTAL_CARBOHYDRATE_TOTAL, range, packageName, sleepFlag, UnitConverter(7)
                    )
                    DailySource.FAT -> repository.aggregateWithTimeout(
                        NutritionRecord.TOTAL_FAT_TOTAL, range, packageName, sleepFlag, UnitConverter(8)
                    )
                    DailySource.FIBER -> repository.aggregateWithTimeout(
                        NutritionRecord.DIETARY_FIBER_TOTAL, range, packageName, sleepFlag, UnitConverter(9)
                    )
                    DailySource.SUGAR -> repository.aggregateWithTimeout(
                        NutritionRecord.SUGAR_TOTAL, range, packageName, sleepFlag, UnitConverter(10)
                    )
                    DailySource.SODIUM -> repository.aggregateWithTimeout(
                        NutritionRecord.SODIUM_TOTAL, range, packageName, sleepFlag, UnitConverter(11)
                    )
                    DailySource.CAFFEINE -> repository.aggregateWithTimeout(
                        NutritionRecord.CAFFEINE_TOTAL, range, packageName, sleepFlag, UnitConverter(12)
                    )
                    DailySource.SAT_FAT -> repository.aggregateWithTimeout(
                        NutritionRecord.SATURATED_FAT_TOTAL, range, packageName, sleepFlag, UnitConverter(13)
                    )
                    DailySource.CALCIUM -> repository.aggregateWithTimeout(
                        NutritionRecord.CALCIUM_TOTAL, range, packageName, sleepFlag, UnitConverter(14)
                    )
                    DailySource.IRON -> repository.aggregateWithTimeout(
                        NutritionRecord.IRON_TOTAL, range, packageName, sleepFlag, UnitConverter(15)
                    )
                    DailySource.POTASSIUM -> repository.aggregateWithTimeout(
                        NutritionRecord.POTASSIUM_TOTAL, range, packageName, sleepFlag, UnitConverter(16)
                    )
                    DailySource.MAGNESIUM -> repository.aggregateWithTimeout(
                        NutritionRecord.MAGNESIUM_TOTAL, range, packageName, sleepFlag, UnitConverter(17)
                    )
                    DailySource.VITAMIN_C -> repository.aggregateWithTimeout(
                        NutritionRecord.VITAMIN_C_TOTAL, range, packageName, sleepFlag, UnitConverter(18)
                    )
                    DailySource.HEART_RATE_MIN -> repository.aggregateWithTimeout(
                        HeartRateRecord.BPM_MIN, range, packageName, sleepFlag, ErrorHandler(11)
                    )
                    DailySource.HEART_RATE_MAX -> repository.aggregateWithTimeout(
                        HeartRateRecord.BPM_MAX, range, packageName, sleepFlag, ErrorHandler(12)
                    )
                    DailySource.RESTING_HR_AVG -> repository.aggregateWithTimeout(
                        RestingHeartRateRecord.BPM_AVG, range, packageName, sleepFlag, ErrorHandler(13)
                    )
                    DailySource.BLOOD_PRESSURE_SYSTOLIC_AVG -> repository.aggregateWithTimeout(
                        BloodPressureRecord.SYSTOLIC_AVG, range, packageName, sleepFlag, UnitConverter(19)
                    )
                    DailySource.BLOOD_PRESSURE_DIASTOLIC_AVG -> repository.aggregateWithTimeout(
                        BloodPressureRecord.DIASTOLIC_AVG, range, packageName, sleepFlag, UnitConverter(20)
                    )
                    DailySource.HEIGHT -> repository.aggregateWithTimeout(
                        HeightRecord.HEIGHT_AVG, range, packageName, sleepFlag, UnitConverter(21)
                    )
                    DailySource.CSV -> emptyList()
                }
                // Keeps only samples dated from snapDate through endDate inclusive, so a bucket
                // never contributes days outside its own span.
                addAll(aggregated.filter { it.date >= snapDate && it.date <= endDate })
            }
        }
    }
    // rangeStart reports the possibly adjusted start, so callers see the span that was actually
    // queried.
    return AggregateResult(
        rangeStart = rangeStart,
        rangeEnd = date,
        // Keep the first sample for each date.
        dailyData = buckets
            .distinctBy { it.date },
        // Pending when the range starts after the lookback start and allowSuper is off.
        pending = !allowSuper && rangeStart > DateWindows.lookbackStart(days, date)
    )
}
