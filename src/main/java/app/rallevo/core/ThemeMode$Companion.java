package app.rallevo.core;

import shared.ThemeModeSerializers;

import kotlin.Lazy;

import kotlinx.serialization.KSerializer;

public final class ThemeMode$Companion {
    /**
     * Returns the value held in ThemeModeSerializers.cachedSerializer, cast to KSerializer.
     */
    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) ThemeModeSerializers.cachedSerializer).getValue();
    }
}
