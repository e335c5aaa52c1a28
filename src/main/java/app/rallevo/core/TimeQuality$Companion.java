package app.rallevo.core;

import shared.TimeQualitySerializers;

import kotlin.Lazy;

import kotlinx.serialization.KSerializer;

public final class TimeQuality$Companion {
    /**
     * Returns the value held in TimeQualitySerializers.cachedSerializer, cast to KSerializer.
     */
    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) TimeQualitySerializers.cachedSerializer).getValue();
    }
}
