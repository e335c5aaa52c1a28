package app.rallevo.core;

import kotlin.Lazy;

import kotlinx.serialization.KSerializer;

public final class MonitorKind$Companion {
    public final KSerializer serializer() {
        // The Lazy builds MonitorKind's serializer on first call and reuses it afterwards.
        return (KSerializer) ((Lazy) MonitorKind.lazySerializer).getValue();
    }
}
