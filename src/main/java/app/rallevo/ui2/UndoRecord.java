/*
 * Immutable value keyed by a long token that keeps the AppData before and after a change and a
 * restoring flag. id and expectedState repeat token and after, so they can never disagree with
 * them and are left out of equals, hashCode and toString.
 */
package app.rallevo.ui2;

import app.rallevo.core.AppData;

import r2.Intrinsics;

public final class UndoRecord {

    public final long token;

    public final AppData before;

    public final AppData after;
    /** The token and the state an undo expects to find, under the names the view model and remover read. */
    public final long id;
    public final AppData expectedState;

    public final boolean restoring;

    public UndoRecord(long token, AppData before, AppData after, boolean restoring) {
        this.token = token;
        // id is copied from token and expectedState from after. Both are final, so each stays
        // equal to its source.
        this.id = this.token;
        this.before = before;
        this.after = after;
        this.expectedState = this.after;
        this.restoring = restoring;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UndoRecord)) {
            return false;
        }
        UndoRecord undoRecord = (UndoRecord) obj;
        return this.token == undoRecord.token && Intrinsics.areEqual(this.before, undoRecord.before) && Intrinsics.areEqual(this.after, undoRecord.after) && this.restoring == undoRecord.restoring;
    }

    @Override
    public final int hashCode() {
        // Long.hashCode folds the high and low 32 bits, so token 1 hashes to 1. before and after
        // must be non-null here.
        return Boolean.hashCode(this.restoring) + ((this.after.hashCode() + ((this.before.hashCode() + (Long.hashCode(this.token) * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "UndoRecord(token=" + this.token + ", before=" + this.before + ", after=" + this.after + ", restoring=" + this.restoring + ")";
    }
}
