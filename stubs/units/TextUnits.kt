// Stands for androidx.compose.ui.unit.TextUnit's type and value on the packed value, and the table of
// its unit types (unspecified, sp, em) (humanised name).
package units

import androidx.compose.ui.unit.TextUnit

object TextUnits {
    @JvmField
    val kinds: Array<UnitKind> = arrayOf(UnitKind(0L), UnitKind(0x100000000L), UnitKind(0x200000000L))

    @JvmStatic
    @JvmName("typeOf")
    fun typeOf(unit: TextUnit): Long = if (unit.isSp) 0x100000000L else if (unit.isEm) 0x200000000L else 0L

    @JvmStatic
    @JvmName("value")
    fun value(unit: TextUnit): Float = unit.value
}
