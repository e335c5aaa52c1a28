/*
 * Holds the fourteen values the notifications switch's content needs. When called with a column
 * scope, composer and change flags, it passes them all to a newly built ReminderPanels and returns
 * that object's result.
 */
package app.rallevo.ui3;

import app.rallevo.core.AgendaStore;
import app.rallevo.core.NotifSettings;
import app.rallevo.core.Settings;
import app.rallevo.ui2.DayContext;
import app.rallevo.ui2.LocalizedFormatter;
import app.rallevo.ui2.LocalizedStrings;

import java.util.List;
import java.util.Set;

/**
 * The notifications switch's content: the first commit's notification rows (ReminderPanels kind 1),
 * with the weekdays the weekly summary can fall on.
 */
public final class NotificationsPanelContent implements q2.f_2 {
    /**
     * Set once by the constructor and read only by f, which passes them to ReminderPanels in
     * exactly this declaration order.
     */
    public final boolean canNotify;
    public final List labels;
    public final Set channels;
    public final LocalizedStrings strings;
    public final TextStyles styles;
    public final HomeViewModel viewModel;
    public final NotifSettings notifSettings;
    public final AgendaStore store;
    public final LocalizedFormatter formatter;
    public final Settings settings;
    public final AppColors colors;
    public final DayContext context;
    public final androidx.compose.runtime.MutableState tabIndex;
    public final List days;

    public NotificationsPanelContent(boolean canNotify, List labels, Set channels, LocalizedStrings strings, TextStyles styles, HomeViewModel viewModel,
                                     NotifSettings notifSettings, AgendaStore store, LocalizedFormatter formatter, Settings settings, AppColors colors,
                                     DayContext context, androidx.compose.runtime.MutableState tabIndex, List days) {
        this.canNotify = canNotify;
        this.labels = labels;
        this.channels = channels;
        this.strings = strings;
        this.styles = styles;
        this.viewModel = viewModel;
        this.notifSettings = notifSettings;
        this.store = store;
        this.formatter = formatter;
        this.settings = settings;
        this.colors = colors;
        this.context = context;
        this.tabIndex = tabIndex;
        this.days = days;
    }

    @Override
    public final Object f(Object columnScope, Object composerArg, Object changedArg) {
        // composerArg must be a D.q_2 and changedArg a Number; anything else throws
        // ClassCastException before anything is drawn.
        D.q_2 composer = (D.q_2) composerArg;
        // Only bits 0 and 4 of the flags are tested. With changed 16, 16 & 17 = 16, so
        // composer.C() decides whether only Q() runs; with 0 or 17 the masked value is not 16, C()
        // is never called and the panels are drawn.
        if ((((Number) changedArg).intValue() & 17) == 16 && composer.C()) {
            composer.Q();
        } else {
            return new ReminderPanels(this.canNotify, this.labels, this.channels, this.strings, this.styles, this.viewModel, this.notifSettings,
                    this.store, this.formatter, this.settings, this.colors, this.context, this.tabIndex, this.days).invoke(columnScope, composer, changedArg);
        }
        // Reached only after the Q() branch; the drawing branch returns ReminderPanels' own result
        // instead.
        return kotlin.Unit.INSTANCE;
    }
}
