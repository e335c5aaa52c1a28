/*
 * Undoes a pending change named by an undo token. Kind 0 only schedules the work, by passing a
 * kind-1 copy to HomeViewModel.performAction. Kind 1 finds the first UndoRecord on the store's
 * undo stack with the same token and commits an UndoAction for it. It returns whether that commit
 * succeeded, as a Boolean.
 */
package app.rallevo.ui3;

import app.rallevo.core.AgendaStore;
import app.rallevo.ui2.UndoAction;
import app.rallevo.ui2.UndoRecord;
import kotlin.Unit;
import q2.Function0;
import r2.Intrinsics;

import java.util.Iterator;

public final class PendingLogRemover implements Function0 {
    public final int kind;
    public final HomeViewModel viewModel;
    /**
     * May be null; a null token matches no record, and kind 1 then returns false without
     * committing anything.
     */
    public final Long token;

    public PendingLogRemover(HomeViewModel viewModel, Long token, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.token = token;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                Long token = this.token;
                HomeViewModel viewModel = this.viewModel;
                viewModel.performAction(new PendingLogRemover(viewModel, token, 1), new C2.w_2(16));
                return Unit.INSTANCE;
            }
            default: {
                HomeViewModel viewModel = this.viewModel;
                Long token = this.token;
                AgendaStore agendaStore = viewModel.app;
                boolean done;
                // The search, the commit and the removal all run under one lock on the store, so
                // other code that locks the same store sees them as a single step.
                synchronized (agendaStore) {
                    Object obj = null;
                    // First undo record whose token matches
                    Iterator it = agendaStore.undoStack.iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            break;
                        }
                        Object next = it.next();
                        UndoRecord undoRecord = (UndoRecord) next;
                        if (token != null && undoRecord.token == token.longValue()) {
                            obj = next;
                            break;
                        }
                    }
                    UndoRecord undoRecord2 = (UndoRecord) obj;
                    done = false;
                    if (undoRecord2 != null) {
                        // A restoring record is applied only while the store's current data still
                        // equals its expectedState. If the data has changed since, done stays
                        // false and nothing is committed. This path passes true as the second flag
                        // and leaves the record on the stack.
                        if (undoRecord2.restoring) {
                            if (Intrinsics.areEqual(agendaStore.data.getValue(), undoRecord2.expectedState)) {
                                done = agendaStore.commitWithDefaults(false, true, new UndoAction(undoRecord2, 0));
                            }
                        } else {
                            // Mask 2 defaults only the second flag. The record leaves the stack
                            // only after a successful commit, so after a failed commit it stays
                            // there and a later call can find it again.
                            done = AgendaStore.commitWithDefaults$default(agendaStore, false, false, new UndoAction(undoRecord2, 1), 2);
                            if (done) {
                                agendaStore.undoStack.remove(undoRecord2);
                            }
                        }
                    }
                }
                return Boolean.valueOf(done);
            }
        }
    }
}
