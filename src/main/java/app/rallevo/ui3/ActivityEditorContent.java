/*
 * Supplies three composable content blocks, chosen by the constructor used. Kind 0 draws a search
 * field followed by either a project-state filter list or expand and collapse buttons. Kind 1
 * draws the name and category rows of an activity editor, and kind 2 draws its target, repeat and
 * reminder rows. h takes the composer and a flags number and emits the rows. Each click handler is
 * rebuilt and passed to h0 only when an input check reports a change or L returns the D.m_2.a
 * marker; otherwise the object L returned is reused.
 */
package app.rallevo.ui3;

import app.rallevo.core.Activity;
import app.rallevo.core.AgendaStore;
import app.rallevo.core.Config;
import app.rallevo.core.MeasurementSpec;
import app.rallevo.core.Reminder;
import app.rallevo.core.Schedule;
import app.rallevo.core.Target;
import app.rallevo.ui2.ActivityEditorScreen;
import app.rallevo.ui2.ActivityScreensKt;
import app.rallevo.core.ActivityType;
import app.rallevo.ui2.ActivityViews;
import app.rallevo.ui2.LocalizedFormatter;
import app.rallevo.ui2.LocalizedStrings;
import app.rallevo.core.Measure;
import app.rallevo.ui2.PlanHelpers;
import app.rallevo.core.PeriodKind;
import app.rallevo.core.ProjectState;

import java.time.LocalDate;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.List;

public final class ActivityEditorContent implements q2.e_2 {
    /**
     * Selects the branch in h: 0, 1 or 2, fixed by which constructor ran.
     */
    public final int kind;
    /**
     * Holds a different type per kind, which h casts back: the selected ProjectState state for
     * kind 0, the category list for kind 1, and the LocalizedFormatter for kind 2.
     */
    public final Object primaryState;
    /**
     * Per kind: the expand state for 0, the AgendaStore for 1, and a Config for 2.
     */
    public final Object expandState;
    public final LocalizedStrings strings;
    public final HomeViewModel scope;
    /**
     * The query-text state for kind 0 and the Activity for kinds 1 and 2.
     */
    public final Object value;

    /**
     * Kind 0: parameters land in differently named fields, so queryState goes into value and
     * projectState into primaryState.
     */
    public ActivityEditorContent(androidx.compose.runtime.MutableState queryState, LocalizedStrings strings, HomeViewModel scope, androidx.compose.runtime.MutableState projectState, androidx.compose.runtime.MutableState expandState) {
        this.kind = 0;
        this.value = queryState;
        this.strings = strings;
        this.scope = scope;
        this.primaryState = projectState;
        this.expandState = expandState;
    }

    /**
     * Kind 2: the formatter goes into primaryState and the Config into expandState; the repeat
     * check and the reminder row read this Config, not the activity's own.
     */
    public ActivityEditorContent(LocalizedStrings strings, Activity activity, LocalizedFormatter formatter, HomeViewModel scope, Config config) {
        this.kind = 2;
        this.strings = strings;
        this.value = activity;
        this.primaryState = formatter;
        this.scope = scope;
        this.expandState = config;
    }

    /**
     * Kind 1: categories go into primaryState and the store into expandState.
     */
    public ActivityEditorContent(LocalizedStrings strings, Activity activity, HomeViewModel scope, List categories, AgendaStore store) {
        this.kind = 1;
        this.strings = strings;
        this.value = activity;
        this.scope = scope;
        this.primaryState = categories;
        this.expandState = store;
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                D.q_2 composer = (D.q_2) obj;
                // Content is skipped through Q() only when the low two bits of the flags are
                // exactly 2 and C() returns true; flags of 3, for example, always draw.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.C()) {
                    composer.Q();
                } else {
                    androidx.compose.runtime.MutableState mutableState = (androidx.compose.runtime.MutableState) this.value;
                    String str = (String) mutableState.getValue();
                    // Each X call in this method is followed later by a matching q(false) on the
                    // same composer; keep that pairing when adding or moving steps.
                    composer.X(1622230702);
                    boolean changed = composer.g(mutableState);
                    Object rememberedValue = composer.L();
                    D.Z_2 composeKey = D.m_2.a;
                    // The text-change handler is a StateSetter over the same query state whose
                    // value is shown, so typing feeds back into the field's text.
                    if (changed || rememberedValue == composeKey) {
                        rememberedValue = new StateSetter(mutableState, 6);
                        composer.h0(rememberedValue);
                    }
                    kotlin.jvm.functions.Function1 function1 = (kotlin.jvm.functions.Function1) rememberedValue;
                    composer.q(false);
                    LocalizedStrings localizedStrings = this.strings;
                    ActivityScreensKt.ValueTextField(str, function1, null, localizedStrings.isArabic() ? "بحث في التصنيفات والمشروعات" : "Search categories and projects", 0, false, null, null, false, composer, 0, 500);
                    HomeViewModel homeViewModel = this.scope;
                    // The projects tab shows a single-choice list of project states; every other
                    // tab shows expand and collapse buttons instead.
                    if (homeViewModel.getCategoryTab() == CategoryTab.PROJECTS) {
                        composer.X(-1250303423);
                        // The list is built by L2 from singletonOf(null) and the ProjectState
                        // entries; the loop below labels a null item with getAllLabel and any
                        // other item with its stateLabel.
                        ArrayList listCollectItems = e2.m_2.L2(ActivityViews.singletonOf(null), ProjectState.getEntries());
                        ArrayList arrayList = new ArrayList(e2.o_2.i2(listCollectItems, 10));
                        for (ProjectState projectItem : (ArrayList<ProjectState>) listCollectItems) {
                            arrayList.add(projectItem != null ? ActivityViews.stateLabel(projectItem, localizedStrings) : localizedStrings.getAllLabel());
                        }
                        androidx.compose.runtime.MutableState mutableState2 = (androidx.compose.runtime.MutableState) this.primaryState;
                        // The selected index is the position of the state's current value in that
                        // list; a value not in the list gives -1 from indexOf.
                        int iIndexOf = listCollectItems.indexOf((ProjectState) mutableState2.getValue());
                        composer.X(1622242077);
                        // The bitwise | runs both the g and the i check on every pass; switching
                        // to || would skip the second call whenever the first is true.
                        boolean zChanged = composer.g(mutableState2) | composer.i(listCollectItems);
                        Object rememberedValue2 = composer.L();
                        if (zChanged || rememberedValue2 == composeKey) {
                            rememberedValue2 = new IndexedValueSetter(listCollectItems, mutableState2, 0);
                            composer.h0(rememberedValue2);
                        }
                        kotlin.jvm.functions.Function1 function12 = (kotlin.jvm.functions.Function1) rememberedValue2;
                        composer.q(false);
                        ActivityScreensKt.OptionList(arrayList, iIndexOf, function12, null, false, false, composer, 0, 56);
                        composer.q(false);
                    } else {
                        composer.X(-1250044666);
                        String str2 = localizedStrings.isArabic() ? "توسيع الكل" : "Expand all";
                        composer.X(1622246145);
                        androidx.compose.runtime.MutableState mutableState3 = (androidx.compose.runtime.MutableState) this.expandState;
                        // The expand-all handler takes both the view model and the expand state,
                        // so it is rebuilt when either changes; the collapse-all handler below
                        // depends only on the state.
                        boolean zChanged2 = composer.g(mutableState3) | composer.i(homeViewModel);
                        Object rememberedValue3 = composer.L();
                        if (zChanged2 || rememberedValue3 == composeKey) {
                            rememberedValue3 = new ActionRunner2(homeViewModel, mutableState3, 0);
                            composer.h0(rememberedValue3);
                        }
                        kotlin.jvm.functions.Function0 function0 = (kotlin.jvm.functions.Function0) rememberedValue3;
                        composer.q(false);
                        ActivityScreensKt.LabeledButton(str2, function0, null, null, null, composer, 0, 28);
                        String str3 = localizedStrings.isArabic() ? "طي الكل" : "Collapse all";
                        composer.X(1622250517);
                        boolean zChanged3 = composer.g(mutableState3);
                        Object rememberedValue4 = composer.L();
                        if (zChanged3 || rememberedValue4 == composeKey) {
                            rememberedValue4 = new StateResetAction(mutableState3, 0);
                            composer.h0(rememberedValue4);
                        }
                        kotlin.jvm.functions.Function0 function02 = (kotlin.jvm.functions.Function0) rememberedValue4;
                        composer.q(false);
                        ActivityScreensKt.LabeledButton(str3, function02, null, null, null, composer, 0, 28);
                        composer.q(false);
                    }
                }
                return kotlin.Unit.INSTANCE;
            case 1:
                D.q_2 composer2 = (D.q_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.C()) {
                    composer2.Q();
                } else {
                    LocalizedStrings localizedStrings2 = this.strings;
                    String strChooseLocalized = localizedStrings2.chooseLocalized("الاسم والملاحظات", "Name and notes");
                    Activity activity = (Activity) this.value;
                    composer2.X(-1133364923);
                    HomeViewModel homeViewModel2 = this.scope;
                    boolean zChangedInstance = composer2.i(homeViewModel2) | composer2.i(activity);
                    Object rememberedValue5 = composer2.L();
                    if (zChangedInstance || rememberedValue5 == D.m_2.a) {
                        // ActionRunner3 code 22 is the click handler for the name row; the target,
                        // repeat and reminder rows of kind 2 use codes 23, 24 and 25.
                        rememberedValue5 = new ActionRunner3(homeViewModel2, activity, 22);
                        composer2.h0(rememberedValue5);
                    }
                    kotlin.jvm.functions.Function0 function03 = (kotlin.jvm.functions.Function0) rememberedValue5;
                    composer2.q(false);
                    ActivityEditorScreen.DetailRow("pencil", strChooseLocalized, activity.title, function03, null, composer2, 6, 16);
                    String categoryLabel = localizedStrings2.getCategoryLabel();
                    // The path comes from the activity's categoryId looked up against the category
                    // list; when z2.m_2.M returns true for it, the row shows the localized
                    // Unclassified text instead.
                    String strBuildCategoryPath = app.rallevo.serial2.AbstractValueDecoder.buildCategoryPath(activity.categoryId, (List) this.primaryState);
                    if (z2.m_2.M(strBuildCategoryPath)) {
                        strBuildCategoryPath = localizedStrings2.chooseLocalized("غير مصنفة", "Unclassified");
                    }
                    composer2.X(-1133361066);
                    boolean zChangedInstance2 = composer2.i(homeViewModel2) | composer2.i(localizedStrings2);
                    AgendaStore agendaStore = (AgendaStore) this.expandState;
                    // The folder row's handler depends on four inputs, so a new view model,
                    // strings, store or activity instance rebuilds it.
                    boolean zChangedInstance3 = zChangedInstance2 | composer2.i(agendaStore) | composer2.i(activity);
                    Object rememberedValue6 = composer2.L();
                    if (zChangedInstance3 || rememberedValue6 == D.m_2.a) {
                        rememberedValue6 = new TaskActionThunk(homeViewModel2, localizedStrings2, agendaStore, activity, 0);
                        composer2.h0(rememberedValue6);
                    }
                    kotlin.jvm.functions.Function0 function04 = (kotlin.jvm.functions.Function0) rememberedValue6;
                    composer2.q(false);
                    ActivityEditorScreen.DetailRow("folder", categoryLabel, strBuildCategoryPath, function04, null, composer2, 6, 16);
                }
                return kotlin.Unit.INSTANCE;
            default:
                D.q_2 composer3 = (D.q_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer3.C()) {
                    composer3.Q();
                } else {
                    LocalizedStrings localizedStrings3 = this.strings;
                    String strChooseLocalized2 = localizedStrings3.chooseLocalized("الهدف والكمية ووحدة القياس", "Target, amount and unit");
                    Activity activity2 = (Activity) this.value;
                    // The target row reads the activity's own config, while the repeat check and
                    // the reminder row read the Config passed to the constructor.
                    Config config = activity2.getConfig();
                    ActivityType activityType = activity2.type;
                    LocalizedFormatter localizedFormatter = (LocalizedFormatter) this.primaryState;
                    // The target value stays null for any ordinal the switch does not list (0, 1
                    // and above 5). The same variable is later overwritten with the reminder text.
                    String strFormatValue = null;
                    // Summary of the target row depends on the activity type's position in its enum
                    switch (activityType.ordinal()) {
                        case 3:
                            // Ordinal 3 uses only the first target. A1.d_2.u gets the amount
                            // formatted with the measure and unit, a single space, and the repeat
                            // label of the target's period. Without a first target the value stays
                            // null.
                            Target targetFirstTarget = PlanHelpers.firstTarget(config);
                            if (targetFirstTarget != null) {
                                MeasurementSpec measurementSpec = config.measurement;
                                strFormatValue = A1.d_2.u(localizedFormatter.formatValue(measurementSpec.measure, measurementSpec.unit, targetFirstTarget.amount), " ", localizedStrings3.getRepeatRuleLabel(targetFirstTarget.period));
                            }
                            break;
                        case 2:
                            MeasurementSpec measurementSpec2 = config.measurement;
                            Measure measureKind = measurementSpec2.measure;
                            // Ordinal 2 shows the periodic amount, except when the measure is
                            // DONE, where the value stays null.
                            if (measureKind != Measure.DONE) {
                                strFormatValue = localizedFormatter.formatValue(measureKind, measurementSpec2.unit, config.periodic.amount);
                            }
                            break;
                        case 4:
                            MeasurementSpec measurementSpec3 = config.measurement;
                            // Ordinal 4 formats the goal total with the configured measure and
                            // unit.
                            strFormatValue = localizedFormatter.formatValue(measurementSpec3.measure, measurementSpec3.unit, config.goalSpec.total);
                            break;
                        case 5:
                            LocalTime localTime = config.time;
                            // Ordinal 5 shows the configured clock time, or null when no time is
                            // set.
                            if (localTime != null) {
                                strFormatValue = LocalizedFormatter.formatClock(localTime);
                            }
                            break;
                    }
                    composer3.X(-1133353915);
                    HomeViewModel homeViewModel3 = this.scope;
                    boolean zChangedInstance4 = composer3.i(homeViewModel3) | composer3.i(activity2);
                    Object rememberedValue7 = composer3.L();
                    if (zChangedInstance4 || rememberedValue7 == D.m_2.a) {
                        rememberedValue7 = new ActionRunner3(homeViewModel3, activity2, 23);
                        composer3.h0(rememberedValue7);
                    }
                    kotlin.jvm.functions.Function0 function05 = (kotlin.jvm.functions.Function0) rememberedValue7;
                    composer3.q(false);
                    ActivityEditorScreen.DetailRow("target", strChooseLocalized2, strFormatValue, function05, null, composer3, 6, 16);
                    // This X is closed by the q(false) after the repeat block, whether or not that
                    // block ran.
                    composer3.X(-1133352840);
                    Config config2 = (Config) this.expandState;
                    String repeatRuleLabel = null;
                    // Goal and makeup activities get no repeat row at all; every other type gets
                    // one, even if its label ends up null.
                    if (activityType != ActivityType.GOAL && activityType != ActivityType.MAKEUP) {
                        String strChooseLocalized3 = localizedStrings3.chooseLocalized("التكرار والمواعيد", "Repeat and times");
                        // A label needs both the constructor Config's schedule and the activity's
                        // own schedule to be non-null; otherwise the repeat row is drawn with a
                        // null value.
                        if (config2.schedule != null) {
                            Schedule schedule = activity2.getConfig().schedule;
                            if (schedule != null) {
                                // Frequency ordinal 0 shows the schedule date as a short day and
                                // month (a null date leaves the label null), 1 shows Daily, 2
                                // shows weekdays, 3 Monthly and 4 the year repeat label; any other
                                // ordinal throws C2.u_2.
                                int iOrdinal = schedule.frequency.ordinal();
                                if (iOrdinal == 0) {
                                    LocalDate localDate = schedule.date;
                                    if (localDate != null) {
                                        repeatRuleLabel = localizedFormatter.formatShortDayMonth(localDate);
                                    }
                                } else if (iOrdinal == 1) {
                                    repeatRuleLabel = localizedStrings3.chooseLocalized("\u064a\u0648\u0645\u064a\u064b\u0627", "Daily");
                                } else if (iOrdinal == 2) {
                                    List list = schedule.weekdays;
                                    // A weekday list of all seven days or of none is shown as
                                    // Daily. Otherwise the days go to e2.m_2.D2 with DayMapper and
                                    // the given separator; for example, three weekdays give three
                                    // mapped names.
                                    if (list.size() == 7 || list.isEmpty()) {
                                        repeatRuleLabel = localizedStrings3.chooseLocalized("\u064a\u0648\u0645\u064a\u064b\u0627", "Daily");
                                    } else {
                                        repeatRuleLabel = e2.m_2.D2(schedule.weekdays, "\u060c ", null, null, new DayMapper(localizedFormatter, 0), 30);
                                    }
                                } else if (iOrdinal == 3) {
                                    repeatRuleLabel = localizedStrings3.chooseLocalized("\u0634\u0647\u0631\u064a\u064b\u0627", "Monthly");
                                } else if (iOrdinal == 4) {
                                    repeatRuleLabel = localizedStrings3.getRepeatRuleLabel(PeriodKind.YEAR);
                                } else {
                                    throw new C2.u_2();
                                }
                            }
                        }
                        composer3.X(-1133348315);
                        boolean zChangedInstance5 = composer3.i(homeViewModel3) | composer3.i(activity2);
                        Object rememberedValue8 = composer3.L();
                        if (zChangedInstance5 || rememberedValue8 == D.m_2.a) {
                            rememberedValue8 = new ActionRunner3(homeViewModel3, activity2, 24);
                            composer3.h0(rememberedValue8);
                        }
                        kotlin.jvm.functions.Function0 function06 = (kotlin.jvm.functions.Function0) rememberedValue8;
                        composer3.q(false);
                        ActivityEditorScreen.DetailRow("repeat", strChooseLocalized3, repeatRuleLabel, function06, null, composer3, 6, 16);
                    }
                    composer3.q(false);
                    String strChooseLocalized4 = localizedStrings3.chooseLocalized("الإشعارات", "Reminders");
                    // Reminder text reuses strFormatValue. It is Off when the reminder is
                    // disabled, and the formatted clock when enabled with a time. It is On when
                    // enabled without a time, or when formatClock returns null.
                    Reminder reminder = config2.reminder;
                    if (reminder.enabled) {
                        LocalTime localTime2 = reminder.time;
                        if (localTime2 != null) {
                            strFormatValue = LocalizedFormatter.formatClock(localTime2);
                            if (strFormatValue == null) {
                                strFormatValue = localizedStrings3.chooseLocalized("\u0645\u0641\u0639\u0651\u0644", "On");
                            }
                        } else {
                            strFormatValue = localizedStrings3.chooseLocalized("\u0645\u0641\u0639\u0651\u0644", "On");
                        }
                    } else {
                        strFormatValue = localizedStrings3.chooseLocalized("متوقف", "Off");
                    }
                    composer3.X(-1133343707);
                    HomeViewModel homeViewModel4 = this.scope;
                    boolean zChangedInstance6 = composer3.i(homeViewModel4) | composer3.i(activity2);
                    Object rememberedValue9 = composer3.L();
                    if (zChangedInstance6 || rememberedValue9 == D.m_2.a) {
                        // ActionRunner3 code 25 handles the reminder row, rebuilt when the view
                        // model or activity instance changes.
                        rememberedValue9 = new ActionRunner3(homeViewModel4, activity2, 25);
                        composer3.h0(rememberedValue9);
                    }
                    kotlin.jvm.functions.Function0 function07 = (kotlin.jvm.functions.Function0) rememberedValue9;
                    composer3.q(false);
                    ActivityEditorScreen.DetailRow("bell", strChooseLocalized4, strFormatValue, function07, null, composer3, 6, 16);
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
