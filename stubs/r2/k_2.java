// kotlin.jvm.internal.MutablePropertyReference0Impl under its minified name: j is set, g the receiver.
package r2;

import kotlin.jvm.internal.MutablePropertyReference0Impl;

public class k_2 extends MutablePropertyReference0Impl {
    // CallableReference.receiver under its minified name
    public final Object g;

    public k_2(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
        this.g = receiver;
    }

    public void j(Object value) {
        super.set(value);
    }

    @Override
    public void set(Object value) {
        j(value);
    }
}
