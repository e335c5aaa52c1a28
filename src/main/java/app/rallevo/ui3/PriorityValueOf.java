/*
 * Exposes Priority.valueOf as a reusable Function1 through INSTANCE, turning a constant name into
 * the Priority with that exact name.
 */
package app.rallevo.ui3;

import app.rallevo.core.Priority;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class PriorityValueOf extends FunctionReferenceImpl implements Function1 {
   public static final PriorityValueOf INSTANCE = new PriorityValueOf(1, Priority.class, "valueOf",
         "valueOf(Ljava/lang/String;)Lapp/rallevo/core/Priority;", 0);

   @Override
   public final Object invoke(Object value) {
      // A non-String argument fails the cast, null fails the check, and an unmatched name makes
      // valueOf throw IllegalArgumentException.
      String name = (String) value;
      Intrinsics.checkNotNullParameter(name, "p0");
      return Priority.valueOf(name);
   }

   public PriorityValueOf(int arity, Class owner, String name, String signature, int flags) {
      super(arity, owner, name, signature, flags);
   }
}
