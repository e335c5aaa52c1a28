/*
 * Handles the outcome of a sync: i receives a SyncResult or null, turns off the busy state and
 * posts a message through HomeViewModel. $t is fixed by which constructor is used. Path 0 sets the
 * state directly and writes the failure text inline; the other path goes through
 * ActivityScreensKt.setFlag and showSyncFailed. A null result means failure; otherwise the five
 * counters are listed in Arabic or English depending on Str.isArabic.
 */
package app.rallevo.ui3;

import app.rallevo.ui2.ActivityScreensKt;
import app.rallevo.ui2.Str;
import app.rallevo.ui2.SyncResult;

public final class SyncStatusCallback implements q2.c_2 {
    public final int $t;
    public final androidx.compose.runtime.MutableState $busy$delegate;
    public final Str $r;
    public final HomeViewModel $this_result;

    /**
     * Passing the state before the host selects $t = 1, and the overload below, with the host
     * first, selects $t = 0. Argument order alone picks the path.
     */
    public SyncStatusCallback(androidx.compose.runtime.MutableState mutableState, HomeViewModel uiHost, Str str) {
        this.$t = 1;
        this.$busy$delegate = mutableState;
        this.$this_result = uiHost;
        this.$r = str;
    }

    public SyncStatusCallback(HomeViewModel uiHost, androidx.compose.runtime.MutableState mutableState, Str str) {
        this.$t = 0;
        this.$this_result = uiHost;
        this.$busy$delegate = mutableState;
        this.$r = str;
    }

    @Override
    public final Object i(Object obj) {
        SyncResult syncResult = (SyncResult) obj;
        switch (this.$t) {
            case 0: {
                // Busy is cleared first, for both failure and success, so the indicator ends even
                // when the result is null.
                this.$busy$delegate.setValue(Boolean.FALSE);
                HomeViewModel uiHost = this.$this_result;
                Str str = this.$r;
                if (syncResult == null) {
                    HomeViewModel.postMessage$default(uiHost, str.isArabic() ? "تعذرت المزامنة؛ راجع الأذونات والمصدر وسجل المزامنة." : "Sync failed; check permissions, source and sync history.", false, null, true, null, null, 54);
                } else {
                    int added = syncResult.added;
                    int updated = syncResult.updated;
                    int unchanged = syncResult.unchanged;
                    int conflicts = syncResult.conflicts;
                    int skipped = syncResult.skipped;
                    String str1 = "جديد " + added + " · تحديث " + updated + " · دون تغيير " + unchanged + " · تعارض " + conflicts + " · تخطٍ " + skipped;
                    String str2 = "Added " + added + " · updated " + updated + " · unchanged " + unchanged + " · conflicts " + conflicts + " · skipped " + skipped;
                    // Example: added 3, updated 1, unchanged 10, conflicts 0 and skipped 2 give
                    // "Added 3 · updated 1 · unchanged 10 · conflicts 0 · skipped 2". Since 0 + 2
                    // > 0 the fourth argument is true; with both counts at zero it is false.
                    HomeViewModel.postMessage$default(uiHost, str.isArabic() ? str1 : str2, false, null, conflicts + skipped > 0, null, null, 54);
                }
                return kotlin.Unit.INSTANCE;
            }
            default: {
                // In this path the busy state is cleared through setFlag rather than by calling
                // setValue directly.
                ActivityScreensKt.setFlag(this.$busy$delegate, false);
                HomeViewModel uiHost = this.$this_result;
                Str str = this.$r;
                if (syncResult == null) {
                    ActivityScreensKt.showSyncFailed(uiHost, str);
                } else {
                    int added = syncResult.added;
                    int updated = syncResult.updated;
                    int unchanged = syncResult.unchanged;
                    int conflicts = syncResult.conflicts;
                    int skipped = syncResult.skipped;
                    String str1 = "جديد " + added + " · تحديث " + updated + " · دون تغيير " + unchanged + " · تعارض " + conflicts + " · تخطٍ " + skipped;
                    String str2 = "Added " + added + " · updated " + updated + " · unchanged " + unchanged + " · conflicts " + conflicts + " · skipped " + skipped;
                    // The ternary is written the other way round from case 0, with English chosen
                    // when isArabic is false, so the same text is picked in both paths.
                    HomeViewModel.postMessage$default(uiHost, !str.isArabic() ? str2 : str1, false, null, conflicts + skipped > 0, null, null, 54);
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
