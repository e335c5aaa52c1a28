/*
 * Draws a list of paths onto a Compose canvas as strokes of one color and one width, scaled to the
 * canvas, with an extra transform step when mirrored is set.
 */
package app.rallevo.ui3;

import java.util.List;

public final class CanvasDrawLambda implements q2.Function1 {
    public final float strokeWidth;
    public final boolean mirrored;
    public final List paths;
    public final long color;

    public CanvasDrawLambda(boolean z2, List list, long j, float f) {
        this.mirrored = z2;
        this.paths = list;
        this.color = j;
        this.strokeWidth = f;
    }

    @Override // q2.Function1
    public final Object i(Object obj) {
        androidx.compose.ui.graphics.drawscope.DrawScope drawScope = (androidx.compose.ui.graphics.drawscope.DrawScope) obj;
        r2.Intrinsics.e(drawScope, "$this$Canvas");
        // Paths are laid out on a 24-unit grid and scaled to the canvas.
        float scale = V.f_2.c(Y.d_2.g(drawScope)) / 24.0f;
        androidx.compose.ui.graphics.drawscope.DrawContext drawContext = drawScope.getDrawContext();
        // The value read here is written back in the finally block, and the canvas save is paired
        // with the restore there, so a throwing draw call still leaves the canvas and context as
        // they were.
        long previousSize = B0.l_2.m(drawContext);
        drawContext.getCanvas().save();
        try {
            androidx.compose.ui.graphics.drawscope.DrawTransform transform = drawContext.getTransform();
            androidx.compose.ui.graphics.drawscope.DrawContext transformContext = drawContext;
            if (this.mirrored) {
                // When mirrored, this transform uses factors -1 and 1 around a point made from
                // half of each size component, and it is applied before the scale step.
                A.G_2.x(transform, -1.0f, 1.0f, t2.a_2.e(V.f_2.d(B0.l_2.m(transformContext)) / 2.0f, V.f_2.b(B0.l_2.m(transformContext)) / 2.0f));
            }
            // Example: a size component of 48 gives scale 2, so a path point at 12 lands at 24.
            A.G_2.x(transform, scale, scale, 0L);
            for (Object path : this.paths) {
                // A new stroke is built for each path from strokeWidth; every element of paths
                // must be an androidx Path, or the cast throws ClassCastException.
                androidx.compose.ui.graphics.drawscope.Stroke stroke = Y.g_2.a(this.strokeWidth, 1, 1, 18);
                Y.d_2.E(drawScope, (androidx.compose.ui.graphics.Path) path, this.color, 1.0f, stroke, null, 3);
            }
        } finally {
            drawContext.getCanvas().restore();
            B0.l_2.C(drawContext, previousSize);
        }
        return kotlin.Unit.INSTANCE;
    }

}
