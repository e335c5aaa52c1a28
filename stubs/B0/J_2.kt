// Stands for androidx.compose.ui.text.font's API 28 typeface helper (a typeface with a given weight and italic flag).
package B0

import android.graphics.Typeface

class J_2 private constructor() {
    fun a(typeface: Typeface?, weight: Int, italic: Boolean): Typeface = Typeface.create(typeface, weight, italic)

    companion object {
        @JvmField
        val a = J_2()
    }
}
