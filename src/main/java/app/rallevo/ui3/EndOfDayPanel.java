/*
 * Composes the end-of-day settings panel: an alert-time row showing the evening time from
 * Settings, a threshold label with a settings card, and a notifications toggle section whose body
 * is NotificationsPanelContent. Every field is captured at construction and read on each invoke,
 * so one instance redraws the same inputs. Each click handler is cached and rebuilt only when its
 * inputs report a change. The notification permission and the active channel set are also cached,
 * and they are re-read when the tab index held in tabIndex or DayContext.now changes. As a result,
 * switching tabs or moving the clock refreshes what the notifications section shows.
 */
package app.rallevo.ui3;

import app.rallevo.android.MainActivity;
import app.rallevo.core.AgendaStore;
import app.rallevo.core.NotifSettings;
import app.rallevo.core.Settings;
import app.rallevo.platform.ActivityBridge;
import app.rallevo.sync.ReminderNotifier;
import app.rallevo.ui.AgendaScreenContent;
import app.rallevo.ui2.ActivityScreensKt;
import app.rallevo.ui2.DayContext;
import app.rallevo.ui2.LocalizedFormatter;
import app.rallevo.ui2.LocalizedStrings;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import q2.Function3;
import r2.Intrinsics;

import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.List;
import java.util.Set;

public final class EndOfDayPanel implements Function3 {
    public final LocalizedStrings strings;
    public final LocalizedFormatter formatter;
    public final Settings settings;
    public final HomeViewModel store;
    public final AgendaStore callback;
    public final TextStyles theme;
    public final DayContext state;
    public final NotifSettings notifSettings;
    public final androidx.compose.runtime.MutableState tabIndex;
    public final AppColors clickHandlers;
    public final List tabs;

    public EndOfDayPanel(LocalizedStrings strings, LocalizedFormatter formatter, Settings settings, HomeViewModel store, AgendaStore agendaStore, TextStyles textStyles, DayContext dayContext, NotifSettings notifSettings, androidx.compose.runtime.MutableState tabIndex, AppColors appColors, List list) {
        this.strings = strings;
        this.formatter = formatter;
        this.settings = settings;
        this.store = store;
        this.callback = agendaStore;
        this.theme = textStyles;
        this.state = dayContext;
        this.notifSettings = notifSettings;
        this.tabIndex = tabIndex;
        this.clickHandlers = appColors;
        this.tabs = list;
    }

    @Override // q2.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        androidx.compose.foundation.layout.ColumnScope panelScope = (androidx.compose.foundation.layout.ColumnScope) obj;
        D.q_2 composer = (D.q_2) obj2;
        int changed = ((Number) obj3).intValue();
        Intrinsics.e(panelScope, "$this$Panel");
        // Skip when nothing changed and the composer allows skipping
        if ((changed & 0x11) == 16 && composer.C()) {
            composer.Q();
        } else {
            LocalizedStrings strings = this.strings;
            // The label is taken from one of two literals chosen by strings.isArabic().
            String alertLabel = strings.isArabic()
                    ? "\u0648\u0642\u062a \u062a\u0646\u0628\u064a\u0647 \u0646\u0647\u0627\u064a\u0629 \u0627\u0644\u064a\u0648\u0645"
                    : "End-of-day alert";
            Settings settings = this.settings;
            LocalTime alertTime = settings.eveningTime;
            LocalizedFormatter formatter = this.formatter;
            // formatTime is called statically; the formatter instance is still needed, because it
            // is handed to the card content and to the notifications content below.
            String alertTimeText = LocalizedFormatter.formatTime(alertTime);
            composer.X(1045011424);
            HomeViewModel store = this.store;
            // EndOfDayTimePicker is rebuilt when i() flags a change in store, settings or
            // callback, or when L() returned the empty marker D.m_2.a; otherwise the instance from
            // the previous pass is reused.
            boolean invalid = composer.i(store) | composer.i(settings);
            AgendaStore callback = this.callback;
            boolean invalid1 = invalid | composer.i(callback);
            Object remembered = composer.L();
            D.Z_2 empty = D.m_2.a;
            if (invalid1 || remembered == empty) {
                remembered = new EndOfDayTimePicker(store, settings, callback);
                composer.h0(remembered);
            }
            Function0 onAlertClick = (Function0) remembered;
            composer.q(false);
            ActivityScreensKt.valueRow(alertLabel, alertTimeText, onAlertClick, null, "clock", null, composer, 24576, 40);
            String thresholdLabel = strings.isArabic()
                    ? "\u062d\u062f \u0627\u0644\u0627\u0642\u062a\u0631\u0627\u0628 \u0645\u0646 \u0627\u0644\u0625\u0646\u062c\u0627\u0632"
                    : "Near-completion threshold";
            TextStyles theme = this.theme;
            AppText.text(thresholdLabel, null, theme.secondary, 0L, 0, null, composer, 0, 58);
            ActivityScreensKt.settingsCard(null, L.b_2.c(-1913023621, new AgendaScreenContent(formatter, settings, store, callback, 18), composer), composer, 48, 1);
            androidx.compose.runtime.State tabState = this.tabIndex;
            // The tab value is read here and again below, so the cached permission and channel set
            // are tied to the selected tab as well as to the clock.
            int tabValue = ((Number) tabState.getValue()).intValue();
            DayContext state = this.state;
            composer.X(1045023501);
            boolean tabChanged = composer.e(tabValue);
            LocalDateTime now = state.now;
            boolean invalidPermission = tabChanged | composer.g(now);
            Object rememberedPermission = composer.L();
            ActivityBridge bridge = store.bridge;
            // canNotify is queried again only when e() flags the tab value or g() flags
            // DayContext.now as changed. For example, a switch from tab 0 to tab 1 refreshes it,
            // while a redraw with the same tab and time reuses the cached value.
            if (invalidPermission || rememberedPermission == empty) {
                rememberedPermission = bridge.canNotify();
                composer.h0(rememberedPermission);
            }
            // The cached Object is unboxed to a primitive boolean before it is passed to the
            // notifications content.
            boolean canNotify = (Boolean) rememberedPermission;
            composer.q(false);
            int tabValue2 = ((Number) tabState.getValue()).intValue();
            composer.X(1045026568);
            boolean tabChanged2 = composer.e(tabValue2);
            boolean invalidChannels = composer.g(now) | tabChanged2;
            Object rememberedChannels = composer.L();
            if (invalidChannels || rememberedChannels == empty) {
                // bridge.activity is cast to MainActivity, so any other activity type there throws
                // ClassCastException. The set has the same invalidation rule as the permission.
                rememberedChannels = ReminderNotifier.activeChannels((MainActivity) bridge.activity);
                composer.h0(rememberedChannels);
            }
            Set channels = (Set) rememberedChannels;
            composer.q(false);
            // Three tab labels are built in the current language and passed to the notifications
            // content together with this.tabs.
            List labels = strings.isArabic()
                    ? e2.n_2.c2(new String[]{"\u0627\u0644\u0623\u0646\u0634\u0637\u0629",
                    "\u0627\u0644\u0630\u0643\u064a\u0629", "\u0627\u0644\u0645\u0644\u062e\u0635\u0627\u062a"})
                    : e2.n_2.c2(new String[]{"Activities", "Smart", "Summaries"});
            // localized receives both the Arabic and the English title and returns the one for the
            // current language.
            String title = strings.localized("\u0627\u0644\u062a\u0646\u0628\u064a\u0647\u0627\u062a", "Notifications");
            boolean enabled = this.notifSettings.enabled;
            composer.X(1045034499);
            boolean invalidToggle = composer.i(store) | composer.i(callback);
            Object rememberedToggle = composer.L();
            // The toggle handler is keyed only on store and callback. It captures the tabState
            // holder itself rather than its current value, so a tab change alone does not rebuild
            // it.
            if (invalidToggle || rememberedToggle == empty) {
                rememberedToggle = new app.rallevo.ui2.ActionHandler(store, callback, tabState, 18);
                composer.h0(rememberedToggle);
            }
            Function1 onToggle = (Function1) rememberedToggle;
            composer.q(false);
            List tabs = this.tabs;
            NotifSettings notifSettings = this.notifSettings;
            LocalizedFormatter formatter1 = this.formatter;
            Settings settings1 = this.settings;
            AppColors colors = this.clickHandlers;
            androidx.compose.runtime.MutableState tabIndex = this.tabIndex;
            // The section shows the current notifSettings.enabled flag. Its body receives the
            // cached permission, labels and channel set computed above, along with the same
            // tabIndex holder.
            ActivityScreensKt.toggleSection(title, enabled, onToggle, null, null,
                    L.b_2.c(1536660994, new NotificationsPanelContent(canNotify, labels, channels, strings, theme, store, notifSettings, callback, formatter1, settings1, colors, state, tabIndex, tabs), composer), composer,
                    196608, 24);
        }
        // Unit is returned on both paths, whether the content was skipped or drawn.
        return Unit.INSTANCE;
    }
}
