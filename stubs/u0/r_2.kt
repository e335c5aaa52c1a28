// Stands for androidx.compose.ui.semantics.SemanticsPropertiesKt (delegated property table, contentDescription, role).
@file:JvmName("r_2")

package u0

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import kotlin.reflect.KProperty

@Suppress("UNCHECKED_CAST")
@JvmField
val a: Array<KProperty<*>> =
    Class.forName("androidx.compose.ui.semantics.SemanticsPropertiesKt").getDeclaredField("\$\$delegatedProperties")
        .apply { isAccessible = true }
        .get(null) as Array<KProperty<*>>

fun d(receiver: SemanticsPropertyReceiver, description: String) {
    receiver.contentDescription = description
}

/**
 * Any number other than 0 to 5 becomes DropdownList in this stub, while Compose's Role keeps the
 * given number as its value.
 */
fun e(receiver: SemanticsPropertyReceiver, role: Int) {
    receiver.role =
        when (role) {
            0 -> Role.Button
            1 -> Role.Checkbox
            2 -> Role.Switch
            3 -> Role.RadioButton
            4 -> Role.Tab
            5 -> Role.Image
            else -> Role.DropdownList
        }
}
