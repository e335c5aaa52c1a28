package app.rallevo.ui3

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import app.rallevo.android.AgendaApp
import app.rallevo.android.MainActivity
import app.rallevo.core.Lang
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

// Jobs 75-91: the Reports tab and the settings, driven through MainActivity's own screen.
@RunWith(RobolectricTestRunner::class)
class ReportSettingsJobsTest {
    private val app = RuntimeEnvironment.getApplication() as AgendaApp
    private lateinit var activity: MainActivity

    private fun launch(): MainActivity {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        repeat(250) {
            settle(1)
            if (app.controller.ready.value) return activity.also { settle() }
            Thread.sleep(20)
        }
        error("the store never turned ready")
    }

    private fun root(view: View): RootForTest? = view as? RootForTest
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { root(group.getChildAt(it)) } }

    // Compose lays out changed content when the view draws, which Robolectric's default mode never does.
    private fun settle(rounds: Int = 20) = repeat(rounds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        activity.window.decorView.let { it.draw(Canvas(Bitmap.createBitmap(maxOf(it.width, 1), maxOf(it.height, 1), Bitmap.Config.ARGB_8888))) }
        Thread.sleep(5)
    }

    private fun nodes(): List<SemanticsNode> = root(activity.window.decorView)!!.semanticsOwner.getAllSemanticsNodes(false)

    private fun texts(): List<String> = nodes().flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }

    /** Clicks the nearest clickable node around the one showing text. */
    private fun tap(text: String) {
        var node: SemanticsNode? = nodes().firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
            ?: error("nothing shows \"$text\" in ${texts()}")
        while (node != null && !node.config.contains(SemanticsActions.OnClick)) node = node.parent
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
        settle()
    }

    @Test
    fun languageSwitchesTheWholeScreenToEnglishAndBack() {
        launch()
        tap("الإعدادات")
        tap("English")
        assertEquals(Lang.EN, app.controller.currentSettings().lang)
        assertTrue(texts().containsAll(listOf("Settings", "Language", "● English", "Home", "Reports")))
        tap("العربية")
        assertEquals(Lang.AR, app.controller.currentSettings().lang)
        assertTrue("الإعدادات" in texts())
    }
}
