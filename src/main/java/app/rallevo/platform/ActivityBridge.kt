package app.rallevo.platform

import android.content.pm.PackageManager
import android.health.connect.HealthConnectManager
import android.os.Build
import app.health.HealthFontProvider
import app.rallevo.android.MainActivity
import app.rallevo.core.DailySource
import app.rallevo.support.ScheduleSupport
import app.rallevo.sync.AttachmentImporter
import app.rallevo.sync.ImportMode
import app.rallevo.sync.UsageAppLabelLoader
import app.rallevo.ui2.HealthOrigin
import app.rallevo.ui2.checkPermission
import app.rallevo.ui2.startSync
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * What the screens ask of the activity that shows them: documents to save or open, runtime
 * permissions and Health Connect. Results come back through MainActivity's launchers, which read
 * the pending fields set here; only one request of each kind waits at a time.
 */
class ActivityBridge(@JvmField val activity: MainActivity) : A.A_2 {
    @JvmField val owner: MainActivity = activity
    @JvmField val host: MainActivity = activity
    @JvmField val context: MainActivity = activity

    /** Offers to save text as a new document named name; callback gets whether it was written. */
    fun save(name: String, mimeType: String, text: String, callback: (Boolean) -> Unit) {
        activity.pendingFileCallback = callback
        activity.app.scope.launch { AttachmentImporter(activity, callback, text, mimeType, name).importAttachment() }
    }

    fun saveDocument(name: String, mimeType: String, text: String, callback: (Boolean) -> Unit) =
        save(name, mimeType, text, callback)

    fun exportFile(name: String, mimeType: String, text: String, callback: (Boolean) -> Unit) =
        save(name, mimeType, text, callback)

    fun createDocument(name: String, mimeType: String, text: String, callback: (Boolean) -> Unit) =
        save(name, mimeType, text, callback)

    /**
     * Opens the document picker; the chosen document is imported as mode says, for activityId
     * when the import belongs to one activity.
     */
    fun launchPicker(mode: ImportMode, mimeTypes: Array<String>, activityId: String?, callback: ((Boolean) -> Unit)?) {
        activity.pendingDocument = mode
        activity.pendingDailyActivityId = activityId
        activity.pendingPrefillCallback = callback
        activity.pickPlainLauncher.launch(mimeTypes)
    }

    fun pickDocument(mode: ImportMode, mimeTypes: Array<String>, activityId: String?, callback: ((Boolean) -> Unit)?) =
        launchPicker(mode, mimeTypes, activityId, callback)

    fun pickFile(mode: ImportMode, mimeTypes: Array<String>, activityId: String?, callback: ((Boolean) -> Unit)?) =
        launchPicker(mode, mimeTypes, activityId, callback)

    /** Whether every permission that reading source (or the calendar, when null) needs is granted. */
    fun hasPermission(source: DailySource?, write: Boolean): Boolean =
        ScheduleSupport.permissionsFor(source, write).all {
            activity.checkSelfPermission(it) == PackageManager.PERMISSION_GRANTED
        }

    override fun J(source: Any?, write: Boolean): Boolean = hasPermission(source as DailySource?, write)

    fun shouldRefresh(source: DailySource?, write: Boolean): Boolean = hasPermission(source, write)

    fun isGranted(source: DailySource?, write: Boolean): Boolean = hasPermission(source, write)

    /** Asked again after a grant: the request counts only when everything it needed is granted. */
    fun applyRecord(source: DailySource?, write: Boolean): Boolean = hasPermission(source, write)

    /** Whether the device has the Health Connect service that the health reads go through. */
    fun isSourceAvailable(): Boolean =
        Build.VERSION.SDK_INT >= 34 && activity.getSystemService(HealthConnectManager::class.java) != null

    fun isAvailable(): Boolean = isSourceAvailable()

    fun canNotify(): Boolean = checkPermission(activity, "android.permission.POST_NOTIFICATIONS") == PackageManager.PERMISSION_GRANTED

    fun isReady(): Boolean = canNotify()

    /** Asks for the notification permission; callback gets the answer. */
    fun post(callback: (Boolean) -> Unit) = requestPermission("android.permission.POST_NOTIFICATIONS", callback)

    fun show(callback: (Boolean) -> Unit) = post(callback)

    /** Asks for Health Connect records older than 30 days. */
    fun launchAction(callback: (Boolean) -> Unit) =
        requestPermission("android.permission.health.READ_HEALTH_DATA_HISTORY", callback)

    /** Asks for Health Connect reads in the background. */
    fun navigate(callback: (Boolean) -> Unit) =
        requestPermission("android.permission.health.READ_HEALTH_DATA_IN_BACKGROUND", callback)

    /** The apps that wrote records of source in the last days, by label, as Health Connect tells. */
    suspend fun fetchContributingApps(source: DailySource, days: Int): List<HealthOrigin> = coroutineScope {
        UsageAppLabelLoader(days, HealthFontProvider(activity.app, 2), source, CONTRIBUTOR_PAGES).load(this)
    }

    /**
     * One single-permission request waits at a time: a second one is answered false at once, and
     * a launch that throws frees the slot and answers false.
     */
    fun requestPermission(permission: String, callback: (Boolean) -> Unit) {
        if (activity.pendingDraftCallback != null) {
            callback(false)
            return
        }
        activity.pendingDraftCallback = callback
        runCatching { activity.pickMediaLauncher.launch(permission) }.onFailure {
            activity.pendingDraftCallback = null
            callback(false)
        }
    }

    companion object {
        /** How many pages of records are read to find the apps that wrote them. */
        const val CONTRIBUTOR_PAGES = 5
    }

    /** After a manual binding's save: syncs the activity once ([startSync]); the callback gets the counts, or null. */
    fun showAction(id: String, callback: (app.rallevo.ui2.SyncResult?) -> Unit) = startSync(id, callback)
}
