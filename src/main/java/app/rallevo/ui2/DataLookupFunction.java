package app.rallevo.ui2;

import app.rallevo.core.Activity;
import app.rallevo.core.AppData;

// Wraps an inner function in one of two ways: kind 0 applies it to the
// activity with the given id inside AppData; kind 1 requires a non-null
// string, fails with the stored message otherwise, and applies it to the
// string.
public final class DataLookupFunction implements q2.c_2 {
    /**
     * Only the two constructors set kind, so it is always 0 or 1.
     */
    public final int kind;
    public final String message;
    public final kotlin.jvm.functions.Function1 inner;

    /**
     * @param activityId the id to find
     * @param edit a mapping from the Activity to its updated Activity
     */
            public DataLookupFunction(String activityId, kotlin.jvm.functions.Function1 edit) {
                this.kind = 0;
                // For kind 0, the message field holds the activity id rather than an error text.
                this.message = activityId;
                this.inner = edit;
            }

            /**
             * @param inner the function applied to a non-null string
             * @param message the message of the exception thrown for a null string
             */
            public DataLookupFunction(kotlin.jvm.functions.Function1 inner, String message) {
                this.kind = 1;
                this.inner = inner;
                this.message = message;
            }

            /**
             * Invoke the wrapped function with the supplied parameter.
             *
             * The coercion and error behavior depend on the selected `kind`:
             * - kind 0: `param` must be an `AppData`; the activity with the stored id
             *   is replaced by the result of `inner` and the new AppData returned.
             * - kind 1: `param` is treated as a nullable `String`; if `null` an
             *   `IllegalArgumentException` with the stored `message` is thrown,
             *   otherwise `inner` is applied to it.
             *
             * @param param the input value whose required runtime type depends on the
             *              selected `kind` (see description)
             * @return the result for the selected `kind`
             */
             @Override
             public final Object i(Object param) {
                switch (this.kind) {
                    case 0: {
                        AppData d = (AppData) param;
                        r2.i_2.e(d, "d");
                        // The stored id and inner function are passed on as they are; the
                        // replacement itself is left to ActivityEdits.replaceActivityById.
                        return ActivityEdits.replaceActivityById(d, this.message, this.inner);
                    }

                    default: {
                        // A non-String param fails this cast with ClassCastException before the
                        // null check is reached.
                        String text = (String) param;
                        if (text == null) {
                            throw new IllegalArgumentException(this.message.toString());
                        } else {
                            return this.inner.invoke(text);
                        }
                    }
                }
            }
}
