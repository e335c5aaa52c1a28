package app.rallevo.ui2;

import java.time.LocalDate;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

/**
 * Lookback periods, their validity and start dates, and the 90-day date windows over a range.
 */
public abstract class DateWindows {

    public static final LocalDate epoch = LocalDate.of(1900, 1, 1);

    /**
     * Each entry must pass isValidDays, and 0 stands for the whole history.
     */
    public static final List<Integer> periods = e2.n_2.c2(new Integer[]{1, 7, 14, 28, 30, 90, 180, 365, 730, 1825, 0});

    /**
     * Earliest bound for a lookback period.
     *
     * @param today the reference day.
     * @param days  the period length.
     * @return the earliest date that still lies inside {@code days}, but not before {@link #epoch}.
     * @throws IllegalArgumentException when {@code days} is out of range.
     */
    public static LocalDate lookbackStart(int days, LocalDate today) {
        if (!isValidDays(days)) throw new IllegalArgumentException("Failed requirement.");
        LocalDate earliest = DateWindows.epoch;
        if (days != 0) {
            // days 0 skips this and yields epoch. Otherwise the span includes today: days 7 with
            // today Jan 10 shifts to Jan 4.
            LocalDate shifted = today.minusDays(days - 1L);
            Intrinsics.checkNotNullExpressionValue(shifted, "minusDays(...)");
            earliest = (LocalDate) ActivityEditorScreen.maxComparable(earliest, shifted);
        }
        return earliest;
    }

    /**
     * Consecutive 90-day windows from {@code from} to {@code to}, each as a pair of its first and last day.
     *
     * @param from first day.
     * @param to last day.
     * @return the windows, or none when {@code from} is after {@code to}.
     */
    public static Sequence<kotlin.Pair<LocalDate, LocalDate>> buildSeries(LocalDate from, LocalDate to) {
        Intrinsics.checkNotNullParameter(from, "from");
        // A null seed gives an empty sequence when from is after to. For Jan 1 to Apr 15, 2023 the
        // starts are Jan 1 and Apr 1. The next step, Jun 30, is past to and ends the sequence.
        Sequence seq = SequencesKt.generateSequence(
                from.compareTo(to) > 0 ? null : from,
                new DateShift(90, to)
        );
        DateShift transform = new DateShift(to, 90);
        return new y2.c_2(seq, transform, 2);
    }

    /**
     * Whether {@code days} is a supported lookback; {@code 0} means the whole history.
     *
     * @param days the period length.
     * @return {@code true} when {@code days} is representable.
     */
    /** isValidDays under the name the form and the backup check call. */
    public static boolean isValid(int days) {
        return isValidDays(days);
    }

    public static boolean isValidDays(int days) {
        // Accepts 0 through 110000.
        return days >= 0 && days < 110001;
    }

    /** Whether a lookback of days reaches past what Health Connect serves without history access. */
    public static boolean needsHistory(int days, boolean isSleep) {
        return isOutOfRange(days, isSleep);
    }

    public static boolean isOutOfRange(int days, boolean isLong) {
        // Zero always counts as out of range. The upper limit is 29 when isLong and 30 otherwise.
        return days == 0 || days > (isLong ? 29 : 30);
    }

    public static LocalDate windowStart(LocalDate today, int days, boolean isLong, boolean isEarliest) {
        LocalDate lookback = lookbackStart(days, today);
        // With today Jan 30, isEarliest gives Jan 2 and otherwise Jan 1. Either value is then
        // combined with the lookback through maxComparable: the later of the two.
        LocalDate window = isLong
                ? DateWindows.epoch
                : today.minusDays(isEarliest ? 28L : 29L);
        Intrinsics.checkNotNull(window);
        return (LocalDate) ActivityEditorScreen.maxComparable(lookback, window);
    }
}
