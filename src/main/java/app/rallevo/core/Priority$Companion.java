/*
 * Returns Priority's serializer, taken from the Lazy stored in Priority.cachedSerializer.
 */
package app.rallevo.core;

import kotlin.Lazy;

import kotlinx.serialization.KSerializer;

public final class Priority$Companion {
   public final KSerializer serializer() {
      return (KSerializer) ((Lazy) Priority.cachedSerializer).getValue();
   }
}
