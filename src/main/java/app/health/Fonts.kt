package app.health

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import app.rallevo.android.R

/** The app's font family, from the four weights in res/font. */
object Fonts {
    @JvmField
    val regular: FontFamily = FontFamily(
        Font(R.font.app_regular, FontWeight.Normal),
        Font(R.font.app_medium, FontWeight.Medium),
        Font(R.font.app_semibold, FontWeight.SemiBold),
        Font(R.font.app_bold, FontWeight.Bold),
    )
}
