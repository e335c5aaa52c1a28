/*
 * Runs an unencrypted JSON export in two steps. Mode 0, set by the constructor that takes strings
 * second, opens a confirmation through pushConfirm with a localized warning about personal data.
 * Its confirm action is a new mode-1 ExportAction. Mode 1, set by the other constructor,
 * serializes the store's current data and asks the host to save it as an application/json
 * document.
 */
package app.rallevo.ui3;

import app.rallevo.core.AgendaStore;
import app.rallevo.core.AppData;
import app.rallevo.ui2.BackupValidator;
import app.rallevo.ui2.DayContext;
import app.rallevo.ui2.LocalizedStrings;

public final class ExportAction implements q2.a_2 {
   public final int mode;
   public final HomeViewModel viewModel;
   public final LocalizedStrings strings;
   public final DayContext dayContext;
   public final AgendaStore store;

   /**
    * Constructor for the saving step (mode 1); it differs from the other constructor only in
    * parameter order.
    */
   public ExportAction(HomeViewModel viewModel, DayContext dayContext, AgendaStore store, LocalizedStrings strings) {
      this.mode = 1;
      this.viewModel = viewModel;
      this.dayContext = dayContext;
      this.store = store;
      this.strings = strings;
   }

   /**
    * Constructor for the confirmation step (mode 0).
    */
   public ExportAction(HomeViewModel viewModel, LocalizedStrings strings, DayContext dayContext, AgendaStore store) {
      this.mode = 0;
      this.viewModel = viewModel;
      this.strings = strings;
      this.dayContext = dayContext;
      this.store = store;
   }

   @Override
   public final Object a() {
      // Any mode other than 0 takes the saving branch.
      switch(this.mode) {
      case 0: {
         LocalizedStrings strings = this.strings;
         String title;
         if(strings.isArabic()) {
            title = "تصدير ملف غير مشفر";
         } else {
            title = "Export unencrypted file";
         }

         String message;
         if(strings.isArabic()) {
            message = "يحتوي ملف JSON على سجل الأنشطة والإنجازات وقد يتضمن بيانات شخصية. يُفضّل استخدام النسخة المشفرة عند التخزين أو المشاركة. هل تريد التصدير دون تشفير؟";
         } else {
            message = "The JSON file includes activities, results and potentially personal data. Prefer encrypted backup when storing or sharing. Export without encryption?";
         }

         String confirmLabel = strings.confirmLabel();
         HomeViewModel viewModel = this.viewModel;
         // Mode 0 writes nothing itself; saving happens only if pushConfirm later runs the mode-1
         // action passed here.
         viewModel.pushConfirm(title, message, confirmLabel, false, new ExportAction(viewModel, this.dayContext, this.store, strings));
         return kotlin.Unit.INSTANCE;
      }
      default: {
         // toJson receives true as its second argument, and an ActionLambda2 built with 15,
         // strings and viewModel is the last argument to saveDocument.
         HomeViewModel viewModel = this.viewModel;
         // The file name is "rallevo-" + dayContext.today + ".json". The data is read from the
         // store when this runs, not when the dialog was opened.
         viewModel.host.saveDocument("rallevo-" + this.dayContext.today + ".json", "application/json", BackupValidator.toJson((AppData)this.store.dataFlow.getValue(), true), new ActionLambda2(15, this.strings, viewModel));
         return kotlin.Unit.INSTANCE;
      }
      }
   }
}
