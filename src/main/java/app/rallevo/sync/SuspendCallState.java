/*
 * The continuation object for HealthFontProvider.readRecordsPaged. Its public fields keep that
 * function's locals between suspensions, and invokeSuspend re-enters the function when the awaited
 * step completes.
 */
package app.rallevo.sync;

import app.health.HealthFontProvider;

import j2.ContinuationImpl;
import kotlin.jvm.internal.Ref.ObjectRef;

import java.util.Set;

/** State of a suspended paged record read. */
public final class SuspendCallState extends ContinuationImpl {
    public HealthFontProvider flow;
    public Set keys;
    public ObjectRef ref;
    public Class type;
    public Object value;
    public int index;
    public int mask;
    public final HealthFontProvider source;
    public int stateBits;
    public Object resultValue;

    public SuspendCallState(HealthFontProvider healthFontProvider, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.source = healthFontProvider;
    }

    @Override
    public final Object invokeSuspend(Object suspendResult) {
        this.resultValue = suspendResult;
        // Setting the top bit of stateBits marks the call as a resumption, so readRecordsPaged
        // carries on from the saved state.
        this.stateBits |= 0x80000000;
        return HealthFontProvider.readRecordsPaged(this.source, null, null, 0, this);
    }
}
