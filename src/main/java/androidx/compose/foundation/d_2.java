/*
 * Composed-modifier function that turns stored scroll settings into a full scroll modifier when f
 * runs with a composer. It builds a ScrollSemanticsElement first. It then passes that element
 * through ActivityEditorScreen.scrollableContainer together with the ScrollState's internal
 * interaction source. Finally it appends a ScrollingLayoutElement built from the same state. The
 * constructor only records the five settings for f.
 */
package androidx.compose.foundation;

import D.q_2;

import androidx.compose.ui.Modifier;

import androidx.compose.foundation.ScrollState;

import androidx.compose.foundation.gestures.FlingBehavior;
import androidx.compose.foundation.gestures.Orientation;

import q2.f_2;

import r2.j_2;

import app.rallevo.ui2.ActivityEditorScreen;

public final class d_2 extends j_2 implements f_2 {
    public final ScrollState g;
    public final boolean h;
    public final FlingBehavior i;
    public final boolean j;
    public final boolean k;

    public d_2(ScrollState scrollState, boolean reverseScrolling, FlingBehavior flingBehavior, boolean enabled, boolean isVertical) {
        super(3);
        this.g = scrollState;
        this.h = reverseScrolling;
        this.i = flingBehavior;
        this.j = enabled;
        this.k = isVertical;
    }

    @Override
    public final Object f(Object receiver, Object composerArg, Object changed) {
        Modifier modifier = (Modifier) receiver;
        q_2 composer = (q_2) composerArg;
        ((Number) changed).intValue();
        composer.X(1478351300);
        ScrollState scrollState = this.g;
        boolean reverseScrolling = this.h;
        FlingBehavior flingBehavior = this.i;
        boolean enabled = this.j;
        boolean isVertical = this.k;
        // isVertical picks the Orientation, e.g. false yields Orientation.Horizontal. The same
        // state, reverse flag and orientation flag reach both the semantics and layout elements,
        // so the three parts stay consistent.
        Modifier result = ActivityEditorScreen.scrollableContainer(new ScrollSemanticsElement(scrollState, reverseScrolling, flingBehavior, enabled, isVertical), scrollState, isVertical ? Orientation.Vertical : Orientation.Horizontal, enabled, reverseScrolling, flingBehavior, scrollState.getInternalInteractionSource$foundation_release(), composer, 0).then(new ScrollingLayoutElement(this.g, this.h, this.k));
        composer.q(false);
        return result;
    }
}
