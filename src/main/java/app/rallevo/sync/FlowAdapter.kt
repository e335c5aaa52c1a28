/*
 * Reshapes values for a downstream collector according to stage. At stage 0 each value is cast to
 * AppData, and the pair of its sync calendars and daily settings is emitted. Other stages branch
 * on the value's variant.
 */
package app.rallevo.sync

import app.rallevo.core.AppData
import kotlinx.coroutines.flow.FlowCollector

class FlowAdapter(
    private val delegate: FlowCollector<Any?>,
    private val stage: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (stage == 0) {
            val prefs = (value as AppData).settings.sync
            delegate.emit(prefs.calendars to prefs.daily)
            return
        }
        // Only the b_2 variant passes its a field downstream; every other variant ends the emit by
        // throwing.
        when (val result = value as d1.G_2) {
            is d1.i_2 -> throw result.a
            is d1.h_2 -> throw result.a
            is d1.b_2 -> delegate.emit(result.a)
            is d1.H_2 -> throw IllegalStateException("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
        }
    }
}
