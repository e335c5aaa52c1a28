package l1;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

/** R8 outline class: hash steps and the composite-key write of a layout node. */
public final class G_2 {
    private G_2() {
    }

    /** One hash step for a long: (hash + value's hash) * factor. */
    /** The outline before PlannerKt.joinWithSeparator's transform branch; the caller throws right after, so it only takes the element. */
    public static void k(Object element) {
    }

    public static int b(int hash, int factor, long value) {
        return (hash + Long.hashCode(value)) * factor;
    }

    public static int c(int hash, int factor, boolean value) {
        return (hash + Boolean.hashCode(value)) * factor;
    }

    public static int d(Object value, int hash, int factor) {
        return (hash + value.hashCode()) * factor;
    }

    /** Stores the node's composite key hash in the slot and applies it to the node through setter. */
    public static void j(int remembered, Composer composer, int applied, Function2 setter) {
        composer.updateRememberedValue(Integer.valueOf(remembered));
        composer.apply(Integer.valueOf(applied), setter);
    }
}
