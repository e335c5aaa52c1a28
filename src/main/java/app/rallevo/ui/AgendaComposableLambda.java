/*
 * Captures the arguments of an agenda card and, when invoked with a composer, calls t2.a_2.a with
 * them in constructor order, followed by the composer and derived flags.
 */
package app.rallevo.ui;

import D.q_2;

import app.rallevo.core.Tone;

import android.content.Context;
import android.content.Intent;

import kotlin.Unit;

import java.util.List;

public final class AgendaComposableLambda implements q2.e_2 {
    /**
     * Flags given at construction, used only to derive the last argument of the t2.a_2.a call.
     */
    public final int changedBits;
    public final Context context;
    public final List events;
    public final boolean enabled;
    public final Intent primaryIntent;
    public final Intent secondaryIntent;
    public final String secondaryText;
    public final Tone timeRange;
    public final String subtitle;
    public final String title;

    public AgendaComposableLambda(String str, String str2, String str3, Tone tone, List list, Context context, Intent intent, Intent intent2, boolean z, int i) {
        this.title = str;
        this.subtitle = str2;
        this.secondaryText = str3;
        this.timeRange = tone;
        this.events = list;
        this.context = context;
        this.primaryIntent = intent;
        this.secondaryIntent = intent2;
        this.enabled = z;
        this.changedBits = i;
    }

    @Override
    public final java.lang.Object h(java.lang.Object p1, java.lang.Object p2) {
        q_2 composer = (q_2) p1;
        ((Integer) p2).intValue();
        // Bit 0 of changedBits is always set before the value goes through D.e_2.b0; for example,
        // changedBits 4 is passed as b0(5).
        int updatedBits = D.e_2.b0(this.changedBits | 1);
        t2.a_2.a(this.title, this.subtitle, this.secondaryText, this.timeRange, this.events, this.context, this.primaryIntent, this.secondaryIntent, this.enabled, composer, updatedBits);
        return Unit.INSTANCE;
    }
}
