// Stands for androidx.glance.unit.Dimension.Wrap.
package v1

typealias f_2 = androidx.glance.unit.Dimension.Wrap
