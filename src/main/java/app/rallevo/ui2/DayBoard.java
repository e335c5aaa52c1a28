/*
 * Holds one day's board in final fields: its rows, its coverage, its workload and a next row. It
 * tallies the rows by their actionable flag, by their overdue flag or by the attention section.
 * Equality, hashing and the text form all cover the four fields, so two boards built from equal
 * parts compare equal.
 */
package app.rallevo.ui2;

import common.Equality;
import java.util.List;
import util.ListOps;

public final class DayBoard {
  public final List<DayRow> rows;
  public final DayCoverage coverage;
  public final DayWorkload workload;
  public final DayRow next;

  public DayBoard(List<DayRow> rows, DayCoverage coverage, DayWorkload workload, DayRow next) {
    this.rows = rows;
    this.coverage = coverage;
    this.workload = workload;
    this.next = next;
  }

  /**
   * Counts rows whose actionable flag is set. Because && short-circuits, total grows only for
   * matching rows, and a wrap to a negative value calls ListOps.throwCountOverflow.
   */
  public final int countEnabled() {
    int total = 0;
    for(DayRow row : this.rows) {
      if (row.actionable && ++total < 0) {
        ListOps.throwCountOverflow();
      }
    }
    return total;
  }

  /**
   * Same tally over the overdue flag; for example, rows flagged true, false, true give 2.
   */
  public final int countMarked() {
    int total = 0;
    for(DayRow row : this.rows) {
      if (row.overdue && ++total < 0) {
        ListOps.throwCountOverflow();
      }
    }
    return total;
  }

  /**
   * Tallies rows whose section is the ATTENTION constant, comparing by reference with ==.
   */
  public final int countAttention() {
    int total = 0;
    for(DayRow row : this.rows) {
      if (row.section == DashboardSection.ATTENTION && ++total < 0) {
        ListOps.throwCountOverflow();
      }
    }
    return total;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (!(object instanceof DayBoard)) {
      return false;
    }
    DayBoard other = (DayBoard) object;
    List<DayRow> rows = other.rows;
    if (Equality.areEqual(this.rows, rows)) {
      if (Equality.areEqual(this.coverage, other.coverage)) {
        if (Equality.areEqual(this.workload, other.workload)) {
          return Equality.areEqual(this.next, other.next);
        }
      }
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Folds the four field hashes with multiplier 31 in declaration order. Only next is checked
    // for null, so a null rows, coverage or workload makes this throw NullPointerException.
    return (((((this.rows.hashCode() * 31) + this.coverage.hashCode()) * 31) + this.workload.hashCode()) * 31) + (this.next == null ? 0 : this.next.hashCode());
  }

  @Override
  public String toString() {
    return "DayBoard(rows=" + this.rows + ", coverage=" + this.coverage + ", workload=" + this.workload + ", next=" + this.next + ")";
  }
}
