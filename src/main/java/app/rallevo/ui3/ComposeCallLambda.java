/*
 * Holds the arguments of one TextKt.LabelText call so that the call can be replayed later with a
 * supplied composer.
 */
package app.rallevo.ui3;

public final class ComposeCallLambda implements q2.Function2 {
    public final long duration;
    public final float elevation;
    public final boolean enabled;
    public final int $$changed;
    public final int $$default;
    public final androidx.compose.ui.Modifier modifier;
    public final float padding;
    public final String text;

    @Override // q2.Function2
    public final Object h(Object obj, Object obj2) {
        D.q_2 composer = (D.q_2) obj;
        ((Integer) obj2).intValue();
        // The integer argument is unboxed and ignored. The stored changed value goes through
        // D.e_2.b0 with its lowest bit set, and the stored default value is passed unchanged.
        TextKt.LabelText(this.text, this.modifier, this.padding, this.duration, this.elevation, this.enabled, composer, D.e_2.b0(this.$$changed | 1), this.$$default);
        return kotlin.Unit.INSTANCE;
    }

    public ComposeCallLambda(String str, androidx.compose.ui.Modifier modifier, float f, long j, float f3, boolean z2, int i, int i3) {
        this.text = str;
        this.modifier = modifier;
        this.padding = f;
        this.duration = j;
        this.elevation = f3;
        this.enabled = z2;
        this.$$changed = i;
        this.$$default = i3;
    }
}
