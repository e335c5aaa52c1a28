/*
 * Draws one of sixteen screen composables picked by selector, for use as a (composer, changed)
 * callback. The changed argument passed in is unboxed and discarded. Every case instead passes
 * D.e_2.b0(changedBits | 1), computed from the value fixed at construction, as the callee's
 * changed flags.
 */
package app.rallevo.ui3;

import app.rallevo.ui2.ActivityEditorScreen;
import app.rallevo.ui2.ActivityRules;
import app.rallevo.ui2.ActivityScreensKt;
import app.rallevo.ui2.ActivityViews;

/** Recomposes one of the screen composables, chosen by {@code selector}. */
public final class SectionComposer implements q2.e_2 {
    /**
     * Selects the callee. Values 0 to 14 each map to one screen, and anything else maps to
     * RuleEditor.
     */
    public final int selector;
    /**
     * Stored flags that are forwarded on every call after bit 1 is set.
     */
    public final int changedBits;

    /**
     * The constructor takes changedBits first and selector second, the reverse of field order. For
     * example, new SectionComposer(0, 6) draws DayScreen with b0(1).
     */
    public SectionComposer(int changedBits, int selector) {
        this.selector = selector;
        this.changedBits = changedBits;
    }

    @Override public final Object h(Object composer, Object changed) {
        D.q_2 currentComposer = (D.q_2) composer;
        ((Integer) changed).intValue();
        switch (selector) {
            case 0:
                // OR with 1 always sets the lowest bit before b0. For example, changedBits 6
                // becomes 7, and changedBits 1 stays 1.
                int changed1 = D.e_2.b0(this.changedBits | 1);
                ActivityViews.AgendaPage(currentComposer, changed1);
                return kotlin.Unit.INSTANCE;
            case 1:
                int changed2 = D.e_2.b0(this.changedBits | 1);
                // Cases 1 and 5 call the same renderCalculating and EmptyState that
                // ScreenSlotContent uses for its item slots.
                ActivityViews.renderCalculating(currentComposer, changed2);
                return kotlin.Unit.INSTANCE;
            case 2:
                int changed3 = D.e_2.b0(this.changedBits | 1);
                ActivityViews.CategoryListContent(currentComposer, changed3);
                return kotlin.Unit.INSTANCE;
            case 3:
                int changed4 = D.e_2.b0(this.changedBits | 1);
                ActivityViews.OrganizationScreen(currentComposer, changed4);
                return kotlin.Unit.INSTANCE;
            case 4:
                int changed5 = D.e_2.b0(this.changedBits | 1);
                ActivityScreensKt.SyncSettingsScreen(currentComposer, changed5);
                return kotlin.Unit.INSTANCE;
            case 5:
                int changed6 = D.e_2.b0(this.changedBits | 1);
                ActivityViews.EmptyState(currentComposer, changed6);
                return kotlin.Unit.INSTANCE;
            case 6:
                int changed7 = D.e_2.b0(this.changedBits | 1);
                ActivityViews.DayScreen(currentComposer, changed7);
                return kotlin.Unit.INSTANCE;
            case 7:
                int changed8 = D.e_2.b0(this.changedBits | 1);
                ActivityScreensKt.ReportScreen(currentComposer, changed8);
                return kotlin.Unit.INSTANCE;
            case 8:
                int changed9 = D.e_2.b0(this.changedBits | 1);
                ActivityScreensKt.ActivityPicker(currentComposer, changed9);
                return kotlin.Unit.INSTANCE;
            case 9:
                int changed10 = D.e_2.b0(this.changedBits | 1);
                ActivityScreensKt.PickCategoryScreen(currentComposer, changed10);
                return kotlin.Unit.INSTANCE;
            case 10:
                int changed11 = D.e_2.b0(this.changedBits | 1);
                ActivityRules.RulesScreen(currentComposer, changed11);
                return kotlin.Unit.INSTANCE;
            case 11:
                int changed12 = D.e_2.b0(this.changedBits | 1);
                // This callee lives outside the ui2 and ui3 packages and is reached by its
                // qualified name.
                screens.SettingsScreenKt.SettingsContent(currentComposer, changed12);
                return kotlin.Unit.INSTANCE;
            case 12:
                int changed13 = D.e_2.b0(this.changedBits | 1);
                ActivityEditorScreen.AboutScreen(currentComposer, changed13);
                return kotlin.Unit.INSTANCE;
            case 13:
                int changed14 = D.e_2.b0(this.changedBits | 1);
                ActivityScreensKt.AutomaticCopiesSection(currentComposer, changed14);
                return kotlin.Unit.INSTANCE;
            case 14:
                int changed15 = D.e_2.b0(this.changedBits | 1);
                ActivityRules.RuleList(currentComposer, changed15);
                return kotlin.Unit.INSTANCE;
            // Selector 15, negative selectors and any value above 15 all open RuleEditor.
            default:
                int changed16 = D.e_2.b0(this.changedBits | 1);
                ActivityRules.RuleEditor(currentComposer, changed16);
                return kotlin.Unit.INSTANCE;
        }
    }
}
