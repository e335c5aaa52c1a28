/*
 * Replays one of three ui2 composables with a supplied composer, chosen by kind: 0 for ChoiceRow,
 * 1 for TitledContainer and 2 for LabeledRow. Each constructor fixes the kind and stores its
 * arguments in the shared untyped fields, and h casts them back to the types that constructor
 * accepted.
 */
package app.rallevo.ui3;

import java.io.Serializable;
import java.util.ArrayList;

public final class DelegatingLambda implements q2.Function2 {
    public final int kind;
    /**
     * value, handler and extra hold different types for each kind; the casts in h match only the
     * constructor that set kind, and any other combination throws ClassCastException.
     */
    public final Object extra;
    public final Object handler;
    public final int flags;
    public final int changed;
    public final Serializable value;

    public DelegatingLambda(ArrayList value, int flags, kotlin.jvm.functions.Function1 handler, androidx.compose.ui.Modifier extra, int changed) {
        kind = 0;
        this.value = value;
        this.flags = flags;
        this.handler = handler;
        this.extra = extra;
        this.changed = changed;
    }

    public DelegatingLambda(String value, String handler, kotlin.jvm.functions.Function0 extra, int flags, int changed) {
        kind = 2;
        this.value = value;
        this.handler = handler;
        this.extra = extra;
        this.flags = flags;
        this.changed = changed;
    }

    public DelegatingLambda(String value, androidx.compose.ui.Modifier extra, L.a_2 handler, int flags, int changed) {
        kind = 1;
        this.value = value;
        this.extra = extra;
        this.handler = handler;
        this.flags = flags;
        this.changed = changed;
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // The two ints swap roles. Kind 0 passes flags unchanged and routes changed through
        // D.e_2.b0 with its lowest bit set, while kinds 1 and 2 route flags through b0 that way
        // and pass changed unchanged.
        switch (kind) {
            case 0: {
                app.rallevo.ui2.ActivityEditorScreen.ChoiceRow((ArrayList) value, flags, (kotlin.jvm.functions.Function1) handler, (androidx.compose.ui.Modifier) extra, (D.q_2) obj, D.e_2.b0(changed | 1));
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                app.rallevo.ui2.ActivityScreensKt.TitledContainer((String) value, (androidx.compose.ui.Modifier) extra, (L.a_2) handler, (D.q_2) obj, D.e_2.b0(flags | 1), changed);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                app.rallevo.ui2.ActivityScreensKt.LabeledRow((String) value, (String) handler, (kotlin.jvm.functions.Function0) extra, (D.q_2) obj, D.e_2.b0(flags | 1), changed);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
