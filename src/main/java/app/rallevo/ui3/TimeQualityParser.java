package app.rallevo.ui3;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import app.rallevo.core.TimeQuality;

/**
 * Function wrapper around TimeQuality.valueOf. The string is passed on unchanged, so any name that
 * valueOf rejects fails here too.
 */
public final class TimeQualityParser extends FunctionReferenceImpl implements Function1 {
    /**
     * One shared instance serves all callers.
     */
    public static final TimeQualityParser VALUE_OF_FUNCTION = new TimeQualityParser(1, TimeQuality.class, "valueOf", "valueOf(Ljava/lang/String;)Lapp/rallevo/core/TimeQuality;", 0);

    public TimeQualityParser(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        return TimeQuality.valueOf(str);
    }
}
