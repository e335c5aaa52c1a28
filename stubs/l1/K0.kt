// Stands for androidx.glance.appwidget.Tracing (its enabled flag; internal in glance, reached with the visibility check suppressed).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package l1

import androidx.glance.appwidget.Tracing
import java.util.concurrent.atomic.AtomicBoolean

internal object K0 {
    val a: AtomicBoolean get() = Tracing.enabled
}
