package A1;

import androidx.compose.runtime.Composer;
import java.util.ArrayList;
import java.util.Map;

/** R8 outline class: string concatenations, hash steps, a map's new list and a remembered slot, drawn out of repeated code. */
public final class d_2 {
    private d_2() {
    }

    /** One hash step for a double: (hash + value's hash) * factor. */
    public static int a(double value, int hash, int factor) {
        return (hash + Double.hashCode(value)) * factor;
    }

    /** One hash step for an object: (hash + value's hash) * factor. */
    public static int c(Object value, int hash, int factor) {
        return (hash + value.hashCode()) * factor;
    }

    public static int d(Object value, int hash, int factor) {
        return (hash + value.hashCode()) * factor;
    }

    /** Ends the open group (a node when endNode is true), starts the replace group key and reads its remembered value. */
    public static Object g(Composer composer, boolean endNode, int key) {
        if (endNode) {
            composer.endNode();
        } else {
            composer.endReplaceGroup();
        }
        composer.startReplaceGroup(key);
        // An empty slot reads as the marker the callers compare with (D.m_2.a), as q_2.L gives it.
        Object value = composer.rememberedValue();
        return value == Composer.Companion.getEmpty() ? D.m_2.a : value;
    }

    public static String i(String prefix, int value) {
        return prefix + value;
    }

    public static String j(String prefix, Object value) {
        return prefix + value;
    }

    public static String k(Object first, Object second, Object third) {
        return "" + first + second + third;
    }

    /** Appends value and suffix to builder and returns the whole text. */
    public static String n(StringBuilder builder, Object value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    /** The getOrPut body of a grouping: puts a new list under key and returns it. */
    public static ArrayList q(Map map, Object key) {
        ArrayList list = new ArrayList();
        map.put(key, list);
        return list;
    }

    public static String t(Object first, Object second) {
        return "" + first + second;
    }

    public static String u(Object first, Object second, Object third) {
        return "" + first + second + third;
    }
}
