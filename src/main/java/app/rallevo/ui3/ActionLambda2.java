/*
 * Maps the outcome of a home screen action to follow-up work on HomeViewModel. Most branches cast
 * the value to Boolean and post a success or failure message through the static postMessage. Some
 * branches also call handleBack, dismissSheet, clearSheets or bumpRefresh, or empty a shared
 * preferences file. The tag fixed at construction picks the branch, so one class serves many call
 * sites: tags 0 to 18 have their own cases, and any other value runs the default, which expects a
 * SyncResult. Text comes from the captured LocalizedStrings, through its getters, through
 * chooseLocalized, or through an isArabic() test between two literals.
 */
package app.rallevo.ui3;

import app.rallevo.android.MainActivity;
import app.rallevo.ui2.ActivityScreensKt;
import app.rallevo.ui2.LocalizedStrings;
import app.rallevo.ui2.SyncResult;

// Turns the result of a home screen action into a message; the action is chosen by tag.
public final class ActionLambda2 implements q2.c_2 {
    /**
     * Read only by the switch in i and never changed after construction.
     */
    public final int tag;
    public final HomeViewModel viewModel;
    public final LocalizedStrings resources;

    /**
     * Arguments arrive as (tag, resources, viewModel), which differs from the field order, so a
     * call site must pass the strings before the view model.
     */
    public ActionLambda2(int i, LocalizedStrings resources, HomeViewModel homeViewModel) {
        this.tag = i;
        this.viewModel = homeViewModel;
        this.resources = resources;
    }

    @Override
    public final Object i(Object result) {
        switch (this.tag) {
            // Tags 0, 1, 2 and 11 to 15 run this same code. True posts getFileCreatedMessage,
            // false posts getFileCreateErrorMessage, and !ok goes in the fifth argument, so that
            // flag is true only on failure.
            case 0:
                boolean ok = ((Boolean) result).booleanValue();
                HomeViewModel homeViewModel = this.viewModel;
                LocalizedStrings localizedStrings = this.resources;
                HomeViewModel.postMessage(homeViewModel, ok ? localizedStrings.getFileCreatedMessage() : localizedStrings.getFileCreateErrorMessage(), false, null, !ok, null, null, 54);
                break;
            case 1:
                boolean ok2 = ((Boolean) result).booleanValue();
                HomeViewModel homeViewModel2 = this.viewModel;
                LocalizedStrings localizedStrings2 = this.resources;
                HomeViewModel.postMessage(homeViewModel2, ok2 ? localizedStrings2.getFileCreatedMessage() : localizedStrings2.getFileCreateErrorMessage(), false, null, !ok2, null, null, 54);
                break;
            case 2:
                boolean ok3 = ((Boolean) result).booleanValue();
                HomeViewModel homeViewModel3 = this.viewModel;
                LocalizedStrings localizedStrings3 = this.resources;
                HomeViewModel.postMessage(homeViewModel3, ok3 ? localizedStrings3.getFileCreatedMessage() : localizedStrings3.getFileCreateErrorMessage(), false, null, !ok3, null, null, 54);
                break;
            // Only a true result acts: handleBack runs before the message is posted, with true as
            // the third argument and the undo label. A false result posts nothing.
            case 3:
                if (((Boolean) result).booleanValue()) {
                    HomeViewModel homeViewModel4 = this.viewModel;
                    homeViewModel4.handleBack();
                    // chooseLocalized gets the escaped text first and the English text second;
                    // LocalizedStrings decides which one it returns.
                    String text = this.resources.chooseLocalized("\u062a\u0645\u062a \u0627\u0644\u0623\u0631\u0634\u0641\u0629", "Archived");
                    HomeViewModel.postMessage(homeViewModel4, text, true, this.resources.getUndoLabel(), false, null, null, 56);
                    break;
                }
                break;
            case 4:
                // bumpRefresh runs for either result; only a refusal adds a message, with true as
                // the fifth argument. Tag 7 follows this same path with other text.
                boolean backgroundGranted = ((Boolean) result).booleanValue();
                HomeViewModel refreshedViewModel = this.viewModel;
                refreshedViewModel.bumpRefresh();
                if (!backgroundGranted) {
                    // The escaped literal is used when isArabic() is true, otherwise the English
                    // sentence.
                    String text2 = this.resources.isArabic() ? "\u0644\u0645 \u064a\u064f\u0645\u0646\u062d \u0625\u0630\u0646 \u0627\u0644\u062e\u0644\u0641\u064a\u0629\u061b \u064a\u0633\u062a\u0645\u0631 \u0627\u0644\u062a\u062d\u062f\u064a\u062b \u0623\u062b\u0646\u0627\u0621 \u0627\u0644\u0627\u0633\u062a\u062e\u062f\u0627\u0645." : "Background access not granted; foreground refresh continues.";
                    HomeViewModel.postMessage(refreshedViewModel, text2, false, null, true, null, null, 54);
                    break;
                } else {
                    break;
                }
            case 5:
                // True only dismisses the sheet, with no message; false passes the view model and
                // strings to showExternalAppError.
                boolean granted2 = ((Boolean) result).booleanValue();
                HomeViewModel homeViewModel5 = this.viewModel;
                if (granted2) {
                    homeViewModel5.dismissSheet();
                    break;
                } else {
                    ActivityScreensKt.showExternalAppError(homeViewModel5, this.resources);
                    break;
                }
            case 6:
                // This differs from tags 0 to 2: failure calls showSyncError instead of posting
                // the error text, and success posts with false in the fifth argument and 62 as the
                // last.
                boolean ok4 = ((Boolean) result).booleanValue();
                HomeViewModel homeViewModel6 = this.viewModel;
                LocalizedStrings localizedStrings4 = this.resources;
                if (ok4) {
                    HomeViewModel.postMessage(homeViewModel6, localizedStrings4.getFileCreatedMessage(), false, null, false, null, null, 62);
                } else {
                    ActivityScreensKt.showSyncError(homeViewModel6, localizedStrings4);
                }
                break;
            case 7:
                boolean backgroundGranted2 = ((Boolean) result).booleanValue();
                HomeViewModel refreshedViewModel2 = this.viewModel;
                refreshedViewModel2.bumpRefresh();
                if (!backgroundGranted2) {
                    String text3 = this.resources.isArabic() ? "\u0644\u0645 \u064a\u064f\u0645\u0646\u062d \u0625\u0630\u0646 \u0627\u0644\u062e\u0644\u0641\u064a\u0629\u061b \u0631\u0627\u062c\u0639 \u0625\u0639\u062f\u0627\u062f\u0627\u062a Health Connect." : "Background permission not granted; check Health Connect settings.";
                    HomeViewModel.postMessage(refreshedViewModel2, text3, false, null, true, null, null, 54);
                    break;
                } else {
                    break;
                }
            case 8:
                // A null SyncResult posts the failure text with true as the fifth argument; a
                // non-null result ends the branch without a message.
                SyncResult result2 = (SyncResult) result;
                if (result2 == null) {
                    String text4 = this.resources.isArabic() ? "\u062d\u064f\u0641\u0638 \u0627\u0644\u0646\u0634\u0627\u0637\u061b \u062a\u0639\u0630\u0631 \u0627\u0644\u0627\u0633\u062a\u064a\u0631\u0627\u062f." : "Activity saved; import failed.";
                    HomeViewModel.postMessage(this.viewModel, text4, false, null, true, null, null, 54);
                    break;
                }
                break;
            case 9:
                // Only true acts: dismissSheet runs first, then getSavedMessage is posted with no
                // undo label.
                if (((Boolean) result).booleanValue()) {
                    HomeViewModel homeViewModel7 = this.viewModel;
                    homeViewModel7.dismissSheet();
                    HomeViewModel.postMessage(homeViewModel7, this.resources.getSavedMessage(), false, null, false, null, null, 62);
                    break;
                }
                break;
            case 10:
                // The result is a String here. Any non-null value, empty included, posts the text
                // with the undo label, and null posts nothing.
                String str = (String) result;
                if (str != null) {
                    String text7 = this.resources.chooseLocalized("\u0623\u064f\u0646\u0634\u0626\u062a \u062e\u0637\u0629 \u0642\u0636\u0627\u0621", "Make-up plan created");
                    HomeViewModel.postMessage(this.viewModel, text7, true, this.resources.getUndoLabel(), false, null, null, 56);
                    break;
                }
                break;
            case 11:
                boolean ok5 = ((Boolean) result).booleanValue();
                HomeViewModel homeViewModel8 = this.viewModel;
                LocalizedStrings localizedStrings5 = this.resources;
                HomeViewModel.postMessage(homeViewModel8, ok5 ? localizedStrings5.getFileCreatedMessage() : localizedStrings5.getFileCreateErrorMessage(), false, null, !ok5, null, null, 54);
                break;
            case 12:
                boolean ok6 = ((Boolean) result).booleanValue();
                HomeViewModel homeViewModel9 = this.viewModel;
                LocalizedStrings localizedStrings6 = this.resources;
                HomeViewModel.postMessage(homeViewModel9, ok6 ? localizedStrings6.getFileCreatedMessage() : localizedStrings6.getFileCreateErrorMessage(), false, null, !ok6, null, null, 54);
                break;
            case 13:
                boolean ok7 = ((Boolean) result).booleanValue();
                HomeViewModel homeViewModel10 = this.viewModel;
                LocalizedStrings localizedStrings7 = this.resources;
                HomeViewModel.postMessage(homeViewModel10, ok7 ? localizedStrings7.getFileCreatedMessage() : localizedStrings7.getFileCreateErrorMessage(), false, null, !ok7, null, null, 54);
                break;
            case 14:
                boolean ok8 = ((Boolean) result).booleanValue();
                HomeViewModel homeViewModel11 = this.viewModel;
                LocalizedStrings localizedStrings8 = this.resources;
                HomeViewModel.postMessage(homeViewModel11, ok8 ? localizedStrings8.getFileCreatedMessage() : localizedStrings8.getFileCreateErrorMessage(), false, null, !ok8, null, null, 54);
                break;
            case 15:
                boolean ok9 = ((Boolean) result).booleanValue();
                HomeViewModel homeViewModel12 = this.viewModel;
                LocalizedStrings localizedStrings9 = this.resources;
                HomeViewModel.postMessage(homeViewModel12, ok9 ? localizedStrings9.getFileCreatedMessage() : localizedStrings9.getFileCreateErrorMessage(), false, null, !ok9, null, null, 54);
                break;
            case 16:
                // Same as tag 3, except that dismissSheet is called before handleBack.
                if (((Boolean) result).booleanValue()) {
                    HomeViewModel homeViewModel13 = this.viewModel;
                    homeViewModel13.dismissSheet();
                    homeViewModel13.handleBack();
                    String text8 = this.resources.chooseLocalized("\u062a\u0645\u062a \u0627\u0644\u0623\u0631\u0634\u0641\u0629", "Archived");
                    HomeViewModel.postMessage(homeViewModel13, text8, true, this.resources.getUndoLabel(), false, null, null, 56);
                    break;
                }
                break;
            case 17:
                // Same as tag 9, except that the saved message carries the undo label, with true
                // as the third argument and 56 as the last.
                if (((Boolean) result).booleanValue()) {
                    HomeViewModel homeViewModel14 = this.viewModel;
                    homeViewModel14.dismissSheet();
                    HomeViewModel.postMessage(homeViewModel14, this.resources.getSavedMessage(), true, this.resources.getUndoLabel(), false, null, null, 56);
                    break;
                }
                break;
            case 18:
                boolean ok10 = ((Boolean) result).booleanValue();
                HomeViewModel homeViewModel15 = this.viewModel;
                // On success the preferences file is emptied and clearSheets runs before the
                // message is built; on failure neither happens.
                if (ok10) {
                    // The cast requires platform.host to be a MainActivity; any other host throws
                    // ClassCastException.
                    MainActivity mainActivity = (MainActivity) homeViewModel15.platform.host;
                    // Mode 0 is Context.MODE_PRIVATE. clear().apply() removes every key in that
                    // file and writes the change to disk asynchronously.
                    mainActivity.getSharedPreferences("delivery-retry", 0).edit().clear().apply();
                    homeViewModel15.clearSheets();
                }
                LocalizedStrings localizedStrings10 = this.resources;
                String string;
                if (ok10) {
                    string = localizedStrings10.chooseLocalized("\u062a\u0645\u062a \u0627\u0644\u0627\u0633\u062a\u0639\u0627\u062f\u0629", "Restored");
                } else {
                    // The failure text is the current value held by app.error.state, read as a
                    // MutableStateFlow holding a String.
                    string = (String) ((kotlinx.coroutines.flow.MutableStateFlow) homeViewModel15.app.error.state).getValue();
                    if (string == null) {
                        // This is the fallback when no error text is set, so the posted string is
                        // never null.
                        string = localizedStrings10.getInvalidFileMessage();
                    }
                }
                // ok10 is the third argument and !ok10 the fifth, while the undo label is passed
                // in both cases.
                HomeViewModel.postMessage(homeViewModel15, string, ok10, localizedStrings10.getUndoLabel(), !ok10, null, null, 48);
                break;
            // Reached by any tag outside 0 to 18. The result must be a SyncResult or null, and
            // null posts getInvalidFileMessage as a failure.
            default:
                SyncResult summary = (SyncResult) result;
                LocalizedStrings localizedStrings11 = this.resources;
                HomeViewModel homeViewModel16 = this.viewModel;
                if (summary == null) {
                    HomeViewModel.postMessage(homeViewModel16, localizedStrings11.getInvalidFileMessage(), false, null, true, null, null, 54);
                } else {
                    // Both summaries are built before isArabic() picks one. For added 3, updated
                    // 1, conflict 0 and skipped 2, the English text lists "Added 3", "updated 1",
                    // "conflicts 0" and "skipped 2" in that order, joined by a separator
                    // character.
                    String text5 = "\u062c\u062f\u064a\u062f " + summary.added + " \u00b7 \u062a\u062d\u062f\u064a\u062b " + summary.updated + " \u00b7 \u062a\u0639\u0627\u0631\u0636 " + summary.conflict + " \u00b7 \u062a\u062e\u0637\u064d " + summary.skipped;
                    String text6 = "Added " + summary.added + " \u00b7 updated " + summary.updated + " \u00b7 conflicts " + summary.conflict + " \u00b7 skipped " + summary.skipped;
                    // The fifth argument is true when conflict plus skipped exceeds zero. Conflict
                    // 0 and skipped 2 sum to 2 and give true, while a summary with only added or
                    // updated counts gives false.
                    HomeViewModel.postMessage(homeViewModel16, !localizedStrings11.isArabic() ? text6 : text5, false, null, summary.conflict + summary.skipped > 0, null, null, 54);
                }
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
