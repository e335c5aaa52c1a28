/*
 * Maps one value to text or a Boolean depending on kind. Kind 0 turns a SyncReceipt into a
 * one-line summary, and any other kind tests a TargetRingSpec's label against the localized label
 * for PeriodKind.DAY using r2.i_2.a.
 */
package app.rallevo.ui3;

import app.rallevo.core.SyncReceipt;
import app.rallevo.ui2.ActivityScreensKt;
import app.rallevo.ui2.LocalizedStrings;
import app.rallevo.core.PeriodKind;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;

public final class ReceiptSummary implements q2.c_2 {
    public final int kind;
    public final LocalizedStrings strings;

    public ReceiptSummary(LocalizedStrings localizedStrings, int kind) {
        this.kind = kind;
        this.strings = localizedStrings;
    }

    @Override
    public final Object i(Object obj) {
        String str;
        switch (this.kind) {
            case 0:
                SyncReceipt syncReceipt = (SyncReceipt) obj;
                r2.i_2.e(syncReceipt, "r");
                // The epoch-millisecond timestamp is shown in the system default zone, so the same
                // receipt prints a different local time on devices in other zones.
                LocalDateTime localDateTime = Instant.ofEpochMilli(syncReceipt.at).atZone(ZoneId.systemDefault()).toLocalDateTime();
                if (syncReceipt.failure) {
                    str = ActivityScreensKt.localizedText(this.strings, "فشل", "Failed");
                } else {
                    // A successful receipt shows four counts joined by slashes in the order added,
                    // updated, conflicts, skipped. For example, 3, 1, 0 and 2 give 3/1/0/2.
                    str = syncReceipt.added + "/" + syncReceipt.updated + "/" + syncReceipt.conflicts + "/" + syncReceipt.skipped;
                }
                // The line is built as local time, then from and to separated by a dash, then the
                // status, with the three parts joined by middle dots.
                return localDateTime + " · " + syncReceipt.from + " – " + syncReceipt.to + " · " + str;
            default:
                TargetRingSpec targetRingSpec = (TargetRingSpec) obj;
                r2.i_2.e(targetRingSpec, "it");
                PeriodKind period = PeriodKind.DAY;
                String dayLabel = this.strings.periodLabel(period);
                return Boolean.valueOf(r2.i_2.a(targetRingSpec.label, dayLabel));
        }
    }
}
