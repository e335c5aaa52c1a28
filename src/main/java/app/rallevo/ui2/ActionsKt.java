package app.rallevo.ui2;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;

/** The action sheet's rows under the name the task actions call them by. */
public final class ActionsKt {
    private ActionsKt() {
    }

    public static void ActionRow(String icon, String label, Function0 onClick, Enum<?> tone, Composer composer, int changed,
            int defaults) {
        ControlViews.MenuRow(icon, label, onClick, tone, composer, changed, defaults);
    }
}
