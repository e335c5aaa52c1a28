package app.rallevo.sync

import app.rallevo.ui2.AlarmContent

/** The count a summary alarm reports: the commitments needing action, or those achieved in the week. */
val AlarmContent.count: Int get() = progress

/** The total beside the count: the completed commitments of the day, or those required in the week. */
val AlarmContent.total: Int get() = goal
