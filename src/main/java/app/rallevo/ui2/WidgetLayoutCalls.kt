@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package app.rallevo.ui2

import android.content.res.Resources
import android.widget.RemoteViews
import androidx.glance.GlanceModifier
import androidx.glance.action.Action
import androidx.glance.action.ActionModifier
import androidx.glance.appwidget.InsertedViewInfo
import androidx.glance.appwidget.TranslationContext
import androidx.glance.appwidget.inflateViewStub
import androidx.glance.layout.HeightModifier
import androidx.glance.layout.PaddingDimension
import androidx.glance.layout.WidthModifier
import androidx.glance.semantics.SemanticsConfiguration
import androidx.glance.semantics.SemanticsPropertyKey
import androidx.glance.unit.Dimension

// glance's applyModifiers members and helpers under the names applyWidgetLayout uses.

val WidthModifier.value: Any? get() = width

val HeightModifier.value: Any? get() = height

val ActionModifier.value: Action get() = action

val Dimension.Dp.value: Float get() = dp.value

val PaddingDimension.value: Float get() = dp.value

val PaddingDimension.parts: List<Int> get() = resourceIds

val TranslationContext.viewId: Int? get() = actionTargetId

val TranslationContext.fillIn: Boolean get() = isLazyCollectionDescendant

val TranslationContext.rtl: Boolean get() = isRtl

val InsertedViewInfo.id: Int get() = mainViewId

val InsertedViewInfo.kind: Int get() = complexViewId

/** The configuration's values by key. */
val SemanticsConfiguration.props: SemanticsValues get() = SemanticsValues(this)

class SemanticsValues(private val configuration: SemanticsConfiguration) {
    @Suppress("UNCHECKED_CAST")
    operator fun get(key: SemanticsPropertyKey<*>): Any? = configuration.getOrNull(key as SemanticsPropertyKey<Any?>)
}

/** A fixed size (dp or resource), which needs the sized view stub. */
fun isSuccess(dimension: Any?): Boolean = dimension is Dimension.Dp || dimension is Dimension.Resource

/** Inflates the stub into the given layout and returns the inflated view's id. */
fun setupViewStub(views: RemoteViews, context: TranslationContext, stubId: Int, layoutId: Int, inflatedId: Int?): Int =
    views.inflateViewStub(context, stubId, layoutId, inflatedId)

/** The sum of the dimension resources in dp. */
fun sumDimensions(resourceIds: List<Int>, resources: Resources): Float =
    resourceIds.fold(0f) { total, id -> total + resources.getDimension(id) / resources.displayMetrics.density }

/** GlanceModifier.foldIn from the start value. */
operator fun GlanceModifier.invoke(initial: Unit, operation: (Unit, GlanceModifier.Element) -> Unit) =
    foldIn(initial, operation)
