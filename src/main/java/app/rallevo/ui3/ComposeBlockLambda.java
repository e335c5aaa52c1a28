/*
 * Holds one captured value and a kind, and its f(scope, composer, flags) draws one piece of UI for
 * that kind: a text input bound to a string state, a monitor card, an item list, a grey ring label
 * or an empty-marker view. Kinds 0 to 3 first test the changed flags against a mask. They call
 * composer.Q() instead of drawing only when that test matches and composer.C() is true. The
 * default branch has no such test and draws on every call.
 */
package app.rallevo.ui3;

import app.rallevo.ui2.ActivityRules;
import app.rallevo.ui2.ActivityScreensKt;
import app.rallevo.ui2.MonitorItem;
import app.rallevo.ui2.ReportItem;
import app.rallevo.core.Tone;

import java.util.List;

public final class ComposeBlockLambda implements q2.f_2 {
    public final int kind;
    public final Object captured;

    public ComposeBlockLambda(int kind, Object captured) {
        this.kind = kind;
        this.captured = captured;
    }

    @Override
    public final Object f(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                androidx.compose.foundation.layout.RowScope pillRowScope = (androidx.compose.foundation.layout.RowScope) obj;
                D.q_2 composer = (D.q_2) obj2;
                int changedFlags = ((Number) obj3).intValue();
                r2.i_2.e(pillRowScope, "$this$Stepper");
                // skip only when nothing changed and the composer allows skipping
                if ((((changedFlags & 6) == 0 ? changedFlags | (composer.g(pillRowScope) ? 4 : 2) : changedFlags) & 19) != 18 || !composer.C()) {
                    androidx.compose.runtime.MutableState mutableState = (androidx.compose.runtime.MutableState) this.captured;
                    String str = (String) mutableState.getValue();
                    composer.X(269092740);
                    // A new StateSetter of kind 25 over the same state is built only when L()
                    // returns the D.m_2.a value, and it is then passed to h0. Otherwise the object
                    // from L() is used as the callback.
                    Object remembered = composer.L();
                    if (remembered == D.m_2.a) {
                        remembered = new StateSetter(mutableState, 25);
                        composer.h0(remembered);
                    }
                    kotlin.jvm.functions.Function1 onChange = (kotlin.jvm.functions.Function1) remembered;
                    composer.q(false);
                    // The input receives the current string and the onChange callback, and the
                    // remaining arguments are fixed for every call.
                    ActivityScreensKt.InputField(str, onChange, androidx.compose.foundation.layout.a_2.l(t.P_2.b(pillRowScope, 1.0f), 8, 0.0f, 2), null, 3, false, null, H0.g_2.a(3), false, composer, 24624, 360);
                } else {
                    composer.Q();
                }
                return kotlin.Unit.INSTANCE;
            case 1:
                androidx.compose.foundation.layout.ColumnScope panelScope = (androidx.compose.foundation.layout.ColumnScope) obj;
                D.q_2 composer2 = (D.q_2) obj2;
                int changedFlags2 = ((Number) obj3).intValue();
                r2.i_2.e(panelScope, "$this$Panel");
                // Kinds 1 to 3 use mask 17 against 16. For example, flags 16 give 16 & 17 = 16, so
                // drawing depends on composer.C(), while flags 0 always draw.
                if ((changedFlags2 & 17) != 16 || !composer2.C()) {
                    ActivityRules.MonitorCard((MonitorItem) this.captured, composer2, 0);
                } else {
                    composer2.Q();
                }
                return kotlin.Unit.INSTANCE;
            case 2:
                androidx.compose.foundation.lazy.LazyItemScope itemScope = (androidx.compose.foundation.lazy.LazyItemScope) obj;
                D.q_2 composer3 = (D.q_2) obj2;
                int changedFlags3 = ((Number) obj3).intValue();
                r2.i_2.e(itemScope, "$this$item");
                if ((changedFlags3 & 17) != 16 || !composer3.C()) {
                    ActivityScreensKt.ItemList((List) this.captured, composer3, 0);
                } else {
                    composer3.Q();
                }
                return kotlin.Unit.INSTANCE;
            case 3:
                androidx.compose.foundation.layout.BoxScope ringScope = (androidx.compose.foundation.layout.BoxScope) obj;
                D.q_2 composer4 = (D.q_2) obj2;
                int changedFlags4 = ((Number) obj3).intValue();
                r2.i_2.e(ringScope, "$this$Ring");
                if ((changedFlags4 & 17) != 16 || !composer4.C()) {
                    // The ring's text comes from the captured ReportItem's ringLabel and is drawn
                    // in Tone.GRAY.
                    ActivityScreensKt.ToneLabel(((ReportItem) this.captured).ringLabel(), Tone.GRAY, null, 18, composer4, 3120, 4);
                } else {
                    composer4.Q();
                }
                return kotlin.Unit.INSTANCE;
            default:
                androidx.compose.animation.AnimatedVisibilityScope visibilityScope = (androidx.compose.animation.AnimatedVisibilityScope) obj;
                D.q_2 composer5 = (D.q_2) obj2;
                ((Number) obj3).intValue();
                r2.i_2.e(visibilityScope, "$this$AnimatedVisibility");
                // With no mask test in this branch, the empty-marker view for the captured
                // EmptyMarker is composed on every call.
                ActivityRules.EmptyMarkerView((EmptyMarker) this.captured, composer5, 0);
                return kotlin.Unit.INSTANCE;
        }
    }
}
