package app.rallevo.platform

import android.os.Build
import app.rallevo.android.MainActivity
import app.rallevo.ui2.dates.DateUtils
import java.time.LocalDate

// The platform names of the editor's save flow (ActivityEditorScreen13).

/** Whether this device asks for the notification permission at run time (Android 13 and later). */
fun hasPermission(activity: MainActivity): Boolean = Build.VERSION.SDK_INT >= 33

/** Whether the notification permission is granted. */
fun isGranted(activity: MainActivity): Boolean = ActivityBridge(activity).canNotify()

/** Days from [from] to [to] ([DateUtils.daysBetween]). */
fun daysBetween(from: LocalDate, to: LocalDate): Int = DateUtils.daysBetween(from, to)
