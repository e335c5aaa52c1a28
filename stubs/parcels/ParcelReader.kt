// Stands for the reader handed to a Parcel unmarshalling helper (Parcelable.Creator.createFromParcel's shape).
package parcels

import android.os.Parcel

fun interface ParcelReader {
    fun read(parcel: Parcel): Any?
}
