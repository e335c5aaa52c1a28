package L2;

import java.util.List;

/** R8 lambda group (Function0 lambdas over one list): kind 7 gives a fresh iterator over the list. */
public final class c_2 implements q2.a_2 {
    public final int kind;
    public final Object list;

    public c_2(int kind, Object list) {
        this.kind = kind;
        this.list = list;
    }

    @Override // q2.a_2
    public final Object a() {
        // Kind 7: the iterator factory of list.withIndex().
        return ((List) this.list).iterator();
    }
}
