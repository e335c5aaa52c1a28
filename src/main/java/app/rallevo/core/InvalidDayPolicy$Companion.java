package app.rallevo.core;

import kotlinx.serialization.KSerializer;

import kotlin.Lazy;

public final class InvalidDayPolicy$Companion {
    /**
     * The serializer is created on first call and shared through InvalidDayPolicy's Lazy.
     */
    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) InvalidDayPolicy.lazySerializer).getValue();
    }
}
