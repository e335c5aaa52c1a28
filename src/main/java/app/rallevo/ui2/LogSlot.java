/*
 * Immutable key of an activity id, an optional date and a measure, with equality and hashing over
 * all three.
 */
package app.rallevo.ui2;

import app.rallevo.core.Measure;
import java.time.LocalDate;

import kotlin.jvm.internal.Intrinsics;

public final class LogSlot {
    public final String aid;
    public final LocalDate date;
    public final Measure measure;

    public LogSlot(String aid, LocalDate date, Measure measure) {
        Intrinsics.checkNotNullParameter(aid, "aid");
        Intrinsics.checkNotNullParameter(measure, "measure");
        this.aid = aid;
        // date is not null-checked like aid and measure; two null dates count as equal.
        this.date = date;
        this.measure = measure;
    }

    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof LogSlot)) return false;
        LogSlot that = (LogSlot) obj;
        if (!Intrinsics.areEqual(aid, that.aid)) return false;
        if (!Intrinsics.areEqual(date, that.date)) return false;
        if (measure != that.measure) return false;
        return true;
    }

    public int hashCode() {
        // hash = (aid.hashCode()*31 + dateHash)*31 + measure.hashCode(), so a null date gives
        // aid.hashCode()*961 + measure.hashCode().
        int result = aid.hashCode() * 31;
        LocalDate localDate = date;
        int localDateHash = localDate != null ? localDate.hashCode() : 0;
        result = (result + localDateHash) * 31;
        result = result + measure.hashCode();
        return result;
    }

    public String toString() {
        return "LogSlot(aid=" + aid + ", date=" + date + ", measure=" + measure + ")";
    }
}
