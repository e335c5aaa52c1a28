package app.rallevo.status

import android.content.Context
import android.health.connect.HealthConnectManager
import android.os.Build

/** Whether Health Connect is there to read from: Android 14 or later with its service present. */
fun isAvailable(context: Context): Boolean =
    Build.VERSION.SDK_INT >= 34 && context.getSystemService(HealthConnectManager::class.java) != null
