package app.rallevo.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import app.rallevo.core.Activity
import app.rallevo.core.ActivityType
import app.rallevo.core.GoalMilestone
import app.rallevo.core.LogEntry
import app.rallevo.ui3.localActivityContext
import app.rallevo.ui3.localFormatter
import app.rallevo.ui3.localStrings
import app.rallevo.ui3.localViewModel

// A cumulative goal's panels on its overview (jobs 59 and 60), as the first commit's panel bodies draw them.

@Suppress("UNCHECKED_CAST")
@Composable
private fun ColumnScope.Panel(body: Any) = (body as Function3<Any?, Any?, Any?, Any?>).invoke(this, D.q_2.wrap(currentComposer), 0)

/**
 * Where the goal stands and its progress against the plan (InsightsPanel 5), its margin (PaceWarningPanel), the plan (ScreenSection 4),
 * the milestones reached (GoalMilestonesContent) and what each source recorded (ScreenSection 5).
 */
@Composable
fun GoalPanels(activity: Activity) {
    val ctx = localActivityContext()
    val strings = localStrings()
    val formatter = localFormatter()
    val vm = localViewModel()
    val goal = remember(ctx, activity) { ActivityRules.buildGoalItem(ctx, activity) }
    val analytics = remember(ctx, activity) { goalAnalytics(ctx, activity) }
    showSection(strings.chooseLocalized("التقدم", "Progress")) {
        Column {
            // Where the goal stands: in progress, late, reached, past its deadline, or cancelled.
            ToneLabel(stateLabel(goal.state), goal.tone)
            // How the goal's progress is counted (InfoDialogAction 0, titled with the goal).
            IconAction("info", { app.rallevo.ui3.InfoDialogAction(vm, activity, strings, 0).a() }, strings.chooseLocalized("ملاحظات", "Notes"))
            Panel(app.rallevo.ui3.InsightsPanel(goal, strings, formatter, 5))
            goal.restDays?.let { Panel(app.rallevo.ui3.PaceWarningPanel(strings, it)) }
        }
    }
    showSection(strings.chooseLocalized("الخطة", "Plan")) {
        Column { Panel(app.rallevo.ui3.ScreenSection(strings, formatter, activity, goal.config, goal, vm, 4)) }
    }
    val milestones = goal.config.goalSpec.plan.milestones.map { it as GoalMilestone }
    if (milestones.isNotEmpty()) {
        val series = remember(ctx, activity) { ctx.data.summary.evaluate(activity, goal.config) }
        val progress = milestones.map { GoalMilestoneProgress(it, series.dateReaching(activity.startDate, ctx.today, it.threshold), goal.done) }
        showSection(strings.chooseLocalized("المراحل", "Milestones")) {
            Column { Panel(app.rallevo.ui3.GoalMilestonesContent(progress, formatter, goal.config, strings, ctx)) }
        }
    }
    showSection(strings.chooseLocalized("السجلات", "Records")) {
        Column { Panel(app.rallevo.ui3.ScreenSection(strings, analytics, activity, ctx, formatter, goal)) }
    }
}

/**
 * What a goal counted up to today: the amount from each source (the goal itself, then each linked
 * activity that contributes), the days with records, its workdays without any, and the best day.
 */
fun goalAnalytics(ctx: DayContext, activity: Activity): GoalAnalytics {
    val entries = ctx.data.summary.evaluate(activity, ActivityPlanKt.configAt(activity, ctx.today)).entries
        .map { it as LogEntry }.filter { it.date >= activity.startDate && it.date <= ctx.today }
    val contributions = LinkedHashMap<String, Double>()
    for (entry in entries.sortedBy { it.accountId != activity.id }) contributions.merge(entry.accountId, entry.amount, Double::plus)
    val byDay = entries.groupBy { it.date }.mapValues { (_, day) -> day.sumOf { it.amount } }
    val workdays = generateSequence(activity.startDate) { it.plusDays(1) }.takeWhile { it <= ctx.today }
        .count { ActivityPlanKt.isScheduledOn(activity, it) && it !in byDay }
    val best = byDay.maxByOrNull { it.value }?.let { kotlin.Pair(it.key, it.value) }
    return GoalAnalytics(ArrayList(), contributions, byDay.size, workdays, best)
}

/**
 * The editor's contributing activities of a goal (ObligationListContent 2): each other activity
 * that isn't a goal, linked or not, and whether a linked one contributes.
 */
@Composable
fun GoalLinksSection(form: app.rallevo.ui3.ActivityForm) {
    val ctx = localActivityContext()
    val others = ctx.data.activities.map { it as Activity }
        .filter { it.type != ActivityType.GOAL && it.archivedAt == null && it.id != form.activity?.id }
    if (others.isEmpty()) return
    OptionalSection(localStrings().chooseLocalized("الأنشطة المساهمة", "Contributing activities")) {
        app.rallevo.ui3.ObligationListContent(ArrayList(others), form, ctx).h(D.q_2.wrap(currentComposer), 0)
    }
}

/**
 * The editor's milestones of a goal (the form's milestone rows): each one's name, amount and due day,
 * with its removal; Add milestone appends a blank row (StepListAccessor 0).
 */
@Composable
fun GoalMilestonesSection(form: app.rallevo.ui3.ActivityForm) {
    val strings = localStrings()
    OptionalSection(strings.chooseLocalized("المراحل", "Milestones")) {
        for (row in form.milestones.map { it as app.rallevo.ui3.EntryRow }) androidx.compose.runtime.key(row.entryId) {
            @Suppress("UNCHECKED_CAST") val title = row.titleState as androidx.compose.runtime.MutableState<String>
            @Suppress("UNCHECKED_CAST") val amount = row.amountState as androidx.compose.runtime.MutableState<String>
            @Suppress("UNCHECKED_CAST") val due = row.dateState as androidx.compose.runtime.MutableState<java.time.LocalDate?>
            ValueTextField(title.value, app.rallevo.ui3.FormFieldUpdater(row, 0) as (String) -> Unit, placeholder = strings.chooseLocalized("اسم المرحلة", "Milestone name"))
            ValueTextField(amount.value, app.rallevo.ui3.FormFieldUpdater(row, 1) as (String) -> Unit, placeholder = strings.chooseLocalized("المقدار", "Amount"), keyboardType = 9)
            ControlViews.DateField(strings.chooseLocalized("الموعد", "Due"), due.value,
                clearLabel = strings.chooseLocalized("بلا موعد", "No due day"), onChange = app.rallevo.ui3.FormFieldUpdater(row, 2) as (java.time.LocalDate?) -> Unit)
            actionButton(strings.getDeleteLabel(), { form.milestones.remove(row) }, icon = "trash", tone = app.rallevo.core.Tone.RED)
        }
        actionButton(strings.chooseLocalized("إضافة مرحلة", "Add milestone"), { app.rallevo.ui3.StepListAccessor(form, 0).invoke() }, icon = "plus")
    }
}
