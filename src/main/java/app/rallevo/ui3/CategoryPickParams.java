/*
 * Holds the settings for a category pick: a title, an excluded set, filter and create flags, and a
 * callback. The last constructor argument is a bit mask. Bit 8 forces filter to false whatever
 * value is passed, and bit 16 turns allowCreate on. equals and hashCode cover the five fields,
 * while toString also prints allowNone=true, a constant with no field behind it.
 */
package app.rallevo.ui3;

import java.util.Set;
import kotlin.jvm.functions.Function1;
import r2.Intrinsics;
import l1.HashCombiner;

public final class CategoryPickParams implements EmptyMarker {
    public final String title;
    public final Set exclude;
    public final boolean filter;
    public final boolean allowCreate;
    public final Function1 onPick;

    public CategoryPickParams(String str, Set set, boolean filter, Function1 function1, int i) {
        boolean filterValue;
        Intrinsics.e(str, "title");
        if ((i & 8) != 0) {
            filterValue = false;
        } else {
            filterValue = filter;
        }
        // E.g. mask 24 gives filter false and allowCreate true; mask 0 keeps filter as passed and
        // allowCreate false.
        boolean allowCreateValue = (i & 16) != 0;
        this.title = str;
        this.exclude = set;
        this.filter = filterValue;
        this.allowCreate = allowCreateValue;
        this.onPick = function1;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CategoryPickParams)) {
            return false;
        }
        CategoryPickParams categoryPickParams = (CategoryPickParams) obj;
        // exclude and onPick are called on directly, here and in hashCode, so neither may be null.
        if (!Intrinsics.areEqual(this.title, categoryPickParams.title) || !this.exclude.equals(categoryPickParams.exclude) || this.filter != categoryPickParams.filter || this.allowCreate != categoryPickParams.allowCreate || !this.onPick.equals(categoryPickParams.onPick)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int i = this.title.hashCode() * 31;
        // A constant true is mixed in between exclude and filter, at the place allowNone takes in
        // toString.
        int combined = HashCombiner.combine(HashCombiner.combine(HashCombiner.combine((this.exclude.hashCode() + i) * 31, 31, true), 31, this.filter), 31, this.allowCreate);
        return this.onPick.hashCode() + combined;
    }

    @Override
    public final String toString() {
        return "CategoryPick(title=" + this.title + ", exclude=" + this.exclude + ", allowNone=true, filter=" + this.filter + ", allowCreate=" + this.allowCreate + ", onPick=" + this.onPick + ")";
    }
}
