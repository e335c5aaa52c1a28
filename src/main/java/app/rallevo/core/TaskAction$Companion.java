package app.rallevo.core;

import kotlin.Lazy;

import app.rallevo.ui2.EventType;

import kotlinx.serialization.KSerializer;

public final class TaskAction$Companion {
    /**
     * The serializer is held lazily on EventType and cast from the untyped getValue result.
     */
    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) EventType.$cachedSerializer$delegate).getValue();
    }
}
