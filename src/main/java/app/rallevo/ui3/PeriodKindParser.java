/*
 * Function object that maps a string to the PeriodKind constant of exactly that name through
 * PeriodKind.valueOf; PERIOD_KIND_VALUE_OF is the shared instance.
 */
package app.rallevo.ui3;

import app.rallevo.core.PeriodKind;

public final class PeriodKindParser extends r2.g_2 implements q2.c_2 {
    public static final PeriodKindParser PERIOD_KIND_VALUE_OF = new PeriodKindParser(1, PeriodKind.class, "valueOf", "valueOf(Ljava/lang/String;)Lapp/rallevo/core/PeriodKind;", 0);

    @Override
    public final Object i(Object obj) {
        String str = (String) obj;
        r2.i_2.e(str, "p0");
        // Enum.valueOf throws IllegalArgumentException for a name that matches no constant.
        return PeriodKind.valueOf(str);
    }

    public PeriodKindParser(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }
}
