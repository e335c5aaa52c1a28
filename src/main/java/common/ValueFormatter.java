package common;

import app.rallevo.core.Measure;

/** An amount written in its measure and unit (app.rallevo.ui2.LocalizedFormatter implements it). */
public interface ValueFormatter {
    String formatValue(Measure measure, String unit, double amount);
}
