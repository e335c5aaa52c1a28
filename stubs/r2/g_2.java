// kotlin.jvm.internal.FunctionReferenceImpl under its minified name; g is the bound receiver.
package r2;

import kotlin.jvm.internal.FunctionReferenceImpl;

public class g_2 extends FunctionReferenceImpl {
    public final Object g;

    public g_2(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
        this.g = getBoundReceiver();
    }

    /**
     * Flags come second and receiver fourth, unlike the library constructor's order.
     */
    public g_2(int arity, int flags, Class owner, Object receiver, String name, String signature) {
        super(arity, receiver, owner, name, signature, flags);
        this.g = receiver;
    }
}
