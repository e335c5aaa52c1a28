/*
 * Adapts one ActivityForm value to the k_2 property base, with index choosing which value get
 * returns and which state j writes. Both methods cast the inherited g to ActivityForm, so g must
 * hold one or the cast throws. get reads either through getters or directly from state fields. j
 * writes a state field through setValue in every case except index 14, which calls setMeasureKind.
 * For several indices get and j name different members, as noted at each case.
 */
package app.rallevo.ui3;

import app.rallevo.core.PlanPer;
import app.rallevo.core.MakeupOrder;
import app.rallevo.core.Measure;
import app.rallevo.core.TimeQuality;
import app.rallevo.core.TimeMode;
import r2.k_2;

import java.time.LocalDate;
import java.time.LocalTime;

/**
 * Property reference to one ActivityForm value. index selects the value for both get and j.
 * An index below 0 or above 28 falls to the default case, which reads getMakeupOrder and writes
 * makeupOrder.
 */
public final class ViewModelProperty extends k_2 {
    // Selects which ActivityForm property this reference reads and writes.
    public final int index;

    /**
     * The first int goes to the base constructor as its last argument and the second becomes
     * index. The receiver and class are also passed to the base in swapped order.
     */
    public ViewModelProperty(int i, int i2, Class cls, Object obj, String str, String str2) {
        super(obj, cls, str, str2, i);
        this.index = i2;
    }

    @Override
    public final Object get() {
        // Cases that read a state field directly cast its value, so that state must hold the named
        // type, for example Boolean for indices 1, 2, 6 and 12.
        switch (this.index) {
            case 0:
                // Index 0 reads getGoalBaseText, while j for index 0 writes draftAmountText.
                return ((ActivityForm) this.g).getGoalBaseText();
            case 1:
                return (Boolean) ((ActivityForm) this.g).goalStrict.getValue();
            case 2:
                return (Boolean) ((ActivityForm) this.g).goalVisible.getValue();
            case 3:
                // Index 3 reads getReminderTime, while its j case writes timedTime.
                return ((ActivityForm) this.g).getReminderTime();
            case 4:
                return ((ActivityForm) this.g).getDirection();
            case 5:
                // Index 5 reads getNote, while its j case writes beforeText.
                return ((ActivityForm) this.g).getNote();
            case 6:
                return (Boolean) ((ActivityForm) this.g).allDay.getValue();
            case 7:
                // Index 7 reads getEndMinuteText, while its j case writes afterText.
                return ((ActivityForm) this.g).getEndMinuteText();
            case 8:
                // Index 8 reads endTime directly, and j writes a LocalTime to the same state.
                return (LocalTime) ((ActivityForm) this.g).endTime.getValue();
            case 9:
                return (TimeQuality) ((ActivityForm) this.g).quality.getValue();
            case 10:
                return (LocalTime) ((ActivityForm) this.g).qualityNote.getValue();
            case 11:
                // Index 11 reads limitCountText, and j writes that same state.
                return (String) ((ActivityForm) this.g).limitCountText.getValue();
            case 12:
                return (Boolean) ((ActivityForm) this.g).timedFlag.getValue();
            case 13:
                // Index 13 reads getMaxDays, while its j case writes the Boolean
                // perDayTimesEnabled.
                return ((ActivityForm) this.g).getMaxDays();
            case 14:
                // Index 14 reads getStatus, while its j case calls setMeasureKind with a Measure.
                return ((ActivityForm) this.g).getStatus();
            case 15:
                // Index 15 reads reminderLeadText directly, and j writes a non-null String to the
                // same state.
                return (String) ((ActivityForm) this.g).reminderLeadText.getValue();
            case 16:
                // Index 16 reads isAutomaticStart, while its j case writes reminderRepeat.
                return ((ActivityForm) this.g).isAutomaticStart();
            case 17:
                // Index 17 reads getIcon, while its j case writes reminderSnoozeText.
                return ((ActivityForm) this.g).getIcon();
            case 18:
                // Index 18 reads isSyncEnabled, while its j case writes importOpen.
                return ((ActivityForm) this.g).isSyncEnabled();
            case 19:
                // Index 19 reads getFilterFrom, while its j case writes importFrom.
                return ((ActivityForm) this.g).getFilterFrom();
            case 20:
                // Index 20 reads getCutoffDate, while its j case writes importTo.
                return ((ActivityForm) this.g).getCutoffDate();
            case 21:
                // Index 21 reads and writes importStep, one of the pairs that use the same state
                // on both sides.
                return (String) ((ActivityForm) this.g).importStep.getValue();
            case 22:
                // Index 22 reads getSyncProvider2, while its j case writes importText.
                return ((ActivityForm) this.g).getSyncProvider2();
            case 23:
                // Index 23 reads isAutoSkip, while its j case writes rateEnabled.
                return ((ActivityForm) this.g).isAutoSkip();
            case 24:
                // Index 24 reads getEndDate3, while its j case writes rateStart.
                return ((ActivityForm) this.g).getEndDate3();
            case 25:
                return (String) ((ActivityForm) this.g).rateText.getValue();
            case 26:
                // Index 26 reads getMonitorLimit, while its j case writes rateDialogOpen.
                return ((ActivityForm) this.g).getMonitorLimit();
            case 27:
                // Index 27 reads getTitle3, while its j case writes fixedAmountText.
                return ((ActivityForm) this.g).getTitle3();
            case 28:
                // Index 28 reads rateUnit directly, and j writes a non-null PlanPer to the same
                // state.
                return (PlanPer) ((ActivityForm) this.g).rateUnit.getValue();
            default:
                return ((ActivityForm) this.g).getMakeupOrder();
        }
    }

    @Override
    public final void j(Object obj) {
        // String and enum values, and the LocalDate at index 24, are checked as non-null before
        // being stored. Boolean values are unboxed, so a null there throws NullPointerException.
        switch (this.index) {
            case 0:
                ActivityForm settingsViewModel = (ActivityForm) this.g;
                // getClass() dereferences the form, so a null g fails before the value is checked.
                settingsViewModel.getClass();
                String str = (String) obj;
                r2.Intrinsics.checkNotNullParameter(str, "<set-?>");
                settingsViewModel.draftAmountText.setValue(str);
                return;
            case 1:
                ActivityForm settingsViewModel2 = (ActivityForm) this.g;
                boolean booleanValue = ((Boolean) obj).booleanValue();
                settingsViewModel2.goalStrict.setValue(Boolean.valueOf(booleanValue));
                return;
            case 2:
                ActivityForm settingsViewModel3 = (ActivityForm) this.g;
                boolean booleanValue2 = ((Boolean) obj).booleanValue();
                settingsViewModel3.goalVisible.setValue(Boolean.valueOf(booleanValue2));
                return;
            case 3:
                ((ActivityForm) this.g).timedTime.setValue((LocalTime) obj);
                return;
            case 4:
                ActivityForm settingsViewModel4 = (ActivityForm) this.g;
                settingsViewModel4.getClass();
                r2.Intrinsics.checkNotNullParameter((TimeMode) obj, "<set-?>");
                settingsViewModel4.direction.setValue((TimeMode) obj);
                return;
            case 5:
                ActivityForm settingsViewModel5 = (ActivityForm) this.g;
                settingsViewModel5.getClass();
                String str2 = (String) obj;
                r2.Intrinsics.checkNotNullParameter(str2, "<set-?>");
                settingsViewModel5.beforeText.setValue(str2);
                return;
            case 6:
                ActivityForm settingsViewModel6 = (ActivityForm) this.g;
                boolean booleanValue3 = ((Boolean) obj).booleanValue();
                settingsViewModel6.allDay.setValue(Boolean.valueOf(booleanValue3));
                return;
            case 7:
                ActivityForm settingsViewModel7 = (ActivityForm) this.g;
                settingsViewModel7.getClass();
                String str3 = (String) obj;
                r2.Intrinsics.checkNotNullParameter(str3, "<set-?>");
                settingsViewModel7.afterText.setValue(str3);
                return;
            case 8:
                ((ActivityForm) this.g).endTime.setValue((LocalTime) obj);
                return;
            case 9:
                ActivityForm settingsViewModel8 = (ActivityForm) this.g;
                settingsViewModel8.getClass();
                r2.Intrinsics.checkNotNullParameter((TimeQuality) obj, "<set-?>");
                settingsViewModel8.quality.setValue((TimeQuality) obj);
                return;
            case 10:
                ((ActivityForm) this.g).qualityNote.setValue((LocalTime) obj);
                return;
            case 11:
                ActivityForm settingsViewModel9 = (ActivityForm) this.g;
                settingsViewModel9.getClass();
                String str4 = (String) obj;
                r2.Intrinsics.checkNotNullParameter(str4, "<set-?>");
                settingsViewModel9.limitCountText.setValue(str4);
                return;
            case 12:
                ActivityForm settingsViewModel10 = (ActivityForm) this.g;
                boolean booleanValue4 = ((Boolean) obj).booleanValue();
                settingsViewModel10.timedFlag.setValue(Boolean.valueOf(booleanValue4));
                return;
            case 13:
                ActivityForm settingsViewModel11 = (ActivityForm) this.g;
                boolean booleanValue5 = ((Boolean) obj).booleanValue();
                settingsViewModel11.perDayTimesEnabled.setValue(Boolean.valueOf(booleanValue5));
                return;
            case 14:
                ((ActivityForm) this.g).setMeasureKind((Measure) obj);
                return;
            case 15:
                ActivityForm settingsViewModel12 = (ActivityForm) this.g;
                settingsViewModel12.getClass();
                String str5 = (String) obj;
                r2.Intrinsics.checkNotNullParameter(str5, "<set-?>");
                settingsViewModel12.reminderLeadText.setValue(str5);
                return;
            case 16:
                ActivityForm settingsViewModel13 = (ActivityForm) this.g;
                boolean booleanValue6 = ((Boolean) obj).booleanValue();
                settingsViewModel13.reminderRepeat.setValue(Boolean.valueOf(booleanValue6));
                return;
            case 17:
                ActivityForm settingsViewModel14 = (ActivityForm) this.g;
                settingsViewModel14.getClass();
                String str6 = (String) obj;
                r2.Intrinsics.checkNotNullParameter(str6, "<set-?>");
                settingsViewModel14.reminderSnoozeText.setValue(str6);
                return;
            case 18:
                ActivityForm settingsViewModel15 = (ActivityForm) this.g;
                boolean booleanValue7 = ((Boolean) obj).booleanValue();
                settingsViewModel15.importOpen.setValue(Boolean.valueOf(booleanValue7));
                return;
            case 19:
                ((ActivityForm) this.g).importFrom.setValue((LocalDate) obj);
                return;
            case 20:
                ((ActivityForm) this.g).importTo.setValue((LocalDate) obj);
                return;
            case 21:
                ActivityForm settingsViewModel16 = (ActivityForm) this.g;
                settingsViewModel16.getClass();
                String str7 = (String) obj;
                r2.Intrinsics.checkNotNullParameter(str7, "<set-?>");
                settingsViewModel16.importStep.setValue(str7);
                return;
            case 22:
                ActivityForm settingsViewModel17 = (ActivityForm) this.g;
                settingsViewModel17.getClass();
                String str8 = (String) obj;
                r2.Intrinsics.checkNotNullParameter(str8, "<set-?>");
                settingsViewModel17.importText.setValue(str8);
                return;
            case 23:
                ActivityForm settingsViewModel18 = (ActivityForm) this.g;
                boolean booleanValue8 = ((Boolean) obj).booleanValue();
                settingsViewModel18.rateEnabled.setValue(Boolean.valueOf(booleanValue8));
                return;
            case 24:
                ActivityForm settingsViewModel19 = (ActivityForm) this.g;
                settingsViewModel19.getClass();
                LocalDate localDate = (LocalDate) obj;
                r2.Intrinsics.checkNotNullParameter(localDate, "<set-?>");
                settingsViewModel19.rateStart.setValue(localDate);
                return;
            case 25:
                ((ActivityForm) this.g).rateText.setValue((String) obj);
                return;
            case 26:
                ActivityForm settingsViewModel20 = (ActivityForm) this.g;
                boolean booleanValue9 = ((Boolean) obj).booleanValue();
                settingsViewModel20.rateDialogOpen.setValue(Boolean.valueOf(booleanValue9));
                return;
            case 27:
                ActivityForm settingsViewModel21 = (ActivityForm) this.g;
                settingsViewModel21.getClass();
                String str9 = (String) obj;
                r2.Intrinsics.checkNotNullParameter(str9, "<set-?>");
                settingsViewModel21.fixedAmountText.setValue(str9);
                return;
            case 28:
                ActivityForm settingsViewModel22 = (ActivityForm) this.g;
                settingsViewModel22.getClass();
                PlanPer period3 = (PlanPer) obj;
                r2.Intrinsics.checkNotNullParameter(period3, "<set-?>");
                settingsViewModel22.rateUnit.setValue(period3);
                return;
            // Reached for every index outside 0 to 28; a null MakeupOrder fails the check before
            // makeupOrder is written.
            default:
                ActivityForm settingsViewModel23 = (ActivityForm) this.g;
                settingsViewModel23.getClass();
                r2.Intrinsics.checkNotNullParameter((MakeupOrder) obj, "<set-?>");
                settingsViewModel23.makeupOrder.setValue((MakeupOrder) obj);
                return;
        }
    }
}
