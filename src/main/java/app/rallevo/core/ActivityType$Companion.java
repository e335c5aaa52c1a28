/*
 * Supplies the ActivityType serializer, computed on first use by a lazy holder.
 */
package app.rallevo.core;

import kotlin.Lazy;

import kotlinx.serialization.KSerializer;

public final class ActivityType$Companion {
    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) ActivityType.serializerLazy).getValue();
    }
}
