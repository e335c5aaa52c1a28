// Stands for androidx.compose.ui.text.font.FontVariation.Settings (empty).
package B0

import androidx.compose.ui.text.font.FontVariation

fun z_2(): FontVariation.Settings = FontVariation.Settings()
