/*
 * Renders four report panels that turn one OccurrenceStats into rows of label and value text, each
 * row shown through ActivityViews.showLabeledValue. The mode fixed at construction picks the panel
 * that f draws: success for each weekday, an overall success summary, a timing summary, or timing
 * for each weekday. Every panel reads the shared stats, strings and formatter and changes none of
 * them. Each row label is one of two fixed strings, chosen by strings.isUnfiltered(), and an empty
 * input shows "—" instead of a number.
 */
package app.rallevo.ui3;

import java.time.DayOfWeek;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import app.rallevo.ui2.ActivityScreensKt;
import app.rallevo.ui2.ActivityViews;
import app.rallevo.ui2.LocalizedFormatter;
import app.rallevo.ui2.LocalizedStrings;
import app.rallevo.ui2.OccurrenceStats;
import app.rallevo.ui2.TimedItem;
import app.rallevo.ui2.TimingAssessment;

public final class ReportPanels implements q2.f_2 {
    /**
     * Selects the panel in f: 0, 1 and 2 map to the first three panels, and any other value falls
     * through to the weekday timing panel.
     */
    public final int mode;
    public final LocalizedStrings strings;
    public final OccurrenceStats stats;
    public final LocalizedFormatter formatter;

    public ReportPanels(LocalizedStrings localizedStrings, OccurrenceStats occurrenceStats, LocalizedFormatter localizedFormatter, int i) {
        this.mode = i;
        this.strings = localizedStrings;
        this.stats = occurrenceStats;
        this.formatter = localizedFormatter;
    }

    /**
     * Assigns the same four fields as the other constructor and differs only in parameter order.
     */
    public ReportPanels(OccurrenceStats occurrenceStats, LocalizedFormatter localizedFormatter, LocalizedStrings localizedStrings, int i) {
        this.mode = i;
        this.stats = occurrenceStats;
        this.formatter = localizedFormatter;
        this.strings = localizedStrings;
    }

    @Override
    public final Object f(Object obj, Object obj2, Object obj3) {
        // The three arguments are cast to the panel's parameter types, so callers must pass a
        // ColumnScope, a D.q_2 and a Number in that order; a wrong type fails with
        // ClassCastException.
        switch (this.mode) {
            case 0:
                showWeekdaySuccess((androidx.compose.foundation.layout.ColumnScope) obj, (D.q_2) obj2, ((Number) obj3).intValue());
                return kotlin.Unit.INSTANCE;
            case 1:
                showSuccessSummary((androidx.compose.foundation.layout.ColumnScope) obj, (D.q_2) obj2, ((Number) obj3).intValue());
                return kotlin.Unit.INSTANCE;
            case 2:
                showTimingSummary((androidx.compose.foundation.layout.ColumnScope) obj, (D.q_2) obj2, ((Number) obj3).intValue());
                return kotlin.Unit.INSTANCE;
            default:
                showWeekdayTiming((androidx.compose.foundation.layout.ColumnScope) obj, (D.q_2) obj2, ((Number) obj3).intValue());
                return kotlin.Unit.INSTANCE;
        }
    }

    public final void showWeekdaySuccess(androidx.compose.foundation.layout.ColumnScope Panel, D.q_2 composer, int i) {
        // Only bits 0 and 4 of i are tested: when bit 4 is set, bit 0 is clear and composer.C() is
        // true, the panel calls Q() and emits no rows.
        if ((i & 17) == 16 && composer.C()) {
            composer.Q();
            return;
        }
        // Each day from this iterator costs a full scan of stats.items, so the work is days ×
        // items.
        N2.h_2 dayIterator = new N2.h_2(5, WeekDays3.days);
        while (dayIterator.hasNext()) {
            DayOfWeek dayOfWeek = (DayOfWeek) dayIterator.next();
            ArrayList items = this.stats.items;
            ArrayList dayItems = new ArrayList();
            Iterator it = items.iterator();
            while (it.hasNext()) {
                Object next = it.next();
                if (((TimedItem) next).date.getDayOfWeek() == dayOfWeek) {
                    dayItems.add(next);
                }
            }
            // Wrapping one weekday's items in a fresh OccurrenceStats lets the same ratio and
            // count methods used for the whole set run on that day alone.
            OccurrenceStats occurrenceStats = new OccurrenceStats(0, dayItems);
            String dayLabel = this.formatter.formatWeekdayShort(dayOfWeek);
            // A weekday with no items shows "—" and skips the ratio, so no percentage is computed
            // for an empty group.
            String summary = dayItems.isEmpty() ? "—" : A1.d_2.u(LocalizedFormatter.formatPercent(occurrenceStats.getCompletionRatio()), " · ", this.strings.describeProgress(occurrenceStats.countCompliant(), dayItems.size()));
            ActivityViews.showLabeledValue(dayLabel, summary, composer, 0);
        }
    }

    public final void showTimingSummary(androidx.compose.foundation.layout.ColumnScope Panel, D.q_2 composer, int i) {
        if ((i & 17) == 16 && composer.C()) {
            composer.Q();
            return;
        }
        LocalizedStrings localizedStrings = this.strings;
        OccurrenceStats occurrenceStats = this.stats;
        // The timing row counts values from collectValues() by sign in three separate passes; for
        // values [-5, 0, 3, 7] the text is "1 / 1 / 2".
        String timingLabel = localizedStrings.isUnfiltered() ? "قبل الهدف / عنده / بعده" : "Early / exact / late";
        int earlyCount = 0;
        for (Object value : occurrenceStats.collectValues()) {
            // The branch runs only if the counter wraps past Integer.MAX_VALUE to a negative
            // number.
            if (((Number) value).intValue() < 0 && ++earlyCount < 0) {
                e2.n_2.g2();
                throw null;
            }
        }
        int exactCount = 0;
        for (Object value : occurrenceStats.collectValues()) {
            if (((Number) value).intValue() == 0 && ++exactCount < 0) {
                e2.n_2.g2();
                throw null;
            }
        }
        int lateCount = 0;
        for (Object value : occurrenceStats.collectValues()) {
            if (((Number) value).intValue() > 0 && ++lateCount < 0) {
                e2.n_2.g2();
                throw null;
            }
        }
        ActivityViews.showLabeledValue(timingLabel, earlyCount + " / " + exactCount + " / " + lateCount, composer, 0);

        String clockLabel = localizedStrings.isUnfiltered() ? "متوسط وقت الإنجاز" : "Mean actual clock time";
        // Items with a null actual are left out of the clock mean, the earliest and latest row and
        // nothing else in this panel.
        ArrayList items = occurrenceStats.items;
        ArrayList actualTimes = new ArrayList();
        for (Object item : items) {
            Integer actual = ((TimedItem) item).actual;
            if (actual != null) {
                actualTimes.add(actual);
            }
        }
        Integer meanTime;
        if (actualTimes.isEmpty()) {
            meanTime = null;
        } else {
            // Minutes of the day are averaged as angles on a 24-hour circle
            ArrayList angles = new ArrayList(e2.o_2.i2(actualTimes, 10));
            for (Object time : actualTimes) {
                // Minutes of the day map to radians, so 360 minutes gives π/2 and 720 gives π.
                angles.add(Double.valueOf(((Number) time).intValue() * 6.283185307179586 / 1440));
            }
            ArrayList cosines = new ArrayList(e2.o_2.i2(angles, 10));
            for (Object angle : angles) {
                cosines.add(Double.valueOf(Math.cos(((Number) angle).doubleValue())));
            }
            double cosSum = e2.m_2.p2(cosines);
            ArrayList sines = new ArrayList(e2.o_2.i2(angles, 10));
            for (Object angle : angles) {
                sines.add(Double.valueOf(Math.sin(((Number) angle).doubleValue())));
            }
            double sinSum = e2.m_2.p2(sines);
            // When the combined cosine and sine values are both near zero the direction is
            // undefined, as for two items at 0 and 720 minutes, so no mean is shown.
            if (Math.hypot(cosSum, sinSum) < 1e-08) {
                meanTime = null;
            } else {
                // atan2 returns radians in (−π, π], so its result converted back to minutes can be
                // negative; floorMod keeps it in 0..1439, turning −360 into 1080.
                meanTime = Math.floorMod((int) Math.rint(Math.atan2(sinSum, cosSum) * 1440 / 6.283185307179586), 1440);
            }
        }
        LocalizedFormatter localizedFormatter = this.formatter;
        String clockValue;
        if (meanTime != null) {
            clockValue = LocalizedFormatter.formatDurationIfVisible(meanTime.intValue());
            // formatDurationIfVisible may return null, which falls back to "—" just like a missing
            // mean.
            if (clockValue == null) {
                clockValue = "—";
            }
        } else {
            clockValue = "—";
        }
        ActivityViews.showLabeledValue(clockLabel, clockValue, composer, 0);

        String rangeLabel = localizedStrings.isUnfiltered() ? "أبكر / أحدث وقت" : "Earliest / latest";
        ArrayList earliestTimes = new ArrayList();
        for (Object item : items) {
            Integer actual = ((TimedItem) item).actual;
            if (actual != null) {
                earliestTimes.add(actual);
            }
        }
        // The actual times are gathered twice into identical lists, one passed to I2 and one to
        // G2, and the two results form the list joined with " / " on this row.
        Integer earliest = (Integer) e2.m_2.I2(earliestTimes);
        ArrayList latestTimes = new ArrayList();
        for (Object item : items) {
            Integer actual = ((TimedItem) item).actual;
            if (actual != null) {
                latestTimes.add(actual);
            }
        }
        List range = e2.n_2.c2(new Integer[]{earliest, (Integer) e2.m_2.G2(latestTimes)});
        composer.X(1461455884);
        // The FormatLambda is rebuilt only when composer.i reports the formatter changed or L()
        // returns the D.m_2.a marker; otherwise the instance stored by h0 is reused, and X and
        // q(false) bracket this step.
        boolean changed = composer.i(localizedFormatter);
        Object formatTime = composer.L();
        if (changed || formatTime == D.m_2.a) {
            formatTime = new FormatLambda(localizedFormatter, 2);
            composer.h0(formatTime);
        }
        kotlin.jvm.functions.Function1 timeFormatter = (kotlin.jvm.functions.Function1) formatTime;
        composer.q(false);
        ActivityViews.showLabeledValue(rangeLabel, e2.m_2.D2(range, " / ", null, null, timeFormatter, 30), composer, 0);

        String earlyLabel = localizedStrings.isUnfiltered() ? "متوسط التبكير" : "Mean early deviation";
        ArrayList earlyValues = new ArrayList();
        for (Object value : occurrenceStats.collectValues()) {
            if (((Number) value).intValue() < 0) {
                earlyValues.add(value);
            }
        }
        // An empty list is replaced with null so that q2 is never called on it and the row shows
        // "—".
        if (earlyValues.isEmpty()) {
            earlyValues = null;
        }
        // The inputs here are all negative, and the q2 result is negated before display.
        Double earlyMean = earlyValues != null ? Double.valueOf(-e2.m_2.q2(earlyValues)) : null;
        kotlin.Pair earlyPair = new kotlin.Pair(earlyLabel, earlyMean);

        String lateLabel = localizedStrings.isUnfiltered() ? "متوسط التأخير" : "Mean late deviation";
        ArrayList lateValues = new ArrayList();
        for (Object value : occurrenceStats.collectValues()) {
            if (((Number) value).intValue() > 0) {
                lateValues.add(value);
            }
        }
        if (lateValues.isEmpty()) {
            lateValues = null;
        }
        Double lateMean = lateValues != null ? Double.valueOf(e2.m_2.q2(lateValues)) : null;
        kotlin.Pair latePair = new kotlin.Pair(lateLabel, lateMean);

        String violationLabel = localizedStrings.isUnfiltered() ? "متوسط المخالفة" : "Mean violation";
        // The cast to double avoids integer division: a total of 30 over 4 positive items gives
        // 7.5, and zero positive items yields null instead of a division by zero.
        Double violationMean = occurrenceStats.countPositive() > 0 ? Double.valueOf((double) occurrenceStats.getTotal() / occurrenceStats.countPositive()) : null;
        kotlin.Pair violationPair = new kotlin.Pair(violationLabel, violationMean);

        String spreadLabel = localizedStrings.isUnfiltered() ? "تشتت الفروق" : "Deviation spread";
        ArrayList spreadValues = occurrenceStats.collectValues();
        if (spreadValues.isEmpty()) {
            spreadValues = null;
        }
        Double spread;
        if (spreadValues != null) {
            double mean = e2.m_2.q2(spreadValues);
            ArrayList squares = new ArrayList(e2.o_2.i2(spreadValues, 10));
            Iterator it = spreadValues.iterator();
            while (it.hasNext()) {
                // Each value's difference from the q2 result is squared before the square root is
                // taken.
                double difference = ((Number) it.next()).intValue() - mean;
                squares.add(Double.valueOf(difference * difference));
            }
            // The divisor is the number of values, not one less.
            spread = Math.sqrt(e2.m_2.p2(squares) / squares.size());
        } else {
            spread = null;
        }
        kotlin.Pair spreadPair = new kotlin.Pair(spreadLabel, spread);

        String largestLabel = localizedStrings.isUnfiltered() ? "أكبر فرق" : "Largest deviation";
        Integer maxAbs = occurrenceStats.maxAbs();
        // maxAbs is widened to Double so it can share the minutes formatting with the other rows.
        Double largest = maxAbs != null ? Double.valueOf(maxAbs.intValue()) : null;
        kotlin.Pair largestPair = new kotlin.Pair(largestLabel, largest);

        String totalLabel = localizedStrings.isUnfiltered() ? "مجموع دقائق المخالفة" : "Total violation minutes";
        kotlin.Pair[] rows = new kotlin.Pair[6];
        rows[0] = earlyPair;
        rows[1] = latePair;
        rows[2] = violationPair;
        rows[3] = spreadPair;
        rows[4] = largestPair;
        // The total is never null, so this row always reaches formatMinutesValue; only a null
        // result from that call makes it "—".
        Double total = (double) occurrenceStats.getTotal();
        rows[5] = new kotlin.Pair(totalLabel, total);
        for (Object row : e2.n_2.c2(rows)) {
            kotlin.Pair pair = (kotlin.Pair) row;
            String label = (String) pair.getFirst();
            Double value = (Double) pair.getSecond();
            String text;
            // Both a missing statistic and a null from formatMinutesValue produce "—".
            if (value == null || (text = localizedFormatter.formatMinutesValue(value.doubleValue())) == null) {
                text = "—";
            }
            ActivityViews.showLabeledValue(label, text, composer, 0);
        }
    }

    public final void showSuccessSummary(androidx.compose.foundation.layout.ColumnScope Panel, D.q_2 composer, int i) {
        if ((i & 17) == 16 && composer.C()) {
            composer.Q();
            return;
        }
        String str = this.strings.isUnfiltered() ? "نسبة النجاح من الاستحقاقات المحسومة" : "Success among decided commitments";
        // The ratio comes from getCompletionRatio() while the progress text uses countCompliant()
        // against all items, and both are skipped when there are no items.
        String summary = this.stats.items.isEmpty() ? "—" : A1.d_2.u(LocalizedFormatter.formatPercent(this.stats.getCompletionRatio()), " · ", this.strings.describeProgress(this.stats.countCompliant(), this.stats.items.size()));
        ActivityViews.showLabeledValue(str, summary, composer, 0);
        // Coverage uses clampedRatio of countWithPhase() over the item count, and the same pair is
        // shown as progress text.
        ActivityViews.showLabeledValue(this.strings.isUnfiltered() ? "تغطية التسجيل" : "Recording coverage", this.stats.items.isEmpty() ? "—" : A1.d_2.u(LocalizedFormatter.formatPercent(ActivityScreensKt.clampedRatio(this.stats.countWithPhase(), this.stats.items.size())), " · ", this.strings.describeProgress(this.stats.countWithPhase(), this.stats.items.size())), composer, 0);
        String excellentLabel = this.strings.isUnfiltered() ? "متفوق / مخالف" : "Excellent / outside bounds";
        Iterator it = this.stats.items.iterator();
        int excellentCount = 0;
        while (true) {
            boolean excellent = true;
            if (!it.hasNext()) {
                break;
            }
            TimingAssessment resolveSlot = ((TimedItem) it.next()).resolveSlot();
            // An item counts as excellent only when resolveSlot() returns an assessment whose
            // excellent flag is set; a null assessment counts as not excellent.
            if (resolveSlot == null || !resolveSlot.excellent) {
                excellent = false;
            }
            if (excellent && (excellentCount = excellentCount + 1) < 0) {
                e2.n_2.g2();
                throw null;
            }
        }
        // The excellent count is shown against countPositive(), not against the item total.
        ActivityViews.showLabeledValue(excellentLabel, excellentCount + " / " + this.stats.countPositive(), composer, 0);
        // The second number is the items with no phase that are also not flagged: 10 items, 6 with
        // a phase and 1 flagged give "1 / 3".
        ActivityViews.showLabeledValue(this.strings.isUnfiltered() ? "غياب مؤكد / بلا تسجيل" : "Confirmed absent / unrecorded", this.stats.countFlagged() + " / " + ((this.stats.items.size() - this.stats.countWithPhase()) - this.stats.countFlagged()), composer, 0);
        String awaitingLabel = this.strings.isUnfiltered() ? "ينتظر التسجيل" : "Awaiting entry";
        // pending is shown as is, with no "—" fallback.
        String valueOf = String.valueOf(this.stats.pending);
        ActivityViews.showLabeledValue(awaitingLabel, valueOf, composer, 0);
    }

    public final void showWeekdayTiming(androidx.compose.foundation.layout.ColumnScope Panel, D.q_2 composer, int i) {
        if ((i & 17) == 16 && composer.C()) {
            composer.Q();
            return;
        }
        ArrayList items = this.stats.items;
        // A LinkedHashMap keeps weekdays in first-seen order; the TreeMap copy below reorders them
        // by DayOfWeek from MONDAY to SUNDAY.
        LinkedHashMap itemsByDay = new LinkedHashMap();
        Iterator it = items.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            DayOfWeek dayOfWeek = ((TimedItem) next).date.getDayOfWeek();
            Object group = itemsByDay.get(dayOfWeek);
            if (group == null) {
                group = new ArrayList();
                itemsByDay.put(dayOfWeek, group);
            }
            ((List) group).add(next);
        }
        Iterator entries = new TreeMap(itemsByDay).entrySet().iterator();
        while (entries.hasNext()) {
            // Both the skip path and the normal path call q(false), so each X opened here is
            // closed before the next weekday.
            composer.X(-1938719923);
            Map.Entry entry = (Map.Entry) entries.next();
            DayOfWeek day = (DayOfWeek) entry.getKey();
            List dayItems = (List) entry.getValue();
            ArrayList recorded = new ArrayList();
            for (Object item : dayItems) {
                if (((TimedItem) item).actual != null) {
                    recorded.add(item);
                }
            }
            // Weekdays whose items all lack an actual time produce no row.
            if (recorded.isEmpty()) {
                composer.q(false);
                continue;
            }
            ArrayList actualValues = new ArrayList();
            for (Object item : recorded) {
                // Items whose getDeviation() returns null are dropped here. The mean can
                // therefore cover fewer items than recorded.size(), which is the divisor shown in
                // the text.
                Integer actualValue = ((TimedItem) item).getDeviation();
                if (actualValue != null) {
                    actualValues.add(actualValue);
                }
            }
            double mean = e2.m_2.q2(actualValues);
            String formatWeekdayFull = this.formatter.formatWeekdayFull(day);
            int onTimeCount = 0;
            for (Object item : recorded) {
                // Only items for which r2.i_2.a matches isOnTime() against Boolean.TRUE are
                // counted.
                if (r2.i_2.a(((TimedItem) item).isOnTime(), Boolean.TRUE) && ++onTimeCount < 0) {
                    e2.n_2.g2();
                    throw null;
                }
            }
            // A positive mean gets an explicit "+" prefix: 2 of 3 recorded items on time with a
            // mean of 1.5 gives "2/3 · +", then the formatDecimal text and the minutes label.
            ActivityViews.showLabeledValue(formatWeekdayFull, onTimeCount + "/" + recorded.size() + " · " + (mean > 0.0d ? "+" : "") + LocalizedFormatter.formatDecimal(mean) + " " + this.strings.getMinutesLabel(), composer, 0);
            composer.q(false);
        }
    }
}
