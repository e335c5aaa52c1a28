package app.rallevo.ui3;

import java.util.List;

import kotlin.collections.ArraysKt;

/**
 * How a repeating form ends: never, on a date, or after a count of times. The end choice lists
 * them in this order (valuesList); the stored form keeps the constant's name.
 */
public enum ViewMode {
    NONE, DATE, COUNT;

    public static final List valuesList = ArraysKt.asList(values());
}
