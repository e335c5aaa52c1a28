/*
 * Re-runs the ValueTextField composable with the arguments captured at construction, as a
 * two-argument callback whose first argument is the composer and whose second is ignored. The
 * eleven fields mirror ValueTextField's parameters in order, with the composer inserted before the
 * changed flags.
 */
package app.rallevo.ui3;

import kotlin.Unit;
import D.q_2;
import D.e_2;
import functions.Action2;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.Modifier;
import app.rallevo.ui2.ActivityScreensKt;
import androidx.compose.material3.TextFieldColors;

public final class ComposableCall implements Action2 {
    public final String $label;
    public final Function1 $onAction;
    public final Modifier $modifier;
    public final String $contentDescription;
    public final int $immediateImeActionType;
    public final boolean $isError;
    public final String $tag;
    public final TextFieldColors $fieldColors;
    public final boolean $enabled;
    public final int $$changed;
    public final int $$default;

    public ComposableCall(String str, Function1 function1, Modifier modifier, String str2, int i, boolean z, String str3, TextFieldColors fieldColors, boolean z2, int i2, int i3) {
        this.$label = str;
        this.$onAction = function1;
        this.$modifier = modifier;
        this.$contentDescription = str2;
        this.$immediateImeActionType = i;
        this.$isError = z;
        this.$tag = str3;
        this.$fieldColors = fieldColors;
        this.$enabled = z2;
        this.$$changed = i2;
        this.$$default = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        q_2 composer = (q_2) obj;
        // The stored $$changed value gets its lowest bit set and passes through e_2.b0 before it
        // reaches ValueTextField, while $$default is handed on unchanged.
        int updateChangedFlags = e_2.b0(this.$$changed | 1);
        String str = this.$label;
        Function1 function1 = this.$onAction;
        Modifier modifier = this.$modifier;
        String str2 = this.$contentDescription;
        ActivityScreensKt.ValueTextField(str, function1, modifier, str2, this.$immediateImeActionType, this.$isError, this.$tag, this.$fieldColors, this.$enabled, composer, updateChangedFlags, this.$$default);
        return Unit.INSTANCE;
    }
}
