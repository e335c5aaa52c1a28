/*
 * Orders HealthOrigin values by name, lowercased under Locale.ROOT, and hands the two lowercased
 * strings to ActivityEditorScreen.compareNullable, which decides the order.
 */
package app.rallevo.sync;

import app.rallevo.ui2.ActivityEditorScreen;
import app.rallevo.ui2.HealthOrigin;

import r2.Intrinsics;

import java.util.Comparator;
import java.util.Locale;

public final class CaseInsensitiveComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        String name = ((HealthOrigin) obj).name;
        // Locale.ROOT makes lowercasing the same whatever the device language is, so a Turkish
        // locale cannot turn "I" into a dotless i and split names that should match.
        Locale locale = Locale.ROOT;
        String lowerStart = name.toLowerCase(locale);
        Intrinsics.checkNotNullExpressionValue(lowerStart, "toLowerCase(...)");
        String lowerEnd = ((HealthOrigin) obj2).name.toLowerCase(locale);
        Intrinsics.checkNotNullExpressionValue(lowerEnd, "toLowerCase(...)");
        return ActivityEditorScreen.compareNullable(lowerStart, lowerEnd);
    }
}
