// Stands for kotlinx.serialization.internal.EnumSerializer as P2.y_2 reads it: a holds the enum's constants.
package P2;

public final class z_2 {
    public final Enum[] a;

    public z_2(Enum[] values) {
        this.a = values;
    }
}
