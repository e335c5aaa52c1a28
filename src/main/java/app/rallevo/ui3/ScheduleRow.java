/*
 * Draws one row of a lazy schedule list relative to a shown day. It reads the DayRow at the index
 * and works out an upcoming date for its ReportItem. It then captions the row with a "Next:" line,
 * in Arabic when strings.isArabic() is true, or falls back to DayRowSupport.describeRow. Finally
 * it hands the item, two chosen dates and its extra records from home.extras to
 * ActivityViews.renderPlanItem. The list, strings, formatter, shown date and home are fixed at
 * construction and read on each invocation.
 */
package app.rallevo.ui3;

import app.rallevo.ui2.ActivityPlanKt;
import app.rallevo.ui2.ActivityViews;
import app.rallevo.ui2.DayRow;
import app.rallevo.ui2.DayRowSupport;
import app.rallevo.ui2.LocalizedFormatter;
import app.rallevo.ui2.LocalizedStrings;
import app.rallevo.ui2.OngoingHome;
import app.rallevo.ui2.ReportItem;
import app.rallevo.ui2.TaskItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

public final class ScheduleRow extends Lambda implements Function4 {
	public final ArrayList items;
	public final LocalizedStrings strings;
	public final LocalizedFormatter formatter;
	public final LocalDate date;
	public final OngoingHome home;

	public ScheduleRow(ArrayList arrayList, LocalizedStrings localizedStrings, LocalizedFormatter localizedFormatter, LocalDate localDate, OngoingHome ongoingHome) {
		super(4);
		this.items = arrayList;
		this.strings = localizedStrings;
		this.formatter = localizedFormatter;
		this.date = localDate;
		this.home = ongoingHome;
	}

	@Override
	public final Object invoke(Object receiver, Object index, Object composerArg, Object changedArg) {
		int i;
		final androidx.compose.foundation.lazy.LazyItemScope lazyItemScope = (androidx.compose.foundation.lazy.LazyItemScope) receiver;
		int intValue = ((Number) index).intValue();
		D.q_2 composer = (D.q_2) composerArg;
		int changed = ((Number) changedArg).intValue();
		// The changed bits are folded with the scope and index and tested against mask 147 the
		// same way as in the other lazy-list item callbacks here.
		if ((changed & 6) == 0) {
			i = (composer.g(lazyItemScope) ? (char) 4 : 2) | changed;
		} else {
			i = changed;
		}
		if ((changed & 48) == 0) {
			i |= composer.e(intValue) ? (char) 32 : 16;
		}
		if ((i & 147) == 146 && composer.C()) {
			composer.Q();
		} else {
			DayRow dayRow = (DayRow) this.items.get(intValue);
			composer.X(-1704548582);
			final ReportItem computed = dayRow.item;
			LocalDate nextAfter;
			// For a TaskItem, the planned date and the due date are the two candidates, and
			// e2.l_2.T0 turns them into a list before filtering.
			if (computed instanceof TaskItem) {
				TaskItem taskItem = (TaskItem) computed;
				LocalDate[] dates = new LocalDate[2];
				LocalDate due = taskItem.due;
				dates[0] = taskItem.plannedDate;
				dates[1] = due;
				ArrayList candidates = e2.l_2.T0(dates);
				// Only dates after the shown day count as upcoming
				ArrayList upcoming = new ArrayList<>();
				for (Object candidate : candidates) {
					// The test is strict: a candidate equal to this.date gives compareTo 0 and is
					// dropped.
					if (((LocalDate) candidate).compareTo(this.date) > 0) {
						upcoming.add(candidate);
					}
				}
				nextAfter = (LocalDate) e2.m_2.I2(upcoming);
			} else {
				LocalDate date = dayRow.actionDate;
				nextAfter = date.compareTo(this.date) > 0 ? date : null;
				if (nextAfter == null) {
					LocalDate resume = computed.getActivity().startDate;
					nextAfter = resume.compareTo(this.date) > 0 ? resume : null;
				}
			}
			final String likelyNext = nextAfter != null ? (this.strings.isArabic() ? "القادم: " : "Next: ").concat(this.formatter.formatFullDate(nextAfter)) : DayRowSupport.describeRow(dayRow, this.formatter);
			// Both dates come from DayRowSupport.pickDate over the shown day, action date and
			// start date. The second date is replaced by this.date itself when
			// ActivityPlanKt.isWithinRange reports the activity covers the shown day.
			final LocalDate localDate = (LocalDate) DayRowSupport.pickDate(this.date, dayRow.actionDate, computed.getActivity().startDate);
			// Records are looked up by the item's key. A key with no entry makes the call below
			// receive e2.v_2.f instead of null.
			List records = (List) this.home.extras.get(computed.getKey());
			final LocalDate localDate2 = ActivityPlanKt.isWithinRange(computed.getActivity(), this.date) ? this.date : (LocalDate) DayRowSupport.pickDate(this.date, dayRow.actionDate, computed.getActivity().startDate);
			ActivityViews.renderPlanItem(computed, localDate, null, records == null ? e2.v_2.f : records, likelyNext, null, null, localDate2, composer, 0x0, 0x64);
			composer.q(false);
		}
		return Unit.INSTANCE;
	}
}
