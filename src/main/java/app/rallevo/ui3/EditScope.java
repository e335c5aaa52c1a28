package app.rallevo.ui3;

/**
 * Value type compared by aid and onApply; a null onApply makes equals and hashCode throw.
 */
public final class EditScope implements EmptyMarker {

    public final String aid;

    public final DateSelectionHandler onApply;
    /** The sheet's choice to correct history and its From day by name while it is open, kept here as the date picker's sheet covers it. */
    public final java.util.HashMap<String, androidx.compose.runtime.MutableState<?>> fields = new java.util.HashMap<>();

    public EditScope(String str, DateSelectionHandler dateSelectionHandler) {
        r2.i_2.e(str, "aid");
        this.aid = str;
        this.onApply = dateSelectionHandler;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EditScope)) {
            return false;
        }
        EditScope editScope = (EditScope) other;
        if (!r2.i_2.a(this.aid, editScope.aid)) {
            return false;
        }
        return this.onApply.equals(editScope.onApply);
    }

    public final int hashCode() {
        // The literal 0 here matches the fixed affected=0 in toString; no field stores it.
        return this.onApply.hashCode() + n.j_2.b(0, this.aid.hashCode() * 31, 31);
    }

    public final String toString() {
        return "EditScope(aid=" + this.aid + ", affected=0, onApply=" + this.onApply + ")";
    }
}
