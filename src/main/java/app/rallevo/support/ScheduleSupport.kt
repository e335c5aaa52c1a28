/*
 * Static helpers, exposed to Java through @JvmStatic, that build and check planner data and
 * support the app's font, serialization, coroutine and storage code. Day views flow from
 * buildRange to buildDayDetail, which filters and re-sorts the board that DayBuilder.buildDay
 * returns. buildDayBoard turns raw plan items into sorted entries using timeOf, timeBlockOf,
 * dayActionDate and milestonesOn. Config checks chain isScheduleUsable to isConsistent,
 * isRangeInverted, spansMidnight and isCarriedTask, while other validators cover alert keys, task
 * event histories, dependency chains and period targets. parseIsoDuration builds kotlin Durations
 * through durationOfUnit and parseLongSafe, and copyResourceToFile writes fonts through copyToFile
 * and closeQuietly.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_PARAMETER_TYPE")
@file:OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)

package app.rallevo.support

import app.rallevo.core.TaskAction
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.database.AbstractWindowedCursor
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.StrictMode
import android.util.Log
import android.util.TypedValue
import androidx.compose.runtime.Composable
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.ResourceFont
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.glance.GlanceModifier
import androidx.glance.action.clickable
import androidx.glance.appwidget.action.actionStartActivity
import androidx.glance.appwidget.cornerRadius
import androidx.glance.background
import androidx.glance.layout.Alignment
import androidx.glance.layout.Column
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.padding
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import androidx.glance.unit.ColorProvider
import androidx.sqlite.db.SupportSQLiteQuery
import androidx.work.impl.WorkDatabase_Impl
import app.rallevo.core.Activity
import app.rallevo.core.TaskAction as TaskEventKind
import app.rallevo.core.AppData
import app.rallevo.core.AppointmentSpec
import app.rallevo.core.Config
import app.rallevo.core.DayPreferences
import app.rallevo.core.GoalMilestone
import app.rallevo.core.GoalSpec
import app.rallevo.core.LogEntry
import app.rallevo.core.MakeupSpec
import app.rallevo.core.MonitorRule
import app.rallevo.core.PeriodicSpec
import app.rallevo.core.TaskDetails
import app.rallevo.core.TaskSpec
import app.rallevo.core.TimingSpec
import app.rallevo.ui2.ActivityRules
import app.rallevo.core.ActivityType
import app.rallevo.ui2.ActivityTypes
import app.rallevo.ui2.ApptItem
import app.rallevo.core.MarkStatus
import app.rallevo.ui2.DashboardSection
import app.rallevo.core.DailySource
import app.rallevo.ui2.DateWindow
import app.rallevo.ui2.DayBoard
import app.rallevo.ui2.DayBuilder
import app.rallevo.ui2.CalendarDay as DayDetail
import app.rallevo.ui2.DayRow as DayEntry
import app.rallevo.ui2.DayProgress
import app.rallevo.ui2.DayWorkload
import app.rallevo.ui2.GoalItem
import app.rallevo.ui2.ItemStatus
import app.rallevo.ui2.MakeupItem
import app.rallevo.ui2.MeasuredItem
import app.rallevo.ui2.MonitorEvaluator
import app.rallevo.ui2.MonitorItem
import app.rallevo.ui2.CalendarMonth as MonthSummary
import app.rallevo.ui2.OccurrenceItem
import app.rallevo.ui2.PeriodItem
import app.rallevo.ui2.PeriodState
import app.rallevo.core.PeriodKind
import app.rallevo.ui2.PlanContext
import app.rallevo.ui2.PlanHelpers
import app.rallevo.ui2.PlanItem
import app.rallevo.core.FlexibleDayMode
import app.rallevo.ui2.ProgressStatus
import app.rallevo.ui2.CalendarOverview as RangeReport
import app.rallevo.ui2.ScheduleHelpers
import app.rallevo.core.Tone
import app.rallevo.ui2.TaskItem
import app.rallevo.ui2.DaySlot as TimeBlock
import app.rallevo.ui2.TimeWindow
import app.rallevo.ui2.TimedItem
import app.rallevo.ui2.CalendarYear as YearReport
import com.google.common.util.concurrent.ListenableFuture
import dates.DateRanges
import java.io.Closeable
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.nio.MappedByteBuffer
import java.nio.channels.FileChannel
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.Year
import java.time.ZoneId
import java.util.concurrent.ExecutionException
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.math.max
import kotlin.math.min
import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlin.time.toTimeUnit
import kotlinx.coroutines.COMPLETING_WAITING_CHILDREN
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.unboxState
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.ArraySerializer
import kotlinx.serialization.builtins.MapEntrySerializer
import kotlinx.serialization.builtins.PairSerializer
import kotlinx.serialization.builtins.TripleSerializer
import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.internal.HashMapSerializer
import kotlinx.serialization.internal.HashSetSerializer
import kotlinx.serialization.internal.LinkedHashMapSerializer
import kotlinx.serialization.internal.LinkedHashSetSerializer
import kotlinx.serialization.internal.builtinSerializerOrNull
import kotlinx.serialization.internal.constructSerializerForGivenTypeArgs
import kotlinx.serialization.internal.kclass
import kotlinx.serialization.json.ClassDiscriminatorMode
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder
import kotlinx.serialization.json.JsonConfiguration
import kotlinx.serialization.json.JsonImpl
import kotlinx.serialization.modules.SerializersModule
import planning.PlanMath
import app.rallevo.ui3.AppTheme
import app.rallevo.ui3.ToneColors as StatusStyle

abstract class ScheduleSupport(
    @JvmField val kind: Int
) {
    companion object {
        @JvmField
        var typefaceLoader: W.g_2? = null

        @JvmField
        var resourceLoader: W.c_2? = null

        @JvmField
        var fontRequest: Y.b_2? = null

        /**
         * Builds a string key for period items only, joining plan id, start, phase name and tone
         * with '@', as in "<planId>@<start>@<phase>@<tone>". Every other PlanItem gives null, so
         * callers must treat null as "no key".
         */
        @JvmStatic
        fun toKeyString(item: PlanItem): String? {
            val period = item as? PeriodItem ?: return null
            return period.plan.id + "@" + period.start + "@" + period.phase.name + "@" + period.tone
        }

        /** Raw encoding of a duration stored in milliseconds. */
        @JvmStatic
        fun encodeDurationUnit(millis: Long): Duration =
            Duration((millis shl 1) + 1L)

        /**
         * Converts milliseconds to a Duration. Inside the checked bounds the value is multiplied
         * by 1,000,000 and stored as nanoseconds: 1500 ms becomes 1,500,000,000 ns, which is
         * 3,000,000,000 raw after the shift. Outside those bounds the millisecond encoding is
         * used. The count is clamped first so that the left shift and +1 in encodeDurationUnit
         * stay inside the Long range.
         */
        @JvmStatic
        fun durationFromMillis(millis: Long): Duration =
            if (millis >= -4611686018426L && millis < 4611686018427L) durationFromNanos(millis * 1000000)
            else encodeDurationUnit(millis.coerceIn(-4611686018427387903L, 4611686018427387903L))

        /** Raw encoding of a duration stored in nanoseconds. */
        @JvmStatic
        fun durationFromNanos(nanos: Long): Duration =
            Duration(nanos shl 1)

        /**
         * Plain equality of the two ints, with no range check on either.
         */
        @JvmStatic
        fun isSameIndex(first: Int, second: Int) =
            (first == second)

        /**
         * Plain equality of the two ints, with no range check on either.
         */
        @JvmStatic
        fun isSameOrdinal(first: Int, second: Int) =
            (first == second)

        /**
         * Decides by ordinal whether a dashboard section is shown. Ordinals 5, 6 and 7 follow
         * showOptional, showCompleted and showRest, and every other section always shows.
         * Reordering DashboardSection would attach these switches to different sections.
         */
        @JvmStatic
        fun isSectionEnabled(preferences: DayPreferences, section: DashboardSection) = when (section.ordinal) {
            5 -> preferences.showOptional
            6 -> preferences.showCompleted
            7 -> preferences.showRest
            else -> true
        }

        /**
         * Reserves a fresh file in the app cache directory for font data. The name is a hidden
         * prefix built from the process and thread ids plus a counter from 0 to 99.
         */
        @JvmStatic
        fun createFontTempFile(context: Context): File? {
            // A missing cache directory ends the search at once with null.
            val cacheDir = context.cacheDir ?: return null
            val prefix = ".font${android.os.Process.myPid()}-${android.os.Process.myTid()}-"
            // The pid and tid in the prefix keep names from different threads apart, and the
            // counter covers leftovers from earlier runs.
            for (i in 0 until 100) {
                val tempFile = File(cacheDir, "$prefix$i")
                try {
                    // createNewFile succeeds only for a name that did not exist yet. An existing
                    // name, or one whose creation throws IOException, just moves on to the next
                    // counter.
                    if (tempFile.createNewFile()) {
                        return tempFile
                    }
                } catch (_: IOException) {
                    // Failed to create file, keep searching
                }
            }
            // When all 100 names are taken or fail, the result is null, and callers must handle
            // that case.
            return null
        }

        /**
         * Returns true when the config has no schedule at all. Otherwise the schedule must produce
         * an occurrence from start, in the years 1900 to 2200, and not later than date when date
         * is given.
         */
        @JvmStatic
        fun isInRange(config: Config, start: LocalDate, date: LocalDate?): Boolean {
            val schedule = config.schedule ?: return true
            // PlanHelpers.nextOccurrence is given start as both day arguments. A null answer means
            // no occurrence and fails the check.
            val next = PlanHelpers.nextOccurrence(schedule, start, start)
            if (next != null) {
                val year = next.year
                // A null date means no upper bound, so only the year range applies.
                if (year in 1900..2200 && (date == null || next <= date)) return true
            }
            return false
        }

        /**
         * Maps a single-bit type flag to its bit position, for example 32 becomes 5 and 256
         * becomes 8. Combined flags such as 3, and any value outside 1 to 256, throw
         * IllegalArgumentException, so callers must pass exactly one bit.
         */
        @JvmStatic
        fun typeToIndex(type: Int) = when (type) {
            1 -> 0
            2 -> 1
            4 -> 2
            8 -> 3
            16 -> 4
            32 -> 5
            64 -> 6
            128 -> 7
            256 -> 8
            else -> throw IllegalArgumentException(
                "type needs to be >= FIRST and <= LAST, type=$type"
            )
        }

        // Both halves hold the NaN pattern used for "unspecified".
        @JvmStatic
        fun isFiniteDuration(l: Long) =
            (l and 0x7fffffff7fffffffL) != 9205357640488583168L

        /**
         * Exact complement of isFiniteDuration. The mask clears the top bit of each 32-bit half
         * before comparing, so the sign bits of both halves are ignored.
         */
        @JvmStatic
        fun isInfiniteDuration(l: Long) =
            (l and 0x7fffffff7fffffffL) == 9205357640488583168L

        /**
         * Maps the whole content behind a content Uri into memory, read-only. The descriptor and
         * stream are closed by use before returning, but a FileChannel mapping stays valid after
         * its channel is closed, so the buffer remains readable. A null descriptor or an
         * IOException gives null. Exceptions outside IOException, such as SecurityException,
         * propagate.
         */
        @JvmStatic
        fun mapFileToBuffer(context: Context, uri: Uri): MappedByteBuffer? {
            return try {
                context.contentResolver.openFileDescriptor(uri, "r", null)?.use { descriptor ->
                    FileInputStream(descriptor.fileDescriptor).use { stream ->
                        val channel = stream.channel
                        // The size is read once, and the mapping covers exactly that many bytes
                        // from offset 0.
                        val size = channel.size()
                        channel.map(FileChannel.MapMode.READ_ONLY, 0L, size)
                    }
                }
            } catch (e: IOException) {
                null
            }
        }

        /**
         * Picks a kotlinx.serialization serializer for a generic class from serializers already
         * resolved for its type arguments, in declaration order. types[0] is the element or key,
         * types[1] the value, and types[2] Triple's third component. The list must hold as many
         * entries as the chosen branch reads, or indexing throws.
         */
        @JvmStatic
        fun serializerFor(
            kc: KClass<Any>,
            types: ArrayList<KSerializer<Any?>>,
            elementClass: () -> KClass<*>?,
        ): KSerializer<*>? {
            val serializer: KSerializer<*>? = when (kc) {
                // Every list-like type, including a plain Collection, decodes into an ArrayList.
                // Sets other than HashSet become LinkedHashSet and maps other than HashMap become
                // LinkedHashMap, so insertion order is kept.
                Collection::class, List::class, MutableList::class, ArrayList::class -> ArrayListSerializer(types[0])
                HashSet::class -> HashSetSerializer(types[0])
                Set::class, MutableSet::class, LinkedHashSet::class -> LinkedHashSetSerializer(types[0])
                HashMap::class -> HashMapSerializer(types[0], types[1])
                Map::class, MutableMap::class, LinkedHashMap::class -> LinkedHashMapSerializer(types[0], types[1])
                // Map.Entry, Pair and Triple use the argument serializers by position, so a
                // Pair<A, B> needs types in the order [A, B].
                Map.Entry::class -> MapEntrySerializer(types[0], types[1])
                Pair::class -> PairSerializer(types[0], types[1])
                Triple::class -> TripleSerializer(types[0], types[1], types[2])
                else -> {
                    // Arrays are the only case that needs the element class, so elementClass is
                    // invoked only here. A null result makes the cast to KClass throw.
                    if (kc.java.isArray) {
                        ArraySerializer(elementClass() as KClass<Any>, types[0])
                    } else {
                        null
                    }
                }
            }
            // Classes with no built-in mapping ask the class itself for a serializer built from
            // the argument serializers. That lookup can still return null.
            if (serializer != null) return serializer
            return kc.constructSerializerForGivenTypeArgs(*types.toTypedArray())
        }

        /**
         * Parses a signed decimal long for parseIsoDuration. Up to 16 characters after the sign go
         * straight to toLong, with a leading '+' dropped first, and toLong throws
         * NumberFormatException on anything that is not a valid number. An empty string also
         * reaches toLong and throws.
         */
        @JvmStatic
        fun parseLongSafe(value: String): Long {
            val length = value.length
            // start is 1 when a sign is present, so the 16-character limit counts only what
            // follows the sign.
            val start = if (length > 0 && value[0] in "+-") 1 else 0
            if (length - start > 16) { // may overflow
                for (i in start..value.lastIndex) {
                    if (value[i] !in '0'..'9') {
                        // A non-digit in long input falls back to toLong, so the exception for
                        // malformed text comes from there.
                        return (if (value.startsWith("+")) value.drop(1) else value).toLong()
                    }
                }
                // Longer input made only of digits is not parsed. It yields Long.MIN_VALUE when it
                // starts with '-' and Long.MAX_VALUE otherwise, so '-' followed by 20 digits gives
                // Long.MIN_VALUE.
                return if (value[0] == '-') Long.MIN_VALUE else Long.MAX_VALUE
            }
            return (if (value.startsWith("+")) value.drop(1) else value).toLong()
        }

        /** True when the end of the config lies before its start. */
        @JvmStatic
        fun isRangeInverted(config: Config): Boolean {
            // If either bound is missing there is nothing to compare, so the result is false.
            // Example: start day D+1 with end day D returns true at once. Start and end both D
            // with times 18:00 and 09:00 returns true. D with 09:00 and 18:00, or with either time
            // missing, returns false.
            val start = config.startDate ?: return false
            val end = config.endDate ?: return false
            if (start <= end) {
                if (start != end) return false
                val startTime = config.startTime ?: return false
                val endTime = config.endTime
                if (endTime == null || startTime <= endTime) return false
            }
            return true
        }

        /**
         * Runs the query on the WorkManager database. When the cursor's window holds fewer rows
         * than the full result, every row is copied into an in-memory MatrixCursor and the
         * original is closed. Otherwise, and for cursors that are not AbstractWindowedCursor, the
         * original cursor is returned open, and the caller must close it.
         */
        @JvmStatic
        fun queryCopyingWindow(db: WorkDatabase_Impl, query: SupportSQLiteQuery): Cursor {
            val cursor = db.query(query)
            if (cursor is AbstractWindowedCursor) {
                val count = cursor.count
                // CursorWindow may not be present depending on the implementation provided by the
                // SQLite driver.
                val windowNumRows = if (cursor.hasWindow()) cursor.window.numRows else count
                // Example: a count of 5000 with a 2000-row window triggers the copy, while a
                // window that already holds all 5000 rows returns the cursor as it is.
                if (windowNumRows < count) {
                    try {
                        // The copy is sized to the row count up front. The loop reads from the
                        // cursor's current position, so it relies on the freshly queried cursor
                        // not having been moved yet.
                        val copiedQuery = MatrixCursor(cursor.columnNames, cursor.count)
                        while (cursor.moveToNext()) {
                            val row = arrayOfNulls<Any>(cursor.columnCount)
                            for (i in 0 until cursor.columnCount) {
                                // Each cell is read with the getter for its stored type, so
                                // integers stay Long and floats stay Double. An unknown type code
                                // throws IllegalStateException, and the finally block still closes
                                // the source cursor.
                                row[i] = when (cursor.getType(i)) {
                                    Cursor.FIELD_TYPE_NULL -> null
                                    Cursor.FIELD_TYPE_INTEGER -> cursor.getLong(i)
                                    Cursor.FIELD_TYPE_FLOAT -> cursor.getDouble(i)
                                    Cursor.FIELD_TYPE_STRING -> cursor.getString(i)
                                    Cursor.FIELD_TYPE_BLOB -> cursor.getBlob(i)
                                    else -> throw IllegalStateException()
                                }
                            }
                            copiedQuery.addRow(row)
                        }
                        return copiedQuery
                    } finally {
                        cursor.close()
                    }
                }
            }
            return cursor
        }

        /**
         * Rounds with Math.round, so halves go toward positive infinity (2.5 gives 3, -2.5 gives
         * -2) and infinities clamp to Int.MAX_VALUE or Int.MIN_VALUE. Only NaN is rejected.
         */
        @JvmStatic
        fun roundToInt(value: Float): Int = if (value.isNaN()) {
            throw IllegalArgumentException("Cannot round NaN value.")
        } else {
            Math.round(value)
        }

        /**
         * Same rule for doubles: halves round upward and infinities clamp to the Long limits. Only
         * NaN throws.
         */
        @JvmStatic
        fun roundToLong(value: Double): Long = if (value.isNaN()) {
            throw IllegalArgumentException("Cannot round NaN value.")
        } else {
            Math.round(value)
        }

        /**
         * Gives the clock time an item occupies on date, or null for untimed items. Timed entries
         * convert their start minute on their own date, and occurrence items take the config's end
         * time on their date. Any other kind gets null.
         */
        @JvmStatic
        fun timeOf(item: PlanItem?, date: LocalDate): LocalDateTime? {
            return when (item) {
                is ApptItem -> {
                    val occurrence = item.occurrence
                    val start = occurrence.start
                    // Only timed appointments report a time. The occurrence's start already
                    // carries its own day, so the date argument is not used for appointments.
                    if (!occurrence.isAllDay) start else null
                }
                is TimedItem -> TimeWindow.atMinute(item.window.startMinute, item.date)
                is OccurrenceItem -> item.config.endTime?.let { item.date.atTime(it) }
                is TaskItem -> {
                    // Tasks use their due time by default. On the due day a configured start time
                    // replaces it. With no start time, the due time survives only if the task's
                    // own date is also that day. On other days the time is dropped unless date is
                    // the task's date. Example: due D at 17:00, date D-2, no start time: asking
                    // for D-2 gives 17:00 on D-2, and asking for D gives null.
                    var time = item.dueTime
                    if (date == item.due) {
                        val startTime = item.config.startTime
                        if (startTime != null) {
                            time = startTime
                        } else if (item.date != date) {
                            time = null
                        }
                    } else if (date != item.date) {
                        time = null
                    }
                    // The surviving time is placed on the requested date, not on the due date.
                    time?.let { date.atTime(it) }
                }
                else -> null
            }
        }

        /**
         * Resolves a serializer for a full KType through the module's lookup in strict mode. When
         * that still yields null, it throws SerializationException with the class's simple name,
         * or with a placeholder for local or anonymous classes.
         */
        @JvmStatic
        fun serializerOrThrow(module: SerializersModule, type: KType): KSerializer<Any?> {
            return module.serializerByKTypeImpl(type, true)
                ?: throw SerializationException(
                    "Serializer for class '" + (type.kclass().simpleName ?: "<local class name not available>") +
                        "' is not found.\nPlease ensure that class is marked as '@Serializable' and that the serialization compiler plugin is applied.\n"
                )
        }

        /**
         * Tries the class's own serializer, built with no type arguments, first, then a built-in
         * one. The result is null when neither exists.
         */
        @JvmStatic
        fun serializerOrNull(kc: KClass<Any>): KSerializer<Any>? =
            kc.constructSerializerForGivenTypeArgs() ?: kc.builtinSerializerOrNull()

        /**
         * Resolves one serializer per type argument, in the order of typeArguments. In lenient
         * mode the first missing serializer makes the whole result null. In strict mode a missing
         * one throws from serializerOrThrow, so a returned list always has one entry per argument.
         */
        @JvmStatic
        fun serializersFor(
            module: SerializersModule,
            typeArguments: List<KType>,
            failOnMissing: Boolean
        ): ArrayList<KSerializer<Any?>>? {
            if (!failOnMissing) {
                val typeSerializers = ArrayList<KSerializer<Any?>>(typeArguments.size)
                for (type in typeArguments) {
                    val serializer = module.serializerByKTypeImpl(type, false) ?: return null
                    typeSerializers.add(serializer)
                }
                return typeSerializers
            }
            val typeSerializers = ArrayList<KSerializer<Any?>>(typeArguments.size)
            for (type in typeArguments) {
                typeSerializers.add(serializerOrThrow(module, type))
            }
            return typeSerializers
        }

        /**
         * Starts block directly on the calling thread and settles the coroutine from the outcome.
         * A thrown exception becomes a CompletedExceptionally result instead of escaping. If the
         * block suspends, or the coroutine still waits for children after completing, the
         * suspension marker is returned and the value arrives later through the coroutine.
         * Otherwise an exceptional final state is rethrown, and a normal one is unboxed and
         * returned.
         */
        @JvmStatic
        fun executeSuspend(
            coroutine: ScopeCoroutine<*>,
            receiver: ScopeCoroutine<*>,
            block: Function2<Any?, Any?, Any?>
        ): Any? {
            val result = try {
                // coroutine goes in as the second argument, the slot where a suspend lambda takes
                // its continuation, so the block resumes it when it finishes after suspending.
                block.invoke(receiver, coroutine)
            } catch (e: Throwable) {
                CompletedExceptionally(e, false)
            }
            // Nothing is completed on suspension; the coroutine is left for the block to resume
            // later.
            if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            val state = coroutine.makeCompletingOnce(result)
            if (state === COMPLETING_WAITING_CHILDREN) return COROUTINE_SUSPENDED
            if (state is CompletedExceptionally) throw state.cause
            return state.unboxState()
        }

        /**
         * Draws a Glance widget card that fills its space. It shows a small muted label, then a
         * title of up to two lines that opens openIntent when tapped, then a muted subtitle, then
         * one text per entry of lines, each opening detailIntent. Colors come from
         * AppTheme.palette, read during composition.
         */
        @Composable
        @JvmStatic
        fun renderPanel(
            title: String,
            subtitle: String,
            label: String,
            color: Tone,
            lines: List<String>,
            context: Context,
            openIntent: Intent,
            detailIntent: Intent,
            compact: Boolean,
        ) {
            val palette = AppTheme.palette
            val textColor = ColorProvider(palette.onSurface)
            val mutedColor = ColorProvider(palette.onSurfaceMuted)
            Column(
                modifier = GlanceModifier
                    .fillMaxSize()
                    .background(ColorProvider(palette.surface))
                    .cornerRadius(24.dp)
                    .padding(14.dp),
                verticalAlignment = Alignment.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = label,
                    style = TextStyle(color = mutedColor, fontSize = 11.sp),
                )
                Text(
                    text = title,
                    maxLines = 2,
                    modifier = GlanceModifier.clickable(actionStartActivity(openIntent)),
                    style = TextStyle(color = textColor, fontSize = 18.sp),
                )
                Text(
                    text = subtitle,
                    style = TextStyle(color = mutedColor, fontSize = 12.sp),
                )
                // compact limits each line to one text line instead of two. An empty list leaves
                // only the three header texts.
                lines.forEach { line ->
                    Text(
                        text = line,
                        maxLines = if (compact) 1 else 2,
                        modifier = GlanceModifier.clickable(actionStartActivity(detailIntent)),
                        style = TextStyle(color = textColor, fontSize = 12.sp),
                    )
                }
            }
        }

        /**
         * Lists the Android runtime permissions needed for a data source. A non-null source wins
         * over writable. CSV needs nothing, and any other source needs the one Health Connect read
         * permission built from its permission field, so a value STEPS gives
         * android.permission.health.READ_STEPS. Without a source the result is calendar read, plus
         * calendar write when writable.
         */
        @JvmStatic
        fun permissionsFor(source: DailySource?, writable: Boolean): Array<String> {
            return when {
                source != null -> {
                    if (source == DailySource.CSV) {
                        arrayOf()
                    } else {
                        arrayOf("android.permission.health.READ_" + source.permission)
                    }
                }
                writable -> arrayOf(
                    "android.permission.READ_CALENDAR",
                    "android.permission.WRITE_CALENDAR",
                )
                else -> arrayOf("android.permission.READ_CALENDAR")
            }
        }

        /**
         * Density 1 with font scale 1, so dp and sp convert one to one into pixels.
         */
        @JvmStatic
        fun defaultScale(): Density {
            return Density(1.0f, 1.0f)
        }

        /**
         * Adjusts a loaded typeface so it looks like the requested weight and style when the font
         * itself lacks them. Anything that is not a Typeface comes back unchanged, and so does a
         * typeface that needs no synthesis.
         */
        @JvmStatic
        fun applyFontVariation(
            synthesis: FontSynthesis,
            current: Any,
            font: ResourceFont,
            targetWeight: FontWeight,
            targetStyle: FontStyle,
        ): Any {
            if (current !is Typeface) return current

            // Bold is only faked when the target is at least W600 and the font itself is lighter
            // than W600. A W400 font asked for W700 synthesizes weight; a W500 font asked for W300
            // does not.
            val synthesizeWeight =
                (synthesis == FontSynthesis.All || synthesis == FontSynthesis.Weight) &&
                    font.weight != targetWeight &&
                    targetWeight >= FontWeight.W600 &&
                    font.weight.weight < FontWeight.W600.weight
            // Style is synthesized whenever the target differs from the font's style, in either
            // direction.
            val synthesizeStyle =
                (synthesis == FontSynthesis.All || synthesis == FontSynthesis.Style) &&
                    targetStyle != font.style

            if (!synthesizeStyle && !synthesizeWeight) return current

            // Before API 28 only the four Typeface style flags exist. Italic is applied only when
            // synthesizing toward Italic, and bold whenever weight is synthesized. A W400 upright
            // font with target W700 italic and FontSynthesis.All gets BOLD_ITALIC. An italic font
            // asked for Normal, with no weight change, gets NORMAL.
            return if (Build.VERSION.SDK_INT < 28) {
                val italic = synthesizeStyle && targetStyle == FontStyle.Italic
                val style = if (italic && synthesizeWeight) {
                    Typeface.BOLD_ITALIC
                } else if (!synthesizeWeight) {
                    if (italic) Typeface.ITALIC else Typeface.NORMAL
                } else {
                    Typeface.BOLD
                }
                Typeface.create(current, style)
            } else {
                // From API 28 on, the weight and italic flag are passed to B0.J_2.a.a. Parts that
                // are not synthesized keep the font's own values, so style-only synthesis on a
                // W300 font passes weight 300.
                val weight = if (synthesizeWeight) targetWeight.weight else font.weight.weight
                val italic = if (synthesizeStyle) {
                    targetStyle == FontStyle.Italic
                } else {
                    font.style == FontStyle.Italic
                }
                B0.J_2.a.a(current, weight, italic)
            }
        }

        /**
         * Packs two ints into a long, with high in the upper 32 bits. low is masked to 32 bits
         * first so a negative low does not spread its sign over high: packInts(1, -1) gives
         * 0x1_FFFFFFFF. unpackHash reverses this.
         */
        @JvmStatic
        fun packInts(high: Int, low: Int): Long {
            return (low.toLong() and 0xFFFFFFFFL) or (high.toLong() shl 32)
        }

        /**
         * Only task activities can pass. A task with any dependsOn value passes at once. Otherwise
         * it passes when it waits for something whose blocker list from data.summary.blockersOf is
         * empty. A task with neither field set returns false.
         */
        @JvmStatic
        fun isTaskReady(data: AppData, activity: Activity): Boolean {
            if (activity.type == ActivityType.TASK) {
                val task = activity.task
                if (task.dependsOn != null) return true
                val waitingFor = task.waitingFor
                if (waitingFor != null && data.summary.blockersOf(waitingFor).items.isEmpty()) return true
            }
            return false
        }

        /**
         * Builds a Json from an existing one plus the builder block, checking option combinations
         * first. Array polymorphism needs the default "type" discriminator and POLYMORPHIC mode.
         * Any indent other than four spaces needs pretty printing. A violation throws
         * IllegalArgumentException before anything is built.
         */
        @JvmStatic
        fun toJsonConfig(from: Json, builderAction: JsonBuilder.() -> Unit): Json {
            val builder = JsonBuilder(from)
            builder.builderAction()
            val indent = builder.prettyPrintIndent
            val discriminator = builder.classDiscriminator
            val discriminatorMode = builder.classDiscriminatorMode
            val arrayPolymorphism = builder.useArrayPolymorphism
            if (arrayPolymorphism) {
                if (discriminator != "type") {
                    throw IllegalArgumentException("Class discriminator should not be specified when array polymorphism is specified")
                }
                if (discriminatorMode != ClassDiscriminatorMode.POLYMORPHIC) {
                    throw IllegalArgumentException("useArrayPolymorphism option can only be used if classDiscriminatorMode in a default POLYMORPHIC state.")
                }
            }
            if (!builder.prettyPrint) {
                if (indent != "    ") {
                    throw IllegalArgumentException("Indent should not be specified when default printing mode is used")
                }
            } else if (indent != "    ") {
                // Every character of a custom indent must be a space, tab, CR or LF. An empty
                // custom indent passes, because the loop has nothing to reject.
                for (c in indent) {
                    if (c != ' ' && c != '\t' && c != '\r' && c != '\n') {
                        throw IllegalArgumentException(
                            "Only whitespace, tab, newline and carriage return are allowed as pretty print symbols. Had $indent"
                        )
                    }
                }
            }
            val configuration = JsonConfiguration(
                builder.encodeDefaults,
                builder.ignoreUnknownKeys,
                builder.isLenient,
                builder.allowStructuredMapKeys,
                builder.prettyPrint,
                builder.explicitNulls,
                builder.prettyPrintIndent,
                builder.coerceInputValues,
                builder.useArrayPolymorphism,
                builder.classDiscriminator,
                builder.allowSpecialFloatingPointValues,
                builder.useAlternativeNames,
                builder.decodeEnumsCaseInsensitive,
                builder.allowTrailingComma,
                builder.allowComments,
                builder.classDiscriminatorMode,
            )
            // The result keeps the builder's serializers module, which JsonBuilder copies from the
            // source Json unless the block replaced it.
            return JsonImpl(configuration, builder.serializersModule)
        }

        /** True when start plus the configured minutes runs past the end. */
        @JvmStatic
        fun spansMidnight(config: Config): Boolean {
            // An inverted range counts as running past its end without further checks. Otherwise
            // both dates and a minute count are needed, or the result is false. A missing start
            // time means midnight, and an end without a time means the start of the next day, so
            // the whole end day counts. Example: start day D at 22:00 with 180 minutes reaches D+1
            // 01:00, past an end day D with no end time, so true; 90 minutes reaches 23:30, so
            // false.
            if (!isRangeInverted(config)) {
                val startDate = config.startDate
                if (startDate != null) {
                    val endDate = config.endDate
                    if (endDate != null) {
                        val timeCount = config.timeCount
                        if (timeCount != null) {
                            val startDateTime = startDate.atTime(config.startTime ?: LocalTime.MIN)
                                .plusMinutes(timeCount.toLong())
                            val endTime = config.endTime
                            val stopDateTime = if (endTime != null) {
                                endDate.atTime(endTime)
                            } else {
                                endDate.plusDays(1L).atStartOfDay()
                            }
                            if (startDateTime > stopDateTime) return true
                        }
                    }
                }
                return false
            }
            return true
        }

        /**
         * Stores the raw IEEE bits of first in the upper half and second in the lower half. Raw
         * bits keep NaN payloads and negative zero distinct. Masking the lower half stops its sign
         * bit from spreading into the upper one.
         */
        @JvmStatic
        fun packFloats(first: Float, second: Float): Long {
            val high = java.lang.Float.floatToRawIntBits(first).toLong()
            return (java.lang.Float.floatToRawIntBits(second).toLong() and 0xffffffffL) or (high shl 32)
        }

        /**
         * Returns the start pair before the end pair and leaves out a side whose date is missing.
         * A time without a date is dropped with it, so the list holds zero, one or two pairs.
         */
        @JvmStatic
        fun dateTimePairs(config: Config): List<Pair<LocalDate, LocalTime?>> {
            val start = config.startDate?.let { Pair(it, config.startTime) }
            val end = config.endDate?.let { Pair(it, config.endTime) }
            return listOfNotNull(start, end)
        }

        /**
         * Valid indexes run from 0 to size - 1, so an empty list rejects every index, including 0.
         */
        @JvmStatic
        fun checkIndex(index: Int, list: List<*>) {
            val size = list.size
            if (index < 0 || index >= size) {
                throw IndexOutOfBoundsException("Index $index is out of bounds. The list has $size elements.")
            }
        }

        /**
         * Among the start and end points later than time, returns the smallest clock time. A
         * missing time counts as LocalTime.MAX, both for the comparison and as the result. Only
         * times of day are compared in the final pick: start D 09:00 and end D+1 08:00, seen from
         * D 07:00, give 08:00. The result is null when no point is later.
         */
        @JvmStatic
        fun nextTimeAfter(config: Config, time: LocalDateTime): LocalTime? {
            return dateTimePairs(config)
                .filter { pair -> pair.first.atTime(pair.second ?: LocalTime.MAX) > time }
                .minOfOrNull { pair -> pair.second ?: LocalTime.MAX }
        }

        /**
         * Checks a half-open sublist range. Order is checked before bounds, so (5, 3) reports out
         * of order even on a short list. fromIndex == toIndex == size is accepted as an empty
         * range at the end.
         */
        @JvmStatic
        fun checkRange(list: List<*>, fromIndex: Int, toIndex: Int) {
            val size = list.size
            if (fromIndex > toIndex) {
                throw IllegalArgumentException("Indices are out of order. fromIndex ($fromIndex) is greater than toIndex ($toIndex).")
            }
            if (fromIndex < 0) {
                throw IndexOutOfBoundsException("fromIndex ($fromIndex) is less than 0.")
            }
            if (toIndex > size) {
                throw IndexOutOfBoundsException("toIndex ($toIndex) is more than than the list size ($size)")
            }
        }

        /**
         * Seconds and finer units convert straight to nanoseconds. An Int count of seconds reaches
         * at most about 2.1e18 ns, below the nanosecond bound used in durationOfUnit, so no range
         * check is needed. Minutes and larger units go through durationOfUnit.
         */
        @JvmStatic
        fun durationOf(value: Int, unit: DurationUnit): Duration =
            if (unit <= DurationUnit.SECONDS) {
                durationFromNanos(DurationUnit.NANOSECONDS.toTimeUnit().convert(value.toLong(), unit.toTimeUnit()))
            } else {
                durationOfUnit(value.toLong(), unit)
            }

        /**
         * Loads a font resource through R0.e_2.a with a fresh TypedValue. A restricted context
         * skips the load, and the !! turns that case, or any null result, into a
         * NullPointerException. Callers get either a Typeface or an exception.
         */
        @JvmStatic
        fun loadTypeface(font: ResourceFont, context: Context): Typeface {
            val typeface = if (context.isRestricted) {
                null
            } else {
                R0.e_2.a(context, font.resId, TypedValue(), null)
            }
            return typeface!!
        }

        /**
         * First expresses the nanosecond bound in the given unit (TimeUnit.convert truncates).
         * Values within that range convert exactly into nanoseconds, so 5 DAYS becomes
         * 432,000,000,000,000 ns. Larger values convert to milliseconds, where TimeUnit.convert
         * saturates at the Long limits, and are clamped before the millisecond encoding.
         */
        @JvmStatic
        fun durationOfUnit(value: Long, unit: DurationUnit): Duration {
            val maxNanosInUnit = unit.toTimeUnit().convert(4611686018426999999L, DurationUnit.NANOSECONDS.toTimeUnit())
            // Example: for SECONDS the bound converts to 4,611,686,018 seconds, so 10,000,000,000
            // seconds lies outside it and takes the millisecond path.
            if (value in -maxNanosInUnit..maxNanosInUnit) {
                return durationFromNanos(DurationUnit.NANOSECONDS.toTimeUnit().convert(value, unit.toTimeUnit()))
            }
            val millis = DurationUnit.MILLISECONDS.toTimeUnit().convert(value, unit.toTimeUnit())
            return encodeDurationUnit(millis.coerceIn(-4611686018427387903L, 4611686018427387903L))
        }

        /**
         * Parses an ISO-8601 style duration: an optional sign, 'P', an optional whole-day
         * component, then hour, minute and second components after 'T'. Components must appear in
         * strictly falling unit order, and only seconds may carry a fraction. 'PT1H30M' gives 90
         * minutes; '-P2DT0.5S' gives minus two days and half a second. Malformed input throws
         * IllegalArgumentException, including the NumberFormatException subclass from number
         * parsing.
         */
        @JvmStatic
        fun parseIsoDuration(value: String): Duration {
            val length = value.length
            if (length == 0) throw IllegalArgumentException("The string is empty")

            val firstChar = value[0]
            val signLength = if (firstChar == '+' || firstChar == '-') 1 else 0
            // A leading '+' is accepted and has no effect.
            val isNegative = signLength > 0 && value.startsWith('-')

            // A lone sign has no 'P' and no components, so it is rejected.
            if (length <= signLength) throw IllegalArgumentException("No components")
            if (value[signLength] != 'P') throw IllegalArgumentException()
            var index = signLength + 1
            // 'P' or '-P' with nothing after it is rejected.
            if (index == length) throw IllegalArgumentException()

            var prevComponent: DurationUnit? = null
            var result = Duration.ZERO
            var inTimeComponent = false

            while (index < length) {
                if (value[index] == 'T') {
                    // A second 'T', or a 'T' at the very end, is rejected. The 'T' itself consumes
                    // no component.
                    if (inTimeComponent || ++index == length) throw IllegalArgumentException()
                    inTimeComponent = true
                    continue
                }
                var end = index
                // The number runs over digits and the characters '+', '-' and '.'. So 'PT-5M'
                // scans "-5" and parses as minus five minutes. The first other character ends the
                // number and must be the unit.
                while (end < value.length) {
                    val c = value[end]
                    if (c !in '0'..'9' && c !in "+-.") break
                    end++
                }
                val number = value.substring(index, end)
                // Two letters in a row, as in 'PTH', leave an empty number and throw.
                if (number.isEmpty()) throw IllegalArgumentException()
                // unitIndex equals the end of the number. Running off the string means the last
                // number had no unit letter, as in 'PT5'.
                val unitIndex = number.length + index
                if (unitIndex < 0 || unitIndex >= value.length) {
                    throw IllegalArgumentException("Missing unit for value $number")
                }
                val unitChar = value[unitIndex]
                index = unitIndex + 1
                // Before 'T' only days are accepted, so 'P1M' and 'P1Y' are rejected.
                val unit = if (!inTimeComponent) {
                    if (unitChar != 'D') {
                        throw IllegalArgumentException("Invalid or unsupported duration ISO non-time unit: $unitChar")
                    }
                    DurationUnit.DAYS
                } else {
                    when (unitChar) {
                        'H' -> DurationUnit.HOURS
                        'M' -> DurationUnit.MINUTES
                        'S' -> DurationUnit.SECONDS
                        else -> throw IllegalArgumentException("Invalid duration ISO time unit: $unitChar")
                    }
                }
                // DurationUnit runs from NANOSECONDS up to DAYS, so each unit read must be
                // strictly smaller than the previous one. 'PT30M1H' and the repeated 'PT1M2M' both
                // throw.
                if (prevComponent != null && prevComponent <= unit) {
                    throw IllegalArgumentException("Unexpected order of duration components")
                }

                val dotIndex = number.indexOf('.')
                // A fraction is honoured only for seconds with at least one digit before the dot.
                // '.5S', or a dotted hour such as 'PT1.5H', reaches parseLongSafe and throws
                // NumberFormatException.
                if (unit == DurationUnit.SECONDS && dotIndex > 0) {
                    val whole = number.substring(0, dotIndex)
                    val wholePart = result + durationOfUnit(parseLongSafe(whole), unit)
                    val fraction = number.substring(dotIndex)
                    result = wholePart + fraction.toDouble().toDuration(unit)
                } else {
                    result += durationOfUnit(parseLongSafe(number), unit)
                }
                prevComponent = unit
            }

            // The sign applies to the sum of all components, so '-PT1H-30M' yields minus thirty
            // minutes.
            return if (isNegative) -result else result
        }

        /**
         * Reverses packInts: the upper 32 bits become x and the lower 32 bits become y, each read
         * as a signed Int, so packInts(3, -2) unpacks to (3, -2).
         */
        @JvmStatic
        fun unpackHash(packed: Long): IntOffset {
            return IntOffset((packed shr 32).toInt(), (packed and 0xFFFFFFFFL).toInt())
        }

        /**
         * Maps a Tone by ordinal to the palette's style, red through gray for ordinals 0 to 5. Any
         * other ordinal throws NoWhenBranchMatchedException, so an added Tone needs a branch here.
         */
        @JvmStatic
        fun colorForLevel(color: Tone): StatusStyle =
            when (color.ordinal) {
                0 -> AppTheme.palette.redStyle
                1 -> AppTheme.palette.orangeStyle
                2 -> AppTheme.palette.yellowStyle
                3 -> AppTheme.palette.greenStyle
                4 -> AppTheme.palette.blueStyle
                5 -> AppTheme.palette.grayStyle
                else -> throw NoWhenBranchMatchedException()
            }

        /** Moves a text range to account for the deleted range. */
        @JvmStatic
        fun subtractRange(range: TextRange, deleted: TextRange): TextRange {
            var start = range.min
            var end = range.max
            // The ranges overlap when they share at least one position. With deleted [5,10): [6,8)
            // lies inside and collapses to [5,5). [2,12) contains it and shrinks to [2,7). [2,8)
            // starts before it and is cut to [2,5). [6,14) starts inside it and becomes [5,9).
            if (deleted.min < range.max && range.min < deleted.max) {
                if (deleted.min <= range.min && range.max <= deleted.max) {
                    start = deleted.min
                    end = start
                } else if (range.min <= deleted.min && deleted.max <= range.max) {
                    end -= deleted.length
                } else if (start >= deleted.max || deleted.min > start) {
                    end = deleted.min
                } else {
                    start = deleted.min
                    end -= deleted.length
                }
            } else if (end > deleted.min) {
                start -= deleted.length
                end -= deleted.length
            }
            return TextRange(start, end)
        }

        /**
         * Suspends until a ListenableFuture finishes and returns its value. A future that is
         * already done is read at once through M0.g_2.f. Otherwise a listener from D2.e_2, given
         * the future and the continuation, is registered to run on M0.h_2.INSTANCE.
         */
        @JvmStatic
        suspend fun awaitFuture(future: ListenableFuture<*>): Any? {
            try {
                if (future.isDone) {
                    return M0.g_2.f(future)
                }
            } catch (e: ExecutionException) {
                // An ExecutionException is unwrapped to its cause. One without a cause makes the
                // !! throw NullPointerException instead.
                throw e.cause!!
            }
            return suspendCancellableCoroutine { continuation ->
                future.addListener(D2.e_2(future, continuation), M0.h_2.INSTANCE)
                // Cancelling the coroutine cancels the future with cancel(false), which leaves a
                // running task uninterrupted.
                continuation.invokeOnCancellation { future.cancel(false) }
            }
        }

        /** Checks the stored alert keys against the known activities and projects. */
        @JvmStatic
        fun isAlertLedgerValid(data: AppData): Boolean {
            // Both maps are keyed by alert key, and no key may appear in both. A key that is both
            // notified and dismissed fails the whole ledger.
            val notified = data.notified
            val dismissed = data.dismissed
            for (key in notified.keys) {
                if (dismissed.containsKey(key)) return false
            }
            // The disjointness check above means the merge loses no entry to an overwrite.
            val merged = notified + dismissed
            // Each key is a kind plus ':'-separated parts, and its value must not be negative.
            // Activity kinds need a known activity id in the second part and an ISO day in the
            // third, as in task:<id>:<day>. Weekly and daily keys are exactly two parts ending in
            // a day. Project and appt keys need a known project or activity plus two days. Any
            // other kind fails.
            for ((key, value) in merged) {
                val longValue = value.toLong()
                val parts = key.split(':')
                val kind = parts.firstOrNull()
                if (longValue < 0L || kind == null) return false
                when (kind) {
                    "makeup", "act", "goal", "pace", "task", "monitor-breach", "monitor-near" -> {
                        if (data.summary.activities.containsKey(parts.getOrNull(1)) && isDateAt(2, parts)) continue
                        return false
                    }
                    "weekly", "daily" -> {
                        if (parts.size == 2 && runCatching { LocalDate.parse(parts[1]) }.isSuccess) continue
                        return false
                    }
                    "project" -> {
                        if (!data.summary.projects.containsKey(parts.getOrNull(1)) || !isDateAt(2, parts) || !isDateAt(3, parts)) {
                            return false
                        }
                    }
                    "appt" -> {
                        if (!data.summary.activities.containsKey(parts.getOrNull(1)) || !isDateAt(2, parts) || !isDateAt(3, parts)) {
                            return false
                        }
                    }
                    "end", "warn" -> {
                        // parts.lastIndex lets end and warn keys carry extra parts between the id
                        // and the final day. A two-part key ends up testing its id part as a day.
                        if (data.summary.activities.containsKey(parts.getOrNull(1)) && isDateAt(parts.lastIndex, parts)) continue
                        return false
                    }
                    else -> return false
                }
            }
            return true
        }

        /**
         * Turns the day's plan items into a sorted DayBoard for day d: one DayEntry per distinct
         * item, with its section, rank and flags, plus the day's progress, the next upcoming
         * appointment and the time workload. Items come first, then carried items, then periods
         * whose activity has no carried item. distinctBy keeps the first item per key, so an
         * item's own version wins over a carried or period copy.
         */
        @JvmStatic
        fun buildDayBoard(
            ctx: PlanContext,
            d: LocalDate,
            items: ArrayList<PlanItem>,
            carried: ArrayList<PlanItem>,
            childrenByKey: HashMap<String, List<PeriodItem>>,
            periods: List<PeriodItem>,
        ): DayBoard {
            val today = ctx.today
            val isPast = d < today
            val isFuture = d > today
            val isToday = !isPast && !isFuture
            // itemKeys holds only the day's own items, not carried or period copies. The optional
            // rule below uses it to keep the day's own tasks required.
            val itemKeys = items.map { it.key }.toSet()
            val periodActivityIds = periods.map { it.activity.id }.toSet()
            val combined = items + carried
            val loosePeriods = periods.filter { period ->
                carried.none { it.activity.id == period.activity.id }
            }
            val unique = (combined + loosePeriods).distinctBy { it.key }
            val entries = ArrayList<DayEntry>()
            val now = ctx.now
            for (item in unique) {
                val activity = item.activity
                val config = ActivityRules.configOn(activity, d)
                val time = timeOf(item, d)
                val isAppt = item is ApptItem
                val data = ctx.data
                // resolved differs by kind. Appointments resolve once marked attended or missed,
                // timed items once they have an entry or resolved flag, and tasks only on their
                // done day. Monitors and all other kinds are checked against recorded data, and
                // are never resolved on future days.
                val resolved = when {
                    item is ApptItem -> listOf(MarkStatus.ATTENDED, MarkStatus.MISSED).contains(item.mark?.status)
                    item is TimedItem -> item.entry != null || item.resolved
                    item is TaskItem -> item.doneDate == d
                    item is MonitorItem -> !isFuture && MonitorEvaluator.breaches(ctx, activity, config, d, d).isNotEmpty()
                    else -> !isFuture && data.summary.progressFor(activity, config).isMet(d, d)
                }
                // Status CANCELLED or EXCLUDED always excludes an item. An exclusion rule for the
                // day excludes every other kind too, except appointments and tasks, which ignore
                // those rules.
                val excluded = listOf(ItemStatus.CANCELLED, ItemStatus.EXCLUDED).contains(item.status) ||
                    !(isAppt || item is TaskItem || ActivityRules.exclusionOn(activity, d) == null)
                val isMonitor = item is MonitorItem
                val monitorDue = isMonitor && config.monitor.enabled && ActivityRules.monitorDue(ctx, activity, d)
                val activityId = activity.id
                // counted decides which entries enter the day's done/total progress. A flexible
                // occurrence counts only with a positive amount on its own non-rest day. A task
                // counts on its date, due day or done day. Period and makeup items count only when
                // their activity is among the day's periods. Excluded items never count.
                val counted = if (!excluded) {
                    when {
                        item is OccurrenceItem -> item.date == d && item.amount > 0.0 && config.periodic.flexible &&
                            item.status != ItemStatus.REST
                        item is TimedItem -> item.date == d && item.status != ItemStatus.REST
                        item is TaskItem -> item.date == d || item.due == d || item.doneDate == d
                        item is ApptItem -> item.isFlagged && item.occurrence.date == d
                        isMonitor -> monitorDue
                        item is PeriodItem || item is MakeupItem -> periodActivityIds.contains(activityId)
                        else -> false
                    }
                } else {
                    false
                }

                // Past days only keep items that still say something about that day.
                if (isPast && !excluded) {
                    // Example: a past goal item with no result, no period, no target date and no
                    // milestone that day is dropped, while the same goal on its target day stays.
                    // Kinds not listed here are always kept.
                    val hidden = when {
                        item is GoalItem || item is MakeupItem -> !(resolved || periodActivityIds.contains(activityId) ||
                            config.targetDate == d || milestonesOn(config, d).isNotEmpty())
                        item is MonitorItem -> !(resolved || monitorDue || item.date == d)
                        item is PeriodItem && !resolved -> !(item.firstDate == d || item.lastDate == d ||
                            periodActivityIds.contains(activityId))
                        else -> false
                    }
                    if (hidden) continue
                }

                val isOccurrence = item is OccurrenceItem
                // remaining comes from the activity rules for occurrences and periods, from the
                // item for goals, and from the item or its period for makeups. All other kinds get
                // null, which later comparisons read as 1, meaning still open.
                val remaining: Int? = when {
                    isOccurrence || item is PeriodItem -> ActivityRules.remainingOn(ctx.forDate(d), activity, d)
                    item is GoalItem -> item.remaining
                    item is MakeupItem -> item.remaining ?: item.period?.remaining
                    else -> null
                }
                val children = childrenByKey[item.key] ?: emptyList()
                // A child period is urgent when it is not done, is still open, and is either red
                // or orange or at zero or less remaining.
                val hasUrgentChild = children.any { child ->
                    child.status != ItemStatus.DONE && child.periodState == PeriodState.OPEN &&
                        (listOf(Tone.RED, Tone.ORANGE).contains(child.color) ||
                            child.remaining?.let { it <= 0 } == true)
                }
                val isTimed = item is TimedItem
                // closed: timed items with an entry, a resolution or an ended period; monitors
                // with a result; appointments that are done, missed or resting; periods and
                // occurrences once their period ended. Tasks, goals and makeups are never closed
                // here.
                val closed = when {
                    item is TimedItem -> item.entry != null || item.resolved || item.periodState == PeriodState.ENDED
                    item is MonitorItem -> item.result != null
                    item is ApptItem -> listOf(ItemStatus.DONE, ItemStatus.MISSED, ItemStatus.REST).contains(item.status)
                    item is PeriodItem -> item.periodState == PeriodState.ENDED
                    item is OccurrenceItem -> item.periodState == PeriodState.ENDED
                    else -> false
                }
                // A task is optional when its activity priority is below 2 and it is neither due
                // nor dated on d nor among the day's own items. Monitors, goals and makeups are
                // optional unless due, resolved, pinned or tied to a date. Other kinds never are.
                val optional = if (item is TaskItem) {
                    !(item.due == d || item.date == d || itemKeys.contains(item.key)) && activity.priority < 2
                } else {
                    val pinned = activity.pinned
                    when {
                        item is MonitorItem -> !(monitorDue || resolved || pinned || item.breached)
                        item is GoalItem -> item.config.targetDate == null && item.config.followUp == null &&
                            !pinned && !resolved
                        item is MakeupItem -> !((item.scheduledDate != null || item.config.targetDate != null) ||
                            pinned || resolved)
                        else -> false
                    }
                }
                // settled marks entries that need nothing now: a monitor that is not due or is
                // already resolved; an inflexible occurrence with remaining above zero and no
                // urgent child; a period, goal or makeup while remaining is positive, or, without
                // remaining, while it is neither soon, late nor missed and has no period today.
                val settled = if (isMonitor) {
                    !monitorDue || resolved
                } else if (item !is PeriodItem && item !is GoalItem && item !is MakeupItem) {
                    isOccurrence && !config.periodic.flexible && !hasUrgentChild && (remaining ?: 1) > 0
                } else if (remaining != null) {
                    remaining > 0
                } else {
                    !listOf(ItemStatus.SOON, ItemStatus.LATE, ItemStatus.MISSED).contains(item.status) &&
                        !periodActivityIds.contains(activityId)
                }
                // needsAction holds only on today, for entries that are included, not optional,
                // not settled, open (monitors stay eligible even when closed), not resting, and
                // not done unless a child period is urgent.
                val needsAction = isToday && !excluded && !optional && (!closed || isMonitor) &&
                    item.status != ItemStatus.REST && (item.status != ItemStatus.DONE || hasUrgentChild) && !settled
                // Example: at 10:00, an appointment at 10:40 whose plan has 20 minutes before and
                // 25 after gets a 45-minute window, so it is starting soon. A task at 10:40 has
                // the 30-minute default and is not. Times already past never count.
                val startingSoon = if (isToday && time != null && time >= now) {
                    val minutesUntil = java.time.Duration.between(now, time).toMinutes()
                    val window = if (item is ApptItem) {
                        val plan = item.config.appointmentSpec.plan
                        max(30, plan.beforeMinutes + plan.afterMinutes).toLong()
                    } else {
                        30L
                    }
                    minutesUntil <= window
                } else {
                    false
                }
                // rank orders today's attention items, lowest first. The order is: unconfirmed
                // timed appointments, then things starting soon, carried or late items, urgent
                // children, breached monitors or off-track timed items, exhausted periods, goals
                // and makeups, and finally untimed soon items that need action. Int.MAX_VALUE
                // means no attention.
                val rank = when {
                    isToday && item is ApptItem && item.needsConfirmation && !item.occurrence.isAllDay && !closed -> 0
                    startingSoon && !closed && item.status != ItemStatus.DONE -> 1
                    isToday && (carried.any { it.key == item.key } || item.status == ItemStatus.LATE) && !closed -> 2
                    isToday && hasUrgentChild -> 3
                    isToday && item is MonitorItem && item.breached ||
                        isToday && item is TimedItem && item.onTrack == false -> 4
                    isToday && (item is PeriodItem || item is GoalItem || item is MakeupItem) &&
                        (remaining ?: 1) <= 0 && item.status != ItemStatus.DONE -> 5
                    isToday && needsAction && item.status == ItemStatus.SOON && time == null -> 6
                    else -> Int.MAX_VALUE
                }
                // The first matching rule picks the section. Exclusion beats everything, past days
                // put every included item into HISTORY, and a ranked item lands in ATTENTION
                // before any completion check.
                val section = when {
                    excluded -> DashboardSection.EXCLUDED
                    isPast -> DashboardSection.HISTORY
                    rank < Int.MAX_VALUE -> DashboardSection.ATTENTION
                    !isFuture && (item.status == ItemStatus.DONE || closed && resolved || isMonitor && resolved) ->
                        DashboardSection.COMPLETED
                    !isFuture && item is ApptItem && item.status == ItemStatus.REST -> DashboardSection.COMPLETED
                    !isFuture && closed -> DashboardSection.HISTORY
                    item.status == ItemStatus.REST -> DashboardSection.REST
                    optional -> DashboardSection.OPTIONAL
                    isMonitor -> DashboardSection.MONITOR
                    // Untimed items that are not appointments split up. Goals, makeups, periods
                    // and inflexible occurrences go to FLEXIBLE, and other items, including
                    // flexible occurrences, go to TODAY. Anything with a time, and any
                    // appointment, goes to TIMELINE.
                    !isAppt && time == null ->
                        if (item !is GoalItem && item !is MakeupItem && item !is PeriodItem &&
                            (!isOccurrence || config.periodic.flexible)
                        ) {
                            DashboardSection.TODAY
                        } else {
                            DashboardSection.FLEXIBLE
                        }
                    else -> DashboardSection.TIMELINE
                }
                val actionDate = dayActionDate(item, d)
                // A measured value is shown only when the day's target is met. An unmet day shows
                // null even if some amount was recorded.
                val measured: Double? = if (item !is MeasuredItem) {
                    null
                } else {
                    val itemConfig = ActivityRules.configOn(item.activity, d)
                    val progress = data.summary.progressFor(item.activity, itemConfig)
                    val value = progress.valueBetween(d, d)
                    if (!progress.isMet(d, d)) null else value
                }
                // late repeats the rank-2 condition but also requires needsAction, so a closed
                // carried item is not late.
                val late = needsAction && (carried.any { it.key == item.key } || item.status == ItemStatus.LATE)
                val block = timeBlockOf(item, d, time)
                entries.add(
                    DayEntry(item, section, actionDate, time, needsAction, resolved, counted, remaining, measured, rank, late, block)
                )
            }
            // Sort order is section, rank, timed before untimed, time, entries needing action
            // first, then activity priority and id as the final tie-breakers.
            val sorted = entries.sortedWith(
                compareBy(
                    { it.section },
                    { it.rank },
                    { it.time == null },
                    { it.time },
                    { !it.needsAction },
                    { it.item.activity.priority },
                    { it.item.activity.id },
                )
            )
            // Done means counted and resolved, so 5 counted entries of which 3 are resolved give
            // DayProgress(3, 5).
            val doneCount = sorted.count { it.counted && it.resolved }
            val countedCount = sorted.count { it.counted }
            val progress = DayProgress(doneCount, countedCount)
            // The next appointment is the earliest timed appointment after now that is not
            // cancelled, excluded, done or missed. The filter guarantees a non-null time for the
            // !! below.
            val nextAppointment = sorted.filter { entry ->
                val entryItem = entry.item
                entryItem is ApptItem && entry.time?.let { it > now } == true &&
                    !listOf(ItemStatus.CANCELLED, ItemStatus.EXCLUDED, ItemStatus.DONE, ItemStatus.MISSED)
                        .contains(entryItem.status)
            }.minByOrNull { it.time!! }

            // Busy spans are clipped to the day's epoch-millisecond bounds, then swept in start
            // order so that overlapping time is counted once.
            val dayStart = DayBuilder.toEpochMillis(d.atStartOfDay())
            var cursor = dayStart
            val dayEnd = DayBuilder.toEpochMillis(d.plusDays(1L).atStartOfDay())
            val busySpans = ArrayList<Pair<Long, Long>>()
            var untimedTasks = 0
            var taskMinutes = 0
            for (entry in sorted) {
                val entryItem = entry.item
                // Only these two statuses are skipped here; the section chosen above does not
                // matter.
                if (listOf(ItemStatus.CANCELLED, ItemStatus.EXCLUDED).contains(entryItem.status)) continue
                val block = entry.block
                if (block != null) {
                    // A block counts only when it is busy and overlaps the day, and only the
                    // overlapping part is kept. An appointment from 23:00 to 01:00 adds the hour
                    // up to midnight.
                    val busy = if (block.busy && block.startMillis < dayEnd && block.endMillis > dayStart) block else null
                    if (busy != null) {
                        busySpans.add(Pair(max(dayStart, busy.startMillis), min(dayEnd, busy.endMillis)))
                    }
                }
                // Tasks due on d, or dated on d with no due day, add their timeCount unless a busy
                // block already covers them, so the same minutes are not counted both as busy time
                // and as task minutes. Tasks without a timeCount are only counted.
                if (entryItem is TaskItem) {
                    val due = entryItem.due
                    if (due == d || entryItem.date == d && due == null) {
                        val minutes = entryItem.config.timeCount
                        if (minutes == null) {
                            untimedTasks++
                        } else if (block == null || !block.busy) {
                            taskMinutes += minutes
                        }
                    }
                }
            }
            // Overdue tasks still block time on this day.
            val tasks = ctx.allActivities.filter { it.type == ActivityType.TASK }
            for (activity in tasks) {
                val task = ActivityRules.taskItem(ctx.forDate(d), activity)
                val due = task.due
                // Only tasks due before d are taken here. Tasks due on d or later, or with no due
                // day, are left to the entry loop above.
                if (due == null || due >= d) continue
                if (task.status != ItemStatus.CANCELLED && ActivityRules.exclusionOn(activity, d) == null) {
                    // The block is computed on the due day, with the time timeOf gives for that
                    // day, so only a busy block that stretches into d contributes.
                    val block = timeBlockOf(task, due, timeOf(task, due))
                    if (block == null || !block.busy) continue
                    if (block.startMillis < dayEnd && block.endMillis > dayStart) {
                        busySpans.add(Pair(max(dayStart, block.startMillis), min(dayEnd, block.endMillis)))
                    }
                }
            }
            var busyMillis = 0L
            var carriedOver = 0
            // Empty and inverted spans are dropped first. Example: spans 09:00-10:00 and
            // 09:30-11:00 give 60 + 60 busy minutes and one carried-over span, because the second
            // starts before the cursor at 10:00.
            val spans = busySpans.filter { it.first < it.second }.sortedWith(compareBy { it.first })
            for ((start, end) in spans) {
                if (start < cursor) carriedOver++
                busyMillis += (end - max(start, cursor)).coerceAtLeast(0L)
                cursor = max(cursor, end)
            }
            // Integer division truncates, so partial minutes are dropped.
            val workload = DayWorkload((busyMillis / 60000).toInt(), taskMinutes, untimedTasks, carriedOver)
            return DayBoard(sorted, progress, workload, nextAppointment)
        }

        /**
         * True when parts has an element at index that parses as an ISO local day (yyyy-MM-dd). A
         * negative or too large index gives false.
         */
        @JvmStatic
        fun isDateAt(index: Int, parts: List<String>): Boolean {
            val value = parts.getOrNull(index) ?: return false
            return runCatching { LocalDate.parse(value) }.isSuccess
        }

        /**
         * Builds the detailed view of one day. The board comes from DayBuilder.buildDay, and only
         * entries actually tied to date are kept. On future days, items already done are dropped.
         * The result also carries PlanMath.daySummary and, for today and past days only, the daily
         * allocations.
         */
        @JvmStatic
        fun buildDayDetail(ctx: PlanContext, date: LocalDate, activityIds: Set<String>?): DayDetail {
            val view = DayBuilder.buildDay(ctx, date, activityIds, 4)
            val today = ctx.today
            val visible = view.board.entries.filter { entry ->
                val item = entry.item
                if (date > today && item.status == ItemStatus.DONE) {
                    false
                } else {
                    // Examples: a task shows only on its date, due day or done day, and on a
                    // future day not once it is finished. A period shows when resolved, counted,
                    // starting on date, or when its target date is date.
                    when (item) {
                        is ApptItem -> item.occurrence.occursOn(date)
                        is TaskItem -> !((item.due != date && item.date != date && item.doneDate != date) ||
                            date > today && item.isFinished)
                        is OccurrenceItem -> item.date == date
                        is TimedItem -> item.date == date
                        is PeriodItem -> entry.resolved || entry.counted || item.firstDate == date ||
                            ActivityRules.configOn(item.activity, date).targetDate == date
                        is GoalItem, is MakeupItem -> {
                            if (entry.resolved || entry.counted) {
                                true
                            } else {
                                val config = ActivityRules.configOn(item.activity, date)
                                config.targetDate == date || milestonesOn(config, date).isNotEmpty()
                            }
                        }
                        is MonitorItem -> if (!entry.resolved && !entry.counted) {
                            item.date == date && item.result != null
                        } else {
                            true
                        }
                        else -> false
                    }
                }
            }
            // Unlike buildDayBoard's order, time comes before rank here, so each section reads as
            // a timeline.
            val sorted = visible.sortedWith(
                compareBy(
                    { it.section },
                    { it.time == null },
                    { it.time },
                    { it.rank },
                    { it.item.activity.id },
                )
            )
            val display = ctx.data.settings.display
            // Allocations cover activities in the filter (all of them when activityIds is null)
            // whose display mode, per activity or the default, is DAILY_ALLOCATION. An allocation
            // with a quota of zero or less is dropped.
            val allocations = if (date > today) {
                emptyList()
            } else {
                ctx.visibleActivities
                    .filter { activity ->
                        (activityIds == null || activityIds.contains(activity.id)) &&
                            (display.modes[activity.id] ?: display.defaultMode) == FlexibleDayMode.DAILY_ALLOCATION
                    }
                    .mapNotNull { activity ->
                        PlanMath.allocationFor(ctx, activity, date)
                            ?.takeIf { it.quota.amount > 0 }
                            ?.let { Pair(activity, it) }
                    }
            }
            return DayDetail(view, sorted, PlanMath.daySummary(ctx, date, activityIds, view), allocations)
        }

        /**
         * Replays a task's event list and accepts it only if the events are in non-decreasing time
         * order. Each event must have a non-negative time and a day in the years 1900 to 2200.
         * previous tracks only events of ordinals 0 to 2; ordinals 3 to 6 leave it unchanged.
         */
        @JvmStatic
        fun isTaskHistoryValid(details: TaskDetails, ledger: Map<String, LogEntry>): Boolean {
            val events = details.events
            if (events.zipWithNext().any { (first, second) -> first.time > second.time }) return false
            var previous: TaskAction? = null
            var completedOn: LocalDate? = null
            var completed = false
            for (event in events) {
                val logId = event.logId
                val entry = if (logId != null) ledger[logId] else null
                if (event.time < 0L) return false
                val date = event.date
                if (date.year !in 1900..2200) return false
                val kind = event.kind
                // A ledger entry must exist for PREVIOUS_COMPLETION events and must not exist for
                // any other kind. A logId that is missing from the ledger also fails.
                if ((kind == TaskAction.PREVIOUS_COMPLETION) != (entry != null)) return false
                if (event.logId != null && entry == null) return false
                // While completed, only REOPEN may come next.
                if (completed && kind != TaskAction.REOPEN) return false
                // By ordinal: 0 may not follow START or CANCEL, and 1 may not follow CANCEL. 2
                // needs a preceding CANCEL or a completed state; it clears completed and remembers
                // its day. 3 and 4 may not follow CANCEL and need a non-blank note. 5 is always
                // accepted. 6 may not follow CANCEL or come while completed, and its ledger entry
                // may not predate the remembered day.
                when (kind.ordinal) {
                    0 -> if (previous == TaskAction.START || previous == TaskAction.CANCEL) return false
                    1 -> if (previous == TaskAction.CANCEL) return false
                    2 -> {
                        if (previous != TaskAction.CANCEL && !completed) return false
                        completed = false
                        completedOn = date
                    }
                    3, 4 -> {
                        if (previous == TaskAction.CANCEL) return false
                        val note = event.note
                        if (note == null || note.isBlank()) return false
                        continue
                    }
                    5 -> continue
                    6 -> {
                        if (previous == TaskAction.CANCEL || completed) return false
                        if (completedOn != null && entry!!.date < completedOn) return false
                        completed = true
                        continue
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                previous = kind
            }
            return !completed
        }

        /**
         * Returns a new list of the goal milestones dated exactly on date. It is empty when there
         * are none, never null.
         */
        @JvmStatic
        fun milestonesOn(config: Config, date: LocalDate): ArrayList<GoalMilestone> {
            return config.goalSpec.milestones.items.filterTo(ArrayList()) { it.date == date }
        }

        /** True when the config only carries settings that belong to the given type. */
        @JvmStatic
        fun usesOnlyOwnSettings(type: ActivityType, config: Config): Boolean {
            // Each type-specific spec must equal its default unless the type owns it, so a GOAL
            // with a non-default taskSpec fails.
            if (type != ActivityType.TASK && config.taskSpec != TaskSpec()) return false
            if (type != ActivityType.APPOINTMENT && config.appointmentSpec != AppointmentSpec()) return false
            if (type != ActivityType.GOAL && config.goalSpec != GoalSpec()) return false
            if (type != ActivityType.MAKEUP && config.makeupSpec != MakeupSpec()) return false
            if (type != ActivityType.MONITOR && config.monitor != MonitorRule()) return false
            if (!ActivityTypes.isPeriodic(type) && config.periodic != PeriodicSpec()) return false
            // Appointments may set the timing anchor and nothing else in timing. TIMED activities
            // may set any timing.
            if (type != ActivityType.TIMED) {
                val timing = config.timing
                val differs = if (type == ActivityType.APPOINTMENT) {
                    timing.copy(anchor = null) != TimingSpec()
                } else {
                    timing != TimingSpec()
                }
                if (differs) return false
            }
            // Finally, only goals and makeups may carry a target date.
            return listOf(ActivityType.GOAL, ActivityType.MAKEUP).contains(type) || config.targetDate == null
        }

        /**
         * Builds one buildDayDetail per day of the window, in order, then summarizes the whole
         * window.
         */
        @JvmStatic
        fun buildRange(ctx: PlanContext, window: DateWindow, activityIds: Set<String>?): RangeReport {
            val start = window.start
            val end = window.end
            val days = DateRanges.daysBetween(start, end)
                .map { date -> buildDayDetail(ctx, date, activityIds) }
                .toList()
            // Only days up to today add their overdue entries, so future days never raise the
            // count passed to PlanHelpers.summarize.
            val overdueCount = days.filter { it.view.date <= ctx.today }.sumOf { it.overdue.size }
            val summary = PlanHelpers.summarize(ctx, start, end, activityIds, overdueCount)
            return RangeReport(window, days, summary)
        }

        /** Checks that every target of a periodic config fits into its period. */
        @JvmStatic
        fun fitsPeriod(config: Config, type: ActivityType, from: LocalDate?, to: LocalDate?): Boolean {
            // Non-periodic types have no targets to check.
            if (!ActivityTypes.isPeriodic(type)) return true
            val periodic = config.periodic
            // A fixed, non-flexible schedule needs at least one target longer than a day: a unit
            // other than DAY, or DAYS with a count above 1. Without one, the config fails
            // outright.
            if (type == ActivityType.FIXED && !periodic.flexible) {
                val hasLongTarget = periodic.targets.any { target ->
                    !(target.unit == PeriodKind.DAY || target.unit == PeriodKind.DAYS && target.count <= 1)
                }
                if (!hasLongTarget) return false
            }
            // Unless progress is DONE or the spec is strict, the per-target check is skipped.
            if (config.progress.status != ProgressStatus.DONE && !periodic.strict) return true
            for (target in periodic.targets) {
                // Period length in days, by ordinal: 1; 7; the shortest month touched by from..to
                // (28 without both bounds); the shortest year in that span (365 without them); or
                // the target's own n.
                val days = when (target.period.ordinal) {
                    0 -> 1
                    1 -> 7
                    2 -> {
                        var shortest = 28
                        if (from != null && to != null) {
                            // Walks first-of-month days from from's month until after to, so every
                            // month touched counts, even partially.
                            val monthLength = generateSequence(from.withDayOfMonth(1)) { it.plusMonths(1L) }
                                .takeWhile { !it.isAfter(to) }
                                .minOfOrNull { it.lengthOfMonth() }
                            if (monthLength != null) shortest = monthLength
                        }
                        shortest
                    }
                    3 -> {
                        var shortest = 365
                        if (from != null && to != null) {
                            // Year.length gives 366 for leap years, so the minimum is 365 whenever
                            // the span holds a common year.
                            val yearLength = (from.year..to.year).minOfOrNull { Year.of(it).length() }
                            if (yearLength != null) shortest = yearLength
                        }
                        shortest
                    }
                    4 -> target.n
                    else -> throw NoWhenBranchMatchedException()
                }
                // A target count above the day count fails the config. Example: a monthly target
                // over a span that includes a 28-day February gets 28 days, so a count of 30
                // fails.
                if (ActivityRules.targetCount(config, target, days) > days) return false
            }
            return true
        }

        /**
         * Summarizes each of the twelve months without an overdue count. It then summarizes the
         * whole year from the first month's start to the last month's end, passing the months'
         * summed counts.
         */
        @JvmStatic
        fun buildYear(ctx: PlanContext, year: Int, activityIds: Set<String>?): YearReport {
            val months = (1..12).map { month ->
                val first = LocalDate.of(year, month, 1)
                val last = DateRanges.endOfMonth(first)
                MonthSummary(DateWindow(first, last), PlanHelpers.summarize(ctx, first, last, activityIds, null))
            }
            val first = months.first().range
            val last = months.last().range
            val total = months.sumOf { it.summary.count }
            return YearReport(months, PlanHelpers.summarize(ctx, first.start, last.end, activityIds, total))
        }

        /**
         * Accepts a config only if it is consistent and its minute count is absent or positive.
         * When the window runs past its end, the task must be rolling and carried per
         * isCarriedTask; otherwise it must not be rolling. Example: a non-rolling task whose
         * minutes fit before its end passes, and the same window marked rolling fails.
         */
        @JvmStatic
        fun isScheduleUsable(config: Config, activity: Activity?, today: LocalDate, now: LocalDateTime): Boolean {
            if (isConsistent(config)) {
                val count = config.timeCount
                if (count == null || count.toInt() > 0) {
                    val overruns = spansMidnight(config)
                    val task = config.taskSpec
                    if (if (overruns) task.rolling && isCarriedTask(config, activity, today, now) else !task.rolling) {
                        return true
                    }
                }
            }
            return false
        }

        /** True when [aid] may wait for [other] without building a cycle. */
        @JvmStatic
        fun canWaitFor(data: AppData, aid: String, other: String): Boolean {
            // other must be a task and must differ from aid. The walk follows waitingFor from
            // other, with seen starting at aid. Example: A may not wait for B when B waits for C
            // and C waits for A. A chain that ends at an unknown id or a task waiting for nothing
            // returns true.
            if (aid != other) {
                val activity = data.summary.activities[other]
                if (activity?.type == ActivityType.TASK) {
                    val seen = mutableSetOf(aid)
                    var current: String? = other
                    while (current != null) {
                        // seen.add returns false for an id already visited. That catches both a
                        // path back to aid and any loop further down the chain, so the walk always
                        // ends.
                        if (!seen.add(current)) return false
                        current = data.summary.activities[current]?.task?.waitingFor
                    }
                    return true
                }
            }
            return false
        }

        /**
         * Example: an end time without an end date fails even when everything else is in order.
         */
        @JvmStatic
        fun isConsistent(config: Config): Boolean {
            return (config.endTime == null || config.endDate != null) &&
                (config.startTime == null || config.startDate != null) &&
                (!isRangeInverted(config) || config.taskSpec.rolling)
        }

        /**
         * Only task activities qualify. A non-rolling activity must already be overdue: due before
         * today, or due today with an end time not after now. No due day means false. Then the
         * edited config must end on the activity's own end day, no later than today, with the same
         * end time. Example: a non-rolling task due today at 09:00, checked at 10:00 with its end
         * unchanged, returns true.
         */
        @JvmStatic
        fun isCarriedTask(config: Config, activity: Activity?, today: LocalDate, now: LocalDateTime): Boolean {
            if (activity != null && activity.type == ActivityType.TASK) {
                if (!activity.config.taskSpec.rolling) {
                    val due = activity.config.endDate ?: return false
                    if (due >= today) {
                        if (due != today) return false
                        val dueTime = activity.config.endTime
                        if (dueTime == null || due.atTime(dueTime) > now) return false
                    }
                }
                val end = config.endDate
                // Two null end times count as equal.
                if (end != null && end <= today && end == activity.config.endDate) {
                    if (config.endTime == activity.config.endTime) return true
                }
            }
            return false
        }

        /**
         * Half-open check of minute against [startMinute, endMinute) from
         * ScheduleHelpers.dayWindow. When the end is not after the start the window is empty and
         * every minute fails. A window from 480 to 1020 accepts 480 and 1019 but not 1020.
         */
        @JvmStatic
        fun isWithinDayWindow(activity: Activity, date: LocalDate, minute: Int): Boolean {
            val window = ScheduleHelpers.dayWindow(activity, date)
            var start = window.startMinute
            if (minute >= start) {
                if (minute < max(window.endMinute, start)) return true
            }
            return false
        }

        /**
         * Takes the node's bounds in root coordinates and maps their top-left and bottom-right
         * corners through this node's localToWindow into one Rect.
         */
        @JvmStatic
        fun boundsInWindowOf(coordinates: LayoutCoordinates): Rect {
            val bounds = coordinates.boundsInRoot()
            val topLeft = coordinates.localToWindow(Offset(bounds.left, bounds.top))
            val bottomRight = coordinates.localToWindow(Offset(bounds.right, bounds.bottom))
            return Rect(topLeft.x, topLeft.y, bottomRight.x, bottomRight.y)
        }

        /**
         * Null is ignored, and only IOException is swallowed. Other exceptions from close still
         * propagate.
         */
        @JvmStatic
        fun closeQuietly(closeable: Closeable?) {
            if (closeable != null) {
                try {
                    closeable.close()
                } catch (_: IOException) {
                }
            }
        }

        /**
         * Opens the raw resource and copies it into file. The input stream is closed in finally
         * whether the copy succeeds, returns false or throws. Resources.NotFoundException for an
         * unknown id propagates, and closeQuietly then just sees null.
         */
        @JvmStatic
        fun copyResourceToFile(file: File, resources: Resources, id: Int): Boolean {
            var stream: InputStream? = null
            try {
                stream = resources.openRawResource(id)
                return copyToFile(file, stream)
            } finally {
                closeQuietly(stream)
            }
        }

        /**
         * Overwrites file (append is false) with the whole stream, in 1 KB chunks. StrictMode disk
         * writes are allowed on the calling thread only for the copy, and the previous policy is
         * restored in finally, even on failure. An IOException is logged and returns false. The
         * output is closed quietly, but the input stream stays the caller's to close.
         */
        @JvmStatic
        fun copyToFile(file: File, stream: InputStream): Boolean {
            val policy = StrictMode.allowThreadDiskWrites()
            var output: FileOutputStream? = null
            try {
                output = FileOutputStream(file, false)
                val buffer = ByteArray(1024)
                while (true) {
                    val read = stream.read(buffer)
                    if (read == -1) break
                    output.write(buffer, 0, read)
                }
                return true
            } catch (e: IOException) {
                Log.e("TypefaceCompatUtil", "Error copying resource contents to temp file: " + e.message)
                return false
            } finally {
                closeQuietly(output)
                StrictMode.setThreadPolicy(policy)
            }
        }

        /**
         * The day an action on the item applies to. Occurrences and timed items use their own
         * date, appointments use their occurrence's date, tasks use their done day or else the
         * requested day, and anything else uses the requested day.
         */
        @JvmStatic
        fun dayActionDate(item: PlanItem?, date: LocalDate): LocalDate {
            return when (item) {
                is OccurrenceItem -> item.date
                is TimedItem -> item.date
                is TaskItem -> item.doneDate ?: date
                is ApptItem -> item.occurrence.date
                else -> date
            }
        }

        /**
         * Appointments always get a block from their occurrence, even when time is null. They
         * block time only when the plan is blocking and the occurrence is not all-day.
         */
        @JvmStatic
        fun timeBlockOf(item: PlanItem?, date: LocalDate, time: LocalDateTime?): TimeBlock? {
            if (item is ApptItem) {
                val occurrence = item.occurrence
                val start = occurrence.start
                val end = occurrence.end
                val startMillis = occurrence.startMillis
                val endMillis = occurrence.endMillis
                val allDay = occurrence.isAllDay
                val busy = item.config.appointmentSpec.plan.blocking && !occurrence.isAllDay
                return TimeBlock(start, end, startMillis, endMillis, allDay, busy)
            }
            // Without a time, other kinds get no block, so they never add busy time.
            if (time == null) return null
            // Only a task due on date gets a length, its timeCount in minutes. Everything else is
            // a zero-length point that never counts as busy. A task due today at 14:00 with 45
            // minutes gives 14:00 to 14:45, busy.
            val minutes = if (item is TaskItem && item.due == date) item.config.timeCount ?: 0 else 0
            val startMillis = DayBuilder.toEpochMillis(time)
            val endMillis = minutes * 60000L + startMillis
            // The end millis are turned back into local time through the system default zone.
            val end = Instant.ofEpochMilli(endMillis).atZone(ZoneId.systemDefault()).toLocalDateTime()
            return TimeBlock(time, end, startMillis, endMillis, false, minutes > 0)
        }

        // The members above under the names their Java callers use.

        /** The serializer a class gives for itself or as a built-in type, or null ([serializerOrNull]). */
        @JvmStatic
        fun builtinSerializer(kc: KClass<Any>): KSerializer<Any>? = serializerOrNull(kc)

        /** One serializer per type argument, or null when one is missing in lenient mode ([serializersFor]). */
        @JvmStatic
        fun argumentSerializers(module: SerializersModule, typeArguments: List<KType>, failOnMissing: Boolean): ArrayList<KSerializer<Any?>>? =
            serializersFor(module, typeArguments, failOnMissing)

        /** The serializer of a generic class for the given argument serializers ([serializerFor]). */
        @JvmStatic
        fun parametrizedSerializer(kc: KClass<Any>, types: ArrayList<KSerializer<Any?>>, elementClass: () -> KClass<*>?): KSerializer<*>? =
            serializerFor(kc, types, elementClass)

        /** A Json configured from another by the builder block, through the library's own builder (toJsonConfig's positional JsonConfiguration doesn't match the library's). */
        @JvmStatic
        fun json(from: Json, builderAction: JsonBuilder.() -> Unit): Json = Json(from, builderAction)

        /** Whether aid may wait for (be blocked by) other without a cycle ([canWaitFor]). */
        @JvmStatic
        fun canLink(data: AppData, aid: String, other: String): Boolean = canWaitFor(data, aid, other)

        /** Whether the config carries only settings of the type ([usesOnlyOwnSettings]). */
        @JvmStatic
        fun kindAllowed(type: ActivityType, config: Config): Boolean = usesOnlyOwnSettings(type, config)

        /** Whether each time has its date and an inverted range belongs to a rolling task ([isConsistent]). */
        @JvmStatic
        fun taskConfigValid(config: Config): Boolean = isConsistent(config)

        /** Whether the stored alert keys name known activities and projects ([isAlertLedgerValid]). */
        @JvmStatic
        fun indexConsistent(data: AppData): Boolean = isAlertLedgerValid(data)

        /** Whether a task's events are ordered and agree with its log ([isTaskHistoryValid]). */
        @JvmStatic
        fun taskEventsConsistent(details: TaskDetails, ledger: Map<String, LogEntry>): Boolean = isTaskHistoryValid(details, ledger)

        /** Whether every target of a periodic config fits into its period ([fitsPeriod]). */
        @JvmStatic
        fun datesValid(config: Config, type: ActivityType, from: LocalDate?, to: LocalDate?): Boolean = fitsPeriod(config, type, from, to)

        /**
         * Whether the task's window runs past its end ([spansMidnight]); an imported task takes it as
         * its late plan, so that its config stays usable ([isScheduleUsable]).
         */
        @JvmStatic
        fun hasValidRange(config: Config): Boolean = spansMidnight(config)

        /** The day's visible entries, indicator and allocations ([buildDayDetail]). */
        @JvmStatic
        fun buildDayView(ctx: PlanContext, date: LocalDate, activityIds: Set<String>?): DayDetail = buildDayDetail(ctx, date, activityIds)

        /** The window's days with their summary ([buildRange]). */
        @JvmStatic
        fun buildWeeks(ctx: PlanContext, window: DateWindow, activityIds: Set<String>?): RangeReport = buildRange(ctx, window, activityIds)

        /** The year's months with its summary ([buildYear]). */
        @JvmStatic
        fun buildYearView(ctx: PlanContext, year: Int, activityIds: Set<String>?): YearReport = buildYear(ctx, year, activityIds)

        /** The day's board of rows ([buildDayBoard]). */
        @JvmStatic
        fun buildDayState(
            ctx: PlanContext,
            d: LocalDate,
            items: ArrayList<PlanItem>,
            carried: ArrayList<PlanItem>,
            childrenByKey: HashMap<String, List<PeriodItem>>,
            periods: List<PeriodItem>,
        ): DayBoard = buildDayBoard(ctx, d, items, carried, childrenByKey, periods)

        /** Whether the edited schedule may be used from today ([isScheduleUsable]). */
        @JvmStatic
        fun isActionable(config: Config, activity: Activity?, today: LocalDate, now: LocalDateTime): Boolean =
            isScheduleUsable(config, activity, today, now)

        /** Whether the schedule's first occurrence from start falls in range ([isInRange]), under the editor's name. */
        @JvmStatic
        fun isValidAmount(config: Config, start: LocalDate, end: LocalDate?): Boolean = isInRange(config, start, end)

        /** Whether the schedule's first occurrence from start falls in range ([isInRange]), under the backup check's name. */
        @JvmStatic
        fun coversRange(config: Config, start: LocalDate, end: LocalDate?): Boolean = isInRange(config, start, end)

        /** Whether every target fits its period ([fitsPeriod]), under the editor's name. */
        @JvmStatic
        fun isWithinLimits(config: Config, type: ActivityType, from: LocalDate?, to: LocalDate?): Boolean =
            fitsPeriod(config, type, from, to)

        /** Whether aid may wait for other without a cycle ([canWaitFor]). */
        @JvmStatic
        fun isDependencyChain(data: AppData, aid: String, other: String): Boolean = canWaitFor(data, aid, other)

        /** Whether the planned task work fits before its deadline ([isScheduleUsable]), under the store's name. */
        @JvmStatic
        fun fitsBeforeDeadline(config: Config, activity: Activity?, today: LocalDate, now: LocalDateTime): Boolean =
            isScheduleUsable(config, activity, today, now)

        /** Whether the task's window runs past its end, which makes it a late (rolling) plan ([spansMidnight]). */
        @JvmStatic
        fun computeTaskFlag(config: Config): Boolean = spansMidnight(config)

        /** Whether the config's task has a deadline (an end day). */
        @JvmStatic
        fun hasDeadline(config: Config): Boolean = config.endDate != null

        /** Whether a time entry's minutes lie within the activity's day on date: from midnight to its closing minute. */
        @JvmStatic
        fun timeEntryValid(activity: Activity, date: LocalDate, range: IntRange): Boolean =
            range.first >= 0 && range.first <= range.last && range.last <= app.rallevo.ui2.ValueRules.occurrence(activity, date).close
    }

    abstract fun setNextWaiter(waiter: V1.h_2, next: V1.h_2)

    abstract fun setWaiterThread(waiter: V1.h_2, thread: Thread)

    /**
     * Kind 18 hashes its toString, which for that kind is the simple class name, so all instances
     * of one class with kind 18 share a hash. Other kinds keep Any's identity-based hash.
     */
    override fun hashCode(): Int {
        return when (kind) {
            18 -> toString().hashCode()
            else -> super.hashCode()
        }
    }

    abstract fun swapListeners(future: V1.i_2, expect: V1.d_2, update: V1.d_2): Boolean

    abstract fun swapValue(future: V1.i_2, expect: Any?, update: Any?): Boolean

    /**
     * Kind 18 returns the simple class name. The !! throws for anonymous classes, whose simpleName
     * is null.
     */
    override fun toString(): String {
        return when (kind) {
            18 -> this::class.simpleName!!
            else -> super.toString()
        }
    }

    abstract fun swapWaiters(future: V1.i_2, expect: V1.h_2, update: V1.h_2): Boolean
}
