package app.rallevo.core;

import model.PeriodUnit;

import kotlin.Lazy;

import kotlinx.serialization.KSerializer;

/**
 * Returns the serializer stored in PeriodUnit's delegate, so none is built per call.
 */
public final class PeriodKind$Companion {
  public final KSerializer serializer() {
    return (KSerializer) ((Lazy) PeriodUnit.$cachedSerializer$delegate).getValue();
  }
}
