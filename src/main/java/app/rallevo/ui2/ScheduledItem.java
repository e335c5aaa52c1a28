package app.rallevo.ui2;

/**
 * A plan item that also exposes metrics, a title and a measure kind.
 */
public interface ScheduledItem extends PlanItem, ItemMetrics {
    /**
     * Redeclared from PlanItem, since ItemMetrics has no score.
     */
    @Override
    double getScore();

    String getTitle();

    MeasureKind getKind();
}
