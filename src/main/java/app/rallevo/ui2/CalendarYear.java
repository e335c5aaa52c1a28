package app.rallevo.ui2;

import java.util.ArrayList;

public final class CalendarYear {
   public final ArrayList<CalendarMonth> months;
   public final CalendarSummary summary;
   /** The summary, under the name the year section reads. */
   public final CalendarSummary schedule;

   public CalendarYear(ArrayList months, CalendarSummary summary) {
      this.months = months;
      this.summary = summary;
      this.schedule = summary;
   }

   /** The twelve months as the year report builds them (a copy into the list this class keeps). */
   public CalendarYear(java.util.List months, CalendarSummary summary) {
      this(new ArrayList(months), summary);
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) return true;
      if (!(other instanceof CalendarYear)) return false;
      CalendarYear calendaryear = (CalendarYear) other;
      return !this.months.equals(calendaryear.months) ? false :
              this.summary.equals(calendaryear.summary);
   }

   /**
    * The hash follows the contents of months. Adding or removing a month after the year is used as
    * a set or map key loses it.
    */
   @Override
   public int hashCode() {
      return this.months.hashCode() * 31 + this.summary.hashCode();
   }

   @Override
   public String toString() {
      return "CalendarYear(months=" + this.months + ", summary=" + this.summary + ")";
   }
}
