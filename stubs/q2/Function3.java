// kotlin.jvm.functions.Function3 under another package name.
package q2;

public interface Function3<P1, P2, P3, R> extends kotlin.jvm.functions.Function3<P1, P2, P3, R> {
}
