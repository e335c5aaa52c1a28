/*
 * Fills a LazyColumn with report screen content in one of two layouts, chosen by which constructor
 * built the object. Layout 0 lists a range section, an optional bar, an empty note, one row per
 * item and an unclassified section. Layout 1 lists controls and actions, then shows a loading
 * note, an empty note, or the sections of the report tab selected in the view model, sorted by the
 * sort state where needed. Both constructors fill the same fields, so several fields hold
 * different types per layout, and invoke casts them back before use.
 */
package app.rallevo.ui3;

import androidx.compose.foundation.lazy.LazyListScope;
import app.rallevo.core.Activity;
import app.rallevo.core.ActivityType;
import app.rallevo.core.AppData;
import domain.HomeCallbacks;
import domain.HomeListener;
import app.rallevo.ui2.KeySelector;
import app.rallevo.ui2.LocalizedStrings;
import domain.QuantityUtils;
import app.rallevo.ui2.Report;
import app.rallevo.ui2.ReportInsights;
import app.rallevo.ui2.ReportRow;
import app.rallevo.ui2.UiHelpers;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import monitors.MonitorDetailContent;
import text.StringJoins;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Sections are passed to u.f_2.a with a string key such as range or totals, and lists are passed
 * to LazyListScope.items with key and content-type lambdas. Within one build, every string key
 * used is distinct, and the trend keys differ by index.
 */
public final class ReportContentBuilder implements Function1 {
   /**
    * 0 selects the home list layout and 1 the insights layout; invoke treats any value other than
    * 0 as insights.
    */
   public final int kind;
   /**
    * A Report in layout 0, which may be null, and a ReportInsights in layout 1, where null means
    * the insights are still loading.
    */
   public final Object report;
   public final AppData appData;
   /**
    * The item List in layout 0 and the ReportFilter in layout 1.
    */
   public final Object itemsOrFilter;
   public final boolean filterActive;
   public final String activityId;
   public final HomeViewModel viewModel;
   public final HomeCallbacks callbacks;
   public final HomeListener listener;
   public final LocalizedStrings strings;
   /**
    * The extra item List in layout 0 and a MutableState holding the ReportSort in layout 1.
    */
   public final Object extraItemsOrSort;
   public final Set selectedIds;
   /**
    * The onSelect Function1 in layout 0 and the HomeCallbacks handed to the monitor detail in
    * layout 1.
    */
   public final Object handler;

   /**
    * Builds layout 0. Items must not be null, since invoke calls isEmpty and size on it even when
    * it is empty.
    */
   public ReportContentBuilder(Report report, AppData appData, List items, boolean filterActive, String activityId,
         HomeViewModel viewModel, HomeCallbacks callbacks, HomeListener listener, LocalizedStrings strings,
         List extraItems, Set selectedIds, Function1 onSelect) {
      kind = 0;
      this.report = report;
      this.appData = appData;
      this.itemsOrFilter = items;
      this.filterActive = filterActive;
      this.activityId = activityId;
      this.viewModel = viewModel;
      this.callbacks = callbacks;
      this.listener = listener;
      this.strings = strings;
      this.extraItemsOrSort = extraItems;
      this.selectedIds = selectedIds;
      this.handler = onSelect;
   }

   /**
    * Builds layout 1. The two HomeCallbacks land in callbacks and handler respectively, so
    * swapping them changes which one the monitor detail receives in each position.
    */
   public ReportContentBuilder(boolean filterActive, ReportInsights insights, HomeViewModel viewModel,
         String activityId, AppData appData, LocalizedStrings strings, HomeCallbacks callbacks, Set selectedIds,
         ReportFilter filter, HomeListener listener, androidx.compose.runtime.MutableState sortState, HomeCallbacks monitorCallbacks) {
      kind = 1;
      this.filterActive = filterActive;
      this.report = insights;
      this.viewModel = viewModel;
      this.activityId = activityId;
      this.appData = appData;
      this.strings = strings;
      this.callbacks = callbacks;
      this.selectedIds = selectedIds;
      this.itemsOrFilter = filter;
      this.listener = listener;
      this.extraItemsOrSort = sortState;
      this.handler = monitorCallbacks;
   }

   @Override
   public final Object invoke(Object argument) {
      Unit unit = Unit.INSTANCE;
      // Fields are read once into locals, then cast in each branch to the type that layout stored.
      Object extraItemsOrSort = this.extraItemsOrSort;
      Object handler = this.handler;
      Object itemsOrFilter = this.itemsOrFilter;
      Object report = this.report;
      switch (this.kind) {
         case 0:
            {
               LazyListScope scope = (LazyListScope) argument;
               // Rejects a null LazyColumn receiver before any item is added.
               Intrinsics.checkNotNullParameter(scope, "$this$LazyColumn");
               HomeViewModel viewModel = this.viewModel;
               RangeSection range = new RangeSection(viewModel, 1);
               // The range section always comes first in layout 0, with no condition.
               u.f_2.a(scope, "range", new L.a_2(1063241503, range, true), 2);
               AppData appData = this.appData;
               HomeCallbacks callbacks = this.callbacks;
               Report currentReport = (Report) report;
               LocalizedStrings strings = this.strings;
               // The bar needs both a report and the showBar display preference. Because of the
               // short-circuit, appData is only read when a report exists.
               if (currentReport != null && appData.data.preferences.display.showBar) {
                  HomeListener listener = this.listener;
                  BarSection bar = new BarSection(currentReport, callbacks, appData, listener, strings, 1);
                  u.f_2.a(scope, "bar", new L.a_2(675131748, bar, true), 2);
               }
               List items = (List) itemsOrFilter;
               boolean empty = items.isEmpty();
               boolean filterActive = this.filterActive;
               // The empty note is added without a key. The items call that follows still runs,
               // but with a size of 0 it adds nothing.
               if (empty) {
                  EmptySection emptySection = new EmptySection(filterActive, strings);
                  u.f_2.a(scope, null, new L.a_2(949643533, emptySection, true), 3);
               }
               KeySelector keySelector = new KeySelector(28);
               int size = items.size();
               // The same items list goes to the key, content-type and row builders, so all three
               // see one list and one size.
               A.w_2 itemKey = new A.w_2(keySelector, 18, items);
               ItemLookupCallback itemType = new ItemLookupCallback(3, items);
               Set selectedIds = this.selectedIds;
               Function1 onSelect = (Function1) handler;
               String activityId = this.activityId;
               List extraItems = (List) extraItemsOrSort;
               EntryRows entryRows = new EntryRows(items, currentReport, filterActive, activityId, extraItems,
                     selectedIds, onSelect, viewModel, appData, callbacks);
               // LazyListScope.items receives the count, the key and content-type lambdas and the
               // row content; keys must be unique within the column.
               scope.items(size, itemKey, itemType, new L.a_2(-632812321, entryRows, true));
               // The unclassified section is added only when no filter is active and z2.m_2.M
               // accepts the activity id.
               if (!filterActive && z2.m_2.M(activityId)) {
                  HomeItems unclassified = new HomeItems(currentReport, appData, viewModel, 4);
                  u.f_2.a(scope, "uncl", new L.a_2(604727788, unclassified, true), 2);
               }
               return unit;
            }
         default:
            {
               LazyListScope scope = (LazyListScope) argument;
               Intrinsics.checkNotNullParameter(scope, "$this$LazyColumn");
               HomeViewModel viewModel = this.viewModel;
               LocalizedStrings strings = this.strings;
               ControlsSection controls = new ControlsSection(viewModel, strings);
               // Controls and actions are always added first in layout 1, even while the insights
               // are loading.
               u.f_2.a(scope, "controls", new L.a_2(1588896667, controls, true), 2);
               HomeCallbacks callbacks = this.callbacks;
               AppData appData = this.appData;
               ReportInsights insights = (ReportInsights) report;
               ActionsSection actions = new ActionsSection(strings, callbacks, appData, viewModel, insights, 1);
               u.f_2.a(scope, "actions", new L.a_2(605611218, actions, true), 2);
               boolean filterActive = this.filterActive;
               ReportFilter filter = (ReportFilter) itemsOrFilter;
               // The filter note, built from the selected ids and the filter, is shown only while
               // a filter is active.
               if (filterActive) {
                  Set selectedIds = this.selectedIds;
                  FilterNote filterNote = new FilterNote(strings, selectedIds, filter, 1);
                  u.f_2.a(scope, "filter-note", new L.a_2(396982006, filterNote, true), 2);
               }
               // A null insights object shows the loading note and nothing below it.
               if (insights == null) {
                  StatusMessages loading = new StatusMessages(strings, filter, 3);
                  u.f_2.a(scope, "loading", new L.a_2(1931890029, loading, true), 2);
               } else {
                  ArrayList entries = insights.entries;
                  // When insights exist but have no entries, only the empty title is shown and the
                  // tab is not consulted.
                  if (entries.isEmpty()) {
                     SectionTitles emptyTitle = new SectionTitles(strings, 9);
                     u.f_2.a(scope, "empty", new L.a_2(-203712810, emptyTitle, true), 2);
                  } else {
                     // Tab order: totals, comparison, score, outcomes
                     int tab = ((ReportTab) viewModel.reportTab.getValue()).ordinal();
                     ArrayList quotas = insights.quotas;
                     ArrayList goals = insights.goals;
                     Report summary = insights.summary;
                     String activityId = this.activityId;
                     HomeListener listener = this.listener;
                     // Ordinal 0 goes to the totals branch at the end, ordinals 1 to 3 are handled
                     // in the nested checks, and any other ordinal throws
                     // NoWhenBranchMatchedException.
                     if (tab != 0) {
                        ArrayList monitors = insights.monitors;
                        if (tab != 1) {
                           if (tab != 2) {
                              if (tab != 3) {
                                 throw new NoWhenBranchMatchedException();
                              }
                              // Tab 3 always starts with the outcomes section.
                              ReportSections outcomes = new ReportSections(insights, callbacks, 0);
                              u.f_2.a(scope, "outcomes", new L.a_2(-1680460203, outcomes, true), 2);
                              // The monitor list appears only when monitors exist and no single
                              // activity is selected; when an activity id is set, the detail below
                              // is tried instead.
                              if (!monitors.isEmpty() && activityId == null) {
                                 SectionTitles monitorHeading = new SectionTitles(strings, 8);
                                 u.f_2.a(scope, "monitor-heading", new L.a_2(-2056427344, monitorHeading, true), 2);
                                 ReportSelectors monitorSelectors = new ReportSelectors(4);
                                 int monitorCount = monitors.size();
                                 A.w_2 monitorKey = new A.w_2(monitorSelectors, 25, monitors);
                                 ItemLookupCallback monitorType = new ItemLookupCallback(9, monitors);
                                 ListRows monitorRows = new ListRows(monitors, strings, viewModel, 2);
                                 scope.items(monitorCount, monitorKey, monitorType, new L.a_2(-632812321, monitorRows, true));
                              }
                              if (activityId != null) {
                                 Activity activity = appData.findActivity(activityId);
                                 // An unknown id gives a null activity and so a null type, which
                                 // shows no detail. Only activities of type MONITOR get the
                                 // detail, which receives the handler as its second callbacks.
                                 if ((activity != null ? activity.type : null) == ActivityType.MONITOR) {
                                    HomeCallbacks monitorCallbacks = (HomeCallbacks) handler;
                                    MonitorDetailContent monitorDetail = new MonitorDetailContent(appData, activityId, callbacks, monitorCallbacks);
                                    u.f_2.a(scope, "monitor-detail", new L.a_2(-4453849, monitorDetail, true), 2);
                                 }
                              }
                              // The makeup section is skipped when its list is empty.
                              if (!insights.makeup.isEmpty()) {
                                 ReportSections makeup = new ReportSections(insights, callbacks, 1);
                                 u.f_2.a(scope, "makeup", new L.a_2(1159127336, makeup, true), 2);
                              }
                           } else {
                              // Categories are hidden when the view model groups the report at
                              // ACTIVITY level, even if category data exists.
                              if (!insights.categories.isEmpty() && viewModel.reportGrouping() != ReportLevel.ACTIVITY) {
                                 CategoriesSection categories = new CategoriesSection(strings, insights, appData, callbacks, viewModel, listener);
                                 u.f_2.a(scope, "categories", new L.a_2(1995003089, categories, true), 2);
                              }
                              if (!insights.types.isEmpty()) {
                                 TypesSection types = new TypesSection(strings, insights, callbacks, viewModel);
                                 u.f_2.a(scope, "types", new L.a_2(-247990712, types, true), 2);
                              }
                              if (!entries.isEmpty()) {
                                 SectionTitles sortTitle = new SectionTitles(strings, 7);
                                 u.f_2.a(scope, "sort", new L.a_2(915590473, sortTitle, true), 2);
                                 // Index the summary rows by activity id
                                 Iterable rows = summary.rows;
                                 int capacity = e2.A_2.K1(e2.o_2.i2(rows, 10));
                                 // The capacity never drops below 16: a computed 5 becomes 16,
                                 // while 40 stays 40.
                                 int mapCapacity = capacity < 16 ? 16 : capacity;
                                 LinkedHashMap rowsById = new LinkedHashMap<>(mapCapacity);
                                 // Each put keeps one row per activity id. A later row with a
                                 // repeated id replaces the earlier value but keeps the first
                                 // insertion position.
                                 for (Object row : rows) {
                                    rowsById.put(((ReportRow) row).activity.id, row);
                                 }
                                 // The current sort state picks the comparator by ordinal, and
                                 // e2.m_2.R2 receives the entries together with it. Ordinals above
                                 // 3 throw NoWhenBranchMatchedException.
                                 int sortOrder = ((ReportSort) ((androidx.compose.runtime.MutableState) extraItemsOrSort).getValue()).ordinal();
                                 List sorted;
                                 if (sortOrder != 0) {
                                    if (sortOrder != 1) {
                                       if (sortOrder != 2) {
                                          if (sortOrder != 3) {
                                             throw new NoWhenBranchMatchedException();
                                          }
                                          sorted = e2.m_2.R2(entries, new ActivityComparator(rowsById, 1));
                                       } else {
                                          sorted = e2.m_2.R2(entries, new SortLambdas(19));
                                       }
                                    } else {
                                       // Ordinal 1 wraps a row-map comparator in
                                       // ActivityTotalComparator, and that in turn in
                                       // OrderedComparator.
                                       ActivityComparator byRow = new ActivityComparator(rowsById, 0);
                                       ActivityTotalComparator ranked = new ActivityTotalComparator(byRow, rowsById);
                                       sorted = e2.m_2.R2(entries, new app.rallevo.ui2.OrderedComparator(3, ranked));
                                    }
                                 } else {
                                    // Ordinal 0 passes two RowSelector keys over the row map and a
                                    // ReportSelectors key to UiHelpers.compareByAll, in that
                                    // order.
                                    sorted = e2.m_2.R2(entries,
                                          UiHelpers.compareByAll(new RowSelector(rowsById, 6), new RowSelector(rowsById, 7), new ReportSelectors(2)));
                                 }
                                 ReportSelectors entrySelectors = new ReportSelectors(3);
                                 int entryCount = sorted.size();
                                 A.w_2 entryKey = new A.w_2(entrySelectors, 24, sorted);
                                 ItemLookupCallback entryType = new ItemLookupCallback(5, sorted);
                                 // The sorted list, not the raw entries, drives the keys, content
                                 // types and rows, and the rows also receive the id map.
                                 ListRows entryRows = new ListRows(sorted, rowsById, callbacks, 1);
                                 scope.items(entryCount, entryKey, entryType, new L.a_2(-632812321, entryRows, true));
                              } else {
                                 StatusMessages noScore = new StatusMessages(strings, filter, 2);
                                 u.f_2.a(scope, "no-score", new L.a_2(-864817326, noScore, true), 2);
                              }
                           }
                        } else {
                           // Tab 1 always starts with the comparison chart.
                           SummaryCharts comparison = new SummaryCharts(insights, 0);
                           u.f_2.a(scope, "comparison", new L.a_2(2127433367, comparison, true), 2);
                           // The trend title and chunks appear when the summary has at least one
                           // counted stat or a non-empty series.
                           if (summary.stats().count > 0 || !summary.series().isEmpty()) {
                              SectionTitles trendTitle = new SectionTitles(strings, 5);
                              u.f_2.a(scope, "trend-title", new L.a_2(1751466226, trendTitle, true), 2);
                              // Each piece returned by e2.m_2.r2 over the trend with 8 becomes one
                              // item. Its key comes from StringJoins.concatIndex with trend- and a
                              // running index that starts at 0, so the pieces keep distinct keys.
                              Iterator chunks = e2.m_2.r2(insights.trend, 8).iterator();
                              int index = 0;
                              while (chunks.hasNext()) {
                                 List chunk = (List) chunks.next();
                                 String key = StringJoins.concatIndex("trend-", index);
                                 TrendChunk trendChunk = new TrendChunk(2, chunk);
                                 u.f_2.a(scope, key, new L.a_2(-762755378, trendChunk, true), 2);
                                 index++;
                              }
                           }
                           // Goal and quota rows are always passed to items; an empty list gives a
                           // count of 0 and adds no rows.
                           ReportSelectors goalSelectors = new ReportSelectors(0);
                           int goalCount = goals.size();
                           A.w_2 goalKey = new A.w_2(goalSelectors, 22, goals);
                           ItemLookupCallback goalType = new ItemLookupCallback(7, goals);
                           TrendGoalRows goalRows = new TrendGoalRows(goals, appData, callbacks, strings);
                           scope.items(goalCount, goalKey, goalType, new L.a_2(-632812321, goalRows, true));
                           ReportSelectors quotaSelectors = new ReportSelectors(1);
                           int quotaCount = quotas.size();
                           A.w_2 quotaKey = new A.w_2(quotaSelectors, 23, quotas);
                           ItemLookupCallback quotaType = new ItemLookupCallback(8, quotas);
                           QuotaRows quotaRows = new QuotaRows(quotas, callbacks, 2);
                           scope.items(quotaCount, quotaKey, quotaType, new L.a_2(-632812321, quotaRows, true));
                           // A monitor trend link is added whenever the monitor list is non-empty.
                           if (!monitors.isEmpty()) {
                              ControlsSection monitorLink = new ControlsSection(2, strings, viewModel);
                              u.f_2.a(scope, "monitor-trend-link", new L.a_2(-491527575, monitorLink, true), 2);
                           }
                           // The trend-empty title appears only when all five sources are empty:
                           // no counted stats, no series, no goals, no quotas and no monitors. For
                           // example, a single goal is enough to suppress it.
                           if (summary.stats().count == 0 && summary.series().isEmpty() && goals.isEmpty() && quotas.isEmpty() && monitors.isEmpty()) {
                              SectionTitles trendEmpty = new SectionTitles(strings, 6);
                              u.f_2.a(scope, "trend-empty", new L.a_2(672053610, trendEmpty, true), 2);
                           }
                        }
                     } else {
                        // Tab 0 always shows the totals section first.
                        ReportSections totals = new ReportSections(insights, callbacks, 2);
                        u.f_2.a(scope, "totals", new L.a_2(1402123374, totals, true), 2);
                        // The quantities chart appears only when QuantityUtils.filtered leaves at
                        // least one entry in the summary's quantity map.
                        if (!QuantityUtils.filtered((Map) summary.quantities.getValue()).isEmpty()) {
                           SummaryCharts quantities = new SummaryCharts(insights, 1);
                           u.f_2.a(scope, "quantities", new L.a_2(1584972169, quantities, true), 2);
                        }
                        // The goal label comes before the goal and quota rows and is shown when
                        // either list has entries.
                        if (!goals.isEmpty() || !quotas.isEmpty()) {
                           GoalLabel goalLabel = new GoalLabel(strings, viewModel, callbacks, listener, filter);
                           u.f_2.a(scope, "goal-label", new L.a_2(-1474341696, goalLabel, true), 2);
                        }
                        // Goals and quotas get separate selector, lookup and GoalRows instances,
                        // with kind 0 for goals and 1 for quotas.
                        GoalSelectors goalSelectors = new GoalSelectors(28);
                        int goalCount = goals.size();
                        A.w_2 goalKey = new A.w_2(goalSelectors, 26, goals);
                        ItemLookupCallback goalType = new ItemLookupCallback(10, goals);
                        GoalRows goalRows = new GoalRows(0, goals);
                        scope.items(goalCount, goalKey, goalType, new L.a_2(-632812321, goalRows, true));
                        GoalSelectors quotaSelectors = new GoalSelectors(29);
                        int quotaCount = quotas.size();
                        A.w_2 quotaKey = new A.w_2(quotaSelectors, 27, quotas);
                        ItemLookupCallback quotaType = new ItemLookupCallback(11, quotas);
                        GoalRows quotaRows = new GoalRows(1, quotas);
                        scope.items(quotaCount, quotaKey, quotaType, new L.a_2(-632812321, quotaRows, true));
                        // An open-activity item is added last when a single activity id is set.
                        if (activityId != null) {
                           HomeItems openActivity = new HomeItems(strings, viewModel, activityId, 24);
                           u.f_2.a(scope, "open-activity", new L.a_2(815134721, openActivity, true), 2);
                        }
                     }
                  }
               }
               return unit;
            }
      }
   }
}
