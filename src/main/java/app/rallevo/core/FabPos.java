/*
 * Holds a pair of float coordinates and serializes them with kotlinx.serialization as two required
 * fields, x at index 0 and y at index 1. The nested $serializer reads the fields in either order,
 * tracking them in seen, and the seen constructor requires both bits. serialize always writes both
 * fields. equals and hashCode work on the float bit patterns through Float.compare and
 * Float.hashCode.
 */
package app.rallevo.core;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;

import P2.C_2;
import P2.D_2;
import P2.b0_2;
import P2.d0_2;

import R2.r_2;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import r2.i_2;

@Serializable
public final class FabPos {

    public static final FabPos.Companion Companion = new FabPos.Companion();

    // Used by the serializer; each bit of seen marks a decoded field.
    public FabPos(int seen, float x, float y) {
        // 3 covers both coordinates. Input holding only x leaves seen at 1, and 1 & 3 is 1, so
        // seen goes to b0_2.j with mask 3 and the descriptor.
        if (3 != (seen & 3)) {
            b0_2.j(seen, 3, FabPos.$serializer.INSTANCE.getDescriptor());
        }
        this.x = x;
        this.y = y;
    }

    /**
     * Positional accessors with the same results as getX and getY.
     */
    public final float component1() {
        return x;
    }

    public final float component2() {
        return y;
    }

    /**
     * This constructor runs no checks; any float, including NaN or an infinity, is accepted.
     */
    public FabPos(float x, float y) {
        this.x = x;
        this.y = y;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof FabPos)) {
            return false;
        }
        FabPos other = (FabPos) object;
        // Float.compare, not ==, makes NaN equal to NaN and 0.0f unequal to -0.0f, which keeps
        // equals consistent with Float.hashCode.
        if (Float.compare(this.x, other.x) != 0) {
            return false;
        }
        return Float.compare(this.y, other.y) == 0;
    }

    @Override
    public final int hashCode() {
        // The result is x's hash times 31 plus y's hash; for (0.0f, 0.0f) both hashes are 0, so
        // the result is 0.
        int result = Float.hashCode(this.x) * 31;
        return Float.hashCode(this.y) + result;
    }

    @Override
    public final String toString() {
        return "FabPos(x=" + this.x + ", y=" + this.y + ")";
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return FabPos.$serializer.INSTANCE;
        }
    }

    @d2.c_2
    public static final class $serializer implements D_2 {
        @Override
        public final kotlinx.serialization.descriptors.SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return b0_2.b;
        }

        public static final FabPos.$serializer INSTANCE;
        private static final kotlinx.serialization.descriptors.SerialDescriptor descriptor;

        @Override
        public final KSerializer[] childSerializers() {
            return new KSerializer[]{C_2.a, C_2.a};
        }

        @Override
        public final FabPos deserialize(Decoder decoder) {
            i_2.e(decoder, "decoder");
            kotlinx.serialization.descriptors.SerialDescriptor desc = descriptor;
            O2.a_2 input = new O2.a_2(decoder.beginStructure(desc));
            float x = 0.0f;
            int seen = 0;
            boolean reading = true;
            float y = 0.0f;
            // Coordinates may come in either order; index -1 ends the loop and any index other
            // than 0 or 1 raises UnknownFieldException.
            while (reading) {
                int index = input.u(desc);
                if (index == -1) {
                    reading = false;
                } else if (index == 0) {
                    x = input.A(desc, 0);
                    seen |= 1;
                } else if (index == 1) {
                    y = input.A(desc, 1);
                    seen |= 2;
                } else {
                    throw new UnknownFieldException(index);
                }
            }
            input.z(desc);
            return new FabPos(seen, x, y);
        }

        public final void serialize(Encoder encoder, FabPos fabPos) {
            i_2.e(encoder, "encoder");
            i_2.e(fabPos, "value");
            kotlinx.serialization.descriptors.SerialDescriptor desc = descriptor;
            r_2 output = new r_2(encoder.beginStructure(desc));
            // Each coordinate is written as output.s with its index, followed by output.f with the
            // value; there is no optional skip.
            output.s(desc, 0);
            output.f(fabPos.x);
            output.s(desc, 1);
            output.f(fabPos.y);
            output.z(desc);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (FabPos) value);
        }

        private $serializer() {
        }

        static {
            FabPos.$serializer serializer = new FabPos.$serializer();
            INSTANCE = serializer;
            // Two elements, both registered with false, matching mask 3 in the seen constructor.
            d0_2 classDescriptor = new d0_2("app.rallevo.core.FabPos", serializer, 2);
            classDescriptor.m("x", false);
            classDescriptor.m("y", false);
            descriptor = classDescriptor;
        }
    }

    public final float x;
    public final float y;

    public final float getX() {
        return this.x;
    }

    public final float getY() {
        return this.y;
    }
}
