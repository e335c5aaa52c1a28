package app.rallevo.sync

import app.rallevo.core.ScheduleUtilsKt

/** The readable name of an app package that has no label on this device. */
fun String.friendlyPackageName(): String = ScheduleUtilsKt.friendlyPackageName(this)
