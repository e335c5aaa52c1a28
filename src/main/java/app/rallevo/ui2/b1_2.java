package app.rallevo.ui2;

import androidx.compose.runtime.Composer;
import androidx.glance.GlanceModifier;
import androidx.glance.layout.Alignment;
import androidx.glance.unit.ColorProvider;

import app.rallevo.core.Tone;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** R8's merged holder of widget and panel pieces, handing on to the facades that hold them under their own names. */
public final class b1_2 {
    private b1_2() {
    }

    /** Padding on every side of a widget box. */
    public static GlanceModifier H0(GlanceModifier modifier, int all) {
        return ActivityScreensKt.padding(modifier, all);
    }

    /** A widget box's background colour. */
    public static GlanceModifier y0(GlanceModifier modifier, ColorProvider color) {
        return ActivityScreensKt.background(modifier, color);
    }

    /** A widget box holding content. */
    public static void k(GlanceModifier modifier, Alignment alignment, Function2 content, Composer composer, int changed, int defaults) {
        ActivityScreensKt.BoxContainer(modifier, alignment, content, composer, changed, defaults);
    }

    /** A row of options, one selected. */
    public static void c0(List options, int selected, Function1 onSelect, androidx.compose.ui.Modifier modifier, boolean compact, boolean equal,
            Composer composer, int changed, int defaults) {
        ActivityScreensKt.SegmentedTabs(options, selected, onSelect, modifier, compact, equal, composer, changed, defaults);
    }

    /** The main action button, with an optional icon. */
    public static void P(String label, Function0 onClick, androidx.compose.ui.Modifier modifier, String icon, boolean enabled, Composer composer,
            int changed, int defaults) {
        ActivityScreensKt.ActionText(label, onClick, modifier, icon, enabled, composer, changed, defaults);
    }

    /** A row with a title, a subtitle and an optional action. */
    public static void n0(String title, String subtitle, Function0 onClick, androidx.compose.ui.Modifier modifier, String icon, Tone tone,
            Composer composer, int changed, int defaults) {
        ActivityScreensKt.actionRow(title, subtitle, onClick, modifier, icon, tone, composer, changed, defaults);
    }

    /** A 0..1 fraction as a whole percent, rounded. */
    public static int h1(double fraction) {
        return ActivityScreensKt.fractionToPercent(fraction);
    }

    /** A toned badge. */
    public static void k0(String text, Tone tone, androidx.compose.ui.Modifier modifier, String icon, Composer composer, int changed, int defaults) {
        ActivityScreensKt.badge(text, tone, modifier, icon, composer, changed, defaults);
    }
}
