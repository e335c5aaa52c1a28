// Stands for androidx.glance.GlanceModifier as the chain that applyWidgetLayout folds; invoke is foldIn.
package modifier

typealias WidgetScope = androidx.glance.GlanceModifier
