/*
 * Turns one value into display text through LocalizedFormatter, with the expected input type set
 * by variant: DayOfWeek for 0 and unlisted variants, LocalDate for 1, and a nullable Integer
 * minute offset for 2.
 */
package app.rallevo.ui3;

import app.rallevo.ui2.LocalizedFormatter;
import java.time.DayOfWeek;
import java.time.LocalDate;

public final class DayMapper implements q2.c_2 {
    public final int variant;
    public final LocalizedFormatter formatter;

    public DayMapper(LocalizedFormatter formatter, int variant) {
        this.variant = variant;
        this.formatter = formatter;
    }

    @Override
    public final Object i(Object obj) {
        // A value of the wrong type for the variant fails with ClassCastException at the cast,
        // before the formatter is called.
        switch (this.variant) {
            case 0:
                {
                    DayOfWeek dayOfWeek = (DayOfWeek) obj;
                    return this.formatter.formatWeekdayShort(dayOfWeek);
                }
            case 1:
                {
                    LocalDate localDate = (LocalDate) obj;
                    return this.formatter.formatShortDayMonth(localDate);
                }
            case 2:
                {
                    Number num = (Integer) obj;
                    // Two paths reach the fallback: a null Integer, or formatMinuteOffset
                    // returning null; for obj 90 with a non-null result, that string is returned
                    // unchanged.
                    if (num != null) {
                        int intValue = num.intValue();
                        String formatted = this.formatter.formatMinuteOffset(intValue);
                        if (formatted != null) {
                            return formatted;
                        }
                    }
                    // em dash when there is no value
                    return "\u2014";
                }
            default:
                {
                    DayOfWeek dayOfWeek2 = (DayOfWeek) obj;
                    return this.formatter.formatWeekdayShort(dayOfWeek2);
                }
        }
    }
}
