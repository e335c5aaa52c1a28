package app.rallevo.core;

import kotlin.Lazy;

import kotlinx.serialization.KSerializer;

/**
 * Returns the serializer stored in PlanPer's delegate, so none is built per call.
 */
public final class PlanPer$Companion {
  public final KSerializer serializer() {
    return (KSerializer) ((Lazy) PlanPer.$cachedSerializer$delegate).getValue();
  }
}
