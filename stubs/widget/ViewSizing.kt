// Stands for glance's ApplyModifiersApi31Impl (sizes and rounded corners set on a RemoteViews view from API 31; package-private in glance, so written here).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package widget

import android.util.TypedValue
import android.view.ViewGroup
import android.widget.RemoteViews
import androidx.glance.unit.Dimension

object ViewSizing {
    /**
     * setWidth and setHeight take Any? where glance's methods take a Dimension, so in this stub a
     * null or non-Dimension value reaches the else branch and throws IllegalArgumentException, a
     * case that glance's typed parameter rules out.
     */
    fun setWidth(views: RemoteViews, viewId: Int, width: Any?) {
        when (width) {
            is Dimension.Wrap -> views.setViewLayoutWidth(viewId, ViewGroup.LayoutParams.WRAP_CONTENT.toFloat(), TypedValue.COMPLEX_UNIT_PX)
            is Dimension.Expand -> views.setViewLayoutWidth(viewId, 0f, TypedValue.COMPLEX_UNIT_PX)
            is Dimension.Dp -> views.setViewLayoutWidth(viewId, width.dp.value, TypedValue.COMPLEX_UNIT_DIP)
            is Dimension.Resource -> views.setViewLayoutWidthDimen(viewId, width.res)
            is Dimension.Fill -> views.setViewLayoutWidth(viewId, ViewGroup.LayoutParams.MATCH_PARENT.toFloat(), TypedValue.COMPLEX_UNIT_PX)
            else -> throw IllegalArgumentException("Unknown width $width")
        }
    }

    fun setHeight(views: RemoteViews, viewId: Int, height: Any?) {
        when (height) {
            is Dimension.Wrap -> views.setViewLayoutHeight(viewId, ViewGroup.LayoutParams.WRAP_CONTENT.toFloat(), TypedValue.COMPLEX_UNIT_PX)
            is Dimension.Expand -> views.setViewLayoutHeight(viewId, 0f, TypedValue.COMPLEX_UNIT_PX)
            is Dimension.Dp -> views.setViewLayoutHeight(viewId, height.dp.value, TypedValue.COMPLEX_UNIT_DIP)
            is Dimension.Resource -> views.setViewLayoutHeightDimen(viewId, height.res)
            is Dimension.Fill -> views.setViewLayoutHeight(viewId, ViewGroup.LayoutParams.MATCH_PARENT.toFloat(), TypedValue.COMPLEX_UNIT_PX)
            else -> throw IllegalArgumentException("Unknown height $height")
        }
    }

    /** Clips the view to its outline with the given corner radius. */
    fun apply(views: RemoteViews, viewId: Int, radius: Dimension) {
        views.setBoolean(viewId, "setClipToOutline", true)
        when (radius) {
            is Dimension.Dp -> views.setViewOutlinePreferredRadius(viewId, radius.dp.value, TypedValue.COMPLEX_UNIT_DIP)
            is Dimension.Resource -> views.setViewOutlinePreferredRadiusDimen(viewId, radius.res)
            else -> error("Rounded corners should not be ${radius.javaClass.canonicalName}")
        }
    }
}
