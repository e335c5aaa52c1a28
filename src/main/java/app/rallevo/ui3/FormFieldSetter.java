/*
 * Writes one form-callback value into an ActivityForm, with kind picking the field and the rule.
 * Most kinds store a String, Boolean or date directly in a mutable state. Several kinds adjust
 * related fields together: date ranges keep their end from falling before their start, a null
 * start date switches the form to all-day, and rate text and the rate toggle update each other.
 * Integer values either act as a 0/1 switch or index into an enum's entries.
 */
package app.rallevo.ui3;

import app.rallevo.ui2.ActivityEditorScreen;
import app.rallevo.core.MakeupOrder;
import app.rallevo.core.PlanPer;
import java.time.LocalDate;
import java.time.LocalTime;
import java.util.Set;

/* Structured assignment actions generated for form field callbacks. */
public final class FormFieldSetter implements q2.c_2 {
    /**
     * Kinds 0 to 28 each have a case. Any larger value falls to the default, which sets
     * excludedSetState.
     */
    public final int kind;
    public final ActivityForm viewModel;

    public FormFieldSetter(ActivityForm viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object i(Object value) {
        switch (kind) {
            case 0: {
                String it = (String) value;
                r2.i_2.e(it, "it");
                viewModel.setQuery(it);
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                boolean it = ((Boolean) value).booleanValue();
                viewModel.bindingFlag.setValue(Boolean.valueOf(it));
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                String it = (String) value;
                r2.i_2.e(it, "it");
                viewModel.lowerText.setValue(it);
                return kotlin.Unit.INSTANCE;
            }
            case 3: {
                String it = (String) value;
                r2.i_2.e(it, "it");
                viewModel.upperText.setValue(it);
                return kotlin.Unit.INSTANCE;
            }
            case 4: {
                String it = (String) value;
                r2.i_2.e(it, "it");
                viewModel.windowLengthText.setValue(it);
                return kotlin.Unit.INSTANCE;
            }
            case 5: {
                // Only 1 counts as checked; 0, 2 or -1 all store FALSE. Kind 19 uses the same
                // rule.
                boolean checked = ((Integer) value).intValue() == 1;
                ActivityForm form = viewModel;
                Boolean checked2 = Boolean.valueOf(checked);
                {
                    form.abstainFlag.setValue(checked2);
                    return kotlin.Unit.INSTANCE;
                }
            }
            case 6: {
                Set selected = (Set) value;
                r2.i_2.e(selected, "it");
                viewModel.setHolidays(selected);
                return kotlin.Unit.INSTANCE;
            }
            case 7: {
                String it = (String) value;
                r2.i_2.e(it, "it");
                viewModel.fixedAmountText.setValue(it);
                return kotlin.Unit.INSTANCE;
            }
            case 8: {
                LocalTime value2 = (LocalTime) value;
                r2.i_2.e(value2, "it");
                ActivityForm form = viewModel;
                {
                    // A time is added only if it differs from the form's main time and is not
                    // already present. Example: with main time 09:00, adding 09:00 does nothing,
                    // and adding 10:00 twice stores it once.
                    if (!value2.equals(form.getTime()) && !form.reminderOffsets.contains(value2)) {
                        form.reminderOffsets.add(value2);
                    }
                    return kotlin.Unit.INSTANCE;
                }
            }
            case 9: {
                LocalDate d = (LocalDate) value;
                // A null date is ignored. Otherwise historyFrom takes d, and historyTo is pulled
                // up to d when getMkImportTo() is earlier. Example: an import end of 3 March with
                // d of 10 March sets both dates to 10 March.
                if (d != null) {
                    ActivityForm form = viewModel;
                    form.historyFrom.setValue(d);
                    if (form.getMkImportTo().compareTo(d) < 0) {
                        form.historyTo.setValue(d);
                    }
                }
                return kotlin.Unit.INSTANCE;
            }
            case 10: {
                LocalDate it = (LocalDate) value;
                if (it != null) {
                    viewModel.historyTo.setValue(it);
                }
                return kotlin.Unit.INSTANCE;
            }
            case 11: {
                LocalDate value2 = (LocalDate) value;
                // Unlike kinds 9 and 10, a null date is stored as it is, clearing the end date.
                viewModel.endDate.setValue(value2);
                return kotlin.Unit.INSTANCE;
            }
            case 12: {
                LocalDate value2 = (LocalDate) value;
                ActivityForm form = viewModel;
                {
                    // A null date switches allDay on, and any concrete date switches it off and
                    // becomes the start date.
                    form.allDay.setValue(value2 == null);
                    androidx.compose.runtime.MutableState frequencyState = form.startDate;
                    if (value2 != null) {
                        frequencyState.setValue(value2);
                    } else if (form.activity == null) {
                        LocalDate startDate = form.today;
                        r2.i_2.e(startDate, "<set-?>");
                        frequencyState.setValue(startDate);
                    }
                    return kotlin.Unit.INSTANCE;
                }
            }
            case 13: {
                // The stored mode is one higher than the incoming index, so index 0 sets mode 1.
                viewModel.setMode(((Integer) value).intValue() + 1);
                return kotlin.Unit.INSTANCE;
            }
            case 14: {
                int it = (Integer) value;
                // An index outside the enum's entries throws IndexOutOfBoundsException before the
                // form is touched.
                MakeupOrder order = (MakeupOrder) MakeupOrder.getEntries().get(it);
                ActivityForm form = viewModel;
                {
                    r2.i_2.e(order, "<set-?>");
                    form.makeupOrder.setValue(order);
                    return kotlin.Unit.INSTANCE;
                }
            }
            case 15: {
                LocalDate start = (LocalDate) value;
                if (start != null) {
                    ActivityForm form = viewModel;
                    LocalDate rangeTo = form.getCutoffDate();
                    r2.i_2.d(rangeTo, "<get-mkTo>(...)");
                    // The new start is stored together with the later of the current end and the
                    // start, so the end moves only when it would fall before the start.
                    form.setRange(start, app.rallevo.ui2.CompareUtils.maxComparable(rangeTo, start));
                }
                return kotlin.Unit.INSTANCE;
            }
            case 16: {
                LocalDate end = (LocalDate) value;
                // Kind 16 keeps the current filter start and stores the new end without comparing
                // the two, unlike kind 15.
                if (end != null) {
                    ActivityForm form = viewModel;
                    LocalDate filterFrom = form.getFilterFrom();
                    r2.i_2.d(filterFrom, "<get-mkFrom>(...)");
                    form.setRange(filterFrom, end);
                }
                return kotlin.Unit.INSTANCE;
            }
            case 17: {
                Set keys = (Set) value;
                r2.i_2.e(keys, "it");
                viewModel.historyDays.setValue(keys);
                return kotlin.Unit.INSTANCE;
            }
            case 18: {
                String it = (String) value;
                r2.i_2.e(it, "it");
                viewModel.importText.setValue(it);
                return kotlin.Unit.INSTANCE;
            }
            case 19: {
                boolean checked = ((Integer) value).intValue() == 1;
                ActivityForm form = viewModel;
                Boolean checked2 = Boolean.valueOf(checked);
                {
                    form.rateDialogOpen.setValue(checked2);
                    return kotlin.Unit.INSTANCE;
                }
            }
            case 20: {
                String it = (String) value;
                r2.i_2.e(it, "it");
                viewModel.importStep.setValue(it);
                return kotlin.Unit.INSTANCE;
            }
            case 21: {
                String label = (String) value;
                // No check runs on label, so null is stored as it is.
                viewModel.location.setValue(label);
                return kotlin.Unit.INSTANCE;
            }
            case 22: {
                boolean it = ((Boolean) value).booleanValue();
                ActivityForm form = viewModel;
                Boolean it2 = Boolean.valueOf(it);
                {
                    androidx.compose.runtime.MutableState autoSkip = form.rateEnabled;
                    autoSkip.setValue(it2);
                    // Only switching the toggle on reaches rateText, and switching it off leaves
                    // the text unchanged. When z2.m_2.M is true for the current text, the text is
                    // cleared. The inner setValue(true) can only repeat the value already written
                    // above.
                    if (it) {
                        androidx.compose.runtime.MutableState hiddenText = form.rateText;
                        String hidden = (String) hiddenText.getValue();
                        if (z2.m_2.M(hidden)) {
                            hiddenText.setValue("");
                            if (!z2.m_2.M("")) {
                                autoSkip.setValue(true);
                            }
                        }
                    }
                    return kotlin.Unit.INSTANCE;
                }
            }
            case 23: {
                int it = (Integer) value;
                // Same lookup as kind 14, using PlanPer's entries. An index outside them throws.
                PlanPer priority = (PlanPer) PlanPer.getEntries().get(it);
                ActivityForm form = viewModel;
                {
                    r2.i_2.e(priority, "<set-?>");
                    form.rateUnit.setValue(priority);
                    return kotlin.Unit.INSTANCE;
                }
            }
            case 24: {
                String it = (String) value;
                r2.i_2.e(it, "it");
                ActivityForm form = viewModel;
                form.rateText.setValue(it);
                // The text is always stored, and rateEnabled is only ever turned on here, when
                // z2.m_2.M is false for the text.
                if (!z2.m_2.M(it)) {
                    form.rateEnabled.setValue(true);
                }
                return kotlin.Unit.INSTANCE;
            }
            case 25: {
                boolean it = ((Boolean) value).booleanValue();
                viewModel.makeupKeepOriginal.setValue(Boolean.valueOf(it));
                return kotlin.Unit.INSTANCE;
            }
            case 26: {
                LocalDate it = (LocalDate) value;
                viewModel.goalLimit.setValue(it);
                return kotlin.Unit.INSTANCE;
            }
            case 27: {
                LocalDate it = (LocalDate) value;
                ActivityForm form = viewModel;
                {
                    androidx.compose.runtime.MutableState end2 = form.rateStart;
                    // A null date falls back to the form's start date instead of clearing
                    // rateStart.
                    if (it == null) {
                        it = form.getStartDate();
                    }
                    r2.i_2.e(it, "<set-?>");
                    end2.setValue(it);
                    return kotlin.Unit.INSTANCE;
                }
            }
            case 28: {
                // Does the same as kind 6.
                Set it = (Set) value;
                r2.i_2.e(it, "it");
                viewModel.setHolidays(it);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                boolean it = ((Boolean) value).booleanValue();
                ActivityForm form = viewModel;
                Boolean it2 = Boolean.valueOf(it);
                {
                    form.excludedSetState.setValue(it2);
                    return kotlin.Unit.INSTANCE;
                }
            }
        }
    }
}
