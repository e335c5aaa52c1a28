/*
 * Runs one of many deferred UI or storage actions behind a single Function0, chosen by the integer
 * kind and fed by four untyped argument slots that each case casts to its own types. Kinds 0
 * through 28 have their own branch and every other value falls to the default branch. Most
 * branches push a sheet, confirm dialog or picker onto a HomeViewModel, or route work through its
 * openLogEntry and performAction. The rest compute values: a generation-checked snapshot write,
 * day views for dates not yet built, a monitor report over an overlapping window, and a
 * correlation between two activities' series. Callers must place arguments in the slot order their
 * kind expects, because a mismatch only surfaces as a ClassCastException when invoke runs.
 */
package app.rallevo.ui2;

import app.rallevo.actions.ActionDispatcher;
import app.rallevo.core.Activity;
import app.rallevo.core.ActivityQuery;
import app.rallevo.core.AgendaStore;
import app.rallevo.core.AppData;
import app.rallevo.core.Category;
import app.rallevo.core.LogEntry;
import app.rallevo.core.Skip;
import app.rallevo.core.SnapshotStore;
import app.rallevo.support.ScheduleSupport;
import app.rallevo.sync.ImportMode;
import app.rallevo.sync.SqliteDatabase;
import app.rallevo.ui3.ActivityActionCallback;
import app.rallevo.ui3.ActivityActionLambda;
import app.rallevo.ui3.ActivityForm;
import app.rallevo.ui3.ActivityQueryLambda;
import app.rallevo.ui3.CategoryPickParams;
import app.rallevo.ui3.CommitmentsSection;
import app.rallevo.ui3.DatePickRequest;
import app.rallevo.ui3.DateRange;
import app.rallevo.ui3.Filters;
import app.rallevo.ui3.FormOptions;
import app.rallevo.ui3.HomeViewModel;
import app.rallevo.ui3.LogEntryAction;
import app.rallevo.ui3.ObligationListContent;
import app.rallevo.ui3.PlanningFormState;
import app.rallevo.ui3.ReceiptSummary;
import app.rallevo.ui3.SettingsContent;
import app.rallevo.ui3.SheetState;
import app.rallevo.ui3.StateUpdateLambda;
import app.rallevo.ui3.TextInputState;

import kotlin.Pair;
import kotlin.Unit;
import categories.CategorySets;
import kotlin.jvm.internal.Intrinsics;
import collections.CapacityUtils;
import collections.CollectionUtils;
import collections.CollectionUtils2;
import collections.EmptyLists;
import collections.EmptySets;
import L.a_2;
import comparisons.RangeUtils;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import java.util.Comparator;
import app.rallevo.platform.ActivityBridge;
import kotlin.ranges.IntRange;
import androidx.compose.runtime.MutableState;

import java.io.IOException;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.Month;
import java.time.YearMonth;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ActionTask implements Function0 {
    /**
     * Selects the branch in invoke; any value outside 0 to 28 runs the default branch.
     */
    public final int kind;
    /**
     * Argument slots with no fixed meaning; each case casts them to different types, so what a
     * slot holds depends entirely on kind.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * Snapshot-save constructor for kind 0; the store goes into fourth and the next snapshot into
     * third, matching the casts that case 0 performs.
     */
    public ActionTask(SqliteDatabase database, StoredSnapshot loaded, SnapshotStore store, StoredSnapshot next) {
        this.kind = 0;
        this.first = database;
        this.second = loaded;
        this.fourth = store;
        this.third = next;
    }

    /**
     * General constructor used by every other kind; the arguments land in the slots in the order
     * given.
     */
    public ActionTask(Object first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final Object invoke() {
        // Everything runs inside one try so that checked exceptions, such as the IOException from
        // case 0, can leave invoke through sneakyThrow.
        try {
            kotlin.Unit unit = Unit.INSTANCE;
            Object fourth = this.fourth;
            Object third = this.third;
            Object second = this.second;
            Object first = this.first;
            // Only case 0 assigns this, and only when the database already has a current
            // generation.
            AppData appData = null;
            switch (this.kind) {
                case 0: {
                    SqliteDatabase sqliteDatabase = (SqliteDatabase) first;
                    // Reads the generation stored for the 'current' bucket as text; if no row
                    // comes back, generation stays null and the save goes ahead without a
                    // concurrency check.
                    List row = (List) CollectionUtils.firstRow(sqliteDatabase.query("SELECT generation FROM snapshots WHERE bucket='current'", new String[0]));
                    String generationText = row != null ? (String) CollectionUtils.firstOrNull(row) : null;
                    Long generation = generationText == null ? null : Long.valueOf(Long.parseLong(generationText));
                    StoredSnapshot storedSnapshot = (StoredSnapshot) second;
                    // Optimistic concurrency guard: the save is refused when the stored generation
                    // differs from the loaded snapshot's. For example, a database at 7 with a
                    // loaded snapshot at 6 throws, and so does a database at 7 with no loaded
                    // snapshot at all.
                    if (generation != null && !generation.equals(storedSnapshot != null ? Long.valueOf(storedSnapshot.generation) : null)) {
                        throw new IOException("Database changed; reload before saving");
                    }
                    AppData loadedData = storedSnapshot != null ? storedSnapshot.data : null;
                    // The previously loaded data is handed to writeSnapshot only when a current
                    // row existed; for a database with no current row it receives null.
                    if (generation != null) {
                        appData = loadedData;
                    }
                    ((SnapshotStore) fourth).writeSnapshot(sqliteDatabase, "current", appData, (StoredSnapshot) third);
                    return unit;
                }
                case 1: {
                    DayContext context = (DayContext) first;
                    String activityId = (String) third;
                    // A given activity id narrows the day view to that one id; without one, every
                    // activity that matches the query in fourth is included.
                    Set activityIds = activityId != null
                            ? ActivityRules.idSetOf(activityId)
                            : ActivityViews.matchingActivityIds(context, (ActivityQuery) fourth);
                    return ScheduleSupport.buildDayView(context, (LocalDate) second, activityIds);
                }
                case 2: {
                    List list = (List) first;
                    Map combined = (Map) second;
                    // Keeps only the dates from the list that have no entry in the combined map
                    // yet, so days already built are not rebuilt.
                    ArrayList missingDates = new ArrayList<>();
                    Iterator iterator = list.iterator();
                    while (iterator.hasNext()) {
                        Object element = iterator.next();
                        if (!combined.containsKey((LocalDate) element)) {
                            missingDates.add(element);
                        }
                    }
                    // Presizes the result map from the number of missing dates, but never below
                    // 16.
                    int mapCapacity = CapacityUtils.mapCapacity(CollectionUtils2.sizeOrDefault(missingDates, 10));
                    Map linkedHashMap = new LinkedHashMap<>(mapCapacity < 16 ? 16 : mapCapacity);
                    for (Object element : missingDates) {
                        LocalDate localDate = (LocalDate) element;
                        DayContext context = (DayContext) third;
                        // Each missing date gets its own day view, and the query is re-run per
                        // date; the returned map holds only these new days, in list order.
                        linkedHashMap.put(element, ScheduleSupport.buildDayView(context, localDate, ActivityViews.matchingActivityIds(context, (ActivityQuery) fourth)));
                    }
                    return linkedHashMap;
                }
                case 3: {
                    // Opens a category picker with an empty exclusion set; the chosen category
                    // reaches the callback through ActivityQueryLambda variant 1, together with
                    // the query.
                    String label = ((LocalizedStrings) second).getCategoryLabel();
                    Function1 onPicked = (Function1) third;
                    ActivityQuery query = (ActivityQuery) fourth;
                    ((HomeViewModel) first).sheetStack.add(new CategoryPickParams(label, EmptySets.EMPTY, true, new ActivityQueryLambda(onPicked, query, 1), 16));
                    return unit;
                }
                case 4: {
                    String activityId = ((Activity) second).id;
                    PeriodItem item = (PeriodItem) fourth;
                    // Caps the requested date at the period's end, then passes the period's start
                    // to clampDate as the lower bound, so the log entry opens on a date tied to
                    // the period.
                    LocalDate date = (LocalDate) RangeUtils.clampDate(CompareUtils.minComparable((LocalDate) third, item.end), item.start);
                    ((HomeViewModel) first).openLogEntry(activityId, date);
                    return unit;
                }
                case 5: {
                    // chooseLocalized returns the Arabic or English text depending on the current
                    // language.
                    String chooseLocalized = ((LocalizedStrings) second).chooseLocalized("المتوقع حتى اليوم", "Expected by now");
                    PeriodItem item = (PeriodItem) fourth;
                    // Collects the activity's entries between the item's effective start and end
                    // for the commitments sheet.
                    List entries = ActivityViews.collectEntries((DayContext) third, item.activity, item.effectiveStart, item.effectiveEnd);
                    ((HomeViewModel) first).sheetStack.add(new CommitmentsSection(chooseLocalized, entries));
                    return unit;
                }
                case 6: {
                    LocalizedStrings strings = (LocalizedStrings) second;
                    String title = strings.isArabic() ? "بانتظار" : "Waiting for";
                    String current = (String) third;
                    // A missing current value is shown as empty text rather than null.
                    String value = current == null ? "" : current;
                    String hint = strings.isArabic() ? "الشخص أو سبب الانتظار" : "Person or reason";
                    Activity activity = (Activity) fourth;
                    HomeViewModel viewModel = (HomeViewModel) first;
                    // The text the user enters comes back through ActivityActionCallback variant
                    // 0, bound to this view model and activity.
                    viewModel.sheetStack.add(new TextInputState(title, value, hint, new ActivityActionCallback(viewModel, activity, 0)));
                    return unit;
                }
                case 7: {
                    LocalizedStrings strings = (LocalizedStrings) second;
                    Activity activity = (Activity) fourth;
                    Activity otherActivity = (Activity) third;
                    HomeViewModel viewModel = (HomeViewModel) first;
                    // Wraps a SettingsContent for both activities in a Filters sheet.
                    viewModel.sheetStack.add(new Filters(new a_2(-1486485280, new SettingsContent(strings, otherActivity, viewModel, activity), true)));
                    return unit;
                }
                case 8: {
                    LogEntry existing = (LogEntry) second;
                    HomeViewModel viewModel = (HomeViewModel) first;
                    LocalizedStrings strings = (LocalizedStrings) third;
                    String activityId = (String) fourth;
                    // Runs the log entry action for the existing entry; its outcome is handled by
                    // ActionHandler variant 11 with the strings and activity id.
                    viewModel.performAction(new LogEntryAction(viewModel, existing, 0), new ActionHandler(viewModel, strings, activityId, 11));
                    return unit;
                }
                case 9: {
                    AgendaStore store = ((HomeViewModel) first).app;
                    String activityId = ((Activity) second).id;
                    // Fails fast on a null id or date before the update handler is built.
                    Intrinsics.checkNotNullParameter(activityId, "aid");
                    LocalDate date = (LocalDate) third;
                    Intrinsics.checkNotNullParameter(date, "date");
                    LocalTime time = (LocalTime) fourth;
                    // Unlike most branches, this one returns the store's updateActivity result
                    // instead of Unit.
                    return store.updateActivity(activityId, new ActionHandler(date, time, store));
                }
                case 10: {
                    String activityId = ((Activity) second).id;
                    // Opens the log entry on maxComparable of the window's end and today.
                    LocalDate date = (LocalDate) ActivityEditorScreen.maxComparable(((DateWindow) third).to, ((DayContext) fourth).today);
                    ((HomeViewModel) first).openLogEntry(activityId, date);
                    return unit;
                }
                // Same missing-date scan as case 2, but each day view is restricted to the single
                // activity in fourth.
                case 11: {
                    List list = (List) first;
                    Map combined = (Map) second;
                    ArrayList missingDates = new ArrayList<>();
                    Iterator iterator = list.iterator();
                    while (iterator.hasNext()) {
                        Object element = iterator.next();
                        if (!combined.containsKey((LocalDate) element)) {
                            missingDates.add(element);
                        }
                    }
                    int mapCapacity = CapacityUtils.mapCapacity(CollectionUtils2.sizeOrDefault(missingDates, 10));
                    Map linkedHashMap = new LinkedHashMap<>(mapCapacity < 16 ? 16 : mapCapacity);
                    for (Object element : missingDates) {
                        LocalDate localDate = (LocalDate) element;
                        // The one-element id set is rebuilt on every iteration; it is the same for
                        // every date.
                        Set activityIds = ActivityRules.idSetOf(((Activity) fourth).id);
                        linkedHashMap.put(element, ScheduleSupport.buildDayView((DayContext) third, localDate, activityIds));
                    }
                    return linkedHashMap;
                }
                case 12: {
                    LocalizedStrings strings = (LocalizedStrings) second;
                    String title = strings.getExcludeDaysLabel();
                    String message = strings.isArabic() ? "إزالة الاستثناء تعيد تقييم الأيام." : "Removing exclusion re-evaluates these dates.";
                    String confirmLabel = strings.getConfirmLabel();
                    Activity activity = (Activity) third;
                    Skip skip = (Skip) fourth;
                    HomeViewModel viewModel = (HomeViewModel) first;
                    // Asks for confirmation before removing the skip; the removal itself runs in
                    // ActivityActionLambda variant 2 with the activity and skip.
                    viewModel.pushConfirm(title, message, confirmLabel, true, new ActivityActionLambda(viewModel, activity, skip, 2));
                    return unit;
                }
                case 13: {
                    DayContext context = (DayContext) first;
                    MutableState startDateState = (MutableState) second;
                    MutableState endDateState = (MutableState) third;
                    MutableState rangeState = (MutableState) fourth;
                    // Sets an inclusive 30-day window ending today: with today at June 30, the
                    // start becomes June 1. The range is marked CUSTOM so it is not mistaken for a
                    // preset.
                    startDateState.setValue(context.today.minusDays(29L));
                    endDateState.setValue(context.today);
                    rangeState.setValue(DateRange.CUSTOM);
                    return unit;
                }
                case 14: {
                    HomeViewModel viewModel = (HomeViewModel) second;
                    ActivityBridge bridge = (ActivityBridge) first;
                    LocalizedStrings strings = (LocalizedStrings) fourth;
                    Function0 block = (Function0) third;
                    // Hands the block to the bridge wrapped in ActionFunction variant 10, which
                    // also carries the view model and strings.
                    bridge.launchAction(new ActionFunction(viewModel, block, bridge, strings, 10));
                    return unit;
                }
                case 15: {
                    Activity activity = (Activity) second;
                    LocalizedStrings strings = (LocalizedStrings) fourth;
                    // Builds the message body with one line per list item, each formatted through
                    // ReceiptSummary.
                    String message = CollectionUtils.joinToString((List) third, "\n", null, null, new ReceiptSummary(strings, 0), 30);
                    String closeLabel = strings.isArabic() ? "إغلاق" : "Close";
                    ((HomeViewModel) first).pushConfirm(activity.title, message, closeLabel, false, new ServiceFactory(2));
                    return unit;
                }
                case 16:
                    // Runs only while the flag state is false; when it is true, nothing happens.
                    if (!((Boolean) ((MutableState) third).getValue()).booleanValue()) {
                        Activity activity = (Activity) second;
                        HomeViewModel viewModel = (HomeViewModel) fourth;
                        ActivityActionCallback onAccepted = new ActivityActionCallback(viewModel, activity, 2);
                        ActivityBridge bridge = (ActivityBridge) first;
                        String activityId = activity.id;
                        Intrinsics.checkNotNullParameter(activityId, "activityId");
                        // Several MIME types are accepted so that files labelled as plain text,
                        // binary or spreadsheet can still be picked for a CSV import. The accepted
                        // file is handled by ActivityActionCallback variant 2 for this activity.
                        bridge.pickDocument(ImportMode.CSV,
                                new String[]{"text/csv", "text/comma-separated-values", "text/plain",
                                "application/octet-stream", "application/vnd.ms-excel"}, activityId, onAccepted);
                    }
                    return unit;
                case 17: {
                    DayContext context = (DayContext) second;
                    MutableState activityIdState = (MutableState) third;
                    MutableState queryState = (MutableState) fourth;
                    ((HomeViewModel) first).sheetStack.add(new SheetState(new ActionHandler(context, activityIdState, queryState, 13)));
                    return unit;
                }
                case 18: {
                    ActivityForm form = (ActivityForm) second;
                    PlanningFormState next = (PlanningFormState) first;
                    // When applying the next state would affect other checked rows, the change
                    // waits for a confirm dialog; otherwise it is applied at once.
                    if (!form.otherCheckedRows(next).isEmpty()) {
                        LocalizedStrings strings = (LocalizedStrings) fourth;
                        String title = strings.isArabic() ? "حذف الهدف الأسبوعي" : "Remove weekly goal";
                        String message = strings.isArabic()
                                ? "ستصبح الأهداف المشتقة مستقلة ويجب تحديد قيمها."
                                : "Dependent goals will need independent amounts.";
                        String deleteLabel = strings.getDeleteLabel();
                        ((HomeViewModel) third).pushConfirm(title, message, deleteLabel, false, new P2.y_2(form, 18, next));
                    } else {
                        form.applySelectionChange(next);
                    }
                    return unit;
                }
                case 19: {
                    ActivityForm form = (ActivityForm) third;
                    ArrayList deletable = (ArrayList) fourth;
                    HomeViewModel viewModel = (HomeViewModel) first;
                    // Builds the list content over the deletable items, shown in a FormOptions
                    // sheet under the given title.
                    a_2 content = new a_2(-1324799091, new ObligationListContent(form, viewModel, deletable, 0), true);
                    String title = (String) second;
                    viewModel.sheetStack.add(new FormOptions(title, content, false));
                    return unit;
                }
                case 20: {
                    ActivityForm form = (ActivityForm) third;
                    ZonedDateTime zonedDateTime = (ZonedDateTime) second;
                    // Uses the time of the given ZonedDateTime; without one, it uses an hour after
                    // the form's getTime3. For example, 09:30 gives 10:30, and 23:30 wraps to
                    // 00:30.
                    LocalTime localTime = zonedDateTime != null ? zonedDateTime.toLocalTime() : null;
                    if (localTime == null) {
                        localTime = form.getTime3().plusHours(1L);
                    }
                    // The branches above always leave a time here; this only asserts it.
                    Intrinsics.checkNotNull(localTime);
                    LocalizedStrings strings = (LocalizedStrings) fourth;
                    ((HomeViewModel) first).pushTimePicker(localTime, new ActionDispatcher(form, 18, strings));
                    return unit;
                }
                case 21: {
                    DayContext context = (DayContext) third;
                    LocalDate today = context.today;
                    Object report = null;
                    // The second component of the pair is the overlapping window; when there is no
                    // pair or no window, the branch returns null.
                    Pair overlapPair = OverlapFinder.findOverlap((DateWindow) first, (DateWindow) second, today);
                    if (overlapPair != null) {
                        DateWindow overlap = (DateWindow) overlapPair.getSecond();
                        if (overlap != null) {
                            LocalDate to = overlap.to;
                            // Moves the context to the overlap's last day so that the report is
                            // evaluated as of that date.
                            DayContext contextAtEnd = context.atDate(to);
                            LocalDate from = overlap.from;
                            report = MonitorEvaluator.buildReport(contextAtEnd, (Activity) fourth, from, to);
                        }
                    }
                    return report;
                }
                case 22: {
                    DateWindow range = (DateWindow) fourth;
                    Comparator levels = MonitorEvaluator.DEFAULT_LEVELS;
                    DayContext context = (DayContext) first;
                    Activity activityA = (Activity) second;
                    Intrinsics.checkNotNullParameter(activityA, "a");
                    Activity activityB = (Activity) third;
                    LocalDate from = range.from;
                    Intrinsics.checkNotNullParameter(from, "from");
                    LocalDate to = range.to;
                    Intrinsics.checkNotNullParameter(to, "to");
                    // Takes the first row of each activity's report over the same range; an
                    // activity with no series contributes no points.
                    MonitorSeries seriesA = (MonitorSeries) CollectionUtils.firstRow(MonitorEvaluator.buildReport(context, activityA, from, to).rows);
                    Iterable pointsA = seriesA != null ? seriesA.points : null;
                    Iterable empty = EmptyLists.EMPTY;
                    if (pointsA == null) {
                        pointsA = empty;
                    }
                    int capacityA = CapacityUtils.mapCapacity(CollectionUtils2.sizeOrDefault(pointsA, 10));
                    // Maps each date to its value; if a date repeats, the later point overwrites
                    // the earlier one.
                    LinkedHashMap valuesA = new LinkedHashMap<>(capacityA < 16 ? 16 : capacityA);
                    for (TrendPoint point : (Iterable<TrendPoint>) pointsA) {
                        valuesA.put(point.date, point.value);
                    }
                    MonitorSeries seriesB = (MonitorSeries) CollectionUtils.firstRow(MonitorEvaluator.buildReport(context, activityB, from, to).rows);
                    Iterable pointsB = seriesB != null ? seriesB.points : null;
                    if (pointsB != null) {
                        empty = pointsB;
                    }
                    int capacityB = CapacityUtils.mapCapacity(CollectionUtils2.sizeOrDefault(empty, 10));
                    LinkedHashMap valuesB = new LinkedHashMap<>(capacityB < 16 ? 16 : capacityB);
                    for (TrendPoint point : (Iterable<TrendPoint>) empty) {
                        valuesB.put(point.date, point.value);
                    }
                    // Only dates present in both series are paired, so the two series line up day
                    // by day.
                    Iterable commonDates = CollectionUtils.intersect((Iterable) valuesA.keySet(), (Iterable) valuesB.keySet());
                    ArrayList pairs = new ArrayList<>(CollectionUtils2.sizeOrDefault(commonDates, 10));
                    for (LocalDate date : (Iterable<LocalDate>) commonDates) {
                        Object valueA = CapacityUtils.getOrThrow(date, valuesA);
                        Object valueB = CapacityUtils.getOrThrow(date, valuesB);
                        pairs.add(new Pair(valueA, valueB));
                    }
                    MonitorCorrelation correlation;
                    // With fewer than three common dates, the result keeps the count but has no
                    // coefficient.
                    if (pairs.size() < 3) {
                        correlation = new MonitorCorrelation(pairs.size(), null);
                    } else {
                        // Pearson correlation of the paired values, clamped to [-1, 1]
                        ArrayList listA = new ArrayList<>(CollectionUtils2.sizeOrDefault(pairs, 10));
                        for (Pair pair : (ArrayList<Pair>) pairs) {
                            listA.add(Double.valueOf(((Number) pair.getFirst()).doubleValue()));
                        }
                        // Means of each side, used to centre the deviations below.
                        double meanA = CollectionUtils.average(listA);
                        ArrayList listB = new ArrayList<>(CollectionUtils2.sizeOrDefault(pairs, 10));
                        for (Pair pair : (ArrayList<Pair>) pairs) {
                            listB.add(Double.valueOf(((Number) pair.getSecond()).doubleValue()));
                        }
                        double meanB = CollectionUtils.average(listB);
                        double covariance = 0.0;
                        double varianceA = 0.0;
                        for (Pair pair : (ArrayList<Pair>) pairs) {
                            double deviation = ((Number) pair.getFirst()).doubleValue() - meanA;
                            // Accumulates the sum of squared deviations for A, and then for B in
                            // the next loop.
                            varianceA += (((Number) pair.getFirst()).doubleValue() - meanA) * deviation;
                        }
                        double varianceB = 0.0;
                        for (Pair pair : (ArrayList<Pair>) pairs) {
                            double deviation = ((Number) pair.getSecond()).doubleValue() - meanB;
                            varianceB = (((Number) pair.getSecond()).doubleValue() - meanB) * deviation + varianceB;
                        }
                        int size = pairs.size();
                        Double coefficient = null;
                        // If either series is constant, its variance is zero and the coefficient
                        // stays null, which avoids dividing by zero. Covariance is summed only
                        // when both variances are nonzero.
                        if (varianceA != 0.0 && varianceB != 0.0) {
                            for (Pair pair : (ArrayList<Pair>) pairs) {
                                double deviation = ((Number) pair.getFirst()).doubleValue() - meanA;
                                covariance = (((Number) pair.getSecond()).doubleValue() - meanB) * deviation + covariance;
                            }
                            // r is the covariance over the square root of the product of the
                            // variances, clamped against rounding. For example, the pairs (1,2),
                            // (2,4) and (3,6) give means 2 and 4, variances 2 and 8, and
                            // covariance 4, so r = 4/√16 = 1.
                            coefficient = RangeUtils.coerceIn(covariance / Math.sqrt(varianceA * varianceB), -1.0, 1.0);
                        }
                        correlation = new MonitorCorrelation(size, coefficient);
                    }
                    return correlation;
                }
                case 23: {
                    LocalDate minDate = (LocalDate) first;
                    DayContext context = (DayContext) second;
                    // Passes today to the callback only when it lies within the optional inclusive
                    // bounds; a null bound leaves that side open.
                    if (minDate == null || context.today.compareTo(minDate) >= 0) {
                        LocalDate maxDate = (LocalDate) third;
                        if (maxDate == null || context.today.compareTo(maxDate) <= 0) {
                            ((Function1) fourth).invoke(context.today);
                        }
                    }
                    return unit;
                }
                case 24: {
                    // The year text must parse and fall within 1900 to 2200 inclusive. Only then
                    // is the month selected and the second state set to false; any other input
                    // leaves both states untouched.
                    Integer year = ActivityEditorScreen.parseIntOrNull((String) ((MutableState) second).getValue());
                    if (year != null && new IntRange(1900, 2200).contains(year)) {
                        YearMonth month = YearMonth.of(year.intValue(), (Month) first);
                        ((MutableState) third).setValue(month);
                        ((MutableState) fourth).setValue(Boolean.FALSE);
                    }
                    return unit;
                }
                case 25: {
                    MissedInfo target = (MissedInfo) second;
                    DateWindow window = (DateWindow) third;
                    HomeViewModel viewModel = (HomeViewModel) first;
                    // Builds the ui3 ActionTask variant 23 for the target and window; its result
                    // is handled by ActionLambda2 variant 10.
                    app.rallevo.ui3.ActionTask task = new app.rallevo.ui3.ActionTask(viewModel, target, window, 23, false);
                    LocalizedStrings strings = (LocalizedStrings) fourth;
                    viewModel.performAction(task, new app.rallevo.ui3.ActionLambda2(10, strings, viewModel));
                    return unit;
                }
                case 26: {
                    HomeViewModel viewModel = (HomeViewModel) first;
                    // Closes the current sheet before pushing the picker, so the picker replaces
                    // it.
                    viewModel.closeSheet();
                    String title = ((LocalizedStrings) second).chooseLocalized("نقل أنشطة هذا التصنيف…", "Move this category's activities…");
                    Category category = (Category) third;
                    // The category being emptied is excluded as a destination; the choice goes to
                    // ActionHandler variant 22 with the store and category.
                    Set excluded = ActivityRules.idSetOf(category.id);
                    AgendaStore store = (AgendaStore) fourth;
                    ActionHandler onPicked = new ActionHandler(viewModel, store, category, 22);
                    viewModel.sheetStack.add(new CategoryPickParams(title, excluded, false, onPicked, 8));
                    return unit;
                }
                case 27: {
                    String title = ((LocalizedStrings) second).chooseLocalized("نقل إلى تصنيف آخر…", "Move to another category…");
                    List categories = ((DayContext) third).data.categories;
                    MutableState categoryState = (MutableState) fourth;
                    // The exclusion set comes from buildIdSet, using the current category's id and
                    // the full category list.
                    LinkedHashSet excluded = CategorySets.buildIdSet(((Category) categoryState.getValue()).id, categories);
                    StateUpdateLambda onPicked = new StateUpdateLambda(categoryState, 13);
                    ((HomeViewModel) first).sheetStack.add(new CategoryPickParams(title, excluded, false, onPicked, 8));
                    return unit;
                }
                case 28: {
                    MutableState dateState = (MutableState) fourth;
                    LocalDate value = (LocalDate) dateState.getValue();
                    Activity activity = (Activity) second;
                    DayContext context = (DayContext) third;
                    StateUpdateLambda onPicked = new StateUpdateLambda(dateState, 15);
                    ((HomeViewModel) first).pushDatePicker(value, activity.startDate, context.today, onPicked);
                    return unit;
                }
                // Closes the sheet, then applies the chosen date when the flag state is true, or
                // null when it is false.
                default: {
                    ((HomeViewModel) first).closeSheet();
                    ((app.rallevo.ui3.EditScope) second).onApply
                            .invoke(((Boolean) ((MutableState) third).getValue()).booleanValue()
                            ? (LocalDate) ((MutableState) fourth).getValue() : null);
                    return unit;
                }
            }
        } catch (Throwable thrown) {
            // Rethrows the original throwable unchanged, so the checked IOException from case 0
            // escapes even though invoke declares none.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and is erased at runtime, so the original throwable is thrown
        // as is, and the declared RuntimeException return is never produced.
        throw (T) thrown;
    }
}
