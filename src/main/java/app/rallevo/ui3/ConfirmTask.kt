package app.rallevo.ui3

import androidx.compose.runtime.MutableState
import app.rallevo.core.DailySource
import app.rallevo.platform.ActivityBridge
import app.rallevo.ui2.ActiveSlot
import app.rallevo.ui2.LocalizedStrings
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The coroutine the form launches once the storage grant for a daily source came back: when the
 * host can read the source (its permissions granted and, for Health Connect, the service present)
 * the form takes it as its source and the picker (open) closes; otherwise a notice says why.
 * busy is cleared on every exit.
 */
class ConfirmTask(
    private val host: ActivityBridge, private val source: DailySource, private val form: ActivityForm,
    private val viewModel: HomeViewModel, private val open: MutableState<Any?>, private val strings: LocalizedStrings,
    private val busy: MutableState<Boolean>, completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val readable = host.hasPermission(source, false) &&
                (source.provider != ActiveSlot.HEALTH || host.isSourceAvailable())
            if (readable) {
                form.bindingRecord.value = source
                open.value = false
            } else {
                HomeViewModel.`postMessage$default`(viewModel, strings.chooseLocalized(
                    "تعذّر الوصول إلى المصدر؛ تحقق من الأذونات.",
                    "The source can't be read; check its permissions."), false, null, true, null, null, 54)
            }
        } finally {
            busy.value = false
        }
    }
}
