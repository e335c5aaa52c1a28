package app.rallevo.core;

import kotlin.Lazy;

import kotlinx.serialization.KSerializer;

public final class MonitorAggregate$Companion {
    public final KSerializer serializer() {
        // The Lazy builds MonitorAggregate's serializer on first call and reuses it afterwards.
        return (KSerializer) ((Lazy) MonitorAggregate.lazySerializer).getValue();
    }
}
