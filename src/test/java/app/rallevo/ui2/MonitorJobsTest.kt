package app.rallevo.ui2

import app.rallevo.resetComposeDispatcher
import android.content.Intent
import android.net.Uri
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.rallevo.android.AgendaApp
import app.rallevo.android.MainActivity
import app.rallevo.core.Activity
import app.rallevo.core.ActivityType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import java.time.Duration

// Jobs 65, 66, 80, 97 and 99: monitoring activities created through the add sheet and the editor, driven through MainActivity.
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class MonitorJobsTest {
    private val app = RuntimeEnvironment.getApplication() as AgendaApp
    @get:Rule val temp = TemporaryFolder()
    private lateinit var activity: MainActivity

    private fun launch(intent: Intent = Intent(app, MainActivity::class.java)) {
        resetComposeDispatcher()
        val controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        repeat(250) {
            shadowOf(Looper.getMainLooper()).idle()
            if (app.controller.ready.value) { activity = controller.get(); settle(); return }
            Thread.sleep(20)
        }
        error("the store never turned ready")
    }

    private fun settle() = repeat(10) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        val decor = activity.window.decorView
        decor.draw(Canvas(Bitmap.createBitmap(maxOf(decor.width, 1), maxOf(decor.height, 1), Bitmap.Config.ARGB_8888)))
        Thread.sleep(5)
    }

    private fun await(done: () -> Boolean) {
        repeat(200) { if (done()) return; settle() }
        error("timed out; the screen shows ${shown()}")
    }

    private fun root(): SemanticsNode {
        fun find(view: View): RootForTest? = view as? RootForTest
            ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        return find(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode
    }

    private fun SemanticsNode.texts(): List<String> =
        (config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) +
            listOfNotNull(config.getOrNull(SemanticsProperties.EditableText)?.text)

    private fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }

    private fun shown(): List<String> = root().all().flatMap { it.texts() }

    private fun click(text: String) {
        val shows = { n: SemanticsNode -> n.texts().any { it == text } }
        await { root().all().any(shows) }
        var node: SemanticsNode? = root().all().first(shows)
        while (node != null && !node.config.contains(SemanticsActions.OnClick)) node = node.parent
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
        settle()
    }

    private fun type(label: String, value: String) {
        val isField = { n: SemanticsNode -> n.config.contains(SemanticsActions.SetText) && (label.isEmpty() || n.all().any { c -> c.texts().any { it.contains(label) } }) }
        await { root().all().any(isField) }
        root().all().first(isField).config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
        settle()
    }

    private fun touch(text: String) {
        val node = root().all().first { n -> n.texts().any { it == text } }
        val b = node.boundsInRoot
        val x = (b.left + b.right) / 2; val y = (b.top + b.bottom) / 2
        val view = activity.window.decorView
        val t = android.os.SystemClock.uptimeMillis()
        fun find(view: View): View? = if (view is RootForTest) view
            else (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        val r = find(view)!!
        r.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        r.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, x, y, 0))
        settle()
    }

    private fun activities() = app.controller.currentSnapshot().data.activities.map { it as Activity }

    /** A weight monitor made in the editor: a reading in kg, averaged per day, kept between 60 and 80. */
    private fun createWeightMonitor(): Activity {
        launch(Intent(app, MainActivity::class.java).putExtra("add", true))
        click("متابعة الوزن أو الحد من استخدام الهاتف")
        type("مثال: وقت", "Weight")
        click("قراءة مستقلة") // Reading
        click("نطاق") // Range
        click("المتوسط") // Average
        type("الحد الأدنى", "60")
        type("الحد الأعلى", "80")
        type("وحدة القياس", "kg")
        click("حفظ")
        await { activity.host.tabStack.isEmpty() && activities().isNotEmpty() }
        return activities().single()
    }

    private fun logs() = app.controller.currentSnapshot().data.logs.map { it as app.rallevo.core.LogEntry }

    @Test
    fun aMeasurementRecordedFromTheMonitorsPageShowsOutsideItsBounds() {
        val weight = createWeightMonitor()
        assertEquals(ActivityType.MONITOR, weight.type)
        activity.host.openOverview(weight.id)
        click("إضافة تسجيل") // Add entry
        await { shown().contains("تسجيل قياس / واقعة") } // Record measurement
        type("", "95")
        click("حفظ")
        await { logs().isNotEmpty() }
        assertEquals(95.0, logs().single().amount, 0.0)
        await { shown().contains("خارج الحدود") } // Outside bounds
    }

    /** Answers the document picker the app opened with a file under the temp folder, and returns what the app wrote to it. */
    private fun savedDocument(name: String): String {
        await { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, request.intent.action)
        assertEquals(name, request.intent.getStringExtra(Intent.EXTRA_TITLE))
        val file = temp.newFile(name)
        shadowOf(activity).receiveResult(request.intent, android.app.Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        await { file.length() > 0 }
        return file.readText()
    }

    @Test
    fun theMonitorsVisibleRecordsAreExportedAsCsv() {
        val weight = createWeightMonitor()
        activity.host.openOverview(weight.id)
        click("إضافة تسجيل")
        type("", "72.5")
        click("حفظ")
        // The records' summary line (range · total · count) shows the new reading.
        await { shown().any { it.contains(" · 72.5 kg · ") } }
        click("تصدير السجل المعروض") // Export visible records
        val csv = savedDocument("agenda-monitor.csv")
        assertTrue(csv.lines().any { it.contains("Weight") && it.contains("72.5") })
    }
}
