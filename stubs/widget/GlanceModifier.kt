// Stands for androidx.glance.GlanceModifier.
package widget

typealias GlanceModifier = androidx.glance.GlanceModifier
