package app.rallevo.core;

import lang.LazyValue;

import app.rallevo.ui2.EventType;

import kotlinx.serialization.KSerializer;

public final class TaskAction$Companion {
    /**
     * The serializer is held lazily on EventType and cast from the untyped getValue result.
     */
    public final KSerializer serializer() {
        return (KSerializer) ((LazyValue) EventType.$cachedSerializer$delegate).getValue();
    }
}
