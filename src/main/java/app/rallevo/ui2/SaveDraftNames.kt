package app.rallevo.ui2

import app.rallevo.core.Activity
import app.rallevo.core.Config
import java.time.LocalDate

// The save flow's names (ActivityEditorScreen13.saveDraft) for what the other files hold under theirs.

/** The activity's config on the day ([ActivityPlanKt.configAt]). */
fun cfgOn(activity: Activity, day: LocalDate): Config = ActivityPlanKt.configAt(activity, day)

/** The activity's first occurrence on or after [from] ([ActivityPlanKt.nextOccurrence]). */
fun nextOccurrence(activity: Activity, from: LocalDate): LocalDate? = ActivityPlanKt.nextOccurrence(activity, from)

/** Where the search for remaining occurrences starts: the edit's effective day, never before today. */
fun collectStart(today: LocalDate, from: LocalDate): LocalDate = laterOf(today, from)
