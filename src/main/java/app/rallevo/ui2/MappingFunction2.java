/*
 * Adapts a Kotlin Function1 to java.util.function.Function, casting the wrapped function and its
 * result to the types the selected kind expects.
 */
package app.rallevo.ui2;

import app.rallevo.actions.ActionDispatcher;
import kotlin.jvm.functions.Function1;

import java.util.List;
import java.util.Map;
import java.util.function.Function;

public final class MappingFunction2 implements Function {
    public final int kind;
    public final Function1 function;

    public MappingFunction2(int i, Function1 function) {
        this.kind = i;
        this.function = function;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                // Each case casts the wrapped function to a fixed class, so wrapping another class
                // under this kind throws ClassCastException; the result cast must also fit, such
                // as the Map that ActivityQuery2 kind 0 returns.
                return (Map) ((ActivityQuery2) this.function).invoke(obj);
            case 1:
                return (CumulativeSeries) ((ActivityQuery2) this.function).invoke(obj);
            case 2:
                return (CumulativeSeries) ((CategoryLookup) this.function).invoke(obj);
            case 3:
                return (List) ((ActivityQuery2) this.function).invoke(obj);
            default:
                return (Map) ((ActionDispatcher) this.function).invoke(obj);
        }
    }
}
