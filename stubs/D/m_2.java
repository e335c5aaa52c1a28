// Stands for Composer.Companion: a is the marker that q_2.L() returns for an empty slot (Composer.Empty).
package D;

public final class m_2 {
    public static final Z_2 a = new Z_2();

    private m_2() {
    }
}
