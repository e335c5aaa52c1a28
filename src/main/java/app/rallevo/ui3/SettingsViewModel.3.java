package app.rallevo.ui3;

import app.rallevo.core.Activity;
import app.rallevo.core.Config;
import app.rallevo.core.MeasurementSpec;
import app.rallevo.core.MonitorRule;
import app.rallevo.core.Obligation;
import app.rallevo.core.Reminder;
import app.rallevo.core.Schedule;
import app.rallevo.ui2.ActivityPlanKt;
import app.rallevo.ui2.ActivityScreensKt;
import app.rallevo.ui2.ActivityType;
import app.rallevo.ui2.AggregateMode;
import app.rallevo.ui2.DayContext;
import app.rallevo.ui2.DebtCandidate;
import app.rallevo.ui2.Freq;
import app.rallevo.ui2.ListHelpers;
import app.rallevo.ui2.LocalizedStrings;
import app.rallevo.ui2.MakeupOrder;
import app.rallevo.ui2.MeasureKind;
import app.rallevo.ui2.MonitorEvaluator;
import app.rallevo.ui2.MonitorMode;
import app.rallevo.ui2.Numbers;
import app.rallevo.ui2.Period2;
import app.rallevo.ui2.PlanHelpers;
import app.rallevo.ui2.PlanOptions;
import app.rallevo.ui2.Priority;
import app.rallevo.ui2.ShiftDirection;
import app.rallevo.ui2.WindowKind;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.List;

// Editor state for an activity: builds the preview and imported obligations,
// the monitor config and the reminder from the form fields.
public final class SettingsViewModel {

    public final Activity activity;
    public final LocalDate startDate;
    public final boolean enabled;
    public DayContext source;
    public Activity activity2;
    public final D.m0_2 amount;
    public final D.m0_2 subtitleState;
    public final D.m0_2 measure;
    public final D.m0_2 bindingMode;
    public final D.m0_2 maxState;
    public final D.m0_2 cutoffState;
    public final D.m0_2 fixedTime;
    public final D.m0_2 minimumText;
    public final D.m0_2 rangeText;
    public final D.m0_2 done;
    public final D.m0_2 dateValue;
    public final D.m0_2 interval;
    public final D.m0_2 descriptionState;
    public final D.m0_2 active;
    public final D.m0_2 countMode;
    public final N.w_2 reminderTimes;
    public final PlanningFormState primaryPlan;
    public final N.w_2 categoriesState;
    public final D.m0_2 frequency;
    public final D.m0_2 countText;
    public final D.m0_2 occurrences;
    public final D.m0_2 dueState;
    public final D.m0_2 dueState2;
    public final D.m0_2 monitorType;
    public final D.m0_2 aggregate;
    public final D.m0_2 getImportTo;
    public final D.m0_2 durationUnit;
    public final D.m0_2 durationText;
    public final D.m0_2 lowerText;
    public final D.m0_2 monitorMax;
    public final D.m0_2 afterState;
    public final D.m0_2 monitorLimit;
    public final D.m0_2 abstainFlag;
    public final D.m0_2 includeFlag;
    public final D.m0_2 monitorFlagC;
    public final D.m0_2 kindTag;
    public final D.m0_2 countModeState;
    public final D.m0_2 alertTag;
    public final D.m0_2 amountState;
    public final D.m0_2 enabledFlag2;
    public final D.m0_2 beforeState;
    public final D.m0_2 alertCount;
    public final D.m0_2 alertLevel;
    public final D.m0_2 countText2;
    public final D.m0_2 dayList;
    public final D.m0_2 direction;
    public final D.m0_2 hiddenText;
    public final D.m0_2 emptyText;
    public final D.m0_2 makeupNote;
    public final D.m0_2 kind;
    public final N.z_2 dayMapState;
    public final D.m0_2 description2;
    public final D.m0_2 periodState;
    public final D.m0_2 goalOffset;
    public final D.m0_2 appointmentDate;
    public final D.m0_2 appointmentFlag;
    public final D.m0_2 defaultInterval;
    public final D.m0_2 appointmentExtra;
    public final D.m0_2 extraText;
    public final N.w_2 activityTags;
    public final N.z_2 priorityOverrides;
    public final N.w_2 excludedKeys;

    public final WindowKind getDirection() {
        return (WindowKind) this.direction.getValue();
    }

    public final boolean isAbstained() {
        // The abstain flag or the ABSTAIN mode alone is enough.
        return ((Boolean) this.abstainFlag.getValue()).booleanValue() || getMode2() == MonitorMode.ABSTAIN;
    }

    public final boolean isLocked() {
        return ((Boolean) this.amountState.getValue()).booleanValue();
    }

    public final PlanOptions getScaleType() {
        return (PlanOptions) this.monitorType.getValue();
    }

    public final MonitorMode getMode2() {
        return (MonitorMode) this.getImportTo.getValue();
    }

    // Neutral is always offered; earlier and later only when the window or the offset allows them.
    public final ArrayList getAvailableShifts() {
        ArrayList list = new ArrayList<>();
        for (ShiftDirection option : ShiftDirection.getEntries()) {
            boolean include;
            if (option == ShiftDirection.NEUTRAL) {
                include = true;
            } else if (option == ShiftDirection.EARLIER) {
                if (getDirection() == WindowKind.BEFORE) {
                    include = true;
                } else {
                    // A shift earlier or later outside its own window needs a positive
                    // whole-number offset. Blank or unparseable text hides the option.
                    Integer earlier = Numbers.parseInt(getNote());
                    include = earlier != null && earlier.intValue() > 0;
                }
            } else if (option == ShiftDirection.LATER) {
                if (getDirection() == WindowKind.AFTER) {
                    include = true;
                } else {
                    Integer later = Numbers.parseInt(getEndTimeText());
                    include = later != null && later.intValue() > 0;
                }
            } else {
                include = false;
            }
            if (include) {
                list.add(option);
            }
        }
        return list;
    }

    /**
     * RECORD and ABSTAIN never report an amount. Unparseable text counts as 0.
     */
    public final boolean hasNonZeroAmount() {
        MonitorMode mode = getMode2();
        boolean has = e2.n_2.c2(new MonitorMode[]{MonitorMode.RECORD, MonitorMode.ABSTAIN}).contains(mode);
        if (has) {
            return false;
        }
        Double minParsed = Numbers.parseDouble((String) this.lowerText.getValue());
        double min = minParsed != null ? minParsed.doubleValue() : 0.0d;
        Double maxParsed = Numbers.parseDouble((String) this.monitorMax.getValue());
        double defaultAmount = maxParsed != null ? maxParsed.doubleValue() : 0.0d;
        // The bounds depend on the monitor mode, picked by its position in the enum.
        int ordinal = getMode2().ordinal();
        Double lowerBound;
        if (ordinal == 3 || ordinal == 4) {
            lowerBound = min;
        } else if (ordinal == 5) {
            lowerBound = getScaleType().nonNegative ? s1.S_2.d(min - defaultAmount, 0.0d) : min - defaultAmount;
        } else {
            lowerBound = null;
        }
        int ordinal1 = getMode2().ordinal();
        Double upperBound = null;
        if (ordinal1 == 1 || ordinal1 == 4) {
            upperBound = defaultAmount;
        } else if (ordinal1 == 5) {
            upperBound = min + defaultAmount;
        }
        // Values within 1e-6 of zero count as zero. The lower bound only counts when the aggregate
        // is not SUM, and ABSTAIN always aggregates as SUM.
        return upperBound != null && Math.abs(upperBound.doubleValue()) > 1.0E-6d
                || (getMode2() == MonitorMode.ABSTAIN ? AggregateMode.SUM : (AggregateMode) this.aggregate.getValue()) != AggregateMode.SUM
                && lowerBound != null && Math.abs(lowerBound.doubleValue()) > 1.0E-6d;
    }

    public final boolean isEnabled2() {
        return ((Boolean) this.enabledFlag2.getValue()).booleanValue();
    }

    public final LocalDateTime getStartDateTime() {
        DayContext c = this.source;
        LocalDateTime time = c != null ? c.now : null;
        // Without a day context, or with no current time in it, the start falls back to midnight
        // at the start date.
        if (time == null) {
            time = this.startDate.atStartOfDay();
        }
        return time;
    }

    public final String getTitle3() {
        return (String) this.fixedTime.getValue();
    }

    public final Reminder buildReminder() {
        // A non-repeating activity, or one with no next occurrence, gets a disabled reminder.
        if (!isRepeating() || !hasNextOccurrence()) {
            return new Reminder(false, null, 0, null, false, null, null, 127);
        }
        LocalTime time = getTime();
        ArrayList arrayList = new ArrayList();
        for (Object obj : this.reminderTimes) {
            if (!r2.i_2.a((LocalTime) obj, getTime())) {
                arrayList.add(obj);
            }
        }
        List extra = e2.m_2.Q2(e2.m_2.t2(arrayList));
        // Extra times are kept only for fixed or monitor types. Other types get no extra times.
        List extraTimes = !PlanHelpers.isFixed(getMode3()) && getMode3() != ActivityType.MONITOR ? null : extra;
        if (extraTimes == null) {
            extraTimes = e2.v_2.f;
        }
        return new Reminder(true, time, 0, extraTimes, false, null, null, 116);
    }

    public final LocalDate getEndDate2() {
        LocalDate date = getUntilDate();
        // An end date is reported only when the activity repeats and its end type is DATE.
        return getRepeatUnit() == RepeatUnit.NONE || getEndType() != ViewMode.DATE ? null : date;
    }

    public final List getSourceObligations(DayContext c) {
        List empty = e2.v_2.f;
        if (!isFixedMode()) {
            if (!canStartAutomatically()) {
                return empty;
            }
            List obligations = computePreviewObligations();
            return obligations == null ? empty : obligations;
        }
        // In fixed mode without a day context, there is nothing to import and the list is empty.
        List imports = c != null ? buildImports(c) : null;
        List pairs = imports != null ? imports : empty;
        ArrayList obligations = new ArrayList(e2.o_2.i2(pairs, 10));
        for (kotlin.Pair pair : (List<kotlin.Pair>) pairs) {
            Activity importedActivity = (Activity) pair.getFirst();
            DebtCandidate candidate = (DebtCandidate) pair.getSecond();
            Obligation obligation = candidate.toObligation(importedActivity.id, importedActivity.title);
            String sourceId = candidate.periodIdentity;
            if (sourceId == null) {
                sourceId = candidate.date.toString();
            }
            // The id combines the source activity and its period, or the ISO date when there is no
            // period identity, so two imports of the same activity for different periods get
            // different ids.
            obligations.add(Obligation.copy(obligation, "import:" + importedActivity.id + ":" + sourceId, null, 0.0d, false, null, null, null, null, 8190));
        }
        return obligations;
    }

    public final ArrayList buildObligations(DayContext c) {
        ArrayList list = e2.m_2.L2(this.activityTags.k().c, getSourceObligations(c));
        // In manual order, obligations named in excludedKeys come first in that key order, and
        // keys that match nothing are skipped. The rest keep their order. Only the first
        // obligation found for a listed id is kept.
        if (getMakeupOrder() == MakeupOrder.MANUAL) {
            ArrayList arrayList = new ArrayList();
            N.w_2 order = this.excludedKeys;
            for (Object key : order) {
                String lastId = (String) key;
                Obligation obligationMap = null;
                for (Object listO : list) {
                    if (r2.i_2.a(((Obligation) listO).id, lastId)) {
                        obligationMap = (Obligation) listO;
                        break;
                    }
                }
                if (obligationMap != null) {
                    arrayList.add(obligationMap);
                }
            }
            ArrayList destination = new ArrayList();
            for (Object obj : list) {
                if (!order.contains(((Obligation) obj).id)) {
                    destination.add(obj);
                }
            }
            list = e2.m_2.L2(arrayList, destination);
        }
        ArrayList result = new ArrayList(e2.o_2.i2(list, 10));
        for (Obligation obligation : (ArrayList<Obligation>) list) {
            // Overrides apply only in PRIORITY order. An obligation without an override keeps its
            // own priority.
            Priority priority = getMakeupOrder() == MakeupOrder.PRIORITY ? (Priority) this.priorityOverrides.get(obligation.id) : null;
            if (priority == null) {
                priority = obligation.priority;
            }
            result.add(Obligation.copy(obligation, null, null, 0.0d, false, null, priority, null, null, 8127));
        }
        return result;
    }

    public final Config buildConfig(LocalizedStrings rootStrings) {
        // Each numeric field is required only by the modes that use it. Unparseable text in a
        // required field makes the whole config null instead of falling back to a default.
        double minimum;
        if (e2.n_2.c2(new MonitorMode[]{MonitorMode.MINIMUM, MonitorMode.RANGE, MonitorMode.TARGET}).contains(getMode2())) {
            Double parsed = Numbers.parseDouble((String) this.lowerText.getValue());
            if (parsed == null) {
                return null;
            }
            minimum = parsed.doubleValue();
        } else {
            minimum = 0.0d;
        }
        double maybeNestedContainer;
        if (e2.n_2.c2(new MonitorMode[]{MonitorMode.LIMIT, MonitorMode.RANGE, MonitorMode.TARGET}).contains(getMode2())) {
            Double parsed = Numbers.parseDouble((String) this.monitorMax.getValue());
            if (parsed == null) {
                return null;
            }
            maybeNestedContainer = parsed.doubleValue();
        } else {
            maybeNestedContainer = 0.0d;
        }
        double baseStrData = 0.0d;
        if (getScaleType() == PlanOptions.SCALE) {
            Double parsed = Numbers.parseDouble((String) this.afterState.getValue());
            if (parsed == null) {
                return null;
            }
            baseStrData = parsed.doubleValue();
        }
        double extraStrData;
        if (getScaleType() == PlanOptions.SCALE) {
            Double parsed = Numbers.parseDouble((String) this.monitorLimit.getValue());
            if (parsed == null) {
                return null;
            }
            extraStrData = parsed.doubleValue();
        } else {
            // Non-scale monitors use fixed bounds of 0 and 10.
            extraStrData = 10.0d;
        }
        int days;
        if ((Period2) this.durationUnit.getValue() == Period2.DAYS) {
            Integer parsed = Numbers.parseInt((String) this.durationText.getValue());
            if (parsed == null) {
                return null;
            }
            days = parsed.intValue();
        } else {
            // Durations in units other than days use a fixed length of 7.
            days = 7;
        }
        // An abstain monitor needs at least one selected day.
        if (isAbstained() && getDays2().isEmpty()) {
            return null;
        }
        // RECORD with the EACH aggregate is stored as AVERAGE, and ABSTAIN always stores SUM. The
        // include flag only holds when there is a non-zero amount, and the last flag never holds
        // for RECORD.
        MonitorRule rule = new MonitorRule(getScaleType(), getMode2() == MonitorMode.RECORD && (getMode2() == MonitorMode.ABSTAIN ? AggregateMode.SUM : (AggregateMode) this.aggregate.getValue()) == AggregateMode.EACH ? AggregateMode.AVERAGE : getMode2() == MonitorMode.ABSTAIN ? AggregateMode.SUM : (AggregateMode) this.aggregate.getValue(), getMode2(), (Period2) this.durationUnit.getValue(), days, minimum, maybeNestedContainer, baseStrData, extraStrData, isAbstained(), ((Boolean) this.includeFlag.getValue()).booleanValue() && hasNonZeroAmount(), ((Boolean) this.monitorFlagC.getValue()).booleanValue() && getMode2() != MonitorMode.RECORD);
        MeasureKind measure = getScaleType().measureKind;
        String title;
        if (getScaleType() == PlanOptions.SCALE) {
            title = z2.m_2.c0(getNotes2()).toString();
            if (z2.m_2.M(title)) {
                // When the scale title is left empty, the default label is used, in Arabic when
                // rootStrings is Arabic.
                title = rootStrings.isArabic() ? "\u062f\u0631\u062c\u0629" : "score";
            }
        } else {
            title = measure == MeasureKind.QTY ? z2.m_2.c0(getNotes2()).toString() : "";
        }
        MeasurementSpec spec = new MeasurementSpec(measure, title);
        Schedule schedule;
        // Selecting all seven days means no schedule. Any smaller selection becomes a weekly
        // schedule with its days sorted.
        if (isAbstained() && getDays2().size() != 7) {
            List sortedDays = e2.m_2.R2((Iterable) getDays2(), new Lambdas(12));
            schedule = new Schedule(Freq.WEEKLY, 0, sortedDays, null, null, null, null, false, null, null, null, 2042);
        } else {
            schedule = null;
        }
        Reminder reminder = buildReminder();
        Config config = new Config(spec, schedule, null, null, reminder, null, null, null, null, null, null, rule, 2028);
        // Even when every field parses, the assembled config can still be rejected here, which
        // returns null.
        if (!MonitorEvaluator.isValidConfig(config)) {
            return null;
        }
        return config;
    }

    public final void applySelectionChange(PlanningFormState changedPlan) {
        clearSiblingTasks(changedPlan);
        N.w_2 currentItems = this.categoriesState;
        PlanningFormState target = this.primaryPlan;
        // Removing the primary plan promotes the first remaining item by copying its fields into
        // primaryPlan, so the primaryPlan object itself is never replaced.
        if (changedPlan == target) {
            PlanningFormState firstItem = (PlanningFormState) e2.m_2.y2(currentItems);
            // With no other item, this returns before notifyChanged, although clearSiblingTasks
            // has already run.
            if (firstItem == null) {
                return;
            }
            currentItems.remove(firstItem);
            String sortKey = firstItem.id;
            target.id = sortKey;
            target.setPeriod(firstItem.getPeriod());
            target.setCount(firstItem.getCount());
            target.setAmount(firstItem.getAmount());
            target.setEnabled(firstItem.isEnabled());
            target.setTarget(firstItem.getTarget());
        } else {
            currentItems.remove(changedPlan);
        }
        notifyChanged();
    }

    public final ArrayList filterActivities(DayContext c) {
        Iterable activities = c.getAllActivities();
        ArrayList destination = new ArrayList();
        for (Object element : activities) {
            Activity other = (Activity) element;
            // Only time-based activities are offered, and never the activity being edited. A new
            // activity has a null current id, so none are excluded by id.
            if (ActivityPlanKt.isTimeBased(other)) {
                Activity current = this.activity;
                String currentId = current != null ? current.id : null;
                // With no tags, every candidate passes. Otherwise a candidate's revision rows must
                // contain the current measure unit.
                if (!r2.i_2.a(other.id, currentId) && (this.activityTags.isEmpty() || buildRevisionRows(other).contains(ActivityScreensKt.createMeasureUnit(getStatus(), getNotes2())))) {
                    destination.add(element);
                }
            }
        }
        return destination;
    }

    public final List computePreviewObligations() {
        List planResult;
        double amount;
        if (getStatus() != MeasureKind.DONE) {
            Double amountDouble = Numbers.parseDouble((String) this.defaultInterval.getValue());
            if (amountDouble == null) {
                return null;
            }
            if (!ActivityScreensKt.isValidAmount(getStatus(), amountDouble.doubleValue(), true, false, 8)) {
                amountDouble = null;
            }
            if (amountDouble == null) {
                return null;
            }
            amount = amountDouble.doubleValue();
        } else {
            // A DONE measure counts each obligation as one completion, so the amount field is not
            // read.
            amount = 1.0d;
        }
        if (isAutomaticSync()) {
            double amount2;
            if (getStatus() == MeasureKind.DONE) {
                // With automatic sync there is a single preview obligation. For DONE, the count
                // text gives its required amount.
                Integer countInt = Numbers.parseInt(getSyncProvider2());
                if (countInt == null) {
                    return null;
                }
                amount2 = countInt.intValue();
            } else {
                amount2 = amount;
            }
            planResult = ListHelpers.listOf(new Obligation("preview", null, "", amount2, false, null, null, null, null, null, 8176));
        } else if (!isSyncEnabled()) {
            Integer countInt2 = Numbers.parseInt(getSyncProvider2());
            if (countInt2 == null) {
                return null;
            }
            int count = countInt2.intValue();
            // The item count must be from 1 to 1000; anything outside that range, or unparseable
            // text, gives no preview rather than a clamped one.
            if (!(1 <= count && count < 1001)) {
                return null;
            }
            ArrayList destination = new ArrayList(count);
            for (int n = 1; n <= count; n++) {
                destination.add(new Obligation(A1.d_2.i("preview-", n), null, A1.d_2.i("#", n), amount, false, null, null, null, null, null, 8176));
            }
            planResult = destination;
        } else {
            List dates = getSelectedDates();
            ArrayList destination = new ArrayList(e2.o_2.i2(dates, 10));
            for (LocalDate date : (Iterable<LocalDate>) dates) {
                destination.add(new Obligation("preview-" + date, date, "", amount, false, null, null, null, null, null, 8176));
            }
            planResult = destination;
        }
        List preview = planResult;
        if (preview.isEmpty()) {
            return null;
        }
        if (isSplitAmount() && !isAutomaticSync() && getStatus() != MeasureKind.DONE) {
            // For COUNT, every item must get at least 1, so an amount below the item count rejects
            // the preview. For example, 2 split over 3 items is rejected.
            if (getStatus() == MeasureKind.COUNT && amount < preview.size()) {
                return null;
            }
            int size = preview.size();
            MeasureKind measure2 = getStatus();
            // The preview is non-empty and the amount already passed the same check before the
            // list was built, so this requirement holds whenever the code gets here.
            if (size <= 0 || !ActivityScreensKt.isValidAmount(measure2, amount, true, false, 8)) {
                throw new IllegalArgumentException("Failed requirement.");
            }
            // Whole-number measures get equal integer shares, the remainder spread one by one;
            // other measures get equal shares with the rounding left on the last one.
            boolean whole = measure2 == MeasureKind.COUNT || measure2 == MeasureKind.DONE;
            double share = amount / size;
            if (whole) {
                share = Math.floor(share);
            }
            int remainder = whole ? (int) (amount - size * share) : 0;
            ArrayList shares = new ArrayList(size);
            for (int i = 0; i < size; i++) {
                double value;
                if (whole) {
                    value = (i < remainder ? 1.0d : 0.0d) + share;
                } else {
                    int last = size - 1;
                    value = i == last ? amount - last * share : share;
                }
                shares.add(Double.valueOf(value));
            }
            ArrayList split = new ArrayList(e2.o_2.i2(preview, 10));
            int index = 0;
            for (Object item : preview) {
                split.add(Obligation.copy((Obligation) item, null, null, ((Number) shares.get(index)).doubleValue(), false, null, null, null, null, 8183));
                index++;
            }
            preview = split;
        }
        if (!preview.isEmpty()) {
            // Each final share is checked again. One invalid share, for example a fractional
            // remainder under a restrictive measure, rejects the whole preview.
            for (Obligation obligation : (List<Obligation>) preview) {
                if (!ActivityScreensKt.isValidAmount(getStatus(), obligation.required, true, false, 8)) {
                    return null;
                }
            }
        }
        return preview;
    }

    public final boolean isActive() {
        return (Boolean) this.active.getValue();
    }

    public final String getDescription() {
        return (String) this.descriptionState.getValue();
    }

    public final String getSubtitle() {
        return (String) this.subtitleState.getValue();
    }

}
