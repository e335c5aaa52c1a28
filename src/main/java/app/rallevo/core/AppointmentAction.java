package app.rallevo.core;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlinx.serialization.internal.EnumsKt;

/** What was done to an appointment occurrence (the change history labels it by this order). Serialized by name as "app.rallevo.core.AppointmentAction". */
public enum AppointmentAction {
    RESCHEDULE, ATTEND, MISS, CANCEL, CLEAR;

    public static final AppointmentAction$Companion Companion = new AppointmentAction$Companion();

    public static final Lazy $cachedSerializer$delegate = LazyKt.lazy(() -> EnumsKt.createSimpleEnumSerializer("app.rallevo.core.AppointmentAction", values()));
}
