package app.rallevo.core;

import kotlin.Lazy;

import kotlinx.serialization.KSerializer;

public final class TimeMode$Companion {
    /**
     * Returns the value held in TimeMode.cachedSerializer, cast to KSerializer.
     */
    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) TimeMode.cachedSerializer).getValue();
    }
}
