package app.rallevo.ui2;

import java.time.LocalDate;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

/**
 * A {@link KSerializer} for [LocalDate] that writes the date as its ISO-8601
 * text (`yyyy-MM-dd`) and reads it back via [LocalDate.parse].
 */
public final class LocalDateSerializer implements KSerializer<LocalDate> {
    /**
     * One shared instance, along with the single descriptor named "LocalDate".
     */
    public static final LocalDateSerializer INSTANCE = new LocalDateSerializer();

    public static final kotlinx.serialization.descriptors.SerialDescriptor descriptor = f0.c_2.e("LocalDate");

    /** @return the descriptor named "LocalDate" */
    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    /** Serialize a [LocalDate] to its ISO-8601 string representation. */
    @Override
    public void serialize(Encoder encoder, LocalDate value) {
        r2.i_2.e(value, "value");
        // LocalDate.toString gives ISO-8601 text, which LocalDate.parse in deserialize reads back.
        String localDateString = value.toString();
        r2.i_2.d(localDateString, "toString(...)");
        encoder.encodeString(localDateString);
    }

    /** Deserialize a [LocalDate] from its ISO-8601 string representation. */
    @Override
    public LocalDate deserialize(Decoder decoder) {
        // Text not in ISO-8601 date form makes LocalDate.parse throw DateTimeParseException.
        LocalDate localDate = LocalDate.parse(decoder.decodeString());
        r2.i_2.d(localDate, "parse(...)");
        return localDate;
    }
}
