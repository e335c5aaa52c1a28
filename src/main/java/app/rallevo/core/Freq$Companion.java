package app.rallevo.core;

import d2.g_2;

import app.rallevo.core.Freq;

import kotlinx.serialization.KSerializer;

/**
 * Each call reads Freq.lazySerializer's value; no serializer is kept here.
 */
public final class Freq$Companion {
    public final KSerializer serializer() {
        return (KSerializer) ((g_2) Freq.lazySerializer).getValue();
    }
}
