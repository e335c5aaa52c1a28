package app.rallevo.ui2.log

import app.rallevo.core.Activity
import app.rallevo.core.Schedule

/** The activity's schedules, one for each of its revisions (null where a revision has none). */
val Activity.revisionSchedules: List<Schedule?> get() = revisions.map { it.config.schedule }
