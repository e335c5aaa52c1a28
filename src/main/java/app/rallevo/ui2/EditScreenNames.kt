package app.rallevo.ui2

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.rallevo.core.Activity
import app.rallevo.core.Config
import app.rallevo.core.DailyBinding
import app.rallevo.core.Measure
import app.rallevo.core.MeasurementSpec
import app.rallevo.core.NotifSettings
import app.rallevo.core.SyncPreferences
import app.rallevo.ui3.ActivityEditActions
import app.rallevo.ui3.ActivityForm
import app.rallevo.ui3.Form
import app.rallevo.ui3.FormSectionContent
import app.rallevo.ui3.HomeViewModel
import java.time.LocalDate
import java.time.LocalTime

// The edit route's names (ActivityEditorScreen12) for what the other files hold under theirs.

/** The time a new activity's reminder starts at. */
val NotifSettings.reminderTime: LocalTime get() = defaultTime

/** The daily (health) bindings of the sync settings. */
val SyncPreferences.bindings: List<DailyBinding> get() = daily

/** The draft of the form that the saved state restored (field name to value), until the editor takes it. */
@Suppress("UNCHECKED_CAST")
var HomeViewModel.childCache: Map<String, String>?
    get() = cache as Map<String, String>?
    set(value) { cache = value }

/** A task's status on the day ([ActivityPlanKt.buildTaskStatus]). */
fun buildTaskStatus(ctx: DayContext, activity: Activity): TaskItem = ActivityPlanKt.buildTaskStatus(ctx, activity)

/** The activity as it stands on the day: its config then ([ActivityPlanKt.configAt]). */
fun activityVersionOn(activity: Activity, day: LocalDate): Config = ActivityPlanKt.configAt(activity, day)

/** The measure and unit of a config. */
val Config.units: MeasurementSpec get() = measurement

val MeasurementSpec.label: String get() = unit

val MeasurementSpec.kind: Measure get() = measure

/**
 * A validation message doesn't block the save of an existing activity whose schedule the edit
 * leaves as it was (only its title, notes, look or sync settings changed).
 */
fun ActivityForm.canSaveWithError(): Boolean = activity != null && isScheduleUnchanged()

fun LocalizedStrings.saveLabel(): String = getSaveLabel()

/** The editor's header: its title and a close action. */
@Composable
fun FormSectionContent(title: String, onClose: () -> Unit) = ScreenHeader(title, onBack = onClose)

/** A card of the editor's form, with an optional title. */
@Composable
fun OptionalSection(title: String? = null, content: @Composable ColumnScope.() -> Unit) = TitledContainer(title, Modifier, content)

/**
 * One level of the editor's form ([FormSectionContent]): 1 the fields of the activity's type, then
 * its measure, amount and unit; 2 its category; 3 (additional options) the icon, then the reminder, sync and
 * external-action settings. A validation message hides levels 2 and 3, so every field it may ask for stands in 1.
 */
@Composable
fun ColumnScope.GoalSection(form: ActivityForm, level: Int) {
    if (level == 3) app.rallevo.ui2.ActivityViews.IconPicker(form)
    for (case in if (level == 1) listOf(1, 3) else if (level == 3) listOf(2) else emptyList())
        FormSectionContent(form, case).f(this, D.q_2.wrap(androidx.compose.runtime.currentComposer), 0)
    if (level == 2) CategoryField(form)
}

/** The form's category (its location): the row opens the category picker, which can make a new one (ActionTask 16). */
@Composable
private fun CategoryField(form: ActivityForm) {
    val vm = app.rallevo.ui3.ScreenLocalReads.currentUser()
    val strings = app.rallevo.ui3.ScreenLocalReads.currentSettings()
    val id = form.location.value as String?
    val name = app.rallevo.ui3.ScreenLocalReads.currentSchedule().data.categories.map { it as app.rallevo.core.Category }
        .firstOrNull { it.id == id }?.name ?: strings.chooseLocalized("\u063a\u064a\u0631 \u0645\u0635\u0646\u0641\u0629", "Unclassified")
    LabeledRow(strings.getCategoryLabel(), name, { app.rallevo.ui3.ActionTask(vm, strings, form, 16).invoke() }, icon = "folder")
}

/** The filled main action of the editor ([ActionText]). */
@Composable
fun ActionButton(label: String, onClick: () -> Unit, modifier: Modifier = Modifier, icon: String? = null, enabled: Boolean = true) =
    ActionText(label, onClick, modifier, icon, enabled)

/** The save press of the edit route: builds the draft and saves it, asking for a scope or a confirmation where needed. */
fun saveDraft(form: ActivityForm, s: LocalizedStrings, ctx: DayContext, existing: Activity?, route: Form, home: HomeViewModel,
              saving: MutableState<Boolean>) {
    ActivityEditActions(form, s, ctx, existing, route, home, saving).invoke()
}
