/*
 * Returns Freq's serializer from its lazySerializer, created on first access.
 */
package app.rallevo.core;

import kotlin.Lazy;

import kotlinx.serialization.KSerializer;

public final class Freq$Companion {
    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) Freq.lazySerializer).getValue();
    }
}
