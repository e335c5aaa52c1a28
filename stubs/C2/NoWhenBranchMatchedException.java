// kotlin.NoWhenBranchMatchedException under another package.
package C2;

public class NoWhenBranchMatchedException extends kotlin.NoWhenBranchMatchedException {
    public NoWhenBranchMatchedException() {
    }
}
