// Stands for androidx.glance.layout.Alignment.Companion's Center.
package q1;

import androidx.glance.layout.Alignment;

public final class c_2 {
    public static final Alignment d = Alignment.Companion.getCenter();

    private c_2() {
    }
}
