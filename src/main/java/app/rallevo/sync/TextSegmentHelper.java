/*
 * Thin static wrappers that build an android.text GraphemeClusterSegmentFinder from a text and a
 * paint, and cast an object to SegmentFinder.
 */
package app.rallevo.sync;

import android.text.GraphemeClusterSegmentFinder;
import android.text.SegmentFinder;
import android.text.TextPaint;

public abstract class TextSegmentHelper {
    public static GraphemeClusterSegmentFinder newGraphemeClusterFinder(CharSequence text, TextPaint paint) {
        return new GraphemeClusterSegmentFinder(text, paint);
    }

    public static SegmentFinder castToSegmentFinder(Object finder) {
        return (SegmentFinder) finder;
    }

    public static void noOp() {
    }
}
