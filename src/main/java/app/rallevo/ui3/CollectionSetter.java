/*
 * Writes one form-callback value into an ActivityForm, and kind chooses the field. Scalar kinds
 * cast the value to Boolean or String and store it in the matching mutable state. Collection kinds
 * clear a list or map that the form already owns and copy the incoming contents into it, so the
 * form keeps the same container and only its contents change. Kind 27 is different: it reads the
 * form's selected weekdays and excluded dates and returns a verdict for one date without writing
 * anything.
 */
package app.rallevo.ui3;

import app.rallevo.core.PeriodKind;
import java.time.LocalDate;
import java.util.List;
import java.util.Map;
import java.util.Set;

/* Structured assignment actions generated for form field callbacks. */
public final class CollectionSetter implements q2.c_2 {
    /**
     * Selects the branch in i. Kinds 0 to 16 store a single Boolean or String, kinds 17 to 26 and
     * the default replace structured state, and kind 27 is the only one that returns a Boolean
     * instead of kotlin.Unit.INSTANCE.
     */
    public final int kind;
    /**
     * The form that every kind writes to or reads from. One setter instance is tied to one form
     * and one kind for its whole life.
     */
    public final ActivityForm viewModel;

    public CollectionSetter(ActivityForm viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    /**
     * The value is cast to the type that the kind expects. A value of another type throws
     * ClassCastException. In the Boolean kinds, a null value throws NullPointerException on
     * unboxing.
     */
    @Override
    public final Object i(Object value) {
        switch (kind) {
            case 0: {
                boolean it = ((Boolean) value).booleanValue();
                viewModel.goalStrict.setValue(Boolean.valueOf(it));
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                boolean it = ((Boolean) value).booleanValue();
                viewModel.goalVisible.setValue(Boolean.valueOf(it));
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                boolean it = ((Boolean) value).booleanValue();
                viewModel.includeFlag.setValue(Boolean.valueOf(it));
                return kotlin.Unit.INSTANCE;
            }
            case 3: {
                boolean it = ((Boolean) value).booleanValue();
                viewModel.monitorLimit.setValue(Boolean.valueOf(it));
                return kotlin.Unit.INSTANCE;
            }
            case 4: {
                // The String kinds pass the value through r2.i_2.e before storing it, and the
                // Boolean kinds skip that step.
                String it = (String) value;
                r2.i_2.e(it, "it");
                viewModel.notes.setValue(it);
                return kotlin.Unit.INSTANCE;
            }
            case 5: {
                boolean it = ((Boolean) value).booleanValue();
                viewModel.marked.setValue(Boolean.valueOf(it));
                return kotlin.Unit.INSTANCE;
            }
            case 6: {
                String it = (String) value;
                r2.i_2.e(it, "it");
                viewModel.reminderSnoozeText.setValue(it);
                return kotlin.Unit.INSTANCE;
            }
            case 7: {
                boolean it = ((Boolean) value).booleanValue();
                viewModel.planEnabled.setValue(Boolean.valueOf(it));
                return kotlin.Unit.INSTANCE;
            }
            case 8: {
                boolean it = ((Boolean) value).booleanValue();
                viewModel.planOptional.setValue(Boolean.valueOf(it));
                return kotlin.Unit.INSTANCE;
            }
            case 9: {
                String it = (String) value;
                r2.i_2.e(it, "it");
                viewModel.beforeText.setValue(it);
                return kotlin.Unit.INSTANCE;
            }
            case 10: {
                String it = (String) value;
                r2.i_2.e(it, "it");
                viewModel.afterText.setValue(it);
                return kotlin.Unit.INSTANCE;
            }
            case 11: {
                String it = (String) value;
                r2.i_2.e(it, "it");
                viewModel.configLabel.setValue(it);
                return kotlin.Unit.INSTANCE;
            }
            case 12: {
                String it = (String) value;
                r2.i_2.e(it, "it");
                viewModel.planRule.setValue(it);
                return kotlin.Unit.INSTANCE;
            }
            case 13: {
                String it = (String) value;
                r2.i_2.e(it, "it");
                viewModel.minValueText.setValue(it);
                return kotlin.Unit.INSTANCE;
            }
            case 14: {
                String it = (String) value;
                r2.i_2.e(it, "it");
                viewModel.maxValueText.setValue(it);
                return kotlin.Unit.INSTANCE;
            }
            case 15: {
                String it = (String) value;
                r2.i_2.e(it, "it");
                viewModel.stepText.setValue(it);
                return kotlin.Unit.INSTANCE;
            }
            case 16: {
                String it = (String) value;
                r2.i_2.e(it, "it");
                viewModel.title.setValue(it);
                return kotlin.Unit.INSTANCE;
            }
            case 17: {
                PlanningFormState p = (PlanningFormState) value;
                r2.i_2.e(p, "p");
                ActivityForm form = viewModel;
                {
                    // Kind 17 copies p's fields onto the existing primaryTarget object instead of
                    // replacing the reference, so any code already holding primaryTarget sees the
                    // new values.
                    PlanningFormState current = form.primaryTarget;
                    String id = p.id;
                    // Dereferencing current here makes a null primaryTarget fail before any field
                    // is copied.
                    current.getClass();
                    r2.i_2.e(id, "<set-?>");
                    current.id = id;
                    // The id is copied first, then period, count, amount, enabled flag and target,
                    // each through its setter.
                    PeriodKind period = p.getPeriod();
                    // handler is primaryTarget read a second time, so it is the same object as
                    // current.
                    PlanningFormState handler = form.primaryTarget;
                    handler.setPeriod(period);
                    handler.setCount(p.getCount());
                    handler.setAmount(p.getAmount());
                    handler.setEnabled(p.isEnabled());
                    handler.setTarget(p.getTarget());
                    return kotlin.Unit.INSTANCE;
                }
            }
            case 18: {
                List buckets = (List) value;
                r2.i_2.e(buckets, "it");
                ActivityForm form = viewModel;
                {
                    // The list is cleared and then refilled, so its contents are replaced in
                    // place. If buckets is the very list held in extraTargets, clear empties it
                    // first and addAll then adds nothing, leaving the list empty.
                    form.extraTargets.clear();
                    form.extraTargets.addAll(buckets);
                    return kotlin.Unit.INSTANCE;
                }
            }
            case 19: {
                List selected = (List) value;
                r2.i_2.e(selected, "it");
                ActivityForm form = viewModel;
                {
                    // The subtasks list ends up holding exactly the selected entries in their
                    // incoming order. An empty list clears it.
                    form.subtasks.clear();
                    form.subtasks.addAll(selected);
                    return kotlin.Unit.INSTANCE;
                }
            }
            case 20: {
                Map map = (Map) value;
                r2.i_2.e(map, "it");
                ActivityForm form = viewModel;
                {
                    // The map kinds follow the same order with putAll, so keys missing from the
                    // new map are removed and are not kept from before.
                    form.goalLinks.clear();
                    form.goalLinks.putAll(map);
                    return kotlin.Unit.INSTANCE;
                }
            }
            case 21: {
                List groups = (List) value;
                r2.i_2.e(groups, "it");
                ActivityForm form = viewModel;
                {
                    // milestones is replaced the same way. Duplicates in groups are kept as they
                    // arrive.
                    form.milestones.clear();
                    form.milestones.addAll(groups);
                    return kotlin.Unit.INSTANCE;
                }
            }
            case 22: {
                Map m = (Map) value;
                r2.i_2.e(m, "it");
                ActivityForm form = viewModel;
                {
                    // perDayTimes ends up with exactly the entries of m.
                    form.perDayTimes.clear();
                    form.perDayTimes.putAll(m);
                    return kotlin.Unit.INSTANCE;
                }
            }
            case 23: {
                List tags = (List) value;
                r2.i_2.e(tags, "it");
                ActivityForm form = viewModel;
                {
                    // makeupSources takes the incoming list contents in order.
                    form.makeupSources.clear();
                    form.makeupSources.addAll(tags);
                    return kotlin.Unit.INSTANCE;
                }
            }
            case 24: {
                Map map = (Map) value;
                r2.i_2.e(map, "it");
                ActivityForm form = viewModel;
                {
                    // makeupSelection and makeupAssignments are replaced entry for entry, the same
                    // way as goalLinks.
                    form.makeupSelection.clear();
                    form.makeupSelection.putAll(map);
                    return kotlin.Unit.INSTANCE;
                }
            }
            case 25: {
                Map map = (Map) value;
                r2.i_2.e(map, "it");
                ActivityForm form = viewModel;
                {
                    form.makeupAssignments.clear();
                    form.makeupAssignments.putAll(map);
                    return kotlin.Unit.INSTANCE;
                }
            }
            case 26: {
                List keys = (List) value;
                r2.i_2.e(keys, "it");
                ActivityForm form = viewModel;
                {
                    // makeupQueue takes the incoming keys in order, replacing whatever was queued
                    // before.
                    form.makeupQueue.clear();
                    form.makeupQueue.addAll(keys);
                    return kotlin.Unit.INSTANCE;
                }
            }
            case 27: {
                // This is the only kind that writes nothing. Example: if historyDays holds MONDAY
                // and d is a Monday absent from getMkExcluded(), the result is TRUE. The same
                // Monday listed in getMkExcluded() gives FALSE, and any Tuesday gives FALSE while
                // TUESDAY is not selected. A null value in historyDays throws on contains.
                LocalDate d = (LocalDate) value;
                r2.i_2.e(d, "it");
                ActivityForm form = viewModel;
                {
                    // Allowed when the weekday is selected and the date is not already listed.
                    return ((Set) form.historyDays.getValue()).contains(d.getDayOfWeek())
                            && !form.getMkExcluded().contains(d);
                }
            }
            // Any kind above 27 lands here and replaces reminderOffsets with the incoming list,
            // clearing it first.
            default: {
                List times = (List) value;
                r2.i_2.e(times, "it");
                ActivityForm form = viewModel;
                {
                    form.reminderOffsets.clear();
                    form.reminderOffsets.addAll(times);
                    return kotlin.Unit.INSTANCE;
                }
            }
        }
    }
}
