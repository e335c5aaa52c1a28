// Stands for androidx.compose.ui.text.font.TypefaceResult.Immutable (internal in compose-ui-text, reached with the visibility check suppressed).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package B0

typealias M_2 = androidx.compose.ui.text.font.TypefaceResult.Immutable
