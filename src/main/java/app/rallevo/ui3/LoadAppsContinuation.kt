/*
 * Fetches the apps that contributed records for the given source, using a count from the form, and
 * stores the list in appsState. The user is told when the list is empty or the read fails. The
 * loading flag is cleared in finally on every exit, and cancellation is rethrown rather than
 * reported.
 */
package app.rallevo.ui3

import androidx.compose.runtime.MutableState
import app.rallevo.platform.ActivityBridge
import app.rallevo.ui2.LocalizedStrings
import app.rallevo.core.DailySource
import java.util.concurrent.CancellationException

suspend fun loadApps(
    repository: ActivityBridge,
    accountRef: DailySource,
    settingsStore: ActivityForm,
    uiController: HomeViewModel,
    appsState: MutableState<List<ContributingApp>>,
    strings: LocalizedStrings,
    loadingState: MutableState<Boolean>,
) {
    try {
        appsState.value = repository.fetchContributingApps(
            accountRef,
            settingsStore.getCount2(),
        )
        // The check reads the stored value, so an empty result both replaces the earlier list and
        // shows the notice.
        if (appsState.value.isEmpty()) {
            uiController.postMessage(
                if (strings.isArabic) {
                    "لا توجد تطبيقات لها سجلات حديثة من هذا النوع."
                } else {
                    "No apps with recent records of this type."
                },
            )
        }
    } catch (cause: CancellationException) {
        throw cause
    } catch (_: Exception) {
        uiController.postMessage(
            if (strings.isArabic) {
                "تعذر قراءة التطبيقات المساهمة."
            } else {
                "Could not read contributing apps."
            },
            isError = true,
        )
    } finally {
        loadingState.value = false
    }
}
