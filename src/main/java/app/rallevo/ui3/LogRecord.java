/*
 * Value object for one log sheet, made of an activity id, a date, an optional editLogId and a
 * command id. equals, hashCode and toString use those four values only. The fields map of open
 * sheet state is left out, so changing it never changes how two records compare or hash. The short
 * constructor gets its command id from ActivityViews.newCommandId.
 */
package app.rallevo.ui3;

import app.rallevo.ui2.ActivityViews;
import java.time.LocalDate;
import r2.Intrinsics;

public final class LogRecord implements EmptyMarker {
    public final String aid;
    public final LocalDate date;
    public final String editLogId;
    public final String commandId;
    /** The sheet's actual time and its confirmation by name while it is open, kept here as the time picker's sheet covers it. */
    public final java.util.HashMap<String, androidx.compose.runtime.MutableState<?>> fields = new java.util.HashMap<>();

    /**
     * aid, date and commandId are checked for null before they are stored; editLogId is not
     * checked and may be null.
     */
    public LogRecord(String aid, String editLogId, String commandId, LocalDate date) {
        Intrinsics.checkNotNullParameter(aid, "aid");
        Intrinsics.checkNotNullParameter(date, "date");
        Intrinsics.checkNotNullParameter(commandId, "commandId");
        this.aid = aid;
        this.date = date;
        this.editLogId = editLogId;
        this.commandId = commandId;
    }

    public LogRecord(String aid, LocalDate date, String editLogId) {
        // Equality includes commandId, so two records built here with the same aid, date and
        // editLogId are equal only if newCommandId returned the same id both times.
        this(aid, editLogId, ActivityViews.newCommandId(), date);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LogRecord)) {
            return false;
        }
        LogRecord logRecord = (LogRecord) other;
        String otherAid = logRecord.aid;
        if (!Intrinsics.areEqual(this.aid, otherAid)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.date, logRecord.date)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.editLogId, logRecord.editLogId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.commandId, logRecord.commandId)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the four values in the same order that equals compares them, using the multiplier
        // 31; a null editLogId adds 0, so a record without one still hashes without error.
        int hashCode = this.aid.hashCode() * 31;
        int withDate = A1.CollectionUtils.hashWith(this.date, hashCode, 31);
        String editLogId = this.editLogId;
        int withEditLogId = (withDate + (editLogId == null ? 0 : editLogId.hashCode())) * 31;
        return this.commandId.hashCode() + withEditLogId;
    }

    @Override
    public final String toString() {
        return "Log(aid=" + this.aid + ", date=" + this.date + ", editLogId=" + this.editLogId + ", commandId=" + this.commandId + ")";
    }
}
