package app.rallevo.ui;

import app.rallevo.core.ActivityType;
import app.rallevo.ui2.i1_2;
import app.rallevo.ui2.w1_2;

import app.rallevo.core.Activity;
import app.rallevo.core.CalendarBinding;
import app.rallevo.core.AgendaStore;
import app.rallevo.core.GoalEvent;
import app.rallevo.core.Settings;
import app.rallevo.core.SyncPreferences;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.List;

/**
 * Kind 0 sets the content description of a checklist item, kind 1 toggles a goal activity
 * for a day, kind 2 adds or removes a calendar binding in the sync settings.
 */
public final class StateTransform implements q2.c_2 {
    public final int kind;
    public final Object target;
    public final boolean flag;

    public StateTransform(int kind, Object target, boolean flag) {
        this.kind = kind;
        this.target = target;
        this.flag = flag;
    }

    /**
     * This constructor always sets kind 2, so target is a CalendarBinding.
     */
    public StateTransform(boolean flag, CalendarBinding binding) {
        this.kind = 2;
        this.flag = flag;
        this.target = binding;
    }

    @Override // q2.c_2
    public final Object i(Object obj) {
        switch (this.kind) {
            case 0:
                androidx.glance.semantics.SemanticsConfiguration config = (androidx.glance.semantics.SemanticsConfiguration) obj;
                ActivityItem item = (ActivityItem) this.target;
                boolean done = item.done;
                boolean arabic = this.flag;
                // flag selects Arabic. With done true, flag false and title "Read", the
                // description is "Done: Read".
                String description = (done ? arabic ? "منجز: " : "Done: " : arabic ? "غير منجز: " : "Not done: ") + item.title;
                androidx.glance.semantics.SemanticsPropertyKey key = r1.c_2.a;
                List value = w1_2.m1(description);
                config.set(key, value);
                break;
            case 1:
                Activity activity = (Activity) obj;
                if (activity.type == ActivityType.GOAL) {
                    AgendaStore check = (AgendaStore) this.target;
                    // Only a GOAL activity whose i1_2.j0 result for check.today() differs from flag
                    // is copied, with a new GoalEvent carrying that flag passed to M2.
                    if (i1_2.j0(activity, check.today(), Long.MAX_VALUE) != this.flag) {
                        return Activity.copy$default(activity, null, null, null, null, false, null, null, null, 0L, null, null, null, null, null, null, null, e2.m_2.M2(activity.goalEvents, new GoalEvent(check.today(), check.nowEpochMillis(), this.flag)), null, null, null, false, null, 33030143);
                    }
                }
                // Non-GOAL activities and those already in the flag state end here. Case 1 never
                // returns Unit.INSTANCE.
                throw new IllegalArgumentException("Failed requirement.");
            default:
                Settings settings = (Settings) obj;
                CalendarBinding binding = (CalendarBinding) this.target;
                boolean enabled = this.flag;
                SyncPreferences sync = settings.sync;
                ArrayList bindings;
                // Enabling first drops every binding with the same calendarId, then passes the
                // rest and the new binding to M2.
                if (enabled) {
                    // Replaces any binding of the same calendar with the new one.
                    ArrayList others = new ArrayList<>();
                    for (Object candidate : sync.calendars) {
                        if (!r2.i_2.a(((CalendarBinding) candidate).calendarId, binding.calendarId)) {
                            others.add(candidate);
                        }
                    }
                    bindings = e2.m_2.M2(others, binding);
                } else {
                    // Disabling compares whole bindings through r2.i_2.a, not calendarId alone.
                    bindings = new ArrayList<>();
                    for (Object candidate : sync.calendars) {
                        if (!r2.i_2.a((CalendarBinding) candidate, binding)) {
                            bindings.add(candidate);
                        }
                    }
                }
                return Settings.copy(settings, null, null, null, null, 0.0d, null, null, false, null, SyncPreferences.copy$default(sync, bindings, null, null, null, 14), null, 1535);
        }
        // Only case 0 reaches this return, because the other kinds return or throw inside the
        // switch.
        return Unit.INSTANCE;
    }
}
