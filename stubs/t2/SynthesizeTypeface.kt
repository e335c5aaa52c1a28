// Hands t2.a_2.b0 on to compose-ui-text's FontSynthesis.synthesizeTypeface (internal, with value-class parameters javac can't name).
@file:JvmName("SynthesizeTypeface")
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package t2

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.synthesizeTypeface

fun synthesize(synthesis: Int, typeface: Any, font: Font, weight: FontWeight, style: Int): Any =
    FontSynthesis(synthesis).synthesizeTypeface(typeface, font, weight, FontStyle(style))
