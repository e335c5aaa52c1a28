/*
 * Replays ActivityRules.ConvertRequestView with a captured ConvertRequest and changed mask when it
 * is invoked with a composer, and both case indices make the same call.
 */
package app.rallevo.ui3;

import app.rallevo.ui2.ActivityRules;

public final class ScreenRecomposeLambda implements q2.e_2 {
    public final int caseIndex;
    public final ConvertRequest content;
    public final int changed;

    @Override
    public final Object h(Object composerArg, Object forceArg) {
        switch (this.caseIndex) {
            case 0: {
                D.q_2 composer = (D.q_2) composerArg;
                int dirty = D.e_2.b0(this.changed | 1);
                ActivityRules.ConvertRequestView(this.content, composer, dirty);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                D.q_2 composer = (D.q_2) composerArg;
                int dirty = D.e_2.b0(this.changed | 1);
                ActivityRules.ConvertRequestView(this.content, composer, dirty);
                return kotlin.Unit.INSTANCE;
            }
        }
    }

    /**
     * caseIndex is stored but does not change which view is drawn or with which arguments.
     */
    public ScreenRecomposeLambda(ConvertRequest content, int changed, int caseIndex) {
        this.caseIndex = caseIndex;
        this.content = content;
        this.changed = changed;
    }
}
