// kotlin.Unit under another name: INSTANCE is Unit.INSTANCE.
package result;

public final class Done {
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;

    private Done() {
    }
}
