package app.rallevo.core;

/** Order of an activity query's results. Serialized by name as "app.rallevo.core.SortKey". */
public enum SortKey {
    DUE
}
