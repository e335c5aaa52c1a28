/*
 * Stores a text, a modifier and a changed value so h can later repeat one text call with the
 * composer it receives. caseIndex 0 calls Label, and any other index calls SectionTitle.
 */
package app.rallevo.ui3;

public final class TextBlock implements q2.e_2 {
    public final int caseIndex;
    public final String text;
    public final int changed;
    public final androidx.compose.ui.Modifier modifier;

    /**
     * The constructor takes changed before caseIndex, the reverse of the field order.
     */
    public TextBlock(String str, androidx.compose.ui.Modifier modifier, int i, int i2) {
        this.caseIndex = i2;
        this.text = str;
        this.modifier = modifier;
        this.changed = i;
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        int i = this.caseIndex;
        D.q_2 composer = (D.q_2) obj;
        ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                // Both branches set the lowest bit of changed before b0, so only the called
                // function differs.
                int iUpdateChangedFlags = D.e_2.b0(this.changed | 1);
                app.rallevo.ui2.ActivityEditorScreen.Label(this.text, this.modifier, composer, iUpdateChangedFlags);
                return kotlin.Unit.INSTANCE;
            default:
                int iUpdateChangedFlags2 = D.e_2.b0(this.changed | 1);
                app.rallevo.ui2.ActivityScreensKt.SectionTitle(this.text, this.modifier, composer, iUpdateChangedFlags2);
                return kotlin.Unit.INSTANCE;
        }
    }
}
