// Stands for androidx.compose.runtime.changelist.Operations: the argument stacks of recorded operations and the operation on top.
package ops;

public class OperationBuffer {
    public int pushedIntMask;
    public int pushedObjectMask;
    public int[] intArgs = new int[16];
    public int intArgsTop;
    public Object[] objectArgs = new Object[16];
    public int objectArgsTop;
    public Operation current;

    public Operation currentOperation() {
        return current;
    }

    /** An operation: how many int and object arguments it takes. */
    public static class Operation {
        public final int intCount;
        public final int objectCount;

        public Operation(int intCount, int objectCount) {
            this.intCount = intCount;
            this.objectCount = objectCount;
        }

        public String intParameterName(int index) {
            return "IntParameter(" + index + ")";
        }

        public String objectParameterName(int index) {
            return "ObjectParameter(" + index + ")";
        }
    }
}
