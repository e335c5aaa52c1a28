/*
 * Value object carrying one aid string, with equality, hash and text form all based on that string
 * alone.
 */
package app.rallevo.ui3;

public final class ConvertRequest implements EmptyMarker {
    public final String aid;

    public ConvertRequest(String str) {
        r2.Intrinsics.e(str, "aid");
        this.aid = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConvertRequest)) {
            return false;
        }
        ConvertRequest convertRequest = (ConvertRequest) obj;
        if (!r2.Intrinsics.a(this.aid, convertRequest.aid)) {
            return false;
        }
        return true;
    }

    /**
     * Matches equals, which compares only aid, so two requests with the same aid hash alike.
     */
    @Override
    public final int hashCode() {
        return this.aid.hashCode();
    }

    @Override
    public final String toString() {
        return A1.d_2.n(new StringBuilder("Convert(aid="), this.aid, ")");
    }
}
