/*
 * Supplies MakeupOrder's serializer, computed once on first access via lazySerializer.
 */
package app.rallevo.core;

import kotlin.Lazy;

import kotlinx.serialization.KSerializer;

public final class MakeupOrder$Companion {
    public final KSerializer serializer() { return (KSerializer) ((Lazy) MakeupOrder.lazySerializer).getValue(); }
}
