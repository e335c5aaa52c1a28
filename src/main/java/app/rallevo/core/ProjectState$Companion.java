package app.rallevo.core;

import app.rallevo.ui2.ProjectItem;

import d2.g_2;

import kotlinx.serialization.KSerializer;

public final class ProjectState$Companion {
   /**
    * Returns the serializer cached on ProjectItem, read through getValue and cast.
    */
   public final KSerializer serializer() {
      return (KSerializer) ((g_2) ProjectItem.cachedSerializer).getValue();
   }
}
