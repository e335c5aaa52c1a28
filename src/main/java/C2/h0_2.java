package C2;

import app.rallevo.ui3.HomeViewModel;

/** R8 function-reference group (receiver::name with one argument): kind 7 is viewModel::importBackup. */
public final class h0_2 extends r2.g_2 implements q2.c_2 {
    public final int kind;

    public h0_2(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
        super(arity, flags, owner, receiver, name, signature);
        this.kind = kind;
    }

    @Override // q2.c_2
    public final Object i(Object obj) {
        // Kind 7: the picked backup text goes to importBackup.
        ((HomeViewModel) this.receiver).importBackup((String) obj);
        return kotlin.Unit.INSTANCE;
    }
}
