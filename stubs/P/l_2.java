// Stands for androidx.compose.ui.Modifier.Companion (the empty Modifier) under its minified name.
package P;

import androidx.compose.ui.Modifier;

public final class l_2 {
    public static final Modifier.Companion a = Modifier.Companion;

    private l_2() {
    }
}
