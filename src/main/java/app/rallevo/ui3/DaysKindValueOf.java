/*
 * Singleton one-argument function that casts its input to a String and returns
 * ActivityPeriod.valueOf of it; the descriptor given to the base class names valueOf as its
 * target.
 */
package app.rallevo.ui3;

public final class DaysKindValueOf extends r2.g_2 implements q2.c_2 {
   public static final DaysKindValueOf INSTANCE = new DaysKindValueOf(1, ActivityPeriod.class, "valueOf", "valueOf(Ljava/lang/String;)Lapp/rallevo/ui/DaysKind;", 0);

   @Override
   public final Object i(Object value) {
      String name = (String)value;
      r2.i_2.e(name, "p0");
      return ActivityPeriod.valueOf(name);
   }

   public DaysKindValueOf(int arity, Class owner, String name, String signature, int flags) {
      super(arity, owner, name, signature, flags);
   }
}
