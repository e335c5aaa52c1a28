// Stands for compose-ui-text's variation-setting formatter: one setting as 'axis' value, with the density for dp-based axes.
package fonts

import androidx.compose.ui.text.font.FontVariation
import androidx.compose.ui.unit.Density

class VariationSettingFormatter(private val kind: Int, private val density: Density?) : (Any?) -> CharSequence {
    override fun invoke(setting: Any?): CharSequence {
        setting as FontVariation.Setting
        return "'${setting.axisName}' ${setting.toVariationValue(density)}"
    }
}
