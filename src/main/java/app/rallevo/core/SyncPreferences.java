/*
 * Holds four lists (calendar bindings, daily bindings, sync receipts and calendar import
 * references) and converts them to and from kotlinx.serialization formats. The nested $serializer
 * gathers whichever of the four elements arrive and records them in a bit set. It passes that set
 * to the seen-bit constructor, which fills each absent list with v_2.f. serialize writes calendars
 * and daily when output.A(descriptor) is true or the list differs from v_2.f, and writes receipts
 * and imports only when they differ from it. Companion.serializer() hands out the single
 * $serializer instance.
 */
package app.rallevo.core;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;

import P2.D_2;
import P2.b0_2;
import P2.d0_2;

import R2.r_2;

import e2.v_2;

import java.util.ArrayList;
import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import l1.G_2;

import r2.i_2;

@Serializable
public final class SyncPreferences {
    /**
     * Element index 0 and seen bit 1 in the serializer; daily, receipts and imports follow with
     * indices 1..3 and bits 2, 4 and 8, and every bit test in this file relies on that order.
     */
    public final List<CalendarBinding> calendars;
    public final List<DailyBinding> daily;
    public final List<SyncReceipt> receipts;
    public final List<CalendarImportRef> imports;
    public static final Companion Companion = new Companion();
    /**
     * One element serializer per property, looked up by element index in deserialize and
     * serialize, so the order here must stay calendars, daily, receipts, imports, the same order
     * the descriptor registers.
     */
    public static final KSerializer[] $childSerializers = {
        new P2.c_2(CalendarBinding.$serializer.INSTANCE, 0),
        new P2.c_2(DailyBinding.$serializer.INSTANCE, 0),
        new P2.c_2(SyncReceipt.$serializer.INSTANCE, 0),
        new P2.c_2(CalendarImportRef.$serializer.INSTANCE, 0)
    };

    /**
     * Each argument passes through i_2.e with its property name before any field is assigned.
     */
    public SyncPreferences(List<CalendarBinding> calendars, List<DailyBinding> daily, List<SyncReceipt> receipts, List<CalendarImportRef> imports) {
        i_2.e(calendars, "calendars");
        i_2.e(daily, "daily");
        i_2.e(receipts, "receipts");
        i_2.e(imports, "imports");
        this.calendars = calendars;
        this.daily = daily;
        this.receipts = receipts;
        this.imports = imports;
    }

    /**
     * Every list starts as v_2.f, the same value the seen-bit constructor uses for a missing
     * element and that serialize compares against before writing.
     */
    public SyncPreferences() {
        this(v_2.f, v_2.f, v_2.f, v_2.f);
    }

    // Bits of seen mark the elements read from the input; missing ones stay empty.
    public SyncPreferences(int seen, List calendars, List daily, List receipts, List imports) {
        // Bits 1, 2, 4 and 8 follow element indices 0..3; for example seen = 5 (1 | 4) keeps the
        // decoded calendars and receipts and sets daily and imports to empty.
        java.util.List empty = v_2.f;
        if ((seen & 1) == 0) {
            this.calendars = empty;
        } else {
            this.calendars = calendars;
        }
        if ((seen & 2) == 0) {
            this.daily = empty;
        } else {
            this.daily = daily;
        }
        if ((seen & 4) == 0) {
            this.receipts = empty;
        } else {
            this.receipts = receipts;
        }
        if ((seen & 8) == 0) {
            this.imports = empty;
        } else {
            this.imports = imports;
        }
    }

    /**
     * Builds a new instance in which each set bit of mask keeps the list already in
     * syncPreferences instead of the argument: bit 1 calendars, 2 daily, 4 receipts, 8 imports.
     * For example mask = 14 (2 | 4 | 8) takes only newCalendars and carries the other three lists
     * over; syncPreferences itself is not changed.
     */
    public static SyncPreferences copy$default(SyncPreferences syncPreferences, List newCalendars, List newDaily, List newReceipts, List newImports, int mask) {
        List calendars = newCalendars;
        List daily = newDaily;
        List receipts = newReceipts;
        if ((mask & 1) != 0) {
            calendars = syncPreferences.calendars;
        }
        if ((mask & 2) != 0) {
            daily = syncPreferences.daily;
        }
        if ((mask & 4) != 0) {
            receipts = syncPreferences.receipts;
        }
        if ((mask & 8) != 0) {
            newImports = syncPreferences.imports;
        }
        // The chosen lists pass through i_2.e here, and again in the public constructor they are
        // handed to.
        i_2.e(calendars, "calendars");
        i_2.e(daily, "daily");
        i_2.e(receipts, "receipts");
        i_2.e(newImports, "imports");
        return new SyncPreferences(calendars, daily, receipts, newImports);
    }

    @Override
    public final boolean equals(Object that) {
        if (this == that) {
            return true;
        }
        if (!(that instanceof SyncPreferences)) {
            return false;
        }
        SyncPreferences syncPreferences = (SyncPreferences)that;
        // Compares the four lists through i_2.a in declaration order and returns false at the
        // first pair that fails.
        return i_2.a(this.calendars, syncPreferences.calendars)
            && i_2.a(this.daily, syncPreferences.daily)
            && i_2.a(this.receipts, syncPreferences.receipts)
            && i_2.a(this.imports, syncPreferences.imports);
    }

    @Override
    public final int hashCode() {
        // Starts from the calendars hash times 31, feeds daily and then receipts through G_2.d
        // with 31, and adds the imports hash last, so all four lists that equals compares take
        // part.
        return this.imports.hashCode()
            + G_2.d(this.receipts, G_2.d(this.daily, this.calendars.hashCode() * 31, 31), 31);
    }

    @Override
    public final String toString() {
        return "SyncPreferences(calendars=" + this.calendars + ", daily=" + this.daily + ", receipts=" + this.receipts + ", imports=" + this.imports + ")";
    }

    @d2.c_2
    public static final class $serializer implements D_2 {
        public static final SyncPreferences.$serializer INSTANCE = new SyncPreferences.$serializer();
        private static final SerialDescriptor descriptor;

        static {
            // Registers the class name with an element count of 4; the four names must be added in
            // the same order as the indices 0..3 that deserialize switches on and serialize writes
            // with.
            d0_2 generatedDescriptor = new d0_2(
                "app.rallevo.core.SyncPreferences",
                INSTANCE,
                4
            );
            generatedDescriptor.m("calendars", true);
            generatedDescriptor.m("daily", true);
            generatedDescriptor.m("receipts", true);
            generatedDescriptor.m("imports", true);
            descriptor = generatedDescriptor;
        }

        private $serializer() {}

        @Override
        public final KSerializer[] childSerializers() {
            // Builds a fresh array on every call from the shared $childSerializers entries, so
            // writing into the returned array leaves the static one unchanged.
            return new KSerializer[]{
                SyncPreferences.$childSerializers[0],
                SyncPreferences.$childSerializers[1],
                SyncPreferences.$childSerializers[2],
                SyncPreferences.$childSerializers[3]
            };
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return b0_2.b;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return SyncPreferences.$serializer.descriptor;
        }

        @Override
        public final SyncPreferences deserialize(Decoder decoder) {
            i_2.e(decoder, "decoder");
            SerialDescriptor descriptor = SyncPreferences.$serializer.descriptor;
            // All element reads go through composite, and the loop below must end at index -1
            // before composite.z runs and the object is built.
            O2.a_2 composite = new O2.a_2(decoder.beginStructure(descriptor));
            KSerializer[] array = SyncPreferences.$childSerializers;
            // Each variable starts as null and is passed back into composite.i as the previous
            // value; a list that never arrives stays null here, but its seen bit stays clear, so
            // the constructor replaces it with v_2.f.
            List calendars = null;
            List daily = null;
            List receipts = null;
            List imports = null;
            boolean reading = true;
            int seen = 0;
            // Index -1 ends the loop, and 0..3 each read one element and set its seen bit. Any
            // other index ends decoding with UnknownFieldException. If an element appears twice, its variable holds
            // the result of the later read.
            while (reading) {
                int index = composite.u(descriptor);
                switch (index) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        calendars = (List) composite.i(descriptor, 0, array[0], calendars);
                        seen |= 1;
                        break;
                    case 1:
                        daily = (List) composite.i(descriptor, 1, array[1], daily);
                        seen |= 2;
                        break;
                    case 2:
                        receipts = (List) composite.i(descriptor, 2, array[2], receipts);
                        seen |= 4;
                        break;
                    case 3:
                        imports = (List) composite.i(descriptor, 3, array[3], imports);
                        seen |= 8;
                        break;
                    default:
                        throw new UnknownFieldException(index);
                }
            }
            composite.z(descriptor);
            return new SyncPreferences(seen, calendars, daily, receipts, imports);
        }

        public final void serialize(Encoder encoder, SyncPreferences value) {
            i_2.e(encoder, "encoder");
            i_2.e(value, "value");
            SerialDescriptor descriptor = SyncPreferences.$serializer.descriptor;
            // Elements are written through output; one left out here is read back as v_2.f by
            // deserialize, so omitting a list equal to empty gives an equal object after a round
            // trip.
            r_2 output = new r_2(encoder.beginStructure(descriptor));
            java.util.List empty = v_2.f;
            KSerializer[] childSerializers = SyncPreferences.$childSerializers;
            // calendars and daily are written whenever output.A(descriptor) is true, even when
            // equal to empty, while receipts and imports below depend only on whether they differ
            // from empty.
            if (output.A(descriptor) || !i_2.a(value.calendars, empty)) {
                output.x(descriptor, 0, childSerializers[0], value.calendars);
            }
            if (output.A(descriptor) || !i_2.a(value.daily, empty)) {
                output.x(descriptor, 1, childSerializers[1], value.daily);
            }
            if (!i_2.a(value.receipts, empty)) {
                output.x(descriptor, 2, childSerializers[2], value.receipts);
            }
            if (!i_2.a(value.imports, empty)) {
                output.x(descriptor, 3, childSerializers[3], value.imports);
            }
            output.z(descriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            // Bridge for callers holding an untyped value; a value of another type fails the cast
            // with ClassCastException.
            serialize(encoder, (SyncPreferences) value);
        }
    }

    public static final class Companion {
        /**
         * Returns the one shared $serializer, the entry point for encoding or decoding
         * SyncPreferences.
         */
        public final KSerializer<SyncPreferences> serializer() {
            return SyncPreferences.$serializer.INSTANCE;
        }
    }
}
