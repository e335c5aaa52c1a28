// Stands for androidx.glance.appwidget.EmittableIgnoreResult (internal in glance, reached with the visibility check suppressed).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package l1

internal typealias B_2 = androidx.glance.appwidget.EmittableIgnoreResult
