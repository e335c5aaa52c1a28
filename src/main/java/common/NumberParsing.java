package common;

/** Number input as the forms parse it (Arabic digits and separators included); null when it is no number. */
public final class NumberParsing {
    private NumberParsing() {
    }

    public static Double parseLocalizedNumber(String text) {
        return model.NumberInput.parseLocalizedNumber(text);
    }
}
