/*
 * Composes a single-choice list of DateRange options and, when $showList is set, a switch row for
 * a boolean list-view state. Labels come from ActivityEditorScreen.kindLabel in the current
 * language, and the selected position is the index of the selected state's value in $days. The
 * selection callback and the switch callback are kept as the composer's remembered values. Each is
 * rebuilt when the states or list it captures change, or when no value has been remembered yet.
 */
package app.rallevo.ui3;

import kotlin.Unit;
import D.q_2;
import androidx.compose.runtime.MutableState;
import functions.Action2;
import kotlin.jvm.functions.Function1;
import app.rallevo.ui2.ActionFunction;
import app.rallevo.ui2.ActivityEditorScreen;
import app.rallevo.ui2.ActivityScreensKt;
import app.rallevo.ui2.LocalizedStrings;
import util.CollectionUtils2;

import java.util.ArrayList;
import java.util.Iterator;

public final class WeekdayPicker implements Action2 {
    public final ArrayList $days;
    public final MutableState $selectedDay;
    public final MutableState $hoveredDay;
    public final MutableState $focusedDay;
    public final boolean $showList;
    public final LocalizedStrings $strings;
    public final MutableState $listFlag;

    public WeekdayPicker(ArrayList arrayList, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, boolean z, LocalizedStrings localizedStrings, MutableState mutableState4) {
        this.$days = arrayList;
        this.$selectedDay = mutableState;
        this.$hoveredDay = mutableState2;
        this.$focusedDay = mutableState3;
        this.$showList = z;
        this.$strings = localizedStrings;
        this.$listFlag = mutableState4;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        q_2 composer = (q_2) obj;
        int intValue = ((Number) obj2).intValue();
        // When the low two bits of the flags equal 2 and the composer reports that it is skipping,
        // the group is skipped and nothing is redrawn.
        if ((intValue & 3) == 2) {
            if (composer.getSkipping()) {
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        ArrayList arrayList = this.$days;
        ArrayList arrayList2 = new ArrayList(CollectionUtils2.sizeOrDefault(arrayList, 10));
        Iterator it = arrayList.iterator();
        LocalizedStrings localizedStrings = this.$strings;
        while (it.hasNext()) {
            arrayList2.add(ActivityEditorScreen.kindLabel((DateRange) it.next(), localizedStrings));
        }
        MutableState mutableState = this.$selectedDay;
        // A selected value that is missing from $days gives index -1.
        int indexOf = arrayList.indexOf((DateRange) mutableState.getValue());
        composer.startReplaceableGroup(-166529804);
        // The four checks are joined with the non-short-circuit |, so every check runs on each
        // pass. A change to any captured state, or to the list instance, builds a new
        // ActionFunction.
        boolean changed = composer.changed(mutableState) | composer.changedInstance(arrayList) | composer.changed(this.$hoveredDay) | composer.changed(this.$focusedDay);
        Object rememberedValue = composer.rememberedValue();
        Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
        if (changed || rememberedValue == empty) {
            rememberedValue = new ActionFunction(arrayList, mutableState, this.$hoveredDay, this.$focusedDay, 6);
            composer.updateRememberedValue(rememberedValue);
        }
        composer.q(false);
        ActivityScreensKt.OptionList(arrayList2, indexOf, (Function1) rememberedValue, null, false, false, composer, 0, 56);
        if (this.$showList) {
            // The switch label follows the language check on the same LocalizedStrings used for
            // the option labels.
            String str = localizedStrings.isArabic() ? "قائمة المواعيد" : "List view";
            MutableState mutableState2 = this.$listFlag;
            boolean booleanValue = (Boolean) mutableState2.getValue();
            composer.startReplaceableGroup(-166524429);
            boolean changed2 = composer.changed(mutableState2);
            Object rememberedValue2 = composer.rememberedValue();
            if (changed2 || rememberedValue2 == empty) {
                // The switch callback is a StateSetter bound to the list-flag state. It is rebuilt
                // when that state object changes or when nothing has been remembered yet.
                rememberedValue2 = new StateSetter(mutableState2, 9);
                composer.updateRememberedValue(rememberedValue2);
            }
            composer.q(false);
            ActivityScreensKt.SettingsSwitchRow(str, booleanValue, (Function1) rememberedValue2, null, null, null, composer, 0, 56);
        }
        return Unit.INSTANCE;
    }
}
