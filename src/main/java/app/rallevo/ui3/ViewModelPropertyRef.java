/*
 * Gives one class read and write access to many ActivityForm values, selected by the int index
 * fixed at construction. get casts the object held in g to ActivityForm and then either calls one
 * of its getters or reads one of its MutableState fields directly. j casts the same object and its
 * argument, then writes a MutableState field or, for index 5, calls setDurationText. The getter
 * and setter for one index often touch differently named members: index 3, for example, reads
 * isEnabled2 but writes untimed.
 */
package app.rallevo.ui3;

import app.rallevo.ui2.Period2;
import app.rallevo.core.InvalidDayPolicy;
import r2.Intrinsics;
import r2.k_2;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalTime;

/**
 * Bound property reference to one of the {@link ActivityForm} properties; {@code index} selects which one.
 */
public final class ViewModelPropertyRef extends k_2 {
    /**
     * Named cases run from 0 to 28 in both get and j. The value 29, negative values and anything
     * larger all fall to the default branches.
     */
    public final int index;

    /**
     * i2 becomes index, and i is handed to the base constructor as its last argument.
     */
    public ViewModelPropertyRef(int i, int i2, Class cls, Object obj, String str, String str2) {
        super(obj, cls, str, str2, i);
        this.index = i2;
    }

    @Override
    public final Object get() {
        // Every branch casts g to ActivityForm, so a receiver of any other type throws
        // ClassCastException on the first access, whatever the index.
        switch (this.index) {
            case 0: return ((ActivityForm) this.g).getDate();
            case 1: return ((ActivityForm) this.g).getTime3();
            case 2: return ((ActivityForm) this.g).getRepeatUnit();
            case 3: return ((ActivityForm) this.g).isEnabled2();
            case 4: return ((ActivityForm) this.g).isLocked();
            case 5: return ((ActivityForm) this.g).getDuration();
            case 6:
                ActivityForm settingsViewModel = (ActivityForm) this.g;
                // This case and the other direct reads below bypass any getter and read the
                // MutableState field. The cast on getValue() throws ClassCastException if the
                // state holds a value of another type.
                String obj = (String) settingsViewModel.configLabel.getValue();
                return obj;
            case 7: return ((ActivityForm) this.g).isEnabled();
            case 8: return ((ActivityForm) this.g).getStartDate();
            case 9:
                ActivityForm settingsViewModel2 = (ActivityForm) this.g;
                // The value is kept as a Boolean object rather than unboxed, so a null stored
                // value is returned as null instead of failing here.
                Boolean value = (Boolean) settingsViewModel2.planOptional.getValue();
                return value;
            case 10: return ((ActivityForm) this.g).getZone();
            case 11:
                ActivityForm settingsViewModel3 = (ActivityForm) this.g;
                Boolean value2 = (Boolean) settingsViewModel3.zoneDialogOpen.getValue();
                return value2;
            case 12:
                ActivityForm settingsViewModel4 = (ActivityForm) this.g;
                String value3 = (String) settingsViewModel4.appointmentSelection.getValue();
                return value3;
            case 13: return ((ActivityForm) this.g).getTitle4();
            case 14: return ((ActivityForm) this.g).getOrdinal2();
            case 15:
                ActivityForm settingsViewModel5 = (ActivityForm) this.g;
                DayOfWeek value4 = (DayOfWeek) settingsViewModel5.monthWeekDay.getValue();
                return value4;
            case 16:
                ActivityForm settingsViewModel6 = (ActivityForm) this.g;
                InvalidDayPolicy value5 = (InvalidDayPolicy) settingsViewModel6.invalidDayPolicy.getValue();
                return value5;
            case 17: return ((ActivityForm) this.g).getUntilDate();
            case 18: return ((ActivityForm) this.g).getEndType();
            case 19:
                ActivityForm settingsViewModel7 = (ActivityForm) this.g;
                String value6 = (String) settingsViewModel7.reminderMinutesText.getValue();
                return value6;
            case 20:
                ActivityForm settingsViewModel8 = (ActivityForm) this.g;
                String value7 = (String) settingsViewModel8.startOffsetText.getValue();
                return value7;
            case 21:
                ActivityForm settingsViewModel9 = (ActivityForm) this.g;
                String value8 = (String) settingsViewModel9.endOffsetText.getValue();
                return value8;
            case 22:
                ActivityForm settingsViewModel10 = (ActivityForm) this.g;
                String value9 = (String) settingsViewModel10.planRule.getValue();
                return value9;
            case 23:
                ActivityForm settingsViewModel11 = (ActivityForm) this.g;
                String value10 = (String) settingsViewModel11.deadline.getValue();
                return value10;
            case 24:
                ActivityForm settingsViewModel12 = (ActivityForm) this.g;
                String value11 = (String) settingsViewModel12.planNote.getValue();
                return value11;
            case 25:
                ActivityForm settingsViewModel13 = (ActivityForm) this.g;
                Boolean value12 = (Boolean) settingsViewModel13.planSkip.getValue();
                return value12;
            case 26: return ((ActivityForm) this.g).getDescription();
            case 27: return ((ActivityForm) this.g).getCategory();
            case 28: return ((ActivityForm) this.g).getEndDate();
            // The default covers index 29 and every value outside 0 to 28.
            default: return ((ActivityForm) this.g).getReminder();
        }
    }

    @Override
    public final void j(Object obj) {
        // Each case casts obj to the type its target takes before storing anything, so an argument
        // of the wrong type throws ClassCastException and leaves the form unchanged.
        switch (this.index) {
            case 0: {
                ActivityForm settingsViewModel = (ActivityForm) this.g;
                LocalDate localDate = (LocalDate) obj;
                // Cases 0, 1, 10, 12, 15, 17, 26, 28 and the default do no check of their own on
                // obj before setValue. Index 0 stores into appointmentDate, while get reads
                // getDate.
                settingsViewModel.appointmentDate.setValue(localDate);
                break;
            }
            case 1: {
                ActivityForm settingsViewModel2 = (ActivityForm) this.g;
                LocalTime localTime = (LocalTime) obj;
                // Index 1 writes appointmentTime, while get answers through getTime3.
                settingsViewModel2.appointmentTime.setValue(localTime);
                break;
            }
            case 2: {
                ActivityForm settingsViewModel3 = (ActivityForm) this.g;
                Period2 period2 = (Period2) obj;
                // Cases 2, 6, 8, 13, 16, 18 to 24 and 27 share the same order: getClass() on the
                // view model, then Intrinsics.e on the value with the tag "<set-?>", then
                // setValue.
                settingsViewModel3.getClass();
                Intrinsics.e(period2, "<set-?>");
                // Index 2 stores a Period2 in recurrence, while get reads getRepeatUnit.
                settingsViewModel3.recurrence.setValue(period2);
                break;
            }
            case 3: {
                ActivityForm settingsViewModel4 = (ActivityForm) this.g;
                Boolean bool = (Boolean) obj;
                // Calling getClass() on a null Boolean throws NullPointerException, so cases 3, 4,
                // 7, 9, 11 and 25 fail on null before writing anything.
                bool.getClass();
                settingsViewModel4.untimed.setValue(bool);
                break;
            }
            case 4: {
                ActivityForm settingsViewModel5 = (ActivityForm) this.g;
                Boolean bool2 = (Boolean) obj;
                bool2.getClass();
                // Index 4 writes allDayReminder, while get for index 4 calls isLocked.
                settingsViewModel5.allDayReminder.setValue(bool2);
                break;
            }
            // Index 5 is the only case that goes through a setter method instead of writing a
            // MutableState field directly; get reads it back through getDuration.
            case 5: {
                ((ActivityForm) this.g).setDurationText((String) obj);
                break;
            }
            case 6: {
                ActivityForm settingsViewModel6 = (ActivityForm) this.g;
                String str = (String) obj;
                settingsViewModel6.getClass();
                Intrinsics.e(str, "<set-?>");
                // Indices 6, 9, 11, 12, 15, 16 and 19 to 25 read and write the very same
                // MutableState field in get and j, so a value set through one of them is what get
                // returns next.
                settingsViewModel6.configLabel.setValue(str);
                break;
            }
            case 7: {
                ActivityForm settingsViewModel7 = (ActivityForm) this.g;
                Boolean bool3 = (Boolean) obj;
                bool3.getClass();
                settingsViewModel7.planEnabled.setValue(bool3);
                break;
            }
            case 8: {
                ActivityForm settingsViewModel8 = (ActivityForm) this.g;
                LocalDate localDate2 = (LocalDate) obj;
                settingsViewModel8.getClass();
                Intrinsics.e(localDate2, "<set-?>");
                settingsViewModel8.startDate.setValue(localDate2);
                break;
            }
            case 9: {
                ActivityForm settingsViewModel9 = (ActivityForm) this.g;
                Boolean bool4 = (Boolean) obj;
                bool4.getClass();
                settingsViewModel9.planOptional.setValue(bool4);
                break;
            }
            case 10: {
                ActivityForm settingsViewModel10 = (ActivityForm) this.g;
                String str2 = (String) obj;
                // Index 10 stores into timeZoneId, whereas get answers through getZone.
                settingsViewModel10.timeZoneId.setValue(str2);
                break;
            }
            case 11: {
                ActivityForm settingsViewModel11 = (ActivityForm) this.g;
                Boolean bool5 = (Boolean) obj;
                bool5.getClass();
                settingsViewModel11.zoneDialogOpen.setValue(bool5);
                break;
            }
            case 12: {
                ((ActivityForm) this.g).appointmentSelection.setValue((String) obj);
                break;
            }
            case 13: {
                ActivityForm settingsViewModel12 = (ActivityForm) this.g;
                String str3 = (String) obj;
                settingsViewModel12.getClass();
                Intrinsics.e(str3, "<set-?>");
                settingsViewModel12.countText.setValue(str3);
                break;
            }
            case 14: {
                // Any Number is accepted and narrowed with intValue(): a Long 7 stores 7, a Double
                // 2.9 stores 2, and null throws NullPointerException.
                int i = ((Number) obj).intValue();
                ActivityForm settingsViewModel13 = (ActivityForm) this.g;
                // The value is reboxed so that monthWeekIndex always receives an Integer, whatever
                // Number type came in.
                Integer v = i;
                settingsViewModel13.monthWeekIndex.setValue(v);
                break;
            }
            case 15: {
                ActivityForm settingsViewModel14 = (ActivityForm) this.g;
                DayOfWeek dayOfWeek = (DayOfWeek) obj;
                settingsViewModel14.monthWeekDay.setValue(dayOfWeek);
                break;
            }
            case 16: {
                ActivityForm settingsViewModel15 = (ActivityForm) this.g;
                InvalidDayPolicy invalidDayPolicy = (InvalidDayPolicy) obj;
                settingsViewModel15.getClass();
                Intrinsics.e(invalidDayPolicy, "<set-?>");
                settingsViewModel15.invalidDayPolicy.setValue(invalidDayPolicy);
                break;
            }
            case 17: {
                ActivityForm settingsViewModel16 = (ActivityForm) this.g;
                LocalDate localDate3 = (LocalDate) obj;
                settingsViewModel16.endDate.setValue(localDate3);
                break;
            }
            case 18: {
                ActivityForm settingsViewModel17 = (ActivityForm) this.g;
                // Index 18 takes a ViewMode for endMode, while get answers through getEndType.
                ViewMode viewMode = (ViewMode) obj;
                settingsViewModel17.getClass();
                Intrinsics.e(viewMode, "<set-?>");
                settingsViewModel17.endMode.setValue(viewMode);
                break;
            }
            case 19: {
                ActivityForm settingsViewModel18 = (ActivityForm) this.g;
                String str4 = (String) obj;
                settingsViewModel18.getClass();
                Intrinsics.e(str4, "<set-?>");
                settingsViewModel18.reminderMinutesText.setValue(str4);
                break;
            }
            case 20: {
                ActivityForm settingsViewModel19 = (ActivityForm) this.g;
                String str5 = (String) obj;
                settingsViewModel19.getClass();
                Intrinsics.e(str5, "<set-?>");
                settingsViewModel19.startOffsetText.setValue(str5);
                break;
            }
            case 21: {
                ActivityForm settingsViewModel20 = (ActivityForm) this.g;
                String str6 = (String) obj;
                settingsViewModel20.getClass();
                Intrinsics.e(str6, "<set-?>");
                settingsViewModel20.endOffsetText.setValue(str6);
                break;
            }
            case 22: {
                ActivityForm settingsViewModel21 = (ActivityForm) this.g;
                String str7 = (String) obj;
                settingsViewModel21.getClass();
                Intrinsics.e(str7, "<set-?>");
                settingsViewModel21.planRule.setValue(str7);
                break;
            }
            case 23: {
                ActivityForm settingsViewModel22 = (ActivityForm) this.g;
                String str8 = (String) obj;
                settingsViewModel22.getClass();
                Intrinsics.e(str8, "<set-?>");
                settingsViewModel22.deadline.setValue(str8);
                break;
            }
            case 24: {
                ActivityForm settingsViewModel23 = (ActivityForm) this.g;
                String str9 = (String) obj;
                settingsViewModel23.getClass();
                Intrinsics.e(str9, "<set-?>");
                settingsViewModel23.planNote.setValue(str9);
                break;
            }
            case 25: {
                ActivityForm settingsViewModel24 = (ActivityForm) this.g;
                Boolean bool6 = (Boolean) obj;
                bool6.getClass();
                settingsViewModel24.planSkip.setValue(bool6);
                break;
            }
            // Index 26 writes kind, while get returns getDescription.
            case 26: {
                ((ActivityForm) this.g).kind.setValue((String) obj);
                break;
            }
            case 27: {
                ActivityForm settingsViewModel25 = (ActivityForm) this.g;
                String str10 = (String) obj;
                settingsViewModel25.getClass();
                Intrinsics.e(str10, "<set-?>");
                // Index 27 stores the text in goalAmountText, while get answers with getCategory.
                settingsViewModel25.goalAmountText.setValue(str10);
                break;
            }
            case 28: {
                ActivityForm settingsViewModel26 = (ActivityForm) this.g;
                LocalDate localDate4 = (LocalDate) obj;
                // Index 28 writes goalLimit while get for 28 reads getEndDate; it is index 17 that
                // writes endDate, and get reads getUntilDate for that index.
                settingsViewModel26.goalLimit.setValue(localDate4);
                break;
            }
            default: {
                ActivityForm settingsViewModel27 = (ActivityForm) this.g;
                PlanningFormState planningFormState = (PlanningFormState) obj;
                // The default branch, reached by index 29 and every out-of-range value, stores a
                // PlanningFormState in rateTarget; the default in get calls getReminder instead.
                settingsViewModel27.rateTarget.setValue(planningFormState);
                break;
            }
        }
    }
}
