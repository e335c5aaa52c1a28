// Stands for androidx.compose.foundation.layout.RowScopeInstance with R8's weight(Modifier.Companion, ...) forms.
package t;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.ui.Modifier;

public final class P_2 {
    public static final P_2 a = new P_2();

    private P_2() {
    }

    public Modifier a(float weight, boolean fill) {
        return RowScopeInstance.INSTANCE.weight(Modifier.Companion, weight, fill);
    }

    public static Modifier b(RowScope scope, float weight) {
        return scope.weight(Modifier.Companion, weight, true);
    }
}
