/*
 * Turns one UI callback value into an update on a shared ActivityForm, with kind choosing which
 * setting the value targets. Each branch casts the argument to the type its setting expects,
 * writes it into a form state or setter, and returns Unit. Several date, time and estimate
 * branches snapshot buildConfig first, then clear taskFlag when the edit changes the config or
 * leaves it invalid. Some branches also reset dependent fields, such as clearing a time when its
 * date is cleared.
 */
package app.rallevo.ui3;

import app.rallevo.ui2.Period2;
import app.rallevo.core.Config;
import app.rallevo.core.InvalidDayPolicy;
import app.rallevo.core.PeriodKind;
import kotlin.Unit;
import q2.Function1;
import r2.Intrinsics;

import java.time.LocalDate;
import java.time.LocalTime;
import java.util.Set;

public final class SettingsUpdater implements Function1 {

    /**
     * Selects the switch branch in invoke. Values 0 through 28 are handled explicitly, and every
     * other value falls to the appointment time branch.
     */
    public final int kind;
    public final ActivityForm viewModel;

    public SettingsUpdater(ActivityForm activityForm, int i) {
        this.kind = i;
        viewModel = activityForm;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = kind;
        ActivityForm form = viewModel;
        switch (i) {
            case 0:
                Boolean makeupExtra = (Boolean) obj;
                // The result of the unboxing call is not used, but a null Boolean throws
                // NullPointerException here, before any state is touched.
                makeupExtra.booleanValue();
                form.importOpen.setValue(makeupExtra);
                return Unit.INSTANCE;
            case 1:
                int iIntValue = ((Integer) obj).intValue();
                // Index 3 maps to EVERY_DAY with interval 2. Other indexes select an
                // ActivityPeriod by position with interval 1, so 0 gives the first period with
                // interval 1.
                if (iIntValue == 3) {
                    form.setIntervalOf(ActivityPeriod.EVERY_DAY, 2);
                } else {
                    form.setIntervalOf((ActivityPeriod) ActivityPeriod.valuesList.get(iIntValue), 1);
                }
                return Unit.INSTANCE;
            case 2:
                String it = (String) obj;
                Intrinsics.e(it, "it");
                form.setEndText(it);
                return Unit.INSTANCE;
            case 3:
                Set it2 = (Set) obj;
                Intrinsics.e(it2, "it");
                form.setHolidays(it2);
                return Unit.INSTANCE;
            case 4:
                LocalDate it3 = (LocalDate) obj;
                Intrinsics.e(it3, "it");
                // The new excluded set comes from e2.E_2.M0 applied to the current set and the
                // picked date.
                form.setExcludedDates(e2.E_2.M0(form.getMkExcluded(), it3));
                return Unit.INSTANCE;
            case 5:
                String value = (String) obj;
                Intrinsics.e(value, "it");
                form.goalAmountText.setValue(value);
                return Unit.INSTANCE;
            case 6:
                String value2 = (String) obj;
                Intrinsics.e(value2, "it");
                form.setEndText(value2);
                return Unit.INSTANCE;
            case 7:
                // Only 1 maps to true; 0, 2 or any other index maps to false.
                boolean z = ((Integer) obj).intValue() == 1;
                form.scheduleFlag.setValue(Boolean.valueOf(z));
                return Unit.INSTANCE;
            case 8:
                String value3 = (String) obj;
                Intrinsics.e(value3, "it");
                form.setSummary(value3);
                return Unit.INSTANCE;
            case 9:
                Boolean activeValue = (Boolean) obj;
                activeValue.booleanValue();
                form.lastDayOfMonth.setValue(activeValue);
                return Unit.INSTANCE;
            case 10:
                LocalDate date = (LocalDate) obj;
                form.goalLimit.setValue(date);
                return Unit.INSTANCE;
            case 11:
                // true stores a ContactForm built from these fixed arguments, and false stores
                // null.
                ContactForm value4 = ((Boolean) obj).booleanValue() ? new ContactForm("rate", PeriodKind.WEEK, 1, "", false, 48) : null;
                form.rateTarget.setValue(value4);
                return Unit.INSTANCE;
            case 12:
                Set it4 = (Set) obj;
                Intrinsics.e(it4, "it");
                form.setHolidays(it4);
                return Unit.INSTANCE;
            case 13:
                LocalDate localDate = (LocalDate) obj;
                // The snapshot must be taken before the write, otherwise the comparison below
                // would always see equal configs.
                Config config = form.buildConfig();
                form.dueDate.setValue(localDate);
                // Clearing the date also clears its paired time, so this branch leaves no time
                // without a date.
                if (localDate == null) {
                    form.taskNote.setValue(null);
                }
                // If the edit changed the config, or the new config fails isConfigValid, taskFlag
                // drops to false. An unchanged, valid config leaves the flag as it was.
                if (!config.equals(form.buildConfig()) || !form.isConfigValid()) {
                    form.taskFlag.setValue(Boolean.FALSE);
                }
                return Unit.INSTANCE;
            case 14:
                LocalTime localTime = (LocalTime) obj;
                Config config2 = form.buildConfig();
                form.taskNote.setValue(localTime);
                if (!config2.equals(form.buildConfig()) || !form.isConfigValid()) {
                    form.taskFlag.setValue(Boolean.FALSE);
                }
                return Unit.INSTANCE;
            case 15:
                LocalDate localDate2 = (LocalDate) obj;
                Config config3 = form.buildConfig();
                form.tag.setValue(localDate2);
                // Same pairing as the dueDate branch: a null tag clears taskTime.
                if (localDate2 == null) {
                    form.taskTime.setValue(null);
                }
                if (!config3.equals(form.buildConfig()) || !form.isConfigValid()) {
                    form.taskFlag.setValue(Boolean.FALSE);
                }
                return Unit.INSTANCE;
            case 16:
                LocalTime localTime2 = (LocalTime) obj;
                Config config4 = form.buildConfig();
                form.taskTime.setValue(localTime2);
                if (!config4.equals(form.buildConfig()) || !form.isConfigValid()) {
                    form.taskFlag.setValue(Boolean.FALSE);
                }
                return Unit.INSTANCE;
            case 17:
                String value5 = (String) obj;
                Intrinsics.e(value5, "it");
                Config config5 = form.buildConfig();
                form.estimateText.setValue(value5);
                if (!config5.equals(form.buildConfig()) || !form.isConfigValid()) {
                    form.taskFlag.setValue(Boolean.FALSE);
                }
                return Unit.INSTANCE;
            case 18:
                Boolean countValue = (Boolean) obj;
                countValue.booleanValue();
                form.taskFlag.setValue(countValue);
                return Unit.INSTANCE;
            case 19:
                LocalDate localDate3 = (LocalDate) obj;
                form.draftHeading.setValue(localDate3);
                if (localDate3 == null) {
                    form.draftBody.setValue(null);
                }
                return Unit.INSTANCE;
            case 20:
                LocalTime value6 = (LocalTime) obj;
                form.draftBody.setValue(value6);
                return Unit.INSTANCE;
            case 21:
                int iIntValue2 = ((Integer) obj).intValue();
                // Index 5 maps to DAILY with the flag true. Other indexes pick a Period2 by
                // position with the flag false.
                if (iIntValue2 == 5) {
                    form.setRecurrence(Period2.DAILY, true);
                } else {
                    form.setRecurrence((Period2) Period2.valuesList.get(iIntValue2), false);
                }
                return Unit.INSTANCE;
            case 22:
                // true selects SKIP and false selects CLAMP; branch 23 applies the same mapping.
                InvalidDayPolicy policy = ((Boolean) obj).booleanValue() ? InvalidDayPolicy.SKIP : InvalidDayPolicy.CLAMP;
                form.invalidDayPolicy.setValue(policy);
                return Unit.INSTANCE;
            case 23:
                InvalidDayPolicy policy2 = ((Boolean) obj).booleanValue() ? InvalidDayPolicy.SKIP : InvalidDayPolicy.CLAMP;
                form.invalidDayPolicy.setValue(policy2);
                return Unit.INSTANCE;
            case 24:
                ViewMode viewMode = (ViewMode) ViewMode.valuesList.get(((Integer) obj).intValue());
                Intrinsics.e(viewMode, "value");
                ActivityForm activityForm = form;
                ViewMode endType = activityForm.getEndType();
                // Picking the mode already shown does nothing, so an existing end date is kept.
                if (viewMode != endType) {
                    activityForm.endMode.setValue(viewMode);
                    // Switching to DATE with no until date seeds endDate one month after getDate.
                    // plusMonths clamps to the last valid day, so the 31st followed by a 30-day
                    // month lands on the 30th.
                    if (viewMode == ViewMode.DATE && form.getUntilDate() == null) {
                        LocalDate date2 = activityForm.getDate().plusMonths(1L);
                        activityForm.endDate.setValue(date2);
                    }
                }
                return Unit.INSTANCE;
            case 25:
                LocalDate date3 = (LocalDate) obj;
                form.endDate.setValue(date3);
                return Unit.INSTANCE;
            case 26:
                String value7 = (String) obj;
                Intrinsics.e(value7, "it");
                form.countText.setValue(value7);
                return Unit.INSTANCE;
            case 27:
                Boolean value8 = (Boolean) obj;
                boolean zBooleanValue2 = value8;
                form.untimed.setValue(value8);
                // Untimed entries default the duration text to 1 and timed ones to 60. The
                // appointment selection and the all-day reminder are reset either way.
                form.setDurationText(zBooleanValue2 ? "1" : "60");
                form.appointmentSelection.setValue(null);
                form.allDayReminder.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 28:
                String value9 = (String) obj;
                Intrinsics.e(value9, "it");
                form.setDurationText(value9);
                return Unit.INSTANCE;
            default:
                LocalTime shift = (LocalTime) obj;
                // A null time is replaced by the value of getTime3 before being written to
                // appointmentTime.
                if (shift == null) {
                    shift = form.getTime3();
                }
                form.appointmentTime.setValue(shift);
                return Unit.INSTANCE;
        }
    }
}
