/*
 * Supplies values keyed by mode. Modes 0 to 5 restore a saved string or, when there is none,
 * derive a default from the recurrence fields in params. Modes 6 and 7 read report rows for an
 * activity. In the string modes a non-null argument always wins, and params only supplies the
 * fallback. So params holds text under field names for the first modes and ReportRow values keyed
 * by activity id for the last.
 */
package app.rallevo.ui3;

import app.rallevo.core.Activity;
import app.rallevo.ui2.ActivityEditorScreen;
import app.rallevo.ui2.ReportRow;
import r2.i_2;
import java.time.LocalDate;
import java.util.LinkedHashMap;
import q2.c_2;
import z2.m_2;

public final class RecurrenceParser implements c_2 {
    public final int mode;
    public final LinkedHashMap params;

    public RecurrenceParser(LinkedHashMap linkedHashMap, int i) {
        this.mode = i;
        this.params = linkedHashMap;
    }

    @Override
    public final Object i(Object obj) {
        ViewMode viewMode;
        switch (this.mode) {
            case 0:
                String str = (String) obj;
                if (str != null) {
                    return Boolean.valueOf(Boolean.parseBoolean(str));
                }
                LinkedHashMap linkedHashMap = this.params;
                // True only when allDay is exactly "true" and at least one of leads or timedAfter
                // is non-null with m_2.M false for it; otherwise false.
                if (!i_2.a(linkedHashMap.get("allDay"), "true") || ((linkedHashMap.get("leads") == null || m_2.M((CharSequence) linkedHashMap.get("leads"))) && (linkedHashMap.get("timedAfter") == null || m_2.M((CharSequence) linkedHashMap.get("timedAfter"))))) {
                    return Boolean.FALSE;
                }
                return Boolean.TRUE;
            case 1:
                String str2 = (String) obj;
                if (str2 != null) {
                    viewMode = ViewMode.valueOf(str2);
                    if (viewMode != null) {
                        return viewMode;
                    }
                }
                LinkedHashMap linkedHashMap2 = this.params;
                // An end value wins even if it is blank, since only null is checked. Otherwise a
                // count that is non-null with m_2.M false gives COUNT, and anything else gives
                // NONE.
                if (linkedHashMap2.get("end") != null) {
                    viewMode = ViewMode.DATE;
                } else if (linkedHashMap2.get("count") == null || m_2.M((CharSequence) linkedHashMap2.get("count"))) {
                    viewMode = ViewMode.NONE;
                } else {
                    viewMode = ViewMode.COUNT;
                }
                return viewMode;
            case 2:
                String str3 = (String) obj;
                if (str3 != null) {
                    return Boolean.valueOf(Boolean.parseBoolean(str3));
                }
                LinkedHashMap linkedHashMap3 = this.params;
                // reference counts as set when it is non-null and m_2.M is false for it.
                return Boolean.valueOf((linkedHashMap3.get("reference") == null || m_2.M((CharSequence) linkedHashMap3.get("reference"))) ? false : true);
            case 3:
                String str4 = (String) obj;
                if (str4 != null) {
                    return LocalDate.parse(str4);
                }
                // Without a saved value, mkFrom must be present or IllegalArgumentException is
                // thrown. Either text must be an ISO date for LocalDate.parse.
                Object obj2 = this.params.get("mkFrom");
                if (obj2 == null) {
                    throw new IllegalArgumentException("Required value was null.");
                }
                return LocalDate.parse((CharSequence) obj2);
            case 4:
                String str5 = (String) obj;
                if (str5 != null) {
                    return Boolean.valueOf(Boolean.parseBoolean(str5));
                }
                String str6 = (String) this.params.get("interval");
                Integer parseDigitsToInt = ActivityEditorScreen.parseDigitsToInt(str6 == null ? "" : str6);
                // A missing interval is passed as an empty string. The result is false only when
                // the value parses to exactly 1, so "1" gives false, while "3" or an unparsable
                // value gives true.
                return Boolean.valueOf(parseDigitsToInt == null || parseDigitsToInt.intValue() != 1);
            case 5:
                String str7 = (String) obj;
                if (str7 != null) {
                    return LocalDate.parse(str7);
                }
                Object obj3 = this.params.get("mkTo");
                if (obj3 == null) {
                    throw new IllegalArgumentException("Required value was null.");
                }
                return LocalDate.parse((CharSequence) obj3);
            case 6:
                Activity it = (Activity) obj;
                i_2.e(it, "it");
                ReportRow reportRow = (ReportRow) this.params.get(it.id);
                // An activity with no row counts as a zero score and so gives true.
                return Boolean.valueOf((reportRow != null ? reportRow.summary.score : 0) == 0);
            default:
                Activity it2 = (Activity) obj;
                i_2.e(it2, "it");
                ReportRow reportRow2 = (ReportRow) this.params.get(it2.id);
                // Unlike mode 6, this reads the score through getScore and returns 0.0 when the
                // activity has no row.
                return Double.valueOf(reportRow2 != null ? reportRow2.summary.getScore() : 0.0d);
        }
    }
}
