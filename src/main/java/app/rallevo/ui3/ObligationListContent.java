/*
 * Renders one of four blocks, chosen by kind: the icon picker of an activity form (0), its list of
 * makeup obligations (1), goal-link switches for a list of activities (2), and the activity
 * search, sort and clear controls (3 or any other value). The three constructors store their
 * arguments in first, second and third, and h casts them back by kind, so a constructor's field
 * mapping and its kind's case must stay in step. Every case starts with the same skip test. Its
 * click handlers are kept in the composer and reused until a check on their inputs returns true or
 * the stored value equals the empty sentinel D.m_2.a.
 */
package app.rallevo.ui3;

import app.rallevo.actions.ActionDispatcher;
import app.rallevo.core.Activity;
import app.rallevo.core.Config;
import app.rallevo.core.MeasurementSpec;
import app.rallevo.core.Obligation;
import app.rallevo.ui2.ActivityRules;
import app.rallevo.ui2.ActivityScreensKt;
import app.rallevo.ui2.ActivityViews;
import app.rallevo.ui2.DayContext;
import app.rallevo.ui2.LocalizedFormatter;
import app.rallevo.ui2.LocalizedStrings;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Composable content blocks, picked by {@link #kind}: the icon picker, the
 * obligation list, the goal-link toggles of activities and the activity filters.
 */
public final class ObligationListContent
        implements q2.e_2
{
    /**
     * Selects the branch in h. 0, 1 and 2 pick their own cases; every other value, including the 3
     * set by the sort-state constructor, runs the filter block.
     */
    public final int kind;
    public final Object second;
    public final Object first;
    public final Object third;


    /**
     * Filter block: second is the view model, first the strings and third the state holding a
     * SortOrder.
     */
    public ObligationListContent(androidx.compose.runtime.MutableState sortState, HomeViewModel viewModel, LocalizedStrings strings)
    {
        this.kind = 3;
        this.second = viewModel;
        this.first = strings;
        this.third = sortState;
    }

    /**
     * Takes kind as given. The casts in h expect, for kind 0, second to be a HomeViewModel and
     * third an ArrayList of icon name strings; for kind 1, second a LocalizedFormatter and third a
     * DayContext.
     */
    public ObligationListContent(ActivityForm settings, Object second, Object third, int kind)
    {
        this.kind = kind;
        this.first = settings;
        this.second = second;
        this.third = third;
    }

    /**
     * Goal-link block: the activities go to third, the form to first and the day to second, whose
     * date is used in the contribution test.
     */
    public ObligationListContent(ArrayList activities, ActivityForm settings, DayContext day)
    {
        this.kind = 2;
        this.third = activities;
        this.first = settings;
        this.second = day;
    }

    @Override
    public final Object h(Object o, Object o1)
    {
        switch(kind) {
            case 0: {
                D.q_2 composer = (D.q_2) o;
                // composer.Q() runs instead of the body only when the low two bits of the flags
                // equal 2 and composer.C() holds. For example, flags 6 give 6 & 3 = 2 and may
                // skip, while flags 3 give 3 and always render.
                if((((Number) o1).intValue() & 3) == 2 && composer.C()) {
                    composer.Q();
                }
                else {
                    String title = ActivityViews.localized("الأيقونة التلقائية", "Automatic icon", composer);
                    composer.X(2105541192);
                    ActivityForm settings = (ActivityForm) first;
                    // The non-short-circuit | makes both composer.i checks run on every pass, even
                    // after the first returns true, so the sequence of checks stays the same from
                    // one pass to the next.
                    boolean changed = composer.i(settings);
                    HomeViewModel home = (HomeViewModel) second;
                    boolean invalid = changed | composer.i(home);
                    Object remembered = composer.L();
                    D.Z_2 empty = D.m_2.a;
                    // The auto-icon handler is rebuilt when either check returns true or nothing
                    // is stored yet, so a new form or view model gets a handler bound to it.
                    if(invalid || remembered == empty) {
                        remembered = new AutoIconAction(settings, home);
                        composer.h0(remembered);
                    }
                    kotlin.jvm.functions.Function0 onAutoIcon = (kotlin.jvm.functions.Function0) remembered;
                    composer.q(false);
                    androidx.compose.ui.Modifier modifier = P.l_2.a;
                    // The auto-icon button spans the full width, and its style follows
                    // settings.autoIcon().
                    ActivityScreensKt.actionButton(title, onAutoIcon,
                            androidx.compose.foundation.layout.a_2.d(modifier, 1.0F),
                            ActivityScreensKt.selectionStyle(settings.autoIcon()), null, composer, 384, 16);
                    // icons are laid out in rows of six
                    for(List row : (ArrayList<List>) e2.m_2.r2((ArrayList) third, 6)) {
                        // Each row's layout values are applied through D.e_2.Y in a fixed order:
                        // the measure policy, the locals, then the key hash when needed, then the
                        // modifier.
                        androidx.compose.ui.Modifier rowModifier = androidx.compose.foundation.layout.a_2.d(modifier, 1.0F);
                        androidx.compose.ui.layout.MeasurePolicy rowPolicy = t.N_2.a(t.j_2.d, P.b_2.o, composer, 6);
                        int keyHash = composer.P;
                        androidx.compose.runtime.CompositionLocalMap locals = composer.n();
                        androidx.compose.ui.Modifier materialized = P.a_2.d(composer, rowModifier);
                        n0.j_2.e.getClass();
                        kotlin.jvm.functions.Function0 factory = n0.i_2.b;
                        composer.b0();
                        if(composer.O_3) {
                            composer.m(factory);
                        }
                        else {
                            composer.k0();
                        }
                        D.e_2.Y(composer, rowPolicy, n0.i_2.e);
                        D.e_2.Y(composer, locals, n0.i_2.d);
                        kotlin.jvm.functions.Function2 setKeyHash = n0.i_2.f;
                        // The key hash is written only when composer.O_3 is set or the stored
                        // value differs from keyHash, so an unchanged hash is not rewritten.
                        if(composer.O_3 || !r2.i_2.a(composer.L(), keyHash)) {
                            l1.G_2.j(keyHash, composer, keyHash, setKeyHash);
                        }
                        D.e_2.Y(composer, materialized, n0.i_2.c);
                        composer.X(1593710386);
                        for(String icon : (List<String>) row) {
                            composer.X(1593711175);
                            // Each icon's handler depends on the form, this icon string and the
                            // view model, and is rebuilt when any of the three checks returns
                            // true.
                            boolean iconChanged = composer.i(settings) | composer.g(icon) | composer.i(home);
                            Object iconAction = composer.L();
                            if(iconChanged || iconAction == empty) {
                                iconAction = new MainWindowController(settings, icon, home, 17);
                                composer.h0(iconAction);
                            }
                            kotlin.jvm.functions.Function0 onIcon = (kotlin.jvm.functions.Function0) iconAction;
                            composer.q(false);
                            float size = 42;
                            long background;
                            // The icon equal to settings.getDescription() is drawn as the selected
                            // one, with the accent background and onAccent tint. Every other icon
                            // gets the surface background and accent tint.
                            if(r2.i_2.a(settings.getDescription(), icon)) {
                                composer.X(1593714371);
                                background = ((AppColors) composer.l(AppTheme.LocalColors)).accent;
                            }
                            else {
                                composer.X(1593715303);
                                background = ((AppColors) composer.l(AppTheme.LocalColors)).surface;
                            }
                            composer.q(false);
                            long tint;
                            if(r2.i_2.a(settings.getDescription(), icon)) {
                                composer.X(1593717221);
                                tint = ((AppColors) composer.l(AppTheme.LocalColors)).onAccent;
                            }
                            else {
                                composer.X(1593718211);
                                tint = ((AppColors) composer.l(AppTheme.LocalColors)).accent;
                            }
                            composer.q(false);
                            ActivityScreensKt.iconButton(icon, onIcon, null, size, background, tint, false, false,
                                    icon, composer, 3072, 196);
                        }
                        composer.q(false);
                        composer.q(true);
                    }
                }
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                D.q_2 composer = (D.q_2) o;
                if((((Number) o1).intValue() & 3) == 2 && composer.C()) {
                    composer.Q();
                }
                else {
                    // Each obligation in settings.makeupSources is rendered in turn, grouped under
                    // its id through composer.U. Each one gets a header, then an amount row with a
                    // remove button, then, for source-derived ones, a hint.
                    ActivityForm settings = (ActivityForm) first;
                    // index counts from 0 in list order and is handed to ImportSwapAction, so the
                    // date callback addresses the obligation by its current position.
                    Iterator iterator = settings.makeupSources.iterator();
                    int index = 0;
                    while(iterator.hasNext()) {
                        // nextIndex is taken at the top so that the position advances by exactly
                        // one per obligation, whichever branch the body takes.
                        int nextIndex = index + 1;
                        Obligation obligation = (Obligation) iterator.next();
                        composer.U(-273817264, obligation.id);
                        LocalDate date = obligation.date;
                        String dateText;
                        // The header text is the formatted date when there is one. Otherwise it is
                        // the label, or the localized Undated text when z2.m_2.M(label) holds.
                        if(date != null) {
                            dateText = ((LocalizedFormatter) second).formatDate(date);
                        }
                        else {
                            dateText = null;
                        }
                        String label = obligation.label;
                        if(dateText == null) {
                            if(z2.m_2.M(label)) {
                                dateText = ActivityViews.localized("غير مؤرخ", "Undated", composer);
                            }
                            else {
                                dateText = label;
                            }
                        }
                        D.Z_2 empty = D.m_2.a;
                        DayContext day = (DayContext) third;
                        String sourceId = obligation.sourceId;
                        // Obligations without a sourceId get an editable date field, with day.date
                        // passed as its today argument. Those with a sourceId get a read-only
                        // caption instead.
                        if(sourceId == null) {
                            composer.X(-273813416);
                            String dateLabel = ActivityViews.localized("التاريخ", "Date", composer);
                            LocalDate today = day.date;
                            composer.X(-273811866);
                            // The date handler is the only one here whose checked inputs include
                            // index, because ImportSwapAction is built with it; the amount and
                            // remove handlers capture only the form and the obligation.
                            boolean changed = composer.i(settings) | composer.e(index) | composer.i(obligation);
                            Object remembered = composer.L();
                            if(changed || remembered == empty) {
                                remembered = new app.rallevo.ui2.ImportSwapAction(index, 2, settings, obligation);
                                composer.h0(remembered);
                            }
                            kotlin.jvm.functions.Function1 onDate = (kotlin.jvm.functions.Function1) remembered;
                            composer.q(false);
                            ActivityRules.dateField(dateLabel, obligation.date, false, null, null, today, onDate,
                                    composer, 0, 28);
                            composer.q(false);
                        }
                        else {
                            composer.X(-273809824);
                            // obligations taken from an activity show that activity's name
                            Activity source = day.findActivity(sourceId);
                            // The obligation's own label stays when no activity is found for
                            // sourceId or that activity has no title.
                            if(source != null) {
                                String sourceName = source.title;
                                if(sourceName != null) {
                                    label = sourceName;
                                }
                            }
                            // The caption joins the date text and the label with a middle dot: a
                            // dateText of Undated and a label of Reading give Undated · Reading.
                            AppTheme.styledText(A1.d_2.u(dateText, " · ", label), null,
                                    ((TextStyles) composer.l(AppTheme.LocalTextStyles)).caption, 0L, 0, null,
                                    composer, 0, 58);
                            composer.q(false);
                        }
                        // The row is assembled the same way as the icon rows. The amount field
                        // then gets a nested box built the same way, which reuses the same factory
                        // and setters.
                        androidx.compose.ui.Alignment.Vertical centerVertically = P.b_2.p;
                        androidx.compose.ui.Modifier modifier = P.l_2.a;
                        androidx.compose.ui.layout.MeasurePolicy rowPolicy = t.N_2.a(t.j_2.a, centerVertically, composer, 48);
                        int rowKeyHash = composer.P;
                        androidx.compose.runtime.CompositionLocalMap rowLocals = composer.n();
                        androidx.compose.ui.Modifier rowModifier = P.a_2.d(composer, modifier);
                        n0.j_2.e.getClass();
                        kotlin.jvm.functions.Function0 factory = n0.i_2.b;
                        composer.b0();
                        if(composer.O_3) {
                            composer.m(factory);
                        }
                        else {
                            composer.k0();
                        }
                        kotlin.jvm.functions.Function2 setPolicy = n0.i_2.e;
                        D.e_2.Y(composer, rowPolicy, setPolicy);
                        kotlin.jvm.functions.Function2 setLocals = n0.i_2.d;
                        D.e_2.Y(composer, rowLocals, setLocals);
                        kotlin.jvm.functions.Function2 setKeyHash = n0.i_2.f;
                        if(composer.O_3 || !r2.i_2.a(composer.L(), rowKeyHash)) {
                            l1.G_2.j(rowKeyHash, composer, rowKeyHash, setKeyHash);
                        }
                        kotlin.jvm.functions.Function2 setModifier = n0.i_2.c;
                        D.e_2.Y(composer, rowModifier, setModifier);
                        androidx.compose.ui.Modifier weighted = t.P_2.a.a(1.0F, true);
                        androidx.compose.ui.layout.MeasurePolicy boxPolicy = t.o_2.e(P.b_2.f, false);
                        int boxKeyHash = composer.P;
                        androidx.compose.runtime.CompositionLocalMap boxLocals = composer.n();
                        androidx.compose.ui.Modifier boxModifier = P.a_2.d(composer, weighted);
                        composer.b0();
                        if(composer.O_3) {
                            composer.m(factory);
                        }
                        else {
                            composer.k0();
                        }
                        D.e_2.Y(composer, boxPolicy, setPolicy);
                        D.e_2.Y(composer, boxLocals, setLocals);
                        if(composer.O_3 || !r2.i_2.a(composer.L(), boxKeyHash)) {
                            l1.G_2.j(boxKeyHash, composer, boxKeyHash, setKeyHash);
                        }
                        D.e_2.Y(composer, boxModifier, setModifier);
                        String amountLabel = ActivityViews.localized("الدين الأصلي", "Original debt", composer);
                        String id = obligation.id;
                        // Text held in settings.makeupSelection under the obligation id wins over
                        // the stored amount. Only when no entry exists is obligation.required
                        // formatted through formatAmount.
                        String amountText = (String) settings.makeupSelection.get(id);
                        if(amountText == null) {
                            amountText = ActivityScreensKt.formatAmount(obligation.required);
                        }
                        composer.X(167256247);
                        // The amount handler depends on the form and the obligation only, not on
                        // the position.
                        boolean amountChanged = composer.i(settings) | composer.i(obligation);
                        Object amountAction = composer.L();
                        if(amountChanged || amountAction == empty) {
                            amountAction = new ActionDispatcher(settings, 20, obligation);
                            composer.h0(amountAction);
                        }
                        kotlin.jvm.functions.Function1 onAmount = (kotlin.jvm.functions.Function1) amountAction;
                        composer.q(false);
                        ActivityRules.numberField(amountLabel, amountText, onAmount,
                                ActivityViews.numberFieldOptions(settings, null, composer, 2), false, null, false,
                                null, composer, 0, 240);
                        composer.q(true);
                        composer.X(29242149);
                        // The remove handler likewise depends only on the form and the obligation.
                        boolean removeChanged = composer.i(settings) | composer.i(obligation);
                        Object removeAction = composer.L();
                        if(removeChanged || removeAction == empty) {
                            removeAction = new P2.y_2(settings, 21, obligation);
                            composer.h0(removeAction);
                        }
                        kotlin.jvm.functions.Function0 onRemove = (kotlin.jvm.functions.Function0) removeAction;
                        composer.q(false);
                        ActivityScreensKt.iconButton("trash", onRemove, null, 34, 0L, 0L, false, false, null,
                                composer, 3078, 500);
                        composer.q(true);
                        // Only source-derived obligations get the hint line; others end their
                        // group right after the row.
                        if(obligation.sourceDerived) {
                            AppTheme.styledText(ActivityViews.localized("تعديل الكمية يفصل حسابها عن المصدر.",
                                    "Changing the amount makes it independent of the source.", composer), null,
                                    ((TextStyles) composer.l(AppTheme.LocalTextStyles)).hint, 0L, 0, null,
                                    composer, 0, 58);
                        }
                        composer.q(false);
                        // The position advances only after the whole group is emitted, so every
                        // handler built above saw this obligation's own index.
                        index = nextIndex;
                    }
                }
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                D.q_2 composer = (D.q_2) o;
                // Same skip test as the other cases.
                if((((Number) o1).intValue() & 3) == 2 && composer.C()) {
                    composer.Q();
                }
                else {
                    // Every activity gets a link switch. Linked ones then get a contributes
                    // switch, a reference-only button, or nothing, depending on the contribution
                    // test and the stored link value.
                    for(Activity activity : (ArrayList<Activity>) third) {
                        String name = activity.title;
                        ActivityForm settings = (ActivityForm) first;
                        N.z_2 goalLinks = settings.goalLinks;
                        String id = activity.id;
                        // A key present in goalLinks counts as linked whatever its value. The
                        // value itself, Boolean.TRUE or not, is what the contributes switch and
                        // the reference-only choice read.
                        boolean linked = goalLinks.containsKey(id);
                        composer.X(960437229);
                        boolean changed = composer.i(settings) | composer.i(activity);
                        Object remembered = composer.L();
                        D.Z_2 empty = D.m_2.a;
                        if(changed || remembered == empty) {
                            // Variant 0 of AddPlayerScreenController is the link switch's handler
                            // and variant 1 the contributes switch's; both are rebuilt only when
                            // the form or activity check returns true.
                            remembered = new AddPlayerScreenController(settings, activity, 0);
                            composer.h0(remembered);
                        }
                        kotlin.jvm.functions.Function1 onLinked = (kotlin.jvm.functions.Function1) remembered;
                        composer.q(false);
                        ActivityScreensKt.switchRow(name, linked, onLinked, null, null, null, composer, 0, 56);
                        composer.X(960440461);
                        if(goalLinks.containsKey(id)) {
                            // The contribution test builds a Config from a MeasurementSpec of the
                            // form's status and its notes2 text after z2.m_2.c0, with every other
                            // field null. It then checks that Config against this activity on the
                            // day's date.
                            if(ActivityRules.contributes(new Config(new MeasurementSpec(settings.getStatus(),
                                    z2.m_2.c0(settings.getNotes2()).toString()), null, null, null, null, null,
                                    null, null, null, null, null, null, 4094), activity,
                                    ((DayContext) second).date)) {
                                composer.X(960446248);
                                String contributesLabel = ActivityViews.localized("يساهم في الهدف", "Contributes",
                                        composer);
                                // The contributes switch is on only when the stored value is
                                // exactly Boolean.TRUE; false or null show it off.
                                boolean contributes = r2.i_2.a(goalLinks.get(id), Boolean.TRUE);
                                composer.X(960448417);
                                boolean toggleChanged = composer.i(settings) | composer.i(activity);
                                Object toggleAction = composer.L();
                                if(toggleChanged || toggleAction == empty) {
                                    toggleAction = new AddPlayerScreenController(settings, activity, 1);
                                    composer.h0(toggleAction);
                                }
                                kotlin.jvm.functions.Function1 onContributes = (kotlin.jvm.functions.Function1) toggleAction;
                                composer.q(false);
                                ActivityScreensKt.switchRow(contributesLabel, contributes, onContributes, null, null,
                                        null, composer, 0, 56);
                                composer.q(false);
                            }
                            else {
                                // When a linked activity fails the test but is still stored as
                                // TRUE, a Make reference only button wired to P2.y_2 variant 22 is
                                // shown. Any other stored value shows nothing here.
                                if(r2.i_2.a(goalLinks.get(id), Boolean.TRUE)) {
                                    composer.X(960451103);
                                    String referenceLabel = ActivityViews.localized("تحويل إلى رابط فقط",
                                            "Make reference only", composer);
                                    composer.X(960452900);
                                    boolean referenceChanged = composer.i(settings) | composer.i(activity);
                                    Object referenceAction = composer.L();
                                    if(referenceChanged || referenceAction == empty) {
                                        referenceAction = new P2.y_2(settings, 22, activity);
                                        composer.h0(referenceAction);
                                    }
                                    kotlin.jvm.functions.Function0 onReference = (kotlin.jvm.functions.Function0) referenceAction;
                                    composer.q(false);
                                    ActivityScreensKt.actionButton(referenceLabel, onReference, null, null, null,
                                            composer, 0, 28);
                                }
                                else {
                                    composer.X(-290705192);
                                }
                                composer.q(false);
                            }
                        }
                        composer.q(false);
                    }
                }
                return kotlin.Unit.INSTANCE;
            }
            default: {
                D.q_2 composer = (D.q_2) o;
                // Same skip test as the other cases.
                if((((Number) o1).intValue() & 3) == 2 && composer.C()) {
                    composer.Q();
                }
                else {
                    HomeViewModel home = (HomeViewModel) second;
                    // The search field shows the filter text held by the view model. Its changes
                    // go through CalendarActions variant 14, rebuilt only when the view model
                    // check returns true.
                    String query = home.getActivityFilter().text;
                    composer.X(1555607572);
                    boolean changed = composer.i(home);
                    Object remembered = composer.L();
                    D.Z_2 empty = D.m_2.a;
                    if(changed || remembered == empty) {
                        remembered = new CalendarActions(home, 14);
                        composer.h0(remembered);
                    }
                    kotlin.jvm.functions.Function1 onQuery = (kotlin.jvm.functions.Function1) remembered;
                    composer.q(false);
                    LocalizedStrings strings = (LocalizedStrings) first;
                    ActivityScreensKt.textInput(query, onQuery, null,
                            strings.isArabic() ? "بحث في الأنشطة" : "Search activities", 0, false, null, null,
                            false, composer, 0, 500);
                    // Options are listed as Lowest, Highest, Name, Commitments, and the selected
                    // index is the ordinal of the current SortOrder, so ordinal 2 shows Name as
                    // chosen. This list must follow the order in which SortOrder declares its
                    // constants.
                    List options = e2.n_2.c2(new String[] { strings.isArabic() ? "الأقل تقدمًا" : "Lowest",
                            strings.isArabic() ? "الأعلى تقدمًا" : "Highest", strings.text("الاسم", "Name"),
                            strings.isArabic() ? "عدد الاستحقاقات" : "Commitments" });
                    ActivityScreensKt.sectionTitle(strings.text("ترتيب حسب", "Sort by"), null, composer, 0);
                    androidx.compose.runtime.MutableState sortState = (androidx.compose.runtime.MutableState) third;
                    int ordinal = ((SortOrder) sortState.getValue()).ordinal();
                    composer.X(1555618022);
                    // The sort handler is created only when nothing is stored yet, with no input
                    // check, so it keeps writing to the sortState seen on that first pass.
                    Object sortAction = composer.L();
                    if(sortAction == empty) {
                        sortAction = new StateUpdateLambda(sortState, 3);
                        composer.h0(sortAction);
                    }
                    kotlin.jvm.functions.Function1 onSort = (kotlin.jvm.functions.Function1) sortAction;
                    composer.q(false);
                    ActivityScreensKt.segmentedChoice(options, ordinal, onSort, null, false, false, composer, 384, 56);
                    // Clear filters is wired to MenuActions variant 11 on the view model, rebuilt
                    // when the view model check returns true.
                    String clearLabel = strings.text("مسح الفلاتر", "Clear filters");
                    composer.X(1555620252);
                    boolean homeChanged = composer.i(home);
                    Object clearAction = composer.L();
                    if(homeChanged || clearAction == empty) {
                        clearAction = new MenuActions(home, 11);
                        composer.h0(clearAction);
                    }
                    kotlin.jvm.functions.Function0 onClear = (kotlin.jvm.functions.Function0) clearAction;
                    composer.q(false);
                    ActivityScreensKt.actionButton(clearLabel, onClear, null, null, null, composer, 0, 28);
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }

}
