@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:JvmName("SelectionNames")
// Stands for the compose foundation, ui and text members that PlannerKt's copied text-selection code (mouse selection, handle drags) reads under their minified names: TextFieldSelectionManager's state, enabled, value, haptics, drag start and raw offset (private, reached by reflection), selection mode and handle position; LegacyTextFieldState's coordinates and layout; TextFieldValue's and AnnotatedString's text; pointer events, changes and the scope's view configuration.
package app.rallevo.ui2

import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.foundation.text.TextLayoutResultProxy
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerId
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerType
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.TextFieldValue

internal val TextFieldSelectionManager.d: LegacyTextFieldState? get() = this.state

internal fun TextFieldSelectionManager.h(): Boolean = enabled

internal fun TextFieldSelectionManager.j(): TextFieldValue = value

internal val TextFieldSelectionManager.j: HapticFeedback? get() = hapticFeedBack

internal fun TextFieldSelectionManager.f(showFloatingToolbar: Boolean) = enterSelectionMode(showFloatingToolbar)

internal fun TextFieldSelectionManager.i(isStartHandle: Boolean): Offset = getHandlePosition(isStartHandle)

/**
 * Looks the field up by name and opens it on each call, so m and r repeat the lookup on every get
 * and set, and an absent name throws NoSuchFieldException at run time instead of failing to
 * compile.
 */
private fun TextFieldSelectionManager.privateField(name: String) =
    TextFieldSelectionManager::class.java.getDeclaredField(name).apply { isAccessible = true }

internal var TextFieldSelectionManager.m: Offset
    get() = Offset(privateField("dragBeginPosition").getLong(this))
    set(position) = privateField("dragBeginPosition").setLong(this, position.packedValue)

internal var TextFieldSelectionManager.r: Int
    get() = privateField("previousRawDragOffset").getInt(this)
    set(offset) = privateField("previousRawDragOffset").setInt(this, offset)

internal fun LegacyTextFieldState.c(): LayoutCoordinates? = layoutCoordinates

internal fun LegacyTextFieldState.d(): TextLayoutResultProxy? = layoutResult

internal val TextFieldValue.a: AnnotatedString get() = annotatedString

internal val TextFieldValue.b get() = selection

internal val AnnotatedString.a: String get() = text

internal fun HapticFeedback.a(type: HapticFeedbackType) = performHapticFeedback(type)

internal fun ViewConfiguration.a(): Float = touchSlop

internal fun ViewConfiguration.e(): Long = doubleTapTimeoutMillis

internal fun AwaitPointerEventScope.e(): ViewConfiguration = viewConfiguration

internal val AwaitPointerEventScope.j: AwaitPointerEventScope get() = this

internal val AwaitPointerEventScope.x: PointerEvent get() = currentEvent

internal val PointerEvent.a: List<PointerInputChange> get() = changes

internal val PointerInputChange.a: PointerId get() = id

internal fun PointerInputChange.a() = consume()

internal val PointerInputChange.b: Long get() = uptimeMillis

internal val PointerInputChange.c: Offset get() = position

internal val PointerInputChange.i: PointerType get() = type



// A text field's mouse selection observer is an inner class of its manager: b is the manager, B its
// updateMouseSelection.
internal val androidx.compose.foundation.text.selection.MouseSelectionObserver.b: Any
    get() = javaClass.getDeclaredField("this$0").apply { isAccessible = true }.get(this)

internal fun androidx.compose.foundation.text.selection.MouseSelectionObserver.B(
    value: TextFieldValue,
    position: Offset,
    isStartOfSelection: Boolean,
    adjustment: Any,
) {
    // getMethod sees public methods only and throws NoSuchMethodException otherwise, and an
    // exception thrown inside updateMouseSelection reaches the caller wrapped in
    // InvocationTargetException, unlike a direct call.
    javaClass.getMethod(
        "updateMouseSelection",
        TextFieldValue::class.java,
        Long::class.javaPrimitiveType,
        Boolean::class.javaPrimitiveType,
        androidx.compose.foundation.text.selection.SelectionAdjustment::class.java,
    ).invoke(this, value, position.packedValue, isStartOfSelection, adjustment)
}
