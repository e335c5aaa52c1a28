package app.rallevo.ui3

import androidx.compose.runtime.MutableState
import app.rallevo.core.Activity
import app.rallevo.core.AgendaStore
import app.rallevo.ui2.ActivityPredicate
import app.rallevo.ui2.LocalizedStrings

// The panel renderer's click actions, under the function type its remembered values are cast to.

/** The timer pill: starts the activity's timer, or stops it while [startedAt] is set ([AidRequestAction]). */
class TimerToggle(
    private val actions: HomeViewModel,
    private val startedAt: Long?,
    private val activity: Activity,
    private val timerState: MutableState<Any?>,
) : q2.a_2<Any?> {
    override fun a(): Any? = AidRequestAction(actions, startedAt, activity, timerState).invoke()
}

/** The discard-timer pill (kind 1): asks before the recorded session is dropped ([SessionDialogAction]). */
class PanelTimerAction(
    private val actions: HomeViewModel,
    private val strings: LocalizedStrings,
    private val activity: Activity,
    private val timerState: MutableState<Any?>,
    private val kind: Int,
) : q2.a_2<Any?> {
    override fun a(): Any? = SessionDialogAction(actions, strings, activity, timerState, kind).invoke()
}

/**
 * The log's delete pill (kind 1): after a confirmation, removes the selected entries; on success
 * the selection is emptied and select mode ends ([DateShiftCallback]'s mode 1).
 */
class SelectionAction(
    private val actions: HomeViewModel,
    private val strings: LocalizedStrings,
    private val selected: MutableState<Any?>,
    private val selectMode: MutableState<Any?>,
    private val kind: Int,
) : q2.a_2<Any?> {
    override fun a(): Any? {
        val ids = (selected.value as Set<*>).toSet()
        actions.showConfirmDialog(
            strings.pick("\u062d\u0630\u0641 \u0627\u0644\u0633\u062c\u0644\u0627\u062a", "Delete entries"),
            strings.pick(
                "\u062d\u0630\u0641 " + ids.size + " \u0645\u0646 \u0627\u0644\u0633\u062c\u0644\u0627\u062a \u0627\u0644\u0645\u062d\u062f\u062f\u0629\u061f",
                "Delete " + ids.size + " selected entries?",
            ),
            strings.confirmLabel(),
            true,
        ) {
            actions.performAction(
                { AgendaStore.commitWithDefaults(actions.app, false, false, ActivityPredicate(ids, 0), 3) },
                DateShiftCallback(actions, strings, selected, selectMode, kind),
            )
            Unit
        }
        return Unit
    }
}

/** The correlation picker (kind 5): index 0 is "none", index i the (i-1)th activity. */
class PickAction(
    private val activities: List<Activity>,
    private val selectedId: MutableState<Any?>,
    private val kind: Int,
) : q2.c_2<Any?, Any?> {
    override fun i(index: Any?): Any? {
        selectedId.value = activities.getOrNull((index as Number).toInt() - 1)?.id
        return Unit
    }
}
