package app.rallevo.core;

import app.rallevo.ui2.PlanOptions;

import kotlin.Lazy;

import kotlinx.serialization.KSerializer;

public final class MonitorKind$Companion {
    public final KSerializer serializer() {
        // The Lazy builds PlanOptions' serializer on first call and reuses it afterwards.
        return (KSerializer) ((Lazy) PlanOptions.lazySerializer).getValue();
    }
}
