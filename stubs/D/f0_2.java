// Stands for androidx.compose.runtime.MutableState.
package D;

import androidx.compose.runtime.MutableState;

public interface f0_2<T> extends MutableState<T>, a1_2<T> {
}
