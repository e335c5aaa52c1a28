package home

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.rallevo.ui3.Dimens

/** The padding around a page's content: the small spacing. */
val ContentPadding: Dp = Dimens.spacingSmall.dp
