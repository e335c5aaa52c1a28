package app.rallevo.ui3

import androidx.compose.ui.unit.Dp

/** The padding around a page's content ([home.ContentPadding]). */
val ContentPadding: Dp get() = home.ContentPadding
