/*
 * A coroutine body that reports the list's first visible item index to onIndexChanged once, unless
 * a scroll is in progress at that moment. h builds a fresh instance through j with the given
 * completion and immediately runs l with Unit. l has no suspension point, so it finishes in that
 * one step.
 */
package app.rallevo.ui3;

import app.rallevo.ui2.ActivityRules;

public final class RandomIntContinuation extends j2.i_2 implements q2.e_2 {
    public final androidx.compose.foundation.lazy.LazyListState listState;
    public final kotlin.jvm.functions.Function1 onIndexChanged;
    public final int itemCount;

    public RandomIntContinuation(androidx.compose.foundation.lazy.LazyListState listState, kotlin.jvm.functions.Function1 onIndexChanged, int itemCount, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.listState = listState;
        this.onIndexChanged = onIndexChanged;
        this.itemCount = itemCount;
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) obj;
        RandomIntContinuation continuation = (RandomIntContinuation) j((kotlin.coroutines.Continuation) obj2, scope);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        continuation.l(unit);
        return unit;
    }

    @Override
    public final kotlin.coroutines.Continuation j(kotlin.coroutines.Continuation completion, Object obj) {
        // The copy keeps the same list state, callback and item count and only swaps in the new
        // completion.
        return new RandomIntContinuation(this.listState, this.onIndexChanged, this.itemCount, completion);
    }

    @Override
    public final Object l(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // obj is passed to ActivityRules.throwOnFailure before any list state is read.
        ActivityRules.throwOnFailure(obj);
        androidx.compose.foundation.lazy.LazyListState listState = this.listState;
        // Nothing is reported while the list is scrolling.
        if (!listState.isScrollInProgress()) {
            // The first visible index goes to s1.S_2.k together with 0 and itemCount - 1, so an
            // itemCount of 10 gives the bounds 0 and 9.
            int index = s1.S_2.k(listState.getFirstVisibleItemIndex(), 0, this.itemCount - 1);
            Integer indexValue = new Integer(index);
            // The index is boxed in an Integer because onIndexChanged takes an Object.
            this.onIndexChanged.invoke(indexValue);
        }
        return kotlin.Unit.INSTANCE;
    }
}
