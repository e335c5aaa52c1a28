// Stands for androidx.compose.ui.unit.fontscaling's LinearFontScaleConverter (internal there).
package I0

import androidx.compose.ui.unit.fontscaling.FontScaleConverter

/**
 * Two converters made here for the same scale are never equal, unlike Compose's
 * LinearFontScaleConverter, a data class compared by its scale.
 */
fun l_2(fontScale: Float): FontScaleConverter =
    object : FontScaleConverter {
        override fun convertSpToDp(sp: Float): Float = sp * fontScale

        override fun convertDpToSp(dp: Float): Float = dp / fontScale
    }
