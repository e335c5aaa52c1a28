/*
 * Serializes LocalTime values as ISO text through kotlinx.serialization, using one shared instance
 * and a descriptor built once by DateUtils under the name LocalTime.
 */
package app.rallevo.ui2;

import java.time.LocalTime;

import kotlinx.serialization.descriptors.SerialDescriptor;
import app.rallevo.ui2.dates.DateUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class LocalTimeSerializer implements KSerializer {
    public static final LocalTimeSerializer INSTANCE = new LocalTimeSerializer();
    public static final SerialDescriptor descriptor = DateUtils.createDescriptor("LocalTime");

    @Override
    public final Object deserialize(Decoder decoder) {
        // Accepts the forms LocalTime.parse takes, such as 08:30 or 08:30:15; any other text
        // throws DateTimeParseException.
        LocalTime parse = LocalTime.parse(decoder.decodeString());
        Intrinsics.checkNotNullExpressionValue(parse, "parse(...)");
        return parse;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        LocalTime localTime = (LocalTime) obj;
        Intrinsics.checkNotNullParameter(localTime, "value");
        // toString omits zero seconds, so 08:30:00 is written as 08:30, which parse reads back as
        // the same time.
        String localTime2 = localTime.toString();
        Intrinsics.checkNotNullExpressionValue(localTime2, "toString(...)");
        encoder.encodeString(localTime2);
    }
}
