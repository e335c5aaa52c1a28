// Stands for androidx.compose.ui.graphics.GraphicsLayerScopeKt's DefaultShadowColor, as its packed value.
package W

import androidx.compose.ui.graphics.DefaultShadowColor

object y_2 {
    @JvmField
    val a: Long = DefaultShadowColor.value.toLong()
}
