package common

import app.rallevo.ui2.LocalizedFormatter

object Formats {
    /** An amount as plain decimal text: see LocalizedFormatter.formatNumber. */
    @JvmStatic
    fun format(amount: Double): String = LocalizedFormatter.formatNumber(amount)
}
