// kotlin.jvm.functions.Function2 under another package name.
package q2;

public interface Function2<P1, P2, R> extends kotlin.jvm.functions.Function2<P1, P2, R> {
}
