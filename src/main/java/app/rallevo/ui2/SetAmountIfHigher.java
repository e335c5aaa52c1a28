/*
 * Moves a fired key into the snoozed map with a time later than now, as a function from AppData to
 * a new AppData copy.
 */
package app.rallevo.ui2;

import app.rallevo.core.AppData;
import app.rallevo.core.AgendaStore;
import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

public final class SetAmountIfHigher implements Function1 {
    public final AgendaStore clock;
    public final String key;
    public final long amount;

    public SetAmountIfHigher(String key, long amount, AgendaStore clock) {
        this.key = key;
        this.amount = amount;
        this.clock = clock;
    }

    @Override
    public final Object invoke(Object obj) {
        AppData appData = (AppData) obj;
        Intrinsics.checkNotNullParameter(appData, "d");
        String str = this.key;
        Map fired = appData.fired;
        // Only a fired key can move to the snoozed map, and only to a time in the future.
        if (fired.containsKey(str)) {
            long now = this.clock.nowEpochMillis();
            long j = this.amount;
            // The check is strict: with now at 1000, an amount of 5000 moves the key, while 1000
            // or less throws.
            if (j > now) {
                // The key leaves fired, and snoozed maps it to amount, overwriting any existing
                // snooze for that key.
                Map map = MapsKt.minus(fired, str);
                Pair pair = new Pair(str, Long.valueOf(j));
                return AppData.copy(appData, null, null, null, null, map, MapsKt.plus(appData.snoozed, pair), null, null, null, null, 1951);
            }
        }
        // Reached when the key is not fired or the amount is not after now; the caller gets
        // IllegalArgumentException rather than an unchanged copy.
        throw new IllegalArgumentException("Failed requirement.");
    }
}
