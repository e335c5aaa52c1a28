// Stands for androidx.glance.GlanceModifier.Companion (the empty GlanceModifier).
package j1;

import androidx.glance.GlanceModifier;

public final class j_2 {
    public static final GlanceModifier a = GlanceModifier.Companion;

    private j_2() {
    }
}
