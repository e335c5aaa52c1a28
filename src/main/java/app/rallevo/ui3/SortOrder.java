package app.rallevo.ui3;

import java.util.List;

/**
 * The order of the report's activity rows, as the sort choice lists it: lowest progress first,
 * highest first, by name, by number of commitments.
 */
public enum SortOrder {
    LOWEST, HIGHEST, NAME, COMMITMENTS;

    /** The constants in the order the choice shows them (the index a choice hands back). */
    public static final List<SortOrder> options = List.of(values());
}
