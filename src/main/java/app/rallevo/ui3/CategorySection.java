/*
 * Builds the by-category part of a report screen in two layers chosen by kind. Kind 1 runs inside
 * a lazy-list item and wraps a titled container whose body is a new kind 0 instance built from the
 * same six values. Kind 0 runs inside that panel's column and draws one stat row per report
 * category, plus a share-of-completions line when the overall report has any completions. Both
 * kinds call composer.Q() instead of drawing when the mask check and composer.C() allow it. The
 * two constructors differ only in argument order and the kind they set.
 */
package app.rallevo.ui3;

import app.rallevo.core.AppData;
import app.rallevo.serial2.AbstractValueDecoder;
import app.rallevo.ui2.ActivityScreensKt;
import app.rallevo.ui2.ActivityViews;
import app.rallevo.ui2.DateWindow;
import app.rallevo.ui2.DayContext;
import app.rallevo.ui2.LocalizedFormatter;
import app.rallevo.ui2.LocalizedStrings;
import app.rallevo.ui2.Report;
import app.rallevo.ui2.ReportCategory;
import app.rallevo.ui2.ReportInsights;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class CategorySection implements Function3 {
    public final int kind;
    public final LocalizedStrings strings;
    public final ReportInsights state;
    public final DayContext preferences;
    public final DateWindow menus;
    public final HomeViewModel viewModel;
    public final LocalizedFormatter share;

    /**
     * Sets kind 0; the insights come first.
     */
    public CategorySection(ReportInsights reportInsights, LocalizedStrings localizedStrings, DayContext dayContext, DateWindow dateWindow, HomeViewModel homeViewModel, LocalizedFormatter localizedFormatter) {
        this.kind = 0;
        this.state = reportInsights;
        this.strings = localizedStrings;
        this.preferences = dayContext;
        this.menus = dateWindow;
        this.viewModel = homeViewModel;
        this.share = localizedFormatter;
    }

    /**
     * Sets kind 1; the strings come first, which is the only thing telling this overload from the
     * other, since both take the same six types.
     */
    public CategorySection(LocalizedStrings localizedStrings, ReportInsights reportInsights, DayContext dayContext, DateWindow dateWindow, HomeViewModel homeViewModel, LocalizedFormatter localizedFormatter) {
        this.kind = 1;
        this.strings = localizedStrings;
        this.state = reportInsights;
        this.preferences = dayContext;
        this.menus = dateWindow;
        this.viewModel = homeViewModel;
        this.share = localizedFormatter;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        String str;
        Function0 obj4;
        int i2 = this.kind;
        LocalizedFormatter localizedFormatter = this.share;
        DateWindow dateWindow = this.menus;
        LocalizedStrings localizedStrings = this.strings;
        DayContext dayContext = this.preferences;
        ReportInsights reportInsights = this.state;
        HomeViewModel homeViewModel = this.viewModel;
        switch (i2) {
            case 0:
                androidx.compose.foundation.layout.ColumnScope panelScope = (androidx.compose.foundation.layout.ColumnScope) obj;
                D.q_2 composer = (D.q_2) obj2;
                int intValue = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(panelScope, "$this$Panel");
                // The mask must have bit 16 set and bit 1 clear, so 16 or 48 pass and 17 does not;
                // even then drawing is skipped only if composer.C() is also true.
                if ((intValue & 17) == 16 && composer.C()) {
                    composer.Q();
                } else {
                    // Categories are cast to an ArrayList; an empty list leaves the panel with no
                    // rows.
                    for (ReportCategory reportCategory : (ArrayList<ReportCategory>) reportInsights.categories) {
                        AppData appData = dayContext.data;
                        String str2 = reportCategory.key;
                        // Direct categories get a prefixed label, Arabic or English by isArabic;
                        // when the key is null, or A1.d_2.t returns null, the Arabic-locale string
                        // or Uncategorized is used instead.
                        if (reportCategory.direct) {
                            if (str2 == null || (str = A1.d_2.t(localizedStrings.isArabic() ? "\u0641\u064a \u0627\u0644\u0641\u0626\u0629 \u0645\u0628\u0627\u0634\u0631\u0629: " : "Directly in: ", AbstractValueDecoder.categoryName(str2, appData.categories))) == null) {
                                if (localizedStrings.isArabic()) {
                                    str = "\u062f\u0648\u0646 \u062a\u0635\u0646\u064a\u0641";
                                } else {
                                    str = "Uncategorized";
                                }
                            }
                        } else {
                            // Non-direct categories show only the resolved name, with no null
                            // check on the key.
                            str = AbstractValueDecoder.categoryName(str2, appData.categories);
                        }
                        // The label is the name, a middle dot, then reportCategory.activities
                        // turned into text.
                        String u2 = str + " \u00b7 " + reportCategory.activities;
                        composer.X(1555796387);
                        if (reportCategory.direct) {
                            // Direct categories pass a null action to StatRow.
                            obj4 = null;
                        } else {
                            composer.X(1555796935);
                            boolean i4 = composer.i(homeViewModel) | composer.i(reportCategory);
                            Object L = composer.L();
                            if (i4 || L == D.m_2.a) {
                                // When invoked, this kind 0 ActionRunnable stores the category's
                                // key as pending and moves the settings tab to the CATEGORY level.
                                L = new ActionRunnable(homeViewModel, 0, reportCategory);
                                composer.h0(L);
                            }
                            obj4 = (Function0) L;
                            composer.q(false);
                        }
                        composer.q(false);
                        Report categoryReport = reportCategory.report;
                        ActivityScreensKt.StatRow(u2, categoryReport, dateWindow, obj4, composer, 0, 0);
                        composer.X(1555800447);
                        Report report = reportInsights.report;
                        // The share line appears only when the overall report has at least one
                        // completion, which keeps the second argument of clampedRatio above zero.
                        if (report.summary().completed > 0) {
                            String str3 = localizedStrings.isArabic() ? "\u062d\u0635\u0629 \u0627\u0644\u0627\u0633\u062a\u062d\u0642\u0627\u0642\u0627\u062a \u0627\u0644\u0645\u0643\u062a\u0645\u0644\u0629" : "Share of completions";
                            // Example: 3 completions in this category out of 12 overall passes 3
                            // and 12 to clampedRatio, and its result goes to formatRatio.
                            double ratio = ActivityScreensKt.clampedRatio(categoryReport.summary().completed, report.summary().completed);
                            // Calling getClass() throws a NullPointerException if the formatter is
                            // null, even though formatRatio itself is called statically.
                            localizedFormatter.getClass();
                            ActivityViews.showLabeledValue(str3, LocalizedFormatter.formatRatio(ratio), composer, 0);
                        }
                        composer.q(false);
                    }
                }
                return Unit.INSTANCE;
            default:
                androidx.compose.foundation.lazy.LazyItemScope lazyItemScope = (androidx.compose.foundation.lazy.LazyItemScope) obj;
                D.q_2 composer2 = (D.q_2) obj2;
                int intValue2 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(lazyItemScope, "$this$item");
                if ((intValue2 & 17) == 16 && composer2.C()) {
                    composer2.Q();
                } else {
                    String str4 = localizedStrings.isArabic() ? "\u062d\u0633\u0628 \u0627\u0644\u0641\u0626\u0629" : "By category";
                    // The panel body is a kind 0 CategorySection over the same captured values, so
                    // both layers read the same insights, strings, context, date window, view
                    // model and formatter.
                    ActivityScreensKt.TitledContainer(str4, null, L.b_2.c(-1719159656, new CategorySection(reportInsights, localizedStrings, dayContext, dateWindow, homeViewModel, localizedFormatter), composer2), composer2, 384, 2);
                }
                return Unit.INSTANCE;
        }
    }
}
