package app.rallevo.ui2

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import app.rallevo.core.Activity
import app.rallevo.core.Config
import app.rallevo.core.Skip
import app.rallevo.core.Target
import androidx.glance.layout.size as glanceSize
import app.rallevo.ui3.AppIcon
import app.rallevo.ui3.AppText
import app.rallevo.ui3.LocalAppColors
import app.rallevo.ui3.LocalTextStyles
import java.text.Normalizer
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.LocalTime
import java.util.Locale
import kotlin.enums.EnumEntries

object ActivityRules {
    /** The "+" button over the home screen, in a box maxWidth by maxHeight (dp, infinite when unbounded). */
    @JvmStatic
    @androidx.compose.runtime.Composable
    fun FloatingButton(maxWidth: Float, maxHeight: Float, fabPos: app.rallevo.core.FabPos?) = PositionedFab(maxWidth, maxHeight, fabPos)

    /** The "+" button at the stored position; dragged, it moves and its new place is stored. */
    @JvmStatic
    @androidx.compose.runtime.Composable
    fun PositionedFab(maxWidth: Float, maxHeight: Float, fabPos: app.rallevo.core.FabPos?) = ActivityViews.PlusButton(maxWidth, maxHeight, fabPos)

    // Results of compiled suspend code: a value, or a failure holding the exception.
    @JvmStatic
    fun throwOnFailure(result: Any?) = KotlinInternals.throwOnFailure(result)
    @JvmStatic
    fun rethrowIfFailed(result: Any?) = KotlinInternals.throwOnFailure(result)
    @JvmStatic
    fun createFailure(exception: Throwable): Any = KotlinInternals.createFailure(exception)
    @JvmStatic
    fun failureOf(exception: Throwable): Any = KotlinInternals.createFailure(exception)
    @JvmStatic
    fun toFailure(exception: Throwable): Any = KotlinInternals.createFailure(exception)
    @JvmStatic
    fun asFailure(exception: Throwable): Any = KotlinInternals.createFailure(exception)

    @JvmStatic
    fun <T> setOf(element: T): Set<T> = java.util.Collections.singleton(element)
    @JvmStatic
    fun <T : Any> setOfNotNull(element: T?): Set<T> = kotlin.collections.setOfNotNull(element)
    @JvmStatic
    fun idSetOf(id: String): Set<String> = java.util.Collections.singleton(id)
    @JvmStatic
    fun entryIdSet(id: String): Set<String> = java.util.Collections.singleton(id)
    @JvmStatic
    fun excludedDaysFor(activityId: String): Set<String> = java.util.Collections.singleton(activityId)

    /** The ids in text, separated by commas; one id gives a set of one. */
    @JvmStatic
    fun parseIdSet(text: String): Set<String> = text.split(',').map { it.trim() }.filter { it.isNotEmpty() }.toSet()
    /** The set of the one weekday. */
    @JvmStatic
    fun x0(day: DayOfWeek): Set<DayOfWeek> = java.util.Collections.singleton(day)

    @JvmStatic
    fun <E : Enum<E>> entriesOf(values: Array<E>): EnumEntries<E> = KotlinInternals.enumEntries(values)
    @JvmStatic
    fun <E : Enum<E>> enumEntries(values: Array<E>): EnumEntries<E> = KotlinInternals.enumEntries(values)
    @JvmStatic
    fun <E : Enum<E>> toEnumEntries(values: Array<E>): EnumEntries<E> = KotlinInternals.enumEntries(values)
    @JvmStatic
    fun <E : Enum<E>> asList(values: Array<E>): EnumEntries<E> = KotlinInternals.enumEntries(values)

    /**
     * A title as it is compared when sorting: compatibility forms folded, accents and Arabic vowel marks
     * dropped, case ignored and outer blanks trimmed.
     */
    @JvmStatic
    fun normalize(title: String): String =
        Normalizer.normalize(title, Normalizer.Form.NFKD).replace(Regex("\\p{Mn}+"), "").lowercase(Locale.ROOT).trim()
    @JvmStatic
    fun sortKey(title: String): String = normalize(title)

    /** A glance modifier of the given square size. */
    @JvmStatic
    @JvmName("size")
    fun size(size: Dp): GlanceModifier = GlanceModifier.glanceSize(size)

    /** The modifier with a border of stroke drawn along shape. */
    @JvmStatic
    fun bordered(modifier: Modifier, stroke: BorderStroke, shape: Shape): Modifier = modifier.border(stroke, shape)

    @JvmStatic
    @Composable
    fun menuItem(icon: String, label: String, onClick: () -> Unit, tone: Enum<*>? = null) = ControlViews.MenuRow(icon, label, onClick, tone)

    @JvmStatic
    @Composable
    fun iconAction(icon: String, label: String, onClick: () -> Unit, tone: Enum<*>? = null) = menuItem(icon, label, onClick, tone)

    @JvmStatic
    @Composable
    fun optionRow(icon: String, label: String, onClick: () -> Unit, tone: Enum<*>? = null) = menuItem(icon, label, onClick, tone)

    @JvmStatic
    @Composable
    fun IconActionRow(icon: String, label: String, onClick: () -> Unit, tone: Enum<*>? = null) = menuItem(icon, label, onClick, tone)

    @JvmStatic
    @Composable
    fun ListItem(icon: String, label: String, onClick: () -> Unit, tone: Enum<*>? = null) = menuItem(icon, label, onClick, tone)

    /** A spinner in the middle of the box it is given, while work runs. */
    @JvmStatic
    @Composable
    fun BusyIndicator(modifier: Modifier) {
        Box(modifier, contentAlignment = Alignment.Center) {
            CircularProgressIndicator(Modifier.size(36.dp), color = LocalAppColors.current.accent)
        }
    }

    /** The spinner over the screen while busy; nothing otherwise. */
    @JvmStatic
    @Composable
    fun StatusOverlay(modifier: Modifier, busy: Boolean) {
        if (busy) BusyIndicator(modifier)
    }

    /** What a screen shows before its data has loaded. */
    @JvmStatic
    @Composable
    fun showLoadingState() {
        Box(Modifier.fillMaxWidth().padding(24.dp), contentAlignment = Alignment.Center) {
            CircularProgressIndicator(Modifier.size(28.dp), color = LocalAppColors.current.accent)
        }
    }

    /** A title with its text under it, then the content. */
    @JvmStatic
    @Composable
    fun textRow(title: String, text: String, content: @Composable () -> Unit) {
        Column(Modifier.fillMaxWidth().padding(vertical = 6.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
            AppText(title, style = LocalTextStyles.current.label)
            AppText(text, style = LocalTextStyles.current.body, color = LocalAppColors.current.muted)
            content()
        }
    }

    /** A tappable row: the label, with the content at its end. */
    @JvmStatic
    @Composable
    fun actionRow(label: String, onClick: () -> Unit, content: @Composable () -> Unit) {
        Row(
            Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 10.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            AppText(label, Modifier.weight(1f), LocalTextStyles.current.body)
            content()
        }
    }

    // The form fields, drawn by the shared controls.

    @JvmStatic
    @Composable
    fun DateField(label: String, date: LocalDate?, readOnly: Boolean = false, clearLabel: String? = null,
                  min: LocalDate? = null, max: LocalDate? = null, onChange: (LocalDate?) -> Unit) =
        ControlViews.DateField(label, date, readOnly, clearLabel, min, max, onChange)

    @JvmStatic
    @Composable
    fun dateField(label: String, date: LocalDate?, readOnly: Boolean = false, clearLabel: String? = null,
                  min: LocalDate? = null, max: LocalDate? = null, onChange: (LocalDate?) -> Unit) =
        ControlViews.DateField(label, date, readOnly, clearLabel, min, max, onChange)

    @JvmStatic
    @Composable
    fun DatePickerField(label: String, date: LocalDate?, readOnly: Boolean = false, clearLabel: String? = null,
                        min: LocalDate? = null, max: LocalDate? = null, onChange: (LocalDate?) -> Unit) =
        ControlViews.DateField(label, date, readOnly, clearLabel, min, max, onChange)

    @JvmStatic
    @Composable
    fun TimeField(label: String, value: String, onValueChange: (String) -> Unit, hint: String?, enabled: Boolean,
                  error: String?, required: Boolean, onClick: (() -> Unit)?) =
        ControlViews.TimeTextField(label, value, onValueChange, hint, enabled, error, required, onClick)

    @JvmStatic
    @Composable
    fun ScheduleList(title: String, options: List<String>, selectedIndex: Int, onSelect: (Int) -> Unit, enabled: Boolean = true) =
        ControlViews.ScheduleList(title, options, selectedIndex, onSelect, enabled)

    @JvmStatic
    @Composable
    fun SelectorField(label: String, options: List<String>, selectedIndex: Int, onSelect: (Int) -> Unit, enabled: Boolean = true) =
        ControlViews.SelectorField(label, options, selectedIndex, onSelect, enabled)

    @JvmStatic
    @Composable
    fun showOptionPicker(label: String, options: List<String>, selectedIndex: Int, onSelect: (Int) -> Unit, enabled: Boolean = true) =
        ControlViews.SelectorField(label, options, selectedIndex, onSelect, enabled)

    @JvmStatic
    @Composable
    fun TimePickerField(label: String, time: LocalTime?, allowClear: Boolean = false, onChange: (LocalTime?) -> Unit) =
        ControlViews.TimeField(label, time, allowClear, onChange)

    @JvmStatic
    @Composable
    fun DateCaption(date: LocalDate, message: String) = ControlViews.DateMessage(date, message)

    /** What is left of a make-up item: required less done, never below zero. */
    @JvmStatic
    fun remainingOf(item: MakeupItem): Double = maxOf(0.0, item.required - item.done)

    /** What is left of a period: required less done, never below zero. */
    @JvmStatic
    fun remainingOf(item: PeriodItem): Double = maxOf(0.0, item.required - item.done)

    // The schedule rules, as ActivityPlanKt works them out.

    /** The config in force on day (the revision that covers it). */
    @JvmStatic
    fun configOn(activity: Activity, day: LocalDate): Config = ActivityPlanKt.configAt(activity, day)

    @JvmStatic
    fun isScheduledOn(activity: Activity, day: LocalDate): Boolean = ActivityPlanKt.isScheduledOn(activity, day)

    /** Whether the activity is running on day: started, not ended and not paused. */
    @JvmStatic
    fun isOpenOn(activity: Activity, day: LocalDate): Boolean = ActivityPlanKt.isActiveOn(activity, day)

    /** The skip (pause or exclusion) that covers day, if any. */
    @JvmStatic
    fun exceptionOn(activity: Activity, day: LocalDate): Skip? = ActivityPlanKt.skipOn(activity, day)

    /** The days from from to to on which the activity occurs. */
    @JvmStatic
    fun datesBetween(activity: Activity, from: LocalDate, to: LocalDate): List<LocalDate> =
        ActivityPlanKt.occurrences(activity, from, to).filterIsInstance<LocalDate>()

    /** An activity's day in its history: for a monitor, its period card and figures on day. */
    @JvmStatic
    @Composable
    fun historyFor(activity: Activity, day: LocalDate) = MonitorDay(activity, day)

    /** The view an unknown panel id falls back to: the activity's details (information, plan, status). */
    @JvmStatic
    @Composable
    fun renderRules(activity: Activity) = showActivityDetails(activity)

    /** A scheduled item's default weight: what remains, required (progress) less done (priority), never below zero. */
    @JvmStatic
    fun weightOf(item: ItemMetrics): Double = item.progress.remainingAfter(item.priority)

    @JvmStatic
    fun taskItem(ctx: DayContext, activity: Activity): TaskItem = ActivityPlanKt.taskItem(ctx, activity)

    /** The period of target that holds day, if the activity has one then. */
    @JvmStatic
    fun periodFor(ctx: DayContext, target: Target, day: LocalDate, activity: Activity): PeriodItem? =
        ActivityPlanKt.periodForTarget(ctx, activity, target.id, day)

    // The goal and link checks (GoalRules.kt).

    @JvmStatic
    fun isValidGoal(config: Config, start: LocalDate): Boolean = goalValid(config, start)

    /** Whether source can count towards the goal measured by config on date. */
    @JvmStatic
    fun linkCompatible(config: Config, source: Activity, date: LocalDate): Boolean = linkFits(config, source, date)
    @JvmStatic
    fun contributes(config: Config, source: Activity, date: LocalDate): Boolean = linkFits(config, source, date)
    @JvmStatic
    fun isCounted(config: Config, source: Activity, date: LocalDate): Boolean = linkFits(config, source, date)
    @JvmStatic
    fun isExcluded(config: Config, source: Activity, date: LocalDate): Boolean = linkFits(config, source, date)

    /** Whether the goal stood cancelled on day at the moment at (epoch millis). */
    @JvmStatic
    fun isBlocked(activity: Activity, day: LocalDate, at: Long): Boolean = goalBlocked(activity, day, at)
    @JvmStatic
    fun isBlockedOn(activity: Activity, day: LocalDate, at: Long): Boolean = goalBlocked(activity, day, at)
    @JvmStatic
    fun excluded(activity: Activity, day: LocalDate, at: Long): Boolean = goalBlocked(activity, day, at)

    @JvmStatic
    fun sortedTargets(config: Config): List<Target> = targetsInOrder(config)
    @JvmStatic
    fun firstTarget(config: Config): Target? = targetsInOrder(config).firstOrNull()

    @JvmStatic
    fun isAppointmentValid(config: Config): Boolean = appointmentValid(config)

    // The home screen's renderers (SheetHost.kt).

    /** A route over the tabs: an activity's detail or the about page. */
    @JvmStatic
    @Composable
    fun renderRoute(route: app.rallevo.ui3.Route) = RouteScreen(route)

    /** A form route: the activity editor or a category's page. */
    @JvmStatic
    @Composable
    fun renderContent(marker: app.rallevo.ui3.FormMarker) = FormScreen(marker)

    /** The newest sheet over the screen. */
    @JvmStatic
    @Composable
    fun renderEmpty(sheet: app.rallevo.ui3.EmptyMarker) = SheetOverlay(sheet)

    /** What a sheet shows inside its panel. */
    @JvmStatic
    @Composable
    fun EmptyMarkerView(sheet: app.rallevo.ui3.EmptyMarker) = SheetBody(sheet)

    /** An activity's overview. */
    @JvmStatic
    @Composable
    fun showActivity(activity: Activity) = ActivityDetail(activity)

    /** The exclusion or pause that keeps the activity off day, if any. */
    @JvmStatic
    fun exclusionOn(activity: Activity, day: LocalDate): Skip? = ActivityPlanKt.skipOn(activity, day)

    /** How many days target asks for within one of its periods. */
    @JvmStatic
    fun targetCount(config: Config, target: Target, periodDays: Int): Int = daysAsked(config, target)

    @JvmStatic
    fun monitorDue(ctx: DayContext, activity: Activity, day: LocalDate): Boolean = monitorWanted(ctx, activity, day)

    /**
     * When something really happened (epoch millis, or none yet), shown as a time on the day of
     * start; picking a time hands on that time's millis, clearing hands on null.
     */
    @JvmStatic
    @Composable
    fun ActualTimeField(label: String, millis: Long?, start: java.time.LocalDateTime, onChange: (Long?) -> Unit) {
        val zone = java.time.ZoneId.systemDefault()
        val time = millis?.let { java.time.Instant.ofEpochMilli(it).atZone(zone).toLocalTime() }
        ControlViews.TimeField(label, time, allowClear = true) { picked ->
            onChange(picked?.let { start.toLocalDate().atTime(it).atZone(zone).toInstant().toEpochMilli() })
        }
    }
    @JvmStatic
    @Composable
    fun scheduleRow(label: String, millis: Long?, start: java.time.LocalDateTime, onChange: (Long?) -> Unit) =
        ActualTimeField(label, millis, start, onChange)

    @JvmStatic
    @Composable
    fun FabPosSelector(fab: app.rallevo.core.FabPos?) = FabPlace(fab)
    @JvmStatic
    @Composable
    fun renderFabPosition(fab: app.rallevo.core.FabPos?) = FabPlace(fab)

    /** A line of secondary text. */
    @JvmStatic
    @Composable
    fun renderText(text: String) = AppText(text, style = LocalTextStyles.current.body, color = LocalAppColors.current.muted)

    /** A goal's standing today (GoalRules.kt). */
    @JvmStatic
    fun buildGoalItem(ctx: DayContext, activity: Activity): GoalItem = goalItem(ctx, activity)
    @JvmStatic
    fun ruleItem(ctx: DayContext, activity: Activity): GoalItem = goalItem(ctx, activity)

    /**
     * A number typed as text under its label (starred when required), with its unit after it and
     * the error under it.
     */
    @JvmStatic
    @Composable
    fun numberField(label: String, value: String, onChange: (String) -> Unit, suffix: String?, readOnly: Boolean = false,
                    error: String? = null, required: Boolean = false, placeholder: String? = null) {
        Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(2.dp)) {
            ControlViews.AmountField(value, onChange, label = if (required) "$label *" else label, isError = error != null,
                placeholder = placeholder, suffix = suffix, readOnly = readOnly)
            if (error != null) AppText(error, style = LocalTextStyles.current.caption, color = LocalAppColors.current.danger.color)
        }
    }
    @JvmStatic
    @Composable
    fun SettingsTextField(label: String, value: String, onChange: (String) -> Unit, suffix: String?, readOnly: Boolean = false,
                          error: String? = null, required: Boolean = false, placeholder: String? = null) =
        numberField(label, value, onChange, suffix, readOnly, error, required, placeholder)

    @JvmStatic
    @Composable
    fun renderCoverage(coverage: MonitorCoverage) = CoverageRows(coverage)
    @JvmStatic
    @Composable
    fun monitorSummary(coverage: MonitorCoverage) = CoverageRows(coverage)

    /** A make-up's standing today, with the obligations not yet shown when includeHidden. */
    @JvmStatic
    fun makeupProgress(ctx: DayContext, activity: Activity, includeHidden: Boolean): MakeupItem =
        ActivityPlanKt.buildSummary(ctx, activity, includeHidden)

    // A monitor's period (SheetHost.kt): its card, its row (which opens the monitor's stats) and its figures.

    @JvmStatic
    @Composable
    fun MonitorCard(item: MonitorItem) = MonitorSummaryCard(item)

    @JvmStatic
    @Composable
    fun renderMonitorItem(item: MonitorItem) {
        val vm = app.rallevo.ui3.ScreenLocals.scheduleLocal.current as app.rallevo.ui3.HomeViewModel
        Box(Modifier.fillMaxWidth().clickable { app.rallevo.ui3.ActionRunner3(vm, item.activity, 1).a() }.padding(vertical = 8.dp)) {
            MonitorSummaryCard(item)
        }
    }

    @JvmStatic
    @Composable
    fun renderMonitorDetails(item: MonitorItem) = MonitorDetailRows(item)

    @JvmStatic
    @Composable
    fun renderAbstinence(stats: AbstinenceStats) = AbstinenceRows(stats)

    /**
     * The home screen's detail layer: the content for target, animated by transitionSpec when the
     * target changes (top-start alignment, the content keyed by the target itself, when not given).
     */
    @JvmStatic
    @Composable
    fun <S> DetailOverlay(
        target: S,
        modifier: Modifier,
        transitionSpec: androidx.compose.animation.AnimatedContentTransitionScope<S>.() -> androidx.compose.animation.ContentTransform,
        contentAlignment: Alignment?,
        label: String?,
        contentKey: ((S) -> Any?)?,
        content: @Composable androidx.compose.animation.AnimatedContentScope.(S) -> Unit,
    ) = androidx.compose.animation.AnimatedContent(
        target, modifier, transitionSpec, contentAlignment ?: Alignment.TopStart, label ?: "AnimatedContent", contentKey ?: { it }, content,
    )

    /** The colour a monitored day's status shows in: kept green, broken red, due orange, no reading grey. */
    @JvmStatic
    fun toneFor(status: DayStatus): app.rallevo.core.Tone = when (status) {
        DayStatus.ABSTAINED, DayStatus.WITHIN -> app.rallevo.core.Tone.GREEN
        DayStatus.BREACH, DayStatus.OUTSIDE -> app.rallevo.core.Tone.RED
        DayStatus.PENDING -> app.rallevo.core.Tone.ORANGE
        DayStatus.RECORDED -> app.rallevo.core.Tone.BLUE
        DayStatus.UNKNOWN, DayStatus.REST -> app.rallevo.core.Tone.GRAY
    }

    /**
     * The day's rows in the home list, section by section in the sections' order: the section's
     * header ([sectionHeader]), then its rows while it is expanded. With a section given, only that
     * one is listed.
     */
    @JvmStatic
    fun addDayItems(scope: androidx.compose.foundation.lazy.LazyListScope, day: DayView, rows: List<*>,
                    preferences: app.rallevo.core.DayPreferences, only: DashboardSection?) {
        val bySection = rows.map { it as DayRow }.groupBy { it.section }
        for (section in DashboardSection.values()) {
            val sectionRows = bySection[section] ?: continue
            if (only != null && section != only) continue
            if (!sectionHeader(scope, section, sectionRows, 12f, preferences, only)) continue
            scope.items(sectionRows.size) { index -> DayRowItem(day, sectionRows[index]) }
        }
    }

    /**
     * A day section's header, the first commit's [app.rallevo.ui3.CollapsibleHeader]: the optional,
     * completed and rest sections collapse unless the day preferences show them or the section is
     * the chosen one. Returns whether the section is expanded, that is whether its rows follow.
     */
    private fun sectionHeader(scope: androidx.compose.foundation.lazy.LazyListScope, section: DashboardSection, rows: List<DayRow>,
                              padding: Float, preferences: app.rallevo.core.DayPreferences, chosen: DashboardSection?): Boolean {
        val collapsible = section == DashboardSection.OPTIONAL || section == DashboardSection.COMPLETED || section == DashboardSection.REST
        val expanded = app.rallevo.support.ScheduleSupport.isSectionEnabled(preferences, section) || section == chosen
        val header = app.rallevo.ui3.CollapsibleHeader(padding, section, rows, collapsible, expanded)
        scope.item("section-$section") { header.f(this, D.q_2.wrap(androidx.compose.runtime.currentComposer), 0) }
        return expanded
    }

    /** The actions sheet of one activity, as the sheet stack shows it. */
    @JvmStatic
    @Composable
    fun showActionsId(actions: app.rallevo.ui3.ActionsId) = ActionsSheet(actions)

    /** A tab's header: its title, with the state of the last sync under it when there is one. */
    @JvmStatic
    @Composable
    fun syncStatus(tab: app.rallevo.ui3.AgendaTab, title: String, status: String?, modifier: Modifier) {
        Column(modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 8.dp)) {
            AppText(title, style = LocalTextStyles.current.title)
            if (!status.isNullOrEmpty()) AppText(status, style = LocalTextStyles.current.caption, color = LocalAppColors.current.muted)
        }
    }

    /** The activity filters sheet (menu code 18): the list's search, category and type filters. */
    @JvmStatic
    @Composable
    fun ActivityPreview(modifier: Modifier?) {
        val vm = app.rallevo.ui3.ScreenLocals.scheduleLocal.current as app.rallevo.ui3.HomeViewModel
        Column((modifier ?: Modifier).fillMaxWidth()) {
            ActivityViews.renderCalendarFilters(vm.getActivityFilter()) { vm.setActivityFilter(it) }
        }
    }


    /** What was done beyond an obligation's required amount (never below zero); buildSummary reports it apart. */
    @JvmStatic
    fun surplus(state: ObligationState): Double = maxOf(0.0, state.done - state.obligation.required)

    // The sheets and rows that Java's restart lambdas draw again under these names.

    /** A day's heading in the agenda ([AgendaViews.DaySummaryHeader]). */
    @JvmStatic
    @Composable
    fun renderDay(view: DayView) = AgendaViews.DaySummaryHeader(view)

    /** A row of the agenda's day ([AgendaViews.AgendaItemRow]); the description shows when asked. */
    @JvmStatic
    @Composable
    fun DayRowItem(day: DayView, item: DayRow, modifier: Modifier? = null, showDescription: Boolean = false) =
        AgendaViews.AgendaItemRow(day, item, modifier, showDescription)

    /** The spinner in the box the modifier gives ([BusyIndicator]). */
    @JvmStatic
    @Composable
    fun renderModifier(modifier: Modifier) = BusyIndicator(modifier)

    /** The pause sheet of an activity. */
    @JvmStatic
    @Composable
    fun showPauseRequest(request: app.rallevo.ui3.PauseRequest) = PauseSheet(request)

    /** The sheet moving one occurrence of an appointment. */
    @JvmStatic
    @Composable
    fun RescheduleCard(reschedule: app.rallevo.ui3.Reschedule) = RescheduleSheet(reschedule)

    /** The sheet recording how an appointment's occurrence went. */
    @JvmStatic
    @Composable
    fun AppointmentContent(key: app.rallevo.ui3.AppointmentKey) = AttendanceSheet(key)

    /** The activity's whole content in the given font ([app.rallevo.android.HostContent]). */
    @JvmStatic
    @Composable
    fun healthPicker(host: app.rallevo.ui3.HomeViewModel, fontFamily: androidx.compose.ui.text.font.FontFamily, onDarkTheme: (Boolean) -> Unit) =
        app.rallevo.android.HostContent(host, fontFamily, onDarkTheme)

    // Forms the Java restart lambdas of the screens call.

    /** TimeField with its trailing arguments optional (enabled, no error, not required, no click). */
    @JvmStatic
    @Composable
    @JvmName("TimeField")
    fun timeFieldWithDefaults(label: String, value: String, onValueChange: (String) -> Unit, hint: String? = null, enabled: Boolean = true,
                              error: String? = null, required: Boolean = false, onClick: (() -> Unit)? = null) =
        TimeField(label, value, onValueChange, hint, enabled, error, required, onClick)

    /** The busy overlay over a section. */
    @JvmStatic
    @Composable
    fun SectionContent(modifier: Modifier, busy: Boolean) = StatusOverlay(modifier, busy)

    /** A request's sheet: over a dimmed screen when overlay, else its body alone. */
    @JvmStatic
    @Composable
    fun RequestDialog(request: app.rallevo.ui3.EmptyMarker, overlay: Boolean) = if (overlay) SheetOverlay(request) else SheetBody(request)

    /** The sheet of a request to convert an activity. */
    @JvmStatic
    @Composable
    fun ConvertRequestView(request: app.rallevo.ui3.ConvertRequest) = SheetBody(request)

    /** A goal's summary over from..to (the goal period a detail row recomputes for a new window). */
    @JvmStatic
    fun periodSummary(ctx: DayContext, activity: Activity, from: LocalDate, to: LocalDate): GoalPeriod = goalSummary(ctx, activity, from, to)

    /**
     * A day's rows below its timeline: a header per day-board section ([sectionHeader]), in section
     * order, then its rows while it is expanded.
     */
    @JvmStatic
    fun dayRowItems(scope: androidx.compose.foundation.lazy.LazyListScope, day: DayView, rows: List<*>, prefs: app.rallevo.core.DayPreferences,
                    visibility: DashboardSection?) {
        val bySection = rows.map { it as DayRow }.groupBy { it.section }.entries.sortedBy { it.key?.ordinal ?: Int.MAX_VALUE }
        for ((section, sectionRows) in bySection) {
            if (!sectionHeader(scope, section, sectionRows, 16f, prefs, visibility)) continue
            @Suppress("UNCHECKED_CAST")
            val content = app.rallevo.ui3.TimelineItemContent(sectionRows, day, 16f, visibility) as Function4<Any?, Any?, Any?, Any?, Any?>
            scope.items(sectionRows.size, key = { sectionRows[it].item.key }) { index ->
                content.invoke(this, index, D.q_2.wrap(androidx.compose.runtime.currentComposer), 0)
            }
        }
    }
}
