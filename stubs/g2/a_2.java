// The comparator kotlin.comparisons.compareBy(vararg selectors) returns, under a minified name.
package g2;

import java.util.Comparator;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.functions.Function1;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class a_2 implements Comparator {
    private final Comparator real;

    public a_2(Function1[] selectors) {
        this.real = ComparisonsKt.compareBy(selectors);
    }

    @Override
    public int compare(Object a, Object b) {
        return real.compare(a, b);
    }
}
