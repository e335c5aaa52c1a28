/*
 * Returns the AppointmentAction serializer, taken from a lazily created value held on that class.
 */
package app.rallevo.core;

import kotlin.Lazy;

import kotlinx.serialization.KSerializer;

public final class AppointmentAction$Companion {

    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) AppointmentAction.$cachedSerializer$delegate).getValue();
    }
}
