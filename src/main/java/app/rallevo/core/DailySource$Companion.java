package app.rallevo.core;

import kotlin.Lazy;

import kotlinx.serialization.KSerializer;

public final class DailySource$Companion {
    public final KSerializer serializer() {
        // The cast requires the delegate to be a Lazy; any other type throws ClassCastException
        // here.
        return (KSerializer) ((Lazy) DailySource.$cachedSerializer$delegate).getValue();
    }
}
