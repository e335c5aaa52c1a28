package app.rallevo.ui3;

/**
 * A sheet that draws its own content under a title, with a Done button when showDone is set (the
 * obligation list, a section's choices).
 */
public final class FormOptions extends Filters {
    public final String title;
    public final boolean showDone;

    public FormOptions(String title, L.a_2 content, boolean showDone) {
        super(content);
        this.title = title;
        this.showDone = showDone;
    }
}
