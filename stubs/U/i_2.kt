// Stands for androidx.compose.ui.hapticfeedback.HapticFeedbackType.Companion (TextHandleMove under k).
package U

import androidx.compose.ui.hapticfeedback.HapticFeedbackType

object i_2 {
    val k: HapticFeedbackType = HapticFeedbackType.TextHandleMove
}
