/*
 * Bundles a kind number with up to six captured values into one callable whose a() picks a branch
 * by kind and runs one home-screen action. Depending on the kind, it opens a confirm dialog,
 * pushes a date-range picker, appends a dialog to HomeViewModel.dialogs, sets Compose states, or
 * asks AgendaStore to compute or commit a result. The constructors decide which slot holds which
 * object for a kind, and each branch casts the slots back to those types. A slot filled with the
 * wrong type therefore fails only when a() runs, with a ClassCastException. Branches that only
 * schedule UI work return kotlin.Unit.INSTANCE, while kinds 2, 7 and the default branch return
 * whatever AgendaStore returns.
 */
package app.rallevo.ui3;

import app.rallevo.core.Activity;
import app.rallevo.core.AgendaStore;
import app.rallevo.core.AppData;
import app.rallevo.core.CalendarBinding;
import app.rallevo.core.Category;
import app.rallevo.core.DailyBinding;
import app.rallevo.core.LogEntry;
import app.rallevo.core.MeasurementSpec;
import app.rallevo.serial.SwitchCallable;
import app.rallevo.serial2.AbstractValueDecoder;
import app.rallevo.sync.ActionTask;
import app.rallevo.ui2.ActionHandler;
import app.rallevo.ui2.DayContext;
import app.rallevo.ui2.EntryHandler;
import app.rallevo.ui2.LocalizedFormatter;
import app.rallevo.ui2.LocalizedStrings;
import app.rallevo.ui2.MakeupItem;
import app.rallevo.ui2.MakeupSettlement;
import app.rallevo.ui2.MappingFunction;
import app.rallevo.core.ProjectState;
import app.rallevo.ui2.ProjectTasks;
import app.rallevo.core.DailySource;
import app.rallevo.ui2.TimedItem;
import util.CollectionUtils;

import java.time.LocalDate;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Set;

public final class ActionLambda implements q2.a_2 {
    /**
     * Selects the branch in a(). The values 0 to 9 each have their own case, and any other value
     * runs the default CSV export branch.
     */
    public final int kind;
    /**
     * Holds the HomeViewModel in every branch except two: kind 2 stores an AgendaStore here and
     * kind 5 a DayContext.
     */
    public final Object first;
    /**
     * The meaning of second through sixth differs per kind, and the constructors and the casts in
     * a() are the only record of the type each kind expects.
     */
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;

    /**
     * Kind 1 constructor: the selection state goes into fourth, where case 1 reads it as a set of
     * entry ids, and the second state goes into fifth for EntryHandler.
     */
    public ActionLambda(DayContext dayContext, Activity activity, HomeViewModel homeViewModel, androidx.compose.runtime.MutableState selection, LocalizedStrings strings, androidx.compose.runtime.MutableState state) {
        this.kind = 1;
        this.third = dayContext;
        this.sixth = activity;
        this.first = homeViewModel;
        this.fourth = selection;
        this.second = strings;
        this.fifth = state;
    }

    /**
     * Kind 9 constructor: the category state goes into fifth, where case 9 reads its current
     * Category several times, and the edit state goes into fourth.
     */
    public ActionLambda(DayContext dayContext, HomeViewModel homeViewModel, LocalizedStrings strings, androidx.compose.runtime.MutableState editState, androidx.compose.runtime.MutableState categoryState, CategoryEdit categoryEdit) {
        this.kind = 9;
        this.third = dayContext;
        this.first = homeViewModel;
        this.second = strings;
        this.fourth = editState;
        this.fifth = categoryState;
        this.sixth = categoryEdit;
    }

    /**
     * Kind 6 constructor: the formatter is stored in third, not in the slot matching its position,
     * because case 6 casts third to LocalizedFormatter.
     */
    public ActionLambda(HomeViewModel homeViewModel, LocalizedStrings strings, ArrayList entries, MakeupItem makeupItem, Activity activity, LocalizedFormatter formatter) {
        this.kind = 6;
        this.first = homeViewModel;
        this.second = strings;
        this.fourth = entries;
        this.fifth = makeupItem;
        this.sixth = activity;
        this.third = formatter;
    }

    /**
     * Kind 7 constructor: the DayContext lands in second, unlike kind 1, which keeps it in third,
     * and the two amounts go into third and fourth.
     */
    public ActionLambda(HomeViewModel homeViewModel, Activity activity, DayContext dayContext, Double firstAmount, Double secondAmount, androidx.compose.runtime.MutableState sourceState) {
        this.kind = 7;
        this.first = homeViewModel;
        this.sixth = activity;
        this.second = dayContext;
        this.third = firstAmount;
        this.fourth = secondAmount;
        this.fifth = sourceState;
    }

    /**
     * Generic constructor that stores every argument in the slot of the same name, so the caller
     * must match the casts of the chosen kind.
     */
    public ActionLambda(Object first, Object second, Object third, Object fourth, Object fifth, Object sixth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
    }

    /**
     * The LocalDate argument is stored in fourth even though it comes second, which suits kinds 0
     * and 3, both of which read fourth as a LocalDate.
     */
    public ActionLambda(Object first, LocalDate fourth, Object second, Object third, Object fifth, Object sixth, int kind) {
        this.kind = kind;
        this.first = first;
        this.fourth = fourth;
        this.second = second;
        this.third = third;
        this.fifth = fifth;
        this.sixth = sixth;
    }

    @Override
    public final Object a() {
        switch (this.kind) {
            case 0:
                // Kind 0 asks before excluding a day. The message is the formatted date, with a
                // note on a new line only when the TimedItem has an actual value, and confirming
                // runs ActivityDateActions kind 4 for this activity and date.
                LocalizedStrings strings = (LocalizedStrings) this.second;
                String title = strings.excludeDayTitle();
                LocalDate date = (LocalDate) this.fourth;
                String message = CollectionUtils.concat(((LocalizedFormatter) this.third).formatDate(date), ((TimedItem) this.fifth).actual != null ? CollectionUtils.prefixWith("\n", strings.localized("سيظل سجل الإنجاز الفعلي محفوظًا، ولكن سيعاد حساب تقييم الالتزام والتقارير للأيام المستثناة.", "Actual entries are retained, but commitment evaluations and reports for excluded days are recalculated.")) : "");
                String confirmLabel = strings.confirmLabel();
                HomeViewModel homeViewModel = (HomeViewModel) this.first;
                homeViewModel.showConfirmDialog(title, message, confirmLabel, true, new ActivityDateActions(homeViewModel, (Activity) this.sixth, date, 4));
                return kotlin.Unit.INSTANCE;
            case 1:
                Activity activity = (Activity) this.sixth;
                DayContext dayContext = (DayContext) this.third;
                // Keeps only the activity's entries whose entryId is in the current selection set,
                // then scans them for the earliest date.
                Iterable iterable = dayContext.entriesFor(activity.id);
                ArrayList arrayList = new ArrayList();
                Iterator it = iterable.iterator();
                while (true) {
                    boolean hasNext = it.hasNext();
                    androidx.compose.runtime.State selection = (androidx.compose.runtime.MutableState) this.fourth;
                    if (!hasNext) {
                        // earliest date among the selected entries
                        Iterator it2 = arrayList.iterator();
                        // If no entry of this activity is selected, this throws
                        // NoSuchElementException, so kind 1 must only run with at least one
                        // matching selected entry.
                        if (!it2.hasNext()) {
                            throw new NoSuchElementException();
                        }
                        LocalDate earliest = ((LogEntry) it2.next()).date;
                        while (it2.hasNext()) {
                            LocalDate entryDate = ((LogEntry) it2.next()).date;
                            // Only a strictly later current value is replaced. For example, dates
                            // on day 5, day 2 and day 9 leave day 2 as the earliest.
                            if (((Comparable) earliest).compareTo(entryDate) > 0) {
                                earliest = entryDate;
                            }
                        }
                        HomeViewModel viewModel = (HomeViewModel) this.first;
                        EntryHandler entryHandler = new EntryHandler(earliest, arrayList, viewModel, activity, (LocalizedStrings) this.second, selection, (androidx.compose.runtime.MutableState) this.fifth, 1);
                        // The picker starts at the earliest selected date and is given
                        // dayContext.today, while EntryHandler keeps the selected entries, the
                        // activity, the strings and both states to act on later.
                        HomeViewModel.pushDateRangeOrDefault(viewModel, earliest, null, dayContext.today, entryHandler, 2);
                        return kotlin.Unit.INSTANCE;
                    }
                    Object next = it.next();
                    if (((Set) selection.getValue()).contains(((LogEntry) next).entryId)) {
                        arrayList.add(next);
                    }
                }
            case 2:
                // Reads both range states when a() runs, not when the lambda is built, so the
                // events result reflects the latest picked start and end.
                LocalDate rangeStart = (LocalDate) ((androidx.compose.runtime.MutableState) this.fifth).getValue();
                LocalDate rangeEnd = (LocalDate) ((androidx.compose.runtime.MutableState) this.sixth).getValue();
                return AgendaStore.computeEventsResult((AgendaStore) this.first, (List) this.second, (AppData) this.third, null, (CalendarBinding) this.fourth, rangeStart, rangeEnd, 4);
            case 3:
                LocalDate picked = (LocalDate) this.fourth;
                // A null picked date falls back to the value in second. For example, fourth null
                // and second set means the range starts at second's date.
                LocalDate startDate = picked == null ? (LocalDate) this.second : picked;
                // Wraps the Function1 from sixth in a MappingFunction of kind 3 before it is
                // handed to pushDateRange.
                MappingFunction mappingFunction = new MappingFunction(3, (kotlin.jvm.functions.Function1) this.sixth);
                ((HomeViewModel) this.first).pushDateRange(startDate, (LocalDate) this.third, (LocalDate) this.fifth, mappingFunction);
                return kotlin.Unit.INSTANCE;
            case 4:
                HomeViewModel homeViewModel2 = (HomeViewModel) this.first;
                // Builds the report form from the strings, four states and the view model, wraps
                // it in a composable lambda and a Filters entry, and appends it to the view
                // model's dialog list.
                ReportFormContent reportFormContent = new ReportFormContent((LocalizedStrings) this.second, (androidx.compose.runtime.MutableState) this.third, homeViewModel2, (androidx.compose.runtime.MutableState) this.fourth, (androidx.compose.runtime.MutableState) this.fifth, (androidx.compose.runtime.MutableState) this.sixth);
                L.a_2 composableLambda = new L.a_2(585272394, reportFormContent, true);
                Filters filters = new Filters(composableLambda);
                homeViewModel2.dialogs.add(filters);
                return kotlin.Unit.INSTANCE;
            case 5:
                // Seconds and nanoseconds are zeroed so the time state holds whole minutes. For
                // example, 14:37:52.3 becomes 14:37.
                LocalTime time = ((DayContext) this.first).now.toLocalTime().withSecond(0).withNano(0);
                ((androidx.compose.runtime.MutableState) this.second).setValue(time);
                // The result of r2.i_2.a on the date in third and the date in fourth picks 0 when
                // true and 1 when false for the state in fifth.
                boolean sameDay = r2.i_2.a((LocalDate) ((androidx.compose.runtime.MutableState) this.third).getValue(), (LocalDate) this.fourth);
                ((androidx.compose.runtime.MutableState) this.fifth).setValue(sameDay ? 0 : 1);
                Boolean bool = Boolean.TRUE;
                ((androidx.compose.runtime.MutableState) this.sixth).setValue(bool);
                return kotlin.Unit.INSTANCE;
            case 6:
                HomeViewModel homeViewModel3 = (HomeViewModel) this.first;
                ReportFormContent makeupForm = new ReportFormContent((LocalizedStrings) this.second, (ArrayList) this.fourth, (MakeupItem) this.fifth, (Activity) this.sixth, (LocalizedFormatter) this.third, homeViewModel3, 1);
                L.a_2 makeupLambda = new L.a_2(-1786248658, makeupForm, true);
                Filters makeupFilters = new Filters(makeupLambda);
                homeViewModel3.dialogs.add(makeupFilters);
                return kotlin.Unit.INSTANCE;
            case 7:
                // Kind 7 commits a makeup settlement. The source id is read from the state when
                // a() runs, and the day is today from the DayContext.
                AgendaStore agendaStore = ((HomeViewModel) this.first).store;
                String source = (String) ((androidx.compose.runtime.MutableState) this.fifth).getValue();
                Activity makeup = (Activity) this.sixth;
                LocalDate day = ((DayContext) this.second).today;
                Double firstAmount = (Double) this.third;
                r2.i_2.b(firstAmount);
                // Both amounts are unboxed to double, so each captured Double must be non-null
                // here.
                double firstValue = firstAmount;
                Double secondAmount = (Double) this.fourth;
                r2.i_2.b(secondAmount);
                double secondValue = secondAmount;
                r2.i_2.e(source, "source");
                String makeupId = makeup.id;
                r2.i_2.e(makeupId, "makeup");
                r2.i_2.e(day, "day");
                // The settlement carries the source, the makeup activity id, the day, both amounts
                // and the store, and the value returned by commitWithDefaults is passed back to
                // the caller.
                return AgendaStore.commitWithDefaults(agendaStore, false, false, new MakeupSettlement(source, makeupId, day, firstValue, secondValue, agendaStore), 3);
            case 8:
                // Opens a category picker for moving this category's activities. The offered ids
                // come from AbstractValueDecoder.idSet over this category and all categories.
                String moveTitle = ((LocalizedStrings) this.second).localized("نقل أنشطة هذا التصنيف…", "Move this category's activities…");
                List categories = ((DayContext) this.third).data.categories;
                LinkedHashSet categoryIds = AbstractValueDecoder.idSet(((Category) this.fourth).id, categories);
                HomeViewModel homeViewModel4 = (HomeViewModel) this.first;
                // The picked category is handled by ActionHandler kind 21 together with the store
                // in fifth and the set in sixth.
                CategoryPickParams categoryPickParams = new CategoryPickParams(moveTitle, categoryIds, false, new ActionHandler(homeViewModel4, (AgendaStore) this.fifth, (Set) this.sixth, 21, false), 8);
                homeViewModel4.dialogs.add(categoryPickParams);
                return kotlin.Unit.INSTANCE;
            case 9:
                androidx.compose.runtime.State categoryState = (androidx.compose.runtime.MutableState) this.fifth;
                HomeViewModel projectViewModel = (HomeViewModel) this.first;
                androidx.compose.runtime.MutableState editState = (androidx.compose.runtime.MutableState) this.fourth;
                CategoryEdit categoryEdit = (CategoryEdit) this.sixth;
                LocalizedStrings projectStrings = (LocalizedStrings) this.second;
                // The ActionTask is built up front so both paths share it: it runs at once, or
                // after confirmation through SwitchCallable kind 4.
                ActionTask actionTask = new ActionTask(projectViewModel, editState, categoryState, categoryEdit, projectStrings, 14);
                // The task counts are taken for the category currently held in the state, not for
                // the one in categoryEdit.
                ProjectTasks tasks = AbstractValueDecoder.projectTasks((DayContext) this.third, ((Category) categoryState.getValue()).id);
                // closing a project with unfinished tasks asks for confirmation first
                if (((Category) categoryState.getValue()).project && ((Category) categoryState.getValue()).projectState == ProjectState.COMPLETED) {
                    int completed = tasks.completed;
                    int total = tasks.total;
                    // Only a positive remainder asks for confirmation. For example, 7 of 10 done
                    // puts 3 into the message, while 10 of 10 runs the task directly.
                    if (total > completed) {
                        String closeTitle = projectStrings.closeProjectTitle();
                        boolean arabic = projectStrings.isArabic();
                        projectViewModel.showConfirmDialog(closeTitle, CollectionUtils.surround(total - completed, arabic ? "توجد مهام غير منجزة: " : "There are ", arabic ? ". هل تريد إغلاق المشروع رغم ذلك؟" : " unfinished tasks. Close anyway?"), projectStrings.confirmLabel(), false, new SwitchCallable(4, actionTask));
                    } else {
                        actionTask.a();
                    }
                } else {
                    // Categories that are not projects, or projects not set to COMPLETED, skip the
                    // check and run the task right away.
                    actionTask.a();
                }
                return kotlin.Unit.INSTANCE;
            default:
                // Any other kind exports the records under fileName as DailySource.CSV, using the
                // measurement spec, the app data and the binding, and returns computeResult's
                // value.
                AgendaStore exportStore = ((HomeViewModel) this.first).store;
                List records = (List) this.third;
                String fileName = (String) this.second;
                return AgendaStore.computeResult(exportStore, fileName, DailySource.CSV, records, (MeasurementSpec) this.fourth, (AppData) this.fifth, (DailyBinding) this.sixth, null, null, false, false, 960);
        }
    }
}
