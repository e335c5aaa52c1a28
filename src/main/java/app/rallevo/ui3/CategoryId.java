/*
 * Wraps a category id string as a FormMarker value whose equality, hash code and text form all
 * come from the id alone.
 */
package app.rallevo.ui3;

import util.CollectionUtils;

public final class CategoryId implements FormMarker {
    public final String id;

    public CategoryId(String str) {
        r2.i_2.e(str, "id");
        this.id = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CategoryId)) {
            return false;
        }
        CategoryId categoryId = (CategoryId) obj;
        return r2.i_2.a(this.id, categoryId.id);
    }

    @Override
    public final int hashCode() {
        // Hashes only the id, so two CategoryId objects that equals treats as the same also share
        // a hash code.
        return this.id.hashCode();
    }

    @Override
    public final String toString() {
        return CollectionUtils.finish(new StringBuilder("Category(id="), this.id, ")");
    }
}
