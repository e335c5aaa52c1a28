/*
 * Runs the one-time load of stored app data into an AgendaStore as a coroutine step. h makes a
 * fresh instance through j and runs its body l with Unit. Under the store's lock, if the store is
 * not yet ready, l reads storage and uses a default AppData when the read gives null. It then
 * publishes the data, a refreshed now, a DayContext snapshot and the ready flag. A read failure
 * instead sets a localized error and logs it, leaving ready false so a later run tries again.
 */
package app.rallevo.ui2;

import app.rallevo.core.Lang;
import app.rallevo.core.AgendaStore;
import app.rallevo.core.AppData;

import java.time.LocalDateTime;
import java.util.concurrent.CancellationException;

/** Loads the stored data into the store once, reporting read failures and recovered data. */
public final class LoadAppDataCoroutine extends j2.i_2 implements q2.e_2 {
    public final AgendaStore $store;

    public LoadAppDataCoroutine(AgendaStore $receiver, kotlin.coroutines.Continuation $completion) {
        super(2, $completion);
        $store = $receiver;
    }

    @Override
    public final Object h(Object p1, Object p2) {
        kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) p1;
        LoadAppDataCoroutine coroutine = (LoadAppDataCoroutine) j((kotlin.coroutines.Continuation) p2, scope);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        coroutine.l(unit);
        return unit;
    }

    @Override
    public final kotlin.coroutines.Continuation j(kotlin.coroutines.Continuation $completion, Object value) {
        return new LoadAppDataCoroutine(this.$store, $completion);
    }

    @Override
    public final Object l(Object $result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the incoming result carries a failure, before any store state is touched.
        ActivityRules.throwOnFailure($result);
        AgendaStore $receiver = this.$store;
        load: {
            // Holding the store's monitor keeps two runs from both passing the ready check and
            // loading twice.
            synchronized ($receiver) {
                if (!(Boolean) $receiver.ready.getValue()) {
                    AppData data;
                    try {
                        data = $receiver.storage.load();
                        if (data == null) {
                            data = new AppData(null, null, null, null, null, null, null, null, null, null, 2047);
                        }
                    } catch (Exception cause) {
                        // Cancellation is rethrown so the coroutine cancels instead of reporting
                        // it as a storage error.
                        if (cause instanceof CancellationException) {
                            throw (CancellationException) cause;
                        }
                        kotlinx.coroutines.flow.MutableStateFlow error = $receiver.errorFlow;
                        LocalizedStrings strings = new LocalizedStrings($receiver.currentSettings().lang);
                        String message = cause.getMessage();
                        // When the exception has no message, the fixed text "Storage unavailable"
                        // is passed in. The log line carries only the exception's simple class
                        // name, such as "load:IOException".
                        error.setValue(strings.buildOperationFailedMessage(message == null ? "Storage unavailable" : message));
                        $receiver.logError("load:".concat(cause.getClass().getSimpleName()));
                        break load;
                    }
                    $receiver.dataFlow.setValue(data);
                    // The clock is read again before the snapshot is built, so the DayContext
                    // pairs the new data with the current time.
                    $receiver.nowFlow.setValue($receiver.clock.invoke());
                    DayContext snapshot = new DayContext(data, (LocalDateTime) $receiver.now.getValue());
                    $receiver.snapshotFlow.setValue(snapshot);
                    $receiver.readyFlow.setValue(Boolean.TRUE);
                    // The error is cleared before the backup check, so a recovered-data notice set
                    // just below is what stays visible.
                    $receiver.errorFlow.setValue(null);
                    if ($receiver.storage.loadedFromBackup) {
                        // Lang.AR gets its own notice text; every other language gets the English
                        // one.
                        String notice = $receiver.currentSettings().lang == Lang.AR
                                ? "\u062a\u0639\u0630\u0631\u062a \u0642\u0631\u0627\u0621\u0629 \u0627\u0644\u0628\u064a\u0627\u0646\u0627\u062a \u0627\u0644\u0623\u0635\u0644\u064a\u0629. \u062a\u062d\u0642\u0642 \u0645\u0646 \u0627\u0644\u0646\u0633\u062e\u0629 \u0627\u0644\u0645\u0633\u062a\u0631\u062f\u0629 \u0623\u0648 \u0627\u0633\u062a\u0639\u062f \u0646\u0633\u062e\u0629 \u0627\u062d\u062a\u064a\u0627\u0637\u064a\u0629 \u0633\u0644\u064a\u0645\u0629."
                                : "Original data could not be read. Check recovered data or restore a valid backup.";
                        $receiver.errorFlow.setValue(notice);
                    }
                }
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
