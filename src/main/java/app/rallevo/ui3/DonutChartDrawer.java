/*
 * Draws concentric progress rings on a Compose canvas, one ring per TargetRingSpec in rings, from
 * the outside inward. Padding and stroke width depend on whether size is at least 100. The
 * remaining extent is split into a spacing per ring, and ring i is inset by i spacings plus half
 * the stroke. Each ring first gets a full track arc and then ActivityViews.drawRingProgress for
 * its progress, both in the color at the same index in colors.
 */
package app.rallevo.ui3;

import app.rallevo.ui2.ActivityViews;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class DonutChartDrawer implements q2.c_2 {
    public final float size;
    public final List rings;
    public final ArrayList colors;

    public DonutChartDrawer(float size, List rings, ArrayList colors) {
        this.size = size;
        this.rings = rings;
        this.colors = colors;
    }

    @Override
    public final Object i(Object obj) {
        androidx.compose.ui.graphics.drawscope.DrawScope canvas = (androidx.compose.ui.graphics.drawscope.DrawScope) obj;
        r2.i_2.e(canvas, "$this$Canvas");
        float largeSize = 100;
        float chartSize = this.size;
        float padding = Y.d_2.J(canvas, Float.compare(chartSize, largeSize) >= 0 ? 54 : 16);
        float available = V.f_2.c(Y.d_2.g(canvas)) - padding;
        List rings = this.rings;
        // available is divided by twice the ring count and passed with 1.0F to s1.S_2.e. For 3
        // rings and an available extent of 120, that is 120 / 6 = 20.
        float ringSpacing = s1.S_2.e(available / (rings.size() * 2), 1.0F);
        // Math.min keeps the stroke at no more than 0.67 of the spacing, so a spacing of 20 allows
        // at most 13.4.
        float strokeWidth = Math.min(Y.d_2.J(canvas, Float.compare(chartSize, largeSize) >= 0 ? 8 : 4), 0.67F * ringSpacing);
        Iterator it = rings.iterator();
        int i = 0;
        while (it.hasNext()) {
            Object next = it.next();
            int nextIndex = i + 1;
            // i only turns negative if the counter overflows.
            if (i < 0) {
                e2.n_2.h2();
                throw null;
            }
            double progress = ((TargetRingSpec) next).progress;
            float two = 2;
            // Example: spacing 20, stroke 8 and ring 2 give an inset of 2 * 20 + 4 = 44, so the
            // diameter is the canvas extent minus 88.
            float inset = i * ringSpacing + strokeWidth / two;
            float diameter = V.f_2.c(Y.d_2.g(canvas)) - two * inset;
            // Rings that would be smaller than their stroke are skipped.
            if (diameter > strokeWidth) {
                // colors is indexed by ring position, so it needs an entry for every ring that
                // gets drawn.
                ToneColorValues sliceColor = (ToneColorValues) this.colors.get(i);
                long arcSize = f0.c_2.h(diameter, diameter);
                long topLeft = t2.a_2.e(inset, inset);
                // A ring with zero or negative progress takes its track color from W.s_2.b(0.45F,
                // color), and any other ring uses the container color. The track starts at -90 and
                // sweeps 360.
                Y.d_2.M(canvas, progress <= 0.0 ? W.s_2.b(0.45F, sliceColor.color) : sliceColor.container, -90.0F, 360.0F, topLeft, arcSize, 1.0F, Y.g_2.a(strokeWidth, 0, 0, 30), null, 3);
                ActivityViews.drawRingProgress(canvas, progress, sliceColor.color, topLeft, arcSize, strokeWidth);
            }
            i = nextIndex;
        }
        return kotlin.Unit.INSTANCE;
    }
}
