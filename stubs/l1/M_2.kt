// Stands for GlanceAppWidget's update step run under the session lock: start the widget's session, or
// have the running one compose again (glance internals, reached with the visibility check suppressed).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package l1

import android.content.Context
import android.os.Bundle
import androidx.glance.appwidget.AppWidgetId
import androidx.glance.appwidget.AppWidgetSession
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.toSessionKey
import androidx.glance.session.SessionManagerScope

internal fun M_2(
    context: Context,
    glanceId: AppWidgetId,
    widget: GlanceAppWidget,
    options: Bundle?,
    unused: Any?,
): suspend SessionManagerScope.() -> Unit = {
    if (!isSessionRunning(context, glanceId.toSessionKey())) {
        startSession(context, AppWidgetSession(widget, glanceId, options))
    } else {
        (getSession(glanceId.toSessionKey()) as AppWidgetSession).updateGlance()
    }
}
