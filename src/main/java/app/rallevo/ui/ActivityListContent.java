package app.rallevo.ui;

import D.q_2;

import app.rallevo.ui2.ActivityScreensKt;
import app.rallevo.ui2.ActivityViews;
import app.rallevo.core.Tone;

import android.content.Context;
import android.content.Intent;

import app.rallevo.android.MainActivity;

import home.ToneColors;

import d2.y_2;

import java.util.List;

import q1.t_2;

import app.rallevo.support.ScheduleSupport;

/**
 * Column content with a header row, a 6 gap, then one row per ActivityItem. Each row is drawn by
 * ActivityScreenContent with kind 0.
 */
public final class ActivityListContent implements q2.f_2 {
    public final List items;
    public final Context context;
    public final v1.h_2 textColor;
    public final Intent primaryIntent;
    public final boolean enabled;
    public final Intent secondaryIntent;
    public final String label;
    public final Tone tone;
    public final String secondaryLabel;
    public final String tertiaryLabel;
    public final v1.h_2 accentColor;

    public ActivityListContent(List items, Context context, v1.h_2 textColor, Intent primaryIntent, boolean enabled,
            Intent secondaryIntent, String label, Tone tone, String secondaryLabel, String tertiaryLabel,
            v1.h_2 accentColor) {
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
        q1.i_2 column = (q1.i_2) scope;
        q_2 composer = (q_2) composerArg;
        ((Number) changedArg).intValue();
        r2.i_2.e(column, "$this$Column");
        v1.e_2 fillWidth = v1.e_2.a;
        t_2 headerModifier = new t_2(fillWidth);
        Tone tone = this.tone;
        String secondaryLabel = this.secondaryLabel;
        v1.h_2 textColor = this.textColor;
        Intent primaryIntent = this.primaryIntent;
        Intent secondaryIntent = this.secondaryIntent;
        v1.h_2 accentColor = this.accentColor;
        boolean enabled = this.enabled;
        String label = this.label;
        String tertiaryLabel = this.tertiaryLabel;
        ActivityScreensKt.RowLayout(headerModifier, 0, 1,
                L.b_2.c(1100056423, new ActivityScreenHeaderContent(textColor, primaryIntent, enabled, secondaryIntent,
                        label, tone, secondaryLabel, tertiaryLabel, accentColor), composer),
                composer, 3072);
        v1.c_2 gap = new v1.c_2(6);
        ActivityViews.ProvideBox(new q1.n_2(gap), composer, 0);
        // The unchecked cast means a non-ActivityItem element throws ClassCastException while the
        // loop runs.
        for (ActivityItem screen : (List<ActivityItem>) this.items) {
            Context context = this.context;
            // 335544320 = FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TOP
            Intent intent = new Intent(context, MainActivity.class).putExtra("aid", screen.aid)
                    .putExtra("date", screen.date.toString())
                    .putExtra("kind", screen.timed ? "ACTIVITY_TIME" : "").addFlags(335544320);
            r2.i_2.d(intent, "addFlags(...)");
            // Row colors come only from the item's status Tone.
            ToneColors colors = ScheduleSupport.colorForLevel(screen.status);
            j1.l_2 rowModifier = new t_2(fillWidth);
            float vertical = 4;
            float horizontal = 0;
            q1.o_2 left = new q1.o_2(horizontal, 2);
            q1.o_2 top = new q1.o_2(vertical, 2);
            q1.o_2 right = new q1.o_2(horizontal, 2);
            q1.o_2 bottom = new q1.o_2(vertical, 2);
            j1.l_2 paddedRow = rowModifier.d(new q1.p_2(left, top, right, bottom));
            boolean rowEnabled = this.enabled;
            // textColor becomes the row's fourth value, which kind 0 casts to v1.h_2 for the
            // title.
            ActivityScreensKt.RowLayout(paddedRow, 0, 1,
                    L.b_2.c(899845445, new ActivityScreenContent(screen, intent, rowEnabled, colors, textColor, 0),
                            composer),
                    composer, 3072);
        }
        return y_2.a;
    }
}
