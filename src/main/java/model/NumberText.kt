package model

import common.Formats

/** Numbers typed in fields, Arabic-Indic digits and separators included. */
object NumberText {
    private fun western(text: String): String = buildString(text.length) {
        for (ch in text.trim()) {
            append(
                when (ch) {
                    in '\u0660'..'\u0669' -> '0' + (ch - '\u0660')
                    in '\u06F0'..'\u06F9' -> '0' + (ch - '\u06F0')
                    '\u066B', ',' -> '.'
                    else -> ch
                }
            )
        }
    }

    /** The amount in text, or null when it is not a finite number. */
    @JvmStatic
    fun isValidAmount(text: String): Double? = western(text).toDoubleOrNull()?.takeIf { it.isFinite() }

    /** The whole number in text, or null. */
    @JvmStatic
    fun getUid(text: String): Int? = western(text).toIntOrNull()

    @JvmStatic
    fun format(amount: Double): String = Formats.format(amount)
}
