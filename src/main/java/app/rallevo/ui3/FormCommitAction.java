/*
 * Holds every argument of ActivityScreensKt.LabeledIconButton and replays that call whenever h
 * runs, using the D.q_2 first argument of h as the composer. $$changed gets its lowest bit set and
 * passes through D.e_2.b0, while $$default is forwarded untouched as the final argument.
 */
package app.rallevo.ui3;

import app.rallevo.ui2.ActivityScreensKt;

public final class FormCommitAction implements q2.e_2 {
    public final String $label;
    public final kotlin.jvm.functions.Function0 $onClick;
    public final androidx.compose.ui.Modifier $modifier;
    public final float $size;
    public final long $containerColor;
    public final long $contentColor;
    public final boolean $enabled;
    public final boolean $outlined;
    public final String $description;
    public final int $$changed;
    public final int $$default;

    /**
     * The colors arrive as raw long values and the size as a float; they are stored and forwarded
     * without any conversion.
     */
    public FormCommitAction(String str, kotlin.jvm.functions.Function0 function0, androidx.compose.ui.Modifier modifier, float size, long containerColor, long contentColor, boolean enabled, boolean outlined, String description, int changed, int defaultMask) {
        this.$label = str;
        this.$onClick = function0;
        this.$modifier = modifier;
        this.$size = size;
        this.$containerColor = containerColor;
        this.$contentColor = contentColor;
        this.$enabled = enabled;
        this.$outlined = outlined;
        this.$description = description;
        this.$$changed = changed;
        this.$$default = defaultMask;
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        D.q_2 composer = (D.q_2) obj;
        ((Number) obj2).intValue();
        ActivityScreensKt.LabeledIconButton(this.$label, this.$onClick, this.$modifier, this.$size, this.$containerColor, this.$contentColor, this.$enabled, this.$outlined, this.$description, composer, D.e_2.b0(this.$$changed | 1), this.$$default);
        return kotlin.Unit.INSTANCE;
    }
}
