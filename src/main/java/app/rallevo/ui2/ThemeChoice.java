package app.rallevo.ui2;

import app.rallevo.core.ThemeMode;
import java.util.List;

/** The theme choices in the order the appearance setting lists them (system, light, dark). */
public final class ThemeChoice {
    public static final List<ThemeMode> choices = List.of(ThemeMode.values());

    private ThemeChoice() {
    }
}
