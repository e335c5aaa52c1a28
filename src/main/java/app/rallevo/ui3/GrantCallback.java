/*
 * Adapts a one-argument callback that receives a Boolean into a call of
 * ActivityEditorScreen.afterGrant. The host, LocalizedStrings, appointment flag, binding and label
 * captured at construction are passed along with it.
 */
package app.rallevo.ui3;

import app.rallevo.core.DailyBinding;
import app.rallevo.ui2.ActivityEditorScreen;
import app.rallevo.ui2.LocalizedStrings;

public final class GrantCallback extends r2.g_2 implements q2.c_2 {
    public final DailyBinding $binding;
    public final boolean $isAppointment;
    public final String $label;
    public final LocalizedStrings $r;
    public final HomeViewModel $this_commit;

    /**
     * The constructor order is strings, binding, host, label, flag, which differs from the order
     * afterGrant takes them in.
     */
    public GrantCallback(LocalizedStrings str, DailyBinding dailyBinding, HomeViewModel uiHost, String label, boolean z) {
        super(1, kotlin.jvm.internal.Intrinsics.Kotlin.class, "afterGrant", "FormScreen$commit$persist$lambda$20$afterGrant(Lapp/rallevo/ui/UiHost;Lapp/rallevo/core/Str;ZLapp/rallevo/core/DailyBinding;Ljava/lang/String;Z)V", 0);
        this.$this_commit = uiHost;
        this.$r = str;
        this.$isAppointment = z;
        this.$binding = dailyBinding;
        this.$label = label;
    }

    @Override
    public final Object i(Object obj) {
        // obj must be a non-null Boolean; it is unboxed and passed as the last argument.
        ActivityEditorScreen.afterGrant(this.$this_commit, this.$r, this.$isAppointment, this.$binding, this.$label, ((Boolean) obj).booleanValue());
        return kotlin.Unit.INSTANCE;
    }
}
