/*
 * Implements GraphicsLayer by hosting one AndroidLayerView child inside a DrawChildContainer and
 * passing each transform, alpha, elevation, shadow, pivot and clip setting on to that view's own
 * properties. Most setters cache the value in a field, and the matching getter returns the field
 * rather than reading the view. setPosition lays out the view or only offsets it. draw stores the
 * content blocks on the view and runs one pass against a dummy canvas, and drawInto draws the view
 * into a target canvas through the container. Clip state is shared by setClipToOutline,
 * setOutline, setPosition and drawInto through the hasOutline, needsClipUpdate and clipDirty
 * flags.
 */
package app.rallevo.render;



import W.G_2;
import androidx.compose.ui.graphics.CanvasHolder;
import W.s_2;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Outline;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewParent;

public final class ViewLayer implements GraphicsLayer {
    /**
     * One instance shared by every ViewLayer; draw installs it as the holder canvas's internal
     * canvas for the length of a single drawChild pass.
     */
    public static final DummyCanvas dummyCanvas = new DummyCanvas();
    public final androidx.compose.ui.platform.DrawChildContainer container;
    public final CanvasHolder canvasHolder;
    public final AndroidLayerView androidView;
    public final Resources resources;
    public final Rect clipRect;
    /**
     * Packed size with width in the high 32 bits and height in the low 32, as unpacked by
     * setPosition and setPivot; it stays 0 until setPosition first runs with a different size.
     */
    public long size;
    /**
     * Last position given to setPosition, used to compute the offset when only the position
     * changes.
     */
    public int left;
    public int top;
    public final int renderMode;
    public int blendMode;
    public float alpha;
    public float scaleX;
    public float scaleY;
    /**
     * True while the pivot must track the view's center by hand on API levels below 28;
     * setPosition recomputes it on each size change.
     */
    public boolean pivotCentered;
    public float translationX;
    public float translationY;
    public float elevation;
    public float rotationX;
    public float rotationY;
    public float rotationZ;
    public long ambientShadowColor;
    public long spotShadowColor;
    /**
     * Whether the last setOutline call received a non-null outline; read by setClipToOutline and
     * drawInto.
     */
    public boolean hasOutline;
    /**
     * Set when the clip bounds must be recomputed on the next drawInto.
     */
    public boolean clipDirty;
    /**
     * Records a clip-to-outline request made before any outline existed, so that setOutline can
     * apply it once an outline arrives.
     */
    public boolean needsClipUpdate;

    /**
     * Builds the layer view around a new CanvasHolder and CanvasDrawScope and adds it to the
     * container right away, so the view has a parent before the first draw; render mode is fixed
     * at 3 and both shadow colors start at s_2.b.
     */
    public ViewLayer(androidx.compose.ui.platform.DrawChildContainer container) {
        CanvasHolder canvasHolder = new CanvasHolder();
        androidx.compose.ui.graphics.drawscope.CanvasDrawScope canvasDrawScope = new androidx.compose.ui.graphics.drawscope.CanvasDrawScope();
        this.container = container;
        this.canvasHolder = canvasHolder;
        AndroidLayerView layerView = new AndroidLayerView(container, canvasHolder, canvasDrawScope);
        this.androidView = layerView;
        Resources resources = container.getResources();
        this.resources = resources;
        this.clipRect = new Rect();
        container.addView(layerView);
        layerView.setClipBounds(null);
        size = 0L;
        View.generateViewId();
        this.renderMode = 3;
        this.blendMode = 0;
        this.alpha = 1.0F;
        this.scaleX = 1.0F;
        this.scaleY = 1.0F;
        long c = s_2.b;
        this.ambientShadowColor = c;
        this.spotShadowColor = c;
    }

    @Override
    public final void remove() {
        androidx.compose.ui.platform.DrawChildContainer container = this.container;
        container.removeViewInLayout(this.androidView);
    }

    @Override
    public final void discardDisplayList() {
        // Below API 31 this does nothing.
        if (Build.VERSION.SDK_INT >= 31) {
            O1.a_2.r(this.androidView);
        }
    }

    @Override
    public final void setPosition(int i, int i2, long j) {
        // A size change needs a full layout, while an unchanged size only shifts the view by the
        // difference in position; for example, moving left from 10 to 15 calls
        // offsetLeftAndRight(5).
        if (!unit.IntSize.equalsOf(this.size, j)) {
            // The old clip rectangle matches the old size, so it is flagged for rebuilding in
            // drawInto.
            if (shouldClip()) {
                this.clipDirty = true;
            }
            // For a width of 200 and a height of 80 at (10, 20), the view is laid out to (10, 20,
            // 210, 100), and a centered pivot becomes (100, 40).
            int i3 = (int) (j >> 32);
            int i4 = (int) (j & 4294967295L);
            this.androidView.layout(i, i2, i + i3, i2 + i4);
            this.size = j;
            if (this.pivotCentered) {
                this.androidView.setPivotX(i3 / 2.0f);
                this.androidView.setPivotY(i4 / 2.0f);
            }
        } else {
            int i5 = this.left;
            if (i5 != i) {
                this.androidView.offsetLeftAndRight(i - i5);
            }
            int i6 = this.top;
            if (i6 != i2) {
                this.androidView.offsetTopAndBottom(i2 - i6);
            }
        }
        // Stored in both branches so that the next call offsets from this position.
        this.left = i;
        this.top = i2;
    }

    @Override
    public final void drawInto(androidx.compose.ui.graphics.Canvas canvas) {
        AndroidLayerView androidLayerView = this.androidView;
        // With an outline, clipping comes from the view's clip-to-outline and the rectangular
        // bounds are cleared; without one, the clip is the whole view, from 0,0 to its width and
        // height.
        if (this.clipDirty) {
            Rect clip;
            if (shouldClip() && !this.hasOutline) {
                clip = this.clipRect;
                clip.left = 0;
                clip.top = 0;
                clip.right = androidLayerView.getWidth();
                clip.bottom = androidLayerView.getHeight();
            } else {
                clip = null;
            }
            androidLayerView.setClipBounds(clip);
        }
        Canvas c = androidx.compose.ui.graphics.AndroidCanvas_androidKt.getNativeCanvas(canvas);
        // The child is drawn only onto a hardware-accelerated canvas; a software canvas receives
        // nothing.
        if (c.isHardwareAccelerated()) {
            long drawingTime = androidLayerView.getDrawingTime();
            this.container.drawChild$ui_release(canvas, androidLayerView, drawingTime);
        }
    }

    @Override
    public final void setOutline(Outline outline, long j) {
        AndroidLayerView androidLayerView = this.androidView;
        // Stored on the view and then invalidated so the view re-queries its outline.
        androidLayerView.outline = outline;
        androidLayerView.invalidateOutline();
        // Applies a clip request that setClipToOutline deferred, now that an outline exists, then
        // clears the pending flag and forces a clip rebuild.
        if (shouldClip() && outline != null) {
            AndroidLayerView androidLayerView2 = this.androidView;
            androidLayerView2.setClipToOutline(true);
            if (this.needsClipUpdate) {
                this.needsClipUpdate = false;
                this.clipDirty = true;
            }
        }
        // A null outline clears hasOutline, which makes drawInto fall back to rectangular clip
        // bounds.
        this.hasOutline = outline != null;
    }

    @Override
    public final float getElevation() {
        return this.elevation;
    }

    @Override
    public final long getSpotShadowColor() {
        return this.spotShadowColor;
    }

    @Override
    public final void setSpotShadowColor(long j) {
        // View gained outline shadow colors in API 28; below that the call is ignored and the
        // getter keeps returning the previous color.
        if (Build.VERSION.SDK_INT >= 28) {
            this.spotShadowColor = j;
            this.androidView.setOutlineSpotShadowColor(G_2.w(j));
        }
    }

    @Override
    public final float getCameraDistance() {
        // setCameraDistance multiplies by density DPI, and this division reverses it: 3520 on the
        // view at 440 dpi reads back as 8.
        return this.androidView.getCameraDistance() / this.resources.getDisplayMetrics().densityDpi;
    }

    @Override
    public final Matrix getMatrix() {
        AndroidLayerView androidLayerView = this.androidView;
        return androidLayerView.getMatrix();
    }

    @Override
    public final int getRenderMode() {
        return this.renderMode;
    }

    @Override
    public final int getBlendMode() {
        return this.blendMode;
    }

    @Override
    public final long getAmbientShadowColor() {
        return this.ambientShadowColor;
    }

    @Override
    public final void setAmbientShadowColor(long j) {
        if (Build.VERSION.SDK_INT >= 28) {
            this.ambientShadowColor = j;
            this.androidView.setOutlineAmbientShadowColor(G_2.w(j));
        }
    }

    @Override
    public final float getRotationX() {
        return this.rotationX;
    }

    @Override
    public final float getRotationY() {
        return this.rotationY;
    }

    @Override
    public final float getRotationZ() {
        return this.rotationZ;
    }

    @Override
    public final float getAlpha() {
        return this.alpha;
    }

    @Override
    public final float getTranslationX() {
        return this.translationX;
    }

    @Override
    public final float getTranslationY() {
        return this.translationY;
    }

    @Override
    public final float getScaleX() {
        return this.scaleX;
    }

    @Override
    public final float getScaleY() {
        return this.scaleY;
    }

    @Override
    public final void setElevation(float f) {
        this.elevation = f;
        this.androidView.setElevation(f);
    }

    @Override
    public final void setAlpha(float f) {
        this.alpha = f;
        AndroidLayerView androidLayerView = this.androidView;
        androidLayerView.setAlpha(f);
    }

    @Override
    public final void setBlendMode(int i) {
        this.blendMode = i;
        // Strategy 1 is forced when a.a_2.o0(i, 1) holds or G_2.j(renderMode, 3) is false;
        // otherwise the stored blend mode goes to updateCompositingStrategy unchanged.
        if (a.a_2.o0(i, 1) || !G_2.j(this.renderMode, 3)) {
            updateCompositingStrategy(1);
        } else {
            updateCompositingStrategy(this.blendMode);
        }
    }

    @Override
    public final void setRotationX(float f) {
        this.rotationX = f;
        AndroidLayerView androidLayerView = this.androidView;
        androidLayerView.setRotationX(f);
    }

    @Override
    public final void setRotationY(float f) {
        this.rotationY = f;
        AndroidLayerView androidLayerView = this.androidView;
        androidLayerView.setRotationY(f);
    }

    @Override
    public final void setRotationZ(float f) {
        this.rotationZ = f;
        AndroidLayerView androidLayerView = this.androidView;
        androidLayerView.setRotation(f);
    }

    @Override
    public final void setTranslationX(float f) {
        this.translationX = f;
        AndroidLayerView androidLayerView = this.androidView;
        androidLayerView.setTranslationX(f);
    }

    @Override
    public final void setTranslationY(float f) {
        this.translationY = f;
        AndroidLayerView androidLayerView = this.androidView;
        androidLayerView.setTranslationY(f);
    }

    @Override
    public final void setScaleX(float f) {
        this.scaleX = f;
        AndroidLayerView androidLayerView = this.androidView;
        androidLayerView.setScaleX(f);
    }

    @Override
    public final void setScaleY(float f) {
        this.scaleY = f;
        AndroidLayerView androidLayerView = this.androidView;
        androidLayerView.setScaleY(f);
    }

    @Override
    public final void setCameraDistance(float f) {
        // A value of 8 at 440 dpi sets 3520 on the view.
        float dpi = f * this.resources.getDisplayMetrics().densityDpi;
        AndroidLayerView androidLayerView = this.androidView;
        androidLayerView.setCameraDistance(dpi);
    }

    @Override
    public final void setPivot(long j) {
        // When t2.a_2.L(j) holds, API 28 and above call View.resetPivot, which returns the view to
        // its default pivot and leaves pivotCentered as it was; older levels set the center by
        // hand and let setPosition keep it current.
        if (t2.a_2.L(j)) {
            if (Build.VERSION.SDK_INT >= 28) {
                this.androidView.resetPivot();
                return;
            }
            this.pivotCentered = true;
            AndroidLayerView androidLayerView = this.androidView;
            int i = (int) (this.size >> 32);
            androidLayerView.setPivotX(i / 2.0f);
            AndroidLayerView androidLayerView2 = this.androidView;
            int i2 = (int) (this.size & 4294967295L);
            androidLayerView2.setPivotY(i2 / 2.0f);
            return;
        }
        // An explicit pivot stops setPosition from recentering it.
        this.pivotCentered = false;
        AndroidLayerView androidLayerView3 = this.androidView;
        androidLayerView3.setPivotX(V.c_2.d(j));
        AndroidLayerView androidLayerView4 = this.androidView;
        androidLayerView4.setPivotY(V.c_2.e(j));
    }

    @Override
    public final void setClipToOutline(boolean z) {
        // The view only clips to its outline when one exists; otherwise the request waits in
        // needsClipUpdate for setOutline. For example, true with no outline sets needsClipUpdate
        // and leaves view clipping off.
        this.needsClipUpdate = z && !this.hasOutline;
        this.clipDirty = true;
        AndroidLayerView androidLayerView = this.androidView;
        androidLayerView.setClipToOutline(z && this.hasOutline);
    }

    /**
     * True when a clip request is pending or the view already clips to its outline.
     */
    public final boolean shouldClip() {
        return this.needsClipUpdate || this.androidView.getClipToOutline();
    }

    /**
     * Layer type 2 is View.LAYER_TYPE_HARDWARE and 0 is LAYER_TYPE_NONE; only the a.a_2.o0(i, 2)
     * branch also turns off the view's use of a compositing layer.
     */
    public final void updateCompositingStrategy(int i) {
        boolean z = true;
        if (a.a_2.o0(i, 1)) {
            AndroidLayerView androidLayerView2 = this.androidView;
            androidLayerView2.setLayerType(2, null);
        } else if (a.a_2.o0(i, 2)) {
            AndroidLayerView androidLayerView3 = this.androidView;
            androidLayerView3.setLayerType(0, null);
            z = false;
        } else {
            AndroidLayerView androidLayerView4 = this.androidView;
            androidLayerView4.setLayerType(0, null);
        }
        this.androidView.setCanUseCompositingLayer$ui_graphics_release(z);
    }

    @Override
    public final void draw(androidx.compose.ui.unit.Density density, androidx.compose.ui.unit.LayoutDirection layoutDirection, DrawBlock drawBlock, androidx.compose.ui.graphics.layer.GraphicsLayer graphicsLayerBlock) {
        AndroidLayerView androidLayerView4 = this.androidView;
        ViewParent parent = androidLayerView4.getParent();
        androidx.compose.ui.platform.DrawChildContainer container = this.container;
        // Adds the view back if remove() detached it earlier.
        if (parent == null) {
            container.addView(androidLayerView4);
        }
        // Each call replaces the density, direction and blocks left by the previous draw.
        androidLayerView4.density = density;
        androidLayerView4.layoutDirection = layoutDirection;
        androidLayerView4.graphicsLayerBlock = graphicsLayerBlock;
        androidLayerView4.drawBlock = drawBlock;
        // Drawing happens only while the view is attached to a window; otherwise the values are
        // just stored.
        if (androidLayerView4.isAttachedToWindow()) {
            androidLayerView4.setVisibility(4);
            androidLayerView4.setVisibility(0);
            // Any Throwable from this pass is caught here, so it does not propagate out of draw.
            try {
                // Draw once into the placeholder canvas, then restore the previous one.
                CanvasHolder canvasHolder = this.canvasHolder;
                DummyCanvas dummyCanvas2 = dummyCanvas;
                androidx.compose.ui.graphics.AndroidCanvas androidCanvas = canvasHolder.getAndroidCanvas();
                Canvas canvas = androidCanvas.getInternalCanvas();
                androidCanvas.setInternalCanvas(dummyCanvas2);
                container.drawChild$ui_release(androidCanvas, androidLayerView4, androidLayerView4.getDrawingTime());
                // Putting the earlier internal canvas back means later users of canvasHolder draw
                // to it again rather than to the shared dummy.
                canvasHolder.getAndroidCanvas().setInternalCanvas(canvas);
            } catch (Throwable ignored) {
            }
        }
    }
}
