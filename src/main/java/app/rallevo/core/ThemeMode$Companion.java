package app.rallevo.core;

import shared.ThemeModeSerializers;

import d2.g_2;

import kotlinx.serialization.KSerializer;

public final class ThemeMode$Companion {
    /**
     * Returns the value held in ThemeModeSerializers.cachedSerializer, cast to KSerializer.
     */
    public final KSerializer serializer() {
        return (KSerializer) ((g_2) ThemeModeSerializers.cachedSerializer).getValue();
    }
}
