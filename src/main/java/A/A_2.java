package A;

/**
 * The screens' view of the activity host (app.rallevo.platform.ActivityBridge implements it):
 * J(source, write) asks whether every permission that reading source (an app.rallevo.core.DailySource,
 * the calendar when null) needs is granted.
 */
public interface A_2 {
    boolean J(Object source, boolean write);
}
