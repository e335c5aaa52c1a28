// Stands for androidx.compose.runtime.MutableState (D.m0_2.Impl implements it).
package state;

public interface LazyValue<T> extends D.m0_2<T> {
}
