/*
 * Snapshots an entry draft, spread over separate Compose states, into one string map on the screen
 * host each time the instance is invoked as a function.
 */
package app.rallevo.ui3

import androidx.compose.runtime.MutableState
import java.time.LocalDate
import java.time.LocalTime

/** Copies the entry draft's fields into a string map on the screen host. */
class EntryMapper(
    private val session: ScreenHost, private val dateState: MutableState<LocalDate>,
    private val amountState: MutableState<String>, private val noteState: MutableState<String>,
    private val timeState: MutableState<LocalTime>, private val offsetState: MutableState<Number>,
    private val timeConfirmedState: MutableState<Boolean>, private val entryTimeState: MutableState<LocalTime?>,
    private val autoState: MutableState<Boolean>, private val obState: MutableState<String?>,
    private val commandIdState: MutableState<String>, private val totalState: MutableState<Boolean>,
) : () -> Unit {
    /** Snapshots the current entry draft into the host. */
    private fun toMap() {
        // The 8 is only a capacity hint; up to eleven keys can be put.
        val map = buildMap(8) {
            put("date", dateState.value.toString()); put("amount", amountState.value)
            put("note", noteState.value); put("time", timeState.value.toString())
            // Truncates toward zero, so an offset of 2.7 is stored as "2".
            put("offset", offsetState.value.toInt().toString())
            put("timeConfirmed", timeConfirmedState.value.toString())
            // The entryTime and ob keys are omitted, not stored empty, when their state is null.
            entryTimeState.value?.let { put("entryTime", it.toString()) }
            put("auto", autoState.value.toString())
            obState.value?.let { put("ob", it) }
            put("commandId", commandIdState.value)
            put("total", totalState.value.toString())
        }
        // Replaces the previous map outright, so keys omitted now vanish from the host.
        session.lastEntryMap = map
    }
    override fun invoke() {
        toMap()
    }
}
