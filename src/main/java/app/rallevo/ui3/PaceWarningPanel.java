/*
 * Panel content that shows the pace text for dayIndex and, when dayIndex is negative, a warning
 * line in the theme's warning color. The warning is in Arabic when isArabic is true. The usual
 * changed-flag check skips drawing.
 */
package app.rallevo.ui3;

import app.rallevo.ui2.LocalizedStrings;
import q2.Function3;
import r2.Intrinsics;
import kotlin.Unit;

public final class PaceWarningPanel implements Function3 {
    public final LocalizedStrings planState;
    public final int dayIndex;

    public PaceWarningPanel(LocalizedStrings planState, int dayIndex) {
        this.planState = planState;
        this.dayIndex = dayIndex;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        androidx.compose.foundation.layout.ColumnScope panelScope = (androidx.compose.foundation.layout.ColumnScope) scope;
        D.q_2 composer = (D.q_2) composerArg;
        int intValue = ((Number) changedArg).intValue();
        Intrinsics.e(panelScope, "$this$Panel");
        if ((intValue & 17) != 16 || !composer.C()) {
            LocalizedStrings localizedStrings = this.planState;
            int i = this.dayIndex;
            AppTheme.Text(localizedStrings.paceText(i), null, null, 0, 0, null, composer, 0, 62);
            // E.g. dayIndex -2 shows both lines, while 0 or above shows only the pace text.
            if (i < 0) {
                String str = "Increase pace to meet the plan.";
                if (localizedStrings.isArabic()) {
                    str = "تحتاج إلى زيادة الوتيرة لتحقيق الخطة.";
                }
                // The color comes from the AppColors that the composer returns for
                // AppTheme.LocalColors.
                AppTheme.Text(str, null, null, ((AppColors) composer.l(AppTheme.LocalColors)).warning.color, 0, null, composer, 0, 54);
            }
        } else {
            composer.Q();
        }
        return Unit.INSTANCE;
    }
}
