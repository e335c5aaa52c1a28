package app.rallevo

import android.app.Activity
import android.app.AlarmManager
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/**
 * The start command (see README): boots the real AgendaApp under Robolectric, launches the
 * launcher activity, performs the steps given in -Dsteps (separated by '|'), prints the visible
 * screen as text after each one and saves the last screen as a PNG (-Dpng, target/start.png).
 * Steps: tap:TEXT, type:LABEL=VALUE, back, intent:key=value,key=value, alarm, broadcast:ACTION,
 * wait:SECONDS. It is left out of the ordinary test run and does the host's part only.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun start() {
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(launch.component!!.className) as Class<Activity>
        val controller = Robolectric.buildActivity(type, launch).setup()
        settle()
        show("start")
        for (step in System.getProperty("steps", "").split('|').map { it.trim() }.filter { it.isNotEmpty() }) {
            perform(controller.get(), step, controller)
            settle()
            show(step)
        }
        val decor = controller.get().window.decorView
        val bitmap = Bitmap.createBitmap(maxOf(decor.width, 1), maxOf(decor.height, 1), Bitmap.Config.ARGB_8888)
        decor.draw(Canvas(bitmap))
        val png = File(System.getProperty("png", "target/start.png"))
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("saved ${png.absolutePath}")
    }

    private fun perform(activity: Activity, step: String, controller: org.robolectric.android.controller.ActivityController<Activity>) {
        val verb = step.substringBefore(':')
        val arg = step.substringAfter(':', "")
        when (verb) {
            "tap" -> {
                val (root, node) = find { it.texts().any { text -> text == arg } }
                    ?: find { it.texts().any { text -> text.contains(arg, ignoreCase = true) } }
                    ?: error("nothing shows \"$arg\"")
                tap(root, node)
            }
            "type" -> {
                val label = arg.substringBefore('=')
                val value = arg.substringAfter('=')
                val (_, node) = find { it.config.contains(SemanticsActions.SetText) && (label.isEmpty() || it.subtreeTexts().any { text -> text.contains(label, ignoreCase = true) }) }
                    ?: error("no field for \"$label\"")
                node.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
            }
            "back" -> (activity as ComponentActivity).onBackPressedDispatcher.onBackPressed()
            "intent" -> {
                val intent = Intent(activity, activity.javaClass)
                arg.split(',').filter { it.contains('=') }.forEach { intent.putExtra(it.substringBefore('='), it.substringAfter('=')) }
                controller.newIntent(intent)
            }
            "alarm" -> {
                val alarms = shadowOf(context.getSystemService(AlarmManager::class.java))
                val alarm = alarms.peekNextScheduledAlarm() ?: error("no alarm is scheduled")
                val wait = alarm.triggerAtTime - System.currentTimeMillis()
                if (wait > 0) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(wait))
                alarms.fireAlarm(alarm)
            }
            "broadcast" -> context.sendBroadcast(Intent(arg).setPackage(context.packageName))
            "wait" -> shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((arg.toDouble() * 1000).toLong()))
            else -> error("unknown step \"$step\"")
        }
    }

    /** Lets the main looper and the background dispatchers run until the screen is still. */
    // Compose lays out changed content when the view draws (an invalidate, not a layout request),
    // and Robolectric's default graphics mode never draws: each round draws the roots off screen.
    private fun settle() {
        repeat(30) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            roots().forEach { it.draw(Canvas(Bitmap.createBitmap(maxOf(it.width, 1), maxOf(it.height, 1), Bitmap.Config.ARGB_8888))) }
            Thread.sleep(10)
        }
    }

    private fun roots(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        val field = global.getDeclaredField("mViews").apply { isAccessible = true }
        @Suppress("UNCHECKED_CAST")
        val windows = (field.get(instance) as List<View>).filter { it.isShown }
        val found = mutableListOf<View>()
        fun walk(view: View) {
            if (view is RootForTest) found += view
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        windows.forEach(::walk)
        return found
    }

    private fun SemanticsNode.texts(): List<String> =
        (config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) +
            listOfNotNull(config.getOrNull(SemanticsProperties.EditableText)?.text) +
            (config.getOrNull(SemanticsProperties.ContentDescription) ?: emptyList())

    private fun SemanticsNode.subtreeTexts(): List<String> = texts() + children.flatMap { it.subtreeTexts() }

    private fun find(match: (SemanticsNode) -> Boolean): Pair<View, SemanticsNode>? {
        for (root in roots().reversed()) {
            fun search(node: SemanticsNode): SemanticsNode? =
                if (match(node)) node else node.children.firstNotNullOfOrNull { search(it) }
            search((root as RootForTest).semanticsOwner.unmergedRootSemanticsNode)?.let { return root to it }
        }
        return null
    }

    private fun tap(root: View, node: SemanticsNode) {
        val bounds = node.boundsInRoot
        val x = (bounds.left + bounds.right) / 2
        val y = (bounds.top + bounds.bottom) / 2
        val time = android.os.SystemClock.uptimeMillis()
        root.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        root.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
    }

    private fun show(step: String) {
        println("== after $step")
        for (root in roots()) {
            fun print(node: SemanticsNode, depth: Int) {
                val texts = node.texts()
                val clickable = node.config.contains(SemanticsActions.OnClick)
                if (texts.isNotEmpty() || (clickable && node.children.isEmpty())) {
                    val field = if (node.config.contains(SemanticsActions.SetText)) " (field)" else ""
                    val shown = texts.joinToString(" / ").ifEmpty { "(unlabelled)" }
                    println("  ".repeat(depth) + (if (clickable) "[$shown]" else shown) + field)
                }
                node.children.forEach { print(it, depth + if (texts.isNotEmpty()) 1 else 0) }
            }
            print((root as RootForTest).semanticsOwner.unmergedRootSemanticsNode, 0)
        }
    }
}
