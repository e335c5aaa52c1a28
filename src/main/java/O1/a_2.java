package O1;

import android.graphics.RenderNode;

/** R8 API outline class: platform calls newer than the minimum SDK, drawn out so that older devices never load them. */
public final class a_2 {
    private a_2() {
    }

    /** API 29: frees the render node's display list. */
    public static void p(RenderNode renderNode) {
        renderNode.discardDisplayList();
    }

    /**
     * API 31 call of a layer's discardDisplayList on its view. A view offers no public call that
     * frees its display list (the platform frees it when the view is detached), so nothing is done.
     */
    public static void r(android.view.View view) {
    }
}
