package app.rallevo.ui2

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import android.content.Context
import androidx.glance.GlanceModifier
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.layout.Spacer
import app.rallevo.core.Schedule
import app.rallevo.ui3.AppText
import app.rallevo.ui3.LocalAppColors
import app.rallevo.ui3.LocalTextStyles
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.draw.drawBehind
import androidx.compose.foundation.layout.offset
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Text
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import app.rallevo.core.Activity
import app.rallevo.core.ActivityQuery
import app.rallevo.core.ActivityType
import app.rallevo.core.Category
import app.rallevo.core.Tone
import app.rallevo.core.ProjectState
import app.rallevo.ui3.CategoryTab
import app.rallevo.core.LogCommand
import app.rallevo.core.LogEntry
import app.rallevo.core.LogKind
import app.rallevo.ui3.DayAgendaSupplier
import app.rallevo.ui3.DateQuery
import app.rallevo.ui3.Form
import app.rallevo.ui3.layoutTask
import app.rallevo.ui3.HomeListContent
import app.rallevo.ui3.HomeViewModel
import app.rallevo.ui3.ScheduleLazyListContent
import app.rallevo.ui3.ScreenLocals
import app.rallevo.ui3.SettingsContent
import app.rallevo.ui3.valueLoader
import java.time.LocalDate
import java.time.LocalTime
import java.util.Collections
import java.util.UUID

object ActivityViews {
    @JvmStatic
    fun newUuid(): String = UUID.randomUUID().toString()
    @JvmStatic
    fun newId(): String = newUuid()
    @JvmStatic
    fun newCommandId(): String = newUuid()

    // The log-command engine (LogCommands.kt), in the form the Java callers reach. In defaults,
    // bit 4 leaves the note empty, 5 edits no entry, 6 gives a new command id, 8 logs on the day
    // itself; a null argument takes its default as well.
    @JvmStatic
    fun buildLogCommand(activity: app.rallevo.core.Activity, date: LocalDate, amount: Double, note: String?,
                        baseEntry: app.rallevo.core.LogEntry?, commandId: String?, offset: Int, defaults: Int): app.rallevo.core.LogCommand =
        app.rallevo.ui2.buildLogCommand(
            activity, date, amount,
            note = if (defaults and 0x10 != 0) null else note,
            baseEntry = if (defaults and 0x20 != 0) null else baseEntry,
            commandId = if (defaults and 0x40 != 0) null else commandId,
            offset = if (defaults and 0x100 != 0) 0 else offset,
        )
    @JvmStatic
    fun logCommand(activity: app.rallevo.core.Activity, date: LocalDate, amount: Double, note: String?,
                   baseEntry: app.rallevo.core.LogEntry?, commandId: String?, offset: Int, defaults: Int): app.rallevo.core.LogCommand =
        buildLogCommand(activity, date, amount, note, baseEntry, commandId, offset, defaults)
    @JvmStatic
    fun applyCommand(data: app.rallevo.core.AppData, now: java.time.LocalDateTime, command: app.rallevo.core.LogCommand): app.rallevo.core.AppData? =
        applyLogCommand(data, now, command)
    @JvmStatic
    fun applyLog(data: app.rallevo.core.AppData, now: java.time.LocalDateTime, command: app.rallevo.core.LogCommand): app.rallevo.core.AppData? =
        applyLogCommand(data, now, command)
    @JvmStatic
    fun validateCommand(data: app.rallevo.core.AppData, now: java.time.LocalDateTime, command: app.rallevo.core.LogCommand): String? =
        validateLogCommand(data, now, command)

    @JvmStatic
    fun <T> singletonOf(element: T): List<T> = Collections.singletonList(element)
    @JvmStatic
    fun <T> listOf(element: T): List<T> = Collections.singletonList(element)
    @JvmStatic
    fun <A, B> pairOf(first: A, second: B): Pair<A, B> = Pair(first, second)
    /** The options list that starts with the one given. */
    @JvmStatic
    fun singleOption(label: String): List<String> = Collections.singletonList(label)

    /** A list that lines are added to, then built into a read-only list (empty when nothing came). */
    @JvmStatic
    fun defaultBuffer(): MutableList<Any?> = KotlinInternals.createListBuilder()
    @JvmStatic
    fun buildOrEmpty(buffer: MutableList<Any?>): List<Any?> = KotlinInternals.build(buffer)

    /** Every day from from to to, both included; none when to comes first. */
    @JvmStatic
    fun datesBetween(from: LocalDate, to: LocalDate): List<LocalDate> {
        val days = ArrayList<LocalDate>()
        var day = from
        while (!day.isAfter(to)) {
            days.add(day)
            day = day.plusDays(1)
        }
        return days
    }
    @JvmStatic fun buildReport(context: DayContext, from: LocalDate, to: LocalDate, only: Set<*>): Report = app.rallevo.ui2.buildReport(context, from, to, only)
    @JvmStatic fun splitTimedEntries(commitments: List<*>) = app.rallevo.ui2.splitTimedEntries(commitments)
    @JvmStatic fun groupByPeriod(commitments: List<*>) = app.rallevo.ui2.groupByPeriod(commitments)
    @JvmStatic fun missedEntries(context: DayContext, activity: Activity, from: LocalDate, to: LocalDate) = app.rallevo.ui2.missedEntries(context, activity, from, to)
    @JvmStatic fun goalSummary(context: DayContext, activity: Activity, from: LocalDate, to: LocalDate) = app.rallevo.ui2.goalSummary(context, activity, from, to)
    @JvmStatic fun makeupSummary(context: DayContext, activity: Activity, from: LocalDate, to: LocalDate) = app.rallevo.ui2.makeupSummary(context, activity, from, to)

    @JvmStatic
    @JvmName("borderStroke")
    fun borderStroke(width: Dp, color: Color): BorderStroke = BorderStroke(width, color)

    @JvmStatic
    @Composable
    fun localized(arabic: String, english: String): String = ControlViews.localized(arabic, english)

    @JvmStatic
    @Composable
    fun localizedOr(arabic: String, english: String): String = localized(arabic, english)

    @JvmStatic
    @Composable
    fun showLabeledValue(label: String, value: String) = ControlViews.LabeledValue(label, value)

    @JvmStatic
    @Composable
    fun infoRow(label: String, value: String) = showLabeledValue(label, value)

    @JvmStatic
    @Composable
    fun detailRow(label: String, value: String) = showLabeledValue(label, value)

    @JvmStatic
    @Composable
    fun InfoRow(label: String, value: String) = showLabeledValue(label, value)

    /** What a list shows while its numbers are still being worked out. */
    @JvmStatic
    @Composable
    fun renderCalculating() {
        Box(Modifier.fillMaxWidth().padding(16.dp), contentAlignment = Alignment.Center) {
            AppText(
                localized("\u062c\u0627\u0631\u064d \u0627\u0644\u062d\u0633\u0627\u0628\u2026", "Calculating\u2026"),
                style = LocalTextStyles.current.caption,
                color = LocalAppColors.current.muted,
            )
        }
    }

    /** What a list shows when it has nothing to show. */
    @JvmStatic
    @Composable
    fun EmptyState() {
        Box(Modifier.fillMaxWidth().padding(24.dp), contentAlignment = Alignment.Center) {
            AppText(
                localized("\u0644\u0627 \u0634\u064a\u0621 \u0647\u0646\u0627 \u0628\u0639\u062f", "Nothing here yet"),
                style = LocalTextStyles.current.body,
                color = LocalAppColors.current.muted,
                textAlign = TextAlign.Center,
            )
        }
    }

    /** A gap in a widget, as big as modifier makes it. */
    @JvmStatic
    @Composable
    fun ProvideBox(modifier: GlanceModifier) = Spacer(modifier)

    /** The scroll state of a list held to a height (SegmentedOptionsContent's options), kept across recompositions. */
    @JvmStatic
    fun rememberDefaultState(composer: androidx.compose.runtime.Composer): androidx.compose.foundation.ScrollState {
        val remembered = composer.rememberedValue()
        if (remembered is androidx.compose.foundation.ScrollState) return remembered
        return androidx.compose.foundation.ScrollState(0).also { composer.updateRememberedValue(it) }
    }

    /** The modifier scrolling its content vertically with the given state. */
    @JvmStatic
    fun clickableModifier(modifier: Modifier, state: androidx.compose.foundation.ScrollState): Modifier =
        modifier.verticalScroll(state)

    @JvmStatic
    suspend fun updateWidgets(widget: GlanceAppWidget, context: Context) = widget.updateWidgets(context)

    // Date and time pickers, drawn by the shared controls.

    @JvmStatic
    @Composable
    fun datePicker(date: LocalDate?, min: LocalDate?, max: LocalDate?, onPick: (LocalDate?) -> Unit) =
        ControlViews.DateField("", date, min = min, max = max, onChange = onPick)

    @JvmStatic
    @Composable
    fun DateField(date: LocalDate?, onChange: (LocalDate?) -> Unit) = ControlViews.DateField("", date, onChange = onChange)

    @JvmStatic
    @Composable
    fun DateSelector(date: LocalDate?, onDateSelected: (LocalDate?) -> Unit) =
        ControlViews.DateField("", date, onChange = onDateSelected)

    @JvmStatic
    @Composable
    fun TimePicker(time: LocalTime?, onChange: (LocalTime?) -> Unit) = ControlViews.TimeField("", time, onChange = onChange)

    @JvmStatic
    @Composable
    fun DateMessage(date: LocalDate, message: String) = ControlViews.DateMessage(date, message)

    /** The name glance keeps a widget's state under. */
    @JvmStatic
    fun S0(appWidgetId: Int): String = "appWidget-$appWidgetId"

    /** The done part of a ring: an arc from the top, clockwise, over progress (0 to 1) of the circle. */
    @JvmStatic
    @JvmName("drawRingProgress")
    fun drawRingProgress(scope: DrawScope, progress: Double, color: Color, topLeft: Offset, size: Size, strokeWidth: Float) {
        val sweep = 360f * progress.coerceIn(0.0, 1.0).toFloat()
        if (sweep > 0f) scope.drawArc(color, -90f, sweep, false, topLeft, size, style = Stroke(strokeWidth, cap = StrokeCap.Round))
    }

    // Recurrence, as RecurrenceRule lays a schedule's occurrences out period by period.

    /**
     * Whether schedule falls on day, its periods counted from its anchor or else from start; unless
     * beforeStart, no day before start counts.
     */
    @JvmStatic
    fun occursOn(schedule: Schedule?, day: LocalDate, start: LocalDate, beforeStart: Boolean): Boolean {
        if (!beforeStart && day.isBefore(start)) return false
        // Without a schedule (a task, a goal) every day of the activity's range counts.
        if (schedule == null) return true
        // A schedule that ends after a number of times ends on its last one (Schedule.lastDate).
        if (schedule.count != null && schedule.anchor != null && schedule.lastDate()?.let { day.isAfter(it) } != false) return false
        val rule = RecurrenceRule(schedule, start)
        return rule.occurrences(rule.alignToInterval(day)).contains(day)
    }

    /**
     * The first day on or after from on which schedule falls (periods counted from its anchor or
     * else anchor), looking ahead up to 2000 periods; null when there is none.
     */
    @JvmStatic
    fun findNextOccurrence(schedule: Schedule, from: LocalDate, anchor: LocalDate): LocalDate? {
        val rule = RecurrenceRule(schedule, anchor)
        var period = rule.alignToInterval(from)
        repeat(2000) {
            val found = rule.occurrences(period).filterIsInstance<LocalDate>().filter { !it.isBefore(from) }.minOrNull()
            if (found != null) return found
            // A one-off schedule has the same single date in every period.
            if (schedule.frequency.ordinal == 0) return null
            period = period.plus(rule.interval, rule.unit)
        }
        return null
    }

    /** The name of a project's state (ProjectState: active, completed, or the category default) in the screen's language. */
    @JvmStatic
    fun stateLabel(state: Enum<*>, strings: LocalizedStrings): String = when (state.name) {
        "ACTIVE" -> strings.chooseLocalized("\u0646\u0634\u0637", "Active")
        "COMPLETED" -> strings.chooseLocalized("\u0645\u0643\u062a\u0645\u0644", "Completed")
        else -> strings.chooseLocalized("\u0627\u0641\u062a\u0631\u0627\u0636\u064a", "Default")
    }

    @JvmStatic
    fun projectStatusText(state: Enum<*>, strings: LocalizedStrings): String = stateLabel(state, strings)

    // The tab screens. Each reads the view model, the day's snapshot, the strings and the formatter
    // from ScreenLocals, as HomeViewModel.ShowContent provides them, and lays out the list content
    // classes of the first commit.

    private val screenViewModel: HomeViewModel
        @Composable get() = ScreenLocals.scheduleLocal.current as HomeViewModel
    private val screenContext: DayContext
        @Composable get() = ScreenLocals.userLocal.current as DayContext
    private val screenStrings: LocalizedStrings
        @Composable get() = ScreenLocals.settingsLocal.current as LocalizedStrings
    private val screenFormatter: LocalizedFormatter
        @Composable get() = ScreenLocals.sessionLocal.current as LocalizedFormatter

    /** Fills a LazyColumn with a first-commit list content (a Function1 over the list scope). */
    @Suppress("UNCHECKED_CAST")
    private fun LazyListScope.fill(content: Any) {
        (content as Function1<LazyListScope, Any?>).invoke(this)
    }

    /** Runs a first-commit body that takes the composer wrapper and the changed flags. */
    @Composable
    @Suppress("UNCHECKED_CAST")
    private fun body(content: Any) {
        (content as Function2<Any?, Any?, Any?>).invoke(D.q_2.wrap(currentComposer), 0)
    }

    /**
     * Home: the day picked on the home screen (today unless another was chosen), worked out in the
     * background by DayAgendaSupplier (the scored day, and today's ongoing items), with the week
     * around it and its summary. HomeListContent lays out the header, the week strip, the day card,
     * the batch-entry tools and the rows; rows are narrowed by the Filters sheet's type, category
     * and status, and each row that can still be checked off gets a one-unit entry for the batch.
     */
    @JvmStatic
    @Composable
    fun FirstTabScreen() {
        val vm = screenViewModel
        val context = screenContext
        val strings = screenStrings
        val formatter = screenFormatter
        val date = vm.selectedDate.value
        val day by produceState<kotlin.Pair<*, *>?>(null, context, date) {
            value = null
            valueLoader(this) { DayAgendaSupplier(context, date).invoke() as kotlin.Pair<*, *> }
        }
        val week by produceState<kotlin.Pair<*, *>?>(null, context, date) {
            value = null
            valueLoader(this) { DayAgendaSupplier(date, context).invoke() as kotlin.Pair<*, *> }
        }
        // The batch: whether it is on, and the keys of the rows chosen for it.
        val batchEnabled = remember { mutableStateOf(false) }
        val selectedSet = remember { mutableStateOf(emptySet<String>()) }
        // The Filters sheet's choices: status (a row visibility), activity type and category id.
        val visibility = remember { mutableStateOf<Any?>(null) }
        val type = remember { mutableStateOf<ActivityType?>(null) }
        val category = remember { mutableStateOf<String?>(null) }
        val view = day?.first as DayView?
        val ongoing = day?.second as OngoingHome?
        val rows = ArrayList<DayRow>()
        if (view != null) {
            val all = if (ongoing != null) (ongoing.rows as List<*>).filterIsInstance<DayRow>() else view.board.rows
            all.filterTo(rows) { row ->
                val activity = row.item.activity
                (type.value == null || activity.type == type.value) &&
                    (category.value == null || activity.categoryId == category.value) &&
                    (visibility.value == null || row.visibility == visibility.value)
            }
        }
        val commands = LinkedHashMap<String, LogCommand>()
        for (row in rows) {
            if (row.actionable && !row.recorded) commands[row.item.key] = logCommand(row.item.activity, date, 1.0, null, null, null, 0, 0)
        }
        val textStyles = LocalTextStyles.current
        LazyColumn(Modifier.fillMaxSize()) {
            fill(
                HomeListContent(
                    view, ongoing, context, rows, context.data.settings.day, vm, date, strings, selectedSet, visibility,
                    textStyles, formatter, type, category, week, commands, batchEnabled,
                )
            )
        }
    }

    /** The Agenda tab: the agenda page, by the display the view model keeps. */
    @JvmStatic
    @Composable
    fun SecondTabScreen() = AgendaPage()

    /**
     * The agenda over the anchor date: the day view when the display is Day, else the period
     * (week, month, year or list) around it, with the period navigation, the search and display
     * panel, and the schedule list built in the background for the activities the search matches.
     */
    @JvmStatic
    @Composable
    fun AgendaPage() {
        val vm = screenViewModel
        val mode = vm.calendarScale.value
        if (mode == AgendaMode.DAY) return DayScreen()
        val context = screenContext
        val anchor = vm.anchorDate.value
        val window = mode.windowFor(anchor, context.data.settings.weekStart)
        val ids = remember(context, vm.activityQuery.value) { matchingActivityIds(context, vm.activityQuery.value) }
        val overview by produceState<CalendarOverview?>(null, context, mode, window, ids) {
            value = null
            if (mode != AgendaMode.YEAR) {
                valueLoader(this) { app.rallevo.ui3.ActionTask(context, window, ids, 0).invoke() as CalendarOverview }
            }
        }
        val year by produceState<CalendarYear?>(null, context, mode, anchor.year, ids) {
            value = null
            if (mode == AgendaMode.YEAR) {
                valueLoader(this) { DateQuery(context, anchor, ids, 1).invoke() as CalendarYear }
            }
        }
        // The day filters show only in the day display; the panel takes them all the same.
        val status = remember { mutableStateOf<Any?>(null) }
        val visibility = remember { mutableStateOf<Any?>(null) }
        AgendaList(mode, anchor, window, ids, null, year, overview, status, visibility)
    }

    /**
     * The agenda's day display: the anchor day built in the background for the activities the
     * search matches, listed with its summary, actions, timeline and rows; past days filter by
     * the status each row ended with, other days by the row's visibility.
     */
    @JvmStatic
    @Composable
    fun DayScreen() {
        val vm = screenViewModel
        val context = screenContext
        val anchor = vm.anchorDate.value
        val ids = remember(context, vm.activityQuery.value) { matchingActivityIds(context, vm.activityQuery.value) }
        val day by produceState<CalendarDay?>(null, context, anchor, ids) {
            value = null
            valueLoader(this) { DateQuery(context, anchor, ids, 0).invoke() as CalendarDay }
        }
        val status = remember { mutableStateOf<Any?>(null) }
        val visibility = remember { mutableStateOf<Any?>(null) }
        AgendaList(AgendaMode.DAY, anchor, DateWindow(anchor, anchor), ids, day, null, null, status, visibility)
    }

    /** The period row (previous, the covered days, next, and "Back to today" away from today), the panel and the list. */
    @Composable
    private fun AgendaList(
        mode: AgendaMode, anchor: LocalDate, window: DateWindow, ids: Set<String>?, day: CalendarDay?, year: CalendarYear?,
        overview: CalendarOverview?, status: androidx.compose.runtime.MutableState<Any?>, visibility: androidx.compose.runtime.MutableState<Any?>,
    ) {
        val vm = screenViewModel
        val context = screenContext
        val strings = screenStrings
        val formatter = screenFormatter
        val colors = LocalAppColors.current
        Column(Modifier.fillMaxSize()) {
            Row(Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 4.dp), verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                LabeledIconButton("chevron-left", app.rallevo.ui3.DateShiftAction(vm, mode, anchor, 0)::invoke, size = 36f,
                    description = strings.chooseLocalized("\u0627\u0644\u0641\u062a\u0631\u0629 \u0627\u0644\u0633\u0627\u0628\u0642\u0629", "Previous period"))
                Text(if (mode == AgendaMode.DAY) formatter.formatFullDate(anchor) else formatter.formatDateSpan(window.from, window.to),
                    Modifier.weight(1f), style = LocalTextStyles.current.body, color = colors.ink, textAlign = TextAlign.Center)
                LabeledIconButton("chevron-right", app.rallevo.ui3.DateShiftAction(vm, mode, anchor, 1)::invoke, size = 36f,
                    description = strings.chooseLocalized("\u0627\u0644\u0641\u062a\u0631\u0629 \u0627\u0644\u062a\u0627\u0644\u064a\u0629", "Next period"))
            }
            if (context.today < window.from || context.today > window.to) {
                LabeledButton(strings.chooseLocalized("\u0627\u0644\u0639\u0648\u062f\u0629 \u0644\u0644\u064a\u0648\u0645", "Back to today"),
                    { vm.setAnchorDate(context.today) }, Modifier.padding(horizontal = 12.dp), icon = "calendar")
            }
            body(SettingsContent(status, visibility, strings, vm))
            val textStyles = LocalTextStyles.current
            LazyColumn(Modifier.fillMaxWidth().weight(1f)) {
                fill(
                    ScheduleLazyListContent(
                        ids != null, mode, day, context, year, overview, strings, ids, textStyles, visibility, status,
                        window, anchor, vm,
                    )
                )
            }
        }
    }

    /**
     * The activities an agenda search keeps: null when the query narrows nothing (no text, type or
     * category and archived ones left out), else the ids of the activities that match the text
     * ([ActionHandler] 6: title, notes, category path or entries, case and marks ignored) and that
     * have the type and lie in the category (or below it, unless directCategory).
     */
    @JvmStatic
    fun matchingActivityIds(context: DayContext, query: ActivityQuery): Set<String>? {
        val text = query.text?.trim().orEmpty()
        if (text.isEmpty() && query.activityType == null && query.categoryId == null && !query.includeArchived &&
            query.status == app.rallevo.core.StatusFilter.ANY) return null
        val categories = context.data.categories.map { it as app.rallevo.core.Category }
        val matches = ActionHandler(context.data.categories, context, ActivityRules.normalize(text), 6)
        return context.data.activities.map { it as Activity }.filter { a ->
            (query.includeArchived || a.archivedAt == null) &&
                matches.invoke(a) == true &&
                (query.activityType == null || a.type == query.activityType) &&
                (query.categoryId == null || a.categoryId == query.categoryId ||
                    !query.directCategory && isBelow(categories, a.categoryId, query.categoryId)) &&
                // The status filter over the activity's row for today (its item and pause).
                (query.status == app.rallevo.core.StatusFilter.ANY ||
                    app.rallevo.actions.ActionDispatcher(query, 15, context).invoke(TaskEventMapper(context, 2).invoke(a)) == true)
        }.mapTo(LinkedHashSet()) { it.id }
    }

    /** Whether category id lies below root, following the parents up. */
    private fun isBelow(categories: List<app.rallevo.core.Category>, id: String?, root: String): Boolean {
        var current = id
        val seen = HashSet<String>()
        while (current != null && seen.add(current)) {
            if (current == root) return true
            current = categories.firstOrNull { it.id == current }?.parentId
        }
        return false
    }

    /** Opens the editor on activity: the sheet it was chosen from closes, and the form comes up with the activity to edit. */
    @JvmStatic
    fun addActivityItem(activity: Activity, vm: HomeViewModel) {
        vm.dismissSheet()
        vm.tabStack.add(Form(activity.type, activity.id, null as app.rallevo.core.Draft?, null, null, null))
    }

    /** The Categories tab: Categories and Projects as tabs, each with its list. */
    @JvmStatic
    @Composable
    fun ThirdTabScreen() {
        val vm = screenViewModel
        val strings = screenStrings
        val tab = vm.getCategoryTab()
        Column(Modifier.fillMaxSize()) {
            SegmentedTabs(
                listOf(strings.chooseLocalized("\u0627\u0644\u062a\u0635\u0646\u064a\u0641\u0627\u062a", "Categories"),
                    strings.chooseLocalized("\u0627\u0644\u0645\u0634\u0631\u0648\u0639\u0627\u062a", "Projects")),
                tab.ordinal, { app.rallevo.ui3.CalendarActions(vm, 5).invoke(it) }, Modifier.padding(horizontal = 12.dp, vertical = 6.dp), equal = true,
            )
            Box(Modifier.fillMaxWidth().weight(1f)) {
                if (tab == CategoryTab.PROJECTS) OrganizationScreen() else CategoryListContent()
            }
        }
    }

    /**
     * The category tree: the search and expand/collapse header, the period, then the categories
     * from the top, each followed by its branches while it is expanded (all of them while a search
     * runs, which keeps the categories whose path or description holds the text, as searchCategories
     * matches it, and those above them), each with the count of its activities.
     */
    @JvmStatic
    @Composable
    fun CategoryListContent() {
        val vm = screenViewModel
        val context = screenContext
        val query = remember { mutableStateOf("") }
        val projectState = remember { mutableStateOf<ProjectState?>(null) }
        val expanded = remember { mutableStateOf(emptySet<String>()) }
        val categories = context.data.categories.map { it as Category }.filter { !it.project }.sortedBy { it.order }
        val text = query.value.trim()
        val found = app.rallevo.serial2.AbstractValueDecoder.searchCategories(categories, expanded.value, text, false, null)
            .map { (it as kotlin.Pair<*, *>).first }
        fun matches(category: Category): Boolean =
            category in found || categories.any { it.parentId == category.id && matches(it) }
        val rows = ArrayList<kotlin.Pair<Category, Int>>()
        fun add(parent: String?) {
            for (category in categories.filter { it.parentId == parent }) {
                if (text.isNotEmpty() && !matches(category)) continue
                rows.add(category to activityCount(context, category.id))
                if (text.isNotEmpty() || category.id in expanded.value) add(category.id)
            }
        }
        add(null)
        CategoryList(query, projectState, expanded, rows, text, categories, false)
    }

    /** The projects: the search header with the project state filter, then each project (its state kept) with its activity count. */
    @JvmStatic
    @Composable
    fun OrganizationScreen() {
        val context = screenContext
        val query = remember { mutableStateOf("") }
        val projectState = remember { mutableStateOf<ProjectState?>(null) }
        val expanded = remember { mutableStateOf(emptySet<String>()) }
        val text = query.value.trim()
        val projects = context.data.categories.map { it as Category }
            .filter { it.project && (projectState.value == null || it.projectState == projectState.value) && it.name.contains(text, ignoreCase = true) }
            .sortedBy { it.order }
        CategoryList(query, projectState, expanded, projects.map { it to activityCount(context, it.id) }, text, projects, true)
    }

    /** How many activities, archived ones aside, lie directly in category id. */
    private fun activityCount(context: DayContext, id: String): Int =
        context.data.activities.count { (it as Activity).categoryId == id && it.archivedAt == null }

    @Composable
    private fun CategoryList(
        query: androidx.compose.runtime.MutableState<String>, projectState: androidx.compose.runtime.MutableState<ProjectState?>,
        expanded: androidx.compose.runtime.MutableState<Set<String>>, rows: List<kotlin.Pair<Category, Int>>, text: String, categories: List<Category>,
        projects: Boolean,
    ) {
        val vm = screenViewModel
        val strings = screenStrings
        Column(Modifier.fillMaxSize()) {
            body(app.rallevo.ui3.ActivityEditorContent(query, strings, vm, projectState, expanded))
            // A new category or project on a fresh id (MenuActions 2 and 0).
            LabeledButton(if (projects) strings.chooseLocalized("\u0645\u0634\u0631\u0648\u0639 \u062c\u062f\u064a\u062f", "New project")
                else strings.chooseLocalized("\u062a\u0635\u0646\u064a\u0641 \u062c\u062f\u064a\u062f", "New category"),
                { app.rallevo.ui3.MenuActions(vm, if (projects) 0 else 2).invoke() }, Modifier.padding(horizontal = 12.dp), icon = "plus")
            LazyColumn(Modifier.fillMaxWidth().weight(1f)) {
                item(key = "range") { lazyItem(app.rallevo.ui3.ListItemContent2(vm, 0)) }
                // As CategoryListItem lays a row out (it takes the report the stats need): the
                // chevron opens or closes a category's branches; the button edits it.
                items(rows.size, { rows[it].first.id }) { index ->
                    val category = rows[index].first
                    val open = category.id in expanded.value
                    val hasChildren = text.isEmpty() && categories.any { it.parentId == category.id }
                    CategoryItem(category, null, rows[index].second, hasChildren, open,
                        { expanded.value = if (open) expanded.value - category.id else expanded.value + category.id },
                        app.rallevo.ui3.AddCategoryAction(vm, category, 1)::invoke)
                }
                // No rows: the first commit's empty item, its filter flag set by a search text or a chosen project state.
                if (rows.isEmpty()) item(key = "empty") { lazyItem(app.rallevo.ui3.EmptyFolderItem(text.isNotEmpty() || projectState.value != null, strings)) }
            }
        }
    }

    /** Runs a first-commit item body (a Function3 over the item scope) as this item's content. */
    @Composable
    @Suppress("UNCHECKED_CAST")
    private fun androidx.compose.foundation.lazy.LazyItemScope.lazyItem(content: Any) {
        (content as Function3<Any?, Any?, Any?, Any?>).invoke(this, D.q_2.wrap(currentComposer), 0)
    }

    /**
     * One category row: its name (Unclassified without one), how many activities it holds and, with
     * a stat, whether its period has ended; a chevron shows whether its branches are open when it has any.
     * Tapping the chevron runs onClick; the row opens the category's sheet (AddCategoryAction 0: its
     * branches, activities and actions), Unclassified runs onClick; the trailing button runs onAction.
     */
    @JvmStatic
    @Composable
    fun CategoryItem(category: Category?, stat: CategoryStat?, count: Int, hasChildren: Boolean, expanded: Boolean, onClick: () -> Unit, onAction: () -> Unit) {
        val vm = screenViewModel
        val strings = screenStrings
        val colors = LocalAppColors.current
        val name = category?.name ?: strings.chooseLocalized("\u063a\u064a\u0631 \u0645\u0635\u0646\u0641\u0629", "Unclassified")
        val detail = buildString {
            // A stat counts the activities of the branches too.
            append(strings.chooseLocalized("\u0627\u0644\u0623\u0646\u0634\u0637\u0629: ", "Activities: ")).append(stat?.count ?: count)
            if (stat != null && stat.ended) append(" \u00b7 ").append(strings.chooseLocalized("\u0641\u062a\u0631\u0629 \u0645\u0646\u062a\u0647\u064a\u0629", "Past period"))
        }
        Row(Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 2.dp), verticalAlignment = Alignment.CenterVertically) {
            if (hasChildren) LabeledIconButton(if (expanded) "chevron-down" else "chevron-right", onClick, size = 36f,
                description = strings.chooseLocalized("\u0627\u0644\u0641\u0631\u0648\u0639", "Branches"))
            Box(Modifier.weight(1f)) {
                LabeledRow(name, detail, if (category == null) onClick else { { app.rallevo.ui3.AddCategoryAction(vm, category, 0).invoke(); Unit } }, icon = "folder")
            }
            LabeledIconButton(if (category == null) "more" else "pencil", onAction, size = 36f,
                description = strings.chooseLocalized("\u062e\u064a\u0627\u0631\u0627\u062a", "Options"))
        }
    }

    @JvmStatic
    @Composable
    fun categoryItem(category: Category?, stat: CategoryStat?, count: Int, hasChildren: Boolean, expanded: Boolean, onClick: () -> Unit, onAction: () -> Unit) =
        CategoryItem(category, stat, count, hasChildren, expanded, onClick, onAction)

    /**
     * A period's figures for the activities in ids (all when null): the completion summed over its
     * days up to today, the items still to do (pending as given, else today's overdue ones when
     * today lies in the period) and how many items its days after today hold.
     */
    @JvmStatic
    fun getSummary(context: DayContext, from: LocalDate, to: LocalDate, ids: Set<String>?, pending: Int?): CalendarSummary {
        var totals = CompletionTotals()
        var upcoming = 0
        for (day in datesBetween(from, to)) {
            val built = DateQuery(context, day, ids, 0).invoke() as CalendarDay
            if (day > context.today) upcoming += built.entries.size else totals = totals.plus(built.indicator.totals)
        }
        val overdue = pending ?: if (context.today < from || context.today > to) 0 else
            (DateQuery(context, context.today, ids, 0).invoke() as CalendarDay).view.board.rows.count { it.overdue }
        return CalendarSummary(totals, overdue, upcoming)
    }

    /**
     * The home screen's card for the day: the first commit's statistics of the day (DayStatsContent
     * kind 1, in its planned mode for a day after today), then the week's line.
     */
    @JvmStatic
    @Composable
    fun DayViewItem(view: DayView, week: kotlin.Pair<*, *>?) {
        val context = screenContext
        val palette = LocalAppColors.current.forTone(view.score.toneFor(view.date, context.today, context.toneRules()) ?: Tone.GRAY)
        TitledContainer(null, Modifier.padding(horizontal = 12.dp)) {
            app.rallevo.ui.DayStatsContent(view.date > context.today, screenStrings, view.board, view.score, screenFormatter, context, view, palette,
                screenViewModel).f(this, D.q_2.wrap(currentComposer), 0)
            WeekRow(view, week)
        }
    }

    /** The week around the day: its span, then its completion and what is pending and upcoming; a calculating line while it is worked out. */
    @JvmStatic
    @Composable
    fun WeekRow(view: DayView, week: kotlin.Pair<*, *>?) {
        val strings = screenStrings
        val formatter = screenFormatter
        val window = week?.first as DateWindow?
        val summary = week?.second as CalendarSummary?
        if (window == null || summary == null) return renderCalculating()
        val totals = summary.totals
        showLabeledValue(formatter.formatDateSpan(window.from, window.to),
            "${totals.done} / ${totals.total} \u00b7 " + strings.chooseLocalized("\u0645\u0639\u0644\u0651\u0642: ", "Pending: ") + summary.pending +
                " \u00b7 " + strings.chooseLocalized("\u0642\u0627\u062f\u0645: ", "Upcoming: ") + summary.upcoming)
    }

    // The agenda's pieces: a day's line, a week's day, the period summary, the cells of the month
    // grid and of the week rings, a month of the year.

    /** The tone of day's score, by the green threshold; null while nothing is planned. */
    @Composable
    private fun dayTone(day: CalendarDay?): Tone? {
        val context = screenContext
        return day?.indicator?.colorFor(day.view.date, context.today, context.threshold())
    }

    /** A day of the list: its date, how much of its plan is done and how many items it holds; it opens the day. */
    @JvmStatic
    @Composable
    fun DaySummary(day: CalendarDay, onClick: () -> Unit) {
        val strings = screenStrings
        val formatter = screenFormatter
        val totals = day.indicator.totals
        LabeledRow(formatter.formatWeekdayDayMonth(day.view.date),
            "${totals.done} / ${totals.total} \u00b7 " + strings.chooseLocalized("\u0627\u0644\u0639\u0646\u0627\u0635\u0631: ", "Items: ") + day.entries.size,
            onClick, Modifier.padding(horizontal = 12.dp), icon = "calendar", tone = dayTone(day))
    }

    /** A day of the week display: the first commit's compact day card (PanelRenderer kind 1), its heading, first three items and the count of the rest; each opens the day. */
    @JvmStatic
    @Composable
    fun ActivityContent(day: CalendarDay, onClick: () -> Unit) {
        val onOpen = remember(onClick) { q2.a_2<Any?> { onClick() } }
        TitledContainer(null, Modifier.padding(start = 12.dp, end = 12.dp, bottom = 6.dp)) {
            app.rallevo.ui3.PanelRenderer(day, onOpen, ArrayList(day.entries), screenStrings, LocalTextStyles.current, screenContext, screenFormatter)
                .f(this, D.q_2.wrap(currentComposer), 0)
        }
    }

    /** A period's figures: its span, its completion, what is pending and what lies ahead. */
    @JvmStatic
    @Composable
    fun ScheduleSection(window: DateWindow, summary: CalendarSummary) {
        val strings = screenStrings
        val formatter = screenFormatter
        val totals = summary.totals
        TitledContainer(formatter.formatDateSpan(window.from, window.to), Modifier.padding(horizontal = 12.dp)) {
            showLabeledValue(strings.chooseLocalized("\u0627\u0644\u0625\u0646\u062c\u0627\u0632", "Completion"), "${totals.done} / ${totals.total}")
            if (totals.total > 0) FractionBar(totals.getCompletionRatio().toFloat(), Tone.BLUE, Modifier.fillMaxWidth())
            showLabeledValue(strings.chooseLocalized("\u0645\u0639\u0644\u0651\u0642", "Pending"), summary.pending.toString())
            showLabeledValue(strings.chooseLocalized("\u0642\u0627\u062f\u0645", "Upcoming"), summary.upcoming.toString())
        }
    }

    /** A day of the month grid: its number in a ring of its progress, marked when selected; the day may be unknown yet. */
    @JvmStatic
    @Composable
    fun CalendarDayCell(date: LocalDate, day: CalendarDay?, selected: Boolean, modifier: Modifier, onClick: () -> Unit) {
        val colors = LocalAppColors.current
        val context = screenContext
        val tone = dayTone(day)
        val ring = if (tone != null) toneColor(tone) else colors.subtle
        val ratio = day?.indicator?.totals?.getCompletionRatio() ?: 0.0
        Box(
            modifier.aspectRatio(1f).padding(2.dp)
                .background(if (selected) colors.surfaceAlt else Color.Transparent, CircleShape)
                .clickable(onClick = onClick)
                .drawBehind {
                    val stroke = 3.dp.toPx()
                    val inset = stroke / 2
                    val box = Size(size.width - stroke, size.height - stroke)
                    drawArc(colors.subtle, 0f, 360f, false, Offset(inset, inset), box, style = Stroke(stroke))
                    drawRingProgress(this, ratio, ring, Offset(inset, inset), box, stroke)
                },
            contentAlignment = Alignment.Center,
        ) {
            Text(date.dayOfMonth.toString(), style = LocalTextStyles.current.caption,
                color = if (date == context.today) colors.accent else colors.ink)
        }
    }

    @JvmStatic
    @Composable
    fun DayCell(date: LocalDate, day: CalendarDay?, selected: Boolean, modifier: Modifier, onClick: () -> Unit) =
        CalendarDayCell(date, day, selected, modifier, onClick)

    /** A day's progress as a ring of the given size around its number, in the tone of its score. */
    @JvmStatic
    @Composable
    fun DayCell(date: LocalDate, score: DayScore, size: Float = 36f) {
        val colors = LocalAppColors.current
        val context = screenContext
        val tone = score.colorFor(date, context.today, context.threshold())
        val ring = if (tone != null) toneColor(tone) else colors.subtle
        Box(
            Modifier.size(size.dp).drawBehind {
                val stroke = 3.dp.toPx()
                val inset = stroke / 2
                val box = Size(this.size.width - stroke, this.size.height - stroke)
                drawArc(colors.subtle, 0f, 360f, false, Offset(inset, inset), box, style = Stroke(stroke))
                drawRingProgress(this, score.totals.getCompletionRatio(), ring, Offset(inset, inset), box, stroke)
            },
            contentAlignment = Alignment.Center,
        ) {
            Text(date.dayOfMonth.toString(), style = LocalTextStyles.current.caption, color = colors.ink)
        }
    }

    /**
     * The overview's days as rings in weeks of seven from the settings' first day of the week, the
     * chosen one marked; tapping one hands its date on.
     */
    @JvmStatic
    @Composable
    fun WeekRingGrid(overview: CalendarOverview, selected: LocalDate, onDateSelected: (LocalDate) -> Unit) {
        val days = overview.days.filterIsInstance<CalendarDay>()
        if (days.isEmpty()) return
        val weekStart = screenContext.data.settings.weekStart
        val lead = (days.first().view.date.dayOfWeek.value - weekStart.value + 7) % 7
        val cells: List<CalendarDay?> = List(lead) { null } + days
        Column(Modifier.fillMaxWidth().padding(horizontal = 8.dp)) {
            for (week in cells.chunked(7)) {
                Row(Modifier.fillMaxWidth()) {
                    for (day in week) {
                        if (day == null) {
                            androidx.compose.foundation.layout.Spacer(Modifier.weight(1f))
                        } else {
                            val date = day.view.date
                            CalendarDayCell(date, day, date == selected, Modifier.weight(1f)) { onDateSelected(date) }
                        }
                    }
                    repeat(7 - week.size) { androidx.compose.foundation.layout.Spacer(Modifier.weight(1f)) }
                }
            }
        }
    }

    /** A month of the year display: its name, its completion and pending count; it opens the month. */
    @JvmStatic
    @Composable
    fun showMonthView(month: CalendarMonth, selected: LocalDate, modifier: Modifier, onClick: () -> Unit) {
        val strings = screenStrings
        val formatter = screenFormatter
        val colors = LocalAppColors.current
        val totals = month.summary.totals
        val current = !selected.isBefore(month.window.from) && !selected.isAfter(month.window.to)
        Column(
            modifier.padding(4.dp).background(if (current) colors.surfaceAlt else colors.surface, RoundedCornerShape(12.dp))
                .clickable(onClick = onClick).padding(10.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            Text(formatter.formatMonthYear(month.window.from), style = LocalTextStyles.current.titleSmall, color = colors.ink)
            Text("${totals.done} / ${totals.total}", style = LocalTextStyles.current.caption, color = colors.muted)
            FractionBar(totals.getCompletionRatio().toFloat(), Tone.BLUE, Modifier.fillMaxWidth())
            if (month.summary.pending > 0) {
                Text(strings.chooseLocalized("\u0645\u0639\u0644\u0651\u0642: ", "Pending: ") + month.summary.pending,
                    style = LocalTextStyles.current.caption, color = colors.muted)
            }
        }
    }

    /**
     * The agenda's search: the text an activity's title or notes must hold, its category (the
     * category picker, with the query kept), its type, and "Clear filters" while any is set.
     */
    @JvmStatic
    @Composable
    fun renderCalendarFilters(query: ActivityQuery, onChange: (ActivityQuery) -> Unit) {
        val vm = screenViewModel
        val context = screenContext
        val strings = screenStrings
        Column(Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 4.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
            // The mask keeps the category (2), type (4), archived (32) and direct-category (64) choices.
            ValueTextField(query.text, { onChange(ActivityQuery.`copy$default`(query, it, null, null, false, 102)) }, Modifier.fillMaxWidth(),
                strings.chooseLocalized("\u0628\u062d\u062b \u0641\u064a \u0627\u0644\u0623\u0646\u0634\u0637\u0629", "Search activities"))
            val category = query.categoryId?.let { id -> context.data.categories.map { it as Category }.firstOrNull { it.id == id }?.name }
            LabeledRow(strings.getCategoryLabel(), category ?: strings.getAllLabel(),
                { app.rallevo.ui2.ActionTask(vm, strings, onChange, query, 3).invoke() }, icon = "folder")
            val types = listOf<ActivityType?>(null) + ActivityType.entries
            OptionMenu(types.map { if (it == null) strings.getAllLabel() else strings.getActivityTypeName(it) }, types.indexOf(query.activityType),
                { app.rallevo.ui2.ActionHandler(onChange, query, types, 10).invoke(it) })
            val statuses = app.rallevo.core.StatusFilter.entries
            val statusLabels = listOf("\u0627\u0644\u0643\u0644" to "All", "\u0623\u062d\u0645\u0631" to "Red", "\u0628\u0631\u062a\u0642\u0627\u0644\u064a" to "Orange",
                "\u0645\u0641\u062a\u0648\u062d" to "Open", "\u0645\u0646\u062c\u0632" to "Done", "\u0645\u062a\u0648\u0642\u0641" to "Paused",
                "\u0645\u0647\u0627\u0645 \u0627\u0644\u064a\u0648\u0645" to "Tasks today", "\u0645\u0647\u0627\u0645 \u0642\u0627\u062f\u0645\u0629" to "Future tasks",
                "\u0645\u0647\u0627\u0645 \u0628\u0644\u0627 \u062a\u0627\u0631\u064a\u062e" to "Undated tasks", "\u0645\u0644\u063a\u0649" to "Cancelled")
            OptionMenu(statusLabels.map { strings.chooseLocalized(it.first, it.second) }, statuses.indexOf(query.status), label = strings.chooseLocalized("\u0627\u0644\u062d\u0627\u0644\u0629", "Status"), onSelect =
                { onChange(ActivityQuery(query.text, query.categoryId, query.activityType, statuses[it], query.sort, query.includeArchived, query.directCategory)) })
            // A status lists the activities it keeps, whatever their day (a cancelled goal has none).
            if (query.status != app.rallevo.core.StatusFilter.ANY) {
                ActivityList(matchingActivityIds(context, query).orEmpty().mapNotNull { context.getActivityById(it) })
            }
            if (query.text.isNotBlank() || query.categoryId != null || query.activityType != null || query.status != app.rallevo.core.StatusFilter.ANY) {
                LabeledButton(strings.chooseLocalized("\u0645\u0633\u062d \u0627\u0644\u0641\u0644\u0627\u062a\u0631", "Clear filters"),
                    { app.rallevo.ui3.QueryRunner(0, onChange).invoke() }, icon = "close")
            }
        }
    }

    /** A text field over a form's text, each change handed to setter (a first-commit setter of the form). */
    @Composable
    fun SetterEntry(label: String, state: androidx.compose.runtime.MutableState<*>, setter: (Any?) -> Any?, number: Boolean = false) =
        TextEntry(label, state, number, setter)

    /** A switch over a form's flag, each change handed to setter. */
    @Composable
    fun SetterSwitch(label: String, state: androidx.compose.runtime.MutableState<*>, setter: (Any?) -> Any?) =
        switchRow(label, state.value == true, { setter(it) })

    // The editor's sections. Each binds fields of the form's state (ActivityForm) to the shared
    // controls; the form validates and saves.

    @Suppress("UNCHECKED_CAST")
    private fun <T> field(state: androidx.compose.runtime.MutableState<*>): androidx.compose.runtime.MutableState<T> =
        state as androidx.compose.runtime.MutableState<T>

    /** A choice among the constants of the enum a form field holds (its current value gives the enum), each shown by name unless named. */
    @Composable
    private fun EnumChoice(label: String, state: androidx.compose.runtime.MutableState<*>, set: (Int) -> Any?,
                           name: (Enum<*>) -> String = { it.name.lowercase().replace('_', ' ').replaceFirstChar { c -> c.uppercase() } }) {
        val current = state.value as Enum<*>? ?: return
        val options = current.declaringJavaClass.enumConstants.toList()
        SectionTitle(label, null)
        OptionMenu(options.map(name), options.indexOf(current),
            { set(it) }, label = label)
    }

    /** A text field bound to a form's text state. */
    @Composable
    private fun TextEntry(label: String, state: androidx.compose.runtime.MutableState<*>, number: Boolean = false, set: Function1<String, Any?>? = null) {
        val text = field<String?>(state)
        SectionTitle(label, null)
        ValueTextField(text.value.orEmpty(), { if (set != null) set.invoke(it) else text.value = it }, Modifier.fillMaxWidth(), label, keyboardType = if (number) 9 else 0)
    }

    /** The unit the form's amounts are in, fallback when none is typed. */
    @JvmStatic
    @Composable
    fun unitLabel(form: app.rallevo.ui3.ActivityForm, fallback: String?): String? =
        (form.unitText.value as String?)?.takeIf { it.isNotBlank() } ?: fallback

    @JvmStatic
    @Composable
    fun numberFieldOptions(form: app.rallevo.ui3.ActivityForm, fallback: String?): String? = unitLabel(form, fallback)

    /** The unit field. */
    @JvmStatic
    @Composable
    fun UnitField(form: app.rallevo.ui3.ActivityForm) =
        TextEntry(screenStrings.chooseLocalized("\u0648\u062d\u062f\u0629 \u0627\u0644\u0642\u064a\u0627\u0633", "Unit"), form.unitText)

    /** How progress is measured (done, count, quantity, time, duration). */
    @JvmStatic
    @Composable
    fun MeasureSelector(form: app.rallevo.ui3.ActivityForm) {
        val strings = screenStrings
        // The measure pick (StateSetterLambda 5, the form's setCompletion).
        EnumChoice(strings.chooseLocalized("\u0637\u0631\u064a\u0642\u0629 \u0627\u0644\u0642\u064a\u0627\u0633", "Measure"), form.measureKind,
            set = { app.rallevo.ui3.StateSetterLambda(ArrayList(app.rallevo.core.Measure.entries), form).invoke(it) }) {
            strings.getMeasureTypeLabel(it as app.rallevo.core.Measure)
        }
    }

    /** The first day. */
    @JvmStatic
    @Composable
    fun startsRow(form: app.rallevo.ui3.ActivityForm) {
        val start = field<LocalDate?>(form.startDate)
        ControlViews.DateField(screenStrings.chooseLocalized("\u062a\u0627\u0631\u064a\u062e \u0627\u0644\u0628\u062f\u0621", "Start date"), start.value) { app.rallevo.ui3.FormFieldSetter(form, 12).invoke(it) }
    }

    /** The last day, or none. */
    @JvmStatic
    @Composable
    fun renderEndDate(form: app.rallevo.ui3.ActivityForm) {
        val strings = screenStrings
        val end = field<LocalDate?>(form.endDate)
        ControlViews.DateField(strings.chooseLocalized("\u062a\u0627\u0631\u064a\u062e \u0627\u0644\u0627\u0646\u062a\u0647\u0627\u0621", "End date"), end.value,
            clearLabel = strings.chooseLocalized("\u0628\u0644\u0627 \u0646\u0647\u0627\u064a\u0629", "No end"), min = form.startDate.value as LocalDate?) {
            if (form.type == ActivityType.APPOINTMENT) app.rallevo.ui3.SettingsUpdater(form, 25).invoke(it) else app.rallevo.ui3.FormFieldSetter(form, 11).invoke(it)
        }
    }

    /** Every how many periods the plan repeats (the first commit's SettingsUpdater 2, 6 for an appointment). */
    @JvmStatic
    @Composable
    fun renderRepeatInterval(form: app.rallevo.ui3.ActivityForm) =
        TextEntry(screenStrings.chooseLocalized("\u0643\u0644 (\u0639\u062f\u062f)", "Every N"), form.scheduleInterval, number = true,
            set = app.rallevo.ui3.SettingsUpdater(form, if (form.type == ActivityType.APPOINTMENT) 6 else 2))

    /** What the activity measures, with its amount and unit ("Target, amount and unit"). */
    @JvmStatic
    @Composable
    fun ActivityTypeFields(form: app.rallevo.ui3.ActivityForm) {
        MeasureSelector(form)
        UnitField(form)
        // A fixed activity counts days (each done day counts one) until "Amount per day" turns that
        // off (measureVisible, saved as countDays); the switch shows the amount the save then reads, and
        // the daily pace field (FormSectionContent 0).
        if (form.type == app.rallevo.core.ActivityType.FIXED && form.status != app.rallevo.core.Measure.DONE) {
            val countDays = field<Boolean?>(form.measureVisible)
            ToggleRow(screenStrings.chooseLocalized("\u0627\u0644\u0645\u0642\u062f\u0627\u0631 \u0644\u0643\u0644 \u064a\u0648\u0645", "Amount per day"), countDays.value != true, { countDays.value = !it }) {
                TextEntry(screenStrings.chooseLocalized("\u0627\u0644\u0645\u0642\u062f\u0627\u0631", "Amount"), form.fixedAmountText, number = true, set = app.rallevo.ui3.FormFieldSetter(form, 7))
                app.rallevo.ui3.FormSectionContent(form, 0).f(this, D.q_2.wrap(currentComposer), 0)
            }
        }
        if (form.type == ActivityType.APPOINTMENT) AppointmentDetails(form)
    }

    /**
     * An appointment's details, each through the first commit's setter: place and participants (CollectionSetter 11, 12),
     * link and notes (StateUpdater 12, 14); for a timed one preparation and travel minutes (15, 16) and its time zone
     * (18: the device's, none or another, typed through 19); conflicts checked (CollectionSetter 7), auto-complete (20).
     */
    @Composable
    private fun AppointmentDetails(form: app.rallevo.ui3.ActivityForm) {
        val strings = screenStrings
        SetterEntry(strings.chooseLocalized("\u0627\u0644\u0645\u0643\u0627\u0646", "Place"), form.configLabel, app.rallevo.ui3.CollectionSetter(form, 11))
        SetterEntry(strings.chooseLocalized("\u0627\u0644\u0645\u0634\u0627\u0631\u0643\u0648\u0646", "Participants"), form.planRule, app.rallevo.ui3.CollectionSetter(form, 12))
        SetterEntry(strings.chooseLocalized("\u0627\u0644\u0631\u0627\u0628\u0637", "Link"), form.deadline, app.rallevo.ui3.StateUpdater(form, 12))
        SetterEntry(strings.chooseLocalized("\u0645\u0644\u0627\u062d\u0638\u0627\u062a \u0627\u0644\u0645\u0648\u0639\u062f", "Appointment notes"), form.planNote, app.rallevo.ui3.StateUpdater(form, 14))
        if (form.untimed.value != true) {
            SetterEntry(strings.chooseLocalized("\u0627\u0644\u062a\u062d\u0636\u064a\u0631", "Preparation"), form.startOffsetText, app.rallevo.ui3.StateUpdater(form, 15), number = true)
            SetterEntry(strings.chooseLocalized("\u0627\u0644\u062a\u0646\u0642\u0644", "Travel"), form.endOffsetText, app.rallevo.ui3.StateUpdater(form, 16), number = true)
            val zone = form.timeZoneId.value as String? ?: ""
            val other = form.zoneDialogOpen.value == true || (zone.isNotBlank() && !form.usesSystemZone())
            SectionTitle(strings.chooseLocalized("\u0627\u0644\u0645\u0646\u0637\u0642\u0629 \u0627\u0644\u0632\u0645\u0646\u064a\u0629", "Time zone"), null)
            OptionList(listOf(strings.chooseLocalized("\u0645\u0646\u0637\u0642\u0629 \u0627\u0644\u062c\u0647\u0627\u0632", "Device zone"), strings.getNoneLabel(),
                strings.chooseLocalized("\u0623\u062e\u0631\u0649", "Other")), if (other) 2 else if (zone.isBlank()) 1 else 0, { app.rallevo.ui3.StateUpdater(form, 18).invoke(it) })
            if (other) SetterEntry(strings.chooseLocalized("\u0627\u0644\u0645\u0646\u0637\u0642\u0629 \u0627\u0644\u0632\u0645\u0646\u064a\u0629", "Time zone"), form.timeZoneId, app.rallevo.ui3.StateUpdater(form, 19))
        }
        SetterSwitch(strings.chooseLocalized("\u0627\u0644\u062a\u062d\u0642\u0642 \u0645\u0646 \u0627\u0644\u062a\u0639\u0627\u0631\u0636", "Check conflicts"), form.planEnabled, app.rallevo.ui3.CollectionSetter(form, 7))
        SetterSwitch(strings.chooseLocalized("\u0625\u0643\u0645\u0627\u0644 \u062a\u0644\u0642\u0627\u0626\u064a", "Auto-complete"), form.planSkip, app.rallevo.ui3.StateUpdater(form, 20))
    }

    /** A task's due date, time, estimate and priority. */
    @JvmStatic
    @Composable
    fun showTaskSchedule(form: app.rallevo.ui3.ActivityForm) {
        val strings = screenStrings
        val due = field<LocalDate?>(form.dueDate)
        val time = field<LocalTime?>(form.taskTime)
        ControlViews.DateField(strings.chooseLocalized("\u0627\u0644\u0627\u0633\u062a\u062d\u0642\u0627\u0642", "Due date"), due.value,
            clearLabel = strings.chooseLocalized("\u0628\u0644\u0627 \u062a\u0627\u0631\u064a\u062e", "Undated")) { app.rallevo.ui3.SettingsUpdater(form, 13).invoke(it) }
        ControlViews.TimeField(strings.chooseLocalized("\u0627\u0644\u0648\u0642\u062a", "Time"), time.value, allowClear = true) { app.rallevo.ui3.SettingsUpdater(form, 16).invoke(it) }
        // A saved task's planned work carried past its deadline (SettingsUpdater 18, the plan's split, which the save keeps only
        // with a due date): the save takes it only for an overdue task whose work runs past the deadline, and refuses it otherwise.
        if (form.activity != null && due.value != null) SetterSwitch(strings.chooseLocalized("\u062a\u062f\u0627\u0631\u0643 \u0645\u0647\u0645\u0629 \u0645\u062a\u0623\u062e\u0631\u0629", "Recover an overdue task"), form.taskFlag, app.rallevo.ui3.SettingsUpdater(form, 18))
        // A new task already done: the day (not after today) and time it was done (SettingsUpdater 19, 20), logged when it is saved.
        if (form.activity == null) {
            val doneOn = field<LocalDate?>(form.draftHeading)
            ControlViews.DateField(strings.chooseLocalized("\u0623\u0646\u062c\u0632\u062a \u0641\u064a", "Done on"), doneOn.value, clearLabel = strings.chooseLocalized("\u0644\u0645 \u062a\u0646\u062c\u0632 \u0628\u0639\u062f", "Not done yet"),
                max = form.today) { app.rallevo.ui3.SettingsUpdater(form, 19).invoke(it) }
            if (doneOn.value != null) ControlViews.TimeField(strings.chooseLocalized("\u0648\u0642\u062a \u0627\u0644\u0625\u0646\u062c\u0627\u0632", "Done at"), form.draftBody.value as LocalTime?, allowClear = true) {
                app.rallevo.ui3.SettingsUpdater(form, 20).invoke(it)
            }
        }
        TextEntry(strings.chooseLocalized("\u0627\u0644\u0648\u0642\u062a \u0627\u0644\u0645\u0642\u062f\u0631 (\u062f\u0642\u0627\u0626\u0642)", "Estimate (minutes)"), form.estimateText, number = true,
            set = app.rallevo.ui3.SettingsUpdater(form, 17))
        val priority = field<app.rallevo.core.Priority?>(form.priority)
        val options = app.rallevo.core.Priority.entries
        SectionTitle(strings.chooseLocalized("\u0627\u0644\u0623\u0648\u0644\u0648\u064a\u0629", "Priority"), null)
        OptionList(options.map { strings.getPriorityLabel(it) }, options.indexOf(priority.value), { priority.value = options[it] })
        // The steps: each one's text (ImportSwapAction 1) and removal (SwitchFunction 19 matches its id); blank ones are dropped on save.
        SectionTitle(strings.stepsLabel(), null)
        form.subtasks.forEachIndexed { index, step ->
            androidx.compose.runtime.key((step as app.rallevo.core.TaskStep).id) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    ValueTextField(step.title, { ImportSwapAction(index, 1, form, step).invoke(it) }, Modifier.weight(1f), strings.stepsLabel())
                    IconAction("trash", { e2.s_2.m2(form.subtasks, app.rallevo.serial.SwitchFunction(19, step)) }, strings.getDeleteLabel())
                }
            }
        }
        actionButton(strings.chooseLocalized("\u0625\u0636\u0627\u0641\u0629 \u062e\u0637\u0648\u0629", "Add step"), { app.rallevo.ui3.StepListAccessor(form, 1).invoke() }, icon = "plus")
    }

    /** An appointment's date, time, length, repetition and end. */
    @JvmStatic
    @Composable
    fun renderRecurrence(form: app.rallevo.ui3.ActivityForm) {
        val strings = screenStrings
        val date = field<LocalDate?>(form.appointmentDate)
        val time = field<LocalTime?>(form.appointmentTime)
        // A new appointment's weekday (and its monthly day) follow the date picked (StateUpdater 1).
        ControlViews.DateField(strings.chooseLocalized("\u0627\u0644\u062a\u0627\u0631\u064a\u062e", "Date"), date.value) { app.rallevo.ui3.StateUpdater(form, 1).invoke(it) }
        // All day (SettingsUpdater 27): saved with no time and its duration in whole days.
        val allDay = form.untimed.value == true
        SetterSwitch(strings.chooseLocalized("\u0637\u0648\u0627\u0644 \u0627\u0644\u064a\u0648\u0645", "All day"), form.untimed, app.rallevo.ui3.SettingsUpdater(form, 27))
        if (!allDay) ControlViews.TimeField(strings.chooseLocalized("\u0627\u0644\u0648\u0642\u062a", "Time"), time.value) { app.rallevo.ui3.SettingsUpdater(form, 29).invoke(it) }
        TextEntry(if (allDay) strings.chooseLocalized("\u0627\u0644\u0645\u062f\u0629 (\u0623\u064a\u0627\u0645)", "Duration (days)") else strings.chooseLocalized("\u0627\u0644\u0645\u062f\u0629 (\u062f\u0642\u0627\u0626\u0642)", "Duration (minutes)"), form.durationText, number = true, set = app.rallevo.ui3.SettingsUpdater(form, 28))
        AppointmentRepeat(form)
        if (form.recurrence.value == Period2.MONTHLY) monthDayFields(form)
        if (form.recurrence.value != Period2.NONE && form.endMode.value == app.rallevo.ui3.ViewMode.DATE) renderEndDate(form)
        // Saved as the plan's trackAttendance: past occurrences then wait for attendance to be marked.
        val tracked = field<Boolean?>(form.planOptional)
        switchRow(strings.chooseLocalized("\u062a\u0633\u062c\u064a\u0644 \u0627\u0644\u062d\u0636\u0648\u0631", "Track attendance"), tracked.value == true, { app.rallevo.ui3.CollectionSetter(form, 8).invoke(it) })
    }

    /**
     * An appointment's repeat (SettingsUpdater 21; its sixth choice, every N days, is daily with Every N), Every N while
     * that interval is on, and how a repeating one ends (24): no end, on a date, or after a number of times (26).
     */
    @Composable
    private fun AppointmentRepeat(form: app.rallevo.ui3.ActivityForm) {
        val strings = screenStrings
        val label = strings.chooseLocalized("\u0627\u0644\u062a\u0643\u0631\u0627\u0631", "Repeat")
        val repeat = form.recurrence.value as Period2
        val periods = listOf(app.rallevo.core.PeriodKind.DAY, app.rallevo.core.PeriodKind.WEEK, app.rallevo.core.PeriodKind.MONTH, app.rallevo.core.PeriodKind.YEAR, app.rallevo.core.PeriodKind.DAYS)
        SectionTitle(label, null)
        OptionMenu(listOf(strings.getNoneLabel()) + periods.map { strings.getRepeatRuleLabel(it) }, if (repeat == Period2.DAILY && form.isChecked()) 5 else repeat.ordinal,
            { app.rallevo.ui3.SettingsUpdater(form, 21).invoke(it) }, label = label)
        if (repeat == Period2.NONE) return
        if (form.isChecked()) renderRepeatInterval(form)
        SectionTitle(strings.chooseLocalized("\u064a\u0646\u062a\u0647\u064a", "Ends"), null)
        OptionList(listOf(strings.chooseLocalized("\u0628\u0644\u0627 \u0646\u0647\u0627\u064a\u0629", "No end"), strings.chooseLocalized("\u0641\u064a \u062a\u0627\u0631\u064a\u062e", "On a date"), strings.chooseLocalized("\u0628\u0639\u062f \u0639\u062f\u062f \u0645\u0646 \u0627\u0644\u0645\u0631\u0627\u062a", "After a number of times")),
            (form.endMode.value as app.rallevo.ui3.ViewMode).ordinal, { app.rallevo.ui3.SettingsUpdater(form, 24).invoke(it) })
        if (form.endMode.value == app.rallevo.ui3.ViewMode.COUNT) SetterEntry(strings.chooseLocalized("\u0639\u062f\u062f \u0627\u0644\u0645\u0631\u0627\u062a", "Number of times"), form.countText, app.rallevo.ui3.SettingsUpdater(form, 26), number = true)
    }

    /** A recurring plan: its period, every how many, its first and last day. */
    @JvmStatic
    @Composable
    fun GoalEditor(form: app.rallevo.ui3.ActivityForm) {
        EnumChoice(screenStrings.chooseLocalized("\u0627\u0644\u062a\u0643\u0631\u0627\u0631", "Repeat"), form.period, set = { app.rallevo.ui3.SettingsUpdater(form, 1).invoke(it) })
        renderRepeatInterval(form)
        // Every N days of a done/not-done recurring activity may count from its last completion (schedule.floating, SettingsUpdater 7).
        if (form.type == ActivityType.FIXED && form.status == app.rallevo.core.Measure.DONE && form.period.value == app.rallevo.ui3.ActivityPeriod.EVERY_DAY
            && (parseDigitsToInt(form.scheduleInterval.value as String? ?: "") ?: 1) > 1) {
            val strings = screenStrings
            SectionTitle(strings.chooseLocalized("\u064a\u064f\u062d\u0633\u0628 \u0645\u0646", "Counted from"), null)
            OptionList(listOf(strings.chooseLocalized("\u0628\u062f\u0627\u064a\u0629 \u0627\u0644\u062e\u0637\u0629", "The plan's start"),
                strings.chooseLocalized("\u0622\u062e\u0631 \u0625\u0646\u062c\u0627\u0632", "The last completion")),
                if (form.scheduleFlag.value == true) 1 else 0, { app.rallevo.ui3.SettingsUpdater(form, 7).invoke(it) })
        }
        if (form.period.value == app.rallevo.ui3.ActivityPeriod.DAYS) renderRepeatOptions(form)
        if (form.period.value == app.rallevo.ui3.ActivityPeriod.MONTHLY) monthDayFields(form)
        startsRow(form)
        renderEndDate(form)
        // A recurring activity's goals (its target rows), each removed through ActionTask 18 ("Remove weekly goal").
        if (form.type == app.rallevo.core.ActivityType.FIXED || form.type == app.rallevo.core.ActivityType.FLEXIBLE) {
            val vm = screenViewModel
            val strings = screenStrings
            // The schedule kind (StateSetterLambda 4): a quota makes a new activity FLEXIBLE; a flexible schedule is not owed daily.
            val kinds = ObligationKind.entries
            val kind = if (form.type == app.rallevo.core.ActivityType.FLEXIBLE) ObligationKind.QUOTA else if (form.isImportant) ObligationKind.REQUIRED else ObligationKind.PACE
            SectionTitle(strings.chooseLocalized("\u0646\u0648\u0639 \u0627\u0644\u062c\u062f\u0648\u0644", "Schedule kind"), null)
            OptionList(kinds.map { strings.getScheduleKindLabel(it) }, kinds.indexOf(kind), { app.rallevo.ui3.StateSetterLambda(form, ArrayList(kinds), 4).invoke(it) })
            SectionTitle(strings.chooseLocalized("\u0627\u0644\u0623\u0647\u062f\u0627\u0641", "Goals"), null)
            form.resolveSlots().forEach { row ->
                androidx.compose.runtime.key((row as app.rallevo.ui3.PlanningFormState).id) {
                    GoalCard(form, row, { ActionTask(row, form, vm, strings, 18).invoke() })
                }
            }
            actionButton(strings.chooseLocalized("\u0625\u0636\u0627\u0641\u0629 \u0647\u062f\u0641", "Add goal"), {
                form.extraTargets.add(app.rallevo.ui3.ContactForm(newUuid(), app.rallevo.core.PeriodKind.WEEK, 1, "", false, 48))
            }, icon = "plus")
        }
    }

    /** A cumulative goal: the total to reach, its unit, from when and by when, its milestones and the activities that count toward it. */
    @JvmStatic
    @Composable
    fun showGoalDetails(form: app.rallevo.ui3.ActivityForm) {
        TextEntry(screenStrings.chooseLocalized("\u0627\u0644\u0647\u062f\u0641", "Target"), form.goalAmountText, number = true, set = app.rallevo.ui3.SettingsUpdater(form, 5))
        UnitField(form)
        startsRow(form)
        // A goal's end is its deadline (goalLimit), not the until date of a repeating plan.
        val deadline = field<LocalDate?>(form.goalLimit)
        ControlViews.DateField(screenStrings.deadlineLabel(), deadline.value,
            clearLabel = screenStrings.chooseLocalized("\u0628\u0644\u0627 \u0646\u0647\u0627\u064a\u0629", "No end"), min = form.startDate.value as LocalDate?) { app.rallevo.ui3.SettingsUpdater(form, 10).invoke(it) }
        // Its rate (the GoalSpec's rate target row, SettingsUpdater 11), a period and an amount as a goal row has.
        switchRow(screenStrings.chooseLocalized("\u0645\u0639\u062f\u0644 \u062f\u0648\u0631\u064a", "Periodic rate"), form.rateTarget.value != null, { app.rallevo.ui3.SettingsUpdater(form, 11).invoke(it) })
        (form.rateTarget.value as app.rallevo.ui3.PlanningFormState?)?.let { GoalCard(form, it) }
        GoalMilestonesSection(form)
        GoalLinksSection(form)
        // Pace alerts (the first commit's CollectionSetter 1) and a new goal's starting amount, logged when it is saved (StateUpdater 28).
        SetterSwitch(screenStrings.chooseLocalized("\u062a\u0646\u0628\u064a\u0647\u0627\u062a \u0627\u0644\u0648\u062a\u064a\u0631\u0629", "Pace alerts"), form.goalVisible, app.rallevo.ui3.CollectionSetter(form, 1))
        if (form.activity == null) SetterEntry(screenStrings.chooseLocalized("\u0627\u0644\u0645\u0642\u062f\u0627\u0631 \u0627\u0644\u0627\u0628\u062a\u062f\u0627\u0626\u064a", "Starting amount"), form.draftAmountText, app.rallevo.ui3.StateUpdater(form, 28), number = true)
    }

    /** A time commitment: the time to keep, its end, the days it repeats on. */
    @JvmStatic
    @Composable
    fun TimeRuleEditor(form: app.rallevo.ui3.ActivityForm) {
        val strings = screenStrings
        val time = field<LocalTime?>(form.timedTime)
        val end = field<LocalTime?>(form.endTime)
        ControlViews.TimeField(strings.chooseLocalized("\u0627\u0644\u0648\u0642\u062a", "Time"), time.value) { time.value = it }
        ControlViews.TimeField(strings.chooseLocalized("\u0627\u0644\u0646\u0647\u0627\u064a\u0629", "End"), end.value, allowClear = true) { end.value = it }
        GoalEditor(form)
        // The commitment's kind (StateUpdater 9), the margins its Save reads (10, 11), the success goal in percent (26),
        // the strict window (27), the next-day cutoff (25) and a time of its own for each chosen day (24, CollectionSetter 22).
        val mode = form.direction.value as app.rallevo.core.TimeMode
        SectionTitle(strings.chooseLocalized("\u0646\u0648\u0639 \u0627\u0644\u0627\u0644\u062a\u0632\u0627\u0645", "Commitment"), null)
        OptionList(listOf(strings.chooseLocalized("\u0642\u0628\u0644 \u0627\u0644\u0648\u0642\u062a", "Before the time"), strings.chooseLocalized("\u0641\u064a \u0627\u0644\u0648\u0642\u062a", "At the time"),
            strings.chooseLocalized("\u0628\u0639\u062f \u0627\u0644\u0648\u0642\u062a", "After the time"), strings.chooseLocalized("\u0627\u0644\u0646\u0627\u0641\u0630\u0629", "Window")),
            app.rallevo.core.TimeMode.all.indexOf(mode), { app.rallevo.ui3.StateUpdater(form, 9).invoke(it) })
        if (mode != app.rallevo.core.TimeMode.BEFORE) SetterEntry(strings.chooseLocalized("\u0647\u0627\u0645\u0634 \u0627\u0644\u062a\u0628\u0643\u064a\u0631 (\u062f\u0642\u0627\u0626\u0642)", "Early margin (minutes)"), form.beforeText, app.rallevo.ui3.StateUpdater(form, 10), number = true)
        if (mode != app.rallevo.core.TimeMode.AFTER) SetterEntry(strings.chooseLocalized("\u0647\u0627\u0645\u0634 \u0627\u0644\u062a\u0623\u062e\u064a\u0631 (\u062f\u0642\u0627\u0626\u0642)", "Late margin (minutes)"), form.afterText, app.rallevo.ui3.StateUpdater(form, 11), number = true)
        SetterEntry(strings.chooseLocalized("\u0647\u062f\u0641 \u0627\u0644\u0646\u062c\u0627\u062d (%)", "Success goal (%)"), form.limitCountText, app.rallevo.ui3.StateUpdater(form, 26), number = true)
        SetterSwitch(strings.chooseLocalized("\u0646\u0627\u0641\u0630\u0629 \u0635\u0627\u0631\u0645\u0629", "Strict window"), form.timedFlag, app.rallevo.ui3.StateUpdater(form, 27))
        ControlViews.TimeField(strings.chooseLocalized("\u062d\u062f \u0627\u0644\u064a\u0648\u0645 \u0627\u0644\u062a\u0627\u0644\u064a", "Next-day cutoff"), form.qualityNote.value as LocalTime?, allowClear = true) {
            app.rallevo.ui3.StateUpdater(form, 25).invoke(it)
        }
        SetterSwitch(strings.chooseLocalized("\u0648\u0642\u062a \u0644\u0643\u0644 \u064a\u0648\u0645", "A time for each day"), form.perDayTimesEnabled, app.rallevo.ui3.StateUpdater(form, 24))
        if (form.perDayTimesEnabled.value == true) for (day in form.getDays2().map { it as java.time.DayOfWeek }.sorted()) {
            val locale = if (strings.isArabic()) java.util.Locale("ar") else java.util.Locale.ENGLISH
            ControlViews.TimeField(day.getDisplayName(java.time.format.TextStyle.FULL, locale), (form.perDayTimes[day] ?: time.value) as LocalTime?) {
                app.rallevo.ui3.CollectionSetter(form, 22).invoke(LinkedHashMap<Any?, Any?>(form.perDayTimes).apply { put(day, it) })
            }
        }
    }

    /**
     * A make-up plan: from when and until when the missed days are made up, the days or count it
     * owes, their order, and its obligations (each with its priority, or Move up).
     */
    @JvmStatic
    @Composable
    fun obligationsSection(form: app.rallevo.ui3.ActivityForm) {
        startsRow(form)
        // A make-up's end is its plan's deadline (goalLimit, FormFieldSetter 26), which its save keeps and its deadline alerts read.
        ControlViews.DateField(screenStrings.chooseLocalized("\u062a\u0627\u0631\u064a\u062e \u0627\u0644\u0627\u0646\u062a\u0647\u0627\u0621", "End date"), form.goalLimit.value as LocalDate?,
            clearLabel = screenStrings.chooseLocalized("\u0628\u0644\u0627 \u0646\u0647\u0627\u064a\u0629", "No end"), min = form.startDate.value as LocalDate?) { app.rallevo.ui3.FormFieldSetter(form, 26).invoke(it) }
        MakeupSourceSection(form)
        if (!form.isMakeupMode()) ImportContent(form)
        SettlementOrderSection(form)
        app.rallevo.ui3.SettingsContent(form, app.rallevo.ui3.ScreenLocalReads.currentSchedule(), app.rallevo.ui3.ScreenLocalReads.currentSession(), screenStrings)
            .invoke(D.q_2.wrap(androidx.compose.runtime.currentComposer), 0)
        MakeupRate(form)
    }

    /**
     * A make-up's rate through the first commit's FormFieldSetter: on (22), its amount (24) per day or week (23) and
     * whether it binds (25: the plan's binding, "Binding quota" rather than "Reference quota"); the plan's start where its days are limited (27).
     */
    @Composable
    private fun MakeupRate(form: app.rallevo.ui3.ActivityForm) {
        val strings = screenStrings
        SetterSwitch(strings.chooseLocalized("\u0645\u0639\u062f\u0644 \u062f\u0648\u0631\u064a", "Periodic rate"), form.rateEnabled, app.rallevo.ui3.FormFieldSetter(form, 22))
        if (form.rateEnabled.value == true) {
            SetterEntry(strings.chooseLocalized("\u0627\u0644\u0645\u0639\u062f\u0644", "Rate"), form.rateText, app.rallevo.ui3.FormFieldSetter(form, 24), number = true)
            OptionList(listOf(strings.chooseLocalized("\u064a\u0648\u0645", "Day"), strings.chooseLocalized("\u0623\u0633\u0628\u0648\u0639", "Week")),
                app.rallevo.core.PlanPer.entries.indexOf(form.rateUnit.value), { app.rallevo.ui3.FormFieldSetter(form, 23).invoke(it) })
            SetterSwitch(strings.chooseLocalized("\u0627\u0644\u0625\u0628\u0642\u0627\u0621 \u0639\u0644\u0649 \u0627\u0644\u0645\u0639\u062f\u0644", "Keep the rate"), form.makeupKeepOriginal, app.rallevo.ui3.FormFieldSetter(form, 25))
        }
        if (form.isLimitedDays()) ControlViews.DateField(strings.chooseLocalized("\u0628\u062f\u0627\u064a\u0629 \u0627\u0644\u062e\u0637\u0629", "Plan start"), form.rateStart.value as LocalDate?) {
            app.rallevo.ui3.FormFieldSetter(form, 27).invoke(it)
        }
    }

    /** A monitor: what it records, its rule (track only, maximum, abstinence, minimum, range, target), the limits, its unit. */
    @JvmStatic
    @Composable
    fun measurementFields(form: app.rallevo.ui3.ActivityForm) {
        val strings = screenStrings
        val kind = field<app.rallevo.core.MonitorKind?>(form.monitorMode)
        val kinds = app.rallevo.core.MonitorKind.entries
        SectionTitle(strings.chooseLocalized("\u0637\u0631\u064a\u0642\u0629 \u0627\u0644\u0642\u064a\u0627\u0633", "Measure"), null)
        OptionList(kinds.map { strings.getValueKindLabel(it) }, kinds.indexOf(kind.value), { app.rallevo.ui3.SelectionCallback(form, kinds, 9).invoke(it) })
        val mode = field<app.rallevo.core.MonitorMode?>(form.windowKind)
        val modes = app.rallevo.core.MonitorMode.entries
        SectionTitle(strings.chooseLocalized("\u0627\u0644\u0642\u0627\u0639\u062f\u0629", "Rule"), null)
        OptionList(modes.map { strings.getGoalModeLabel(it) }, modes.indexOf(mode.value), { app.rallevo.ui3.StateSetterLambda(form, ArrayList(modes), 3).invoke(it) })
        val aggregate = field<app.rallevo.core.MonitorAggregate?>(form.aggregateMode)
        @Suppress("UNCHECKED_CAST")
        val aggregates = MonitorEvaluator.applicableAggregates(kind.value ?: kinds[0]) as List<app.rallevo.core.MonitorAggregate>
        SectionTitle(strings.chooseLocalized("\u062a\u062c\u0645\u064a\u0639 \u0627\u0644\u0642\u0631\u0627\u0621\u0627\u062a", "Combine readings"), null)
        OptionList(aggregates.map { strings.getAggregateLabel(it) }, aggregates.indexOf(aggregate.value), { app.rallevo.ui3.StateSetterLambda(form, ArrayList(aggregates), 7).invoke(it) })
        TextEntry(strings.chooseLocalized("\u0627\u0644\u062d\u062f \u0627\u0644\u0623\u062f\u0646\u0649", "Lower limit"), form.lowerText, number = true, set = app.rallevo.ui3.FormFieldSetter(form, 2))
        TextEntry(strings.chooseLocalized("\u0627\u0644\u062d\u062f \u0627\u0644\u0623\u0639\u0644\u0649", "Upper limit"), form.upperText, number = true, set = app.rallevo.ui3.FormFieldSetter(form, 3))
        UnitField(form)
        startsRow(form)
        // Its alerts near the limit and past it (the first commit's CollectionSetter 2 and 3).
        SetterSwitch(strings.chooseLocalized("\u062a\u0646\u0628\u064a\u0647 \u0642\u0631\u0628 \u0627\u0644\u062d\u062f", "Near-limit alert"), form.includeFlag, app.rallevo.ui3.CollectionSetter(form, 2))
        SetterSwitch(strings.chooseLocalized("\u062a\u0646\u0628\u064a\u0647 \u062a\u062c\u0627\u0648\u0632 \u0627\u0644\u062d\u062f", "Breach alert"), form.monitorLimit, app.rallevo.ui3.CollectionSetter(form, 3))
    }

    /**
     * The reminder: on or off, its time (the first commit's ActionHandler 14) and how many minutes
     * before; for the types whose save keeps them, the extra times, each changed or removed, and one added.
     */
    @JvmStatic
    @Composable
    fun ReminderSection(form: app.rallevo.ui3.ActivityForm) {
        val strings = screenStrings
        val vm = screenViewModel
        val enabled = field<Boolean?>(form.reminderEnabled)
        val time = field<LocalTime?>(form.reminderTime)
        switchRow(strings.chooseLocalized("\u0627\u0644\u062a\u0630\u0643\u064a\u0631", "Reminder"), enabled.value == true, { enabled.value = it })
        if (enabled.value == true) {
            ControlViews.TimeField(strings.chooseLocalized("\u0648\u0642\u062a \u0627\u0644\u062a\u0630\u0643\u064a\u0631", "Reminder time"), time.value) {
                ActionHandler(form, vm, strings, 14).invoke(it)
            }
            if (PlanHelpers.isFixed(form.type) || form.type == ActivityType.MONITOR) {
                form.reminderOffsets.toList().forEachIndexed { index, extra ->
                    ControlViews.TimeField(strings.chooseLocalized("\u0648\u0642\u062a \u062a\u0630\u0643\u064a\u0631 \u0625\u0636\u0627\u0641\u064a", "Extra reminder time"), extra as LocalTime?) {
                        app.rallevo.ui3.ReminderTimeSetter2(form, vm, strings, index).invoke(it)
                    }
                    ControlViews.PillButton(strings.chooseLocalized("\u062d\u0630\u0641 \u0648\u0642\u062a \u0627\u0644\u062a\u0630\u0643\u064a\u0631", "Remove reminder time"), { app.rallevo.ui3.DeferredCallback(index, 3, form).a() })
                }
                ControlViews.TimeField(strings.chooseLocalized("\u0625\u0636\u0627\u0641\u0629 \u0648\u0642\u062a \u062a\u0630\u0643\u064a\u0631", "Add reminder time"), null) {
                    app.rallevo.ui3.FormFieldSetter(form, 8).invoke(it)
                }
            }
            // The minutes each type's Save reads: an appointment's offsets, a time commitment's lead; the others read none.
            // An all-day appointment reminds at the reminder time, or by the minutes before it once "Remind in advance" is on (StateUpdater 7).
            val allDay = form.type == ActivityType.APPOINTMENT && form.untimed.value == true
            if (allDay) SetterSwitch(strings.chooseLocalized("\u062a\u0630\u0643\u064a\u0631 \u0645\u0633\u0628\u0642", "Remind in advance"), form.allDayReminder, app.rallevo.ui3.StateUpdater(form, 7))
            val minutes = when (form.type) { ActivityType.APPOINTMENT -> form.reminderMinutesText.takeIf { !allDay || form.allDayReminder.value == true }; ActivityType.TIMED -> form.reminderLeadText; else -> null }
            if (minutes != null) TextEntry(strings.chooseLocalized("\u0642\u0628\u0644 (\u062f\u0642\u0627\u0626\u0642)", "Minutes before"), minutes, number = true, set = app.rallevo.ui3.StateUpdater(form, if (form.type == ActivityType.TIMED) 23 else 13))
        }
        // An appointment's or time commitment's reminder also at the time (StateUpdater 29) and minutes after it (CollectionSetter 6).
        if (enabled.value == true && (form.type == ActivityType.APPOINTMENT || form.type == ActivityType.TIMED)) {
            SetterSwitch(strings.chooseLocalized("\u0627\u0644\u062a\u0630\u0643\u064a\u0631 \u0641\u064a \u0627\u0644\u0645\u0648\u0639\u062f", "Remind at the time"), form.reminderRepeat, app.rallevo.ui3.StateUpdater(form, 29))
            SetterEntry(strings.chooseLocalized("\u0628\u0639\u062f (\u062f\u0642\u0627\u0626\u0642)", "Minutes after"), form.reminderSnoozeText, app.rallevo.ui3.CollectionSetter(form, 6), number = true)
        }
    }

    /**
     * The "+" button at the stored position (fractions of the room it can move in), which opens
     * the sheet that adds an activity. Dragged, it follows the finger; let go, it snaps to the
     * nearer side and its place is stored in the settings. With none stored it sits at the bottom end.
     */
    @Composable
    internal fun PlusButton(maxWidth: Float, maxHeight: Float, fabPos: app.rallevo.core.FabPos?) {
        val vm = screenViewModel
        val strings = screenStrings
        val density = androidx.compose.ui.platform.LocalDensity.current
        val colors = LocalAppColors.current
        val configuration = androidx.compose.ui.platform.LocalConfiguration.current
        val size = with(density) { 56.dp.toPx() }
        val margin = with(density) { 16.dp.toPx() }
        val width = with(density) { (if (maxWidth.isFinite()) maxWidth else configuration.screenWidthDp.toFloat()).dp.toPx() }
        val height = with(density) { (if (maxHeight.isFinite()) maxHeight else configuration.screenHeightDp.toFloat()).dp.toPx() }
        val maxX = (width - size).coerceAtLeast(0f)
        val maxY = (height - size).coerceAtLeast(0f)
        val dragging = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf(false) }
        val x = androidx.compose.runtime.remember(fabPos, maxX) { androidx.compose.runtime.mutableFloatStateOf((fabPos?.x ?: 1f).coerceIn(0f, 1f) * maxX) }
        val y = androidx.compose.runtime.remember(fabPos, maxY) { androidx.compose.runtime.mutableFloatStateOf((fabPos?.y ?: 1f).coerceIn(0f, 1f) * maxY) }
        val label = strings.chooseLocalized("\u0625\u0636\u0627\u0641\u0629 \u0646\u0634\u0627\u0637", "Add activity")
        androidx.compose.foundation.layout.Box(
            Modifier
                .offset { androidx.compose.ui.unit.IntOffset(x.floatValue.toInt(), y.floatValue.toInt()) }
                .size(56.dp)
                .background(colors.accent, androidx.compose.foundation.shape.CircleShape)
                .pointerInput(maxX, maxY) { layoutTask(dragging, size, width, margin, maxX, maxY, vm, x, y, margin, height) }
                .clickable(onClickLabel = label) { app.rallevo.ui3.MenuActions(vm, 8).invoke() }
                .semantics { contentDescription = label },
            contentAlignment = Alignment.Center,
        ) {
            Text("+", color = colors.background, style = LocalTextStyles.current.title)
        }
    }

    /** The days of the week the plan falls on, from the week's first day; at least one stays picked. */
    @JvmStatic
    @Composable
    fun renderRepeatOptions(form: app.rallevo.ui3.ActivityForm) {
        val strings = screenStrings
        val context = screenContext
        val colors = LocalAppColors.current
        val days = field<Set<*>>(form.holidaysState)
        SectionTitle(strings.chooseLocalized("\u0627\u0644\u0623\u064a\u0627\u0645", "Days"), null)
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(4.dp)) {
            for (offset in 0L until 7L) {
                val day = context.data.settings.weekStart.plus(offset)
                val on = day in days.value
                Box(
                    Modifier.weight(1f).background(if (on) colors.accent else colors.surfaceAlt, RoundedCornerShape(10.dp))
                        .clickable {
                            val next = if (on) days.value - day else days.value + day
                            if (next.isNotEmpty()) app.rallevo.ui3.SettingsUpdater(form, if (form.type == ActivityType.APPOINTMENT) 12 else 3).invoke(LinkedHashSet(next))
                        }
                        .padding(vertical = 8.dp),
                    contentAlignment = Alignment.Center,
                ) {
                    Text(day.getDisplayName(java.time.format.TextStyle.SHORT, if (strings.isArabic()) java.util.Locale("ar") else java.util.Locale.ENGLISH),
                        style = LocalTextStyles.current.caption, color = if (on) colors.background else colors.ink)
                }
            }
        }
    }

    /** A monthly plan's day: the date's own day or the n-th (or last) weekday of the month, and what a month without that day does. */
    @JvmStatic
    @Composable
    fun monthDayFields(form: app.rallevo.ui3.ActivityForm) {
        val strings = screenStrings
        val index = field<Int?>(form.monthWeekIndex)
        val weekday = field<java.time.DayOfWeek?>(form.monthWeekDay)
        val ordinals = listOf(
            strings.chooseLocalized("\u0627\u0644\u064a\u0648\u0645 \u0646\u0641\u0633\u0647", "Same date"),
            strings.chooseLocalized("\u0627\u0644\u0623\u0648\u0644", "First"), strings.chooseLocalized("\u0627\u0644\u062b\u0627\u0646\u064a", "Second"),
            strings.chooseLocalized("\u0627\u0644\u062b\u0627\u0644\u062b", "Third"), strings.chooseLocalized("\u0627\u0644\u0631\u0627\u0628\u0639", "Fourth"),
            strings.chooseLocalized("\u0627\u0644\u0623\u062e\u064a\u0631", "Last"),
        )
        // The days of the month (the text buildSchedule splits on commas) and the last day (-1).
        TextEntry(strings.chooseLocalized("\u0623\u064a\u0627\u0645 \u0627\u0644\u0634\u0647\u0631", "Days of the month"), form.interval, set = app.rallevo.ui3.SettingsUpdater(form, 8))
        val last = field<Boolean?>(form.lastDayOfMonth)
        switchRow(strings.chooseLocalized("\u0622\u062e\u0631 \u064a\u0648\u0645 \u0641\u064a \u0627\u0644\u0634\u0647\u0631", "Last day of the month"), last.value == true, { app.rallevo.ui3.SettingsUpdater(form, 9).invoke(it) })
        if (form.type != app.rallevo.core.ActivityType.APPOINTMENT) return // the n-th weekday and the missing day's policy are read for appointments alone
        SectionTitle(strings.chooseLocalized("\u0641\u064a \u0627\u0644\u0634\u0647\u0631", "In the month"), null)
        // The n-th weekday of the month; -1 is the last, 0 keeps the date's own day.
        val values = listOf(0, 1, 2, 3, 4, -1)
        OptionMenu(ordinals, values.indexOf(index.value ?: 0), { app.rallevo.ui3.SelectionCallback(form, values, 7).invoke(it) })
        if ((index.value ?: 0) != 0) {
            val days = java.time.DayOfWeek.entries
            val locale = if (strings.isArabic()) java.util.Locale("ar") else java.util.Locale.ENGLISH
            OptionMenu(days.map { it.getDisplayName(java.time.format.TextStyle.FULL, locale) }, days.indexOf(weekday.value), { app.rallevo.ui3.StateUpdater(form, 8).invoke(it) })
        }
        EnumChoice(strings.chooseLocalized("\u0625\u0630\u0627 \u0644\u0645 \u064a\u0648\u062c\u062f \u0627\u0644\u064a\u0648\u0645", "When the day is missing"), form.invalidDayPolicy,
            set = { app.rallevo.ui3.SettingsUpdater(form, 22).invoke(it == app.rallevo.core.InvalidDayPolicy.SKIP.ordinal) })
    }

    /** A periodic goal: the amount per period and whether it must be met exactly. */
    @JvmStatic
    @Composable
    fun periodicGoal(form: app.rallevo.ui3.ActivityForm) {
        val strings = screenStrings
        val strict = field<Boolean?>(form.goalStrict)
        TextEntry(strings.chooseLocalized("\u0627\u0644\u0645\u0642\u062f\u0627\u0631 \u0641\u064a \u0627\u0644\u0641\u062a\u0631\u0629", "Amount per period"), form.goalAmountText, number = true)
        switchRow(strings.chooseLocalized("\u0627\u0644\u062a\u0632\u0627\u0645 \u0635\u0627\u0631\u0645", "Strict"), strict.value == true, { app.rallevo.ui3.CollectionSetter(form, 0).invoke(it) })
    }

    /** The goal's amount per period, with its unit and the pace it keeps when a rate is on. */
    @JvmStatic
    @Composable
    fun renderGoals(form: app.rallevo.ui3.ActivityForm) {
        periodicGoal(form)
        UnitField(form)
        MakeupRate(form)
    }

    /** An activity in a category's list: its title, type and completion in the window; it opens the activity. */
    @JvmStatic
    @Composable
    fun ActivitySummary(activity: Activity, row: ReportRow?, window: DateWindow) {
        val vm = screenViewModel
        Box(Modifier.fillMaxWidth().clickable { app.rallevo.ui3.ActionRunner3(vm, activity, 17).a() }.padding(horizontal = 12.dp, vertical = 6.dp)) {
            ActivityHeader(activity, row, window)
        }
    }

    /** How far a goal got: done over its total (over 1 once exceeded); a goal with no total counts as reached once done. */
    @JvmStatic
    fun progressOf(goal: GoalItem): Double = when {
        goal.total > 0.0 -> goal.done / goal.total
        goal.state == ItemState.DONE -> 1.0
        else -> 0.0
    }

    /**
     * A task's entry to edit when it is logged from date: the one on that date, else its latest
     * (a task is done once, whatever the day); null while it has none.
     */
    @JvmStatic
    fun taskEntryOn(index: DataIndex, activity: Activity, date: LocalDate): LogEntry? {
        val entries = index.entriesFor(activity.id).filterIsInstance<LogEntry>()
        return entries.firstOrNull { it.date == date } ?: entries.maxByOrNull { it.date }
    }

    /** The entry activity already has on date, null when the date is free. */
    @JvmStatic
    fun createLogEntry(index: DataIndex, activity: Activity, date: LocalDate): LogEntry? =
        index.entriesBetween(activity.id, date, date).filterIsInstance<LogEntry>().firstOrNull()

    /** The entries from from to to (both included), of the activities in ids or of all, by date. */
    @JvmStatic
    fun entriesBetween(context: DayContext, from: LocalDate, to: LocalDate, ids: Set<String>?): List<LogEntry> =
        context.data.logs.filterIsInstance<LogEntry>()
            .filter { !it.date.isBefore(from) && !it.date.isAfter(to) && (ids == null || it.accountId in ids) }
            .sortedBy { it.date }

    /**
     * Laps of a progress ring: the first lap over the track from the top, clockwise, then each
     * further lap (at most nine) again over it, fainter, so that going past 100% shows.
     */
    @JvmStatic
    @JvmName("drawAchievementLaps")
    fun drawAchievementLaps(scope: DrawScope, laps: Double, color: Color, topLeft: Offset, size: Size, strokeWidth: Float) {
        var rest = if (laps.isNaN()) 0.0 else laps.coerceAtLeast(0.0)
        var lap = 0
        while (rest > 0.0 && lap < 10) {
            val sweep = 360f * rest.coerceAtMost(1.0).toFloat()
            scope.drawArc(if (lap == 0) color else color.copy(alpha = 0.55f), -90f, sweep, false, topLeft, size, style = Stroke(strokeWidth, cap = StrokeCap.Round))
            rest -= 1.0
            lap++
        }
    }

    /**
     * A period of an activity's plan: its days, what it needs and what is done, a bar in the
     * period's tone, how many days are left, and the pace still needed while it runs behind.
     */
    @JvmStatic
    @Composable
    fun ObligationCard(activity: Activity, period: PeriodItem) {
        val strings = screenStrings
        val formatter = screenFormatter
        val colors = LocalAppColors.current
        TitledContainer(formatter.formatDateSpan(period.start, period.end), Modifier.padding(horizontal = 12.dp)) {
            showLabeledValue(strings.chooseLocalized("\u0627\u0644\u0645\u0646\u062c\u0632", "Done"),
                formatter.formatRatio(period.measure, period.unit, period.done, period.required))
            if (period.required > 0.0) FractionBar((period.done / period.required).toFloat(), period.tone ?: Tone.BLUE, Modifier.fillMaxWidth())
            if (period.daysLeft > 0) showLabeledValue(strings.chooseLocalized("\u0627\u0644\u0623\u064a\u0627\u0645 \u0627\u0644\u0645\u062a\u0628\u0642\u064a\u0629", "Days left"), period.daysLeft.toString())
            val pace = period.pace
            if (period.behind && pace != null) {
                Text(strings.chooseLocalized("\u0627\u0644\u0648\u062a\u064a\u0631\u0629 \u0627\u0644\u0645\u0637\u0644\u0648\u0628\u0629: ", "Pace needed: ") + formatter.formatValue(period.measure, period.unit, pace),
                    style = LocalTextStyles.current.caption, color = colors.muted)
            }
        }
    }

    /** A timed activity's time window on date (its start, end and tolerances). */
    @JvmStatic
    fun timeSlotOn(activity: Activity, date: LocalDate): TimingRule = getTimingForDate(activity, date)

    /** A day's plan row (ScheduleRow, AppointmentRowContent): see [PlanItemRow]. */
    @JvmStatic
    @Composable
    fun renderPlanItem(state: ReportItem, date: LocalDate, modifier: Modifier? = null, items: List<*>, title: String?, subtitle: String? = null,
                       style: ItemTexts? = null, endDate: LocalDate) = PlanItemRow(state, date, modifier ?: Modifier, items, title, subtitle, style, endDate)
    // The activity-detail cards (ActivityDetailViews.kt).
    @JvmStatic @Composable fun taskDetails(activity: Activity, task: TaskItem) = TaskDetailsCard(activity, task)
    @JvmStatic @Composable fun renderAdherenceSection(activity: Activity, item: TimedItem) = AdherenceSection(activity, item)
    @JvmStatic @Composable fun showTargetDetails(title: String, subtitle: String?, period: PeriodItem?, value: Double?, enabled: Boolean?) =
        TargetDetailsCard(title, subtitle, period, value, enabled)
    @JvmStatic @Composable fun showSummaryCard(activity: Activity, goal: GoalItem) = GoalSummaryCard(activity, goal)
    @JvmStatic @Composable fun showGoalIndicators(activity: Activity, goal: GoalItem) = GoalIndicators(activity, goal)
    @JvmStatic @Composable fun renderMakeup(item: MakeupItem) = MakeupDetails(item)
    @JvmStatic @Composable fun AppointmentScreen(activity: Activity, appt: ApptItem) = AppointmentCard(activity, appt)
    @JvmStatic @Composable fun activityLine(activity: Activity, line: MakeupLine, selected: Boolean, onClick: () -> Unit) =
        MakeupActivityLine(activity, line, selected, onClick)
    @JvmStatic @Composable fun showObligationSummary(items: List<*>, maxWidth: Float, content: @Composable (Any?) -> Unit) =
        ObligationSummary(items, maxWidth, content)
    @JvmStatic @Composable fun dayFilterRow(label: String, days: Set<java.time.DayOfWeek>?, onChange: (Set<java.time.DayOfWeek>) -> Unit) =
        DayFilterRow(label, days, onChange)
    @JvmStatic @Composable fun ProjectOptionRow(enabled: Boolean, label: String, state: ProjectState, selection: Set<ProjectState>?,
                                                onToggle: (Set<ProjectState>) -> Unit) = ProjectStateOption(enabled, label, state, selection, onToggle)
    @JvmStatic @Composable fun dayHeader(day: CalendarDay, onClick: () -> Unit) = DayHeading(day, onClick)
    @JvmStatic @Composable fun dayActions(day: CalendarDay, onClick: () -> Unit) = DayPlanActions(day, onClick)
    @JvmStatic @Composable fun showTaskHistory(activity: Activity) = TaskHistory(activity)
    @JvmStatic @Composable fun ShowActivityChart(activity: Activity) = ActivityChart(activity)
    @JvmStatic @Composable fun ActivityPanel(activity: Activity) = ActivityOverviewPanel(activity)
    @JvmStatic @Composable fun ActivityContent(activity: Activity) = ActivityOverview(activity)
    @JvmStatic @Composable fun ImportContent(form: app.rallevo.ui3.ActivityForm) = MakeupImportSection(form)
    @JvmStatic @Composable fun SettlementOrderSection(form: app.rallevo.ui3.ActivityForm) = SettlementOrder(form)
    @JvmStatic @Composable fun GoalPeriodSelector(form: app.rallevo.ui3.ActivityForm, state: app.rallevo.ui3.PlanningFormState, isCustom: Boolean = false,
                                                  isArabic: Boolean = ControlViews.localized("ar", "en") == "ar") = TargetPeriodSelector(form, state, isCustom, isArabic)
    @JvmStatic @Composable fun GoalCard(form: app.rallevo.ui3.ActivityForm, state: app.rallevo.ui3.PlanningFormState, onRemove: (() -> Unit)? = null,
                                        isCustom: Boolean = false) = TargetCard(form, state, onRemove, isCustom)
    /** A category's page, as the form route shows it (SheetHost's category screen). */
    @JvmStatic @Composable fun CategoryZone(category: app.rallevo.ui3.CategoryId) = FormScreen(category)

    /** localized for Java callers that hold the composer: the text of the screen's layout direction. */
    @JvmStatic
    @OptIn(androidx.compose.runtime.InternalComposeApi::class)
    fun localized(arabic: String, english: String, composer: androidx.compose.runtime.Composer): String =
        if (composer.consume(LocalLayoutDirection) == LayoutDirection.Rtl) arabic else english

    @JvmStatic
    fun localizedOr(arabic: String, english: String, composer: androidx.compose.runtime.Composer): String =
        localized(arabic, english, composer)

    /**
     * The amount a derived goal takes from the form's weekly goal: the weekly amount scaled to the
     * goal's period in days (a weekly 14 gives 60 a month of 30 days); none without a weekly goal
     * or with its amount not a number.
     */
    @JvmStatic
    fun computeAmount(form: app.rallevo.ui3.ActivityForm, goal: app.rallevo.ui3.PlanningFormState): Number? {
        val weekly = form.resolveSlots().map { it as app.rallevo.ui3.PlanningFormState }
            .firstOrNull { it !== goal && it.getPeriod() == app.rallevo.core.PeriodKind.WEEK } ?: return null
        val amount = parseLocalizedNumber(weekly.getAmount()) ?: return null
        return amount * app.rallevo.ui3.ActivityForm.periodDays(goal) / 7.0
    }

    /**
     * A goal's new period. When other goals derive their amounts from it (dependent; a row's enabled flag is
     * its derivedWeekly, as the form loads it), each of them first takes its derived amount as its own and
     * becomes independent.
     */
    @JvmStatic
    fun applyDurationUnit(dependent: Boolean, form: app.rallevo.ui3.ActivityForm, goal: app.rallevo.ui3.PlanningFormState, period: app.rallevo.core.PeriodKind) {
        if (dependent) {
            for (row in form.resolveSlots().map { it as app.rallevo.ui3.PlanningFormState }) {
                if (row === goal || !row.isEnabled) continue
                app.rallevo.ui3.InputSync(row, form, true, false).invoke(false)
            }
        }
        goal.setPeriod(period)
    }

    /** The goal's "calculate from the weekly goal" switch (its derived flag); off, it keeps the derived amount as its own ([app.rallevo.ui3.InputSync]). */
    @JvmStatic
    @Composable
    fun showCalculateOption(form: app.rallevo.ui3.ActivityForm, goal: app.rallevo.ui3.PlanningFormState) {
        val strings = screenStrings
        switchRow(strings.chooseLocalized("احسب من الهدف الأسبوعي", "Calculate from the weekly goal"),
            goal.isEnabled, { on -> app.rallevo.ui3.InputSync(goal, form, true, false).invoke(on) })
    }

    /** Two number choices side by side, each stepped down or up by one (never below zero). */
    @JvmStatic
    @Composable
    fun labeledValuePicker(first: Int, second: Int, onFirst: (Int) -> Unit, onSecond: (Int) -> Unit, modifier: Modifier) {
        Row(modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(16.dp), verticalAlignment = Alignment.CenterVertically) {
            for ((value, onChange) in listOf(first to onFirst, second to onSecond)) {
                Row(Modifier.weight(1f), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
                    ControlViews.PillButton("−", { if (value > 0) onChange(value - 1) })
                    AppText(value.toString(), style = LocalTextStyles.current.title)
                    ControlViews.PillButton("+", { onChange(value + 1) })
                }
            }
        }
    }

    /** The form's section of the obligations it makes up, one row per obligation with its date. */
    @JvmStatic
    @Composable
    fun EntryScreen(form: app.rallevo.ui3.ActivityForm) {
        app.rallevo.ui3.ObligationListContent(form, screenFormatter, screenContext, 1).h(D.q_2.wrap(currentComposer), 0)
    }

    /** The form's icon: the chosen one (or the automatic choice); a tap opens the icon sheet. */
    @JvmStatic
    @Composable
    fun IconPicker(form: app.rallevo.ui3.ActivityForm) {
        val strings = screenStrings
        val vm = screenViewModel
        val title = strings.chooseLocalized("الأيقونة", "Icon")
        val current = form.getDescription()
        LabeledRow(title, current ?: strings.chooseLocalized("تلقائية", "Automatic"),
            { ActionTask(vm, title, form, ArrayList(app.rallevo.ui3.appIconNames), 19).invoke() }, Modifier, current ?: "image", null)
    }

    /** A period's tile in a row of periods: its dates, done of required and a bar in its tone; it opens the period. */
    @JvmStatic
    @Composable
    fun showMonthView(period: PeriodItem, selected: LocalDate, modifier: Modifier, onClick: () -> Unit) {
        val formatter = screenFormatter
        val colors = LocalAppColors.current
        val current = !selected.isBefore(period.start) && !selected.isAfter(period.end)
        Column(
            modifier.padding(4.dp).background(if (current) colors.surfaceAlt else colors.surface, RoundedCornerShape(12.dp))
                .clickable(onClick = onClick).padding(10.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            Text(formatter.formatDateSpan(period.start, period.end), style = LocalTextStyles.current.titleSmall, color = colors.ink)
            Text(formatter.formatValue(period.measure, period.unit, period.done) + " / " + formatter.formatValue(period.measure, period.unit, period.required),
                style = LocalTextStyles.current.caption, color = colors.muted)
            FractionBar((if (period.required > 0.0) period.done / period.required else 0.0).toFloat(), period.tone, Modifier.fillMaxWidth())
        }
    }

    /**
     * A monitor's daily values as bars under the series' label, each labelled with its day of the
     * month; a kind that may go below zero (a reading) draws each value's size from the baseline.
     */
    @JvmStatic
    @Composable
    fun SeriesChart(points: List<*>, baseline: Double, label: String, kind: app.rallevo.core.MonitorKind? = null) {
        val values = points.map { it as DailyValue }
        SectionTitle(label, null)
        val bars = ArrayList(values.map { point ->
            val size = if (kind != null && !kind.nonNegative) kotlin.math.abs(point.value - baseline) else point.value - baseline
            Pair<Number, Tone>(maxOf(0.0, size), if (point.value >= baseline) Tone.BLUE else Tone.ORANGE)
        })
        ChartViews.BarChart(bars, ArrayList(values.map { it.date.dayOfMonth.toString() }), null)
    }

    /** The activity's commitments over from..to (the report row's details): what the "expected by now" sheet lists. */
    @JvmStatic
    fun collectEntries(context: DayContext, activity: Activity, from: LocalDate, to: LocalDate): List<Any?> =
        (buildReport(context, from, to, setOf(activity.id)).rows.firstOrNull() as ReportRow?)?.details ?: emptyList()

    /** The commitments of one period item that fall within from..to. */
    @JvmStatic
    fun resolveOccurrence(context: DayContext, activity: Activity, period: PeriodItem, from: LocalDate, to: LocalDate): List<Any?> =
        collectEntries(context, activity, maxOf(from, period.effectiveStart), minOf(to, period.effectiveEnd))

    /**
     * A timed activity's days from..to: the decided ones (done or missed) as items, and how many
     * due days are still open. Rest, excluded and cancelled days count in neither.
     */
    @JvmStatic
    fun periodStats(ctx: DayContext, activity: Activity, from: LocalDate, to: LocalDate): OccurrenceStats {
        val decided = ArrayList<TimedItem>()
        var pending = 0
        var day = from
        while (!day.isAfter(to)) {
            val item = ActivityPlanKt.timedItem(ctx, activity, day)
            when (item.state) {
                ItemState.DONE, ItemState.MISSED -> decided.add(item)
                ItemState.REST, ItemState.EXCLUDED, ItemState.CANCELLED -> {}
                else -> pending++
            }
            day = day.plusDays(1)
        }
        return OccurrenceStats(pending, decided)
    }
}
