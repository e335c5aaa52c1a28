package app.rallevo.ui3;

import app.rallevo.core.Category;

/**
 * Value holder for editing a category. Equality covers both the category and the onSaved callback.
 */
public final class CategoryEdit implements EmptyMarker {
    public final Category category;
    public final kotlin.jvm.functions.Function1 onSaved;
    /** The sheet's category and busy states by name while it is open, kept here as the parent picker's sheet covers it. */
    public final java.util.HashMap<String, androidx.compose.runtime.MutableState<?>> fields = new java.util.HashMap<>();

    public CategoryEdit(Category category, kotlin.jvm.functions.Function1 onSaved) {
        r2.i_2.e(onSaved, "onSaved");
        this.category = category;
        this.onSaved = onSaved;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CategoryEdit)) {
            return false;
        }
        CategoryEdit categoryEdit = (CategoryEdit) obj;
        return r2.i_2.a(this.category, categoryEdit.category) && r2.i_2.a(this.onSaved, categoryEdit.onSaved);
    }

    @Override
    public final int hashCode() {
        // This combines the same two fields that equals compares, as category hash times 31 plus
        // callback hash. A null category contributes zero, so instances without a category can
        // be hashed.
        return this.onSaved.hashCode() + ((this.category == null ? 0 : this.category.hashCode()) * 31);
    }

    @Override
    public final String toString() {
        return "CategoryEdit(category=" + this.category + ", onSaved=" + this.onSaved + ")";
    }
}
