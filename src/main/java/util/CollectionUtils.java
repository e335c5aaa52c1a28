/*
 * Every hash alias funnels into addHash or hashDouble, and finish backs both builder aliases, so a
 * change to any of these three reaches all of its aliases at once.
 */
package util;

import java.util.ArrayList;
import java.util.Objects;
import java.util.Set;

import kotlin.collections.CollectionsKt;

/**
 * R8 merged class: the app's hash and string-building outlines, with two CollectionsKt members.
 * A hash step adds the value's hash (0 for null) to the running hash and multiplies by the factor.
 */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    /**
     * Objects.hashCode gives 0 for null, so null needs no check: value "a" (hash 97), hash 1 and
     * factor 31 give (1 + 97) * 31 = 3038.
     */
    public static int addHash(Object value, int hash, int factor) {
        return (hash + Objects.hashCode(value)) * factor;
    }

    public static int addObjectHash(Object value, int hash, int factor) {
        return addHash(value, hash, factor);
    }

    public static int addStringHash(String value, int hash, int factor) {
        return addHash(value, hash, factor);
    }

    public static int combineHash(Object value, int hash, int factor) {
        return addHash(value, hash, factor);
    }

    /**
     * An int argument selects this overload, because widening to double is tried before boxing to
     * Object.
     */
    public static int combineHash(double value, int hash, int factor) {
        return hashDouble(value, hash, factor);
    }

    public static int combineString(String value, int hash, int factor) {
        return addHash(value, hash, factor);
    }

    public static int hashObject(Object value, int hash, int factor) {
        return addHash(value, hash, factor);
    }

    public static int hashString(String value, int hash, int factor) {
        return addHash(value, hash, factor);
    }

    public static int hashValue(Object value, int hash, int factor) {
        return addHash(value, hash, factor);
    }

    /**
     * Double.hashCode XORs the value's two 32-bit halves, so 0.0 and -0.0 differ: 0.0 with hash 1
     * and factor 31 gives 31.
     */
    public static int hashDouble(double value, int hash, int factor) {
        return (hash + Double.hashCode(value)) * factor;
    }

    public static int combineDouble(double value, int hash, int factor) {
        return hashDouble(value, hash, factor);
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    public static String prefixWith(String prefix, String text) {
        return prefix + text;
    }

    /**
     * The int is written as decimal text: surround(5, "[", "]") gives "[5]".
     */
    public static String surround(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    /** Appends value and suffix to the builder and returns its text. */
    public static String finish(StringBuilder builder, String value, String suffix) {
        // This changes the caller's builder, so anything the caller appends later follows value
        // and suffix.
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static String appendTo(StringBuilder builder, String value, String suffix) {
        return finish(builder, value, suffix);
    }

    public static String appendValueAndSuffix(StringBuilder builder, String value, String suffix) {
        return finish(builder, value, suffix);
    }

    public static <T> Set<T> toSet(Iterable<? extends T> items) {
        return CollectionsKt.toSet(items);
    }

    public static <T> ArrayList<T> toArrayList(Iterable<? extends T> items) {
        // toCollection returns the same list it filled, so the cast always holds.
        return (ArrayList<T>) CollectionsKt.toCollection(items, new ArrayList<T>());
    }
}
