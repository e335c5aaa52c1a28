package app.rallevo.callbacks

import androidx.compose.runtime.MutableState
import app.rallevo.core.Activity
import app.rallevo.core.LogEntry
import app.rallevo.ui2.ActivityEdits
import app.rallevo.ui2.DayContext
import app.rallevo.ui2.LocalizedStrings
import app.rallevo.ui2.exportCsv
import app.rallevo.ui3.HomeViewModel

/**
 * The log's export pill (kind 6): writes the selected entries of the activity as CSV, in the
 * language of the settings, to a file the user picks, and tells whether it was saved.
 */
class LogAction(
    private val actions: HomeViewModel,
    private val context: DayContext,
    private val activity: Activity,
    private val selected: MutableState<Any?>,
    private val strings: LocalizedStrings,
    private val kind: Int,
) : q2.a_2<Any?> {
    override fun a(): Any? {
        val ids = selected.value as Set<*>
        val data = context.data
        @Suppress("UNCHECKED_CAST")
        val unselected = (data.logs as List<LogEntry>).map { it.entryId }.filter { it !in ids }.toSet()
        val csv = exportCsv(ActivityEdits.removeEntriesByIds(data, unselected), data.settings.lang, setOf(activity.id))
        actions.bridge.exportFile(activity.title + ".csv", "text/csv", csv) { saved ->
            val message = if (saved) strings.pick("\u062a\u0645 \u0627\u0644\u062a\u0635\u062f\u064a\u0631", "Exported")
            else strings.pick("\u062a\u0639\u0630\u0631 \u0627\u0644\u062a\u0635\u062f\u064a\u0631", "Export failed")
            HomeViewModel.postMessage(actions, message, false, "", false, null, null, 0)
        }
        return Unit
    }
}
