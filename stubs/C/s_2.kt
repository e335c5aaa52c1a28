@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
// Stands for androidx.compose.foundation.text.selection.SelectionAdjustment.Companion's None, Word and Paragraph (one, two and three presses).
package C

import androidx.compose.foundation.text.selection.SelectionAdjustment

internal object s_2 {
    @JvmField
    val d: SelectionAdjustment = SelectionAdjustment.None

    @JvmField
    val e: SelectionAdjustment = SelectionAdjustment.Word

    @JvmField
    val f: SelectionAdjustment = SelectionAdjustment.Paragraph
}
