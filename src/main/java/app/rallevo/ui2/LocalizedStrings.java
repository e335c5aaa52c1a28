/*
 * Supplies the user-visible texts of the ui2 screens in one of two languages, fixed at
 * construction. chooseLocalized returns its Arabic argument when lang is Lang.AR and its English
 * argument otherwise, and most methods pass a fixed pair or a built pair through it. Enum labels
 * are picked by ordinal, and counted texts build on pluralizeArabic, formatDays and
 * formatDuration. localizeErrorMessage turns English error text into Arabic by keyword, and
 * buildDeleteActivityMessage reads the activities in a DayContext to name linked goals. The lower
 * part repeats earlier members under the names the screens call, and the object keeps no mutable
 * state.
 */
package app.rallevo.ui2;

import app.rallevo.core.ActivityType;
import app.rallevo.core.Freq;
import app.rallevo.core.Lang;
import app.rallevo.core.MonitorMode;
import app.rallevo.core.Measure;
import app.rallevo.core.MonitorAggregate;
import app.rallevo.core.MonitorKind;
import app.rallevo.core.PeriodKind;
import app.rallevo.core.Priority;
import C2.u_2;
import app.rallevo.core.Activity;
import app.rallevo.core.GoalLink;
import app.rallevo.core.Revision;
import r2.i_2;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public final class LocalizedStrings implements Str {
    /**
     * The only input to isArabic, and so to every text choice; being final, it keeps one instance
     * in one language for its whole life.
     */
    public final Lang lang;
    /** The same language as lang, under the name the sheets and the widget read. */
    public final Lang language;

    public LocalizedStrings(Lang lang) {
        i_2.e(lang, "lang");
        this.lang = lang;
        // Both final fields get the same reference, so lang and language can never disagree.
        this.language = lang;
    }

    public final String getDeadlineLabel() {
        // Each plain getter returns one fixed pair through chooseLocalized; nothing is inserted
        // into either text.
        return chooseLocalized("موعد نهائي", "Deadline");
    }

    public final String getDeleteLabel() {
        return chooseLocalized("حذف", "Delete");
    }

    public final String getEntriesLabel() {
        return chooseLocalized("التسجيلات", "Entries");
    }

    public final String getFileCreateErrorMessage() {
        return chooseLocalized("تعذّر إنشاء الملف", "Couldn't create the file");
    }

    public final String getFileCreatedMessage() {
        return chooseLocalized("تم إنشاء الملف", "File created");
    }

    public final String getFromLabel() {
        return chooseLocalized("من", "From");
    }

    public final String getImmediateEffectLabel() {
        return chooseLocalized("الأثر الفوري على المؤشرات", "Immediate effect on the indicators");
    }

    public final String getInvalidFileMessage() {
        return chooseLocalized("ملف غير صالح", "Invalid file");
    }

    public final String getImportantLabel() {
        return chooseLocalized("مهم", "Important");
    }

    public final String getExcludeDaysLabel() {
        return chooseLocalized("استثناء أيام محددة", "Exclude specific days");
    }

    public final String getMarkDoneLabel() {
        return chooseLocalized("تمّت", "Mark done");
    }

    public final String getMinutesLabel() {
        return chooseLocalized("دقائق", "Minutes");
    }

    public final String getDidNotAttendLabel() {
        return chooseLocalized("لم أحضر", "Didn't attend");
    }

    public final String getInvalidAmountMessage() {
        return chooseLocalized("أدخل مقدارًا صحيحًا أكبر من صفر", "Enter a valid amount above zero");
    }

    public final String getEndBeforeStartMessage() {
        return chooseLocalized("تاريخ النهاية قبل البداية", "The end is before the start");
    }

    public final String getNoneLabel() {
        return chooseLocalized("بدون", "None");
    }

    public final String getNoteLabel() {
        return chooseLocalized("ملاحظة", "Note");
    }

    public final String getNotesLabel() {
        return chooseLocalized("ملاحظات", "Notes");
    }

    public final String getPartialMakeUpHint() {
        return chooseLocalized("القضاء الجزئي مقبول: يمكن تسجيل أي مقدار، ويبقى الباقي لاحقًا.", "Partial make-up is fine: log any amount, the rest stays for later.");
    }

    public final String getRemainingLabel() {
        return chooseLocalized("المتبقي", "Remaining");
    }

    public final String getRestLabel() {
        return chooseLocalized("راحة", "Rest");
    }

    public final String getSaveLabel() {
        return chooseLocalized("حفظ", "Save");
    }

    public final String getSaveAndAddAnotherLabel() {
        return chooseLocalized("حفظ وإضافة آخر", "Save and add another");
    }

    public final String getSavedMessage() {
        return chooseLocalized("تم الحفظ", "Saved");
    }

    public final String getToLabel() {
        return chooseLocalized("إلى", "To");
    }

    public final String getTodayLabel() {
        return chooseLocalized("اليوم", "Today");
    }

    public final String describeAhead(String value) {
        // value is inserted as given, before a trailing plus sign in both languages, e.g. "3"
        // gives "ahead 3+".
        return chooseLocalized("متقدم " + value + "+", "ahead " + value + "+");
    }

    public final String getUndoLabel() {
        return chooseLocalized("تراجع", "Undo");
    }

    public final String describeEarly(int minutes) {
        // formatDuration drops the sign, so only the word early carries the direction: 75 gives
        // "1h 15m early", and -75 gives the same text. Both language strings are built before
        // chooseLocalized picks one, so formatDuration runs twice per call.
        return chooseLocalized("مبكرًا " + formatDuration(minutes), formatDuration(minutes) + " early");
    }

    public final String getSplitPreviewMessage() {
        return chooseLocalized("سيوزَّع هكذا", "It will be split like this");
    }

    public final String describeFuture(int days) {
        // Only exactly 1 reads as Tomorrow with no number; every other value, 0 and negatives
        // included, goes through formatDays, e.g. 5 gives "in 5 days".
        return days == 1 ? chooseLocalized("غدًا", "Tomorrow") : chooseLocalized("بعد " + formatDays(days), "in " + formatDays(days));
    }

    /**
     * Only AR selects Arabic; every other Lang value falls back to English.
     */
    public final boolean isArabic() {
        return this.lang == Lang.AR;
    }

    public final String describeLate(int minutes) {
        // Same shape as describeEarly with the word late; 30 gives "30m late" and 90 gives "1h 30m
        // late".
        return chooseLocalized("متأخرًا " + formatDuration(minutes), formatDuration(minutes) + " late");
    }

    /**
     * Labels are keyed by ordinal, so they follow the declaration order of Measure. Reordering
     * or inserting constants silently changes which label each value gets, and an ordinal past 4
     * throws u_2. The same holds for every ordinal switch in this class.
     */
    public final String getMeasureTypeLabel(Measure m) {
        String chooseLocalized;
        i_2.e(m, "m");
        int ordinal = m.ordinal();
        if (ordinal == 0) {
            chooseLocalized = chooseLocalized("إتمام", "Completion");
        } else if (ordinal == 1) {
            chooseLocalized = chooseLocalized("عدد المرات", "Times");
        } else if (ordinal == 2) {
            chooseLocalized = chooseLocalized("كمية", "Quantity");
        } else if (ordinal == 3) {
            chooseLocalized = chooseLocalized("مدة", "Duration");
        } else if (ordinal == 4) {
            chooseLocalized = chooseLocalized("توقيت", "Time");
        } else {
            throw new u_2();
        }
        return chooseLocalized;
    }

    public final String describeLateDays(int days) {
        // 1 gives "1 day late" because formatDays returns the English singular with its own digit;
        // 4 gives "4 days late".
        return chooseLocalized("متأخر " + formatDays(days), formatDays(days) + " late");
    }

    public final String getActivityTypeName(ActivityType t) {
        String chooseLocalized;
        i_2.e(t, "t");
        // Eight constants are handled, ordinals 0 to 7; ordinals 2 and 3 fall through to one case,
        // so two ActivityType values share the Recurring activity text.
        switch (t.ordinal()) {
            case 0:
                chooseLocalized = chooseLocalized("مهمة", "Task");
                break;
            case 1:
                chooseLocalized = chooseLocalized("موعد", "Appointment");
                break;
            case 2:
            case 3:
                chooseLocalized = chooseLocalized("نشاط دوري", "Recurring activity");
                break;
            case 4:
                chooseLocalized = chooseLocalized("هدف تراكمي", "Cumulative goal");
                break;
            case 5:
                chooseLocalized = chooseLocalized("التزام زمني", "Time commitment");
                break;
            case 6:
                chooseLocalized = chooseLocalized("قضاء", "Make-up");
                break;
            case 7:
                chooseLocalized = chooseLocalized("رصد ومتابعة", "Monitoring");
                break;
            default:
                throw new u_2();
        }
        return chooseLocalized;
    }

    public final String describeRemaining(int days) {
        // The count is read inclusively: 1 or less, 0 and negatives included, means it ends today,
        // 2 means tomorrow, and only from 3 on is a number shown, e.g. 3 gives "3 days left".
        return days <= 1 ? chooseLocalized("ينتهي اليوم", "Ends today") : days == 2 ? chooseLocalized("ينتهي غدًا", "Ends tomorrow") : chooseLocalized(formatDays(days) + " متبقية", formatDays(days) + " left");
    }

    public final String describeMissedPeriods(int count) {
        // Only zero gets its own sentence; any other count, a negative one included, is printed
        // after the colon as given, e.g. 4 gives "Missed periods: 4".
        return count == 0 ? chooseLocalized("لا يوجد عمل فائت في هذه الفترة", "Nothing missed in this range") : chooseLocalized("عدد الفترات الفائتة: " + count, "Missed periods: " + count);
    }

    public final String getSectionTitle(DashboardSection section) {
        String chooseLocalized;
        i_2.e(section, "section");
        // Ten titles keyed by ordinals 0 to 9; visibilityLabel and getStatusName return these same
        // titles.
        switch (section.ordinal()) {
            case 0:
                chooseLocalized = chooseLocalized("يحتاج إلى انتباه", "Needs attention");
                break;
            case 1:
                chooseLocalized = chooseLocalized("الجدول الزمني", "Timeline");
                break;
            case 2:
                chooseLocalized = chooseLocalized("أعمال اليوم", "Today's work");
                break;
            case 3:
                chooseLocalized = chooseLocalized("التقدم المرن", "Flexible progress");
                break;
            case 4:
                chooseLocalized = chooseLocalized("الرصد اليومي", "Daily monitoring");
                break;
            case 5:
                chooseLocalized = chooseLocalized("اختياري وغير مجدول", "Optional and unscheduled");
                break;
            case 6:
                chooseLocalized = chooseLocalized("المنجز والمسجل", "Completed and recorded");
                break;
            case 7:
                chooseLocalized = chooseLocalized("الراحة", "Rest");
                break;
            case 8:
                chooseLocalized = chooseLocalized("نتائج اليوم", "Day results");
                break;
            case 9:
                chooseLocalized = chooseLocalized("المستثنى والملغى", "Excluded and cancelled");
                break;
            default:
                throw new u_2();
        }
        return chooseLocalized;
    }

    /** A day-board section's title, under the name the collapsible section header reads. */
    public final String visibilityLabel(DashboardSection section) {
        return getSectionTitle(section);
    }

    public final String getAggregateLabel(MonitorAggregate a) {
        String chooseLocalized;
        i_2.e(a, "a");
        // Seven aggregates, ordinals 0 to 6; ordinal 6 names no single statistic but shows each
        // reading on its own.
        switch (a.ordinal()) {
            case 0:
                chooseLocalized = chooseLocalized("المجموع", "Sum");
                break;
            case 1:
                chooseLocalized = chooseLocalized("آخر قراءة", "Latest");
                break;
            case 2:
                chooseLocalized = chooseLocalized("المتوسط", "Average");
                break;
            case 3:
                chooseLocalized = chooseLocalized("الأدنى", "Minimum");
                break;
            case 4:
                chooseLocalized = chooseLocalized("الأعلى", "Maximum");
                break;
            case 5:
                chooseLocalized = chooseLocalized("الوسيط", "Median");
                break;
            case 6:
                chooseLocalized = chooseLocalized("كل قراءة على حدة", "Every reading");
                break;
            default:
                throw new u_2();
        }
        return chooseLocalized;
    }

    public final String formatDays(int count) {
        // English has two forms: 1 gives the literal "1 day", so the digit is not repeated, and 0
        // gives "0 days", 7 gives "7 days". Arabic has four: 1 and 2 return a bare word with no
        // digit, 5 puts the count before the few form, and 15 puts it before the many form.
        return pluralizeArabic(count, "يوم", "يومان", "أيام", "يومًا", "1 day", "days");
    }

    public final String getEntryStatusLabel(DayStatus d) {
        String chooseLocalized;
        i_2.e(d, "d");
        // Eight day states, ordinals 0 to 7; the last two texts match those getEntryStateLabel
        // gives a monitor whose result is decided.
        switch (d.ordinal()) {
            case 0:
                chooseLocalized = chooseLocalized("مسجل", "Recorded");
                break;
            case 1:
                chooseLocalized = chooseLocalized("غير مسجل", "Unknown");
                break;
            case 2:
                chooseLocalized = chooseLocalized("غير مطلوب", "Not scheduled");
                break;
            case 3:
                chooseLocalized = chooseLocalized("امتناع مؤكد", "Confirmed abstinence");
                break;
            case 4:
                chooseLocalized = chooseLocalized("مخالفة", "Breach");
                break;
            case 5:
                chooseLocalized = chooseLocalized("قيد المتابعة", "Pending");
                break;
            case 6:
                chooseLocalized = chooseLocalized("ضمن الحدود", "Within bounds");
                break;
            case 7:
                chooseLocalized = chooseLocalized("خارج الحدود", "Outside bounds");
                break;
            default:
                throw new u_2();
        }
        return chooseLocalized;
    }

    /**
     * Builds the delete confirmation for activity id and, when needed, a second line naming the
     * goals whose progress the deletion recalculates. The scan covers context.data.activities in
     * stored order, looks only at GOAL activities, and walks each revision's
     * config.goalSpec.plan.links. With no matching goal the result is just the confirmation
     * question.
     */
    public final String buildDeleteActivityMessage(DayContext context, String id) {
        i_2.e(id, "id");
        List<Activity> list = new ArrayList<>();
        // Goals that have a contributing link to the activity being deleted
        activities:
        for (Object activityObject : context.data.activities) {
            Activity activity = (Activity) activityObject;
            if (activity.type == ActivityType.GOAL) {
                for (Object revision : activity.revisions) {
                    for (Object linkObject : ((Revision) revision).config.goalSpec.plan.links) {
                        GoalLink goalLink = (GoalLink) linkObject;
                        // A link counts only when i_2.a accepts its activityId against id and
                        // contributes is true; a link with contributes false never lists its goal.
                        if (i_2.a(goalLink.activityId, id) && goalLink.contributes) {
                            list.add(activity);
                            // The labelled continue leaves the remaining revisions and links of
                            // this goal after its first match, so a goal linked in several
                            // revisions is listed only once.
                            continue activities;
                        }
                    }
                }
            }
        }
        // Java evaluates both arguments of chooseLocalized, so both language versions, each with
        // its own e2.m_2.D2 call, are built on every call and one is dropped. The added text
        // starts with a newline, so the goal names appear on their own line below the question.
        return chooseLocalized("حذف هذا النشاط وكل تسجيلاته؟ لا يمكن التراجع.", "Delete this activity and all its entries? This cannot be undone.") + (list.isEmpty() ? "" : chooseLocalized("\nسيعاد حساب تقدم الأهداف المرتبطة: " + e2.m_2.D2(list, null, null, null, new KeySelector(23), 31) + ". استخدم الأرشفة إن أردت إبقاء الإنجازات السابقة.", "\nLinked goals will be recalculated: " + e2.m_2.D2(list, null, null, null, new KeySelector(24), 31) + ". Archive to retain past entries."));
    }

    public final String getValueKindLabel(MonitorKind k) {
        String chooseLocalized;
        i_2.e(k, "k");
        // Five kinds, ordinals 0 to 4; ordinal 2 reuses the Duration text that getMeasureTypeLabel
        // gives its ordinal 3.
        int ordinal = k.ordinal();
        if (ordinal == 0) {
            chooseLocalized = chooseLocalized("قراءة مستقلة", "Reading");
        } else if (ordinal == 1) {
            chooseLocalized = chooseLocalized("كمية تراكمية", "Quantity");
        } else if (ordinal == 2) {
            chooseLocalized = chooseLocalized("مدة", "Duration");
        } else if (ordinal == 3) {
            chooseLocalized = chooseLocalized("عدد مرات", "Count");
        } else if (ordinal == 4) {
            chooseLocalized = chooseLocalized("مقياس درجات", "Rating scale");
        } else {
            throw new u_2();
        }
        return chooseLocalized;
    }

    public final String formatDuration(int minutes) {
        // Works on the magnitude only, so -90 and 90 both give "1h 30m". From 60 up the text is
        // whole hours plus the leftover minutes, and the minute part is dropped when the remainder
        // is zero: 120 gives "2h", 61 gives "1h 1m". Below 60, 45 gives "45m" and 0 gives "0m".
        int abs = Math.abs(minutes);
        if (abs >= 60) {
            int i = abs / 60;
            String chooseLocalized = chooseLocalized("س", "h");
            int i2 = abs % 60;
            return i + chooseLocalized + (i2 != 0 ? " " + i2 + chooseLocalized("د", "m") : "");
        }
        return abs + chooseLocalized("د", "m");
    }

    public final String getGoalModeLabel(MonitorMode m) {
        String chooseLocalized;
        i_2.e(m, "m");
        int ordinal = m.ordinal();
        // Six modes, ordinals 0 to 5.
        if (ordinal == 0) {
            chooseLocalized = chooseLocalized("رصد فقط", "Track only");
        } else if (ordinal == 1) {
            chooseLocalized = chooseLocalized("حد أقصى", "Maximum");
        } else if (ordinal == 2) {
            chooseLocalized = chooseLocalized("امتناع", "Abstinence");
        } else if (ordinal == 3) {
            chooseLocalized = chooseLocalized("حد أدنى", "Minimum");
        } else if (ordinal == 4) {
            chooseLocalized = chooseLocalized("نطاق", "Range");
        } else if (ordinal == 5) {
            chooseLocalized = chooseLocalized("قيمة مستهدفة", "Target");
        } else {
            throw new u_2();
        }
        return chooseLocalized;
    }

    public final String getCurrentPeriodLabel(PeriodKind unit) {
        String chooseLocalized;
        i_2.e(unit, "k");
        int ordinal = unit.ordinal();
        // Same PeriodKind ordinals as getPeriodUnitLabel and getRepeatRuleLabel, but the English
        // texts are lowercase phrases such as "this week" rather than capitalised nouns.
        if (ordinal == 0) {
            chooseLocalized = chooseLocalized("لهذا اليوم", "today");
        } else if (ordinal == 1) {
            chooseLocalized = chooseLocalized("لهذا الأسبوع", "this week");
        } else if (ordinal == 2) {
            chooseLocalized = chooseLocalized("لهذا الشهر", "this month");
        } else if (ordinal == 3) {
            chooseLocalized = chooseLocalized("لهذه السنة", "this year");
        } else if (ordinal == 4) {
            chooseLocalized = chooseLocalized("لهذه الفترة", "this period");
        } else {
            throw new u_2();
        }
        return chooseLocalized;
    }

    public final String getEntryStateLabel(MonitorItem item) {
        String chooseLocalized;
        i_2.e(item, "i");
        // The checks run in a fixed order and the first that holds wins. No amount means not
        // recorded, whatever the mode or result; a RECORD-mode item with an amount is only ever
        // Recorded; then a result that i_2.a matches to TRUE or FALSE decides the bounds text;
        // then the breach flag; and only with none of these does the phase choose Undecided for
        // ENDED or Tracking otherwise. So a breached item whose result already matches TRUE still
        // reads Within bounds.
        if (item.amount == null) {
            chooseLocalized = chooseLocalized("غير مسجل", "Not recorded");
        } else if (item.cfg.monitor.mode == MonitorMode.RECORD) {
            chooseLocalized = chooseLocalized("مرصود", "Recorded");
        } else if (i_2.a(item.result, Boolean.TRUE)) {
            chooseLocalized = chooseLocalized("ضمن الحدود", "Within bounds");
        } else if (i_2.a(item.result, Boolean.FALSE)) {
            chooseLocalized = chooseLocalized("خارج الحدود", "Outside bounds");
        } else if (item.breach) {
            chooseLocalized = chooseLocalized("خارج النطاق حاليًا", "Currently outside bounds");
        } else {
            chooseLocalized = item.phase == PhaseKind.ENDED ? chooseLocalized("غير محسوم", "Undecided") : chooseLocalized("قيد الرصد", "Tracking");
        }
        return chooseLocalized;
    }

    public final String localizeErrorMessage(String message) {
        // An English instance returns message unchanged, since the keyword texts below exist only
        // in Arabic.
        if (!isArabic()) {
            return message;
        }
        // A message that already contains Arabic letters is shown as it is
        for (int i = 0; i < message.length(); i++) {
            // 1536 to 1791 is the code-unit range U+0600 to U+06FF, the Unicode Arabic block; one
            // such character anywhere is enough to skip the keyword mapping.
            if (1536 <= message.charAt(i) && message.charAt(i) < 1792) {
                return message;
            }
        }
        // Keywords are tested in a fixed order and the first hit picks the text, so a message
        // matching both clock and invalid gets the clock text. Each test is z2.m_2.D with a
        // keyword and true, except the date test, which uses the regex \bdates?\b with flags 66,
        // CASE_INSENSITIVE plus UNICODE_CASE, so "Date" or "dates" match as whole words and
        // "update" does not. A message that matches nothing gets the generic retry text.
        return (z2.m_2.D(message, "disk full", true) || z2.m_2.D(message, "no space", true)) ? "مساحة التخزين غير كافية؛ حرر بعض المساحة ثم أعد المحاولة." : z2.m_2.D(message, "clock", true) ? "تغيّر وقت الجهاز أو أُعيد تشغيله أثناء المؤقّت؛ ألغِ المؤقّت وأدخل المدة يدويًا." : (z2.m_2.D(message, "conflict", true) || z2.m_2.D(message, "changed", true)) ? "توجد بيانات متعارضة أو تغيّرت منذ فتح النافذة؛ أعد فتحها." : (z2.m_2.D(message, "schema", true) || z2.m_2.D(message, "database", true)) ? "تعذّر قراءة قاعدة البيانات؛ تحقق من النسخة الاحتياطية." : (z2.m_2.D(message, "permission", true) || z2.m_2.D(message, "disconnected", true)) ? "الربط أو الإذن غير متاح؛ تحقق من الإعدادات." : (z2.m_2.D(message, "deadline", true) || Pattern.compile("\\bdates?\\b", 66).matcher(message).find()) ? "تحقق من تواريخ النشاط والأجل." : (z2.m_2.D(message, "invalid", true) || z2.m_2.D(message, "requirement", true)) ? "راجع القيم المدخلة وحالة النشاط." : "لم تكتمل العملية؛ يمكنك إعادة المحاولة وعرض سجل التشخيص من الإعدادات.";
    }

    public final String getSummaryTitle(AlarmContent card) {
        String chooseLocalized;
        // Only the two summary kinds, ordinals 9 and 10, get fixed titles in this class; kinds 0
        // to 8 show card.title as it is stored.
        switch (card.alarm.kind.ordinal()) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
                chooseLocalized = card.title;
                break;
            case 9:
                chooseLocalized = chooseLocalized("ملخص اليوم", "Today's summary");
                break;
            case 10:
                chooseLocalized = chooseLocalized("ملخص الأسبوع", "Weekly summary");
                break;
            default:
                throw new u_2();
        }
        return chooseLocalized;
    }

    public final String getAverageProgressLabel() {
        return chooseLocalized("متوسط التقدم للاستحقاقات المحسومة", "Average progress of decided commitments");
    }

    public final String buildOperationFailedMessage(String why) {
        i_2.e(why, "why");
        // Only the Arabic version passes why through localizeErrorMessage; English shows why as
        // given. Both arguments are evaluated, so localizeErrorMessage runs on English calls too,
        // where it returns why unchanged.
        return chooseLocalized("تعذّر تنفيذ العملية: " + localizeErrorMessage(why), "The operation failed: " + why);
    }

    public final String getAdherenceByWeekdayLabel() {
        return chooseLocalized("الالتزام حسب يوم الأسبوع", "Adherence by weekday");
    }

    public final String chooseLocalized(String arabic, String english) {
        // The single language branch: every method taking an Arabic and English pair ends in this
        // call, so callers compute both texts and only isArabic decides which is returned.
        return isArabic() ? arabic : english;
    }

    public final String getAllLabel() {
        return chooseLocalized("الكل", "All");
    }

    public final String getRepeatRuleLabel(PeriodKind periodUnit) {
        String chooseLocalized;
        // Ordinal 4 is the every-N-days unit; the N itself is not part of this label.
        i_2.e(periodUnit, "k");
        int ordinal = periodUnit.ordinal();
        if (ordinal == 0) {
            chooseLocalized = chooseLocalized("يوميًا", "Daily");
        } else if (ordinal == 1) {
            chooseLocalized = chooseLocalized("أسبوعيًا", "Weekly");
        } else if (ordinal == 2) {
            chooseLocalized = chooseLocalized("شهريًا", "Monthly");
        } else if (ordinal == 3) {
            chooseLocalized = chooseLocalized("سنويًا", "Yearly");
        } else if (ordinal == 4) {
            chooseLocalized = chooseLocalized("كل عدد أيام", "Every N days");
        } else {
            throw new u_2();
        }
        return chooseLocalized;
    }

    public final String getAttendedLabel() {
        return chooseLocalized("حضرت", "Attended");
    }

    public final String getPeriodUnitLabel(PeriodKind periodUnit) {
        String chooseLocalized;
        i_2.e(periodUnit, "k");
        int ordinal = periodUnit.ordinal();
        // Capitalised unit nouns; periodLabel and periodName return these same texts.
        if (ordinal == 0) {
            chooseLocalized = chooseLocalized("اليوم", "Day");
        } else if (ordinal == 1) {
            chooseLocalized = chooseLocalized("الأسبوع", "Week");
        } else if (ordinal == 2) {
            chooseLocalized = chooseLocalized("الشهر", "Month");
        } else if (ordinal == 3) {
            chooseLocalized = chooseLocalized("السنة", "Year");
        } else if (ordinal == 4) {
            chooseLocalized = chooseLocalized("الفترة", "Period");
        } else {
            throw new u_2();
        }
        return chooseLocalized;
    }

    public final String getCancelledLabel() {
        return chooseLocalized("ملغى", "Cancelled");
    }

    public final String getScheduleKindLabel(ObligationKind kind) {
        String chooseLocalized;
        // Three kinds, ordinals 0 to 2. Unlike the other enum labels here, kind has no i_2.e
        // check, so a null kind throws NullPointerException at kind.ordinal().
        int ordinal = kind.ordinal();
        if (ordinal == 0) {
            chooseLocalized = chooseLocalized("منتظم ملزم", "Scheduled commitment");
        } else if (ordinal == 1) {
            chooseLocalized = chooseLocalized("جدول مرن", "Flexible schedule");
        } else if (ordinal == 2) {
            chooseLocalized = chooseLocalized("حصة دورية حرة", "Free periodic quota");
        } else {
            throw new u_2();
        }
        return chooseLocalized;
    }

    public final String getCategoryLabel() {
        return chooseLocalized("التصنيف", "Category");
    }

    /**
     * Picks a form by count. In Arabic, 1 and 2 return arabicOne and arabicTwo alone with no
     * digit; 0 and 3 to 10 give the count plus arabicFew; every other count, 11 and up or
     * negative, gives the count plus arabicMany, e.g. 11, 100 or -3. In English only 1 is special
     * and returns englishOne alone, so englishOne has to carry its own digit ("1 day"); any other
     * count gives the count plus englishOther, e.g. "0 days".
     */
    public final String pluralizeArabic(int count, String arabicOne, String arabicTwo, String arabicFew, String arabicMany, String englishOne, String englishOther) {
        if (isArabic()) {
            if (count == 1) {
                return arabicOne;
            }
            if (count == 2) {
                return arabicTwo;
            }
            return (3 <= count && count < 11) || count == 0 ? count + " " + arabicFew : count + " " + arabicMany;
        } else if (count == 1) {
            return englishOne;
        } else {
            return count + " " + englishOther;
        }
    }

    public final String getMissedLabel() {
        return chooseLocalized("فات", "Missed");
    }

    public final String getPriorityLabel(Priority v) {
        String chooseLocalized;
        i_2.e(v, "v");
        // Four priorities, ordinals 0 to 3, with labels running from Low to Urgent.
        int ordinal = v.ordinal();
        if (ordinal == 0) {
            chooseLocalized = chooseLocalized("منخفضة", "Low");
        } else if (ordinal == 1) {
            chooseLocalized = chooseLocalized("عادية", "Normal");
        } else if (ordinal == 2) {
            chooseLocalized = chooseLocalized("عالية", "High");
        } else if (ordinal == 3) {
            chooseLocalized = chooseLocalized("عاجلة", "Urgent");
        } else {
            throw new u_2();
        }
        return chooseLocalized;
    }

    public final String getRestTitle() {
        // Same pair as getRestLabel and restLabel; the Rest section title from getSectionTitle
        // uses a different Arabic form.
        return chooseLocalized("راحة", "Rest");
    }

    public final String describeBuffer(int buffer) {
        // A negative buffer is a shortfall and its magnitude is formatted, e.g. -3 gives "none
        // (short by 3 days)"; 0 gives "none"; 1 is spelled out here so Arabic gets a phrase for
        // one day instead of the bare singular formatDays returns; 2 and up go through formatDays.
        if (buffer < 0) {
            String formatDays = formatDays(-buffer);
            return chooseLocalized("لا هامش (عجز " + formatDays + ")", "none (short by " + formatDays + ")");
        }
        return buffer == 0 ? chooseLocalized("لا هامش", "none") : buffer == 1 ? chooseLocalized("يوم واحد", "1 day") : formatDays(buffer);
    }

    public final String getCompleteLabel() {
        return chooseLocalized("مكتمل", "Complete");
    }

    public final String getActivityTypeDescription(ActivityType t) {
        String chooseLocalized;
        i_2.e(t, "t");
        // Longer forms than getActivityTypeName for ordinals 4 and 6; ordinals 2 and 3 again share
        // one text.
        switch (t.ordinal()) {
            case 0:
                chooseLocalized = chooseLocalized("مهمة منفردة", "Single task");
                break;
            case 1:
                chooseLocalized = chooseLocalized("موعد", "Appointment");
                break;
            case 2:
            case 3:
                chooseLocalized = chooseLocalized("نشاط دوري", "Recurring activity");
                break;
            case 4:
                chooseLocalized = chooseLocalized("هدف تراكمي محدد", "Finite cumulative goal");
                break;
            case 5:
                chooseLocalized = chooseLocalized("التزام بتوقيت", "Time commitment");
                break;
            case 6:
                chooseLocalized = chooseLocalized("قضاء التزامات سابقة", "Make-up of past obligations");
                break;
            case 7:
                chooseLocalized = chooseLocalized("رصد ومتابعة", "Monitoring");
                break;
            default:
                throw new u_2();
        }
        return chooseLocalized;
    }

    public final String getCompletedCommitmentsLabel() {
        return chooseLocalized("الالتزامات المكتملة", "Completed commitments");
    }

    public final String getActivityTypeShortName(ActivityType t) {
        String chooseLocalized;
        i_2.e(t, "t");
        // The shortest of the three ActivityType label sets; typeLabel returns these texts, while
        // typeTitle returns those of getActivityTypeName.
        switch (t.ordinal()) {
            case 0:
                chooseLocalized = chooseLocalized("مهمة", "Task");
                break;
            case 1:
                chooseLocalized = chooseLocalized("موعد", "Appointment");
                break;
            case 2:
            case 3:
                chooseLocalized = chooseLocalized("دوري", "Recurring");
                break;
            case 4:
                chooseLocalized = chooseLocalized("هدف تراكمي", "Cumulative goal");
                break;
            case 5:
                chooseLocalized = chooseLocalized("توقيت", "Timed");
                break;
            case 6:
                chooseLocalized = chooseLocalized("قضاء", "Make-up");
                break;
            case 7:
                chooseLocalized = chooseLocalized("متابعة", "Monitoring");
                break;
            default:
                throw new u_2();
        }
        return chooseLocalized;
    }

    public final String getConfirmLabel() {
        return chooseLocalized("تأكيد", "Confirm");
    }

    public final String describeRecordDate(String ruleText) {
        // ruleText is inserted as given; the Arabic version wraps it in extra words, the English
        // one ends with it.
        return chooseLocalized("سيسجَّل بتاريخ " + ruleText + " فعلًا", "It will be recorded on " + ruleText);
    }

    public final String getDailyProgressLabel() {
        return chooseLocalized("المنجز اليومي", "Daily progress");
    }

    public final String describeProgress(int done, int total) {
        // Plain done-of-total text, e.g. 3 and 5 give "3 of 5", with no check that ties done to
        // total; progressText, formatRatio, formatProgress and formatFraction all return this.
        return chooseLocalized(done + " من " + total, done + " of " + total);
    }

    public final String getDateLabel() {
        return chooseLocalized("التاريخ", "Date");
    }

    public final String getDaysLabel() {
        // A bare lowercase unit with no count; formatDays is the counted form.
        return chooseLocalized("أيام", "days");
    }

    // The names below are the ones the screens call. Several answer as one of the members above:
    // pick, localized, text and choose are chooseLocalized under the callers' names.

    public final String pick(String arabic, String english) {
        return chooseLocalized(arabic, english);
    }

    public final String localized(String arabic, String english) {
        return chooseLocalized(arabic, english);
    }

    public final String text(String arabic, String english) {
        return chooseLocalized(arabic, english);
    }

    public final String choose(String arabic, String english) {
        return chooseLocalized(arabic, english);
    }

    /** True when the Arabic text is shown; the report panels ask under this name. */
    public final boolean isUnfiltered() {
        return isArabic();
    }

    public final boolean useArabic() {
        return isArabic();
    }

    public final String confirmLabel() {
        return getConfirmLabel();
    }

    public final String deleteLabel() {
        return getDeleteLabel();
    }

    public final String undoLabel() {
        return getUndoLabel();
    }

    public final String missedLabel() {
        return getMissedLabel();
    }

    public final String cancelledLabel() {
        return getCancelledLabel();
    }

    public final String deadlineLabel() {
        return getDeadlineLabel();
    }

    public final String restLabel() {
        return getRestLabel();
    }

    public final String fromLabel() {
        return getFromLabel();
    }

    public final String toLabel() {
        return getToLabel();
    }

    public final String remainingLabel() {
        return getRemainingLabel();
    }

    public final String noneLabel() {
        return getNoneLabel();
    }

    public final String allLabel() {
        return getAllLabel();
    }

    public final String attendedLabel() {
        return getAttendedLabel();
    }

    public final String completedLabel() {
        // Returns the completed-commitments heading, not the single word from getCompleteLabel.
        return getCompletedCommitmentsLabel();
    }

    public final String invalidAmountMessage() {
        return getInvalidAmountMessage();
    }

    public final String dateOrderError() {
        return getEndBeforeStartMessage();
    }

    public final String excludeDaysTitle() {
        return getExcludeDaysLabel();
    }

    public final String successActionLabel() {
        // Returns the Undo text, the same one undoLabel and getUndoLabel return.
        return getUndoLabel();
    }

    public final String kindLabel(Measure m) {
        return getMeasureTypeLabel(m);
    }

    public final String monitorLabel(MonitorKind k) {
        return getValueKindLabel(k);
    }

    public final String monitorKindLabel(MonitorKind k) {
        return getValueKindLabel(k);
    }

    public final String typeLabel(ActivityType t) {
        return getActivityTypeShortName(t);
    }

    public final String typeTitle(ActivityType t) {
        return getActivityTypeName(t);
    }

    public final String periodLabel(PeriodKind period) {
        return getPeriodUnitLabel(period);
    }

    public final String dayCount(int count) {
        return formatDays(count);
    }

    public final String progressText(int done, int total) {
        return describeProgress(done, total);
    }

    public final String formatRatio(int done, int total) {
        return describeProgress(done, total);
    }

    public final String formatProgress(int done, int total) {
        return describeProgress(done, total);
    }

    public final String formatFraction(int done, int total) {
        return describeProgress(done, total);
    }

    public final String aheadText(String value) {
        return describeAhead(value);
    }

    public final String daysLeftText(int days) {
        return describeRemaining(days);
    }

    public final String formatDaysLeft(int days) {
        return describeRemaining(days);
    }

    public final String formatOverdueDays(int days) {
        return describeLateDays(days);
    }

    public final String failure(String why) {
        return buildOperationFailedMessage(why);
    }

    public final String notificationTitle(AlarmContent card) {
        return getSummaryTitle(card);
    }

    /** The pace line: the days of margin left, or the shortfall when dayIndex is negative. */
    public final String paceText(int dayIndex) {
        // Prefix and buffer text are chosen separately but by the same isArabic, so they always
        // agree: -2 gives "Margin: none (short by 2 days)" and 4 gives "Margin: 4 days".
        return chooseLocalized("الهامش: ", "Margin: ") + describeBuffer(dayIndex);
    }

    /**
     * Wraps text of either direction in a first-strong isolate (U+2068 ... U+2069), so an English
     * reason inside an Arabic sentence keeps its own order.
     */
    public final String isolate(String text) {
        return "\u2068" + text + "\u2069";
    }

    public final String formatMinutes(int minutes) {
        // The Arabic many form is the singular minute word, so 15 gives the count followed by that
        // word; English 1 gives "1 minute" and 30 gives "30 minutes". Unlike formatDuration, no
        // hours are split out: 90 gives "90 minutes".
        return pluralizeArabic(minutes, "دقيقة", "دقيقتان", "دقائق", "دقيقة", "1 minute", "minutes");
    }

    public final String countLabel(Integer count) {
        // null means an unlimited count; any other value is unboxed and pluralized after the "Ends
        // after" prefix, e.g. 1 gives "Ends after 1 time" and 3 gives "Ends after 3 times".
        return count == null ? chooseLocalized("بلا حد للمرات", "No limit") : chooseLocalized("ينتهي بعد ", "Ends after ") + pluralizeArabic(count, "مرة", "مرتين", "مرات", "مرة", "1 time", "times");
    }

    public final String frequencyLabel(Freq f) {
        String chooseLocalized;
        i_2.e(f, "f");
        // Freq has its own ordinals: Daily is ordinal 1 here but ordinal 0 in getRepeatRuleLabel,
        // so the same texts sit at different positions in the two tables.
        int ordinal = f.ordinal();
        if (ordinal == 0) {
            chooseLocalized = chooseLocalized("مرة واحدة", "Once");
        } else if (ordinal == 1) {
            chooseLocalized = chooseLocalized("يوميًا", "Daily");
        } else if (ordinal == 2) {
            chooseLocalized = chooseLocalized("أسبوعيًا", "Weekly");
        } else if (ordinal == 3) {
            chooseLocalized = chooseLocalized("شهريًا", "Monthly");
        } else if (ordinal == 4) {
            chooseLocalized = chooseLocalized("سنويًا", "Yearly");
        } else {
            throw new u_2();
        }
        return chooseLocalized;
    }

    /** The weekdays of a schedule as short day names in the app's language, or "—" when empty. */
    public final String daysLabel(List weekdays) {
        // An empty list gives a dash in both languages. Otherwise each element is cast to
        // java.time.DayOfWeek, so another element type throws ClassCastException, and names are
        // joined in list order with no sorting or removal of repeats: [FRIDAY, MONDAY] gives "Fri,
        // Mon" in English.
        if (weekdays.isEmpty()) {
            return "—";
        }
        // Day names come from the JDK's locale data, not from pairs in this class; only the
        // separator, the Arabic comma or a plain comma, is chosen here.
        java.util.Locale locale = isArabic() ? new java.util.Locale("ar") : java.util.Locale.ENGLISH;
        StringBuilder out = new StringBuilder();
        for (Object day : weekdays) {
            if (out.length() > 0) {
                out.append(chooseLocalized("، ", ", "));
            }
            out.append(((java.time.DayOfWeek) day).getDisplayName(java.time.format.TextStyle.SHORT, locale));
        }
        return out.toString();
    }

    public final String invalidNumberError() {
        return chooseLocalized("أدخل رقمًا صحيحًا", "Enter a valid number");
    }

    public final String invalidValueText() {
        return chooseLocalized("قيمة غير صالحة", "Invalid value");
    }

    public final String stepsLabel() {
        return chooseLocalized("الخطوات", "Steps");
    }

    public final String pendingLabel() {
        // Its English text matches the Pending state of getEntryStatusLabel, but the Arabic texts
        // differ, so in Arabic the two labels read differently.
        return chooseLocalized("لم تتم", "Pending");
    }

    public final String doneLabel() {
        return chooseLocalized("تم", "Done");
    }

    public final String getDoneLabel() {
        // Returns Done from doneLabel, not the Mark done text of getMarkDoneLabel.
        return doneLabel();
    }

    public final String doneMessage() {
        // Returns the Saved text from getSavedMessage; successMessage has its own Changes applied
        // text.
        return getSavedMessage();
    }

    public final String successMessage() {
        return chooseLocalized("تم تطبيق التعديل", "Changes applied");
    }

    public final String excludeDayTitle() {
        return chooseLocalized("استثناء هذا اليوم؟", "Exclude this day?");
    }

    public final String discardSessionTitle() {
        return chooseLocalized("تجاهل الجلسة؟", "Discard the session?");
    }

    public final String closeProjectTitle() {
        return chooseLocalized("إغلاق المشروع؟", "Close the project?");
    }

    public final String closeLabel() {
        return chooseLocalized("إغلاق", "Close");
    }

    public final String noCategoryLabel() {
        return chooseLocalized("غير مصنفة", "Uncategorized");
    }

    public final String recordsLabel() {
        return chooseLocalized("السجلات", "Records");
    }

    public final String summaryLabel() {
        return chooseLocalized("الإجمالي", "Total");
    }

    public final String rateLabel() {
        return chooseLocalized("النسبة", "Rate");
    }

    public final String metLabel() {
        return chooseLocalized("تحقق", "Met");
    }

    public final String unmetLabel() {
        return chooseLocalized("لم يتحقق", "Not met");
    }

    public final String goalMetLabel() {
        return chooseLocalized("تحقق الهدف", "Goal met");
    }

    public final String goalMissedLabel() {
        return chooseLocalized("لم يتحقق الهدف", "Goal missed");
    }

    public final String periodSummaryLabel() {
        return chooseLocalized("الفترات المحققة", "Periods met");
    }

    public final String skipLabel() {
        return chooseLocalized("تخطٍّ", "Skip");
    }

    public final String quietStartLabel() {
        return chooseLocalized("بداية الهدوء", "Quiet from");
    }

    public final String quietEndLabel() {
        return chooseLocalized("نهاية الهدوء", "Quiet until");
    }

    public final String periodName(PeriodKind period) {
        return getPeriodUnitLabel(period);
    }

    public final String daysLeft(int days) {
        return describeRemaining(days);
    }

    public final String missed() {
        return getMissedLabel();
    }

    public final String dayCountLabel() {
        // A heading with no number, unlike dayCount, which formats a count of days.
        return chooseLocalized("الأيام النشطة", "Active days");
    }

    public final String statusLabel(DayStatus d) {
        // Same eight state texts as getEntryStatusLabel.
        return getEntryStatusLabel(d);
    }

    /** Shown in a dropdown field while nothing is selected. */
    public final String placeholder() {
        return chooseLocalized("اختر…", "Choose…");
    }

    public final String getEndedLabel() {
        return chooseLocalized("انتهى", "Ended");
    }

    /** The label of the category (folder) picker. */
    public final String getFolderLabel() {
        return getCategoryLabel();
    }

    /** A status filter's option: the title of the day-board section it picks. */
    public final String getStatusName(DashboardSection section) {
        return getSectionTitle(section);
    }

    /** The title of the entry list's folder (category) picker. */
    public final String sheetTitle() {
        return chooseLocalized("اختر التصنيف", "Choose category");
    }

    /** The excluded-days row's label (getExcludeDaysLabel). */
    public final String excludedDaysLabel() {
        return getExcludeDaysLabel();
    }

    /** A count of days in words (formatDays). */
    public final String daysText(Integer count) {
        // count is unboxed for formatDays, so a null count throws NullPointerException; countLabel
        // is the Integer method here that handles null.
        return formatDays(count);
    }
}
