package app.rallevo.core;

/** Status an activity query keeps. Serialized by name as "app.rallevo.core.StatusFilter". */
public enum StatusFilter {
    ANY
}
