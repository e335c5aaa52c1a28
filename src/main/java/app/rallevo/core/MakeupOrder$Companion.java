package app.rallevo.core;

import d2.g_2;

import kotlinx.serialization.KSerializer;

import app.rallevo.core.MakeupOrder;

public final class MakeupOrder$Companion {
    /**
     * Each call goes through MakeupOrder.lazySerializer; nothing is stored in this class.
     */
    public final KSerializer serializer() { return (KSerializer) ((g_2) MakeupOrder.lazySerializer).getValue(); }
}
