/*
 * Returns the SkipKind serializer by reading the Lazy held in SkipKind.serializerLazy$delegate.
 */
package app.rallevo.core;

import kotlin.Lazy;

import kotlinx.serialization.KSerializer;

public final class SkipKind$Companion {
  public final KSerializer serializer() {
    return (KSerializer) ((Lazy) SkipKind.serializerLazy$delegate).getValue();
  }
}
