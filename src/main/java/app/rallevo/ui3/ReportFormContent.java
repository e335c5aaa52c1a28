/*
 * Renders one of three Compose bodies chosen by kind, with the Object fields taking different
 * types in each. The first is a filter form whose type, folder and status choices feed shared
 * MutableState holders. The second takes a current and a makeup amount for one selected activity
 * and guards its save button. The third is a full-screen box that shows loading, an error with
 * retry and diagnostics export, or the FAB position selector once data is ready. Each callback
 * handed to a widget is kept in a composer slot and rebuilt only when the composer reports a
 * change in the values listed for it.
 */
package app.rallevo.ui3;

import app.rallevo.core.AgendaStore;
import app.rallevo.ui2.Widgets;
import app.rallevo.core.Activity;
import app.rallevo.core.Settings;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The six fields take different types per kind. For 0, strings is LocalizedStrings and the four
 * states are MutableState holders for the filter, status, type and folder. For 1, strings is
 * LocalizedStrings, filterState a list of Activity, typeState the Activity, statusState a
 * MakeupItem and folderState a ValueFormatter. Otherwise strings is Settings, filterState holds
 * the ready flag, statusState the error text, typeState a CoroutineScope and folderState an
 * AgendaStore.
 */
public final class ReportFormContent implements q2.e_2 {
    public final int kind;
    public final Object strings;
    public final Object filterState;
    public final Object statusState;
    public final Object typeState;
    public final Object folderState;
    public final HomeViewModel clearCallback;

    /**
     * General constructor for any kind; callers must pass objects whose types match the casts in
     * the branch that kind selects, or h throws ClassCastException when it runs.
     */
    public ReportFormContent(Object strings, Object filterState, Object statusState, Object typeState, Object folderState, HomeViewModel clearCallback, int kind) {
        this.kind = kind;
        this.strings = strings;
        this.filterState = filterState;
        this.statusState = statusState;
        this.typeState = typeState;
        this.folderState = folderState;
        this.clearCallback = clearCallback;
    }

    /**
     * Builds the filter form, kind 0, from typed states; the parameter order differs from the
     * general constructor, with clearCallback third and the filter state second.
     */
    public ReportFormContent(app.rallevo.ui2.LocalizedStrings strings, androidx.compose.runtime.MutableState filterState, HomeViewModel clearCallback, androidx.compose.runtime.MutableState statusState, androidx.compose.runtime.MutableState typeState, androidx.compose.runtime.MutableState folderState) {
        this.kind = 0;
        this.strings = strings;
        this.filterState = filterState;
        this.clearCallback = clearCallback;
        this.statusState = statusState;
        this.typeState = typeState;
        this.folderState = folderState;
    }

    // 0: report filter form, 1: current and makeup amount form, otherwise: loading and error screen.
    @Override
    public final Object h(Object composerObject, Object flags) {
        switch (this.kind) {
            case 0: {
                D.q_2 composer = (D.q_2) composerObject;
                // When flags has bit 2 set and bit 1 clear and composer.C() returns true, only
                // composer.Q() is called and no field is drawn; flags 2 can take that path, while
                // 3 or 0 always draws the form.
                if ((((Number) flags).intValue() & 3) == 2 && composer.C()) {
                    composer.Q();
                } else {
                    // A null option is placed before the activity types so that index 0 stands for
                    // no type filter. With two types A and B the list is [null, A, B] and the
                    // labels are the all label, then the names of A and B.
                    ArrayList selectOptions = e2.m_2.L2(common.FormHelpers.singletonOf(null), common.ActivityTypeEntries.entries);
                    app.rallevo.ui2.LocalizedStrings localizer = (app.rallevo.ui2.LocalizedStrings) this.strings;
                    Widgets.SectionLabel(localizer.chooseLocalized("النوع", "Type"), null, composer, 0);
                    ArrayList typeLabels = new ArrayList<>(e2.o_2.i2(selectOptions, 10));
                    for (app.rallevo.core.ActivityType activityType : (ArrayList<app.rallevo.core.ActivityType>) selectOptions) {
                        String label;
                        // The all label is also used when getActivityTypeName returns null for a
                        // real type, so every option gets a label and the labels stay aligned by
                        // index with selectOptions.
                        if (activityType == null || (label = localizer.getActivityTypeName(activityType)) == null) {
                            label = localizer.getAllLabel();
                        }
                        typeLabels.add(label);
                    }
                    androidx.compose.runtime.MutableState typeState = (androidx.compose.runtime.MutableState) this.typeState;
                    // A null type state finds the leading null at index 0; a type missing from the
                    // list gives -1, which is passed on to OptionDropdown unchanged.
                    int indexOf = selectOptions.indexOf((app.rallevo.core.ActivityType) typeState.getValue());
                    composer.X(-1024632699);
                    boolean optionsChanged = composer.i(selectOptions);
                    androidx.compose.runtime.MutableState filterState = (androidx.compose.runtime.MutableState) this.filterState;
                    boolean changed = optionsChanged | composer.g(filterState);
                    Object rememberedValue = composer.L();
                    D.Z_2 empty = D.m_2.a;
                    // Each handler follows this pattern: the value read with composer.L() is
                    // reused unless one of the listed inputs changed or the slot still holds
                    // D.m_2.a, in which case a new handler is built and stored with composer.h0.
                    if (changed || rememberedValue == empty) {
                        // SelectionHandler kind 2 gets the options, the type state and the filter
                        // state; it is keyed only on the options list and the filter state.
                        rememberedValue = new SelectionHandler(selectOptions, typeState, filterState, 2);
                        composer.h0(rememberedValue);
                    }
                    kotlin.jvm.functions.Function1 onTypeSelected = (kotlin.jvm.functions.Function1) rememberedValue;
                    composer.q(false);
                    Widgets.OptionDropdown(typeLabels, indexOf, onTypeSelected, null, null, composer, 0, 24);
                    String folderLabel = localizer.getFolderLabel();
                    // The folder field shows a name looked up in the current schedule's categories
                    // by the id held in folderState, through FormHelpers.categoryName with the
                    // localizer.
                    List categories = ScreenLocals.currentSchedule(composer).data.categories;
                    androidx.compose.runtime.MutableState folderState = (androidx.compose.runtime.MutableState) this.folderState;
                    String folderName = common.FormHelpers.categoryName(categories, (String) folderState.getValue(), localizer);
                    composer.X(-1024628433);
                    HomeViewModel viewModel = this.clearCallback;
                    boolean changed2 = composer.i(viewModel) | composer.i(localizer) | composer.g(filterState);
                    Object rememberedValue2 = composer.L();
                    if (changed2 || rememberedValue2 == empty) {
                        // EntryActions kind 3 runs when the folder field is tapped, holding the
                        // view model, localizer, folder state and filter state; it is rebuilt when
                        // the view model, localizer or filter state changes.
                        rememberedValue2 = new EntryActions(viewModel, localizer, folderState, filterState, 3);
                        composer.h0(rememberedValue2);
                    }
                    kotlin.jvm.functions.Function0 onFolderPick = (kotlin.jvm.functions.Function0) rememberedValue2;
                    composer.q(false);
                    Widgets.PickerField(folderLabel, folderName, onFolderPick, null, "folder", null, composer, 24576, 40);
                    // Status options repeat the type pattern: null first for all statuses, then
                    // each DashboardSection entry, with getStatusName falling back to the all
                    // label.
                    ArrayList selectOptions2 = e2.m_2.L2(common.FormHelpers.singletonOf(null), app.rallevo.ui2.DashboardSection.getEntries());
                    Widgets.SectionLabel(localizer.chooseLocalized("الحالة", "Status"), null, composer, 0);
                    ArrayList statusLabels = new ArrayList<>(e2.o_2.i2(selectOptions2, 10));
                    for (app.rallevo.ui2.DashboardSection entryVisibility : (ArrayList<app.rallevo.ui2.DashboardSection>) selectOptions2) {
                        String label;
                        if (entryVisibility == null || (label = localizer.getStatusName(entryVisibility)) == null) {
                            label = localizer.getAllLabel();
                        }
                        statusLabels.add(label);
                    }
                    androidx.compose.runtime.MutableState statusState = (androidx.compose.runtime.MutableState) this.statusState;
                    // The status index is found the same way, so a null status selects the all
                    // entry at 0.
                    int indexOf2 = selectOptions2.indexOf((app.rallevo.ui2.DashboardSection) statusState.getValue());
                    composer.X(-1024616885);
                    boolean changed3 = composer.g(statusState) | composer.i(selectOptions2) | composer.g(filterState);
                    Object rememberedValue3 = composer.L();
                    if (changed3 || rememberedValue3 == empty) {
                        rememberedValue3 = new SelectionHandler(selectOptions2, statusState, filterState, 3);
                        composer.h0(rememberedValue3);
                    }
                    kotlin.jvm.functions.Function1 onStatusSelected = (kotlin.jvm.functions.Function1) rememberedValue3;
                    composer.q(false);
                    Widgets.OptionDropdown(statusLabels, indexOf2, onStatusSelected, null, null, composer, 0, 24);
                    String clearLabel = localizer.chooseLocalized("مسح الفلاتر", "Clear filters");
                    composer.X(-1024613989);
                    boolean changed4 = composer.g(statusState) | composer.g(filterState);
                    Object rememberedValue4 = composer.L();
                    if (changed4 || rememberedValue4 == empty) {
                        // TimerAction kind 0 receives the type, folder, status and filter states,
                        // so the clear button can reach all four; it is rebuilt only when the
                        // status or filter state changes.
                        rememberedValue4 = new TimerAction(typeState, folderState, statusState, filterState, 0);
                        composer.h0(rememberedValue4);
                    }
                    kotlin.jvm.functions.Function0 onClear = (kotlin.jvm.functions.Function0) rememberedValue4;
                    composer.q(false);
                    Widgets.SecondaryButton(clearLabel, onClear, null, null, null, composer, 0, 28);
                }
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                D.q_2 composer = (D.q_2) composerObject;
                // Inverted form of the usual guard: the form is drawn unless flags masked by 3
                // equals 2 and composer.C() returns true, in which case composer.Q() runs in the
                // else branch.
                if ((((Number) flags).intValue() & 3) != 2 || !composer.C()) {
                    app.rallevo.ui2.DayContext currentSchedule = ScreenLocals.currentSchedule(composer);
                    composer.X(-720395306);
                    Object rememberedValue = composer.L();
                    D.Z_2 empty = D.m_2.a;
                    ArrayList activities = (ArrayList) this.filterState;
                    D.Z_2 policy = D.Z_2.k;
                    if (rememberedValue == empty) {
                        // The selected activity id is created only while the slot is empty, from
                        // the Activity that e2.m_2.x2 returns for the list, so later
                        // recompositions keep the choice even if the list changes. D.Z_2.k is the
                        // policy given to this state and both amount states.
                        rememberedValue = D.e_2.O(((Activity) e2.m_2.x2(activities)).id, policy);
                        composer.h0(rememberedValue);
                    }
                    androidx.compose.runtime.MutableState selectedId = (androidx.compose.runtime.MutableState) rememberedValue;
                    // Both amount fields start as empty text and, like the selected id, are
                    // created once and then kept across recompositions.
                    Object rememberedCurrent = A1.d_2.g(composer, false, -720393309);
                    if (rememberedCurrent == empty) {
                        rememberedCurrent = D.e_2.O("", policy);
                        composer.h0(rememberedCurrent);
                    }
                    androidx.compose.runtime.MutableState currentAmount = (androidx.compose.runtime.MutableState) rememberedCurrent;
                    Object rememberedMakeup = A1.d_2.g(composer, false, -720391997);
                    if (rememberedMakeup == empty) {
                        rememberedMakeup = D.e_2.O("", policy);
                        composer.h0(rememberedMakeup);
                    }
                    androidx.compose.runtime.MutableState makeupAmount = (androidx.compose.runtime.MutableState) rememberedMakeup;
                    composer.q(false);
                    app.rallevo.ui2.LocalizedStrings localizer = (app.rallevo.ui2.LocalizedStrings) this.strings;
                    String activityLabel = localizer.isArabic() ? "النشاط الحالي" : "Current activity";
                    ArrayList activityNames = new ArrayList<>(e2.o_2.i2(activities, 10));
                    for (Activity activity : (ArrayList<Activity>) activities) {
                        activityNames.add(activity.title);
                    }
                    // Linear search for the position of the selected id among the activities; if
                    // none matches, the index becomes -1. With ids a, b and c and b selected, the
                    // index is 1.
                    Iterator iterator = activities.iterator();
                    int selectedIndex = 0;
                    while (true) {
                        if (!iterator.hasNext()) {
                            selectedIndex = -1;
                            break;
                        }
                        if (r2.i_2.a(((Activity) iterator.next()).id, (String) selectedId.getValue())) {
                            break;
                        }
                        selectedIndex++;
                    }
                    composer.X(-720386749);
                    boolean changed = composer.i(activities);
                    Object rememberedSelect = composer.L();
                    if (changed || rememberedSelect == empty) {
                        // IndexedValueSetter kind 4 holds the activity list and selectedId; it is
                        // rebuilt whenever the list changes, keeping it in step with the names
                        // shown in the selector.
                        rememberedSelect = new IndexedValueSetter(activities, selectedId, 4);
                        composer.h0(rememberedSelect);
                    }
                    kotlin.jvm.functions.Function1 onActivitySelected = (kotlin.jvm.functions.Function1) rememberedSelect;
                    composer.q(false);
                    app.rallevo.ui2.ActivityRules.SelectorField(activityLabel, activityNames, selectedIndex, onActivitySelected, false, composer, 0, 16);
                    Widgets.SectionLabel(localizer.isArabic() ? "المقدار للحاضر" : "Current amount", null, composer, 0);
                    String currentText = (String) currentAmount.getValue();
                    composer.X(-720383277);
                    Object rememberedCurrentSetter = composer.L();
                    if (rememberedCurrentSetter == empty) {
                        // The text setters watch no inputs, so each is built once while its slot
                        // is empty; StateSetter kinds 26 and 27 each hold one of the two amount
                        // states.
                        rememberedCurrentSetter = new StateSetter(currentAmount, 26);
                        composer.h0(rememberedCurrentSetter);
                    }
                    kotlin.jvm.functions.Function1 onCurrentChanged = (kotlin.jvm.functions.Function1) rememberedCurrentSetter;
                    composer.q(false);
                    Widgets.AmountField(currentText, onCurrentChanged, null, null, 9, false, null, null, false, composer, 24624, 492);
                    Widgets.SectionLabel(localizer.isArabic() ? "المقدار للقضاء" : "Makeup amount", null, composer, 0);
                    String makeupText = (String) makeupAmount.getValue();
                    composer.X(-720378480);
                    Object rememberedMakeupSetter = composer.L();
                    if (rememberedMakeupSetter == empty) {
                        rememberedMakeupSetter = new StateSetter(makeupAmount, 27);
                        composer.h0(rememberedMakeupSetter);
                    }
                    kotlin.jvm.functions.Function1 onMakeupChanged = (kotlin.jvm.functions.Function1) rememberedMakeupSetter;
                    composer.q(false);
                    Widgets.AmountField(makeupText, onMakeupChanged, null, null, 9, false, null, null, false, composer, 24624, 492);
                    // Both texts are parsed on every recomposition; a null result for either
                    // disables saving and hides the total row.
                    Double current = common.NumberParsing.parseLocalizedNumber((String) currentAmount.getValue());
                    Double makeup = common.NumberParsing.parseLocalizedNumber((String) makeupAmount.getValue());
                    Activity activity = (Activity) this.typeState;
                    app.rallevo.ui2.MakeupItem makeupItem = (app.rallevo.ui2.MakeupItem) this.statusState;
                    boolean canSave;
                    // Saving needs both numbers, both accepted by isValidAmount for the makeup
                    // item's measure, and a makeup value no larger than the remaining amount from
                    // ProgressMath.progressOf for this activity in the current schedule. With 4
                    // remaining, a makeup of 4 passes and 4.5 does not; the current amount is not
                    // compared with the remaining amount.
                    if (current != null && makeup != null && Widgets.isValidAmount(makeupItem.getKind(), current, false, false, 12)
                            && Widgets.isValidAmount(makeupItem.getKind(), makeup, false, false, 12)) {
                        double makeupValue = makeup;
                        app.rallevo.ui2.MakeupItem progress = common.ProgressMath.progressOf(currentSchedule, activity, false);
                        canSave = makeupValue <= progress.remainingAmount();
                    } else {
                        canSave = false;
                    }
                    composer.X(-720370323);
                    // The total row shows whenever both texts parse, even when the amounts fail
                    // validation. With current 3 and makeup 2 the total is 5, formatted by the
                    // ValueFormatter with the item's measure and title.
                    if (current != null && makeup != null) {
                        String totalLabel = localizer.isArabic() ? "إجمالي العمل" : "Total work";
                        app.rallevo.core.Measure amountKind = makeupItem.getKind();
                        String title = makeupItem.getTitle();
                        double currentValue = current;
                        double total = makeup + currentValue;
                        common.FormHelpers.SummaryRow(totalLabel, ((common.ValueFormatter) this.folderState).formatValue(amountKind, title, total), composer, 0);
                    }
                    composer.q(false);
                    AppTheme.Text(localizer.isArabic() ? "يحفظ المقداران في سجلين مستقلين في عملية واحدة؛ لا يُحسب مقدار القضاء مرتين." : "Both amounts are saved atomically as separate entries, without counting makeup twice.", null, ((TextStyles) composer.l(AppTheme.LocalTextStyles)).labelLargeStyle, 0L, 0, null, composer, 0, 58);
                    String saveLabel = localizer.getSaveLabel();
                    composer.X(-720358743);
                    // The save handler is rebuilt when the save flag, view model, activity,
                    // schedule, either parsed number or the localizer changes; selectedId goes in
                    // as its state holder rather than its current value, so it is not one of the
                    // keys.
                    boolean changed6 = composer.h(canSave) | composer.i(this.clearCallback) | composer.i(activity) | composer.i(currentSchedule) | composer.g(current) | composer.g(makeup) | composer.i(localizer);
                    Object rememberedSave = composer.L();
                    if (changed6 || rememberedSave == empty) {
                        rememberedSave = new ActivityToggleAction(canSave, this.clearCallback, activity, currentSchedule, current, makeup, selectedId, localizer);
                        composer.h0(rememberedSave);
                    }
                    kotlin.jvm.functions.Function0 onSave = (kotlin.jvm.functions.Function0) rememberedSave;
                    composer.q(false);
                    // The button is enabled by the same canSave flag that is handed to the save
                    // handler.
                    Widgets.PrimaryButton(saveLabel, onSave, null, null, canSave, composer, 0, 12);
                } else {
                    composer.Q();
                }
                return kotlin.Unit.INSTANCE;
            }
            default: {
                D.q_2 composer = (D.q_2) composerObject;
                if ((((Number) flags).intValue() & 3) == 2 && composer.C()) {
                    composer.Q();
                } else {
                    // The box uses a modifier from androidx.compose.foundation.layout.a_2.c with
                    // the theme background color and the shape W.G_2.a, and a measure policy built
                    // with P.b_2.f.
                    AppColors appColors = (AppColors) composer.l(AppTheme.LocalColors);
                    long background = appColors.background;
                    androidx.compose.ui.graphics.Shape shape = W.G_2.a;
                    androidx.compose.ui.Modifier backgroundModifier = androidx.compose.foundation.a_2.a(androidx.compose.foundation.layout.a_2.c, background, shape);
                    androidx.compose.ui.layout.MeasurePolicy boxPolicy = t.o_2.e(P.b_2.f, false);
                    int keyHash = composer.P;
                    androidx.compose.runtime.CompositionLocalMap localMap = composer.n();
                    androidx.compose.ui.Modifier materialized = P.a_2.d(composer, backgroundModifier);
                    n0.j_2.e.getClass();
                    kotlin.jvm.functions.Function0 nodeFactory = n0.i_2.b;
                    // Node steps in order: composer.b0(), then nodeFactory through composer.m when
                    // composer.O_3 is true or composer.k0() otherwise, then measure policy, local
                    // map, key hash and modifier through the n0.i_2 setters. The error column
                    // below repeats the same steps.
                    composer.b0();
                    if (composer.O_3) {
                        composer.m(nodeFactory);
                    } else {
                        composer.k0();
                    }
                    kotlin.jvm.functions.Function2 setMeasurePolicy = n0.i_2.e;
                    D.e_2.Y(composer, boxPolicy, setMeasurePolicy);
                    kotlin.jvm.functions.Function2 setLocalMap = n0.i_2.d;
                    D.e_2.Y(composer, localMap, setLocalMap);
                    kotlin.jvm.functions.Function2 setKeyHash = n0.i_2.f;
                    // The key hash setter runs only when composer.O_3 is true or the value read
                    // from the slot differs from keyHash.
                    if (composer.O_3 || !r2.i_2.a(composer.L(), keyHash)) {
                        l1.G_2.j(keyHash, composer, keyHash, setKeyHash);
                    }
                    kotlin.jvm.functions.Function2 setModifier = n0.i_2.c;
                    D.e_2.Y(composer, materialized, setModifier);
                    androidx.compose.foundation.layout.b_2 scope = androidx.compose.foundation.layout.b_2.a;
                    // The ready flag in filterState picks the body: false shows the loading state
                    // with an optional error column, true shows FabPosSelector for settings.fab.
                    boolean ready = (Boolean) ((androidx.compose.runtime.MutableState) this.filterState).getValue();
                    Settings settings = (Settings) this.strings;
                    if (!ready) {
                        composer.X(-1536688599);
                        app.rallevo.ui2.ActivityRules.showLoadingState(composer, 0);
                        androidx.compose.runtime.State errorState = (androidx.compose.runtime.MutableState) this.statusState;
                        // The error column is drawn only while the error text is not null; it is
                        // padded by 20, spaces its children by 10, and holds the message, a retry
                        // button and a diagnostics export button.
                        if ((String) errorState.getValue() != null) {
                            androidx.compose.ui.Modifier padded = androidx.compose.foundation.layout.a_2.j(scope.a(), 20);
                            androidx.compose.ui.layout.MeasurePolicy columnPolicy = t.v_2.a(t.j_2.h(10), P.b_2.s, composer, 54);
                            int columnKeyHash = composer.P;
                            androidx.compose.runtime.CompositionLocalMap columnLocalMap = composer.n();
                            androidx.compose.ui.Modifier columnModifier = P.a_2.d(composer, padded);
                            composer.b0();
                            if (composer.O_3) {
                                composer.m(nodeFactory);
                            } else {
                                composer.k0();
                            }
                            D.e_2.Y(composer, columnPolicy, setMeasurePolicy);
                            D.e_2.Y(composer, columnLocalMap, setLocalMap);
                            if (composer.O_3 || !r2.i_2.a(composer.L(), columnKeyHash)) {
                                l1.G_2.j(columnKeyHash, composer, columnKeyHash, setKeyHash);
                            }
                            D.e_2.Y(composer, columnModifier, setModifier);
                            String message = (String) errorState.getValue();
                            // The message is read again from the state, and a null value is shown
                            // as empty text.
                            AppTheme.Text(message == null ? "" : message, null, null, appColors.text, 0, null, composer, 0, 54);
                            app.rallevo.core.Lang language = settings.lang;
                            app.rallevo.core.Lang arabic = app.rallevo.core.Lang.AR;
                            // Labels use Arabic only when settings.lang is Lang.AR; every other
                            // language gets English.
                            String retryLabel = language == arabic ? "إعادة محاولة فتح البيانات" : "Retry opening data";
                            composer.X(-991772190);
                            kotlinx.coroutines.CoroutineScope controller = (kotlinx.coroutines.CoroutineScope) this.typeState;
                            boolean controllerChanged = composer.i(controller);
                            app.rallevo.core.AgendaStore store = (app.rallevo.core.AgendaStore) this.folderState;
                            boolean changed7 = controllerChanged | composer.i(store);
                            Object rememberedRetry = composer.L();
                            D.Z_2 empty = D.m_2.a;
                            if (changed7 || rememberedRetry == empty) {
                                // ActionRunnable kind 2 gets the coroutine scope and the store for
                                // the retry; it is rebuilt when either of them changes.
                                rememberedRetry = new ActionRunnable(controller, 2, store);
                                composer.h0(rememberedRetry);
                            }
                            kotlin.jvm.functions.Function0 onRetry = (kotlin.jvm.functions.Function0) rememberedRetry;
                            composer.q(false);
                            Widgets.SecondaryButton(retryLabel, onRetry, null, null, null, composer, 0, 28);
                            String exportLabel = settings.lang == arabic ? "تصدير سجل التشخيص" : "Export diagnostics";
                            composer.X(-991766321);
                            HomeViewModel viewModel = this.clearCallback;
                            boolean changed8 = composer.i(viewModel) | composer.i(store) | composer.i(settings);
                            Object rememberedExport = composer.L();
                            if (changed8 || rememberedExport == empty) {
                                // DiagnosticsExport is built from the view model, store and
                                // settings, and rebuilt when any of the three changes.
                                rememberedExport = new DiagnosticsExport(viewModel, store, settings);
                                composer.h0(rememberedExport);
                            }
                            kotlin.jvm.functions.Function0 onExport = (kotlin.jvm.functions.Function0) rememberedExport;
                            composer.q(false);
                            Widgets.SecondaryButton(exportLabel, onExport, null, null, null, composer, 0, 28);
                            // This composer.q(true) pairs with the column's composer.b0() call, as
                            // the last composer.q(true) in this branch pairs with the box's.
                            composer.q(true);
                        }
                        composer.q(false);
                    } else {
                        composer.X(1058840136);
                        app.rallevo.ui2.ActivityRules.FabPosSelector(settings.fab, composer, 0);
                        composer.q(false);
                    }
                    composer.q(true);
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
