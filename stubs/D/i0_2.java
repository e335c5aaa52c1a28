// Stands for androidx.compose.runtime.MutableFloatState (a real snapshot float state), h/i being getFloatValue/setFloatValue.
package D;

import androidx.compose.runtime.SnapshotMutableFloatStateImpl;

public class i0_2 extends SnapshotMutableFloatStateImpl {
    public i0_2(float value) {
        super(value);
    }

    public float h() {
        return getFloatValue();
    }

    public void i(float value) {
        setFloatValue(value);
    }
}
