// Stands for androidx.compose.ui.graphics.RectangleShapeKt's RectangleShape (humanised name).
package W;

import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;

public final class BrushHolder {
    public static final Shape defaultShape = RectangleShapeKt.getRectangleShape();

    private BrushHolder() {
    }
}
