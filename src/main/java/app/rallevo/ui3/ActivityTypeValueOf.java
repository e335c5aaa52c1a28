/*
 * Wraps ActivityType.valueOf as a one-argument Kotlin function object, so code that takes a
 * Function1 can turn a constant name into an ActivityType through the shared INSTANCE.
 */
package app.rallevo.ui3;

import app.rallevo.core.ActivityType;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class ActivityTypeValueOf extends FunctionReferenceImpl implements Function1 {
   public static final ActivityTypeValueOf INSTANCE = new ActivityTypeValueOf(1, ActivityType.class, "valueOf",
         "valueOf(Ljava/lang/String;)Lapp/rallevo/core/ActivityType;", 0);

   @Override
   public final Object invoke(Object value) {
      // The argument is cast to String and null is rejected. For example, "MONITOR" yields
      // ActivityType.MONITOR, and a name that matches no constant makes valueOf throw
      // IllegalArgumentException.
      String name = (String) value;
      Intrinsics.checkNotNullParameter(name, "p0");
      return ActivityType.valueOf(name);
   }

   public ActivityTypeValueOf(int arity, Class owner, String name, String signature, int flags) {
      super(arity, owner, name, signature, flags);
   }
}
