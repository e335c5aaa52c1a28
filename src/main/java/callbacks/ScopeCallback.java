package callbacks;

import java.time.LocalDate;
import java.time.LocalDateTime;

/**
 * R8 lambda group (capture-less Function0 lambdas): kind 6 is the store's wall clock, kind 7 its
 * monotonic clock in milliseconds until the app sets elapsedRealtime, kind 26 is today's date and
 * kind 27 the empty result of a snapshot file that has no schema yet.
 */
public final class ScopeCallback implements q2.a_2 {
    public final int kind;

    public ScopeCallback(int kind) {
        this.kind = kind;
    }

    @Override // q2.a_2
    public final Object a() {
        switch (this.kind) {
            case 6:
                return LocalDateTime.now();
            case 7:
                return Long.valueOf(System.nanoTime() / 1000000L);
            case 26:
                return LocalDate.now();
            default: // 27
                return null;
        }
    }
}
