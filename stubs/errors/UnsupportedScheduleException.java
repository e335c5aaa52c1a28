// kotlin.NoWhenBranchMatchedException under an invented name.
package errors;

public class UnsupportedScheduleException extends kotlin.NoWhenBranchMatchedException {
    public UnsupportedScheduleException() {
    }
}
