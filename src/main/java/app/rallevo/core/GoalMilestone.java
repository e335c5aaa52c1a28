/*
 * Holds a goal milestone (an id, a title, a numeric threshold and an optional due date) with value
 * equality and a kotlinx.serialization serializer. The serializer decodes elements by index into
 * locals, ORs one bit per element into seen, and passes that mask to the seen constructor. That
 * constructor requires the first three elements and leaves due null when it is absent.
 * Serialization always writes id, title and threshold, and writes due only when it is set or
 * defaults are requested; decoding turns an absent due back into null. Dates go through
 * LocalDateSerializer wrapped as nullable.
 */
package app.rallevo.core;

import java.time.LocalDate;

import json.CompositeEncoder;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import langsupport.GeneratedDeclaration;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.encoding.CompositeDecoder;

import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import serialinternal.PluginSupport;
import kotlinx.serialization.internal.StringSerializer;

import app.rallevo.ui2.LocalDateSerializer;

import util.CollectionUtils;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

@Serializable
public final class GoalMilestone {
    public static final Companion Companion = new Companion();
    public final String id;
    public final String title;
    public final double threshold;
    public final LocalDate due;

    /** Used by the serializer; bit n of {@code seen} is set when element n was decoded. */
    public GoalMilestone(int seen, String id, String title, double threshold, LocalDate due) {
        // Bits 0 to 2 are id, title and threshold, all required, so all of mask 7 must be present.
        // For example, seen 13 (id, threshold, due) gives 13 & 7 = 5, so the missing title is
        // reported.
        if (7 != (seen & 7)) {
            PluginSupport.throwMissingFields(seen, 7, $serializer.INSTANCE.getDescriptor());
            // throw null stops construction should the report call return.
            throw null;
        }
        this.id = id;
        this.title = title;
        this.threshold = threshold;
        // Bit 3 marks due. When it is absent, due is null, the same value serialize omits.
        if ((seen & 8) == 0) {
            this.due = null;
        } else {
            this.due = due;
        }
    }

    public GoalMilestone(String id, String title, double threshold, LocalDate due) {
        super();
        this.id = id;
        this.title = title;
        this.threshold = threshold;
        this.due = due;
    }

    public final double getThreshold() {
        return this.threshold;
    }

    public final String getTitle() {
        return this.title;
    }

    public String toString() {
        String idText = this.id;
        return "GoalMilestone(id=" + idText + ", title=" + this.title + ", threshold=" + this.threshold + ", due=" + this.due + ")";
    }

    public int hashCode() {
        // Combines id, title, threshold and due in that order through the CollectionUtils helpers
        // with factor 31. A null due adds 0, matching the null-safe comparison in equals.
        int result = this.id.hashCode() * 31;
        int withTitle = CollectionUtils.combineString(this.title, result, 31);
        int withThreshold = CollectionUtils.combineDouble(this.threshold, withTitle, 31);
        LocalDate due = this.due;
        return withThreshold + (due == null ? 0 : due.hashCode());
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof GoalMilestone)) {
            return false;
        } else {
            GoalMilestone that = (GoalMilestone) other;
            if (!Intrinsics.areEqual(this.id, that.id)) {
                return false;
            } else if (!Intrinsics.areEqual(this.title, that.title)) {
                return false;
            } else if (Double.compare(this.threshold, that.threshold) != 0) {
                return false;
            } else {
                return Intrinsics.areEqual(this.due, that.due);
            }
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return GoalMilestone.$serializer.INSTANCE;
        }
    }

    @GeneratedDeclaration
    public static final class $serializer implements GeneratedSerializer {
        public static final GoalMilestone.$serializer INSTANCE;
        private static final SerialDescriptor descriptor;

        private $serializer() {
        }

        @Override
        public KSerializer[] childSerializers() {
            // due may be null, so its child serializer is the nullable form of
            // LocalDateSerializer. The other three use primitive serializers, listed in element
            // order.
            KSerializer serializer1 = BuiltinSerializersKt.getNullable(LocalDateSerializer.INSTANCE);
            return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE, DoubleSerializer.INSTANCE, serializer1};
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public GoalMilestone deserialize(Decoder decoder) {
            SerialDescriptor thisDescriptor = getDescriptor();
            CompositeDecoder composite = decoder.beginStructure(thisDescriptor);
            int seen = 0;
            String id = null;
            String title = null;
            LocalDate due = null;
            double threshold = 0.0;
            boolean reading = true;

            // Reads until decodeElementIndex returns -1. Indices 0 to 3 map to id, title,
            // threshold and due, and any other index throws UnknownFieldException.
            while (reading) {
                int index = composite.decodeElementIndex(thisDescriptor);
                if (index != -1) {
                    if (index != 0) {
                        if (index != 1) {
                            if (index != 2) {
                                if (index != 3) {
                                    throw new UnknownFieldException(index);
                                }
                                // The due read so far is passed as the previous value, so a
                                // repeated due element is decoded with the earlier one available.
                                due = (LocalDate) composite.decodeNullableSerializableElement(thisDescriptor, 3, LocalDateSerializer.INSTANCE, due);
                                seen |= 8;
                                continue;
                            }
                            threshold = composite.decodeDoubleElement(thisDescriptor, 2);
                            seen |= 4;
                            continue;
                        }
                        title = composite.decodeStringElement(thisDescriptor, 1);
                        seen |= 2;
                        continue;
                    }
                    id = composite.decodeStringElement(thisDescriptor, 0);
                    seen |= 1;
                    continue;
                }
                reading = false;
            }

            composite.endStructure(thisDescriptor);
            // Fields left unread still hold their null or 0.0 starting values here; the
            // constructor decides from seen whether that is an error or a default.
            return new GoalMilestone(seen, id, title, threshold, due);
        }

        public void serialize(Encoder encoder, GoalMilestone value) {
            SerialDescriptor thisDescriptor = getDescriptor();
            CompositeEncoder cout = new CompositeEncoder(encoder.beginStructure(thisDescriptor));
            cout.encodeStringElement(thisDescriptor, 0, value.id);
            cout.encodeStringElement(thisDescriptor, 1, value.title);
            cout.encodeDoubleElement(thisDescriptor, 2, value.threshold);
            // Leaving out a null due keeps round trips exact, since decoding sets due to null when
            // bit 3 is missing.
            if (cout.shouldEncodeDefaults(thisDescriptor) || value.due != null) {
                cout.encodeNullableSerializableElement(thisDescriptor, 3, LocalDateSerializer.INSTANCE, value.due);
            }
            cout.endStructure(thisDescriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (GoalMilestone) value);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginSupport.EMPTY_SERIALIZERS;
        }

        static {
            GoalMilestone.$serializer serializer = new GoalMilestone.$serializer();
            INSTANCE = serializer;
            // Four elements in the order id, title, threshold, due give the indices used above.
            // Only due is optional, matching the seen constructor.
            PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor("app.rallevo.core.GoalMilestone", serializer, 4);
            serialDesc.addElement("id", false);
            serialDesc.addElement("title", false);
            serialDesc.addElement("threshold", false);
            serialDesc.addElement("due", true);
            descriptor = serialDesc;
        }
    }
}
