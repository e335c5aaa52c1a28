package app.rallevo.ui2

import app.rallevo.core.Tone

/**
 * One plan item as a formatted line: its name, an optional detail and its tone. The widget reads
 * the name as the chip and the detail as the line.
 */
data class DisplayRow(val name: String, val detail: String?, val tone: Tone) {
    val chip: String get() = name

    val line: String? get() = detail
}
