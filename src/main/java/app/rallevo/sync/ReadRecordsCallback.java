/*
 * Passes the result of an asynchronous Health Connect read back to a suspended coroutine. An
 * instance wraps a CancellableContinuation, is given to the platform as the OutcomeReceiver, and
 * resumes the continuation with either a mapped error or a result. The kind set at construction
 * decides the result: 0 reduces the response to the local date of its first record, and any other
 * value passes the whole ReadRecordsResponse through.
 */
package app.rallevo.sync;

import app.rallevo.ui2.ActivityChecks;

import kotlinx.coroutines.CancellableContinuation;
import e2.CollectionsKt___CollectionsKt;
import r2.Intrinsics;

import android.health.connect.HealthConnectException;
import android.health.connect.ReadRecordsResponse;
import android.health.connect.datatypes.InstantRecord;
import android.health.connect.datatypes.IntervalRecord;
import android.health.connect.datatypes.Record;
import android.os.OutcomeReceiver;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.List;

public final class ReadRecordsCallback implements OutcomeReceiver {
    public final CancellableContinuation continuation;

    public ReadRecordsCallback(CancellableContinuation continuation, int i) {
        this.kind = i;
        this.continuation = continuation;
    }

    /**
     * Chooses the shape of the result: 0 gives a LocalDate or null, any other value gives the raw
     * response. Errors are handled the same way for every kind.
     */
    public final int kind;

    public final void onError(Throwable th) {
        switch (kind) {
            case 0: {
                HealthConnectException error = (HealthConnectException) th;
                Intrinsics.checkNotNullParameter(error, "error");
                CancellableContinuation cancellableContinuation = this.continuation;
                // Resuming only while the continuation is active skips outcomes that arrive after
                // the waiting coroutine was cancelled or already resumed.
                if (cancellableContinuation.isActive()) {
                    // ActivityChecks.mapException converts the exception first, so the waiting
                    // coroutine receives that mapped value and not the raw HealthConnectException.
                    cancellableContinuation.resumeWith(ActivityChecks.mapException(error));
                    break;
                }
                break;
            }
            default: {
                HealthConnectException error = (HealthConnectException) th;
                Intrinsics.checkNotNullParameter(error, "error");
                CancellableContinuation cancellableContinuation = this.continuation;
                if (cancellableContinuation.isActive()) {
                    cancellableContinuation.resumeWith(ActivityChecks.mapException(error));
                    break;
                }
                break;
            }
        }
    }

    public final void onResult(Object obj) {
        switch (this.kind) {
            case 0: {
                ReadRecordsResponse result = (ReadRecordsResponse) obj;
                Intrinsics.checkNotNullParameter(result, "result");
                if (this.continuation.isActive()) {
                    List records = result.getRecords();
                    Intrinsics.checkNotNullExpressionValue(records, "getRecords(...)");
                    // Only the first record is used, and an empty page resumes the coroutine with
                    // null.
                    Record record = (Record) CollectionsKt___CollectionsKt.firstOrNull(records);
                    LocalDate localDate = null;
                    if (record != null) {
                        // An interval record gives its start time and an instant record its single
                        // time; any other record type leaves the date null.
                        Instant date = record instanceof IntervalRecord ? ((IntervalRecord) record).getStartTime() : record instanceof InstantRecord ? ((InstantRecord) record).getTime() : null;
                        if (date != null) {
                            // The instant is read in the device's default zone, so the date
                            // depends on that zone: 23:30 UTC falls on the next local day at 01:30
                            // in a zone two hours ahead of UTC.
                            ZonedDateTime dateTime = date.atZone(ZoneId.systemDefault());
                            if (dateTime != null) {
                                localDate = dateTime.toLocalDate();
                            }
                        }
                    }
                    this.continuation.resumeWith(localDate);
                    break;
                }
                break;
            }
            default: {
                ReadRecordsResponse aggregatedData = (ReadRecordsResponse) obj;
                Intrinsics.checkNotNullParameter(aggregatedData, "result");
                if (this.continuation.isActive()) {
                    this.continuation.resumeWith(aggregatedData);
                    break;
                }
                break;
            }
        }
    }
}
