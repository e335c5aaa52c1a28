/*
 * Fills a column panel with labelled statistic rows for a set of appointment items, in a mode
 * fixed by which constructor built it. Mode 0 reads the AppointmentStats items to show counts by
 * state, reschedules and planned minutes. Only when some item is tracked does it go on to
 * attendance counts and ratios, arrival timing and measured durations. Any other mode walks the
 * days from WeekDays3.entries, builds a fresh AppointmentStats for each day's items and shows one
 * progress row per day. Every row goes through LabeledValuesKt.showLabeledValue, with text picked
 * via LocalizedStrings and numbers shaped by LocalizedFormatter.
 */
package app.rallevo.ui3;

import app.rallevo.core.AppointmentChange;
import app.rallevo.core.Mark;
import app.rallevo.core.AppointmentAction;
import app.rallevo.ui2.AppointmentStats;
import app.rallevo.ui2.ApptItem;
import app.rallevo.ui2.ItemState;
import app.rallevo.ui2.LabeledValuesKt;
import app.rallevo.ui2.LocalizedFormatter;
import app.rallevo.ui2.LocalizedStrings;
import app.rallevo.ui2.ScreensKt;
import app.rallevo.ui2.TimingAssessment;

import java.time.DayOfWeek;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class AttendanceSummaryPanel implements q2.f_2 {
    // 0: overall summary, 1: breakdown per weekday
    public final int mode;
    public final LocalizedStrings localizer;
    public final AppointmentStats summary;
    public final LocalizedFormatter formatter;

    /**
     * Argument order alone picks the mode. Stats, formatter, localizer gives the per-weekday
     * breakdown, so switching to the other constructor's order changes what the panel shows.
     */
    public AttendanceSummaryPanel(AppointmentStats summary, LocalizedFormatter formatter, LocalizedStrings localizer) {
        this.mode = 1;
        this.summary = summary;
        this.formatter = formatter;
        this.localizer = localizer;
    }

    /**
     * The order localizer, stats, formatter selects mode 0.
     */
    public AttendanceSummaryPanel(LocalizedStrings localizer, AppointmentStats summary, LocalizedFormatter formatter) {
        this.mode = 0;
        this.localizer = localizer;
        this.summary = summary;
        this.formatter = formatter;
    }

    /**
     * o is the ColumnScope receiver, composer is cast to D.q_2 and flags carries the change bits.
     * Both branches cast them the same way and return Unit whether or not any rows were shown.
     */
    @Override
    public final Object f(Object o, Object composer, Object flags) {
        switch (this.mode) {
            case 0: {
                androidx.compose.foundation.layout.ColumnScope $this$Panel = (androidx.compose.foundation.layout.ColumnScope) o;
                D.q_2 composer2 = (D.q_2) composer;
                int changed = ((Number) flags).intValue();
                r2.i_2.e($this$Panel, "$this$Panel");
                // Only Q() runs, and no row is shown, when flags has bit 0 clear, bit 4 set and
                // C() returns true. For example, changed 16 with C() true takes this path, while
                // 17 never does.
                if ((changed & 17) == 16 && composer2.C()) {
                    composer2.Q();
                } else {
                    LocalizedStrings localizer = this.localizer;
                    AppointmentStats summary = this.summary;
                    String arg0 = localizer.isArabic() ? "عدد المواعيد" : "Occurrences";
                    // The first row is the total item count, including cancelled and excluded
                    // items.
                    LabeledValuesKt.showLabeledValue(arg0, String.valueOf(summary.items.size()), composer2, 0);
                    String arg1 = localizer.isArabic() ? "القادمة والجارية" : "Upcoming and ongoing";
                    ArrayList<ApptItem> items = summary.items;
                    int count = 0;
                    for (ApptItem item : items) {
                        // An item counts as upcoming or ongoing when its state is SOON, UPCOMING
                        // or PROGRESS. The g2 call sits behind ++count < 0, so it is reached only
                        // if the counter wraps past Integer.MAX_VALUE.
                        if (e2.n_2.c2(new ItemState[]{ItemState.SOON, ItemState.UPCOMING, ItemState.PROGRESS}).contains(item.state) && ++count < 0) {
                            e2.n_2.g2();
                        }
                    }
                    LabeledValuesKt.showLabeledValue(arg1, String.valueOf(count), composer2, 0);
                    // The cancelled and excluded counts use the same single-state test and the
                    // same overflow guard.
                    String arg2 = localizer.getCancelledLabel();
                    int count2 = 0;
                    for (ApptItem item : items) {
                        if (item.state == ItemState.CANCELLED && ++count2 < 0) {
                            e2.n_2.g2();
                        }
                    }
                    LabeledValuesKt.showLabeledValue(arg2, String.valueOf(count2), composer2, 0);
                    String arg3 = localizer.getExcludeDaysLabel();
                    int count3 = 0;
                    for (ApptItem item : items) {
                        if (item.state == ItemState.EXCLUDED && ++count3 < 0) {
                            e2.n_2.g2();
                        }
                    }
                    LabeledValuesKt.showLabeledValue(arg3, String.valueOf(count3), composer2, 0);
                    String arg4 = localizer.chooseLocalized("إعادة جدولة", "Reschedule");
                    int rescheduleCount = 0;
                    // Reschedules are tallied across items: each item adds the number of
                    // RESCHEDULE entries in its mark's appointmentHistory. An item with no mark, a
                    // null history or an empty history adds 0, so histories holding 2 and 1
                    // reschedules give 3.
                    for (ApptItem item : items) {
                        Mark mark = item.mark;
                        List changes;
                        int itemCount = 0;
                        if (mark != null && (changes = mark.appointmentHistory) != null && !changes.isEmpty()) {
                            Iterator iterator = changes.iterator();
                            while (iterator.hasNext()) {
                                if (((AppointmentChange) iterator.next()).action == AppointmentAction.RESCHEDULE && ++itemCount < 0) {
                                    e2.n_2.g2();
                                }
                            }
                        }
                        rescheduleCount += itemCount;
                    }
                    LabeledValuesKt.showLabeledValue(arg4, String.valueOf(rescheduleCount), composer2, 0);
                    String arg02 = localizer.isArabic() ? "المدة المخططة" : "Planned duration";
                    ArrayList<ApptItem> destination = new ArrayList<>();
                    for (ApptItem item : items) {
                        // Planned duration leaves out CANCELLED and EXCLUDED items and sums the
                        // durationMinutes of the rest as a long. Items of 30 and 45 minutes plus a
                        // cancelled 60 give 75, which is passed to formatDurationHours.
                        if (!e2.n_2.c2(new ItemState[]{ItemState.CANCELLED, ItemState.EXCLUDED}).contains(item.state)) {
                            destination.add(item);
                        }
                    }
                    long sum = 0L;
                    for (ApptItem item : destination) {
                        sum += (long) item.occurrence.durationMinutes;
                    }
                    LocalizedFormatter formatter = this.formatter;
                    LabeledValuesKt.showLabeledValue(arg02, formatter.formatDurationHours(sum), composer2, 0);
                    // Attendance, timing and measured rows appear only when there is at least one
                    // item and at least one of them reports isTracked. When there are items but
                    // none is tracked, the method returns Unit right after the planned duration
                    // row.
                    if (!items.isEmpty()) {
                        boolean anyTracked = false;
                        for (ApptItem item : items) {
                            if (item.isTracked()) {
                                anyTracked = true;
                                break;
                            }
                        }
                        if (!anyTracked) {
                            return kotlin.Unit.INSTANCE;
                        }
                        // The attended, not attended and unrecorded counts come straight from
                        // countDone, countMissed and countAwaiting on the stats.
                        LabeledValuesKt.showLabeledValue(localizer.getAttendedLabel(), String.valueOf(summary.countDone()), composer2, 0);
                        LabeledValuesKt.showLabeledValue(localizer.getDidNotAttendLabel(), String.valueOf(summary.countMissed()), composer2, 0);
                        LabeledValuesKt.showLabeledValue(localizer.isArabic() ? "غير مسجلة" : "Unrecorded", String.valueOf(summary.countAwaiting()), composer2, 0);
                        String attendanceLabel = localizer.isArabic() ? "نسبة الحضور من النتائج المحسومة" : "Attendance among decided";
                        // Attendance among decided divides done by done plus missed. It shows a
                        // dash when both are 0, so clampedRatio is never given a zero total. For
                        // example, 3 done and 1 missed give clampedRatio(3.0, 4).
                        int decided = summary.countMissed() + summary.countDone();
                        String coverageValue = "—";
                        String attendanceValue;
                        if (decided == 0) {
                            attendanceValue = "—";
                        } else {
                            attendanceValue = LocalizedFormatter.formatPercent(ScreensKt.clampedRatio((double) summary.countDone(), summary.countMissed() + summary.countDone()));
                        }
                        LabeledValuesKt.showLabeledValue(attendanceLabel, attendanceValue, composer2, 0);
                        String coverageLabel = localizer.isArabic() ? "تغطية التسجيل" : "Recording coverage";
                        int recorded = summary.countMissed() + summary.countDone();
                        // Recording coverage divides the decided count by decided plus awaiting.
                        // It keeps the dash set above when all three counts are 0, so 3 done, 1
                        // missed and 2 awaiting give clampedRatio(4.0, 6).
                        if (summary.countAwaiting() + recorded != 0) {
                            double recordedCount = summary.countMissed() + summary.countDone();
                            int total = summary.countMissed() + summary.countDone();
                            coverageValue = LocalizedFormatter.formatPercent(ScreensKt.clampedRatio(recordedCount, summary.countAwaiting() + total));
                        }
                        LabeledValuesKt.showLabeledValue(coverageLabel, coverageValue, composer2, 0);
                        composer2.X(-584997664);
                        // Timing rows are built only when getSlots is non-empty. Each
                        // TimingAssessment supplies a violation code and a signed difference.
                        if (!summary.getSlots().isEmpty()) {
                            String arg03 = localizer.isArabic() ? "الوصول ضمن السماح" : "Within arrival tolerance";
                            ArrayList<TimingAssessment> slots = summary.getSlots();
                            int count4 = 0;
                            for (TimingAssessment slot : slots) {
                                // Within arrival tolerance counts the slots whose violation is 0
                                // and shows that count against the slot total through
                                // describeProgress, for example 4 of 5 slots.
                                if (slot.violation == 0 && ++count4 < 0) {
                                    e2.n_2.g2();
                                }
                            }
                            LabeledValuesKt.showLabeledValue(arg03, localizer.describeProgress(count4, summary.getSlots().size()), composer2, 0);
                            ArrayList<TimingAssessment> lateSlots = summary.getSlots();
                            // The e2.o_2.i2 value serves only as the initial capacity of the list
                            // that copies each slot's difference.
                            ArrayList<Integer> lateDifferences = new ArrayList<>(e2.o_2.i2(lateSlots, 10));
                            for (TimingAssessment slot : lateSlots) {
                                lateDifferences.add(Integer.valueOf(slot.difference));
                            }
                            ArrayList<Integer> lateness = new ArrayList<>();
                            for (Integer difference : lateDifferences) {
                                // Only strictly positive differences go into lateness, so a
                                // difference of exactly 0 counts toward neither lateness nor
                                // earliness.
                                if (difference.intValue() > 0) {
                                    lateness.add(difference);
                                }
                            }
                            // An empty list is replaced by null, so q2 is not called and the Mean
                            // lateness row is left out. For example, differences 5, 0 and -3 keep
                            // only 5 here.
                            if (lateness.isEmpty()) {
                                lateness = null;
                            }
                            Number meanLateness;
                            if (lateness != null) {
                                meanLateness = e2.m_2.q2(lateness);
                            } else {
                                meanLateness = null;
                            }
                            composer2.X(-584992208);
                            if (meanLateness != null) {
                                LabeledValuesKt.showLabeledValue(localizer.isArabic() ? "متوسط التأخير" : "Mean lateness", formatter.formatDurationHours(meanLateness.doubleValue()), composer2, 0);
                            }
                            composer2.q(false);
                            ArrayList<TimingAssessment> earlySlots = summary.getSlots();
                            ArrayList<Integer> earlyDifferences = new ArrayList<>(e2.o_2.i2(earlySlots, 10));
                            for (TimingAssessment slot : earlySlots) {
                                earlyDifferences.add(Integer.valueOf(slot.difference));
                            }
                            ArrayList<Integer> earliness = new ArrayList<>();
                            for (Integer difference : earlyDifferences) {
                                // Only negative differences feed earliness, and q2's result over
                                // them is negated before formatting. With differences -4 and 5,
                                // only -4 is kept.
                                if (difference.intValue() < 0) {
                                    earliness.add(difference);
                                }
                            }
                            if (earliness.isEmpty()) {
                                earliness = null;
                            }
                            Number meanEarliness = null;
                            if (earliness != null) {
                                meanEarliness = -e2.m_2.q2(earliness);
                            }
                            if (meanEarliness != null) {
                                LabeledValuesKt.showLabeledValue(localizer.isArabic() ? "متوسط التبكير" : "Mean earliness", formatter.formatDurationHours(meanEarliness.doubleValue()), composer2, 0);
                            }
                        }
                        composer2.q(false);
                        // Measured rows use getDoneWithTime. The planned row sums durationMinutes
                        // over exactly those items as a long, so it covers the same set as the
                        // recorded total below.
                        if (!summary.getDoneWithTime().isEmpty()) {
                            String str = localizer.isArabic() ? "المخططة للمواعيد المقاسة" : "Planned for measured events";
                            ArrayList<ApptItem> measured = summary.getDoneWithTime();
                            long sum2 = 0L;
                            for (ApptItem item : measured) {
                                sum2 += (long) item.occurrence.durationMinutes;
                            }
                            LabeledValuesKt.showLabeledValue(str, formatter.formatDurationHours(sum2), composer2, 0);
                            String actualLabel = localizer.isArabic() ? "المدة الفعلية المسجلة" : "Recorded actual duration";
                            ArrayList<ApptItem> recordedItems = summary.getDoneWithTime();
                            double actual = 0.0;
                            for (ApptItem item : recordedItems) {
                                Double minutes = item.getDurationMinutes();
                                // Each getDurationMinutes value goes through r2.i_2.b before being
                                // unboxed into a double total. The actual duration can therefore
                                // keep fractional minutes, while the planned sums stay whole.
                                r2.i_2.b(minutes);
                                actual += minutes;
                            }
                            LabeledValuesKt.showLabeledValue(actualLabel, formatter.formatDurationHours(actual), composer2, 0);
                        }
                    }
                }
                return kotlin.Unit.INSTANCE;
            }
            default: {
                androidx.compose.foundation.layout.ColumnScope $this$Panel = (androidx.compose.foundation.layout.ColumnScope) o;
                D.q_2 composer2 = (D.q_2) composer;
                int changed = ((Number) flags).intValue();
                r2.i_2.e($this$Panel, "$this$Panel");
                if ((changed & 17) == 16 && composer2.C()) {
                    composer2.Q();
                } else {
                    // In per-weekday mode, the iterator from N2.h_2 built over WeekDays3.entries
                    // supplies the DayOfWeek values. The panel shows one row per value, in the
                    // order the iterator yields them.
                    kotlin.enums.EnumEntries days = WeekDays3.entries;
                    N2.h_2 dayIterator = new N2.h_2(5, days);
                    while (dayIterator.hasNext()) {
                        DayOfWeek week = (DayOfWeek) dayIterator.next();
                        ArrayList<ApptItem> all = this.summary.items;
                        ArrayList<ApptItem> dayItems = new ArrayList<>();
                        for (ApptItem item : all) {
                            // An item belongs to a day by the day of week of its occurrence start.
                            if (item.occurrence.getStart().getDayOfWeek() == week) {
                                dayItems.add(item);
                            }
                        }
                        // Each day gets its own AppointmentStats, so countDone and countMissed see
                        // only that day's items.
                        AppointmentStats dayStats = new AppointmentStats(dayItems);
                        String label = this.formatter.formatDayOfWeek(week);
                        int done = dayStats.countDone();
                        int decided = dayStats.countMissed() + dayStats.countDone();
                        // The row text is describeProgress of done against decided, then a middle
                        // dot and the day's total item count. A Monday with 4 items, 2 done and 1
                        // missed shows describeProgress(2, 3) followed by " · 4".
                        LabeledValuesKt.showLabeledValue(label, this.localizer.describeProgress(done, decided) + " · " + dayItems.size(), composer2, 0);
                    }
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
