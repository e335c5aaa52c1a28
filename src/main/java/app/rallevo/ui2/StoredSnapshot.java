/*
 * Pairs an AppData with a generation number as a value type. Two snapshots are equal only when
 * both the generation and the data match.
 */
package app.rallevo.ui2;

import app.rallevo.core.AppData;

import java.util.Objects;

public final class StoredSnapshot {
    public final long generation;
    public final AppData data;

    public StoredSnapshot(long generation, AppData data) {
        this.generation = generation;
        this.data = data;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof StoredSnapshot)) {
            return false;
        }
        StoredSnapshot other = (StoredSnapshot) o;
        if (generation != other.generation) {
            return false;
        }
        return Objects.equals(data, other.data);
    }

    @Override
    public final int hashCode() {
        // data.hashCode is called directly, so data must be non-null for hashing, while equals
        // accepts null through Objects.equals.
        return Long.hashCode(generation) * 31 + data.hashCode();
    }

    @Override
    public final String toString() {
        return "StoredSnapshot(generation=" + generation + ", data=" + data + ")";
    }
}
