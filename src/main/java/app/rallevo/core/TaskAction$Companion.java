package app.rallevo.core;

import kotlin.Lazy;

import kotlinx.serialization.KSerializer;

public final class TaskAction$Companion {
    /**
     * The serializer is held lazily on TaskAction and cast from the untyped getValue result.
     */
    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) TaskAction.$cachedSerializer$delegate).getValue();
    }
}
