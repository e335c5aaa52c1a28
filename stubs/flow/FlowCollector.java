// kotlinx.coroutines.flow.StateFlowKt under an invented name: stateOf is MutableStateFlow(value).
package flow;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class FlowCollector {
    private FlowCollector() {
    }

    public static MutableStateFlow stateOf(Object value) {
        return StateFlowKt.MutableStateFlow(value);
    }
}
