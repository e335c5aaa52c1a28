package app.rallevo.ui2;

/**
 * The language choice that the sync and grant callbacks read from the string table they are
 * handed (LocalizedStrings).
 */
public interface Str {
    boolean isArabic();

    String chooseLocalized(String arabic, String english);
}
