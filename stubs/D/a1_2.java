// Stands for androidx.compose.runtime.State.
package D;

import androidx.compose.runtime.State;

public interface a1_2<T> extends State<T> {
}
