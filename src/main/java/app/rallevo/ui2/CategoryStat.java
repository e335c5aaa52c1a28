/*
 * Immutable value record pairing a category with a count, a report, an ended flag and a near
 * value, with equality, hashing and text over all five fields.
 */
package app.rallevo.ui2;

import app.rallevo.core.Category;

import java.util.Objects;

import hashcodes.HashCombiner;
import hashing.IntHasher;

public final class CategoryStat {
    public final Category category;
    public final int count;
    public final Report report;
    public final boolean ended;
    public final double near;

    public CategoryStat(Category category, int count, Report report, boolean ended, double near) {
        this.category = category;
        this.count = count;
        this.report = report;
        this.ended = ended;
        this.near = near;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CategoryStat)) {
            return false;
        }
        CategoryStat categoryStat = (CategoryStat) obj;
        if (!Objects.equals(this.category, categoryStat.category)) {
            return false;
        }
        if (count != categoryStat.count) {
            return false;
        }
        if (!Objects.equals(report, categoryStat.report)) {
            return false;
        }
        if (ended != categoryStat.ended) {
            return false;
        }
        // Double.compare treats NaN as equal to itself and tells 0.0 from -0.0, unlike ==.
        return Double.compare(near, categoryStat.near) == 0;
    }

    @Override
    public final int hashCode() {
        Category category = this.category;
        // A null category hashes as 0, but report is read through its value field below, so
        // hashing needs a non-null report.
        int result = (category == null ? 0 : category.hashCode()) * 31;
        int withCount = IntHasher.combine(this.count, result, 31);
        // The report's value and the ended flag are folded in with multiplier 31 before near's
        // hash is added last.
        int withFlag = HashCombiner.combineFlag(HashCombiner.combine(this.report.value, withCount, 31), 31, ended);
        return Double.hashCode(near) + withFlag;
    }

    @Override
    public final String toString() {
        return "CategoryStat(category=" + category + ", count=" + count + ", report=" + report + ", ended=" + ended + ", near=" + near + ")";
    }
}
