package app.rallevo.ui2

import app.rallevo.core.DailyBinding

// The save flow's names for a daily binding's lookback (ActivityEditorScreen13.syncActivity).

/** The days the binding reads back (0: the whole history). */
val DailyBinding.value: Int get() = daysOff

/** Whether a lookback of this many days reaches past what Health Connect serves without history access ([DateWindows.needsHistory]). */
fun Int.isReady(isSleep: Boolean): Boolean = DateWindows.needsHistory(this, isSleep)
