package app.rallevo.core;

import d2.g_2;

import kotlinx.serialization.KSerializer;

import app.rallevo.core.LogKind;

public final class LogKind$Companion {
    /**
     * Each call goes through LogKind.lazySerializer; nothing is stored in this class.
     */
    public final KSerializer serializer() { return (KSerializer) ((g_2) LogKind.lazySerializer).getValue(); }
}
