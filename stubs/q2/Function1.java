// kotlin.jvm.functions.Function1 under another package name.
package q2;

public interface Function1<P1, R> extends kotlin.jvm.functions.Function1<P1, R> {
}
