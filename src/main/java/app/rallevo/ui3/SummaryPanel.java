/*
 * Draws the body of a summary panel for one activity's daily amounts. It shows a header with a
 * date span and a bar chart whose values are amounts divided by scale. Below the chart come a
 * detail row for the bar held in selectedIndex, an insights block when there is more than one
 * item, and a row with the daily average and total from summary. The chart's selection callback
 * and the detail row's action are cached in composer slots and rebuilt only when their inputs
 * change.
 */
package app.rallevo.ui3;

import app.rallevo.core.Activity;
import app.rallevo.core.Config;
import app.rallevo.core.MeasurementSpec;
import app.rallevo.ui2.ActivityEditorScreen;
import app.rallevo.ui2.ActivityPlanKt;
import app.rallevo.ui2.ActivityScreensKt;
import app.rallevo.ui2.ActivityStats;
import app.rallevo.ui2.DayAmount;
import app.rallevo.ui2.LocalizedFormatter;
import app.rallevo.ui2.LocalizedStrings;
import app.rallevo.core.Measure;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import q2.Function3;
import r2.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class SummaryPanel implements Function3 {

    public final LocalizedFormatter formatter;
    public final List entries;
    public final TextStyles palette;
    /**
     * Holds the selected bar index as an Integer, or null when no bar is selected.
     */
    public final androidx.compose.runtime.MutableState selectedIndex;
    public final ArrayList items;
    /**
     * Divisor applied to every amount and required value before charting, so an amount of 250 with
     * scale 100 gives a bar of 2.5.
     */
    public final double scale;
    public final Measure unit;
    public final Activity activity;
    public final HomeViewModel navigator;
    public final AppColors totals;
    public final LocalizedStrings resources;
    public final androidx.compose.runtime.MutableState dateState;
    public final Config config;
    public final ActivityStats summary;

    public SummaryPanel(LocalizedFormatter localizedFormatter, List list, TextStyles textStyles, androidx.compose.runtime.MutableState mutableState, ArrayList arrayList, double d, Measure measureKind, Activity activity, HomeViewModel homeViewModel, LocalizedStrings localizedStrings, androidx.compose.runtime.MutableState mutableState2, Config config, ActivityStats activityStats, AppColors pauseState) {
        formatter = localizedFormatter;
        entries = list;
        palette = textStyles;
        selectedIndex = mutableState;
        items = arrayList;
        scale = d;
        unit = measureKind;
        this.activity = activity;
        navigator = homeViewModel;
        resources = localizedStrings;
        dateState = mutableState2;
        this.config = config;
        this.summary = activityStats;
        totals = pauseState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        androidx.compose.foundation.layout.ColumnScope panelScope = (androidx.compose.foundation.layout.ColumnScope) obj;
        D.q_2 composer = (D.q_2) obj2;
        int intValue = ((Number) obj3).intValue();
        Intrinsics.e(panelScope, "$this$Panel");
        // The body runs unless bits 0 and 4 of intValue read 16 (bit 4 set, bit 0 clear) and
        // composer.C() returns true; in that case composer.Q() is called instead. For intValue 16,
        // 16 & 17 is 16, so the outcome depends on composer.C().
        if ((intValue & 17) != 16 || !composer.C()) {

            LocalizedFormatter localizedFormatter = formatter;
            LocalizedStrings localizedStrings = resources;
            TextStyles textStyles = palette;
            List list = entries;
            double d = scale;
            Measure measureKind = unit;

            // The header spans the dates of the entries that e2.m_2.x2 and e2.m_2.E2 return from
            // the list.
            String strFormatDateSpan = localizedFormatter.formatDateSpan(((DayAmount) e2.m_2.x2(list)).date, ((DayAmount) e2.m_2.E2(list)).date);
            TextStyles textStylesPalette = textStyles;
            TextStylesKt.StyledText(strFormatDateSpan, null, textStylesPalette.labelLargeStyle, 0L, 0, null, composer, 0, 58);
            Iterable iterableI2 = list;
            ArrayList arrayList = new ArrayList(e2.o_2.i2(iterableI2, 10));
            Iterator it = iterableI2.iterator();
            while (it.hasNext()) {
                DayAmount dayAmount = (DayAmount) it.next();
                // Each bar pairs the scaled amount, narrowed to float, with the entry's tone.
                arrayList.add(new Pair(Float.valueOf((float) (dayAmount.amount / d)), dayAmount.tone));
            }
            Iterable iterableI22 = list;
            ArrayList arrayList2 = new ArrayList(e2.o_2.i2(iterableI22, 10));
            Iterator it2 = iterableI22.iterator();
            while (it2.hasNext()) {
                // Labels are built in the same order as the bars, one per entry.
                arrayList2.add(localizedFormatter.formatShortDayMonth(((DayAmount) it2.next()).date));
            }
            Iterable iterableI23 = list;
            ArrayList arrayList3 = new ArrayList(e2.o_2.i2(iterableI23, 10));
            Iterator it3 = iterableI23.iterator();
            while (it3.hasNext()) {
                Number number = ((DayAmount) it3.next()).required;
                // A missing required value stays null instead of being dropped, so the three lists
                // keep the same length and indexing.
                arrayList3.add(number != null ? Float.valueOf((float) (number.doubleValue() / d)) : null);
            }
            composer.X(433259270);
            androidx.compose.runtime.MutableState mutableState = selectedIndex;
            boolean zG = composer.g(mutableState);
            Object objL = composer.L();
            D.Z_2 dVar = D.m_2.a;
            // The callback is stored in a composer slot and replaced only when composer.g reports
            // true for the state or the slot holds the D.m_2.a marker. Otherwise the chart
            // receives the same instance across recompositions.
            if (zG || objL == dVar) {
                objL = new StateSetter(mutableState, 15);
                composer.h0(objL);
            }
            composer.q(false);
            ActivityEditorScreen.renderBarChart(arrayList, arrayList2, null, 0.0f, arrayList3, (Function1) objL, composer, 0, 12);
            Integer num = (Integer) mutableState.getValue();
            composer.X(433261379);
            if (num != null) {
                // The stored index is resolved through e2.m_2.z2, and when that yields null the
                // detail row is skipped.
                DayAmount dayAmount2 = (DayAmount) e2.m_2.z2(num.intValue(), list);
                composer.X(433262586);
                if (dayAmount2 != null) {
                    String strFormatWeekdayDayMonth = localizedFormatter.formatWeekdayDayMonth(dayAmount2.date);
                    Activity activity = this.activity;
                    // The unit comes from the config in effect on that entry's date via configOn,
                    // not from the panel's config, so each day is shown with its own date's unit.
                    String strFormatValue = localizedFormatter.formatValue(measureKind, ActivityPlanKt.configOn(activity, dayAmount2.date).measurement.unit, dayAmount2.amount);
                    composer.X(-1618025971);
                    HomeViewModel homeViewModel = this.navigator;
                    // The bitwise | makes all three composer.i calls run every time, whereas ||
                    // would stop at the first true.
                    boolean zI = composer.i(homeViewModel) | composer.i(activity) | composer.i(dayAmount2);
                    Object objL2 = composer.L();
                    if (zI || objL2 == dVar) {
                        ActionTask actionTask = new ActionTask(homeViewModel, activity, dayAmount2, 9);
                        composer.h0(actionTask);
                        objL2 = actionTask;
                    }
                    composer.q(false);
                    ActivityScreensKt.LabeledRow(strFormatWeekdayDayMonth, strFormatValue, (Function0) objL2, null, "calendar", null, composer, 24576, 40);
                }
                composer.q(false);
            }
            composer.q(false);
            composer.X(433267519);
            // Insights appear only when items holds more than one element.
            if (items.size() > 1) {
                ActivityScreensKt.CenteredContent(null, L.b_2.c(-259943668, new InsightsPanel(localizedStrings, this.dateState, items, 9), composer), composer, 48, 1);
            }
            composer.q(false);

            // Row holding the daily average and the total
            androidx.compose.ui.Modifier modifierD = androidx.compose.foundation.layout.a_2.d(P.l_2.a, 1.0f);

            // The row node is emitted inline: the measure policy, composition locals and modifier
            // are written through D.e_2.Y. l1.G_2.j runs only when composer.O_3 is set or the slot
            // value differs from composer.P.
            androidx.compose.ui.layout.MeasurePolicy measurePolicy = t.N_2.a(t.j_2.e, P.b_2.o, composer, 6);
            int i = composer.P;
            androidx.compose.runtime.CompositionLocalMap compositionContext = composer.n();
            androidx.compose.ui.Modifier composed = P.a_2.d(composer, modifierD);
            n0.j_2.e.getClass();
            kotlin.jvm.functions.Function0 factory = n0.i_2.b;
            composer.b0();
            if (composer.O_3) {
                composer.m(factory);
            } else {
                composer.k0();
            }
            D.e_2.Y(composer, measurePolicy, n0.i_2.e);
            D.e_2.Y(composer, compositionContext, n0.i_2.d);
            kotlin.jvm.functions.Function2 updater = n0.i_2.f;
            if (composer.O_3 || !Intrinsics.a(composer.L(), Integer.valueOf(i))) {
                l1.G_2.j(i, composer, i, updater);
            }
            D.e_2.Y(composer, composed, n0.i_2.c);

            // chooseLocalized picks one of two label texts, the second being English.
            String dailyLabel = localizedStrings.chooseLocalized("\u0627\u0644\u0645\u062a\u0648\u0633\u0637 \u0627\u0644\u064a\u0648\u0645\u064a", "Daily average");
            MeasurementSpec measurement = this.config.measurement;
            String unitName = measurement.unit;
            ActivityStats stats = this.summary;
            // The average and total use this.config's measurement unit, whereas the detail row
            // uses the unit for the selected day.
            String dailyText = A1.d_2.u(dailyLabel, " ", formatter.formatValue(unit, unitName, stats.avgPerDay));

            // Both lines share labelLargeStyle and the text color from totals.
            TextStylesKt.StyledText(dailyText, null, textStylesPalette.labelLargeStyle, this.totals.textColor, 0, null, composer, 0, 50);
            TextStylesKt.StyledText(A1.d_2.u(localizedStrings.chooseLocalized("\u0627\u0644\u0625\u062c\u0645\u0627\u0644\u064a", "Total"), " ", formatter.formatValue(unit, measurement.unit, stats.totalAmount)), null, textStylesPalette.labelLargeStyle, this.totals.textColor, 0, null, composer, 0, 50);
            composer.q(true);
        } else {
            composer.Q();
        }
        return Unit.INSTANCE;
    }
}
