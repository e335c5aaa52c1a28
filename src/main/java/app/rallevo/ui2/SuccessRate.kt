package app.rallevo.ui2

/**
 * The success of an activity over a period: one sample a day, each the share (0 to 1) of what
 * that day asked for that was met.
 */
class SuccessRate(val samples: List<Double>) {
    /** The mean of the samples, 0 to 1; 0 without samples. */
    fun rate(): Double = if (samples.isEmpty()) 0.0 else samples.sum() / samples.size
}
