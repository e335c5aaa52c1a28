package comparators;

import app.rallevo.core.Category;

/** R8 lambda group (capture-less Function1 lambdas): kind 28 gives a category's sort order; 29 gives its name. */
public final class ErrorHandler implements q2.c_2 {
    public final int kind;

    public ErrorHandler(int kind) {
        this.kind = kind;
    }

    @Override // q2.c_2
    public final Object i(Object obj) {
        switch (this.kind) {
            case 28:
                return Integer.valueOf(((Category) obj).order);
            default: // 29
                return ((Category) obj).name;
        }
    }
}
