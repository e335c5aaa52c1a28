/*
 * Builds parts of the activity editor and report screens: composables that offer per-date actions
 * for an activity and show a timed item's target, bounds and deviation. Helpers build and shift
 * date windows and format ranges, slots and timestamps. There is also a scroll modifier, a pointer
 * wait, a node-tree search and a reader that finds a table inside a mapped binary buffer. The
 * composables read the view model, schedule, settings and session from composition locals and send
 * each click to a view-model method, so they keep no state of their own.
 */
@file:JvmName("ActivityEditorScreen")
@file:JvmMultifileClass
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package app.rallevo.ui2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.input.pointer.isSecondaryPressed
import androidx.compose.ui.platform.LocalContext
import app.rallevo.core.Activity
import app.rallevo.core.Entry
import app.rallevo.ui2.ActivityPlanKt.isScheduledOn
import app.rallevo.ui2.ActivityPlanKt.occurrenceOn
import app.rallevo.ui2.ActivityViews.showLabeledValue
import app.rallevo.ui3.DateRange
import app.rallevo.ui3.HomeViewModel
import app.rallevo.ui3.ReportPanels
import app.rallevo.ui3.currentSchedule
import app.rallevo.ui3.currentSession
import app.rallevo.ui3.currentSettings
import app.rallevo.ui3.currentViewModel
import java.io.IOException
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.MappedByteBuffer
import java.time.DayOfWeek
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId

@Composable
internal fun DayOverrides(activity: Activity, item: TimedItem, showActual: Boolean = true) {
  val vm = currentViewModel()
  val schedule = currentSchedule()
  val formatter = currentSettings()
  val translator = currentSession()
  val date = item.date
  // The actual-time button needs an occurrence resolved on this date as of schedule.today;
  // showActual false hides it in every case.
  if (showActual && occurrenceOn(activity, date, schedule.today, null) != null) {
    val label = formatter.chooseLocalized("الوقت الفعلي", "Actual time")
    LabeledButton(
        label,
        { vm.performActivityDateAction(activity, date, DateAction.ACTUAL_TIME) },
        icon = "clock",
    )
  }
  // Editing actions appear only when the plan schedules the date and no skip range is attached to
  // the item.
  if (isScheduledOn(activity, date) && item.skip == null) {
    val label = if (formatter.isArabic()) "تغيير الوقت لهذا اليوم" else "Override this date"
    val current = LocalizedFormatter.formatMinutesAsTime(item.rule.target)
    LabeledRow(label, current, { vm.editDayOverride(item, activity, date) }, icon = "clock")
    // Marks are keyed by LocalDate.toString(), the ISO year-month-day form, so the lookup must use
    // that same text.
    if (activity.marks[date.toString()]?.movedTime != null) {
      val reset =
          if (formatter.isArabic()) "إعادة الوقت الأصلي" else "Restore original time"
      LabeledButton(
          reset,
          { vm.performActivityDateAction(activity, date, DateAction.RESTORE_TIME) },
          icon = "repeat",
      )
    }
    // Both labels call the same markDayAbsent action; the label only shows whether the item is
    // already absent or has ended without a recorded time.
    if (item.actual == null && (item.absent || item.phase == PhaseKind.ENDED)) {
      val undoLabel = when {
        item.absent -> if (formatter.isArabic()) "إلغاء تسجيل الغياب" else "Undo absence"
        else -> if (formatter.isArabic()) "لم يتم التنفيذ" else "Not performed"
      }
      LabeledButton(
          undoLabel,
          { vm.markDayAbsent(activity, date, item) },
          icon = "x",
      )
    }
    val excludeLabel = if (formatter.isArabic()) "استثناء اليوم" else "Exclude day"
    LabeledButton(
        excludeLabel,
        { vm.skipSpecificDate(formatter, translator, date, item, activity) },
        icon = "calendar-off",
    )
  } else {
    // Only a skip covering exactly this one date can be removed here; a multi-day range that
    // includes the date gets no button.
    val excluded = item.skip?.takeIf { it.from == date && it.to == date }
    if (excluded != null) {
      val remove = if (formatter.isArabic()) "إلغاء الاستثناء" else "Remove exclusion"
      LabeledButton(remove, { vm.removeDateRange(activity, excluded) }, icon = "calendar")
    }
  }
}

/**
 * WEEK and CUSTOM show the full from–to span, while DAY, MONTH and YEAR are labelled from the
 * window's first date alone.
 */
internal fun formatRangeLabel(kind: DateRange, window: DateWindow, f: LocalizedFormatter): String {
  val first = window.from
  return when (kind) {
    DateRange.DAY -> f.formatWeekdayDayMonth(first)
    DateRange.WEEK -> f.formatDateSpan(first, window.to)
    DateRange.MONTH -> f.formatMonthYear(first)
    DateRange.YEAR -> first.year.toString()
    DateRange.CUSTOM -> f.formatDateSpan(first, window.to)
  }
}

@Composable
internal fun TargetTimeDetails(item: TimedItem) {
  val translator = currentSession()
  val formatter = currentSettings()
  ToneLabel(translator.formatStatus(item), item.tone)
  val targetLabel = formatter.chooseLocalized("الوقت المستهدف", "Target time")
  val target = translator.formatTimeRule(item.cfg, item.rule)
  showLabeledValue(targetLabel, target)
  val boundsLabel = if (formatter.isArabic()) "الحدود المقبولة" else "Accepted bounds"
  val rule = item.rule
  // A missing bound shows as a dash, so a rule with only an upper bound renders as a dash, the
  // separator, then the upper value.
  val lower =
      rule.lower?.let { translator.formatMinuteOffset(it) } ?: "—"
  val upper =
      rule.upper?.let { translator.formatMinuteOffset(it) } ?: "—"
  val bounds = listOf(lower, upper).joinToString(" – ")
  showLabeledValue(boundsLabel, bounds)
  val actualLabel = if (formatter.isArabic()) "الوقت المسجل" else "Recorded time"
  val actual = item.actual?.let { translator.formatMinuteOffset(it) } ?: "—"
  showLabeledValue(actualLabel, actual)
  item.deviation?.let {
    val minutes = it
    val label = if (formatter.isArabic()) "الفرق عن الهدف" else "Target deviation"
    // The sign picks the wording: 0 is on time, positive is late and negative is early, and the
    // signed value is passed on unchanged.
    val value =
        when {
          minutes == 0 -> formatter.chooseLocalized("في الوقت", "On time")
          minutes > 0 -> formatter.describeLate(minutes)
          else -> formatter.describeEarly(minutes)
        }
    showLabeledValue(label, value)
  }
  // A null, zero or negative status code shows no row; only positive values are formatted as
  // hours.
  item.statusCode?.takeIf { it > 0 }?.let {
    val eccesso = it
    val label = if (formatter.isArabic()) "خارج السماح" else "Outside tolerance"
    showLabeledValue(label, translator.formatDurationHours(eccesso))
  }
}

/**
 * CUSTOM ignores anchor and ws and orders its two dates, so a start after the end still gives a
 * valid window; for example days 10 and 2 of a month give 2 to 10.
 */
internal fun createPeriod(
    kind: DateRange,
    anchor: LocalDate,
    ws: DayOfWeek,
    customFrom: LocalDate,
    customTo: LocalDate,
): DateWindow =
    if (kind == DateRange.CUSTOM) {
      DateWindow(minOf(customFrom, customTo), maxOf(customFrom, customTo))
    } else {
      // Every other kind needs a Period constant with the same name, or valueOf throws
      // IllegalArgumentException; the non-null assertion throws if windowFor returns null.
      Period.valueOf(kind.name).windowFor(anchor, ws, anchor, 1)!!
    }

@Composable
internal fun TimeAdherenceSection(t: OccurrenceStats, showTiming: Boolean = true) {
  val formatter = currentSettings()
  val translator = currentSession()

  TitledContainer(
      title = if (formatter.isArabic()) "حصيلة الالتزام الزمني" else "Time adherence"
  ) {
    ReportPanels(formatter, t, translator)
  }

  // Returning here also skips the weekday breakdown, so with showTiming false only the adherence
  // panel appears.
  if (!showTiming) return

  TitledContainer(title = if (formatter.isArabic()) "دقة التوقيت" else "Timing accuracy") {
    ReportPanels(formatter, t, translator, TimingDeck.TIMING)
  }

  // The weekday breakdown is shown only when some item has a recorded time.
  if (t.items.any { it.actual != null }) {
    TitledContainer(title = if (formatter.isArabic()) "الاتجاه حسب يوم الأسبوع" else "By weekday") {
      ReportPanels(t, translator, formatter, TimingDeck.BY_WEEKDAY)
    }
  }
}

/** Locates the metadata table in the buffer and returns a view positioned on it. */
internal fun findMetadataTable(buffer: MappedByteBuffer): i1.b_2 {
  // The duplicate shares the mapped bytes but keeps its own position and byte order, so the
  // caller's buffer position is not moved.
  val view = buffer.duplicate()
  view.order(ByteOrder.BIG_ENDIAN)
  view.position(view.position() + 4)
  // The record count is read as an unsigned 16-bit value, and a count above 100 is rejected.
  val head = view.short.toInt() and 0xFFFF
  if (head > 100) throw IOException("Cannot read metadata.")
  view.position(view.position() + 6)
  var baseOffset = -1L
  // Each header record is 16 bytes: a tag, 4 skipped bytes, an unsigned base offset and 4 more
  // skipped bytes. The loop stops at the first BASE_TAG record, so with 3 records at most 48 bytes
  // are read.
  for (index in 0 until head) {
    val tag = view.int
    view.position(view.position() + 4)
    val base = view.int.toLong() and 0xFFFFFFFFL
    view.position(view.position() + 4)
    if (BASE_TAG == tag) {
      baseOffset = base
      break
    }
  }
  if (baseOffset != -1L) {
    // This leaves the position at baseOffset as an absolute offset into the buffer, truncated to
    // Int.
    view.position(view.position() + (baseOffset - view.position()).toInt())
    view.position(view.position() + 12)
    val rows = view.int.toLong() and 0xFFFFFFFFL
    var row = 0L
    // Each row is 12 bytes: a type, an offset relative to baseOffset and an ignored int. The first
    // row tagged VALUES_TAG or METADATA_TAG is used.
    while (row < rows) {
      val type = view.int
      val entryOffset = view.int.toLong() and 0xFFFFFFFFL
      view.int
      if (VALUES_TAG == type || METADATA_TAG == type) {
        view.position((entryOffset + baseOffset).toInt())
        val table = i1.b_2()
        // The header and rows are read big-endian but the table body little-endian, so the byte
        // order must change before the offset is read.
        view.order(ByteOrder.LITTLE_ENDIAN)
        val dataOffset = view.position() + view.getInt(view.position())
        // The table's vtable start is dataOffset less the signed int stored there.
        table.__assign(dataOffset, view)
        return table
      }
      row++
    }
  }
  // This is reached when there is no BASE_TAG record or no matching row.
  throw IOException("Cannot read metadata.")
}

@Composable
internal fun scrollableContainer(
    modifier: P.o_2,
    state: q.l0_2,
    orientation: q.O_2,
    enabled: Boolean,
    reverseScrolling: Boolean,
    flingBehavior: q.L_2?,
    interactionSource: s.g_2?,
): P.o_2 {
  val context = LocalContext.current
  val config = o.e0_2.a.current
  // The overscroll is remembered per context and configuration, so it is rebuilt only when one of
  // them changes; with no configuration o.c0_2.b is used.
  val overscroll: o.f0_2 =
      if (config != null) remember(context, config) { o.m_2(context, config) } else o.c0_2.b
  val vertical = q.O_2.Vertical
  val clip = if (orientation == vertical) o.z_2.c else o.z_2.b
  // Horizontal scrolling in a right-to-left layout keeps the given direction; otherwise it is inverted.
  val reverse =
      if (o0.k0.l.current == I0.k_2.Rtl && orientation != vertical) reverseScrolling else !reverseScrolling
  // The clip and the overscroll effect are chained onto the modifier, and the same overscroll
  // instance is also passed to the scroll call.
  return androidx.compose.foundation.gestures.a_2.b(
      modifier.then(clip).then(overscroll.effectModifier),
      state,
      orientation,
      overscroll,
      enabled,
      reverse,
      flingBehavior,
      interactionSource,
      null,
  )
}

/**
 * As in createPeriod, other kinds resolve a RangeShift constant with the same name; CUSTOM returns
 * the anchor unchanged whatever steps is.
 */
internal fun shiftAnchor(kind: DateRange, anchor: LocalDate, steps: Int): LocalDate =
    if (kind != DateRange.CUSTOM) RangeShift.valueOf(kind.name).shift(steps, anchor) else anchor

/**
 * The search is depth-first and stops at the first match; nodes of any other type yield false, and
 * recursion depth follows the depth of the tree.
 */
internal fun containsTargetNode(node: j1.g_2): Boolean {
  if (node is l1.B_2) return true
  if (node is j1.i_2) {
    @Suppress("UNCHECKED_CAST")
    val children = node.children as ArrayList<j1.g_2>
    if (children.any { containsTargetNode(it) }) return true
  }
  return false
}

internal fun updateEntry(vm: HomeViewModel, entry: Entry, onChange: (Entry) -> Unit) {
  // The lambda captures this entry, so onChange receives the same instance; the second argument is
  // an empty lambda.
  vm.update({ onChange(entry) }, {})
}

internal fun LocalizedFormatter.formatSlot(slot: TimeSlot, date: LocalDate): String {
  if (slot.allDay) {
    return if (strings.isArabic()) "طوال اليوم" else "All day"
  }
  // The end is appended only when endMinute exceeds startMinute, so a zero-length slot shows just
  // its start; each time gets a short date when it falls on a different day from date.
  return formatSlotTime(date, this, slot.start) +
      if (slot.endMinute > slot.startMinute) " – " + formatSlotTime(date, this, slot.end) else ""
}

internal fun formatTimestamp(formatter: LocalizedFormatter, millis: Long): String {
  // The system default zone is used, so the same millis can show a different date and time on
  // devices set to other zones.
  val time = LocalDateTime.ofInstant(Instant.ofEpochMilli(millis), ZoneId.systemDefault())
  val date = time.toLocalDate()
  return formatter.formatDate(date) + " · " + LocalizedFormatter.formatTime(time.toLocalTime())
}

// Prefixes the day when the time falls on another date than the given one.
internal fun formatSlotTime(date: LocalDate, formatter: LocalizedFormatter, time: LocalDateTime): String {
  val prefix =
      if (time.toLocalDate() != date) formatter.formatShortDate(time.toLocalDate()) + " " else ""
  return prefix + LocalizedFormatter.formatTime(time.toLocalTime())
}

// Waits for an event of the matching type whose changes are all unconsumed and pressed.
internal suspend fun h0.B_2.awaitPressedChange(): h0.t_2 {
  // Events without the secondary button held are dropped, and the loop keeps awaiting in the Main
  // pass; a qualifying event returns its first change.
  while (true) {
    val event = awaitPointerEvent(h0.k_2.Main)
    if (event.buttons.isSecondaryPressed) {
      @Suppress("UNCHECKED_CAST")
      val changes = event.changes as List<h0.t_2>
      if (changes.all { !it.isConsumed && !it.previousPressed && it.pressed }) {
        return changes[0]
      }
    }
  }
}

/**
 * These are compared with ints read big-endian in findMetadataTable: BASE_TAG selects the header
 * record, and the other two select rows.
 */
private const val BASE_TAG = 1835365473
private const val VALUES_TAG = 1164798569
private const val METADATA_TAG = 1701669481
