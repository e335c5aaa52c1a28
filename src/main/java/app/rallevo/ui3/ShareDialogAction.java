/*
 * Drives publishing an appointment to an external calendar, with each step being a new instance of
 * this class. Kind 3 reads a flag from pendingState and, when the flag is off, asks for
 * confirmation with a message that names the calendar; confirming runs kind 2. Kind 0 asks with a
 * shorter message, and confirming it runs kind 1. Kinds 1 and 2 ask the view model for storage
 * permission and pass on a CancelAction built from every field. Each step passes the same view
 * model, bridge, calendar, event, strings, scope and pending state to the next.
 */
package app.rallevo.ui3;

import app.rallevo.platform.ActivityBridge;
import app.rallevo.ui2.CalendarPublication;
import app.rallevo.ui2.ExternalCalendar;
import app.rallevo.ui2.LocalizedStrings;
import app.rallevo.ui2.ScreenHelpers;
import kotlin.Unit;
import q2.Function0;

public final class ShareDialogAction implements Function0 {
    /**
     * Never passed in: each constructor sets it, so the parameter order used at the call site
     * decides which step an instance performs.
     */
    public final int kind;
    public final HomeViewModel viewModel;
    public final ActivityBridge bridge;
    public final ExternalCalendar calendar;
    public final CalendarPublication event;
    public final LocalizedStrings strings;
    public final kotlinx.coroutines.CoroutineScope owner;
    public final androidx.compose.runtime.MutableState pendingState;

    /**
     * This parameter order gives kind 2, the permission step that runs when the kind-3
     * confirmation is accepted.
     */
    public ShareDialogAction(HomeViewModel viewModel, ActivityBridge bridge, ExternalCalendar calendar, CalendarPublication event, LocalizedStrings strings, kotlinx.coroutines.CoroutineScope owner, androidx.compose.runtime.MutableState pendingState) {
        this.kind = 2;
        this.viewModel = viewModel;
        this.bridge = bridge;
        this.calendar = calendar;
        this.event = event;
        this.strings = strings;
        this.owner = owner;
        this.pendingState = pendingState;
    }

    /**
     * This parameter order gives kind 1, the permission step that runs when the kind-0
     * confirmation is accepted.
     */
    public ShareDialogAction(HomeViewModel viewModel, kotlinx.coroutines.CoroutineScope owner, LocalizedStrings strings, androidx.compose.runtime.MutableState pendingState, ActivityBridge bridge, ExternalCalendar calendar, CalendarPublication event) {
        this.kind = 1;
        this.viewModel = viewModel;
        this.owner = owner;
        this.strings = strings;
        this.pendingState = pendingState;
        this.bridge = bridge;
        this.calendar = calendar;
        this.event = event;
    }

    /**
     * This parameter order gives kind 3, the confirmation that first checks pendingState.
     */
    public ShareDialogAction(HomeViewModel viewModel, ExternalCalendar calendar, androidx.compose.runtime.MutableState pendingState, LocalizedStrings strings, ActivityBridge bridge, CalendarPublication event, kotlinx.coroutines.CoroutineScope owner) {
        this.kind = 3;
        this.viewModel = viewModel;
        this.calendar = calendar;
        this.pendingState = pendingState;
        this.strings = strings;
        this.bridge = bridge;
        this.event = event;
        this.owner = owner;
    }

    /**
     * This parameter order gives kind 0, the confirmation that opens without checking
     * pendingState.
     */
    public ShareDialogAction(HomeViewModel viewModel, ExternalCalendar calendar, LocalizedStrings strings, kotlinx.coroutines.CoroutineScope owner, androidx.compose.runtime.MutableState pendingState, ActivityBridge bridge, CalendarPublication event) {
        this.kind = 0;
        this.viewModel = viewModel;
        this.calendar = calendar;
        this.strings = strings;
        this.owner = owner;
        this.pendingState = pendingState;
        this.bridge = bridge;
        this.event = event;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                LocalizedStrings strings = this.strings;
                String title = strings.isArabic() ? "\u0645\u0634\u0627\u0631\u0643\u0629 \u0627\u0644\u0645\u0648\u0639\u062f"
                        : "Share appointment";
                ExternalCalendar calendar = this.calendar;
                // Both language versions of the message are built on every call and the one that
                // matches isArabic() is used; each ends with the calendar's name followed by a
                // period.
                StringBuilder builder = new StringBuilder("\u0633\u064a\u064f\u0631\u0633\u0644 \u0627\u0644\u0639\u0646\u0648\u0627\u0646 \u0648\u0627\u0644\u0648\u0642\u062a \u0648\u0627\u0644\u0645\u0643\u0627\u0646 \u0648\u0627\u0644\u0645\u0644\u0627\u062d\u0638\u0627\u062a \u0625\u0644\u0649 ");
                String name = calendar.name;
                String arabicMessage = A1.CollectionUtils.appendAndToString(builder, name, ".");
                String englishMessage = A1.CollectionUtils.concat("The title, time, location and notes will be sent to ", name, ".");
                String message = strings.isArabic() ? arabicMessage : englishMessage;
                String confirmLabel = strings.isArabic() ? "\u0625\u0631\u0633\u0627\u0644" : "Publish";
                HomeViewModel viewModel = this.viewModel;
                kotlinx.coroutines.CoroutineScope owner = this.owner;
                androidx.compose.runtime.MutableState pendingState = this.pendingState;
                ActivityBridge bridge = this.bridge;
                CalendarPublication event = this.event;
                // Confirming runs kind 1, which goes straight to the permission request without
                // reading pendingState.
                viewModel.pushConfirm(title, message, confirmLabel, false, new ShareDialogAction(viewModel, owner, strings, pendingState, bridge, calendar, event));
                return Unit.INSTANCE;
            }
            case 1: {
                kotlinx.coroutines.CoroutineScope owner = this.owner;
                HomeViewModel viewModel = this.viewModel;
                LocalizedStrings strings = this.strings;
                androidx.compose.runtime.MutableState pendingState = this.pendingState;
                ActivityBridge bridge = this.bridge;
                ExternalCalendar calendar = this.calendar;
                CalendarPublication event = this.event;
                // Kinds 1 and 2 pass the same values to CancelAction, but in different
                // orders, so different constructors are selected.
                viewModel.requestStoragePermission(null, true, new CancelAction(owner, viewModel, strings, pendingState, bridge, calendar, event));
                return Unit.INSTANCE;
            }
            case 2: {
                ActivityBridge bridge = this.bridge;
                CalendarPublication event = this.event;
                HomeViewModel viewModel = this.viewModel;
                LocalizedStrings strings = this.strings;
                kotlinx.coroutines.CoroutineScope owner = this.owner;
                androidx.compose.runtime.MutableState pendingState = this.pendingState;
                ExternalCalendar calendar = this.calendar;
                // The null first argument and the true second argument match the kind-1 call, so
                // the two paths differ only in which CancelAction they build.
                viewModel.requestStoragePermission(null, true, new CancelAction(bridge, calendar, event, viewModel, strings, owner, pendingState));
                return Unit.INSTANCE;
            }
            default: {
                androidx.compose.runtime.MutableState pendingState = this.pendingState;
                // When ScreenHelpers.readFlag reports the pending state as set, no dialog is
                // pushed and invoke returns Unit at once.
                if (!ScreenHelpers.readFlag(pendingState)) {
                    LocalizedStrings strings = this.strings;
                    String title = strings.isArabic()
                            ? "\u062a\u0623\u0643\u064a\u062f \u0645\u0634\u0627\u0631\u0643\u0629 \u0627\u0644\u0645\u0648\u0639\u062f"
                            : "Confirm calendar sharing";
                    ExternalCalendar calendar = this.calendar;
                    String arabicMessage = A1.CollectionUtils.concat("\u0633\u064a\u064f\u0631\u0633\u0644 \u0627\u0644\u0639\u0646\u0648\u0627\u0646 \u0648\u0627\u0644\u0645\u0644\u0627\u062d\u0638\u0627\u062a \u0648\u0627\u0644\u0648\u0642\u062a \u0648\u0627\u0644\u0645\u0643\u0627\u0646 \u0625\u0644\u0649 ",
                            calendar.name,
                            " \u0648\u0642\u062f \u064a\u0632\u0627\u0645\u0646\u0647\u0627 \u0647\u0630\u0627 \u0627\u0644\u062d\u0633\u0627\u0628 \u0633\u062d\u0627\u0628\u064a\u064b\u0627. \u0625\u0630\u0627 \u0633\u0628\u0642 \u0625\u0631\u0633\u0627\u0644 \u0627\u0644\u0645\u0648\u0639\u062f\u060c \u0641\u0633\u064a\u064f\u062d\u062f\u0651\u062b.");
                    // Unlike kind 0, the English text adds that the calendar may sync the data to
                    // the cloud and that an earlier publication will be updated; the calendar's
                    // name sits in the middle of the sentence.
                    String englishMessage = A1.CollectionUtils.appendAndToString(new StringBuilder("The title, notes, time and location will be sent to "),
                            calendar.name, ", which may sync them to the cloud. An existing publication will be updated.");
                    String message = strings.isArabic() ? arabicMessage : englishMessage;
                    String confirmLabel = strings.isArabic() ? "\u0625\u0631\u0633\u0627\u0644" : "Publish";
                    HomeViewModel viewModel = this.viewModel;
                    ActivityBridge bridge = this.bridge;
                    CalendarPublication event = this.event;
                    kotlinx.coroutines.CoroutineScope owner = this.owner;
                    // Confirming runs kind 2; pendingState is passed on unchanged, and no branch
                    // in this class writes to it.
                    viewModel.pushConfirm(title, message, confirmLabel, false, new ShareDialogAction(viewModel, bridge, calendar, event, strings, owner, pendingState));
                }
                return Unit.INSTANCE;
            }
        }
    }
}
