/*
 * Draws the action rows for one activity inside a composable lambda. The rows are duplicate, an
 * optional make-up conversion, then archive or restore depending on whether archivedAt is set, and
 * finally delete in red. Each row gets a click handler object built from the captured view model,
 * store, day context, strings and activity. That handler is cached on the composer and replaced
 * only when one of the inputs it captures reports a change. The constructor only stores these six
 * values, and all work happens in invoke.
 */
package app.rallevo.ui3;

import app.rallevo.core.Activity;
import app.rallevo.core.AgendaStore;
import app.rallevo.ui2.ActivityEditorScreen;
import app.rallevo.ui2.DayContext;
import app.rallevo.ui2.LocalizedStrings;
import app.rallevo.core.Tone;

public final class ActivityActionsContent implements q2.Function2 {
    public final LocalizedStrings resources;
    public final HomeViewModel viewModel;
    public final Activity activity;
    public final boolean showMakeUp;
    public final AgendaStore coreState;
    public final DayContext dateState;

    public ActivityActionsContent(LocalizedStrings localizedStrings, HomeViewModel homeViewModel, Activity activity, boolean showMakeUp, AgendaStore agendaStore, DayContext dayContext) {
        this.resources = localizedStrings;
        this.viewModel = homeViewModel;
        this.activity = activity;
        this.showMakeUp = showMakeUp;
        this.coreState = agendaStore;
        this.dateState = dayContext;
    }

    @Override // q2.Function2
    public final Object invoke(Object composerObj, Object changedObj) {
        D.q_2 composer = (D.q_2) composerObj;
        // When the low two bits of the changed argument equal 2 and C() returns true, only Q() is
        // called and no rows are emitted; otherwise every row is drawn.
        if ((((Number) changedObj).intValue() & 3) == 2 && composer.C()) {
            composer.Q();
        } else {
            LocalizedStrings localizedStrings = this.resources;
            String duplicateLabel = localizedStrings.text("نسخ النشاط", "Duplicate");
            composer.X(-1133312480);
            HomeViewModel homeViewModel = this.viewModel;
            // The bitwise | instead of || makes both i() calls run on every pass, so each input is
            // checked even when an earlier one already reported a change.
            boolean duplicateChanged = composer.i(homeViewModel) | composer.i(this.activity);
            // click handlers are remembered and only rebuilt when their inputs change
            Object duplicateAction = composer.L();
            D.Z_2 empty = D.m_2.a;
            // A stored value equal to D.m_2.a counts as nothing cached yet, so the first pass
            // always builds the handler and stores it with h0.
            if (duplicateChanged || duplicateAction == empty) {
                // Duplicate and make-up share ActionRunner3 and differ only in the trailing code,
                // 27 here and 28 below.
                duplicateAction = new ActionRunner3(homeViewModel, this.activity, 27);
                composer.h0(duplicateAction);
            }
            composer.q(false);
            ActivityEditorScreen.DetailRow("copy", duplicateLabel, null, (kotlin.jvm.functions.Function0) duplicateAction, null, composer, 390, 16);
            // This outer group is closed after the showMakeUp check, so it opens and closes
            // whether or not the make-up row appears; every X call in this method has a matching
            // q(false) in the same branch.
            composer.X(-1133310637);
            if (this.showMakeUp) {
                String makeUpLabel = localizedStrings.text("حوّل الفائت إلى قضاء", "Turn missed work into make-up");
                composer.X(-1133308778);
                boolean makeUpChanged = composer.i(homeViewModel) | composer.i(this.activity);
                Object makeUpAction = composer.L();
                if (makeUpChanged || makeUpAction == empty) {
                    makeUpAction = new ActionRunner3(homeViewModel, this.activity, 28);
                    composer.h0(makeUpAction);
                }
                composer.q(false);
                ActivityEditorScreen.DetailRow("history", makeUpLabel, null, (kotlin.jvm.functions.Function0) makeUpAction, null, composer, 390, 16);
            }
            composer.q(false);
            // A null archivedAt picks the archive row with its history note, and any non-null
            // value picks restore instead, so exactly one of the two rows appears.
            if (this.activity.archivedAt == null) {
                composer.X(-1133306326);
                String archiveLabel = localizedStrings.text("أرشفة النشاط", "Archive");
                String archiveNote = localizedStrings.text("يُحفظ سجله", "its history is kept");
                composer.X(-1133304808);
                // Unlike restore, archive also watches the strings, because its handler is built
                // with them as well.
                boolean archiveChanged = composer.i(homeViewModel) | composer.i(this.coreState) | composer.i(this.activity) | composer.i(localizedStrings);
                Object archiveAction = composer.L();
                if (archiveChanged || archiveAction == empty) {
                    archiveAction = new TaskActionThunk(homeViewModel, this.coreState, this.activity, localizedStrings, 1);
                    composer.h0(archiveAction);
                }
                composer.q(false);
                ActivityEditorScreen.DetailRow("archive", archiveLabel, archiveNote, (kotlin.jvm.functions.Function0) archiveAction, null, composer, 6, 16);
                composer.q(false);
            } else {
                composer.X(-1133300339);
                String restoreLabel = localizedStrings.text("استرجاع من الأرشيف", "Restore from archive");
                composer.X(-1133298883);
                boolean restoreChanged = composer.i(homeViewModel) | composer.i(this.coreState) | composer.i(this.activity);
                Object restoreAction = composer.L();
                if (restoreChanged || restoreAction == empty) {
                    restoreAction = new ActionDispatchAction(homeViewModel, this.coreState, this.activity, 1);
                    composer.h0(restoreAction);
                }
                composer.q(false);
                ActivityEditorScreen.DetailRow("archive-restore", restoreLabel, null, (kotlin.jvm.functions.Function0) restoreAction, null, composer, 390, 16);
                composer.q(false);
            }
            String deleteLabel = localizedStrings.text("حذف النشاط", "Delete");
            composer.X(-1133295831);
            // Delete is the only handler that captures the day context, so a change to dateState
            // rebuilds only this one.
            boolean deleteChanged = composer.i(homeViewModel) | composer.i(localizedStrings) | composer.i(this.dateState) | composer.i(this.activity) | composer.i(this.coreState);
            Object deleteAction = composer.L();
            if (deleteChanged || deleteAction == empty) {
                deleteAction = new SyncActionRunner(homeViewModel, localizedStrings, this.dateState, this.activity, this.coreState, 0);
                composer.h0(deleteAction);
            }
            composer.q(false);
            // Delete is the only row given a tone; every other row passes null there.
            ActivityEditorScreen.DetailRow("trash", deleteLabel, null, (kotlin.jvm.functions.Function0) deleteAction, Tone.RED, composer, 24966, 0);
        }
        return kotlin.Unit.INSTANCE;
    }
}
