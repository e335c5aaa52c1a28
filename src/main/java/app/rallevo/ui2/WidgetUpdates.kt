package app.rallevo.ui2

import android.content.Context
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.updateAll

/** Redraws every placed instance of this widget from the app's current data. */
suspend fun GlanceAppWidget.updateWidgets(context: Context) = updateAll(context)
