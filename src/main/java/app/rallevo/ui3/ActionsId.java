/*
 * Wraps one action id string as a value whose equality and hash depend only on that id, so
 * instances built from equal strings act as the same key.
 */
package app.rallevo.ui3;

public final class ActionsId implements EmptyMarker {
    public final String actionId;

    public ActionsId(String aid) {
        r2.Intrinsics.e(aid, "aid");
        this.actionId = aid;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ActionsId)) {
            return false;
        }
        ActionsId actionsId = (ActionsId) other;
        return r2.Intrinsics.a(this.actionId, actionsId.actionId);
    }

    public final int hashCode() {
        // Hashes the id alone, which matches equals; a null id would throw a NullPointerException
        // here.
        return this.actionId.hashCode();
    }

    public final String toString() {
        return A1.d_2.n(new StringBuilder("Actions(aid="), this.actionId, ")");
    }
}
