package app.rallevo.ui3;

import app.rallevo.ui2.Period3;
import app.rallevo.ui2.MakeupOrder;
import app.rallevo.ui2.MeasureKind;
import app.rallevo.ui2.Quality;
import app.rallevo.ui2.WindowKind;
import r2.k_2;

import java.time.LocalDate;
import java.time.LocalTime;

/**
 * Property reference to one ActivityForm value. index selects the value for both get and j.
 * An index below 0 or above 28 falls to the default case, which reads getDurationUnit and writes
 * makeupPolicy.
 */
public final class ViewModelProperty extends k_2 {
    // Selects which ActivityForm property this reference reads and writes.
    public final int index;

    /**
     * i is handed to the superclass, and i2 becomes index.
     */
    public ViewModelProperty(int i, int i2, Class cls, Object obj, String str, String str2) {
        super(obj, cls, str, str2, i);
        this.index = i2;
    }

    @Override
    public final Object get() {
        // Each index must mean the same value here and in j; renumbering one switch without the
        // other splits reading and writing. Some indices read through a getter and write a
        // differently named state: 0 reads getNotes3 and writes goalText, 3 reads getReminderTime
        // and writes alarmTimeState, and 13 reads getMaxDays and writes enabledFlag.
        switch (this.index) {
            case 0:
                return ((ActivityForm) this.g).getNotes3();
            case 1:
                // State-backed values are read straight from their holder and cast; the others go
                // through getters.
                return (Boolean) ((ActivityForm) this.g).goalA.getValue();
            case 2:
                return (Boolean) ((ActivityForm) this.g).goalB.getValue();
            case 3:
                return ((ActivityForm) this.g).getReminderTime();
            case 4:
                return ((ActivityForm) this.g).getDirection();
            case 5:
                return ((ActivityForm) this.g).getNote();
            case 6:
                return (Boolean) ((ActivityForm) this.g).done.getValue();
            case 7:
                return ((ActivityForm) this.g).getEndTimeText();
            case 8:
                return (LocalTime) ((ActivityForm) this.g).endTime.getValue();
            case 9:
                return (Quality) ((ActivityForm) this.g).alertLevel.getValue();
            case 10:
                return (LocalTime) ((ActivityForm) this.g).alertTag.getValue();
            case 11:
                return (String) ((ActivityForm) this.g).alertCount.getValue();
            case 12:
                return (Boolean) ((ActivityForm) this.g).alertSilent.getValue();
            case 13:
                return ((ActivityForm) this.g).getMaxDays();
            case 14:
                return ((ActivityForm) this.g).getStatus();
            case 15:
                return (String) ((ActivityForm) this.g).dayList.getValue();
            case 16:
                return ((ActivityForm) this.g).isAutomaticStart();
            case 17:
                return ((ActivityForm) this.g).getIcon();
            case 18:
                return ((ActivityForm) this.g).isSyncEnabled();
            case 19:
                return ((ActivityForm) this.g).getFilterFrom();
            case 20:
                return ((ActivityForm) this.g).getLowerBound();
            case 21:
                return (String) ((ActivityForm) this.g).defaultInterval.getValue();
            case 22:
                return ((ActivityForm) this.g).getSyncProvider2();
            case 23:
                return ((ActivityForm) this.g).isAutoSkip();
            case 24:
                return ((ActivityForm) this.g).getEndDate3();
            case 25:
                return (String) ((ActivityForm) this.g).hiddenText.getValue();
            case 26:
                return ((ActivityForm) this.g).getMonitorLimit();
            case 27:
                return ((ActivityForm) this.g).getTitle3();
            case 28:
                return (Period3) ((ActivityForm) this.g).priority.getValue();
            default:
                return ((ActivityForm) this.g).getDurationUnit();
        }
    }

    @Override
    public final void j(Object obj) {
        switch (this.index) {
            case 0:
                ActivityForm settingsViewModel = (ActivityForm) this.g;
                // getClass on the receiver throws if it is null, before the value is cast or
                // checked.
                settingsViewModel.getClass();
                String str = (String) obj;
                r2.Intrinsics.checkNotNullParameter(str, "<set-?>");
                settingsViewModel.goalText.setValue(str);
                return;
            case 1:
                ActivityForm settingsViewModel2 = (ActivityForm) this.g;
                boolean booleanValue = ((Boolean) obj).booleanValue();
                settingsViewModel2.goalA.setValue(Boolean.valueOf(booleanValue));
                return;
            case 2:
                ActivityForm settingsViewModel3 = (ActivityForm) this.g;
                boolean booleanValue2 = ((Boolean) obj).booleanValue();
                settingsViewModel3.goalB.setValue(Boolean.valueOf(booleanValue2));
                return;
            case 3:
                ((ActivityForm) this.g).alarmTimeState.setValue((LocalTime) obj);
                return;
            case 4:
                ActivityForm settingsViewModel4 = (ActivityForm) this.g;
                settingsViewModel4.getClass();
                r2.Intrinsics.checkNotNullParameter((WindowKind) obj, "<set-?>");
                settingsViewModel4.direction.setValue((WindowKind) obj);
                return;
            case 5:
                ActivityForm settingsViewModel5 = (ActivityForm) this.g;
                settingsViewModel5.getClass();
                String str2 = (String) obj;
                r2.Intrinsics.checkNotNullParameter(str2, "<set-?>");
                settingsViewModel5.goalOffset.setValue(str2);
                return;
            case 6:
                ActivityForm settingsViewModel6 = (ActivityForm) this.g;
                boolean booleanValue3 = ((Boolean) obj).booleanValue();
                settingsViewModel6.done.setValue(Boolean.valueOf(booleanValue3));
                return;
            case 7:
                ActivityForm settingsViewModel7 = (ActivityForm) this.g;
                settingsViewModel7.getClass();
                String str3 = (String) obj;
                r2.Intrinsics.checkNotNullParameter(str3, "<set-?>");
                settingsViewModel7.amountValue.setValue(str3);
                return;
            case 8:
                ((ActivityForm) this.g).endTime.setValue((LocalTime) obj);
                return;
            case 9:
                ActivityForm settingsViewModel8 = (ActivityForm) this.g;
                settingsViewModel8.getClass();
                r2.Intrinsics.checkNotNullParameter((Quality) obj, "<set-?>");
                settingsViewModel8.alertLevel.setValue((Quality) obj);
                return;
            case 10:
                ((ActivityForm) this.g).alertTag.setValue((LocalTime) obj);
                return;
            case 11:
                ActivityForm settingsViewModel9 = (ActivityForm) this.g;
                settingsViewModel9.getClass();
                String str4 = (String) obj;
                r2.Intrinsics.checkNotNullParameter(str4, "<set-?>");
                settingsViewModel9.alertCount.setValue(str4);
                return;
            case 12:
                ActivityForm settingsViewModel10 = (ActivityForm) this.g;
                boolean booleanValue4 = ((Boolean) obj).booleanValue();
                settingsViewModel10.alertSilent.setValue(Boolean.valueOf(booleanValue4));
                return;
            case 13:
                ActivityForm settingsViewModel11 = (ActivityForm) this.g;
                boolean booleanValue5 = ((Boolean) obj).booleanValue();
                settingsViewModel11.enabledFlag.setValue(Boolean.valueOf(booleanValue5));
                return;
            // This is written through setPeriod rather than a state field, and MeasureKind is
            // passed without a null check.
            case 14:
                ((ActivityForm) this.g).setPeriod((MeasureKind) obj);
                return;
            case 15:
                ActivityForm settingsViewModel12 = (ActivityForm) this.g;
                settingsViewModel12.getClass();
                String str5 = (String) obj;
                r2.Intrinsics.checkNotNullParameter(str5, "<set-?>");
                settingsViewModel12.dayList.setValue(str5);
                return;
            case 16:
                ActivityForm settingsViewModel13 = (ActivityForm) this.g;
                boolean booleanValue6 = ((Boolean) obj).booleanValue();
                settingsViewModel13.reminderEnabled.setValue(Boolean.valueOf(booleanValue6));
                return;
            case 17:
                ActivityForm settingsViewModel14 = (ActivityForm) this.g;
                settingsViewModel14.getClass();
                String str6 = (String) obj;
                r2.Intrinsics.checkNotNullParameter(str6, "<set-?>");
                settingsViewModel14.maxState.setValue(str6);
                return;
            case 18:
                ActivityForm settingsViewModel15 = (ActivityForm) this.g;
                boolean booleanValue7 = ((Boolean) obj).booleanValue();
                settingsViewModel15.extraText.setValue(Boolean.valueOf(booleanValue7));
                return;
            case 19:
                ((ActivityForm) this.g).extraValue.setValue((LocalDate) obj);
                return;
            case 20:
                ((ActivityForm) this.g).cutoffState.setValue((LocalDate) obj);
                return;
            case 21:
                ActivityForm settingsViewModel16 = (ActivityForm) this.g;
                settingsViewModel16.getClass();
                String str7 = (String) obj;
                r2.Intrinsics.checkNotNullParameter(str7, "<set-?>");
                settingsViewModel16.defaultInterval.setValue(str7);
                return;
            case 22:
                ActivityForm settingsViewModel17 = (ActivityForm) this.g;
                settingsViewModel17.getClass();
                String str8 = (String) obj;
                r2.Intrinsics.checkNotNullParameter(str8, "<set-?>");
                settingsViewModel17.emptyText.setValue(str8);
                return;
            case 23:
                ActivityForm settingsViewModel18 = (ActivityForm) this.g;
                boolean booleanValue8 = ((Boolean) obj).booleanValue();
                settingsViewModel18.autoSkip.setValue(Boolean.valueOf(booleanValue8));
                return;
            case 24:
                ActivityForm settingsViewModel19 = (ActivityForm) this.g;
                settingsViewModel19.getClass();
                LocalDate localDate = (LocalDate) obj;
                r2.Intrinsics.checkNotNullParameter(localDate, "<set-?>");
                settingsViewModel19.endDate2.setValue(localDate);
                return;
            // This is the only String index written without a null check.
            case 25:
                ((ActivityForm) this.g).hiddenText.setValue((String) obj);
                return;
            case 26:
                ActivityForm settingsViewModel20 = (ActivityForm) this.g;
                boolean booleanValue9 = ((Boolean) obj).booleanValue();
                settingsViewModel20.alarmOffset.setValue(Boolean.valueOf(booleanValue9));
                return;
            case 27:
                ActivityForm settingsViewModel21 = (ActivityForm) this.g;
                settingsViewModel21.getClass();
                String str9 = (String) obj;
                r2.Intrinsics.checkNotNullParameter(str9, "<set-?>");
                settingsViewModel21.fixedTime.setValue(str9);
                return;
            case 28:
                ActivityForm settingsViewModel22 = (ActivityForm) this.g;
                settingsViewModel22.getClass();
                Period3 period3 = (Period3) obj;
                r2.Intrinsics.checkNotNullParameter(period3, "<set-?>");
                settingsViewModel22.priority.setValue(period3);
                return;
            default:
                ActivityForm settingsViewModel23 = (ActivityForm) this.g;
                settingsViewModel23.getClass();
                r2.Intrinsics.checkNotNullParameter((MakeupOrder) obj, "<set-?>");
                settingsViewModel23.makeupPolicy.setValue((MakeupOrder) obj);
                return;
        }
    }
}
