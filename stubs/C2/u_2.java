// kotlin.NoWhenBranchMatchedException under its minified name.
package C2;

public class u_2 extends kotlin.NoWhenBranchMatchedException {
    public u_2() {
    }
}
