/*
 * Holds the app data as seen at one moment, with today's date and minute of day derived from that
 * moment. Three derived activity collections are read as Lazy values built from ActivityIndex with
 * this context. Lookups by id go through the id map, while log reads and totals go through the
 * data summary, with totals clamped to today so later entries are left out. atDate gives a view
 * anchored to the end of a past day. Most of the remaining members are aliases that forward to
 * these.
 */
package app.rallevo.ui2;

import app.rallevo.core.Activity;
import app.rallevo.core.AppData;
import app.rallevo.core.Config;
import app.rallevo.core.LogEntry;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class DayContext {
    /**
     * Maps activity id to Activity; getActivityById returns null for an id not in the map.
     */
    public final Lazy activitiesById;
    public final AppData data;
    /**
     * Minutes since midnight, from 0 to 1439; a moment at 14:30 gives 870.
     */
    public final int minuteOfDay;
    public final LocalDateTime now;
    public final Lazy pending;
    public final LocalDate today;
    public final Lazy warnings;
    /** The same values as data, minuteOfDay and today, under the names other callers read. */
    public final AppData appData;
    public final int minute;
    public final LocalDate date;
    public final LocalDate currentDate;

    public DayContext(AppData appData, LocalDateTime localDateTime) {
        Intrinsics.checkNotNullParameter(appData, "data");
        Intrinsics.checkNotNullParameter(localDateTime, "now");
        this.data = appData;
        this.now = localDateTime;
        LocalDate localDate = localDateTime.toLocalDate();
        Intrinsics.checkNotNullExpressionValue(localDate, "toLocalDate(...)");
        this.today = localDate;
        this.minuteOfDay = localDateTime.getMinute() + (localDateTime.getHour() * 60);
        this.appData = appData;
        this.minute = this.minuteOfDay;
        this.date = localDate;
        this.currentDate = localDate;
        // Each lazy value gets its own ActivityIndex over this context; kinds 0, 1 and 2 feed
        // activitiesById, pending and warnings.
        this.activitiesById = ActivityScreensKt.createInitialState(new ActivityIndex(this, 0));
        this.pending = ActivityScreensKt.createInitialState(new ActivityIndex(this, 1));
        this.warnings = ActivityScreensKt.createInitialState(new ActivityIndex(this, 2));
    }

    public final Activity getActivityById(String str) {
        Intrinsics.checkNotNullParameter(str, "id");
        return (Activity) ((Map) this.activitiesById.getValue()).get(str);
    }

    public final DayContext atDate(LocalDate localDate) {
        Intrinsics.checkNotNullParameter(localDate, "date");
        // A date on or after today returns this same context, so future dates are never
        // re-anchored.
        if (localDate.compareTo(this.today) >= 0) {
            return this;
        }
        // An earlier date gets a new context at LocalTime.MAX, so that date becomes today with
        // minute 1439 and its lazy values are built for that day.
        LocalDateTime atTime = localDate.atTime(LocalTime.MAX);
        Intrinsics.checkNotNullExpressionValue(atTime, "atTime(...)");
        return new DayContext(this.data, atTime);
    }

    public final ArrayList entriesUntilToday(String str) {
        Intrinsics.checkNotNullParameter(str, "aid");
        Iterable<LogEntry> entries = getLog(str).entries;
        ArrayList arrayList = new ArrayList();
        for (LogEntry logEntry : entries) {
            // Keeps entries dated today and earlier and leaves out entries dated after today.
            if (logEntry.date.compareTo(this.today) <= 0) {
                arrayList.add(logEntry);
            }
        }
        return arrayList;
    }

    public final List<Activity> getAllActivities() {
        // Copies the map's values into a new list, in the order the map yields them.
        return CollectionsKt.toList((Iterable) ((Map) this.activitiesById.getValue()).values());
    }

    /** The share from which a partly done past day reads as near (TEAL): the settings' near value. */
    public final double toneRules() {
        return getScale();
    }

    public final Activity find(String str) {
        return getActivityById(str);
    }

    public final ArrayList logsFor(String str) {
        return entriesUntilToday(str);
    }

    public final CumulativeSeries logIndex(String str) {
        return getLog(str);
    }

    public final double measured(Activity activity, Config config, LocalDate localDate, LocalDate localDate2) {
        return totalBetween(activity, config, localDate, localDate2);
    }

    public final double amountFor(Activity activity, Config config, LocalDate localDate, LocalDate localDate2) {
        return totalBetween(activity, config, localDate, localDate2);
    }

    public final double progressBetween(Activity activity, Config config, LocalDate localDate, LocalDate localDate2) {
        return totalBetween(activity, config, localDate, localDate2);
    }

    public final AppData getData() {
        return this.data;
    }

    public final List getPending() {
        return (List) this.pending.getValue();
    }

    /**
     * The near threshold from the settings; toneRules, nearThreshold, threshold and
     * partialThreshold all return this value.
     */
    public final double getScale() {
        return this.data.settings.near;
    }

    public final LocalDate getToday() {
        return this.today;
    }

    public final CumulativeSeries getLog(String str) {
        Intrinsics.checkNotNullParameter(str, "aid");
        // Returns the summary's series for the activity id.
        return this.data.getSummary().byId(str);
    }

    /**
     * Sums the activity's series for the given config between the two dates. For a
     * Monday-to-Sunday range read on a Wednesday, only Monday to Wednesday is summed.
     */
    public final double totalBetween(Activity activity, Config config, LocalDate localDate, LocalDate localDate2) {
        Intrinsics.checkNotNullParameter(activity, "a");
        Intrinsics.checkNotNullParameter(config, "cfg");
        Intrinsics.checkNotNullParameter(localDate, "from");
        Intrinsics.checkNotNullParameter(localDate2, "to");
        // The sum ends at the end date or today, whichever comes first.
        return this.data.getSummary().seriesFor(activity, config).sumBetween(localDate, (LocalDate) ActivityEditorScreen.minComparable(localDate2, this.today));
    }
    // The same members under the names other callers use.

    public final DayContext at(LocalDate localDate) {
        return atDate(localDate);
    }

    public final DayContext forDate(LocalDate localDate) {
        return atDate(localDate);
    }

    /** The activities not archived: the pending list. */
    public final List<Activity> activities() {
        return getPending();
    }

    public final List<Activity> activeActivities() {
        return getPending();
    }

    /** The archived activities: the third lazy value, which the planner reads under this name. */
    public final Lazy<List<Activity>> getEndedActivities() {
        return this.warnings;
    }

    public final Activity activity(String str) {
        return getActivityById(str);
    }

    public final Activity activityById(String str) {
        return getActivityById(str);
    }

    public final Activity findActivity(String str) {
        return getActivityById(str);
    }

    public final CumulativeSeries logFor(String str) {
        return getLog(str);
    }

    public final CumulativeSeries history(String str) {
        return getLog(str);
    }

    public final ArrayList entriesFor(String str) {
        return entriesUntilToday(str);
    }

    public final double amountBetween(Activity activity, Config config, LocalDate localDate, LocalDate localDate2) {
        return totalBetween(activity, config, localDate, localDate2);
    }

    public final double loggedAmount(Activity activity, Config config, LocalDate localDate, LocalDate localDate2) {
        return totalBetween(activity, config, localDate, localDate2);
    }

    /** The share of a day's required amount from which it counts as near: the settings' near value. */
    public final double nearThreshold() {
        return getScale();
    }

    public final double threshold() {
        return getScale();
    }

    public final double partialThreshold() {
        return getScale();
    }
}
