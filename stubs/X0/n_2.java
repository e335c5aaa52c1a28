// Stands for androidx.core.view.ViewCompat.UnhandledKeyEventManager (package-private in core): the views holding listeners, the captured key views and the last pre-dispatched event, kept in a view's tag.
package X0;

import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;
import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

public final class n_2 {
    public WeakHashMap<View, Boolean> a;
    public SparseArray<WeakReference<View>> b;
    public WeakReference<KeyEvent> c;
}
