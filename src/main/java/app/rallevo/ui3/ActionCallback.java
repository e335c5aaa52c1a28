package app.rallevo.ui3;

import androidx.compose.runtime.MutableState;
import app.rallevo.platform.ActivityBridge;
import app.rallevo.ui2.LocalizedStrings;
import kotlinx.coroutines.CoroutineScope;

/**
 * The calendar picker's "Choose calendar": with calendar access, loads the writable calendars into
 * calendars and preselects the first in selectedId, once while loading is set; without it, asks
 * for the read permission and loads on a grant (ConfirmAction 0), or shows the error on a refusal.
 */
public final class ActionCallback implements q2.a_2 {
    public final HomeViewModel viewModel;
    public final MutableState loading;
    public final ActivityBridge bridge;
    public final MutableState calendars;
    public final MutableState selectedId;
    public final LocalizedStrings strings;
    public final CoroutineScope scope;

    public ActionCallback(HomeViewModel viewModel, MutableState loading, ActivityBridge bridge, MutableState calendars, MutableState selectedId, LocalizedStrings strings, CoroutineScope scope) {
        this.viewModel = viewModel;
        this.loading = loading;
        this.bridge = bridge;
        this.calendars = calendars;
        this.selectedId = selectedId;
        this.strings = strings;
        this.scope = scope;
    }

    @Override
    public final Object a() {
        ConfirmAction onAnswer = new ConfirmAction(this.scope, this.loading, this.bridge, this.viewModel, this.calendars, this.selectedId, this.strings);
        if (this.bridge.hasPermission(null, false)) {
            onAnswer.i(Boolean.TRUE);
        } else {
            this.bridge.requestPermission("android.permission.READ_CALENDAR", onAnswer);
        }
        return kotlin.Unit.INSTANCE;
    }
}
