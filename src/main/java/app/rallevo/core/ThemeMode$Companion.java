package app.rallevo.core;

import kotlin.Lazy;

import kotlinx.serialization.KSerializer;

public final class ThemeMode$Companion {
    /**
     * Returns the value held in ThemeMode.cachedSerializer, cast to KSerializer.
     */
    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) ThemeMode.cachedSerializer).getValue();
    }
}
