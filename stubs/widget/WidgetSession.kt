// Stands for the modifier fold of glance's applyModifiers (sorts a GlanceModifier's elements into the refs applyWidgetLayout reads; internal glance types reached with the visibility check suppressed).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package widget

import android.content.Context
import android.util.Log
import android.widget.RemoteViews
import androidx.glance.BackgroundModifier
import androidx.glance.GlanceModifier
import androidx.glance.VisibilityModifier
import androidx.glance.action.ActionModifier
import androidx.glance.appwidget.AlignmentModifier
import androidx.glance.appwidget.AppWidgetBackgroundModifier
import androidx.glance.appwidget.ClipToOutlineModifier
import androidx.glance.appwidget.CornerRadiusModifier
import androidx.glance.appwidget.EnabledModifier
import androidx.glance.appwidget.InsertedViewInfo
import androidx.glance.appwidget.TranslationContext
import androidx.glance.layout.HeightModifier
import androidx.glance.layout.PaddingModifier
import androidx.glance.layout.WidthModifier
import androidx.glance.semantics.SemanticsModifier
import java.lang.reflect.InvocationTargetException
import layout.PaddingSpec
import support.WidgetRef

class WidgetSession(
    private val actionRef: WidgetRef<Any?>,
    private val widthRef: WidgetRef<Any?>,
    private val heightRef: WidgetRef<Any?>,
    private val context: Context,
    private val remoteViews: RemoteViews,
    private val state: InsertedViewInfo,
    private val paddingRef: WidgetRef<Any?>,
    private val visibilityRef: WidgetRef<Any?>,
    private val cornerRef: WidgetRef<Any?>,
    private val widgetContext: TranslationContext,
    private val pendingContent: WidgetRef<Any?>,
    private val outputContext: WidgetRef<Any?>,
    private val semanticsRef: WidgetRef<Any?>,
) : (Unit, GlanceModifier.Element) -> Unit {
    private var padding: PaddingModifier? = null

    override fun invoke(unit: Unit, modifier: GlanceModifier.Element) {
        when (modifier) {
            is ActionModifier -> {
                if (actionRef.value != null) {
                    Log.w("GlanceAppWidget", "More than one clickable defined on the same GlanceModifier, only the last one will be used.")
                }
                actionRef.value = modifier
            }
            is WidthModifier -> widthRef.value = modifier
            is HeightModifier -> heightRef.value = modifier
            is BackgroundModifier -> applyBackground(modifier)
            is PaddingModifier -> {
                val total = padding?.plus(modifier) ?: modifier
                padding = total
                paddingRef.value = PaddingSpec(total)
            }
            is VisibilityModifier -> visibilityRef.value = modifier.visibility
            is CornerRadiusModifier -> cornerRef.value = modifier.radius
            is AppWidgetBackgroundModifier, is AlignmentModifier -> {}
            is ClipToOutlineModifier -> pendingContent.value = modifier
            is EnabledModifier -> outputContext.value = modifier
            is SemanticsModifier -> semanticsRef.value = modifier
            else -> Log.w("GlanceAppWidget", "Unknown modifier '$modifier', nothing done.")
        }
    }

    /** glance's applyBackgroundModifier, private in ApplyModifiersKt, through its access bridge. */
    private fun applyBackground(modifier: BackgroundModifier) {
        // The bridge is looked up again for every background modifier, and if it cannot be found,
        // forName or getMethod throws, a failure that glance's direct call does not have.
        val method = Class.forName("androidx.glance.appwidget.ApplyModifiersKt").getMethod(
            "access\$applyBackgroundModifier",
            Context::class.java,
            RemoteViews::class.java,
            BackgroundModifier::class.java,
            InsertedViewInfo::class.java,
        )
        try {
            method.invoke(null, context, remoteViews, modifier, state)
        } catch (e: InvocationTargetException) {
            throw e.targetException
        }
    }
}
