package app.rallevo.core;

import kotlin.Lazy;

import kotlinx.serialization.KSerializer;

public final class ProjectState$Companion {
   /**
    * Returns the serializer cached on ProjectState, read through getValue and cast.
    */
   public final KSerializer serializer() {
      return (KSerializer) ((Lazy) ProjectState.cachedSerializer).getValue();
   }
}
