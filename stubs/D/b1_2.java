// Stands for androidx.compose.runtime.StaticProvidableCompositionLocal (staticCompositionLocalOf).
package D;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.ProvidedValue;
import kotlin.jvm.functions.Function0;

public class b1_2<T> extends ProvidableCompositionLocal<T> {
    public b1_2(Function0<? extends T> defaultFactory) {
        super(defaultFactory);
    }

    @Override
    public ProvidedValue<T> defaultProvidedValue$runtime_release(T value) {
        return new ProvidedValue<>(this, value, value == null, null, null, null, false);
    }
}
