/*
 * Lists the apps that wrote records of the given daily source within a recent date window. Each
 * package name is paired with its installed app label, and the list is sorted with
 * CaseInsensitiveComparator. The window starts at the start of day, in the system zone, of the
 * date DateWindows picks for the day count and first day of week. It ends now.
 */
package app.rallevo.sync

import android.health.connect.TimeInstantRangeFilter
import app.rallevo.core.ScheduleUtilsKt.friendlyPackageName
import app.rallevo.ui2.DateWindows
import app.rallevo.ui2.HealthOrigin
import app.rallevo.core.DailySource
import calendar.CalendarSettings
import health.HealthRepository
import java.time.Instant
import java.time.ZoneId
import kotlinx.coroutines.CoroutineScope

class UsageAppLabelLoader(
    private val days: Int,
    private val repository: HealthRepository,
    private val recordType: DailySource,
    private val limit: Int
) {
    suspend fun load(scope: CoroutineScope): List<HealthOrigin> {
        val context = repository.context
        // Rejects a day count that DateWindows does not accept before any query is made.
        DateWindows.isValidDays(days) || throw IllegalArgumentException("Failed requirement.")
        val zoneId = ZoneId.systemDefault()
        val instant = Instant.now()
        val localDate = instant.atZone(zoneId).toLocalDate()
        val start = DateWindows.windowStart(localDate, days, CalendarSettings.firstDayOfWeek(context), false).atStartOfDay(zoneId).toInstant()
        val filter = TimeInstantRangeFilter.Builder().setStartTime(start).setEndTime(instant).build()
        val recordClass = HealthRepository.recordTypeFor(repository, recordType)
        val packageNames = HealthRepository.readRecordsPaged(repository, recordClass, filter, limit)
        val origins = packageNames.map { next ->
            val packageName = next as String
            // Fall back to a readable form of the package name when the app label can't be loaded.
            val label = runCatching {
                // getApplicationInfo throws for a package that is not installed on this device,
                // and runCatching turns that into the fallback.
                context.packageManager.getApplicationLabel(context.packageManager.getApplicationInfo(packageName, 0)).toString()
            }.getOrNull() ?: packageName.friendlyPackageName()
            HealthOrigin(packageName, label)
        }
        return origins.sortedWith(CaseInsensitiveComparator())
    }
}
