/*
 * Holds a non-null category id as a value type whose equality and hash code depend only on that
 * id, so two keys with the same id are interchangeable in sets, maps and comparisons.
 */
package app.rallevo.ui3;

import kotlin.jvm.internal.Intrinsics;

public final class CategoryKey implements EmptyMarker {

    public final String id;

    public CategoryKey(String str) {
        // Rejecting a null id here is what lets hashCode call id.hashCode() without a check.
        Intrinsics.checkNotNullParameter(str, "id");
        this.id = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CategoryKey)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.id, ((CategoryKey) obj).id)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.id.hashCode();
    }

    @Override
    public final String toString() {
        return A1.d_2.n(new StringBuilder("CategoryActions(id="), this.id, ")");
    }
}
