package app.rallevo.ui;

/** R8's composable singletons of the widget rows: the "+" glyph (a) and the empty content (b), as ComposableSingletons holds them. */
public final class o_2 {
    public static final L.a_2 a = ComposableSingletons.plusLambdaContent;
    public static final L.a_2 b = ComposableSingletons.emptyLambdaContent;

    private o_2() {
    }
}
