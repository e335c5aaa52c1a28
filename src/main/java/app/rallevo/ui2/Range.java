package app.rallevo.ui2;

/**
 * A planned amount and how much of it is done: a period, an occurrence or a goal item, whose
 * completion ratio ActivityEditorScreen.computeRatio works out.
 */
public interface Range {
    double target();

    double current();

    boolean isCompleted();
}
