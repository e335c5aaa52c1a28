/*
 * Draws one of two pieces for an ActivityItem using ToneColors: kind 0 a small coloured status
 * dot, and any other kind the item's short label as text. h picks the branch by kind. Each branch
 * first checks the flags and calls Q instead of drawing when the low two bits equal 2 and C() is
 * true.
 */
package app.rallevo.ui;

import D.q_2;

import app.rallevo.ui2.b1_2;
import app.rallevo.ui2.i1_2;

import app.rallevo.ui3.AppColors;
import app.rallevo.ui3.ToneColors;

import kotlin.Unit;

/**
 * Kind 0 draws the status dot of a checklist item, any other kind its short label.
 */
public final class ProgressBarContent implements q2.e_2 {
    public final int kind;
    /**
     * Supplies done for the dot colour and shortLabel for the label.
     */
    public final ActivityItem item;
    public final ToneColors colors;

    public ProgressBarContent(ActivityItem item, ToneColors colors, int kind) {
        this.kind = kind;
        this.item = item;
        this.colors = colors;
    }

    @Override // q2.e_2
    public final Object h(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                q_2 composer = (q_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.C()) {
                    composer.Q();
                } else {
                    // The size 12 feeds both i1_2.E0 and the HeightModifier, and the result passes
                    // through b1_2.H0 with 6 before the colour is applied.
                    float size = 12;
                    androidx.glance.GlanceModifier sizeModifier = i1_2.E0(size);
                    androidx.glance.unit.Dimension.Dp shape = v1.c_2.a(size);
                    androidx.glance.GlanceModifier dot = b1_2.H0(sizeModifier.then(new androidx.glance.layout.HeightModifier(shape)), 6);
                    // A done item uses the tone's accent, while an open one always uses the muted colour
                    // whatever the tone.
                    long color = this.item.done ? this.colors.accent : AppColors.palette.muted;
                    b1_2.k(b1_2.y0(dot, v1.h_2.a(color)), null, o_2.b, composer, 384, 2);
                }
                return Unit.INSTANCE;
            default:
                q_2 labelComposer = (q_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && labelComposer.C()) {
                    labelComposer.Q();
                } else {
                    // The label uses the tone's content colour with 11 and 500, while the kind 0
                    // badge in DashboardSection uses 12 and 700.
                    s1.d_2.b(this.item.shortLabel, null, u1.f_2.a(v1.h_2.a(this.colors.content), I0.m_2.a(a.a_2.t0(11)), u1.b_2.a(500)), 1, labelComposer, 3072, 2);
                }
                return Unit.INSTANCE;
        }
    }
}
