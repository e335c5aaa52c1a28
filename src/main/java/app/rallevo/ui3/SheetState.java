/*
 * Wraps an onPick callback as an EmptyMarker value whose equality and hash come from that callback
 * alone.
 */
package app.rallevo.ui3;

import jvm.Intrinsics;

import kotlin.jvm.functions.Function1;

public final class SheetState implements EmptyMarker {
    public final Function1 onPick;

    public SheetState(Function1 onPick) {
        this.onPick = onPick;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SheetState)) {
            return false;
        }
        SheetState actionAction = (SheetState) other;
        // Two instances are equal only when their callbacks are equal, for example two wrappers
        // around the same lambda object.
        return Intrinsics.areEqual(this.onPick, actionAction.onPick);
    }

    @Override
    public final int hashCode() {
        return this.onPick.hashCode();
    }

    @Override
    public final String toString() {
        // The text names the value ActivityPick, not SheetState.
        return "ActivityPick(onPick=" + this.onPick + ")";
    }
}
