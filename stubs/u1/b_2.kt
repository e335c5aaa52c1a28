// Stands for androidx.glance.text.FontWeight built from its weight value (Normal 400, Medium 500, Bold 700).
@file:JvmName("b_2")

package u1

import androidx.glance.text.FontWeight

fun a(weight: Int): FontWeight? =
    when (weight) {
        700 -> FontWeight.Bold
        500 -> FontWeight.Medium
        else -> FontWeight.Normal
    }
