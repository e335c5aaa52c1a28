/*
 * Wraps a platform RenderNode as a GraphicsLayer: property setters push each value straight to the
 * node, and draw records a display list that drawInto later replays on a parent display-list
 * canvas. setPosition, setPivot, setOutline and setClipRequested share the stored size, outline
 * and clip flags, so a change through one of them can re-apply pivot or clip state that another
 * set earlier. While recording, draw temporarily swaps the shared canvas holder's internal canvas
 * and the owner's draw context, then puts them back. The companion's flag makes only the first
 * instance ever created run the property round-trip in init.
 */
package app.rallevo.render

import android.graphics.Matrix
import android.graphics.Outline
import android.os.Build
import android.view.DisplayListCanvas
import android.view.RenderNode
import android.view.View
import app.rallevo.support.ScheduleSupport
import kotlin.jvm.functions.Function1
import compositing.isEqualIndex
import geometry.OffsetOps
import graphics.BrushHolder
import graphics.CanvasHolder
import graphics.DrawCanvas
import graphics.nativeCanvas
import java.util.concurrent.atomic.AtomicBoolean
import lazyRecording.OwnerView
import lazyTime.CanvasScope
import unit.Density
import unit.IntSizeOps
import unit.LayoutDirection

/**
 * Android implementation of [GraphicsLayer] backed by [RenderNode]
 */
class RenderNodeLayer(ownerView: OwnerView, val canvasHolder: CanvasHolder, val owner: CanvasScope) : GraphicsLayer {

    /**
     * Packed size of the last outline; draw sizes the recording to cover both this and the layer
     * size.
     */
    private var outlineSize: Long = 0

    private val renderNode = RenderNode.create("Compose", ownerView)

    /**
     * Packed layer size from setPosition, read through IntSizeOps; it sizes the recording and the
     * centred pivot.
     */
    private var size: Long = 0

    /**
     * Created on the first getMatrix call and reused after that.
     */
    private var matrix: Matrix? = null

    /**
     * Whether the last setOutline call had a non-null outline; updateClip uses it to choose
     * outline or bounds clipping.
     */
    private var hasOutline = false

    /**
     * The clip flags last sent to the node, kept so updateClip only calls the node when a value
     * changes.
     */
    private var clipToOutlineApplied = false

    private var clipToBoundsApplied = false

    /**
     * Set when the pivot was centred, so setPosition re-centres it whenever the size changes.
     */
    private var pivotCentered = false

    private var clipRequested = false

    override fun setOutline(outline: Outline?, outlineSize: Long) {
        // Updates hasOutline and re-runs updateClip, so a null outline moves a requested clip from
        // the outline to the bounds.
        this.outlineSize = outlineSize
        renderNode.setOutline(outline)
        hasOutline = outline != null
        updateClip()
    }

    override fun draw(
        density: Density,
        layoutDirection: LayoutDirection,
        parent: LayerHandle,
        block: Function1<Any?, Any?>
    ) {
        // Each recorded side is the larger of layer size and outline size: a 100x50 layer with a
        // 120x40 outline records at 120x50.
        val canvas = renderNode.start(
            IntSizeOps.width(size).coerceAtLeast(IntSizeOps.width(outlineSize)),
            IntSizeOps.height(size).coerceAtLeast(IntSizeOps.height(outlineSize))
        )
        try {
            canvasHolder.apply {
                // The holder's internal canvas is swapped for the recording canvas, and the
                // previous one is put back once the block has drawn.
                val savedCanvas = androidCanvas.internalCanvas
                androidCanvas.internalCanvas = canvas
                val drawCanvas = androidCanvas
                val drawSize = ScheduleSupport.toSize(this@RenderNodeLayer.size)
                // The owner's draw context is shared, so every field is saved before this draw
                // overrides it and is restored in the finally block below, also when the block
                // throws.
                val prevDensity = owner.drawContext.density
                val prevLayoutDirection = owner.drawContext.layoutDirection
                val prevCanvas = owner.drawContext.canvas
                val prevSize = owner.drawContext.size
                val prevGraphicsLayer = owner.drawContext.layer
                val context = owner.drawContext
                context.density = density
                context.layoutDirection = layoutDirection
                context.canvas = drawCanvas
                context.size = drawSize
                context.layer = parent
                drawCanvas.save()
                try {
                    block.invoke(owner)
                } finally {
                    drawCanvas.restore()
                    val restored = owner.drawContext
                    restored.density = prevDensity
                    restored.layoutDirection = prevLayoutDirection
                    restored.canvas = prevCanvas
                    restored.size = prevSize
                    restored.layer = prevGraphicsLayer
                }
                androidCanvas.internalCanvas = savedCanvas
            }
        } finally {
            // Ends the recording even if drawing failed, so the node is never left in a started
            // state.
            renderNode.end(canvas)
        }
    }

    override val defaultStrategy: Int = 3

    override fun setPivot(pivot: Long) {
        // The centred case uses the current size: a 200x80 layer gets pivot 100, 40, and
        // setPosition repeats this when the size changes.
        if (ScheduleSupport.isInfiniteDuration(pivot)) {
            renderNode.setPivotX(IntSizeOps.width(size) / 2.0f)
            renderNode.setPivotY(IntSizeOps.height(size) / 2.0f)
            pivotCentered = true
        } else {
            renderNode.setPivotX(OffsetOps.x(pivot))
            renderNode.setPivotY(OffsetOps.y(pivot))
            pivotCentered = false
        }
    }

    override var ambientShadowColor: Long = BrushHolder.unspecified()
        set(value) {
            // Below SDK 28 the value is neither stored nor applied, so the property keeps its
            // unspecified default.
            if (Build.VERSION.SDK_INT >= 28) {
                field = value
                ShadowColors.setAmbientShadowColor(renderNode, BrushHolder.toArgb(value))
            }
        }

    override var spotShadowColor: Long = BrushHolder.unspecified()
        set(value) {
            if (Build.VERSION.SDK_INT >= 28) {
                field = value
                ShadowColors.setSpotShadowColor(renderNode, BrushHolder.toArgb(value))
            }
        }

    override var translationX: Float = 0f
        set(value) {
            field = value
            renderNode.setTranslationX(value)
        }

    override fun setClipRequested(clip: Boolean) {
        // Only stores the request; updateClip decides between bounds and outline clipping.
        this.clipRequested = clip
        updateClip()
    }

    override var compositingStrategy: Int = 0
        set(value) {
            field = value
            // When the strategy is not index 1 and isSameMode accepts the default strategy against
            // 3, the given strategy is applied; otherwise applyLayerType gets 1, the
            // hardware-layer branch.
            if (!compositingStrategy.isEqualIndex(1) &&
                BrushHolder.isSameMode(defaultStrategy, 3)
            ) {
                applyLayerType(compositingStrategy)
            } else {
                applyLayerType(1)
            }
        }


    override var rotationX: Float = 0f
        set(value) {
            field = value
            renderNode.setRotationX(value)
        }

    override var rotationY: Float = 0f
        set(value) {
            field = value
            renderNode.setRotationY(value)
        }

    override var rotationZ: Float = 0f
        set(value) {
            field = value
            renderNode.setRotation(value)
        }

    override var cameraDistance: Float = 8f.toFloat()
        set(value) {
            field = value
            // Passed negated to the render node
            renderNode.setCameraDistance(-value)
        }

    override var alpha: Float = 1f.toFloat()
        set(value) {
            field = value
            renderNode.setAlpha(value)
        }

    override var translationY: Float = 0f
        set(value) {
            field = value
            renderNode.setTranslationY(value)
        }

    override fun release() {
    }

    override fun discardDisplayList() {
        // Drops the recorded display list; drawing from this layer needs a new draw call
        // afterwards.
        DisplayLists.discardDisplayList(renderNode)
    }

    override var scaleX: Float = 1f
        set(value) {
            field = value
            renderNode.setScaleX(value)
        }

    override var scaleY: Float = 1f
        set(value) {
            field = value
            renderNode.setScaleY(value)
        }

    override var elevation: Float = 0f.toFloat()
        set(value) {
            field = value
            renderNode.setElevation(value)
        }

    override fun isValid(): Boolean = renderNode.isValid()

    /**
     * Each call overwrites the same Matrix instance with the node's current transform, so earlier
     * returned references change too.
     */
    override fun getMatrix(): Matrix =
        (this.matrix ?: Matrix().also { this.matrix = it }).also { renderNode.getMatrix(it) }

    override fun setPosition(left: Int, top: Int, size: Long) {
        // Bounds run from left, top to left plus width, top plus height: left 10, top 20 and a
        // 30x40 size give 10, 20, 40, 60.
        renderNode.setLeftTopRightBottom(left, top, left + IntSizeOps.width(size), top + IntSizeOps.height(size))
        // Pivot and size are only touched when the size really changed; a pure move keeps an
        // explicit pivot as it is.
        if (!IntSizeOps.isSame(this.size, size)) {
            if (pivotCentered) {
                renderNode.setPivotX(IntSizeOps.width(size) / 2.0f)
                renderNode.setPivotY(IntSizeOps.height(size) / 2.0f)
            }
            this.size = size
        }
    }

    override fun drawInto(p: DrawCanvas) {
        // The cast throws ClassCastException unless the target's native canvas is a
        // DisplayListCanvas.
        val androidCanvas = p.nativeCanvas as DisplayListCanvas
        androidCanvas.drawRenderNode(renderNode)
    }

    fun updateClip() {
        // An outline takes precedence: with a clip requested, an outline present gives outline
        // clipping and none gives bounds clipping; without a request both are off.
        val clipToBounds = clipRequested && !hasOutline
        val clipToOutline = clipRequested && hasOutline

        if (clipToBounds != clipToBoundsApplied) {
            clipToBoundsApplied = clipToBounds
            renderNode.setClipToBounds(clipToBounds)
        }

        if (clipToOutline != clipToOutlineApplied) {
            clipToOutlineApplied = clipToOutline
            renderNode.setClipToOutline(clipToOutline)
        }
    }

    fun applyLayerType(compositingStrategy: Int) {
        // Branch 1 renders into a hardware layer; branch 2 and the remaining strategies use no
        // layer and differ only in the overlapping-rendering flag, which branch 2 turns off.
        if (compositingStrategy.isEqualIndex(1)) {
            renderNode.setLayerType(View.LAYER_TYPE_HARDWARE)
            renderNode.setLayerPaint(null)
            renderNode.setHasOverlappingRendering(true)
        } else if (compositingStrategy.isEqualIndex(2)) {
            renderNode.setLayerType(View.LAYER_TYPE_NONE)
            renderNode.setLayerPaint(null)
            renderNode.setHasOverlappingRendering(false)
        } else {
            renderNode.setLayerType(View.LAYER_TYPE_NONE)
            renderNode.setLayerPaint(null)
            renderNode.setHasOverlappingRendering(true)
        }
    }

    init {
        // The flag is shared by all instances, and getAndSet lets only one construction see true,
        // even when layers are created on several threads.
        if (firstInstance.getAndSet(false)) {
            // The first instance reads and writes back each render node property once.
            renderNode.setScaleX(renderNode.scaleX)
            renderNode.setScaleY(renderNode.scaleY)
            renderNode.setTranslationX(renderNode.translationX)
            renderNode.setTranslationY(renderNode.translationY)
            renderNode.setElevation(renderNode.elevation)
            renderNode.setRotation(renderNode.rotation)
            renderNode.setRotationX(renderNode.rotationX)
            renderNode.setRotationY(renderNode.rotationY)
            renderNode.setCameraDistance(renderNode.cameraDistance)
            renderNode.setPivotX(renderNode.pivotX)
            renderNode.setPivotY(renderNode.pivotY)
            renderNode.setClipToOutline(renderNode.clipToOutline)
            renderNode.setClipToBounds(false)
            renderNode.setAlpha(renderNode.alpha)
            renderNode.isValid()
            renderNode.setLeftTopRightBottom(0, 0, 0, 0)
            renderNode.offsetLeftAndRight(0)
            renderNode.offsetTopAndBottom(0)
            if (Build.VERSION.SDK_INT >= 28) {
                ShadowColors.setAmbientShadowColor(renderNode, ShadowColors.getAmbientShadowColor(renderNode))
                ShadowColors.setSpotShadowColor(renderNode, ShadowColors.getSpotShadowColor(renderNode))
            }
            DisplayLists.discardDisplayList(renderNode)
            renderNode.setLayerType(View.LAYER_TYPE_NONE)
            renderNode.setHasOverlappingRendering(renderNode.hasOverlappingRendering())
        }
        // Every instance starts unclipped with strategy 0 applied, which matches
        // clipToBoundsApplied starting as false.
        renderNode.setClipToBounds(false)
        applyLayerType(0)
    }

    companion object {
        /**
         * Starts true and is set false by the first instance's init.
         */
        val firstInstance = AtomicBoolean(true)
    }
}
