/*
 * Undoes a change recorded as an UndoRecord holding the state before and after it, applied to the
 * current AppData passed to i. Kind 0 returns the earlier state outright. Any other kind merges
 * each part against the current state, re-derives log-dependent data through
 * ActivityEdits.applyLogEntries, and rejects a result that BackupValidator does not accept.
 */
package app.rallevo.ui2;

import app.rallevo.core.AgendaStore;
import app.rallevo.core.AppData;
import app.rallevo.core.Settings;
import handlers.ErrorHandler;
import q2.c_2;

import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class UndoMerge implements c_2 {
   /**
    * Zero means a plain restore; every other value selects the merge.
    */
   public final int kind;
   /**
    * Holds the before and after states of the change being undone.
    */
   public final UndoRecord pair;

   public UndoMerge(UndoRecord pair, int kind) {
      this.kind = kind;
      this.pair = pair;
   }

   @Override
   public final Object i(Object input) {
      int kind = this.kind;
      AppData current = (AppData) input;
      switch (kind) {
         case 0:
            // Plain restore of the earlier state
            return this.pair.before;
         default: {
            // Three-way merge: a part still equal to the undone state goes back to the earlier one,
            // a part changed since then is kept
            UndoRecord pair = this.pair;
            AppData before = pair.before;
            AppData after = pair.after;
            ErrorHandler activityKeys = new ErrorHandler(17);
            List activities = AgendaStore.mergeKeyed(current.activities, before.activities, after.activities, activityKeys);
            Set currentDeleted = current.deletedActivities;
            // Example: if settings still equal the after state, nothing changed them later and the
            // before settings return; if the user edited them since, the current settings are
            // kept.
            Set deletedActivities = Objects.equals(currentDeleted, after.deletedActivities) ? before.deletedActivities : currentDeleted;
            List currentSessions = current.durationSessions;
            List durationSessions = Objects.equals(currentSessions, after.durationSessions) ? before.durationSessions : currentSessions;
            ErrorHandler categoryKeys = new ErrorHandler(18);
            List categories = AgendaStore.mergeKeyed(current.categories, before.categories, after.categories, categoryKeys);
            Settings currentSettings = current.settings;
            Settings settings = Objects.equals(currentSettings, after.settings) ? before.settings : currentSettings;
            Map currentFired = current.fired;
            Map fired = Objects.equals(currentFired, after.fired) ? before.fired : currentFired;
            Map currentSnoozed = current.snoozed;
            AppData merged = AppData.copy(current, settings, categories, activities, null, fired,
                  Objects.equals(currentSnoozed, after.snoozed) ? before.snoozed : currentSnoozed,
                  null, deletedActivities, null, durationSessions, 657);
            ErrorHandler logKeys = new ErrorHandler(19);
            // Logs are merged separately and routed through applyLogEntries so that activity
            // truncation and command sets match the merged log.
            AppData result = ActivityEdits.applyLogEntries(merged,
                  AgendaStore.mergeKeyed(current.logs, before.logs, after.logs, logKeys));
            // A merge that fails validation throws rather than returning a partly reverted state.
            if (!BackupValidator.isValid(result, null)) {
               throw new IllegalArgumentException("Undo conflicts with later changes");
            }

            return result;
         }
      }
   }
}
