/*
 * Acts as a one-argument callback whose behaviour is chosen by kind, and its seven Object fields
 * hold different types for each kind. Kind 0 turns a LogEntry into a row of text cells, looking up
 * the entry's activity and category and formatting its value, unit, dates and timed status. Kind 1
 * moves a list of entries by the number of days from a stored date to the new date and hands the
 * MOVE commands to the HomeViewModel. Kind 2 answers a Boolean either by calling showOnce or by
 * running a binding task and posting a sync-failure message, and any other kind answers true by
 * closing the matching sheet and posting a deletion notice with an undo label.
 */
package app.rallevo.ui2;

import app.rallevo.core.Lang;
import app.rallevo.core.LogKind;
import app.rallevo.core.Measure;
import app.rallevo.core.AgendaStore;
import app.rallevo.core.Activity;
import app.rallevo.core.AppData;
import app.rallevo.core.Category;
import app.rallevo.core.Config;
import app.rallevo.core.DailyBinding;
import app.rallevo.core.LogCommand;
import app.rallevo.core.LogEntry;
import app.rallevo.core.Obligation;
import app.rallevo.core.TaskDeadline;

import app.rallevo.sync.BindingTask;
import app.rallevo.platform.ActivityBridge;
import app.rallevo.ui2.dates.DateUtils;
import app.rallevo.ui2.errors.ErrorHandler;
import app.rallevo.ui3.DateShiftCallback;
import app.rallevo.ui3.DelegatingAction;
import app.rallevo.ui3.HomeViewModel;
import app.rallevo.ui3.LogRecord;
import app.rallevo.ui3.SortComparator;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import e2.m_2;
import e2.n_2;
import e2.o_2;
import q2.c_2;
import r2.i_2;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class EntryHandler implements c_2 {
    /**
     * 0 builds an export row, 1 shifts dates, 2 handles the sync outcome, and any other value
     * builds the deletion notice; the first constructor always sets 3.
     */
    public final int kind;
    /**
     * Holds the activity Map by id for kind 0, the original LocalDate for kind 1, an
     * ActivityBridge for kind 2, and the HomeViewModel for kind 3.
     */
    public final Object activities;
    /**
     * Holds the category Map by id for kind 0, the ArrayList of LogEntry to move for kind 1, an
     * Activity for kind 2, and a LogRecord for kind 3.
     */
    public final Object categories;
    public final LocalizedStrings strings;
    /**
     * Holds a LocalizedFormatter for kinds 0 and 3, the HomeViewModel for kind 1, and a
     * MutableState for kind 2.
     */
    public final Object formatter;
    /**
     * Holds a Lang for kind 0, the Activity for kind 1, the HomeViewModel for kind 2, and a
     * Measure for kind 3.
     */
    public final Object language;
    /**
     * Holds AppData for kind 0, a MutableState for kind 1, an AgendaStore for kind 2, and a Config
     * for kind 3.
     */
    public final Object appData;
    /**
     * Holds a List that kind 0 reads only for its size, a MutableState for kind 1, a DailyBinding
     * for kind 2, and the deleted LogEntry for kind 3.
     */
    public final Object entries;

    /**
     * Builds the deletion-notice handler, so each argument goes into the field that the default
     * branch casts it from.
     */
    public EntryHandler(LocalizedFormatter localizedFormatter, Measure measureKind, LocalizedStrings localizedStrings, Config config, LogEntry logEntry, LogRecord logRecord, HomeViewModel homeViewModel) {
        this.kind = 3;
        this.activities = homeViewModel;
        this.categories = logRecord;
        this.strings = localizedStrings;
        this.formatter = localizedFormatter;
        this.language = measureKind;
        this.appData = config;
        this.entries = logEntry;
    }

    /**
     * The caller picks kind and must give each field the type its branch casts to, or i throws
     * ClassCastException.
     */
    public EntryHandler(Object activities, Object categories, Object formatter, Object language, LocalizedStrings strings, Object appData, Object entries, int kind) {
        this.kind = kind;
        this.activities = activities;
        this.categories = categories;
        this.formatter = formatter;
        this.language = language;
        this.strings = strings;
        this.appData = appData;
        this.entries = entries;
    }

    /**
     * Builds the row-export handler; the size of entries sets how many blank cells follow the
     * timed columns.
     */
    public EntryHandler(Map activities, LocalizedFormatter localizedFormatter, Lang language, LocalizedStrings localizedStrings, AppData appData, List entries, Map categories) {
        this.kind = 0;
        this.activities = activities;
        this.formatter = localizedFormatter;
        this.language = language;
        this.strings = localizedStrings;
        this.appData = appData;
        this.entries = entries;
        this.categories = categories;
    }

    @Override
    public final Object i(Object obj) {
        switch (this.kind) {
            case 0: {
                i_2.e((LogEntry) obj, "l");
                String activityId = ((LogEntry) obj).accountId;
                Activity activity = (Activity) ((Map) this.activities).get(activityId);
                Object row = null;
                // If no activity in the map matches the entry's accountId, the method returns null
                // instead of a row.
                if (activity != null) {
                    int[] ordinals = EnumSwitchMaps2.measureKindOrdinals;
                    Measure measureKind = ((LogEntry) obj).recordedMeasure;
                    int switchIndex = ordinals[measureKind.ordinal()];
                    LocalizedFormatter localizedFormatter = (LocalizedFormatter) this.formatter;
                    double value = ((LogEntry) obj).amount;
                    // Only a measure whose table value is 1 (ordinal 4 in EnumSwitchMaps2) is
                    // shown as a time. The amount is cut to whole minutes first, so 90.7 becomes
                    // 90. Every other measure goes through formatDecimal.
                    String valueText = 1 == switchIndex ? LocalizedFormatter.formatMinutesAsTime((int) value) : ActivityScreensKt.formatDecimal(value);
                    // The unit cell branches on the raw ordinal, not on the switch table: 1 gives
                    // the localized count word, 2 the unit stored on the entry, 3 a minutes label
                    // chosen by Lang, and any other ordinal an empty cell.
                    int ordinal = measureKind.ordinal();
                    String plural;
                    if (ordinal == 1) {
                        plural = ((LocalizedStrings) this.strings).chooseLocalized("مرة", "times");
                    } else if (ordinal == 2) {
                        plural = ((LogEntry) obj).recordedUnit;
                    } else {
                        if (ordinal == 3) {
                            plural = ((Lang) this.language) == Lang.AR ? "دقيقة" : "min";
                        } else {
                            plural = "";
                        }
                    }
                    String obligationId = ((LogEntry) obj).observation;
                    String obligationDate;
                    if (obligationId != null) {
                        // The linear search stops at the first obligation that passes the id
                        // check. No match, no date, or no observation on the entry all leave the
                        // cell empty.
                        Iterator it = activity.obligations.iterator();
                        Object next = null;
                        while (it.hasNext()) {
                            Object candidate = it.next();
                            if (i_2.a(((Obligation) candidate).id, obligationId)) {
                                next = candidate;
                                break;
                            }
                        }
                        Obligation obligation = (Obligation) next;
                        LocalDate obligationDay;
                        if (obligation != null && (obligationDay = obligation.date) != null) {
                            obligationDate = obligationDay.toString();
                        } else {
                            obligationDate = null;
                        }
                        if (obligationDate == null) {
                            obligationDate = "";
                        }
                    } else {
                        obligationDate = "";
                    }
                    LocalDate entryDate = ((LogEntry) obj).date;
                    List timedColumns;
                    // TIME entries get four status cells taken from the activity's timed status
                    // for the entry date, worked out in a DayContext built from AppData and the
                    // entry's start date-time. A missing actual value or status code becomes an
                    // empty cell.
                    if (measureKind == Measure.TIME) {
                        LocalDateTime startDateTime = ActivityScreensKt.startDateTime((LogEntry) obj);
                        DayContext context = new DayContext((AppData) this.appData, startDateTime);
                        TimedItem timedItem = ActivityPlanKt.buildTimedStatus(context, activity, entryDate);
                        String ruleText = localizedFormatter.formatTimeRule(timedItem.cfg, timedItem.rule);
                        Integer actualValue = timedItem.getActualValue();
                        String actualText;
                        if (actualValue != null) {
                            actualText = actualValue.toString();
                        } else {
                            actualText = null;
                        }
                        if (actualText == null) {
                            actualText = "";
                        }
                        Integer statusCode = timedItem.getStatusCode();
                        String statusText;
                        if (statusCode != null) {
                            statusText = statusCode.toString();
                        } else {
                            statusText = null;
                        }
                        if (statusText == null) {
                            statusText = "";
                        }
                        timedColumns = n_2.c2(new String[]{ruleText, actualText, statusText, localizedFormatter.formatStatus(timedItem)});
                    } else {
                        // Other measures get four empty cells, so the number of cells after the
                        // base columns matches the TIME branch.
                        ArrayList emptyColumns = new ArrayList(4);
                        timedColumns = emptyColumns;
                        for (int index = 0; index < 4; index++) {
                            emptyColumns.add("");
                        }
                    }
                    String dateText = entryDate.toString();
                    String activityTypeShortName = ((LocalizedStrings) this.strings).getActivityTypeShortName(activity.type);
                    String categoryId = activity.categoryId;
                    String categoryName;
                    // A missing category id, an id not found in the category map, or a category
                    // without a name all give an empty cell.
                    if (categoryId != null) {
                        Category category = (Category) ((Map) this.categories).get(categoryId);
                        if (category != null) {
                            categoryName = category.name;
                        } else {
                            categoryName = null;
                        }
                        if (categoryName == null) {
                            categoryName = "";
                        }
                    } else {
                        categoryName = "";
                    }
                    // startDateTime is computed a second time here for the start-date cell, which
                    // stays empty for entries that are not TIME.
                    String startDate = measureKind == Measure.TIME ? ActivityScreensKt.startDateTime((LogEntry) obj).toLocalDate().toString() : "";
                    Number minuteOfDay = ((LogEntry) obj).entryTimeMinutes;
                    String timeText;
                    if (minuteOfDay == null || (timeText = DateUtils.timeOfDay(minuteOfDay.intValue()).toString()) == null) {
                        timeText = "";
                    }
                    Number timestamp = ((LogEntry) obj).atTime;
                    // A zero or negative atTime counts as unknown and gives an empty created cell.
                    // Otherwise the milliseconds are written as an ISO-8601 UTC instant.
                    if (timestamp.longValue() <= 0) {
                        timestamp = null;
                    }
                    String createdText;
                    if (timestamp == null || (createdText = Instant.ofEpochMilli(timestamp.longValue()).toString()) == null) {
                        createdText = "";
                    }
                    TaskDeadline taskDeadline = ((LogEntry) obj).taskDeadline;
                    String deadlineText = null;
                    if (taskDeadline != null) {
                        LocalDate deadlineDate = taskDeadline.date;
                        if (deadlineDate != null) {
                            deadlineText = deadlineDate.toString();
                        }
                    }
                    if (deadlineText == null) {
                        deadlineText = "";
                    }
                    // Fourteen base cells in fixed order (date, title, type, category, value,
                    // unit, note, obligation date, start date, activity id, entry id, time,
                    // created, deadline) go in together with the four timed cells.
                    ArrayList columns = m_2.L2(n_2.c2(new String[]{dateText, activity.title, activityTypeShortName, categoryName, valueText, plural, ((LogEntry) obj).note, obligationDate, startDate, activity.id, ((LogEntry) obj).entryId, timeText, createdText, deadlineText}), timedColumns);
                    // One empty cell per extra column
                    int size = ((List) this.entries).size();
                    ArrayList padding = new ArrayList(size);
                    for (int index = 0; index < size; index++) {
                        padding.add("");
                    }
                    ArrayList padded = m_2.L2(columns, padding);
                    String note = ((LogEntry) obj).note;
                    // The last cell repeats the note, with a null note written as an empty string.
                    row = m_2.M2(padded, note == null ? "" : note);
                }
                return row;
            }
            case 1: {
                i_2.e((LocalDate) obj, "newDate");
                // A positive count means the entries move later; zero or a negative count uses the
                // other comparator.
                long daysBetween = ChronoUnit.DAYS.between((LocalDate) this.activities, (LocalDate) obj);
                ArrayList arrayList = (ArrayList) this.categories;
                Iterable sorted;
                if (daysBetween > 0) {
                    sorted = m_2.R2(arrayList, new SortComparator(5));
                } else {
                    sorted = m_2.R2(arrayList, new SortComparator(4));
                }
                // Each entry becomes one MOVE command for the activity held in language, aimed at
                // the entry's own date shifted by the same count, so an entry two days after the
                // original date ends up two days after the new one. Each command gets a fresh id
                // and carries the id of the entry it moves.
                ArrayList commands = new ArrayList(o_2.i2(sorted, 10));
                Iterator iterator = sorted.iterator();
                while (iterator.hasNext()) {
                    LogEntry logEntry = (LogEntry) iterator.next();
                    LogCommand.Companion.getClass();
                    Activity activity = (Activity) this.language;
                    LocalDate movedDate = logEntry.date.plusDays(daysBetween);
                    i_2.d(movedDate, "plusDays(...)");
                    LogKind commandKind = LogKind.MOVE;
                    String commandId = DayHelpers.newUuid();
                    String activityId = activity.id;
                    String entryId = logEntry.entryId;
                    commands.add(new LogCommand(activityId, movedDate, commandKind, 1.0d, "", null, entryId, commandId, null, 0, false));
                }
                HomeViewModel homeViewModel = (HomeViewModel) this.formatter;
                // All the commands go to the view model as one DelegatingAction. The
                // DateShiftCallback gets the strings and the two MutableState fields that this
                // kind keeps in appData and entries.
                DelegatingAction action = new DelegatingAction(homeViewModel, commands, 0);
                LocalizedStrings localizedStrings = (LocalizedStrings) this.strings;
                homeViewModel.performAction(action, new DateShiftCallback(homeViewModel, localizedStrings, (MutableState) this.appData, (MutableState) this.entries, 2));
                return Unit.INSTANCE;
            }
            case 2: {
                // True calls showOnce with the bridge, activity, state, view model and strings
                // stored for this kind.
                if (((Boolean) obj).booleanValue()) {
                    ActivityScreensKt.showOnce((ActivityBridge) this.activities, (Activity) this.categories, (MutableState) this.formatter, (HomeViewModel) this.language, (LocalizedStrings) this.strings);
                } else {
                    HomeViewModel homeViewModel = (HomeViewModel) this.language;
                    // False passes a BindingTask for the stored store and binding to
                    // performAction. The same call then posts the sync-failure text in Arabic or
                    // English, depending on isArabic.
                    homeViewModel.performAction(new BindingTask((AgendaStore) this.appData, (DailyBinding) this.entries, 4), new ErrorHandler(16));
                    HomeViewModel.postMessage(homeViewModel, ((LocalizedStrings) this.strings).isArabic() ? "تعذرت المزامنة؛ تحقق من الأذونات والمصدر وحاول مجددًا." : "Sync failed. Check permissions and the source, then retry.", false, null, true, null, null, 54);
                }
                return Unit.INSTANCE;
            }
            default: {
                if (((Boolean) obj).booleanValue()) {
                    HomeViewModel homeViewModel = (HomeViewModel) this.activities;
                    // The sheet is closed only when the check on sheetStack against this handler's
                    // LogRecord passes; otherwise the open sheet is left as it is.
                    if (i_2.a(m_2.F2(homeViewModel.sheetStack), (LogRecord) this.categories)) {
                        homeViewModel.dismissSheet();
                    }
                    String unit = ((Config) this.appData).measurement.unit;
                    double value = ((LogEntry) this.entries).amount;
                    LocalizedFormatter localizedFormatter = (LocalizedFormatter) this.formatter;
                    // The deleted amount is formatted with the stored Measure and the Config's
                    // measurement unit, then posted with the undo label. A false argument posts
                    // nothing.
                    String formattedValue = localizedFormatter.formatValue((Measure) this.language, unit, value);
                    LocalizedStrings localizedStrings = (LocalizedStrings) this.strings;
                    localizedStrings.getClass();
                    i_2.e(formattedValue, "text");
                    HomeViewModel.postMessage(homeViewModel, localizedStrings.chooseLocalized("حُذف تسجيل ".concat(formattedValue), "Deleted entry ".concat(formattedValue)), true, ((LocalizedStrings) this.strings).getUndoLabel(), false, null, null, 56);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
