package app.rallevo.ui2;

import app.rallevo.core.MarkStatus;

/** The mark actions' when-mapping of MarkStatus: attended 1, missed 2, cancelled 3. */
final class ItemModelMappings {
    static final int[] ORDINALS = new int[MarkStatus.values().length];

    static {
        ORDINALS[MarkStatus.ATTENDED.ordinal()] = 1;
        ORDINALS[MarkStatus.MISSED.ordinal()] = 2;
        ORDINALS[MarkStatus.CANCELLED.ordinal()] = 3;
    }

    private ItemModelMappings() {
    }
}
