/*
 * Draws a progress ring on a canvas: first a full-circle track, then the achieved laps on top,
 * both inset by half the stroke width.
 */
package app.rallevo.ui3;

import androidx.compose.runtime.State;
import Y.d_2;
import Y.g_2;
import V.f_2;
import app.rallevo.ui2.ActivityViews;
import kotlin.Unit;
import r2.i_2;

public final class ProgressRingDrawer implements q2.c_2 {
    public final RingColors segment;
    public final float strokeWidth;
    public final State sweepAngle;
    public final float progress;

    public ProgressRingDrawer(float f, RingColors ringColors, float f2, State sweepAngle) {
        this.strokeWidth = f;
        this.segment = ringColors;
        this.progress = f2;
        this.sweepAngle = sweepAngle;
    }

    @Override
    public final Object i(Object obj) {
        androidx.compose.ui.graphics.drawscope.DrawScope Canvas = (androidx.compose.ui.graphics.drawscope.DrawScope) obj;
        i_2.e(Canvas, "$this$Canvas");
        float strokePx = Y.d_2.J(Canvas, this.strokeWidth);
        float f = strokePx / 2;
        // Insetting by half the stroke keeps the stroke inside the canvas. For an 8 px stroke on a
        // 200 by 200 canvas, the arc starts at (4, 4) and spans 192 by 192.
        long packFloats = t2.a_2.e(f, f);
        long h = f0.c_2.h(V.f_2.d(Y.d_2.g(Canvas)) - strokePx, V.f_2.b(Y.d_2.g(Canvas)) - strokePx);
        RingColors ringColors = this.segment;
        Y.d_2.M(Canvas, ringColors.track, 0.0f, 360.0f, packFloats, h, 1.0f, Y.g_2.a(strokePx, 0, 0, 30), null, 3);
        // For example, a progress of 2.5 is passed on as 2.5, while 0.4 is ignored and the
        // animated sweepAngle value is used instead.
        float f2 = this.progress;
        // An infinite progress draws the maximum; values up to 1 fall back to the animated sweep.
        ActivityViews.drawAchievementLaps(Canvas, Double.POSITIVE_INFINITY == ((double) f2) ? Double.MAX_VALUE : f2 > 1.0f ? f2 : ((Number) this.sweepAngle.getValue()).floatValue(), ringColors.fill, packFloats, h, strokePx);
        return Unit.INSTANCE;
    }
}
