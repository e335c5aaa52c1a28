/*
 * Draws a progress ring on a Canvas: a full ring first, then, when complete is true and progress
 * is positive, an arc on top whose sweep is progress times 360. The full ring uses the active
 * colour only when complete is true and progress is exactly zero; otherwise it uses the inactive
 * colour.
 */
package app.rallevo.ui3;

public final class ProgressRingDrawer2 implements q2.c_2 {
    public final boolean complete;
    public final double progress;
    public final RingColors colors;

    public ProgressRingDrawer2(boolean complete, double progress, RingColors ringColors) {
        this.complete = complete;
        this.progress = progress;
        this.colors = ringColors;
    }

    @Override
    public final Object i(Object obj) {
        androidx.compose.ui.graphics.drawscope.DrawScope drawScope = (androidx.compose.ui.graphics.drawscope.DrawScope) obj;
        r2.i_2.e(drawScope, "$this$Canvas");
        float strokeWidth = Y.d_2.J(drawScope, 3);
        // Half the stroke width becomes the offset, and a full stroke is subtracted from each
        // drawing dimension; a 6-unit stroke gives an offset of 3.
        float inset = strokeWidth / 2;
        long topLeft = t2.a_2.e(inset, inset);
        long arcSize = f0.c_2.h(V.f_2.d(Y.d_2.g(drawScope)) - strokeWidth, V.f_2.b(Y.d_2.g(drawScope)) - strokeWidth);
        androidx.compose.ui.graphics.drawscope.Stroke stroke = Y.g_2.a(strokeWidth, 0, 0, 30);
        if (this.complete && this.progress == 0.0d) {
            RingColors ringColors = this.colors;
            Y.d_2.M(drawScope, ringColors.active, -90.0f, 360.0f, topLeft, arcSize, 1.0f, stroke, null, 3);
        } else {
            RingColors ringColors2 = this.colors;
            Y.d_2.M(drawScope, ringColors2.inactive, -90.0f, 360.0f, topLeft, arcSize, 1.0f, stroke, null, 3);
        }
        if (this.complete && this.progress > 0.0d) {
            // Progress 0.25 gives a sweep of 90, starting from -90.
            Y.d_2.M(drawScope, this.colors.active, -90.0f, (float) (this.progress * 360), topLeft, arcSize, 1.0f, stroke, null, 3);
        }
        return kotlin.Unit.INSTANCE;
    }
}
