/*
 * Calls one of four composables again with the arguments captured at construction, chosen by kind:
 * 0 actionRow, 1 activityLine, 2 optionRow, any other value the app Theme. Each constructor fixes
 * kind, so the roles of first, second and third depend on it. For kinds 0 to 2, second holds the
 * click action and third the modifier, the makeup line or the text; for the theme, second is the
 * font family and third the content. h only casts its integer argument and otherwise ignores it.
 */
package app.rallevo.ui3;

import app.rallevo.core.Activity;
import app.rallevo.ui2.ActivityEditorScreen;
import app.rallevo.ui2.ActivityScreensKt;
import app.rallevo.ui2.ActivityViews;
import app.rallevo.core.Lang;
import app.rallevo.ui2.MakeupLine;

/**
 * Restart body of one of four composables: {@link #kind} picks the composable,
 * which is called again with the captured arguments and updated change flags.
 */
public final class ScreenRestartLambda
        implements q2.e_2
{
    public final int kind;
    public final Object first;
    public final boolean flag;
    public final Object second;
    public final Object third;
    public final int changed;


    public ScreenRestartLambda(Lang language, boolean flag, androidx.compose.ui.text.font.FontFamily second, L.a_2 content, int changed)
    {
        this.kind = 3;
        this.first = language;
        this.flag = flag;
        this.second = second;
        this.third = content;
        this.changed = changed;
    }

    public ScreenRestartLambda(Activity activity, MakeupLine line, boolean flag, kotlin.jvm.functions.Function0 action, int changed)
    {
        this.kind = 1;
        this.first = activity;
        this.third = line;
        this.flag = flag;
        this.second = action;
        this.changed = changed;
    }

    public ScreenRestartLambda(String title, kotlin.jvm.functions.Function0 action, androidx.compose.ui.Modifier modifier, boolean flag, int changed)
    {
        this.kind = 0;
        this.first = title;
        this.second = action;
        this.third = modifier;
        this.flag = flag;
        this.changed = changed;
    }

    public ScreenRestartLambda(boolean flag, String title, String text, kotlin.jvm.functions.Function0 action, int changed)
    {
        this.kind = 2;
        this.flag = flag;
        this.first = title;
        this.third = text;
        this.second = action;
        this.changed = changed;
    }

    @Override
    public final Object h(Object o, Object o1)
    {
        switch(kind) {
            case 0: {
                D.q_2 composer = (D.q_2) o;
                ((Integer) o1).getClass();
                // The stored flags get their lowest bit set before going through D.e_2.b0, so a
                // stored 6 goes in as 7 and 7 stays 7.
                int flags = D.e_2.b0(changed | 1);
                androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) this.third;
                boolean enabled = this.flag;
                ActivityEditorScreen.actionRow((String) first, (kotlin.jvm.functions.Function0) second, modifier, enabled, composer, flags);
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                D.q_2 composer = (D.q_2) o;
                ((Integer) o1).intValue();
                int flags = D.e_2.b0(changed | 1);
                // Arguments are read back in the order this kind's constructor took them:
                // activity, line, flag, action.
                ActivityViews.activityLine((Activity) first, (MakeupLine) this.third, this.flag, (kotlin.jvm.functions.Function0) second,
                        composer, flags);
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                D.q_2 composer = (D.q_2) o;
                ((Integer) o1).intValue();
                int flags = D.e_2.b0(changed | 1);
                // The flag comes first here because optionRow takes it first, matching this kind's
                // constructor.
                ActivityScreensKt.optionRow(this.flag, (String) first, (String) this.third, (kotlin.jvm.functions.Function0) second,
                        composer, flags);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                D.q_2 composer = (D.q_2) o;
                ((Integer) o1).getClass();
                int flags = D.e_2.b0(changed | 1);
                L.a_2 content = (L.a_2) this.third;
                // Any kind other than 0, 1 or 2 lands here, though only the theme constructor sets
                // such a kind, with the value 3.
                AppTheme.Theme((Lang) first, this.flag, (androidx.compose.ui.text.font.FontFamily) second, content, composer, flags);
                return kotlin.Unit.INSTANCE;
            }
        }
    }

}
