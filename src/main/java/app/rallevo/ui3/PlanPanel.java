/*
 * Fills a Compose column panel with labeled rows that summarise a MakeupItem, in Arabic or English
 * according to LocalizedStrings. Kind 0 shows the count of open obligations, the oldest open
 * obligation and the total recorded. Any other kind describes the plan: its type and surplus, and,
 * when a plan rate or a deadline exists, its start, deadline, expected amount, shortfall, pace,
 * current period card, deadline status, planned finish and rest margin. Values are formatted by
 * the LocalizedFormatter, and every row except the period card goes through
 * ActivityViews.showLabeledValue.
 */
package app.rallevo.ui3;

import app.rallevo.core.Config;
import app.rallevo.core.Obligation;
import app.rallevo.core.PlanRate;
import app.rallevo.ui2.ActivityScreensKt;
import app.rallevo.ui2.ActivityViews;
import app.rallevo.ui2.ItemState;
import app.rallevo.ui2.LocalizedFormatter;
import app.rallevo.ui2.LocalizedStrings;
import app.rallevo.ui2.MakeupItem;
import app.rallevo.ui2.ObligationState;
import app.rallevo.ui2.PeriodItem;
import app.rallevo.ui2.PhaseKind;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class PlanPanel implements q2.f_2 {
    /**
     * 0 selects the obligations summary, and any other value selects the plan details.
     */
    public final int kind;
    public final LocalizedStrings strings;
    public final MakeupItem summary;
    public final LocalizedFormatter formatter;

    public PlanPanel(LocalizedStrings localizedStrings, MakeupItem makeupItem, LocalizedFormatter localizedFormatter, int kind) {
        this.kind = kind;
        this.strings = localizedStrings;
        this.summary = makeupItem;
        this.formatter = localizedFormatter;
    }

    @Override
    public final Object f(Object scope, Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                androidx.compose.foundation.layout.ColumnScope panelScope = (androidx.compose.foundation.layout.ColumnScope) scope;
                D.q_2 composer = (D.q_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                r2.i_2.e(panelScope, "$this$Panel");
                // The body is skipped only when bit 16 is set, bit 1 is clear and C() is true. For
                // example, changed = 16 skips, while 17 draws.
                if ((changed & 17) == 16 && composer.C()) {
                    composer.Q();
                    return kotlin.Unit.INSTANCE;
                }
                LocalizedStrings localizedStrings = this.strings;
                String openLabel = localizedStrings.isArabic() ? "الالتزامات المتبقية" : "Open obligations";
                MakeupItem makeupItem = this.summary;
                // The list size is read before the emptiness check, so observations must not be
                // null here.
                int size = makeupItem.observations.size();
                List<ObligationState> list = makeupItem.observations;
                int doneCount;
                // Counts the obligations whose isDone2 is true. The pre-increment check stops the
                // count before it can wrap past Integer.MAX_VALUE.
                if (list != null && list.isEmpty()) {
                    doneCount = 0;
                } else {
                    doneCount = 0;
                    for (ObligationState obligationState : list) {
                        if (obligationState.isDone2() && ++doneCount < 0) {
                            e2.n_2.g2();
                            throw null;
                        }
                    }
                }
                // Shows size minus done as the open count. With 5 obligations of which 2 are done,
                // the row shows "3".
                ActivityViews.showLabeledValue(openLabel, String.valueOf(size - doneCount), composer, 0);
                // Collects the undone obligations as candidates for the oldest one below. This
                // keeps the same order as observations.
                ArrayList openObligations = new ArrayList();
                for (Object element : list) {
                    if (!((ObligationState) element).isDone2()) {
                        openObligations.add(element);
                    }
                }
                // earliest-dated open obligation; undated ones count as latest
                Object oldest = null;
                Iterator it = openObligations.iterator();
                // With no open obligations, oldest stays null and the oldest row is omitted. With
                // exactly one, that one is taken without looking at its date.
                if (it.hasNext()) {
                    oldest = it.next();
                    if (it.hasNext()) {
                        LocalDate oldestDate = ((ObligationState) oldest).obligation.date;
                        if (oldestDate == null) {
                            oldestDate = LocalDate.MAX;
                        }
                        do {
                            Object candidate = it.next();
                            LocalDate candidateDate = ((ObligationState) candidate).obligation.date;
                            if (candidateDate == null) {
                                candidateDate = LocalDate.MAX;
                            }
                            // The strict comparison keeps the earlier entry on equal dates. For
                            // example, open obligations dated D2, undated, then D1 with D1 < D2
                            // yield D1, and if all of them are undated the first one wins.
                            if (oldestDate.compareTo(candidateDate) > 0) {
                                oldest = candidate;
                                oldestDate = candidateDate;
                            }
                        } while (it.hasNext());
                    }
                }
                ObligationState oldestState = (ObligationState) oldest;
                composer.X(58279561);
                LocalizedFormatter localizedFormatter = this.formatter;
                if (oldestState != null) {
                    String oldestLabel = localizedStrings.isArabic() ? "أقدم التزام" : "Oldest obligation";
                    Obligation obligation = oldestState.obligation;
                    LocalDate date = obligation.date;
                    // Shows the formatted date when the oldest obligation has one, and otherwise
                    // its label. This only happens for the undated case that won by list order.
                    ActivityViews.showLabeledValue(oldestLabel, date != null ? localizedFormatter.formatFullDate(date) : obligation.label, composer, 0);
                }
                composer.q(false);
                // The total passes done and surplus through addPrecise before formatting, using
                // the item's kind and title as formatter context.
                ActivityViews.showLabeledValue(localizedStrings.isArabic() ? "إجمالي المسجل فعليًا" : "Total recorded", localizedFormatter.formatValue(makeupItem.getKind(), makeupItem.getTitle(), ActivityScreensKt.addPrecise(makeupItem.done, makeupItem.surplus)), composer, 0);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                androidx.compose.foundation.layout.ColumnScope panelScope = (androidx.compose.foundation.layout.ColumnScope) scope;
                D.q_2 composer = (D.q_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                r2.i_2.e(panelScope, "$this$Panel");
                if ((changed & 17) == 16 && composer.C()) {
                    composer.Q();
                    return kotlin.Unit.INSTANCE;
                }
                LocalizedStrings localizedStrings = this.strings;
                String planTypeLabel = localizedStrings.isArabic() ? "نوع الخطة" : "Plan type";
                MakeupItem makeupItem = this.summary;
                PlanRate plan = makeupItem.plan;
                Config config = makeupItem.config;
                LocalDate deadline = config.deadline;
                String planType;
                if (plan != null) {
                    // The binding flag of the configured plan spec chooses the binding or
                    // reference prefix. A1.d_2.t then combines that prefix with the period-unit
                    // label.
                    String quotaPrefix = config.makeupSpec.plan.binding
                            ? localizedStrings.isArabic() ? "حصة ملزمة · " : "Binding quota · "
                            : localizedStrings.isArabic() ? "حصة مرجعية · " : "Reference quota · ";
                    // The plan's period name is mapped by name onto PeriodKind. A name with no
                    // matching constant makes valueOf throw IllegalArgumentException.
                    planType = A1.d_2.t(quotaPrefix, localizedStrings.getPeriodUnitLabel(app.rallevo.core.PeriodKind.valueOf(plan.per.name())));
                } else {
                    // Without a plan rate, the type is the deadline label if a deadline exists,
                    // and otherwise the flexible no-deadline text.
                    planType = deadline != null ? localizedStrings.getDeadlineLabel()
                            : localizedStrings.isArabic() ? "مرنة بلا موعد" : "Flexible, no deadline";
                }
                ActivityViews.showLabeledValue(planTypeLabel, planType, composer, 0);
                LocalizedFormatter localizedFormatter = this.formatter;
                ActivityViews.showLabeledValue(localizedStrings.isArabic() ? "الفائض" : "Surplus", localizedFormatter.formatValue(makeupItem.getKind(), makeupItem.getTitle(), makeupItem.surplus), composer, 0);
                // Everything below needs a plan rate or a deadline. A flexible item shows only the
                // type and surplus rows.
                if (makeupItem.plan != null || config.deadline != null) {
                    ActivityViews.showLabeledValue(localizedStrings.chooseLocalized("بداية الخطة", "Plan starts"), localizedFormatter.formatFullDate(makeupItem.planStart), composer, 0);
                    composer.X(488195201);
                    if (deadline != null) {
                        ActivityViews.showLabeledValue(localizedStrings.getDeadlineLabel(), localizedFormatter.formatFullDate(deadline), composer, 0);
                    }
                    composer.q(false);
                    double expected = makeupItem.expectedToDate;
                    ActivityViews.showLabeledValue(localizedStrings.isArabic() ? "المتوقع حتى الآن" : "Expected so far", localizedFormatter.formatValue(makeupItem.getKind(), makeupItem.getTitle(), expected), composer, 0);
                    // The shortfall row feeds expected and done into remainingAfter, with the same
                    // formatter context as the other amounts.
                    ActivityViews.showLabeledValue(localizedStrings.isArabic() ? "العجز التراكمي" : "Cumulative shortfall", localizedFormatter.formatValue(makeupItem.getKind(), makeupItem.getTitle(), ActivityScreensKt.remainingAfter(expected, makeupItem.done)), composer, 0);
                    // With a plan rate the label reads "To catch up"; with only a deadline it
                    // reads "Required pace".
                    String paceLabel = plan != null ? localizedStrings.isArabic() ? "المطلوب للحاق بالخطة" : "To catch up" : localizedStrings.chooseLocalized("الوتيرة المطلوبة", "Required pace");
                    PeriodItem currentPeriod = makeupItem.currentPlanPeriod;
                    // The debt message replaces today's quota only when three things all hold: a
                    // deadline exists, the current period's phase is ENDED, and
                    // remainingAfter(progress, priority) is above zero. In every other case,
                    // including when there is no current period, quotaToday is formatted.
                    ActivityViews.showLabeledValue(paceLabel,
                            deadline != null && (currentPeriod != null ? currentPeriod.phase : null) == PhaseKind.ENDED
                                    && ActivityScreensKt.remainingAfter(makeupItem.getProgress(), makeupItem.getPriority()) > 0.0d
                                    ? localizedStrings.isArabic() ? "فات الموعد؛ يلزم سداد المتبقي" : "Deadline passed; debt remains"
                                    : localizedFormatter.formatValue(makeupItem.getKind(), makeupItem.getTitle(), makeupItem.quotaToday), composer, 0);
                    composer.X(488216663);
                    if (currentPeriod != null) {
                        ActivityViews.ObligationCard(makeupItem.activity, currentPeriod, composer, 0);
                    }
                    composer.q(false);
                    composer.X(488218259);
                    // The deadline status row appears only when both a plan rate and a deadline
                    // period exist.
                    if (plan != null) {
                        PeriodItem deadlinePeriod = makeupItem.deadlinePeriod;
                        if (deadlinePeriod != null) {
                            String deadlineLabel = localizedStrings.getDeadlineLabel();
                            String status;
                            // DONE state takes priority over the phase. An undone period shows as
                            // missed if its phase is ENDED, and otherwise as in progress.
                            if (deadlinePeriod.state == ItemState.DONE) {
                                status = localizedStrings.getDoneLabel();
                            } else {
                                status = deadlinePeriod.phase == PhaseKind.ENDED ? localizedStrings.getMissedLabel()
                                        : localizedStrings.chooseLocalized("جارٍ الآن", "In progress");
                            }
                            ActivityViews.showLabeledValue(deadlineLabel, status, composer, 0);
                        }
                    }
                    composer.q(false);
                    composer.X(488224293);
                    LocalDate plannedProjection = makeupItem.plannedProjection;
                    if (plannedProjection != null) {
                        ActivityViews.showLabeledValue(localizedStrings.isArabic() ? "نهاية وفق الخطة" : "Planned finish", localizedFormatter.formatFullDate(plannedProjection), composer, 0);
                    }
                    composer.q(false);
                    // A rest margin of 0 is still shown, as "0". Only null hides the row.
                    Number number = makeupItem.restMarginDays;
                    if (number != null) {
                        ActivityViews.showLabeledValue(localizedStrings.isArabic() ? "هامش أيام الراحة" : "Rest-day margin", String.valueOf(number.intValue()), composer, 0);
                    }
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
