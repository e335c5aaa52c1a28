/*
 * Bundles nine deferred actions behind one Function0, choosing the branch by variant and reading
 * its inputs from three untyped slots whose real types depend on the branch. Most branches change
 * data through AgendaStore. Others dismiss a sheet and push a screen or call a callback. The
 * default branch restores a backup after validating it. The casts in each branch must match what
 * the creator stored, or invoke throws ClassCastException.
 */
package app.rallevo.ui3;

import app.rallevo.actions.ActionDispatcher;
import app.rallevo.core.Activity;
import app.rallevo.core.AgendaStore;
import app.rallevo.core.AppData;
import app.rallevo.core.Category;
import app.rallevo.ui2.ActionFunction;
import app.rallevo.core.ActivityType;
import app.rallevo.ui2.ActivityUpdate2;
import app.rallevo.ui2.BackupValidator;
import app.rallevo.ui2.CalendarFile;
import app.rallevo.core.Lang;
import app.rallevo.ui2.LocalizedStrings;
import app.rallevo.core.SkipKind;
import kotlin.Unit;
import q2.Function0;
import kotlin.jvm.functions.Function1;
import r2.Intrinsics;
import z2.StringsKt;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.Set;

public final class DeferredActionSwitch implements Function0 {
    /**
     * Values 0 to 7 select the numbered cases; any other value runs the backup restore.
     */
    public final int variant;
    /**
     * owner is an AgendaStore in cases 0, 1, 3 and 4, and a HomeViewModel in cases 2, 5, 6, 7 and
     * the default.
     */
    public final Object owner;
    public final Object arg1;
    public final Object arg2;

    public DeferredActionSwitch(Object object, Object object2, Object object3, int n) {
        this.variant = n;
        this.owner = object;
        this.arg1 = object2;
        this.arg2 = object3;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0: {
                AgendaStore store = (AgendaStore) this.owner;
                Set ids = (Set) this.arg1;
                String text = (String) this.arg2;
                // Case 0 returns the commit result; the id set and the text go into an
                // ActionHandler with code 0.
                return AgendaStore.commitWithDefaults$default(store, false, false, new app.rallevo.ui2.ActionHandler(store, ids, text, 0), 3);
            }
            case 1: {
                Category category = (Category) this.arg1;
                AgendaStore store = (AgendaStore) this.owner;
                String text = (String) this.arg2;
                String categoryId = category.id;
                AgendaStore.commitWithDefaults$default(store, false, false, new ActivityUpdate2(store, categoryId, text), 3);
                return Unit.INSTANCE;
            }
            case 2: {
                ((HomeViewModel) this.owner).dismissSheet();
                String categoryId = ((Category) this.arg2).id;
                ((Function1) this.arg1).invoke(categoryId);
                return Unit.INSTANCE;
            }
            case 3: {
                Activity act = (Activity) this.arg1;
                SkipKind kind = SkipKind.EXCLUDE;
                AgendaStore store = (AgendaStore) this.owner;
                LocalDate day = (LocalDate) this.arg2;
                // Excludes a single day: the same date is both start and end of the range, with
                // SkipKind.EXCLUDE and true as the last argument.
                return AgendaStore.addActivityRange(store, act.id, day, day, kind, true);
            }
            case 4: {
                Activity act = (Activity) this.arg1;
                // arg2 is a MutableState whose LocalDate is read when the action runs, not when it
                // was built.
                LocalDate saveState = (LocalDate) ((androidx.compose.runtime.MutableState) this.arg2).getValue();
                AgendaStore store = (AgendaStore) this.owner;
                String activityId = act.id;
                Intrinsics.checkNotNullParameter(activityId, "aid");
                Intrinsics.checkNotNullParameter(saveState, "orig");
                return store.updateActivity(activityId, new ActionFunction(saveState, store, (Object) null, (Object) null, 0));
            }
            case 5: {
                HomeViewModel this$0 = (HomeViewModel) this.owner;
                this$0.dismissSheet();
                Activity act = (Activity) this.arg1;
                LocalDate orig = ((Reschedule) this.arg2).orig;
                ActivityType type = act.type;
                String activityId = act.id;
                // Opens an edit Form for the activity at the rescheduled item's original date; the
                // two nulls and 52 are passed as they stand.
                Form screen = new Form(type, activityId, orig, null, null, 52);
                this$0.tabStack.add(screen);
                return Unit.INSTANCE;
            }
            case 6: {
                androidx.compose.runtime.State textState = (androidx.compose.runtime.MutableState) this.arg2;
                // Blank text such as three spaces does nothing and leaves the sheet open.
                // Otherwise the sheet closes and onSave receives the trimmed text, so " Gym " is
                // saved as "Gym".
                if (!StringsKt.isBlank((String) textState.getValue())) {
                    ((HomeViewModel) this.owner).dismissSheet();
                    ((TextInputState) this.arg1).onSave.invoke(StringsKt.trim((String) textState.getValue()).toString());
                }
                return Unit.INSTANCE;
            }
            case 7:
                // Case 7 returns the computed result for the calendar file's items against the
                // AppData held in arg2; the four nulls and 60 are passed as they stand.
                return AgendaStore.computeEventsResult$default(((HomeViewModel) this.owner).app, ((CalendarFile) this.arg1).items, (AppData) this.arg2, null, null,
                        null, null, 60);
            default: {
                AgendaStore store = ((HomeViewModel) this.owner).app;
                AppData appData = (AppData) this.arg1;
                Intrinsics.checkNotNullParameter(appData, "d");
                // The backup in arg1 is checked against the current time from the store's clock
                // before anything is written.
                boolean valid = BackupValidator.isValid(appData, (LocalDateTime) store.clock.invoke());
                boolean committed = false;
                // On an invalid backup, a localized failure message goes into errorFlow and false
                // is returned without any commit.
                if (!valid) {
                    Lang language = store.currentSettings().lang;
                    String message = new LocalizedStrings(language).buildOperationFailedMessage("Invalid backup or conflicting dates");
                    store.errorFlow.setValue(message);
                } else {
                    AppData current = (AppData) this.arg2;
                    // Unlike the other branches, this commit passes true as its second flag and 1
                    // as its last argument, with an ActionDispatcher holding the current data,
                    // code 10 and the backup.
                    committed = AgendaStore.commitWithDefaults$default(store, false, true, new ActionDispatcher(current, 10, appData), 1);
                }
                return committed;
            }
        }
    }
}
