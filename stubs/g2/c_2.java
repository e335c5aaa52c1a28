// kotlin.comparisons.NaturalOrderComparator under a minified name: c is naturalOrder().
package g2;

import java.util.Comparator;
import kotlin.comparisons.ComparisonsKt;

public final class c_2 {
    public static final Comparator c = ComparisonsKt.naturalOrder();

    private c_2() {
    }
}
