/*
 * Holds a link from a goal to an activity id, with a flag for whether the activity contributes,
 * and a kotlinx.serialization serializer for it. Decoding reads each element by index into locals
 * and records it as a bit in a mask. It hands that mask to the seen constructor, which rejects a
 * missing activityId and defaults contributes to false. Encoding always writes activityId, but
 * writes contributes only when it is true or the encoder wants defaults, so a false flag
 * round-trips through the default. The counted field mirrors contributes in both constructors and
 * is left out of equals, hashCode and toString.
 */
package app.rallevo.core;

import json.CompositeEncoder;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import langsupport.GeneratedDeclaration;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.encoding.CompositeDecoder;

import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import serialinternal.PluginSupport;
import kotlinx.serialization.internal.StringSerializer;

@Serializable
public final class GoalLink {
    public static final Companion Companion = new Companion();
    public final String activityId;
    public final boolean contributes;
    /** Whether the linked activity's entries count toward the goal, under the name the backup check reads. */
    public final boolean counted;

    /** Used by the serializer; bit n of {@code seen} is set when element n was decoded. */
    public GoalLink(int seen, String activityId, boolean contributes) {
        // Bit 0 is activityId, the one required element. With seen 2 (only contributes decoded), 2
        // & 1 is 0, so the missing field is reported before any field is set.
        if (1 != (seen & 1)) {
            PluginSupport.throwMissingFields(seen, 1, $serializer.INSTANCE.getDescriptor());
            // throw null keeps the constructor from finishing should the report call return.
            throw null;
        }
        this.activityId = activityId;
        // Bit 1 absent means contributes was not in the input, so the false default applies, which
        // is the same value serialize leaves out.
        if ((seen & 2) == 0) {
            this.contributes = false;
            this.counted = this.contributes;
        } else {
            this.contributes = contributes;
            this.counted = this.contributes;
        }
    }

    public GoalLink(String activityId, boolean contributes) {
        this.activityId = activityId;
        this.contributes = contributes;
        this.counted = this.contributes;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof GoalLink)) return false;
        GoalLink that = (GoalLink) other;
        // Requires a non-null activityId on this side. counted is not compared because it always
        // equals contributes.
        if (!activityId.equals(that.activityId)) return false;
        return contributes == that.contributes;
    }

    @Override
    public int hashCode() {
        // Uses the same two fields as equals, so equal links hash equally.
        int result = activityId.hashCode();
        result = 31 * result + Boolean.hashCode(contributes);
        return result;
    }

    @Override
    public String toString() {
        return "GoalLink(activityId=" + activityId + ", contributes=" + contributes + ")";
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    @GeneratedDeclaration
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE;
        private static final SerialDescriptor descriptor;

        private $serializer() {
        }

        @Override
        public KSerializer[] childSerializers() {
            return new KSerializer[]{StringSerializer.INSTANCE, BooleanSerializer.INSTANCE};
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public GoalLink deserialize(Decoder decoder) {
            SerialDescriptor thisDescriptor = getDescriptor();
            CompositeDecoder composite = decoder.beginStructure(thisDescriptor);
            String activityId = null;
            int seen = 0;
            boolean contributes = false;
            boolean reading = true;

            // decodeElementIndex returns -1 once no elements remain. Each other index decodes its
            // element and sets its bit, and any index beyond 1 throws UnknownFieldException.
            while (reading) {
                int index = composite.decodeElementIndex(thisDescriptor);
                if (index != -1) {
                    if (index != 0) {
                        if (index != 1) {
                            throw new UnknownFieldException(index);
                        }
                        contributes = composite.decodeBooleanElement(thisDescriptor, 1);
                        seen |= 2;
                        continue;
                    }
                    activityId = composite.decodeStringElement(thisDescriptor, 0);
                    seen |= 1;
                    continue;
                }
                reading = false;
            }

            composite.endStructure(thisDescriptor);
            // The seen bits let the constructor tell a decoded false from an absent contributes
            // and check that activityId arrived.
            return new GoalLink(seen, activityId, contributes);
        }

        public void serialize(Encoder encoder, GoalLink value) {
            SerialDescriptor thisDescriptor = getDescriptor();
            CompositeEncoder cout = new CompositeEncoder(encoder.beginStructure(thisDescriptor));
            cout.encodeStringElement(thisDescriptor, 0, value.activityId);
            // Skipping a false contributes keeps round trips exact, because decoding fills in
            // false when bit 1 is missing.
            if (cout.shouldEncodeDefaults(thisDescriptor) || value.contributes) {
                cout.encodeBooleanElement(thisDescriptor, 1, value.contributes);
            }

            cout.endStructure(thisDescriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (GoalLink) value);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginSupport.EMPTY_SERIALIZERS;
        }

        static {
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            // The element count 2 and the addElement order fix indices 0 and 1 used in deserialize
            // and serialize. The boolean marks an element optional, matching the default in the
            // seen constructor.
            PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor("app.rallevo.core.GoalLink", serializer, 2);
            serialDesc.addElement("activityId", false);
            serialDesc.addElement("contributes", true);
            descriptor = serialDesc;
        }
    }
}
