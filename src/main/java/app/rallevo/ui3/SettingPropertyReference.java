/*
 * Exposes single values of an ActivityForm as a readable and writable property object, with kind
 * choosing the value. The form is kept by the superclass and read back through the inherited field
 * g, which is cast to ActivityForm on every access. The form-and-kind constructor derives the
 * reported property name and JVM signature from two parallel switches, while the other constructor
 * takes those details directly. get returns the value from a getter, a plain field or the contents
 * of a state holder. j casts the argument to the expected type and writes it through a setter, a
 * field or a state holder's setValue.
 */
package app.rallevo.ui3;

import app.rallevo.core.Activity;
import app.rallevo.core.DailyBinding;
import app.rallevo.ui2.ActiveSlot;
import app.rallevo.core.Measure;
import app.rallevo.core.DailySource;

import java.time.LocalDate;
import java.util.Set;

/**
 * Gives read and write access to one ActivityForm value, chosen by kind (0 to 28, with any
 * other value as the last case). get and j must map each kind to the same value.
 */
public final class SettingPropertyReference extends r2.k_2 {
    /**
     * Values 0 to 28 have their own cases in get and j. Every other value, negative ones included,
     * reaches the default, which reads and writes limitText.
     */
    public final int kind;

    /**
     * The first int is passed to the superclass as its last argument, and the second becomes kind.
     * obj is the receiver and cls is its class.
     */
    public SettingPropertyReference(int i, int i2, Class cls, Object obj, String str, String str2) {
        super(obj, cls, str, str2, i);
        this.kind = i2;
    }

    /**
     * Passes 0 as the superclass int. For example, kind 9 reports the name mkImportFrom with
     * signature getMkImportFrom()Ljava/time/LocalDate;. Kinds without a case, such as 0, 8 or 20,
     * all report mkManual and getMkManual()Z.
     */
    public SettingPropertyReference(ActivityForm settingsViewModel, int i) {
        super(settingsViewModel, ActivityForm.class, propertyName(i), propertySignature(i), 0);
        this.kind = i;
    }

    // Property name reported for a view-model property of the given kind.
    private static String propertyName(int i) {
        // Only kinds 2 to 6, 9 to 12 and 14 to 16 have names of their own. The signature switch
        // below uses the same labels, so the two stay paired, and a new kind needs a case in both.
        switch (i) {
            case 2:
                return "mkAggregate";
            case 3:
                return "mkBinding";
            case 4:
                return "mkPaceAlerts";
            case 5:
                return "mkDeadlineAlerts";
            case 6:
                return "mkImport";
            case 9:
                return "mkImportFrom";
            case 10:
                return "mkImportTo";
            case 11:
                return "mkSources";
            case 12:
                return "mkManualMeasure";
            case 14:
                return "mkManualUnit";
            case 15:
                return "mkOriginDays";
            case 16:
                return "mkExcluded";
            default:
                return "mkManual";
        }
    }

    // JVM getter signature matching propertyName for the same kind.
    private static String propertySignature(int i) {
        // Return types follow JVM descriptor syntax: Z for boolean, plus LocalDate, Set, Measure
        // and String as object types.
        switch (i) {
            case 2:
                return "getMkAggregate()Z";
            case 3:
                return "getMkBinding()Z";
            case 4:
                return "getMkPaceAlerts()Z";
            case 5:
                return "getMkDeadlineAlerts()Z";
            case 6:
                return "isMakeupMode()Z";
            case 9:
                return "getMkImportFrom()Ljava/time/LocalDate;";
            case 10:
                return "getMkImportTo()Ljava/time/LocalDate;";
            case 11:
                return "getMkSources()Ljava/util/Set;";
            case 12:
                return "getMkManualMeasure()Lapp/rallevo/core/Measure;";
            case 14:
                return "getMkManualUnit()Ljava/lang/String;";
            case 15:
                return "getMkOriginDays()Ljava/util/Set;";
            case 16:
                return "getMkExcluded()Ljava/util/Set;";
            default:
                return "getMkManual()Z";
        }
    }

    /**
     * Boolean-valued kinds return a boxed Boolean, so callers receive Object and must cast it
     * back. A state holding null returns null, since the casts pass null through.
     */
    @Override public final Object get() {
        switch (this.kind) {
            case 0:
                return ((ActivityForm) this.g).getNotes2();
            case 1:
                return (Boolean) ((ActivityForm) this.g).pickSources.getValue();
            case 2:
                return ((ActivityForm) this.g).getMkAggregate();
            case 3:
                return (Boolean) ((ActivityForm) this.g).makeupKeepOriginal.getValue();
            case 4:
                return (Boolean) ((ActivityForm) this.g).makeupSkipDone.getValue();
            case 5:
                return (Boolean) ((ActivityForm) this.g).makeupNotify.getValue();
            case 6:
                return ((ActivityForm) this.g).isMakeupMode();
            case 7:
                return ((ActivityForm) this.g).isImportant();
            case 8:
                // Kind 8 is the only kind read and written as a plain field rather than through an
                // accessor or a state holder.
                return ((ActivityForm) this.g).editedActivity;
            case 9:
                return ((ActivityForm) this.g).getMkImportFrom();
            case 10:
                return ((ActivityForm) this.g).getMkImportTo();
            case 11:
                return ((ActivityForm) this.g).getMkSources();
            case 12:
                // Kinds 12 to 15 read state holders directly, casting their contents to Measure,
                // Boolean, String and Set.
                return (Measure) ((ActivityForm) this.g).selectedHistoryItem.getValue();
            case 13:
                return (Boolean) ((ActivityForm) this.g).measureExact.getValue();
            case 14:
                return (String) ((ActivityForm) this.g).historyQuery.getValue();
            case 15:
                return (Set) ((ActivityForm) this.g).historyDays.getValue();
            case 16:
                return ((ActivityForm) this.g).getMkExcluded();
            case 17:
                return ((ActivityForm) this.g).getRecurrenceMode();
            case 18:
                return (DailyBinding) ((ActivityForm) this.g).binding.getValue();
            case 19:
                return ((ActivityForm) this.g).getRule();
            case 20:
                return ((ActivityForm) this.g).getSelectedOption();
            case 21:
                return ((ActivityForm) this.g).getCount2();
            case 22:
                return ((ActivityForm) this.g).isAllDay();
            case 23:
                return (String) ((ActivityForm) this.g).bindingExtra.getValue();
            case 24:
                return (String) ((ActivityForm) this.g).bindingAmount.getValue();
            case 25:
                return (String) ((ActivityForm) this.g).stepText.getValue();
            case 26:
                return (Boolean) ((ActivityForm) this.g).extraOpen.getValue();
            case 27:
                return ((ActivityForm) this.g).isReminderEnabled();
            case 28:
                return (Boolean) ((ActivityForm) this.g).scheduleFlag.getValue();
            default:
                return (String) ((ActivityForm) this.g).limitText.getValue();
        }
    }

    /**
     * The argument is cast to the type each target expects, so a value of another type throws
     * ClassCastException. Null passes every cast except in kind 21.
     */
    @Override public final void j(Object obj) {
        switch (this.kind) {
            case 0:
                ((ActivityForm) this.g).setDescription((String) obj);
                return;
            case 1:
                ((ActivityForm) this.g).pickSources.setValue((Boolean) obj);
                return;
            case 2:
                ((ActivityForm) this.g).historyFilterOn.setValue((Boolean) obj);
                return;
            case 3:
                ((ActivityForm) this.g).makeupKeepOriginal.setValue((Boolean) obj);
                return;
            case 4:
                ((ActivityForm) this.g).makeupSkipDone.setValue((Boolean) obj);
                return;
            case 5:
                ((ActivityForm) this.g).makeupNotify.setValue((Boolean) obj);
                return;
            case 6:
                ((ActivityForm) this.g).historyOpen.setValue((Boolean) obj);
                return;
            case 7:
                ((ActivityForm) this.g).beforeState.setValue((Boolean) obj);
                return;
            case 8:
                ((ActivityForm) this.g).editedActivity = (Activity) obj;
                return;
            case 9:
                ((ActivityForm) this.g).historyFrom.setValue((LocalDate) obj);
                return;
            case 10:
                ((ActivityForm) this.g).historyTo.setValue((LocalDate) obj);
                return;
            case 11:
                ((ActivityForm) this.g).setMkSources((Set) obj);
                return;
            case 12:
                ((ActivityForm) this.g).selectedHistoryItem.setValue((Measure) obj);
                return;
            case 13:
                ((ActivityForm) this.g).measureExact.setValue((Boolean) obj);
                return;
            case 14:
                ((ActivityForm) this.g).historyQuery.setValue((String) obj);
                return;
            case 15:
                ((ActivityForm) this.g).historyDays.setValue((Set) obj);
                return;
            case 16:
                ((ActivityForm) this.g).setExcludedDates((Set) obj);
                return;
            case 17:
                ((ActivityForm) this.g).period.setValue((ActivityPeriod) obj);
                return;
            case 18:
                ((ActivityForm) this.g).binding.setValue((DailyBinding) obj);
                return;
            case 19:
                ((ActivityForm) this.g).bindingSlot.setValue((ActiveSlot) obj);
                return;
            case 20:
                ((ActivityForm) this.g).bindingRecord.setValue((DailySource) obj);
                return;
            case 21:
                ((ActivityForm) this.g).bindingCount.setValue(Integer.valueOf(((Number) obj).intValue()));
                return;
            case 22:
                ((ActivityForm) this.g).bindingFlag.setValue((Boolean) obj);
                return;
            case 23:
                ((ActivityForm) this.g).bindingExtra.setValue((String) obj);
                return;
            case 24:
                ((ActivityForm) this.g).setQuery((String) obj);
                return;
            case 25:
                ((ActivityForm) this.g).stepText.setValue((String) obj);
                return;
            case 26:
                ((ActivityForm) this.g).extraOpen.setValue((Boolean) obj);
                return;
            case 27:
                ((ActivityForm) this.g).measureVisible.setValue((Boolean) obj);
                return;
            case 28:
                ((ActivityForm) this.g).scheduleFlag.setValue((Boolean) obj);
                return;
            default:
                ((ActivityForm) this.g).limitText.setValue((String) obj);
                return;
        }
    }
}
