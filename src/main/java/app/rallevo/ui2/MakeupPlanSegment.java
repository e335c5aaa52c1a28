/*
 * Immutable value for one segment of a make-up plan: a required from date, an optional start and
 * end, and the Config that applies. config is the same Config under a second name and is left out
 * of equality.
 */
package app.rallevo.ui2;

import app.rallevo.core.Config;

import java.time.LocalDate;
import java.util.Objects;

/** A make-up plan segment: [from], an optional [start]/[end] range and the [cfg] that applies to it. */
public final class MakeupPlanSegment {
    public final LocalDate from;
    public final LocalDate start;
    public final LocalDate end;
    public final Config cfg;
    /** The config, under the name the planner reads. */
    public final Config config;

    /**
     * from and cfg must be non-null. start and end may be null, and nothing checks their order or
     * how they relate to from.
     */
    public MakeupPlanSegment(LocalDate from, LocalDate start, LocalDate end, Config cfg) {
        if (from == null) {
            throw new NullPointerException("from");
        }
        if (cfg == null) {
            throw new NullPointerException("cfg");
        }
        this.from = from;
        this.start = start;
        this.end = end;
        this.cfg = cfg;
        this.config = this.cfg;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MakeupPlanSegment)) {
            return false;
        }
        MakeupPlanSegment other = (MakeupPlanSegment) o;
        if (!Objects.equals(from, other.from)) {
            return false;
        }
        if (!Objects.equals(start, other.start)) {
            return false;
        }
        if (!Objects.equals(end, other.end)) {
            return false;
        }
        return Objects.equals(cfg, other.cfg);
    }

    @Override
    public final int hashCode() {
        int result = from.hashCode();
        // A null start or end adds 0, which matches the null-tolerant equals. Two segments without
        // a range therefore hash alike when from and cfg agree.
        result = result * 31 + (start == null ? 0 : start.hashCode());
        result = result * 31 + (end == null ? 0 : end.hashCode());
        return result * 31 + cfg.hashCode();
    }

    @Override
    public final String toString() {
        return "MakeupPlanSegment(from=" + from + ", start=" + start + ", end=" + end + ", cfg=" + cfg + ")";
    }
}
