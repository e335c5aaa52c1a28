package strings;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

/** R8 outline class: the text of an index check and the composite-key write of a layout node. */
public final class HashCombiner {
    private HashCombiner() {
    }

    /** Stores the node's composite key hash in the slot and applies it to the node through setter. */
    public static void applyKeyHash(int remembered, Composer composer, int applied, Function2 setter) {
        composer.updateRememberedValue(Integer.valueOf(remembered));
        composer.apply(Integer.valueOf(applied), setter);
    }

    /** The message of a failed index check, such as "index: 5, size: 3". */
    public static String describe(int index, int bound, String indexLabel, String boundLabel) {
        return indexLabel + index + boundLabel + bound;
    }
}
