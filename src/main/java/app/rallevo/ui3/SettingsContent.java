/*
 * Composable content with three modes chosen by which constructor runs; the three Object fields
 * hold different types per mode and are cast back in invoke. Mode 0 draws the calendar filters and
 * display menus from HomeViewModel state and two MutableState holders. Mode 2 lists the
 * obligations ActivityForm.buildObligations returns for a DayContext, each with a priority picker
 * or move-up button. The default branch offers a none entry plus activities that
 * ScheduleSupport.isDependencyChain links to the options activity. Click handlers come from
 * composer.L() and are rebuilt only on a reported change or D.m_2.a.
 */
package app.rallevo.ui3;

import app.rallevo.core.Activity;
import app.rallevo.core.ActivityQuery;
import app.rallevo.core.Obligation;
import app.rallevo.support.ScheduleSupport;
import app.rallevo.ui2.ActionHandler;
import app.rallevo.ui2.ActivityEditorScreen;
import app.rallevo.ui2.ActivityRules;
import app.rallevo.ui2.ActivityScreensKt;
import app.rallevo.ui2.ActivityViews;
import app.rallevo.ui2.AgendaMode;
import app.rallevo.ui2.RowStatus;
import app.rallevo.ui2.DayContext;
import app.rallevo.ui2.DashboardSection;
import app.rallevo.ui2.LocalizedFormatter;
import app.rallevo.ui2.LocalizedStrings;
import app.rallevo.core.MakeupOrder;
import app.rallevo.core.Measure;
import app.rallevo.core.Priority;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class SettingsContent implements Function2 {
    public final int mode;

    public final LocalizedStrings strings;

    /**
     * A HomeViewModel in modes 0 and 1, an ActivityForm in mode 2.
     */
    public final Object viewModel;

    /**
     * The MutableState holding the RowStatus choice in mode 0, a DayContext in mode 2, and the
     * currently chosen Activity, possibly null, in mode 1.
     */
    public final Object selected;

    /**
     * The MutableState holding the DashboardSection choice in mode 0, a LocalizedFormatter in mode
     * 2, and in mode 1 the Activity whose dependents are listed.
     */
    public final Object options;

    /**
     * Mode 2: obligation list for one day.
     */
    public SettingsContent(ActivityForm viewModel, DayContext selected, LocalizedFormatter options, LocalizedStrings strings) {
        this.mode = 2;
        this.viewModel = viewModel;
        this.selected = selected;
        this.options = options;
        this.strings = strings;
    }

    /**
     * Mode 0: calendar display settings; the first state is stored as selected and the second as
     * options.
     */
    public SettingsContent(androidx.compose.runtime.MutableState selected, androidx.compose.runtime.MutableState options, LocalizedStrings strings, HomeViewModel viewModel) {
        this.mode = 0;
        this.viewModel = viewModel;
        this.strings = strings;
        this.selected = selected;
        this.options = options;
    }

    /**
     * Mode 1, handled by the default branch: dependent-activity picker.
     */
    public SettingsContent(LocalizedStrings strings, Activity selected, HomeViewModel viewModel, Activity options) {
        this.mode = 1;
        this.strings = strings;
        this.selected = selected;
        this.viewModel = viewModel;
        this.options = options;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.mode) {
            case 0:
                D.q_2 composer = (D.q_2) composerArg;
                // When the low two bits of changedArg equal 2 and composer.C() is true, only
                // composer.Q() runs and nothing is drawn; modes 1 and 2 use the same check.
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.C()) {
                    composer.Q();
                    break;
                } else {
                    HomeViewModel homeViewModel = (HomeViewModel) this.viewModel;
                    ActivityQuery activityQuery = (ActivityQuery) homeViewModel.activityQuery.getValue();
                    composer.X(-1051412702);
                    boolean changed = composer.i(homeViewModel);
                    Object onQueryChange = composer.L();
                    // A CalendarActions built with 1 is created and stored via composer.h0 only
                    // when the view model reports a change or the stored value equals D.m_2.a;
                    // later passes reuse it.
                    if (changed || onQueryChange == D.m_2.a) {
                        onQueryChange = new CalendarActions(homeViewModel, 1);
                        composer.h0(onQueryChange);
                    }
                    composer.q(false);
                    ActivityViews.renderCalendarFilters(activityQuery, (Function1) onQueryChange, composer, 0);
                    LocalizedStrings localizedStrings = this.strings;
                    ActivityScreensKt.SectionTitle(localizedStrings.isArabic() ? "طريقة العرض" : "Display", null, composer, 0);
                    // The five labels are indexed by the AgendaMode ordinal read below, so their
                    // order must follow AgendaMode's declaration order: ordinal 0 shows the first
                    // label, and so on.
                    List scaleLabels = e2.n_2.c2(new String[]{localizedStrings.chooseLocalized("يوم", "Day"), localizedStrings.chooseLocalized("أسبوع", "Week"), localizedStrings.chooseLocalized("شهر", "Month"), localizedStrings.isArabic() ? "سنة" : "Year", localizedStrings.isArabic() ? "قائمة" : "List"});
                    androidx.compose.runtime.MutableState calendarScale = homeViewModel.calendarScale;
                    int ordinal = ((AgendaMode) calendarScale.getValue()).ordinal();
                    composer.X(-1051405515);
                    boolean changed2 = composer.i(homeViewModel);
                    Object onScaleChange = composer.L();
                    if (changed2 || onScaleChange == D.m_2.a) {
                        // The scale handler is a separate CalendarActions built with 2 and cached
                        // the same way as the query handler.
                        onScaleChange = new CalendarActions(homeViewModel, 2);
                        composer.h0(onScaleChange);
                    }
                    composer.q(false);
                    ActivityScreensKt.OptionMenu(scaleLabels, ordinal, (Function1) onScaleChange, null, localizedStrings.isArabic() ? "اختيار طريقة العرض" : "Choose display", composer, 0, 8);
                    // The third menu appears only in day view; every other scale ends after the
                    // display menu.
                    if (((AgendaMode) calendarScale.getValue()) == AgendaMode.DAY) {
                        // For a day before today, as given by currentSchedule, the menu uses
                        // RowStatus and the selected state; for today or a later day it uses
                        // DashboardSection and the options state.
                        if (((LocalDate) homeViewModel.anchorDate.getValue()).compareTo(ScreenLocals.currentSchedule(composer).today) < 0) {
                            composer.X(1766360628);
                            ArrayList dateOptions = e2.m_2.L2(ActivityViews.singletonOf(null), RowStatus.getEntries());
                            ArrayList dateLabels = new ArrayList(e2.o_2.i2(dateOptions, 10));
                            Iterator it2 = dateOptions.iterator();
                            while (it2.hasNext()) {
                                RowStatus dateOption = (RowStatus) it2.next();
                                // A null option gets getAllLabel(); any other status takes the
                                // first element of the pair from statusBadge.
                                Object label = dateOption != null ? (String) ActivityEditorScreen.statusBadge(localizedStrings, dateOption, null).getFirst() : null;
                                if (label == null) {
                                    label = localizedStrings.getAllLabel();
                                }
                                dateLabels.add(label);
                            }
                            // indexOf gives -1 when the stored status is not among the options.
                            int indexOf = dateOptions.indexOf((RowStatus) ((androidx.compose.runtime.MutableState) this.selected).getValue());
                            composer.X(-1051393039);
                            boolean changed3 = composer.g(this.selected) | composer.i(dateOptions) | composer.g(this.options);
                            Object onDateOptionChange = composer.L();
                            if (changed3 || onDateOptionChange == D.m_2.a) {
                                // The handler gets both states with selected first; the section
                                // branch below passes them in the other order and with 1.
                                onDateOptionChange = new SelectionHandler(dateOptions, this.selected, this.options, 0);
                                composer.h0(onDateOptionChange);
                            }
                            composer.q(false);
                            ActivityScreensKt.OptionMenu(dateLabels, indexOf, (Function1) onDateOptionChange, null, null, composer, 0, 24);
                            composer.q(false);
                        } else {
                            composer.X(1766616440);
                            ArrayList visibilities = e2.m_2.L2(ActivityViews.singletonOf(null), DashboardSection.getEntries());
                            ArrayList visibilityLabels = new ArrayList(e2.o_2.i2(visibilities, 10));
                            Iterator it3 = visibilities.iterator();
                            while (it3.hasNext()) {
                                DashboardSection entryVisibility = (DashboardSection) it3.next();
                                Object sectionTitle = entryVisibility != null ? localizedStrings.getSectionTitle(entryVisibility) : null;
                                if (sectionTitle == null) {
                                    sectionTitle = localizedStrings.getAllLabel();
                                }
                                visibilityLabels.add(sectionTitle);
                            }
                            // Same lookup as above but against the options state; -1 if its value
                            // is not listed.
                            int indexOf2 = visibilities.indexOf((DashboardSection) ((androidx.compose.runtime.MutableState) this.options).getValue());
                            composer.X(-1051384942);
                            boolean changed4 = composer.g(this.options) | composer.i(visibilities) | composer.g(this.selected);
                            Object onVisibilityChange = composer.L();
                            if (changed4 || onVisibilityChange == D.m_2.a) {
                                onVisibilityChange = new SelectionHandler(visibilities, this.options, this.selected, 1);
                                composer.h0(onVisibilityChange);
                            }
                            composer.q(false);
                            ActivityScreensKt.OptionMenu(visibilityLabels, indexOf2, (Function1) onVisibilityChange, null, null, composer, 0, 24);
                            composer.q(false);
                            break;
                        }
                    }
                }
                break;
            case 2:
                D.q_2 composer3 = (D.q_2) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer3.C()) {
                    composer3.Q();
                    break;
                } else {
                    ActivityForm settingsViewModel = (ActivityForm) this.viewModel;
                    DayContext dayContext = (DayContext) this.selected;
                    // Obligations are drawn in the order buildObligations returns, each under
                    // composer.U with its id as key.
                    List<Obligation> buildObligations = settingsViewModel.buildObligations(dayContext);
                    Iterator obligations = buildObligations.iterator();
                    int index = 0;
                    while (obligations.hasNext()) {
                        // position is 1-based: the third obligation has index 2 and position 3,
                        // which becomes its title when it has neither date nor usable label.
                        int position = index + 1;
                        Obligation obligation = (Obligation) obligations.next();
                        composer3.U(-1242859660, obligation.id);
                        LocalizedFormatter localizedFormatter = (LocalizedFormatter) this.options;
                        LocalDate localDate = obligation.date;
                        String title;
                        if (localDate != null) {
                            title = localizedFormatter.formatFullDate(localDate);
                        } else {
                            title = obligation.label;
                            // Unlabelled obligations are shown by their position.
                            if (z2.m_2.M(title)) {
                                title = String.valueOf(position);
                            }
                        }
                        Measure status = settingsViewModel.getStatus();
                        String notes = settingsViewModel.getNotes2();
                        // Status and notes come from the form and are the same for every row; only
                        // the amount is per obligation, taken from makeupSelection by id.
                        String amountText = (String) settingsViewModel.makeupSelection.get(obligation.id);
                        if (amountText == null) {
                            amountText = "";
                        }
                        // A missing entry becomes an empty string; whenever parseLocalizedNumber
                        // returns null, the obligation's required amount is shown instead.
                        Double parseLocalizedNumber = ActivityEditorScreen.parseLocalizedNumber(amountText);
                        String line = A1.d_2.u(title, " · ", localizedFormatter.formatValue(status, notes, parseLocalizedNumber != null ? parseLocalizedNumber.doubleValue() : obligation.required));
                        TextStyles textStyles = (TextStyles) composer3.l(AppTheme.LocalTextStyles);
                        // The row text is drawn with the labelLargeStyle of the TextStyles read
                        // from AppTheme.LocalTextStyles.
                        AppTheme.StyledText(line, null, textStyles.labelLargeStyle, 0L, 0, null, composer3, 0, 58);
                        MakeupOrder durationUnit = settingsViewModel.getMakeupOrder();
                        MakeupOrder makeupOrder = MakeupOrder.PRIORITY;
                        // In PRIORITY order each row gets a priority picker; in any other makeup
                        // order it gets a Move up button instead.
                        if (durationUnit == makeupOrder) {
                            composer3.X(126307027);
                            // The labels, the selected index and the ActionHandler all use this
                            // one list, so the order NORMAL, LOW, HIGH, URGENT decides which label
                            // maps to which priority; a priority outside the list gives index -1.
                            List priorities = e2.n_2.c2(new Priority[]{Priority.NORMAL, Priority.LOW, Priority.HIGH, Priority.URGENT});
                            String localizedOr = ActivityViews.localizedOr("الأولوية", "Priority", composer3);
                            ArrayList priorityLabels = new ArrayList(e2.o_2.i2(priorities, 10));
                            Iterator it4 = priorities.iterator();
                            while (it4.hasNext()) {
                                priorityLabels.add(this.strings.getPriorityLabel((Priority) it4.next()));
                            }
                            int indexOf3 = priorities.indexOf(obligation.priority);
                            composer3.X(-1242845883);
                            boolean changed5 = composer3.i(settingsViewModel) | composer3.i(obligation);
                            Object onPriorityChange = composer3.L();
                            if (changed5 || onPriorityChange == D.m_2.a) {
                                onPriorityChange = new ActionHandler(settingsViewModel, obligation, priorities, 15);
                                composer3.h0(onPriorityChange);
                            }
                            composer3.q(false);
                            ActivityRules.showOptionPicker(localizedOr, priorityLabels, indexOf3, (Function1) onPriorityChange, true, composer3, 24576, 0);
                            composer3.q(false);
                        } else {
                            // The first row gets no Move up button, since index 0 has no row above
                            // it; its X call with a different key still keeps each X matched by a
                            // q(false).
                            if (index > 0) {
                                composer3.X(-1242843205);
                                String localizedOr2 = ActivityViews.localizedOr("نقل للأعلى", "Move up", composer3);
                                composer3.X(-1242842028);
                                boolean changed6 = composer3.i(settingsViewModel) | composer3.i(dayContext) | composer3.i(obligation);
                                Object onMoveUp = composer3.L();
                                if (changed6 || onMoveUp == D.m_2.a) {
                                    // TripleAction captures the form, the day context and this
                                    // obligation, with 18.
                                    onMoveUp = new TripleAction(settingsViewModel, dayContext, obligation, 18);
                                    composer3.h0(onMoveUp);
                                }
                                composer3.q(false);
                                ActivityScreensKt.LabeledButton(localizedOr2, (Function0) onMoveUp, null, null, null, composer3, 0, 28);
                            } else {
                                composer3.X(126629737);
                            }
                            composer3.q(false);
                        }
                        composer3.q(false);
                        // index advances only at the end of each row, so the index > 0 test above
                        // sees the row's own zero-based position.
                        index = position;
                    }
                    break;
                }
            default:
                D.q_2 composer2 = (D.q_2) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer2.C()) {
                    composer2.Q();
                    break;
                } else {
                    String noneLabel = this.strings.getNoneLabel();
                    Activity activity = (Activity) this.selected;
                    // The none entry is shown as chosen when no Activity is selected.
                    boolean z = activity == null;
                    composer2.X(-1945619524);
                    boolean changed7 = composer2.i((HomeViewModel) this.viewModel) | composer2.i((Activity) this.options);
                    Object onSelectNone = composer2.L();
                    if (changed7 || onSelectNone == D.m_2.a) {
                        // Clicking none runs ActionRunner3 with the view model, the options
                        // activity and 19.
                        onSelectNone = new ActionRunner3((HomeViewModel) this.viewModel, (Activity) this.options, 19);
                        composer2.h0(onSelectNone);
                    }
                    composer2.q(false);
                    ActivityScreensKt.ClickableItem(noneLabel, z, (Function0) onSelectNone, androidx.compose.foundation.layout.a_2.d(P.l_2.a, 1.0F), null, null, composer2, 3072, 48);
                    Iterable activities = ScreenLocals.currentSchedule(composer2).getAllActivities();
                    ArrayList dependents = new ArrayList();
                    // Each activity in the current schedule is kept when
                    // ScheduleSupport.isDependencyChain reports a chain from the options
                    // activity's id to its own id; currentSchedule is looked up again for every
                    // candidate.
                    for (Object candidate : activities) {
                        Activity activity2 = (Activity) candidate;
                        // options is read for its id on every candidate, so it must be non-null
                        // whenever the schedule has any activity.
                        if (ScheduleSupport.isDependencyChain(ScreenLocals.currentSchedule(composer2).data, ((Activity) this.options).id, activity2.id)) {
                            dependents.add(candidate);
                        }
                    }
                    // The kept activities are ordered by e2.m_2.R2 with a SortComparator built
                    // with 1 before rows are drawn.
                    Iterator it5 = e2.m_2.R2(dependents, new SortComparator(1)).iterator();
                    while (it5.hasNext()) {
                        Activity dependency = (Activity) it5.next();
                        String str3 = dependency.title;
                        Activity activity3 = (Activity) this.selected;
                        // A null selection yields a null id, which areEqual treats as matching no
                        // non-null activity id.
                        String selectedId = activity3 != null ? activity3.id : null;
                        boolean isSelected = Intrinsics.areEqual(selectedId, dependency.id);
                        composer2.X(-1945611936);
                        boolean changed8 = composer2.i((HomeViewModel) this.viewModel) | composer2.i((Activity) this.options) | composer2.i(dependency);
                        Object onSelect = composer2.L();
                        if (changed8 || onSelect == D.m_2.a) {
                            // Each row's handler captures the view model, the options activity and
                            // that row's dependency.
                            onSelect = new ActivityNavigationAction((HomeViewModel) this.viewModel, (Activity) this.options, dependency, 0);
                            composer2.h0(onSelect);
                        }
                        composer2.q(false);
                        ActivityScreensKt.ClickableItem(str3, isSelected, (Function0) onSelect, androidx.compose.foundation.layout.a_2.d(P.l_2.a, 1.0F), null, null, composer2, 3072, 48);
                    }
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
