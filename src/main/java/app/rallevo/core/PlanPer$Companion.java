package app.rallevo.core;

import model.PlanPerSerializers;

import lang.LazyHolder;

import kotlinx.serialization.KSerializer;

/**
 * Returns the serializer stored in the PlanPerSerializers delegate, so none is built per call.
 */
public final class PlanPer$Companion {
  public final KSerializer serializer() {
    return (KSerializer) ((LazyHolder) PlanPerSerializers.$cachedSerializer$delegate).getValue();
  }
}
