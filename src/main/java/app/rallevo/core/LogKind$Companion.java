/*
 * Returns LogKind's serializer, created on first use through the lazySerializer Lazy.
 */
package app.rallevo.core;

import kotlin.Lazy;

import kotlinx.serialization.KSerializer;

public final class LogKind$Companion {
    public final KSerializer serializer() { return (KSerializer) ((Lazy) LogKind.lazySerializer).getValue(); }
}
