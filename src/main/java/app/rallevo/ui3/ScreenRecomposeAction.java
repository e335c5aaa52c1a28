/*
 * Two-argument callback that calls one of two ActivityRules composables again with the stored
 * content, flag and changed bits. Kind 0 calls SectionContent with content as a Modifier, and
 * other kinds call RequestDialog. The composer arrives as the first argument, and the second is
 * only cast and dereferenced. The flags passed on come from changedFlags with bit 0 forced on and
 * then run through D.e_2.b0.
 */
package app.rallevo.ui3;

import app.rallevo.ui2.ActivityRules;

public final class ScreenRecomposeAction implements q2.e_2 {
    public final int kind;
    public final Object content;
    /**
     * Forwarded unchanged as the second argument of whichever composable the kind selects.
     */
    public final boolean flag;
    public final int changedFlags;

    public ScreenRecomposeAction(Object content, boolean flag, int changedFlags, int kind) {
        this.kind = kind;
        this.content = content;
        this.flag = flag;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object h(Object o1, Object o2) {
        D.q_2 composer = (D.q_2) o1;
        // Kind 0 needs content to be a androidx.compose.ui.Modifier. Every other kind needs an EmptyMarker, such as
        // ConfirmRequest.
        switch (kind) {
            case 0:
                androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) content;
                Integer changed = (Integer) o2;
                // o2 must be a non-null Integer. A null throws NullPointerException here, before
                // SectionContent runs.
                changed.getClass();
                // OR-ing 1 sets bit 0 before D.e_2.b0 is applied. For example, changedFlags 6
                // becomes 7, and 7 stays 7.
                int flags = D.e_2.b0(changedFlags | 1);
                ActivityRules.SectionContent(modifier, flag, composer, flags);
                return kotlin.Unit.INSTANCE;
            default:
                EmptyMarker request = (EmptyMarker) content;
                changed = (Integer) o2;
                // The unboxing is the only use of o2, so a null second argument throws before
                // RequestDialog runs.
                changed.intValue();
                flags = D.e_2.b0(changedFlags | 1);
                ActivityRules.RequestDialog(request, flag, composer, flags);
                return kotlin.Unit.INSTANCE;
        }
    }
}
