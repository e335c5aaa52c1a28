/*
 * A serialization exception that carries the list of missing field names alongside its message and
 * optional cause.
 */
package app.rallevo.serial;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class MissingFieldsException extends SerialException {

    public final ArrayList missingFields;
    public MissingFieldsException(ArrayList missingFields, String message, MissingFieldsException cause) {
        super(message, cause);
        // A null field list is rejected here; the message and cause may be null.
        Intrinsics.checkNotNullParameter(missingFields, "missingFields");
        this.missingFields = missingFields;
    }
}
