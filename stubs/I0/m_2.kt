// Stands for androidx.compose.ui.unit.TextUnit boxed from its packed value (sp or em type bits and a float).
@file:JvmName("m_2")

package I0

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

@JvmName("a")
fun textUnit(packed: Long): TextUnit? {
    val value = Float.fromBits(packed.toInt())
    return when (packed and 0xFF00000000L) {
        0x100000000L -> value.sp
        0x200000000L -> value.em
        else -> TextUnit.Unspecified
    }
}
