/*
 * Holds one labelled row of data: a label, a value, a list of items, a tone and a note, all set
 * once in the constructor.
 */
package app.rallevo.ui3;

import app.rallevo.core.Tone;
import java.util.List;

public final class LabelledItem {
    public final String label;
    public final String value;
    public final List items;
    public final Tone tone;
    public final String note;

    public LabelledItem(String label, String value, List items, Tone tone, String note) {
        // value and note pass through r2.i_2.e with their names before being stored, while label,
        // items and tone are stored without that call.
        r2.i_2.e(value, "value");
        r2.i_2.e(note, "note");
        this.label = label;
        this.value = value;
        this.items = items;
        this.tone = tone;
        this.note = note;
    }
}
