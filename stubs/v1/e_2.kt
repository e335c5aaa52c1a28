// Stands for androidx.glance.unit.Dimension.Expand.
package v1

typealias e_2 = androidx.glance.unit.Dimension.Expand
