// Stands for androidx.glance.state.PreferencesGlanceStateDefinition.
package t1

typealias h_2 = androidx.glance.state.PreferencesGlanceStateDefinition
