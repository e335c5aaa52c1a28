/*
 * Shows how a report's rows split across activity types. Variant 0 walks
 * PlanHelpers.schedulableTypes in order and keeps the rows whose normalized activity type is that
 * type. For each non-empty group it draws a StatRow labelled with the type name and count, over a
 * sub-report of just those rows. Variant 1 draws a localized section titled by activity type. Its
 * body is a variant 0 panel built from the same report, strings and selection window.
 */
package app.rallevo.ui3;

import app.rallevo.ui2.ActivityScreensKt;
import app.rallevo.core.ActivityType;
import app.rallevo.ui2.DateWindow;
import app.rallevo.ui2.LocalizedStrings;
import app.rallevo.ui2.PlanHelpers;
import app.rallevo.ui2.Report;
import app.rallevo.ui2.ReportRow;

import D.q_2;

import L.b_2;

import kotlin.Unit;

import kotlin.jvm.functions.Function3;

import jvm.Intrinsics;

import androidx.compose.foundation.layout.ColumnScope;

import androidx.compose.foundation.lazy.LazyItemScope;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

// Variant 0 draws one row per activity type inside a panel; variant 1 draws the section that holds that panel.
public final class TypeBreakdownPanel implements Function3 {
    /**
     * Set by the constructor. The two constructors differ only in whether the report or the
     * strings come first.
     */
    public final int variant;
    public final Report $activities;
    public final LocalizedStrings $strings;
    public final DateWindow $onSelect;

    public TypeBreakdownPanel(Report report, LocalizedStrings localizedStrings, DateWindow dateWindow) {
        this.variant = 0;
        this.$activities = report;
        this.$strings = localizedStrings;
        this.$onSelect = dateWindow;
    }

    public TypeBreakdownPanel(LocalizedStrings localizedStrings, Report report, DateWindow dateWindow) {
        this.variant = 1;
        this.$strings = localizedStrings;
        this.$activities = report;
        this.$onSelect = dateWindow;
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
                    if ((intValue & 17) != 16 || !composer.C()) {
                        // Rows whose normalized type is not in schedulableTypes are never shown.
                        // Every type scans all rows, so the work grows with types times rows.
                        Iterator it = ((List) PlanHelpers.schedulableTypes).iterator();
                        while (it.hasNext()) {
                            ActivityType activityType = (ActivityType) it.next();
                            Iterable iterable = this.$activities.rows;
                            ArrayList arrayList = new ArrayList();
                            for (Object element : iterable) {
                                // The comparison is by reference on the normalized type.
                                if (PlanHelpers.normalizeType(((ReportRow) element).activity.type) == activityType) {
                                    arrayList.add(element);
                                }
                            }
                            composer.X(-1702148713);
                            if (!arrayList.isEmpty()) {
                                // Three rows of one type give that type's name followed by " · 3",
                                // over a Report holding only those three rows.
                                ActivityScreensKt.StatRow(this.$strings.getActivityTypeName(activityType) + " · " + arrayList.size(), new Report(arrayList), this.$onSelect, null, composer, 0, 8);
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
                    LazyItemScope item = (LazyItemScope) p0;
                    q_2 composer = (q_2) p1;
                    int intValue = ((Number) obj3).intValue();
                    Intrinsics.checkNotNullParameter(item, "$this$item");
                    if ((intValue & 17) == 16 && composer.C()) {
                        composer.skipToGroupEnd();
                    } else {
                        LocalizedStrings strings = this.$strings;
                        String title = strings.isArabic() ? "حسب النوع" : "By activity type";
                        DateWindow onSelect = this.$onSelect;
                        // The nested panel is built with the report-first constructor, so it runs
                        // variant 0.
                        ActivityScreensKt.Section(title, null, b_2.c(1112133106, new TypeBreakdownPanel(this.$activities, strings, onSelect), composer), composer, 384, 2);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
