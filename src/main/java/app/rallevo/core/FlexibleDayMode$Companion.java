package app.rallevo.core;

import d2.g_2;

import domain.FlexibleDayMode;

import kotlinx.serialization.KSerializer;

/**
 * Each call reads FlexibleDayMode.lazySerializer's value; no serializer is kept here.
 */
public final class FlexibleDayMode$Companion {
    public final KSerializer serializer() {
        return (KSerializer) ((g_2) FlexibleDayMode.lazySerializer).getValue();
    }
}
