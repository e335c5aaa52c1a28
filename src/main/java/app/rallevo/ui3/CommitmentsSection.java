/*
 * Holds a titled list of items as an EmptyMarker value, with equality, hash and text form all
 * built from the title and the list.
 */
package app.rallevo.ui3;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class CommitmentsSection implements EmptyMarker {
    public final List items;
    public final String title;

    /**
     * Both arguments must be non-null. The list reference is stored as given, so later changes to
     * that list show through `equals` and `hashCode`.
     */
    public CommitmentsSection(String title, List items) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(items, "items");
        this.title = title;
        this.items = items;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CommitmentsSection)) {
            return false;
        }
        CommitmentsSection other = (CommitmentsSection) obj;
        if (!Intrinsics.areEqual(this.title, other.title)) {
            return false;
        }
        // Items compare with `List.equals`, so the same elements in a different order are not
        // equal.
        if (!Intrinsics.areEqual(this.items, other.items)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The result is `title.hashCode() * 31 + items.hashCode()`, built from the same two fields
        // that `equals` checks.
        return this.items.hashCode() + (this.title.hashCode() * 31);
    }

    @Override
    public final String toString() {
        // The printed prefix is "Commitments(", not the class name.
        StringBuilder sb = new StringBuilder("Commitments(title=");
        sb.append(this.title);
        sb.append(", items=");
        sb.append(this.items);
        sb.append(")");
        return sb.toString();
    }
}
