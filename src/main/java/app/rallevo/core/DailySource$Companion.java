package app.rallevo.core;

import d2.g_2;

import kotlinx.serialization.KSerializer;

import model.DailySource;

public final class DailySource$Companion {
    public final KSerializer serializer() {
        // The cast requires the delegate to be a g_2; any other type throws ClassCastException
        // here.
        return (KSerializer) ((g_2) DailySource.$cachedSerializer$delegate).getValue();
    }
}
