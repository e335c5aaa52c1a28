/*
 * Supplier that returns one of several defaults, chosen by the int given to the constructor. The
 * results are enum serializers for TimeMode and TimeQuality, Unit, an Arabic string table or
 * formatter, the app theme, or text styles. Ids 3 and 4 throw IllegalStateException instead, so a
 * provider built with them fails as soon as it is read. Any id outside 0 to 7 falls to the default
 * branch.
 */
package app.rallevo.ui2;

import app.rallevo.core.Lang;
import app.rallevo.core.TimeMode;
import app.rallevo.core.TimeQuality;
import app.rallevo.ui3.AppTheme;
import app.rallevo.ui3.TextStyles;
import app.health.Fonts;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.serialization.internal.EnumsKt;

public final class ServiceFactory implements Function0 {
    public final int $r8$classId;

    public ServiceFactory(int i) {
        this.$r8$classId = i;
    }

    @Override
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                return EnumsKt.createSimpleEnumSerializer("app.rallevo.core.TimeMode", TimeMode.values());
            case 1:
                return EnumsKt.createSimpleEnumSerializer("app.rallevo.core.TimeQuality", TimeQuality.values());
            case 2:
                return Unit.INSTANCE;
            case 3:
                throw new IllegalStateException("UiHost not provided");
            case 4:
                throw new IllegalStateException("Ctx not provided");
            case 5:
                // This branch, the next one and the default build a new instance on each call,
                // while id 7 returns the single AppTheme instance.
                return new LocalizedStrings(Lang.AR);
            case 6:
                return new LocalizedFormatter(Lang.AR);
            case 7:
                return AppTheme.INSTANCE;
            default:
                return new TextStyles(Fonts.regular);
        }
    }
}
