/*
 * Carries seven double amounts for a makeup balance: original, additions, adjustments, recorded,
 * credited, surplus and remaining. The constructor sets them once and nothing here recomputes them
 * from one another. Equality compares every amount in field order, and hashing folds the same
 * amounts in the same order.
 */
package app.rallevo.ui2;

import hashing.DoubleHasher;

public final class MakeupBalance {
  public final double original;
  public final double additions;
  public final double adjustments;
  public final double recorded;
  public final double credited;
  public final double surplus;
  public final double remaining;

  public MakeupBalance(double original, double additions, double adjustments, double recorded, double credited, double surplus, double remaining) {
    this.original = original;
    this.additions = additions;
    this.adjustments = adjustments;
    this.recorded = recorded;
    this.credited = credited;
    this.surplus = surplus;
    this.remaining = remaining;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (!(object instanceof MakeupBalance)) {
      return false;
    }
    MakeupBalance other = (MakeupBalance) object;
    double value = other.original;
    // Double.compare rather than == makes NaN equal to NaN and tells 0.0 apart from -0.0. This
    // matches Double.hashCode, so equal balances can hash alike.
    if (Double.compare(this.original, value) != 0) {
      return false;
    }
    value = other.additions;
    if (Double.compare(this.additions, value) != 0) {
      return false;
    }
    value = other.adjustments;
    if (Double.compare(this.adjustments, value) != 0) {
      return false;
    }
    value = other.recorded;
    if (Double.compare(this.recorded, value) != 0) {
      return false;
    }
    value = other.credited;
    if (Double.compare(this.credited, value) != 0) {
      return false;
    }
    value = other.surplus;
    if (Double.compare(this.surplus, value) != 0) {
      return false;
    }
    return Double.compare(this.remaining, other.remaining) == 0;
  }

  @Override
  public int hashCode() {
    // Seeds the hash with original times 31. The five middle amounts then pass through
    // DoubleHasher.combine with multiplier 31, in field order.
    int hash = Double.hashCode(this.original) * 31;
    hash = DoubleHasher.combine(this.additions, hash, 31);
    hash = DoubleHasher.combine(this.adjustments, hash, 31);
    hash = DoubleHasher.combine(this.recorded, hash, 31);
    hash = DoubleHasher.combine(this.credited, hash, 31);
    hash = DoubleHasher.combine(this.surplus, hash, 31);
    // remaining is added without a further multiply by 31, so swapping it with another field's
    // value generally changes the hash.
    return Double.hashCode(this.remaining) + hash;
  }

  @Override
  public String toString() {
    return "MakeupBalance(original=" + this.original + ", additions=" + this.additions + ", adjustments=" + this.adjustments + ", recorded=" + this.recorded + ", credited=" + this.credited + ", surplus=" + this.surplus + ", remaining=" + this.remaining + ")";
  }
}
