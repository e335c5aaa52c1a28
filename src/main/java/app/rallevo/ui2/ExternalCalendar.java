/*
 * Value holder for a calendar that comes from outside the app: its key, display name, writability
 * and identity. The id, writable and version fields are set from the same constructor arguments.
 * Equality compares the four original fields, and hashCode mixes those same four.
 */
package app.rallevo.ui2;

import app.rallevo.hash.HashCombiner;
import app.rallevo.util.CollectionUtils;
import kotlin.jvm.internal.Intrinsics;

public final class ExternalCalendar {
    public final String key;
    public final String name;
    public final boolean isWritable;
    public final String identity;
    /** The same values under the names the event writer reads: id is key, version identity. */
    public final String id;
    public final boolean writable;
    public final String version;

    /**
     * Only name is null-checked. hashCode treats a null key or identity as hashing to zero, so
     * either may be null when an instance is hashed.
     */
    public ExternalCalendar(String key, String name, boolean isWritable, String identity) {
        Intrinsics.checkNotNullParameter(name, "name");
        this.key = key;
        this.name = name;
        this.isWritable = isWritable;
        this.identity = identity;
        this.id = key;
        this.writable = isWritable;
        this.version = identity;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ExternalCalendar)) {
            return false;
        }
        ExternalCalendar externalCalendar = (ExternalCalendar) obj;
        // Intrinsics.areEqual treats two nulls as equal, so two calendars with null keys can still
        // be equal.
        if (!Intrinsics.areEqual(this.key, externalCalendar.key)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, externalCalendar.name)) {
            return false;
        }
        if (this.isWritable != externalCalendar.isWritable) {
            return false;
        }
        return Intrinsics.areEqual(this.identity, externalCalendar.identity);
    }

    @Override
    public final int hashCode() {
        // The key and name are chained with the 31 multiplier and the writable flag is mixed in.
        // The identity's hash is then added last, with no further multiply.
        return (this.identity == null ? 0 : this.identity.hashCode()) + HashCombiner.mixBoolean(CollectionUtils.hashString(this.name, (this.key == null ? 0 : this.key.hashCode()) * 31, 31), 31, this.isWritable);
    }

    @Override
    public final String toString() {
        String str = this.key;
        String str2 = this.name;
        boolean z = this.isWritable;
        String str3 = this.identity;
        // The flag is printed under the label writable.
        StringBuilder sb = new StringBuilder("ExternalCalendar(key=");
        sb.append(str);
        sb.append(", name=");
        sb.append(str2);
        sb.append(", writable=");
        sb.append(z);
        sb.append(", identity=");
        sb.append(str3);
        sb.append(")");
        return sb.toString();
    }
}
