/*
 * Static helpers that join two or three values into one string, with each null printed as "null".
 */
package text;

/** R8 outline class: string concatenations. */
public final class StringJoins {
    private StringJoins() {
    }

    public static String concatAll(Object first, Object second, Object third) {
        return "" + first + second + third;
    }

    public static String concatIndex(Object first, Object second) {
        return "" + first + second;
    }
}
