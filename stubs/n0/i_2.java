// Stands for androidx.compose.ui.node.ComposeUiNode.Companion's node callbacks (fields elsewhere, methods in LogSheet).
package n0;

import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class i_2 {
    public static final Function0 b = ComposeUiNode.Companion.getConstructor();
    public static final Function2 c = ComposeUiNode.Companion.getSetModifier();
    public static final Function2 d = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    public static final Function2 e = ComposeUiNode.Companion.getSetMeasurePolicy();
    public static final Function2 f = ComposeUiNode.Companion.getSetCompositeKeyHash();

    private i_2() {
    }

    public static Function0 a() {
        return b;
    }

    public static Function2 b() {
        return f;
    }

    public static Function2 c() {
        return e;
    }

    public static Function2 d() {
        return c;
    }

    public static Function2 e() {
        return d;
    }
}
