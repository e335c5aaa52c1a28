// kotlin.NoWhenBranchMatchedException under an invented name.
package errors;

public class IllegalEnumException extends kotlin.NoWhenBranchMatchedException {
    public IllegalEnumException() {
    }
}
