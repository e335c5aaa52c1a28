package app.rallevo.ui2;

import androidx.compose.runtime.Composer;
import androidx.glance.GlanceModifier;

import java.util.Collections;
import java.util.List;

/** R8's merged holder of small lists and rows, handing on to the facades that hold them under their own names. */
public final class w1_2 {
    private w1_2() {
    }

    /** A one-element list. */
    public static List m1(Object element) {
        return Collections.singletonList(element);
    }

    /** A label with its value on one row. */
    public static void I(String label, String value, Composer composer, int changed) {
        ActivityViews.detailRow(label, value, composer, changed);
    }

    /** An empty widget box that takes room. */
    public static void l0(GlanceModifier modifier, Composer composer, int changed) {
        ActivityViews.ProvideBox(modifier, composer, changed);
    }
}
