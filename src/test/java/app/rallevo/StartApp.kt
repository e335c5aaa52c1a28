package app.rallevo

import android.app.Activity
import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.text.AnnotatedString
import org.junit.Test
import org.junit.runner.RunWith
import org.objectweb.asm.ClassReader
import org.objectweb.asm.ClassVisitor
import org.objectweb.asm.ClassWriter
import org.objectweb.asm.MethodVisitor
import org.objectweb.asm.Opcodes
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowAlarmManager
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowSystemClock
import java.io.File
import java.lang.instrument.ClassFileTransformer
import java.lang.instrument.Instrumentation
import java.security.ProtectionDomain
import java.time.Duration
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.format.DateTimeFormatterBuilder
import java.time.format.FormatStyle
import java.time.chrono.IsoChronology
import java.util.Locale
import java.util.jar.Attributes
import java.util.jar.JarFile
import java.util.jar.JarOutputStream
import java.util.jar.Manifest

/**
 * The start command (see README): boots the real AgendaApp under Robolectric, launches the
 * launcher activity, performs the steps given in -Dsteps (separated by '|'), prints the visible
 * screen as text after each one, with the notifications posted and the intents sent to other apps
 * since the step before, and saves the last screen as a PNG (-Dpng, target/start.png). -Dqualifiers
 * sets the screen (Robolectric qualifiers), -Dtimeout the run's limit in seconds. It is left out of
 * the ordinary test run and does the device's and its user's part only: it taps, types, scrolls and
 * drags, answers the system's permission and file screens, moves the device's clock to an alarm,
 * places and taps the app's home-screen widget as a launcher does ([WidgetHost]), ends and starts
 * the app's process (its files damaged if asked, or killed in the background with the activity's saved state kept),
 * recreates the activity (a rotation), lists the scheduled
 * alarms, sends intents by their action and writes other apps' Health Connect records.
 */
@RunWith(StartApp.Runner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class StartApp {
    /** Robolectric's runner, with the native graphics fonts put where Robolectric looks for them first. */
    class Runner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
        // Robolectric copies its fonts from the first "fonts/" folder on the class path, which is the
        // app's own package `fonts` in target/classes; target/test-classes comes first, so the fonts
        // of Robolectric's font jar are unpacked there once.
        init {
            val into = File(testClass.protectionDomain.codeSource.location.toURI())
            if (!File(into, "fonts/fonts.xml").exists()) {
                val jar = ClassLoader.getSystemClassLoader().getResources("fonts/fonts.xml").toList()
                    .first { it.protocol == "jar" }.path.substringAfter("file:").substringBefore("!")
                JarFile(jar).use { file ->
                    for (entry in file.entries()) if (entry.name.startsWith("fonts/") && !entry.isDirectory) {
                        val out = File(into, entry.name).apply { parentFile.mkdirs() }
                        file.getInputStream(entry).use { input -> out.outputStream().use { input.copyTo(it) } }
                    }
                }
            }
        }
    }

    companion object {
        /** A step's day (date:, event:, health:): YYYY-MM-DD, or `today`, `+N` or `-N` days from the device's date. */
        fun day(text: String): LocalDate =
            if (text == "today" || text.startsWith("+") || text.startsWith("-")) LocalDate.now().plusDays(text.removePrefix("+").toLongOrNull() ?: 0) else LocalDate.parse(text)
    }

    private lateinit var context: android.app.Application
    private lateinit var controller: ActivityController<Activity>
    private val activity get() = controller.get()
    private var current = "start"
    private val seenNotifications = mutableSetOf<Notification>()
    private val answered = mutableSetOf<Any>()
    private var pendingResults = mutableListOf<org.robolectric.shadows.ShadowActivity.IntentForResult>()
    private val opened = mutableListOf<Intent>()
    private val settingsScreens = setOf(android.provider.Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM, android.provider.Settings.ACTION_APP_NOTIFICATION_SETTINGS)
    private val pickers = setOf(Intent.ACTION_OPEN_DOCUMENT, Intent.ACTION_CREATE_DOCUMENT, Intent.ACTION_GET_CONTENT, Intent.ACTION_OPEN_DOCUMENT_TREE,
        Intent.ACTION_PICK, "android.provider.action.PICK_IMAGES")
    private var written: File? = null
    private val shownWidgets = mutableSetOf<String>()

    @Test
    fun start() {
        val limit = System.getProperty("timeout", "600").toLong()
        val main = Thread.currentThread()
        val watchdog = Thread {
            try {
                Thread.sleep(limit * 1000)
                println("!! the run took longer than $limit s (at step \"$current\"); stopping. Where it was:")
                main.stackTrace.take(25).forEach { println("    at $it") }
                System.out.flush()
                Runtime.getRuntime().halt(3)
            } catch (_: InterruptedException) {
            }
        }.apply { isDaemon = true; start() }
        try {
            run()
        } finally {
            watchdog.interrupt()
        }
    }

    private fun run() {
        DeviceClock.install()
        System.getProperty("start.clock")?.let { DeviceClock.offset = it.toLong() }
        // A restart: the files the ended process left, in place before the app starts again.
        System.getProperty("start.data")?.let { saved ->
            // Robolectric names the app's data folder "<package>-dataDir" in its temporary folder when it makes the app.
            val dataDir = RuntimeEnvironment.getTempDirectory().createIfNotExists(StartApp::class.java.`package`.name + "-dataDir").toFile()
            File(saved).copyRecursively(dataDir, overwrite = true)
            println("== restart: the app starts again from its files: " + File(saved).walk().filter { it.isFile }.joinToString { it.relativeTo(File(saved)).path } + " (into $dataDir)")
        }
        // Setting the qualifiers makes the app, so it comes after the files are in place.
        System.getProperty("qualifiers")?.takeIf { it.isNotBlank() }?.let { RuntimeEnvironment.setQualifiers(it) }
        context = RuntimeEnvironment.getApplication()
        // The device's calendar (its stand-in, with the calendar "Personal"), as the device has it before the app starts.
        DeviceCalendarUser.register(context)
        // The device's Health Connect service (the stand-in in stubs/hosts), with no records yet.
        HealthApps.install()
        tieNotifications()
        // Frames wait for the clock, so a dropdown's popup, which polls its position each frame, lets the looper idle.
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(launch.component!!.className) as Class<Activity>
        // After kill: the system brings the activity back (its record's intent, the launcher's) with the state it saved.
        val state = System.getProperty("start.state")?.let { File(it).readBytes() }?.let { bytes ->
            android.os.Parcel.obtain().run { unmarshall(bytes, 0, bytes.size); setDataPosition(0); readBundle(type.classLoader).also { recycle() } }
        }?.also { println("== kill: the system starts the app again with its activity's saved state (" + it.keySet().joinToString() + ")") }
        controller = if (state == null) Robolectric.buildActivity(type, launch).setup() else Robolectric.buildActivity(type, launch).setup(state)
        settle()
        show("start")
        val steps = System.getProperty("steps", "").split('|').map { it.trim() }.filter { it.isNotEmpty() }
        for ((index, step) in steps.withIndex()) {
            current = step
            if (step.substringBefore(':') == "restart") return restart(steps.drop(index + 1), step.substringAfter(':', ""))
            if (step == "kill") return restart(steps.drop(index + 1), "", kill = true)
            perform(step)
            settle()
            show(step)
        }
        val decor = activity.window.decorView
        val bitmap = Bitmap.createBitmap(maxOf(decor.width, 1), maxOf(decor.height, 1), Bitmap.Config.ARGB_8888)
        decor.draw(Canvas(bitmap))
        roots().filter { it.rootView != decor }.forEach { root ->
            val at = IntArray(2).also { root.rootView.getLocationOnScreen(it) }
            Canvas(bitmap).apply { translate(at[0].toFloat(), at[1].toFloat()) }.let { root.rootView.draw(it) }
        }
        val png = File(System.getProperty("png", "target/start.png"))
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("saved ${png.absolutePath}")
    }

    private fun perform(step: String) {
        val verb = step.substringBefore(':')
        val arg = step.substringAfter(':', "")
        when (verb) {
            "tap" -> {
                // tap:day:+N taps the day of the month N days from the device's date (a calendar grid's cell).
                val (root, node) = if (arg.startsWith("day:")) dayCell(day(arg.removePrefix("day:")).dayOfMonth) else findShown(arg)
                val control = if (arg.startsWith("day:")) node else target(node)
                // A control that a sheet's scrim (or a floating button) lies over gets no tap: the one over it would take it.
                if (covered(root, control)) error("\"${arg.substringBeforeLast('#')}\" lies under another control (a sheet's scrim, a floating button) that would take the tap: back closes a sheet")
                tap(root, control)
            }
            "type" -> {
                val label = arg.substringBefore('=')
                val value = arg.substringAfter('=')
                val isField = { n: SemanticsNode -> n.config.contains(SemanticsActions.SetText) }
                // The field whose label or hint shows LABEL, else the first field after the text LABEL (a heading above it).
                val node = first { isField(it) && (label.isEmpty() || it.labelTexts().any { text -> text.contains(label, ignoreCase = true) }) }?.second
                    ?: runCatching { findShown(label) }.getOrNull()?.let { (root, heading) -> root.semantics().all().let { all -> all.drop(all.indexOfFirst { it.id == heading.id }).firstOrNull(isField) } }
                    ?: error("no field for \"$label\"")
                node.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
            }
            "back" -> {
                val top = windows().last()
                if (top == activity.window.decorView) (activity as ComponentActivity).onBackPressedDispatcher.onBackPressed()
                else listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP).forEach { top.dispatchKeyEvent(KeyEvent(it, KeyEvent.KEYCODE_BACK)) }
            }
            "intent" -> {
                val intent = Intent(activity, activity.javaClass)
                arg.split(',').filter { it.contains('=') }.forEach { extra(intent, it.substringBefore('='), it.substringAfter('=')) }
                controller.newIntent(intent)
            }
            "scroll" -> scroll(arg)
            "drag" -> {
                val (what, by) = arg.substringBeforeLast('=') to arg.substringAfterLast('=')
                val (root, node) = findShown(what)
                val density = context.resources.displayMetrics.density
                drag(root, target(node), by.substringBefore(',').toFloat() * density, by.substringAfter(',').toFloat() * density)
            }
            "date" -> pickDate(day(arg))
            "time" -> pickTime(LocalTime.parse(arg))
            "permission" -> answerPermission(arg != "deny")
            "file" -> answerFile(arg)
            "notification" -> tapNotification(arg.substringBefore('>'), arg.substringAfter('>', "").ifEmpty { null })
            "alarm" -> alarm(arg)
            "broadcast" -> context.sendBroadcast(Intent(arg).setPackage(context.packageName))
            // Another app writes a record into Health Connect: TYPE=AMOUNT@DAY,PACKAGE (HealthApps).
            "health" -> HealthApps.write(arg)
            // The system sends the app an intent by its action (Health Connect's permission rationale): the activity taking it opens.
            "action" -> {
                val intent = Intent(arg).setPackage(context.packageName)
                val taker = context.packageManager.resolveActivity(intent, 0)?.activityInfo ?: error("no activity takes $arg")
                @Suppress("UNCHECKED_CAST")
                val opened = Robolectric.buildActivity(Class.forName(taker.name) as Class<Activity>, intent).setup().get()
                fun texts(view: View): List<String> = if (view is android.widget.TextView) listOf(view.text.toString())
                    else (view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { texts(g.getChildAt(it)) } }.orEmpty()
                println("== ${taker.name.substringAfterLast('.')} opens\n" + texts(opened.window.decorView).joinToString("\n"))
            }
            // The device's clock goes on with the looper's.
            "wait" -> (arg.toDouble() * 1000).toLong().let { DeviceClock.offset += it; idle(it) }
            "widget" -> WidgetHost.place(context)
            "widget-tap" -> WidgetHost.tap(context, WidgetHost.placed(context).last(), arg).let { intent ->
                if (intent.component?.className == activity.javaClass.name) controller.newIntent(intent) else opened += intent
            }
            // unreadable:FILE leaves FILE of the app's data folder unable to open at all (a folder in its place, the file held
            // in target/start-unreadable), as the device's storage failing; unreadable:-FILE makes it readable again.
            "unreadable" -> {
                val file = File(context.applicationInfo.dataDir, arg.removePrefix("-"))
                val held = File("target/start-unreadable", arg.removePrefix("-")).absoluteFile
                if (arg.startsWith("-")) file.deleteRecursively().also { held.copyTo(file); held.delete() }
                else file.copyTo(held, overwrite = true).also { file.delete(); file.mkdirs() }
                println("  ${file.name}: " + if (file.isDirectory) "a folder in its place, unable to open" else "readable again (${file.length()} bytes)")
            }
            "event" -> DeviceCalendarUser.step(context, arg)
            "calendar" -> DeviceCalendarUser.events(context).forEach { println("  device calendar: $it") }
            "home" -> returnToApp {}
            // The system recreates the activity from its saved state; rotate turns the device first (the screen's width and
            // height swap; the activity declares no configChanges, so it is recreated too).
            "rotate", "recreate" -> {
                if (verb == "rotate") RuntimeEnvironment.setQualifiers(if (context.resources.configuration.orientation == android.content.res.Configuration.ORIENTATION_LANDSCAPE) "+port" else "+land")
                val saved = android.os.Bundle()
                controller.pause().stop().saveInstanceState(saved).destroy()
                controller = Robolectric.buildActivity(activity.javaClass, activity.intent).setup(saved)
            }
            // The app's alarms as the device holds them (AlarmManager), earliest first.
            "alarms" -> shadowOf(context.getSystemService(AlarmManager::class.java)).scheduledAlarms.sortedBy { it.triggerAtTime }.forEach {
                println("  alarm: ${java.time.Instant.ofEpochMilli(it.triggerAtTime).atZone(java.time.ZoneId.systemDefault()).toLocalDateTime().withNano(0)} ${it.operation?.let { p -> shadowOf(p).savedIntent.action }}")
            }
            "job" -> runScheduledJob()
            else -> error("unknown step \"$step\"")
        }
    }

    /** An extra as the receiving code reads it: key:TYPE=value names the type, else true/false and whole numbers are typed. */
    private fun extra(intent: Intent, key: String, value: String) {
        when (key.substringAfter(':', "").ifEmpty { null } ?: when {
            value == "true" || value == "false" -> "bool"
            value.toIntOrNull() != null -> "int"
            value.toLongOrNull() != null -> "long"
            else -> "string"
        }) {
            "bool" -> intent.putExtra(key.substringBefore(':'), value.toBoolean())
            "int" -> intent.putExtra(key.substringBefore(':'), value.toInt())
            "long" -> intent.putExtra(key.substringBefore(':'), value.toLong())
            "double" -> intent.putExtra(key.substringBefore(':'), value.toDouble())
            else -> intent.putExtra(key.substringBefore(':'), value)
        }
    }

    // ---- the screen

    /** Lets the main looper, the background dispatchers and the store run until the screen is still. */
    // Compose lays out changed content when the view draws (an invalidate, not a layout request),
    // and Robolectric never draws by itself: each round draws the roots off screen.
    private fun settle(widget: Boolean = true) {
        var still = 0
        var last = ""
        repeat(400) { round ->
            idle(50)
            roots().forEach { root -> runCatching { root.draw(Canvas(Bitmap.createBitmap(maxOf(root.width, 1), maxOf(root.height, 1), Bitmap.Config.ARGB_8888))) } }
            Thread.sleep(10)
            val now = screen()
            still = if (now == last && backgroundIdle()) still + 1 else 0
            last = now
            if (round >= 10 && still >= 10) {
                // The launcher's part: the widget update the step asked for draws and its session closes (the clock runs
                // on meanwhile, so the screen settles again); with none asked for, it costs a few rounds.
                if (widget && WidgetHost.placed(context).isNotEmpty() && WidgetHost.settle(context, patience = 10)) settle(false)
                return
            }
        }
    }

    /** Whether the coroutine workers and the store's writer wait for work. */
    private fun backgroundIdle(): Boolean {
        val busy = Thread.getAllStackTraces().any { (thread, stack) ->
            (thread.name.startsWith("DefaultDispatcher-worker") || thread.name.startsWith("arch_disk_io")) &&
                thread.state == Thread.State.RUNNABLE && stack.none { it.methodName == "park" || it.methodName.startsWith("poll") }
        }
        return !busy
    }

    /** Runs the main looper's tasks due in the next ms milliseconds, failing where it never goes idle. */
    private fun idle(ms: Long) {
        val looper = shadowOf(Looper.getMainLooper())
        val until = SystemClock.uptimeMillis() + ms
        var tasks = 0
        while (true) {
            val next = looper.nextScheduledTaskTime.toMillis()
            if (next == 0L || next > until) break
            looper.runOneTask()
            if (++tasks > 50_000) error("the main looper never goes idle at step \"$current\" (a task re-posts itself at once)")
        }
        val left = until - SystemClock.uptimeMillis()
        if (left > 0) ShadowSystemClock.advanceBy(Duration.ofMillis(left))
    }

    private fun windows(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        val field = global.getDeclaredField("mViews").apply { isAccessible = true }
        @Suppress("UNCHECKED_CAST")
        return (field.get(instance) as List<View>).filter { it.isShown }
    }

    /** The composed roots of the shown windows, the activity's first and the topmost (dialog, sheet, popup) last. */
    private fun roots(): List<View> {
        val found = mutableListOf<View>()
        fun walk(view: View) {
            if (view is RootForTest) found += view
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        windows().forEach(::walk)
        return found
    }

    private fun View.semantics() = (this as RootForTest).semanticsOwner.unmergedRootSemanticsNode

    private fun SemanticsNode.texts(): List<String> =
        (config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) +
            listOfNotNull(config.getOrNull(SemanticsProperties.EditableText)?.text) +
            (config.getOrNull(SemanticsProperties.ContentDescription) ?: emptyList())

    /** A field's own texts and those of its label and hint (its subtree). */
    private fun SemanticsNode.labelTexts(): List<String> = texts() + children.flatMap { it.labelTexts() }

    /** The node and those within it that take room on the screen (a collapsed section's take none). */
    private fun SemanticsNode.all(): List<SemanticsNode> =
        if (size.width <= 0 || size.height <= 0) emptyList() else listOf(this) + children.flatMap { it.all() }

    /** The first node, topmost window first, that matches. */
    private fun first(match: (SemanticsNode) -> Boolean): Pair<View, SemanticsNode>? =
        roots().reversed().firstNotNullOfOrNull { root -> root.semantics().all().firstOrNull(match)?.let { root to it } }

    /**
     * The node showing TEXT, topmost window first: in each window the exact texts, then those
     * containing it; TEXT#N takes the N-th of them.
     */
    private fun findShown(spec: String): Pair<View, SemanticsNode> {
        val text = spec.substringBeforeLast('#').takeIf { spec.substringAfterLast('#', "").toIntOrNull() != null } ?: spec
        val nth = if (text == spec) 1 else spec.substringAfterLast('#').toInt()
        val matches = roots().reversed().flatMap { root ->
            val nodes = root.semantics().all()
            (nodes.filter { n -> n.texts().any { it == text } } + nodes.filter { n -> n.texts().none { it == text } && n.texts().any { it.contains(text, ignoreCase = true) } })
                .map { root to it }
        }
        // An icon control without a label, printed "[(unlabelled)]": (unlabelled)#N takes the N-th, topmost window first.
        val unlabelled = roots().reversed().flatMap { root -> root.semantics().all().filter { it.isControl() && it.labelTexts().isEmpty() }.map { root to it } }
        // A sheet the app draws in the screen's own window lies over the screen (its scrim takes the taps there): without #N,
        // the first match it leaves uncovered is taken.
        val uncovered = matches.firstOrNull { (root, node) -> !covered(root, node) }?.takeIf { text == spec && text != "(unlabelled)" }
        return uncovered ?: (if (text == "(unlabelled)") unlabelled else matches).getOrNull(nth - 1) ?: error("nothing shows \"$text\"" + if (nth > 1) " ${nth} times (${matches.size})" else "")
    }

    /**
     * The calendar grid's cell for day of the month: the grid is the largest set of sibling controls
     * each labelled with a day's number (a count such as "Upcoming 18" beside it is none); where the number
     * stands twice (the days of the months before and after), the shown month's is taken.
     */
    private fun dayCell(day: Int): Pair<View, SemanticsNode> {
        fun SemanticsNode.number() = if (isControl()) labelTexts().firstOrNull()?.toIntOrNull()?.takeIf { it in 1..31 } else null
        val grid = roots().reversed().flatMap { root -> root.semantics().all().filter { it.number() != null }.groupBy { it.parent?.id }.values.map { root to it } }
            .maxByOrNull { it.second.size }?.takeIf { it.second.size >= 7 } ?: error("no calendar grid is shown")
        val cells = grid.second.filter { it.number() == day }
        return grid.first to ((if (day < 15) cells.firstOrNull() else cells.lastOrNull()) ?: error("the calendar grid shows no day $day"))
    }

    /** Whether a control drawn after node (a scrim, a floating button) lies over its centre. */
    private fun covered(root: View, node: SemanticsNode): Boolean {
        val all = root.semantics().all()
        val centre = node.boundsInRoot.center
        return all.drop(all.indexOfFirst { it.id == node.id } + node.all().size).any { it.isControl() && it.boundsInRoot.contains(centre) }
    }

    private fun SemanticsNode.isControl() = config.contains(SemanticsActions.OnClick) || config.contains(SemanticsProperties.ToggleableState)

    /**
     * What a tap on node reaches: the node or its nearest clickable parent; for a label that is no
     * control, the control right beside it (a switch, a checkbox, a picker field): the next node
     * after it, else the one before it.
     */
    private fun target(node: SemanticsNode): SemanticsNode {
        var at: SemanticsNode? = node
        while (at != null) {
            // A control holding others (a sheet, a card) is no label's own: a tap on its centre reaches the one there.
            // A sheet's scrolling surface takes taps only so that they don't reach the scrim below: no label's own either.
            if (at.isControl() && !at.config.contains(SemanticsActions.ScrollBy) && at.all().drop(1).none { it.isControl() && it.boundsInRoot.contains(at!!.boundsInRoot.center) }) return at
            if (at.isControl()) break
            at = at.parent
        }
        val all = roots().map { it.semantics() }.firstOrNull { root -> root.all().any { it.id == node.id } }?.all() ?: return node
        val index = all.indexOfFirst { it.id == node.id }
        val after = all.drop(index + node.all().size).firstOrNull()
        val before = all.take(index).lastOrNull { it.id != node.parent?.id }
        val beside = after?.takeIf { it.isControl() } ?: before?.takeIf { it.isControl() }
            ?: error("\"${node.texts().firstOrNull()}\" is no control and no control is beside it")
        println("  (\"${node.texts().firstOrNull()}\" is no control: the one beside it, \"${beside.labelTexts().firstOrNull() ?: "unlabelled"}\", is tapped)")
        return beside
    }

    private fun touch(root: View, action: Int, down: Long, x: Float, y: Float) =
        root.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0))

    private fun tap(root: View, node: SemanticsNode) {
        val bounds = node.boundsInRoot
        val x = (bounds.left + bounds.right) / 2
        val y = (bounds.top + bounds.bottom) / 2
        if (bounds.width <= 0f || bounds.height <= 0f || x < 0 || y < 0 || x > root.width || y > root.height) error("\"${node.labelTexts().firstOrNull()}\" is off the screen (scroll:TEXT brings it)")
        val down = SystemClock.uptimeMillis()
        touch(root, MotionEvent.ACTION_DOWN, down, x, y)
        idle(50)
        touch(root, MotionEvent.ACTION_UP, down, x, y)
    }

    private fun drag(root: View, node: SemanticsNode, dx: Float, dy: Float) {
        val bounds = node.boundsInRoot
        val x = (bounds.left + bounds.right) / 2
        val y = (bounds.top + bounds.bottom) / 2
        val down = SystemClock.uptimeMillis()
        touch(root, MotionEvent.ACTION_DOWN, down, x, y)
        for (i in 1..20) {
            idle(16)
            touch(root, MotionEvent.ACTION_MOVE, down, x + dx * i / 20, y + dy * i / 20)
        }
        idle(16)
        touch(root, MotionEvent.ACTION_UP, down, x + dx, y + dy)
    }

    /** Scrolls the topmost window's list, down and then up, until a node showing text lies within the window. */
    private fun scroll(text: String) {
        val root = roots().last { root -> root.semantics().all().any { it.config.contains(SemanticsActions.ScrollBy) } }
        fun shown() = root.semantics().all().firstOrNull { n -> n.texts().any { it.contains(text, ignoreCase = true) } }
        for (direction in listOf(1f, -1f)) repeat(60) {
            val found = shown()
            val list = root.semantics().all().filter { it.config.contains(SemanticsActions.ScrollBy) }.maxByOrNull { it.boundsInRoot.height }!!
            // In view: whole within the list's part of the window (not clipped by it).
            if (found != null && found.boundsInRoot.height >= found.size.height - 1 && found.boundsInRoot.bottom <= root.height) return
            val by = if (found != null) found.positionInRoot.y + found.size.height / 2 - list.boundsInRoot.center.y else direction * list.boundsInRoot.height * 0.6f
            val before = screen()
            list.config[SemanticsActions.ScrollBy].action!!.invoke(0f, by)
            settle()
            if (found == null && screen() == before) return@repeat
        }
        error("no list shows \"$text\" when scrolled (${shown()?.boundsInRoot} in ${root.semantics().all().filter { it.config.contains(SemanticsActions.ScrollBy) }.map { it.boundsInRoot }}, window ${root.height})")
    }

    /** Picks day in the open date picker: through its text input, as the user types the date. */
    private fun pickDate(day: LocalDate) {
        first { n -> n.texts().any { it.contains("text input mode", ignoreCase = true) } }?.let { (root, node) -> tap(root, target(node)); settle() }
        val (_, field) = first { it.config.contains(SemanticsActions.SetText) } ?: error("no date picker is open")
        val pattern = DateTimeFormatterBuilder.getLocalizedDateTimePattern(FormatStyle.SHORT, null, IsoChronology.INSTANCE, Locale.getDefault())
        val digits = pattern.filter { it in "dMy" }.fold("") { order, c -> if (order.lastOrNull() == c) order else order + c }
            .map { when (it) { 'd' -> "%02d".format(day.dayOfMonth); 'M' -> "%02d".format(day.monthValue); else -> "%04d".format(day.year) } }
            .joinToString("")
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(digits))
    }

    /** Picks time on the open clock dial: taps the hour, then the minutes (in fives, as the dial shows them). */
    private fun pickTime(time: LocalTime) {
        fun pick(selector: String, number: String) {
            first { n -> n.texts().any { it == selector } }?.let { (root, node) -> tap(root, target(node)); settle() }
            val (root, node) = first { n -> n.texts().any { it == number } } ?: error("the dial shows no \"$number\"")
            tap(root, node)
            settle()
        }
        pick("Select hour", "${time.hour} hours")
        pick("Select minutes", "${time.minute} minutes")
    }

    /** One line per node that shows a text or can be tapped, with its state (a switch's on/off, a choice's selection). */
    private fun screen(): String = buildString {
        for (root in roots()) {
            fun print(node: SemanticsNode, depth: Int) {
                if (node.size.width <= 0 || node.size.height <= 0) return
                val texts = node.texts()
                val clickable = node.config.contains(SemanticsActions.OnClick)
                val toggle = node.config.getOrNull(SemanticsProperties.ToggleableState)
                val selected = node.config.getOrNull(SemanticsProperties.Selected)
                if (texts.isNotEmpty() || (clickable && node.children.isEmpty()) || toggle != null) {
                    val state = listOfNotNull(
                        if (node.config.contains(SemanticsActions.SetText)) "field" else null,
                        when (toggle) { ToggleableState.On -> "on"; ToggleableState.Off -> "off"; ToggleableState.Indeterminate -> "partly on"; null -> null },
                        if (selected == true) "selected" else null,
                        if (node.config.contains(SemanticsProperties.Disabled)) "disabled" else null,
                    ).joinToString(", ")
                    val shown = texts.joinToString(" / ").ifEmpty { if (toggle != null) "(switch)" else "(unlabelled)" }
                    append("  ".repeat(depth) + (if (clickable) "[$shown]" else shown) + (if (state.isEmpty()) "" else " ($state)") + "\n")
                }
                node.children.forEach { print(it, depth + if (texts.isNotEmpty()) 1 else 0) }
            }
            print(root.semantics(), 0)
        }
    }

    private fun show(step: String) {
        println("== after $step")
        print(screen())
        // The launcher's home screen: the texts of the app's widget where it changed.
        WidgetHost.placed(context).map { WidgetHost.texts(context, it).joinToString(" | ") }.filter { shownWidgets.add(it) }.forEach { println("  widget: $it") }
        // The notifications posted since the step before, as the status bar shows them.
        val manager = context.getSystemService(NotificationManager::class.java)!!
        for (n in shadowOf(manager).allNotifications.filter { seenNotifications.add(it) }) {
            val extras = n.extras
            println("  notification [${n.channelId}] ${extras.getCharSequence(Notification.EXTRA_TITLE)}: ${extras.getCharSequence(Notification.EXTRA_TEXT) ?: ""}" +
                (n.actions?.joinToString(", ", " actions: ") { it.title } ?: ""))
        }
        // The screens the app opened: other apps (share, alarm clock, calendar, settings, links) and the system's pickers.
        val results = generateSequence { shadowOf(activity).nextStartedActivityForResult }.toList()
        pendingResults += results
        val started = generateSequence { shadowOf(context).nextStartedActivity }.toList()
        opened += started
        for (intent in (started + results.map { it.intent }).distinctBy { it.toUri(Intent.URI_INTENT_SCHEME) }) {
            val inner = intent.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)
            val answer = when {
                intent.action in pickers -> " (the system's file picker: file:PATH answers it)"
                intent.action in settingsScreens -> " (permission:grant or permission:deny answers it)"
                else -> ""
            }
            println("  sent: ${describe(intent)}" + (inner?.let { " -> ${describe(it)}" } ?: "") + answer)
        }
        shadowOf(activity).lastRequestedPermission?.takeIf { it !in answered }?.let {
            println("  asks for permission: ${it.requestedPermissions.joinToString()} (permission:grant or permission:deny)")
        }
        written?.let { file ->
            println("  the app wrote ${file.path} (${file.length()} bytes): " + file.readText().take(300).replace("\n", "\\n"))
            written = null
        }
    }

    private fun describe(intent: Intent) = listOfNotNull(
        intent.action, intent.dataString, intent.type, intent.component?.className,
        intent.extras?.keySet()?.filter { it != Intent.EXTRA_INTENT }?.joinToString(", ", "{", "}") { "$it=${intent.extras!!.get(it).let { v -> if (v is Array<*>) v.joinToString(",", "[", "]") else v }}" },
    ).joinToString(" ")

    // ---- the system's part

    private fun returnToApp(answer: () -> Unit) {
        controller.pause().stop()
        answer()
        controller.restart().start().resume()
    }

    /** Runs the app's scheduled job as the system does: its service started with the job's parameters (an empty set here). */
    private fun runScheduledJob() {
        val job = context.getSystemService(android.app.job.JobScheduler::class.java)!!.allPendingJobs.firstOrNull() ?: error("no job is scheduled")
        @Suppress("UNCHECKED_CAST")
        val service = Robolectric.buildService(Class.forName(job.service.className) as Class<android.app.job.JobService>).create().get()
        val unsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null) as sun.misc.Unsafe
        service.onStartJob(unsafe.allocateInstance(android.app.job.JobParameters::class.java) as android.app.job.JobParameters)
        println("== the system runs job ${job.id} (${job.service.shortClassName})")
    }

    /** Answers the permission request the app made last: the runtime dialog, or the exact alarm settings screen. */
    private fun answerPermission(grant: Boolean) {
        answerRequest(grant)
        tieNotifications()
    }

    /** On Android 13+ the system lets the app notify only with POST_NOTIFICATIONS granted; Robolectric's manager says yes without it. */
    private fun tieNotifications() {
        val granted = context.checkSelfPermission("android.permission.POST_NOTIFICATIONS") == PackageManager.PERMISSION_GRANTED
        shadowOf(context.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(granted)
    }

    private fun answerRequest(grant: Boolean) {
        val screen = opened.lastOrNull { it.action in settingsScreens }
        val request = shadowOf(activity).lastRequestedPermission?.takeIf { it !in answered }
        when {
            request != null -> returnToApp {
                answered += request
                val permissions = request.requestedPermissions
                if (grant) shadowOf(context).grantPermissions(*permissions) else shadowOf(context).denyPermissions(*permissions)
                tieNotifications() // in force before the app is back in front, as on a device
                val results = IntArray(permissions.size) { if (grant) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED }
                // As the system answers: through the activity's own dispatch, which also ends the request it keeps
                // open (a later request is otherwise answered at once with nothing granted).
                val answer = Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", permissions)
                    .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results)
                Activity::class.java.getDeclaredMethod("dispatchRequestPermissionsResult", Int::class.java, Intent::class.java)
                    .apply { isAccessible = true }.invoke(activity, request.requestCode, answer)
            }
            // The settings screen the app opened: the user turns its permission on or off there.
            screen != null -> returnToApp {
                opened.remove(screen)
                if (screen.action == android.provider.Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM) {
                    ShadowAlarmManager.setCanScheduleExactAlarms(grant)
                    if (grant) context.sendBroadcast(Intent(AlarmManager.ACTION_SCHEDULE_EXACT_ALARM_PERMISSION_STATE_CHANGED).setPackage(context.packageName))
                } else {
                    val notifications = "android.permission.POST_NOTIFICATIONS"
                    if (grant) shadowOf(context).grantPermissions(notifications) else shadowOf(context).denyPermissions(notifications)
                    shadowOf(context.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(grant)
                }
            }
            else -> {
                val other = pendingResults.lastOrNull { it.intent.hasExtra("androidx.activity.result.contract.extra.PERMISSIONS") } ?: error("the app asks for no permission")
                returnToApp {
                    pendingResults.remove(other)
                    val permissions = other.intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS")!!
                    if (grant) shadowOf(context).grantPermissions(*permissions)
                    tieNotifications()
                    val results = IntArray(permissions.size) { if (grant) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED }
                    shadowOf(activity).receiveResult(other.intent, Activity.RESULT_OK, Intent()
                        .putExtra("androidx.activity.result.contract.extra.PERMISSIONS", permissions)
                        .putExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS", results))
                }
            }
        }
    }

    /** Answers the system file picker the app opened: with the file at path (opening), a new file at path (saving), or nothing. */
    private fun answerFile(path: String) {
        val picker = pendingResults.lastOrNull { it.intent.action in pickers }
            ?: error("no file picker is open")
        pendingResults.remove(picker)
        returnToApp {
            if (path.isEmpty()) {
                shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_CANCELED, null)
            } else {
                val file = File(path).absoluteFile
                if (picker.intent.action == Intent.ACTION_CREATE_DOCUMENT) {
                    file.parentFile.mkdirs()
                    file.writeText("")
                    written = file
                } else if (!file.exists()) error("no file $file")
                Robolectric.setupContentProvider(Documents::class.java, Documents.AUTHORITY)
                shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Documents.uri(file)))
            }
        }
    }

    /** Taps the newest notification showing text, or its action labelled action, as the status bar does. */
    private fun tapNotification(text: String, action: String?) {
        val manager = context.getSystemService(NotificationManager::class.java)!!
        val active = shadowOf(manager).activeNotifications.toList()
        val posted = active.lastOrNull { s ->
            listOf(Notification.EXTRA_TITLE, Notification.EXTRA_TEXT).any { s.notification.extras.getCharSequence(it)?.contains(text, ignoreCase = true) == true }
        } ?: error("no notification shows \"$text\"")
        val pending = if (action == null) posted.notification.contentIntent ?: error("the notification has no tap action")
        else posted.notification.actions?.firstOrNull { it.title.toString().contains(action, ignoreCase = true) }?.actionIntent ?: error("the notification has no action \"$action\"")
        send(pending)
        if (action == null && posted.notification.flags and Notification.FLAG_AUTO_CANCEL != 0) manager.cancel(posted.tag, posted.id)
    }

    private fun send(pending: android.app.PendingIntent) {
        val shadow = shadowOf(pending)
        if (shadow.isActivityIntent && shadow.savedIntent.component?.className == activity.javaClass.name) controller.newIntent(Intent(shadow.savedIntent))
        else pending.send()
    }

    /**
     * Delivers the scheduled alarm named (reminder or summary: the app's FIRE alarm; widget; snooze;
     * or a part of its action), else the earliest, with the device's clock moved to its time first.
     */
    private fun alarm(name: String) {
        val alarms = shadowOf(context.getSystemService(AlarmManager::class.java))
        val action = when (name) { "reminder", "summary" -> "FIRE"; else -> name }
        val alarm = alarms.scheduledAlarms.sortedBy { it.triggerAtTime }
            .firstOrNull { action.isEmpty() || it.operation?.let { p -> shadowOf(p).savedIntent.action }?.contains(action, ignoreCase = true) == true }
            ?: error("no ${name.ifEmpty { "" }} alarm is scheduled (scheduled: ${alarms.scheduledAlarms.map { it.operation?.let { p -> shadowOf(p).savedIntent.action } }})")
        val wait = alarm.triggerAtTime - System.currentTimeMillis() - DeviceClock.offset
        if (wait > 0) {
            DeviceClock.offset += wait
            ShadowSystemClock.advanceBy(Duration.ofMillis(wait))
        }
        println("== the device's clock reads ${LocalDateTime.now().withNano(0)}")
        alarms.fireAlarm(alarm)
    }

    /**
     * Ends the process (its files stay) and runs the remaining steps in a new one that starts the app again;
     * damaged names files of the app's data folder (FILE,FILE) left damaged meanwhile (their header overwritten: no longer a database).
     */
    private fun restart(rest: List<String>, damaged: String, kill: Boolean = false) {
        // kill: the app goes to the background and saves its activity's state, which the system keeps; the process dies
        // there (no onDestroy) and its memory is gone.
        val state = if (kill) android.os.Bundle().also { controller.pause().stop().saveInstanceState(it) } else controller.pause().stop().destroy().let { null }
        settle()
        val saved = File("target/start-restart").absoluteFile.apply { deleteRecursively() }
        val stateFile = state?.let { File("target/start-state").absoluteFile }?.apply {
            writeBytes(android.os.Parcel.obtain().run { writeBundle(state); marshall().also { recycle() } })
        }
        File(context.applicationInfo.dataDir).copyRecursively(saved)
        damaged.split(',').filter { it.isNotEmpty() }.forEach { name ->
            File(saved, name).apply { if (!isFile) error("no file $name in the app's data folder") }.let { it.writeBytes(it.readBytes().apply { fill('x'.code.toByte(), 0, minOf(size, 100)) }) }
        }
        val java = File(System.getProperty("java.home"), "bin/java").path
        val command = listOf(java, "-Xmx4g", "-Drobolectric.usePreinstrumentedJars=false", "-Dsteps=${rest.joinToString("|")}",
            "-Dstart.data=$saved", "-Dstart.clock=${DeviceClock.offset}") + listOfNotNull(stateFile?.let { "-Dstart.state=$it" }) +
            listOf("png", "qualifiers", "timeout").mapNotNull { p -> System.getProperty(p)?.let { "-D$p=$it" } } +
            listOf("-cp", System.getProperty("java.class.path"), "org.junit.runner.JUnitCore", StartApp::class.java.name)
        println(if (kill) "== kill: the system ends the app's process in the background (its activity's saved state kept)" else "== restart: the process ends")
        // Its output goes on in this run's: through this JVM's System.out, which the test run reads (not straight to its stream).
        val process = ProcessBuilder(command).redirectErrorStream(true).start()
        process.inputStream.bufferedReader().forEachLine(::println)
        val code = process.waitFor()
        if (code != 0) error("the restarted app's run failed ($code)")
    }

    /** The system's documents provider as the file picker hands its files on: content:// names of files on the host. */
    class Documents : android.content.ContentProvider() {
        companion object {
            const val AUTHORITY = "app.rallevo.start.documents"
            fun uri(file: File): Uri = Uri.Builder().scheme("content").authority(AUTHORITY).path(file.path).build()
        }

        override fun onCreate() = true
        override fun getType(uri: Uri): String? = null
        override fun openFile(uri: Uri, mode: String): android.os.ParcelFileDescriptor =
            android.os.ParcelFileDescriptor.open(File(uri.path!!), android.os.ParcelFileDescriptor.parseMode(mode))
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?) =
            android.database.MatrixCursor(arrayOf(android.provider.OpenableColumns.DISPLAY_NAME, android.provider.OpenableColumns.SIZE))
                .apply { File(uri.path!!).let { addRow(arrayOf<Any>(it.name, it.length())) } }
        override fun insert(uri: Uri, values: android.content.ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) = 0
        override fun update(uri: Uri, values: android.content.ContentValues?, selection: String?, selectionArgs: Array<out String>?) = 0
    }

    /**
     * The device's wall clock as java.time reads it (the app's LocalDateTime.now() and Instant.now()):
     * the host's clock plus offset, moved by alarm and wait. A Java agent, attached to this JVM, adds the offset
     * where java.time reads the system clock and where the app's classes call System.currentTimeMillis() (and
     * opens java.io to Robolectric's file descriptors).
     */
    object DeviceClock {
        var offset: Long
            get() = System.getProperty("rallevo.clock.offset", "0").toLong()
            set(value) { System.setProperty("rallevo.clock.offset", value.toString()) }

        @JvmStatic
        fun agentmain(args: String?, instrumentation: Instrumentation) {
            System.getProperties()["rallevo.instrumentation"] = instrumentation
        }

        fun install() {
            if (System.getProperties()["rallevo.instrumentation"] == null) {
                val jar = File.createTempFile("start-clock", ".jar").apply { deleteOnExit() }
                val manifest = Manifest().apply {
                    mainAttributes[Attributes.Name.MANIFEST_VERSION] = "1.0"
                    mainAttributes[Attributes.Name("Agent-Class")] = DeviceClock::class.java.name
                    mainAttributes[Attributes.Name("Can-Retransform-Classes")] = "true"
                }
                JarOutputStream(jar.outputStream(), manifest).close()
                val pid = ProcessHandle.current().pid().toString()
                val jcmd = File(System.getProperty("java.home"), "bin/jcmd").path
                val library = File(System.getProperty("java.home"), "lib/" + System.mapLibraryName("instrument")).path
                ProcessBuilder(jcmd, pid, "JVMTI.agent_load", library, jar.path).redirectErrorStream(true).start().waitFor()
            }
            val instrumentation = System.getProperties()["rallevo.instrumentation"] as? Instrumentation
                ?: return println("!! the device's clock can't move here (no Java agent): alarms fire at the host's time")
            val clock = Class.forName("java.time.Clock")
            val system = Class.forName("java.time.Clock\$SystemClock")
            val transformer = object : ClassFileTransformer {
                override fun transform(loader: ClassLoader?, name: String, redefined: Class<*>?, domain: ProtectionDomain?, bytes: ByteArray): ByteArray? {
                    if (redefined != clock && redefined != system) return null
                    val writer = ClassWriter(ClassWriter.COMPUTE_MAXS)
                    ClassReader(bytes).accept(object : ClassVisitor(Opcodes.ASM9, writer) {
                        override fun visitMethod(access: Int, method: String, descriptor: String, signature: String?, exceptions: Array<out String>?): MethodVisitor {
                            val visitor = super.visitMethod(access, method, descriptor, signature, exceptions)
                            val instant = method == "currentInstant" && descriptor == "()Ljava/time/Instant;"
                            val millis = method == "millis" && descriptor == "()J"
                            if (!instant && !millis) return visitor
                            return object : MethodVisitor(Opcodes.ASM9, visitor) {
                                override fun visitInsn(opcode: Int) {
                                    if (opcode == Opcodes.ARETURN || opcode == Opcodes.LRETURN) {
                                        visitLdcInsn("rallevo.clock.offset")
                                        visitInsn(Opcodes.LCONST_0)
                                        visitMethodInsn(Opcodes.INVOKESTATIC, "java/lang/Long", "getLong", "(Ljava/lang/String;J)Ljava/lang/Long;", false)
                                        visitMethodInsn(Opcodes.INVOKEVIRTUAL, "java/lang/Long", "longValue", "()J", false)
                                        if (instant) visitMethodInsn(Opcodes.INVOKEVIRTUAL, "java/time/Instant", "plusMillis", "(J)Ljava/time/Instant;", false)
                                        else visitInsn(Opcodes.LADD)
                                    }
                                    super.visitInsn(opcode)
                                }
                            }
                        }
                    }, 0)
                    return writer.toByteArray()
                }
            }
            // Robolectric's file descriptors (a document the app writes) reach into java.io, which the test JVM keeps closed.
            instrumentation.redefineModule(Any::class.java.module, emptySet(), emptyMap(),
                mapOf("java.io" to setOf(StartApp::class.java.module, ClassLoader.getSystemClassLoader().unnamedModule)), emptySet(), emptyMap())
            instrumentation.addTransformer(transformer, true)
            try {
                instrumentation.retransformClasses(clock, system)
            } finally {
                instrumentation.removeTransformer(transformer)
            }
            // The app's own System.currentTimeMillis() reads (the snooze's end, the timer, the delivery ledger) as the
            // classes load: on a device one clock moves them all. The app's classes are those in target/classes.
            val app = File(ClassLoader.getSystemResource("app/rallevo/StartApp.class").toURI()).resolve("../../../../classes").normalize()
            instrumentation.addTransformer(object : ClassFileTransformer {
                override fun transform(loader: ClassLoader?, name: String, redefined: Class<*>?, domain: ProtectionDomain?, bytes: ByteArray): ByteArray? {
                    if (loader == null || !File(app, "$name.class").isFile) return null
                    val writer = ClassWriter(ClassWriter.COMPUTE_MAXS)
                    ClassReader(bytes).accept(object : ClassVisitor(Opcodes.ASM9, writer) {
                        override fun visitMethod(access: Int, method: String, descriptor: String, signature: String?, exceptions: Array<out String>?) =
                            object : MethodVisitor(Opcodes.ASM9, super.visitMethod(access, method, descriptor, signature, exceptions)) {
                                override fun visitMethodInsn(opcode: Int, owner: String, called: String, calledDescriptor: String, isInterface: Boolean) {
                                    super.visitMethodInsn(opcode, owner, called, calledDescriptor, isInterface)
                                    if (owner != "java/lang/System" || called != "currentTimeMillis") return
                                    visitLdcInsn("rallevo.clock.offset")
                                    visitInsn(Opcodes.LCONST_0)
                                    visitMethodInsn(Opcodes.INVOKESTATIC, "java/lang/Long", "getLong", "(Ljava/lang/String;J)Ljava/lang/Long;", false)
                                    visitMethodInsn(Opcodes.INVOKEVIRTUAL, "java/lang/Long", "longValue", "()J", false)
                                    visitInsn(Opcodes.LADD)
                                }
                            }
                    }, 0)
                    return writer.toByteArray()
                }
            })
        }
    }
}
