package app.rallevo

import android.content.Intent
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
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/**
 * What the screen tests share: MainActivity launched once the store is ready, the screen drawn while
 * they wait, and clicks and typing through the semantics of the nodes each test class searches.
 */
abstract class ScreenDriver {
    protected val app = RuntimeEnvironment.getApplication() as AgendaApp
    protected lateinit var activity: MainActivity
    protected lateinit var controller: ActivityController<MainActivity>

    protected fun launch(intent: Intent = Intent(app, MainActivity::class.java)) {
        resetComposeDispatcher()
        controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        repeat(250) {
            shadowOf(Looper.getMainLooper()).idle()
            if (app.controller.ready.value) { activity = controller.get(); settle(); return }
            Thread.sleep(20)
        }
        error("the store never turned ready")
    }

    // Compose lays out changed content when the view draws, which Robolectric's default graphics mode never does.
    protected fun settle() = repeat(10) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        draw()
        Thread.sleep(5)
    }

    protected open fun draw() = drawView(activity.window.decorView)

    protected fun drawView(view: View) = view.draw(Canvas(Bitmap.createBitmap(maxOf(view.width, 1), maxOf(view.height, 1), Bitmap.Config.ARGB_8888)))

    /** Lets the store's command queue and the screen run until done holds. */
    protected fun await(done: () -> Boolean) {
        repeat(200) { if (done()) return; settle() }
        error("timed out; the screen shows ${shown()}")
    }

    /** The shown windows, the activity's first, then its popups (a dropdown menu) and dialogs. */
    protected fun windows(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val views = global.getDeclaredField("mViews").apply { isAccessible = true }.get(global.getMethod("getInstance").invoke(null))
        @Suppress("UNCHECKED_CAST")
        return (views as List<View>).filter { it.isShown }
    }

    /** The first composed root in view. */
    protected fun firstRoot(view: View): RootForTest? = view as? RootForTest
        ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { firstRoot(g.getChildAt(it)) } }

    /** Every composed root in view. */
    protected fun allRoots(view: View): List<RootForTest> =
        listOfNotNull(view as? RootForTest) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { allRoots(g.getChildAt(it)) } } ?: emptyList())

    /** The nodes that clicks, typing and shown() search, in the order they search them. */
    protected abstract fun nodes(): List<SemanticsNode>

    /** Whether a click takes the last node showing its text (the newest sheet's) rather than the first. */
    protected open val clickLast = false

    /** Whether a node's content description counts among its shown texts (an icon button's name). */
    protected open val readsDescriptions = false

    protected fun SemanticsNode.texts(): List<String> =
        (config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) +
            listOfNotNull(config.getOrNull(SemanticsProperties.EditableText)?.text) +
            (if (readsDescriptions) config.getOrNull(SemanticsProperties.ContentDescription) ?: emptyList() else emptyList())

    protected fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }

    protected fun shown(): List<String> = nodes().flatMap { it.texts() }

    /** Clicks the nearest clickable node around the one showing text, once it shows. */
    protected fun click(text: String) {
        val shows = { n: SemanticsNode -> n.texts().any { it == text } }
        await { nodes().any(shows) }
        var node: SemanticsNode? = if (clickLast) nodes().last(shows) else nodes().first(shows)
        while (node != null && !node.config.contains(SemanticsActions.OnClick)) node = node.parent
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
        settle()
    }

    /** Types into the first text field whose shown texts contain label (empty: the first field), once it shows. */
    protected fun type(label: String, value: String) {
        val isField = { n: SemanticsNode -> n.config.contains(SemanticsActions.SetText) && (label.isEmpty() || n.all().any { c -> c.texts().any { it.contains(label) } }) }
        await { nodes().any(isField) }
        nodes().first(isField).config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
        settle()
    }

    protected fun activities() = app.controller.currentSnapshot().data.activities.map { it as Activity }
}
