package app.rallevo.core;

import shared.TimeModeSerializers;

import d2.g_2;

import kotlinx.serialization.KSerializer;

public final class TimeMode$Companion {
    /**
     * Returns the value held in TimeModeSerializers.cachedSerializer, cast to KSerializer.
     */
    public final KSerializer serializer() {
        return (KSerializer) ((g_2) TimeModeSerializers.cachedSerializer).getValue();
    }
}
