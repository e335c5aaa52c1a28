/*
 * Builds a no-argument action that asks the view model to show a confirmation dialog about an
 * activity, in Arabic or English according to the strings. The kind picks the dialog. The stored
 * view model, activity and state are handed to a DialogConfirmAction, which is passed as the
 * confirm action; nothing else changes here.
 */
package app.rallevo.ui3;

import app.rallevo.core.Activity;
import app.rallevo.ui2.LocalizedStrings;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import text.StringJoins;

public final class SessionDialogAction implements Function0 {
   /**
    * 0 shows the exclude-days dialog; any other value shows the discard-session dialog.
    */
   public final int kind;
   public final HomeViewModel viewModel;
   public final LocalizedStrings strings;
   public final Activity activity;
   public final androidx.compose.runtime.MutableState state;

   public SessionDialogAction(HomeViewModel viewModel, LocalizedStrings strings, Activity activity, androidx.compose.runtime.MutableState state, int kind) {
      this.kind = kind;
      this.viewModel = viewModel;
      this.strings = strings;
      this.activity = activity;
      this.state = state;
   }

   @Override
   public final Object invoke() {
      switch (kind) {
         case 0:
            {
               LocalizedStrings strings = this.strings;
               String title = strings.excludeDaysTitle();
               // The message is two lines joined by a newline. The first is the quota note, chosen
               // by isArabic. The second is the entries-retained note, whose Arabic and English
               // forms are both passed to strings.localized, which picks between them.
               String message = StringJoins.concatAll(strings.isArabic()
                     ? "\u0644\u0627 \u064a\u062e\u0641\u0636 \u0627\u0644\u0627\u0633\u062a\u062b\u0646\u0627\u0621 \u0627\u0644\u062d\u0635\u0629 \u0627\u0644\u062f\u0648\u0631\u064a\u0629."
                     : "Exclusion does not reduce the quota.", "\n",
                     strings.localized("\u0633\u064a\u0638\u0644 \u0633\u062c\u0644 \u0627\u0644\u0625\u0646\u062c\u0627\u0632 \u0627\u0644\u0641\u0639\u0644\u064a \u0645\u062d\u0641\u0648\u0638\u064b\u0627\u060c \u0648\u0644\u0643\u0646 \u0633\u064a\u0639\u0627\u062f \u062d\u0633\u0627\u0628 \u062a\u0642\u064a\u064a\u0645 \u0627\u0644\u0627\u0644\u062a\u0632\u0627\u0645 \u0648\u0627\u0644\u062a\u0642\u0627\u0631\u064a\u0631 \u0644\u0644\u0623\u064a\u0627\u0645 \u0627\u0644\u0645\u0633\u062a\u062b\u0646\u0627\u0629.",
                     "Actual entries are retained, but commitment evaluations and reports for excluded days are recalculated."));
               String confirm = strings.confirmLabel();
               Activity activity = this.activity;
               androidx.compose.runtime.MutableState state = this.state;
               HomeViewModel viewModel = this.viewModel;
               // The confirm action is a DialogConfirmAction of kind 3, while the discard dialog
               // uses kind 5 with the same view model, activity and state.
               viewModel.showConfirmDialog(title, message, confirm, true, new DialogConfirmAction(viewModel, activity, state, 3));
               return Unit.INSTANCE;
            }
         default:
            {
               LocalizedStrings strings = this.strings;
               String title = strings.discardSessionTitle();
               // Unlike the exclude-days message, this single line picks its text with isArabic
               // directly rather than through strings.localized.
               String message = strings.isArabic()
                     ? "\u0625\u0644\u063a\u0627\u0621 \u0627\u0644\u062c\u0644\u0633\u0629 \u0627\u0644\u0645\u0633\u062c\u0644\u0629\u061f"
                     : "Discard the recorded timer session?";
               String confirm = strings.confirmLabel();
               Activity activity = this.activity;
               androidx.compose.runtime.MutableState state = this.state;
               HomeViewModel viewModel = this.viewModel;
               viewModel.showConfirmDialog(title, message, confirm, true, new DialogConfirmAction(viewModel, activity, state, 5));
               return Unit.INSTANCE;
            }
      }
   }
}
