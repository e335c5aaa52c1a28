package l1;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

/** R8 outline class (the named twin of l1.G_2): a hash step and the composite-key write of a layout node. */
public final class HashCombiner {
    private HashCombiner() {
    }

    public static int combine(int hash, int factor, boolean value) {
        return (hash + Boolean.hashCode(value)) * factor;
    }

    public static void updateKeyHash(int remembered, Composer composer, int applied, Function2 setter) {
        composer.updateRememberedValue(Integer.valueOf(remembered));
        composer.apply(Integer.valueOf(applied), setter);
    }
}
