package app.rallevo.ui2

/** Numbers typed in fields, Arabic-Indic digits and separators included, as the editor reads them. */
object Numbers {
    @JvmStatic
    fun parseDouble(text: String): Double? = parseLocalizedNumber(text)

    @JvmStatic
    fun parseInt(text: String): Int? = parseDigitsToInt(text)

    @JvmStatic
    fun toIntOrNull(text: String): Int? = parseDigitsToInt(text)
}
