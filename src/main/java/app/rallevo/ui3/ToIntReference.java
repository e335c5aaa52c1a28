/*
 * Single shared function reference that turns a String into an int with Integer.parseInt, passing
 * z2.m_2, the name toInt and its signature to the r2.g_2 base.
 */
package app.rallevo.ui3;

public final class ToIntReference extends r2.g_2 implements q2.c_2 {
    public static final ToIntReference instance = new ToIntReference(1, z2.m_2.class, "toInt", "toInt(Ljava/lang/String;)I", 1);

    @Override
    public final Object i(Object obj) {
        String p0 = (String) obj;
        r2.i_2.e(p0, "p0");
        // parseInt accepts only decimal int text: "42" gives 42, while "12a" or "3000000000" throw
        // NumberFormatException.
        return Integer.parseInt(p0);
    }

    public ToIntReference(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
