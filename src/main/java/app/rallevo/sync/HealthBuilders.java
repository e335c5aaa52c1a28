/*
 * Static helpers for the Health Connect request types. They create time-range filter builders and
 * set up a ReadRecordsRequestUsingFilters builder by adding a data origin, a page size and
 * ascending order.
 */
package app.rallevo.sync;

import android.health.connect.LocalTimeRangeFilter;
import android.health.connect.ReadRecordsRequestUsingFilters;
import android.health.connect.TimeInstantRangeFilter;
import android.health.connect.datatypes.DataOrigin;

public abstract class HealthBuilders {
    public static TimeInstantRangeFilter.Builder timeInstantRangeBuilder() {
        return new TimeInstantRangeFilter.Builder();
    }

    public static LocalTimeRangeFilter.Builder localTimeRangeBuilder() {
        return new LocalTimeRangeFilter.Builder();
    }

    public static void addOrigin(ReadRecordsRequestUsingFilters.Builder builder, DataOrigin origin) {
        builder.addDataOrigins(origin);
    }

    public static ReadRecordsRequestUsingFilters.Builder withPageSize(ReadRecordsRequestUsingFilters.Builder builder) {
        // A page size of one makes each read return at most a single record, and with ascending
        // order that record is the earliest match.
        return builder.setPageSize(1);
    }

    public static ReadRecordsRequestUsingFilters.Builder ascending(ReadRecordsRequestUsingFilters.Builder builder) {
        return builder.setAscending(true);
    }

    public static void castToTimeInstantFilter(Object filter) {
        TimeInstantRangeFilter timeFilter = (TimeInstantRangeFilter) filter;
    }

    public static void castToReadRequest(Object request) {
        ReadRecordsRequestUsingFilters readRequest = (ReadRecordsRequestUsingFilters) request;
    }
}
