// Stands for GlanceAppWidget's deletion step run under the session lock: close the widget's session
// (glance internals, reached with the visibility check suppressed).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package l1

import androidx.glance.appwidget.AppWidgetId
import androidx.glance.appwidget.toSessionKey
import androidx.glance.session.SessionManagerScope

internal fun J_2(glanceId: AppWidgetId, unused: Any?): suspend SessionManagerScope.() -> Unit = {
    closeSession(glanceId.toSessionKey())
}
