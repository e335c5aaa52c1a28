// Stands for kotlinx.serialization.internal.EnumDescriptor: a generated descriptor of kind ENUM whose elements are the constants' names.
package P2;

public final class x_2 extends d0_2 {
    public x_2(String serialName, int elementsCount) {
        super(serialName, null, elementsCount);
    }

    @Override
    public kotlinx.serialization.descriptors.SerialKind getKind() {
        return kotlinx.serialization.descriptors.SerialKind.ENUM.INSTANCE;
    }
}
