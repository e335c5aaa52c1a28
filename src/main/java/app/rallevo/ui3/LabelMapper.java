/*
 * One-argument mapping function whose behaviour is fixed by kind. Depending on kind, it builds
 * prefixed values from activity ids, extracts creation times or titles, or divides integers. Other
 * kinds build an AnimatedContent transition, format percent, sample and draft text, or reset
 * preferences on Settings. The rest act as a no-op or a null test. Kind 7 creates a LabelMapper of
 * kind 8 for its own enter transition, so those two kinds depend on each other.
 */
package app.rallevo.ui3;

import app.rallevo.core.Activity;
import app.rallevo.core.DayPreferences;
import app.rallevo.core.DisplayPreferences;
import app.rallevo.core.Draft;
import app.rallevo.core.Settings;
import app.rallevo.ui2.ActivityScreensKt;
import app.rallevo.ui2.ApptItem;
import app.rallevo.ui2.DailySample;
import app.rallevo.ui2.DraftSource;
import app.rallevo.ui2.GoalPeriod;
import app.rallevo.ui2.MakeupPeriod;
import app.rallevo.ui2.MonitorCoverage;

public final class LabelMapper implements q2.c_2 {
    public final int kind;

    public LabelMapper(int i) {
        this.kind = i;
    }

    @Override
    public final Object i(Object obj) {
        switch (this.kind) {
            case 0: {
                GoalPeriod goalPeriod = (GoalPeriod) obj;
                r2.i_2.e(goalPeriod, "it");
                // Kinds 0, 1 and 4 differ only in the prefix given to A1.d_2.j and in the object
                // the activity id is read from.
                return A1.d_2.j("goal-trend-", goalPeriod.entry.activity.id);
            }
            case 1: {
                MakeupPeriod makeupPeriod = (MakeupPeriod) obj;
                r2.i_2.e(makeupPeriod, "it");
                return A1.d_2.j("makeup-trend-", makeupPeriod.entry.activity.id);
            }
            case 2: {
                Activity activity = (Activity) obj;
                r2.i_2.e(activity, "it");
                return activity.createdAt;
            }
            case 3: {
                Activity activity = (Activity) obj;
                r2.i_2.e(activity, "it");
                return activity.title;
            }
            case 4: {
                MonitorCoverage monitorCoverage = (MonitorCoverage) obj;
                r2.i_2.e(monitorCoverage, "it");
                return A1.d_2.j("monitor-", monitorCoverage.activity.id);
            }
            case 5:
                // Java integer division truncates toward zero: 7 gives 3 and -7 gives -3; kind 6
                // does the same.
                return ((Integer) obj).intValue() / 2;
            case 6:
                return ((Integer) obj).intValue() / 2;
            case 7: {
                r2.i_2.e((androidx.compose.animation.AnimatedContentTransitionScope) obj, "$this$AnimatedContent");
                // The enter transition combines two parts, the second driven by a LabelMapper of
                // kind 8; the exit uses one part, and togetherWith pairs the two.
                androidx.compose.animation.EnterTransition enter = m.E_2.a(n.e_2.l(180, 0, null, 6), 2).plus(m.E_2.c(n.e_2.l(220, 0, null, 6), new LabelMapper(8)));
                androidx.compose.animation.ExitTransition exit = m.E_2.b(n.e_2.l(120, 0, null, 6), 2);
                return androidx.compose.animation.AnimatedContentKt.togetherWith(enter, exit);
            }
            case 8:
                // Integer division by 16, e.g. 40 gives 2; kind 7 relies on this for its enter
                // transition.
                return ((Integer) obj).intValue() / 16;
            case 9: {
                TargetRingSpec targetRingSpec = (TargetRingSpec) obj;
                r2.i_2.e(targetRingSpec, "it");
                String percentText = ActivityScreensKt.formatPercent(targetRingSpec.percent);
                // With label "Steps" and formatPercent returning "40", the result is "Steps 40%".
                return targetRingSpec.label + " " + percentText + "%";
            }
            case 10: {
                Settings settings = (Settings) obj;
                r2.i_2.e(settings, "it");
                DisplayPreferences preferences = new DisplayPreferences();
                // Copies the settings with a fresh DayPreferences and DisplayPreferences; the
                // remaining arguments and 767 go to Settings.copy as they stand.
                return Settings.copy(settings, null, null, null, null, 0.0d, null, null, false, new DayPreferences(), null, preferences, 767);
            }
            case 11:
                r2.i_2.e((String) obj, "it");
                // Kinds 11 and 16 ignore their input and return kotlin.Unit.
                return kotlin.Unit.INSTANCE;
            case 12: {
                Integer integer = (Integer) obj;
                integer.intValue();
                // Returns the same Integer it received.
                return integer;
            }
            case 13: {
                ApptItem apptItem = (ApptItem) obj;
                r2.i_2.e(apptItem, "it");
                return apptItem.activity.createdAt;
            }
            case 14: {
                DailySample dailySample = (DailySample) obj;
                r2.i_2.e(dailySample, "it");
                String valueText = ActivityScreensKt.formatSampleValue(dailySample.value);
                // A sample whose value formats as "2.5" yields the date's text followed by ":
                // 2.5".
                return dailySample.date + ": " + valueText;
            }
            case 15: {
                DraftSource draftSource = (DraftSource) obj;
                r2.i_2.e(draftSource, "it");
                Draft draft = draftSource.toDraft(null);
                // The draft is built with toDraft(null); its notes and 80 go to z2.m_2.b0, and
                // that result follows the title after " · ".
                String excerpt = z2.m_2.b0(draft.notes, 80);
                return draft.title + " · " + excerpt;
            }
            case 16:
                r2.i_2.e(obj, "it");
                return kotlin.Unit.INSTANCE;
            default:
                // Any kind from 17 up, or a negative kind, reports as a Boolean whether the input
                // is null.
                return obj == null;
        }
    }
}
