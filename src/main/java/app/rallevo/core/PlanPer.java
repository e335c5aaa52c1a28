package app.rallevo.core;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import kotlinx.serialization.internal.EnumsKt;

/** Unit of a plan rate. Serialized by name as "app.rallevo.core.PlanPer". */
public enum PlanPer {
    DAY, WEEK;

    public static final PlanPer$Companion Companion = new PlanPer$Companion();

    public static final Lazy $cachedSerializer$delegate = LazyKt.lazy(() -> EnumsKt.createSimpleEnumSerializer("app.rallevo.core.PlanPer", values()));

    public static EnumEntries getEntries() {
        return EnumEntriesKt.enumEntries(values());
    }

    /** The period length a rate's window spans (DAY and WEEK are the PeriodKinds of that name). */
    public final PeriodKind unit = PeriodKind.valueOf(name());
}
