/*
 * A value type carrying one aid string, usable wherever an EmptyMarker is expected. Equality is
 * decided by r2.i_2.a on the two aid values, and the hash code is aid's own.
 */
package app.rallevo.ui3;

public final class PauseRequest implements EmptyMarker {
    public final String aid;

    public PauseRequest(String aid) {
        r2.i_2.e(aid, "aid");
        this.aid = aid;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PauseRequest)) {
            return false;
        }
        return r2.i_2.a(this.aid, ((PauseRequest) other).aid);
    }

    @Override
    public int hashCode() {
        return this.aid.hashCode();
    }

    @Override
    public String toString() {
        return A1.d_2.n(new StringBuilder("Pause(aid="), this.aid, ")");
    }
}
