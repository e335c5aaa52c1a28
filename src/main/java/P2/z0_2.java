/*
 * Collects shorts in the growable array a, with b counting used slots; a() copies the first b
 * values and passes them to d2.x_2.box.
 */
package P2;

import java.util.Arrays;

public final class z0_2 extends e0_2 {
    public short[] a;
    public int b;

    @Override
    public final Object a() {
        short[] sArrCopyOf = Arrays.copyOf(this.a, this.b);
        return d2.x_2.box(sArrCopyOf);
    }

    @Override
    public final void b(int i) {
        short[] sArr = this.a;
        if (sArr.length < i) {
            // For example, length 4 and need 5 grows to 8; length 4 and need 20 grows to 20.
            short[] sArrCopyOf = Arrays.copyOf(sArr, Math.max(i, sArr.length * 2));
            this.a = sArrCopyOf;
        }
    }

    @Override
    public final int d() {
        return this.b;
    }
}
