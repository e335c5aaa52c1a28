/*
 * Runs one activity-related action against a HomeViewModel when a() is called, the action picked
 * by a variant number fixed at construction. Variants 0, 6 and anything unlisted add the activity
 * item through ActivityViews; 1 to 3 add a share option; 4, 5, 7 and 9 open the overview for the
 * activity id; 8 stages an edit by setting pendingEdit and two tabs. Variants 10 to 13 and the
 * default first call dismissSheet, then add the item, push a PauseRequest or ConvertRequest onto
 * sheetStack, or duplicate the activity. Every branch returns kotlin.Unit.INSTANCE.
 */
package app.rallevo.ui3;

import app.rallevo.core.Activity;
import app.rallevo.ui2.ActivityScreensKt;
import app.rallevo.ui2.ActivityViews;

public final class ActivityActions implements q2.a_2 {
    /**
     * Branch selector for a(); it is final, so an instance repeats the same action on every call.
     */
    public final int variant;
    public final HomeViewModel viewModel;
    public final Activity activity;

    public ActivityActions(HomeViewModel viewModel, Activity activity, int variant) {
        this.variant = variant;
        this.viewModel = viewModel;
        this.activity = activity;
    }

    @Override
    public final Object a() {
        // Values outside 0 to 13, negatives included, reach the default branch, which dismisses
        // the sheet before adding the item.
        switch (this.variant) {
            case 0:
                ActivityViews.addActivityItem(this.activity, this.viewModel);
                return kotlin.Unit.INSTANCE;
            case 1:
                // The last argument tracks the variant: variant 1 passes 1, 2 passes 2 and 3
                // passes 3.
                ActivityScreensKt.addShareOption(this.viewModel, this.activity.id, 1);
                return kotlin.Unit.INSTANCE;
            case 2:
                ActivityScreensKt.addShareOption(this.viewModel, this.activity.id, 2);
                return kotlin.Unit.INSTANCE;
            case 3:
                ActivityScreensKt.addShareOption(this.viewModel, this.activity.id, 3);
                return kotlin.Unit.INSTANCE;
            case 4:
                HomeViewModel.openOverview(this.viewModel, this.activity.id);
                return kotlin.Unit.INSTANCE;
            case 5:
                HomeViewModel.openOverview(this.viewModel, this.activity.id);
                return kotlin.Unit.INSTANCE;
            case 6:
                ActivityViews.addActivityItem(this.activity, this.viewModel);
                return kotlin.Unit.INSTANCE;
            case 7:
                HomeViewModel.openOverview(this.viewModel, this.activity.id);
                return kotlin.Unit.INSTANCE;
            case 8:
                {
                    HomeViewModel viewModel = this.viewModel;
                    // pendingEdit takes only the activity id, not the Activity itself, and the two
                    // tab setters run after it.
                    viewModel.pendingEdit.setValue(this.activity.id);
                    viewModel.setSettingsTab(ReportLevel.ACTIVITY);
                    viewModel.setReportTab(ReportTab.OVERVIEW);
                    return kotlin.Unit.INSTANCE;
                }
            case 9:
                HomeViewModel.openOverview(this.viewModel, this.activity.id);
                return kotlin.Unit.INSTANCE;
            case 10:
                this.viewModel.dismissSheet();
                ActivityViews.addActivityItem(this.activity, this.viewModel);
                return kotlin.Unit.INSTANCE;
            case 11:
                {
                    // dismissSheet runs before the request joins sheetStack, so whatever it does
                    // to the sheets happens before the new PauseRequest is added.
                    this.viewModel.dismissSheet();
                    PauseRequest request = new PauseRequest(this.activity.id);
                    this.viewModel.sheetStack.add(request);
                    return kotlin.Unit.INSTANCE;
                }
            case 12:
                this.viewModel.dismissSheet();
                this.viewModel.duplicateActivity(this.activity);
                return kotlin.Unit.INSTANCE;
            case 13:
                {
                    this.viewModel.dismissSheet();
                    ConvertRequest request = new ConvertRequest(this.activity.id);
                    this.viewModel.sheetStack.add(request);
                    return kotlin.Unit.INSTANCE;
                }
            default:
                this.viewModel.dismissSheet();
                ActivityViews.addActivityItem(this.activity, this.viewModel);
                return kotlin.Unit.INSTANCE;
        }
    }
}
