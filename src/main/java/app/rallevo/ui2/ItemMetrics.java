/*
 * Exposes an item's done flag plus its priority, progress and weight numbers.
 */
package app.rallevo.ui2;

public interface ItemMetrics {
    boolean isDone();

    double getPriority();

    double getProgress();

    double getWeight();
}
