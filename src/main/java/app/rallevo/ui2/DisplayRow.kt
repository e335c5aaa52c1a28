package app.rallevo.ui2

import app.rallevo.core.Tone

/**
 * One plan item as a card line: its text, an optional short status chip and the chip's tone. The
 * notification line reads them as line, chip and chipTone.
 */
data class DisplayRow(val name: String, val detail: String?, val tone: Tone) {
    val line: String get() = name

    val chip: String? get() = detail

    val chipTone: Tone get() = tone
}
