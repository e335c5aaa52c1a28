package app.rallevo.ui2;

import androidx.compose.runtime.Composer;

/** The label-and-value row under the name the attendance summary calls it by. */
public final class LabeledValuesKt {
    private LabeledValuesKt() {
    }

    public static void showLabeledValue(String label, String value, Composer composer, int changed) {
        ControlViews.LabeledValue(label, value, composer, changed);
    }
}
