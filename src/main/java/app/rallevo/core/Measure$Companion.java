package app.rallevo.core;

import common.MeasureKind;

import kotlin.Lazy;

import kotlinx.serialization.KSerializer;

public final class Measure$Companion {
    public final KSerializer serializer() {
        // The Lazy builds MeasureKind's serializer on first call and reuses it afterwards.
        return (KSerializer) ((Lazy) MeasureKind.lazySerializer).getValue();
    }
}
