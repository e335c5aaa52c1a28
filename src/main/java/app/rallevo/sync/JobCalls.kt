package app.rallevo.sync

import app.rallevo.android.AgendaApp
import app.rallevo.android.MainActivity
import app.rallevo.ui2.Alarm
import app.rallevo.ui2.CalendarPublication
import app.rallevo.ui2.ExternalCalendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import java.io.File

/** Runs one of the compiled coroutine bodies (a suspend (CoroutineScope) -> T) in the caller's scope. */
@Suppress("UNCHECKED_CAST")
internal suspend fun <T> runJob(job: Any): T = coroutineScope { (job as suspend (CoroutineScope) -> Any?)(this) as T }

/** The export job as AttachmentImporter starts it, before a completion is handed in. */
fun ExportFileJob(activity: MainActivity, destination: String) = ExportFileJob(activity, destination, null)

/** The exported temporary file, or null when it could not be written. */
suspend fun ExportFileJob.run(): File? = runJob(this)

/** The reminder search as AlarmScheduler starts it, before a completion is handed in. */
fun UpcomingSearch(app: AgendaApp, exactMatch: Boolean, types: Set<*>) = UpcomingSearch(app, exactMatch, types, null)

/** The next alarm due for the enabled channels, or null when there is none. */
suspend fun UpcomingSearch.invoke(scope: CoroutineScope): Alarm? = (this as suspend (CoroutineScope) -> Alarm?)(scope)

/** Saves the publication as an event of the calendar; true when the provider took it. */
suspend fun SaveEventJob(activity: MainActivity, calendar: ExternalCalendar, payload: CalendarPublication): Boolean =
    runJob(SaveEventJob(activity, calendar, payload, null))

/** Copies the local file into the picked document; true when every byte was written. */
suspend fun saveDocumentToFile(activity: MainActivity, uri: android.net.Uri, file: File): Boolean =
    runJob(SaveDocumentToFile(activity, uri, file, null))

/** The store's current day snapshot, as the document coroutines read it. */
val app.rallevo.core.AgendaStore.currentSnapshot: app.rallevo.ui2.DayContext get() = currentSnapshot()

/** The snapshot's app data under the name the import reads. */
val app.rallevo.ui2.DayContext.state: app.rallevo.core.AppData get() = data

/** The device's calendars, as the calendar picker lists them. */
@Suppress("UNCHECKED_CAST")
suspend fun LoadCalendarsJob(activity: MainActivity): List<ExternalCalendar> = runJob<List<ExternalCalendar>>(CommitmentIndexer(activity, null))

/** The app's calendar provider reader, through which the calendar screens read the device. */
val MainActivity.calendarSync: CalendarEventReader get() = app.repository.value as CalendarEventReader

/** The device's calendars, as the binding sheet lists them. */
@Suppress("UNCHECKED_CAST")
fun CalendarEventReader.readDeviceCalendars(): List<ExternalCalendar> = readCalendars() as List<ExternalCalendar>

/** The calendar's events between start and end (both included), one per event key. */
@Suppress("UNCHECKED_CAST")
suspend fun LoadEventsJob(activity: MainActivity, calendar: ExternalCalendar, start: java.time.LocalDate, end: java.time.LocalDate): List<app.rallevo.core.ExternalEvent> =
    runJob<List<app.rallevo.core.ExternalEvent>>(LoadEventsJob(activity, calendar, start, end, null))
