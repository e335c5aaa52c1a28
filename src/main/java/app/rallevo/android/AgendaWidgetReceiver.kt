package app.rallevo.android

import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetReceiver
import app.rallevo.ui.AgendaGlanceWidget

/** The launcher's entry to the agenda widget: Glance draws AgendaGlanceWidget for each placed copy. */
class AgendaWidgetReceiver : GlanceAppWidgetReceiver() {
    override val glanceAppWidget: GlanceAppWidget = AgendaGlanceWidget()
}
