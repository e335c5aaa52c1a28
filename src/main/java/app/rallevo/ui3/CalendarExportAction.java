/*
 * Runs one step of exporting a calendar event, chosen by kind. Kind 0, and any kind other than 0,
 * 1 and 2, only shows a confirmation dialog in Arabic or English through
 * HomeViewModel.pushConfirm. The action each dialog runs on confirm is a new instance of this
 * class with kind 1 or kind 2. That instance turns the event into iCalendar text and asks the
 * ActivityBridge to save it. So confirming a kind-0 dialog leads to a kind-1 save, and confirming
 * the other dialog leads to a kind-2 save.
 */
package app.rallevo.ui3;

import app.rallevo.platform.ActivityBridge;
import app.rallevo.ui2.CalendarPublication;
import app.rallevo.ui2.ICalUtil;
import app.rallevo.ui2.LocalizedStrings;
import kotlin.Unit;
import q2.Function0;

public final class CalendarExportAction implements Function0 {
    /**
     * Picks the branch in invoke: 0 pairs with 1, and any value outside 0 to 2 pairs with 2, each
     * pair being one confirm step followed by one save step.
     */
    public final int kind;
    public final ActivityBridge bridge;
    public final CalendarPublication event;
    public final HomeViewModel viewModel;
    public final LocalizedStrings strings;

    public CalendarExportAction(ActivityBridge bridge, CalendarPublication event, HomeViewModel viewModel, LocalizedStrings strings, int kind) {
        this.kind = kind;
        this.bridge = bridge;
        this.event = event;
        this.viewModel = viewModel;
        this.strings = strings;
    }

    /**
     * Fills the same five fields as the first constructor; only the order of its parameters
     * differs.
     */
    public CalendarExportAction(HomeViewModel viewModel, LocalizedStrings strings, ActivityBridge bridge, CalendarPublication event, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.strings = strings;
        this.bridge = bridge;
        this.event = event;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                LocalizedStrings localizedStrings = this.strings;
                // Each text is picked from LocalizedStrings.isArabic() when invoke runs, so the
                // dialog uses the language active at the moment it opens.
                String title = localizedStrings.isArabic() ? "\u062a\u0635\u062f\u064a\u0631 \u0627\u0644\u062a\u0642\u0648\u064a\u0645"
                        : "Export calendar";
                String message = localizedStrings.isArabic()
                        ? "\u064a\u062a\u0636\u0645\u0646 \u0627\u0644\u0645\u0644\u0641 \u0627\u0644\u0639\u0646\u0648\u0627\u0646 \u0648\u0627\u0644\u0648\u0642\u062a \u0648\u0627\u0644\u0645\u0644\u0627\u062d\u0638\u0627\u062a."
                        : "The file contains title, time and notes.";
                String confirmLabel = localizedStrings.isArabic() ? "\u062a\u0635\u062f\u064a\u0631" : "Export";
                ActivityBridge bridge = this.bridge;
                CalendarPublication event = this.event;
                HomeViewModel homeViewModel = this.viewModel;
                // The nested action carries the same bridge, event, view model and strings, so the
                // later save writes the event that this dialog was about.
                homeViewModel.pushConfirm(title, message, confirmLabel, false, new CalendarExportAction(bridge, event, homeViewModel, localizedStrings, 1));
                return Unit.INSTANCE;
            }
            case 1: {
                // The event is turned into iCalendar text only after the user confirms, not when
                // the dialog is built, so the file reflects the event's state at that moment.
                String ics = ICalUtil.toIcs(this.event);
                HomeViewModel homeViewModel = this.viewModel;
                LocalizedStrings localizedStrings = this.strings;
                // The save steps differ only in the code given to ActionLambda2, 5 here and 6 in
                // the next branch, which keeps apart the results of the two export paths.
                ActionLambda2 resultHandler = new ActionLambda2(5, localizedStrings, homeViewModel);
                // Both save steps use the file name rallevo-event.ics and the MIME type
                // text/calendar.
                this.bridge.save("rallevo-event.ics", "text/calendar", ics, resultHandler);
                return Unit.INSTANCE;
            }
            case 2: {
                String ics = ICalUtil.toIcs(this.event);
                HomeViewModel homeViewModel = this.viewModel;
                LocalizedStrings localizedStrings = this.strings;
                ActionLambda2 resultHandler = new ActionLambda2(6, localizedStrings, homeViewModel);
                this.bridge.save("rallevo-event.ics", "text/calendar", ics, resultHandler);
                return Unit.INSTANCE;
            }
            // Reached for kind 3 or any other value outside 0 to 2; unlike kind 0, its English
            // message also names the location and advises storing the file securely.
            default: {
                LocalizedStrings localizedStrings2 = this.strings;
                String title = localizedStrings2.isArabic()
                        ? "\u062a\u0635\u062f\u064a\u0631 \u0645\u0644\u0641 \u062a\u0642\u0648\u064a\u0645"
                        : "Export calendar file";
                String message = localizedStrings2.isArabic()
                        ? "\u064a\u062a\u0636\u0645\u0646 \u0627\u0644\u0645\u0644\u0641 \u0627\u0644\u0639\u0646\u0648\u0627\u0646 \u0648\u0627\u0644\u0645\u0644\u0627\u062d\u0638\u0627\u062a \u0648\u0627\u0644\u0648\u0642\u062a \u0648\u0627\u0644\u0645\u0643\u0627\u0646. \u0627\u062d\u0641\u0638\u0647 \u0641\u064a \u0645\u0643\u0627\u0646 \u0622\u0645\u0646."
                        : "The file includes title, notes, time and location. Store it securely.";
                String confirmLabel = localizedStrings2.isArabic() ? "\u062a\u0635\u062f\u064a\u0631" : "Export";
                ActivityBridge bridge = this.bridge;
                CalendarPublication event = this.event;
                HomeViewModel homeViewModel2 = this.viewModel;
                // Confirming this dialog runs kind 2, whose save result goes to ActionLambda2 with
                // code 6.
                homeViewModel2.pushConfirm(title, message, confirmLabel, false, new CalendarExportAction(bridge, event, homeViewModel2, localizedStrings2, 2));
                return Unit.INSTANCE;
            }
        }
    }
}
