/*
 * Renders the body of a panel in one of two ways, chosen by which constructor built the object.
 * For goal milestones, each entry shows its title with the formatted threshold, a progress bar
 * whose color reflects completion and due date, and a due and reached line. It also shows a
 * complete or missed tag when both dates are known. For makeup lines, entries are grouped by
 * source activity id, each group is named from the day context's activity or a manual fallback,
 * and its summed amount and target are shown as progress. Both paths may call skipToGroupEnd
 * instead of emitting anything.
 */
package app.rallevo.ui3;

import app.rallevo.core.Activity;
import app.rallevo.core.Config;
import app.rallevo.core.GoalMilestone;
import app.rallevo.core.MeasurementSpec;

import app.rallevo.ui2.ActivityScreensKt;
import app.rallevo.ui2.ActivityViews;
import app.rallevo.ui2.DayContext;
import app.rallevo.ui2.GoalMilestoneProgress;
import app.rallevo.ui2.LocalizedFormatter;
import app.rallevo.ui2.LocalizedStrings;
import app.rallevo.ui2.MakeupLine;
import app.rallevo.core.Measure;
import app.rallevo.core.Tone;

import androidx.compose.foundation.layout.SizeKt;

import collections.CollectionUtils;
import collections.CollectionUtils2;
import collections.ListOps;

import maps.MapHelpers;

import androidx.compose.ui.Modifier;

import ranges.RangeUtils;

import D.q_2;

import kotlin.Unit;

import kotlin.jvm.functions.Function3;

import jvm.Intrinsics;

import androidx.compose.foundation.layout.ColumnScope;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

// Variant 0 lists goal milestones; variant 1 lists totals grouped by the activity they came from.
public final class GoalMilestonesContent implements Function3 {
    /**
     * Holds 0 or 1, fixed by the constructor. The two constructors differ only in parameter order:
     * the formatter comes before or after the strings.
     */
    public final int variant;
    public final Config $config;
    public final DayContext $range;
    public final LocalizedStrings $strings;
    public final LocalizedFormatter $formatter;
    /**
     * Holds GoalMilestoneProgress entries for variant 0 and MakeupLine entries for variant 1.
     */
    public final List $milestones;

    public GoalMilestonesContent(List<GoalMilestoneProgress> list, LocalizedFormatter localizedFormatter, Config config, LocalizedStrings localizedStrings, DayContext dayContext) {
        this.variant = 0;
        this.$milestones = list;
        this.$formatter = localizedFormatter;
        this.$config = config;
        this.$strings = localizedStrings;
        this.$range = dayContext;
    }

    public GoalMilestonesContent(List list, LocalizedStrings localizedStrings, LocalizedFormatter localizedFormatter, Config config, DayContext dayContext) {
        this.variant = 1;
        this.$milestones = list;
        this.$strings = localizedStrings;
        this.$formatter = localizedFormatter;
        this.$config = config;
        this.$range = dayContext;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object obj3) {
        switch (variant) {
            case 0:
                {
                    ColumnScope Panel = (ColumnScope) p0;
                    q_2 composer = (q_2) p1;
                    int intValue = ((Number) obj3).intValue();
                    Intrinsics.checkNotNullParameter(Panel, "$this$Panel");
                    // Emits content unless the flag bits masked with 17 equal 16 and composer.C()
                    // returns true; in that case skipToGroupEnd is called instead. Variant 1 uses
                    // the same test.
                    if ((intValue & 17) != 16 || !composer.C()) {
                        for (GoalMilestoneProgress goalMilestoneProgress : (List<GoalMilestoneProgress>) $milestones) {
                            GoalMilestone goalMilestone = goalMilestoneProgress.milestone;
                            MeasurementSpec measurementSpec = $config.measurement;
                            // The threshold is formatted with the configured measure and unit, the
                            // same ones used for every milestone in the list.
                            String strFormatValue = $formatter.formatValue(measurementSpec.measure, measurementSpec.unit, goalMilestone.threshold);
                            ActivityViews.showLabeledValue(goalMilestone.title, strFormatValue, composer, 0);
                            // done divided by threshold, clamped to 0..1. Done 15 of 20 gives
                            // 0.75; done 30 of 20 gives 1.5, which is shown as 1.0.
                            float fClamp = (float) RangeUtils.clamp(goalMilestoneProgress.done / goalMilestone.threshold, 0.0d, 1.0d);
                            LocalDate localDate = goalMilestoneProgress.completedOn;
                            LocalDate localDate2 = goalMilestone.due;
                            // Green once completed. Otherwise blue if there is no due date or the
                            // due date is today or later, and red if the due date lies before
                            // today.
                            ActivityScreensKt.FractionBar(fClamp, localDate != null ? Tone.GREEN : (localDate2 == null || localDate2.compareTo($range.today) >= 0) ? Tone.BLUE : Tone.RED, SizeKt.fillMaxWidth(Modifier.Companion, 1.0f), 0.0f, composer, 384, 8);
                            // A missing due date shows as a dash, and a missing completion date
                            // shows as the remaining label. An open milestone with no deadline
                            // therefore reads as a dash, then the remaining label.
                            ActivityViews.showLabeledValue($strings.isArabic() ? "الموعد / الإنجاز" : "Due / reached", CollectionUtils.joinToString(ListOps.asList(new String[]{localDate2 != null ? $formatter.formatFullDate(localDate2) : "—", localDate != null ? $formatter.formatFullDate(localDate) : $strings.getRemainingLabel()}), " / ", null, null, null, 62), composer, 0);
                            composer.X(490704249);
                            // Reaching the goal on or before the due date counts as complete in
                            // green; reaching it later counts as missed in red. Due on the 10th
                            // and reached on the 12th shows missed.
                            if (localDate != null && localDate2 != null) {
                                ActivityScreensKt.ToneLabel(localDate.compareTo(localDate2) <= 0 ? $strings.getCompleteLabel() : $strings.getMissedLabel(), localDate.compareTo(localDate2) <= 0 ? Tone.GREEN : Tone.RED, null, null, composer, 0, 12);
                            }
                            composer.q(false);
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    ColumnScope Panel = (ColumnScope) p0;
                    q_2 composer = (q_2) p1;
                    int intValue = ((Number) obj3).intValue();
                    Intrinsics.checkNotNullParameter(Panel, "$this$Panel");
                    if ((intValue & 17) == 16 && composer.C()) {
                        composer.skipToGroupEnd();
                    } else {
                        // Group the lines by the id of the activity they belong to, keeping first-seen order.
                        LinkedHashMap map = new LinkedHashMap();
                        Iterator iterator = $milestones.iterator();
                        while (iterator.hasNext()) {
                            Object line = iterator.next();
                            String activityId = ((MakeupLine) line).record.obligation.sourceId;
                            Object group = map.get(activityId);
                            // The first line for an id creates its list through
                            // MapHelpers.putNewList; later lines with that id are appended to the
                            // same list.
                            if (group == null) {
                                group = MapHelpers.putNewList(map, activityId);
                            }
                            ((List) group).add(line);
                        }
                        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                            String key = (String) entry.getKey();
                            Iterable value = (List) entry.getValue();
                            String name;
                            resolved: {
                                // A null id, an id the day context does not find, or an activity
                                // with a null title all fall back to the localized manual label.
                                if (key != null) {
                                    Activity activity = $range.findActivity(key);
                                    if (activity != null) {
                                        name = activity.title;
                                    } else {
                                        name = null;
                                    }
                                    if (name != null) {
                                        break resolved;
                                    }
                                }
                                if ($strings.isArabic()) {
                                    name = "يدوي";
                                } else {
                                    name = "Manual";
                                }
                            }
                            MeasurementSpec measurementSpec = $config.measurement;
                            Measure measure = measurementSpec.measure;
                            // Amounts and targets are summed separately over the group. Lines of 2
                            // of 5 and 3 of 5 become one row showing 5 of 10.
                            ArrayList amounts = new ArrayList(CollectionUtils2.collectionSizeOrDefault(value, 10));
                            for (MakeupLine makeupLine : (Iterable<MakeupLine>) value) {
                                amounts.add(Double.valueOf(makeupLine.getAmount()));
                            }
                            double amount = ActivityScreensKt.sum(amounts);
                            ArrayList targets = new ArrayList(CollectionUtils2.collectionSizeOrDefault(value, 10));
                            for (MakeupLine makeupLine : (Iterable<MakeupLine>) value) {
                                targets.add(Double.valueOf(makeupLine.getTargetAmount()));
                            }
                            double target = ActivityScreensKt.sum(targets);
                            // One row per group, in the order each activity id was first seen.
                            ActivityViews.showLabeledValue(name, $formatter.formatProgress(measure, measurementSpec.unit, amount, target), composer, 0);
                        }
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
