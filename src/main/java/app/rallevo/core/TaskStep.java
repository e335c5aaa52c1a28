/*
 * Holds one named step of a task, with an id, a title and a done flag, and converts it to and from
 * kotlinx.serialization form. Title is the one element a decoded step must carry. A missing id is
 * filled from DayHelpers.newUuid() and a missing done flag becomes false. copy and the field-mask
 * constructor both choose values by bits of an int.
 */
package app.rallevo.core;

import util.CollectionUtils;

import P2.D_2;
import P2.b0_2;
import P2.d0_2;
import P2.o0_2;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;

import R2.r_2;

import app.rallevo.ui2.DayHelpers;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import r2.i_2;

@Serializable
public final class TaskStep {
    public final String id;
    public final String title;
    public final boolean done;

    /**
     * Bits 1, 2 and 4 keep the source's id, title and done instead of the arguments. copy(step,
     * null, null, true, 3) keeps id and title and marks the step done.
     */
    public static TaskStep copy(TaskStep taskStep, String id, String title, boolean done, int i) {
        if ((i & 1) != 0) {
            id = taskStep.id;
        }
        if ((i & 2) != 0) {
            title = taskStep.title;
        }
        if ((i & 4) != 0) {
            done = taskStep.done;
        }
        taskStep.getClass();
        i_2.e(id, "id");
        i_2.e(title, "title");
        return new TaskStep(id, title, done);
    }

    public TaskStep(String id, String title, boolean done) {
        i_2.e(id, "id");
        this.id = id;
        this.title = title;
        this.done = done;
    }

    public final boolean getDone() {
        return this.done;
    }

    public final String getId() {
        return this.id;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TaskStep)) {
            return false;
        }
        TaskStep taskStep = (TaskStep) other;
        return i_2.a(this.id, taskStep.id) && i_2.a(this.title, taskStep.title) && this.done == taskStep.done;
    }

    public final int hashCode() {
        // Combines id, then title, then done with multiplier 31, covering the same fields equals
        // compares.
        return Boolean.hashCode(this.done) + CollectionUtils.addStringHash(this.title, this.id.hashCode() * 31, 31);
    }

    public final String toString() {
        return "TaskStep(id=" + this.id + ", title=" + this.title + ", done=" + this.done + ")";
    }

    // Deserialization constructor; the bits of i mark which fields were present.
    public TaskStep(int i, String id, String title, boolean done) {
        // Bit 2 (title) is required: a mask without it goes to b0_2.j and construction does not
        // complete. A missing id or done falls back instead.
        if (2 != (i & 2)) {
            b0_2.j(i, 2, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        // With bit 1 clear, the id comes from DayHelpers.newUuid() at decode time rather than from
        // the input.
        this.id = (i & 1) == 0 ? DayHelpers.newUuid() : id;
        this.title = title;
        if ((i & 4) == 0) {
            this.done = false;
        } else {
            this.done = done;
        }
    }

    @d2.c_2
    public static final class $serializer implements D_2 {

        public static final $serializer INSTANCE;

        static {
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            d0_2 generatedDescriptor = new d0_2("app.rallevo.core.TaskStep", serializer, 3);
            // Wire names in index order; only title gets false, matching the required bit 2.
            generatedDescriptor.m("id", true);
            generatedDescriptor.m("title", false);
            generatedDescriptor.m("done", true);
            descriptor = generatedDescriptor;
        }

        private $serializer() {
        }


        public final KSerializer[] childSerializers() {
            KSerializer stringSerializer = o0_2.a;
            return new KSerializer[]{stringSerializer, stringSerializer, P2.f_2.a};
        }


        public final KSerializer[] typeParametersSerializers() {
            return b0_2.b;
        }

        private static final SerialDescriptor descriptor;

        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }


        public final TaskStep deserialize(Decoder decoder) {
            i_2.e(decoder, "decoder");
            SerialDescriptor serialDescriptor = descriptor;
            O2.a_2 compositeDecoder = new O2.a_2(decoder.beginStructure(serialDescriptor));
            String string = null;
            String string2 = null;
            boolean done = false;
            int i = 0;
            boolean reading = true;
            // Each element read sets bit 1 << index; title and done alone give 2 | 4 = 6, so the
            // id is generated. Index -1 ends the loop, and any index above 2 throws
            // UnknownFieldException.
            while (reading) {
                int index = compositeDecoder.u(serialDescriptor);
                if (index != -1) {
                    if (index == 0) {
                        string = compositeDecoder.l(serialDescriptor, 0);
                        i |= 1;
                    } else if (index == 1) {
                        string2 = compositeDecoder.l(serialDescriptor, 1);
                        i |= 2;
                    } else {
                        if (index != 2) {
                            throw new UnknownFieldException(index);
                        }
                        done = compositeDecoder.f(serialDescriptor, 2);
                        i |= 4;
                    }
                } else {
                    reading = false;
                }
            }
            compositeDecoder.z(serialDescriptor);
            return new TaskStep(i, string, string2, done);
        }


        public final void serialize(Encoder encoder, TaskStep value) {
            i_2.e(encoder, "encoder");
            i_2.e(value, "value");
            SerialDescriptor serialDescriptor = descriptor;
            r_2 compositeEncoder = new r_2(encoder.beginStructure(serialDescriptor));
            if (compositeEncoder.A(serialDescriptor) || !i_2.a(value.id, DayHelpers.newUuid())) {
                compositeEncoder.y(serialDescriptor, 0, value.id);
            }
            // title is always written because the decoder requires it.
            compositeEncoder.y(serialDescriptor, 1, value.title);
            // done is written only when true, since false is the decoded default.
            if (compositeEncoder.A(serialDescriptor) || value.done) {
                compositeEncoder.q(serialDescriptor, 2, value.done);
            }
            compositeEncoder.z(serialDescriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (TaskStep) value);
        }
    }

    public static final class Companion {
        /**
         * Returns the single $serializer created in its static initializer.
         */
        public final KSerializer serializer() {
            return TaskStep.$serializer.INSTANCE;
        }
    }

    public static final Companion Companion = new Companion();
}
