package app.rallevo.render;

import W.H_2;

import android.graphics.RenderNode;

public final class RenderNodeHelper {
    public static final RenderNodeHelper INSTANCE = new RenderNodeHelper();

    /**
     * The source argument is ignored; only the render node is passed on.
     */
    public final void applyRenderNode(RenderNode renderNode, H_2 source) {
        O1.a_2.p(renderNode);
    }
}
