package app.rallevo.core;

/** Colour tone of a label or an activity's appearance. Serialized by name as "app.rallevo.core.Tone". */
public enum Tone {
    RED, GREEN, GRAY, BLUE, ORANGE, TEAL
}
