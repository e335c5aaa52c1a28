package app.rallevo.ui3;

/**
 * R8 lambda group (fixed list titles and empty-state cards) under the name its callers use: the same group as SectionItemContent, so
 * each kind runs as SectionItemContent's kind with the same captures.
 */
public final class SectionTitles implements q2.f_2 {
    public final app.rallevo.ui3.SectionItemContent twin;

    public SectionTitles(app.rallevo.ui2.LocalizedStrings strings, int kind) {
        this.twin = new app.rallevo.ui3.SectionItemContent(strings, kind);
    }

    @Override
    public final Object f(Object first, Object second, Object third) {
        return this.twin.f(first, second, third);
    }
}
