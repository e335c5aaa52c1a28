// Stands for the Runnable that kotlinx.coroutines.android.HandlerContext posts for a delayed resume.
package app.rallevo.actions;

public interface ScheduledCallback extends Runnable {
}
