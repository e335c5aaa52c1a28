package app.rallevo.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import java.util.Collections;
import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** The form and panel controls under the names the report form and panel renderer call them by. */
public final class Widgets {
    private Widgets() {
    }

    public static void MetricRow(String label, String value, Composer composer, int changed) {
        ControlViews.LabeledValue(label, value, composer, changed);
    }

    public static void SectionLabel(String text, Modifier modifier, Composer composer, int changed) {
        ControlViews.SectionLabel(text, modifier, composer, changed, 2);
    }

    public static void SecondaryButton(String label, Function0 onClick, Modifier modifier, String icon, String description,
            Composer composer, int changed, int defaults) {
        ControlViews.PillButton(label, onClick, modifier, icon, description, true, false, composer, changed, defaults | 0x60);
    }

    public static void PrimaryButton(String label, Function0 onClick, Modifier modifier, String icon, boolean enabled,
            Composer composer, int changed, int defaults) {
        ControlViews.PillButton(label, onClick, modifier, icon, null, enabled, true, composer, 0,
                (defaults & 0xF) | ((defaults & 0x10) << 1) | 0x10);
    }

    public static void OptionDropdown(List<String> options, int selectedIndex, Function1 onSelect, Modifier modifier,
            String label, Composer composer, int changed, int defaults) {
        ControlViews.OptionDropdown(options, selectedIndex, onSelect, modifier, label, composer, changed, defaults);
    }

    public static void AmountField(String text, Function1 onChange, Modifier modifier, String label, int keyboardType,
            boolean isError, String placeholder, String suffix, boolean readOnly, Composer composer, int changed,
            int defaults) {
        ControlViews.AmountField(text, onChange, modifier, label, keyboardType, isError, placeholder, suffix, readOnly,
                composer, changed, defaults);
    }

    public static void PickerField(String label, String value, Function0 onClick, Modifier modifier, String icon,
            String placeholder, Composer composer, int changed, int defaults) {
        ControlViews.PickerField(label, value, onClick, modifier, icon, placeholder, composer, changed, defaults);
    }

    public static void MissingContent(Composer composer, int changed) {
        ControlViews.MissingContent(composer, changed);
    }

    /**
     * The tone of a rate reached over count days: gray without days, green once all was done, teal
     * from the near threshold, else red for past days and blue for days still running.
     */
    public static app.rallevo.core.Tone toneFor(double rate, int count, boolean past, double threshold) {
        if (count == 0) {
            return app.rallevo.core.Tone.GRAY;
        }
        if (rate >= 1.0d) {
            return app.rallevo.core.Tone.GREEN;
        }
        if (rate >= threshold) {
            return app.rallevo.core.Tone.TEAL;
        }
        return past ? app.rallevo.core.Tone.RED : app.rallevo.core.Tone.BLUE;
    }

    /** The option list that starts with the "none" choice. */
    public static List<String> labelList(String noneLabel) {
        return Collections.singletonList(noneLabel);
    }

    /** A calendar day's heading; a tap calls onOpen. */
    public static void DayHeader(CalendarDay day, Function0 onOpen, Composer composer, int changed) {
        ActivityDetailViewsKt.DayHeading(day, onOpen, composer, changed);
    }

    /** The ids of the activities the agenda search keeps; null when there is no query or it narrows nothing. */
    public static java.util.Set<String> resolveQuery(DayContext context, app.rallevo.core.ActivityQuery query) {
        return query == null ? null : ActivityViews.matchingActivityIds(context, query);
    }

    /** Whether amount can be recorded in kind (ActivityScreens' isValidAmount). */
    public static boolean isValidAmount(app.rallevo.core.Measure kind, Double amount, boolean allowZero, boolean wholeOnly, int defaults) {
        return ActivityScreensKt.isValidAmount(kind, amount, allowZero, wholeOnly, defaults);
    }

    /** The report's overall completion row (ActivityScreensKt.InsightsOverview). */
    public static void InsightsOverview(ReportInsights insights, DateWindow window, Composer composer, int changed) {
        ActivityScreensKt.InsightsOverview(insights, window, composer, changed);
    }

    /** The report's completion by category (ActivityScreensKt.InsightsBreakdown). */
    public static void InsightsBreakdown(ReportInsights insights, DateWindow window, Composer composer, int changed) {
        ActivityScreensKt.InsightsBreakdown(insights, window, composer, changed);
    }

    /** Every activity row of the report (ActivityScreensKt.ReportDetails). */
    public static void ReportDetails(Report report, DateWindow window, Composer composer, int changed) {
        ActivityScreensKt.ReportDetails(report, window, composer, changed);
    }
}
