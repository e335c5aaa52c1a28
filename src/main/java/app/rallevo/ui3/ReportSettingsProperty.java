/*
 * Reads and writes one field of an ActivityForm, with propertyId choosing the field, so a single
 * class serves every form field. The receiver, owner class, name, signature and flags go to the
 * r2.k_2 superclass, and each case casts this.receiver to ActivityForm. Ids 0 to 28 have their own
 * cases, and every other id falls to the default, which targets upperText. Several ids read
 * through an ActivityForm method while the matching setter writes a state holder directly, so get
 * and set for one id can touch differently named members.
 */
package app.rallevo.ui3;

import app.rallevo.core.ActivityType;
import app.rallevo.core.MonitorAggregate;
import app.rallevo.core.MonitorMode;
import app.rallevo.core.MonitorKind;
import app.rallevo.core.PeriodKind;
import app.rallevo.core.Priority;
import r2.Intrinsics;

import java.time.LocalDate;
import java.time.LocalTime;
import java.util.Set;

public final class ReportSettingsProperty extends r2.k_2 {
    /**
     * Selects the field. Ids outside 0 to 28, negative ones included, take the default branch in
     * both get and set.
     */
    public final int propertyId;

    /**
     * flags comes first here but last in the superclass call. this.receiver, which both methods
     * cast, belongs to the superclass.
     */
    public ReportSettingsProperty(int flags, int propertyId, Class owner, Object receiver, String name, String signature) {
        super(receiver, owner, name, signature, flags);
        this.propertyId = propertyId;
    }

    @Override
    public final Object get() {
        // Most ids return the result of an ActivityForm method. Id 5 returns the draftId field
        // directly. Ids 13, 15, 20, 21, 22, 24 and 26 onward return the current value of a state
        // holder, cast to its type.
        switch (this.propertyId) {
            case 0:
                return ((ActivityForm) this.receiver).getDays2();
            case 1:
                return ((ActivityForm) this.receiver).getNote2();
            case 2:
                return ((ActivityForm) this.receiver).isActive();
            case 3:
                return ((ActivityForm) this.receiver).getInterval();
            case 4:
                return ((ActivityForm) this.receiver).isChecked();
            case 5:
                // A plain field rather than a state holder, so case 5 of set is a direct
                // assignment.
                return ((ActivityForm) this.receiver).draftId;
            case 6:
                return ((ActivityForm) this.receiver).getMaxCount();
            case 7:
                return ((ActivityForm) this.receiver).getStartTime();
            case 8:
                return ((ActivityForm) this.receiver).isRepeating();
            case 9:
                return ((ActivityForm) this.receiver).getTime();
            case 10:
                return ((ActivityForm) this.receiver).getTitle();
            case 11:
                return ((ActivityForm) this.receiver).getLastDate();
            case 12:
                return ((ActivityForm) this.receiver).getNextDate();
            case 13:
                // The cast names the state's element type, so a stored value of another type would
                // fail here with ClassCastException.
                return (String) ((ActivityForm) this.receiver).notes.getValue();
            case 14:
                return ((ActivityForm) this.receiver).getTime2();
            case 15:
                return (LocalTime) ((ActivityForm) this.receiver).draftBody.getValue();
            case 16:
                return ((ActivityForm) this.receiver).getType();
            case 17:
                return ((ActivityForm) this.receiver).getStartDate2();
            case 18:
                return ((ActivityForm) this.receiver).getUntilTime();
            case 19:
                return ((ActivityForm) this.receiver).getCountText();
            case 20:
                return (Priority) ((ActivityForm) this.receiver).priority.getValue();
            case 21:
                return (Boolean) ((ActivityForm) this.receiver).taskFlag.getValue();
            case 22:
                return (String) ((ActivityForm) this.receiver).location.getValue();
            case 23:
                return ((ActivityForm) this.receiver).getScaleType();
            case 24:
                return (MonitorAggregate) ((ActivityForm) this.receiver).aggregateMode.getValue();
            case 25:
                return ((ActivityForm) this.receiver).getMode2();
            case 26:
                return (PeriodKind) ((ActivityForm) this.receiver).monitorUnit.getValue();
            case 27:
                return (String) ((ActivityForm) this.receiver).windowLengthText.getValue();
            case 28:
                return (String) ((ActivityForm) this.receiver).lowerText.getValue();
            default:
                return (String) ((ActivityForm) this.receiver).upperText.getValue();
        }
    }

    @Override
    public final void set(Object obj) {
        // Each case casts obj to the field's type, so a mismatched argument throws
        // ClassCastException before anything is written.
        switch (this.propertyId) {
            // Id 0 reads through getDays2 but writes a Set through setHolidays.
            case 0:
                ((ActivityForm) this.receiver).setHolidays((Set) obj);
                return;
            case 1:
                ((ActivityForm) this.receiver).setSummary((String) obj);
                return;
            case 2:
                ActivityForm activityForm = (ActivityForm) this.receiver;
                Boolean bool = (Boolean) obj;
                // Calling getClass on the Boolean makes a null argument throw NullPointerException
                // before setValue runs, and cases 4, 8 and 21 use the same step. Id 2 reads
                // through isActive but writes lastDayOfMonth.
                bool.getClass();
                activityForm.lastDayOfMonth.setValue(bool);
                return;
            case 3:
                ((ActivityForm) this.receiver).setEndText((String) obj);
                return;
            case 4:
                ActivityForm activityForm2 = (ActivityForm) this.receiver;
                Boolean bool2 = (Boolean) obj;
                bool2.getClass();
                activityForm2.customInterval.setValue(bool2);
                return;
            // Assigns the field directly, storing the cast value as given.
            case 5:
                ((ActivityForm) this.receiver).draftId = (String) obj;
                return;
            case 6:
                ActivityForm activityForm3 = (ActivityForm) this.receiver;
                // Accepts any Number and stores its int value boxed as an Integer. A Long 3
                // becomes 3, and a Double 2.7 becomes 2. Id 6 reads through getMaxCount while this
                // writes selectedTab.
                Integer num = ((Number) obj).intValue();
                activityForm3.selectedTab.setValue(num);
                return;
            case 7:
                ActivityForm activityForm4 = (ActivityForm) this.receiver;
                LocalTime localTime = (LocalTime) obj;
                // Cases 7, 11, 12, 14, 15, 16, 17 and 18 have no check and store the cast value as
                // it is, null included.
                activityForm4.fixedTime.setValue(localTime);
                return;
            case 8:
                ActivityForm activityForm5 = (ActivityForm) this.receiver;
                Boolean bool3 = (Boolean) obj;
                bool3.getClass();
                activityForm5.reminderEnabled.setValue(bool3);
                return;
            case 9:
                ((ActivityForm) this.receiver).setTime((LocalTime) obj);
                return;
            case 10:
                ActivityForm activityForm6 = (ActivityForm) this.receiver;
                String value = (String) obj;
                activityForm6.getClass();
                // Ids 10, 13, 19, 20 and 23 onward pass the value to Intrinsics.e with the label
                // "<set-?>" before storing it, after calling getClass on the form itself.
                Intrinsics.e(value, "<set-?>");
                activityForm6.title.setValue(value);
                return;
            case 11:
                ActivityForm activityForm7 = (ActivityForm) this.receiver;
                LocalDate localDate = (LocalDate) obj;
                // Id 11 reads through getLastDate but writes the tag state.
                activityForm7.tag.setValue(localDate);
                return;
            case 12:
                ActivityForm activityForm8 = (ActivityForm) this.receiver;
                LocalDate localDate2 = (LocalDate) obj;
                // Id 12 reads through getNextDate but writes draftHeading.
                activityForm8.draftHeading.setValue(localDate2);
                return;
            case 13:
                ActivityForm activityForm9 = (ActivityForm) this.receiver;
                String value2 = (String) obj;
                activityForm9.getClass();
                Intrinsics.e(value2, "<set-?>");
                activityForm9.notes.setValue(value2);
                return;
            case 14:
                ActivityForm activityForm10 = (ActivityForm) this.receiver;
                LocalTime localTime2 = (LocalTime) obj;
                activityForm10.taskTime.setValue(localTime2);
                return;
            case 15:
                ActivityForm activityForm11 = (ActivityForm) this.receiver;
                LocalTime localTime3 = (LocalTime) obj;
                // Id 15 reads and writes the same draftBody state, so a set value is what the next
                // get returns.
                activityForm11.draftBody.setValue(localTime3);
                return;
            case 16:
                ActivityForm activityForm12 = (ActivityForm) this.receiver;
                ActivityType activityType = (ActivityType) obj;
                // Id 16 stores the ActivityType in typeState, while get goes through getType.
                activityForm12.typeState.setValue(activityType);
                return;
            case 17:
                ActivityForm activityForm13 = (ActivityForm) this.receiver;
                LocalDate localDate3 = (LocalDate) obj;
                activityForm13.dueDate.setValue(localDate3);
                return;
            case 18:
                ActivityForm activityForm14 = (ActivityForm) this.receiver;
                LocalTime localTime4 = (LocalTime) obj;
                activityForm14.taskNote.setValue(localTime4);
                return;
            case 19:
                ActivityForm activityForm15 = (ActivityForm) this.receiver;
                String value3 = (String) obj;
                activityForm15.getClass();
                Intrinsics.e(value3, "<set-?>");
                activityForm15.estimateText.setValue(value3);
                return;
            case 20:
                ActivityForm activityForm16 = (ActivityForm) this.receiver;
                Priority value4 = (Priority) obj;
                activityForm16.getClass();
                Intrinsics.e(value4, "<set-?>");
                activityForm16.priority.setValue(value4);
                return;
            case 21:
                ActivityForm activityForm17 = (ActivityForm) this.receiver;
                Boolean bool4 = (Boolean) obj;
                bool4.getClass();
                activityForm17.taskFlag.setValue(bool4);
                return;
            // Id 22 reads and writes the same location state with a direct cast.
            case 22:
                ((ActivityForm) this.receiver).location.setValue((String) obj);
                return;
            case 23:
                ActivityForm activityForm18 = (ActivityForm) this.receiver;
                MonitorKind planOptions = (MonitorKind) obj;
                activityForm18.getClass();
                Intrinsics.e(planOptions, "<set-?>");
                // Id 23 stores a MonitorKind in monitorMode, while get returns getScaleType.
                activityForm18.monitorMode.setValue(planOptions);
                return;
            case 24:
                ActivityForm activityForm19 = (ActivityForm) this.receiver;
                MonitorAggregate aggregate = (MonitorAggregate) obj;
                activityForm19.getClass();
                Intrinsics.e(aggregate, "<set-?>");
                activityForm19.aggregateMode.setValue(aggregate);
                return;
            case 25:
                ActivityForm activityForm20 = (ActivityForm) this.receiver;
                MonitorMode monitorMode = (MonitorMode) obj;
                activityForm20.getClass();
                Intrinsics.e(monitorMode, "<set-?>");
                // Id 25 stores a MonitorMode in windowKind, while get returns getMode2.
                activityForm20.windowKind.setValue(monitorMode);
                return;
            case 26:
                ActivityForm activityForm21 = (ActivityForm) this.receiver;
                PeriodKind period2 = (PeriodKind) obj;
                activityForm21.getClass();
                Intrinsics.e(period2, "<set-?>");
                activityForm21.monitorUnit.setValue(period2);
                return;
            case 27:
                ActivityForm activityForm22 = (ActivityForm) this.receiver;
                String value5 = (String) obj;
                activityForm22.getClass();
                Intrinsics.e(value5, "<set-?>");
                activityForm22.windowLengthText.setValue(value5);
                return;
            case 28:
                ActivityForm activityForm23 = (ActivityForm) this.receiver;
                String value6 = (String) obj;
                activityForm23.getClass();
                Intrinsics.e(value6, "<set-?>");
                activityForm23.lowerText.setValue(value6);
                return;
            // Ids 29 and above, and negative ids, write upperText, matching the default read.
            default:
                ActivityForm activityForm24 = (ActivityForm) this.receiver;
                String value7 = (String) obj;
                activityForm24.getClass();
                Intrinsics.e(value7, "<set-?>");
                activityForm24.upperText.setValue(value7);
                return;
        }
    }
}
