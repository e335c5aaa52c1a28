package model

/** The editor form's number fields, read as the editor reads them (Arabic-Indic digits included). */
object NumberInput {
    /** The whole number typed, or null. */
    @JvmStatic
    fun parseDigitsToInt(text: String): Int? = app.rallevo.ui2.parseDigitsToInt(text)

    /** The amount typed, or null when it is not a number. */
    @JvmStatic
    fun parseLocalizedNumber(text: String): Double? = app.rallevo.ui2.parseLocalizedNumber(text)

    /** The later (larger) of two values; the first on a tie. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun maxComparable(a: Comparable<*>, b: Comparable<*>): Comparable<*> = if ((a as Comparable<Any>) >= b) a else b
}
