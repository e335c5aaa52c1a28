/*
 * Key pairing an ItemState with a Tone; equals compares both fields with ==, and the hash is tone
 * hash plus 31 times state hash, so equal keys hash alike.
 */
package app.rallevo.ui2;


import app.rallevo.core.Tone;
public final class StateToneKey {
    public final ItemState state;
    public final Tone tone;

    public StateToneKey(ItemState state, Tone tone) {
        this.state = state;
        this.tone = tone;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StateToneKey)) {
            return false;
        }
        StateToneKey stateToneKey = (StateToneKey) obj;
        return this.state == stateToneKey.state && this.tone == stateToneKey.tone;
    }

    @Override
    public final int hashCode() {
        return this.tone.hashCode() + (this.state.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "Cls(state=" + this.state + ", tone=" + this.tone + ")";
    }
}
