/*
 * Pairs an app package name, which must be non-null, with an optional label, and compares
 * instances by both. id and name repeat those two values and are left out of equals, hashCode and
 * toString.
 */
package app.rallevo.ui2;

import kotlin.jvm.internal.Intrinsics;

public final class HealthOrigin {
   public final String packageName;
   public final String label;
   /** The package is the origin's id and the label its name, as the pickers read them. */
   public final String id;
   public final String name;

   public HealthOrigin(String packageName, String label) {
      // Only packageName is checked. A null label is allowed and hashes as 0.
      Intrinsics.checkNotNullParameter(packageName, "packageName");
      this.packageName = packageName;
      this.label = label;
      this.id = packageName;
      this.name = label;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) return true;
      if (!(other instanceof HealthOrigin)) return false;
      HealthOrigin healthorigin = (HealthOrigin) other;
      return !Intrinsics.areEqual(this.packageName, healthorigin.packageName) ? false : Intrinsics.areEqual(this.label, healthorigin.label);
   }

   @Override
   public int hashCode() {
      return this.packageName.hashCode() * 31 + (this.label == null ? 0 : this.label.hashCode());
   }

   @Override
   public String toString() {
      return "HealthOrigin(packageName=" + this.packageName + ", label=" + this.label + ")";
   }
}
