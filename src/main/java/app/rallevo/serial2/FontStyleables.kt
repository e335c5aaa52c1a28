// androidx.core R.styleable font-family arrays (FontFamily, FontFamilyFont) that the font-XML parser reads, under its name.
package app.rallevo.serial2

object FontStyleables {
    @JvmField
    val fontFamily: IntArray = androidx.core.R.styleable.FontFamily

    @JvmField
    val fontFamilyFont: IntArray = androidx.core.R.styleable.FontFamilyFont
}
