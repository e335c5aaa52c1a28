// kotlin.jvm.functions.Function0 under another package name.
package q2;

public interface Function0<R> extends kotlin.jvm.functions.Function0<R> {
}
