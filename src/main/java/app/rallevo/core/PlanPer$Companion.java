package app.rallevo.core;

import model.PlanPerSerializers;

import kotlin.Lazy;

import kotlinx.serialization.KSerializer;

/**
 * Returns the serializer stored in the PlanPerSerializers delegate, so none is built per call.
 */
public final class PlanPer$Companion {
  public final KSerializer serializer() {
    return (KSerializer) ((Lazy) PlanPerSerializers.$cachedSerializer$delegate).getValue();
  }
}
