/*
 * Turns a settings control's new value into a store change; option chooses both the payload type
 * and the route. Some options go through HomeViewModel.performAction with a freshly built
 * ActionSupplier, ActionSource or ReminderTimeUpdater plus a new C2.w_2(16). Others go through
 * ActivityEditorScreen.updateSetting with a SettingsUpdateLambda or SettingsUpdater2. Each option
 * carries its own code into the object it builds, and these codes do not follow the option
 * numbers, so each option's code must be checked case by case.
 */
package app.rallevo.ui3;

import app.rallevo.core.AgendaStore;
import app.rallevo.ui.SettingsUpdateLambda;
import app.rallevo.ui2.ActivityEditorScreen;
import kotlin.Unit;
import java.time.LocalTime;
import q2.Function1;
import r2.Intrinsics;

public final class OptionHandler implements Function1 {
    /**
     * Selects the branch in invoke; options 0 to 28 have their own branches, and any other value
     * is treated as a reminder-time option.
     */
    public final int option;
    public final HomeViewModel viewModel;
    public final AgendaStore store;

    public OptionHandler(HomeViewModel homeViewModel, AgendaStore agendaStore, int option) {
        this.option = option;
        this.viewModel = homeViewModel;
        this.store = agendaStore;
    }

    @Override // q2.Function1
    public final Object invoke(Object obj) {
        switch (this.option) {
            case 0:
                // Option 0 builds ActionSupplier variant 1 and option 1 builds variant 0. When the
                // supplier is invoked, option 0 therefore ends in SettingsUpdater2(value, 1) and
                // option 1 in SettingsUpdater2(value, 0).
                this.viewModel.performAction(new ActionSupplier(this.store, ((Integer) obj).intValue(), 1), new C2.w_2(16));
                return Unit.INSTANCE;
            case 1:
                this.viewModel.performAction(new ActionSupplier(this.store, ((Integer) obj).intValue(), 0), new C2.w_2(16));
                return Unit.INSTANCE;
            // For the Boolean options, the unboxing makes a null or non-Boolean value fail before
            // any updater is built.
            case 2:
                ((Boolean) obj).booleanValue();
                // Options 2, 3, 4 and 6 send SettingsUpdateLambda codes 6, 7, 4 and 5; for
                // example, option 3 with true builds SettingsUpdateLambda(7, true).
                ActivityEditorScreen.updateSetting(this.viewModel, this.store, new SettingsUpdateLambda(6, (Boolean) obj));
                return Unit.INSTANCE;
            case 3:
                ((Boolean) obj).booleanValue();
                ActivityEditorScreen.updateSetting(this.viewModel, this.store, new SettingsUpdateLambda(7, (Boolean) obj));
                return Unit.INSTANCE;
            case 4:
                ((Boolean) obj).booleanValue();
                ActivityEditorScreen.updateSetting(this.viewModel, this.store, new SettingsUpdateLambda(4, (Boolean) obj));
                return Unit.INSTANCE;
            case 5:
                // Integer options 5 and 7 use SettingsUpdater2 codes 2 and 3, the same class
                // ActionSupplier uses with codes 0, 1 and 4.
                ActivityEditorScreen.updateSetting(this.viewModel, this.store, new SettingsUpdater2(((Integer) obj).intValue(), 2));
                return Unit.INSTANCE;
            case 6:
                ((Boolean) obj).booleanValue();
                ActivityEditorScreen.updateSetting(this.viewModel, this.store, new SettingsUpdateLambda(5, (Boolean) obj));
                return Unit.INSTANCE;
            case 7:
                ActivityEditorScreen.updateSetting(this.viewModel, this.store, new SettingsUpdater2(((Integer) obj).intValue(), 3));
                return Unit.INSTANCE;
            case 8:
                ((Boolean) obj).booleanValue();
                // Options 8 and 19 to 25 build ActionSource with codes 0, 8, 6, 4, 3, 2, 5 and 7,
                // in that order.
                this.viewModel.performAction(new ActionSource(this.store, (Boolean) obj, 0), new C2.w_2(16));
                return Unit.INSTANCE;
            case 9:
                ((Boolean) obj).booleanValue();
                // Options 9 to 16 map to SettingsUpdateLambda codes 9, 11, 12, 10, 13, 14, 15 and
                // 16, so options 10, 11 and 12 do not match their codes.
                ActivityEditorScreen.updateSetting(this.viewModel, this.store, new SettingsUpdateLambda(9, (Boolean) obj));
                return Unit.INSTANCE;
            case 10:
                ((Boolean) obj).booleanValue();
                ActivityEditorScreen.updateSetting(this.viewModel, this.store, new SettingsUpdateLambda(11, (Boolean) obj));
                return Unit.INSTANCE;
            case 11:
                ((Boolean) obj).booleanValue();
                ActivityEditorScreen.updateSetting(this.viewModel, this.store, new SettingsUpdateLambda(12, (Boolean) obj));
                return Unit.INSTANCE;
            case 12:
                ((Boolean) obj).booleanValue();
                ActivityEditorScreen.updateSetting(this.viewModel, this.store, new SettingsUpdateLambda(10, (Boolean) obj));
                return Unit.INSTANCE;
            case 13:
                ((Boolean) obj).booleanValue();
                ActivityEditorScreen.updateSetting(this.viewModel, this.store, new SettingsUpdateLambda(13, (Boolean) obj));
                return Unit.INSTANCE;
            case 14:
                ((Boolean) obj).booleanValue();
                ActivityEditorScreen.updateSetting(this.viewModel, this.store, new SettingsUpdateLambda(14, (Boolean) obj));
                return Unit.INSTANCE;
            case 15:
                ((Boolean) obj).booleanValue();
                ActivityEditorScreen.updateSetting(this.viewModel, this.store, new SettingsUpdateLambda(15, (Boolean) obj));
                return Unit.INSTANCE;
            case 16:
                ((Boolean) obj).booleanValue();
                ActivityEditorScreen.updateSetting(this.viewModel, this.store, new SettingsUpdateLambda(16, (Boolean) obj));
                return Unit.INSTANCE;
            case 17:
                LocalTime localTime = (LocalTime) obj;
                // Time options 17, 18, 26, 27, 28 and the default build ReminderTimeUpdater codes
                // 0, 1, 2, 4, 3 and 5, so option 27 sends code 4 and option 28 sends code 3.
                Intrinsics.checkNotNullParameter(localTime, "t");
                this.viewModel.performAction(new ReminderTimeUpdater(this.store, localTime, 0), new C2.w_2(16));
                return Unit.INSTANCE;
            case 18:
                LocalTime localTime2 = (LocalTime) obj;
                Intrinsics.checkNotNullParameter(localTime2, "t");
                this.viewModel.performAction(new ReminderTimeUpdater(this.store, localTime2, 1), new C2.w_2(16));
                return Unit.INSTANCE;
            case 19:
                // Options 19, 24 and 25 unbox inline and pass a primitive boolean, whereas the
                // other ActionSource options pass the Boolean object after unboxing it to check
                // it.
                this.viewModel.performAction(new ActionSource(this.store, ((Boolean) obj).booleanValue(), 8), new C2.w_2(16));
                return Unit.INSTANCE;
            case 20:
                ((Boolean) obj).booleanValue();
                this.viewModel.performAction(new ActionSource(this.store, (Boolean) obj, 6), new C2.w_2(16));
                return Unit.INSTANCE;
            case 21:
                ((Boolean) obj).booleanValue();
                this.viewModel.performAction(new ActionSource(this.store, (Boolean) obj, 4), new C2.w_2(16));
                return Unit.INSTANCE;
            case 22:
                ((Boolean) obj).booleanValue();
                this.viewModel.performAction(new ActionSource(this.store, (Boolean) obj, 3), new C2.w_2(16));
                return Unit.INSTANCE;
            case 23:
                ((Boolean) obj).booleanValue();
                this.viewModel.performAction(new ActionSource(this.store, (Boolean) obj, 2), new C2.w_2(16));
                return Unit.INSTANCE;
            case 24:
                this.viewModel.performAction(new ActionSource(this.store, ((Boolean) obj).booleanValue(), 5), new C2.w_2(16));
                return Unit.INSTANCE;
            case 25:
                this.viewModel.performAction(new ActionSource(this.store, ((Boolean) obj).booleanValue(), 7), new C2.w_2(16));
                return Unit.INSTANCE;
            case 26:
                LocalTime localTime3 = (LocalTime) obj;
                Intrinsics.checkNotNullParameter(localTime3, "t");
                this.viewModel.performAction(new ReminderTimeUpdater(this.store, localTime3, 2), new C2.w_2(16));
                return Unit.INSTANCE;
            case 27:
                LocalTime localTime4 = (LocalTime) obj;
                Intrinsics.checkNotNullParameter(localTime4, "t");
                this.viewModel.performAction(new ReminderTimeUpdater(this.store, localTime4, 4), new C2.w_2(16));
                return Unit.INSTANCE;
            case 28:
                LocalTime localTime5 = (LocalTime) obj;
                Intrinsics.checkNotNullParameter(localTime5, "t");
                this.viewModel.performAction(new ReminderTimeUpdater(this.store, localTime5, 3), new C2.w_2(16));
                return Unit.INSTANCE;
            // Any option outside 0 to 28 ends here, so an unexpected option number still posts a
            // reminder-time change with code 5 and needs a LocalTime argument.
            default:
                LocalTime localTime6 = (LocalTime) obj;
                Intrinsics.checkNotNullParameter(localTime6, "t");
                this.viewModel.performAction(new ReminderTimeUpdater(this.store, localTime6, 5), new C2.w_2(16));
                return Unit.INSTANCE;
        }
    }
}
