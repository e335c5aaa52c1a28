package L2;

import app.rallevo.core.Obligation;
import app.rallevo.core.TaskStep;
import r2.i_2;

/**
 * R8 lambda group (Function1 predicates for removeAll): kind 19 matches the form's step with the
 * same id as the captured step, kind 20 the tag with the same id as the captured obligation.
 */
public final class d_2 implements q2.c_2 {
    public final int kind;
    public final Object target;

    public d_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // q2.c_2
    public final Object i(Object obj) {
        switch (this.kind) {
            case 19:
                return Boolean.valueOf(i_2.a(((TaskStep) obj).id, ((TaskStep) this.target).id));
            default: // 20
                return Boolean.valueOf(i_2.a(((Obligation) obj).id, ((Obligation) this.target).id));
        }
    }
}
