package app.rallevo.core;

import shared.TimeQualitySerializers;

import d2.g_2;

import kotlinx.serialization.KSerializer;

public final class TimeQuality$Companion {
    /**
     * Returns the value held in TimeQualitySerializers.cachedSerializer, cast to KSerializer.
     */
    public final KSerializer serializer() {
        return (KSerializer) ((g_2) TimeQualitySerializers.cachedSerializer).getValue();
    }
}
