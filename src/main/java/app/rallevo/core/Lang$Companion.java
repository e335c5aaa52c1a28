package app.rallevo.core;

import kotlinx.serialization.KSerializer;

import kotlin.Lazy;

public final class Lang$Companion {
    /**
     * Returns the serializer held lazily by Lang, built on first use.
     */
    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) Lang.lazySerializer).getValue();
    }
}
