/*
 * Receives the outcome of a Health Connect aggregation grouped by period, and resumes a waiting
 * coroutine with either a failure or a list of DailySample. Each period response is read for one
 * aggregation type and converted to a number. Its date is optionally shifted forward one day.
 * Non-finite values are dropped. Both callbacks do nothing once the continuation is no longer
 * active, so a cancelled caller is never resumed.
 */
package app.rallevo.sync;

import app.rallevo.ui2.ActivityChecks;
import app.rallevo.ui2.DailySample;

import android.health.connect.AggregateRecordsGroupedByPeriodResponse;
import android.health.connect.HealthConnectException;
import android.health.connect.datatypes.AggregationType;
import android.os.OutcomeReceiver;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

public final class AggregationResultListener implements OutcomeReceiver {
    public final kotlinx.coroutines.CancellableContinuation continuation;
    public final AggregationType aggregationType;
    /**
     * When true, a period starting on day D produces a sample dated D plus one day; when false, it
     * is dated D.
     */
    public final boolean adjustToNextDay;
    /**
     * Maps the raw aggregate to a number; the result is later cast to Double, so the converter
     * must yield a Double.
     */
    public final kotlin.jvm.functions.Function1 converter;

    public AggregationResultListener(kotlinx.coroutines.CancellableContinuation l_2Var, AggregationType aggregationType, boolean z, kotlin.jvm.functions.Function1 function1) {
        this.continuation = l_2Var;
        this.aggregationType = aggregationType;
        this.adjustToNextDay = z;
        this.converter = function1;
    }

    public final void onError(Throwable th) {
        // The cast assumes the platform delivers a HealthConnectException.
        HealthConnectException error = (HealthConnectException) th;
        r2.i_2.e(error, "error");
        // Resuming an inactive continuation is skipped, so late callbacks after cancellation are
        // ignored.
        if (this.continuation.isActive()) {
            this.continuation.resumeWith(ActivityChecks.createFailure(error));
        }
    }

    public final void onResult(Object obj) {
        Iterable res = (List) obj;
        r2.i_2.e(res, "result");
        if (this.continuation.isActive()) {
            kotlinx.coroutines.CancellableContinuation l_2Var = this.continuation;
            AggregationType aggregationType = this.aggregationType;
            boolean z = this.adjustToNextDay;
            kotlin.jvm.functions.Function1 function1 = this.converter;
            Object outcome;
            // Any exception while building samples, including a failed cast, replaces the whole
            // list with a failure, so no partial list is returned.
            try {
                ArrayList arrayList = new ArrayList();
                outcome = arrayList;
                for (AggregateRecordsGroupedByPeriodResponse result : (Iterable<AggregateRecordsGroupedByPeriodResponse>) res) {
                    // Periods with no data for this type give null and produce no sample.
                    Object aggregated = result.get(aggregationType);
                    DailySample dailySample = null;
                    if (aggregated != null) {
                        LocalDate date = result.getStartTime().toLocalDate().plusDays(z ? 1L : 0L);
                        Object converted = function1.invoke(aggregated);
                        double value = ((Number) converted).doubleValue();
                        // NaN or infinite values become null, so that period is dropped instead of
                        // producing a sample.
                        if (Double.isInfinite(value) || Double.isNaN(value)) {
                            converted = null;
                        }
                        Number number2 = (Double) converted;
                        if (number2 != null) {
                            double sample = number2.doubleValue();
                            r2.i_2.b(date);
                            dailySample = new DailySample(date, sample);
                        }
                    }
                    if (dailySample != null) {
                        arrayList.add(dailySample);
                    }
                }
            } catch (Throwable th) {
                outcome = ActivityChecks.createFailure(th);
            }
            l_2Var.resumeWith(outcome);
        }
    }
}
