/*
 * Runs one of three UI actions chosen by kind. Kind 0 and any kind above 1 navigate through the
 * ActivityBridge with an ActionLambda2 built from the strings and the view model. Kind 1 asks the
 * system to show its alarms screen and shows a fallback if that fails.
 */
package app.rallevo.ui3;

import android.content.Context;
import android.content.Intent;

import app.rallevo.platform.ActivityBridge;
import app.rallevo.ui2.ActivityRules;
import app.rallevo.ui2.ActivityScreensKt;
import app.rallevo.ui2.LocalizedStrings;
import app.rallevo.android.MainActivity;
import kotlin.Result.Failure;
import kotlin.Unit;
import q2.Function0;

public final class AlarmSettingsAction implements Function0 {
	public final int kind;
	public final ActivityBridge navigator;
	public final HomeViewModel host;
	public final LocalizedStrings strings;

	public AlarmSettingsAction(ActivityBridge activityBridgeA, HomeViewModel homeViewModel, LocalizedStrings localizedStrings, int i) {
		this.kind = i;
		this.navigator = activityBridgeA;
		this.host = homeViewModel;
		this.strings = localizedStrings;
	}

	@Override
	public final Object invoke() {
		Object obj;
		// Kind 0 uses ActionLambda2 code 4 and the default branch uses code 7; both pass the same
		// strings and view model.
		switch (kind) {
			case 0:
				HomeViewModel groupPeoplePerson = this.host;
				LocalizedStrings localizedStrings = this.strings;
				ActionLambda2 b = new ActionLambda2(4, localizedStrings, groupPeoplePerson);
				this.navigator.navigate(b);
				return Unit.INSTANCE;
			case 1:
				// Assumes the bridge's activity is a MainActivity; the cast throws otherwise.
				Context context = (MainActivity) this.navigator.activity;
				try {
					context.startActivity(new Intent("android.intent.action.SHOW_ALARMS"));
					obj = Boolean.TRUE;
				} catch (Throwable failure) {
					obj = ActivityRules.asFailure(failure);
				}
				Boolean fallback = Boolean.FALSE;
				// Falls back when the alarms screen could not be opened
				if (!(Boolean) (obj instanceof Failure ? fallback : obj)) {
					ActivityScreensKt.showAlarmFallback(this.host, this.strings);
				}
				return Unit.INSTANCE;
			default:
				HomeViewModel groupPeoplePerson3 = this.host;
				LocalizedStrings localizedStrings3 = this.strings;
				ActionLambda2 b3 = new ActionLambda2(7, localizedStrings3, groupPeoplePerson3);
				this.navigator.navigate(b3);
				return Unit.INSTANCE;
		}
	}
}
