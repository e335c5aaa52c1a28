/*
 * Routes one value from a UI callback into an ActivityForm, choosing the target by the integer
 * kind fixed at construction. Most kinds cast the argument to a String, Boolean, LocalTime or
 * Integer and write it to one MutableState or setter. A few branches do more: a new date moves
 * date-derived fields along with it, a new time mode may reset the quality, raw end-offset text is
 * parsed and applied, and a zone choice toggles the zone dialog. Every branch returns
 * Unit.INSTANCE, and an argument of the wrong type for the kind fails at its cast.
 */
package app.rallevo.ui3;

import app.rallevo.core.Activity;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.MutableState;
import app.rallevo.ui2.ActivityEditorScreen;
import app.rallevo.ui2.ActivityRules;
import app.rallevo.core.TimeQuality;
import app.rallevo.core.TimeMode;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.Set;

/**
 * Passes a value from a UI callback to one of the view model's setters or states, chosen by {@code kind}.
 */
public final class StateUpdater implements Function1 {
    /**
     * Picks the branch in invoke: 0 to 28 have their own cases, and any other value, negative ones
     * included, falls to the default branch.
     */
    public final int kind;
    public final ActivityForm viewModel;

    /**
     * The form comes first and the kind second, so each instance is bound to one form and one
     * target for its lifetime.
     */
    public StateUpdater(ActivityForm settingsViewModel, int kind) {
        this.kind = kind;
        this.viewModel = settingsViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        // Each case casts obj to the type its target expects, so a mismatched argument throws
        // ClassCastException; the Integer and Boolean cases also throw on null when unboxing.
        switch (this.kind) {
            case 0:
                LocalTime localTime = (LocalTime) obj;
                ActivityForm settingsViewModel = this.viewModel;
                // A null time keeps the current value, so setTime is still called, just with the
                // time the form already holds.
                if (localTime == null) {
                    localTime = settingsViewModel.getTime();
                }
                settingsViewModel.setTime(localTime);
                return Unit.INSTANCE;
            case 1:
                LocalDate localDate = (LocalDate) obj;
                ActivityForm settingsViewModel2 = this.viewModel;
                if (localDate == null) {
                    localDate = settingsViewModel2.getDate();
                }
                // After the fallback above, this check can only fail if getDate itself returned
                // null.
                Intrinsics.checkNotNullParameter(localDate, "value");
                Activity activity = settingsViewModel2.activity;
                // For a new activity, fields still derived from the old date follow the new one.
                if (activity == null && Intrinsics.areEqual(settingsViewModel2.getDays2(), ActivityRules.x0(settingsViewModel2.getDate().getDayOfWeek()))) {
                    // The comparisons use getDate, which still returns the old date because
                    // appointmentDate is written only at the end of this case; e.g. days equal to
                    // x0 of the old date's weekday are replaced through setHolidays with x0 of the
                    // new date's weekday.
                    settingsViewModel2.setHolidays(ActivityRules.x0(localDate.getDayOfWeek()));
                }
                // Same pattern for the day of month: if getNote2 is "14" and the old date is the
                // 14th, choosing the 3rd makes setSummary receive "3"; a note the user changed is
                // left alone.
                if (activity == null && Intrinsics.areEqual(settingsViewModel2.getNote2(), String.valueOf(settingsViewModel2.getDate().getDayOfMonth()))) {
                    settingsViewModel2.setSummary(String.valueOf(localDate.getDayOfMonth()));
                }
                if (activity == null) {
                    MutableState lazyValue = settingsViewModel2.monthWeekDay;
                    // monthWeekDay moves to the new weekday only if it still equals the old date's
                    // weekday.
                    if (((DayOfWeek) lazyValue.getValue()) == settingsViewModel2.getDate().getDayOfWeek()) {
                        lazyValue.setValue(localDate.getDayOfWeek());
                    }
                }
                // Written last on purpose: storing the date earlier would make the three checks
                // above compare against the new date and never match.
                settingsViewModel2.appointmentDate.setValue(localDate);
                return Unit.INSTANCE;
            case 2:
                String str = (String) obj;
                Intrinsics.checkNotNullParameter(str, "it");
                this.viewModel.setEndText(str);
                return Unit.INSTANCE;
            case 3:
                Set set = (Set) obj;
                Intrinsics.checkNotNullParameter(set, "it");
                this.viewModel.setHolidays(set);
                return Unit.INSTANCE;
            case 4:
                // Collapses any nonzero index to 1, so monthWeekIndex only ever holds 0 or 1; e.g.
                // 3 becomes 1 and 0 stays 0.
                int intValue = ((Integer) obj).intValue() != 0 ? 1 : 0;
                this.viewModel.monthWeekIndex.setValue(Integer.valueOf(intValue));
                return Unit.INSTANCE;
            case 5:
                String str2 = (String) obj;
                Intrinsics.checkNotNullParameter(str2, "it");
                this.viewModel.setSummary(str2);
                return Unit.INSTANCE;
            case 6:
                boolean booleanValue = ((Boolean) obj).booleanValue();
                this.viewModel.lastDayOfMonth.setValue(booleanValue);
                return Unit.INSTANCE;
            case 7:
                boolean booleanValue2 = ((Boolean) obj).booleanValue();
                this.viewModel.allDayReminder.setValue(booleanValue2);
                return Unit.INSTANCE;
            case 8:
                int intValue2 = ((Integer) obj).intValue();
                // The argument is a position in DaysOfWeekHolder.daysOfWeek, and the weekday
                // stored is the element at that position.
                DayOfWeek dayOfWeek = (DayOfWeek) DaysOfWeekHolder.daysOfWeek.get(intValue2);
                this.viewModel.monthWeekDay.setValue(dayOfWeek);
                return Unit.INSTANCE;
            case 9:
                int intValue3 = ((Integer) obj).intValue();
                // The argument is a position in TimeMode.all, and the mode at that position
                // becomes the candidate.
                TimeMode windowKind = (TimeMode) TimeMode.all.get(intValue3);
                ActivityForm settingsViewModel3 = this.viewModel;
                Intrinsics.checkNotNullParameter(windowKind, "value");
                // Selecting the mode already in effect does nothing, so the current quality
                // survives.
                if (settingsViewModel3.getDirection() != windowKind) {
                    settingsViewModel3.direction.setValue(windowKind);
                    // Checked after the new mode is stored, so the available shifts are read with
                    // the new direction in place; a quality not among them is replaced by NEUTRAL.
                    if (!settingsViewModel3.getAvailableShifts().contains((TimeQuality) settingsViewModel3.quality.getValue())) {
                        settingsViewModel3.quality.setValue(TimeQuality.NEUTRAL);
                    }
                }
                return Unit.INSTANCE;
            case 10:
                String str3 = (String) obj;
                Intrinsics.checkNotNullParameter(str3, "it");
                this.viewModel.beforeText.setValue(str3);
                return Unit.INSTANCE;
            case 11:
                String str4 = (String) obj;
                Intrinsics.checkNotNullParameter(str4, "it");
                this.viewModel.afterText.setValue(str4);
                return Unit.INSTANCE;
            case 12:
                String str5 = (String) obj;
                Intrinsics.checkNotNullParameter(str5, "it");
                this.viewModel.deadline.setValue(str5);
                return Unit.INSTANCE;
            case 13:
                String str6 = (String) obj;
                Intrinsics.checkNotNullParameter(str6, "it");
                this.viewModel.reminderMinutesText.setValue(str6);
                return Unit.INSTANCE;
            case 14:
                String str7 = (String) obj;
                Intrinsics.checkNotNullParameter(str7, "it");
                this.viewModel.planNote.setValue(str7);
                return Unit.INSTANCE;
            case 15:
                String str8 = (String) obj;
                Intrinsics.checkNotNullParameter(str8, "it");
                this.viewModel.startOffsetText.setValue(str8);
                return Unit.INSTANCE;
            case 16:
                String str9 = (String) obj;
                Intrinsics.checkNotNullParameter(str9, "it");
                this.viewModel.endOffsetText.setValue(str9);
                return Unit.INSTANCE;
            case 17:
                String str10 = (String) obj;
                Intrinsics.checkNotNullParameter(str10, "raw");
                // A null result means the text held no parsable number, and the raw text is then
                // kept as typed in appointmentSelection.
                Integer integer = ActivityEditorScreen.parseDigitsToInt(str10);
                ActivityForm settingsViewModel4 = this.viewModel;
                ZonedDateTime zonedDateTimeComputeReminderTime = settingsViewModel4.computeReminderTime();
                // The raw text is also kept when no reminder time can be computed, since there is
                // no base time to apply the number to.
                if (integer == null || zonedDateTimeComputeReminderTime == null) {
                    settingsViewModel4.appointmentSelection.setValue(str10);
                } else {
                    LocalTime local = zonedDateTimeComputeReminderTime.toLocalTime();
                    Intrinsics.checkNotNullExpressionValue(local, "toLocalTime(...)");
                    // applyEndTime takes the reminder's local time and the parsed number; only a
                    // false result stores the raw text, and on success this case writes nothing
                    // further itself.
                    if (!settingsViewModel4.applyEndTime(local, (long) integer.intValue())) {
                        settingsViewModel4.appointmentSelection.setValue(str10);
                    }
                }
                return Unit.INSTANCE;
            case 18:
                int intValue4 = ((Integer) obj).intValue();
                ActivityForm settingsViewModel5 = this.viewModel;
                MutableState lazyValue2 = settingsViewModel5.zoneDialogOpen;
                MutableState lazyValue3 = settingsViewModel5.timeZoneId;
                // 0 closes the dialog and fills in the system default zone id, 1 closes it and
                // clears the id, and any other value opens it.
                if (intValue4 != 0) {
                    if (intValue4 == 1) {
                        lazyValue2.setValue(Boolean.FALSE);
                        lazyValue3.setValue("");
                    } else {
                        // When the form is not using the system zone, the id is cleared before the
                        // dialog opens; otherwise the current id is left in place.
                        if (!settingsViewModel5.usesSystemZone()) {
                            lazyValue3.setValue("");
                        }
                        lazyValue2.setValue(Boolean.TRUE);
                    }
                } else {
                    lazyValue2.setValue(Boolean.FALSE);
                    // The id comes from ZoneId.systemDefault at the moment of selection, so it is
                    // read from the system on every call rather than stored once.
                    lazyValue3.setValue(ZoneId.systemDefault().getId());
                }
                return Unit.INSTANCE;
            case 19:
                String str11 = (String) obj;
                Intrinsics.checkNotNullParameter(str11, "it");
                this.viewModel.timeZoneId.setValue(str11);
                return Unit.INSTANCE;
            case 20:
                boolean booleanValue3 = ((Boolean) obj).booleanValue();
                this.viewModel.planSkip.setValue(booleanValue3);
                return Unit.INSTANCE;
            case 21:
                LocalTime localTime2 = (LocalTime) obj;
                // The time is stored without a null check, so null is passed straight into
                // fixedTime.
                this.viewModel.fixedTime.setValue(localTime2);
                return Unit.INSTANCE;
            case 22:
                boolean booleanValue4 = ((Boolean) obj).booleanValue();
                this.viewModel.extraOpen.setValue(booleanValue4);
                return Unit.INSTANCE;
            case 23:
                String str12 = (String) obj;
                Intrinsics.checkNotNullParameter(str12, "it");
                this.viewModel.reminderLeadText.setValue(str12);
                return Unit.INSTANCE;
            case 24:
                boolean booleanValue5 = ((Boolean) obj).booleanValue();
                this.viewModel.perDayTimesEnabled.setValue(booleanValue5);
                return Unit.INSTANCE;
            case 25:
                LocalTime localTime3 = (LocalTime) obj;
                // Like fixedTime, this LocalTime is stored as given, null included.
                this.viewModel.qualityNote.setValue(localTime3);
                return Unit.INSTANCE;
            case 26:
                String str13 = (String) obj;
                Intrinsics.checkNotNullParameter(str13, "it");
                this.viewModel.limitCountText.setValue(str13);
                return Unit.INSTANCE;
            case 27:
                boolean booleanValue6 = ((Boolean) obj).booleanValue();
                this.viewModel.timedFlag.setValue(booleanValue6);
                return Unit.INSTANCE;
            case 28:
                String str14 = (String) obj;
                Intrinsics.checkNotNullParameter(str14, "it");
                this.viewModel.draftAmountText.setValue(str14);
                return Unit.INSTANCE;
            default:
                // Catches every kind not listed above, so an unexpected kind still expects a
                // Boolean and writes reminderRepeat.
                boolean booleanValue7 = ((Boolean) obj).booleanValue();
                this.viewModel.reminderRepeat.setValue(booleanValue7);
                return Unit.INSTANCE;
        }
    }
}
