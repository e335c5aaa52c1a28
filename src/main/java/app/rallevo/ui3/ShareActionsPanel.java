/*
 * Renders up to three export buttons inside a column panel for one activity of a HomeViewModel.
 * The calendar button appears only when calendarEnabled is set, the alarm button only when
 * alarmEnabled is set, and the share button always. Each onClick is an ActivityExportAction over
 * the owner and activity, with codes 1, 2 and 3 respectively. For each action, the value returned
 * by L is reused unless the inputs changed or it equals D.m_2.a, in which case a new
 * ActivityExportAction is made and passed to h0.
 */
package app.rallevo.ui3;

import app.rallevo.core.Activity;
import app.rallevo.ui2.LocalizedStrings;
import app.rallevo.ui2.ScreensKt;

public final class ShareActionsPanel implements q2.f_2 {
    public final boolean calendarEnabled;
    public final LocalizedStrings localizer;
    public final HomeViewModel owner;
    public final Activity activity;
    public final boolean alarmEnabled;

    public ShareActionsPanel(boolean z, LocalizedStrings localizedStrings, HomeViewModel homeViewModel, Activity activity, boolean z2) {
        this.calendarEnabled = z;
        this.localizer = localizedStrings;
        this.owner = homeViewModel;
        this.activity = activity;
        this.alarmEnabled = z2;
    }

    @Override
    public final Object f(Object o, Object composer, Object flags) {
        androidx.compose.foundation.layout.ColumnScope $this$Panel = (androidx.compose.foundation.layout.ColumnScope) o;
        D.q_2 composer2 = (D.q_2) composer;
        int changed = ((Number) flags).intValue();
        r2.i_2.e($this$Panel, "$this$Panel");
        // Nothing is shown and only Q() is called when flags has bit 0 clear, bit 4 set and C()
        // returns true.
        if ((changed & 17) == 16 && composer2.C()) {
            composer2.Q();
        } else {
            composer2.X(1323844457);
            D.Z_2 empty = D.m_2.a;
            LocalizedStrings localizer = this.localizer;
            Activity activity = this.activity;
            HomeViewModel owner = this.owner;
            if (this.calendarEnabled) {
                String text$iv = localizer.isArabic() ? "إرسال إلى التقويم" : "Send to calendar";
                composer2.X(1323846796);
                // The non-short-circuit | makes i run on both owner and activity every time, even
                // when the first call already returned true.
                boolean inputsChanged = composer2.i(owner) | composer2.i(activity);
                Object value$iv = composer2.L();
                if (inputsChanged || value$iv == empty) {
                    value$iv = new ActivityExportAction(owner, activity, 1);
                    composer2.h0(value$iv);
                }
                kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0) value$iv;
                composer2.q(false);
                ScreensKt.LabeledButton(text$iv, onClick, null, "calendar", null, composer2, 3072, 20);
            }
            // X(1323844457) is followed by this q(false) whether or not calendarEnabled is set,
            // and the alarm block keeps the same pairing around its flag.
            composer2.q(false);
            composer2.X(1323848680);
            if (this.alarmEnabled) {
                String text$iv = localizer.isArabic() ? "ضبط منبّه الجهاز" : "Set device alarm";
                composer2.X(1323850892);
                boolean inputsChanged = composer2.i(owner) | composer2.i(activity);
                Object value$iv2 = composer2.L();
                if (inputsChanged || value$iv2 == empty) {
                    value$iv2 = new ActivityExportAction(owner, activity, 2);
                    composer2.h0(value$iv2);
                }
                kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0) value$iv2;
                composer2.q(false);
                ScreensKt.LabeledButton(text$iv, onClick, null, "alarm-clock", null, composer2, 3072, 20);
            }
            composer2.q(false);
            String text$iv2 = localizer.isArabic() ? "مشاركة مع تطبيق آخر" : "Share with another app";
            composer2.X(1323855084);
            boolean inputsChanged = composer2.i(owner) | composer2.i(activity);
            Object value$iv3 = composer2.L();
            if (inputsChanged || value$iv3 == empty) {
                value$iv3 = new ActivityExportAction(owner, activity, 3);
                composer2.h0(value$iv3);
            }
            kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0) value$iv3;
            composer2.q(false);
            // The share button passes null as the fourth argument, where the other buttons pass a
            // string, and passes 0 and 28 where they pass 3072 and 20.
            ScreensKt.LabeledButton(text$iv2, onClick, null, null, null, composer2, 0, 28);
        }
        return kotlin.Unit.INSTANCE;
    }
}
