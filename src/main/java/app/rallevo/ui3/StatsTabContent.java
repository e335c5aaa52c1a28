/*
 * Composes one of two pieces of the stats and home screens, picked by which constructor built the
 * object. The period picker lists the date-range options and offers last-30-days and lifetime
 * buttons. For the custom range it also shows from and to date rows. Each row is wired to a
 * callback remembered in the composer and rebuilt only when its keys change. The other variant
 * wraps the home content in composition locals for the view model, day context, strings and
 * formatter. Several fields are typed Object and hold different values per variant.
 */
package app.rallevo.ui3;

import app.rallevo.core.Activity;
import app.rallevo.core.AgendaStore;
import app.rallevo.core.Settings;

import app.rallevo.ui2.ActionTask;
import app.rallevo.ui2.ActivityEditorScreen;
import app.rallevo.ui2.ActivityScreensKt;
import app.rallevo.ui2.DayContext;
import app.rallevo.ui2.LocalizedFormatter;
import app.rallevo.ui2.LocalizedStrings;

import collections.CollectionUtils2;

import navigation.NavigationState;

import D.q_2;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.State;

import L.b_2;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import functions.Action2;

import jvm.Intrinsics;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

// Variant 0 draws the stats period picker; variant 1 provides the app locals around the home content.
public final class StatsTabContent implements Action2 {
    public final int variant;
    /**
     * Holds the selected DateRange in variant 0 and a DayContext in variant 1.
     */
    public final MutableState periodState;
    /**
     * In variant 0, period, repository and data hold a DayContext, an Activity and the list of
     * DateRange options. In variant 1 they hold a NavigationState, an AgendaStore and Settings.
     * Each branch casts them back.
     */
    public final Object period;
    public final Object repository;
    public final LocalizedFormatter formatter;
    public final HomeViewModel host;
    public final MutableState fromDateState;
    public final MutableState toDateState;
    public final LocalizedStrings strings;
    public final Object data;

    /**
     * The parameter order picks the variant: this constructor starts with three MutableState
     * values, the other with the view model.
     */
    public StatsTabContent(MutableState mutableState, MutableState mutableState2, MutableState mutableState3, DayContext dayContext, LocalizedFormatter localizedFormatter, LocalizedStrings localizedStrings, Activity activity, HomeViewModel homeViewModel, List list) {
        this.variant = 0;
        this.periodState = mutableState;
        this.fromDateState = mutableState2;
        this.toDateState = mutableState3;
        this.period = dayContext;
        this.formatter = localizedFormatter;
        this.strings = localizedStrings;
        this.repository = activity;
        this.host = homeViewModel;
        this.data = list;
    }

    public StatsTabContent(HomeViewModel homeViewModel, LocalizedStrings localizedStrings, LocalizedFormatter localizedFormatter, MutableState mutableState, Settings settings, MutableState mutableState2, MutableState mutableState3, NavigationState navigationState, AgendaStore agendaStore) {
        this.variant = 1;
        this.host = homeViewModel;
        this.strings = localizedStrings;
        this.formatter = localizedFormatter;
        this.periodState = mutableState;
        this.data = settings;
        this.fromDateState = mutableState2;
        this.toDateState = mutableState3;
        this.period = navigationState;
        this.repository = agendaStore;
    }

    @Override
    public final Object invoke(Object p0, Object obj2) {
        switch (variant) {
            case 0:
                {
                    q_2 composer = (q_2) p0;
                    // Draws unless the flag bits masked with 3 equal 2 and composer.C() returns
                    // true. Variant 1 uses the same test.
                    if ((((Number) obj2).intValue() & 3) == 2 && composer.C()) {
                        composer.skipToGroupEnd();
                    } else {
                        List list = (List) this.data;
                        // Labels are built in list order, so label positions match positions in
                        // the option list.
                        ArrayList arrayList = new ArrayList(CollectionUtils2.collectionSizeOrDefault(list, 10));
                        Iterator it = list.iterator();
                        LocalizedStrings localizedStrings;
                        while (true) {
                            boolean hasNext = it.hasNext();
                            localizedStrings = this.strings;
                            if (!hasNext) {
                                break;
                            } else {
                                arrayList.add(ActivityEditorScreen.kindLabel((DateRange) it.next(), localizedStrings));
                            }
                        }
                        MutableState readableState = this.periodState;
                        // indexOf gives -1 when the current selection is not among the options,
                        // and that value goes to OptionList unchanged.
                        int indexOf = list.indexOf((DateRange) readableState.getValue());
                        composer.X(991149759);
                        boolean changed = composer.changed(list);
                        Object rememberedValue = composer.rememberedValue();
                        Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
                        // The selection callback is rebuilt only when the option list changed or
                        // nothing is stored yet. Otherwise the stored instance is reused.
                        if (changed || rememberedValue == empty) {
                            rememberedValue = new ListItemSetter(list, readableState, 2);
                            composer.updateRememberedValue(rememberedValue);
                        }
                        composer.q(false);
                        ActivityScreensKt.OptionList(arrayList, indexOf, (Function1) rememberedValue, null, false, false, composer, 0, 56);
                        String str = localizedStrings.isArabic() ? "آخر 30 يومًا" : "Last 30 days";
                        MutableState mutableState = this.fromDateState;
                        DayContext dayContext = (DayContext) this.period;
                        composer.X(991152556);
                        // Keyed on the day context alone. The from, to and period states are
                        // captured when the callback is first built.
                        boolean changed2 = composer.changed(dayContext);
                        Object rememberedValue2 = composer.rememberedValue();
                        State readableState2 = readableState;
                        MutableState mutableState2 = this.toDateState;
                        if (changed2 || rememberedValue2 == empty) {
                            rememberedValue2 = new ActionTask(dayContext, mutableState, mutableState2, readableState2, 13);
                            composer.updateRememberedValue(rememberedValue2);
                        }
                        composer.q(false);
                        ActivityScreensKt.LabeledButton(str, (Function0) rememberedValue2, null, null, null, composer, 0, 28);
                        String str2 = localizedStrings.isArabic() ? "منذ البداية" : "Lifetime";
                        composer.X(991156593);
                        // The bitwise | runs both changed checks every time rather than stopping
                        // at the first true one.
                        boolean changed3 = composer.changed((Activity) this.repository) | composer.changed(dayContext);
                        Object rememberedValue3 = composer.rememberedValue();
                        if (changed3 || rememberedValue3 == empty) {
                            rememberedValue3 = new app.rallevo.sync.ActionTask((Activity) this.repository, dayContext, mutableState, mutableState2, readableState2, 7);
                            composer.updateRememberedValue(rememberedValue3);
                        }
                        composer.q(false);
                        ActivityScreensKt.LabeledButton(str2, (Function0) rememberedValue3, null, null, null, composer, 0, 28);
                        // The from and to rows appear only while the custom range is selected.
                        if ((DateRange) readableState2.getValue() == DateRange.CUSTOM) {
                            String fromLabel = localizedStrings.getFromLabel();
                            LocalDate fromDate = (LocalDate) mutableState.getValue();
                            // The from date must be set here; a null value throws from this check.
                            Intrinsics.checkNotNullExpressionValue(fromDate, "access$StatsTab$lambda$103(...)");
                            String fromText = this.formatter.formatShortDayMonth(fromDate);
                            composer.X(991161745);
                            boolean changed4 = composer.changed(host);
                            Object rememberedValue4 = composer.rememberedValue();
                            if (changed4 || rememberedValue4 == empty) {
                                // The from row passes the from state, then the to state, with 2.
                                // The to row below passes them swapped, with 3. Both callbacks are
                                // rebuilt only when the view model changes.
                                rememberedValue4 = new DateRangeCallback(host, mutableState, mutableState2, 2);
                                composer.updateRememberedValue(rememberedValue4);
                            }
                            composer.q(false);
                            ActivityScreensKt.LabeledRow(fromLabel, fromText, (Function0) rememberedValue4, null, "calendar", null, composer, 24576, 40);
                            String toLabel = localizedStrings.getToLabel();
                            String toText = this.formatter.formatShortDayMonth((LocalDate) mutableState2.getValue());
                            composer.X(991165007);
                            boolean changed5 = composer.changed(host);
                            Object rememberedValue5 = composer.rememberedValue();
                            if (changed5 || rememberedValue5 == empty) {
                                rememberedValue5 = new DateRangeCallback(host, mutableState2, mutableState, 3);
                                composer.updateRememberedValue(rememberedValue5);
                            }
                            composer.q(false);
                            ActivityScreensKt.LabeledRow(toLabel, toText, (Function0) rememberedValue5, null, "calendar", null, composer, 24576, 40);
                        }
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    q_2 composer = (q_2) p0;
                    if ((((Number) obj2).intValue() & 3) == 2 && composer.C()) {
                        composer.skipToGroupEnd();
                    } else {
                        // The day context is read from the state's current value each time this
                        // runs. The host, strings and formatter are the captured objects.
                        ProvidedValue[] providedValues = {AppLocals.LocalHost.provides(this.host), AppLocals.LocalDayContext.provides((DayContext) this.periodState.getValue()), AppLocals.LocalStrings.provides(this.strings), AppLocals.LocalFormatter.provides(this.formatter)};
                        MutableState toDateState = this.toDateState;
                        NavigationState navigationState = (NavigationState) this.period;
                        MutableState fromDateState = this.fromDateState;
                        AgendaStore agendaStore = (AgendaStore) this.repository;
                        HomeViewModel host = this.host;
                        Settings settings = (Settings) this.data;
                        // HomeContent gets the settings, both date states, the navigation state,
                        // the store and the view model, and is composed inside the four provided
                        // locals.
                        CompositionLocalKt.CompositionLocalProvider(providedValues, b_2.c(423600739, new HomeContent(settings, fromDateState, toDateState, navigationState, agendaStore, host, 2), composer), composer, 56);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
