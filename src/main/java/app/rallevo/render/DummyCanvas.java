package app.rallevo.render;

import android.graphics.Canvas;

/**
 * A canvas that draws nothing but reports hardware acceleration, so a layer view can be made to
 * record its drawing outside a real frame.
 */
public final class DummyCanvas extends Canvas {
    @Override
    public boolean isHardwareAccelerated() {
        return true;
    }
}
