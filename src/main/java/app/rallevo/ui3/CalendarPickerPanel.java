/*
 * Draws a panel for choosing one of the calendars Android exposes and importing its appointments,
 * picking every label in Arabic or English from the localized strings. It shows a description, a
 * source access gate and a button whose callback receives the view model, account bridge, scope,
 * strings and the search, calendar list and selected id states. The loaded calendars then appear
 * as a menu or as a list of items. When a calendar is selected, a sync switch, From and To date
 * rows and a preview-and-import button follow. Each callback is stored in the composer and rebuilt
 * when nothing is stored yet or, for most of them, when a checked input changes.
 */
package app.rallevo.ui3;

import app.rallevo.core.AgendaStore;
import app.rallevo.platform.ActivityBridge;
import app.rallevo.core.CalendarBinding;
import app.rallevo.ui2.ActionFunction;
import app.rallevo.ui2.ActionHandler;
import app.rallevo.ui2.ActivityScreensKt;
import app.rallevo.ui2.DayContext;
import app.rallevo.ui2.ExternalCalendar;
import app.rallevo.ui2.LocalizedStrings;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

public final class CalendarPickerPanel implements q2.f_2 {
    public final HomeViewModel state;
    public final kotlinx.coroutines.CoroutineScope calendarSource;
    public final LocalizedStrings settings;
    public final ActivityBridge accounts;
    /**
     * Null means no calendar is chosen, and the sync switch, date rows and import button are then
     * left out.
     */
    public final ExternalCalendar selectedCalendar;
    public final DayContext context;
    public final AgendaStore syncRepository;
    public final androidx.compose.runtime.MutableState searchState;
    /**
     * Holds the List of ExternalCalendar values; its size decides between menu and list layout,
     * and its order sets the order of labels.
     */
    public final androidx.compose.runtime.MutableState calendars;
    /**
     * Holds the selected calendar's key as a String; list rows compare it with each calendar's key
     * to mark the current one.
     */
    public final androidx.compose.runtime.MutableState selectedId;
    /**
     * With toDate, holds a LocalDate shown in a date row and passed to both date callbacks and to
     * the import action.
     */
    public final androidx.compose.runtime.MutableState fromDate;
    public final androidx.compose.runtime.MutableState toDate;

    public CalendarPickerPanel(HomeViewModel state, kotlinx.coroutines.CoroutineScope calendarSource, LocalizedStrings settings, ActivityBridge accounts, ExternalCalendar selectedCalendar, DayContext context, AgendaStore syncRepository, androidx.compose.runtime.MutableState searchState, androidx.compose.runtime.MutableState calendars, androidx.compose.runtime.MutableState selectedId, androidx.compose.runtime.MutableState fromDate, androidx.compose.runtime.MutableState toDate) {
        this.state = state;
        this.calendarSource = calendarSource;
        this.settings = settings;
        this.accounts = accounts;
        this.selectedCalendar = selectedCalendar;
        this.context = context;
        this.syncRepository = syncRepository;
        this.searchState = searchState;
        this.calendars = calendars;
        this.selectedId = selectedId;
        this.fromDate = fromDate;
        this.toDate = toDate;
    }

    @Override
    public final Object f(Object obj, Object obj2, Object obj3) {
        androidx.compose.foundation.layout.ColumnScope panelScope = (androidx.compose.foundation.layout.ColumnScope) obj;
        D.q_2 composer = (D.q_2) obj2;
        int intValue = ((Number) obj3).intValue();
        r2.i_2.e(panelScope, "$this$Panel");
        // Drawing is skipped, and composer.Q() called instead, only when bit 0 of the flags is
        // clear, bit 4 is set and composer.C() returns true: flags 16 give 16 & 17 = 16 and can
        // skip, while 0 or 17 always draw.
        if ((intValue & 17) == 16 && composer.C()) {
            composer.Q();
        } else {
            LocalizedStrings localizedStrings = this.settings;
            AppTheme.Text(localizedStrings.isArabic() ? "يعرض التقاويم التي تزامنت مع Android مثل Google Calendar وتقويم Samsung وحسابات Exchange عند إتاحتها للنظام." : "Shows calendars exposed by Android, such as Google Calendar, Samsung Calendar and Exchange accounts when available.", null, ((TextStyles) composer.l(AppTheme.LocalTextStyles)).bodyMediumStyle, 0L, 0, null, composer, 0, 58);
            ActivityScreensKt.SourceAccessGate(null, false, null, null, composer, 6, 14);
            String it = localizedStrings.isArabic() ? "اختيار التقويم" : "Choose calendar";
            // Each composer.X call here is followed by a composer.q(false) once the remembered
            // value has been read, so keep the pairs together when moving code.
            composer.X(1701549706);
            final HomeViewModel homeViewModel = this.state;
            // The checks are combined with | rather than ||, so every composer.i call runs on each
            // pass, even after an earlier one has returned true.
            boolean changed = composer.i(homeViewModel);
            kotlinx.coroutines.CoroutineScope transform = this.calendarSource;
            boolean changed2 = changed | composer.i(transform) | composer.i(localizedStrings);
            ActivityBridge activityBridge = this.accounts;
            boolean changed3 = changed2 | composer.i(activityBridge);
            Object rememberedValue = composer.L();
            D.Z_2 emptyValue = D.m_2.a;
            // A stored value is reused unless a check returned true or the slot equals D.m_2.a; in
            // that case a new callback is built, stored with h0 and used.
            if (changed3 || rememberedValue == emptyValue) {
                ActionCallback actionCallback = new ActionCallback(homeViewModel, this.searchState, activityBridge, this.calendars, this.selectedId, localizedStrings, transform);
                composer.h0(actionCallback);
                rememberedValue = actionCallback;
            }
            kotlin.jvm.functions.Function0 function0 = (kotlin.jvm.functions.Function0) rememberedValue;
            composer.q(false);
            ActivityScreensKt.LabeledButton(it, function0, null, null, null, composer, 0, 28);
            androidx.compose.runtime.State readableState = this.calendars;
            androidx.compose.runtime.State selectedIdState = this.selectedId;
            androidx.compose.runtime.MutableState searchState = this.searchState;
            ExternalCalendar externalCalendar = this.selectedCalendar;
            // Long calendar lists use a drop-down menu, short ones a list of items.
            if (((List) readableState.getValue()).size() >= 5) {
                // With exactly five calendars the menu branch is taken, and four or fewer go to
                // the per-item branch below, including an empty list, which draws no rows.
                composer.X(1701553299);
                Iterable calendarList = (List) readableState.getValue();
                // Labels follow calendar order, and a calendar's key replaces its name whenever
                // z2.m_2.M returns true for that name.
                ArrayList list = new ArrayList<>(e2.o_2.i2(calendarList, 10));
                for (ExternalCalendar calendar : (Iterable<ExternalCalendar>) calendarList) {
                    String name = calendar.name;
                    if (z2.m_2.M(name)) {
                        name = calendar.key;
                    }
                    list.add(name);
                }
                List list2 = (List) readableState.getValue();
                r2.i_2.e(list2, "<this>");
                // indexOf compares with equals, so the menu marks a choice only when the selected
                // calendar equals a list element, and gets -1 otherwise, including when it is
                // null.
                final int indexOf = list2.indexOf(externalCalendar);
                composer.X(1701555784);
                Object rememberedValue2 = composer.L();
                // This menu callback has no change check, so it is built once and then reused; it
                // keeps the state holders rather than their values, so later changes still reach
                // it.
                if (rememberedValue2 == emptyValue) {
                    rememberedValue2 = new ActionHandler(searchState, readableState, selectedIdState, 12);
                    composer.h0(rememberedValue2);
                }
                kotlin.jvm.functions.Function1 function1 = (kotlin.jvm.functions.Function1) rememberedValue2;
                composer.q(false);
                ActivityScreensKt.OptionMenu(list, indexOf, function1, null, localizedStrings.isArabic() ? "اختيار تقويم من القائمة" : "Select a calendar", composer, 384, 8);
                composer.q(false);
            } else {
                composer.X(1175741667);
                for (ExternalCalendar externalCalendar2 : (List<ExternalCalendar>) readableState.getValue()) {
                    String str = externalCalendar2.name;
                    if (z2.m_2.M(str)) {
                        str = externalCalendar2.key;
                    }
                    // A row is marked selected when the stored selected id equals this calendar's
                    // key.
                    boolean areEqual = r2.i_2.a((String) selectedIdState.getValue(), externalCalendar2.key);
                    composer.X(1701561790);
                    // Each row keeps its own click callback, rebuilt when that calendar object
                    // changes, with one row drawn per calendar in list order.
                    boolean changed4 = composer.i(externalCalendar2);
                    Object rememberedValue3 = composer.L();
                    if (changed4 || rememberedValue3 == emptyValue) {
                        rememberedValue3 = new CalendarChoiceAction(externalCalendar2, searchState, selectedIdState, 11);
                        composer.h0(rememberedValue3);
                    }
                    kotlin.jvm.functions.Function0 function02 = (kotlin.jvm.functions.Function0) rememberedValue3;
                    composer.q(false);
                    ActivityScreensKt.ClickableItem(str, areEqual, function02, null, null, null, composer, 0, 56);
                }
                composer.q(false);
            }
            if (externalCalendar != null) {
                // The binding pairs the calendar's key and identity, and the switch is on when the
                // sync settings' calendar collection already holds an equal binding, so the check
                // depends on CalendarBinding's equality.
                CalendarBinding calendarBinding = new CalendarBinding(externalCalendar.key, externalCalendar.identity);
                String it3 = localizedStrings.isArabic() ? "مزامنة تلقائية وحفظ البيانات مباشرة" : "Automatic sync and direct import";
                DayContext dayContext = this.context;
                boolean contains = dayContext.data.settings.sync.calendars.contains(calendarBinding);
                composer.X(1701571136);
                boolean changed5 = composer.i(homeViewModel);
                AgendaStore agendaStore = this.syncRepository;
                boolean changed6 = changed5 | composer.i(agendaStore) | composer.i(calendarBinding);
                Object rememberedValue4 = composer.L();
                if (changed6 || rememberedValue4 == emptyValue) {
                    rememberedValue4 = new ActionFunction(homeViewModel, searchState, agendaStore, calendarBinding, 11);
                    composer.h0(rememberedValue4);
                }
                kotlin.jvm.functions.Function1 function12 = (kotlin.jvm.functions.Function1) rememberedValue4;
                composer.q(false);
                ActivityScreensKt.SettingsSwitchRow(it3, contains, function12, null, null, null, composer, 0, 56);
                AppTheme.Text(localizedStrings.isArabic() ? "التحديث التلقائي يغطي آخر 30 يومًا و90 يومًا قادمة." : "Automatic refresh covers the last 30 and next 90 days.", null, ((TextStyles) composer.l(AppTheme.LocalTextStyles)).bodyMediumStyle, 0L, 0, null, composer, 0, 58);
                String it4 = localizedStrings.isArabic() ? "من" : "From";
                androidx.compose.runtime.MutableState readableState7 = this.fromDate;
                // The date appears as LocalDate.toString text in ISO yyyy-MM-dd form.
                String localDate = ((LocalDate) readableState7.getValue()).toString();
                r2.i_2.d(localDate, "toString(...)");
                composer.X(1701586370);
                boolean changed7 = composer.i(homeViewModel);
                Object rememberedValue5 = composer.L();
                final androidx.compose.runtime.MutableState readableState8 = this.toDate;
                // Both date row callbacks are rebuilt only when the view model changes, not when
                // either date does; they hold the states themselves, so they still read the
                // current dates when run.
                if (changed7 || rememberedValue5 == emptyValue) {
                    rememberedValue5 = new DateRangeCallback(homeViewModel, readableState7, readableState8, 5);
                    composer.h0(rememberedValue5);
                }
                kotlin.jvm.functions.Function0 function03 = (kotlin.jvm.functions.Function0) rememberedValue5;
                composer.q(false);
                ActivityScreensKt.LabeledRow(it4, localDate, function03, null, "calendar", null, composer, 24576, 40);
                String it5 = localizedStrings.isArabic() ? "إلى" : "To";
                String localDate2 = ((LocalDate) readableState8.getValue()).toString();
                r2.i_2.d(localDate2, "toString(...)");
                composer.X(1701589760);
                boolean changed8 = composer.i(homeViewModel);
                Object rememberedValue6 = composer.L();
                if (changed8 || rememberedValue6 == emptyValue) {
                    // The To row passes the two date states in swapped order with kind 4, and the
                    // From row passes them with kind 5, so one class serves both rows.
                    rememberedValue6 = new DateRangeCallback(homeViewModel, readableState8, readableState7, 4);
                    composer.h0(rememberedValue6);
                }
                kotlin.jvm.functions.Function0 function04 = (kotlin.jvm.functions.Function0) rememberedValue6;
                composer.q(false);
                ActivityScreensKt.LabeledRow(it5, localDate2, function04, null, "calendar", null, composer, 24576, 40);
                String it6 = localizedStrings.isArabic() ? "معاينة واستيراد المواعيد" : "Preview and import appointments";
                composer.X(1701595616);
                // The import callback is rebuilt when any of eight checked inputs changes; the
                // date states and search state it also holds are not among the checks.
                boolean changed9 = composer.i(homeViewModel) | composer.i(localizedStrings) | composer.i(activityBridge) | composer.i(transform) | composer.i(agendaStore) | composer.i(externalCalendar) | composer.i(dayContext) | composer.i(calendarBinding);
                Object rememberedValue7 = composer.L();
                if (changed9 || rememberedValue7 == emptyValue) {
                    rememberedValue7 = new DateRangeSelectAction(homeViewModel, activityBridge, this.fromDate, this.toDate, localizedStrings, agendaStore, this.selectedCalendar, dayContext, calendarBinding, this.searchState, transform);
                    composer.h0(rememberedValue7);
                }
                kotlin.jvm.functions.Function0 function05 = (kotlin.jvm.functions.Function0) rememberedValue7;
                composer.q(false);
                ActivityScreensKt.LabeledButton(it6, function05, null, null, null, composer, 0, 28);
            }
        }
        // Both the skipped path and the drawn path return kotlin.Unit.
        return kotlin.Unit.INSTANCE;
    }
}
