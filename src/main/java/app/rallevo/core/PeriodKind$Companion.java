package app.rallevo.core;

import kotlin.Lazy;

import kotlinx.serialization.KSerializer;

/**
 * Returns the serializer stored in PeriodKind's delegate, so none is built per call.
 */
public final class PeriodKind$Companion {
  public final KSerializer serializer() {
    return (KSerializer) ((Lazy) PeriodKind.$cachedSerializer$delegate).getValue();
  }
}
