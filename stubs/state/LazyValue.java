// Stands for androidx.compose.runtime.MutableState (D.m0_2 implements it).
package state;

public interface LazyValue<T> extends D.f0_2<T> {
}
