// Stands for androidx.compose.ui.unit.TextUnitType (its packed type value) and its equality (humanised name).
package units;

public final class UnitKind {
    public final long type;

    public UnitKind(long type) {
        this.type = type;
    }

    public static boolean isSame(long type, long other) {
        return type == other;
    }
}
