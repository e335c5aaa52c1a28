/*
 * Defers removing a skip from an activity by going through HomeViewModel.performAction. Each
 * instance holds the view model, the activity, the skip and a stage. Stages 0, 2 and 4 each build
 * a second instance with the next stage up and hand it to performAction together with a new
 * C2.w_2(16). Stages 1, 3 and any other value call removeSkip on the owner's app with the activity
 * id and the skip id.
 */
package app.rallevo.ui3;

import app.rallevo.core.Activity;
import app.rallevo.core.Skip;

public final class ActivityActionLambda implements q2.a_2 {
    public final int stage;
    public final HomeViewModel owner;
    public final Activity activity;
    public final Skip skip;

    public ActivityActionLambda(HomeViewModel homeViewModel, Activity activity, Skip skip, int i) {
        this.stage = i;
        this.owner = homeViewModel;
        this.activity = activity;
        this.skip = skip;
    }

    @Override
    public final Object a() {
        // Even stages only schedule the odd-stage instance and return Unit. The removal happens
        // when that odd-stage instance is invoked, and its removeSkip result becomes the return
        // value.
        switch (this.stage) {
            case 0: {
                Activity it = this.activity;
                Skip skip2 = this.skip;
                HomeViewModel this_$iv = this.owner;
                this_$iv.performAction(new ActivityActionLambda(this_$iv, it, skip2, 1), new C2.w_2(16));
                return kotlin.Unit.INSTANCE;
            }
            case 1:
                return this.owner.app.removeSkip(this.activity.id, this.skip.id);
            case 2: {
                Activity it2 = this.activity;
                Skip skip3 = this.skip;
                HomeViewModel this_$iv2 = this.owner;
                this_$iv2.performAction(new ActivityActionLambda(this_$iv2, it2, skip3, 3), new C2.w_2(16));
                return kotlin.Unit.INSTANCE;
            }
            case 3:
                return this.owner.app.removeSkip(this.activity.id, this.skip.id);
            case 4: {
                Activity it3 = this.activity;
                Skip skip4 = this.skip;
                HomeViewModel this_$iv3 = this.owner;
                this_$iv3.performAction(new ActivityActionLambda(this_$iv3, it3, skip4, 5), new C2.w_2(16));
                return kotlin.Unit.INSTANCE;
            }
            default:
                return this.owner.app.removeSkip(this.activity.id, this.skip.id);
        }
    }
}
