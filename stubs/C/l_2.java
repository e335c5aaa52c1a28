// Stands for compose foundation's ClicksCounter (private to its file): the click count, the view configuration and the previous press.
package C;

public final class l_2 {
    public int g;
    public Object h;
    public Object i;
}
