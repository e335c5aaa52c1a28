package app.rallevo.ui3;

import app.rallevo.ui2.LocalizedStrings;
import kotlin.jvm.functions.Function0;

/**
 * The filter button of the sync sources panel's top bar (SettingsPanelContent kind 0). Nothing
 * creates that top bar (Settings > Sync shows kind 1, the panel body), and nothing shows what the
 * filter offers, so the action does nothing.
 */
public final class FilterAction implements Function0 {
    public final HomeViewModel store;
    public final LocalizedStrings strings;
    public final androidx.compose.runtime.MutableState tabIndex;
    public final androidx.compose.runtime.MutableState callback;
    public final int kind;

    public FilterAction(HomeViewModel store, LocalizedStrings strings, androidx.compose.runtime.MutableState tabIndex,
            androidx.compose.runtime.MutableState callback, int kind) {
        this.store = store;
        this.strings = strings;
        this.tabIndex = tabIndex;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return kotlin.Unit.INSTANCE;
    }
}
