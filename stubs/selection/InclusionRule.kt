// Stands for androidx.compose.ui.text.TextInclusionStrategy (which text a rectangle takes in).
package selection

import androidx.compose.ui.text.TextInclusionStrategy

class InclusionRule(@JvmField val real: TextInclusionStrategy)
