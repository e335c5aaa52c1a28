/*
 * Draws either a home-screen list row or the statistics panel for one selected day, and each
 * constructor fixes which one. The nine-argument constructor taking colour providers and intents
 * sets kind 0; the one taking a LocalizedStrings and day data sets kind 1, and the shared fields
 * hold different types in each case. For kind 1, f reads the selected date, the DayContext's today
 * and now, the DayBoard plan and the DayScore. It draws either a planned-mode summary or an
 * achievements row with a progress ring and counters. In both modes it then adds the next
 * appointment when the date is today, and workload meters when that setting is on.
 */
package app.rallevo.ui;

import D.q_2;

import app.rallevo.ui2.DayScore;
import app.rallevo.ui2.DayContext;
import app.rallevo.ui2.DayBoard;
import app.rallevo.ui2.DayView;
import app.rallevo.ui2.LocalizedFormatter;
import app.rallevo.ui2.LocalizedStrings;
import app.rallevo.ui2.PlanItem;
import app.rallevo.ui2.DayRow;
import app.rallevo.ui2.ProgressCount;
import app.rallevo.ui2.DayCoverage;
import app.rallevo.ui2.DayWorkload;
import app.rallevo.core.Tone;
import app.rallevo.ui2.V0_2;
import app.rallevo.ui2.b1_2;
import app.rallevo.ui2.i1_2;
import app.rallevo.ui2.w1_2;

import android.content.Intent;

import app.rallevo.core.AppData;

import app.rallevo.ui3.HomeViewModel;
import app.rallevo.ui3.TextKt;
import app.rallevo.ui3.ToneColors;
import app.rallevo.ui3.ToneColors;

import kotlin.Unit;

import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.Iterator;
import java.util.List;

import l1.G_2;

import androidx.glance.layout.WidthModifier;

import s1.S_2;

import t.N_2;
import androidx.compose.ui.layout.MeasurePolicy;
import t.v_2;

import app.rallevo.support.ToneStyles;

/**
 * Kind 0 draws one row of a day list (icon, texts and an optional tone badge);
 * kind 1 draws the statistics panel of the selected day.
 */
public final class DayStatsContent implements q2.f_2 {
    /**
     * Set only by the constructors, 0 for the row and 1 for the panel; f treats any value other
     * than 0 as the panel.
     */
    public final int kind;
    /**
     * Each shared field is named after its two uses; f casts each one to the type its kind
     * expects, so the constructor and the branch must agree.
     */
    public final Object colorOrLocalizer;
    public final Object intentOrAchievements;
    public final boolean flag;
    public final Object intentOrFormatter;
    public final Object subtitleOrPalette;
    public final Object badgeOrContext;
    public final Object toneOrActions;
    public final Object titleOrSelection;
    public final Object colorOrPlan;

    /**
     * Builds the kind 1 panel; plannedMode goes into flag and selects the planned summary instead
     * of the achievements layout.
     */
    public DayStatsContent(boolean plannedMode, LocalizedStrings localizer, DayBoard plan, DayScore achievements, LocalizedFormatter formatter, DayContext context, DayView selection, ToneColors palette, HomeViewModel actions) {
        this.kind = 1;
        this.flag = plannedMode;
        this.colorOrLocalizer = localizer;
        this.colorOrPlan = plan;
        this.intentOrAchievements = achievements;
        this.intentOrFormatter = formatter;
        this.badgeOrContext = context;
        this.titleOrSelection = selection;
        this.subtitleOrPalette = palette;
        this.toneOrActions = actions;
    }

    /**
     * Builds the kind 0 row: textIntent serves both the text column and the badge, while
     * iconIntent serves only the icon; titleColor is also applied to the icon box.
     */
    public DayStatsContent(androidx.glance.unit.ColorProvider titleColor, Intent iconIntent, boolean flag, Intent textIntent, String badge, Tone tone, String title, String subtitle, androidx.glance.unit.ColorProvider subtitleColor) {
        this.kind = 0;
        this.colorOrLocalizer = titleColor;
        this.intentOrAchievements = iconIntent;
        this.flag = flag;
        this.intentOrFormatter = textIntent;
        this.badgeOrContext = badge;
        this.toneOrActions = tone;
        this.titleOrSelection = title;
        this.subtitleOrPalette = subtitle;
        this.colorOrPlan = subtitleColor;
    }

    @Override // q2.f_2
    public final Object f(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                q_2 composer = (q_2) obj2;
                // The same size feeds both i1_2.E0 and the HeightModifier added below; the badge
                // repeats this pattern with 42.
                float iconSize = 34;
                androidx.glance.GlanceModifier iconModifier = i1_2.E0(iconSize);
                androidx.glance.unit.Dimension.Dp iconShape = v1.c_2.a(iconSize);
                androidx.glance.GlanceModifier clipped = iconModifier.then(new androidx.glance.layout.HeightModifier(iconShape));
                androidx.glance.unit.ColorProvider titleColor = (androidx.glance.unit.ColorProvider) this.colorOrLocalizer;
                androidx.glance.GlanceModifier iconBox = androidx.glance.action.ActionKt.clickable(b1_2.H0(b1_2.y0(clipped, titleColor), 17), m1.g_2.a((Intent) this.intentOrAchievements));
                composer.X(617121964);
                boolean flag = this.flag;
                boolean changed = composer.h(flag);
                Object semanticsBlock = composer.L();
                // A new SettingsUpdateLambda for flag is built only when flag changed or nothing
                // was stored yet (D.m_2.a); otherwise the stored block is reused.
                if (changed || semanticsBlock == D.m_2.a) {
                    semanticsBlock = new SettingsUpdateLambda(0, flag);
                    composer.h0(semanticsBlock);
                }
                kotlin.jvm.functions.Function1 semanticsConfig = (kotlin.jvm.functions.Function1) semanticsBlock;
                composer.q(false);
                androidx.glance.semantics.SemanticsConfiguration semantics = new androidx.glance.semantics.SemanticsConfiguration();
                // The block is applied at once to a fresh androidx.glance.semantics.SemanticsConfiguration, so every call builds a new
                // semantics object from the current config.
                semanticsConfig.invoke(semantics);
                androidx.glance.GlanceModifier iconWithSemantics = iconBox.then(new androidx.glance.semantics.SemanticsModifier(semantics));
                androidx.glance.layout.Alignment center = q1.c_2.d;
                // The icon box is drawn with the centre alignment and the content o_2.a, and the
                // spacer of 10 after it separates it from the text column.
                b1_2.k(iconWithSemantics, center, o_2.a, composer, 384, 0);
                w1_2.l0(i1_2.E0(10), composer, 0);
                androidx.glance.layout.WidthModifier fill = new androidx.glance.layout.WidthModifier(androidx.glance.unit.Dimension.Fill.INSTANCE);
                Intent textIntent = (Intent) this.intentOrFormatter;
                androidx.glance.GlanceModifier textModifier = androidx.glance.action.ActionKt.clickable(fill, m1.g_2.a(textIntent));
                // The text column fills the width and opens textIntent; g_2 receives the title,
                // titleColor, the subtitle and the subtitle colour.
                i1_2.l(textModifier, 0, 0, L.b_2.c(1167063089, new g_2((String) this.titleOrSelection, titleColor, (String) this.subtitleOrPalette, (androidx.glance.unit.ColorProvider) this.colorOrPlan), composer), composer, 3072);
                String badge = (String) this.badgeOrContext;
                // The badge and its tone lookup are skipped when z2.m_2.M(badge) returns true, so
                // toneOrActions is read only when a badge is drawn.
                if (!z2.m_2.M(badge)) {
                    ToneColors colors = ToneStyles.colors((Tone) this.toneOrActions);
                    float badgeSize = 42;
                    androidx.glance.GlanceModifier badgeModifier = i1_2.E0(badgeSize);
                    androidx.glance.unit.Dimension.Dp badgeShape = v1.c_2.a(badgeSize);
                    androidx.glance.GlanceModifier badgeClipped = badgeModifier.then(new androidx.glance.layout.HeightModifier(badgeShape));
                    // The badge shares textIntent with the text column, takes the tone's container
                    // colour, and draws its text through DashboardSection kind 0 with the same
                    // ToneColors.
                    b1_2.k(androidx.glance.action.ActionKt.clickable(b1_2.H0(b1_2.y0(badgeClipped, v1.h_2.a(colors.container)), 21), m1.g_2.a(textIntent)), center, L.b_2.c(655977230, new DashboardSection(badge, 0, colors), composer), composer, 384, 0);
                }
                return Unit.INSTANCE;
            default:
                q_2 panel = (q_2) obj2;
                int changedFlags = ((Number) obj3).intValue();
                // Here the mask is 17 and the expected value 16; when that holds and panel.C() is
                // true, Q is called and the whole panel is skipped, including the appointment and
                // workload rows.
                if ((changedFlags & 17) == 16 && panel.C()) {
                    panel.Q();
                } else {
                    DayView selection = (DayView) this.titleOrSelection;
                    DayContext context = (DayContext) this.badgeOrContext;
                    DayBoard plan = (DayBoard) this.colorOrPlan;
                    LocalizedStrings localizer = (LocalizedStrings) this.colorOrLocalizer;
                    boolean plannedMode = this.flag;
                    LocalizedFormatter formatter = (LocalizedFormatter) this.intentOrFormatter;
                    LocalDate date = selection.date;
                    AppData appData = context.data;
                    LocalDate today = context.today;
                    DayCoverage coverage = plan.coverage;
                    // Planned mode shows only the planned record count and the planned item count
                    // here; the achievements row, the ring and the coverage rows are not drawn.
                    if (plannedMode) {
                        panel.X(-1396552071);
                        w1_2.I(localizer.isArabic() ? "مطلوب تسجيله" : "Planned records", String.valueOf(coverage.expected), panel, 0);
                        String itemsLabel = localizer.isArabic() ? "عناصر الخطة" : "Planned items";
                        List items = plan.rows;
                        int plannedItems;
                        // An empty rows list gives 0 without creating an iterator.
                        if (items.isEmpty()) {
                            plannedItems = 0;
                        } else {
                            Iterator iterator = items.iterator();
                            plannedItems = 0;
                            // Counts the items that are not optional, excluded or rest.
                            while (iterator.hasNext()) {
                                DayRow item = (DayRow) iterator.next();
                                // A row counts when its section is none of OPTIONAL, EXCLUDED or
                                // REST, so sections [A, REST, B] give 2. The second test runs
                                // after the increment and fires only if the int count wraps past
                                // Integer.MAX_VALUE.
                                if (!e2.n_2.c2(new app.rallevo.ui2.DashboardSection[]{app.rallevo.ui2.DashboardSection.OPTIONAL, app.rallevo.ui2.DashboardSection.EXCLUDED, app.rallevo.ui2.DashboardSection.REST}).contains(item.section)
                                        && ++plannedItems < 0) {
                                    e2.n_2.g2();
                                    throw null;
                                }
                            }
                        }
                        w1_2.I(itemsLabel, String.valueOf(plannedItems), panel, 0);
                        panel.q(false);
                    } else {
                        // The non-planned layout builds a row with spacing 12 and then a column
                        // with spacing 4. Each goes through the same sequence: b0, then m or k0,
                        // then the four D.e_2.Y setters.
                        panel.X(-1396223316);
                        androidx.compose.ui.Alignment.Vertical verticalAlignment = P.b_2.p;
                        androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical rowArrangement = t.j_2.h(12);
                        androidx.compose.ui.Modifier modifier = P.l_2.a;
                        MeasurePolicy rowPolicy = N_2.a(rowArrangement, verticalAlignment, panel, 54);
                        int rowHash = panel.P;
                        androidx.compose.runtime.CompositionLocalMap rowLocals = panel.n();
                        androidx.compose.ui.Modifier rowModifier = P.a_2.d(panel, modifier);
                        kotlin.jvm.functions.Function0 constructor = n0.i_2.b;
                        panel.b0();
                        // O_3 selects m(constructor) over k0(); the hash setter below runs when
                        // O_3 is set or the stored value differs from rowHash.
                        if (panel.O_3) {
                            panel.m(constructor);
                        } else {
                            panel.k0();
                        }
                        kotlin.jvm.functions.Function2 setMeasurePolicy = n0.i_2.e;
                        D.e_2.Y(panel, rowPolicy, setMeasurePolicy);
                        kotlin.jvm.functions.Function2 setLocals = n0.i_2.d;
                        D.e_2.Y(panel, rowLocals, setLocals);
                        kotlin.jvm.functions.Function2 setHash = n0.i_2.f;
                        if (panel.O_3 || !r2.i_2.a(panel.L(), Integer.valueOf(rowHash))) {
                            G_2.j(rowHash, panel, rowHash, setHash);
                        }
                        kotlin.jvm.functions.Function2 setModifier = n0.i_2.c;
                        D.e_2.Y(panel, rowModifier, setModifier);
                        // The column's modifier is t.P_2.a.a(1.0f, true), and the column holds the
                        // achievement texts that sit beside the ring.
                        androidx.compose.ui.Modifier weighted = t.P_2.a.a(1.0f, true);
                        MeasurePolicy columnPolicy = v_2.a(t.j_2.h(4), P.b_2.r, panel, 6);
                        int columnHash = panel.P;
                        androidx.compose.runtime.CompositionLocalMap columnLocals = panel.n();
                        androidx.compose.ui.Modifier columnModifier = P.a_2.d(panel, weighted);
                        panel.b0();
                        if (panel.O_3) {
                            panel.m(constructor);
                        } else {
                            panel.k0();
                        }
                        D.e_2.Y(panel, columnPolicy, setMeasurePolicy);
                        D.e_2.Y(panel, columnLocals, setLocals);
                        if (panel.O_3 || !r2.i_2.a(panel.L(), Integer.valueOf(columnHash))) {
                            G_2.j(columnHash, panel, columnHash, setHash);
                        }
                        D.e_2.Y(panel, columnModifier, setModifier);
                        ToneColors palette = (ToneColors) this.subtitleOrPalette;
                        TextKt.text(localizer.isArabic() ? "الإنجازات اليومية" : "Daily achievements", null, null, palette.mutedText, 0, null, panel, 0, 54);
                        DayScore achievements = (DayScore) this.intentOrAchievements;
                        ProgressCount progress = achievements.progress;
                        int total = progress.total;
                        String progressText = "—";
                        // With no tracked items (total 0) a dash is shown; otherwise, for done 3
                        // of total 5, the text is formatFraction(3, 5).
                        TextKt.text(total == 0 ? "—" : localizer.formatFraction(progress.done, total), null, null, palette.text, 0, null, panel, 0, 54);
                        panel.X(-643314732);
                        // The needs-action line appears only when the selected date equals today,
                        // and its number is plan.countEnabled().
                        if (r2.i_2.a(date, today)) {
                            TextKt.text((localizer.isArabic() ? "تحتاج إلى إجراء: " : "Needs action: ") + plan.countEnabled(), null, null, palette.mutedText, 0, null, panel, 0, 54);
                        }
                        panel.q(false);
                        panel.q(true);
                        Tone tone = achievements.toneFor(date, today, context.toneRules());
                        // A null tone from toneFor falls back to GRAY, so the ring always receives
                        // a tone.
                        Tone ringTone = tone == null ? Tone.GRAY : tone;
                        // The ring gets the same ratio twice, once through b1_2.h1 and once as a
                        // float; its boolean argument is true when total is 0.
                        double ratio = app.rallevo.serial2.AbstractValueDecoder.selectDailyAmount(achievements, appData.settings.display);
                        V0_2.y(b1_2.h1(ratio), (float) ratio, ringTone, 58.0f, 6.0f, achievements.progress.total == 0, panel, 27648, 0);
                        panel.q(true);
                        String indicatorLabel = localizer.isArabic() ? "مؤشر تقدم اليوم" : "Daily progress indicator";
                        // The percent text stays a dash when total is 0; otherwise
                        // selectDailyAmount is called again with the same inputs to format it.
                        if (achievements.progress.total != 0) {
                            progressText = LocalizedFormatter.formatPercent(app.rallevo.serial2.AbstractValueDecoder.selectDailyAmount(achievements, appData.settings.display));
                        }
                        w1_2.I(indicatorLabel, progressText, panel, 0);
                        panel.X(-183555816);
                        // Coverage appears only when expected is above 0; with 2 recorded of 4
                        // expected it shows formatFraction(2, 4).
                        if (coverage.expected > 0) {
                            String coverageLabel = localizer.isArabic() ? "تغطية التسجيل" : "Recording coverage";
                            int planned = coverage.expected;
                            w1_2.I(coverageLabel, localizer.formatFraction(coverage.recorded, planned), panel, 0);
                        }
                        panel.q(false);
                        panel.X(-183550738);
                        // The attention and overdue rows appear only for today and only with a
                        // positive count; countAttention and countMarked are each called a second
                        // time to get the shown value.
                        if (date.equals(today) && plan.countAttention() > 0) {
                            w1_2.I(localizer.isArabic() ? "عناصر تحتاج انتباهًا" : "Needs attention", String.valueOf(plan.countAttention()), panel, 0);
                        }
                        panel.q(false);
                        if (date.equals(today) && plan.countMarked() > 0) {
                            w1_2.I(localizer.isArabic() ? "متأخر يحتاج إجراءً" : "Overdue actions", String.valueOf(plan.countMarked()), panel, 0);
                        }
                        panel.q(false);
                    }
                    panel.X(-183541020);
                    // Both modes reach this point; the next appointment is offered only for today
                    // and only when plan.next is not null.
                    if (r2.i_2.a(date, today)) {
                        DayRow next = plan.next;
                        if (next != null) {
                            LocalDateTime start = next.scheduledAt;
                            // A next row without scheduledAt breaks a precondition and stops
                            // drawing with IllegalArgumentException.
                            if (start == null) {
                                throw new IllegalArgumentException("Required value was null.");
                            }
                            String appointmentLabel = localizer.isArabic() ? "الموعد القادم" : "Next appointment";
                            LocalTime localTime = start.toLocalTime();
                            LocalDateTime now = context.now;
                            StringBuilder sb = new StringBuilder();
                            sb.append(LocalizedFormatter.formatTime(localTime));
                            sb.append(" · ");
                            // The text is the start time, a middle dot, then a duration built from
                            // the minutes between now and start. A start already in the past gives
                            // a negative count before S_2.f(…, 0L) is applied.
                            sb.append(formatter.formatDuration((int) S_2.f(Duration.between(now, start).toMinutes(), 0L)));
                            String text = sb.toString();
                            panel.X(-1111212745);
                            HomeViewModel actions = (HomeViewModel) this.toneOrActions;
                            // The non-short-circuit | calls panel.i for both actions and next on
                            // every run, so the click lambda is rebuilt when either of them
                            // changes.
                            boolean changedActions = panel.i(actions) | panel.i(next);
                            Object onClick = panel.L();
                            if (changedActions || onClick == D.m_2.a) {
                                onClick = new P2.y_2(actions, 7, next);
                                panel.h0(onClick);
                            }
                            panel.q(false);
                            b1_2.n0(appointmentLabel, text, (kotlin.jvm.functions.Function0) onClick, null, "clock", null, panel, 24576, 40);
                        }
                    }
                    panel.q(false);
                    // Workload meters need the day setting turned on and a selected date of today
                    // or later.
                    if (appData.settings.day.workloadMeters) {
                        if (date.compareTo(today) >= 0) {
                            DayWorkload load = plan.workload;
                            int busy = load.occupiedMinutes;
                            int unestimated = load.unknownTasks;
                            int estimated = load.estimatedMinutes;
                            // The group is drawn only if busy, estimated or unestimated is
                            // positive; when all three are 0 the overlap warning is skipped too,
                            // even if there are conflicts.
                            if (busy > 0 || estimated > 0 || unestimated > 0) {
                                panel.X(-183523674);
                                if (busy > 0) {
                                    String busyLabel = localizer.isArabic() ? "وقت مجدول مشغول" : "Scheduled busy time";
                                    w1_2.I(busyLabel, formatter.formatDuration(busy), panel, 0);
                                }
                                panel.q(false);
                                panel.X(-183519018);
                                if (estimated > 0) {
                                    String estimatedLabel = localizer.isArabic() ? "مدة تقديرية غير مجدولة" : "Unscheduled estimated time";
                                    w1_2.I(estimatedLabel, formatter.formatDuration(estimated), panel, 0);
                                }
                                panel.q(false);
                                panel.X(-183513893);
                                if (unestimated > 0) {
                                    w1_2.I(localizer.isArabic() ? "مهام دون تقدير مدة" : "Tasks without estimates", String.valueOf(unestimated), panel, 0);
                                }
                                panel.q(false);
                                int overlaps = load.conflicts;
                                if (overlaps > 0) {
                                    // Overlaps are shown as an ORANGE tone label, for example
                                    // Overlapping blocks: 2.
                                    b1_2.k0((localizer.isArabic() ? "فترات متداخلة: " : "Overlapping blocks: ") + overlaps, Tone.ORANGE, null, null, panel, 48, 12);
                                }
                            }
                        }
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
