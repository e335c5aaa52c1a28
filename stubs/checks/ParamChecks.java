// kotlin.jvm.internal.Intrinsics under another name: requireParameter is checkNotNullParameter.
package checks;

public final class ParamChecks {
    private ParamChecks() {
    }

    public static void requireParameter(Object value, String name) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, name);
    }

    public static boolean areEqual(Object first, Object second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }
}
