// Stands for androidx.glance.unit.Dimension.
package v1

typealias g_2 = androidx.glance.unit.Dimension
