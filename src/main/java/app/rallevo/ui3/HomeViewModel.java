/*
 * Holds the home screen's navigation and UI state, and turns user requests into sheets,
 * confirmations and snackbar messages over one AgendaStore and one ActivityBridge. Screen,
 * calendar, filter and tab choices live in MutableState objects. Many of these are exposed again
 * under second names that point at the same object, so a write through one name is seen through
 * all the others. Two ItemList stacks hold overlays: tabStack holds detail routes, and sheetStack
 * holds pickers, confirmations and log sheets. The import and restore paths parse their input and
 * report failures through postMessage$default. On success they push a confirmation, and the change
 * is applied only when the user accepts it.
 */
package app.rallevo.ui3;

import app.rallevo.android.MainActivity;
import app.rallevo.core.Activity;
import app.rallevo.core.ActivityQuery;
import app.rallevo.core.AgendaStore;
import app.rallevo.core.AppData;
import app.rallevo.core.Config;
import app.rallevo.core.DailyBinding;
import app.rallevo.core.LogEntry;
import app.rallevo.core.MeasurementSpec;
import app.rallevo.core.ScheduleUtilsKt;
import app.rallevo.core.Settings;
import app.rallevo.support.ScheduleSupport;
import app.rallevo.ui2.ActivityPlanKt;
import app.rallevo.ui2.ActivityRules;
import app.rallevo.core.ActivityType;
import app.rallevo.ui2.ActivityViews;
import app.rallevo.ui2.AgendaMode;
import app.rallevo.ui2.BackupValidator;
import app.rallevo.ui2.CalendarFile;
import app.rallevo.ui2.DayContext;
import app.rallevo.ui2.ICalUtil;
import app.rallevo.ui2.KeySelector;
import app.rallevo.core.Lang;
import app.rallevo.ui2.LocalizedStrings;
import app.rallevo.core.Measure;
import app.rallevo.core.DailySource;
import app.rallevo.ui2.SyncMeasurement;
import app.rallevo.ui2.SyncMeasurementFactory;
import app.rallevo.ui2.UndoRecord;
import calendar.DateState;
import L.a_2;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import handlers.SheetContent;
import app.rallevo.sync.SyncCompletionCallback;
import lists.CollectionUtils;
import lists.ListOps;
import kotlin.collections.ArrayDeque;
import app.rallevo.platform.ActivityBridge;
import kotlin.Unit;
import kotlin.Result.Failure;
import result.Outcome;
import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.MutableState;
import state.StateFactory;
import statelist.ItemList;
import statelist.ListChecks;
import model.NumberText;
import kotlinx.coroutines.Job;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class HomeViewModel {
    public final AgendaStore app;
    public final ActivityBridge host;
    /**
     * Despite its name, this state holds the current AgendaTab screen, which getScreen and
     * setScreen read and write. It is not the same object as the selectedId field below.
     */
    public final MutableState selectedId$delegate;
    public final MutableState overlay$delegate;
    public final MutableState refreshCount$delegate;
    public final MutableState selectedDate$delegate;
    public final MutableState calendarScale$delegate;
    public final MutableState anchorDate$delegate;
    public final MutableState activityQuery$delegate;
    public final DateState weekState;
    public final MutableState categoryTab$delegate;
    public final MutableState settingsTab$delegate;
    public final MutableState<ReportTab> reportTab;
    public final MutableState activityFilter$delegate;
    public final DateState monthState;
    public final MutableState<String> pendingImport;
    public final MutableState<String> pendingEdit;
    public final ItemList tabStack;
    public final ItemList sheetStack;
    public final MutableState messageState$delegate;
    /**
     * Values of the open log sheet's fields. Both dismissSheet and removeSheetItem reset this to
     * null when they remove a LogRecord, so values from a closed sheet are not kept for the next
     * one.
     */
    public Map<String, String> pendingJob;
    /**
     * Counter that is incremented before each posted message. Every SnackbarEvent therefore
     * carries a new number, starting at 1 for the first message.
     */
    public long messageSeq;
    public Map lookup;
    public ActivityForm sheet;
    public Map cache;
    /** The states and stacks above under the names the screens read them by. */
    public final AgendaStore store;
    /**
     * repository, diagnostics and state are set to the same store in the constructor, as store is.
     */
    public final AgendaStore repository;
    public final AgendaStore diagnostics;
    public final AgendaStore state;
    /**
     * bridge, platform, fileSaver and grants all point at the host passed to the constructor.
     */
    public final ActivityBridge bridge;
    public final ActivityBridge platform;
    public final ActivityBridge fileSaver;
    public final ActivityBridge grants;
    /**
     * These typed fields are the same objects as the matching $delegate states. Reading one
     * through either name gives the same value.
     */
    public final MutableState<LocalDate> selectedDate;
    public final MutableState<LocalDate> anchorDate;
    public final MutableState<AgendaMode> calendarScale;
    public final MutableState<ActivityQuery> activityQuery;
    public final MutableState<CategoryTab> categoryTab;
    public final MutableState<SnackbarEvent> messageState;
    public final DateState categoryRange;
    public final DateState reportRange;
    /** The category history's range (categoryRange), under the name its range row reads. */
    public final DateState filterState;
    public final ItemList backStack;
    public final ItemList sheets;
    public final ItemList dialogs;
    public final ItemList details;
    public final ItemList logStack;
    /**
     * What the last foreground sync changed, as the sync settings show it; null when it changed
     * nothing.
     */
    public final MutableState<String> selectedId;
    /**
     * The constructor assigns shareMessage and selectedId one shared state object, so writing
     * either one changes both.
     */
    public final MutableState<String> shareMessage;

    /**
     * Every state is created with the same policy object. The given date is the starting value for
     * the selected date, the anchor date and both DateStates. The stack and alias fields are then
     * pointed at those same objects instead of getting copies.
     */
    public HomeViewModel(AgendaStore agendaStore, ActivityBridge host, LocalDate localDate) {
        this.app = agendaStore;
        this.host = host;
        AgendaTab home = AgendaTab.HOME;
        SnapshotMutationPolicy policy = D.Z_2.k;
        this.selectedId$delegate = StateFactory.mutableStateOf(home, policy);
        this.overlay$delegate = StateFactory.mutableStateOf(null, policy);
        this.refreshCount$delegate = StateFactory.mutableStateOf(0, policy);
        this.selectedDate$delegate = StateFactory.mutableStateOf(localDate, policy);
        this.calendarScale$delegate = StateFactory.mutableStateOf(AgendaMode.MONTH, policy);
        this.anchorDate$delegate = StateFactory.mutableStateOf(localDate, policy);
        this.activityQuery$delegate = StateFactory.mutableStateOf(new ActivityQuery(null, null, true, 95), policy);
        this.weekState = new DateState(localDate);
        this.categoryTab$delegate = StateFactory.mutableStateOf(CategoryTab.CATEGORIES, policy);
        this.settingsTab$delegate = StateFactory.mutableStateOf(ReportLevel.GENERAL, policy);
        this.reportTab = StateFactory.mutableStateOf(ReportTab.OVERVIEW, policy);
        this.activityFilter$delegate = StateFactory.mutableStateOf(new ActivityQuery(null, null, true, 95), policy);
        this.monthState = new DateState(localDate);
        this.pendingImport = StateFactory.mutableStateOf(null, policy);
        this.pendingEdit = StateFactory.mutableStateOf(null, policy);
        this.tabStack = new ItemList();
        this.sheetStack = new ItemList();
        this.messageState$delegate = StateFactory.mutableStateOf(null, policy);
        // One assignment chain, so all four names refer to agendaStore itself.
        this.store = this.repository = this.diagnostics = this.state = agendaStore;
        this.bridge = this.platform = this.fileSaver = this.grants = host;
        this.selectedDate = this.selectedDate$delegate;
        this.anchorDate = this.anchorDate$delegate;
        this.calendarScale = this.calendarScale$delegate;
        this.activityQuery = this.activityQuery$delegate;
        this.categoryTab = this.categoryTab$delegate;
        this.messageState = this.messageState$delegate;
        this.categoryRange = this.weekState;
        this.reportRange = this.monthState;
        this.filterState = this.categoryRange;
        this.backStack = this.tabStack;
        // sheets, dialogs, details and logStack all point at sheetStack, so pushing through any
        // one of them pushes onto the one stack that handleBack unwinds.
        this.sheets = this.dialogs = this.details = this.logStack = this.sheetStack;
        this.selectedId = this.shareMessage = StateFactory.mutableStateOf(null, policy);
    }

    /**
     * Each set bit in mask replaces one argument with its default: 2 turns off undo, 4 sets the
     * label to an empty string, 8 turns off emphasis, 0x10 clears actionLabel and 0x20 clears
     * action. The message itself is always used. For example, mask 54 (2|4|0x10|0x20) keeps only
     * message and emphasized, and mask 62 also forces emphasized to false.
     */
    public static void postMessage$default(HomeViewModel model, String message, boolean withUndo, String undoLabel, boolean emphasized, String actionLabel, ResetDisplayAction action, int mask) {
        boolean undo = (mask & 2) != 0 ? false : withUndo;
        String label;
        if ((mask & 4) != 0) {
            label = "";
        } else {
            label = undoLabel;
        }
        if ((mask & 8) != 0) {
            emphasized = false;
        }
        Long undoId = null;
        String actionText = (mask & 0x10) != 0 ? null : actionLabel;
        ResetDisplayAction onAction = (mask & 0x20) != 0 ? null : action;
        SnackbarEvent posted;
        // The undo branch uses label with a PendingLogRemover and ignores actionText and onAction.
        // The other branch uses actionText and onAction and ignores label.
        if (undo) {
            AgendaStore store = model.app;
            // The undo history is read while holding the store's lock, so the last record cannot
            // change between the isEmpty check and last(). If the history is empty, undoId stays
            // null.
            synchronized (store) {
                // Most recent entry of the undo history, if any.
                ArrayDeque history = store.undoStack;
                Object last;
                if (history.isEmpty()) {
                    last = null;
                } else {
                    last = history.last();
                }
                UndoRecord record = (UndoRecord) last;
                if (record != null) {
                    undoId = record.token;
                }
            }
            posted = new SnackbarEvent(message, label, model.messageSeq = 1L + model.messageSeq, emphasized, new PendingLogRemover(model, undoId, 0));
        } else {
            posted = new SnackbarEvent(message, actionText, model.messageSeq += 1L, emphasized, onAction);
        }
        // Setting the state replaces any earlier message. Only the latest event stays in
        // messageState.
        model.messageState$delegate.setValue(posted);
    }

    public static void openOverview(HomeViewModel model, String id) {
        model.pushTab(id, DetailTab.OVERVIEW);
    }

    public static void pushDateRange$default(HomeViewModel model, LocalDate initial, LocalDate minDate, LocalDate maxDate, Function1 onPicked, int mask) {
        model.pushDateRange(initial, (mask & 2) != 0 ? null : minDate, (mask & 4) != 0 ? null : maxDate, onPicked);
    }

    public final void setCalendarScale(AgendaMode agendaMode) {
        this.calendarScale$delegate.setValue(agendaMode);
    }

    public final void setSettingsTab(ReportLevel reportLevel) {
        this.settingsTab$delegate.setValue(reportLevel);
    }

    public final void setActivityFilter(ActivityQuery activityQuery) {
        this.activityFilter$delegate.setValue(activityQuery);
    }

    public final void setReportTab(ReportTab reportTab) {
        this.reportTab.setValue(reportTab);
    }

    public final void setSelectedDate(LocalDate localDate) {
        this.selectedDate$delegate.setValue(localDate);
    }

    public final void setScreen(AgendaTab agendaTab) {
        this.selectedId$delegate.setValue(agendaTab);
    }

    /**
     * The store's launchCommand runs action and receives completed. The many alias methods below
     * (confirm with two arguments, initialize, update, runAction) all go through here.
     */
    public final void performAction(Function0 action, Function1 completed) {
        this.app.launchCommand(action, completed, null);
    }

    /**
     * Back is unwound in a fixed order: the top sheet first, then the top detail route, then a
     * switch to HOME. The result is false only when both stacks are empty and the screen is
     * already HOME, so the press was not used here.
     */
    public final boolean handleBack() {
        boolean z = true;
        if (!this.sheetStack.isEmpty()) dismissSheet();
        else if (!this.tabStack.isEmpty()) this.tabStack.remove(ListOps.lastIndex(this.tabStack));
        else if (getScreen() != AgendaTab.HOME) setScreen(AgendaTab.HOME);
        else z = false;
        return z;
    }

    public final void clearSheets() {
        this.sheetStack.clear();
    }

    public final void dismissSheet() {
        if (!this.sheetStack.isEmpty()) {
            // The top sheet is checked before it is removed, so pendingJob is reset only when the
            // sheet being closed is a log sheet.
            if (CollectionUtils.last(this.sheetStack) instanceof LogRecord) this.pendingJob = null;
            this.sheetStack.remove(ListOps.lastIndex(this.sheetStack));
        }
    }

    /**
     * Removes the given sheet even when it is not on top. The match is by identity (==), so a
     * different sheet that is equal to it stays in the stack.
     */
    public final void removeSheetItem(EmptyMarker expected) {
        ItemList sheets = this.sheetStack;
        // The search starts at the top of the stack and stops at the first match. The recorded
        // modification count makes the loop throw ConcurrentModificationException if the list
        // changes during the search.
        int index = sheets.size() - 1;
        int modification = sheets.modificationCount();
        int found;
        // Search from the top of the stack for this exact sheet instance.
        while (true) {
            if (index < 0) {
                found = -1;
                break;
            }
            if (sheets.modificationCount() != modification) {
                throw new ConcurrentModificationException();
            }
            ListChecks.checkIndex(index, sheets.size());
            Object item = sheets.get(index);
            // index is decremented before the comparison, so found adds one back. For example,
            // with three sheets and a match at the top, index 2 is read, becomes 1, and found is
            // 2.
            index--;
            if (item == expected) {
                found = index + 1;
                break;
            }
        }
        if (found >= 0) {
            if (expected instanceof LogRecord) this.pendingJob = null;
            sheets.remove(found);
        }
    }

    /**
     * Confirmations are pushed onto sheetStack like other sheets, so back or dismissSheet closes
     * them without running action.
     */
    public final void pushConfirm(String title, String message, String label, boolean destructive, Function0 action) {
        this.sheetStack.add(new ConfirmRequest(title, message, label, destructive, action));
    }

    /**
     * Nothing is replaced here. A null backup only posts the invalid-file message with mask 54. A
     * valid one opens a destructive confirmation that lists the changes, and the restore runs only
     * through the confirmation's action.
     */
    public final void restoreBackup(AppData backup) {
        DayContext snapshot = this.app.currentSnapshot();
        AppData current;
        // The current snapshot is taken once. The same data is both compared against the backup
        // and handed to the confirmation action.
        LocalizedStrings strings = new LocalizedStrings((current = snapshot.data).settings.lang);
        if (backup == null) {
            postMessage$default(this, strings.getInvalidFileMessage(), false, null, true, null, null, 54);
            return;
        }
        String title = strings.chooseLocalized("\u0627\u0633\u062a\u0639\u0627\u062f\u0629 \u0645\u0646 \u0646\u0633\u062e\u0629",
                "Restore from backup");
        String intro = strings.chooseLocalized("\u0633\u064a\u062a\u0645 \u0627\u0633\u062a\u0628\u062f\u0627\u0644 \u0628\u064a\u0627\u0646\u0627\u062a\u0643 \u0627\u0644\u062d\u0627\u0644\u064a\u0629 \u0628\u0645\u062d\u062a\u0648\u0649 \u0627\u0644\u0646\u0633\u062e\u0629. \u0645\u062a\u0627\u0628\u0639\u0629\u061f",
                "Your current data will be replaced by the backup. Continue?");
        Settings currentSettings = current.settings;
        Lang lang = currentSettings.lang;
        Lang arabic = Lang.AR;
        List currentCategories = current.categories;
        List currentLogs = current.logs;
        List currentActivities = current.activities;
        Settings backupSettings = backup.settings;
        List backupCategories = backup.categories;
        List backupLogs = backup.logs;
        List backupActivities = backup.activities;
        String settingsChange;
        StringBuilder builder;
        String settingsHeading;
        // The change lines follow the current Lang.AR setting. Each list is compared with its own
        // key selector, and settings are compared as a whole with Objects.equals.
        if (lang == arabic) {
            String activitiesChange = BackupValidator.describeChanges(currentActivities, backupActivities, new KeySelector(22));
            String logsChange = BackupValidator.describeChanges(currentLogs, backupLogs, new KeySelector(9));
            String categoriesChange = BackupValidator.describeChanges(currentCategories, backupCategories, new KeySelector(10));
            settingsChange = Objects.equals(currentSettings, backupSettings) ? "\u0628\u0644\u0627 \u062a\u063a\u064a\u064a\u0631"
                    : "\u0633\u062a\u064f\u0633\u062a\u0628\u062f\u0644";
            builder = new StringBuilder("\u0625\u0636\u0627\u0641\u0629 / \u0641\u0642\u062f / \u062a\u0639\u062f\u064a\u0644\n\u0627\u0644\u0623\u0646\u0634\u0637\u0629: ");
            builder.append(activitiesChange);
            builder.append("\n\u0627\u0644\u0642\u064a\u0648\u062f: ");
            builder.append(logsChange);
            builder.append("\n\u0627\u0644\u062a\u0635\u0646\u064a\u0641\u0627\u062a: ");
            builder.append(categoriesChange);
            settingsHeading = "\n\u0627\u0644\u0625\u0639\u062f\u0627\u062f\u0627\u062a: ";
        } else {
            String activitiesChange = BackupValidator.describeChanges(currentActivities, backupActivities, new KeySelector(11));
            String logsChange = BackupValidator.describeChanges(currentLogs, backupLogs, new KeySelector(12));
            String categoriesChange = BackupValidator.describeChanges(currentCategories, backupCategories, new KeySelector(13));
            settingsChange = Objects.equals(currentSettings, backupSettings) ? "unchanged" : "will be replaced";
            builder = new StringBuilder("Added / removed / changed\nActivities: ");
            builder.append(activitiesChange);
            builder.append("\nEntries: ");
            builder.append(logsChange);
            builder.append("\nCategories: ");
            builder.append(categoriesChange);
            settingsHeading = "\nSettings: ";
        }
        // The message is built as intro, a newline, then the built lines. In English that gives
        // "Added / removed / changed", then Activities, Entries and Categories with their change
        // text, and finally "Settings: unchanged" or "Settings: will be replaced".
        pushConfirm(title, intro + "\n" + builder.append(settingsHeading).append(settingsChange).toString(), strings.getConfirmLabel(), true,
                new ActionRunner4(this, backup, current, strings, 3));
    }

    /** Opens the activity's page (a name's tap: the archive list, linked activities). */
    public final void openActivity(Activity activity) {
        openOverview(this, activity.id);
    }

    /**
     * Duplicates the activity (ShareOrDuplicateAction mode 3).
     * For appointments, the user picks a date first, starting at today with no bounds (mask 6).
     * All other activity types run immediately for today.
     */
    public final void duplicateActivity(Activity activity) {
        LocalDate today = this.app.today();
        if (activity.type == ActivityType.APPOINTMENT) {
            pushDateRange$default(this, today, null, null, new ActivityActionCallback(activity, this), 6);
        } else {
            performAction(new ShareOrDuplicateAction(this, activity, today, false, 3), new CalendarActions(this, 20));
        }
    }

    /**
     * Entries of aid are kept when their date falls from from to to, with both ends included. A
     * single day with zero or one entry opens a LogRecord for that entry, or with a null id when
     * there is none. Any wider range, or a day with two or more entries, opens an EntriesKey list
     * instead.
     */
    public final void addLogSheet(String aid, LocalDate from, LocalDate to) {
        Iterable entries = this.app.currentSnapshot().getLog(aid).entries;
        ArrayList arrayList = new ArrayList<>();
        for (Object item : entries) {
            LocalDate date = ((LogEntry) item).date;
            if (date.compareTo(from) >= 0 && date.compareTo(to) <= 0) {
                arrayList.add(item);
            }
        }
        int size = arrayList.size();
        ItemList sheets = this.sheetStack;
        if (size <= 1 && from.equals(to)) {
            LogEntry entry = (LogEntry) CollectionUtils.firstOrNull(arrayList);
            sheets.add(new LogRecord(aid, from, entry != null ? entry.entryId : null));
        } else {
            sheets.add(new EntriesKey(aid, from, to));
        }
    }

    /**
     * The getters below cast the state's value back to the type that the matching setter stores.
     */
    public final CategoryTab getCategoryTab() {
        return (CategoryTab) this.categoryTab$delegate.getValue();
    }

    public final ReportLevel getSettingsTab() {
        return (ReportLevel) this.settingsTab$delegate.getValue();
    }

    public final ActivityQuery getActivityFilter() {
        return (ActivityQuery) this.activityFilter$delegate.getValue();
    }

    public final int getRefreshCount() {
        // The state holds a boxed Integer, so it is read through Number.
        return ((Number) this.refreshCount$delegate.getValue()).intValue();
    }

    public final AgendaTab getScreen() {
        return (AgendaTab) this.selectedId$delegate.getValue();
    }

    /**
     * Null text is ignored with no message.
     */
    public final void importBackup(String text) {
        AgendaStore store = this.app;
        if (text == null) {
            return;
        }
        if (text.startsWith("RALLEVO-ENC-1\n")) {
            // Encrypted backups are opened through a sheet that asks for the password.
            SheetContent content = new SheetContent(3, text);
            a_2 block = new a_2(127102867, content, true);
            PasswordSheet passwordSheet = new PasswordSheet(block);
            this.sheetStack.add(passwordSheet);
        } else {
            Object result;
            try {
                // The current time from the store's now flow is passed to validation. Any thrown
                // error becomes a failure result instead of escaping.
                result = BackupValidator.parseValidated(text, (LocalDateTime) ((MutableStateFlow) store.now.flow).getValue());
            } catch (Throwable e1) {
                result = ActivityRules.failureOf(e1);
            }
            // A failure result becomes null, which leads to the damaged-file message and leaves
            // the data unchanged.
            AppData data = (AppData) (result instanceof Failure ? null : result);
            if (data == null) {
                postMessage$default(this, store.currentSettings().lang == Lang.AR
                        ? "\u0645\u0644\u0641 \u0627\u0644\u0646\u0633\u062e\u0629 \u0627\u0644\u0627\u062d\u062a\u064a\u0627\u0637\u064a\u0629 \u063a\u064a\u0631 \u0635\u0627\u0644\u062d \u0623\u0648 \u062a\u0627\u0644\u0641\u061b \u0644\u0645 \u062a\u062a\u063a\u064a\u0631 \u0627\u0644\u0628\u064a\u0627\u0646\u0627\u062a."
                        : "The backup file is invalid or damaged. No data was changed.", false, null, true, null, null,
                        54);
                return;
            }
            // A parsed backup still goes through restoreBackup's confirmation before anything is
            // replaced.
            restoreBackup(data);
        }
    }

    /**
     * Parse errors are caught and turned into a failure, which ends in the unsupported-file
     * message with mask 54.
     */
    public final void importCalendar(String text) {
        AgendaStore store;
        LocalizedStrings strings = new LocalizedStrings((store = this.app).currentSettings().lang);
        Object result;
        try {
            result = ICalUtil.parseCalendar(text);
        } catch (Throwable e1) {
            result = ActivityRules.failureOf(e1);
        }
        if (Outcome.exceptionOrNull(result) == null) {
            CalendarFile calendarFile = (CalendarFile) result;
            ArrayList items = calendarFile.items;
            boolean empty = items.isEmpty();
            int skipped = calendarFile.skipped;
            // A file with no usable items posts its skipped count with mask 62, which is not
            // emphasized. For example, 0 items and 4 skipped gives "No importable items; 4
            // skipped."
            if (empty) {
                String arabicText = "\u0644\u0627 \u062a\u0648\u062c\u062f \u0639\u0646\u0627\u0635\u0631 \u0642\u0627\u0628\u0644\u0629 \u0644\u0644\u0627\u0633\u062a\u064a\u0631\u0627\u062f\u061b \u062a\u0645 \u062a\u062e\u0637\u064a "
                        + skipped + ".";
                String englishText = "No importable items; " + skipped + " skipped.";
                postMessage$default(this, strings.isArabic() ? arabicText : englishText, false, null, false, null, null, 62);
                return;
            }
            // At most the first 8 items are shown as preview lines under the count line. For
            // example, 12 items with 3 skipped shows "12 items; 3 skipped" followed by eight
            // lines.
            String preview = CollectionUtils.joinToString(CollectionUtils.take(items, 8), "\n", null, null, new LineFormatter(15), 30);
            // The data as it stands when the confirmation is pushed is passed to the action
            // together with the parsed file.
            AppData value = (AppData) ((MutableStateFlow) store.data.flow).getValue();
            String title = strings.isArabic()
                    ? "\u0645\u0631\u0627\u062c\u0639\u0629 \u0645\u0644\u0641 \u0627\u0644\u062a\u0642\u0648\u064a\u0645"
                    : "Review calendar file";
            String arabicSummary = items.size() + " \u0639\u0646\u0635\u0631\u064b\u0627\u061b \u062a\u062e\u0637\u064a " + skipped + "\n"
                    + preview;
            String englishSummary = items.size() + " items; " + skipped + " skipped\n" + preview;
            pushConfirm(title, strings.isArabic() ? arabicSummary : englishSummary, strings.isArabic() ? "\u0627\u0633\u062a\u064a\u0631\u0627\u062f" : "Import", false,
                    new ActionRunner4(this, calendarFile, value, strings, 2));
            return;
        }
        postMessage$default(this, strings.isArabic()
                ? "\u0645\u0644\u0641 \u0627\u0644\u062a\u0642\u0648\u064a\u0645 \u063a\u064a\u0631 \u0635\u0627\u0644\u062d \u0623\u0648 \u063a\u064a\u0631 \u0645\u062f\u0639\u0648\u0645."
                : "Invalid or unsupported calendar file.", false, null, true, null, null, 54);
    }

    /**
     * The import needs three things: the activity exists, a CSV daily binding exists for it, and
     * ScheduleUtilsKt.matchesBinding accepts that binding for today. If any of these fails, the
     * final "link no longer valid" message is posted and nothing is parsed.
     */
    public final void importCsv(String activityId, String text) {
        AgendaStore store = this.app;
        DayContext currentSnapshot = store.currentSnapshot();
        AppData appData = currentSnapshot.data;
        Lang lang = appData.settings.lang;
        LocalizedStrings strings = new LocalizedStrings(lang);
        Activity activityById = currentSnapshot.getActivityById(activityId);
        Iterator iterator = appData.settings.sync.daily.iterator();
        Object value;
        // Bindings for other activities are skipped, and so are bindings for this activity with
        // another source. The loop stops at the first binding that is both for this activity and
        // CSV. If none is found, value is null.
        while (true) {
            if (!iterator.hasNext()) {
                value = null;
                break;
            }
            value = iterator.next();
            DailyBinding candidate = (DailyBinding) value;
            if (!Objects.equals(candidate.aid, activityId)) {
                continue;
            }
            if (candidate.source == DailySource.CSV) {
                break;
            }
        }
        DailyBinding dailyBinding = (DailyBinding) value;
        if (activityById != null && dailyBinding != null) {
            LocalDate today = currentSnapshot.today;
            if (ScheduleUtilsKt.matchesBinding(dailyBinding, activityById, today)) {
                Object parsed;
                try {
                    parsed = ScheduleUtilsKt.parseCsv(text);
                } catch (Throwable e1) {
                    parsed = ActivityRules.failureOf(e1);
                }
                // A parse failure posts the invalid-CSV message with mask 54 and returns before
                // any confirmation is shown.
                if (Outcome.exceptionOrNull(parsed) == null) {
                    List days = (List) parsed;
                    MeasurementSpec spec = dailyBinding.dimension;
                    if (spec == null) {
                        // Without a stored spec, derive one from the activity's configuration for today.
                        Config config = ActivityPlanKt.configOn(activityById, today);
                        SyncMeasurement measurement = SyncMeasurementFactory.from(activityById.type, config);
                        Measure kind = measurement.kind;
                        // Only a QTY measure carries a unit, which is trimmed. Every other kind
                        // gets an empty string.
                        String amount = kind == Measure.QTY ? measurement.unit.trim() : "";
                        spec = new MeasurementSpec(kind, amount);
                    }
                    // At most five parsed days are previewed. Both language summaries are built,
                    // and strings.isArabic picks one.
                    String preview = CollectionUtils.joinToString(CollectionUtils.limit(5, days), "\n", null, null, new LineFormatter(14), 30);
                    int size = days.size();
                    StringBuilder builder = new StringBuilder("\u0627\u0644\u0646\u0634\u0627\u0637: ");
                    String title = activityById.title;
                    String arabicSummary = builder.append(title).append("\n").append(size)
                            .append(" \u064a\u0648\u0645\u064b\u0627\n").append(preview)
                            .append("\n\u0644\u0646 \u062a\u064f\u0633\u062a\u0628\u062f\u0644 \u0627\u0644\u062a\u0633\u062c\u064a\u0644\u0627\u062a \u0627\u0644\u064a\u062f\u0648\u064a\u0629 \u0623\u0648 \u0628\u064a\u0627\u0646\u0627\u062a \u0645\u0635\u062f\u0631 \u0622\u062e\u0631.")
                            .toString();
                    int size1 = days.size();
                    String englishSummary = new StringBuilder("Activity: ").append(title).append("\n").append(size1)
                            .append(" days\n").append(preview).append("\nManual and other-source entries are preserved.").toString();
                    String summary = strings.isArabic() ? arabicSummary : englishSummary;
                    AppData current = (AppData) ((MutableStateFlow) store.data.flow).getValue();
                    // The confirmation is not destructive. Its action gets the binding, the spec
                    // (stored or derived), the parsed days and the data read when the confirmation
                    // was pushed.
                    pushConfirm(strings.isArabic()
                            ? "\u0645\u0631\u0627\u062c\u0639\u0629 \u0627\u0644\u0627\u0633\u062a\u064a\u0631\u0627\u062f"
                            : "Review import", summary, strings.isArabic() ? "\u0627\u0633\u062a\u064a\u0631\u0627\u062f" : "Import",
                            false, new ActivityEditActions(this, activityId, days, spec, current, dailyBinding, strings));
                    return;
                }
                postMessage$default(this, strings.isArabic()
                        ? "\u0645\u0644\u0641 CSV \u063a\u064a\u0631 \u0635\u0627\u0644\u062d \u0623\u0648 \u0644\u0627 \u064a\u0637\u0627\u0628\u0642 \u0627\u0644\u0635\u064a\u063a\u0629 \u0627\u0644\u0645\u0637\u0644\u0648\u0628\u0629."
                        : "Invalid CSV file or unsupported format.", false, null, true, null, null, 54);
                return;
            }
        }
        postMessage$default(this, strings.isArabic()
                ? "\u0644\u0645 \u064a\u0639\u062f \u0631\u0628\u0637 \u0645\u0644\u0641 CSV \u0628\u0647\u0630\u0627 \u0627\u0644\u0646\u0634\u0627\u0637 \u0635\u0627\u0644\u062d\u064b\u0627\u061b \u0644\u0645 \u062a\u064f\u063a\u064a\u0651\u0631 \u0627\u0644\u0628\u064a\u0627\u0646\u0627\u062a."
                : "This activity's CSV link is no longer valid; no data was changed.", false, null, true, null, null,
                54);
    }

    /**
     * An unknown activity id does nothing. Only TASK activities look up an existing entry for the
     * date, and every other type opens a sheet with no entry id.
     */
    public final void openLogEntry(String aid, LocalDate date) {
        DayContext currentSnapshot = this.app.currentSnapshot();
        Activity activityById = currentSnapshot.getActivityById(aid);
        if (activityById == null) return;
        AppData data = currentSnapshot.data;
        LogEntry logEntry = (activityById.type == ActivityType.TASK ? ActivityViews.taskEntryOn(data.getSummary(), activityById, date) : null);
        // For a task with no entry on this date, the sheet is refused and a message is posted when
        // ScheduleSupport.isTaskReady returns true for it.
        if (logEntry == null && ScheduleSupport.isTaskReady(data, activityById)) {
            postMessage$default(this, data.settings.lang == Lang.AR
                    ? "\u0627\u0644\u0645\u0647\u0645\u0629 \u0628\u0627\u0646\u062a\u0638\u0627\u0631 \u0625\u0632\u0627\u0644\u0629 \u0627\u0644\u0639\u0627\u0626\u0642."
                    : "Clear the task's blocker first.", false, null, true, null, null, 54);
            return;
        }
        // A found entry may carry its own date. When it does, the sheet opens on that date instead
        // of the requested one.
        if (logEntry != null) {
            LocalDate entryDate = logEntry.date;
            if (entryDate != null) {
                date = entryDate;
            }
        }
        String entryId = logEntry != null ? logEntry.entryId : null;
        this.sheetStack.add(new LogRecord(aid, date, entryId));
    }

    public final void pushTab(String id, DetailTab tab) {
        this.tabStack.add(new DetailRoute(id, tab));
    }

    /**
     * The detail routes are cleared before switching, so the agenda opens in day view on the given
     * date with no route left on top of it.
     */
    public final void showAgenda(LocalDate localDate) {
        setAnchorDate(localDate);
        setCalendarScale(AgendaMode.DAY);
        this.tabStack.clear();
        setScreen(AgendaTab.AGENDA);
    }

    public final void pushDateRange(LocalDate initial, LocalDate minDate, LocalDate maxDate, Function1 onPicked) {
        this.sheetStack.add(new DatePickRequest(initial, minDate, maxDate, onPicked));
    }

    public final void pushTimePicker(LocalTime initial, Function1 onPicked) {
        this.sheetStack.add(new TimePickState(initial, onPicked));
    }

    /**
     * Every call stores a new value, so anything reading getRefreshCount sees it change. The int
     * wraps past Integer.MAX_VALUE.
     */
    public final void bumpRefresh() {
        this.refreshCount$delegate.setValue(Integer.valueOf(getRefreshCount() + 1));
    }

    /**
     * completed is reached through callback in every branch. A non-CSV source that the host
     * reports as unavailable fails first. A null source skips that check. A granted permission
     * succeeds at once. Otherwise a system request is launched.
     */
    public final void requestStoragePermission(DailySource recordType, boolean write, Function1 completed) {
        SyncCompletionCallback callback = new SyncCompletionCallback(this, recordType, write, completed);
        ActivityBridge bridge = this.host;
        if (recordType != null && recordType != DailySource.CSV && !bridge.isSourceAvailable()) {
            callback.onResult(Boolean.FALSE);
        } else if (bridge.hasPermission(recordType, write)) {
            callback.onResult(Boolean.TRUE);
        } else {
            // The host's activity is cast to MainActivity. Its pendingSaveCallback slot allows
            // only one request in flight at a time, so a second request fails at once instead of
            // replacing the first.
            MainActivity mainActivity = (MainActivity) bridge.activity;
            if (mainActivity.pendingSaveCallback != null) {
                // Another permission request is still waiting for its answer.
                callback.onResult(Boolean.FALSE);
            } else {
                // The callback is stored before launch so the launcher's result can find it. If
                // launch throws, the slot is cleared and the request reports false.
                mainActivity.pendingSaveCallback = new SyncCompletionCallback(callback, bridge, recordType, write);
                Object result;
                try {
                    mainActivity.permissionLauncher.launch(ScheduleSupport.permissionsFor(recordType, write));
                    result = Unit.INSTANCE;
                } catch (Throwable th) {
                    result = ActivityRules.failureOf(th);
                }
                if (Outcome.exceptionOrNull(result) != null) {
                    mainActivity.pendingSaveCallback = null;
                    callback.onResult(Boolean.FALSE);
                }
            }
        }
    }

    public final void setAnchorDate(LocalDate localDate) {
        this.anchorDate$delegate.setValue(localDate);
    }

    /**
     * Same as postMessage$default, with the same mask bits.
     */
    public static void postMessage(HomeViewModel model, String message, boolean withUndo, String undoLabel, boolean emphasized, String actionLabel, ResetDisplayAction action, int mask) {
        postMessage$default(model, message, withUndo, undoLabel, emphasized, actionLabel, action, mask);
    }

    /**
     * Another name for postMessage$default, with the same mask bits.
     */
    public static void showMessage(HomeViewModel model, String message, boolean withUndo, String undoLabel, boolean emphasized, String actionLabel, ResetDisplayAction action, int mask) {
        postMessage$default(model, message, withUndo, undoLabel, emphasized, actionLabel, action, mask);
    }

    /**
     * These picker aliases all pass mask through, where bit 2 drops minDate and bit 4 drops
     * maxDate. For example, mask 6 opens a picker with no bounds.
     */
    public static void pushDateRangeOrDefault(HomeViewModel model, LocalDate initial, LocalDate minDate, LocalDate maxDate, Function1 onPicked, int mask) {
        pushDateRange$default(model, initial, minDate, maxDate, onPicked, mask);
    }

    public static void pushDateRangeOrDefault$default(HomeViewModel model, LocalDate initial, LocalDate minDate, LocalDate maxDate, Function1 onPicked, int mask) {
        pushDateRange$default(model, initial, minDate, maxDate, onPicked, mask);
    }

    public static void pickDate(HomeViewModel model, LocalDate initial, LocalDate minDate, LocalDate maxDate, Function1 onPicked, int mask) {
        pushDateRange$default(model, initial, minDate, maxDate, onPicked, mask);
    }

    public static void showDatePicker(HomeViewModel model, LocalDate initial, LocalDate minDate, LocalDate maxDate, Function1 onPicked, int mask) {
        pushDateRange$default(model, initial, minDate, maxDate, onPicked, mask);
    }

    public final void pickTime(LocalTime initial, Function1 onPicked) {
        pushTimePicker(initial, onPicked);
    }

    public final void openOverview(String id) {
        openOverview(this, id);
    }

    public final void showConfirmDialog(String title, String message, String label, boolean destructive, Function0 action) {
        pushConfirm(title, message, label, destructive, action);
    }

    public final void confirm(String title, String message, String label, boolean destructive, Function0 action) {
        pushConfirm(title, message, label, destructive, action);
    }

    /**
     * Unlike the five-argument confirm, this overload shows no dialog and runs the action at once
     * through performAction.
     */
    public final void confirm(Function0 action, Function1 completed) {
        performAction(action, completed);
    }

    public final void initialize(Function0 action, Function1 completed) {
        performAction(action, completed);
    }

    public final void closeSheet() {
        dismissSheet();
    }

    public final boolean onBack() {
        return handleBack();
    }

    public final void openDate(LocalDate date) {
        showAgenda(date);
    }

    public final void selectDate(LocalDate date) {
        setSelectedDate(date);
    }

    public final AgendaTab currentTab() {
        return getScreen();
    }

    public final void setCategoryTab(CategoryTab tab) {
        this.categoryTab$delegate.setValue(tab);
    }

    /**
     * Writes the same settingsTab state that reportGrouping and getSettingsTab read.
     */
    public final void setReportLevel(ReportLevel level) {
        setSettingsTab(level);
    }

    /**
     * Writes the activity filter state, which getActivityFilter reads. This is not the
     * activityQuery state.
     */
    public final void setReportQuery(ActivityQuery query) {
        setActivityFilter(query);
    }

    public final void update(Function0 action, Function1 completed) {
        performAction(action, completed);
    }

    public final ReportLevel reportGrouping() {
        return getSettingsTab();
    }

    public final void runAction(Function0 action, Function1 completed) {
        performAction(action, completed);
    }

    /** The open log sheet's field values, kept for saving the activity state. */
    public final Map<String, String> getLastEntryMap() {
        return this.pendingJob;
    }

    /**
     * Replaced or cleared when a log sheet closes through dismissSheet or removeSheetItem.
     */
    public final void setLastEntryMap(Map<String, String> values) {
        this.pendingJob = values;
    }

    public final void requestGrant(DailySource recordType, boolean write, Function1 completed) {
        requestStoragePermission(recordType, write, completed);
    }

    /**
     * Despite the name, this only requests the storage permission. Its result reaches completed.
     */
    public final void save(DailySource recordType, boolean write, Function1 completed) {
        requestStoragePermission(recordType, write, completed);
    }

    public final void pushDatePicker(LocalDate initial, LocalDate minDate, LocalDate maxDate, Function1 onPicked) {
        pushDateRange(initial, minDate, maxDate, onPicked);
    }

    public final void setAgendaMode(AgendaMode agendaMode) {
        setCalendarScale(agendaMode);
    }

    /** A stored copy of the data, loaded by its key, is offered for restoring as a backup is. */
    public final void applyLoaded(AppData loaded) {
        restoreBackup(loaded);
    }

    /** A date picker from minDate to maxDate opened at initial. */
    public final void pickDate(LocalDate initial, LocalDate minDate, LocalDate maxDate, Function1 onPicked) {
        pushDateRange(initial, minDate, maxDate, onPicked);
    }

    /** Closes the given sheet wherever it stands in the stack. */
    public final void close(Object sheet) {
        // Unlike removeSheetItem, this does not reset pendingJob when the removed sheet is a
        // LogRecord.
        this.sheetStack.remove(sheet);
    }
}
