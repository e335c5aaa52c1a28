/*
 * Identifies one device calendar by its id and owning account, as an immutable value with a
 * kotlinx.serialization serializer.
 */
package app.rallevo.core;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.StringSerializer;

/** A device calendar the app syncs with, by its calendar id and the account that owns it. */
public final class CalendarBinding {
    public static final Companion Companion = new Companion();

    public final String calendarId;
    public final String accountName;

    public CalendarBinding(String calendarId, String accountName) {
        // Both strings must be non-null, but an empty string is still accepted.
        Intrinsics.checkNotNullParameter(calendarId, "calendarId");
        Intrinsics.checkNotNullParameter(accountName, "accountName");
        this.calendarId = calendarId;
        this.accountName = accountName;
    }

    @Override
    public final boolean equals(Object obj) {
        // Equal only when both calendarId and accountName match, so the same calendar id under two
        // accounts counts as two different bindings.
        return this == obj || obj instanceof CalendarBinding && calendarId.equals(((CalendarBinding) obj).calendarId)
                && accountName.equals(((CalendarBinding) obj).accountName);
    }

    @Override
    public final int hashCode() {
        // Example: a calendarId hashing to 2 and an accountName hashing to 3 give 2 * 31 + 3 = 65.
        return calendarId.hashCode() * 31 + accountName.hashCode();
    }

    @Override
    public final String toString() {
        return "CalendarBinding(calendarId=" + calendarId + ", accountName=" + accountName + ")";
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    public static final class $serializer extends FieldsSerializer {
        public static final $serializer INSTANCE = new $serializer();

        private $serializer() {
            // Mask 3 sets bits 0 and 1, marking both calendarId and accountName as required.
            super("app.rallevo.core.CalendarBinding", new String[]{"calendarId", "accountName"}, 3);
        }

        @Override
        public final KSerializer[] childSerializers() {
            return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE};
        }

        @Override
        protected Object[] values(Object value) {
            CalendarBinding binding = (CalendarBinding) value;
            return new Object[]{binding.calendarId, binding.accountName};
        }

        @Override
        protected Object[] defaults(Object[] values) {
            // All defaults are null. A null that reaches create is rejected by the constructor's
            // checks, so neither field has a usable default.
            return new Object[2];
        }

        @Override
        protected Object create(Object[] v) {
            return new CalendarBinding((String) v[0], (String) v[1]);
        }
    }
}
