package app.rallevo.support

import app.rallevo.ui3.AppTheme
import app.rallevo.ui3.ToneColors

object ToneStyles {
    /** A tone's colours for the home-screen widget, which draws outside any composition. */
    @JvmStatic
    fun colors(tone: Enum<*>): ToneColors = AppTheme.palette.forTone(tone)
}
