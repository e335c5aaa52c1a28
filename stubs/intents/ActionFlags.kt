// Stands for the parameter edits glance's applyAction hands to its intent builders (both keep the action's parameters as they are).
package intents

import androidx.glance.action.ActionParameters

object ActionFlags {
    val Fill: (ActionParameters) -> ActionParameters = { it }
    val Pending: (ActionParameters) -> ActionParameters = { it }
}
