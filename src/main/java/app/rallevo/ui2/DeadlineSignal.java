/*
 * Holds two flags, soon and late, as an immutable value compared and hashed on both.
 */
package app.rallevo.ui2;

public final class DeadlineSignal {
    public final boolean soon;
    public final boolean late;

    public DeadlineSignal(boolean soon, boolean late) {
        this.soon = soon;
        this.late = late;
    }

    @Override // java.lang.Object
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DeadlineSignal)) {
            return false;
        }
        DeadlineSignal that = (DeadlineSignal) other;
        if (this.soon != that.soon) {
            return false;
        }
        return this.late == that.late;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, so soon=true with late=false
        // hashes to 1231*31+1237 = 39398.
        return (Boolean.hashCode(this.soon) * 31) + Boolean.hashCode(this.late);
    }

    public String toString() {
        return "DeadlineSignal(soon=" + this.soon + ", late=" + this.late + ")";
    }
}
