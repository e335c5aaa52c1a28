/*
 * Records the result of one sync run: the activity and source it covered, an optional origin, a
 * timestamp, a date range, counters for added, updated, skipped and conflicting records, a sample
 * count and three flags. Six values are also kept in a second field under another name
 * (activityId, sequence, reference, stamp, superseded, accepted), and both constructors assign
 * each pair together so the two always match. The nested $serializer maps fourteen elements by
 * index. deserialize collects them with a seen bit set that the seen-bit constructor checks
 * against the required bits. serialize leaves out optional elements at their defaults unless
 * output.A(descriptor) is true.
 */
package app.rallevo.core;

import A1.d_2;

import kotlinx.serialization.Serializable;

import P2.D_2;
import P2.K_2;
import P2.P_2;
import P2.b0_2;
import P2.d0_2;
import P2.o0_2;

import R2.r_2;

import app.rallevo.ui2.LocalDateSerializer;

import java.time.LocalDate;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import l1.G_2;

import n.j_2;

import r2.i_2;

@Serializable
public final class SyncReceipt {
    /**
     * Element index 0 and seen bit 1, required on decode; the fields from aid to limited follow
     * descriptor order 0..13 with bits 1, 2, 4 up to 0x2000, while the alias fields have no
     * element of their own and are rebuilt from their partner.
     */
    public final String aid;
    /** The activity id under the name the backup check reads. */
    public final String activityId;
    public final DailySource source;
    public final String origin;
    /**
     * Element 3, seen bit 8, required on decode; read with composite.y and written with output.v
     * as a long.
     */
    public final long at;
    /** The fields under the names the store's receipt merge reads: source, origin, at, fullRange (a full-range
     *  receipt is the one kept as the base) and failure (a failed sync never is). */
    public final DailySource sequence;
    public final String reference;
    public final long stamp;
    public final boolean accepted;
    public final boolean superseded;
    /**
     * from (bit 0x10) and to (bit 0x20) are both required on decode and both go through
     * LocalDateSerializer.INSTANCE in either direction.
     */
    public final LocalDate from;
    public final LocalDate to;
    public final int added;
    public final int updated;
    public final int skipped;
    public final int conflicts;
    public final boolean failure;
    public final int samples;
    public final boolean fullRange;
    public final boolean limited;
    public static final Companion Companion = new Companion();
    /**
     * Only index 1 (source) needs an entry; the null slots belong to elements whose serializers
     * childSerializers and deserialize name directly, and the length of 14 matches the element
     * count.
     */
    public static final KSerializer[] $childSerializers = {
        null,
        DailySource.Companion.serializer(),
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null
    };

    // Bits 0x40..0x2000 of mask replace the counters and flags by their defaults.
    public SyncReceipt(String aid, DailySource source, String origin, long at, LocalDate from, LocalDate to, int added, int updated, int skipped, int conflicts, boolean failure, int samples, boolean fullRange, boolean limited, int mask) {
        i_2.e(aid, "aid");
        i_2.e(source, "source");
        i_2.e(from, "from");
        // Each set bit discards the passed value: mask = 0x440 (0x400 | 0x40) gives added = 0 and
        // failure = false whatever was passed, while updated and the rest keep their arguments.
        // Bits below 0x40 are never read, so aid, source, origin, at, from and to always come from
        // the arguments.
        int addedValue = (mask & 0x40) != 0 ? 0 : added;
        int updatedValue = (mask & 0x80) != 0 ? 0 : updated;
        int skippedValue = (mask & 0x100) != 0 ? 0 : skipped;
        int conflictsValue = (mask & 0x200) != 0 ? 0 : conflicts;
        boolean failureValue = (mask & 0x400) != 0 ? false : failure;
        int samplesValue = (mask & 0x800) != 0 ? 0 : samples;
        boolean fullRangeValue = (mask & 0x1000) != 0 ? false : fullRange;
        boolean limitedValue = (mask & 0x2000) == 0 ? limited : false;
        this.aid = aid;
        // Each alias is assigned right after its partner from the field just set, so activityId,
        // sequence, reference, stamp, superseded and accepted equal aid, source, origin, at,
        // failure and fullRange.
        this.activityId = this.aid;
        this.source = source;
        this.sequence = this.source;
        this.origin = origin;
        this.reference = this.origin;
        this.at = at;
        this.stamp = this.at;
        this.from = from;
        this.to = to;
        this.added = addedValue;
        this.updated = updatedValue;
        this.skipped = skippedValue;
        this.conflicts = conflictsValue;
        this.failure = failureValue;
        this.superseded = this.failure;
        this.samples = samplesValue;
        this.fullRange = fullRangeValue;
        this.accepted = this.fullRange;
        this.limited = limitedValue;
    }

    // Bits of seen mark the elements read from the input; aid, source, at, from and to are required.
    public SyncReceipt(int seen, String aid, DailySource source, String origin, long at, LocalDate from, LocalDate to, int added, int updated, int skipped, int conflicts, boolean failure, int samples, boolean fullRange, boolean limited) {
        // 59 is 0x3b, bits 1, 2, 8, 0x10 and 0x20, which are aid, source, at, from and to, the
        // five elements the descriptor registers with false. If any is missing, b0_2.j is called,
        // and the throw null after it keeps construction from going past this check either way.
        if (59 != (seen & 0x3b)) {
            b0_2.j(seen, 59, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.aid = aid;
        this.activityId = this.aid;
        this.source = source;
        this.sequence = this.source;
        // origin is the only optional element without a primitive default; when it is absent, it
        // and reference become null.
        if ((seen & 4) == 0) {
            this.origin = null;
            this.reference = this.origin;
        } else {
            this.origin = origin;
            this.reference = this.origin;
        }
        this.at = at;
        this.stamp = this.at;
        this.from = from;
        this.to = to;
        // Each optional counter or flag missing from the input falls back to 0 or false, the same
        // defaults serialize omits, so a receipt written without them reads back equal.
        if ((seen & 0x40) == 0) {
            this.added = 0;
        } else {
            this.added = added;
        }
        if ((seen & 0x80) == 0) {
            this.updated = 0;
        } else {
            this.updated = updated;
        }
        if ((seen & 0x100) == 0) {
            this.skipped = 0;
        } else {
            this.skipped = skipped;
        }
        if ((seen & 0x200) == 0) {
            this.conflicts = 0;
        } else {
            this.conflicts = conflicts;
        }
        if ((seen & 0x400) == 0) {
            this.failure = false;
            this.superseded = this.failure;
        } else {
            this.failure = failure;
            this.superseded = this.failure;
        }
        if ((seen & 0x800) == 0) {
            this.samples = 0;
        } else {
            this.samples = samples;
        }
        if ((seen & 0x1000) == 0) {
            this.fullRange = false;
            this.accepted = this.fullRange;
        } else {
            this.fullRange = fullRange;
            this.accepted = this.fullRange;
        }
        if ((seen & 0x2000) == 0) {
            this.limited = false;
        } else {
            this.limited = limited;
        }
    }

    public final int getAdded() {
        return this.added;
    }

    public final long getAt() {
        return this.at;
    }

    public final int getConflicts() {
        return this.conflicts;
    }

    public final String getOrigin() {
        return this.origin;
    }

    public final int getSkipped() {
        return this.skipped;
    }

    public final int getUpdated() {
        return this.updated;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SyncReceipt)) {
            return false;
        }
        SyncReceipt receipt = (SyncReceipt) other;
        // Compares the fourteen serialized fields in descriptor order; the alias fields are not
        // checked since both constructors derive them from these, and source is compared by
        // reference with !=.
        if (!i_2.a(this.aid, receipt.aid)) {
            return false;
        }
        if (this.source != receipt.source) {
            return false;
        }
        if (!i_2.a(this.origin, receipt.origin)) {
            return false;
        }
        if (this.at != receipt.at) {
            return false;
        }
        if (!i_2.a(this.from, receipt.from)) {
            return false;
        }
        if (!i_2.a(this.to, receipt.to)) {
            return false;
        }
        if (this.added != receipt.added) {
            return false;
        }
        if (this.updated != receipt.updated) {
            return false;
        }
        if (this.skipped != receipt.skipped) {
            return false;
        }
        if (this.conflicts != receipt.conflicts) {
            return false;
        }
        if (this.failure != receipt.failure) {
            return false;
        }
        if (this.samples != receipt.samples) {
            return false;
        }
        if (this.fullRange != receipt.fullRange) {
            return false;
        }
        if (this.limited != receipt.limited) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses the same fourteen fields as equals, starting from aid and source with factor 31;
        // origin is the only field checked for null and adds 0 when absent, then at, the dates,
        // counters and flags are folded in through G_2, j_2 and d_2, with
        // Boolean.hashCode(limited) added last.
        String origin = this.origin;
        return Boolean.hashCode(this.limited) + G_2.c(j_2.b(this.samples, G_2.c(j_2.b(this.conflicts, j_2.b(this.skipped, j_2.b(this.updated, j_2.b(this.added, d_2.d(this.to, d_2.d(this.from, G_2.b(((this.source.hashCode() + this.aid.hashCode() * 31) * 31 + (origin == null ? 0 : origin.hashCode())) * 31, 31, this.at), 31), 31), 31), 31), 31), 31), 31, this.failure), 31), 31, this.fullRange);
    }

    @Override
    public final String toString() {
        // Prints only the fourteen serialized fields; the alias values would repeat them.
        return "SyncReceipt(aid=" + this.aid + ", source=" + this.source + ", origin=" + this.origin + ", at=" + this.at + ", from=" + this.from + ", to=" + this.to + ", added=" + this.added + ", updated=" + this.updated + ", skipped=" + this.skipped + ", conflicts=" + this.conflicts + ", failure=" + this.failure + ", samples=" + this.samples + ", fullRange=" + this.fullRange + ", limited=" + this.limited + ")";
    }

    @d2.c_2
    public static final class $serializer implements D_2 {
        public static final SyncReceipt.$serializer INSTANCE = new SyncReceipt.$serializer();
        private static final SerialDescriptor descriptor;

        static {
            // Registers fourteen elements in the index order deserialize switches on; aid, source,
            // at, from and to are passed false and match the 59 mask in the seen-bit constructor,
            // while the other nine are passed true and take defaults when missing.
            d0_2 generatedDescriptor = new d0_2(
                "app.rallevo.core.SyncReceipt",
                INSTANCE,
                14
            );
            generatedDescriptor.m("aid", false);
            generatedDescriptor.m("source", false);
            generatedDescriptor.m("origin", true);
            generatedDescriptor.m("at", false);
            generatedDescriptor.m("from", false);
            generatedDescriptor.m("to", false);
            generatedDescriptor.m("added", true);
            generatedDescriptor.m("updated", true);
            generatedDescriptor.m("skipped", true);
            generatedDescriptor.m("conflicts", true);
            generatedDescriptor.m("failure", true);
            generatedDescriptor.m("samples", true);
            generatedDescriptor.m("fullRange", true);
            generatedDescriptor.m("limited", true);
            descriptor = generatedDescriptor;
        }

        private $serializer() {}

        @Override
        public final KSerializer[] childSerializers() {
            // Index 2 alone is wrapped through a.a_2.r0, matching the separate calls that read and
            // write origin, the only element that may be null.
            return new KSerializer[]{
                o0_2.a,
                SyncReceipt.$childSerializers[1],
                a.a_2.r0(o0_2.a),
                P_2.a,
                LocalDateSerializer.INSTANCE,
                LocalDateSerializer.INSTANCE,
                K_2.a,
                K_2.a,
                K_2.a,
                K_2.a,
                P2.f_2.a,
                K_2.a,
                P2.f_2.a,
                P2.f_2.a
            };
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return b0_2.b;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return SyncReceipt.$serializer.descriptor;
        }

        @Override
        public final SyncReceipt deserialize(Decoder decoder) {
            i_2.e(decoder, "decoder");
            SerialDescriptor descriptor = SyncReceipt.$serializer.descriptor;
            O2.a_2 composite = new O2.a_2(decoder.beginStructure(descriptor));
            KSerializer[] array = SyncReceipt.$childSerializers;
            // Locals start at the same defaults the seen-bit constructor uses for missing optional
            // elements, but that constructor decides by the seen bits, not by these starting
            // values.
            LocalDate to = null;
            int seen = 0;
            int added = 0;
            int updated = 0;
            int skipped = 0;
            int conflicts = 0;
            boolean failure = false;
            int samples = 0;
            boolean fullRange = false;
            boolean limited = false;
            String aid = null;
            DailySource source = null;
            String origin = null;
            LocalDate from = null;
            long at = 0L;
            boolean reading = true;
            // Index -1 ends the loop, and any index outside 0..13 ends decoding with kotlinx.serialization.UnknownFieldException. A
            // repeated element overwrites the earlier value.
            while (reading) {
                int index = composite.u(descriptor);
                switch (index) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        aid = composite.l(descriptor, 0);
                        seen |= 1;
                        break;
                    case 1:
                        source = (DailySource) composite.i(descriptor, 1, array[1], source);
                        seen |= 2;
                        break;
                    case 2:
                        // origin alone is read through composite.c rather than composite.i, in
                        // step with output.w in serialize.
                        origin = (String) composite.c(descriptor, 2, o0_2.a, origin);
                        seen |= 4;
                        break;
                    case 3:
                        at = composite.y(descriptor, 3);
                        seen |= 8;
                        break;
                    case 4:
                        from = (LocalDate) composite.i(descriptor, 4, LocalDateSerializer.INSTANCE, from);
                        seen |= 0x10;
                        break;
                    case 5:
                        to = (LocalDate) composite.i(descriptor, 5, LocalDateSerializer.INSTANCE, to);
                        seen |= 0x20;
                        break;
                    case 6:
                        added = composite.n(descriptor, 6);
                        seen |= 0x40;
                        break;
                    case 7:
                        updated = composite.n(descriptor, 7);
                        seen |= 0x80;
                        break;
                    case 8:
                        skipped = composite.n(descriptor, 8);
                        seen |= 0x100;
                        break;
                    case 9:
                        conflicts = composite.n(descriptor, 9);
                        seen |= 0x200;
                        break;
                    case 10:
                        failure = composite.f(descriptor, 10);
                        seen |= 0x400;
                        break;
                    case 11:
                        samples = composite.n(descriptor, 11);
                        seen |= 0x800;
                        break;
                    case 12:
                        fullRange = composite.f(descriptor, 12);
                        seen |= 0x1000;
                        break;
                    case 13:
                        limited = composite.f(descriptor, 13);
                        seen |= 0x2000;
                        break;
                    default:
                        throw new kotlinx.serialization.UnknownFieldException(index);
                }
            }
            composite.z(descriptor);
            // Hands over the collected seen bits; a missing required element stops this call
            // inside the constructor's 59 check, so no receipt is returned.
            return new SyncReceipt(seen, aid, source, origin, at, from, to, added, updated, skipped, conflicts, failure, samples, fullRange, limited);
        }

        public final void serialize(Encoder encoder, SyncReceipt value) {
            i_2.e(encoder, "encoder");
            i_2.e(value, "value");
            SerialDescriptor descriptor = SyncReceipt.$serializer.descriptor;
            r_2 output = new r_2(encoder.beginStructure(descriptor));
            // aid, source, at, from and to are written every time, since decoding requires all
            // five; each later element is written only when output.A(descriptor) is true or its
            // value differs from its default of null, 0 or false.
            output.y(descriptor, 0, value.aid);
            output.x(descriptor, 1, SyncReceipt.$childSerializers[1], value.source);
            if (output.A(descriptor) || value.origin != null) {
                output.w(descriptor, 2, o0_2.a, value.origin);
            }
            output.v(descriptor, 3, value.at);
            output.x(descriptor, 4, LocalDateSerializer.INSTANCE, value.from);
            output.x(descriptor, 5, LocalDateSerializer.INSTANCE, value.to);
            if (output.A(descriptor) || value.added != 0) {
                output.u(6, value.added, descriptor);
            }
            if (output.A(descriptor) || value.updated != 0) {
                output.u(7, value.updated, descriptor);
            }
            if (output.A(descriptor) || value.skipped != 0) {
                output.u(8, value.skipped, descriptor);
            }
            if (output.A(descriptor) || value.conflicts != 0) {
                output.u(9, value.conflicts, descriptor);
            }
            if (output.A(descriptor) || value.failure) {
                output.q(descriptor, 10, value.failure);
            }
            if (output.A(descriptor) || value.samples != 0) {
                output.u(11, value.samples, descriptor);
            }
            if (output.A(descriptor) || value.fullRange) {
                output.q(descriptor, 12, value.fullRange);
            }
            if (output.A(descriptor) || value.limited) {
                output.q(descriptor, 13, value.limited);
            }
            output.z(descriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            // Bridge for callers holding an untyped value; any other type fails the cast with
            // ClassCastException.
            serialize(encoder, (SyncReceipt) value);
        }
    }

    public static final class Companion {
        public final KSerializer<SyncReceipt> serializer() {
            // Returns the one shared $serializer, the entry point for encoding or decoding
            // SyncReceipt.
            return SyncReceipt.$serializer.INSTANCE;
        }
    }

    /** When the sync ran (epoch millis). */
    public final long getSyncedAt() {
        // Same value as stamp, which both constructors copy from at.
        return this.at;
    }

    /** The origin package the records came from, under the name the backup check reads. */
    public final String getCursor() {
        // Returns origin, so it is null whenever the receipt was decoded without an origin element
        // or built with a null origin.
        return this.origin;
    }

    /** The records the sync could not apply (its conflicts), under the name the backup check counts. */
    public final int getRemoved() {
        // Returns conflicts unchanged; skipped records do not count toward this value.
        return this.conflicts;
    }
}
