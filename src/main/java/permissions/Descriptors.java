package permissions;

import android.content.Context;
import android.content.pm.PackageManager;

import app.rallevo.core.DailySource;

/**
 * Whether the read permissions that the calendar and Health Connect syncs need are granted.
 */
public final class Descriptors {
    private Descriptors() {
    }

    // A null source stands for the device calendar; a Health Connect source needs the read
    // permission of its record type, and a source without one (CSV) needs none.
    public static boolean hasAccess(Context context, DailySource source) {
        if (source == null) {
            return granted(context, "android.permission.READ_CALENDAR");
        }
        return source.permission == null || granted(context, "android.permission.health.READ_" + source.permission);
    }

    public static boolean hasBackgroundAccess(Context context) {
        return granted(context, "android.permission.health.READ_HEALTH_DATA_IN_BACKGROUND");
    }

    public static boolean hasHistoryAccess(Context context) {
        return granted(context, "android.permission.health.READ_HEALTH_DATA_HISTORY");
    }

    private static boolean granted(Context context, String permission) {
        return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }
}
