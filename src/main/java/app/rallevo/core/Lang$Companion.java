package app.rallevo.core;

import kotlinx.serialization.KSerializer;

import kotlin.Lazy;

import shared.Language;

public final class Lang$Companion {
    /**
     * Returns the serializer held lazily by Language, built on first use.
     */
    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) Language.lazySerializer).getValue();
    }
}
