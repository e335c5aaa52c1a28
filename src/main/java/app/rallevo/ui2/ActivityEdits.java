/*
 * Builds edited AppData values through AppData.copy: replacing the log list, removing log entries,
 * and inserting or replacing activities. applyLogEntries does the main work. It groups the given
 * entries by activity and finds each activity's earliest entry date, which sets where its plan is
 * truncated. It also derives the retired and invalidated command sets from which commands the new
 * entries reuse. removeEntriesByIds refuses ids of completed cycles, then rebuilds through
 * applyLogEntries and LogCommandsKt.anchoredOn, while replaceActivityById hands its transformed
 * activity to upsertActivity.
 */
package app.rallevo.ui2;

import app.rallevo.core.Activity;
import app.rallevo.core.AppData;
import app.rallevo.core.LogEntry;
import e2.A_2;
import e2.E_2;
import e2.m_2;
import e2.o_2;
import e2.v_2;
import kotlin.jvm.functions.Function1;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Objects;
import java.util.Set;

public abstract class ActivityEdits {
   public static final CumulativeSeries EMPTY_PROGRESS;

   public static final AppData applyLogEntries(AppData data, List entries) {
      // Group the new entries by the activity they belong to
      Map byActivity = new LinkedHashMap();
      Iterator iterator = entries.iterator();

      while(iterator.hasNext()) {
         Object entry = iterator.next();
         // The grouping key is the entry's accountId, and it is later matched against Activity.id
         // when looking up earliest dates.
         String activityId = ((LogEntry)entry).accountId;
         Object existing = byActivity.get(activityId);
         Object group = existing;
         if (existing == null) {
            List created = new ArrayList();
            byActivity.put(activityId, created);
            group = created;
         }

         ((List)group).add(entry);
      }

      // Earliest logged date per activity
      Map earliestDates = new LinkedHashMap(A_2.K1(byActivity.size()));
      Iterator groups = byActivity.entrySet().iterator();

      while(groups.hasNext()) {
         Map.Entry group = (Map.Entry)groups.next();
         Object key = group.getKey();
         Iterator groupEntries = ((List)group.getValue()).iterator();
         // Every group receives its first entry when it is created, so an empty group, and this
         // throw, cannot occur.
         if (!groupEntries.hasNext()) {
            throw new NoSuchElementException();
         }

         LocalDate earliest = ((LogEntry)groupEntries.next()).date;

         while(groupEntries.hasNext()) {
            LocalDate date = ((LogEntry)groupEntries.next()).date;
            // Keeps the smaller date: with entries on the 5th, 2nd and 9th, earliest goes 5th,
            // then 2nd, and stays 2nd.
            if (earliest.compareTo(date) > 0) {
               earliest = date;
            }
         }

         earliestDates.put(key, earliest);
      }

      // Commands of the new entries that are not part of a completed cycle
      ArrayList openEntries = new ArrayList();
      Iterator entryIterator = entries.iterator();

      while(entryIterator.hasNext()) {
         Object entry = entryIterator.next();
         LogEntry logEntry = (LogEntry)entry;
         // Entries whose id belongs to a completed cycle contribute no command to the open set.
         if (!data.getSummary().getCompletedIds().contains(logEntry.entryId)) {
            openEntries.add(entry);
         }
      }

      ArrayList openCommandList = new ArrayList(o_2.i2(openEntries, 10));
      for (LogEntry logEntry : (ArrayList<LogEntry>)openEntries) {
         openCommandList.add(logEntry.commandId);
      }

      Set openCommands = m_2.Z2(openCommandList);
      int capacity = A_2.K1(o_2.i2(entries, 10));
      int initialCapacity = capacity;
      // The map capacity is never below 16, even for an empty or very small entry list.
      if (capacity < 16) {
         initialCapacity = 16;
      }

      Map newById = new LinkedHashMap(initialCapacity);
      Iterator newIterator = entries.iterator();

      while(newIterator.hasNext()) {
         Object entry = newIterator.next();
         // With duplicate entry ids the later entry wins, because put overwrites the earlier one.
         newById.put(((LogEntry)entry).entryId, entry);
      }

      // Old entries whose command is reused by a new entry with another id
      Iterable logs = data.logs;
      ArrayList displaced = new ArrayList();

      for (Object entry : logs) {
         LogEntry oldEntry = (LogEntry)entry;
         // Example: old entry "a" has command X, and a new entry "b" also has X. No new entry has
         // id "a", so null differs from X and "a" is displaced. If a new "a" still carries X, the
         // values are equal and "a" is kept.
         if (openCommands.contains(oldEntry.commandId)) {
            LogEntry newEntry = (LogEntry)newById.get(oldEntry.entryId);
            if (!Objects.equals(newEntry != null ? newEntry.commandId : null, oldEntry.commandId)) {
               displaced.add(entry);
            }
         }
      }

      ArrayList displacedCommands = new ArrayList(o_2.i2(displaced, 10));
      for (LogEntry logEntry : (ArrayList<LogEntry>)displaced) {
         displacedCommands.add(logEntry.commandId);
      }

      ArrayList oldCommands = new ArrayList(o_2.i2(logs, 10));
      for (LogEntry logEntry : (Iterable<LogEntry>)logs) {
         oldCommands.add(logEntry.commandId);
      }

      Set retired = E_2.J0(E_2.L0(data.retiredCommands, oldCommands), (Iterable)openCommands);
      LinkedHashSet invalidated = E_2.L0(data.invalidatedCommands, displacedCommands);
      Iterable activities = data.activities;
      ArrayList updatedActivities = new ArrayList(o_2.i2(activities, 10));

      // Activities are visited in their stored order, so the updated list keeps that order.
      for (Activity activity : (Iterable<Activity>)activities) {
         LocalDate start = activity.anchorDate;
         LocalDate date = (LocalDate)earliestDates.get(activity.id);
         // Without new entries for this activity, both arguments to Dates.earlier are the anchor
         // date.
         if (date == null) {
            date = activity.anchorDate;
         }

         updatedActivities.add(ActivityPlanKt.truncateAt(activity, (LocalDate)Dates.earlier(start, date)));
      }

      // The given entries, the rebuilt activities and both derived command sets go into the copy;
      // everything else is carried over from data.
      return AppData.copy(data, null, null, updatedActivities, entries, null, null, retired, null, invalidated, null, 1383);
   }

   public static final AppData removeEntriesByIds(AppData data, Set ids) {
      Iterable idList = (Iterable)ids;
      // Any id that belongs to a completed cycle aborts the whole removal before anything changes.
      if (!(idList instanceof Collection) || !((Collection)idList).isEmpty()) {
         for (String id : (Iterable<String>)idList) {
            if (data.getSummary().getCompletedIds().contains(id)) {
               throw new IllegalArgumentException("A completed past cycle is immutable");
            }
         }
      }

      // An empty id set returns data unchanged and skips the rebuild.
      if (!ids.isEmpty()) {
         AppData before = data;
         List remaining = new ArrayList();
         Iterator iterator = data.logs.iterator();

         while(iterator.hasNext()) {
            Object entry = iterator.next();
            if (!ids.contains(((LogEntry)entry).entryId)) {
               remaining.add(entry);
            }
         }

         // Rebuilding from the remaining logs recomputes truncation, retired and invalidated
         // commands as if those entries had never been added.
         data = applyLogEntries(data, remaining);
         // A day left with no logged amount leaves the anchors of a schedule counted from the last completion.
         data = LogCommandsKt.anchoredOn(data, before);
      }

      return data;
   }

   public static final AppData replaceActivityById(AppData data, String id, Function1 transform) {
      Object activity = data.getSummary().getActivitiesById().get(id);
      // The id is checked against the summary's index, so an unknown id throws before transform
      // runs.
      if (activity != null) {
         // upsertActivity looks up the id of the transformed activity, so if transform changes the
         // id, the new id decides replace or append.
         return upsertActivity(data, (Activity)transform.invoke(activity));
      } else {
         throw new IllegalArgumentException("Unknown activity");
      }
   }

   public static final AppData upsertActivity(AppData data, Activity activity) {
      Map activitiesById = data.getSummary().getActivitiesById();
      String id = activity.id;
      boolean exists = activitiesById.containsKey(id);
      List activities = data.activities;
      List updated;
      if (exists) {
         updated = new ArrayList(o_2.i2(activities, 10));

         for (Activity current : (List<Activity>)activities) {
            // Every activity with a matching id is replaced, and list positions are preserved.
            if (Objects.equals(current.id, id)) {
               current = activity;
            }

            updated.add(current);
         }
      } else {
         updated = m_2.M2(activities, activity);
      }

      return AppData.copy(data, null, null, updated, null, null, null, null, null, null, null, 2039);
   }

   static {
      // Static initializers run in textual order, so this block runs before the DEFAULT_OPTIONS
      // initializer below, and that alias receives this instance rather than null.
      EMPTY_PROGRESS = new CumulativeSeries(v_2.f, false);
   }

   /** The empty series, under the name the index and the dispatcher read. */
   public static final CumulativeSeries DEFAULT_OPTIONS = EMPTY_PROGRESS;

   /** upsertActivity under the name the store calls. */
   public static final AppData putActivity(AppData data, Activity activity) {
      return upsertActivity(data, activity);
   }
}
