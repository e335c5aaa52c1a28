/*
 * Draws an activity list inside a Glance column: a full-width header row, a 6-unit gap, then one
 * padded row per item. The header receives every field except items and context, wrapped in an
 * ActivityScreenHeaderContent. Each row gets an ActivityScreenContent of kind 0. That content is
 * built from the item, a per-item Intent to MainActivity, the shared enabled flag, the colors for
 * the item's status and textColor. The constructor only stores the arguments; f reads them on each
 * composition.
 */
package app.rallevo.ui;

import D.q_2;

import app.rallevo.ui2.ActivityScreensKt;
import app.rallevo.ui2.ActivityViews;
import app.rallevo.core.Tone;

import android.content.Context;
import android.content.Intent;

import app.rallevo.android.MainActivity;

import app.rallevo.ui3.ToneColors;

import kotlin.Unit;

import java.util.List;

import androidx.glance.layout.WidthModifier;

import app.rallevo.support.ScheduleSupport;

public final class ActivityListContent implements q2.f_2 {
    /**
     * Raw list; f casts it to List<ActivityItem>, so an element of any other type fails with
     * ClassCastException inside the loop.
     */
    public final List items;
    public final Context context;
    public final androidx.glance.unit.ColorProvider textColor;
    public final Intent primaryIntent;
    public final boolean enabled;
    public final Intent secondaryIntent;
    public final String label;
    public final Tone tone;
    public final String secondaryLabel;
    public final String tertiaryLabel;
    public final androidx.glance.unit.ColorProvider accentColor;

    public ActivityListContent(List items, Context context, androidx.glance.unit.ColorProvider textColor, Intent primaryIntent, boolean enabled,
            Intent secondaryIntent, String label, Tone tone, String secondaryLabel, String tertiaryLabel,
            androidx.glance.unit.ColorProvider accentColor) {
        this.items = items;
        this.context = context;
        this.textColor = textColor;
        this.primaryIntent = primaryIntent;
        this.enabled = enabled;
        this.secondaryIntent = secondaryIntent;
        this.label = label;
        this.tone = tone;
        this.secondaryLabel = secondaryLabel;
        this.tertiaryLabel = tertiaryLabel;
        this.accentColor = accentColor;
    }

    @Override
    public final Object f(Object scope, Object composerArg, Object changedArg) {
        androidx.glance.layout.ColumnScope column = (androidx.glance.layout.ColumnScope) scope;
        q_2 composer = (q_2) composerArg;
        ((Number) changedArg).intValue();
        r2.i_2.e(column, "$this$Column");
        androidx.glance.unit.Dimension.Expand fillWidth = androidx.glance.unit.Dimension.Expand.INSTANCE;
        androidx.glance.layout.WidthModifier headerModifier = new androidx.glance.layout.WidthModifier(fillWidth);
        Tone tone = this.tone;
        String secondaryLabel = this.secondaryLabel;
        androidx.glance.unit.ColorProvider textColor = this.textColor;
        Intent primaryIntent = this.primaryIntent;
        Intent secondaryIntent = this.secondaryIntent;
        androidx.glance.unit.ColorProvider accentColor = this.accentColor;
        boolean enabled = this.enabled;
        String label = this.label;
        String tertiaryLabel = this.tertiaryLabel;
        // textColor and accentColor reach the header here, and textColor is also handed to every
        // row below, so changing it recolors both.
        ActivityScreensKt.RowLayout(headerModifier, 0, 1,
                L.b_2.c(1100056423, new ActivityScreenHeaderContent(textColor, primaryIntent, enabled, secondaryIntent,
                        label, tone, secondaryLabel, tertiaryLabel, accentColor), composer),
                composer, 3072);
        // The gap is drawn once, between header and first row; rows are spaced only by their own
        // 4-unit vertical padding.
        androidx.glance.unit.Dimension.Dp gap = v1.c_2.a(6);
        ActivityViews.ProvideBox(new androidx.glance.layout.HeightModifier(gap), composer, 0);
        // An empty list leaves just the header and the gap.
        for (ActivityItem screen : (List<ActivityItem>) this.items) {
            // Each row gets its own Intent with extras "aid", "date" and "kind". The date comes
            // from LocalDate.toString, so it is ISO yyyy-MM-dd, and kind is "ACTIVITY_TIME" for
            // timed items and the empty string otherwise.
            Context context = this.context;
            // 335544320 = FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TOP
            Intent intent = new Intent(context, MainActivity.class).putExtra("aid", screen.aid)
                    .putExtra("date", screen.date.toString())
                    .putExtra("kind", screen.timed ? "ACTIVITY_TIME" : "").addFlags(335544320);
            r2.i_2.d(intent, "addFlags(...)");
            // Colors follow the item's status through ScheduleSupport.colorForLevel; kind 0 uses
            // them for the untimed icon box and the chip background.
            ToneColors colors = ScheduleSupport.colorForLevel(screen.status);
            androidx.glance.GlanceModifier rowModifier = new androidx.glance.layout.WidthModifier(fillWidth);
            // Rows get 4 units of vertical padding and none horizontally; PaddingModifier takes
            // left, a zero value, top, right, another zero value and bottom in that order.
            float vertical = 4;
            float horizontal = 0;
            androidx.glance.layout.PaddingDimension left = q1.o_2.a(horizontal);
            androidx.glance.layout.PaddingDimension top = q1.o_2.a(vertical);
            androidx.glance.layout.PaddingDimension right = q1.o_2.a(horizontal);
            androidx.glance.layout.PaddingDimension bottom = q1.o_2.a(vertical);
            androidx.glance.GlanceModifier paddedRow = rowModifier.then(new androidx.glance.layout.PaddingModifier(left, q1.o_2.a(0), top, right, q1.o_2.a(0), bottom));
            // Every row gets the same enabled value; kind 0 reads it only for the timed icon's
            // semantics block.
            boolean rowEnabled = this.enabled;
            // textColor becomes the row's fourth value, which kind 0 casts to androidx.glance.unit.ColorProvider for the
            // title.
            ActivityScreensKt.RowLayout(paddedRow, 0, 1,
                    L.b_2.c(899845445, new ActivityScreenContent(screen, intent, rowEnabled, colors, textColor, 0),
                            composer),
                    composer, 3072);
        }
        return Unit.INSTANCE;
    }
}
