// Stands for androidx.compose.ui.text.style.TextAlign boxed from its value (3 = Center).
@file:JvmName("g_2")

package H0

import androidx.compose.ui.text.style.TextAlign

fun a(value: Int): TextAlign? = TextAlign.values().first { it.hashCode() == value }
