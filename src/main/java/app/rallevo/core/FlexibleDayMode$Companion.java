/*
 * Returns FlexibleDayMode's serializer from its lazySerializer, created on first access.
 */
package app.rallevo.core;

import kotlin.Lazy;

import kotlinx.serialization.KSerializer;

public final class FlexibleDayMode$Companion {
    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) FlexibleDayMode.lazySerializer).getValue();
    }
}
