package app.rallevo.core;

import kotlinx.serialization.KSerializer;

import kotlin.Lazy;

import shared.InvalidDayPolicyHolder;

public final class InvalidDayPolicy$Companion {
    /**
     * The serializer is created on first call and shared through the holder's Lazy.
     */
    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) InvalidDayPolicyHolder.lazySerializer).getValue();
    }
}
