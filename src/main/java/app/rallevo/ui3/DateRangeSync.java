/*
 * Moves the home screen's selected and anchor dates from a stored day onto a new today when they
 * still match that stored day, then records the new today as the stored day. h builds a fresh copy
 * through j, bound to the given continuation, and runs l on it. l finishes its work without
 * suspending and returns Unit.
 */
package app.rallevo.ui3;

import java.time.LocalDate;

public final class DateRangeSync extends j2.i_2 implements q2.e_2 {
    public final HomeViewModel viewModel;
    public final androidx.compose.runtime.MutableState dateState;
    public final androidx.compose.runtime.MutableState pickedDateState;

    public DateRangeSync(HomeViewModel homeViewModel, androidx.compose.runtime.MutableState mutableState, androidx.compose.runtime.MutableState mutableState2, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = homeViewModel;
        this.dateState = mutableState;
        this.pickedDateState = mutableState2;
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) obj;
        return ((DateRangeSync) j((kotlin.coroutines.Continuation) obj2, coroutineScope)).l(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation j(kotlin.coroutines.Continuation continuation, Object obj) {
        androidx.compose.runtime.MutableState mutableState = this.pickedDateState;
        return new DateRangeSync(this.viewModel, this.dateState, mutableState, continuation);
    }

    @Override
    public final Object l(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        app.rallevo.ui2.ActivityRules.throwOnFailure(obj);
        HomeViewModel homeViewModel = this.viewModel;
        // Dates that still point at the old "today" follow it to the new one.
        if (r2.i_2.a((LocalDate) homeViewModel.selectedDate.getValue(), (LocalDate) this.dateState.getValue())) {
            homeViewModel.setSelectedDate(((app.rallevo.ui2.DayContext) this.pickedDateState.getValue()).today);
        }
        // This check still compares against the old value in dateState, which is why dateState is
        // overwritten only after both checks; example: selected D, anchor A, stored D and new
        // today E end as selected E, anchor A, stored E.
        if (r2.i_2.a((LocalDate) homeViewModel.anchorDate.getValue(), (LocalDate) this.dateState.getValue())) {
            homeViewModel.setAnchorDate(((app.rallevo.ui2.DayContext) this.pickedDateState.getValue()).today);
        }
        this.dateState.setValue(((app.rallevo.ui2.DayContext) this.pickedDateState.getValue()).today);
        return kotlin.Unit.INSTANCE;
    }
}
