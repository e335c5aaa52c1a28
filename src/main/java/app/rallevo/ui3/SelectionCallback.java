/*
 * Applies a dropdown pick to an ActivityForm. `invoke` receives a position, fetches that element
 * of `options` and writes it into the form field chosen by `kind`. The element type the list must
 * hold depends on the kind: DailySource, Number, PeriodKind, a Pair of Measure and label, Measure,
 * Period2, PlanPer or MonitorKind. Kinds 0, 4, 5 and the default first compare the pick with the
 * current value, and re-picking that value changes nothing. Kinds 1, 2, 3, 6, 7 and 8 write
 * unconditionally. The two-argument constructor fixes kind 0.
 */
package app.rallevo.ui3;

import app.rallevo.core.MonitorAggregate;
import app.rallevo.core.Measure;
import app.rallevo.ui2.MonitorEvaluator;
import app.rallevo.core.PeriodKind;
import app.rallevo.core.MonitorKind;
import app.rallevo.core.DailySource;
import app.rallevo.core.PlanPer;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.Objects;

public final class SelectionCallback implements Function1 {
    public final ActivityForm viewModel;
    public final int kind;
    public final List options;

    public SelectionCallback(ActivityForm viewModel, List options, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.options = options;
    }

    public SelectionCallback(List options, ActivityForm viewModel) {
        this.kind = 0;
        this.options = options;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object value) {
        // The position must lie within `options`, or `get` throws IndexOutOfBoundsException. An
        // element of the wrong type throws ClassCastException.
        switch (this.kind) {
            case 0: {
                int position = ((Number) value).intValue();
                DailySource recordType = (DailySource) this.options.get(position);
                ActivityForm model = this.viewModel;
                // Only a new source resets the form: the record is stored, `bindingExtra` is set
                // to null and the query is emptied. Re-picking the same source keeps the extra
                // value and the query.
                if (model.getSelectedOption() != recordType) {
                    model.bindingRecord.setValue(recordType);
                    model.bindingExtra.setValue((Object) null);
                    model.setQuery("");
                    break;
                }
                break;
            }
            case 1: {
                // Options are numbers here, so with options [1, 2, 3] and position 2,
                // `bindingCount` becomes 3.
                int intValue = ((Number) ((List) this.options).get(((Number) value).intValue())).intValue();
                ActivityForm model = this.viewModel;
                model.bindingCount.setValue(Integer.valueOf(intValue));
                break;
            }
            case 2: {
                int position = ((Number) value).intValue();
                PeriodKind period2 = (PeriodKind) this.options.get(position);
                ActivityForm model = this.viewModel;
                Intrinsics.checkNotNullParameter(period2, "<set-?>");
                // The period is written even if it equals the current one.
                model.monitorUnit.setValue(period2);
                break;
            }
            case 3: {
                int position = ((Number) value).intValue();
                ActivityForm model = this.viewModel;
                Measure measureKind = (Measure) ((Pair) this.options.get(position)).getFirst();
                // The Pair's first element is the measure and its second is the label, and both go
                // to `setStatusAndLabel` in one call.
                model.setStatusAndLabel(measureKind, (String) ((Pair) this.options.get(position)).getSecond());
                break;
            }
            case 4: {
                int position = ((Number) value).intValue();
                Measure measureKind = (Measure) this.options.get(position);
                ActivityForm model = this.viewModel;
                Objects.requireNonNull(model);
                Intrinsics.checkNotNullParameter(measureKind, "m");
                // Cases 4 and 5 are identical, and `setMeasureKind` runs only when the pick
                // differs from `getStatus()`.
                if (model.getStatus() != measureKind) {
                    model.setMeasureKind(measureKind);
                    break;
                }
                break;
            }
            case 5: {
                int position = ((Number) value).intValue();
                Measure measureKind = (Measure) this.options.get(position);
                ActivityForm model = this.viewModel;
                Objects.requireNonNull(model);
                Intrinsics.checkNotNullParameter(measureKind, "m");
                if (model.getStatus() != measureKind) {
                    model.setMeasureKind(measureKind);
                    break;
                }
                break;
            }
            case 6: {
                int position = ((Number) value).intValue();
                app.rallevo.ui2.Period2 countMode = (app.rallevo.ui2.Period2) this.options.get(position);
                ActivityForm model = this.viewModel;
                Intrinsics.checkNotNullParameter(countMode, "<set-?>");
                // A null element is rejected before `recurrence` is written.
                model.recurrence.setValue(countMode);
                break;
            }
            case 7: {
                int intValue = ((Number) ((List) this.options).get(((Number) value).intValue())).intValue();
                ActivityForm model = this.viewModel;
                // Works like case 1 but writes `monthWeekIndex`. With options [1, 2] and position
                // 0, it stores 1.
                model.monthWeekIndex.setValue(Integer.valueOf(intValue));
                break;
            }
            case 8: {
                int position = ((Number) value).intValue();
                PlanPer viewMode = (PlanPer) this.options.get(position);
                ActivityForm model = this.viewModel;
                Intrinsics.checkNotNullParameter(viewMode, "<set-?>");
                // The chosen PlanPer is stored in `rateUnit` without comparing it to the current
                // value.
                model.rateUnit.setValue(viewMode);
                break;
            }
            default: {
                int position = ((Number) value).intValue();
                MonitorKind planOptions = (MonitorKind) this.options.get(position);
                ActivityForm model = this.viewModel;
                Intrinsics.checkNotNullParameter(planOptions, "k");
                // Re-picking the current plan option does nothing. A new option also sets the
                // measure from its kind.
                if (planOptions != model.getScaleType()) {
                    // The order is mode, then measure, then aggregate, so the aggregate check
                    // always runs against the new kind.
                    model.monitorMode.setValue(planOptions);
                    model.setMeasureKind(planOptions.measure);
                    // The current `aggregateMode` is kept when the new kind allows it. Otherwise
                    // it is replaced with the value `e2.m_2.x2` takes from the applicable list,
                    // and a null from that call is rejected before storing.
                    if (!MonitorEvaluator.applicableAggregates(planOptions).contains(model.aggregateMode.getValue())) {
                        MonitorAggregate aggregate = (MonitorAggregate) e2.m_2.x2(MonitorEvaluator.applicableAggregates(planOptions));
                        Intrinsics.checkNotNullParameter(aggregate, "<set-?>");
                        model.aggregateMode.setValue(aggregate);
                        break;
                    }
                }
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
