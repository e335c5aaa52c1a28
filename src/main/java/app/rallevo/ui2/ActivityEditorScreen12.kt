/*
 * Renders the editor that creates or edits one activity for a Form route. A single ActivityForm is
 * built once per route inside remember. It is seeded from the existing activity, the settings and
 * any matching sync binding, then filled from the draft in home.childCache, which is then cleared.
 * The form is also stored as home.sheet. Each recomposition revalidates the form, and the result
 * decides whether the later goal sections appear and whether saving is allowed. The save button
 * hands off to saveDraft with a saving flag that also swaps its label and icon.
 */
@file:JvmName("ActivityEditorScreen")
@file:JvmMultifileClass

package app.rallevo.ui2

import app.rallevo.core.ActivityType
import app.rallevo.core.Measure
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.rallevo.core.Activity
import app.rallevo.core.DailyBinding
import app.rallevo.ui3.ActionText
import app.rallevo.ui3.ActivityForm
import app.rallevo.ui3.ContentPadding
import app.rallevo.ui3.DraftRestoreCoroutine
import app.rallevo.ui3.Form
import app.rallevo.ui3.LocalAppColors
import app.rallevo.ui3.LocalTextStyles
import app.rallevo.ui3.ResetCoroutine
import app.rallevo.ui3.ScreenLocalReads as ScreenLocals

/**
 * Part of the activity editor screen: the edit route, which builds the form,
 * restores drafts and lays out the header, the fields and the save action.
 */

// ── EditScreen ────────────────────────────────────────────────────────────────
@Composable
fun EditScreen(route: Form) {
    val home     = ScreenLocals.currentUser()
    val ctx      = ScreenLocals.currentSchedule()
    val s        = ScreenLocals.currentSettings()
    val colors   = LocalAppColors.current

    // existing is null when route.editId is null or the lookup yields null. Either way the screen
    // acts as a create screen: the header uses the type label and the route's categoryId is
    // applied.
    val existing: Activity? = route.editId?.let { ctx.getActivityById(it) }
    val type = route.type

    // Build form — remember(route) so it only rebuilds when the route changes,
    // not on every recomposition
    val form = remember(route) {
        // These settings are read only when the form is built. A later change to them does not
        // rebuild the form, because the remember key is only route.
        val today         = ctx.getToday()
        val weekStart     = ctx.data.settings.weekStart
        val reminderTime  = ctx.data.settings.notif.reminderTime

        // Binding that belongs to the edited activity, if any
        val bindingForForm: DailyBinding? = ctx.data.settings.sync.bindings
            .firstOrNull { it.aid == existing?.id }

        // reviewAid is true only for an existing TASK whose buildTaskStatus reports isDone.
        // Because && stops early, buildTaskStatus is only called for existing tasks.
        val reviewAid: Boolean = existing != null
            && existing.type == ActivityType.TASK
            && buildTaskStatus(ctx, existing).isDone

        val f = ActivityForm(
            type,
            existing,
            today,
            weekStart,
            reminderTime,
            route.prefill,
            route.initialDate,
            bindingForForm,
            reviewAid,
            ctx
        )

        // Pre-fill from the route when creating a new activity
        if (existing == null && route.categoryId != null) {
            // Applied only to a new activity, so an edited activity keeps its stored location.
            f.location.value = route.categoryId
        }

        // Restore a cached draft, if any; a failed restore is flagged as "draft"
        home.childCache?.let { hScope ->
            runCatching {
                // Cleared first so that, after collectFields, previewRows holds only the errors from this
                // restore.
                f.previewRows.clear()
                // collectFields gets a separate LinkedHashMap copy of the cache contents rather
                // than the cache itself.
                f.collectFields(LinkedHashMap(hScope.toMap()), true, f.previewRows)
                f.previewRows.toList()
            }.onFailure { f.previewRows += "draft" }
        }
        // The cache is cleared whether the restore succeeded, failed or never ran. A draft is
        // therefore applied at most once per form build.
        home.childCache = null
        home.sheet = f
        f
    }

    // Reassigned on every recomposition, so the remembered form always points at the schedule
    // currently read from the screen locals.
    form.source = ctx

    // Keyed by route, so a new route starts with saving set back to false.
    val saving = remember(route) { mutableStateOf(false) }
    // validate runs on every recomposition. errorMessage is a var because the save bar may replace
    // it with the last save error.
    var errorMessage = form.validate(s, ctx)
    val showL2 = errorMessage == null
    // Saving is blocked by pending field errors, or by a validation error the form can't save with
    val canSave = !((!showL2 && !form.canSaveWithError()) || form.previewRows.isNotEmpty())
    // Keyed on the form instance, so it starts once per built form and restarts only when a new
    // route builds a new form.
    LaunchedEffect(form) { DraftRestoreCoroutine(form, home, s) }
    // Restarts each time the validation message changes, including when it changes to or from
    // null.
    LaunchedEffect(errorMessage) { ResetCoroutine(form) }

    Column(Modifier.fillMaxWidth().imePadding()) {
        // ── Header ───────────────────────────────────────────────────────
        val headerTitle = when {
            existing != null -> s.pick("تعديل النشاط", "Edit activity")
            else             -> s.typeLabel(type)
        }
        // Closing clears every sheet on home, including the form stored as home.sheet.
        FormSectionContent(headerTitle, onClose = { home.clearSheets() })

        Column(
            modifier            = Modifier.weight(1f)
                .verticalScroll(rememberScrollState())
                .padding(horizontal = ContentPadding),
            verticalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            // ── Title field ──────────────────────────────────────────────────
            val fl = form.getTitle()
            val examplePlaceholder = s.pick("مثال:","Example:")
            // The example is prefixed with examplePlaceholder and a space, giving for instance
            // "Example: Doctor visit" for APPOINTMENT when the English strings are picked.
            val placeholder = when (type) {
                ActivityType.TASK        -> s.pick("إرسال التقرير الشهري","Send the monthly report")
                ActivityType.APPOINTMENT       -> s.pick("زيارة الطبيب","Doctor visit")
                ActivityType.FIXED       -> s.pick("قراءة القرآن","Quran reading")
                ActivityType.FLEXIBLE    -> s.pick("ممارسة الرياضة","Exercise")
                ActivityType.GOAL        -> s.pick("قراءة 12 كتابًا","Read 12 books")
                ActivityType.TIMED       -> s.pick("الاستيقاظ المبكر","Early wake-up")
                ActivityType.MAKEUP      -> s.pick("تعويض أوراد الأسبوع الماضي","Make up last week's routines")
                ActivityType.MONITOR     -> s.pick("وقت استخدام الهاتف","Screen time")
            }.let { example -> "$examplePlaceholder $example" }

            LabeledRow(fl, { form.updateTitle(it) }, placeholder = placeholder)
            // The notes and, but for a task (its priority), Important: the first commit's CollectionSetter 4 and 5.
            ActivityViews.SetterEntry(s.notesLabel, form.notes, app.rallevo.ui3.CollectionSetter(form, 4))
            // The Important switch is not shown for tasks.
            if (type != ActivityType.TASK) ActivityViews.SetterSwitch(s.importantLabel, form.marked, app.rallevo.ui3.CollectionSetter(form, 5))
            // The warning is considered only when editing and the trimmed getNotes2() differs from
            // the trimmed unit label of the version active today. It is shown only if the form's
            // status or that version's unit kind is QTY. Otherwise renameWarning is null and
            // nothing renders.
            if (existing != null
                && form.getNotes2().trim() != activityVersionOn(existing, ctx.getToday()).units.label.trim()) {
                val renameWarning = when {
                    form.status == Measure.QTY
                        || activityVersionOn(existing, ctx.getToday()).units.kind == Measure.QTY ->
                        if (s.isArabic) {
                            "تغيير اسم الوحدة لا يحوّل الأرقام أو الأهداف تلقائيًا. تبقى السجلات القديمة بوحدتها، وتختار عند الحفظ نطاق تطبيق التعديل عندما يلزم."
                        } else {
                            "Renaming a unit does not convert numeric targets. Existing records retain their original unit; choose the edit scope when prompted."
                        }
                    else -> null
                }
                renameWarning?.let {
                    ActionText(text = it, style = LocalTextStyles.current.bodySmallStyle, color = colors.warning.text)
                }
            }

            // ── Goal configuration ───────────────────────────────────────────
            OptionalSection { GoalSection(form, 1) }

            // Section 1 always shows. Sections 2 and 3 only show while validation returns no
            // message.
            if (showL2) OptionalSection { GoalSection(form, 2) }

            // ── Additional options ────────────────────────────────────────────
            if (showL2) {
                OptionalSection(if (s.isArabic) "خيارات إضافية" else "Additional options") { GoalSection(form, 3) }
            }

            Spacer(Modifier.height(8.dp))
        }

        // ── Save bar ─────────────────────────────────────────────────────
        Column(
            modifier            = Modifier.fillMaxWidth()
                .background(colors.surface, RectangleShape)
                .padding(ContentPadding),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // An error from the last save attempt replaces the validation message
            form.makeupMessage.value?.let { errorMessage = it }
            // This changes only the local variable. showL2 and canSave were already computed from
            // the validation result, so a save error alone neither hides sections nor disables the
            // button.
            errorMessage?.let { errMsg ->
                ActionText(text = errMsg, style = LocalTextStyles.current.errorStyle, color = colors.error.text)
            }
            val saveLabel = when {
                // The label switches to the saving text for as long as saving is true.
                saving.value -> s.pick("جارٍ الحفظ…","Saving…")
                else         -> s.saveLabel()
            }
            // Keyed on every value the lambda captures, so a new callback is built only when one
            // of them changes.
            val onSave = remember(saving, form, s, ctx, existing, home, route) {
                {
                    saveDraft(form, s, ctx, existing, route, home, saving)
                }
            }
            // Disabled while saving, so a second tap cannot start another save. The check icon is
            // dropped during the save.
            ActionButton(
                label    = saveLabel,
                onClick  = onSave,
                modifier = Modifier.fillMaxWidth(),
                icon     = if (saving.value) null else "check",
                enabled  = !saving.value && canSave
            )
        }
    }
}
