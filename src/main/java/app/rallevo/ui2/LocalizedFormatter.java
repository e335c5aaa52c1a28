package app.rallevo.ui2;

import app.rallevo.core.Lang;
import app.rallevo.core.Measure;
import app.rallevo.core.Config;
import app.rallevo.ui2.dates.DateUtils;
import helpers.DoubleHasher;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.Month;
import java.time.format.DateTimeFormatter;
import java.time.format.TextStyle;
import java.util.Locale;

public final class LocalizedFormatter {
    public final Lang lang;
    public final LocalizedStrings labels;
    public final Locale locale;

    public LocalizedFormatter(Lang language) {
        this.lang = language;
        this.labels = new LocalizedStrings(language);
        // Only Arabic gets its own locale; every other language formats dates and names in
        // English.
        Locale forLanguageTag = language == Lang.AR ? Locale.forLanguageTag("ar") : Locale.ENGLISH;
        this.locale = forLanguageTag;
    }

    public static String formatMinutesAsTime(int i) {
        return formatClock(DateUtils.minutesToTime(i));
    }

    /**
     * Plain decimal with at most two places and trailing zeros dropped; infinite and NaN show a
     * dash. 12.50 gives "12.5", 100.0 gives "100", 1.005 gives "1.01".
     */
    public static String formatNumber(double d) {
        if (Double.isInfinite(d) || Double.isNaN(d)) {
            return "—";
        }
        BigDecimal valueOf = BigDecimal.valueOf(d);
        // Zero is rebuilt at scale 0 so it prints as "0" rather than with decimals.
        BigDecimal scale = valueOf.signum() == 0
                ? new BigDecimal(BigInteger.ZERO, 0)
                : valueOf.stripTrailingZeros();
        BigDecimal scale2 = scale.setScale(2, RoundingMode.HALF_UP);
        BigDecimal scale3 = scale2.signum() == 0
                ? new BigDecimal(BigInteger.ZERO, 0)
                : scale2.stripTrailingZeros();
        // If rounding lands on a whole number that differs from the input, the unrounded value is
        // kept: 1.999 gives "1.999", not "2", and 0.004 gives "0.004".
        if (!(scale3.scale() > 0 || scale.compareTo(scale3) == 0)) {
            scale3 = scale;
        }
        return scale3.toPlainString();
    }

    /** A whole number, as the task history shows an entry's level. */
    public static String formatNumber(int i) {
        return formatNumber((double) i);
    }

    public static String formatDecimal(double d) {
        // Always a dot separator and at most one decimal, whatever the language.
        String format = new DecimalFormat("0.#", new DecimalFormatSymbols(Locale.ROOT)).format(d);
        return format;
    }

    /** A correlation coefficient with two decimals and a dot, whatever the language: 0.4213 gives "0.42". */
    public static String formatCoefficient(double d) {
        return String.format(Locale.ROOT, "%.2f", d);
    }

    public static String formatPercent(double d) {
        return ActivityScreensKt.fractionToPercent(d) + "%";
    }

    /**
     * Hour and minute joined by a colon; the locale is not used.
     */
    public static String formatClock(LocalTime t) {
        String twoDigits = ActivityScreensKt.twoDigits(t.getHour());
        String twoDigits2 = ActivityScreensKt.twoDigits(t.getMinute());
        return DoubleHasher.concat3(twoDigits, ":", twoDigits2);
    }

    public final String formatOccurrenceRange(ApptOccurrence o) {
        // All-day occurrences end at midnight, so their last day is the one before the end
        LocalDate localDate = o.isAllDay()
                ? o.getEndDateTime().toLocalDate().minusDays(1L)
                : o.getEndDateTime().toLocalDate();
        if (!o.isAllDay()) {
            String formatFullDate = formatFullDate(o.getDate());
            LocalTime localTime = o.getStartDateTime().toLocalTime();
            String formatClock = formatClock(localTime);
            // The end date is repeated only when a timed occurrence ends on a different day than
            // it starts.
            String formatFullDate2 = !Intrinsics.areEqual(localDate, o.getDate())
                    ? formatFullDate(localDate).concat(" \u00b7 ")
                    : "";
            LocalTime localTime2 = o.getEndDateTime().toLocalTime();
            return formatFullDate + " \u00b7 " + formatClock + " \u2013 " + formatFullDate2 + formatClock(localTime2);
        }
        LocalDate date = o.getDate();
        // A one-day all-day occurrence shows its full date; longer ones show a short span.
        String formatFullDate3 = Intrinsics.areEqual(o.getDate(), localDate) ? formatFullDate(date) : formatDateSpan(date, localDate);
        return DoubleHasher.concat3(formatFullDate3, " \u00b7 ", this.lang == Lang.AR ? "طوال اليوم" : "All day");
    }

    public final String formatDayMonth(LocalDate d) {
        String format = d.format(DateTimeFormatter.ofPattern("d MMMM", this.locale));
        return format;
    }

    public final String formatShortDayMonth(LocalDate d) {
        String format = d.format(DateTimeFormatter.ofPattern("d MMM", this.locale));
        return format;
    }

    /**
     * Input is treated as minutes: values strictly between 0 and 1 become seconds (0.25 gives
     * "15s"), others are rounded and split, so 90 gives "1h 30m", 120 gives "2h" and 45 gives
     * "45m".
     */
    public final String formatDurationHours(double d) {
        if (d > 0.0d && d < 1.0d) {
            String formatNumber = formatNumber(d * 60);
            return formatNumber + (this.lang == Lang.AR ? "ث" : "s");
        }
        int round = (int) Math.round(d);
        int i = round / 60;
        int i2 = round % 60;
        return i == 0
                ? i2 + this.labels.chooseLocalized("د", "m")
                : i2 == 0
                ? i + this.labels.chooseLocalized("س", "h")
                : i + this.labels.chooseLocalized("س", "h") + " " + i2 + this.labels.chooseLocalized("د", "m");
    }

    public final String formatPair(Measure m, double d, double d2) {
        String formatDurationHours = m == Measure.DURATION ? formatDurationHours(d) : formatNumber(d);
        String formatDurationHours2 = m == Measure.DURATION ? formatDurationHours(d2) : formatNumber(d2);
        return DoubleHasher.concat3(formatDurationHours, "/", formatDurationHours2);
    }

    public final String formatWeekdayDayMonth(LocalDate d) {
        String format = d.format(DateTimeFormatter.ofPattern("EEEE d MMMM", this.locale));
        return format;
    }

    public final String formatFullDate(LocalDate d) {
        String format = d.format(DateTimeFormatter.ofPattern("EEEE d MMMM yyyy", this.locale));
        return format;
    }

    public final String formatMonthName(Month m) {
        String displayName = m.getDisplayName(TextStyle.FULL, this.locale);
        return displayName;
    }

    public final String formatMonthYear(LocalDate d) {
        String format = d.format(DateTimeFormatter.ofPattern("MMMM yyyy", this.locale));
        return format;
    }

    public final String formatMinuteOffset(int i) {
        String formatMinutesAsTime = formatMinutesAsTime(i);
        // Offsets below 0 or from 1440 on get a previous- or next-day note; 1500 shows the clock
        // time plus "(next day)".
        String arSuffix = i < 0
                ? this.labels.isArabic() ? " (اليوم السابق)" : " (previous day)"
                : i >= 1440
                ? this.labels.isArabic() ? " (اليوم التالي)" : " (next day)" : "";
        return DoubleHasher.concatWith(formatMinutesAsTime, arSuffix);
    }

    public final String formatRatio(Measure m, String unit, double d, double d2) {
        // Branches on the declaration order of MeasureKind, so reordering its constants changes
        // the output: 1 appends a count label, 2 an optional unit, 3 durations, the rest plain
        // numbers.
        int ordinal = m.ordinal();
        if (ordinal != 1) {
            if (ordinal != 2) {
                return ordinal != 3
                        ? DoubleHasher.concat3(formatNumber(d), "/", formatNumber(d2))
                        : DoubleHasher.concat3(formatDurationHours(d), "/", formatDurationHours(d2));
            }
            String formatNumber = formatNumber(d);
            String formatNumber2 = formatNumber(d2);
            String str = StringsKt.isBlank(unit) ? "" : " ".concat(unit);
            return formatNumber + "/" + formatNumber2 + str;
        }
        String formatNumber3 = formatNumber(d);
        String formatNumber4 = formatNumber(d2);
        String str2 = StringsKt.isBlank(unit) ? this.labels.chooseLocalized("مرة", "times") : unit;
        return formatNumber3 + "/" + formatNumber4 + " " + str2;
    }

    public final String formatValue(Measure m, String unit, double d) {
        // Same ordinal mapping as formatRatio; ordinal 4 truncates the value to whole minutes and
        // shows it as a time of day.
        int ordinal = m.ordinal();
        if (ordinal == 0) {
            return formatNumber(d);
        }
        if (ordinal == 1) {
            String formatNumber = formatNumber(d);
            String str = StringsKt.isBlank(unit) ? this.labels.chooseLocalized("مرة", "times") : unit;
            return formatNumber + " " + str;
        } else if (ordinal == 2) {
            if (StringsKt.isBlank(unit)) {
                return formatNumber(d);
            }
            return DoubleHasher.concat3(formatNumber(d), " ", unit);
        } else if (ordinal == 3) {
            return formatDurationHours(d);
        } else {
            if (ordinal == 4) {
                return formatMinutesAsTime((int)d);
            }
            throw new NoWhenBranchMatchedException();
        }
    }

    public final String formatDateSpan(LocalDate a, LocalDate b) {
        // Same month and year share the month name, as in "3–7 Mar"; otherwise both ends are
        // spelled out, as in "30 Mar – 2 Apr", with no years.
        return a.equals(b)
                ? formatShortDayMonth(a)
                : a.getMonth() == b.getMonth() && a.getYear() == b.getYear()
                ? a.getDayOfMonth() + "–" + formatShortDayMonth(b)
                : DoubleHasher.concat3(formatShortDayMonth(a), " – ", formatShortDayMonth(b));
    }

    public final String formatRelativeDay(LocalDate d, LocalDate today) {
        String formatWeekdayFull;
        // Only -1, 0 and 1 get words; any other distance shows a short weekday and date.
        int i = DateUtils.daysBetween(today, d);
        if (i != -1) {
            if (i != 0) {
                if (i != 1) {
                    DayOfWeek dayOfWeek = d.getDayOfWeek();
                    formatWeekdayFull = DoubleHasher.concat3(formatWeekdayShort(dayOfWeek), " ", formatShortDayMonth(d));
                } else {
                    formatWeekdayFull = this.labels.chooseLocalized("غدًا", "Tomorrow");
                }
            } else {
                formatWeekdayFull = this.labels.getTodayLabel();
            }
        } else {
            formatWeekdayFull = this.labels.chooseLocalized("أمس", "Yesterday");
        }
        return formatWeekdayFull;
    }

    public final String formatTimeRule(Config cfg, TimingRule c) {
        // The mode comes from cfg but target and nominalEnd from c; mode 3 needs nominalEnd and
        // throws IllegalArgumentException without it.
        switch (cfg.timing.timeMode.ordinal()) {
            case 0:
                int s = c.target;
                String formatMinutesAsTime = formatMinutesAsTime(s);
                return labels.chooseLocalized("قبل " + formatMinutesAsTime, "before " + formatMinutesAsTime);
            case 1:
                int i2 = c.target;
                String formatMinutesAsTime2 = formatMinutesAsTime(i2);
                return labels.chooseLocalized("عند " + formatMinutesAsTime2, "at " + formatMinutesAsTime2);
            case 2:
                int s2 = c.target;
                String formatMinutesAsTime3 = formatMinutesAsTime(s2);
                return labels.chooseLocalized("بعد ".concat(formatMinutesAsTime3), "after ".concat(formatMinutesAsTime3));
            case 3:
                String formatMinutesAsTime4 = formatMinutesAsTime(c.target);
                Number nominalEnd = c.nominalEnd;
                if (nominalEnd == null) {
                    throw new IllegalArgumentException("Required value was null.");
                }
                String str = " – ";
                String formatMinuteOffset = formatMinuteOffset(nominalEnd.intValue());
                return DoubleHasher.concat3(formatMinutesAsTime4, str, formatMinuteOffset);
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    public final String formatStatus(TimedItem i) {
        String chooseLocalized;
        // Checks run in order and the first match wins, so an excellent slot beats compliant, and
        // a recorded actual off target shows before any absent or ended state.
        if (i.state == ItemState.EXCLUDED) {
            return this.labels.isArabic() ? "مستثنى" : "Excluded";
        } else if (i.state == ItemState.REST) {
            return this.labels.getRestTitle();
        } else {
            if (i.state == ItemState.UPCOMING) {
                return this.labels.chooseLocalized("قادم", "Upcoming");
            }
            TimingAssessment r = i.resolveSlot();
            if (r != null && r.excellent) {
                chooseLocalized = this.labels.isArabic() ? "متفوق" : "Excellent";
            } else if (Intrinsics.areEqual(i.isOnTime(), Boolean.TRUE)) {
                chooseLocalized = this.labels.isArabic() ? "ملتزم" : "Compliant";
            } else if (i.actual != null) {
                chooseLocalized = this.labels.isArabic() ? "مخالف" : "Outside target";
            } else if (i.absent) {
                chooseLocalized = this.labels.isArabic() ? "لم يتم التنفيذ" : "Not performed";
            } else if (i.phase == PhaseKind.ENDED) {
                chooseLocalized = this.labels.isArabic() ? "بلا تسجيل" : "Unrecorded";
            } else if (i.state == ItemState.LATE) {
                chooseLocalized = this.labels.isArabic() ? "تجاوز الوقت · ينتظر التسجيل" : "Late · awaiting entry";
            } else {
                chooseLocalized = this.labels.isArabic() ? "ينتظر التسجيل" : "Awaiting entry";
            }
            return chooseLocalized;
        }
    }

    public final String formatWeekdayFull(DayOfWeek d) {
        String displayName = d.getDisplayName(TextStyle.FULL, this.locale);
        return displayName;
    }

    public final String formatWeekdayShort(DayOfWeek d) {
        String displayName = d.getDisplayName(TextStyle.SHORT, this.locale);
        return displayName;
    }

    // The names below are the ones the screens call; most answer as one of the formats above.

    /** The formatter that the screen provides to the composition. */
    public static LocalizedFormatter current(D.q_2 composer) {
        return app.rallevo.ui3.ScreenLocals.currentSession(composer);
    }

    public static String formatTime(LocalTime t) {
        return formatClock(t);
    }

    /** A mean clock time in minutes of the day, shown as a time of day. */
    public static String formatDurationIfVisible(int minutes) {
        return formatMinutesAsTime(minutes);
    }

    public final String formatDate(LocalDate d) {
        return formatFullDate(d);
    }

    public final String formatDate(LocalDate d, LocalDate today) {
        return formatRelativeDay(d, today);
    }

    public final String formatShortDate(LocalDate d) {
        return formatShortDayMonth(d);
    }

    public final String formatEntryDate(LocalDate d) {
        return formatWeekdayDayMonth(d);
    }

    public final String formatDayOfWeek(DayOfWeek d) {
        return formatWeekdayFull(d);
    }

    public final String weekdayName(DayOfWeek d) {
        return formatWeekdayFull(d);
    }

    public final String weekdayShort(DayOfWeek d) {
        return formatWeekdayShort(d);
    }

    public final String formatAmount(Measure m, String unit, double d) {
        return formatValue(m, unit, d);
    }

    public final String formatQuantity(Measure m, String unit, double d) {
        return formatValue(m, unit, d);
    }

    public final String formatDayAmount(double d) {
        return formatNumber(d);
    }

    public final String formatProgress(Measure m, String unit, double d, double d2) {
        return formatRatio(m, unit, d, d2);
    }

    /** Done of required without a unit, for a line that adds its own unit after it. */
    public final String formatProgress(Measure m, double d, double d2) {
        return formatRatio(m, "", d, d2);
    }

    public final String formatDuration(int minutes) {
        return this.labels.formatDuration(minutes);
    }

    public final String formatMinutes(int minutes) {
        return this.labels.formatDuration(minutes);
    }

    /** Minutes shown as a duration, the sign dropped as in formatDuration. */
    public final String formatMinutesValue(double minutes) {
        return this.labels.formatDuration((int) Math.round(minutes));
    }

    public final String percent(double d) {
        return formatPercent(d);
    }

    public final String formatRangeLabel(Config cfg, TimingRule c) {
        return formatTimeRule(cfg, c);
    }

    /** The planned start time of a timed occurrence; empty for an all-day one. */
    public final String timeGoal(ApptOccurrence o) {
        return o.planTime == null ? "" : formatClock(o.planTime);
    }

    public final String formatSession(ApptOccurrence o) {
        return formatOccurrenceRange(o);
    }

    /** A share (0..1) as a whole percentage, as formatPercent. */
    public static String formatRatio(double d) {
        return formatPercent(d);
    }
}
