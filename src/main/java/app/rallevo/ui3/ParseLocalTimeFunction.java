/*
 * Function-reference wrapper around `LocalTime.parse(CharSequence)`, shared through INSTANCE. For
 * example, "07:30" yields 07:30, unparsable text throws DateTimeParseException, and a
 * non-CharSequence argument fails the cast.
 */
package app.rallevo.ui3;

import java.time.LocalTime;
import q2.Function1;
import r2.g_2;

public final class ParseLocalTimeFunction extends g_2 implements Function1 {

    public static final ParseLocalTimeFunction INSTANCE = new ParseLocalTimeFunction(1, LocalTime.class, "parse", "parse(Ljava/lang/CharSequence;)Ljava/time/LocalTime;", 0);

    public ParseLocalTimeFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object text) {
        return LocalTime.parse((CharSequence) text);
    }
}
