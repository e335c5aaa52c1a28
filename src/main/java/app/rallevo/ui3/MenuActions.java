/*
 * One class serves many menu and button handlers, chosen by the action code given to the
 * constructor. Each code does one of these: pushes an entry onto viewModel.sheetStack or tabStack,
 * calls handleBack or dismissSheet, changes the report tab or activity filter, starts an import
 * picker, or opens a system settings screen. Codes 1, 4, 7 and 20 all call handleBack, codes 8 and
 * 14 push the same DatedCategoryKey, and any code outside 0 to 22 dismisses the sheet.
 */
package app.rallevo.ui3;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import app.rallevo.android.AgendaApp;
import app.rallevo.android.MainActivity;
import app.rallevo.core.ActivityQuery;
import app.rallevo.core.Category;
import app.rallevo.platform.ActivityBridge;
import app.rallevo.sync.ImportMode;
import app.rallevo.ui2.ActivityRules;
import app.rallevo.ui2.ActivityViews;
import app.rallevo.core.Lang;
import app.rallevo.ui2.LocalizedStrings;

public final class MenuActions implements q2.a_2 {
   public final int action;
   public final HomeViewModel viewModel;

   public MenuActions(HomeViewModel viewModel, int action) {
      this.action = action;
      this.viewModel = viewModel;
   }

   @Override
   public final Object a() {
      switch(this.action) {
      case 0: {
         // Code 0 opens a CategoryEdit on a new Category with a fresh id and true as the last
         // argument; code 2 does the same with false.
         Category category = new Category(236, ActivityViews.newUuid(), null, true);
         LabelMapper mapper = new LabelMapper(11);
         CategoryEdit edit = new CategoryEdit(category, mapper);
         this.viewModel.sheetStack.add(edit);
         return kotlin.Unit.INSTANCE;
      }
      case 1:
         this.viewModel.handleBack();
         return kotlin.Unit.INSTANCE;
      case 2: {
         Category category = new Category(252, ActivityViews.newUuid(), null, false);
         LabelMapper mapper = new LabelMapper(11);
         CategoryEdit edit = new CategoryEdit(category, mapper);
         this.viewModel.sheetStack.add(edit);
         return kotlin.Unit.INSTANCE;
      }
      case 3: {
         // Codes 3 and 16 are the only ones that push onto tabStack instead of sheetStack.
         CategoryId categoryId = new CategoryId("");
         this.viewModel.tabStack.add(categoryId);
         return kotlin.Unit.INSTANCE;
      }
      case 4:
         this.viewModel.handleBack();
         return kotlin.Unit.INSTANCE;
      case 5: {
         HomeViewModel viewModel = this.viewModel;
         // Codes 5, 6 and 9 each wrap a CalendarActions, built with codes 6, 8 and 12
         // respectively, in a SheetState.
         CalendarActions actions = new CalendarActions(viewModel, 6);
         SheetState sheet = new SheetState(actions);
         viewModel.sheetStack.add(sheet);
         return kotlin.Unit.INSTANCE;
      }
      case 6: {
         HomeViewModel viewModel = this.viewModel;
         CalendarActions actions = new CalendarActions(viewModel, 8);
         SheetState sheet = new SheetState(actions);
         viewModel.sheetStack.add(sheet);
         return kotlin.Unit.INSTANCE;
      }
      case 7:
         this.viewModel.handleBack();
         return kotlin.Unit.INSTANCE;
      case 8: {
         DatedCategoryKey key = new DatedCategoryKey(null, 3);
         this.viewModel.sheetStack.add(key);
         return kotlin.Unit.INSTANCE;
      }
      case 9: {
         HomeViewModel viewModel = this.viewModel;
         CalendarActions actions = new CalendarActions(viewModel, 12);
         SheetState sheet = new SheetState(actions);
         viewModel.sheetStack.add(sheet);
         return kotlin.Unit.INSTANCE;
      }
      case 10: {
         ReportTab tab = ReportTab.OVERVIEW;
         this.viewModel.setReportTab(tab);
         return kotlin.Unit.INSTANCE;
      }
      case 11: {
         // Code 11 installs a new ActivityQuery, while code 12 starts from the current filter and
         // copies it through copy$default.
         ActivityQuery query = new ActivityQuery(null, null, true, 95);
         this.viewModel.setActivityFilter(query);
         return kotlin.Unit.INSTANCE;
      }
      case 12: {
         HomeViewModel viewModel = this.viewModel;
         viewModel.setActivityFilter(ActivityQuery.copy$default(viewModel.getActivityFilter(), null, null, null, false, 123));
         return kotlin.Unit.INSTANCE;
      }
      case 13: {
         ReportTab tab = ReportTab.FOLLOWUP;
         this.viewModel.setReportTab(tab);
         return kotlin.Unit.INSTANCE;
      }
      case 14: {
         DatedCategoryKey key = new DatedCategoryKey(null, 3);
         this.viewModel.sheetStack.add(key);
         return kotlin.Unit.INSTANCE;
      }
      case 15: {
         NotesSheet sheet = NotesSheet.INSTANCE;
         this.viewModel.sheetStack.add(sheet);
         return kotlin.Unit.INSTANCE;
      }
      case 16: {
         AboutScreen screen = AboutScreen.INSTANCE;
         this.viewModel.tabStack.add(screen);
         return kotlin.Unit.INSTANCE;
      }
      case 17: {
         HelpSheet sheet = HelpSheet.INSTANCE;
         this.viewModel.sheetStack.add(sheet);
         return kotlin.Unit.INSTANCE;
      }
      case 18: {
         L.a_2 content = DefaultsHolder.DEFAULT_ENTRY;
         Filters filters = new Filters(content);
         this.viewModel.sheetStack.add(filters);
         return kotlin.Unit.INSTANCE;
      }
      case 19: {
         HomeViewModel viewModel = this.viewModel;
         ActivityBridge host = viewModel.host;
         // The picker result goes to viewModel.importBackup(String) through this function
         // reference; JSON, plain text and octet-stream files are offered.
         C2.h0_2 importReference = new C2.h0_2(1, viewModel, HomeViewModel.class, "importBackup", "importBackup(Ljava/lang/String;)V", 0, 7);
         host.launchPicker(ImportMode.BACKUP, new String[]{"application/json", "text/plain", "application/octet-stream"}, null, importReference);
         return kotlin.Unit.INSTANCE;
      }
      case 20:
         this.viewModel.handleBack();
         return kotlin.Unit.INSTANCE;
      case 21: {
         kotlin.Unit unit = kotlin.Unit.INSTANCE;
         // Code 21 opens the app's notification settings; host.activity is cast to MainActivity,
         // so an activity of any other type throws ClassCastException.
         MainActivity activity = (MainActivity)this.viewModel.host.activity;
         Object result;
         // Any Throwable from startActivity becomes a failure value instead of propagating.
         try {
            activity.startActivity(new Intent("android.settings.APP_NOTIFICATION_SETTINGS").putExtra("android.provider.extra.APP_PACKAGE", activity.getPackageName()));
            result = unit;
         } catch (Throwable error) {
            result = ActivityRules.toFailure(error);
         }

         Throwable failure = d2.l_2.a(result);
         // On failure, a message naming the exception's simple class name is posted in the
         // language taken from the app's current settings.
         if(failure != null) {
            HomeViewModel host = activity.host;
            // activity.host and activity.app must already be set; if either is null, r2.i_2.k is
            // called and throw null raises NullPointerException.
            if(host == null) {
               r2.i_2.k("host");
               throw null;
            }

            AgendaApp app = activity.app;
            if(app == null) {
               r2.i_2.k("app");
               throw null;
            }

            Lang language = app.getController().currentSnapshot().data.settings.lang;
            HomeViewModel.postMessage$default(host, new LocalizedStrings(language).buildOperationFailedMessage(failure.getClass().getSimpleName()), false, null, true, null, null, 54);
         }

         return unit;
      }
      case 22: {
         ActivityBridge host = this.viewModel.host;
         // The exact-alarm permission screen exists from API 31 onward, so on lower versions code
         // 22 does nothing.
         if(Build.VERSION.SDK_INT >= 31) {
            Context context = (MainActivity)host.activity;
            try {
               // The package: URI directs the settings screen to this app.
               Uri uri = Uri.parse("package:" + context.getPackageName());
               context.startActivity(new Intent("android.settings.REQUEST_SCHEDULE_EXACT_ALARM", uri));
            } catch (Throwable error) {
               // The failure value is not used, so a settings screen that cannot open ends this
               // call silently.
               ActivityRules.toFailure(error);
            }
         }

         return kotlin.Unit.INSTANCE;
      }
      default:
         this.viewModel.dismissSheet();
         return kotlin.Unit.INSTANCE;
      }
   }
}
