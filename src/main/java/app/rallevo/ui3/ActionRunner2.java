/*
 * Runs one of five UI actions, chosen by kind, against a HomeViewModel and one Compose
 * MutableState. Kind 0 replaces the state with the ids of all categories in the current app data.
 * Kinds 1 and 4 open the owner's date and time pickers, seeded from the state. Kind 2 shows a
 * StateUpdateLambda through the owner's host. Kind 3 commits an ActionDispatcher for the category
 * held in the state. Only kind 3 returns a value from the store; every other branch returns
 * kotlin.Unit.
 */
package app.rallevo.ui3;

import app.rallevo.actions.ActionDispatcher;
import app.rallevo.core.AgendaStore;
import app.rallevo.core.AppData;
import app.rallevo.core.Category;

import java.time.LocalDate;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Set;

public final class ActionRunner2 implements q2.a_2 {
    public final int kind;
    public final HomeViewModel owner;
    /**
     * Holds a different value type per kind: a Set of ids for kind 0, a LocalDate for 1, a
     * Category for 3 and a LocalTime for 4.
     */
    public final androidx.compose.runtime.MutableState state;

    public ActionRunner2(HomeViewModel homeViewModel, androidx.compose.runtime.MutableState mutableState, int kind) {
        this.kind = kind;
        this.owner = homeViewModel;
        this.state = mutableState;
    }

    @Override
    public final Object a() {
        switch (this.kind) {
            case 0: {
                // Reads the AppData snapshot that the store's MutableStateFlow holds at call time.
                Iterable categories = ((AppData) ((kotlinx.coroutines.flow.MutableStateFlow) this.owner.app.data.flow).getValue()).categories;
                ArrayList arrayList = new ArrayList<>(e2.o_2.i2(categories, 10));
                for (Category category : (Iterable<Category>) categories) {
                    arrayList.add(category.id);
                }
                Set ids = e2.m_2.Z2(arrayList);
                // Overwrites whatever the state held; duplicate category ids end up as a single
                // entry in the Set.
                this.state.setValue(ids);
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                androidx.compose.runtime.MutableState mutableState = this.state;
                LocalDate value = (LocalDate) mutableState.getValue();
                StateSetter stateSetter = new StateSetter(mutableState, 8);
                // The current date, which may be null, and a StateSetter over the same state go to
                // pickDate; the two nulls and 6 are passed as they stand.
                HomeViewModel.pickDate(this.owner, value, null, null, stateSetter, 6);
                return kotlin.Unit.INSTANCE;
            }
            case 2:
                this.owner.host.show(new StateUpdateLambda(this.state, 7));
                return kotlin.Unit.INSTANCE;
            case 3: {
                AgendaStore agendaStore = this.owner.app;
                Category category = (Category) this.state.getValue();
                r2.i_2.e(category, "cat");
                // Unlike the other kinds, this one returns the result of commitWithDefaults
                // instead of kotlin.Unit.
                return AgendaStore.commitWithDefaults(agendaStore, false, false, new ActionDispatcher(category, 5, agendaStore), 3);
            }
            default: {
                androidx.compose.runtime.MutableState mutableState = this.state;
                LocalTime localTime = (LocalTime) mutableState.getValue();
                if (localTime == null) {
                    // An empty state seeds the picker at 09:00, so pickTime always receives a
                    // time.
                    localTime = LocalTime.of(9, 0);
                }
                r2.i_2.b(localTime);
                StateUpdateLambda stateUpdateLambda = new StateUpdateLambda(mutableState, 24);
                HomeViewModel homeViewModel = this.owner;
                homeViewModel.pickTime(localTime, stateUpdateLambda);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
