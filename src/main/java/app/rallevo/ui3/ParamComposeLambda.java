/*
 * Replays an ActivityScreensKt.SourceAccessGate call with a stored DailySource, a boolean, two
 * functions and two int values; the integer argument is unboxed and ignored.
 */
package app.rallevo.ui3;

public final class ParamComposeLambda implements q2.Function2 {
    public final int kind;
    public final kotlin.jvm.functions.Function0 $enableFormat;
    public final boolean $enableReminder;
    public final int $$changed;
    public final int $$default;
    public final app.rallevo.core.DailySource data;
    public final kotlin.jvm.functions.Function0 secondary;

    @Override
    public final Object h(Object obj, Object obj2) {
        // Both kinds make the same call, so kind has no effect here. The changed value gets its
        // lowest bit set and goes through D.e_2.b0, and the default value is passed as it is.
        switch (this.kind) {
            case 0:
                D.q_2 composer = (D.q_2) obj;
                ((Integer) obj2).intValue();
                app.rallevo.ui2.ActivityScreensKt.SourceAccessGate(data, $enableReminder, $enableFormat, secondary, composer, D.e_2.b0($$changed | 1), $$default);
                return kotlin.Unit.INSTANCE;
            default:
                D.q_2 composer2 = (D.q_2) obj;
                ((Integer) obj2).intValue();
                app.rallevo.ui2.ActivityScreensKt.SourceAccessGate(data, $enableReminder, $enableFormat, secondary, composer2, D.e_2.b0($$changed | 1), $$default);
                return kotlin.Unit.INSTANCE;
        }
    }

    /**
     * Arguments arrive as changed, then default, then kind. The two functions are stored as
     * $enableFormat and secondary in that order and reach the gate in that same order.
     */
    public ParamComposeLambda(app.rallevo.core.DailySource data, boolean z2, kotlin.jvm.functions.Function0 function0, kotlin.jvm.functions.Function0 function02, int i, int i3, int i4) {
        this.kind = i4;
        this.data = data;
        this.$enableReminder = z2;
        this.$enableFormat = function0;
        this.secondary = function02;
        this.$$changed = i;
        this.$$default = i3;
    }
}
