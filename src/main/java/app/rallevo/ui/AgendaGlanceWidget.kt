/*
 * Builds a home-screen widget from the app's current agenda data. provideGlance waits for the
 * controller to report ready, then builds today's schedule and score and keeps at most five
 * visible rows. It works out each row's color and text, the headline and the completion figure,
 * and passes them with two launch intents to AgendaWidgetContent. onDeleted and the companion
 * update both pass work for one widget id to the sessions object, and onDeleted then removes that
 * id's stored state.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE")

package app.rallevo.ui

import app.rallevo.ui2.ActivityContext
import app.rallevo.ui2.formatItem
import app.rallevo.ui2.getSummaryTitle
import app.rallevo.core.ActivityType
import app.rallevo.ui2.ActivityPlanKt
import app.rallevo.ui2.ActivityViews
import app.rallevo.ui2.CompletionTotals
import app.rallevo.ui2.DashboardSection
import app.rallevo.ui2.ItemState
import app.rallevo.core.Lang
import app.rallevo.ui2.LocalizedFormatter
import app.rallevo.ui2.LocalizedStrings
import app.rallevo.core.Tone
import agenda.StatusRules
import android.content.Context
import androidx.compose.runtime.Composable
import androidx.glance.appwidget.provideContent
import android.content.Intent
import android.os.Build
import android.util.Log
import app.rallevo.android.AgendaApp
import app.rallevo.android.MainActivity
import java.time.LocalDateTime
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.first
import l1.H0_2
import l1.J_2
import l1.K0
import l1.L0_2
import l1.M_2
import l1.c_2
import s1.r_2
import s1.s_2
import app.rallevo.support.ScheduleSupport
import app.rallevo.ui2.buildDaySchedule
import app.rallevo.serial2.AbstractValueDecoder
import t1.f_2
import t1.h_2

/**
 * Home-screen widget listing today's open agenda items with a needs-action headline,
 * the day's completion and links into the app.
 */
class AgendaGlanceWidget : androidx.glance.appwidget.GlanceAppWidget(2131427672) {
    val errorLayout: Int = 2131427672
    val sessions: r_2 = s_2.a
    val sizing: H0_2 = H0_2
    val stateStore: h_2? = h_2

    suspend fun onDeleted(context: Context, appWidgetId: Int) {
        val glanceId = c_2(appWidgetId)
        sessions.runWithLock(J_2(glanceId, null))
        try {
            // No deletion callback is defined for this widget.
        } catch (e: CancellationException) {
            // Cancellation is ignored; the stored state is still removed.
        } catch (e: Throwable) {
            Log.e("GlanceAppWidget", "Error in user-provided deletion callback", e)
        } finally {
            // The finally block runs even when the try block throws, so this id's state is deleted
            // either way. Nothing is deleted when stateStore is null.
            stateStore?.let { f_2.deleteStore(context, it, ActivityViews.S0(appWidgetId)) }
        }
    }

    override suspend fun provideGlance(context: Context, id: androidx.glance.GlanceId) {
        val controller = (context.applicationContext as AgendaApp).controller
        // first { it } suspends until ready emits true, so the data snapshot on the next line is
        // taken only after that.
        controller.ready.first { it }
        val data = controller.data.value
        // now is read once, so today, the schedule and the near threshold all use the same
        // instant.
        val now = LocalDateTime.now()
        val ctx = ActivityContext(data, now)
        val s = data.settings.lang
        val strings = LocalizedStrings(s)
        val fmt = LocalizedFormatter(s)
        val today = ctx.today
        val plan = buildDaySchedule(ctx, today, null)
        // The score is computed from the same context, day and plan. It is then attached to the
        // plan, so built carries both the board and the score used below.
        val built = plan.withScore(AbstractValueDecoder.computeDailyTotalsOrDefault(ctx, today, plan, 0))
        val book = built.board
        // Rows pass only if their section is enabled in the day settings and is not history,
        // excluded or rest. take keeps the first five in board order, so a sixth eligible row is
        // dropped.
        val visible = book.rows.filter { ScheduleSupport.isSectionEnabled(data.settings.day, it.section) }
            .filter { it.section !in listOf(DashboardSection.HISTORY, DashboardSection.EXCLUDED, DashboardSection.REST) }
            .take(MAX_WIDGET_ROWS)

        val rows = visible.map { row ->
            val item = row.item
            val formatted = formatItem(item, ctx, fmt, built.rowsByKey[item.key].orEmpty())
            val own = item.color()
            // worst is null when no status is picked, and then only the item's own color counts.
            // For example, own GRAY with worst ORANGE gives ORANGE.
            val worst = StatusRules.pickWorstStatus(built.rowsByKey[item.key].orEmpty())?.status
            // Red wins over orange; otherwise the item keeps its own color.
            val rowColor = when {
                own == Tone.RED || worst == Tone.RED -> Tone.RED
                own == Tone.ORANGE || worst == Tone.ORANGE -> Tone.ORANGE
                else -> own
            }
            // The text uses the formatted line first, then a non-blank chip, then the summary
            // title. A row is checkable only if it is not an appointment and can be checked now or
            // late.
            ScheduledEntry(
                item.definition().title,
                item.definition().chip,
                formatted.line ?: formatted.chip?.takeIf { it.isNotBlank() }
                    ?: getSummaryTitle(row, fmt),
                rowColor,
                row.date,
                item.definition().kind != ActivityType.APPOINTMENT && (row.checkableNow || row.checkableLate),
                item.state() == ItemState.DONE,
            )
        }

        val dateLabel = fmt.formatDate(today)
        val plannedCountEntry = book.actionCount()
        val lang = strings.language
        val recorded = book.recorded
        // With 3 actions and 2 of 4 recorded, this gives "Needs action: 3 · Recorded " plus
        // formatProgress(2, 4). The recorded part is left out when its total is 0.
        val headLabel = "${if (lang == Lang.AR) "تحتاج إلى إجراء: " else "Needs action: "}$plannedCountEntry" +
            if (recorded.total > 0) {
                " · " + (if (lang == Lang.AR) "التسجيل " else "Recorded ") +
                    strings.formatProgress(recorded.done, recorded.total)
            } else {
                ""
            }
        val pctRes: CompletionTotals = built.score.totals
        val pct = pctRes.total
        // done 3 of total 5 gives "3/5", and a total of 0 gives an empty string.
        val completionText = if (pct == 0) "" else "${pctRes.done}/$pct"
        // Today's score color, or GRAY when colorFor returns null.
        val planScore = built.score.colorFor(today, today, ctx.nearThreshold()) ?: Tone.GRAY

        // NEW_TASK lets the activity start from the widget's non-activity context. The editor
        // intent is the same but also carries the extra "add" set to true.
        val dashIntent = Intent(context, MainActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        val editorIntent = Intent(context, MainActivity::class.java).putExtra("add", true)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        val weekend = data.settings.notif.privateDetails
        // provideContent returns Nothing, so this call never returns normally and ends
        // provideGlance.
        ActivityViews.C1 {
            AgendaWidgetContent(
                dateLabel,
                weekend,
                strings,
                headLabel,
                completionText,
                planScore,
                rows,
                context,
                dashIntent,
                editorIntent,
            )
        }
    }

    /** Hands the widget's content to Glance for this session (provideContent). */
    private suspend fun ActivityViews.C1(content: @Composable () -> Unit): Nothing = provideContent(content)

    companion object {
        private const val MAX_WIDGET_ROWS = 5

        @JvmStatic
        suspend fun update(widget: AgendaGlanceWidget, context: Context, appWidgetId: Int) {
            if (Build.VERSION.SDK_INT >= 29 && K0.a.get()) {
                L0_2.a.a("GlanceAppWidget::update", 0)
            }
            val glanceId = c_2(appWidgetId)
            // The update goes through sessions.runWithLock, the same path onDeleted uses.
            widget.sessions.runWithLock(M_2(context, glanceId, widget, null, null))
        }
    }
}
