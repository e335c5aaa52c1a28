// Stands for androidx.glance.appwidget.TracingApi29Impl (beginAsyncSection; internal in glance, reached with the visibility check suppressed).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package l1

import androidx.glance.appwidget.TracingApi29Impl

internal object L0_2 {
    val a: L0_2 get() = this

    fun a(sectionName: String, cookie: Int) = TracingApi29Impl.beginAsyncSection(sectionName, cookie)
}
