package app.rallevo.core;

import kotlin.Lazy;

import kotlinx.serialization.KSerializer;

public final class TimeQuality$Companion {
    /**
     * Returns the value held in TimeQuality.cachedSerializer, cast to KSerializer.
     */
    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) TimeQuality.cachedSerializer).getValue();
    }
}
