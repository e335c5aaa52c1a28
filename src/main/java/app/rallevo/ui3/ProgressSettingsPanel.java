/*
 * Draws one of four groups of display-preference controls inside a column panel, and caseIndex
 * chooses the group. Each group reads its current values from DisplayPreferences and labels them
 * in Arabic or English according to LocalizedStrings.isArabic(). Each control gets an
 * OptionHandler built from the view model, the store and its own case number, so that a user
 * change reaches both. A handler is kept across passes and is built again only when the composer.i
 * checks on the view model or the store flag it, or when the stored value is the D.m_2.a marker.
 */
package app.rallevo.ui3;

import app.rallevo.core.AgendaStore;
import app.rallevo.core.DisplayPreferences;
import app.rallevo.ui2.ActivityScreensKt;
import app.rallevo.ui2.LocalizedStrings;

import java.util.List;

/**
 * All fields are final, so the checked states come from the preferences captured at construction,
 * and a new instance is needed to show changed values.
 */
public final class ProgressSettingsPanel implements q2.f_2 {
    public final int caseIndex;
    public final DisplayPreferences preferences;
    public final HomeViewModel viewModel;
    public final AgendaStore dataSource;
    public final LocalizedStrings localizer;

    @Override
    public final Object f(Object scopeArg, Object composerArg, Object changedArg) {
        switch (this.caseIndex) {
            case 0: {
                androidx.compose.foundation.layout.ColumnScope scope = (androidx.compose.foundation.layout.ColumnScope) scopeArg;
                D.q_2 composer = (D.q_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                r2.i_2.e(scope, "$this$Panel");
                // Nothing changed and the composer may skip: jump over the group.
                if ((changed & 17) == 16 && composer.C()) {
                    composer.Q();
                } else {
                    // The label is chosen on every pass from isArabic(), and the English text is
                    // used whenever that returns false.
                    String label = this.localizer.isArabic() ? "دائرة مستقلة لكل هدف" : "Separate ring per goal";
                    boolean checked = this.preferences.separateRingPerGoal;
                    // Every composer.X call in this class, each with its own constant, is matched
                    // by composer.q(false) before the row that uses the handler is drawn.
                    composer.X(1045315473);
                    // Remembered handler, rebuilt when the view model or the store changes.
                    boolean invalid = composer.i(this.viewModel) | composer.i(this.dataSource);
                    Object handler = composer.L();
                    // A new OptionHandler is built when either check was flagged or the value read
                    // back is D.m_2.a; otherwise the object from composer.L() is reused. Case
                    // number 2 ties this handler to the separate-ring toggle.
                    if (invalid || handler == D.m_2.a) {
                        handler = new OptionHandler(this.viewModel, this.dataSource, 2);
                        composer.h0(handler);
                    }
                    composer.q(false);
                    // Every toggle in this class passes three nulls and the trailing 0 and 56
                    // unchanged; only the label, the checked state and the handler differ.
                    ActivityScreensKt.ToggleRow(label, checked, (kotlin.jvm.functions.Function1) handler, null, null, null, composer, 0, 56);
                    String label2 = this.localizer.isArabic() ? "دوائر الأيام في الأجندة والأسبوع" : "Day rings in agenda and week";
                    boolean checked2 = this.preferences.dayRingsInAgenda;
                    composer.X(1045320553);
                    boolean invalid2 = composer.i(this.viewModel) | composer.i(this.dataSource);
                    Object handler2 = composer.L();
                    if (invalid2 || handler2 == D.m_2.a) {
                        // Case number 3 belongs to the day-rings toggle; each control uses a
                        // distinct handler case so that changes reach the right preference.
                        handler2 = new OptionHandler(this.viewModel, this.dataSource, 3);
                        composer.h0(handler2);
                    }
                    composer.q(false);
                    ActivityScreensKt.ToggleRow(label2, checked2, (kotlin.jvm.functions.Function1) handler2, null, null, null, composer, 0, 56);
                    String label3 = this.localizer.isArabic() ? "إظهار عدد المكتمل من المستحق" : "Show completed / due";
                    boolean checked3 = this.preferences.showCompletedOfDue;
                    composer.X(1045325067);
                    boolean invalid3 = composer.i(this.viewModel) | composer.i(this.dataSource);
                    Object handler3 = composer.L();
                    if (invalid3 || handler3 == D.m_2.a) {
                        // Case number 4 drives the completed-versus-due toggle.
                        handler3 = new OptionHandler(this.viewModel, this.dataSource, 4);
                        composer.h0(handler3);
                    }
                    composer.q(false);
                    ActivityScreensKt.ToggleRow(label3, checked3, (kotlin.jvm.functions.Function1) handler3, null, null, null, composer, 0, 56);
                    // The section label only heads the two-option picker below it and has no
                    // handler.
                    ActivityScreensKt.SectionLabel(this.localizer.isArabic() ? "نسبة الإنجاز المعروضة" : "Displayed progress", null, composer, 0);
                    // The array order sets the picker positions: position 0 is actual progress
                    // including partial, and position 1 is completed commitments only.
                    List progressOptions = e2.n_2.c2(new String[]{this.localizer.isArabic() ? "التقدم الفعلي، بما فيه الجزئي" : "Actual progress including partial", this.localizer.isArabic() ? "نسبة الأهداف المكتملة فقط" : "Completed commitments only"});
                    composer.X(1045335410);
                    boolean invalid4 = composer.i(this.viewModel) | composer.i(this.dataSource);
                    Object handler4 = composer.L();
                    if (invalid4 || handler4 == D.m_2.a) {
                        handler4 = new OptionHandler(this.viewModel, this.dataSource, 5);
                        composer.h0(handler4);
                    }
                    composer.q(false);
                    // The selected position comes from the boolean: completedOnlyProgress true
                    // gives 1 and false gives 0, which matches the array order above.
                    ActivityScreensKt.OptionPicker(progressOptions, this.preferences.completedOnlyProgress ? 1 : 0, (kotlin.jvm.functions.Function1) handler4, null, null, composer, 0, 24);
                    String label5 = this.localizer.isArabic() ? "مؤشر اليوم يشمل جميع الأنشطة حتى عند التصفية" : "Day indicator covers all activities even when filtered";
                    boolean checked5 = this.preferences.dayIndicatorCoversAll;
                    composer.X(1045341935);
                    boolean invalid5 = composer.i(this.viewModel) | composer.i(this.dataSource);
                    Object handler5 = composer.L();
                    if (invalid5 || handler5 == D.m_2.a) {
                        // Case number 6 drives the day-indicator toggle. It is the last control in
                        // this group.
                        handler5 = new OptionHandler(this.viewModel, this.dataSource, 6);
                        composer.h0(handler5);
                    }
                    composer.q(false);
                    ActivityScreensKt.ToggleRow(label5, checked5, (kotlin.jvm.functions.Function1) handler5, null, null, null, composer, 0, 56);
                }
                // Both paths return kotlin.Unit.INSTANCE; the skip path reads nothing from the
                // preferences or the localizer.
                return kotlin.Unit.INSTANCE;
            }
            // The second group has three toggles with handler cases 10, 11 and 12 and the same
            // handler-keeping steps as case 0.
            case 1: {
                androidx.compose.foundation.layout.ColumnScope scope = (androidx.compose.foundation.layout.ColumnScope) scopeArg;
                D.q_2 composer = (D.q_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                r2.i_2.e(scope, "$this$Panel");
                // For example, changed 16 with composer.C() true skips drawing, while changed 17
                // or 0 draws the rows.
                if ((changed & 17) == 16 && composer.C()) {
                    composer.Q();
                } else {
                    String label = this.localizer.isArabic() ? "المتبقي لكل هدف" : "Remaining per goal";
                    boolean checked = this.preferences.remainingPerGoal;
                    composer.X(1045417330);
                    boolean invalid = composer.i(this.viewModel) | composer.i(this.dataSource);
                    Object handler = composer.L();
                    if (invalid || handler == D.m_2.a) {
                        // Handler cases 10 to 16 are used from here to the end; cases 7 to 9 do
                        // not appear in this class.
                        handler = new OptionHandler(this.viewModel, this.dataSource, 10);
                        composer.h0(handler);
                    }
                    composer.q(false);
                    ActivityScreensKt.ToggleRow(label, checked, (kotlin.jvm.functions.Function1) handler, null, null, null, composer, 0, 56);
                    String label2 = this.localizer.isArabic() ? "نسبة الإنجاز الفعلية" : "Actual achievement percentage";
                    boolean checked2 = this.preferences.actualAchievementPercentage;
                    composer.X(1045422320);
                    boolean invalid2 = composer.i(this.viewModel) | composer.i(this.dataSource);
                    Object handler2 = composer.L();
                    if (invalid2 || handler2 == D.m_2.a) {
                        // Case number 11 drives the actual-achievement toggle.
                        handler2 = new OptionHandler(this.viewModel, this.dataSource, 11);
                        composer.h0(handler2);
                    }
                    composer.q(false);
                    ActivityScreensKt.ToggleRow(label2, checked2, (kotlin.jvm.functions.Function1) handler2, null, null, null, composer, 0, 56);
                    String label3 = this.localizer.isArabic() ? "تفاصيل إضافية" : "Additional details";
                    boolean checked3 = this.preferences.additionalDetails;
                    composer.X(1045426672);
                    boolean invalid3 = composer.i(this.viewModel) | composer.i(this.dataSource);
                    Object handler3 = composer.L();
                    if (invalid3 || handler3 == D.m_2.a) {
                        // Case number 12 drives the additional-details toggle, the last one in
                        // this group.
                        handler3 = new OptionHandler(this.viewModel, this.dataSource, 12);
                        composer.h0(handler3);
                    }
                    composer.q(false);
                    ActivityScreensKt.ToggleRow(label3, checked3, (kotlin.jvm.functions.Function1) handler3, null, null, null, composer, 0, 56);
                }
                return kotlin.Unit.INSTANCE;
            }
            // The third group has only the weekly-workload toggle, with handler case 13.
            case 2: {
                androidx.compose.foundation.layout.ColumnScope scope = (androidx.compose.foundation.layout.ColumnScope) scopeArg;
                D.q_2 composer = (D.q_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                r2.i_2.e(scope, "$this$Panel");
                if ((changed & 17) == 16 && composer.C()) {
                    composer.Q();
                } else {
                    String label = this.localizer.isArabic() ? "عبء العمل في عرض الأسبوع" : "Weekly workload";
                    boolean checked = this.preferences.weeklyWorkload;
                    composer.X(1045433327);
                    boolean invalid = composer.i(this.viewModel) | composer.i(this.dataSource);
                    Object handler = composer.L();
                    if (invalid || handler == D.m_2.a) {
                        handler = new OptionHandler(this.viewModel, this.dataSource, 13);
                        composer.h0(handler);
                    }
                    composer.q(false);
                    ActivityScreensKt.ToggleRow(label, checked, (kotlin.jvm.functions.Function1) handler, null, null, null, composer, 0, 56);
                }
                return kotlin.Unit.INSTANCE;
            }
            // Any caseIndex other than 0, 1 or 2 draws this group: achievement rings, category
            // details and period summary, with handler cases 14, 15 and 16.
            default: {
                androidx.compose.foundation.layout.ColumnScope scope = (androidx.compose.foundation.layout.ColumnScope) scopeArg;
                D.q_2 composer = (D.q_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                r2.i_2.e(scope, "$this$Panel");
                if ((changed & 17) == 16 && composer.C()) {
                    composer.Q();
                } else {
                    String label = this.localizer.isArabic() ? "دوائر الإنجاز" : "Achievement rings";
                    boolean checked = this.preferences.achievementRings;
                    composer.X(1045439822);
                    boolean invalid = composer.i(this.viewModel) | composer.i(this.dataSource);
                    Object handler = composer.L();
                    if (invalid || handler == D.m_2.a) {
                        handler = new OptionHandler(this.viewModel, this.dataSource, 14);
                        composer.h0(handler);
                    }
                    composer.q(false);
                    ActivityScreensKt.ToggleRow(label, checked, (kotlin.jvm.functions.Function1) handler, null, null, null, composer, 0, 56);
                    String label2 = this.localizer.isArabic() ? "تفاصيل التصنيفات" : "Category details";
                    boolean checked2 = this.preferences.categoryDetails;
                    composer.X(1045444144);
                    boolean invalid2 = composer.i(this.viewModel) | composer.i(this.dataSource);
                    Object handler2 = composer.L();
                    if (invalid2 || handler2 == D.m_2.a) {
                        // Case number 15 drives the category-details toggle.
                        handler2 = new OptionHandler(this.viewModel, this.dataSource, 15);
                        composer.h0(handler2);
                    }
                    composer.q(false);
                    ActivityScreensKt.ToggleRow(label2, checked2, (kotlin.jvm.functions.Function1) handler2, null, null, null, composer, 0, 56);
                    String label3 = this.localizer.isArabic() ? "ملخص الفترة" : "Period summary";
                    boolean checked3 = this.preferences.periodSummary;
                    composer.X(1045448304);
                    boolean invalid3 = composer.i(this.viewModel) | composer.i(this.dataSource);
                    Object handler3 = composer.L();
                    if (invalid3 || handler3 == D.m_2.a) {
                        // Case number 16 drives the period-summary toggle, the last control this
                        // class draws.
                        handler3 = new OptionHandler(this.viewModel, this.dataSource, 16);
                        composer.h0(handler3);
                    }
                    composer.q(false);
                    ActivityScreensKt.ToggleRow(label3, checked3, (kotlin.jvm.functions.Function1) handler3, null, null, null, composer, 0, 56);
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }

    /**
     * caseIndex decides which group f draws; the other four arguments are used by every group.
     */
    public ProgressSettingsPanel(DisplayPreferences displayPreferences, HomeViewModel homeViewModel, AgendaStore agendaStore, LocalizedStrings localizedStrings, int caseIndex) {
        this.caseIndex = caseIndex;
        this.preferences = displayPreferences;
        this.viewModel = homeViewModel;
        this.dataSource = agendaStore;
        this.localizer = localizedStrings;
    }
}
