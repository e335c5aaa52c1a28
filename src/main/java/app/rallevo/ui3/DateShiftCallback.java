/*
 * Handles the boolean outcome of an operation on the selected entries. On success, every mode
 * resets selection to the empty set e2.x_2.f, turns selectionMode off, and posts the localized
 * success message with its action label. Modes 0, 1 and any other mode except 2 do nothing on
 * failure. Mode 2 instead posts an error message saying the selected dates could not be shifted
 * and no entry was changed.
 */
package app.rallevo.ui3;

import app.rallevo.ui2.LocalizedStrings;

public final class DateShiftCallback implements q2.c_2 {
   /**
    * Selects the branch in i: 0, 1, 2, or the default branch for any other value.
    */
   public final int mode;
   public final HomeViewModel viewModel;
   public final LocalizedStrings strings;
   public final androidx.compose.runtime.MutableState selection;
   public final androidx.compose.runtime.MutableState selectionMode;

   public DateShiftCallback(HomeViewModel viewModel, LocalizedStrings strings, androidx.compose.runtime.MutableState selection, androidx.compose.runtime.MutableState selectionMode, int mode) {
      this.mode = mode;
      this.viewModel = viewModel;
      this.strings = strings;
      this.selection = selection;
      this.selectionMode = selectionMode;
   }

   @Override
   public final Object i(Object value) {
      int mode = this.mode;
      // Unboxing means a null value throws NullPointerException before any branch runs.
      boolean succeeded = (Boolean)value;
      switch(mode) {
      case 0:
         if(succeeded) {
            java.util.Set emptySet = e2.x_2.f;
            this.selection.setValue(emptySet);
            this.selectionMode.setValue(Boolean.FALSE);
            LocalizedStrings strings = this.strings;
            String message = strings.successMessage();
            String actionLabel = strings.successActionLabel();
            HomeViewModel.postMessage$default(this.viewModel, message, true, actionLabel, false, null, null, 56);
         }

         return kotlin.Unit.INSTANCE;
      case 1:
         if(succeeded) {
            java.util.Set emptySet = e2.x_2.f;
            this.selection.setValue(emptySet);
            Boolean off = Boolean.FALSE;
            this.selectionMode.setValue(off);
            LocalizedStrings strings = this.strings;
            String message = strings.successMessage();
            String actionLabel = strings.successActionLabel();
            HomeViewModel.postMessage$default(this.viewModel, message, true, actionLabel, false, null, null, 56);
         }

         return kotlin.Unit.INSTANCE;
      case 2: {
         LocalizedStrings strings = this.strings;
         HomeViewModel viewModel = this.viewModel;
         String message;
         String actionLabel;
         boolean success;
         boolean error;
         int mask;
         // The success path clears the state before building the message, in the same order as the
         // other modes.
         if(succeeded) {
            java.util.Set emptySet = e2.x_2.f;
            this.selection.setValue(emptySet);
            Boolean off = Boolean.FALSE;
            this.selectionMode.setValue(off);
            message = strings.successMessage();
            actionLabel = strings.successActionLabel();
            success = true;
            error = false;
            mask = 56;
         } else {
            if(strings.isArabic()) {
               message = "تعذر نقل التواريخ المحددة؛ لم يُغيّر أي قيد.";
            } else {
               message = "Could not shift selected dates; no entry was changed.";
            }

            success = false;
            actionLabel = null;
            error = true;
            // Failure passes a null action label, sets the error flag, and uses 54 in place of 56.
            mask = 54;
         }

         // A single post covers both outcomes, so mode 2 posts a message every time, unlike the
         // other modes.
         HomeViewModel.postMessage$default(viewModel, message, success, actionLabel, error, null, null, mask);
         return kotlin.Unit.INSTANCE;
      }
      default:
         if(succeeded) {
            java.util.Set emptySet = e2.x_2.f;
            this.selection.setValue(emptySet);
            Boolean off = Boolean.FALSE;
            this.selectionMode.setValue(off);
            LocalizedStrings strings = this.strings;
            String message = strings.successMessage();
            String actionLabel = strings.successActionLabel();
            HomeViewModel.postMessage$default(this.viewModel, message, true, actionLabel, false, null, null, 56);
         }

         return kotlin.Unit.INSTANCE;
      }
   }
}
