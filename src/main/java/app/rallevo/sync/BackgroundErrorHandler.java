/*
 * Handles failures reported with a coroutine context: A logs the throwable under the Rallevo tag.
 * Only when the app's controller field is already set, it also records background: plus the
 * exception's simple class name, such as background:IOException.
 */
package app.rallevo.sync;

import android.util.Log;

import app.rallevo.android.AgendaApp;

public final class BackgroundErrorHandler extends h2.a_2 implements C2.A_2 {
    public final AgendaApp app;

    public BackgroundErrorHandler(AgendaApp app) {
        super(C2.z_2.f);
        this.app = app;
    }

    @Override
    public final void A(kotlin.coroutines.CoroutineContext context, Throwable throwable) {
        Log.e("Rallevo", "background job failed", throwable);
        AgendaApp app = this.app;
        if (app.controller != null) {
            app.getController().logError("background:" + throwable.getClass().getSimpleName());
        }
    }
}
