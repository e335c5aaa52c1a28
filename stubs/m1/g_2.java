// Stands for androidx.glance.appwidget.action.StartActivityIntentActionKt (actionStartActivity(Intent)).
package m1;

import android.content.Intent;
import androidx.glance.action.Action;
import androidx.glance.appwidget.action.StartActivityIntentActionKt;

public final class g_2 {
    private g_2() {
    }

    public static Action a(Intent intent) {
        return StartActivityIntentActionKt.actionStartActivity(intent, androidx.glance.action.ActionParametersKt.actionParametersOf());
    }
}
