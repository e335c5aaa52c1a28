/*
 * Provides two composable bodies selected by kind: kind 0 draws a top-bar filter icon, and any
 * other kind draws the import and share panel. Both bodies share the tabIndex and callback
 * MutableState holders. In the panel, the tabIndex value decides which source pill and which
 * file-type pill are highlighted, and the TabSelectionHandler callbacks receive both holders so
 * that picks made by the user flow back into them. The panel also offers an ICS file picker
 * through ActionTask, a share button through StoreAction, and, when present, the store's share
 * message. Both bodies skip drawing when the changed bits and C() permit it.
 */
package app.rallevo.ui3;

import components.AppText;
import app.rallevo.ui2.ActivityScreensKt;
import app.rallevo.ui2.LocalizedStrings;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import q2.Function3;
import r2.Intrinsics;

import java.util.List;

public final class SettingsPanelContent implements Function3 {
    public final int kind;
    public final HomeViewModel store;
    public final LocalizedStrings strings;
    public final androidx.compose.runtime.MutableState tabIndex;
    public final androidx.compose.runtime.MutableState callback;

    public SettingsPanelContent(HomeViewModel homeViewModel, LocalizedStrings localizedStrings, androidx.compose.runtime.MutableState tabIndex, androidx.compose.runtime.MutableState callback, int kind) {
        this.kind = kind;
        this.store = homeViewModel;
        this.strings = localizedStrings;
        this.tabIndex = tabIndex;
        this.callback = callback;
    }

    @Override // q2.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Kind 0 expects a RowScope and the other kinds expect a ColumnScope; passing the wrong
        // scope throws ClassCastException at the cast.
        switch (this.kind) {
            case 0:
                {
                    androidx.compose.foundation.layout.RowScope topBarScope = (androidx.compose.foundation.layout.RowScope) obj;
                    D.q_2 composer = (D.q_2) obj2;
                    int changed = ((Number) obj3).intValue();
                    Intrinsics.e(topBarScope, "$this$TopBar");
                    // Skip when nothing changed and the composer allows skipping
                    if ((changed & 0x11) == 16 && composer.C()) {
                        composer.Q();
                    } else {
                        composer.X(613338443);
                        HomeViewModel store = this.store;
                        boolean storeChanged = composer.i(store);
                        LocalizedStrings strings = this.strings;
                        boolean invalid = storeChanged | composer.i(strings);
                        androidx.compose.runtime.MutableState tabIndex = this.tabIndex;
                        // FilterAction is rebuilt when i() flags store or strings, when g() flags
                        // either MutableState, or when L() returned the empty marker.
                        boolean invalid1 = invalid | composer.g(tabIndex);
                        androidx.compose.runtime.MutableState callback = this.callback;
                        boolean invalid2 = invalid1 | composer.g(callback);
                        Object remembered = composer.L();
                        if (invalid2 || remembered == D.m_2.a) {
                            composer.h0(remembered = new FilterAction(store, strings, tabIndex, callback, 0));
                        }
                        Function0 onClick = (Function0) remembered;
                        composer.q(false);
                        // Only the icon's description text depends on the language; the icon key
                        // stays "filter".
                        ActivityScreensKt.topBarIcon("filter", onClick, null, 0.0F, 0L, 0L, false, false,
                                strings.isArabic() ? "\u062a\u0635\u0641\u064a\u0629" : "Filter", composer, 6, 252);
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    androidx.compose.foundation.layout.ColumnScope panelScope = (androidx.compose.foundation.layout.ColumnScope) obj;
                    D.q_2 composer = (D.q_2) obj2;
                    int changed = ((Number) obj3).intValue();
                    Intrinsics.e(panelScope, "$this$Panel");
                    // The panel uses the same skip rule as the top bar.
                    if ((changed & 0x11) == 16 && composer.C()) {
                        composer.Q();
                    } else {
                        LocalizedStrings strings = this.strings;
                        String intro = strings.isArabic()
                                ? "\u0627\u0644\u062a\u0642\u0648\u064a\u0645\u060c \u0627\u0644\u0645\u0646\u0628\u0651\u0647\u060c Health Connect \u0648\u0645\u0644\u0641\u0627\u062a ICS \u0648CSV. \u064a\u0645\u0643\u0646 \u0627\u0644\u0631\u0628\u0637 \u0645\u0646 \u0627\u0644\u0646\u0634\u0627\u0637 \u0627\u0644\u0645\u0646\u0627\u0633\u0628 \u062f\u0648\u0646 \u0625\u0639\u062f\u0627\u062f \u0645\u0633\u0628\u0642 \u0647\u0646\u0627."
                                : "Calendar, clock, Health Connect, ICS and CSV files. Connect from a compatible activity without prior setup here.";
                        androidx.compose.runtime.CompositionLocal textStyles = AppText.localTextStyles;
                        // The secondary text style comes from AppText.localTextStyles through
                        // composer.l, cast to TextStyles. Every text in this panel uses it.
                        AppText.text(intro, null, ((TextStyles) composer.l(textStyles)).secondary, 0L, 0, null, composer, 0, 58);
                        androidx.compose.runtime.MutableState tabIndex = this.tabIndex;
                        int tab = ((Number) tabIndex.getValue()).intValue();
                        // Map the stored source to the position in the pill row
                        int selected;
                        // The stored value maps to a pill position: 0 gives 0 (Calendar), 4 gives
                        // 1 (Clock), 2 gives 2 (Health), and any other value, including 1 and 3,
                        // gives 3 (Files).
                        if (tab != 0) {
                            if (tab != 2) {
                                if (tab != 4) {
                                    selected = 3;
                                } else {
                                    selected = 1;
                                }
                            } else {
                                selected = 2;
                            }
                        } else {
                            selected = 0;
                        }
                        // The label order must match the positions computed above: Calendar,
                        // Clock, Health, Files.
                        List labels = e2.n_2.c2(new String[]{strings.isArabic() ? "\u0627\u0644\u062a\u0642\u0648\u064a\u0645"
                                : "Calendar", strings.isArabic() ? "\u0627\u0644\u0645\u0646\u0628\u0651\u0647" : "Clock",
                                strings.isArabic() ? "\u0627\u0644\u0635\u062d\u0629" : "Health",
                                strings.isArabic() ? "\u0627\u0644\u0645\u0644\u0641\u0627\u062a" : "Files"});
                        composer.X(1701473667);
                        Object remembered = composer.L();
                        D.Z_2 empty = D.m_2.a;
                        androidx.compose.runtime.MutableState callback = this.callback;
                        // onSelect is created only when L() returned the empty marker. No inputs
                        // are checked, so a new callback or tabIndex holder passed in later does
                        // not replace the one captured first.
                        if (remembered == empty) {
                            remembered = new TabSelectionHandler(callback, tabIndex, 2);
                            composer.h0(remembered);
                        }
                        Function1 onSelect = (Function1) remembered;
                        composer.q(false);
                        ActivityScreensKt.pillRow(labels, selected, onSelect, null, false, false, composer, 384, 56);
                        composer.X(1701475168);
                        // The ICS/CSV row appears only when the Files pill is selected.
                        if (selected == 3) {
                            List fileLabels = e2.n_2.c2(new String[]{"ICS", "CSV"});
                            // A stored value of 1 highlights ICS (0), and any other value that
                            // maps to Files, such as 3 or 5, highlights CSV (1).
                            int fileSelected = ((Number) tabIndex.getValue()).intValue() == 1 ? 0 : 1;
                            composer.X(1701477089);
                            Object rememberedFile = composer.L();
                            if (rememberedFile == empty) {
                                // The file-row handler uses kind 3 and follows the same
                                // create-once rule as onSelect.
                                rememberedFile = new TabSelectionHandler(callback, tabIndex, 3);
                                composer.h0(rememberedFile);
                            }
                            Function1 onFileSelect = (Function1) rememberedFile;
                            composer.q(false);
                            ActivityScreensKt.pillRow(fileLabels, fileSelected, onFileSelect, null, false, false, composer, 390, 56);
                            // ICS offers the calendar file's picker (ActionTask kind 12), blocked while the flag is set.
                            composer.X(1701478000);
                            // Only the ICS choice gets a button; with CSV selected, nothing is
                            // drawn between these paired group calls. The ActionTask is created
                            // anew on each pass rather than cached.
                            if (fileSelected == 0) {
                                ActivityScreensKt.actionButton(strings.isArabic() ? "\u0627\u062e\u062a\u064a\u0627\u0631 \u0645\u0644\u0641 ICS" : "Select ICS file",
                                        new ActionTask(this.store.host, callback, this.store, 12), null, null, null, composer, 0, 28);
                            }
                            // This q(false) is paired with the X call just before the ICS check,
                            // and it runs whether or not the button was drawn.
                            composer.q(false);
                        }
                        // This q(false) is paired with the X call before the Files check, and it
                        // runs for every selected pill.
                        composer.q(false);
                        String shareLabel = strings.isArabic()
                                ? "\u0645\u0634\u0627\u0631\u0643\u0629 \u0646\u0634\u0627\u0637 \u0645\u0639 \u062a\u0637\u0628\u064a\u0642 \u0622\u062e\u0631"
                                : "Share activity with another app";
                        composer.X(1701480941);
                        HomeViewModel store = this.store;
                        boolean storeChanged = composer.i(store);
                        Object rememberedShare = composer.L();
                        // StoreAction kind 5 is rebuilt when i() flags the store or when L()
                        // returned the empty marker.
                        if (storeChanged || rememberedShare == empty) {
                            rememberedShare = new StoreAction(store, 5);
                            composer.h0(rememberedShare);
                        }
                        Function0 onShare = (Function0) rememberedShare;
                        composer.q(false);
                        ActivityScreensKt.actionButton(shareLabel, onShare, null, null, null, composer, 0, 28);
                        AppText.text(strings.isArabic()
                                ? "\u062a\u0637\u0628\u064a\u0642\u0627\u062a \u0627\u0644\u0645\u0647\u0627\u0645 \u0648\u0627\u0644\u0645\u0644\u0627\u062d\u0638\u0627\u062a \u0627\u0644\u062a\u064a \u062a\u0642\u0628\u0644 \u0627\u0644\u0646\u0635 \u062a\u0638\u0647\u0631 \u0641\u064a \u0642\u0627\u0626\u0645\u0629 \u0627\u0644\u0645\u0634\u0627\u0631\u0643\u0629 \u0627\u0644\u062a\u064a \u064a\u0648\u0641\u0631\u0647\u0627 Android. \u0627\u0644\u0645\u0634\u0627\u0631\u0643\u0629 \u0644\u064a\u0633\u062a \u0645\u0632\u0627\u0645\u0646\u0629 \u062a\u0644\u0642\u0627\u0626\u064a\u0629."
                                : "Task and note apps accepting text appear in Android's share chooser. Sharing is not automatic synchronization.",
                                null, ((TextStyles) composer.l(textStyles)).secondary, 0L, 0, null, composer, 0, 58);
                        // The share message is read from the store on each pass; a null value
                        // means no message line is drawn.
                        String message = (String) store.shareMessage.getValue();
                        if (message != null) {
                            AppText.text(message, null, ((TextStyles) composer.l(textStyles)).secondary, 0L, 0, null, composer, 0, 58);
                        }
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
