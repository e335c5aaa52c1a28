// Stands for androidx.glance.state.GlanceState.
package t1

typealias f_2 = androidx.glance.state.GlanceState
