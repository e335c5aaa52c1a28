/*
 * Holds the arguments of one TimeAdherenceSection call so that h can repeat it later with the
 * composer it receives. Whichever caseIndex was stored, h makes the same call with the same item,
 * enabled flag and mask.
 */
package app.rallevo.ui3;

public final class BooleanBlock implements q2.e_2 {
    public final int caseIndex;
    public final app.rallevo.ui2.OccurrenceStats item;
    public final int changed;
    public final boolean enabled;
    public final int mask;

    public BooleanBlock(app.rallevo.ui2.OccurrenceStats occurrenceStats, boolean z, int i, int i2, int i3) {
        this.caseIndex = i3;
        this.item = occurrenceStats;
        this.enabled = z;
        this.changed = i;
        this.mask = i2;
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        int i = this.caseIndex;
        D.q_2 composer = (D.q_2) obj;
        ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                // The lowest bit of changed is set before b0 sees it, while mask goes through
                // untouched; case 0 and every other index end in this identical call.
                int iUpdateChangedFlags = D.e_2.b0(this.changed | 1);
                app.rallevo.ui2.ActivityEditorScreen.TimeAdherenceSection(this.item, this.enabled, composer, iUpdateChangedFlags, this.mask);
                return kotlin.Unit.INSTANCE;
            default:
                int iUpdateChangedFlags2 = D.e_2.b0(this.changed | 1);
                app.rallevo.ui2.ActivityEditorScreen.TimeAdherenceSection(this.item, this.enabled, composer, iUpdateChangedFlags2, this.mask);
                return kotlin.Unit.INSTANCE;
        }
    }
}
