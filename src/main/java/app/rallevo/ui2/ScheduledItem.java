package app.rallevo.ui2;


import app.rallevo.core.Measure;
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

    Measure getKind();

    /** The measure and its unit text (the title), under the names the planner reads. */
    default Measure getMeasure() {
        return getKind();
    }

    default String getUnit() {
        return getTitle();
    }
}
