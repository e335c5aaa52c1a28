/*
 * Draws the conversion report held by a ReportInsights, with the mode picked by which constructor
 * runs. The three constructors take the same four types in different orders, so reordering
 * arguments at a call site switches the mode without any compile error. Mode 2 wraps a new mode-1
 * panel in a container; modes 0 and 1 walk missed and byType respectively. For each row they reuse
 * the click handler returned by composer.L() unless an input changed, building a fresh ActionTask
 * or QueryActionRunner otherwise. The DateWindow stored as onConvert goes to ActionTask in mode 0
 * and to StatRow in mode 1.
 */
package app.rallevo.ui3;

import app.rallevo.core.Activity;
import app.rallevo.ui2.ActionTask;
import app.rallevo.ui2.ActivityScreensKt;
import app.rallevo.core.ActivityType;
import app.rallevo.ui2.ActivityViews;
import app.rallevo.ui2.DateWindow;
import app.rallevo.ui2.LocalizedStrings;
import app.rallevo.ui2.MissedInfo;
import app.rallevo.ui2.PlanHelpers;
import app.rallevo.ui2.ReportGroup;
import app.rallevo.ui2.ReportInsights;
import app.rallevo.core.Tone;
import java.util.Iterator;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

/*
 * Report panel content: mode 0 lists activities with missed periods and a
 * convert button, mode 1 lists one row per activity type, mode 2 wraps
 * mode 1 in a titled container.
 */
public final class ConversionPanel implements Function3 {
    public final int mode;

    public final ReportInsights conversionState;

    public final LocalizedStrings strings;

    /**
     * A DateWindow, passed on unchanged by both listing modes.
     */
    public final DateWindow onConvert;

    public final HomeViewModel viewModel;

    /**
     * Parameter order (ReportInsights, LocalizedStrings, DateWindow, HomeViewModel) selects mode
     * 1, the per-type list.
     */
    public ConversionPanel(ReportInsights conversionState, LocalizedStrings strings, DateWindow dateWindow, HomeViewModel homeViewModel) {
        this.mode = 1;
        this.conversionState = conversionState;
        this.strings = strings;
        this.onConvert = dateWindow;
        this.viewModel = homeViewModel;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object receiver, Object composerArg, Object changedArg) {
        switch (this.mode) {
            case 0:
                androidx.compose.foundation.layout.ColumnScope Panel = (androidx.compose.foundation.layout.ColumnScope) receiver;
                D.q_2 composer = (D.q_2) composerArg;
                int intValue = ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter(Panel, "$this$Panel");
                // When (changed & 17) equals 16 and composer.C() is true, only composer.Q() runs
                // and no rows are emitted.
                if ((intValue & 17) == 16 && composer.C()) {
                    composer.Q();
                    break;
                }
                Iterator it2 = this.conversionState.missed.iterator();
                while (it2.hasNext()) {
                    MissedInfo missedInfo = (MissedInfo) it2.next();
                    Activity activity = missedInfo.activity;
                    LocalizedStrings localizedStrings = this.strings;
                    int open = missedInfo.open;
                    // Example: with open 3 and converted 1 in English, the label is
                    // describeMissedPeriods(3) followed by " · Already converted: 1".
                    String label = localizedStrings.describeMissedPeriods(open) + " · "
                            + (localizedStrings.isArabic() ? "محول سابقًا: " : "Already converted: ")
                            + missedInfo.converted;
                    ActivityViews.showLabeledValue(activity.title, label, composer, 0);
                    // Each X call in this loop is matched by a q(false) on every path, including
                    // rows where open is 0, so the calls must stay paired if the branch changes.
                    composer.X(548514895);
                    // Only rows with at least one open period get a Convert button; an open count
                    // of 0 or less shows the label alone.
                    if (open > 0) {
                        String chooseLocalized = localizedStrings.chooseLocalized("تحويل", "Convert");
                        composer.X(548516057);
                        boolean changed = composer.i(this.viewModel) | composer.i(missedInfo) | composer.i(this.onConvert) | composer.i(localizedStrings);
                        Object onConvertClick = composer.L();
                        // A new ActionTask is built and stored through composer.h0 only if one of
                        // the four inputs reports a change or the stored value equals D.m_2.a;
                        // otherwise the earlier one is reused.
                        if (changed || onConvertClick == D.m_2.a) {
                            onConvertClick = new ActionTask(this.viewModel, missedInfo, this.onConvert, localizedStrings, 25);
                            composer.h0(onConvertClick);
                        }
                        composer.q(false);
                        ActivityScreensKt.LabeledButton(chooseLocalized, (Function0) onConvertClick, null, null, Tone.BLUE, composer, 24576, 12);
                    }
                    composer.q(false);
                }
                break;
            case 1:
                androidx.compose.foundation.layout.ColumnScope Panel2 = (androidx.compose.foundation.layout.ColumnScope) receiver;
                D.q_2 composer2 = (D.q_2) composerArg;
                int intValue2 = ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter(Panel2, "$this$Panel");
                if ((intValue2 & 17) == 16 && composer2.C()) {
                    composer2.Q();
                    break;
                } else {
                    // Rows follow the order of PlanHelpers.schedulableTypes, not of byType; a type
                    // with no ReportGroup in byType produces no row.
                    Iterator it3 = PlanHelpers.schedulableTypes.iterator();
                    while (it3.hasNext()) {
                        ActivityType activityType = (ActivityType) it3.next();
                        ReportGroup reportGroup = (ReportGroup) this.conversionState.byType.get(activityType);
                        composer2.X(1555815671);
                        if (reportGroup != null) {
                            // Example: a type whose group has 4 activities shows its localized
                            // name followed by " · 4".
                            String str = this.strings.getActivityTypeName(activityType) + " · " + reportGroup.activities;
                            composer2.X(-1693560430);
                            boolean changed2 = composer2.i(this.viewModel) | composer2.g(activityType);
                            Object onOpenType = composer2.L();
                            if (changed2 || onOpenType == D.m_2.a) {
                                // The handler captures the view model and this row's type, with 1
                                // as its last argument.
                                onOpenType = new QueryActionRunner(this.viewModel, activityType, 1);
                                composer2.h0(onOpenType);
                            }
                            Function0 onClick = (Function0) onOpenType;
                            composer2.q(false);
                            // StatRow gets the group's report, the shared DateWindow and this
                            // type's click handler.
                            ActivityScreensKt.StatRow(str, reportGroup.report, this.onConvert, onClick, composer2, 0, 0);
                        }
                        composer2.q(false);
                    }
                    break;
                }
            default:
                androidx.compose.foundation.lazy.LazyItemScope item = (androidx.compose.foundation.lazy.LazyItemScope) receiver;
                D.q_2 composer3 = (D.q_2) composerArg;
                int intValue3 = ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter(item, "$this$item");
                if ((intValue3 & 17) == 16 && composer3.C()) {
                    composer3.Q();
                } else {
                    LocalizedStrings localizedStrings2 = this.strings;
                    String title = localizedStrings2.isArabic() ? "حسب النوع" : "By activity type";
                    // The inner panel is built with the mode-1 argument order, so the container's
                    // content is the per-type list.
                    ActivityScreensKt.TitledContainer(title, null, L.b_2.c(-440565681, new ConversionPanel(this.conversionState, localizedStrings2, this.onConvert, this.viewModel), composer3), composer3, 384, 2);
                }
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * Order (ReportInsights, LocalizedStrings, HomeViewModel, DateWindow) selects mode 0, the
     * missed-period list.
     */
    public ConversionPanel(ReportInsights conversionState, LocalizedStrings strings, HomeViewModel homeViewModel, DateWindow dateWindow) {
        this.mode = 0;
        this.conversionState = conversionState;
        this.strings = strings;
        this.viewModel = homeViewModel;
        this.onConvert = dateWindow;
    }

    /**
     * Order (LocalizedStrings, ReportInsights, DateWindow, HomeViewModel) selects mode 2, the
     * titled wrapper.
     */
    public ConversionPanel(LocalizedStrings localizedStrings, ReportInsights reportInsights, DateWindow dateWindow, HomeViewModel homeViewModel) {
        this.mode = 2;
        this.strings = localizedStrings;
        this.conversionState = reportInsights;
        this.onConvert = dateWindow;
        this.viewModel = homeViewModel;
    }
}
