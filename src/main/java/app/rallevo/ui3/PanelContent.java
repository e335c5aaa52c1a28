/*
 * Draws one of two panel contents, chosen by kind. Kind 19 hands the captured category and context
 * to ActivityScreensKt.ProjectPanel. Kind 18 builds the daily summary's time row through valueRow,
 * with a click runner kept in the composer between passes. The first public constructor fixes kind
 * 19 and leaves the notification fields null. The second leaves category and context null, and f's
 * kind 18 branch reads only the fields that constructor sets.
 */
package app.rallevo.ui3;

import app.rallevo.core.AgendaStore;
import app.rallevo.core.Category;
import app.rallevo.core.NotifSettings;
import app.rallevo.ui2.ActivityScreensKt;
import app.rallevo.ui2.DayContext;
import app.rallevo.ui2.LocalizedFormatter;
import app.rallevo.ui2.LocalizedStrings;
import kotlin.jvm.functions.Function0;

/**
 * R8 lambda group of panel content: kind 18, the daily summary switch's extra content,
 * is the time row of the daily summary; a tap picks the time (NotificationTimeActionRunner's
 * daily-time kind); kind 19 is a project category's panel (state and deadline) in its history list.
 */
public final class PanelContent implements q2.f_2 {
    public final LocalizedStrings strings;
    public final LocalizedFormatter formatter;
    public final NotifSettings settings;
    public final HomeViewModel viewModel;
    public final AgendaStore store;
    public final int kind;

    /** Kind 19, a project category's panel in its history list. */
    public final DayContext context;
    public final Category category;

    /**
     * Fixes kind 19; settings, viewModel and store stay null, and f's kind 19 branch never reads
     * them.
     */
    public PanelContent(DayContext context, Category category, LocalizedStrings strings, TextStyles styles, LocalizedFormatter formatter) {
        this(strings, formatter, null, null, null, 19, context, category);
    }

    public PanelContent(LocalizedStrings strings, LocalizedFormatter formatter, NotifSettings settings, HomeViewModel viewModel, AgendaStore store, int kind) {
        this(strings, formatter, settings, viewModel, store, kind, null, null);
    }

    /**
     * Both public constructors end here, so every field is assigned exactly once and never changes
     * afterwards.
     */
    private PanelContent(LocalizedStrings strings, LocalizedFormatter formatter, NotifSettings settings, HomeViewModel viewModel, AgendaStore store, int kind,
                         DayContext context, Category category) {
        this.context = context;
        this.category = category;
        this.strings = strings;
        this.formatter = formatter;
        this.settings = settings;
        this.viewModel = viewModel;
        this.store = store;
        this.kind = kind;
    }

    @Override // q2.f_2
    public final Object f(Object scope, Object composerArg, Object changedArg) {
        if (this.kind == 19) {
            D.q_2 composer = (D.q_2) composerArg;
            // Same test as the kind 18 branch: 0x11 keeps bits 0 and 4. A value such as 16 or 48
            // masks to 16 and lets composer.C() decide; 0 or 17 draws the panel straight away.
            if ((((Number) changedArg).intValue() & 0x11) == 16 && composer.C()) {
                composer.Q();
            } else {
                ActivityScreensKt.ProjectPanel(this.category, this.context, this.strings, this.formatter, composer, 0);
            }
            return kotlin.Unit.INSTANCE;
        }
        // Any kind other than 18 or 19, for example 5, fails here when drawn, not when the object
        // is built.
        if (this.kind != 18) {
            throw new UnsupportedOperationException("PanelContent kind " + this.kind);
        }
        D.q_2 composer = (D.q_2) composerArg;
        int changed = ((Number) changedArg).intValue();
        if ((changed & 0x11) == 16 && composer.C()) {
            composer.Q();
            return kotlin.Unit.INSTANCE;
        }
        String timeLabel = this.strings.chooseLocalized("\u0627\u0644\u0648\u0642\u062a", "Time");
        String timeText = LocalizedFormatter.formatClock(this.settings.dailyTime);
        composer.X(370924033);
        // The non-short-circuit | makes all three i calls run on every pass. If any returns true,
        // or L() gives back D.m_2.a, a new kind 4 NotificationTimeActionRunner is built and stored
        // through h0. Otherwise the runner from an earlier pass is reused. All of this happens
        // between X with this constant and q(false).
        boolean invalid = composer.i(this.viewModel) | composer.i(this.settings) | composer.i(this.store);
        Object rememberedTime = composer.L();
        if (invalid || rememberedTime == D.m_2.a) {
            rememberedTime = new NotificationTimeActionRunner(this.viewModel, this.settings, this.store, 4);
            composer.h0(rememberedTime);
        }
        composer.q(false);
        // The remembered value is cast to Function0 and becomes the row's click action, so
        // whatever sits in that slot must be the runner stored above.
        ActivityScreensKt.valueRow(timeLabel, timeText, (Function0) rememberedTime, null, "clock", null, composer, 24576, 40);
        return kotlin.Unit.INSTANCE;
    }
}
