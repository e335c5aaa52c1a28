package app.rallevo.ui3;

import app.rallevo.core.Activity;
import app.rallevo.core.Config;
import app.rallevo.core.Draft;
import app.rallevo.core.RecordTypes;
import app.rallevo.core.Target;
import app.rallevo.core.TaskSpec;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import app.rallevo.ui2.ActiveSlot;
import model.ActivityStats;
import app.rallevo.ui2.ActivityType;
import model.AmountRules;
import app.rallevo.ui2.DateWindows;
import model.HistoryStore;
import app.rallevo.ui2.LocalizedStrings;
import app.rallevo.ui2.MeasureKind;
import model.NumberText;
import app.rallevo.ui2.OrderedComparator;
import model.PeriodUnit;
import app.rallevo.ui2.PlanHelpers;
import app.rallevo.ui2.PlanOptions;
import app.rallevo.ui2.RecordType;
import app.rallevo.ui2.SyncMeasurement;
import app.rallevo.ui2.SyncMeasurementFactory;
import schedule.ScheduleChecks;

public final class ActivityForm {
	public final Activity activity;
	public final LocalDate startDate;
	public final boolean enabled;
	public HistoryStore history;
	public final Config config;
	public final D.m0_2 nameState;
	public final D.m0_2 categoryState;
	public final D.m0_2 amountText;
	public final D.m0_2 modeState;
	public final D.m0_2 measureKindState;
	public final D.m0_2 planOptionsState;
	public final D.m0_2 goalState;
	public final D.m0_2 startDateState;
	public final D.m0_2 endDateState;
	public final D.m0_2 initialAmountState;
	public final D.m0_2 untilDate;
	public final D.m0_2 untilTime;
	public final D.m0_2 repeatText;
	public final D.m0_2 providerState;
	public final D.m0_2 recordTypeState;
	public final D.m0_2 countState;
	public final D.m0_2 lastDateState;
	public final D.m0_2 reminderTimeState;
	public final D.m0_2 reminderEnabledState;
	public final D.m0_2 notesState;
	public final D.m0_2 detailNotesState;
	public final D.m0_2 scheduleState;
	public final D.m0_2 ruleState;
	public final D.m0_2 selectedOptionState;
	public final D.m0_2 scaleTypeState;
	public final D.m0_2 statusState;
	public final N.w_2 rows;
	public final N.z_2 goalChecks;
	public final D.m0_2 timeState;
	public final D.m0_2 weekdayState;
	public final D.m0_2 periodUnitState;
	public final D.m0_2 periodCountState;
	public final D.m0_2 derivedState;
	public final D.m0_2 targetAmountState;
	public final D.m0_2 optionEnabled;
	public final N.z_2 targetChecks;
	public final D.m0_2 errorState;
	public final D.m0_2 exportState;
	public final D.m0_2 historyState;
	public final D.m0_2 draftState;
	public final N.w_2 targetInputs;
	public LocalDate anchorDate;

	// Still due when the goal is not reached and the schedule has not ended,
	// or when some row is dated on or after the start date.
	public final boolean isStillDue() {
		if (isBelowGoal()) {
			LocalDate endDate = getEndDate();
			LocalDate startDate = this.startDate;
			// With no end date, or one before the start date, the activity is still due only if
			// some row is dated on or after the start date. Rows without a date are skipped.
			if (endDate == null || endDate.compareTo(startDate) < 0) {
				N.w_2 rows = this.rows;
				if (rows.isEmpty()) {
					return false;
				}
				ListIterator iterator = rows.listIterator();
				LocalDate value;
				do {
					if (!iterator.hasNext()) {
						return false;
					}
					value = (LocalDate) ((ScheduleRow) iterator.next()).date.getValue();
				} while (value == null || value.compareTo(startDate) < 0);
			}
			return true;
		}
		return false;
	}

	public final String getRepeatText() {
		return (String) repeatText.getValue();
	}

	public final List recordTypesFor(ActiveSlot provider) {
		SyncMeasurement measurement = buildPayload();
		return CollectionsKt.sortedWith(RecordTypes.supported(measurement, provider),
				new OrderedComparator(2, measurement));
	}

	// True when the recorded progress is below the goal amount and the activity is not finished.
	public final boolean isBelowGoal() {
		Double goal = NumberText.isValidAmount(getCategory());
		boolean below = false;
		// An unparseable goal means the activity is never below it.
		if (goal != null) {
			double goalValue = goal;
			Activity activity = this.activity;
			Double total = null;
			if (activity != null) {
				HistoryStore history = this.history;
				if (history != null) {
					total = ActivityStats.totalFor(history, activity).total;
				}
			}
			double progress;
			if (total != null) {
				progress = total;
			} else if (isNewAndStarted() && (total = NumberText.isValidAmount(getNotes3())) != null) {
				progress = total;
			} else {
				progress = 0.0;
			}
			if (progress < goalValue && (activity == null || !ActivityStats.isFinishedOn(activity, startDate, Long.MAX_VALUE))) {
				below = true;
			}
		}
		return below;
	}

	public final Config buildConfig() {
		LocalTime time = getTime2();
		// The reminder time is only kept when a last date is set, and the due time only when an
		// until date is set.
		LocalTime reminderTime = getLastDate() != null ? time : null;
		LocalDate lastDate = getLastDate();
		LocalDate untilDate = getUntilDate();
		LocalTime untilTime = getUntilTime();
		LocalTime dueTime = getUntilDate() != null ? untilTime : null;
		Integer repeat = NumberText.getUid(getRepeatText());
		TaskSpec spec = new TaskSpec(lastDate, untilDate, dueTime, repeat, 16);
		return new Config(null, null, reminderTime, null, null, null, null, null, spec, null, null, null, 3835);
	}

	public final SyncMeasurement buildPayload() {
		ActivityType type = getMode3();
		ActivityType currentType = getMode3();
		// MONITOR activities take the measure kind from their plan options, and all others use the
		// status.
		MeasureKind measureKind = currentType == ActivityType.MONITOR ? getScaleType().measureKind : getStatus();
		String notes = getNotes2();
		boolean fixed = PlanHelpers.isFixed(getMode3());
		// Counted only for a fixed plan measured by COUNT with the reminder switched on.
		boolean counted = fixed && getStatus() == MeasureKind.COUNT && isReminderEnabled();
		PlanOptions options = getScaleType();
		PlanOptions monitorOptions = getMode3() != ActivityType.MONITOR ? null : options;
		// A goal counts as checked when any of its entries is set.
		boolean anyChecked = false;
		if (getMode3() == ActivityType.GOAL) {
			Iterator iterator = goalChecks.i.iterator();
			while (iterator.hasNext()) {
				if ((Boolean) iterator.next()) {
					anyChecked = true;
					break;
				}
			}
		}
		return new SyncMeasurement(type, measureKind, notes, counted, monitorOptions, anyChecked);
	}

	public final boolean isNewAndStarted() {
		// Compares the form's start date with the startDate field. Equal dates count as started.
		return activity == null && getStartDate().compareTo(startDate) <= 0;
	}

	public final LocalDate getUntilDate() {
		return (LocalDate) untilDate.getValue();
	}

	public final boolean canExport(Draft draft) {
		// Export is allowed outright when the form matches the draft or no rule is chosen.
		if (!matchesDraft(draft) && getRule() != null) {
			RecordType recordType = getSelectedOption();
			if (recordType != null) {
				SyncMeasurement measurement = SyncMeasurementFactory.fromConfig(draft.prototype, draft.entry);
				ActiveSlot provider = getRule();
				if (recordType.provider == provider && DateWindows.isValid(getCount2()) && recordType.supports(measurement)) {
					// Incomplete measurements and CSV exports need no amount. Otherwise the amount
					// must be a finite number above zero.
					if (!measurement.isComplete() || recordType == RecordType.CSV) {
						return true;
					}
					Double amount = NumberText.isValidAmount((String) amountText.getValue());
					if (amount != null) {
						double value = amount;
						if (!Double.isInfinite(value) && !Double.isNaN(value) && value > 0.0) {
							return true;
						}
					}
				}
			}
			return false;
		}
		return true;
	}

	public final boolean hasSchedule() {
		return getReminder() != null || getEndDate() != null;
	}

	public final LocalTime getUntilTime() {
		return (LocalTime) untilTime.getValue();
	}

	// Builds a target from the input, or reports why it is rejected and returns null.
	public final Target buildTarget(TargetInput input, LocalizedStrings strings, boolean showErrors) {
		boolean derived = input.isDerived();
		int singlePeriod = 1;
		// Derived inputs and inputs with a weekday get a fixed amount of 1.0 instead of the parsed
		// amount text.
		int fixedAmount = !derived && input.getWeekday() == null ? 0 : 1;
		ActivityType type = getMode3();
		Config config = this.config;
		LocalDate noDate = null;
		duplicateCheck: {
			// On a FIXED activity a one-day period (DAY, or DAYS with a count of 1) is rejected
			// unless the config already holds a target with the same key, unit and count. A match
			// skips straight to the period check.
			if (type == ActivityType.FIXED && (input.getUnit() == PeriodUnit.DAY || input.getUnit() == PeriodUnit.DAYS && input.getCount() == 1)) {
				// A daily target on a fixed schedule is only kept when it already exists.
				if (config != null) {
					List<Target> targets = config.plan.targets;
					if (targets != null) {
						for (Target target : targets) {
							if (Intrinsics.areEqual(target.key, input.key)) {
								PeriodUnit unit = input.getUnit();
								if (target.unit == unit) {
									int count = input.getCount();
									if (target.count == count) {
										break duplicateCheck;
									}
								}
							}
						}
					}
				}
				String message = strings.useArabic()
						? "\u0627\u0644\u0647\u062f\u0641 \u0627\u0644\u064a\u0648\u0645\u064a \u0645\u0648\u062c\u0648\u062f \u0641\u064a \u0627\u0644\u062c\u062f\u0648\u0644\u061b \u0627\u062e\u062a\u0631 \u0641\u062a\u0631\u0629 \u0623\u0637\u0648\u0644."
						: "The daily goal is already in the schedule; choose a longer period.";
				if (showErrors) {
					setError(message);
				}
				return null;
			}
		}
		periodCheck: {
			if (input.getUnit() == PeriodUnit.DAYS) {
				int count = input.getCount();
				// A DAYS period needs a count of at least 1 and below 36526, or the input is
				// rejected.
				if (1 > count || count >= 36526) {
					break periodCheck;
				}
			}
			if (input.getWeekday() != null) {
				// A weekday is only allowed on a FIXED activity with a WEEK unit.
				if (getMode3() != ActivityType.FIXED || input.getUnit() != PeriodUnit.WEEK) {
					break periodCheck;
				}
				kotlin.ranges.IntRange weekdays = new kotlin.ranges.IntRange(1, 7);
				Integer weekday = input.getWeekday();
				if (weekday == null || !weekdays.contains(weekday)) {
					break periodCheck;
				}
			}
			// Non-derived inputs go on to the amount check. Derived ones do so only when their
			// unit passes the MONTH/YEAR check, hasOtherWeekTask holds and no weekday is set.
			if (!input.isDerived()
					|| e2.n_2.c2(new PeriodUnit[]{PeriodUnit.MONTH, PeriodUnit.YEAR}).contains(input.getUnit()) && hasOtherWeekTask(input) && input.getWeekday() == null) {
				Double amount;
				if (fixedAmount != 0) {
					amount = 1.0;
				} else {
					amount = NumberText.isValidAmount(input.getAmountText());
				}
				if (amount != null && AmountRules.accepts(getStatus(), amount, true, false, 8)) {
					List<Target> targets;
					if (config != null) {
						targets = config.plan.targets;
					} else {
						targets = null;
					}
					// The lookup covers the plan targets and the config's extra target. A rebuilt
					// target keeps the start date of the first one with the same key. With no
					// match or no config, the start date is null.
					Iterator iterator = CollectionsKt.plus(targets == null ? EmptyList.INSTANCE : targets, e2.n_2.d2(config != null ? config.extraTarget : null))
							.iterator();
					Object found;
					do {
						if (!iterator.hasNext()) {
							found = null;
							break;
						}
						found = iterator.next();
					} while (!Intrinsics.areEqual(((Target) found).key, input.key));
					Target existing = (Target) found;
					// Only DAYS keeps the entered count, and every other unit is stored with a
					// count of 1.
					return new Target(input.key, input.getUnit(), input.getUnit() == PeriodUnit.DAYS ? input.getCount() : singlePeriod, amount.doubleValue(),
							existing != null ? existing.startDate : noDate, input.isDerived(), input.getWeekday());
				}
				String message = strings.invalidAmountMessage();
				if (showErrors) {
					setError(message);
				}
				return null;
			}
		}
		String message = strings.useArabic()
				? "\u0631\u0627\u062c\u0639 \u0641\u062a\u0631\u0629 \u0627\u0644\u062d\u0635\u0629 \u0648\u0645\u0635\u062f\u0631 \u0627\u0634\u062a\u0642\u0627\u0642\u0647\u0627"
				: "Check quota period and derivation";
		if (showErrors) {
			setError(message);
		}
		return null;
	}

	public final boolean isOptionEnabled() {
		return (Boolean) optionEnabled.getValue();
	}

	public final boolean isConfigValid() {
		// The config must have a window and be open at the current time. It is built afresh for
		// each check.
		if (ScheduleChecks.hasWindow(buildConfig())) {
			Config config = buildConfig();
			LocalDateTime now = getNow();
			if (ScheduleChecks.isOpenAt(config, activity, startDate, now)) {
				return true;
			}
		}
		return false;
	}
}
