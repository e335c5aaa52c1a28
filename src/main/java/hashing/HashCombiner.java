/*
 * Static hash steps add one value's hash to hash and multiply the sum by factor, as in a running
 * hashCode. For example, hash 1, factor 31 and true give (1 + 1231) * 31 = 38192. The boolean,
 * long and list steps repeat under several names with the same body. The object and list steps
 * throw NullPointerException on a null value. reconcileKey writes a Compose composite key into the
 * current slot and then onto the node.
 */
package hashing;

import androidx.compose.runtime.Composer;
import java.util.List;
import kotlin.jvm.functions.Function2;

/** R8 outline class: hash steps and the composite-key write of a layout node. */
public final class HashCombiner {
    private HashCombiner() {
    }

    public static int addBoolean(int hash, int factor, boolean value) {
        return (hash + Boolean.hashCode(value)) * factor;
    }

    public static int addList(List value, int hash, int factor) {
        return (hash + value.hashCode()) * factor;
    }

    /**
     * Long.hashCode folds the high 32 bits into the low 32, so the value 4294967296 (2^32) adds 1.
     */
    public static int combine(int hash, int factor, long value) {
        return (hash + Long.hashCode(value)) * factor;
    }

    public static int combine(int hash, int factor, boolean value) {
        return (hash + Boolean.hashCode(value)) * factor;
    }

    public static int combine(Object value, int hash, int factor) {
        return (hash + value.hashCode()) * factor;
    }

    public static int combineBoolean(int hash, int factor, boolean value) {
        return (hash + Boolean.hashCode(value)) * factor;
    }

    public static int combineList(List value, int hash, int factor) {
        return (hash + value.hashCode()) * factor;
    }

    public static int combineLong(int hash, int factor, long value) {
        return (hash + Long.hashCode(value)) * factor;
    }

    public static int hashBoolean(int hash, int factor, boolean value) {
        return (hash + Boolean.hashCode(value)) * factor;
    }

    public static int hashLong(int hash, int factor, long value) {
        return (hash + Long.hashCode(value)) * factor;
    }

    public static int mixBoolean(int hash, int factor, boolean value) {
        return (hash + Boolean.hashCode(value)) * factor;
    }

    public static int mixList(List value, int hash, int factor) {
        return (hash + value.hashCode()) * factor;
    }

    /** Stores the node's composite key hash in the slot and applies it to the node through setter. */
    public static void reconcileKey(int remembered, Composer composer, int applied, Function2 setter) {
        // remembered is stored in the composer's current slot first; then apply hands applied to
        // setter along with the current node.
        composer.updateRememberedValue(Integer.valueOf(remembered));
        composer.apply(Integer.valueOf(applied), setter);
    }
}
