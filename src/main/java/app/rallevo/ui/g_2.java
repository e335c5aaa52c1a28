/*
 * Holds a day row's title and subtitle with their colours, all set once in the constructor. Each
 * call of f passes them to the same text call in order, the title first with 15 and 700, then the
 * subtitle with 12 and 400.
 */
package app.rallevo.ui;

import D.q_2;

import kotlin.Unit;

/** The texts of a widget day row: its title (bold, one line) over its subtitle (two lines), each in its own colour. */
public final class g_2 implements q2.f_2 {
    public final String title;
    public final androidx.glance.unit.ColorProvider titleColor;
    public final String subtitle;
    public final androidx.glance.unit.ColorProvider subtitleColor;

    public g_2(String title, androidx.glance.unit.ColorProvider titleColor, String subtitle, androidx.glance.unit.ColorProvider subtitleColor) {
        this.title = title;
        this.titleColor = titleColor;
        this.subtitle = subtitle;
        this.subtitleColor = subtitleColor;
    }

    @Override // q2.f_2
    public final Object f(Object scope, Object composerArg, Object changedArg) {
        q_2 composer = (q_2) composerArg;
        // A changed value whose masked bits equal 16 draws nothing when composer.C() is true and
        // calls composer.Q() instead. For example, 16 can skip, while 17 (17 & 17 = 17) always
        // draws both texts.
        if ((((Number) changedArg).intValue() & 17) == 16 && composer.C()) {
            composer.Q();
        } else {
            s1.d_2.b(this.title, null, u1.f_2.a(this.titleColor, I0.m_2.a(a.a_2.t0(15)), u1.b_2.a(700)), 1, composer, 3072, 2);
            s1.d_2.b(this.subtitle, null, u1.f_2.a(this.subtitleColor, I0.m_2.a(a.a_2.t0(12)), u1.b_2.a(400)), 2, composer, 3072, 2);
        }
        return Unit.INSTANCE;
    }
}
