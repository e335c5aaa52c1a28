package app.rallevo.ui2;

import app.rallevo.core.SkipKind;
import app.rallevo.core.Activity;
import app.rallevo.core.AgendaStore;
import app.rallevo.core.AppData;
import app.rallevo.core.LogEntry;
import app.rallevo.core.Mark;
import app.rallevo.core.Skip;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.time.LocalDate;
import java.util.List;
import java.util.Map;

// Adds a skip (kind, from, to, note) to an activity.
// - unless recalculate is set, refuses when log entries or marks are already recorded in the range
// - an equal skip, or an existing open-ended pause for a new open-ended pause, leaves the activity as is
// Return: the activity itself, or a copy with the new skip appended to its skips
public final class SkipApplier implements Function1 {
   public final boolean recalculate;
   public final AgendaStore repository;
   public final String activityId;
   public final LocalDate from;
   /**
   null when open-ended
   */
   public final LocalDate to;
   public final SkipKind skipType;
   public final String note;

   public SkipApplier(boolean recalculate, AgendaStore repository,
                      String activityId, LocalDate from, LocalDate to,
                      SkipKind skipType, String note) {
      this.recalculate = recalculate;
      this.repository = repository;
      this.activityId = activityId;
      this.from = from;
      this.to = to;
      this.skipType = skipType;
      this.note = note;
   }

   @Override
   public final Object invoke(Object o) {
      Activity a = (Activity) o;
      Intrinsics.checkNotNullParameter(a, "a");
      // Without recalculate, the current store state is checked, not the passed activity. A hit
      // throws, and the caller has to confirm by setting recalculate.
      if (!this.recalculate) {
         AppData data = (AppData) ((kotlinx.coroutines.flow.MutableStateFlow) this.repository.data.state).getValue();
         boolean recorded = false;
         List entries = data.getSummary().logFor(this.activityId).entries;
         for (Object item : entries) {
            LogEntry e = (LogEntry) item;
            // Both ends are inclusive. With to null, every entry on or after from counts.
            if (e.date.compareTo(this.from) >= 0 && (this.to == null || e.date.compareTo(this.to) <= 0)) {
               recorded = true;
               break;
            }
         }
         if (!recorded) {
            Activity stored = (Activity) data.getSummary().activities().get(this.activityId);
            Map marks;
            if (stored != null && (marks = stored.marks) != null) {
               for (Object item : marks.entrySet()) {
                  Map.Entry entry = (Map.Entry) item;
                  // Keys must parse as ISO dates (yyyy-MM-dd), otherwise LocalDate.parse throws. A
                  // key is only parsed when movedDate is null.
                  String date = (String) entry.getKey();
                  Mark mark = (Mark) entry.getValue();
                  // a moved mark counts on its new date, otherwise on the date of its key
                  LocalDate markDate = mark.movedDate != null ? mark.movedDate : LocalDate.parse(date);
                  // Marks without a status do not count. The range test is the same as for log
                  // entries.
                  if (mark.status != null && markDate.compareTo(this.from) >= 0
                          && (this.to == null || markDate.compareTo(this.to) <= 0)) {
                     recorded = true;
                     break;
                  }
               }
            }
         }
         if (recorded) {
            throw new IllegalArgumentException("Confirm recalculation of recorded commitments");
         }
      }
      SkipKind kind = this.skipType;
      List skips = a.skips;
      boolean isAlreadyPresent = false;
      // an equal skip is already there
      for (Object item : skips) {
         Skip skip = (Skip) item;
         // The note is not compared, so a skip with the same kind and dates but another note
         // counts as present.
         if (skip.kind == kind && Intrinsics.areEqual(skip.from, this.from) &&
                 Intrinsics.areEqual(skip.to, this.to)) {
            isAlreadyPresent = true;
            break;
         }
      }
      if (!isAlreadyPresent) {
         // an open-ended pause is not added next to another open-ended pause
         if (this.skipType == SkipKind.PAUSE && this.to == null) {
            for (Object item : skips) {
               Skip skip = (Skip) item;
               if (skip.kind == kind && skip.to == null) {
                  isAlreadyPresent = true;
                  break;
               }
            }
         }
      }
      // Each new skip gets a fresh id. Returning a unchanged is what keeps repeated calls from
      // piling up duplicates.
      return isAlreadyPresent ? a : Activity.copy$default(a, null, null,
              null, null, false, null, null, null, 0L,
              null, null, null, e2.m_2.M2(skips,
                      new Skip(DayHelpers.newUuid(), this.from, this.to, this.skipType,
                              this.note)), null, null, null,
              null, null, null, null, false, null,
              33538047);
   }
}
