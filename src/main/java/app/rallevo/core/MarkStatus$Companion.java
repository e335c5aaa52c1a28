package app.rallevo.core;

import app.rallevo.ui2.ItemModel;

import kotlin.Lazy;

import kotlinx.serialization.KSerializer;

public final class MarkStatus$Companion {
    public final KSerializer serializer() {
        // The Lazy builds ItemModel's serializer on first call and reuses it afterwards.
        return (KSerializer) ((Lazy) ItemModel.lazySerializer).getValue();
    }
}
