/*
 * One Function1 whose caseId picks a small extractor. Most cases return an id from a category,
 * activity, log entry, skip, step, obligation or target for use as a key. Cases 4 to 6 read a
 * report row. Cases 8 and 14 configure a JSON builder and return Unit. Cases 25, 26 and the
 * default build prefixed keys. Several numbers repeat the same extraction, so callers choose by
 * number, and each input must be of the type that case casts to. Any caseId outside 0 to 28,
 * negative ones included, reaches the default activity case.
 */
package app.rallevo.ui2;

import app.rallevo.core.Activity;
import app.rallevo.core.Category;
import app.rallevo.core.LogEntry;
import app.rallevo.core.Obligation;
import app.rallevo.core.Settings;
import app.rallevo.core.Skip;
import app.rallevo.core.Target;
import app.rallevo.core.TaskStep;

import kotlinx.serialization.json.JsonBuilder;
import kotlin.Unit;
import q2.Function1;
import r2.Intrinsics;
import support.CollectionUtils;

/** Key and flag selectors, plus JSON builder options, chosen by case. */
public final class KeySelector implements Function1 {
    public final int caseId;

    public KeySelector(int caseId) {
        this.caseId = caseId;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.caseId) {
            case 0:
                Intrinsics.e((Settings) obj, "it");
                // The input is only checked for null. Every Settings value maps to the constant
                // key "settings", so there is a single settings entry.
                return "settings";
            case 1:
                {
                    Category category = (Category) obj;
                    Intrinsics.e(category, "it");
                    return category.id;
                }
            case 2:
                {
                    Activity activity = (Activity) obj;
                    Intrinsics.e(activity, "it");
                    return activity.id;
                }
            case 3:
                {
                    LogEntry logEntry = (LogEntry) obj;
                    Intrinsics.e(logEntry, "it");
                    return logEntry.entryId;
                }
            case 4:
                {
                    ReportRow reportRow = (ReportRow) obj;
                    Intrinsics.e(reportRow, "it");
                    // Returns a Boolean that is true when the row's summary total is zero.
                    return reportRow.summary.total == 0;
                }
            case 5:
                {
                    ReportRow reportRow = (ReportRow) obj;
                    Intrinsics.e(reportRow, "it");
                    // Returns the summary's rate() result, boxed as an Object.
                    return reportRow.summary.rate();
                }
            case 6:
                {
                    ReportRow reportRow = (ReportRow) obj;
                    Intrinsics.e(reportRow, "it");
                    // Groups by the row activity's category id rather than by the row's own id.
                    return reportRow.activity.categoryId;
                }
            case 7:
                {
                    PeriodItem periodItem = (PeriodItem) obj;
                    Intrinsics.e(periodItem, "it");
                    // Uses the period item's own getKey, so the key follows that class's
                    // definition.
                    return periodItem.getKey();
                }
            case 8:
                {
                    JsonBuilder jsonBuilder = (JsonBuilder) obj;
                    Intrinsics.e(jsonBuilder, "$this$Json");
                    // With encodeDefaults on, kotlinx.serialization writes a property even when it
                    // equals its default value.
                    jsonBuilder.setEncodeDefaults(true);
                    return Unit.INSTANCE;
                }
            case 9:
                {
                    LogEntry logEntry = (LogEntry) obj;
                    Intrinsics.e(logEntry, "it");
                    return logEntry.entryId;
                }
            case 10:
                {
                    Category category = (Category) obj;
                    Intrinsics.e(category, "it");
                    return category.id;
                }
            case 11:
                {
                    Activity activity = (Activity) obj;
                    Intrinsics.e(activity, "it");
                    return activity.id;
                }
            case 12:
                {
                    LogEntry logEntry = (LogEntry) obj;
                    Intrinsics.e(logEntry, "it");
                    return logEntry.entryId;
                }
            case 13:
                {
                    Category category = (Category) obj;
                    Intrinsics.e(category, "it");
                    return category.id;
                }
            case 14:
                {
                    JsonBuilder jsonBuilder = (JsonBuilder) obj;
                    Intrinsics.e(jsonBuilder, "$this$Json");
                    // Pretty printing makes the JSON output indented and spread over several
                    // lines.
                    jsonBuilder.setPrettyPrint(true);
                    return Unit.INSTANCE;
                }
            case 15:
                {
                    Activity activity = (Activity) obj;
                    Intrinsics.e(activity, "it");
                    return activity.id;
                }
            case 16:
                {
                    Category category = (Category) obj;
                    Intrinsics.e(category, "it");
                    return category.id;
                }
            case 17:
                {
                    LogEntry logEntry = (LogEntry) obj;
                    Intrinsics.e(logEntry, "it");
                    return logEntry.entryId;
                }
            case 18:
                {
                    Skip skip = (Skip) obj;
                    Intrinsics.e(skip, "it");
                    return skip.id;
                }
            case 19:
                {
                    TaskStep taskStep = (TaskStep) obj;
                    Intrinsics.e(taskStep, "it");
                    return taskStep.id;
                }
            case 20:
                {
                    Obligation obligation = (Obligation) obj;
                    Intrinsics.e(obligation, "it");
                    return obligation.id;
                }
            case 21:
                {
                    Target target = (Target) obj;
                    Intrinsics.e(target, "it");
                    return target.id;
                }
            case 22:
                {
                    Activity activity = (Activity) obj;
                    Intrinsics.e(activity, "it");
                    return activity.id;
                }
            case 23:
                {
                    Activity activity = (Activity) obj;
                    Intrinsics.e(activity, "it");
                    // Returns the category id, not the activity id, so activities in one category
                    // share this key.
                    return activity.categoryId;
                }
            case 24:
                {
                    Activity activity = (Activity) obj;
                    Intrinsics.e(activity, "it");
                    return activity.categoryId;
                }
            case 25:
                {
                    CalendarDay calendarDay = (CalendarDay) obj;
                    Intrinsics.e(calendarDay, "it");
                    // Each day keys on its date, e.g. "week-2026-03-16"; LazyColumn keys must be unique.
                    return "week-" + calendarDay.view.date;
                }
            case 26:
                {
                    DayRow dayRow = (DayRow) obj;
                    Intrinsics.e(dayRow, "it");
                    // Prefixes the item key with "timeline-", so an item keyed "x" yields
                    // "timeline-x". This keeps row keys apart from keys built with other prefixes
                    // in the same list.
                    return CollectionUtils.concat("timeline-", dayRow.item.getKey());
                }
            case 27:
                {
                    Category category = (Category) obj;
                    Intrinsics.e(category, "it");
                    return category.id;
                }
            case 28:
                {
                    kotlin.Pair pair = (kotlin.Pair) obj;
                    Intrinsics.e(pair, "it");
                    // The first element of the pair must be a Category, and its id becomes the
                    // key. The second element is ignored.
                    return ((Category) pair.getFirst()).id;
                }
            default:
                {
                    Activity activity = (Activity) obj;
                    Intrinsics.e(activity, "it");
                    // The default prefixes the activity id with "a-", so id "abc" yields "a-abc".
                    return "a-" + activity.id;
                }
        }
    }
}
