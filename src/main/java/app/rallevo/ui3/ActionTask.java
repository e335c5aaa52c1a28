/*
 * Runs one of many small UI actions chosen by an integer kind, as a no-argument function handed to
 * the screens. Each instance holds three untyped objects whose roles depend on both the
 * constructor used and the kind, and invoke casts them to the types its branch expects. Most
 * branches work through HomeViewModel: they push sheets, confirm dialogs or time pickers, run
 * store actions, or launch an AppDataLoader coroutine. Others write MutableState values or commit
 * changes to an AgendaStore. Side-effect branches return Unit.INSTANCE, while kinds 0, 1, 4, 5, 7,
 * 19 and 23 return a computed value instead.
 */
package app.rallevo.ui3;

import app.rallevo.core.Activity;
import app.rallevo.core.AgendaStore;
import app.rallevo.core.CalendarBinding;
import app.rallevo.core.Draft;
import app.rallevo.core.Obligation;
import async.BuildersKt;
import async.ResultCallback;
import kotlin.Unit;
import app.rallevo.platform.ActivityBridge;
import androidx.compose.runtime.MutableState;
import L.a_2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import app.rallevo.sync.ImportMode;
import app.rallevo.support.ScheduleSupport;
import kotlinx.coroutines.CoroutineScope;
import app.rallevo.ui2.ActionHandler;
import app.rallevo.ui2.ActivityAction;
import app.rallevo.ui2.ActivityEditorScreen;
import app.rallevo.ui2.ActivityRules;
import app.rallevo.ui2.ActivityScreensKt;
import app.rallevo.ui2.ActivityUpdate2;
import app.rallevo.ui2.ActivityViews;
import app.rallevo.ui2.CalendarMonth;
import app.rallevo.ui2.DailyLinkEdit;
import app.rallevo.ui2.DateWindow;
import app.rallevo.ui2.DatedNote;
import app.rallevo.ui2.DayAmount;
import app.rallevo.ui2.DayContext;
import app.rallevo.ui2.ExternalCalendar;
import app.rallevo.core.Lang;
import app.rallevo.ui2.LocalizedFormatter;
import app.rallevo.ui2.LocalizedStrings;
import app.rallevo.ui2.MappingFunction;
import app.rallevo.ui2.MissedInfo;
import app.rallevo.ui2.PeriodItem;
import app.rallevo.ui2.PlanHelpers;
import app.rallevo.ui2.Report;
import app.rallevo.ui2.ReportTrend;
import statelist.ObservableList;
import text.StringUtils;
import util.CollectionUtils;
import util.CollectionUtils2;
import util.ColorDefaults;
import util.SetUtils;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class ActionTask implements Function0 {
    /**
     * Selects the branch in invoke: 0 through 28 have their own case, and any other value,
     * negative ones included, falls to the default case, which reads target as a DatedNote.
     */
    public final int kind;
    /**
     * first, second and target are cast on use, so a non-null object of the wrong type for the
     * chosen kind fails with ClassCastException when invoke runs, not when the task is built.
     */
    public final Object first;
    public final Object second;
    public final Object target;

    /**
     * Fixes kind at 3 and stores the arguments in order, matching case 3, which reads first as the
     * HomeViewModel, second as the PeriodItem and target as the DayContext.
     */
    public ActionTask(HomeViewModel homeViewModel, PeriodItem periodItem, DayContext dayContext) {
        this.kind = 3;
        this.first = homeViewModel;
        this.second = periodItem;
        this.target = dayContext;
    }

    /**
     * Stores the second argument in target and the third in second, so with this constructor the
     * DayContext lands in target whatever kind is given.
     */
    public ActionTask(Object obj, DayContext dayContext, Object obj2, int i) {
        this.kind = i;
        this.first = obj;
        this.target = dayContext;
        this.second = obj2;
    }

    /**
     * Puts the first argument in target, the second in first and the third in second.
     */
    public ActionTask(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.target = obj;
        this.first = obj2;
        this.second = obj3;
    }

    /**
     * Differs from the other four-argument constructor by storing the second argument in second
     * and the third in first; marker is not stored.
     */
    public ActionTask(Object obj, Object obj2, Object obj3, int i, boolean marker) {
        this.kind = i;
        this.target = obj;
        this.second = obj2;
        this.first = obj3;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Kind 0 returns the week layout from ScheduleSupport.buildWeeks for the
                // DayContext, DateWindow and day set, and touches no UI state.
                return ScheduleSupport.buildWeeks((DayContext) this.target, (DateWindow) this.first, (Set) this.second);
            case 1: {
                DateWindow dateWindow = (DateWindow) this.first;
                LocalDate localDate = dateWindow.from;
                // Kind 1 turns the activity list into a set of ids, so duplicate ids collapse, and
                // builds a report over the window's from and to dates for just those activities.
                Iterable iterable = (List) this.second;
                ArrayList arrayList = new ArrayList(CollectionUtils2.sizeOrDefault(iterable, 10));
                for (Activity activity : (Iterable<Activity>) iterable) {
                    arrayList.add(activity.id);
                }
                Set set = CollectionUtils.toSet(arrayList);
                LocalDate localDate2 = dateWindow.to;
                return ActivityViews.buildReport((DayContext) this.target, localDate, localDate2, set);
            }
            case 2: {
                LocalizedStrings localizedStrings = (LocalizedStrings) this.second;
                // Kind 2 shows an explanation of how available days, quota and pace are computed,
                // in Arabic or English according to the language check, titled with the string
                // held in first.
                String message = localizedStrings.isArabic() ? "الأيام المتاحة تستبعد التوقف والاستثناء. الحصة تتناسب مع الأيام التقويمية والخطة السارية لكل يوم؛ التوقف لا يخفضها. الوتيرة المطلوبة = المتبقي ÷ الأيام المتاحة." : "Available days exclude pauses. Quota is weighted by calendar days and applicable plans; pauses do not reduce it. Pace = remaining / usable days.";
                String confirmLabel = localizedStrings.getConfirmLabel();
                app.rallevo.ui2.ServiceFactory confirmAction = new app.rallevo.ui2.ServiceFactory(2);
                ((HomeViewModel) this.target).pushConfirm((String) this.first, message, confirmLabel, false, confirmAction);
                return Unit.INSTANCE;
            }
            case 3: {
                PeriodItem periodItem = (PeriodItem) this.second;
                String str = periodItem.activity.id;
                // today comes from the DayContext, not from the store, so the cap follows whatever
                // day that context was built for.
                LocalDate today = ((DayContext) this.target).today;
                // The end passed on is the earlier of the period's effective end and today.
                LocalDate end = app.rallevo.ui2.CompareUtils.minComparable((LocalDate) periodItem.effectiveEnd, today);
                ((HomeViewModel) this.first).addLogSheet(str, periodItem.effectiveStart, end);
                return Unit.INSTANCE;
            }
            case 4: {
                // Kind 4 commits an ActivityUpdate2 built from the activity id and the string in
                // second through AgendaStore.commitWithDefaults and returns its result, which case
                // 19 treats as a success flag.
                AgendaStore agendaStore = ((HomeViewModel) this.target).app;
                String str2 = ((Activity) this.first).id;
                String str3 = (String) this.second;
                return AgendaStore.commitWithDefaults(agendaStore, false, false, new ActivityUpdate2(2, str2, str3), 3);
            }
            case 5: {
                // Kind 5 takes only the year of the date held in the state, so any two dates
                // within one year give buildYearView the same arguments; the excluded days come
                // from the activity's rules.
                int year = ((LocalDate) ((MutableState) this.second).getValue()).getYear();
                Set excludedDaysFor = ActivityRules.excludedDaysFor(((Activity) this.first).id);
                return ScheduleSupport.buildYearView((DayContext) this.target, year, excludedDaysFor);
            }
            case 6: {
                // Kind 6 moves the anchor date state to the start of the CalendarMonth's window
                // and then switches the range state to MONTH.
                LocalDate localDate3 = ((CalendarMonth) this.target).window.from;
                ((MutableState) this.first).setValue(localDate3);
                DateRange dateRange = DateRange.MONTH;
                ((MutableState) this.second).setValue(dateRange);
                return Unit.INSTANCE;
            }
            case 7: {
                Activity activity = (Activity) this.first;
                // Kind 7 commits an ActionHandler that carries the store, the activity's excluded
                // days and the string in second, and returns the commit result.
                AgendaStore agendaStore2 = (AgendaStore) this.target;
                String str4 = activity.id;
                Set excludedDaysFor2 = ActivityRules.excludedDaysFor(str4);
                String str5 = (String) this.second;
                return AgendaStore.commitWithDefaults(agendaStore2, false, false, new ActionHandler(agendaStore2, excludedDaysFor2, str5, 0), 3);
            }
            case 8: {
                // Kind 8 adds a CommitmentsSection sheet titled with first; kinds 22, 24 and 25
                // push the same sheet type with other titles and item sources.
                ArrayList items = (ArrayList) this.second;
                CommitmentsSection sectionSheet = new CommitmentsSection((String) this.first, items);
                ((HomeViewModel) this.target).sheets.add(sectionSheet);
                return Unit.INSTANCE;
            }
            case 9: {
                String activityId = ((Activity) this.first).id;
                // Kind 9 opens the log sheet for a single day, because the DayAmount's date is
                // passed as both start and end.
                DayAmount dayAmount = (DayAmount) this.second;
                ((HomeViewModel) this.target).addLogSheet(activityId, dayAmount.date, dayAmount.date);
                return Unit.INSTANCE;
            }
            case 10: {
                AgendaStore agendaStore3 = (AgendaStore) this.first;
                // Kind 10 wraps the store, the number 15 and the CalendarBinding in a P2.y_2 and
                // hands it to performAction with a ResultCallback(16), the same callback that kind
                // 26 uses.
                P2.y_2 storeBindingAction = new P2.y_2(agendaStore3, 15, (CalendarBinding) this.second);
                ((HomeViewModel) this.target).performAction(storeBindingAction, new ResultCallback(16));
                return Unit.INSTANCE;
            }
            case 11:
                // Kinds 11 and 12 do nothing while readFlag returns true for the state in first;
                // otherwise kind 11 stores the ExternalCalendar's key as the selection.
                if (!ActivityScreensKt.readFlag((MutableState) this.first)) {
                    ((MutableState) this.second).setValue(((ExternalCalendar) this.target).key);
                }
                return Unit.INSTANCE;
            case 12:
                if (!ActivityScreensKt.readFlag((MutableState) this.first)) {
                    HomeViewModel homeViewModel = (HomeViewModel) this.second;
                    // The picker accepts calendar, plain text and generic binary MIME types, and a
                    // CalendarActions bound to the HomeViewModel is passed as its last argument.
                    CalendarActions calendarActions = new CalendarActions(homeViewModel, 7);
                    ((ActivityBridge) this.target).pickFile(ImportMode.CALENDAR, new String[]{"text/calendar", "text/plain", "application/octet-stream"}, null, calendarActions);
                }
                return Unit.INSTANCE;
            case 13: {
                LocalTime localTime = (LocalTime) this.first;
                // Kind 13 falls back to 09:00 when no time is set, and the callback in second
                // reaches the picker wrapped in a MappingFunction.
                if (localTime == null) {
                    localTime = LocalTime.of(9, 0);
                }
                MappingFunction mappingFunction = new MappingFunction(2, (Function1) this.second);
                ((HomeViewModel) this.target).pushTimePicker(localTime, mappingFunction);
                return Unit.INSTANCE;
            }
            case 14: {
                a_2 content = (a_2) this.second;
                // Kind 14 pushes a FormOptions sheet titled with first around the content held in
                // second.
                FormOptions formOptions = new FormOptions((String) this.first, content, true);
                ((HomeViewModel) this.target).sheets.add(formOptions);
                return Unit.INSTANCE;
            }
            case 15: {
                DayOfWeek dayOfWeek = (DayOfWeek) this.first;
                Set set2 = (Set) this.second;
                // Kind 15 toggles one weekday: if the tapped day is already in the set read from
                // second, withoutElement is used, and if not, withElement; the callback in target
                // receives the resulting set, and second itself is not reassigned.
                LinkedHashSet updated = set2.contains(dayOfWeek) ? SetUtils.withoutElement(set2, dayOfWeek) : SetUtils.withElement(set2, dayOfWeek);
                ((Function1) this.target).invoke(updated);
                return Unit.INSTANCE;
            }
            case 16: {
                // Kind 16 opens a category picker sheet titled with the localized category label
                // over the ColorDefaults set, and passes a FormFieldSetter bound to the
                // ActivityForm along with it.
                String categoryLabel = ((LocalizedStrings) this.first).getCategoryLabel();
                java.util.Set colorDefaults = ColorDefaults.INSTANCE;
                ActivityForm activityForm = (ActivityForm) this.second;
                FormFieldSetter formFieldSetter = new FormFieldSetter(activityForm, 21);
                CategoryPickParams selectOptions = new CategoryPickParams(categoryLabel, colorDefaults, false, formFieldSetter, 24);
                ((HomeViewModel) this.target).sheets.add(selectOptions);
                return Unit.INSTANCE;
            }
            // Kind 17 writes the chosen kind into the form before it dismisses the sheet, so the
            // form already holds the new value when the sheet goes away.
            case 17:
                ((ActivityForm) this.target).kind.setValue((String) this.first);
                ((HomeViewModel) this.second).dismissSheet();
                return Unit.INSTANCE;
            case 18: {
                Obligation obligation = (Obligation) this.second;
                ActivityForm form = (ActivityForm) this.first;
                String obligationId = obligation.id;
                // Kind 18 builds the current obligation list from the form for the DayContext and
                // then works on their ids alone.
                ArrayList obligations = form.buildObligations((DayContext) this.target);
                ArrayList ids = new ArrayList(CollectionUtils2.sizeOrDefault(obligations, 10));
                for (Obligation item : (ArrayList<Obligation>) obligations) {
                    ids.add(item.id);
                }
                ArrayList order = CollectionUtils.toArrayList(ids);
                // indexOf gives -1 for an id that is not in the list and 0 for the first one, and
                // both leave the order untouched. With ids [a, b, c] and c selected, index 2
                // becomes 1 and the order becomes [a, c, b].
                int index = order.indexOf(obligationId);
                // move the obligation one place up in the order
                if (index > 0) {
                    order.remove(index);
                    index--;
                    order.add(index, obligationId);
                    // The form's makeupQueue is cleared and refilled in place instead of being
                    // replaced, so holders of that ObservableList see the new order.
                    ObservableList obligationOrder = form.makeupQueue;
                    obligationOrder.clear();
                    obligationOrder.addAll(order);
                }
                return Unit.INSTANCE;
            }
            case 19: {
                AgendaStore agendaStore4 = ((HomeViewModel) this.target).app;
                Draft draft = (Draft) this.first;
                // Kind 19 saves a draft: today is read from the store, and a draft without an id
                // gets a fresh one from ActivityViews.newUuid.
                LocalDate today = agendaStore4.today();
                String str5 = draft.id;
                String str6 = str5 == null ? ActivityViews.newUuid() : str5;
                String str7 = draft.title;
                // Validation fails on a blank title or when PlanHelpers.hasFiniteValues rejects
                // the draft's cfg. The message is built in the store's current language and goes
                // to errorFlow, and null is returned without committing.
                if (StringUtils.isBlank(str7) || !PlanHelpers.hasFiniteValues(draft.cfg)) {
                    LocalizedStrings localizedStrings2 = new LocalizedStrings(agendaStore4.currentSettings().lang);
                    Lang language = agendaStore4.currentSettings().lang;
                    String str8 = localizedStrings2.buildOperationFailedMessage(language == Lang.AR ? "أدخل عنوانًا للنشاط" : "Enter a title");
                    agendaStore4.errorFlow.setValue(str8);
                    return null;
                }
                // A failed commit also returns null, so callers get the id only after the
                // ActivityAction was committed; for a fresh draft this is the newly generated id.
                if (!AgendaStore.commitWithDefaults(agendaStore4, false, false, new ActivityAction(agendaStore4, draft, str6, today, (DailyLinkEdit) this.second), 3)) {
                    return null;
                }
                return str6;
            }
            case 20: {
                MutableState snapshotMutableStateImpl = (MutableState) this.second;
                LocalTime localTime2 = (LocalTime) snapshotMutableStateImpl.getValue();
                if (localTime2 == null) {
                    // Kind 20 falls back to the DayContext's minuteOfDay when the state holds no
                    // time, so 754 minutes gives 12:34. Values outside 0 to 1439 make LocalTime.of
                    // throw.
                    int i = ((DayContext) this.target).minuteOfDay;
                    localTime2 = LocalTime.of(i / 60, i % 60);
                }
                // The picker's callback is a StateSetter bound to the same state that supplied the
                // initial time.
                StateSetter stateSetter = new StateSetter(snapshotMutableStateImpl, 22);
                ((HomeViewModel) this.first).pushTimePicker(localTime2, stateSetter);
                return Unit.INSTANCE;
            }
            case 21: {
                MutableState toggle = (MutableState) this.target;
                // Kind 21 flips the boolean state in target and then copies the year of the
                // YearMonth in first, as text, into the state in second.
                toggle.setValue(!(Boolean) toggle.getValue());
                String year = String.valueOf(((YearMonth) ((MutableState) this.first).getValue()).getYear());
                ((MutableState) this.second).setValue(year);
                return Unit.INSTANCE;
            }
            case 22: {
                // Kind 22 titles the sheet in the current language and lists the Report's items.
                String title = ((LocalizedStrings) this.first).chooseLocalized("التقدم", "Progress");
                List items = ((Report) this.second).items();
                CommitmentsSection sectionSheet = new CommitmentsSection(title, items);
                ((HomeViewModel) this.target).sheets.add(sectionSheet);
                return Unit.INSTANCE;
            }
            case 23: {
                // Kind 23 returns the store's exportRange result for the missed activity over the
                // window's from and to dates.
                AgendaStore agendaStore5 = ((HomeViewModel) this.target).app;
                String activityId = ((MissedInfo) this.second).activity.id;
                DateWindow dateWindow = (DateWindow) this.first;
                return agendaStore5.exportRange(activityId, dateWindow.from, dateWindow.to);
            }
            case 24: {
                String title = (String) this.first;
                List items = (List) this.second;
                CommitmentsSection sectionSheet = new CommitmentsSection(title, items);
                ((HomeViewModel) this.target).sheets.add(sectionSheet);
                return Unit.INSTANCE;
            }
            case 25: {
                // Kind 25 titles the sheet with the window formatted as a date span and lists the
                // trend's commitments.
                ReportTrend reportTrend = (ReportTrend) this.second;
                DateWindow dateWindow2 = reportTrend.window;
                String span = ((LocalizedFormatter) this.first).formatDateSpan(dateWindow2.from, dateWindow2.to);
                CommitmentsSection sectionSheet = new CommitmentsSection(span, reportTrend.commitments);
                ((HomeViewModel) this.target).sheets.add(sectionSheet);
                return Unit.INSTANCE;
            }
            case 26: {
                AgendaStore agendaStore6 = (AgendaStore) this.first;
                // Kind 26 runs a StoreWeekdayAction for the weekday through performAction.
                StoreWeekdayAction storeWeekdayAction = new StoreWeekdayAction(agendaStore6, 6, (DayOfWeek) this.second);
                ((HomeViewModel) this.target).performAction(storeWeekdayAction, new ResultCallback(16));
                return Unit.INSTANCE;
            }
            // Kind 27 dismisses the sheet first and then passes the picked activity's id to the
            // sheet state's onPick callback.
            case 27:
                ((HomeViewModel) this.target).dismissSheet();
                ((SheetState) this.first).onPick.invoke(((Activity) this.second).id);
                return Unit.INSTANCE;
            case 28:
                // Kind 28 launches an AppDataLoader on the scope in first with the HomeViewModel
                // and the string in target.
                BuildersKt.launch((CoroutineScope) this.first, null, null, new AppDataLoader((HomeViewModel) this.second, (String) this.target, null), 3);
                return Unit.INSTANCE;
            default: {
                // The default case does the same as kind 28 but takes the string from the
                // DatedNote's label.
                String label = ((DatedNote) this.target).label;
                BuildersKt.launch((CoroutineScope) this.first, null, null, new AppDataLoader((HomeViewModel) this.second, label, null), 3);
                return Unit.INSTANCE;
            }
        }
    }
}
