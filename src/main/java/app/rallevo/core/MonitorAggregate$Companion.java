package app.rallevo.core;

import common.AggregateKind;

import kotlin.Lazy;

import kotlinx.serialization.KSerializer;

public final class MonitorAggregate$Companion {
    public final KSerializer serializer() {
        // The Lazy builds AggregateKind's serializer on first call and reuses it afterwards.
        return (KSerializer) ((Lazy) AggregateKind.lazySerializer).getValue();
    }
}
