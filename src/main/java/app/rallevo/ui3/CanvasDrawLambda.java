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
        Y.d_2 drawScope = (Y.d_2) obj;
        r2.Intrinsics.e(drawScope, "$this$Canvas");
        // Paths are laid out on a 24-unit grid and scaled to the canvas.
        float scale = V.f_2.c(drawScope.g()) / 24.0f;
        B0.l_2 drawContext = drawScope.X();
        long previousSize = drawContext.m();
        drawContext.h().e();
        try {
            A.G_2 transform = (A.G_2) drawContext.a;
            B0.l_2 transformContext = (B0.l_2) transform.b;
            // The flip is applied before the scale, around a pivot built from halves of the
            // current size.
            if (this.mirrored) {
                transform.x(-1.0f, 1.0f, t2.a_2.e(V.f_2.d(transformContext.m()) / 2.0f, V.f_2.b(transformContext.m()) / 2.0f));
            }
            transform.x(scale, scale, 0L);
            for (Object path : this.paths) {
                Y.g_2 stroke = new Y.g_2(this.strokeWidth, 1, 1, 18);
                drawScope.E((W.F_2) path, this.color, 1.0f, stroke, null, 3);
            }
        } finally {
            drawContext.h().a();
            drawContext.C(previousSize);
        }
        return d2.Unit.a;
    }

}
