/*
 * Turns a tap into one of three effects, chosen by the constructor that built it: opening a
 * weekday picker sheet, selecting or opening a single day of an activity, or running a store
 * action. Each constructor sets mode and packs its arguments into the shared fields, so their
 * runtime types differ per mode, and a() casts them back according to mode. Sheets open by pushing
 * an entry onto the view model's sheetStack. The store action goes through performAction with a
 * result callback.
 */
package app.rallevo.ui3;

import androidx.compose.runtime.MutableState;
import app.rallevo.core.Activity;
import app.rallevo.ui2.ActivityEditorScreen;
import app.rallevo.ui2.ActivityPlanKt;
import app.rallevo.ui2.ActivityScreensKt;
import app.rallevo.ui2.ActivityViews;
import app.rallevo.ui2.DayContext;
import app.rallevo.ui2.LocalizedStrings;
import app.rallevo.core.Measure;
import kotlin.Unit;
import e2.E_2;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Set;

public final class ActivityToggleAction implements q2.a_2 {
    /**
     * The Object fields change meaning with mode. In mode 0, date is the weekday list and amount,
     * selectedDates and dateSlot are states. In mode 1, date is the day, amount the DayContext and
     * callback the Activity. In mode 2, date is the Activity, and dateSlot and amount are Doubles.
     */
    public final Object amount;
    public final Object callback;
    public final Object date;
    public final Object dateSlot;
    public final boolean enabled;
    public final int mode;
    public final Object selectedDates;
    public final MutableState selectedState;
    public final HomeViewModel store;

    public ActivityToggleAction(boolean z, HomeViewModel homeViewModel, Activity activity, DayContext dayContext, Double d, Double d2, MutableState mutableState, LocalizedStrings localizedStrings) {
        this.mode = 2;
        this.enabled = z;
        this.store = homeViewModel;
        this.date = activity;
        this.selectedDates = dayContext;
        this.dateSlot = d;
        this.amount = d2;
        this.selectedState = mutableState;
        this.callback = localizedStrings;
    }

    public ActivityToggleAction(HomeViewModel homeViewModel, ArrayList arrayList, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, boolean z, LocalizedStrings localizedStrings, MutableState mutableState4) {
        this.mode = 0;
        this.store = homeViewModel;
        this.date = arrayList;
        this.selectedState = mutableState;
        this.selectedDates = mutableState2;
        this.dateSlot = mutableState3;
        this.enabled = z;
        this.callback = localizedStrings;
        this.amount = mutableState4;
    }

    public ActivityToggleAction(LocalDate localDate, DayContext dayContext, Activity activity, boolean z, HomeViewModel homeViewModel, MutableState mutableState, MutableState mutableState2, MutableState mutableState3) {
        this.mode = 1;
        this.date = localDate;
        this.amount = dayContext;
        this.callback = activity;
        this.enabled = z;
        this.store = homeViewModel;
        this.selectedState = mutableState;
        this.selectedDates = mutableState2;
        this.dateSlot = mutableState3;
    }

    @Override
    public final Object a() {
        switch (this.mode) {
            case 0:
                ArrayList arrayList = (ArrayList) this.date;
                MutableState mutableState = this.selectedState;
                LocalizedStrings localizedStrings = (LocalizedStrings) this.callback;
                // The picker content is wrapped as a composable lambda with a fixed key and pushed
                // as a PendingAction, and it receives the same states this action was given.
                L.a_2 composableLambda = new L.a_2(-1503294177, new WeekdayPicker(arrayList, mutableState, (MutableState) this.selectedDates, (MutableState) this.dateSlot, this.enabled, localizedStrings, (MutableState) this.amount), true);
                HomeViewModel homeViewModel = this.store;
                homeViewModel.sheetStack.add(new PendingAction(composableLambda));
                return Unit.INSTANCE;
            case 1:
                MutableState mutableState2 = this.selectedState;
                LocalDate localDate = (LocalDate) this.date;
                DayContext dayContext = (DayContext) this.amount;
                Activity activity = (Activity) this.callback;
                // When the flag in selectedState is set, a tap edits the multi-date selection;
                // otherwise it opens that day's agenda.
                if (ActivityEditorScreen.readFlag(mutableState2)) {
                    LocalDate localDate2 = dayContext.today;
                    // A date can only be selected when it is not in the future, has an occurrence and uses the current measure.
                    if (localDate.compareTo(localDate2) <= 0 && ActivityPlanKt.occurrenceOn(activity, localDate, localDate2, null) != null
                            && ActivityScreensKt.createMeasureUnit(ActivityPlanKt.configOn(activity, localDate).measurement.kind, ActivityPlanKt.configOn(activity, localDate).measurement.unit)
                                    .equals(ActivityScreensKt.createMeasureUnit(activity.getConfig().measurement.kind, activity.getConfig().measurement.unit))
                            && (!this.enabled || ActivityViews.createLogEntry(dayContext.data.getSummary(), activity, localDate) == null)
                            && (activity.getConfig().measurement.kind != Measure.DONE || dayContext.totalBetween(activity, ActivityPlanKt.configOn(activity, localDate), localDate, localDate) == 0.0d)) {
                        // Besides the date, occurrence and measure checks, two more apply: when
                        // enabled is true the day must have no log entry yet, and for a DONE
                        // measure the day's total must be 0. A date that fails any check is left
                        // as it is.
                        MutableState mutableState3 = (MutableState) this.selectedDates;
                        // The set is replaced with a new value rather than changed in place:
                        // E_2.I0 is applied when the date is already in it, and E_2.M0 otherwise.
                        mutableState3.setValue(((Set) mutableState3.getValue()).contains(localDate) ? E_2.I0((Set) mutableState3.getValue(), localDate) : E_2.M0((Set) mutableState3.getValue(), localDate));
                    }
                } else {
                    ((MutableState) this.dateSlot).setValue(localDate);
                    // The day is written to dateSlot before the AgendaDay sheet for this activity
                    // and day is pushed.
                    String id = activity.id;
                    AgendaDay agendaDay = new AgendaDay(id, localDate);
                    HomeViewModel homeViewModel2 = this.store;
                    homeViewModel2.sheetStack.add(agendaDay);
                }
                return Unit.INSTANCE;
            default:
                // With enabled false the tap does nothing. Otherwise ActionLambda carries the
                // store, activity, day context, both Doubles and the state, and a StoreCallback
                // built with 9, the strings and the store receives the outcome.
                if (this.enabled) {
                    ActionLambda actionLambda = new ActionLambda(this.store, (Activity) this.date, (DayContext) this.selectedDates, (Double) this.dateSlot, (Double) this.amount, this.selectedState);
                    HomeViewModel homeViewModel3 = this.store;
                    StoreCallback storeCallback = new StoreCallback(9, (LocalizedStrings) this.callback, homeViewModel3);
                    homeViewModel3.performAction(actionLambda, storeCallback);
                }
                return Unit.INSTANCE;
        }
    }
}
