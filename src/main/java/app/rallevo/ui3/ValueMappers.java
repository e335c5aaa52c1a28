package app.rallevo.ui3;

import app.rallevo.core.Activity;

/**
 * R8 lambda group of value-to-text mappers: kind 13 names an activity that an edited appointment
 * conflicts with, for the editor's "Conflicts with: " line.
 */
public final class ValueMappers implements q2.c_2 {
    public final int kind;

    public ValueMappers(int kind) {
        this.kind = kind;
    }

    @Override // q2.c_2
    public final Object i(Object obj) {
        if (this.kind != 13) {
            throw new UnsupportedOperationException("ValueMappers kind " + this.kind);
        }
        return ((Activity) obj).title;
    }
}
