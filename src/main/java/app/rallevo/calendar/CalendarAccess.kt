package app.rallevo.calendar

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager

object CalendarAccess {
    /**
     * Whether the device calendar can be read: the read permission is granted, and the write one
     * too when permission names it.
     */
    @JvmStatic
    fun isAvailable(context: Context, permission: String?): Boolean =
        context.checkSelfPermission(Manifest.permission.READ_CALENDAR) == PackageManager.PERMISSION_GRANTED &&
            (permission == null || context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED)
}
