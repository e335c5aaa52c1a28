/*
 * Defers one of 22 distinct UI functions, each taking a differently typed value, until h is
 * invoked. In h, the stored $value is cast to the type the chosen function expects and passed on
 * together with the D.q_2 first argument and D.e_2.b0($changed | 1). The second argument of h must
 * be a Number; its int value is read and discarded. The payload is an untyped Object, so only the
 * code that constructs the instance keeps each $id paired with the right value type.
 */
package app.rallevo.ui3;

import app.rallevo.core.FabPos;
import app.rallevo.ui2.ActivityEditorScreen;
import app.rallevo.ui2.ActivityRules;
import app.rallevo.ui2.ActivityScreensKt;
import app.rallevo.ui2.ActivityViews;
import app.rallevo.ui2.AbstinenceStats;
import app.rallevo.ui2.AppointmentStats;
import app.rallevo.ui2.ApptItem;
import app.rallevo.ui2.DayView;
import app.rallevo.ui2.GoalPeriod;
import app.rallevo.ui2.MakeupItem;
import app.rallevo.ui2.MakeupPeriod;
import app.rallevo.ui2.MonitorCoverage;
import app.rallevo.ui2.PeriodItem;
import app.rallevo.ui2.Report;
import app.rallevo.ui2.ReportComparison;
import app.rallevo.ui2.TimedItem;
import java.util.List;

public final class BoundActionLambda implements q2.e_2 {
    public final int $id;
    /**
     * $value must match the type expected by the case for $id, such as a String for id 2 or a
     * java.util.List for id 13. A mismatch throws ClassCastException when h runs, not at
     * construction.
     */
    public final Object $value;
    public final int $changed;

    /**
     * The parameter order is changed, id, value, unlike ActivityActionHandler's activity, changed,
     * id. i fills $changed and i2 fills $id.
     */
    public BoundActionLambda(int i, int i2, Object obj) {
        this.$id = i2;
        this.$value = obj;
        this.$changed = i;
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        int iUpdateChangedFlags = D.e_2.b0(this.$changed | 1);
        switch (this.$id) {
            case 0:
                ActivityEditorScreen.renderSummary((AppointmentStats) this.$value, (D.q_2) obj, iUpdateChangedFlags);
                return kotlin.Unit.INSTANCE;
            case 1:
                ActivityEditorScreen.renderEntry((ApptItem) this.$value, (D.q_2) obj, iUpdateChangedFlags);
                return kotlin.Unit.INSTANCE;
            case 2:
                ActivityRules.renderText((String) this.$value, (D.q_2) obj, iUpdateChangedFlags);
                return kotlin.Unit.INSTANCE;
            case 3:
                ActivityRules.renderDay((DayView) this.$value, (D.q_2) obj, iUpdateChangedFlags);
                return kotlin.Unit.INSTANCE;
            case 4:
                ActivityViews.renderMakeup((MakeupItem) this.$value, (D.q_2) obj, iUpdateChangedFlags);
                return kotlin.Unit.INSTANCE;
            case 5:
                ActivityEditorScreen.TargetTimeDetails((TimedItem) this.$value, (D.q_2) obj, iUpdateChangedFlags);
                return kotlin.Unit.INSTANCE;
            case 6:
                ActivityEditorScreen.showActivityScreen((PeriodItem) this.$value, (D.q_2) obj, iUpdateChangedFlags);
                return kotlin.Unit.INSTANCE;
            case 7:
                // Form, Route, CategoryEdit, SheetState and EmptyMarker are not imported, so they
                // resolve from this same package.
                ActivityEditorScreen.EditScreen((Form) this.$value, (D.q_2) obj, iUpdateChangedFlags);
                return kotlin.Unit.INSTANCE;
            case 8:
                ActivityRules.renderAbstinence((AbstinenceStats) this.$value, (D.q_2) obj, iUpdateChangedFlags);
                return kotlin.Unit.INSTANCE;
            case 9:
                ActivityRules.renderCoverage((MonitorCoverage) this.$value, (D.q_2) obj, iUpdateChangedFlags);
                return kotlin.Unit.INSTANCE;
            case 10:
                ActivityScreensKt.PeriodSelector((calendar.DateState) this.$value, (D.q_2) obj, iUpdateChangedFlags);
                return kotlin.Unit.INSTANCE;
            case 11:
                ActivityScreensKt.periodProgress((GoalPeriod) this.$value, (D.q_2) obj, iUpdateChangedFlags);
                return kotlin.Unit.INSTANCE;
            case 12:
                ActivityScreensKt.PlanSummaryCard((MakeupPeriod) this.$value, (D.q_2) obj, iUpdateChangedFlags);
                return kotlin.Unit.INSTANCE;
            case 13:
                // The raw List is passed on unchecked; its element type is not verified here.
                ActivityScreensKt.ActivityList((List) this.$value, (D.q_2) obj, iUpdateChangedFlags);
                return kotlin.Unit.INSTANCE;
            case 14:
                ActivityScreensKt.ReportContent((Report) this.$value, (D.q_2) obj, iUpdateChangedFlags);
                return kotlin.Unit.INSTANCE;
            case 15:
                ActivityScreensKt.EqualDurationSection((ReportComparison) this.$value, (D.q_2) obj, iUpdateChangedFlags);
                return kotlin.Unit.INSTANCE;
            case 16:
                // For id 16 the Compose Modifier is the payload value itself, not an extra layout
                // argument.
                ActivityRules.renderModifier((androidx.compose.ui.Modifier) this.$value, (D.q_2) obj, iUpdateChangedFlags);
                return kotlin.Unit.INSTANCE;
            case 17:
                ActivityRules.renderRoute((Route) this.$value, (D.q_2) obj, iUpdateChangedFlags);
                return kotlin.Unit.INSTANCE;
            case 18:
                ActivityRules.renderFabPosition((FabPos) this.$value, (D.q_2) obj, iUpdateChangedFlags);
                return kotlin.Unit.INSTANCE;
            case 19:
                ActivityScreensKt.EditCategorySheet((CategoryEdit) this.$value, (D.q_2) obj, iUpdateChangedFlags);
                return kotlin.Unit.INSTANCE;
            case 20:
                ActivityScreensKt.ActivitySheet((SheetState) this.$value, (D.q_2) obj, iUpdateChangedFlags);
                return kotlin.Unit.INSTANCE;
            default:
                // Every id other than 0 to 20 reaches renderEmpty. $value must then be an
                // EmptyMarker, such as PauseRequest; any other object throws ClassCastException.
                ActivityRules.renderEmpty((EmptyMarker) this.$value, (D.q_2) obj, iUpdateChangedFlags);
                return kotlin.Unit.INSTANCE;
        }
    }
}
