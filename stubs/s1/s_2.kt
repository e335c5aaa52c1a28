// Stands for androidx.glance.session.GlanceSessionManager (internal in glance, reached with the visibility check suppressed).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package s1

import androidx.glance.session.GlanceSessionManager
import androidx.glance.session.SessionManager

internal object s_2 {
    val a: SessionManager = GlanceSessionManager
}
