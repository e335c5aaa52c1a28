package app.rallevo.ui3;

import java.util.Arrays;
import java.util.List;

/** How the activity filters order the list: least progress, most progress, name, or number of commitments. */
public enum SortOrder {
    LOWEST, HIGHEST, NAME, COMMITMENTS;

    /** The orders in the sequence the segmented choice shows them. */
    public static final List options = Arrays.asList(values());
}
