// Stands for androidx.glance.appwidget.AppWidgetId.
package l1

typealias c_2 = androidx.glance.appwidget.AppWidgetId
