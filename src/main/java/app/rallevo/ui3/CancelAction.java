/*
 * Handles a Boolean outcome for publishing to an external calendar, in one of two modes set by the
 * constructor. On true it starts the publish work on the given coroutine scope; on false it shows
 * an error through the view model. Mode 0 guards with the inProgress state itself and starts
 * CalendarPublishCoroutine. Mode 1 hands inProgress and a PublishToCalendarContinuation to
 * launchSyncOnce. Both constructors take the same values in different orders.
 */
package app.rallevo.ui3;

import app.rallevo.platform.ActivityBridge;
import C2.F_2;
import androidx.compose.runtime.MutableState;
import kotlinx.coroutines.CoroutineScope;
import app.rallevo.ui2.ActivityScreensKt;
import app.rallevo.ui2.CalendarPublication;
import app.rallevo.ui2.ExternalCalendar;
import app.rallevo.ui2.LocalizedStrings;
import kotlin.Unit;

public final class CancelAction implements q2.c_2 {
    public final int mode;
    public final LocalizedStrings callback;
    public final CoroutineScope coroutineScope;
    public final MutableState inProgress;
    public final ActivityBridge worker;
    public final ExternalCalendar request;
    public final CalendarPublication spec;
    public final HomeViewModel store;

    public CancelAction(ActivityBridge worker, ExternalCalendar externalCalendar, CalendarPublication calendarPublication, HomeViewModel homeViewModel, LocalizedStrings localizedStrings, CoroutineScope coroutineScope, MutableState mutableState) {
        this.mode = 1;
        this.worker = worker;
        this.request = externalCalendar;
        this.spec = calendarPublication;
        this.store = homeViewModel;
        this.callback = localizedStrings;
        this.coroutineScope = coroutineScope;
        this.inProgress = mutableState;
    }

    public CancelAction(CoroutineScope coroutineScope, HomeViewModel homeViewModel, LocalizedStrings localizedStrings, MutableState mutableState, ActivityBridge worker, ExternalCalendar externalCalendar, CalendarPublication calendarPublication) {
        this.mode = 0;
        this.coroutineScope = coroutineScope;
        this.store = homeViewModel;
        this.callback = localizedStrings;
        this.inProgress = mutableState;
        this.worker = worker;
        this.request = externalCalendar;
        this.spec = calendarPublication;
    }

    @Override
    public final Object i(Object obj) {
        // The argument must be a Boolean; anything else fails the cast, and null fails the
        // unboxing.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        switch (this.mode) {
            case 0:
                HomeViewModel homeViewModel = this.store;
                LocalizedStrings localizedStrings = this.callback;
                if (booleanValue) {
                    MutableState mutableState = this.inProgress;
                    // The flag is set to true before the coroutine is handed to F_2.s, so a second
                    // true while it is still set starts nothing. The coroutine receives the same
                    // state.
                    if (!((Boolean) mutableState.getValue()).booleanValue()) {
                        mutableState.setValue(Boolean.TRUE);
                        CalendarPublishCoroutine publishCoroutine = new CalendarPublishCoroutine(this.worker, this.request, this.spec, homeViewModel, localizedStrings, mutableState, null);
                        F_2.s(this.coroutineScope, null, null, publishCoroutine, 3);
                    }
                } else {
                    // In mode 0 a false result reports an external app error, whereas mode 1
                    // reports a sync error.
                    ActivityScreensKt.showExternalAppError(homeViewModel, localizedStrings);
                }
                return Unit.INSTANCE;
            default:
                HomeViewModel homeViewModel2 = this.store;
                LocalizedStrings localizedStrings2 = this.callback;
                if (booleanValue) {
                    // Here the in-progress check is left to launchSyncOnce, which receives the
                    // state, store, strings and the continuation to run.
                    ActivityScreensKt.launchSyncOnce(this.coroutineScope, this.inProgress, homeViewModel2, localizedStrings2, new PublishToCalendarContinuation(this.worker, this.request, this.spec, this.store, this.callback, null));
                } else {
                    ActivityScreensKt.showSyncError(homeViewModel2, localizedStrings2);
                }
                return Unit.INSTANCE;
        }
    }
}
