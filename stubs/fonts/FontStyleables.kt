// Stands for androidx.core's R.styleable font-family arrays (FontFamily, FontFamilyFont) read by the font-XML parser.
package fonts

object FontStyleables {
    @JvmField
    val fontFamily: IntArray = androidx.core.R.styleable.FontFamily

    @JvmField
    val fontFamilyFont: IntArray = androidx.core.R.styleable.FontFamilyFont
}
