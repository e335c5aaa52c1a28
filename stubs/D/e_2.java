// Stands for the Compose runtime's top-level functions as R8 merged them (RecomposeScopeImplKt, Updater, SnapshotStateKt, EffectsKt, currentCompositeKeyHash).
package D;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class e_2 {
    private e_2() {
    }

    /** updateChangedFlags */
    public static int b0(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    /** Updater.set: stores value and applies block to the current node when it is new. */
    public static void Y(Composer composer, Object value, Function2 block) {
        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), value)) {
            composer.updateRememberedValue(value);
            composer.apply(value, block);
        }
    }

    /** mutableStateOf; Z_2.k is handed on as the runtime's own structural policy. */
    public static MutableState O(Object value, SnapshotMutationPolicy policy) {
        return SnapshotStateKt.mutableStateOf(value, policy == Z_2.k ? SnapshotStateKt.structuralEqualityPolicy() : policy);
    }

    /** currentCompositeKeyHash */
    public static int G(Composer composer) {
        return composer.getCompoundKeyHash();
    }

    /** SideEffect */
    public static void h(Function0 effect, Composer composer) {
        EffectsKt.SideEffect(effect, composer, 0);
    }

    /** produceState with two keys */
    public static State R(Object initialValue, Object key1, Object key2, Function2 producer, Composer composer, int changed) {
        return SnapshotStateKt.produceState(initialValue, key1, key2, producer, composer, changed);
    }
}
