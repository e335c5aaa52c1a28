/*
 * Stores a form view model, a caseIndex and a changed value so that h can later call one of many
 * form section functions with the composer it receives. Every branch passes the same view model,
 * the composer and b0 of changed with its lowest bit set, so the branches differ only in which
 * function they call. Several indices lead to the same function, and any index above 28 or below 0
 * reaches TimeRuleEditor.
 */
package app.rallevo.ui3;

public final class FormFieldBlock implements q2.e_2 {
    public final int caseIndex;
    public final ActivityForm viewModel;
    /**
     * Holds the flags exactly as the caller passed them; the lowest bit is added on each call in h
     * and never stored back.
     */
    public final int changed;

    /**
     * The constructor takes changed before caseIndex, the reverse of the field order; swapping the
     * two ints would pick a different section.
     */
    public FormFieldBlock(ActivityForm settingsViewModel, int i, int i2) {
        this.caseIndex = i2;
        this.viewModel = settingsViewModel;
        this.changed = i;
    }

    // Recomposes the form section chosen by caseIndex.
    @Override
    public final Object h(Object obj, Object obj2) {
        // caseIndex is final, so a given instance picks the same section on every call.
        int i = this.caseIndex;
        // The first argument has to be a D.q_2, or the cast throws ClassCastException.
        D.q_2 composer = (D.q_2) obj;
        int iIntValue = ((Integer) obj2).intValue();
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (i) {
            // Indices 0 and 1 both reach ExternalActionSection, so either value renders the same
            // section.
            case 0:
                // Example: a changed of 6 becomes 7 before b0, while a changed that is already
                // odd, such as 7, stays 7.
                int iUpdateChangedFlags = D.e_2.b0(this.changed | 1);
                app.rallevo.ui2.ActivityScreensKt.ExternalActionSection(this.viewModel, composer, iUpdateChangedFlags);
                return unit;
            case 1:
                int iUpdateChangedFlags2 = D.e_2.b0(this.changed | 1);
                app.rallevo.ui2.ActivityScreensKt.ExternalActionSection(this.viewModel, composer, iUpdateChangedFlags2);
                return unit;
            // Indices 2 and 3 both reach SyncSettings.
            case 2:
                int iUpdateChangedFlags3 = D.e_2.b0(this.changed | 1);
                app.rallevo.ui2.ActivityScreensKt.SyncSettings(this.viewModel, composer, iUpdateChangedFlags3);
                return unit;
            case 3:
                int iUpdateChangedFlags4 = D.e_2.b0(this.changed | 1);
                app.rallevo.ui2.ActivityScreensKt.SyncSettings(this.viewModel, composer, iUpdateChangedFlags4);
                return unit;
            // ReminderSection is reached from index 4 and again from index 26.
            case 4:
                int iUpdateChangedFlags5 = D.e_2.b0(this.changed | 1);
                app.rallevo.ui2.ActivityViews.ReminderSection(this.viewModel, composer, iUpdateChangedFlags5);
                return unit;
            case 5:
                int iUpdateChangedFlags6 = D.e_2.b0(this.changed | 1);
                app.rallevo.ui2.ActivityViews.GoalEditor(this.viewModel, composer, iUpdateChangedFlags6);
                return unit;
            // Indices 6, 7 and 8 all reach ImportContent.
            case 6:
                int iUpdateChangedFlags7 = D.e_2.b0(this.changed | 1);
                app.rallevo.ui2.ActivityViews.ImportContent(this.viewModel, composer, iUpdateChangedFlags7);
                return unit;
            case 7:
                int iUpdateChangedFlags8 = D.e_2.b0(this.changed | 1);
                app.rallevo.ui2.ActivityViews.ImportContent(this.viewModel, composer, iUpdateChangedFlags8);
                return unit;
            case 8:
                int iUpdateChangedFlags9 = D.e_2.b0(this.changed | 1);
                app.rallevo.ui2.ActivityViews.ImportContent(this.viewModel, composer, iUpdateChangedFlags9);
                return unit;
            // Indices 9 to 12 each reach a different function: renderEndDate, UnitField, startsRow
            // and renderGoals.
            case 9:
                int iUpdateChangedFlags10 = D.e_2.b0(this.changed | 1);
                app.rallevo.ui2.ActivityViews.renderEndDate(this.viewModel, composer, iUpdateChangedFlags10);
                return unit;
            case 10:
                int iUpdateChangedFlags11 = D.e_2.b0(this.changed | 1);
                app.rallevo.ui2.ActivityViews.UnitField(this.viewModel, composer, iUpdateChangedFlags11);
                return unit;
            case 11:
                int iUpdateChangedFlags12 = D.e_2.b0(this.changed | 1);
                app.rallevo.ui2.ActivityViews.startsRow(this.viewModel, composer, iUpdateChangedFlags12);
                return unit;
            case 12:
                int iUpdateChangedFlags13 = D.e_2.b0(this.changed | 1);
                app.rallevo.ui2.ActivityViews.renderGoals(this.viewModel, composer, iUpdateChangedFlags13);
                return unit;
            // Indices 13, 14 and 15 all reach SettlementOrderSection.
            case 13:
                int iUpdateChangedFlags14 = D.e_2.b0(this.changed | 1);
                app.rallevo.ui2.ActivityViews.SettlementOrderSection(this.viewModel, composer, iUpdateChangedFlags14);
                return unit;
            case 14:
                int iUpdateChangedFlags15 = D.e_2.b0(this.changed | 1);
                app.rallevo.ui2.ActivityViews.SettlementOrderSection(this.viewModel, composer, iUpdateChangedFlags15);
                return unit;
            case 15:
                int iUpdateChangedFlags16 = D.e_2.b0(this.changed | 1);
                app.rallevo.ui2.ActivityViews.SettlementOrderSection(this.viewModel, composer, iUpdateChangedFlags16);
                return unit;
            // Indices 16 to 20 map one to one onto EntryScreen, obligationsSection, periodicGoal,
            // renderRepeatOptions and IconPicker.
            case 16:
                int iUpdateChangedFlags17 = D.e_2.b0(this.changed | 1);
                app.rallevo.ui2.ActivityViews.EntryScreen(this.viewModel, composer, iUpdateChangedFlags17);
                return unit;
            case 17:
                int iUpdateChangedFlags18 = D.e_2.b0(this.changed | 1);
                app.rallevo.ui2.ActivityViews.obligationsSection(this.viewModel, composer, iUpdateChangedFlags18);
                return unit;
            case 18:
                int iUpdateChangedFlags19 = D.e_2.b0(this.changed | 1);
                app.rallevo.ui2.ActivityViews.periodicGoal(this.viewModel, composer, iUpdateChangedFlags19);
                return unit;
            case 19:
                int iUpdateChangedFlags20 = D.e_2.b0(this.changed | 1);
                app.rallevo.ui2.ActivityViews.renderRepeatOptions(this.viewModel, composer, iUpdateChangedFlags20);
                return unit;
            case 20:
                int iUpdateChangedFlags21 = D.e_2.b0(this.changed | 1);
                app.rallevo.ui2.ActivityViews.IconPicker(this.viewModel, composer, iUpdateChangedFlags21);
                return unit;
            // Indices 21 and 22 both reach MeasureSelector.
            case 21:
                int iUpdateChangedFlags22 = D.e_2.b0(this.changed | 1);
                app.rallevo.ui2.ActivityViews.MeasureSelector(this.viewModel, composer, iUpdateChangedFlags22);
                return unit;
            case 22:
                int iUpdateChangedFlags23 = D.e_2.b0(this.changed | 1);
                app.rallevo.ui2.ActivityViews.MeasureSelector(this.viewModel, composer, iUpdateChangedFlags23);
                return unit;
            // Indices 23 to 28 map one to one onto renderRepeatInterval, monthDayFields,
            // showGoalDetails, ReminderSection, showTaskSchedule and renderRecurrence.
            case 23:
                int iUpdateChangedFlags24 = D.e_2.b0(this.changed | 1);
                app.rallevo.ui2.ActivityViews.renderRepeatInterval(this.viewModel, composer, iUpdateChangedFlags24);
                return unit;
            case 24:
                int iUpdateChangedFlags25 = D.e_2.b0(this.changed | 1);
                app.rallevo.ui2.ActivityViews.monthDayFields(this.viewModel, composer, iUpdateChangedFlags25);
                return unit;
            case 25:
                int iUpdateChangedFlags26 = D.e_2.b0(this.changed | 1);
                app.rallevo.ui2.ActivityViews.showGoalDetails(this.viewModel, composer, iUpdateChangedFlags26);
                return unit;
            case 26:
                int iUpdateChangedFlags27 = D.e_2.b0(this.changed | 1);
                app.rallevo.ui2.ActivityViews.ReminderSection(this.viewModel, composer, iUpdateChangedFlags27);
                return unit;
            case 27:
                int iUpdateChangedFlags28 = D.e_2.b0(this.changed | 1);
                app.rallevo.ui2.ActivityViews.showTaskSchedule(this.viewModel, composer, iUpdateChangedFlags28);
                return unit;
            case 28:
                int iUpdateChangedFlags29 = D.e_2.b0(this.changed | 1);
                app.rallevo.ui2.ActivityViews.renderRecurrence(this.viewModel, composer, iUpdateChangedFlags29);
                return unit;
            // Every caseIndex outside 0 to 28 lands here, so adding a case for 29 would take that
            // index away from TimeRuleEditor.
            default:
                int iUpdateChangedFlags30 = D.e_2.b0(this.changed | 1);
                app.rallevo.ui2.ActivityViews.TimeRuleEditor(this.viewModel, composer, iUpdateChangedFlags30);
                return unit;
        }
    }
}
