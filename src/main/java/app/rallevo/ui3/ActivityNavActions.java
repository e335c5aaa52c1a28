/*
 * Navigates from one activity id. Kind 0 opens its overview through HomeViewModel.openOverview,
 * and any other kind pushes the STATS detail tab. Both return kotlin.Unit.INSTANCE.
 */
package app.rallevo.ui3;

public final class ActivityNavActions implements q2.a_2 {
    public final int kind;
    public final HomeViewModel viewModel;
    public final String activityId;

    public ActivityNavActions(HomeViewModel homeViewModel, String activityId, int kind) {
        this.kind = kind;
        this.viewModel = homeViewModel;
        this.activityId = activityId;
    }

    @Override
    public final Object a() {
        switch (this.kind) {
            case 0:
                HomeViewModel.openOverview(this.viewModel, this.activityId);
                return kotlin.Unit.INSTANCE;
            default:
                this.viewModel.pushTab(this.activityId, DetailTab.STATS);
                return kotlin.Unit.INSTANCE;
        }
    }
}
