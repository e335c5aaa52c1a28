/*
 * Immutable value holding the AppData before and after a change, plus record and restoring flags.
 * equals compares all four fields, and hashCode combines them in the order before, after, record,
 * restoring.
 */
package app.rallevo.ui2;

import app.rallevo.core.AppData;

import hashing.HashCombiner;
import r2.Intrinsics;

public final class PendingWrite {

    public final AppData before;

    public final AppData after;

    public final boolean record;

    public final boolean restoring;

    public PendingWrite(AppData before, AppData after, boolean record, boolean restoring) {
        this.before = before;
        this.after = after;
        this.record = record;
        this.restoring = restoring;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PendingWrite)) {
            return false;
        }
        PendingWrite pendingWrite = (PendingWrite) obj;
        return Intrinsics.areEqual(this.before, pendingWrite.before) && Intrinsics.areEqual(this.after, pendingWrite.after) && this.record == pendingWrite.record && this.restoring == pendingWrite.restoring;
    }

    @Override
    public final int hashCode() {
        // before and after are dereferenced without a check, so both must be non-null. restoring's
        // hash is added last, without a further multiply by 31.
        return Boolean.hashCode(this.restoring) + HashCombiner.addBoolean((this.after.hashCode() + (this.before.hashCode() * 31)) * 31, 31, this.record);
    }

    @Override
    public final String toString() {
        return "PendingWrite(before=" + this.before + ", after=" + this.after + ", record=" + this.record + ", restoring=" + this.restoring + ")";
    }
}
