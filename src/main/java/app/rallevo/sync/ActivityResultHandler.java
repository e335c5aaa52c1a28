/*
 * Receives Activity Result API results for MainActivity and routes each one by the mode fixed at
 * construction. A Uri result either goes straight to handlePendingDocument or, in mode 4, starts
 * an ImportDocumentJob from the callback, document and daily-activity id the activity stored
 * before launching. Boolean and Map results take the matching pending callback out of the
 * activity, clear the field, do their side work, and then report one Boolean to that callback. The
 * pending fields are nulled before any further step, so a later result finds them empty.
 */
package app.rallevo.sync;

import android.net.Uri;

import app.rallevo.android.AgendaApp;
import app.rallevo.android.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.rallevo.ui2.ActivityChecks;

import app.rallevo.ui3.HomeViewModel;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

/**
 * The type parameter O is used only by onActivityResult. handleResult takes Object and casts it
 * for each mode, so a mode that does not match the launched contract fails with
 * ClassCastException.
 */
public final class ActivityResultHandler<O> implements androidx.activity.result.ActivityResultCallback<O> {
    /**
     * Chooses the branch in handleResult. 0 to 3 take a document Uri, 4 takes an import Uri, 5
     * takes a Boolean that can start a sync, and any other value takes a Map of per-item Booleans.
     */
    public final int mode;
    public final MainActivity activity;

    public ActivityResultHandler(MainActivity mainActivity, int i) {
        this.mode = i;
        this.activity = mainActivity;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(O result) {
        handleResult(result);
    }

    public final void handleResult(Object result) {
        switch (this.mode) {
            // Modes 0 through 3 run the same steps: the Uri, which may be null, goes unchanged to
            // handlePendingDocument.
            case 0:
                Uri uri = (Uri) result;
                int i = MainActivity.DEFAULT_MODE;
                this.activity.handlePendingDocument(uri);
                return;
            case 1:
                Uri uri2 = (Uri) result;
                int i2 = MainActivity.DEFAULT_MODE;
                this.activity.handlePendingDocument(uri2);
                return;
            case 2:
                Uri uri3 = (Uri) result;
                int i3 = MainActivity.DEFAULT_MODE;
                this.activity.handlePendingDocument(uri3);
                return;
            case 3:
                Uri uri4 = (Uri) result;
                int i4 = MainActivity.DEFAULT_MODE;
                this.activity.handlePendingDocument(uri4);
                return;
            case 4:
                MainActivity mainActivity = this.activity;
                Uri uri5 = (Uri) result;
                // All three pending values are copied out and their fields nulled before the Uri
                // is checked. A cancelled pick, with a null Uri, therefore still discards the
                // stored state instead of leaving it for the next launch.
                Function1 prefillCallback = mainActivity.pendingPrefillCallback;
                ImportMode importMode = mainActivity.pendingDocument;
                String dailyActivityId = mainActivity.pendingDailyActivityId;
                mainActivity.pendingPrefillCallback = null;
                mainActivity.pendingDocument = null;
                mainActivity.pendingDailyActivityId = null;
                if (uri5 != null) {
                    AgendaApp agendaApp = mainActivity.app;
                    if (agendaApp == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("app");
                        throw null;
                    }
                    // ImportDocumentJob is built from the captured locals, because the activity
                    // fields were already nulled above.
                    C2.F_2.s(agendaApp.scope, null, null, new ImportDocumentJob(importMode, mainActivity, prefillCallback, dailyActivityId, uri5, null), 3);
                    return;
                }
                return;
            case 5:
                // The result is unboxed directly, so it must be a non-null Boolean.
                Boolean bool = (Boolean) result;
                boolean booleanValue = bool.booleanValue();
                MainActivity mainActivity2 = this.activity;
                Function1 function1 = mainActivity2.pendingDraftCallback;
                mainActivity2.pendingDraftCallback = null;
                // A true result starts a sync before the callback runs. The callback gets the
                // original Boolean either way, or is skipped if none was stored.
                if (booleanValue) {
                    AgendaApp agendaApp2 = mainActivity2.app;
                    if (agendaApp2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("app");
                        throw null;
                    }
                    agendaApp2.getController().startSync();
                }
                if (function1 != null) {
                    function1.invoke(bool);
                    return;
                }
                return;
            default:
                // Each map value is cast to Boolean while iterating, so the contract must produce
                // Boolean values. The keys are never read.
                Map map = (Map) result;
                int i5 = MainActivity.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(map, "result");
                MainActivity mainActivity3 = this.activity;
                Function1 callback = mainActivity3.pendingSaveCallback;
                mainActivity3.pendingSaveCallback = null;
                HomeViewModel host = mainActivity3.host;
                if (host == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("host");
                    throw null;
                }
                // The refresh is bumped for every map result, even an empty one, and before the
                // callback or any event.
                host.bumpRefresh();
                // true only when the map is non-empty and every value is true
                Boolean bool2 = false;
                if (!map.isEmpty()) {
                    Iterable iterable = (Iterable) map.values();
                    if ((iterable instanceof Collection) && ((Collection) iterable).isEmpty()) {
                        bool2 = true;
                    } else {
                        // Examples: {a=true, b=false} stops at b and stays false; {} never enters
                        // and stays false; {a=true} reaches the end and becomes true.
                        Iterator it = iterable.iterator();
                        while (true) {
                            if (!it.hasNext()) {
                                bool2 = true;
                                break;
                            } else if (!((Boolean) it.next()).booleanValue()) {
                                break;
                            }
                        }
                    }
                }
                if (callback != null) {
                    callback.invoke(bool2);
                }
                // any true value emits an event
                Iterable iterable2 = (Iterable) map.values();
                // The loop stops at the first true value, so each result sends at most one event.
                // {a=false, b=true} sends one, while {} or an all-false map sends none.
                if (!(iterable2 instanceof Collection) || !((Collection) iterable2).isEmpty()) {
                    Iterator it2 = iterable2.iterator();
                    while (true) {
                        if (it2.hasNext()) {
                            if (((Boolean) it2.next()).booleanValue()) {
                                mainActivity3.eventChannel.p(Unit.INSTANCE);
                                break;
                            }
                        } else {
                            break;
                        }
                    }
                }
                AgendaApp agendaApp3 = mainActivity3.app;
                if (agendaApp3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("app");
                    throw null;
                }
                // Auto-sync is rescheduled only when the store is ready. A scheduling
                // failure is logged and swallowed, not rethrown.
                if (((Boolean) ((kotlinx.coroutines.flow.MutableStateFlow) agendaApp3.getController().ready.state).getValue()).booleanValue()) {
                    try {
                        // app is read again inside the try. The uninitialized-property exception
                        // thrown in the else branch is therefore also caught and logged by the
                        // catch below.
                        AgendaApp agendaApp4 = mainActivity3.app;
                        if (agendaApp4 != null) {
                            agendaApp4.getPreferences().scheduleAutoSync();
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("app");
                            throw null;
                        }
                    } catch (Throwable th) {
                        ActivityChecks.logError(th);
                        return;
                    }
                }
                return;
        }
    }
}
