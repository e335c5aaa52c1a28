// Stands for androidx.compose.ui.text.font.FontVariation.Settings (its settings list).
package fonts

import androidx.compose.ui.text.font.FontVariation

class FontVariations(@JvmField val real: FontVariation.Settings) {
    @JvmField
    val settings: ArrayList<FontVariation.Setting> = ArrayList(real.settings)
}
