package model

import app.rallevo.ui2.parseDigitsToInt
import app.rallevo.ui2.parseLocalizedNumber
import common.Formats

/** Numbers typed in fields, Arabic-Indic digits and separators included, as the editor reads them. */
object NumberText {
    /** The amount in text, or null when it is not a number. */
    @JvmStatic
    fun isValidAmount(text: String): Double? = parseLocalizedNumber(text)

    /** The whole number in text, or null. */
    @JvmStatic
    fun getUid(text: String): Int? = parseDigitsToInt(text)

    @JvmStatic
    fun format(amount: Double): String = Formats.format(amount)
}
