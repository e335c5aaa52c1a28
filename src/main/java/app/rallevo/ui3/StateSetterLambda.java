/*
 * Applies an index picked from a list to an ActivityForm. Each case reads the entry at that index
 * as a different type and either writes the matching form setting or calls the matching form
 * method. The list and the form are fixed at construction, the picked index arrives in i, and
 * caseId decides both the element type and the field touched. Cases 4 and 6 also reshape other
 * form state, such as the extra targets or the makeup lists, so the order of their steps matters.
 */
package app.rallevo.ui3;

import app.rallevo.core.Activity;

import java.util.ArrayList;
import java.util.ListIterator;

/**
 * Writes the setting chosen by caseId from the list entry at the picked index. The argument must
 * be an Integer, and every case returns kotlin.Unit.INSTANCE.
 */
public final class StateSetterLambda implements q2.Function1 {
    public final int caseId;
    public final ArrayList items;
    public final ActivityForm viewModel;

    /**
     * caseId comes last here; the two-argument constructor below fixes caseId to 5.
     */
    public StateSetterLambda(ActivityForm settingsViewModel, ArrayList arrayList, int i) {
        this.caseId = i;
        this.viewModel = settingsViewModel;
        this.items = arrayList;
    }

    public StateSetterLambda(ArrayList arrayList, ActivityForm settingsViewModel) {
        this.caseId = 5;
        this.items = arrayList;
        this.viewModel = settingsViewModel;
    }

    @Override // q2.Function1
    public final Object i(Object obj) {
        // The index must lie within items, except in case 5, which also accepts items.size(); any
        // other out-of-range index makes ArrayList.get throw.
        int intValue = ((Integer) obj).intValue();
        switch (this.caseId) {
            case 0:
                app.rallevo.ui2.HealthOrigin origin = (app.rallevo.ui2.HealthOrigin) this.items.get(intValue);
                // A null entry sets bindingExtra to null instead of throwing.
                this.viewModel.bindingExtra.setValue(origin != null ? origin.id : null);
                return kotlin.Unit.INSTANCE;
            case 1:
                this.viewModel.selectedTab.setValue(((Number) this.items.get(intValue)).intValue());
                return kotlin.Unit.INSTANCE;
            case 2:
                this.viewModel.selectProvider((app.rallevo.ui2.ActiveSlot) this.items.get(intValue));
                return kotlin.Unit.INSTANCE;
            case 3:
                app.rallevo.core.MonitorMode monitorMode = (app.rallevo.core.MonitorMode) this.items.get(intValue);
                ActivityForm settingsViewModel = this.viewModel;
                r2.Intrinsics.e(monitorMode, "m");
                // windowKind is written only when the picked mode differs from getMode2(), so
                // picking the current mode again changes nothing.
                if (monitorMode != settingsViewModel.getMode2()) {
                    settingsViewModel.windowKind.setValue(monitorMode);
                }
                return kotlin.Unit.INSTANCE;
            case 4:
                app.rallevo.ui2.ObligationKind mode = (app.rallevo.ui2.ObligationKind) this.items.get(intValue);
                ActivityForm settingsViewModel2 = this.viewModel;
                r2.Intrinsics.e(mode, "mode");
                boolean isQuota = mode == app.rallevo.ui2.ObligationKind.QUOTA;
                // The type conversion below runs only while the form has no activity; the FIXED
                // block at the end runs in either case.
                if (settingsViewModel2.activity == null) {
                    // Leaving FLEXIBLE for a non-quota mode keeps the primary amount unless
                    // z2.m_2.M reports true for it. A period other than DAY, or than DAYS with
                    // count 1, pushes a copy of the primary target to the front of extraTargets;
                    // otherwise the amount moves to fixedAmountText. Either way the primary amount
                    // is then emptied.
                    if (settingsViewModel2.getType() == app.rallevo.core.ActivityType.FLEXIBLE && !isQuota && !z2.m_2.M(settingsViewModel2.primaryTarget.getAmount())) {
                        if (settingsViewModel2.primaryTarget.getPeriod() != app.rallevo.core.PeriodKind.DAY && (settingsViewModel2.primaryTarget.getPeriod() != app.rallevo.core.PeriodKind.DAYS || settingsViewModel2.primaryTarget.getCount() != 1)) {
                            settingsViewModel2.extraTargets.add(0, new PlanningFormState(settingsViewModel2.primaryTarget.id, settingsViewModel2.primaryTarget.getPeriod(), settingsViewModel2.primaryTarget.getCount(), settingsViewModel2.primaryTarget.getAmount(), settingsViewModel2.primaryTarget.isEnabled(), 32));
                        } else {
                            settingsViewModel2.fixedAmountText.setValue(settingsViewModel2.primaryTarget.getAmount());
                        }
                        settingsViewModel2.primaryTarget.setAmount("");
                    } else if (settingsViewModel2.getType() == app.rallevo.core.ActivityType.FIXED && isQuota && !settingsViewModel2.extraTargets.isEmpty()) {
                        // Entering quota from FIXED turns each extra target's count into an amount
                        // using a per-unit value: 1.0 when reminders are on or the status is DONE,
                        // else the number parsed from getTitle3(). Example: a value of 2.5 and a
                        // target of 4 give formatDecimal(10.0), while a null parse result gives an
                        // empty amount.
                        Number parseLocalizedNumber = settingsViewModel2.isReminderEnabled() || settingsViewModel2.getStatus() == app.rallevo.core.Measure.DONE ? Double.valueOf(1.0d) : app.rallevo.ui2.ActivityEditorScreen.parseLocalizedNumber(settingsViewModel2.getTitle3());
                        ListIterator listIterator = settingsViewModel2.extraTargets.listIterator();
                        while (((N.C_2) listIterator).hasNext()) {
                            PlanningFormState next = (PlanningFormState) listIterator.next();
                            Number target = next.getTarget();
                            if (target != null) {
                                int intValue2 = target.intValue();
                                String amount = parseLocalizedNumber != null ? app.rallevo.ui2.ActivityScreensKt.formatDecimal(parseLocalizedNumber.doubleValue() * intValue2) : null;
                                if (amount == null) {
                                    amount = "";
                                }
                                next.setAmount(amount);
                                next.setTarget(null);
                            }
                        }
                        // extraTargets was checked non-empty above, so remove(0) has an element;
                        // that first entry becomes the primary target, with its target cleared.
                        PlanningFormState remove = (PlanningFormState) settingsViewModel2.extraTargets.remove(0);
                        ActivityForm settingsViewModel3 = this.viewModel;
                        settingsViewModel3.primaryTarget.id = remove.id;
                        settingsViewModel3.primaryTarget.setPeriod(remove.getPeriod());
                        settingsViewModel3.primaryTarget.setCount(remove.getCount());
                        settingsViewModel3.primaryTarget.setAmount(remove.getAmount());
                        settingsViewModel3.primaryTarget.setEnabled(remove.isEnabled());
                        settingsViewModel3.primaryTarget.setTarget(null);
                    }
                    // The type is set after the conversions because they read the old type: quota
                    // gives FLEXIBLE and any other mode gives FIXED.
                    settingsViewModel2.typeState.setValue(isQuota ? app.rallevo.core.ActivityType.FLEXIBLE : app.rallevo.core.ActivityType.FIXED);
                    if (isQuota) {
                        ListIterator planIterator = settingsViewModel2.extraTargets.listIterator();
                        while (((N.C_2) planIterator).hasNext()) {
                            ((PlanningFormState) planIterator.next()).setTarget(null);
                        }
                    }
                    // Under quota, a DONE measure is replaced by COUNT.
                    if (isQuota && settingsViewModel2.getStatus() == app.rallevo.core.Measure.DONE) {
                        settingsViewModel2.setMeasureKind(app.rallevo.core.Measure.COUNT);
                    }
                }
                // For a form without an activity, getType() now returns the type set above. When
                // it is FIXED, beforeState records whether REQUIRED was picked, and
                // ensureFixedSlot runs unless isImportant().
                if (settingsViewModel2.getType() == app.rallevo.core.ActivityType.FIXED) {
                    settingsViewModel2.beforeState.setValue(Boolean.valueOf(mode == app.rallevo.ui2.ObligationKind.REQUIRED));
                    if (!settingsViewModel2.isImportant()) {
                        settingsViewModel2.ensureFixedSlot();
                    }
                }
                return kotlin.Unit.INSTANCE;
            case 5:
                // The entry after the last list item stands for a custom count.
                app.rallevo.core.Measure measureKind;
                boolean custom;
                if (intValue == this.items.size()) {
                    measureKind = app.rallevo.core.Measure.COUNT;
                    custom = true;
                } else {
                    measureKind = (app.rallevo.core.Measure) this.items.get(intValue);
                    custom = false;
                }
                // Example: with three items, index 3 selects COUNT as custom, and index 1 selects
                // items[1] as not custom.
                this.viewModel.setCompletion(measureKind, custom);
                return kotlin.Unit.INSTANCE;
            case 6:
                Activity activity = (Activity) this.items.get(intValue);
                // The dependent lists are cleared only when the source set actually changes, so
                // picking the same activity again keeps them.
                if (!r2.Intrinsics.a(this.viewModel.getMkSources(), activity != null ? app.rallevo.ui2.ActivityRules.setOf(activity.id) : e2.x_2.f)) {
                    this.viewModel.makeupSelection.clear();
                    this.viewModel.makeupQueue.clear();
                }
                // A null entry maps to e2.x_2.f both in the comparison above and in the stored
                // value, so the check and the write agree.
                this.viewModel.setMkSources(activity != null ? app.rallevo.ui2.ActivityRules.setOf(activity.id) : e2.x_2.f);
                // Measure and unit come from history only while activityTags is empty.
                if (activity != null && this.viewModel.makeupSources.isEmpty()) {
                    // The measure and the label are the first and second parts of the pair that
                    // e2.m_2.x2 returns for ActivityForm.history(activity).
                    kotlin.Pair pair = (kotlin.Pair) e2.m_2.x2(ActivityForm.history(activity));
                    this.viewModel.setStatusAndLabel((app.rallevo.core.Measure) pair.getFirst(), (String) pair.getSecond());
                }
                return kotlin.Unit.INSTANCE;
            case 7:
                // Case 7 and the default case store the picked entry directly; any caseId above 7
                // lands in the default and sets quality.
                this.viewModel.aggregateMode.setValue((app.rallevo.core.MonitorAggregate) this.items.get(intValue));
                return kotlin.Unit.INSTANCE;
            default:
                this.viewModel.quality.setValue((app.rallevo.core.TimeQuality) this.items.get(intValue));
                return kotlin.Unit.INSTANCE;
        }
    }
}
