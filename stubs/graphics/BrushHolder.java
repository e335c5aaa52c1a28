// Stands for androidx.compose.ui.graphics.FilterQuality's equality on its int value (humanised name).
package graphics;

public final class BrushHolder {
    private BrushHolder() {
    }

    public static boolean isSameFilterQuality(int quality, int other) {
        return quality == other;
    }
}
