/*
 * Gathers many small key extractors and text converters behind one Function1, chosen by the
 * classId given to the constructor. Most branches return a Comparable taken from a LogEntry,
 * Category, DayRow, ReportItem or ObligationState, so they can serve as sort keys. The rest turn
 * values into text: CSV cell escaping, a row handed to e2.m_2.D2 with a comma, hex formatting of
 * bytes, folding lines at 75 bytes, and expanding an escape in a regex match. Branch 20 builds a
 * new FieldExtractor(21) on each call, so the cell escaping runs as part of row handling. Every
 * branch casts its argument, so the id and the argument's type must agree.
 */
package app.rallevo.ui2;

import app.rallevo.core.AppointmentChange;
import app.rallevo.core.Category;
import app.rallevo.core.LogEntry;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import util.DoubleHasher;

import java.nio.charset.Charset;
import java.time.LocalDate;
import java.util.Arrays;
import java.util.List;

public final class FieldExtractor implements Function1 {
   /**
    * Only ids 0 to 28 are listed. Any other value reaches the default branch, which reads a
    * LogEntry's atTime.
    */
   public final int $r8$classId;

   public FieldExtractor(int classId) {
      this.$r8$classId = classId;
   }

   @Override
   public final Object invoke(Object p0) {
      // Cases 3 and 18 and the default all return the same atTime key. Case 17 returns the same
      // date key as case 2.
      switch (this.$r8$classId) {
         case 0:
            return this.invoke$lambda$35((Category) p0);
         case 1:
            return this.invoke$lambda$37((Category) p0);
         case 2:
            return this.invoke$lambda$6((LogEntry) p0);
         case 3:
            return this.invoke$lambda$8((LogEntry) p0);
         case 4:
            return this.invoke$lambda$10((LogEntry) p0);
         case 5:
            return this.invoke$lambda$18((DayRow) p0);
         case 6:
            return this.invoke$lambda$21((DayRow) p0);
         case 11:
            return this.invoke$lambda$23((DayRow) p0);
         case 7:
            return this.invoke$lambda$24((DayRow) p0);
         case 8:
            return this.invoke$lambda$25((DayRow) p0);
         case 9:
            return this.invoke$lambda$29((DayRow) p0);
         case 10:
            return this.invoke$lambda$30((DayRow) p0);
         case 12:
            return this.invoke$lambda$32((ReportItem) p0);
         case 13:
            return this.invoke$lambda$33((ReportItem) p0);
         case 14:
            return this.invoke$lambda$47((LocalDate) p0);
         case 15:
            return this.invoke$lambda$48((ObligationState) p0);
         case 16:
            return this.invoke$lambda$49((ObligationState) p0);
         case 17:
            return this.invoke$lambda$50((LogEntry) p0);
         case 18:
            return this.invoke$lambda$12((LogEntry) p0);
         case 19:
            return this.invoke$lambda$57$lambda$55((AppointmentChange) p0);
         case 20:
            return this.invoke$lambda$59((List) p0);
         case 21:
            return this.invoke$lambda$59$lambda$58((String) p0);
         case 22:
            return this.invoke$lambda$59$lambda$58$lambda$56((Byte) p0);
         case 24:
            return this.invoke$lambda$84((String) p0);
         case 23:
            return this.invoke$lambda$60((String) p0);
         case 25:
            return this.invoke$lambda$87((String) p0);
         case 26:
            return this.invoke$lambda$89((kotlin.text.MatchResult) p0);
         case 27:
            return this.invoke$lambda$92((Byte) p0);
         case 28:
            return this.invoke$lambda$94((LogEntry) p0);
         default:
            return this.invoke$lambda$95((LogEntry) p0);
      }
   }

   private static final Comparable invoke$lambda$6(LogEntry it) {
      Intrinsics.checkNotNullParameter(it, "it");
      return it.date;
   }

   private static final Comparable invoke$lambda$8(LogEntry it) {
      Intrinsics.checkNotNullParameter(it, "it");
      return it.atTime;
   }

   private static final Comparable invoke$lambda$10(LogEntry it) {
      Intrinsics.checkNotNullParameter(it, "it");
      return it.entryId;
   }

   private static final Comparable invoke$lambda$12(LogEntry it) {
      Intrinsics.checkNotNullParameter(it, "it");
      return it.atTime;
   }

   private static final Comparable invoke$lambda$18(DayRow it) {
      Intrinsics.checkNotNullParameter(it, "it");
      // Keys on the enum's declaration position, so reordering the enum constants reorders the
      // rows.
      return it.section.ordinal();
   }

   private static final Comparable invoke$lambda$21(DayRow it) {
      Intrinsics.checkNotNullParameter(it, "it");
      return it.urgentRank;
   }

   private static final Comparable invoke$lambda$23(DayRow it) {
      Intrinsics.checkNotNullParameter(it, "it");
      return it.item.getKey();
   }

   private static final Comparable invoke$lambda$24(DayRow it) {
      Intrinsics.checkNotNullParameter(it, "it");
      // Boolean sorts false first, so rows that have a scheduled time come before untimed rows on
      // this key.
      return Boolean.valueOf(it.scheduledAt == null);
   }

   private static final Comparable invoke$lambda$25(DayRow it) {
      Intrinsics.checkNotNullParameter(it, "it");
      // Null for untimed rows. The key above can group those rows before this one is compared.
      return it.scheduledAt;
   }

   private static final Comparable invoke$lambda$29(DayRow it) {
      Intrinsics.checkNotNullParameter(it, "it");
      // Negated so that an ascending sort puts heavier items first. For weights 3 and 5 the keys
      // are -3 and -5, and -5 sorts first.
      return -ActivityPlanKt.weightOf(it.item);
   }

   private static final Comparable invoke$lambda$30(DayRow it) {
      Intrinsics.checkNotNullParameter(it, "it");
      return it.item.getActivity().title;
   }

   private static final Comparable invoke$lambda$32(ReportItem it) {
      Intrinsics.checkNotNullParameter(it, "it");
      Boolean completed = PlannerKt.resolveCompletion((PlanItem) it);
      // An unknown completion (null) counts as not completed, so this key is never null.
      return completed == null ? false : completed.booleanValue();
   }

   private static final Comparable invoke$lambda$33(ReportItem it) {
      Intrinsics.checkNotNullParameter(it, "it");
      return it.getScore();
   }

   private static final Comparable invoke$lambda$35(Category it) {
      Intrinsics.checkNotNullParameter(it, "it");
      return it.order;
   }

   private static final Comparable invoke$lambda$37(Category it) {
      Intrinsics.checkNotNullParameter(it, "it");
      return it.name;
   }

   private static final LocalDate invoke$lambda$47(LocalDate it) {
      Intrinsics.checkNotNullParameter(it, "it");
      // plusMonths clamps to the end of a shorter month, so stepping from a 31st lands on that
      // month's last day.
      return it.plusMonths(1L);
   }

   private static final Comparable invoke$lambda$48(ObligationState it) {
      Intrinsics.checkNotNullParameter(it, "it");
      // Undated obligations get LocalDate.MAX, so they sort after every dated one.
      return it.obligation.date != null ? it.obligation.date : LocalDate.MAX;
   }

   private static final Comparable invoke$lambda$49(ObligationState it) {
      Intrinsics.checkNotNullParameter(it, "it");
      return it.obligation.label;
   }

   private static final Comparable invoke$lambda$50(LogEntry it) {
      Intrinsics.checkNotNullParameter(it, "it");
      return it.date;
   }

   private static final String invoke$lambda$57$lambda$55(AppointmentChange e) {
      Intrinsics.checkNotNullParameter(e, "e");
      // Builds one line with single spaces between parts. A null previous time becomes empty text,
      // which leaves two spaces next to each other.
      String stamp = ActivityEditorScreen.formatUtc(e.timestamp);
      Object previousTime = e.previousTime;
      Object shownTime = previousTime == null ? "" : previousTime;
      return stamp + " " + e.action + " " + e.previousDate + " " + shownTime + " " + e.previousDuration;
   }

   private static final CharSequence invoke$lambda$59(List r) {
      Intrinsics.checkNotNullParameter(r, "r");
      // Passes the row list, a comma and a fresh cell escaper (branch 21) to e2.m_2.D2 and returns
      // its result.
      return e2.m_2.D2(r, ",", null, null, new FieldExtractor(21), 30);
   }

   // Escapes one CSV cell: formula-like text gets a leading apostrophe, special characters force quoting
   private static final CharSequence invoke$lambda$59$lambda$58(String it) {
      Intrinsics.checkNotNullParameter(it, "it");
      // A cell whose first visible character is one of these four is a candidate for the
      // apostrophe prefix.
      List formulaStarts = e2.n_2.c2(new Character[]{'=', '+', '-', '@'});
      int start = 0;
      // Skips leading characters for which s1.d_2.m returns true, then checks the first remaining
      // one.
      while (start < it.length() && s1.d_2.m(it.charAt(start))) {
         start++;
      }
      String visible = it.subSequence(start, it.length()).toString();
      String value = it;
      // The prefix is added only when z2.s_2.t also returns null for the whole original cell.
      if (e2.m_2.s2(formulaStarts, visible.length() == 0 ? null : Character.valueOf(visible.charAt(0)))
              && z2.s_2.t(it) == null) {
         // The apostrophe goes in front of the original text, leading characters included.
         value = "'".concat(it);
      }
      for (int i = 0; i < value.length(); i++) {
         char c = value.charAt(i);
         // The scan runs on the value after any apostrophe is added. The first comma, double
         // quote, CR or LF it finds triggers the quoting step once and ends the scan.
         if (c == ',' || c == '"' || c == '\n' || c == '\r') {
            value = DoubleHasher.concat("\"", z2.t_2.y(value, "\"", "\"\""), "\"");
            break;
         }
      }
      return value;
   }

   private static final String invoke$lambda$59$lambda$58$lambda$56(Byte p) {
      // Gives two lowercase hex digits per byte. %x treats a negative Byte as unsigned, so -1
      // gives ff, not a sign.
      return String.format("%02x", Arrays.copyOf(new Object[]{p}, 1));
   }

   private static final CharSequence invoke$lambda$60(String it) {
      Intrinsics.checkNotNullParameter(it, "it");
      return z2.m_2.c0(it).toString();
   }

   private static final Boolean invoke$lambda$84(String it) {
      Intrinsics.checkNotNullParameter(it, "it");
      // True for any non-empty string, so a string of only spaces also passes.
      return it.length() > 0;
   }

   // Folds a line so that no segment exceeds 75 bytes; each continuation starts with CRLF and a space
   private static final CharSequence invoke$lambda$87(String line) {
      Intrinsics.checkNotNullParameter(line, "line");
         StringBuilder sb = new StringBuilder();
         int lineLength = 0;
         // Steps by code point rather than by char, so a surrogate pair is never split by a fold.
         for (int i = 0; i < line.length(); i += Character.charCount(line.codePointAt(i))) {
            char[] chars = Character.toChars(line.codePointAt(i));
            Intrinsics.checkNotNullExpressionValue(chars, "toChars(...)");
            String chunk = new String(chars);
            Charset charset = z2.a_2.a;
            // Segment length is counted in bytes under charset z2.a_2.a, not in characters.
            byte[] encoded = chunk.getBytes(charset);
            Intrinsics.checkNotNullExpressionValue(encoded, "getBytes(...)");
            int encodedChunkLength = encoded.length;
            // Folds before a code point that would push the segment past 75 bytes. For example, at
            // 74 bytes a 2-byte code point starts a new segment.
            if (lineLength + encodedChunkLength > 75) {
               sb.append("\r\n").append(" ");
               // The leading space counts toward the new segment, so a continuation line carries
               // at most 74 bytes of the original text.
               lineLength = 1;
            }
            sb.append(chunk);
            lineLength = lineLength + encodedChunkLength;
         }

         String folded = sb.toString();
         Intrinsics.checkNotNullExpressionValue(folded, "toString(...)");
         return folded;
   }

   // "n" in the first group stands for a newline, anything else is taken literally
   private static final CharSequence invoke$lambda$89(kotlin.text.MatchResult m) {
      Intrinsics.checkNotNullParameter(m, "m");
      // The group list is the match result's own groupValues.
      java.util.List groups = m.getGroupValues();
      Intrinsics.checkNotNull(groups);
      // The pattern must define group 1, or get(1) throws. An unmatched group shows up here as an
      // empty string.
      String escape = (String) groups.get(1);
      // The test ignores case, so both n and N become a newline. Any other captured text is
      // returned as it is.
      if (escape == null ? false : escape.equalsIgnoreCase("n")) {
         return "\n";
      }
      java.util.List sameGroups = m.getGroupValues();
      Intrinsics.checkNotNull(sameGroups);
      return (CharSequence) sameGroups.get(1);
   }

   private static final String invoke$lambda$92(Byte p) {
      // Formats bytes in the same two-digit form as branch 22.
      return String.format("%02x", Arrays.copyOf(new Object[]{p}, 1));
   }

   private static final LocalDate invoke$lambda$94(LogEntry it) {
      Intrinsics.checkNotNullParameter(it, "it");
      return it.date;
   }

   private static final Comparable invoke$lambda$95(LogEntry it) {
      Intrinsics.checkNotNullParameter(it, "it");
      return it.atTime;
   }
}
