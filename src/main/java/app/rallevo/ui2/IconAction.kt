package app.rallevo.ui2

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * A round icon button of the editor screens: the [LabeledIconButton] with its size in Dp and its
 * tint as a Color (unspecified takes the theme's). An icon-only action has a clear background;
 * the label, when given, is the spoken description.
 */
@Composable
fun IconAction(
    icon: String,
    onClick: () -> Unit,
    contentDescription: String? = null,
    label: String? = null,
    size: Dp = 40.dp,
    tint: Color = Color.Unspecified,
    outlined: Boolean = false,
    isIconOnly: Boolean = false,
) = LabeledIconButton(
    icon,
    onClick,
    size = size.value,
    containerColor = if (isIconOnly) Color(0x00FFFFFF).value.toLong() else 0L,
    contentColor = if (tint == Color.Unspecified) 0L else tint.value.toLong(),
    outlined = outlined,
    description = contentDescription ?: label,
)
