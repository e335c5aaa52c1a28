// Stands for androidx.glance.semantics.SemanticsModifier; internal in glance, reached with the visibility check suppressed.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package semantics

typealias Semantics = androidx.glance.semantics.SemanticsModifier
