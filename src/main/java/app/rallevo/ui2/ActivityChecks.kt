package app.rallevo.ui2

import android.util.Log
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import app.rallevo.ui3.AppText
import java.io.File
import java.nio.charset.Charset

object ActivityChecks {
    @JvmStatic
    fun throwOnFailure(result: Any?) = KotlinInternals.throwOnFailure(result)

    @JvmStatic
    fun createFailure(exception: Throwable): Any = KotlinInternals.createFailure(exception)

    @JvmStatic
    fun toFailure(exception: Throwable): Any = KotlinInternals.createFailure(exception)

    /** The failed result a continuation resumes with when a platform callback reports an error. */
    @JvmStatic
    fun mapException(exception: Throwable): Any = KotlinInternals.createFailure(exception)

    @JvmStatic
    fun logError(error: Throwable) {
        Log.e("Agenda", error.message ?: error.toString(), error)
    }

    @JvmStatic
    fun writeText(file: File, text: String, charset: Charset) = file.writeText(text, charset)

    @JvmStatic
    @Composable
    fun backHandler(enabled: Boolean, onBack: () -> Unit) = BackHandler(enabled, onBack)

    /** One option's label in a dropdown. */
    @JvmStatic
    @Composable
    fun label(text: String) = AppText(text, maxLines = 1)

    @JvmStatic
    fun goalConfigValid(config: app.rallevo.core.Config, start: java.time.LocalDate): Boolean = goalValid(config, start)

    @JvmStatic
    fun linkCovers(config: app.rallevo.core.Config, source: app.rallevo.core.Activity, date: java.time.LocalDate): Boolean =
        linkFits(config, source, date)

    /** Whether an entry dated day and recorded at falls while the goal stood cancelled. */
    @JvmStatic
    fun goalEntryConflicts(activity: app.rallevo.core.Activity, day: java.time.LocalDate, at: Long): Boolean =
        goalBlocked(activity, day, at)
}
