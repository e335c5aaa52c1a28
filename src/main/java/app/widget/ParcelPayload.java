/*
 * Reads a length-prefixed byte array, a required string and a long from a Parcel, in the order
 * they were written.
 */
package app.widget;

import android.os.Parcel;

import kotlin.jvm.internal.Intrinsics;

public final class ParcelPayload {
    public final byte[] data;
    public final String tag;
    public final long timestamp;

    public ParcelPayload(Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // A negative length throws when the array is allocated.
        data = new byte[parcel.readInt()];
        parcel.readByteArray(data);
        String t = parcel.readString();
        Intrinsics.checkNotNull(t);
        tag = t;
        timestamp = parcel.readLong();
    }
}
