/*
 * Composed-modifier function used by a_2.b when a plain Indication has no caller-supplied
 * interaction source. f receives the modifier, the composer and change flags. It obtains a
 * MutableInteractionSource from the composer, creating one only on the sentinel path. It then
 * returns the optional indication modifier chained before a clickable element. The indication and
 * the click both share that one source, so presses drive the indication's visuals. The constructor
 * only stores the click parameters for f to read.
 */
package androidx.compose.foundation;

import D.m_2;
import D.q_2;

import androidx.compose.ui.Modifier;


import q2.f_2;

import r2.j_2;

import androidx.compose.foundation.interaction.InteractionSourceKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;

public final class b_2 extends j_2 implements f_2 {
    public final Indication g;
    public final boolean h;
    public final String i;
    public final androidx.compose.ui.semantics.Role j;
    public final kotlin.jvm.functions.Function0 k;

    public b_2(Indication indication, boolean enabled, String label, androidx.compose.ui.semantics.Role role, kotlin.jvm.functions.Function0 onClick) {
        super(3);
        this.g = indication;
        this.h = enabled;
        this.i = label;
        this.j = role;
        this.k = onClick;
    }

    @Override
    public final Object f(Object receiver, Object composerArg, Object changed) {
        Modifier indicationModifierElement;
        Modifier modifier = (Modifier) receiver;
        q_2 composer = (q_2) composerArg;
        ((Number) changed).intValue();
        composer.X(-1525724089);
        Object remembered = composer.L();
        // A new MutableInteractionSource is made and passed to h0 only when L() returns m_2.a. Any
        // other returned object is cast and reused as the source.
        if (remembered == m_2.a) {
            remembered = InteractionSourceKt.MutableInteractionSource();
            composer.h0(remembered);
        }
        MutableInteractionSource interactionSource = (MutableInteractionSource) remembered;
        androidx.compose.runtime.ProvidableCompositionLocal choiceGroup = IndicationKt.getLocalIndication();
        Modifier baseModifier = Modifier.Companion;
        Indication indication = this.g;
        // With a null indication, the chain starts from the empty Modifier, so only click handling
        // is added.
        if (indication != null) {
            indicationModifierElement = IndicationKt.indication(Modifier.Companion, interactionSource, indication);
        } else {
            indicationModifierElement = baseModifier;
        }
        // The clickable element gets a null indication factory because the indication, if any, was
        // already applied to the same source just above.
        Modifier result = indicationModifierElement.then(FoundationElements.clickableElement(interactionSource, null, this.h, this.i, this.j, this.k));
        composer.q(false);
        return result;
    }
}
