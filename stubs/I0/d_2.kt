// Stands for androidx.compose.ui.unit's DensityWithConverter (internal there): a Density whose sp and dp
// conversions go through a font-scale converter.
package I0

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.fontscaling.FontScaleConverter
import androidx.compose.ui.unit.sp

typealias d_2 = Density

fun d_2(density: Float, fontScale: Float, converter: FontScaleConverter): Density =
    object : Density {
        override val density: Float = density
        override val fontScale: Float = fontScale

        override fun Dp.toSp(): TextUnit = converter.convertDpToSp(value).sp

        override fun TextUnit.toDp(): Dp = converter.convertSpToDp(value).dp
    }
