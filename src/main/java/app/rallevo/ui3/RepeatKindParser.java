/*
 * Singleton function object that turns a string into a RepeatKind through RepeatKind.valueOf and
 * passes arity 1, owner class, name and signature to its superclass.
 */
package app.rallevo.ui3;

public final class RepeatKindParser extends r2.g_2 implements q2.c_2 {
    public static final RepeatKindParser INSTANCE = new RepeatKindParser(1, RepeatKind.class, "valueOf", "valueOf(Ljava/lang/String;)Lapp/rallevo/ui/RepeatKind;", 0);

    @Override
    public final Object i(Object obj) {
        String str = (String) obj;
        r2.i_2.e(str, "p0");
        return RepeatKind.valueOf(str);
    }

    public RepeatKindParser(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
