/*
 * Coroutine body that shows a warning that some draft fields could not be restored whenever the
 * form's previewRows list is not empty. invoke builds a fresh instance bound to the given
 * continuation through j and runs invokeSuspend on it at once with Unit. The body never suspends,
 * so that one call completes it. The warning is in Arabic or English according to LocalizedStrings
 * and goes out through HomeViewModel.postMessage$default.
 */
package app.rallevo.ui3;

import kotlinx.coroutines.CoroutineScope;
import app.rallevo.ui2.CommonUtils;
import app.rallevo.ui2.LocalizedStrings;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import j2.SuspendLambda;
import q2.Function2;

public final class DraftRestoreCoroutine extends SuspendLambda implements Function2 {
    public final ActivityForm form;
    public final HomeViewModel viewModel;
    public final LocalizedStrings strings;

    public DraftRestoreCoroutine(ActivityForm form, HomeViewModel viewModel, LocalizedStrings strings, Continuation continuation) {
        super(2, continuation);
        this.form = form;
        this.viewModel = viewModel;
        this.strings = strings;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        // The scope is passed to j but not kept; every call runs on a new copy, so this instance
        // itself never changes.
        DraftRestoreCoroutine draftRestoreCoroutine = (DraftRestoreCoroutine) j((Continuation) obj2, coroutineScope);
        kotlin.Unit unit = Unit.INSTANCE;
        draftRestoreCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation j(Continuation continuation, Object obj) {
        HomeViewModel viewModel = this.viewModel;
        LocalizedStrings strings = this.strings;
        // The copy shares the same form, view model and strings; only the continuation is new.
        return new DraftRestoreCoroutine(this.form, viewModel, strings, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The resumed value goes to CommonUtils.throwOnFailure before the form is checked.
        CommonUtils.throwOnFailure(obj);
        if (!this.form.previewRows.isEmpty()) {
            String message = this.strings.isArabic()
                    ? "\u062a\u0639\u0630\u0631 \u0627\u0633\u062a\u0639\u0627\u062f\u0629 \u0628\u0639\u0636 \u062d\u0642\u0648\u0644 \u0627\u0644\u0645\u0633\u0648\u062f\u0629\u061b \u0631\u0627\u062c\u0639 \u0628\u064a\u0627\u0646\u0627\u062a \u0627\u0644\u0646\u0634\u0627\u0637 \u0648\u0623\u0639\u062f \u0641\u062a\u062d \u0627\u0644\u062a\u0639\u062f\u064a\u0644 \u0642\u0628\u0644 \u0627\u0644\u062d\u0641\u0638."
                    : "Some draft fields could not be restored. Reopen the activity before saving.";
            // Under Kotlin's default-argument mask, 54 is binary 110110, which marks positions 1,
            // 2, 4 and 5 as defaulted, so the false and nulls there are placeholders. Only the
            // message and true at position 3 are taken as given.
            HomeViewModel.postMessage$default(this.viewModel, message, false, null, true, null, null, 54);
        }
        return Unit.INSTANCE;
    }
}
