package app.rallevo.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.rallevo.core.Activity
import app.rallevo.core.Draft
import app.rallevo.core.LogEntry
import app.rallevo.core.Tone
import app.rallevo.ui2.ActivityContext
import app.rallevo.ui2.DropdownField
import app.rallevo.ui2.LocalizedStrings
import app.rallevo.ui2.applyUnitChange
import app.rallevo.ui3.ActivityForm
import app.rallevo.ui3.Form
import app.rallevo.ui3.HomeViewModel
import java.time.LocalDate

// The editor's save calls as the Java screens (ActivityEditActions, DraftSaver) name them; the
// save flow itself is ActivityEditorScreen13's.

/** Saves the draft ([app.rallevo.ui2.saveDraft]). */
fun saveDraft(existing: Activity?, ctx: ActivityContext, vm: HomeViewModel, labels: LocalizedStrings, form: ActivityForm,
              draftPending: MutableState<Boolean>, host: Form, cfg: Draft, typeChanged: Boolean) =
    app.rallevo.ui2.saveDraft(existing, ctx, vm, labels, form, draftPending, host, cfg, typeChanged)

/** Saves the draft from the chosen day on, after the unit change checks ([applyUnitChange]). */
fun saveFromDate(today: LocalDate, changing: Boolean, entries: List<LogEntry>, form: ActivityForm, labels: LocalizedStrings,
                 cfg: Draft, existing: Activity?, ctx: ActivityContext, vm: HomeViewModel,
                 draftPending: MutableState<Boolean>, host: Form, effectiveFrom: LocalDate?) =
    applyUnitChange(today, changing, entries, form, labels, cfg, existing, ctx, vm, draftPending, host, effectiveFrom)

/** The editor's title row: icon, title and subtitle in the tone, opening [onClick]. */
@Composable
fun showTitleBar(icon: String?, title: String, subtitle: String, onClick: (() -> Unit)?, tone: Tone? = null) =
    DropdownField(title, subtitle, onClick, androidx.compose.ui.Modifier, icon, tone)
