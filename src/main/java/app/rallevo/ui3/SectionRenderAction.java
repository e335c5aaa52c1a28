/*
 * Captures every argument of one LabelText call and replays it when invoked with a composer. The
 * same label can then be drawn again with identical text, modifier, style, long value, int flags,
 * alignment and change masks.
 */
package app.rallevo.ui3;

public final class SectionRenderAction implements q2.e_2 {
    public final String tag;
    public final androidx.compose.ui.Modifier modifier;
    public final androidx.compose.ui.text.TextStyle colors;
    public final long duration;
    public final int flags;
    public final androidx.compose.ui.text.style.TextAlign painter;
    /**
     * changed and changedFlags fill LabelText's last two parameters; only changed is altered
     * before the call.
     */
    public final int changed;
    public final int changedFlags;

    public SectionRenderAction(String tag, androidx.compose.ui.Modifier modifier, androidx.compose.ui.text.TextStyle colors, long duration, int flags, androidx.compose.ui.text.style.TextAlign painter, int changed, int changedFlags) {
        this.tag = tag;
        this.modifier = modifier;
        this.colors = colors;
        this.duration = duration;
        this.flags = flags;
        this.painter = painter;
        this.changed = changed;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object h(Object o1, Object o2) {
        D.q_2 composer1 = (D.q_2) o1;
        ((Integer) o2).getClass();
        // Only changed gets bit 0 set before D.e_2.b0, so 0 becomes 1 and 4 becomes 5.
        // changedFlags is passed through as stored.
        int flags = D.e_2.b0(this.changed | 1);
        androidx.compose.ui.text.style.TextAlign painter = this.painter;
        int changedFlags = this.changedFlags;
        // The arguments keep the order in which the constructor received them, and the composer
        // comes right before the two masks.
        LabelTextKt.LabelText(this.tag, this.modifier, this.colors, this.duration, this.flags, painter, composer1, flags, changedFlags);
        return kotlin.Unit.INSTANCE;
    }
}
