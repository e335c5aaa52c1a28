package app.rallevo.ui2

import app.rallevo.core.Measure
import app.rallevo.core.PeriodKind
import app.rallevo.core.Tone

/**
 * One bar of an activity's day progress: its period (unit and count), the amount done, the goal
 * (none for an amount logged without one), how the amount is measured and its unit, the bar's
 * colour and whether it counts a pooled target.
 */
data class ProgressBar(
    @JvmField val period: PeriodKind,
    @JvmField val count: Int,
    @JvmField val amount: Double,
    @JvmField val goal: Double?,
    @JvmField val kind: Measure,
    @JvmField val unit: String,
    @JvmField val tint: Tone,
    @JvmField val pooled: Boolean,
)
