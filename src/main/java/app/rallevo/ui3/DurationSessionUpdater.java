/*
 * Copies the stopped minutes of a duration session into a text state as a formatted decimal. h
 * makes a fresh copy bound to the given continuation and runs l on it, which writes the state at
 * most once and does not suspend.
 */
package app.rallevo.ui3;

import app.rallevo.core.DurationSession;

public final class DurationSessionUpdater extends j2.i_2 implements q2.e_2 {
    public final DurationSession session;
    public final androidx.compose.runtime.MutableState durationText;

    public DurationSessionUpdater(DurationSession durationSession, androidx.compose.runtime.MutableState mutableState, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.session = durationSession;
        this.durationText = mutableState;
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) obj;
        return ((DurationSessionUpdater) j((kotlin.coroutines.Continuation) obj2, coroutineScope)).l(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation j(kotlin.coroutines.Continuation continuation, Object obj) {
        // A new copy is built for each call, sharing the session and the text state with this
        // instance.
        return new DurationSessionUpdater(this.session, this.durationText, continuation);
    }

    @Override
    public final Object l(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        app.rallevo.ui2.ActivityRules.throwOnFailure(obj);
        DurationSession durationSession = this.session;
        // With no session or no stoppedMinutes the text state keeps whatever it held; a value of
        // 90 reaches formatDecimal as 90.0 through doubleValue, whatever Number subtype holds it.
        if (durationSession != null) {
            Number number = durationSession.stoppedMinutes;
            if (number != null) {
                this.durationText.setValue(app.rallevo.ui2.ActivityScreensKt.formatDecimal(number.doubleValue()));
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
