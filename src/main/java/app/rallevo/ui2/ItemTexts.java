package app.rallevo.ui2;


import app.rallevo.core.Tone;
// Display texts for an item: a line and an optional chip with its tone.
public final class ItemTexts {
    public final String line;
    public final String chip;
    public final Tone chipTone;

    /**
     * Create an ItemTexts value.
     *
     * @param line the display line text
     * @param chip optional chip label to show next to the line
     * @param chipTone the visual tone for the chip
     */
    public ItemTexts(String line, String chip, Tone chipTone) {
        // Only line and chipTone are checked. chip may be null, and equals, hashCode and toString
        // allow for that.
        r2.i_2.e(line, "line");
        r2.i_2.e(chipTone, "chipTone");
        this.line = line;
        this.chip = chip;
        this.chipTone = chipTone;
    }

    /**
     * Create a copy of the given ItemTexts with a replaced `line` value.
     *
     * @param it the original ItemTexts to copy
     * @param line the new `line` text to set on the returned copy
     * @return a new ItemTexts identical to `it` except its `line` is `line`
     */
    public static ItemTexts withLine(ItemTexts it, String line) {
        r2.i_2.e(line, "line");
        // The copy goes through the constructor, so the new line gets the same check as any other.
        return new ItemTexts(line, it.chip, it.chipTone);
    }

    /**
     * Content-based equality for ItemTexts.
     *
     * @param other the object to compare with this instance
     * @return `true` if `other` is an `ItemTexts` whose `line`, `chip`, and `chipTone` are equal to this instance's values, `false` otherwise.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ItemTexts)) return false;
        ItemTexts that = (ItemTexts) other;
        if (!r2.i_2.a(this.line, that.line)) return false;
        if (!r2.i_2.a(this.chip, that.chip)) return false;
        // chipTone is compared with ==, by reference.
        return this.chipTone == that.chipTone;
    }

    /**
     * Compute an integer hash code based on the instance's `line`, `chip`, and `chipTone` properties.
     *
     * @return An integer hash code derived from the `line`, `chip`, and `chipTone` fields.
     */
    @Override
    public int hashCode() {
        // Fields fold in the order line, chip, tone with factor 31, and a null chip counts 0. For
        // example, line hash 2, no chip and tone hash 3 give (2 * 31 + 0) * 31 + 3 = 1925.
        return ((this.line.hashCode() * 31 + (this.chip == null ? 0 : this.chip.hashCode())) * 31 + this.chipTone.hashCode());
    }

    /**
     * Provides a concise human-readable representation of this ItemTexts instance.
     *
     * @return A string containing the line, chip (may be null), and chipTone values.
     */
    public String toString() {
        return "ItemTexts(line=" + this.line + ", chip=" + this.chip + ", chipTone=" + this.chipTone + ")";
    }
}
