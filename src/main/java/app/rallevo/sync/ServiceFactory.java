/*
 * Function object that builds one of two services for the app on each call to a(), with kind fixed
 * at construction and the app passed to the chosen constructor.
 */
package app.rallevo.sync;

import app.rallevo.core.AgendaStore;
import app.rallevo.android.AgendaApp;

public final class ServiceFactory implements q2.a_2 {
    public final int kind;
    public final AgendaApp app;

    /**
     * Arguments come as app then kind; any kind other than 0, such as 1 or -3, selects the default
     * branch.
     */
    public ServiceFactory(AgendaApp app, int kind) {
        this.kind = kind;
        this.app = app;
    }

    @Override
    public final Object a() {
        AgendaApp app = this.app;
        // Kind 0 builds a CalendarEventReader; every other kind builds an ExternalSyncManager. Each call
        // creates a new instance.
        switch (kind) {
            case 0:
                {
                    int stable = AgendaApp.stable;
                    return new CalendarEventReader(app);
                }
            default:
                {
                    int stable = AgendaApp.stable;
                    return new ExternalSyncManager(app);
                }
        }
    }
}
