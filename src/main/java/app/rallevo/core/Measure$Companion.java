package app.rallevo.core;

import kotlin.Lazy;

import kotlinx.serialization.KSerializer;

public final class Measure$Companion {
    public final KSerializer serializer() {
        // The Lazy builds Measure's serializer on first call and reuses it afterwards.
        return (KSerializer) ((Lazy) Measure.lazySerializer).getValue();
    }
}
