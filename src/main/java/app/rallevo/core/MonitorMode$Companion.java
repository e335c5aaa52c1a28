/*
 * Hands out MonitorMode's serializer from the shared Lazy, which builds it once on first use.
 */
package app.rallevo.core;

import kotlin.Lazy;

import kotlinx.serialization.KSerializer;

public final class MonitorMode$Companion {
    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) MonitorMode.lazySerializer).getValue();
    }
}
