/*
 * Static helpers that create and adjust Health Connect request builders. They set a time range,
 * data-origin filters, descending order, a fixed page size and a page token for paged reads. The
 * require methods only cast, so a wrong type fails with ClassCastException and nothing else
 * happens. Callers chain these helpers on one builder before building the request.
 */
package app.rallevo.sync;

import android.health.connect.AggregateRecordsRequest;
import android.health.connect.LocalTimeRangeFilter;
import android.health.connect.ReadRecordsRequestUsingFilters;
import android.health.connect.TimeRangeFilter;
import android.health.connect.datatypes.AggregationType;
import android.health.connect.datatypes.DataOrigin;

public abstract class HealthRequestFactory {
    // Only checks the type by casting
    public static void requireAggregationType(Object obj) {
        AggregationType type = (AggregationType) obj;
    }

    public static AggregateRecordsRequest.Builder newAggregateRequestBuilder(TimeRangeFilter timeRangeFilter) {
        return new AggregateRecordsRequest.Builder(timeRangeFilter);
    }

    public static void addDataOriginFilter(AggregateRecordsRequest.Builder builder, DataOrigin dataOrigin) {
        builder.addDataOriginsFilter(dataOrigin);
    }

    public static void noOp() {
    }

    // Only checks the type by casting
    public static void requireLocalTimeRangeFilter(Object obj) {
        LocalTimeRangeFilter filter = (LocalTimeRangeFilter) obj;
    }

    public static DataOrigin.Builder newDataOriginBuilder() {
        return new DataOrigin.Builder();
    }

    public static ReadRecordsRequestUsingFilters.Builder setDescending(ReadRecordsRequestUsingFilters.Builder builder) {
        // Sets descending order on the read request.
        return builder.setAscending(false);
    }

    public static ReadRecordsRequestUsingFilters.Builder setDefaultPageSize(ReadRecordsRequestUsingFilters.Builder builder) {
        // Fixes the page size at 500 records, so larger result sets need further requests using
        // setPageToken.
        return builder.setPageSize(500);
    }

    public static void setPageToken(ReadRecordsRequestUsingFilters.Builder builder, long j) {
        // j should be the page token returned by a previous read response, so that the next page
        // follows it.
        builder.setPageToken(j);
    }
}
