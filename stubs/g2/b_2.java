// The comparator kotlin.comparisons then(first, second) returns, under a minified name: first, then second on ties.
package g2;

import java.util.Comparator;
import kotlin.comparisons.ComparisonsKt;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class b_2 implements Comparator {
    private final Comparator real;

    public b_2(Comparator first, Comparator second) {
        this.real = ComparisonsKt.then(first, second);
    }

    @Override
    public int compare(Object a, Object b) {
        return real.compare(a, b);
    }
}
