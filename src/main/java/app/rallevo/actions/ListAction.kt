package app.rallevo.actions

import androidx.compose.runtime.MutableState
import app.rallevo.core.LogEntry

/**
 * The log's "All" pill (kind 12): selects every listed entry, or clears the selection when all
 * of them are already selected.
 */
class ListAction(
    private val entries: List<LogEntry>,
    private val kind: Int,
    private val selected: MutableState<Any?>,
) : q2.a_2<Any?> {
    override fun a(): Any? {
        val ids = entries.map { it.entryId }.toSet()
        val current = selected.value as Set<*>
        selected.value = if (ids.isNotEmpty() && current.containsAll(ids)) emptySet<String>() else ids
        return Unit
    }
}
