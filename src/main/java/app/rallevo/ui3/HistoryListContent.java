/*
 * Builds the rows of a LazyColumn from a report, a day context, an optional category and two date
 * lists. Entries are added in a fixed order: a range header, an optional period summary bar, an
 * optional category description header, an optional project panel, an insights panel and an
 * optional by-type breakdown. Then come a month section with its date items and a future section
 * with its items. Optional entries depend on null checks, list emptiness and the display settings
 * in the day context's app data. The receiver passed to invoke must be the LazyColumn scope.
 */
package app.rallevo.ui3;

import A.w_2;
import app.rallevo.core.AppData;
import app.rallevo.core.Category;
import app.rallevo.ui2.DateWindow;
import app.rallevo.ui2.DayContext;
import app.rallevo.ui2.KeySelector;
import app.rallevo.ui2.LocalizedFormatter;
import app.rallevo.ui2.LocalizedStrings;
import app.rallevo.ui2.Report;
import kotlin.Unit;
import q2.Function1;
import r2.Intrinsics;

import java.util.List;
import java.util.Map;

public final class HistoryListContent implements Function1 {
    public final DateWindow $actionState;
    public final Category $category;
    public final CategoryId $currency;
    public final TextStyles $ctaStyle;
    public final LocalizedFormatter $events;
    public final List $futureDates;
    public final Report $highlighted;
    public final Object $listState;
    public final List $monthDates;
    public final HomeViewModel $origin;
    public final LocalizedStrings $resources;
    public final DayContext $strings;

    public HistoryListContent(Report report, DayContext dayContext, Category category, List monthDates, List futureDates, HomeViewModel homeViewModel, DateWindow dateWindow, LocalizedFormatter localizedFormatter, LocalizedStrings localizedStrings, TextStyles textStyles, CategoryId categoryId, Map listState) {
        this.$highlighted = report;
        this.$strings = dayContext;
        this.$category = category;
        this.$monthDates = monthDates;
        this.$futureDates = futureDates;
        this.$origin = homeViewModel;
        this.$actionState = dateWindow;
        this.$events = localizedFormatter;
        this.$resources = localizedStrings;
        this.$ctaStyle = textStyles;
        this.$currency = categoryId;
        this.$listState = listState;
    }

    @Override // q2.Function1
    public final Object invoke(Object receiver) {
        androidx.compose.foundation.lazy.LazyListScope scope = (androidx.compose.foundation.lazy.LazyListScope) receiver;
        Intrinsics.e(scope, "$this$LazyColumn");
        u.f_2.a(scope, "range", new L.a_2(771887511, new ListItemContent2(this.$origin, 0), true), 2);
        Report report = this.$highlighted;
        DayContext dayContext = this.$strings;
        DateWindow dateWindow = this.$actionState;
        AppData appData = dayContext.data;
        LocalizedFormatter localizedFormatter = this.$events;
        LocalizedStrings localizedStrings = this.$resources;
        // The summary bar needs both a report and the periodSummary display setting; with a null
        // report the setting is never read.
        if (report != null && appData.settings.display.periodSummary) {
            u.f_2.a(scope, "bar", new L.a_2(-538594190, new SummaryContent(report, dateWindow, dayContext, localizedFormatter, localizedStrings, 0), true), 2);
        }
        Category category = this.$category;
        if (category != null) {
            String description = category.description;
            // The category description header appears only when the description is non-null and
            // passes the z2.m_2.M check. A null category skips both this header and the project
            // panel below.
            if (description != null && !z2.m_2.M(description)) {
                u.f_2.a(scope, null, new L.a_2(1203343465, new CategoryHeader(category, 1), true), 3);
            }
        }
        if (category != null && category.project) {
            u.f_2.a(scope, null, new L.a_2(-882499350, new PanelContent(dayContext, category, localizedStrings, this.$ctaStyle, localizedFormatter), true), 3);
        }
        u.f_2.a(scope, null, new L.a_2(-2144126898, new InsightsPanel(localizedStrings, this.$origin, this.$currency, 3), true), 3);
        // The by-type breakdown needs a report with at least one row and the categoryDetails
        // display setting.
        if (report != null && !report.rows.isEmpty() && appData.settings.display.categoryDetails) {
            u.f_2.a(scope, "by-type", new L.a_2(1326625131, new ByTypeContent(localizedStrings, report, dateWindow), true), 2);
        }
        List monthDates = this.$monthDates;
        if (!monthDates.isEmpty()) {
            u.f_2.a(scope, null, new L.a_2(-759217684, new SectionItemContent(localizedStrings, 3), true), 3);
        }
        // Month date items are added even when the list is empty, with a count of 0. The key
        // selector, the lookup callback and the CategoryItems content are all built over the same
        // monthDates list.
        scope.items(monthDates.size(), new w_2(new KeySelector(27), 16, monthDates), new ItemLookupCallback(1, monthDates), new L.a_2(-632812321, new CategoryItems(monthDates, report, this.$origin, dayContext), true));
        List futureDates = this.$futureDates;
        // Heading choice: if future dates are present, SectionItemContent uses variant 1; if both
        // lists are empty, it uses variant 2; if only the future list is empty, no heading is
        // added here.
        if (!futureDates.isEmpty()) {
            u.f_2.a(scope, null, new L.a_2(1449906797, new SectionItemContent(localizedStrings, 1), true), 3);
        } else if (monthDates.isEmpty()) {
            u.f_2.a(scope, null, new L.a_2(-1606859178, new SectionItemContent(localizedStrings, 2), true), 3);
        }
        // $listState is typed Object, but the constructor only accepts a Map, so this cast holds
        // for every instance.
        scope.items(futureDates.size(), new w_2(new KeySelector(29), 17, futureDates), new ItemLookupCallback(2, futureDates), new L.a_2(-632812321, new ActivityItemContent(futureDates, (Map) this.$listState, dateWindow, 0), true));
        return Unit.INSTANCE;
    }
}
