// Stands for androidx.compose.foundation.layout.BoxScopeInstance with R8's matchParentSize(Modifier.Companion) form.
package androidx.compose.foundation.layout;

import androidx.compose.ui.Modifier;

public final class b_2 {
    public static final b_2 a = new b_2();

    private b_2() {
    }

    public Modifier a() {
        return BoxScopeInstance.INSTANCE.matchParentSize(Modifier.Companion);
    }
}
