package U;

import app.rallevo.ui3.HomeViewModel;

/**
 * R8 function-reference group (receiver::closeSheet, no arguments): kind 11 closes the view
 * model's top sheet, kinds 24, 27 and 29 the screen host's.
 */
public final class e_2 extends r2.g_2 implements q2.a_2 {
    public final int kind;

    public e_2(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
        super(arity, flags, owner, receiver, name, signature);
        this.kind = kind;
    }

    @Override // q2.a_2
    public final Object a() {
        switch (this.kind) {
            case 11:
                ((HomeViewModel) this.receiver).closeSheet();
                break;
            default: // 24, 27, 29
                ((HomeViewModel) this.receiver).closeSheet();
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
