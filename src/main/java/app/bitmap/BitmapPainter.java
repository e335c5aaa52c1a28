/*
 * Draws a rectangular region of an ImageBitmap into a draw scope at a requested size, with alpha
 * and an optional color filter. The region is given as a packed source offset and size. The
 * constructor rejects negative offsets or sizes, and sizes larger than the bitmap. draw records
 * the alpha and color filter, pulls in the right and bottom edges of the scope's transform so the
 * drawing fits the requested size, and calls drawInternal to issue the image draw; it then undoes
 * the inset. Equality, hashing and the text form cover only the image, the source region and the
 * filter quality.
 */
package app.bitmap;

import androidx.compose.ui.graphics.drawscope.DrawTransform;

import unit.IntOffset;
import unit.IntSize;
import androidx.compose.ui.unit.LayoutDirection;

import graphics.BrushHolder;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.ImageBitmap;

import lazyTime.ProgressDialog;

import androidx.compose.ui.node.LayoutNodeDrawScope;

import jvm.Intrinsics;

import slots.SizeKt;

import app.rallevo.support.ScheduleSupport;

import hashing.HashCombiner;

public final class BitmapPainter {
    /**
     * Last alpha and color filter passed to draw. draw copies a new value into alpha or
     * colorFilter only when it differs from these, and drawInternal reads alpha and colorFilter.
     */
    public float lastAlpha = 1.0f;
    public ColorFilter lastColorFilter;
    public final long dstSize;
    public float alpha;
    public ColorFilter colorFilter;
    /**
     * Filter quality code passed to the image draw. toString names 0 to 3 as None, Low, Medium and
     * High, and the constructor sets 1.
     */
    public int filterQuality;
    public LayoutDirection layoutDirection = LayoutDirection.Ltr;
    public final ImageBitmap image;
    public final long srcOffset;
    public final long srcSize;

    public BitmapPainter(ImageBitmap imageBitmap, long srcOffset, long srcSize) {
        this.image = imageBitmap;
        this.srcOffset = srcOffset;
        this.srcSize = srcSize;
        this.filterQuality = 1;
        // Offset and size are packed as two ints (high = x/width, low = y/height); the area must lie inside the bitmap.
        if (((int) (srcOffset >> 32)) < 0 || ((int) (srcOffset & 4294967295L)) < 0 || 
            ((int) (srcSize >> 32)) < 0 || ((int) (srcSize & 4294967295L)) < 0 || 
            ((int) (srcSize >> 32)) > androidx.compose.ui.graphics.AndroidImageBitmap_androidKt.asAndroidBitmap(imageBitmap).getWidth() || ((int) (srcSize & 4294967295L)) > androidx.compose.ui.graphics.AndroidImageBitmap_androidKt.asAndroidBitmap(imageBitmap).getHeight()) {
            // Example: with a 100 by 50 bitmap, a source size of 120 by 40 fails here, and so does
            // an offset x of -1.
            throw new IllegalArgumentException("Failed requirement.".toString());
        }
        this.dstSize = srcSize;
        this.alpha = 1.0f;
    }

    /**
     * size is the requested drawing size. If alpha is zero or less, or the width or height is not
     * above zero, nothing is drawn, but the inset is still applied and removed.
     */
    public final void draw(LayoutNodeDrawScope scope, long size, float alpha, ColorFilter colorFilter) {
        if (this.lastAlpha != alpha) {
            this.alpha = alpha;
            this.lastAlpha = alpha;
        }
        if (!Intrinsics.areEqual(this.lastColorFilter, colorFilter)) {
            this.lastColorFilter = colorFilter;
            this.colorFilter = colorFilter;
        }
        LayoutDirection layoutDirection = scope.getLayoutDirection();
        if (this.layoutDirection != layoutDirection) {
            this.layoutDirection = layoutDirection;
        }
        // These are the amounts by which the width and height read from the canvas scope exceed
        // the requested size. For example, 200 by 100 read against a size of 150 by 100 gives 50
        // and 0, and the inset below pulls the right edge in by 50.
        float width = SizeKt.getWidth(Y.d_2.g(scope.getCanvasDrawScope())) - SizeKt.getWidth(size);
        float height = SizeKt.getHeight(Y.d_2.g(scope.getCanvasDrawScope())) - SizeKt.getHeight(size);
        ((DrawTransform) scope.getCanvasDrawScope().getDrawContext().getTransform()).inset(0.0f, 0.0f, width, height);
        if (alpha > 0.0f) {
            // The catch undoes the inset and rethrows, and the normal path undoes it after the
            // block, so the transform is restored whether or not drawing fails.
            try {
                if (SizeKt.getWidth(size) > 0.0f && SizeKt.getHeight(size) > 0.0f) {
                    drawInternal(scope);
                }
            } catch (Throwable throwable) {
                ((DrawTransform) scope.getCanvasDrawScope().getDrawContext().getTransform()).inset(-0.0f, -0.0f, -width, -height);
                throw throwable;
            }
        }
        ((DrawTransform) scope.getCanvasDrawScope().getDrawContext().getTransform()).inset(-0.0f, -0.0f, -width, -height);
    }

    public final void drawInternal(LayoutNodeDrawScope scope) {
        androidx.compose.ui.graphics.drawscope.CanvasDrawScope drawScope = scope.getCanvasDrawScope();
        // The destination size is the width and height read from the draw scope, each rounded to
        // whole pixels (149.6 becomes 150) and packed into one long. The source region, alpha,
        // color filter and filter quality come from the fields.
        ProgressDialog.drawImage(scope, this.image, this.srcOffset, this.srcSize, ScheduleSupport.packInts(Math.round(SizeKt.getWidth(Y.d_2.g(drawScope))), Math.round(SizeKt.getHeight(Y.d_2.g(drawScope)))), this.alpha, this.colorFilter, this.filterQuality, 328);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BitmapPainter)) {
            return false;
        }
        BitmapPainter bitmapPainter = (BitmapPainter) obj;
        // alpha and colorFilter are left out, so painters that differ only in those compare equal.
        if (!this.image.equals(bitmapPainter.image) || 
            !IntOffset.equalsOf(this.srcOffset, bitmapPainter.srcOffset) || 
            !IntSize.equalsOf(this.srcSize, bitmapPainter.srcSize)) {
            return false;
        }
        return BrushHolder.isSameFilterQuality(this.filterQuality, bitmapPainter.filterQuality);
    }

    @Override
    public final int hashCode() {
        // Mixes the same four values that equals compares, so equal painters produce equal hash
        // codes.
        return Integer.hashCode(this.filterQuality) + HashCombiner.combine(HashCombiner.combine(this.image.hashCode() * 31, 31, this.srcOffset), 31, this.srcSize);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("BitmapPainter(image=");
        sb.append(this.image);
        sb.append(", srcOffset=");
        sb.append((Object) IntOffset.toStringOf(this.srcOffset));
        sb.append(", srcSize=");
        sb.append((Object) IntSize.toStringOf(this.srcSize));
        sb.append(", filterQuality=");
        int i = this.filterQuality;
        // Codes outside 0 to 3 print as Unknown.
        sb.append((Object) (BrushHolder.isSameFilterQuality(i, 0) ? "None" : BrushHolder.isSameFilterQuality(i, 1) ? "Low" : BrushHolder.isSameFilterQuality(i, 2) ? "Medium" : BrushHolder.isSameFilterQuality(i, 3) ? "High" : "Unknown"));
        sb.append(')');
        return sb.toString();
    }
}
