/*
 * Supplies the body of a form panel: f receives the panel's ColumnScope, a composer and a flags
 * number, and renders the content that caseIndex selects for the stored view model. Each branch
 * checks the flags and the composer's C() first, and calls Q() when it does not run its body.
 * Index 0 shows a daily pace text field only while reminders are off, index 1 picks a section by
 * the activity type's ordinal, index 2 stacks three sections, and every other index shows the
 * activity type fields.
 */
package app.rallevo.ui3;

public final class FormSectionContent implements q2.f_2 {
    public final int caseIndex;
    public final ActivityForm viewModel;

    public FormSectionContent(ActivityForm settingsViewModel, int i) {
        this.caseIndex = i;
        this.viewModel = settingsViewModel;
    }

    @Override
    public final Object f(Object obj, Object obj2, Object obj3) {
        int i = this.caseIndex;
        // The first argument has to be a ColumnScope and the second a D.q_2; the third may be any
        // Number, since only its intValue is used.
        androidx.compose.foundation.layout.ColumnScope panelScope = (androidx.compose.foundation.layout.ColumnScope) obj;
        D.q_2 composer = (D.q_2) obj2;
        int iIntValue = ((Number) obj3).intValue();
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (i) {
            case 0:
                r2.i_2.e(panelScope, "$this$ToggleRow");
                // Skip only when nothing changed and the composer allows skipping.
                if ((iIntValue & 17) != 16 || !composer.C()) {
                    ActivityForm settingsViewModel = this.viewModel;
                    // When isReminderEnabled() is true this branch renders nothing, yet it still
                    // counts as the run path, so Q() is not called.
                    if (!settingsViewModel.isReminderEnabled()) {
                        String strLocalizedOr = app.rallevo.ui2.ActivityViews.localizedOr("الوتيرة اليومية", "Daily pace", composer);
                        String str = (String) settingsViewModel.stepText.getValue();
                        // X is paired with the q(false) that follows the setter lookup, and no
                        // path returns between them.
                        composer.X(960365983);
                        boolean changed = composer.i(settingsViewModel);
                        Object rememberedSetter = composer.L();
                        // Reuse the remembered setter unless the view model changed.
                        if (changed || rememberedSetter == D.m_2.a) {
                            // The setter is also rebuilt when L() returns the D.m_2.a marker, and
                            // h0 keeps the new one; the 15 is passed to CollectionSetter together
                            // with the view model.
                            rememberedSetter = new CollectionSetter(settingsViewModel, 15);
                            composer.h0(rememberedSetter);
                        }
                        kotlin.jvm.functions.Function1 collectionSetter = (kotlin.jvm.functions.Function1) rememberedSetter;
                        composer.q(false);
                        // The field shows stepText's current value and gets the remembered setter
                        // as its callback.
                        app.rallevo.ui2.ActivityRules.SettingsTextField(strLocalizedOr, str, collectionSetter, app.rallevo.ui2.ActivityViews.unitLabel(settingsViewModel, null, composer, 2), false, null, false, null, composer, 0, 240);
                    }
                } else {
                    composer.Q();
                }
                return unit;
            case 1:
                r2.i_2.e(panelScope, "$this$FormSection");
                // Worked flags: 16 gives 16 & 17 = 16, so the body runs only if C() is false; 17
                // or 0 give a different result, and the body runs regardless of C().
                if ((iIntValue & 17) != 16 || !composer.C()) {
                    ActivityForm settingsViewModel2 = this.viewModel;
                    // Ordinals 0 to 7 each select one section, with 2 and 3 sharing GoalEditor;
                    // any other ordinal calls q(false) and then throws C2.u_2.
                    switch (settingsViewModel2.getType().ordinal()) {
                        case 0:
                            composer.X(-873173192);
                            app.rallevo.ui2.ActivityViews.showTaskSchedule(settingsViewModel2, composer, 0);
                            composer.q(false);
                            break;
                        case 1:
                            composer.X(-873171169);
                            app.rallevo.ui2.ActivityViews.renderRecurrence(settingsViewModel2, composer, 0);
                            composer.q(false);
                            break;
                        case 2:
                        case 3:
                            composer.X(-873168420);
                            app.rallevo.ui2.ActivityViews.GoalEditor(settingsViewModel2, composer, 0);
                            composer.q(false);
                            break;
                        case 4:
                            composer.X(-873166504);
                            app.rallevo.ui2.ActivityViews.showGoalDetails(settingsViewModel2, composer, 0);
                            composer.q(false);
                            break;
                        case 5:
                            composer.X(-873164679);
                            app.rallevo.ui2.ActivityViews.TimeRuleEditor(settingsViewModel2, composer, 0);
                            composer.q(false);
                            break;
                        case 6:
                            composer.X(-873162790);
                            app.rallevo.ui2.ActivityViews.obligationsSection(settingsViewModel2, composer, 0);
                            composer.q(false);
                            break;
                        case 7:
                            composer.X(-873160837);
                            app.rallevo.ui2.ActivityViews.measurementFields(settingsViewModel2, composer, 0);
                            composer.q(false);
                            break;
                        default:
                            composer.X(-873174583);
                            composer.q(false);
                            throw new C2.u_2();
                    }
                } else {
                    composer.Q();
                }
                return unit;
            case 2:
                r2.i_2.e(panelScope, "$this$FormSection");
                if ((iIntValue & 17) != 16 || !composer.C()) {
                    ActivityForm settingsViewModel3 = this.viewModel;
                    // The three sections are emitted in this order within the panel: reminders,
                    // sync settings, then the external action.
                    app.rallevo.ui2.ActivityViews.ReminderSection(settingsViewModel3, composer, 0);
                    app.rallevo.ui2.ActivityScreensKt.SyncSettings(settingsViewModel3, composer, 0);
                    app.rallevo.ui2.ActivityScreensKt.ExternalActionSection(settingsViewModel3, composer, 0);
                } else {
                    composer.Q();
                }
                return unit;
            // Any caseIndex other than 0, 1 and 2, including a negative one, lands here.
            default:
                r2.i_2.e(panelScope, "$this$FormSection");
                if ((iIntValue & 17) != 16 || !composer.C()) {
                    app.rallevo.ui2.ActivityViews.ActivityTypeFields(this.viewModel, composer, 0);
                } else {
                    composer.Q();
                }
                return unit;
        }
    }
}
