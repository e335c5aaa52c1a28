package app.rallevo.ui3;

/**
 * A sheet that draws its own content: the composable it is built with, shown as the sheet's body.
 */
public class Filters implements EmptyMarker {
    public final L.a_2 content;

    public Filters(L.a_2 content) {
        this.content = content;
    }
}
