/*
 * Lets a Compose layer draw through a plain Android View; the file-level suppressions allow use of
 * Compose members not visible outside their module. dispatchDraw reads density, layout direction,
 * graphics layer and draw block from the public fields, so they must be set before a draw, and
 * repeated invalidate calls before the next dispatchDraw reach the framework only once.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package app.rallevo.render

import android.graphics.Canvas
import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.CanvasHolder
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope
import androidx.compose.ui.platform.DrawChildContainer
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

/**
 * The view behind a ViewLayer: it draws the layer's block through the canvas holder into its own
 * canvas, and its outline provider hands on the layer's outline.
 */
class AndroidLayerView(
    container: DrawChildContainer,
    val canvasHolder: CanvasHolder,
    val canvasDrawScope: CanvasDrawScope,
) : View(container.context) {
    @JvmField var outline: Outline? = null

    @JvmField var density: Density = Density(1f)

    @JvmField var layoutDirection: LayoutDirection = LayoutDirection.Ltr

    @JvmField var graphicsLayerBlock: androidx.compose.ui.graphics.layer.GraphicsLayer? = null

    @JvmField var drawBlock: DrawBlock? = null

    /**
     * Returned by hasOverlappingRendering; false lets the framework apply alpha without an
     * offscreen buffer.
     */
    private var canUseCompositingLayer = true

    private var isInvalidated = false

    init {
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                this@AndroidLayerView.outline?.let { outline.set(it) }
            }
        }
        // Without this the framework treats the view as drawing nothing and may skip its draw
        // pass.
        setWillNotDraw(false)
        clipBounds = null
    }

    @JvmName("setCanUseCompositingLayer\$ui_graphics_release")
    fun setCanUseCompositingLayer(canUse: Boolean) {
        canUseCompositingLayer = canUse
    }

    override fun hasOverlappingRendering(): Boolean = canUseCompositingLayer

    override fun invalidate() {
        if (!isInvalidated) {
            // Set before super.invalidate so later calls return early until dispatchDraw clears
            // it.
            isInvalidated = true
            super.invalidate()
        }
    }

    override fun dispatchDraw(canvas: Canvas) {
        val block = drawBlock
        if (block != null) {
            canvasHolder.drawInto(canvas) {
                canvasDrawScope.draw(density, layoutDirection, this, Size(width.toFloat(), height.toFloat())) {
                    // The graphics layer is swapped in for the block only; finally restores the
                    // previous one even if the block throws.
                    val previousLayer = drawContext.graphicsLayer
                    drawContext.graphicsLayer = graphicsLayerBlock
                    try {
                        block.invoke(this)
                    } finally {
                        drawContext.graphicsLayer = previousLayer
                    }
                }
            }
        }
        // Cleared after every pass, with or without a block, so the next invalidate reaches the
        // framework again.
        isInvalidated = false
    }

    /**
     * Layout passes and layout requests do nothing in this view.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
    }

    override fun forceLayout() {
    }
}
