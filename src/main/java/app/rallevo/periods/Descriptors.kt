package app.rallevo.periods

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Environment
import app.rallevo.core.DailySource
import app.rallevo.ui2.DateWindow
import app.rallevo.ui2.PhaseKind
import app.rallevo.ui2.dates.DateUtils
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.LocalDateTime
import javax.crypto.Cipher
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.PBEKeySpec
import javax.crypto.spec.SecretKeySpec

/** Date periods, the backup cipher and the permission checks, as the code reaches them under one name. */
object Descriptors {
    @JvmStatic
    fun daysBetween(from: LocalDate, to: LocalDate): Int = DateUtils.daysBetween(from, to)

    @JvmStatic
    fun dateRange(from: LocalDate, to: LocalDate): Sequence<LocalDate> = DateUtils.datesBetween(from, to)

    @JvmStatic
    fun periodWindow(period: Enum<*>?, date: LocalDate, weekStart: DayOfWeek, from: LocalDate, length: Int): DateWindow? =
        DateUtils.periodWindow(period, date, weekStart, from, length)

    @JvmStatic
    fun phaseOf(now: LocalDateTime, from: LocalDate, to: LocalDate): PhaseKind = DateUtils.phaseOf(now, from, to)

    /**
     * The cipher of a password-protected backup or note: AES-GCM (nonce of 12 bytes) under a 256-bit
     * key drawn from the password with PBKDF2-HMAC-SHA256 and the 16-byte salt. mode is
     * Cipher.ENCRYPT_MODE (1) or Cipher.DECRYPT_MODE (2).
     */
    @JvmStatic
    fun createCipher(mode: Int, password: CharArray, salt: ByteArray, nonce: ByteArray): Cipher {
        val spec = PBEKeySpec(password, salt, 120_000, 256)
        val key = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(spec).encoded
        spec.clearPassword()
        return Cipher.getInstance("AES/GCM/NoPadding").apply {
            init(mode, SecretKeySpec(key, "AES"), GCMParameterSpec(128, nonce))
        }
    }

    private fun granted(context: Context, permission: String): Boolean =
        context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED

    /**
     * A null source stands for the device calendar; a Health Connect source needs the read
     * permission of its record type, and a source without one (CSV) needs none.
     */
    @JvmStatic
    fun hasAccess(context: Context, source: DailySource?): Boolean =
        if (source == null) granted(context, Manifest.permission.READ_CALENDAR)
        else source.permission == null || granted(context, "android.permission.health.READ_" + source.permission)

    /** Whether the app may read in the background what Health Connect holds. */
    @JvmStatic
    fun hasBackgroundAccess(context: Context): Boolean =
        granted(context, "android.permission.health.READ_HEALTH_DATA_IN_BACKGROUND")

    /** Whether the app may read Health Connect records older than the last 30 days. */
    @JvmStatic
    fun hasHistoryAccess(context: Context): Boolean = granted(context, "android.permission.health.READ_HEALTH_DATA_HISTORY")

    @JvmStatic
    fun isEnabled(context: Context): Boolean = hasHistoryAccess(context)

    /** Whether the app may read shared files (the media read permission from Android 13 on). */
    @JvmStatic
    fun hasStoragePermission(activity: Activity): Boolean =
        granted(activity, if (Build.VERSION.SDK_INT >= 33) Manifest.permission.READ_MEDIA_IMAGES else Manifest.permission.READ_EXTERNAL_STORAGE)

    /** Whether the app manages all files (Android 11 on), or may write shared storage before that. */
    @JvmStatic
    fun hasAllFilesAccess(activity: Activity): Boolean =
        if (Build.VERSION.SDK_INT >= 30) Environment.isExternalStorageManager()
        else granted(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
}
