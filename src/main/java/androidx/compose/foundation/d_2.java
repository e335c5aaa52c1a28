package androidx.compose.foundation;

import D.q_2;

import P.o_2;

import o.r0_2;

import q.L_2;
import q.O_2;

import q2.f_2;

import r2.j_2;

import app.rallevo.ui2.ActivityEditorScreen;

/**
 * Three-argument function that turns the stored scroll settings into a modifier chain: semantics,
 * scrollable, then layout.
 */
public final class d_2 extends j_2 implements f_2 {
    public final r0_2 g;
    public final boolean h;
    public final L_2 i;
    public final boolean j;
    public final boolean k;

    public d_2(r0_2 scrollState, boolean reverseScrolling, L_2 flingBehavior, boolean enabled, boolean isVertical) {
        super(3);
        this.g = scrollState;
        this.h = reverseScrolling;
        this.i = flingBehavior;
        this.j = enabled;
        this.k = isVertical;
    }

    @Override
    public final Object f(Object receiver, Object composerArg, Object changed) {
        o_2 modifier = (o_2) receiver;
        q_2 composer = (q_2) composerArg;
        ((Number) changed).intValue();
        composer.X(1478351300);
        r0_2 scrollState = this.g;
        boolean reverseScrolling = this.h;
        L_2 flingBehavior = this.i;
        boolean enabled = this.j;
        boolean isVertical = this.k;
        // isVertical picks the scroll orientation; the layout element is chained last and gets
        // only the state, reverseScrolling and isVertical.
        o_2 result = ActivityEditorScreen.scrollableModifier(new ScrollSemanticsElement(scrollState, reverseScrolling, flingBehavior, enabled, isVertical), scrollState, isVertical ? O_2.Vertical : O_2.Horizontal, enabled, reverseScrolling, flingBehavior, scrollState.c, composer).g(new ScrollingLayoutElement(this.g, this.h, this.k));
        composer.q(false);
        return result;
    }
}
