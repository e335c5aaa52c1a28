/*
 * Composable lambda that renders the agenda card through t2.a_2.a, switching between a default
 * open prompt and the captured agenda content.
 */
package app.rallevo.ui;

import D.q_2;

import app.rallevo.ui2.LocalizedStrings;
import app.rallevo.core.Tone;

import android.content.Context;
import android.content.Intent;

import kotlin.Unit;

import e2.v_2;

import java.util.ArrayList;

public final class AgendaOpenLambda implements q2.e_2 {
    public final Context context;
    public final LocalizedStrings calendarSource;
    public final ArrayList events;
    /**
     * When true, the subtitle becomes an open prompt, the secondary text is emptied and the events
     * are replaced by v_2.f.
     */
    public final boolean useDefaultLabel;
    public final String secondaryText;
    public final Intent secondaryIntent;
    public final Intent primaryIntent;
    public final Tone timeRange;
    public final String subtitle;
    public final String title;

    public AgendaOpenLambda(String str, boolean z, LocalizedStrings localizedStrings, String str2, String str3, Tone tone, ArrayList arrayList, Context context, Intent intent, Intent intent2) {
        this.title = str;
        this.useDefaultLabel = z;
        this.calendarSource = localizedStrings;
        this.subtitle = str2;
        this.secondaryText = str3;
        this.timeRange = tone;
        this.events = arrayList;
        this.context = context;
        this.primaryIntent = intent;
        this.secondaryIntent = intent2;
    }

    @Override
    public final java.lang.Object h(java.lang.Object p1, java.lang.Object p2) {
        final q_2 composer = (q_2) p1;
        final int iIntValue = ((Number) p2).intValue();
        // Content is emitted unless the low two bits of the flags equal 2 and composer.C() returns
        // true; flags 6 give 2, so the outcome then depends on C(), while flags 0 always emit.
        if ((iIntValue & 3) != 2 || !composer.C()) {
            LocalizedStrings localizedStrings = this.calendarSource;
            String str = "";
            // The prompt is the Arabic text when calendarSource.isArabic() is true and the English
            // one otherwise.
            String strI = this.useDefaultLabel ? localizedStrings.isArabic() ? "افتح أجندتي" : "Open My Agenda" : this.subtitle;
            if (!this.useDefaultLabel) {
                str = this.secondaryText;
            }
            // isArabic() fills the boolean slot that AgendaComposableLambda fills with enabled,
            // and the changed flags passed here are 0.
            t2.a_2.a(this.title, strI, str, this.timeRange, this.useDefaultLabel ? v_2.f : this.events, this.context, this.primaryIntent, this.secondaryIntent, localizedStrings.isArabic(), composer, 0);
        } else {
            composer.Q();
        }
        return Unit.INSTANCE;
    }
}
