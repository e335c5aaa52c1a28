/*
 * Draws one day's progress card into a column: a gray heading, the progress headline, an optional
 * progress bar, an optional rest or excluded label, and a "remaining" row. Every input is a final
 * field set by the constructor, and f only reads these fields. The heading and the unit suffix are
 * chosen from isToday, config.periodic.countDays and the strings' language. The bar and the
 * remaining row appear only when target is above zero. Text in the label, headline and remaining
 * row comes from LocalizedStrings, LocalizedFormatter and fixed Arabic/English pairs.
 */
package app.rallevo.ui3;

import app.rallevo.core.Config;
import app.rallevo.core.MeasurementSpec;
import app.rallevo.ui2.Components;
import app.rallevo.ui2.ItemState;
import app.rallevo.ui2.LocalizedFormatter;
import app.rallevo.ui2.LocalizedStrings;
import app.rallevo.core.Measure;
import app.rallevo.ui2.OccurrenceItem;
import app.rallevo.ui2.ActivityViews;
import app.rallevo.core.Tone;

public final class DayStatsPanel implements q2.f_2 {
    public final ItemState accent;
    public final Config config;
    public final LocalizedFormatter formatter;
    public final boolean isToday;
    public final double pace;
    /**
     * Nullable; when null, the progress bar falls back to Tone.BLUE.
     */
    public final OccurrenceItem status;
    /**
     * Only its sign decides whether the bar and the remaining row are drawn. Its value is passed
     * with pace to formatProgress, isReached, ratio and remaining.
     */
    public final double target;
    public final LocalizedStrings strings;

    public DayStatsPanel(boolean isToday, LocalizedStrings strings, Config config, LocalizedFormatter formatter, double pace, double target, OccurrenceItem status, ItemState accent) {
        this.isToday = isToday;
        this.strings = strings;
        this.config = config;
        this.formatter = formatter;
        this.pace = pace;
        this.target = target;
        this.status = status;
        this.accent = accent;
    }

    @Override
    public final Object f(Object receiver, Object composerArg, Object changedArg) {
        androidx.compose.foundation.layout.ColumnScope Panel = (androidx.compose.foundation.layout.ColumnScope) receiver;
        D.q_2 composer = (D.q_2) composerArg;
        int intValue = ((Number) changedArg).intValue();
        r2.i_2.e(Panel, "$this$Panel");
        // With flags 16, (16 & 17) is 16, so when composer.C() is true the body returns after
        // composer.Q() and draws nothing. With flags 17 the test fails and the card is drawn.
        if ((intValue & 17) == 16) {
            if (composer.C()) {
                composer.Q();
                return kotlin.Unit.INSTANCE;
            }
        }
        LocalizedStrings localizedStrings = this.strings;
        String str = this.isToday
                ? localizedStrings.isArabic() ? "هدف هذا اليوم" : "Day target"
                : localizedStrings.isArabic() ? "وتيرة هذا اليوم" : "Day reference pace";
        Tone tone = Tone.GRAY;
        Components.Label(str, tone, null, null, composer, 48, 12);
        Config config = this.config;
        boolean countDays = config.periodic.countDays;
        MeasurementSpec measurementSpec = config.measurement;
        // When days are counted, "practice days" replaces the measurement unit. The remaining row
        // below reuses this suffix, so the headline and that row stay in the same unit.
        String str2 = countDays
                ? localizedStrings.isArabic() ? "أيام ممارسة" : "practice days"
                : measurementSpec.unit;
        Measure unit = measurementSpec.measure;
        // The suffix is a space followed by str2, appended after formatProgress's text; when
        // z2.m_2.M(str2) is true nothing is appended.
        AppTheme.Text(A1.d_2.t(this.formatter.formatProgress(unit, this.pace, this.target), z2.m_2.M(str2) ? "" : " ".concat(str2)),
                null, ((TextStyles) composer.l(AppTheme.LocalTypography)).headline, 0L, 0, null, composer, 0, 58);
        composer.X(2125308076);
        double target = this.target;
        double pace = this.pace;
        if (target > 0.0d) {
            // A reached target pins the fraction at 1.0. Otherwise ratio(pace, target) is used and
            // narrowed to float.
            float fraction = (float) (target <= 0.0d ? 0.0d : Components.isReached(target, pace) ? 1.0d : Components.ratio(pace, target));
            OccurrenceItem status = this.status;
            Components.ProgressBar(fraction, status != null ? status.tone : Tone.BLUE, null, 8, composer, 3072, 4);
        }
        composer.q(false);
        ItemState itemState = this.accent;
        // REST and EXCLUDED each add a gray label. Any other state draws nothing but still calls
        // composer.X with its own key, so each path reaches the shared composer.q(false).
        if (itemState == ItemState.REST) {
            composer.X(2125312942);
            Components.Label(localizedStrings.restLabel(), tone, null, null, composer, 48, 12);
        } else if (itemState != ItemState.EXCLUDED) {
            composer.X(1460301938);
        } else {
            composer.X(2125314822);
            Components.Label(localizedStrings.isArabic() ? "مستثنى" : "Excluded", tone, null, null, composer, 48, 12);
        }
        composer.q(false);
        if (target > 0.0d) {
            String str3 = localizedStrings.isArabic() ? "المتبقي لهذا اليوم" : "Remaining for this day";
            double remaining = Components.remaining(target, pace);
            ActivityViews.InfoRow(str3, this.formatter.formatAmount(measurementSpec.measure, str2, remaining), composer, 0);
        }
        return kotlin.Unit.INSTANCE;
    }
}
