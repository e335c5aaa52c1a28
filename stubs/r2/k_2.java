// kotlin.jvm.internal.MutablePropertyReference0Impl under its minified name: j is set.
package r2;

import kotlin.jvm.internal.MutablePropertyReference0Impl;

public class k_2 extends MutablePropertyReference0Impl {
    public k_2(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }

    public void j(Object value) {
        super.set(value);
    }

    @Override
    public void set(Object value) {
        j(value);
    }
}
