package planning

import app.rallevo.support.ScheduleSupport
import app.rallevo.ui2.ActivityContext
import app.rallevo.ui2.DayBoard
import app.rallevo.ui2.PeriodItem
import app.rallevo.ui2.PlanItem
import app.rallevo.ui2.TargetItem
import java.time.LocalDate

/**
 * The day's board out of the day's plan items: overdue items are the ones carried in, the target
 * rows by key are each item's children, and the standalone target periods are the loose periods.
 */
fun buildSections(
    ctx: ActivityContext,
    date: LocalDate,
    overdue: ArrayList<PlanItem>,
    items: List<PlanItem>,
    targetsByKey: HashMap<String, List<TargetItem>>,
    standalone: List<PlanItem>,
): DayBoard = ScheduleSupport.buildDayBoard(
    ctx, date, ArrayList(items), overdue, targetsByKey, standalone.filterIsInstance<PeriodItem>()
)

/** The period identity a make-up obligation keeps of the target period it stands for. */
fun obligationKey(item: TargetItem): String = item.target.id + "@" + item.start
