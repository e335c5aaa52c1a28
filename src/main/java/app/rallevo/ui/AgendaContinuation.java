/*
 * Continuation for AgendaGlanceWidget.provideGlance that holds its resume result and state label.
 */
package app.rallevo.ui;

import android.content.Context;

import app.rallevo.android.AgendaApp;

public final class AgendaContinuation extends j2.c_2 {
    public AgendaApp app;
    public Context context;
    public Object result;
    public int label;
    public final AgendaGlanceWidget owner;

    public AgendaContinuation(AgendaGlanceWidget agendaGlanceWidget, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = agendaGlanceWidget;
    }

    @Override
    public final Object l(Object obj) {
        this.result = obj;
        // Sets the top bit of label before re-entering provideGlance with this continuation; the
        // return value of that call is discarded and COROUTINE_SUSPENDED is always returned.
        this.label |= Integer.MIN_VALUE;
        this.owner.provideGlance(null, null, this);
        return kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
