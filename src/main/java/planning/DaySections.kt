package planning

import app.rallevo.support.ScheduleSupport
import app.rallevo.ui2.ActivityContext
import app.rallevo.ui2.DayBoard
import app.rallevo.ui2.PeriodItem
import app.rallevo.ui2.PlanItem
import app.rallevo.ui2.TargetItem
import java.time.LocalDate

/**
 * The day's board out of the day's plan items: buildDayBoard's first list is the listed overdue ones (their
 * keys make a row late, rank it 2 and keep a task from being optional), its second the whole day's, the target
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
    ctx, date, overdue, ArrayList(items), targetsByKey, standalone.filterIsInstance<PeriodItem>()
)

/** The period identity a make-up obligation keeps of the target period it stands for. */
fun obligationKey(item: TargetItem): String = item.target.id + "@" + item.start
