/*
 * Holds one shared L.a_2, built once at class load from SingletonContent.priority.
 */
package app.rallevo.ui3;

public abstract class PriorityLambdas {
   public static final L.a_2 PriorityLambda;

   static {
      SingletonContent priority = SingletonContent.priority;
      PriorityLambda = new L.a_2(-1490699625, priority, false);
   }
}
