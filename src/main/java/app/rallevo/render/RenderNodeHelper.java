/*
 * Singleton whose applyRenderNode passes the given RenderNode to O1.a_2.p and does not use the
 * source layer.
 */
package app.rallevo.render;

import androidx.compose.ui.graphics.layer.GraphicsLayer;

import android.graphics.RenderNode;

public final class RenderNodeHelper {
    public static final RenderNodeHelper INSTANCE = new RenderNodeHelper();

    public final void applyRenderNode(RenderNode renderNode, GraphicsLayer source) {
        O1.a_2.p(renderNode);
    }
}
