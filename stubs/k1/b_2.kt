// Stands for androidx.glance.action.ActionModifier.
package k1

typealias b_2 = androidx.glance.action.ActionModifier
