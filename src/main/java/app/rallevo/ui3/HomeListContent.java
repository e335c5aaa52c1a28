/*
 * Fills the home screen's lazy column, in a fixed order, from values captured at construction.
 * invoke always starts with the head and week entries. Next comes either a loading entry when
 * there is no day view, or a summary entry, an ongoing title when an ongoing value exists, and the
 * tools entry. After tools, exactly one body follows: a welcome entry, an empty-state entry, a
 * filtered row list, an ongoing schedule list, or the rows added by ActivityRules.addDayItems.
 */
package app.rallevo.ui3;

import app.rallevo.core.DayPreferences;
import app.rallevo.ui2.ActivityRules;
import app.rallevo.ui2.DayContext;
import app.rallevo.ui2.DayRow;
import app.rallevo.ui2.DayView;
import app.rallevo.ui2.DashboardSection;
import app.rallevo.ui2.LocalizedFormatter;
import app.rallevo.ui2.LocalizedStrings;
import app.rallevo.ui2.OngoingHome;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Map;

public final class HomeListContent implements Function1 {
    public final DayView summary;
    public final OngoingHome ongoing;
    public final DayContext state;
    public final ArrayList activities;
    public final DayPreferences preferences;
    public final HomeViewModel viewModel;
    public final LocalDate selectedDate;
    public final LocalizedStrings strings;
    public final androidx.compose.runtime.MutableState showCompleted;
    public final androidx.compose.runtime.MutableState showTools;
    public final TextStyles labels;
    public final LocalizedFormatter settings;
    public final androidx.compose.runtime.MutableState expanded;
    public final androidx.compose.runtime.MutableState filterMode;
    public final kotlin.Pair summaryState;
    public final Map selectedIds;
    public final androidx.compose.runtime.MutableState hideEmpty;

    /**
     * Seventeen captured values; several of the MutableState objects are handed to more than one
     * nested content, so, for example, showCompleted feeds the head, tools and filtered row
     * entries alike.
     */
    public HomeListContent(DayView dayView, OngoingHome ongoingHome, DayContext dayContext, ArrayList arrayList, DayPreferences dayPreferences, HomeViewModel homeViewModel, LocalDate localDate, LocalizedStrings localizedStrings, androidx.compose.runtime.MutableState mutableState, androidx.compose.runtime.MutableState mutableState2, TextStyles textStyles, LocalizedFormatter localizedFormatter, androidx.compose.runtime.MutableState mutableState3, androidx.compose.runtime.MutableState mutableState4, kotlin.Pair pair, Map map, androidx.compose.runtime.MutableState mutableState5) {
        this.summary = dayView;
        this.ongoing = ongoingHome;
        this.state = dayContext;
        this.activities = arrayList;
        this.preferences = dayPreferences;
        this.viewModel = homeViewModel;
        this.selectedDate = localDate;
        this.strings = localizedStrings;
        this.showCompleted = mutableState;
        this.showTools = mutableState2;
        this.labels = textStyles;
        this.settings = localizedFormatter;
        this.expanded = mutableState3;
        this.filterMode = mutableState4;
        this.summaryState = pair;
        this.selectedIds = map;
        this.hideEmpty = mutableState5;
    }

    @Override
    public final Object invoke(Object obj) {
        androidx.compose.foundation.lazy.LazyListScope lazyListScope = (androidx.compose.foundation.lazy.LazyListScope) obj;
        // Fails with the receiver name if the scope is null.
        Intrinsics.checkNotNullParameter(lazyListScope, "$this$LazyColumn");
        u.f_2.a(lazyListScope, "head", new L.a_2(-71875425, new EventEditorContent(this.viewModel, this.selectedDate, this.state, this.strings, this.showCompleted, this.showTools, this.labels, this.settings, this.expanded, this.filterMode), true), 2);
        u.f_2.a(lazyListScope, "week", new L.a_2(2046343318, new ScreenContentLambda(this.selectedDate, 8, this.viewModel), true), 2);
        DayView dayView = this.summary;
        // Without a day view, only head, week and loading are added, and none of the row branches
        // run.
        if (dayView == null) {
            u.f_2.a(lazyListScope, "loading", new L.a_2(-2004926534, new WeeklySummaryItemBlock(this.strings, this.labels, 1), true), 2);
        } else {
            u.f_2.a(lazyListScope, "summary", new L.a_2(1405257175, new ScreenContentLambda(dayView, 9, this.summaryState), true), 2);
            ArrayList arrayList2 = this.activities;
            // The ongoing title goes before tools, and only when an ongoing value exists.
            if (this.ongoing != null) {
                u.f_2.a(lazyListScope, "ongoing-title", new L.a_2(-189900559, new InsightsPanel(this.strings, arrayList2, this.labels, 14), true), 2);
            }
            u.f_2.a(lazyListScope, "tools", new L.a_2(764171032, new CategoryFilterContent(this.selectedIds, this.selectedDate, this.state, this.strings, this.hideEmpty, this.showCompleted, this.viewModel, this.settings, 1), true), 2);
            // Welcome takes priority over empty: it needs both the stored activities and the day's
            // rows to be empty, while empty rows alongside existing activities give the empty
            // entry instead.
            if (this.state.data.activities.isEmpty() && arrayList2.isEmpty()) {
                u.f_2.a(lazyListScope, "welcome", PriorityLambdas.PriorityLambda, 2);
            } else if (arrayList2.isEmpty()) {
                u.f_2.a(lazyListScope, "empty", new L.a_2(1979210048, new ScreenContentLambda(this.ongoing, 10, this.strings), true), 2);
            } else if ((Boolean) this.hideEmpty.getValue()) {
                // Only rows whose key is among the selected ids are listed.
                ArrayList arrayList3 = new ArrayList();
                for (Object obj2 : arrayList2) {
                    if (this.selectedIds.containsKey(((DayRow) obj2).item.getKey())) {
                        arrayList3.add(obj2);
                    }
                }
                // The filtered list supplies the item count, keys and content types, so every
                // index stays within arrayList3 rather than the full row list.
                lazyListScope.items(arrayList3.size(), new A.w_2(new ValueConverter(25), 20, arrayList3), new ItemLookupCallback(4, arrayList3), new L.a_2(-632812321, new ItemListRenderer2(arrayList3, this.showCompleted, 1), true));
            } else if (this.ongoing != null) {
                // With an ongoing value and the filter off, every row is drawn as a ScheduleRow.
                lazyListScope.items(arrayList2.size(), new A.w_2(new ValueConverter(24), 21, arrayList2), new ItemLookupCallback(5, arrayList2), new L.a_2(-632812321, new ScheduleRow(arrayList2, this.strings, this.settings, this.selectedDate, this.ongoing), true));
            } else {
                // Otherwise the rows go to addDayItems, with the current value of showTools cast
                // to DashboardSection.
                ActivityRules.addDayItems(lazyListScope, dayView, arrayList2, this.preferences, (DashboardSection) this.showTools.getValue());
            }
        }
        return Unit.INSTANCE;
    }
}
