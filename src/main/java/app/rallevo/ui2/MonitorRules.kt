package app.rallevo.ui2

import app.rallevo.core.Activity
import app.rallevo.core.ActivityType
import app.rallevo.core.Config
import app.rallevo.core.Measure

/** The monitor checks the backup check reaches by this name. */
object MonitorRules {
    /** A monitor watches at least one period, with its bounds and its scale in order. */
    @JvmStatic
    fun isValidMonitor(config: Config): Boolean {
        val rule = config.monitor
        return rule.length >= 1 && rule.lower <= rule.upper && rule.scaleFrom <= rule.scaleTo
    }

    /** An entry's amount is finite; a monitor's reading may be negative only for a plain reading, other amounts follow [ValueRules.isValidAmount]. */
    @JvmStatic
    fun accepts(activity: Activity, config: Config, kind: Measure?, amount: Double): Boolean {
        if (amount.isNaN() || amount.isInfinite()) return false
        if (activity.type == ActivityType.MONITOR) return !config.monitor.kind.nonNegative || amount >= 0.0
        return ValueRules.isValidAmount(kind, amount, true, true, 0)
    }
}
