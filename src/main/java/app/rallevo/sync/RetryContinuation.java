package app.rallevo.sync;

/**
 * Continuation state for FlowAdapter.emit.
 */
public final class RetryContinuation extends j2.c_2 {
    public Object result;
    public int label;
    public final FlowAdapter adapter;

    public RetryContinuation(FlowAdapter adapter, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.adapter = adapter;
    }

    @Override
    public final Object l(Object result) {
        this.result = result;
        // Sets the sign bit of label, leaving the low bits intact, before re-entering emit with
        // this same object.
        this.label |= Integer.MIN_VALUE;
        return this.adapter.emit(null, this);
    }
}
