package app.rallevo.core;

import app.rallevo.ui2.ProjectItem;

import kotlin.Lazy;

import kotlinx.serialization.KSerializer;

public final class ProjectState$Companion {
   /**
    * Returns the serializer cached on ProjectItem, read through getValue and cast.
    */
   public final KSerializer serializer() {
      return (KSerializer) ((Lazy) ProjectItem.cachedSerializer).getValue();
   }
}
