// Stands for androidx.compose.ui.text.TextInclusionStrategy.Companion: the rule a text field's rectangle hit test uses (ContainsCenter).
package textlayout

import androidx.compose.ui.text.TextInclusionStrategy
import selection.InclusionRule

object InclusionRules {
    @JvmField
    val defaultRule = InclusionRule(TextInclusionStrategy.ContainsCenter)
}
