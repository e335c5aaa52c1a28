/*
 * Two shared single-argument readers are kept as constants; each invoke checks that the Parcel is
 * non-null, then builds the object for this instance's id.
 */
package app.widget;

import android.os.Parcel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * One lambda class backs two parcel readers. id 0 builds a RemoteCollectionItems, and any other id builds a
 * ParcelPayload.
 */
public final class ParcelableCreator extends Lambda implements Function1 {
    /**
     * Arity 1 matches the single Parcel argument; id 0 selects the RemoteCollectionItems branch.
     */
    public static final ParcelableCreator SIMPLE_CREATOR =
            new ParcelableCreator(1, 0);

    /**
     * id 1 falls through to default, so this reader builds a ParcelPayload.
     */
    public static final ParcelableCreator PAIR_CREATOR =
            new ParcelableCreator(1, 1);

    public final int id;

    public ParcelableCreator(int arity, int id) {
        super(arity);
        this.id = id;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (id) {
            case 0: {
                Parcel it = (Parcel) p0;
                Intrinsics.checkNotNullParameter(it, "it");
                return new androidx.core.widget.RemoteViewsCompat.RemoteCollectionItems(it);
            }
            default: {
                Parcel it = (Parcel) p0;
                Intrinsics.checkNotNullParameter(it, "it");
                return new ParcelPayload(it);
            }
        }
    }
}
