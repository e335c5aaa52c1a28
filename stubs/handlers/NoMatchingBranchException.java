// kotlin.NoWhenBranchMatchedException under an invented name.
package handlers;

public class NoMatchingBranchException extends kotlin.NoWhenBranchMatchedException {
    public NoMatchingBranchException() {
    }
}
