/*
 * Builds DEFAULT_ENTRY once at class initialisation from PreviewLambda.instance, a fixed number
 * and false.
 */
package app.rallevo.ui3;

public abstract class DefaultsHolder {
    public static final L.a_2 DEFAULT_ENTRY;

    static {
        PreviewLambda previewLambda = PreviewLambda.instance;
        DEFAULT_ENTRY = new L.a_2(-2129923903, previewLambda, false);
    }
}
