/*
 * Builds two shared L.a_2 wrappers once, in the static initializer, from PlusIconContent's two
 * singletons, each under its own fixed key.
 */
package app.rallevo.ui;

public abstract class ComposableSingletons {
    public static final L.a_2 plusLambdaContent;
    public static final L.a_2 emptyLambdaContent;

    static {
        PlusIconContent plusLambda = PlusIconContent.plusLambda;
        plusLambdaContent = new L.a_2(-632480951, plusLambda, false);
        PlusIconContent emptyLambda = PlusIconContent.emptyLambda;
        emptyLambdaContent = new L.a_2(-1178706335, emptyLambda, false);
    }
}
