package app.rallevo.ui2;

import app.rallevo.core.DailyBinding;

// An edit of a daily link: the binding expected to be there and the value to
// set.
public final class DailyLinkEdit {
    public final DailyBinding expected;
    public final DailyBinding value;

    /**
     * Create a new DailyLinkEdit.
     *
     * @param expected the expected daily-link value, or null if none
     * @param value the desired daily-link value to set, or null to clear it
     */
        public DailyLinkEdit(DailyBinding expected, DailyBinding value) {
            // Neither argument is checked here, so either field may be null.
            this.expected = expected;
            this.value = value;
        }

        /**
         * Returns whether the given object is structurally equal to this DailyLinkEdit, comparing both daily-link values.
         *
         * @param other the object to compare with this instance
         * @return `true` if `other` is a `DailyLinkEdit` whose `expected` and `value` fields are equal to this object's fields, `false` otherwise
         */
        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof DailyLinkEdit)) return false;
            DailyLinkEdit that = (DailyLinkEdit) other;
            // Both fields must match for two edits to be equal, and hashCode uses the same two
            // fields, so equal edits hash alike.
            if (!r2.i_2.a(this.expected, that.expected)) return false;
            if (!r2.i_2.a(this.value, that.value)) return false;
            return true;
        }

        /**
         * Computes a hash code for this DailyLinkEdit based on the daily-link values.
         *
         * @return the hash of `expected` times 31 plus the hash of `value`; a `null` value contributes 0.
         */
        @Override
        public int hashCode() {
            // A null field counts as 0. For example, expected null and value hashing to 5 give 0 *
            // 31 + 5 = 5.
            return (this.expected == null ? 0 : this.expected.hashCode()) * 31 + (this.value == null ? 0 : this.value.hashCode());
        }

        /**
         * Produces a human-readable string representation of this DailyLinkEdit.
         *
         * @return a string of the form "DailyLinkEdit(expected=..., value=...)" where the values are the contained DailyBindings.
         */
        @Override
        public String toString() {
            return "DailyLinkEdit(expected=" + this.expected + ", value=" + this.value + ")";
        }
}
