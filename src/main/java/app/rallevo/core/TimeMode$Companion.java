package app.rallevo.core;

import shared.TimeModeSerializers;

import kotlin.Lazy;

import kotlinx.serialization.KSerializer;

public final class TimeMode$Companion {
    /**
     * Returns the value held in TimeModeSerializers.cachedSerializer, cast to KSerializer.
     */
    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) TimeModeSerializers.cachedSerializer).getValue();
    }
}
