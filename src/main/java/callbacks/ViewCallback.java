package callbacks;

import android.view.View;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/**
 * R8 lambda group (capture-less window-insets listeners): kind 8 pads the view by the system bars,
 * so that scrolling content can pass under them without being hidden at either end.
 */
public final class ViewCallback implements OnApplyWindowInsetsListener {
    public final int kind;

    public ViewCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        view.setPadding(bars.left, bars.top, bars.right, bars.bottom);
        return insets;
    }
}
