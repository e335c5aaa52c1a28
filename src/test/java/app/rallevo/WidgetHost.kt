@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.rallevo

import android.app.Application
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.util.Xml
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.os.SystemClock
import androidx.glance.session.GlanceSessionManager
import androidx.glance.session.SessionWorker
import androidx.glance.session.TimeSource
import androidx.glance.session.TimeoutOptions
import androidx.work.Configuration
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.WorkManagerImpl
import androidx.work.WorkInfo
import androidx.work.WorkManager
import org.robolectric.Shadows.shadowOf
import org.xmlpull.v1.XmlPullParser
import java.time.Duration

/**
 * The launcher's part for the app's home-screen widget, with Robolectric's AppWidgetManager holding
 * the placed widgets: it places the app's widget as a launcher does (binds an id to the provider its
 * manifest declares, with the provider info read from the receiver's meta-data, then the system's
 * APPWIDGET_UPDATE to the app's receiver), reads the texts of the views the app gave it, and taps
 * them (the view's click sends its PendingIntent; the activity it starts is handed back).
 *
 * On a device, androidx-startup's provider initialises WorkManager when the process starts, and
 * Glance's session worker draws on the main thread and closes 45 s later; the next update then starts
 * a fresh session that reads the app's data again. Robolectric starts no manifest provider, so
 * [place] initialises WorkManager as that provider would, and moves the main looper's clock only
 * when it is idled, so [settle] runs that clock on until each session has drawn and closed.
 */
object WidgetHost {
    private const val PROVIDER = "app.rallevo.android.AgendaWidgetReceiver"

    /** Places one copy of the app's widget and waits for its first drawing; returns its id. */
    fun place(context: Context): Int {
        // One WorkManager per process: a new Robolectric application (the next test) gets its own.
        if (!WorkManager.isInitialized() || WorkManagerImpl.getInstance()!!.applicationContext !== context.applicationContext) {
            WorkManagerImpl::class.java.getDeclaredField("sDefaultInstance").apply { isAccessible = true }.set(null, null)
            WorkManagerImpl.setDelegate(null)
            WorkManager.initialize(context, Configuration.Builder().setWorkerFactory(SessionsOnTheLooperClock).build())
        }
        val provider = ComponentName(context, PROVIDER)
        val manager = AppWidgetManager.getInstance(context)
        val id = (manager.getAppWidgetIds(provider).maxOrNull() ?: 0) + 1
        shadowOf(manager).addBoundWidget(id, providerInfo(context, provider))
        context.sendBroadcast(Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setComponent(provider)
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(id)))
        settle(context, patience = 3000)
        return id
    }

    // Glance's session worker as it is, timed by the clock Robolectric runs (its own reads System.currentTimeMillis,
    // which Robolectric leaves real while the worker's delays wait on the main looper's clock).
    private object SessionsOnTheLooperClock : WorkerFactory() {
        override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters) =
            if (workerClassName != SessionWorker::class.java.name) null
            else SessionWorker(appContext, workerParameters, GlanceSessionManager, TimeoutOptions(timeSource = object : TimeSource {
                override fun markNow() = SystemClock.uptimeMillis()
            }))
    }

    /** The ids of the app's placed widgets. */
    fun placed(context: Context): IntArray = AppWidgetManager.getInstance(context).getAppWidgetIds(ComponentName(context, PROVIDER))

    /**
     * Runs the main looper's clock until every placed widget's session has drawn and closed (or nothing starts one
     * within patience rounds, at least 10 ms each). The clock moves 100 ms a round, so a session's 45 s start-up
     * limit lasts some real seconds, time for its composition on a loaded machine. Returns whether a session ran.
     */
    fun settle(context: Context, patience: Int = 500): Boolean {
        var seen = false
        val before = placed(context).map { drawn(context, it) }
        for (round in 0 until patience + 1000) {
            // Once each session has drawn, only its time limit is left to run: the clock runs on in strides of 5 s.
            val drew = seen && placed(context).map { drawn(context, it) }.zip(before).all { (now, was) -> now !== was }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(if (drew) 5000 else 100))
            Thread.sleep(10)
            val states = placed(context).flatMap { WorkManager.getInstance(context).getWorkInfosForUniqueWork("appWidget-$it").get() }.map { it.state }

            if (states.any { it == WorkInfo.State.ENQUEUED || it == WorkInfo.State.RUNNING }) seen = true
            else if (seen || round >= patience) return seen
        }
        return seen
    }

    /** The views the launcher last got for the widget (Robolectric's AppWidgetManager keeps them): a new drawing is a new object. */
    private fun drawn(context: Context, id: Int): Any? {
        val infos = shadowOf(AppWidgetManager.getInstance(context)).let { s -> s.javaClass.getDeclaredField("widgetInfos").apply { isAccessible = true }.get(s) as Map<*, *> }
        return infos[id]?.let { info -> info.javaClass.getDeclaredField("lastRemoteViews").apply { isAccessible = true }.get(info) }
    }

    // What the system reads from the receiver's android.appwidget.provider meta-data.
    private fun providerInfo(context: Context, provider: ComponentName): AppWidgetProviderInfo {
        val receiver = context.packageManager.getReceiverInfo(provider, PackageManager.GET_META_DATA)
        val parser = context.resources.getXml(receiver.metaData.getInt(AppWidgetManager.META_DATA_APPWIDGET_PROVIDER))
        while (parser.next() != XmlPullParser.START_TAG) continue
        val values = context.obtainStyledAttributes(Xml.asAttributeSet(parser), intArrayOf(android.R.attr.minWidth, android.R.attr.minHeight, android.R.attr.initialLayout))
        return AppWidgetProviderInfo().apply {
            this.provider = provider
            providerInfo = receiver
            minWidth = values.getDimensionPixelSize(0, 0)
            minHeight = values.getDimensionPixelSize(1, 0)
            initialLayout = values.getResourceId(2, 0)
            values.recycle()
        }
    }

    private fun views(context: Context, id: Int): List<View> {
        val found = mutableListOf<View>()
        fun walk(view: View) {
            found += view
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        shadowOf(AppWidgetManager.getInstance(context)).getViewFor(id)?.let(::walk)
        return found
    }

    private fun View.label(): String? = (this as? TextView)?.text?.toString()?.takeIf { it.isNotEmpty() } ?: contentDescription?.toString()

    /** The texts the widget shows, in order, with the labels of its unlabelled controls. */
    fun texts(context: Context, id: Int): List<String> = views(context, id).mapNotNull { it.label() }

    /** Taps the view showing text (or described by it) and returns the intent the activity started with. */
    fun tap(context: Context, id: Int, text: String): Intent {
        val shown = views(context, id).firstOrNull { it.label() == text } ?: error("the widget shows no \"$text\": ${texts(context, id)}")
        var view: View = shown
        while (!view.hasOnClickListeners()) view = view.parent as? View ?: error("\"$text\" on the widget does nothing")
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return shadowOf(context.applicationContext as Application).nextStartedActivity ?: error("tapping \"$text\" started nothing")
    }
}
