package app.rallevo.core;

import kotlin.Lazy;

import kotlinx.serialization.KSerializer;

public final class MarkStatus$Companion {
    public final KSerializer serializer() {
        // The Lazy builds MarkStatus' serializer on first call and reuses it afterwards.
        return (KSerializer) ((Lazy) MarkStatus.lazySerializer).getValue();
    }
}
