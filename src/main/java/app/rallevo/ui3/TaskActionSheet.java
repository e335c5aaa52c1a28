/*
 * Draws the action sheet for one activity as a series of ActionRow calls inside a Compose
 * ColumnScope. f unpacks its three untyped arguments and hands them to invoke. invoke reads the
 * fields once and chooses rows from the activity's type, task state and archivedAt plus the three
 * constructor flags. Each row gets a callback object bound to the controller, store, strings or
 * day context it needs. Most callbacks follow the remembered pattern noted inside invoke, but the
 * reopen-task row builds a new callback on each pass.
 */
package app.rallevo.ui3;

import D.m_2;
import D.q_2;
import app.rallevo.core.Activity;
import app.rallevo.core.AgendaStore;
import app.rallevo.ui2.ActionsKt;
import app.rallevo.core.ActivityType;
import app.rallevo.ui2.DayContext;
import app.rallevo.ui2.LocalizedStrings;
import app.rallevo.core.Tone;
import e2.n_2;
import kotlin.jvm.functions.Function0;
import q2.f_2;

/**
 * Sheet content listing the actions for one activity. The rows always come in this order: edit,
 * the goal toggle for goals, cancel for eligible tasks (reopen for a cancelled one), resume or pause plus skip while running,
 * duplicate, make-up when there is missed work, archive or restore, and delete last. The flags are
 * fixed per instance, so a change in running, paused or missed-work state needs a new sheet
 * object.
 */
public final class TaskActionSheet implements f_2 {
    /**
     * Supplies every label, either through chooseLocalized(Arabic, English) or an isArabic check,
     * and is also passed into the callbacks that need text.
     */
    public final LocalizedStrings strings;
    public final HomeViewModel controller;
    public final Activity activity;
    /**
     * Holds the DayContext: its today value feeds the goal-closed check, and its log for the
     * activity id decides whether the cancel row appears.
     */
    public final DayContext task;
    public final AgendaStore store;
    /**
     * isPaused matters only when isRunning is true, while hasMissedWork alone gates the make-up
     * row.
     */
    public final boolean isRunning;
    public final boolean isPaused;
    public final boolean hasMissedWork;

    public TaskActionSheet(LocalizedStrings localizedStrings, HomeViewModel controller, Activity activity, DayContext dayContext, AgendaStore agendaStore, boolean isRunning, boolean isPaused, boolean hasMissedWork) {
        this.strings = localizedStrings;
        this.controller = controller;
        this.activity = activity;
        this.task = dayContext;
        this.store = agendaStore;
        this.isRunning = isRunning;
        this.isPaused = isPaused;
        this.hasMissedWork = hasMissedWork;
    }

    @Override
    public final Object f(Object scopeObj, Object compObj, Object paramObj) {
        // The casts follow the f_2 argument order of scope, composer and an int. An argument of
        // another type throws ClassCastException, and the result is always Unit.
        invoke((androidx.compose.foundation.layout.ColumnScope) scopeObj, (q_2) compObj, ((Number) paramObj).intValue());
        return kotlin.Unit.INSTANCE;
    }

    private void invoke(androidx.compose.foundation.layout.ColumnScope sheetFrame, q_2 composer, final int paramInt) {
        // With paramInt 16 the mask gives 16, so when composer.C() is also true only composer.Q()
        // runs and no row is drawn. With paramInt 17 or 0 the mask gives 17 or 0, and every
        // applicable row is emitted.
        if ((paramInt & 17) == 16 && composer.C()) {
            composer.Q();
        } else {
            DayContext dayContext = this.task;
            AgendaStore agendaStore = this.store;
            Activity activity = this.activity;
            LocalizedStrings localizedStrings = this.strings;
            HomeViewModel controller = this.controller;
            // Callbacks are remembered in the composition and rebuilt only when one of their inputs changed.
            Object empty = m_2.a;

            String editLabel = localizedStrings.chooseLocalized("تعديل", "Edit");
            // Each X(key) call is closed by a q(false) on every path, even when the guarded if is
            // not entered, as with the goal and running blocks below. A new row must keep that
            // pairing.
            composer.X(94958337);
            // The single | evaluates every composer.i call on each pass, so no input check is
            // skipped after an earlier one reports true.
            boolean editChanged = composer.i(controller) | composer.i(activity);
            Object editAction = composer.L();
            if (editChanged || editAction == empty) {
                editAction = new ActivityActionRunner(controller, activity, 10);
                composer.h0(editAction);
            }
            composer.q(false);
            ActionsKt.ActionRow("pencil", editLabel, (Function0) editAction, null, composer, 6, 8);
            composer.X(94960219);
            ActivityType type = activity.type;
            if (type == ActivityType.GOAL) {
                // closed drives icon, label, tone and callback together: a closed goal gets
                // history, Reopen goal and BLUE, while an open goal gets x, Cancel goal and RED.
                boolean closed = ActionsKt.isGoalClosed(activity, dayContext.today, Long.MAX_VALUE);
                String icon = closed ? "history" : "x";
                boolean arabic = localizedStrings.isArabic();
                String localized = closed
                        ? arabic ? "إعادة فتح الهدف" : "Reopen goal"
                        : arabic ? "إلغاء الهدف" : "Cancel goal";
                composer.X(94967797);
                // closed enters the change check through composer.h, so when it flips, the
                // callback built with the old closed value is replaced.
                boolean goalChanged = composer.i(controller) | composer.i(activity) | composer.i(localizedStrings) | composer.i(agendaStore) | composer.h(closed);
                Object goalAction = composer.L();
                if (goalChanged || goalAction == empty) {
                    goalAction = new AchievementsResetDialog(controller, activity, this.strings, agendaStore, closed);
                    composer.h0(goalAction);
                }
                composer.q(false);
                ActionsKt.ActionRow(icon, localized, (Function0) goalAction, closed ? Tone.BLUE : Tone.RED, composer, 0, 0);
            }
            composer.q(false);
            composer.X(94975672);
            // Cancel appears only for a TASK that is not finished and has no entries in the day
            // context's log for its id. A task with one logged entry, or a finished task, gets no
            // cancel row.
            if (type == ActivityType.TASK && (!activity.task.isFinished() && dayContext.getLog(activity.id).entries.isEmpty())) {
                String cancelledLine = localizedStrings.isArabic() ? "إلغاء المهمة" : "Cancel task";
                composer.X(94980064);
                boolean cancelChanged = composer.i(controller) | composer.i(localizedStrings) | composer.i(agendaStore) | composer.i(activity);
                Object cancelAction = composer.L();
                if (cancelChanged || cancelAction == empty) {
                    cancelAction = new LocalizedStoreAction(controller, localizedStrings, agendaStore, activity, 2);
                    composer.h0(cancelAction);
                }
                composer.q(false);
                ActionsKt.ActionRow("x", cancelledLine, (Function0) cancelAction, Tone.RED, composer, 3078, 0);
            }
            composer.q(false);
            // A cancelled task offers its reopening instead, which asks first (InfoDialogAction kind 2).
            composer.X(94986101);
            if (type == ActivityType.TASK && activity.task.isCancelled()) {
                String reopenLabel = localizedStrings.isArabic() ? "إعادة فتح المهمة" : "Reopen task";
                // No change check guards this row, so a new InfoDialogAction is created every time
                // this branch runs.
                ActionsKt.ActionRow("history", reopenLabel, (Function0) new InfoDialogAction(controller, localizedStrings, activity), Tone.BLUE, composer, 0, 0);
            }
            composer.q(false);
            composer.X(94988432);
            // Without isRunning, neither pause, resume nor skip appears, even if isPaused is true.
            // With isRunning, isPaused picks resume (StoreActivityAction 7) over pause
            // (ActivityActionRunner 11).
            if (this.isRunning) {
                if (this.isPaused) {
                    composer.X(94989035);
                    String resumeLabel = localizedStrings.chooseLocalized("استئناف", "Resume");
                    composer.X(94989902);
                    boolean resumeChanged = composer.i(controller) | composer.i(agendaStore) | composer.i(activity);
                    Object resumeAction = composer.L();
                    if (resumeChanged || resumeAction == empty) {
                        resumeAction = new StoreActivityAction(controller, agendaStore, activity, 7);
                        composer.h0(resumeAction);
                    }
                    composer.q(false);
                    ActionsKt.ActionRow("play", resumeLabel, (Function0) resumeAction, null, composer, 6, 8);
                    composer.q(false);
                } else {
                    composer.X(94992077);
                    String pauseLabel = localizedStrings.chooseLocalized("تعليق", "Pause");
                    composer.X(94992944);
                    boolean pauseChanged = composer.i(controller) | composer.i(activity);
                    Object pauseAction = composer.L();
                    if (pauseChanged || pauseAction == empty) {
                        pauseAction = new ActivityActionRunner(controller, activity, 11);
                        composer.h0(pauseAction);
                    }
                    composer.q(false);
                    ActionsKt.ActionRow("pause", pauseLabel, (Function0) pauseAction, null, composer, 6, 8);
                    composer.q(false);
                }
                // Skip is offered only while running, and only when contains finds the type among
                // FIXED, TIMED and APPOINTMENT. A running TASK or GOAL gets no skip row.
                if (n_2.c2(new ActivityType[]{ActivityType.FIXED, ActivityType.TIMED, ActivityType.APPOINTMENT}).contains(type)) {
                    String skipText = localizedStrings.isArabic()
                            ? "تخطي استحقاق واحد"
                            : "Skip one occurrence";
                    composer.X(95000666);
                    // This callback has the widest change check in the sheet, so a change in any
                    // of these five inputs rebuilds it.
                    boolean skipChanged = composer.i(controller) | composer.i(dayContext) | composer.i(activity) | composer.i(localizedStrings) | composer.i(agendaStore);
                    Object skipAction = composer.L();
                    if (skipChanged || skipAction == empty) {
                        skipAction = new DayContextAction(controller, dayContext, activity, this.strings, agendaStore);
                        composer.h0(skipAction);
                    }
                    composer.q(false);
                    ActionsKt.ActionRow("calendar-off", skipText, (Function0) skipAction, null, composer, 6, 8);
                }
            }
            composer.q(false);
            // Duplicate is drawn on every pass that reaches the body, placed after the running
            // block and before the make-up row.
            String duplicateLabel = localizedStrings.chooseLocalized("نسخ النشاط", "Duplicate");
            composer.X(95013191);
            boolean duplicateChanged = composer.i(controller) | composer.i(activity);
            Object duplicateAction = composer.L();
            if (duplicateChanged || duplicateAction == empty) {
                duplicateAction = new ActivityActionRunner(controller, activity, 12);
                composer.h0(duplicateAction);
            }
            composer.q(false);
            ActionsKt.ActionRow("copy", duplicateLabel, (Function0) duplicateAction, null, composer, 6, 8);
            composer.X(95015881);
            // Gated only by the constructor flag, not by anything read from the activity or the
            // day context here.
            if (this.hasMissedWork) {
                String makeUpLabel = localizedStrings.chooseLocalized("حوّل الفائت إلى قضاء", "Turn missed work into make-up");
                composer.X(95017554);
                boolean makeUpChanged = composer.i(controller) | composer.i(activity);
                Object makeUpAction = composer.L();
                if (makeUpChanged || makeUpAction == empty) {
                    makeUpAction = new ActivityActionRunner(controller, activity, 13);
                    composer.h0(makeUpAction);
                }
                composer.q(false);
                ActionsKt.ActionRow("history", makeUpLabel, (Function0) makeUpAction, null, composer, 6, 8);
            }
            composer.q(false);
            // Archive state comes from the activity itself rather than a flag: a null archivedAt
            // offers archive, and any other value offers restore.
            if (activity.archivedAt == null) {
                composer.X(95020501);
                String archiveLabel = localizedStrings.chooseLocalized("أرشفة النشاط", "Archive");
                composer.X(95021523);
                boolean archiveChanged = composer.i(controller) | composer.i(agendaStore) | composer.i(activity) | composer.i(localizedStrings);
                Object archiveAction = composer.L();
                if (archiveChanged || archiveAction == empty) {
                    archiveAction = new LocalizedStoreAction(controller, agendaStore, activity, localizedStrings, 3);
                    composer.h0(archiveAction);
                }
                composer.q(false);
                ActionsKt.ActionRow("archive", archiveLabel, (Function0) archiveAction, null, composer, 6, 8);
                composer.q(false);
            } else {
                composer.X(95026473);
                String restoreLabel = localizedStrings.chooseLocalized("استرجاع من الأرشيف", "Restore from archive");
                composer.X(95027743);
                boolean restoreChanged = composer.i(controller) | composer.i(agendaStore) | composer.i(activity);
                Object restoreAction = composer.L();
                if (restoreChanged || restoreAction == empty) {
                    restoreAction = new StoreActivityAction(controller, agendaStore, activity, 4);
                    composer.h0(restoreAction);
                }
                composer.q(false);
                ActionsKt.ActionRow("archive-restore", restoreLabel, (Function0) restoreAction, null, composer, 6, 8);
                composer.q(false);
            }
            // Like edit and duplicate, delete is emitted on every pass that reaches the body. It
            // comes last and uses RED with the same trailing ints as the cancel row.
            String deleteLabel = localizedStrings.getDeleteLabel();
            composer.X(95031278);
            boolean deleteChanged = composer.i(controller) | composer.i(localizedStrings) | composer.i(dayContext) | composer.i(activity) | composer.i(agendaStore);
            Object deleteAction = composer.L();
            if (deleteChanged || deleteAction == empty) {
                // This uses the six-argument DayContextAction form, with the strings first and a
                // trailing 1, unlike the five-argument form used by the skip row.
                deleteAction = new DayContextAction(controller, this.strings, dayContext, activity, agendaStore, 1);
                composer.h0(deleteAction);
            }
            composer.q(false);
            ActionsKt.ActionRow("trash", deleteLabel, (Function0) deleteAction, Tone.RED, composer, 3078, 0);
        }
    }

}
