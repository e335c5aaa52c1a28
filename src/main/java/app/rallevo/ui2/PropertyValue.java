package app.rallevo.ui2;

import r2.Intrinsics;

import java.util.Map;

/**
 * Pairs a map of parameters with a string value. Equality compares both by value.
 */
public final class PropertyValue {
    public final Map params;
    public final String value;

    public PropertyValue(Map params, String value) {
        this.params = params;
        this.value = value;
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PropertyValue)) return false;
        PropertyValue that = (PropertyValue) other;
        // Map equality ignores entry order, so two maps with the same pairs in a different order
        // compare equal.
        if (!Intrinsics.areEqual(this.params, that.params)) return false;
        if (!Intrinsics.areEqual(this.value, that.value)) return false;
        return true;
    }

    public int hashCode() {
        return this.params.hashCode() * 31 + this.value.hashCode();
    }

    public String toString() {
        return "IProp(params=" + this.params + ", value=" + this.value + ")";
    }
}
