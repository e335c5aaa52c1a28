// Hands the copied foundation code (androidx/compose/foundation/*_2.java) on to the background and clickable
// elements, whose constructors take value classes and so can't be called from Java.
@file:JvmName("FoundationElements")

package androidx.compose.foundation

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.semantics.Role

fun backgroundElement(color: Long, shape: Shape): Modifier = Modifier.background(Color(color.toULong()), shape)

@JvmName("clickableElement")
fun clickableElement(
    interactionSource: MutableInteractionSource?,
    indication: IndicationNodeFactory?,
    enabled: Boolean,
    onClickLabel: String?,
    role: Role?,
    onClick: () -> Unit,
): Modifier = Modifier.clickable(interactionSource, indication, enabled, onClickLabel, role, onClick)
