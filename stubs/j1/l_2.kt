// Stands for androidx.glance.GlanceModifier.
package j1

typealias l_2 = androidx.glance.GlanceModifier
