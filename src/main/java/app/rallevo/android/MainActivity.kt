/*
 * Hosts the app's single Compose screen and connects it to Android. It saves the HomeViewModel's
 * navigation, filter and form state to the instance Bundle and restores it, one guarded key at a
 * time. It routes launch intents to screens once the controller is ready. It hands export and pick
 * results to ActivityResultHandler by index. While the activity is started, three jobs on the
 * application scope run foreground syncs and a poll loop, and onStop cancels them. Draft text is
 * kept in files under noBackupFilesDir/ui-drafts, and stale temporary files are purged on every
 * onCreate.
 */
package app.rallevo.android

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.ui.Modifier
import channels.EventChannel
import app.rallevo.core.ActivityQuery
import app.rallevo.core.Category
import app.rallevo.core.Draft
import app.rallevo.ui2.AgendaMode
import app.rallevo.ui2.BackupValidator
import app.rallevo.core.Lang
import app.rallevo.platform.ActivityBridge
import app.rallevo.sync.ActivityResultHandler
import app.rallevo.sync.AlarmScheduler
import app.rallevo.sync.ImportMode
import app.rallevo.sync.SavedStateRestorer
import app.rallevo.sync.StartupTasks
import app.rallevo.ui3.AboutScreen
import app.rallevo.ui3.DatedCategoryKey as AddEntrySheet
import app.rallevo.ui3.AgendaTab
import app.rallevo.ui3.AppointmentKey
import app.rallevo.ui3.CategoryId
import app.rallevo.ui3.CategoryTab
import app.rallevo.ui3.DateRange
import app.rallevo.ui3.DetailRoute
import app.rallevo.ui3.DetailTab
import app.rallevo.ui3.Form
import app.rallevo.core.ActivityType
import app.rallevo.ui3.HomeViewModel
import app.rallevo.ui3.LogRecord
import app.rallevo.ui3.ReportLevel
import app.rallevo.ui3.ReportTab
import app.rallevo.ui3.ShowContent
import app.rallevo.ui3.pollLoop
import app.rallevo.ui3.postMessage
import g.b_2
import java.io.File
import java.time.LocalDate
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString

/**
 * Pending export state is held in public mutable fields; completePendingFile reads pendingFile and
 * pendingFileCallback and clears them together before doing any work.
 */
class MainActivity : ComponentActivity() {
    /**
     * A cache file whose content waits for a destination Uri. Only its name is saved, and on
     * restore it is resolved against cacheDir; the onCreate purge skips this file.
     */
    @JvmField var pendingFile: File? = null
    /**
     * Not written to the Bundle, so it is null after recreation even when pendingFile is restored.
     */
    var pendingFileCallback: ((Boolean) -> Unit)? = null
    @JvmField var pendingPrefillCallback: ((Boolean) -> Unit)? = null

    /**
     * Saved as the enum name and parsed back with valueOf; an unknown name is logged by
     * restoreSafely and leaves the field null.
     */
    @JvmField var pendingDocument: ImportMode? = null
    @JvmField var pendingDailyActivityId: String? = null

    // Other pending callbacks
    @JvmField var pendingDraftCallback: ((Boolean) -> Unit)? = null

    @JvmField var pendingSaveCallback: ((Boolean) -> Unit)? = null
    var observerJob: Job? = null
    var syncJob: Job? = null
    var pollJob: Job? = null

    /**
     * The channel is conflated, so several events sent before the observer loop reads one collapse
     * into a single pending event, and a burst leads to one foreground sync.
     */
    @JvmField val eventChannel = EventChannel(Channel<Unit>(Channel.CONFLATED))

    lateinit var app: AgendaApp
    /**
     * Callbacks waiting for a SyncResult, grouped by string key; LinkedHashMap keeps the keys in
     * insertion order.
     */
    val pendingEntries = LinkedHashMap<String, MutableList<(app.rallevo.ui2.SyncResult?) -> Unit>>()
    /**
     * Each launcher hands results to an ActivityResultHandler tagged with an index: 0 to 3 for the
     * four CreateDocument exports, 4 to 6 for the pickers. Registering them as field initializers
     * puts registration before the activity starts, which the result API requires.
     */
    val exportJsonLauncher =
        registerForActivityResult(ActivityResultContracts.CreateDocument("application/json"), ActivityResultHandler(this, 0))
    val exportCsvLauncher =
        registerForActivityResult(ActivityResultContracts.CreateDocument("text/csv"), ActivityResultHandler(this, 1))
    val exportTextLauncher =
        registerForActivityResult(ActivityResultContracts.CreateDocument("text/plain"), ActivityResultHandler(this, 2))
    val exportCalendarLauncher =
        registerForActivityResult(ActivityResultContracts.CreateDocument("text/calendar"), ActivityResultHandler(this, 3))
    /**
     * The contract comes from b_2 with a selector argument that differs from the handler index:
     * selector 0 pairs with handler 4, 2 with 5, and 1 with 6.
     */
    val pickPlainLauncher = registerForActivityResult(
        b_2(0),
        ActivityResultHandler(this, 4),
    )
    val pickMediaLauncher = registerForActivityResult(
        b_2(2),
        ActivityResultHandler(this, 5),
    )
    val pickFileLauncher = registerForActivityResult(
        b_2(1),
        ActivityResultHandler(this, 6),
    )

    /** The launcher of pickFileLauncher under the name the permission requests use. */
    @JvmField val permissionLauncher = pickFileLauncher
    /**
     * Assigned in onCreate before the saved-state block, because every restore step writes into
     * it.
     */
    lateinit var host: HomeViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        app = application as AgendaApp
        // A new view model is built on each creation with today's date; restored selectedDate and
        // agendaDate values then replace that starting date.
        host = HomeViewModel(
            app.controller,
            ActivityBridge(this),
            LocalDate.now(),
        )
        // Each key is restored inside its own restoreSafely block, so a corrupt value is logged
        // and skipped without losing the rest. The order matters: tabStack entries are appended as
        // categories, then About, then detail, then form.
        savedInstanceState?.run {
            restoreSafely("pendingDocument") {
                pendingDocument = getString("pendingDocument")?.let { ImportMode.valueOf(it) }
            }
            restoreSafely("pendingDailyActivityId") { pendingDailyActivityId = getString("pendingDailyActivityId") }
            restoreSafely("tab") {
                getString("tab")?.let { host.setScreen(AgendaTab.valueOf(it)) }
            }
            restoreSafely("selectedDate") { getString("selectedDate")?.let { host.selectedDate.value = LocalDate.parse(it) } }
            restoreSafely("agendaDate") { getString("agendaDate")?.let { host.anchorDate.value = LocalDate.parse(it) } }
            restoreSafely("agendaMode") { getString("agendaMode")?.let { host.calendarScale.value = AgendaMode.valueOf(it) } }
            restoreSafely("agendaQuery") {
                getString("agendaQuery")?.let {
                    host.activityQuery.value = BackupValidator.compactFormat.decodeFromString<ActivityQuery>(it)
                }
            }
            // restoreEntry receives the raw string for each key, which may be null when nothing
            // was saved.
            listOf("catRange", "catAnchor", "catFrom", "catTo").forEach { key ->
                restoreSafely(key) { host.weekState.restoreEntry(key, getString(key)) }
            }
            restoreSafely("catView") { getString("catView")?.let { host.setCategoryTab(CategoryTab.valueOf(it)) } }
            restoreSafely("reportLevel") { getString("reportLevel")?.let { host.setReportLevel(ReportLevel.valueOf(it)) } }
            restoreSafely("reportTab") {
                getString("reportTab")?.let { host.setReportTab(ReportTab.valueOf(it)) }
            }
            restoreSafely("reportQuery") {
                getString("reportQuery")?.let {
                    host.setActivityFilter(BackupValidator.compactFormat.decodeFromString<ActivityQuery>(it))
                }
            }
            listOf("reportRange", "reportAnchor", "reportFrom", "reportTo").forEach { key ->
                restoreSafely(key) { host.monthState.restoreEntry(key, getString(key)) }
            }
            restoreSafely("reportActivity") { host.pendingEdit.value = getString("reportActivity") }
            restoreSafely("reportCategory") { host.pendingImport.value = getString("reportCategory") }
            restoreSafely("pendingFile") { pendingFile = getString("pendingFile")?.let { File(cacheDir, it) } }
            restoreSafely("categories") {
                // The guard is labelled categories but reads the categoryStack list written in
                // onSaveInstanceState, pushing one CategoryId per saved id in saved order.
                getStringArrayList("categoryStack")?.forEach { host.tabStack.add(CategoryId(it)) }
            }
            restoreSafely("about") { if (getBoolean("aboutOpen")) host.tabStack.add(AboutScreen) }
            restoreSafely("detail") {
                getString("detail")?.let { id ->
                    getString("detailTab")?.let { tab ->
                        host.tabStack.add(DetailRoute(id, DetailTab.valueOf(tab)))
                    }
                }
            }
            restoreSafely("form") {
                getString("formType")?.let { typeName ->
                    // The typed fields come back from the agenda-form- draft (host.cache, which the editor takes).
                    restoreSafely("formRaw") { SavedStateRestorer(this@MainActivity, this, 14).invoke() }
                    host.tabStack.add(
                        Form(
                            type = ActivityType.valueOf(typeName),
                            editId = getString("formEdit"),
                            categoryId = getString("formCategory"),
                            initialDate = getString("formInitialDate")?.let(LocalDate::parse),
                            effectiveFrom = getString("formEffectiveFrom")?.let(LocalDate::parse),
                            prefill = readDraftFile(getString("formPrefillFile"), "agenda-prefill-")
                                ?.let { encoded ->
                                    BackupValidator.compactFormat.decodeFromString<Draft>(
                                        encoded,
                                    )
                                },
                        ),
                    )
                }
            }
            // This flag is set when saveDraftFile failed for the prefill or for the form fields.
            // The error message is chosen by the current language setting: Arabic text for
            // Lang.AR, English otherwise.
            if (getBoolean("formCacheWriteFailed")) {
                host.postMessage(
                    if (app.controller.currentSettings().lang == Lang.AR) {
                        "تعذر حفظ مسودة التعديل مؤقتًا؛ يرجى مراجعتها عند العودة."
                    } else {
                        "The edit draft could not be preserved; review it after returning."
                    },
                    isError = true,
                )
            }
            restoreSafely("log") {
                getString("logAid")?.let { aid ->
                    // The typed fields come back from "logRaw" (host.lookup, which the log sheet takes).
                    restoreSafely("logRaw") { SavedStateRestorer(this@MainActivity, this, 13).invoke() }
                    host.sheetStack.add(
                        LogRecord(
                            accountId = aid,
                            date = LocalDate.parse(getString("logDate")),
                            editLogId = getString("logEdit"),
                        ),
                    )
                }
            }
        }
        // Runs on every onCreate, recreation included: temporary import, export and prefill files
        // in cacheDir are cleared, except the restored pendingFile.
        cacheDir.listFiles { file ->
            file.name != pendingFile?.name && (
                file.name.startsWith("agenda-import-") ||
                    file.name.startsWith("agenda-export-") ||
                    file.name.startsWith("agenda-prefill-")
                )
        }?.forEach(File::delete)
        // Draft files named in the saved state survive the purge below. On a fresh start this list
        // is empty and every form and prefill draft is deleted.
        val keep = listOfNotNull(
            savedInstanceState?.getString("formRawFile"),
            savedInstanceState?.getString("formPrefillFile"),
        )
        File(noBackupFilesDir, "ui-drafts").apply { mkdirs() }
            .listFiles { file ->
                (
                    file.name.startsWith("agenda-form-") ||
                        file.name.startsWith("agenda-prefill-")
                    ) && file.name !in keep
            }
            ?.forEach(File::delete)
        // Runs only on first creation. After recreation the intent has already been handled and
        // its extras removed, and handling it again would clear the restored stacks.
        if (savedInstanceState == null) handleIntent(intent)
        // Reminders, widgets and the widget refresh alarm are brought up to date on each start.
        app.scope.launch { StartupTasks(this@MainActivity).run() }
        setContent {
            AgendaTheme {
                Column(
                    Modifier.fillMaxSize()
                        .statusBarsPadding()
                        .imePadding()
                        .navigationBarsPadding(),
                ) {
                    // weight is available because ShowContent is called inside the Column's scope,
                    // so the content fills the height left after the system-bar and IME paddings.
                    host.ShowContent(Modifier.fillMaxWidth().weight(1f))
                }
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent makes later getIntent calls return this intent rather than the one that first
        // launched the activity.
        setIntent(intent)
        handleIntent(intent)
    }

    /**
     * Routes notification, widget and shortcut extras to a screen. Nothing happens while a Form is
     * on top or a LogRecord sheet is open, and the extras stay on the intent. Unknown aid or
     * category ids drop the intent. Example: aid present and kind TASK_DUE with a date after today
     * opens the account overview and then a log entry dated today.
     */
    fun handleIntent(i: Intent?) {
        if (i == null) return
        if (!app.controller.ready.value) {
            // Intents arriving before the data is loaded are replayed once it is ready.
            app.scope.launch {
                // Suspends until ready first becomes true, then replays the intent; the replay
                // checks ready again before routing.
                app.controller.ready.first { it }
                handleIntent(i)
            }
            return
        }

        if (host.tabStack.lastOrNull() !is Form) {
            if (host.sheetStack.any { it is LogRecord }) return
            if (i.getBooleanExtra("add", false)) {
                host.tabStack.clear()
                host.clearSheets()
                host.sheetStack.add(AddEntrySheet())
                i.removeExtra("add")
                return
            }
            val aid = i.getStringExtra("aid")
            val category = i.getStringExtra("category")
            val kind = i.getStringExtra("kind")
            // A malformed date becomes null instead of throwing, which sends the intent down the
            // no-date branches.
            val date = i.getStringExtra("date")?.let { s -> runCatching { LocalDate.parse(s) }.getOrNull() }
            if (aid != null && app.controller.currentSnapshot().account(aid) == null) return
            if (category != null && app.controller.currentSnapshot().data.categories.none { (it as Category).id == category }) return
            if (aid == null) {
                // Without an aid the intent needs a category or a summary kind. A summary kind
                // without a date only clears the stacks.
                if (category == null && kind !in listOf("DAILY_SUMMARY", "WEEKLY_SUMMARY")) return
                host.tabStack.clear()
                host.clearSheets()
                when {
                    category != null -> {
                        host.setScreen(AgendaTab.CATEGORIES)
                        host.tabStack.add(CategoryId(category))
                    }

                    // DAILY_SUMMARY with a date opens the agenda on that day. Any other case here
                    // with a date opens the general report overview on the week anchored at that
                    // date.
                    date != null && kind == "DAILY_SUMMARY" -> host.showAgenda(date)
                    date != null -> {
                        host.setScreen(AgendaTab.REPORTS)
                        host.setReportLevel(ReportLevel.GENERAL)
                        host.setReportTab(ReportTab.OVERVIEW)
                        host.monthState.setRange(DateRange.WEEK)
                        host.monthState.setAnchor(date)
                    }
                }
                // The routing extras are removed so the same intent, if handled again, does not
                // reopen the screen.
                i.removeExtra("category")
                i.removeExtra("kind")
                return
            }
            host.tabStack.clear()
            host.clearSheets()
            host.openOverview(aid)
            if (date != null) {
                // For APPOINTMENT, the key is split on ':' and its third part is parsed as a date.
                // A key with fewer parts or an unparseable third part opens only the overview.
                when (i.getStringExtra("kind")) {
                    "APPOINTMENT" -> i.getStringExtra("key")
                        ?.split(':')
                        ?.getOrNull(2)
                        ?.let { value -> runCatching { LocalDate.parse(value) }.getOrNull() }
                        ?.let { occurrenceDate -> host.sheetStack.add(AppointmentKey(aid, occurrenceDate)) }

                    "TASK_DUE", "ACTIVITY_TIME" -> {
                        val today = LocalDate.now()
                        // A future date is clamped to today, so a reminder for tomorrow opens a
                        // log entry dated today.
                        host.openLogEntry(aid, if (date > today) today else date)
                    }
                }
            }
            i.removeExtra("aid")
            i.removeExtra("kind")
        }
    }

    /**
     * Another name for completePendingFile.
     */
    fun handlePendingDocument(uri: Uri?) = completePendingFile(uri)

    /**
     * Both fields are read and cleared before any work, so a second result cannot reuse them. A
     * null uri, meaning the picker was cancelled, deletes the file and calls no callback. A uri
     * without a pending file calls the callback with false. Otherwise the copy runs on IO, and the
     * temporary file is deleted whether or not it succeeds.
     */
    fun completePendingFile(uri: Uri?) {
        val file = pendingFile
        val callback = pendingFileCallback
        pendingFile = null
        pendingFileCallback = null
        if (uri != null && file != null) {
            app.scope.launch {
                val written = runCatching {
                    withContext(Dispatchers.IO) {
                        // A null stream from openOutputStream makes the comparison false; an
                        // exception during the copy becomes false through getOrDefault.
                        contentResolver.openOutputStream(uri)?.use { output ->
                            file.inputStream().use { it.copyTo(output) }
                        } != null
                    }
                }.getOrDefault(false)
                file.delete()
                callback?.invoke(written)
            }
            return
        }
        file?.delete()
        if (uri != null && callback != null) {
            callback(false)
        }
    }

    override fun onResume() {
        super.onResume()
        // Both refreshes run on every resume. Auto-sync and alarm scheduling below run only once
        // the controller is ready, and their failures are swallowed by runCatching.
        host.bumpRefresh()
        app.controller.refreshNow()
        if (app.controller.ready.value) {
            runCatching { app.preferences.scheduleAutoSync() }
            // Back from the notification permission or the system's settings: the reminder alarm
            // follows the channels the app may now post to.
            app.scope.launch { runCatching { AlarmScheduler.scheduleAlarm(app, false) } }
        }
        app.scope.launch {
            app.data.cleanupRecoveryStates()
        }

        // The previous job is cancelled before a new one is launched, so repeated resumes do not
        // stack collectors.
        syncJob?.cancel()
        syncJob = app.scope.launch {
            try {
                // Each non-null value from the result flow triggers one foreground sync.
                app.controller.result.collect { stats ->
                    if (stats != null) {
                        runForegroundSync()
                    }
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                app.controller.logError("external-intents:${e.javaClass.simpleName}")
            }
        }
        observerJob?.cancel()
        observerJob = app.scope.launch {
            // Events that arrive while the controller is not ready are taken from the channel and
            // dropped.
            for (event in eventChannel) {
                if (app.controller.ready.value) {
                    runForegroundSync()
                }
            }
        }
        // The store's clock moves on while the activity is started (Home's next appointment, a new day).
        pollJob?.cancel()
        pollJob = app.scope.launch { pollLoop(app.controller) }
    }

    /**
     * The sync result is formatted in the current language into selectedId; a null result clears
     * it. Failures are logged by exception class name only.
     */
    suspend fun runForegroundSync() {
        try {
            val result = app.preferences.syncAll(false)
            host.selectedId.value = result?.format(app.controller.currentSettings().lang)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            app.controller.logError("external-sync:foreground:${e.javaClass.simpleName}")
        }
    }

    /**
     * pendingDocument and pendingDailyActivityId are written before super and the rest after it.
     * Null values are stored as null strings, which the restore code treats as absent through its
     * ?.let checks.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString("pendingDocument", pendingDocument?.name)
        outState.putString("pendingDailyActivityId", pendingDailyActivityId)
        super.onSaveInstanceState(outState)
        outState.putString("agendaQuery", BackupValidator.compactFormat.encodeToString(host.activityQuery.value))
        outState.putString("reportTab", host.reportTab.value.name)
        outState.putString("reportQuery", BackupValidator.compactFormat.encodeToString(host.getActivityFilter()))
        (host.tabStack.lastOrNull() as? Form)?.initialDate?.let {
            outState.putString("formInitialDate", it.toString())
        }
        (
            mapOf(
                "tab" to host.getScreen().name,
                "selectedDate" to host.selectedDate.value.toString(),
                "agendaDate" to host.anchorDate.value.toString(),
                "agendaMode" to host.calendarScale.value.name,
                "catView" to host.getCategoryTab().name,
                "reportLevel" to host.getSettingsTab().name,
                "reportActivity" to host.pendingEdit.value,
                "reportCategory" to host.pendingImport.value,
                "pendingFile" to pendingFile?.name,
            ) + host.weekState.savedEntries("cat") + host.monthState.savedEntries("report")
            ).forEach { (k, v) -> outState.putString(k, v) }
        // Only CategoryId entries are kept, as plain ids in their stack order; other route types
        // are saved under their own keys.
        outState.putStringArrayList(
            "categoryStack",
            ArrayList(
                host.tabStack.filterIsInstance<CategoryId>().map { it.id },
            ),
        )
        // Saved as true only when About is the top route; onCreate then pushes it after any
        // categories.
        outState.putBoolean("aboutOpen", host.tabStack.lastOrNull() == AboutScreen)
        // Only the last DetailRoute on the stack is saved.
        host.tabStack.filterIsInstance<DetailRoute>().lastOrNull()?.let {
            outState.putString("detail", it.id)
            outState.putString("detailTab", it.tab.name)
        }
        (host.tabStack.lastOrNull() as? Form)?.let { f ->
            outState.putString("formType", f.type.name)
            outState.putString("formEdit", f.editId)
            outState.putString("formCategory", f.categoryId)
            f.effectiveFrom?.let { outState.putString("formEffectiveFrom", it.toString()) }
            // The prefill is written to a draft file instead of the Bundle. If that write fails,
            // only a failure flag is stored, and onCreate turns the flag into an error message.
            f.prefill?.let { draft ->
                val name = saveDraftFile(
                    "agenda-prefill-",
                    BackupValidator.compactFormat.encodeToString(draft),
                )
                if (name == null) {
                    outState.putBoolean("formCacheWriteFailed", true)
                } else {
                    outState.putString("formPrefillFile", name)
                }
            }
            host.sheet?.let {
                val values = LinkedHashMap<String, String>()
                // The open sheet's fields are collected into an ordered map and saved as a JSON
                // object in an agenda-form- draft file.
                it.collectFields(values, false, null)
                val name = saveDraftFile(
                    "agenda-form-",
                    BackupValidator.compactFormat.encodeToString<Map<String, String>>(values),
                )
                if (name == null) {
                    outState.putBoolean("formCacheWriteFailed", true)
                } else {
                    outState.putString("formRawFile", name)
                }
            }
        }
        // Only the last LogRecord sheet is saved, and its values go into the Bundle inline under
        // logRaw rather than into a file.
        host.sheetStack.filterIsInstance<LogRecord>().lastOrNull()?.let { log ->
            outState.putString("logAid", log.accountId)
            outState.putString("logDate", log.date.toString())
            outState.putString("logEdit", log.editLogId)
            host.pendingJob?.let { values ->
                outState.putString(
                    "logRaw",
                    BackupValidator.compactFormat.encodeToString<Map<String, String>>(values),
                )
            }
        }
    }

    /**
     * runCatching catches every Throwable the block throws. Only the component name and the
     * exception's simple class name are logged, so field values never reach the log.
     */
    fun restoreSafely(
        component: String,
        block: () -> Unit,
    ) {
        runCatching(block).onFailure { exception ->
            app.controller.logError("ui-restore:$component:${exception.javaClass.simpleName}")
        }
    }

    /**
     * The jobs are cancelled before super; onResume starts them again.
     */
    override fun onStop() {
        syncJob?.cancel()
        observerJob?.cancel()
        pollJob?.cancel()
        super.onStop()
    }

    // Only plain file names with the expected prefix are read from the draft directory.
    fun readDraftFile(name: String?, prefix: String): String? = name
        ?.takeIf {
            // Example: with prefix agenda-prefill-, agenda-prefill-42.tmp passes, while ../x.tmp
            // or a name with another prefix yields null without touching the disk.
            it.startsWith(prefix) &&
                it.endsWith(".tmp") &&
                '/' !in it &&
                '\\' !in it
        }
        ?.let { safeName ->
            val directory = File(noBackupFilesDir, "ui-drafts").apply { mkdirs() }
            val file = File(directory, safeName)
            // Anything that is not a regular file, or is larger than 8,000,000 bytes, yields null;
            // read errors are logged and also yield null.
            runCatching { file.takeIf { it.isFile && it.length() <= 8_000_000L }?.readText() }
                .onFailure { exception: Throwable ->
                    app.controller.logError("read-state:${exception.javaClass.simpleName}")
                }.getOrNull()
        }

    /**
     * Returns the bare file name, or null after logging on any failure. The size limit is checked
     * on the encoded bytes, and a value that exceeds it fails through require before any file is
     * created.
     */
    fun saveDraftFile(prefix: String, value: String): String? = runCatching {
        val bytes = value.toByteArray()
        require(bytes.size <= 8_000_000) { "Draft state exceeds recovery limit" }
        val directory = File(noBackupFilesDir, "ui-drafts").apply { mkdirs() }
        // createTempFile picks a unique name that keeps the prefix and the .tmp suffix
        // readDraftFile expects.
        val file = File.createTempFile(prefix, ".tmp", directory)
        try {
            file.writeText(value)
            file.name
        } catch (exception: Exception) {
            // A partly written file is removed before the exception is rethrown, so a failed save
            // leaves no draft behind.
            file.delete()
            throw exception
        }
    }.onFailure { exception: Throwable ->
        app.controller.logError("save-state:${exception.javaClass.simpleName}")
    }.getOrNull()

    companion object {
        // @JvmField exposes the constant as a static field for Java callers.
        @JvmField val DEFAULT_MODE = 0
    }
}
