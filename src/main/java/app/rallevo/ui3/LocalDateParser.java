/*
 * A single shared function object that turns its argument into a LocalDate with LocalDate.parse.
 */
package app.rallevo.ui3;

import java.time.LocalDate;

public final class LocalDateParser extends r2.g_2 implements q2.c_2 {
    public static final LocalDateParser INSTANCE = new LocalDateParser(1, LocalDate.class, "parse", "parse(Ljava/lang/CharSequence;)Ljava/time/LocalDate;", 0);

    public LocalDateParser(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object i(Object obj) {
        // Text that is not an ISO local date throws DateTimeParseException, and a non-CharSequence
        // argument throws ClassCastException.
        return LocalDate.parse((CharSequence) obj);
    }
}
