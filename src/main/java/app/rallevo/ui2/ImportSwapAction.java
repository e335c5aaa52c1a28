/*
 * One Function1 whose caseId selects among three behaviours. Case 0 takes AppData and settles a
 * calendar import for the activity id in target, using index as the choice, and returns new
 * AppData. Case 1 takes a string and replaces the subtask at index in a form. Any other caseId
 * takes a date and replaces the makeup source at index. target and payload are untyped, so every
 * case casts them, and the caller must pair each caseId with matching objects or a
 * ClassCastException follows. Cases other than 0 change the form's lists in place and return Unit.
 */
package app.rallevo.ui2;

import actions.ActivityTransform;
import app.rallevo.core.Activity;
import app.rallevo.core.AgendaStore;
import app.rallevo.core.AppData;
import app.rallevo.core.CalendarImportRef;
import app.rallevo.core.Draft;
import app.rallevo.core.ExternalEvent;
import app.rallevo.core.Obligation;
import app.rallevo.core.Settings;
import app.rallevo.core.SyncPreferences;
import app.rallevo.core.TaskStep;
import app.rallevo.serial.SwitchFunction;
import kotlin.Unit;
import app.rallevo.ui3.ActivityForm;
import q2.Function1;
import r2.Intrinsics;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * Callback that either applies a choice for a calendar import, or replaces a step
 * or an obligation of a form at a given index.
 */
public final class ImportSwapAction implements Function1 {
    public final int caseId;
    public final Object target;
    public final int index;
    public final Object payload;

    /**
     * The parameter order (index, caseId, target, payload) differs from the field order, so
     * callers pass index first.
     */
    public ImportSwapAction(int index, int caseId, Object target, Object payload) {
        this.caseId = caseId;
        this.target = target;
        this.index = index;
        this.payload = payload;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.caseId) {
            case 0:
                {
                    AppData appData = (AppData) obj;
                    Intrinsics.e(appData, "d");
                    String id = (String) this.target;
                    // Linear search of the imports for the first one whose aid equals the id. With
                    // no match, found stays null and the code throws IllegalStateException just
                    // below.
                    Iterator it = appData.settings.sync.imports.iterator();
                    Object found;
                    while (true) {
                        if (!it.hasNext()) {
                            found = null;
                            break;
                        }
                        Object next = it.next();
                        if (Intrinsics.areEqual(((CalendarImportRef) next).aid, id)) {
                            found = next;
                            break;
                        }
                    }
                    CalendarImportRef calendarImportRef = (CalendarImportRef) found;
                    if (calendarImportRef == null) {
                        throw new IllegalStateException("Unknown calendar import");
                    }
                    ExternalEvent externalEvent = calendarImportRef.candidate;
                    boolean imported = calendarImportRef.missing;
                    // The import is handled only when it is marked missing or carries a candidate
                    // event. Otherwise control falls through to the "Failed requirement" throw at
                    // the end of the case.
                    if (imported || externalEvent != null) {
                        // The activity must already be present in the summary under the same id,
                        // or IllegalArgumentException is thrown.
                        Object stored = appData.getSummary().activities().get(id);
                        if (stored == null) {
                            throw new IllegalArgumentException("Required value was null.");
                        }
                        Activity activity = (Activity) stored;
                        int choice = this.index;
                        // Choice 0 applies the import, 2 applies a fixed transform, 1 leaves the activity as it is.
                        if (choice != 0) {
                            if (choice != 1) {
                                if (choice != 2) {
                                    throw new IllegalStateException("Invalid choice");
                                }
                                // Choice 2 rewrites the activity with ActivityTransform case 15.
                                // Choice 1 leaves appData unchanged, but the import list is still
                                // rebuilt below.
                                appData = ActivityEdits.replaceActivityById(appData, id, new ActivityTransform(15));
                            }
                        } else if (imported) {
                            // Choice 0 on a missing import updates the activity through
                            // ActivityUpdate, using the store passed as payload.
                            appData = ActivityEdits.replaceActivityById(appData, id, new ActivityUpdate((AgendaStore) this.payload, 0));
                        } else {
                            // Choice 0 with only a candidate event is refused when the activity
                            // has any marks, any skips, any history entries or an archive date.
                            if (!activity.marks.isEmpty() || !activity.skips.isEmpty() || !appData.getSummary().historyFor(id).entries.isEmpty() || activity.archivedAt != null) {
                                throw new IllegalArgumentException("Local history prevents replacing the appointment");
                            }
                            Intrinsics.checkNotNull(externalEvent);
                            AgendaStore agendaStore = (AgendaStore) this.payload;
                            Draft draft = externalEvent.toDraft(activity);
                            // The draft is applied for the store's today first, then the activity
                            // with this id is rewritten by SwitchFunction case 6, which carries
                            // the same draft.
                            appData = ActivityEdits.replaceActivityById(agendaStore.applyDraft(appData, draft, id, agendaStore.today(), true), id, new SwitchFunction(6, draft));
                        }
                        Settings settings = appData.settings;
                        SyncPreferences sync = settings.sync;
                        Iterable imports = sync.imports;
                        ArrayList list = new ArrayList<>(e2.o_2.i2(imports, 10));
                        // Every import ref whose aid matches is copied with false and (choice != 0
                        // || imported). For example, choice 1 gives true, choice 0 on a missing
                        // import gives true, and choice 0 on a candidate-only import gives false.
                        // Refs with other ids are kept as they are.
                        for (CalendarImportRef ref : (Iterable<CalendarImportRef>) imports) {
                            if (Intrinsics.areEqual(ref.aid, id)) {
                                ref = CalendarImportRef.copy$default(ref, false, choice != 0 || imported, 0L, 199);
                            }
                            list.add(ref);
                        }
                        // The result is a copy of appData whose settings.sync.imports is the
                        // rebuilt list. The remaining fields come from the copy defaults.
                        return AppData.copy(appData,
                                Settings.copy(settings, null, null, null, null, 0.0, null, null, false, null,
                                SyncPreferences.copy$default(sync, null, null, null, list, 7), null, 1535), null, null, null, null, null,
                                null, null, null, null, 2045);
                    }
                    throw new IllegalArgumentException("Failed requirement.");
                }
            case 1:
                {
                    String str = (String) obj;
                    Intrinsics.e(str, "it");
                    ActivityForm activityForm = (ActivityForm) this.target;
                    // The new subtask is a copy of the step passed as payload, carrying the typed
                    // text, and it is stored at the same index.
                    activityForm.subtasks.set(this.index, TaskStep.copy((TaskStep) this.payload, null, str, false, 5));
                    return Unit.INSTANCE;
                }
            default:
                {
                    LocalDate localDate = (LocalDate) obj;
                    ActivityForm activityForm = (ActivityForm) this.target;
                    // The new makeup source is a copy of the obligation passed as payload,
                    // carrying the picked date, and it is stored at the same index.
                    activityForm.makeupSources.set(this.index, Obligation.copy$default((Obligation) this.payload, null, localDate, 0.0, false, null, null, null, null, 8189));
                    return Unit.INSTANCE;
                }
        }
    }
}
