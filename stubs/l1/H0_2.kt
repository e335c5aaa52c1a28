// Stands for androidx.glance.appwidget.SizeMode.Single.
package l1

typealias H0_2 = androidx.glance.appwidget.SizeMode.Single
