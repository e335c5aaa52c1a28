// Stands for androidx.glance.unit.Dimension.Fill.
package v1

typealias d_2 = androidx.glance.unit.Dimension.Fill
