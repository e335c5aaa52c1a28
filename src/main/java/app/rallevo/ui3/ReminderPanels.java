/*
 * Draws one of two panel bodies, chosen by the kind that the constructor sets: a calendar grid
 * with a weekday header and one cell per date, or a column of notification and reminder settings.
 * Both constructors fill the same fifteen fields, but several Object fields carry different types
 * per kind, and invoke casts them back according to kind. Each click or toggle handler is built
 * once and kept through composer.L and composer.h0. It is rebuilt only when a change check on one
 * of its inputs reports true, or when the slot still holds the D.m_2.a sentinel. Settings changes
 * are routed through handlers that receive the HomeViewModel host and, in kind 1, the AgendaStore
 * held in subject.
 */
package app.rallevo.ui3;

import app.rallevo.platform.ActivityBridge;
import r2.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import q2.Function3;
import kotlin.Unit;
import app.rallevo.android.MainActivity;
import app.rallevo.core.Activity;
import app.rallevo.core.AgendaStore;
import app.rallevo.core.Category;
import app.rallevo.core.NotifSettings;
import app.rallevo.core.Settings;
import app.rallevo.ui2.ActionHandler;
import app.rallevo.ui2.ActionTask;
import app.rallevo.ui2.ActivityEditorScreen;
import app.rallevo.ui2.ActivityScreensKt;
import app.rallevo.ui2.ActivityViews;
import app.rallevo.ui2.Alarm;
import app.rallevo.ui2.AlarmContent;
import app.rallevo.ui2.CalendarDay;
import app.rallevo.ui2.CalendarOverview;
import app.rallevo.ui2.ChannelType;
import app.rallevo.ui2.DateWindow;
import app.rallevo.ui2.DayContext;
import app.rallevo.ui2.LocalizedFormatter;
import app.rallevo.ui2.LocalizedStrings;
import app.rallevo.core.Tone;

import android.app.AlarmManager;
import android.os.Build;

import java.time.LocalDate;
import java.time.LocalTime;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Implements Function3 from q2 so an instance can be passed as panel content. It keeps no state
 * beyond its final fields, so each invoke call draws the whole body again from them.
 */
public final class ReminderPanels implements Function3 {
    // 0: daily progress calendar panel, 1: notification settings rows
    public final int kind;
    /**
     * In kind 0 holds the CalendarOverview, which may be null, and null selects the loading
     * branch. In kind 1 holds a Set that goes to both the channel-label handler and the
     * upcoming-alarm loader.
     */
    public final Object payload;
    public final LocalizedStrings strings;
    public final TextStyles styles;
    /**
     * In kind 0 the DayContext goes into the derived-day task and every cell's toggle action. In
     * kind 1 it resolves alarm titles through activity ids and its data.categories list.
     */
    public final DayContext catalog;
    /**
     * Holds an Activity in kind 0, whose id is one of the derived-map keys. Holds a NotifSettings
     * in kind 1, read directly for the current value of each switch.
     */
    public final Object target;
    /**
     * Holds a DateWindow in kind 0, whose start and end are derived-map keys. Holds an AgendaStore
     * in kind 1, handed to every settings handler.
     */
    public final Object subject;
    /**
     * Holds LocalDate values in kind 0, laid out as the grid. In kind 1 its elements are read as
     * String by index for the last alarm-title fallback, and the list goes to the channel-label
     * handler.
     */
    public final List dates;
    public final AppColors viewConfig;
    public final LocalizedFormatter formatter;
    /**
     * In kind 0, ActivityEditorScreen.isMultiSelect reads it to choose between set and single
     * selection. In kind 1 it goes only to the permission button's ActionRunner2.
     */
    public final androidx.compose.runtime.MutableState filterState;
    /**
     * In kind 0 it is passed unchanged to every cell's toggle action. In kind 1, false shows the
     * allow-notifications row and true shows the channel summary line.
     */
    public final boolean expanded;
    /**
     * Holds a MutableState of a Set of LocalDate in kind 0. Holds a Settings in kind 1, read only
     * for remindOverdueGoals.
     */
    public final Object selectedDays;
    /**
     * Holds a MutableState of a single LocalDate in kind 0. Holds a List in kind 1, passed only to
     * the weekly-summary section.
     */
    public final Object weekFilter;
    /**
     * Every handler in both kinds receives this. In kind 1 its host ActivityBridge also supplies
     * the activity that is asked for the AlarmManager service.
     */
    public final HomeViewModel host;

    /**
     * Calendar constructor. The two selection states must hold a Set of LocalDate and a LocalDate
     * to match the casts made for each cell; otherwise drawing a cell throws ClassCastException.
     */
    public ReminderPanels(CalendarOverview calendarOverview, LocalizedStrings localizedStrings, TextStyles textStyles, DayContext dayContext, Activity activity, DateWindow dateWindow, List dates, AppColors appColors, LocalizedFormatter localizedFormatter, androidx.compose.runtime.MutableState filterState, boolean expanded, androidx.compose.runtime.MutableState selectedDays, androidx.compose.runtime.MutableState weekFilter, HomeViewModel homeViewModel) {
        this.kind = 0;
        this.payload = calendarOverview;
        this.strings = localizedStrings;
        this.styles = textStyles;
        this.catalog = dayContext;
        this.target = activity;
        this.subject = dateWindow;
        this.dates = dates;
        this.viewConfig = appColors;
        this.formatter = localizedFormatter;
        this.filterState = filterState;
        this.expanded = expanded;
        this.selectedDays = selectedDays;
        this.weekFilter = weekFilter;
        this.host = homeViewModel;
    }

    /**
     * Settings constructor. Arguments map to fields in a different order than the calendar one:
     * set goes to payload, notifSettings to target, agendaStore to subject, settings to
     * selectedDays, and the List to weekFilter.
     */
    public ReminderPanels(boolean expanded, List dates, Set set, LocalizedStrings localizedStrings, TextStyles textStyles, HomeViewModel homeViewModel, NotifSettings notifSettings, AgendaStore agendaStore, LocalizedFormatter localizedFormatter, Settings settings, AppColors appColors, DayContext dayContext, androidx.compose.runtime.MutableState filterState, List weekFilter) {
        this.kind = 1;
        this.expanded = expanded;
        this.dates = dates;
        this.payload = set;
        this.strings = localizedStrings;
        this.styles = textStyles;
        this.host = homeViewModel;
        this.target = notifSettings;
        this.subject = agendaStore;
        this.formatter = localizedFormatter;
        this.selectedDays = settings;
        this.viewConfig = appColors;
        this.catalog = dayContext;
        this.filterState = filterState;
        this.weekFilter = weekFilter;
    }

    @Override // q2.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // obj3 must be a Number, obj a ColumnScope and obj2 a D.q_2, or the casts throw. Any kind
        // other than 0 takes the default branch, but the constructors only ever set 0 or 1.
        int iIntValue = ((Number) obj3).intValue();
        switch (this.kind) {
            case 0:
                androidx.compose.foundation.layout.ColumnScope panelScope = (androidx.compose.foundation.layout.ColumnScope) obj;
                D.q_2 composer = (D.q_2) obj2;
                // Throws with the parameter name "$this$Panel" if the scope argument is null,
                // before any drawing happens.
                Intrinsics.checkNotNullParameter(panelScope, "$this$Panel");
                // The body is skipped, calling composer.Q instead, only when bit 16 of the flags
                // is set, bit 1 is clear and composer.C() is true. For example, 16 & 17 is 16 and
                // can skip; 17 & 17 is 17 and 0 & 17 is 0, and both always draw.
                if ((iIntValue & 17) == 16 && composer.C()) {
                    composer.Q();
                } else {
                    CalendarOverview calendarOverview = (CalendarOverview) this.payload;
                    // The grid needs the date map built from the overview, so a null overview
                    // shows the loading text instead and draws no grid or footer.
                    if (calendarOverview != null) {
                        composer.X(-2117745024);
                        composer.X(1732800303);
                        boolean zChanged = composer.g(calendarOverview);
                        Object objRememberedValue = composer.L();
                        // The date map is rebuilt only when composer.g reports the overview
                        // changed or the slot holds the sentinel. Otherwise the map stored by h0
                        // is reused as is.
                        if (zChanged || objRememberedValue == D.m_2.a) {
                            Iterable<CalendarDay> list = calendarOverview.days;
                            // Capacity is e2.A_2.K1 applied to e2.o_2.i2(list, 10), raised to a
                            // floor of 16. For example, a result of 5 becomes 16 and a result of
                            // 40 stays 40.
                            int iMapCapacity = e2.A_2.K1(e2.o_2.i2(list, 10));
                            if (iMapCapacity < 16) {
                                iMapCapacity = 16;
                            }
                            LinkedHashMap linkedHashMap = new LinkedHashMap(iMapCapacity);
                            // Keys are each day's view.date. If two days share a date, the later
                            // day replaces the earlier value, while LinkedHashMap keeps the key at
                            // its first insertion position.
                            for (CalendarDay calendarDay : list) {
                                linkedHashMap.put(calendarDay.view.date, calendarDay);
                            }
                            objRememberedValue = linkedHashMap;
                            composer.h0(objRememberedValue);
                        }
                        Map map = (Map) objRememberedValue;
                        composer.q(false);
                        // Catalog, activity id, and window start and end form the key array passed
                        // to rememberDerived together with the ActionTask. Window fields are read
                        // here, so subject must be a DateWindow.
                        Object[] objArr = {this.catalog, ((Activity) this.target).id, ((DateWindow) this.subject).start, ((DateWindow) this.subject).end};
                        composer.X(1732804818);
                        // The ActionTask, built with argument 11, is rebuilt when composer.i
                        // reports that dates, the date map, catalog or activity changed.
                        boolean zChanged2 = composer.i(this.dates) | composer.i(map) | composer.i(this.catalog) | composer.i(this.target);
                        Object objRememberedValue2 = composer.L();
                        if (zChanged2 || objRememberedValue2 == D.m_2.a) {
                            objRememberedValue2 = new ActionTask(this.dates, map, this.catalog, (Activity) this.target, 11);
                            composer.h0(objRememberedValue2);
                        }
                        composer.q(false);
                        // The result is cast to Map and may be null; the per-cell lookup checks
                        // for null before using it.
                        Map map2 = (Map) ActivityScreensKt.rememberDerived(objArr, (Function0) objRememberedValue2, composer);
                        androidx.compose.ui.Modifier modifierCompanion = P.l_2.a;
                        // The header row uses full width at 1.0F with top alignment. Each week row
                        // below repeats this same block with its own modifier and policy.
                        androidx.compose.ui.Modifier rowModifier = androidx.compose.foundation.layout.a_2.d(modifierCompanion, 1.0F);
                        androidx.compose.ui.Alignment.Vertical alignmentTop = P.b_2.o;
                        androidx.compose.ui.layout.MeasurePolicy measurePolicyRowPolicy = t.N_2.a(t.j_2.a, alignmentTop, composer, 0);
                        int iCompositeKeyHash = composer.P;
                        androidx.compose.runtime.CompositionLocalMap compositionLocalMap = composer.n();
                        androidx.compose.ui.Modifier modifierMaterialized = P.a_2.d(composer, rowModifier);
                        n0.j_2.e.getClass();
                        kotlin.jvm.functions.Function0 nodeFactory = n0.i_2.b;
                        // composer.O_3 chooses between composer.m with the node factory and
                        // composer.k0. Policy, local map and modifier then each go through
                        // D.e_2.Y, and l1.G_2.j runs when O_3 is true or the stored value differs
                        // from the composite key hash.
                        composer.b0();
                        if (composer.O_3) {
                            composer.m(nodeFactory);
                        } else {
                            composer.k0();
                        }
                        D.e_2.Y(composer, measurePolicyRowPolicy, n0.i_2.e);
                        D.e_2.Y(composer, compositionLocalMap, n0.i_2.d);
                        kotlin.jvm.functions.Function2 nodeUpdater = n0.i_2.f;
                        if (composer.O_3 || !Intrinsics.areEqual(composer.L(), Integer.valueOf(iCompositeKeyHash))) {
                            l1.G_2.j(iCompositeKeyHash, composer, iCompositeKeyHash, nodeUpdater);
                        }
                        D.e_2.Y(composer, modifierMaterialized, n0.i_2.c);
                        t.P_2 rowScope = t.P_2.a;
                        composer.X(160194312);
                        // The header iterates the list that e2.m_2.S2 returns for dates and 7, and
                        // writes each LocalDate's weekday in its short form. Each label gets
                        // weight 1.0F through rowScope.a.
                        Iterator it = ((List) e2.m_2.S2(this.dates, 7)).iterator();
                        while (it.hasNext()) {
                            AppTheme.Text(this.formatter.formatWeekdayShort(((LocalDate) it.next()).getDayOfWeek()), rowScope.a(1.0F, true), this.styles.labelMediumStyle, 0L, 1, H0.g_2.a(3), composer, 24576, 8);
                        }
                        composer.q(false);
                        composer.q(true);
                        composer.X(1732815339);
                        // Each element of e2.m_2.r2(dates, 7) is itself a list of LocalDate and
                        // becomes one row of cells. The blocks opened for a row are closed by
                        // q(false) and q(true) after its cells.
                        Iterator it2 = ((List) e2.m_2.r2(this.dates, 7)).iterator();
                        while (it2.hasNext()) {
                            List list2 = (List) it2.next();
                            androidx.compose.ui.Modifier rowModifier2 = androidx.compose.foundation.layout.a_2.d(modifierCompanion, 1.0F);
                            androidx.compose.ui.layout.MeasurePolicy measurePolicyRowPolicy2 = t.N_2.a(t.j_2.a, alignmentTop, composer, 0);
                            int iCompositeKeyHash2 = composer.P;
                            androidx.compose.runtime.CompositionLocalMap compositionLocalMap2 = composer.n();
                            androidx.compose.ui.Modifier modifierMaterialized2 = P.a_2.d(composer, rowModifier2);
                            n0.j_2.e.getClass();
                            kotlin.jvm.functions.Function0 nodeFactory2 = n0.i_2.b;
                            composer.b0();
                            if (composer.O_3) {
                                composer.m(nodeFactory2);
                            } else {
                                composer.k0();
                            }
                            D.e_2.Y(composer, measurePolicyRowPolicy2, n0.i_2.e);
                            D.e_2.Y(composer, compositionLocalMap2, n0.i_2.d);
                            kotlin.jvm.functions.Function2 nodeUpdater2 = n0.i_2.f;
                            if (composer.O_3 || !Intrinsics.areEqual(composer.L(), Integer.valueOf(iCompositeKeyHash2))) {
                                l1.G_2.j(iCompositeKeyHash2, composer, iCompositeKeyHash2, nodeUpdater2);
                            }
                            D.e_2.Y(composer, modifierMaterialized2, n0.i_2.c);
                            composer.X(160202729);
                            Iterator it3 = list2.iterator();
                            while (it3.hasNext()) {
                                LocalDate localDate = (LocalDate) it3.next();
                                // Day data comes from the overview map first. The derived map is
                                // used only when the first map has no entry and map2 is non-null.
                                // A date found in neither passes null to DayCell.
                                CalendarDay calendarDay2 = (CalendarDay) map.get(localDate);
                                if (calendarDay2 == null && map2 != null) {
                                    calendarDay2 = (CalendarDay) map2.get(localDate);
                                }
                                boolean zBooleanValue = ActivityEditorScreen.isMultiSelect(this.filterState);
                                androidx.compose.runtime.MutableState mutableState = (androidx.compose.runtime.MutableState) this.selectedDays;
                                androidx.compose.runtime.MutableState mutableState2 = (androidx.compose.runtime.MutableState) this.weekFilter;
                                // In multi-select mode a cell is marked when the Set in
                                // selectedDays contains its date. Otherwise it is marked only when
                                // the date equals the LocalDate in weekFilter; for example, with
                                // weekFilter holding the 3rd, only that cell is marked.
                                boolean zContains = zBooleanValue ? ((Set) mutableState.getValue()).contains(localDate) : Intrinsics.areEqual(localDate, (LocalDate) mutableState2.getValue());
                                androidx.compose.ui.Modifier modifierWeight = rowScope.a(1.0F, true);
                                composer.X(160207264);
                                // The toggle action is rebuilt when any of its eight inputs
                                // reports a change. composer.g checks the state holders,
                                // composer.h checks expanded, and composer.i checks date, catalog,
                                // activity and host.
                                boolean zChanged3 = composer.g(this.filterState) | composer.i(localDate) | composer.i(this.catalog) | composer.i(this.target);
                                boolean expanded = this.expanded;
                                boolean zChanged4 = zChanged3 | composer.h(expanded) | composer.g(mutableState) | composer.g(mutableState2);
                                HomeViewModel homeViewModel = this.host;
                                boolean zChanged5 = zChanged4 | composer.i(homeViewModel);
                                Object objRememberedValue3 = composer.L();
                                if (zChanged5 || objRememberedValue3 == D.m_2.a) {
                                    objRememberedValue3 = new ActivityToggleAction(localDate, this.catalog, (Activity) this.target, expanded, homeViewModel, this.filterState, mutableState, mutableState2);
                                    composer.h0(objRememberedValue3);
                                }
                                composer.q(false);
                                // Each cell receives its date, possibly null day data, the
                                // selection flag, a weight-1.0F modifier and its own cached toggle
                                // action.
                                ActivityViews.DayCell(localDate, calendarDay2, zContains, modifierWeight, (Function0) objRememberedValue3, composer, 0);
                            }
                            composer.q(false);
                            composer.q(true);
                        }
                        composer.q(false);
                        // The footer hint is drawn only under a loaded grid and uses hintColor
                        // from AppColors. Its text is chosen by strings.isArabic(), as every fixed
                        // label in this class is.
                        AppTheme.Text(this.strings.isArabic() ? "الدائرة: إنجاز جميع أنشطة اليوم افتراضيًا · الرقم: المكتمل/المستحق. يمكن تغيير النطاق في إعدادات العرض." : "Ring: all daily activities by default · completed/due. Change scope in Display settings.", null, this.styles.labelLargeStyle, ((AppColors) this.viewConfig).hintColor, 0, null, composer, 0, 50);
                        composer.q(false);
                    } else {
                        composer.X(-2117922406);
                        // The loading text is shown only while payload is null.
                        AppTheme.Text(this.strings.isArabic() ? "جارٍ حساب نسب الإنجاز…" : "Calculating daily progress…", null, this.styles.labelLargeStyle, 0L, 0, null, composer, 0, 58);
                        composer.q(false);
                    }
                }
                return Unit.INSTANCE;
            default:
                androidx.compose.foundation.layout.ColumnScope panelScope2 = (androidx.compose.foundation.layout.ColumnScope) obj;
                D.q_2 composer2 = (D.q_2) obj2;
                // Throws with the parameter name "$this$ToggleRow" if the scope is null; the flag
                // check that follows matches the calendar branch.
                Intrinsics.checkNotNullParameter(panelScope2, "$this$ToggleRow");
                if ((iIntValue & 17) == 16 && composer2.C()) {
                    composer2.Q();
                } else {
                    composer2.X(1539768776);
                    // With expanded false, a row holds a hint weighted 1.0F and an orange button.
                    // The button's ActionRunner2 gets host, filterState and 2, but its cache
                    // checks only host.
                    if (!this.expanded) {
                        androidx.compose.ui.Modifier rowModifier3 = androidx.compose.foundation.layout.a_2.d(P.l_2.a, 1.0F);
                        androidx.compose.ui.layout.MeasurePolicy measurePolicyRowPolicy3 = t.N_2.a(t.j_2.h(10), P.b_2.p, composer2, 54);
                        int iCompositeKeyHash3 = composer2.P;
                        androidx.compose.runtime.CompositionLocalMap compositionLocalMap3 = composer2.n();
                        androidx.compose.ui.Modifier modifierMaterialized3 = P.a_2.d(composer2, rowModifier3);
                        n0.j_2.e.getClass();
                        kotlin.jvm.functions.Function0 nodeFactory3 = n0.i_2.b;
                        composer2.b0();
                        if (composer2.O_3) {
                            composer2.m(nodeFactory3);
                        } else {
                            composer2.k0();
                        }
                        D.e_2.Y(composer2, measurePolicyRowPolicy3, n0.i_2.e);
                        D.e_2.Y(composer2, compositionLocalMap3, n0.i_2.d);
                        kotlin.jvm.functions.Function2 nodeUpdater3 = n0.i_2.f;
                        if (composer2.O_3 || !Intrinsics.areEqual(composer2.L(), Integer.valueOf(iCompositeKeyHash3))) {
                            l1.G_2.j(iCompositeKeyHash3, composer2, iCompositeKeyHash3, nodeUpdater3);
                        }
                        D.e_2.Y(composer2, modifierMaterialized3, n0.i_2.c);
                        AppTheme.Text(this.strings.chooseLocalized("يلزم السماح بالإشعارات من إعدادات النظام", "Allow notifications in system settings"), t.P_2.a.a(1.0F, true), this.styles.bodyMediumStyle, ((AppColors) this.viewConfig).mutedColor, 0, null, composer2, 0, 48);
                        String strChooseLocalized = this.strings.chooseLocalized("السماح بالإشعارات", "Allow notifications");
                        composer2.X(1010979455);
                        boolean zChanged6 = composer2.i(this.host);
                        Object objRememberedValue4 = composer2.L();
                        if (zChanged6 || objRememberedValue4 == D.m_2.a) {
                            objRememberedValue4 = new ActionRunner2(this.host, this.filterState, 2);
                            composer2.h0(objRememberedValue4);
                        }
                        composer2.q(false);
                        ActivityScreensKt.LabeledButton(strChooseLocalized, (Function0) objRememberedValue4, null, null, Tone.ORANGE, composer2, 24576, 12);
                        composer2.q(true);
                    }
                    composer2.q(false);
                    composer2.X(1539784520);
                    if (this.expanded) {
                        composer2.X(1539786207);
                        // The ActionHandler, built with argument 19, is rebuilt when dates,
                        // payload or strings change. The line text comes from e2.m_2.D2 given
                        // ChannelType.getEntries(), the " · " separator and this handler.
                        boolean zChangedLabels = composer2.i(this.dates) | composer2.i(this.payload) | composer2.i(this.strings);
                        Object objRememberedValueLabels = composer2.L();
                        if (zChangedLabels || objRememberedValueLabels == D.m_2.a) {
                            objRememberedValueLabels = new ActionHandler(this.dates, (Set) this.payload, this.strings, 19);
                            composer2.h0(objRememberedValueLabels);
                        }
                        composer2.q(false);
                        AppTheme.Text(e2.m_2.D2(ChannelType.getEntries(), " · ", null, null, (Function1) objRememberedValueLabels, 30), null, this.styles.bodyMediumStyle, 0L, 0, null, composer2, 0, 58);
                    }
                    composer2.q(false);
                    // The Android settings button uses MenuActions with 21, cached against host
                    // alone; it is shown whatever expanded is.
                    String strAndroidSettings = this.strings.isArabic() ? "إعدادات الإشعارات في أندرويد" : "Android notification settings";
                    composer2.X(1539794097);
                    boolean zChangedSettings = composer2.i(this.host);
                    Object objRememberedValueSettings = composer2.L();
                    if (zChangedSettings || objRememberedValueSettings == D.m_2.a) {
                        objRememberedValueSettings = new MenuActions(this.host, 21);
                        composer2.h0(objRememberedValueSettings);
                    }
                    composer2.q(false);
                    ActivityScreensKt.LabeledButton(strAndroidSettings, (Function0) objRememberedValueSettings, null, null, null, composer2, 0, 28);
                    String strIsArabic = this.strings.isArabic() ? "تذكيرات الأنشطة والمواعيد" : "Activity and appointment reminders";
                    // The switch shows NotifSettings.activityReminders, and toggling goes to
                    // OptionHandler(host, store, 21). Later switches repeat this shape with their
                    // own integers: 22, 23, 24, 25, 19 and 20.
                    boolean activityReminders = ((NotifSettings) this.target).activityReminders;
                    composer2.X(1539799654);
                    boolean zChanged7 = composer2.i(this.host) | composer2.i(this.subject);
                    Object objRememberedValue5 = composer2.L();
                    if (zChanged7 || objRememberedValue5 == D.m_2.a) {
                        objRememberedValue5 = new OptionHandler(this.host, (AgendaStore) this.subject, 21);
                        composer2.h0(objRememberedValue5);
                    }
                    composer2.q(false);
                    ActivityScreensKt.SettingsSwitchRow(strIsArabic, activityReminders, (Function1) objRememberedValue5, null, null, null, composer2, 0, 56);
                    String strIsArabic2 = this.strings.isArabic() ? "وقت التذكير الافتراضي" : "Default reminder time";
                    LocalizedFormatter localizedFormatter = this.formatter;
                    NotifSettings notifSettings = (NotifSettings) this.target;
                    localizedFormatter.getClass();
                    // formatClock is static and is called on the class. The getClass call before
                    // it throws NullPointerException if formatter is null.
                    String strFormatClock = LocalizedFormatter.formatClock(notifSettings.defaultTime);
                    composer2.X(1539805474);
                    // Unlike the switches, which check only host and subject, this row's action
                    // also checks target, because its NotificationTimeActionRunner receives the
                    // NotifSettings.
                    boolean zChanged8 = composer2.i(this.host) | composer2.i(this.target) | composer2.i(this.subject);
                    Object objRememberedValue6 = composer2.L();
                    if (zChanged8 || objRememberedValue6 == D.m_2.a) {
                        objRememberedValue6 = new NotificationTimeActionRunner(this.host, (NotifSettings) this.target, (AgendaStore) this.subject, 0);
                        composer2.h0(objRememberedValue6);
                    }
                    composer2.q(false);
                    ActivityScreensKt.LabeledRow(strIsArabic2, strFormatClock, (Function0) objRememberedValue6, null, "clock", null, composer2, 24576, 40);
                    String strIsArabic3 = this.strings.isArabic() ? "تذكير بالأهداف المتأخرة" : "Remind about overdue goals";
                    // The overdue-goals value comes from the Settings in selectedDays, not from
                    // NotifSettings, while its handler still gets host and store.
                    boolean remindOverdueGoals = ((Settings) this.selectedDays).remindOverdueGoals;
                    composer2.X(1539812778);
                    boolean zChanged9 = composer2.i(this.host) | composer2.i(this.subject);
                    Object objRememberedValue7 = composer2.L();
                    if (zChanged9 || objRememberedValue7 == D.m_2.a) {
                        objRememberedValue7 = new OptionHandler(this.host, (AgendaStore) this.subject, 22);
                        composer2.h0(objRememberedValue7);
                    }
                    composer2.q(false);
                    ActivityScreensKt.SettingsSwitchRow(strIsArabic3, remindOverdueGoals, (Function1) objRememberedValue7, null, null, null, composer2, 0, 56);
                    ActivityBridge activityBridge = this.host.host;
                    // Exact alarms need an explicit grant from API 31 on; older versions always allow them.
                    boolean canScheduleExactAlarms;
                    AlarmManager alarmManager;
                    // On API 31 or later, a null from getSystemService falls to the else branch.
                    // Exact alarms then count as allowed and no warning is drawn.
                    if (Build.VERSION.SDK_INT >= 31
                            && (alarmManager = ((MainActivity) activityBridge.activity).getSystemService(AlarmManager.class)) != null) {
                        canScheduleExactAlarms = alarmManager.canScheduleExactAlarms();
                    } else {
                        canScheduleExactAlarms = true;
                    }
                    // Without access, a muted warning and a button built with MenuActions(host,
                    // 22) and the "alarm-clock" icon appear. With access, only a one-line
                    // confirmation is shown.
                    if (!canScheduleExactAlarms) {
                        composer2.X(489691892);
                        AppTheme.Text(this.strings.isArabic() ? "قد تتأخر التنبيهات إذا لم يُسمح بالتوقيت الدقيق." : "Alerts may be delayed without exact alarm access.", null, this.styles.bodyMediumStyle, ((AppColors) this.viewConfig).mutedColor, 0, null, composer2, 0, 50);
                        String strChooseLocalized2 = this.strings.chooseLocalized("السماح بالمنبهات الدقيقة", "Allow exact alarms");
                        composer2.X(1539824623);
                        boolean zChanged10 = composer2.i(this.host);
                        Object objRememberedValue8 = composer2.L();
                        if (zChanged10 || objRememberedValue8 == D.m_2.a) {
                            objRememberedValue8 = new MenuActions(this.host, 22);
                            composer2.h0(objRememberedValue8);
                        }
                        composer2.q(false);
                        ActivityScreensKt.LabeledButton(strChooseLocalized2, (Function0) objRememberedValue8, null, "alarm-clock", null, composer2, 3072, 20);
                        composer2.q(false);
                    } else {
                        composer2.X(1539827516);
                        AppTheme.Text(this.strings.isArabic() ? "التوقيت الدقيق مسموح" : "Exact alarms allowed", null, this.styles.bodyMediumStyle, 0L, 0, null, composer2, 0, 58);
                        composer2.q(false);
                    }
                    String strIsArabic4 = this.strings.isArabic() ? "الملخص اليومي" : "Daily summary";
                    composer2.X(1539833186);
                    boolean zChanged11 = composer2.i(this.host) | composer2.i(this.subject);
                    Object objRememberedValue9 = composer2.L();
                    if (zChanged11 || objRememberedValue9 == D.m_2.a) {
                        objRememberedValue9 = new OptionHandler(this.host, (AgendaStore) this.subject, 23);
                        composer2.h0(objRememberedValue9);
                    }
                    composer2.q(false);
                    // The daily-summary switch gets extra content built from PanelContent with
                    // strings, formatter, settings, host, store and 18. That content goes through
                    // L.b_2.c with its own key and is passed as the sixth argument.
                    L.a_2 composableLambdaComposableLambda = L.b_2.c(370924032, new PanelContent(this.strings, this.formatter, (NotifSettings) this.target, this.host, (AgendaStore) this.subject, 18), composer2);
                    ActivityScreensKt.SettingsSwitchRow(strIsArabic4, ((NotifSettings) this.target).dailySummary, (Function1) objRememberedValue9, null, null, composableLambdaComposableLambda, composer2, 196608, 24);
                    String strIsArabic5 = this.strings.isArabic() ? "الملخص الأسبوعي" : "Weekly summary";
                    composer2.X(1539843939);
                    boolean zChanged12 = composer2.i(this.host) | composer2.i(this.subject);
                    Object objRememberedValue10 = composer2.L();
                    if (zChanged12 || objRememberedValue10 == D.m_2.a) {
                        objRememberedValue10 = new OptionHandler(this.host, (AgendaStore) this.subject, 24);
                        composer2.h0(objRememberedValue10);
                    }
                    composer2.q(false);
                    // The weekly-summary content uses ScreenSection with the weekFilter List and
                    // 9, so weekFilter must be a List in kind 1.
                    L.a_2 composableLambdaComposableLambda2 = L.b_2.c(-1376093759, new ScreenSection(this.strings, this.formatter, (NotifSettings) this.target, this.host, (AgendaStore) this.subject, (List) this.weekFilter, 9), composer2);
                    ActivityScreensKt.SettingsSwitchRow(strIsArabic5, ((NotifSettings) this.target).weeklySummary, (Function1) objRememberedValue10, null, null, composableLambdaComposableLambda2, composer2, 196608, 24);
                    String strIsArabic6 = this.strings.isArabic() ? "التنبيهات الذكية" : "Smart alerts";
                    composer2.X(1539859483);
                    boolean zChanged13 = composer2.i(this.host) | composer2.i(this.subject);
                    Object objRememberedValue11 = composer2.L();
                    if (zChanged13 || objRememberedValue11 == D.m_2.a) {
                        objRememberedValue11 = new OptionHandler(this.host, (AgendaStore) this.subject, 25);
                        composer2.h0(objRememberedValue11);
                    }
                    composer2.q(false);
                    ActivityScreensKt.SettingsSwitchRow(strIsArabic6, ((NotifSettings) this.target).smart, (Function1) objRememberedValue11, null, null, null, composer2, 0, 56);
                    String strChooseLocalized3 = this.strings.chooseLocalized("ساعات الهدوء", "Quiet hours");
                    composer2.X(1539862949);
                    boolean zChanged14 = composer2.i(this.host) | composer2.i(this.subject);
                    Object objRememberedValue12 = composer2.L();
                    if (zChanged14 || objRememberedValue12 == D.m_2.a) {
                        objRememberedValue12 = new OptionHandler(this.host, (AgendaStore) this.subject, 19);
                        composer2.h0(objRememberedValue12);
                    }
                    composer2.q(false);
                    // The quiet-hours content uses the ScreenSection constructor that takes styles
                    // in place of a list and an integer.
                    L.a_2 composableLambdaComposableLambda3 = L.b_2.c(-575162045, new ScreenSection(this.strings, this.formatter, (NotifSettings) this.target, this.host, (AgendaStore) this.subject, this.styles), composer2);
                    ActivityScreensKt.SettingsSwitchRow(strChooseLocalized3, ((NotifSettings) this.target).quietOn, (Function1) objRememberedValue12, null, null, composableLambdaComposableLambda3, composer2, 196608, 24);
                    ActivityScreensKt.SectionTitle(this.strings.isArabic() ? "مدة الإرجاء بالدقائق" : "Snooze duration (minutes)", null, composer2, 0);
                    // Snooze minutes sit under their own section title, in an InsightsPanel with
                    // settings, host, store and 27, which is wrapped by L.b_2.c and passed to
                    // CenteredContent.
                    ActivityScreensKt.CenteredContent(null, L.b_2.c(-632393617, new InsightsPanel((NotifSettings) this.target, this.host, (AgendaStore) this.subject, 27), composer2), composer2, 48, 1);
                    String strIsArabic7 = this.strings.isArabic() ? "إخفاء تفاصيل التنبيهات والودجت" : "Hide notification and widget details";
                    composer2.X(1539895267);
                    boolean zChanged15 = composer2.i(this.host) | composer2.i(this.subject);
                    Object objRememberedValue13 = composer2.L();
                    if (zChanged15 || objRememberedValue13 == D.m_2.a) {
                        objRememberedValue13 = new OptionHandler(this.host, (AgendaStore) this.subject, 20);
                        composer2.h0(objRememberedValue13);
                    }
                    composer2.q(false);
                    ActivityScreensKt.SettingsSwitchRow(strIsArabic7, ((NotifSettings) this.target).privateDetails, (Function1) objRememberedValue13, null, null, null, composer2, 0, 56);
                    ActivityScreensKt.SectionTitle(this.strings.isArabic() ? "التنبيهات القادمة خلال أسبوع" : "Upcoming alerts this week", null, composer2, 0);
                    composer2.X(1539903509);
                    // The StoreResultCoroutine loader is rebuilt when catalog or the payload set
                    // changes. D.e_2.R is given e2.v_2.f, the same two keys and this loader, and
                    // its value is cast to a List of Alarm below.
                    boolean zChangedAlarms = composer2.i(this.catalog) | composer2.i(this.payload);
                    Object objRememberedValueAlarms = composer2.L();
                    if (zChangedAlarms || objRememberedValueAlarms == D.m_2.a) {
                        objRememberedValueAlarms = new StoreResultCoroutine(this.catalog, (Set) this.payload, null);
                        composer2.h0(objRememberedValueAlarms);
                    }
                    composer2.q(false);
                    androidx.compose.runtime.State stateProduceState = D.e_2.R(e2.v_2.f, this.catalog, (Set) this.payload, (Function2) objRememberedValueAlarms, composer2, 6);
                    composer2.X(1539906707);
                    // An empty list draws a placeholder line, and the loop then draws nothing. A
                    // non-empty list draws one line per alarm and no placeholder.
                    if (((List) stateProduceState.getValue()).isEmpty()) {
                        AppTheme.Text(this.strings.isArabic() ? "لا توجد تنبيهات مجدولة ومسموح بها حاليًا" : "No scheduled and permitted alerts", null, this.styles.bodyMediumStyle, 0L, 0, null, composer2, 0, 58);
                    }
                    composer2.q(false);
                    Iterator it4 = ((List) stateProduceState.getValue()).iterator();
                    while (it4.hasNext()) {
                        Alarm alarm = (Alarm) it4.next();
                        // Title fallback order is: the summary title of the AlarmContent from
                        // buildAlarm, then the activity title for alarm.aid, then the matching
                        // category name, then a dates label. For example, an alarm with no aid and
                        // an unmatched categoryId takes the label.
                        AlarmContent alarmContentBuildAlarm = ActivityEditorScreen.buildAlarm(this.catalog, alarm);
                        String summaryTitle = alarmContentBuildAlarm != null ? this.strings.getSummaryTitle(alarmContentBuildAlarm) : null;
                        if (summaryTitle == null) {
                            // A null aid skips the lookup, as does a null activity returned for
                            // it, and both leave the title null for the category step.
                            Activity activity = alarm.aid != null ? this.catalog.getActivityById(alarm.aid) : null;
                            summaryTitle = activity != null ? activity.title : null;
                            if (summaryTitle == null) {
                                Category category = null;
                                // A linear scan that stops at the first id equal to
                                // alarm.categoryId, so with duplicate ids the earliest category in
                                // the list wins.
                                Iterator iterator = this.catalog.data.categories.iterator();
                                while (iterator.hasNext()) {
                                    Category candidate = (Category) iterator.next();
                                    if (Intrinsics.areEqual(candidate.id, alarm.categoryId)) {
                                        category = candidate;
                                        break;
                                    }
                                }
                                summaryTitle = category != null ? category.name : null;
                                if (summaryTitle == null) {
                                    // dates must hold a String at every ordinal toDisplayMode can
                                    // return. Otherwise get throws IndexOutOfBoundsException or
                                    // the cast throws ClassCastException.
                                    summaryTitle = (String) this.dates.get(ActivityEditorScreen.toDisplayMode(alarm.kind).ordinal());
                                }
                            }
                        }
                        // Each line is the title, the weekday, day and month of alarm.at, and its
                        // clock time, joined with " · ". For example, a title "Run" gives "Run · "
                        // followed by the formatted date and time.
                        String strFormatWeekdayDayMonth = this.formatter.formatWeekdayDayMonth(alarm.at.toLocalDate());
                        LocalTime localTime = alarm.at.toLocalTime();
                        AppTheme.Text(summaryTitle + " · " + strFormatWeekdayDayMonth + " · " + LocalizedFormatter.formatClock(localTime), null, this.styles.bodyMediumStyle, 0L, 2, null, composer2, 24576, 42);
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
