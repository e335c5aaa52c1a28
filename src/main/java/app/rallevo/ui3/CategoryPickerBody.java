/*
 * Draws the body of a category picker sheet. It shows a search field bound to searchQuery and one
 * or two fixed option rows. It then shows a row for each category that searchCategories returns
 * for the query and that is not in hiddenIds. Outside filter mode, and only when allowCreate is
 * set, it ends with a create button. Each click handler is read back from the composer with L and
 * replaced through h0 only when its inputs report a change or the slot holds the D.m_2.a value.
 * Handlers get viewModel and onSelect, and row handlers also get their Category.
 */
package app.rallevo.ui3;

import app.rallevo.core.Category;
import app.rallevo.serial2.AbstractValueDecoder;
import app.rallevo.ui2.ActivityRules;
import app.rallevo.ui2.ActivityScreensKt;
import app.rallevo.ui2.LocalizedStrings;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class CategoryPickerBody implements q2.f_2 {
   public final LocalizedStrings strings;
   public final boolean filterMode;
   public final HomeViewModel viewModel;
   public final kotlin.jvm.functions.Function1 onSelect;
   /**
    * Categories to search; each element is cast to Category, and their ids are passed to
    * searchCategories together with the list itself.
    */
   public final List categories;
   /**
    * Ids to leave out; they are dropped from the search results, not from the search input.
    */
   public final Set hiddenIds;
   public final AppColors colors;
   public final boolean allowCreate;
   /**
    * Holds the query string, which is read once for the search field's text and again when
    * searching.
    */
   public final androidx.compose.runtime.MutableState searchQuery;

   public CategoryPickerBody(LocalizedStrings strings, boolean filterMode, HomeViewModel viewModel, kotlin.jvm.functions.Function1 onSelect, List categories, Set hiddenIds, AppColors colors, boolean allowCreate, androidx.compose.runtime.MutableState searchQuery) {
      this.strings = strings;
      this.filterMode = filterMode;
      this.viewModel = viewModel;
      this.onSelect = onSelect;
      this.categories = categories;
      this.hiddenIds = hiddenIds;
      this.colors = colors;
      this.allowCreate = allowCreate;
      this.searchQuery = searchQuery;
   }

   @Override
   public final Object f(Object scopeArg, Object composerArg, Object changedArg) {
      androidx.compose.foundation.layout.ColumnScope scope = (androidx.compose.foundation.layout.ColumnScope)scopeArg;
      D.q_2 composer = (D.q_2)composerArg;
      int changed = ((Number)changedArg).intValue();
      r2.i_2.e(scope, "$this$SheetFrame");
      // Skips drawing only when bit 0 of changed is clear, bit 4 is set and composer.C() is true;
      // for example, changed 16 can skip, but 17 or 0 cannot.
      if((changed & 17) == 16 && composer.C()) {
         composer.Q();
      } else {
         androidx.compose.runtime.MutableState queryState = this.searchQuery;
         String query = (String)queryState.getValue();
         composer.X(2015012780);
         Object queryUpdater = composer.L();
         D.Z_2 empty = D.m_2.a;
         // This updater depends on nothing else, so it is built only while the slot still holds
         // D.m_2.a and is reused after that.
         if(queryUpdater == empty) {
            queryUpdater = new StateUpdateLambda(queryState, 14);
            composer.h0(queryUpdater);
         }

         kotlin.jvm.functions.Function1 onQueryChange = (kotlin.jvm.functions.Function1)queryUpdater;
         composer.q(false);
         LocalizedStrings strings = this.strings;
         String placeholder = strings.localized("ابحث في الأنشطة", "Search activities");
         androidx.compose.runtime.State queryValue = queryState;
         // The field shows the query read above and sends edits to the cached updater built around
         // searchQuery.
         ActivityScreensKt.searchField(query, onQueryChange, null, placeholder, 0, false, null, null, false, composer, 48, 500);
         composer.X(2015014093);
         boolean filterMode = this.filterMode;
         String firstLabel;
         if(filterMode) {
            firstLabel = strings.localized("كل التصنيفات", "All categories");
         } else {
            firstLabel = strings.noCategoryLabel();
         }

         composer.X(2015016386);
         HomeViewModel viewModel = this.viewModel;
         boolean viewModelChanged = composer.i(viewModel);
         kotlin.jvm.functions.Function1 onSelect = this.onSelect;
         // The non-short-circuit | makes both composer.i and composer.g run on every pass, even
         // when the first one already reports a change.
         boolean invalid = viewModelChanged | composer.g(onSelect);
         Object firstAction = composer.L();
         if(invalid || firstAction == empty) {
            firstAction = new CategoryChoiceAction(viewModel, onSelect, 0);
            composer.h0(firstAction);
         }

         kotlin.jvm.functions.Function0 onFirst = (kotlin.jvm.functions.Function0)firstAction;
         composer.q(false);
         // Both labels of the first row share the mode-0 action; only the text depends on
         // filterMode.
         ActivityRules.optionRow("folder", firstLabel, onFirst, null, composer, 6, 8);
         composer.q(false);
         composer.X(2015017780);
         // Only filter mode gets this second row, whose action uses mode 1.
         if(filterMode) {
            String unclassifiedLabel = strings.localized("غير مصنفة", "Unclassified");
            composer.X(2015019143);
            boolean unclassifiedInvalid = composer.i(viewModel) | composer.g(onSelect);
            Object unclassifiedAction = composer.L();
            if(unclassifiedInvalid || unclassifiedAction == empty) {
               unclassifiedAction = new CategoryChoiceAction(viewModel, onSelect, 1);
               composer.h0(unclassifiedAction);
            }

            kotlin.jvm.functions.Function0 onUnclassified = (kotlin.jvm.functions.Function0)unclassifiedAction;
            composer.q(false);
            ActivityRules.optionRow("folder", unclassifiedLabel, onUnclassified, null, composer, 6, 8);
         }

         composer.q(false);
         composer.X(2015021401);
         List categories = this.categories;
         // Collects every id, hidden ones included, so hiddenIds does not change what the search
         // sees.
         ArrayList ids = new ArrayList<>(e2.o_2.i2(categories, 10));
         Iterator categoryIterator = categories.iterator();
         while(categoryIterator.hasNext()) {
            ids.add(((Category)categoryIterator.next()).id);
         }

         // Each result is a Pair of a Category and its nesting depth; the query is read from
         // searchQuery again at this point.
         Iterator matches = AbstractValueDecoder.searchCategories(categories, e2.m_2.Z2(ids), (String)queryValue.getValue(), false, null).iterator();

         while(matches.hasNext()) {
            composer.X(-1958772971);
            kotlin.Pair match = (kotlin.Pair)matches.next();
            Category category = (Category)match.getFirst();
            int depth = ((Number)match.getSecond()).intValue();
            String id = category.id;
            // q(false) runs before continue, so a skipped category ends its iteration with
            // q(false) after the X(-1958772971) at the top, just as a drawn one does.
            if(this.hiddenIds.contains(id)) {
               composer.q(false);
               continue;
            }

            androidx.compose.ui.Modifier modifier = androidx.compose.foundation.layout.a_2.d(P.l_2.a, 1.0F);
            // The indent is depth times 22: depth 2 gives 44, and depth 9 is cut to 6 and gives
            // 132.
            if(depth > 6) {
               depth = 6;
            }

            // Indent nested categories, capped at six levels.
            androidx.compose.ui.Modifier indented = androidx.compose.foundation.layout.a_2.n(modifier, depth * 22, 0.0F, 0.0F, 0.0F, 14);
            float corner = 16;
            androidx.compose.ui.Modifier clipped = AbstractValueDecoder.withBackground(indented, x.e_2.a(corner));
            AppColors colors = this.colors;
            androidx.compose.ui.Modifier background = androidx.compose.foundation.a_2.a(clipped, colors.rowBackground, W.G_2.a);
            composer.X(2015030148);
            // The row handler is also keyed on category, so it is rebuilt when a different
            // category lands in this position.
            boolean rowInvalid = composer.i(viewModel) | composer.g(onSelect) | composer.i(category);
            Object rowAction = composer.L();
            if(rowInvalid || rowAction == empty) {
               rowAction = new CategorySelectAction(viewModel, onSelect, category, 2);
               composer.h0(rowAction);
            }

            kotlin.jvm.functions.Function0 onRowClick = (kotlin.jvm.functions.Function0)rowAction;
            composer.q(false);
            androidx.compose.ui.Modifier padded = androidx.compose.foundation.layout.a_2.k(ActivityScreensKt.clickableItem(1, composer, background, onRowClick, false), corner, 13);
            androidx.compose.ui.Alignment.Vertical alignment = P.b_2.p;
            androidx.compose.ui.layout.MeasurePolicy measurePolicy = t.N_2.a(t.j_2.h(12), alignment, composer, 54);
            int hash = composer.P;
            androidx.compose.runtime.CompositionLocalMap locals = composer.n();
            androidx.compose.ui.Modifier materialized = P.a_2.d(composer, padded);
            n0.j_2.e.getClass();
            kotlin.jvm.functions.Function0 factory = n0.i_2.b;
            composer.b0();
            if(composer.O_3) {
               composer.m(factory);
            } else {
               composer.k0();
            }

            D.e_2.Y(composer, measurePolicy, n0.i_2.e);
            D.e_2.Y(composer, locals, n0.i_2.d);
            kotlin.jvm.functions.Function2 setHash = n0.i_2.f;
            // The hash is stored again only when O_3 is set or the stored value differs from
            // composer.P.
            if(composer.O_3 || !r2.i_2.a(composer.L(), hash)) {
               l1.G_2.j(hash, composer, hash, setHash);
            }

            D.e_2.Y(composer, materialized, n0.i_2.c);
            t.P_2 rowScope = t.P_2.a;
            boolean isProject = category.project;
            String iconName;
            // Projects get the flag icon and a localized " · Project" suffix after the name; other
            // categories get the folder icon and no suffix.
            if(isProject) {
               iconName = "flag";
            } else {
               iconName = "folder";
            }

            float iconSize = 19;
            AppTheme.label(iconName, null, iconSize, colors.iconTint, 0.0F, false, composer, 384, 50);
            String suffix;
            if(isProject) {
               if(strings.isArabic()) {
                  suffix = " · مشروع";
               } else {
                  suffix = " · Project";
               }
            } else {
               suffix = "";
            }

            AppTheme.labelText(A1.d_2.n(new StringBuilder(), category.name, suffix), rowScope.a(1.0F, true), ((TextStyles)composer.l(AppTheme.LocalTextStyles)).titleSmall, 0L, 1, null, composer, 24576, 40);
            composer.q(true);
            composer.q(false);
         }

         composer.q(false);
         // The create button uses action mode 2, the third CategoryChoiceAction mode after 0 and
         // 1.
         if(!filterMode && this.allowCreate) {
            String createLabel;
            if(strings.isArabic()) {
               createLabel = "تصنيف أو مشروع جديد";
            } else {
               createLabel = "New category or project";
            }

            composer.X(2015049518);
            boolean createInvalid = composer.i(viewModel) | composer.g(onSelect);
            Object createAction = composer.L();
            if(createInvalid || createAction == empty) {
               createAction = new CategoryChoiceAction(viewModel, onSelect, 2);
               composer.h0(createAction);
            }

            kotlin.jvm.functions.Function0 onCreate = (kotlin.jvm.functions.Function0)createAction;
            composer.q(false);
            ActivityScreensKt.actionButton(createLabel, onCreate, null, "plus", null, composer, 3072, 20);
         }
      }

      return kotlin.Unit.INSTANCE;
   }
}
