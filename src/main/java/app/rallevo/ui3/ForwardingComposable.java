/*
 * Keeps the arguments of one of two ActivityViews composable calls and replays that call when it
 * is invoked with a composer, so a calendar cell or a project row can be drawn again from its
 * captured inputs. Whichever constructor runs sets caseIndex: 0 leads to CalendarDayCell and 1 to
 * ProjectOptionRow. The untyped fields are shared slots that are cast back to the types each
 * target expects.
 */
package app.rallevo.ui3;

import app.rallevo.ui2.ActivityViews;
import app.rallevo.ui2.CalendarDay;
import app.rallevo.core.ProjectState;

import java.time.LocalDate;
import java.util.Set;

public final class ForwardingComposable implements q2.e_2 {
    public final int caseIndex;
    public final Object value;
    public final Object item;
    public final boolean flag;
    public final Object options;
    public final kotlin.Function onChange;
    public final int changedBits;

    /**
     * Both branches ignore changedArg. Each passes changedBits with bit 1 set, after running it
     * through D.e_2.b0, as its final argument, and each returns kotlin.Unit.INSTANCE.
     */
    @Override
    public final Object h(Object composerArg, Object changedArg) {
        switch (this.caseIndex) {
            case 0: {
                D.q_2 composer = (D.q_2) composerArg;
                int dirty = D.e_2.b0(this.changedBits | 1);
                ActivityViews.CalendarDayCell((LocalDate) this.value, (CalendarDay) this.item, this.flag, (androidx.compose.ui.Modifier) this.options, (kotlin.jvm.functions.Function0) this.onChange, composer, dirty);
                return kotlin.Unit.INSTANCE;
            }
            // Every caseIndex other than 0 comes here, so the fields must follow the second
            // constructor's layout: options holds a Set and onChange holds a Function1.
            default: {
                D.q_2 composer = (D.q_2) composerArg;
                int dirty = D.e_2.b0(this.changedBits | 1);
                ActivityViews.ProjectOptionRow(this.flag, (String) this.value, (ProjectState) this.item, (Set) this.options, (kotlin.jvm.functions.Function1) this.onChange, composer, dirty);
                return kotlin.Unit.INSTANCE;
            }
        }
    }

    /**
     * The order of the slots matters only to the casts in h: the Modifier is stored in options and
     * the Function0 click handler in onChange.
     */
    public ForwardingComposable(LocalDate localDate, CalendarDay calendarDay, boolean selected, androidx.compose.ui.Modifier modifier, kotlin.jvm.functions.Function0 onClick, int changedBits) {
        this.caseIndex = 0;
        this.value = localDate;
        this.item = calendarDay;
        this.flag = selected;
        this.options = modifier;
        this.onChange = onClick;
        this.changedBits = changedBits;
    }

    public ForwardingComposable(boolean enabled, String text, ProjectState project, Set selection, kotlin.jvm.functions.Function1 onToggle, int changedBits) {
        this.caseIndex = 1;
        this.flag = enabled;
        this.value = text;
        this.item = project;
        this.options = selection;
        this.onChange = onToggle;
        this.changedBits = changedBits;
    }
}
