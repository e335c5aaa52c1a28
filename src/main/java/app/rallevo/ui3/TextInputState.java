/*
 * Holds a text-input prompt's title, initial text, hint and save callback as an EmptyMarker value.
 * Its equality, hash and text form cover all four fields.
 */
package app.rallevo.ui3;

import A1.CollectionUtils;

public final class TextInputState implements EmptyMarker {
	public final String title;
	public final String initial;
	public final String hint;
	public final ActivityActionCallback onSave;

	public TextInputState(String title, String initial, String hint, ActivityActionCallback onSave) {
		this.title = title;
		this.initial = initial;
		this.hint = hint;
		this.onSave = onSave;
	}

	@Override
	public final boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof TextInputState)) {
			return false;
		}
		TextInputState v = (TextInputState) other;
		if (!this.title.equals(v.title)) {
			return false;
		}
		if (!this.initial.equals(v.initial)) {
			return false;
		}
		if (!this.hint.equals(v.hint)) {
			return false;
		}
		// The callback is compared with its own equals, so two prompts holding separate callback
		// objects differ unless that type defines value equality.
		if (!this.onSave.equals(v.onSave)) {
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode() {
		// Built from the same four fields as equals, so equal prompts hash equally. Every field is
		// dereferenced, so none may be null.
		int iHashCode = this.title.hashCode() * 31;
		int iCombineHash = CollectionUtils.combineHash(this.initial, iHashCode, 31);
		int iCombineHash2 = CollectionUtils.combineHash(this.hint, iCombineHash, 31);
		return this.onSave.hashCode() + iCombineHash2;
	}

	@Override
	public final String toString() {
		return "TextInput(title=" + this.title + ", initial=" + this.initial + ", hint=" + this.hint + ", onSave=" + this.onSave + ")";
	}
}
