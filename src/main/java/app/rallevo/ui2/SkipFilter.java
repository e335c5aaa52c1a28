/*
 * A one-argument function tied to a date, with its job picked by id. Mode 0 rewrites an activity's
 * open pauses against the date. Mode 1 steps a date forward one day until it reaches the stored
 * date. Every other mode tests whether a date is on or before the stored date.
 */
package app.rallevo.ui2;

import app.rallevo.core.SkipKind;
import app.rallevo.core.Activity;
import app.rallevo.core.Skip;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SkipFilter implements Function1 {
    public final int id;

    public final LocalDate date;

    public SkipFilter(LocalDate localDate, int i) {
        this.id = i;
        this.date = localDate;
    }

    public final Object invoke(Object obj) {
        switch (this.id) {
            case 0:
                Activity activity = (Activity) obj;
                Intrinsics.checkNotNullParameter(activity, "a");
                // A fresh list is built, so activity.skips is read here but not edited.
                ArrayList arrayList = new ArrayList();
                for (Skip item : (List<Skip>) activity.skips) {
                    // Open pauses end the day before the date; those starting on or after it are dropped.
                    if (item.kind == SkipKind.PAUSE && item.to == null) {
                        LocalDate day = this.date;
                        LocalDate start = item.from;
                        if (start.compareTo(day) >= 0) {
                            item = null;
                        } else {
                            LocalDate endPause = day.minusDays(1L);
                            String skipId = item.id;
                            Intrinsics.checkNotNullParameter(skipId, "id");
                            SkipKind skipKind = item.kind;
                            Intrinsics.checkNotNullParameter(skipKind, "kind");
                            String note = item.note;
                            Intrinsics.checkNotNullParameter(note, "note");
                            // The trimmed pause keeps its id, start, kind and note; the checks
                            // throw if id, kind or note is null.
                            item = new Skip(skipId, start, endPause, skipKind, note);
                        }
                    }
                    // item is null only for a dropped pause; every other skip, trimmed or
                    // untouched, is kept in its original order.
                    if (item != null) {
                        arrayList.add(item);
                    }
                }
                return Activity.copy$default(activity, null, null, null, null, false, null, null, null, 0L, null, null, null, arrayList, null, null, null, null, null, null, null, false, null, 33538047);
            case 1:
                LocalDate current = (LocalDate) obj;
                Intrinsics.checkNotNullParameter(current, "d");
                // Starting from D-2, repeated calls return D-1, then D, then null at D or later.
                if (current.compareTo(this.date) < 0) {
                    return current.plusDays(1L);
                }
                return null;
            case 2:
                LocalDate candidate = (LocalDate) obj;
                Intrinsics.checkNotNullParameter(candidate, "it");
                // Inclusive: the stored date itself passes.
                if (candidate.compareTo(this.date) <= 0) {
                    return true;
                }
                return false;
            default:
                // Same inclusive test as mode 2.
                LocalDate value = (LocalDate) obj;
                Intrinsics.checkNotNullParameter(value, "it");
                if (value.compareTo(this.date) <= 0) {
                    return true;
                }
                return false;
        }
    }
}
