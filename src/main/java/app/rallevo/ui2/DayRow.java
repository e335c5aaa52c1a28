/*
 * Immutable snapshot of one row in a day's schedule. It holds the plan item, its dashboard
 * section, the action date and an optional time, four flags, an optional rest margin and amount,
 * an urgency rank and an optional slot. dayEntry, visibility and scheduledTime repeat item,
 * section and scheduledAt under other names. equals, hashCode and toString use only the twelve
 * constructor values, so the aliases never change equality. The hash folds the fields in
 * declaration order, each step multiplying the running value by 31.
 */
package app.rallevo.ui2;

import java.time.LocalDate;
import java.time.LocalDateTime;

import hashing.HashCombiner;
import mixing.HashMix;
import r2.Intrinsics;
import support.CollectionUtils;

public final class DayRow {

    public final PlanItem item;

    public final DashboardSection section;

    public final LocalDate actionDate;

    public final LocalDateTime scheduledAt;

    public final boolean actionable;
    public final boolean recorded;

    public final boolean expected;

    /**
     * Boxed and nullable: a missing margin stays null rather than becoming zero.
     */
    public final Integer restMargin;

    /**
     * Boxed and nullable, like restMargin.
     */
    public final Double amountToday;
    public final int urgentRank;

    public final boolean overdue;

    public final DaySlot slot;
    /** The same values under the names the schedule list reads. */
    public final PlanItem dayEntry;
    public final DashboardSection visibility;
    public final LocalDateTime scheduledTime;

    public DayRow(PlanItem item, DashboardSection section, LocalDate actionDate, LocalDateTime scheduledAt, boolean actionable, boolean recorded, boolean expected, Integer restMargin, Double amountToday, int urgentRank, boolean overdue, DaySlot slot) {
        this.item = item;
        this.section = section;
        this.actionDate = actionDate;
        this.scheduledAt = scheduledAt;
        this.actionable = actionable;
        this.recorded = recorded;
        this.expected = expected;
        this.restMargin = restMargin;
        this.amountToday = amountToday;
        this.urgentRank = urgentRank;
        this.overdue = overdue;
        this.slot = slot;
        // These aliases come from the same constructor arguments and are final, so each one always
        // equals its source field.
        this.dayEntry = item;
        this.visibility = section;
        this.scheduledTime = scheduledAt;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DayRow)) {
            return false;
        }
        DayRow dayRow = (DayRow) obj;
        // Object and boxed fields go through areEqual. The primitive flags, the rank and the
        // section are compared with ==.
        return Intrinsics.areEqual(this.item, dayRow.item) && this.section == dayRow.section && Intrinsics.areEqual(this.actionDate, dayRow.actionDate) && Intrinsics.areEqual(this.scheduledAt, dayRow.scheduledAt) && this.actionable == dayRow.actionable && this.recorded == dayRow.recorded && this.expected == dayRow.expected && Intrinsics.areEqual(this.restMargin, dayRow.restMargin) && Intrinsics.areEqual(this.amountToday, dayRow.amountToday) && this.urgentRank == dayRow.urgentRank && this.overdue == dayRow.overdue && Intrinsics.areEqual(this.slot, dayRow.slot);
    }

    @Override
    public final int hashCode() {
        // item and section are dereferenced without a check and must be non-null. scheduledAt,
        // restMargin, amountToday and slot may be null and then add 0.
        int dateHash = CollectionUtils.addHash(this.actionDate, (this.section.hashCode() + (this.item.hashCode() * 31)) * 31, 31);
        LocalDateTime localDateTime = this.scheduledAt;
        int flagsHash = HashCombiner.addBoolean(HashCombiner.addBoolean(HashCombiner.addBoolean((dateHash + (localDateTime == null ? 0 : localDateTime.hashCode())) * 31, 31, this.actionable), 31, this.recorded), 31, this.expected);
        Integer margin = this.restMargin;
        int marginHash = (flagsHash + (margin == null ? 0 : margin.hashCode())) * 31;
        Double amount = this.amountToday;
        // urgentRank is folded in as an int, then overdue as a boolean, before the slot is added
        // last without a further multiply.
        int rankHash = HashCombiner.addBoolean(HashMix.addInt(this.urgentRank, (marginHash + (amount == null ? 0 : amount.hashCode())) * 31, 31), 31, this.overdue);
        DaySlot daySlot = this.slot;
        return rankHash + (daySlot != null ? daySlot.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "DayRow(item=" + this.item + ", section=" + this.section + ", actionDate=" + this.actionDate + ", scheduledAt=" + this.scheduledAt + ", actionable=" + this.actionable + ", recorded=" + this.recorded + ", expected=" + this.expected + ", restMargin=" + this.restMargin + ", amountToday=" + this.amountToday + ", urgentRank=" + this.urgentRank + ", overdue=" + this.overdue + ", slot=" + this.slot + ")";
    }
}
