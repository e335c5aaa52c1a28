/*
 * Immutable record of one logged value with kotlinx.serialization support through the nested
 * $serializer, which maps the sixteen fields to elements 0–15 keyed id, aid, date, amount, at,
 * note, ob and then the field names. Decoding reads elements in any order, sets bit 1<<index in a
 * seen mask for each, and hands the mask to the first constructor, which rejects missing required
 * elements and defaults absent optional ones. Encoding writes required elements always, and
 * optional ones only when compositeEncoder.A(descriptor) is true or a per-field test against the
 * default passes. Element indices, seen bits, the serializers slot and copy's mask bits share one
 * numbering and must change together.
 */
package app.rallevo.core;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;

import P2.D_2;
import P2.K_2;
import P2.P_2;
import P2.b0_2;
import P2.d0_2;
import P2.o0_2;
import P2.t_2;

import R2.r_2;

import d2.c_2;

import java.time.LocalDate;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import app.rallevo.ui2.LocalDateSerializer;

import r2.i_2;

/** One logged value. */
@Serializable
public final class LogEntry {

    public static final Companion Companion = new Companion();
    /**
     * Per-element serializers indexed like the descriptor; only slot 7, the Measure serializer for
     * recordedMeasure, is filled, and childSerializers, deserialize and serialize all read index
     * 7, so this slot must move with that element.
     */
    public static final KSerializer[] serializers = {
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            Measure.Companion.serializer(),
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null};

    /**
     * Declared in element order: field i is element i and seen bit 1<<i, so entryId is 0x1,
     * recordedMeasure 0x80 and externalOrigin 0x8000.
     */
    public final String entryId;
    public final String accountId;
    public final LocalDate date;
    public final double amount;
    public final long atTime;
    public final String note;
    public final String observation;
    public final Measure recordedMeasure;
    public final String recordedUnit;
    public final String commandId;
    public final int actualDayOffset;
    public final Integer entryTimeMinutes;
    public final String commandFingerprint;
    public final TaskDeadline taskDeadline;
    public final String externalDaily;
    public final String externalOrigin;

    /**
     * Constructor used by deserialize: bit 1<<i of seen says element i was read. Required
     * arguments are stored as given once the mask test passes; each optional one is stored only
     * when its bit is set, otherwise its default is used.
     */
    public LogEntry(
            int seen, String id, String aid, LocalDate date, double amount,
            long at, String note, String ob,
            Measure recordedMeasure, String recordedUnit, String commandId,
            int actualDayOffset, Integer entryTimeMinutes,
            String commandFingerprint, TaskDeadline taskDeadline,
            String externalDaily, String externalOrigin) {
        // Every field without a default must be present in the input.
        if (5007 != (seen & 0x138f)) {
            // Reached when any required bit is clear: 5007 is 0x138f, the bits of elements 0–3, 7,
            // 8, 9 and 12 (id, aid, date, amount, recordedMeasure, recordedUnit, commandId,
            // commandFingerprint), and optional bits are masked out. Example: input lacking only
            // commandFingerprint gives seen & 0x138f = 0x38f = 911, so this branch runs.
            b0_2.j(seen, 5007, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.entryId = id;
        this.accountId = aid;
        this.date = date;
        this.amount = amount;
        // Defaults for clear bits: at becomes 0, note becomes "", actualDayOffset becomes 0, and
        // ob, entryTimeMinutes, taskDeadline, externalDaily and externalOrigin become null.
        this.atTime = (seen & 0x10) == 0 ? 0L : at;
        this.note = (seen & 0x20) == 0 ? "" : note;
        if ((seen & 0x40) == 0) {
            this.observation = null;
        } else {
            this.observation = ob;
        }
        // recordedMeasure, recordedUnit, commandId and commandFingerprint are required elements,
        // so no bit test comes before them.
        this.recordedMeasure = recordedMeasure;
        this.recordedUnit = recordedUnit;
        this.commandId = commandId;
        this.actualDayOffset = (seen & 0x400) == 0 ? 0 : actualDayOffset;
        if ((seen & 0x800) == 0) {
            this.entryTimeMinutes = null;
        } else {
            this.entryTimeMinutes = entryTimeMinutes;
        }
        this.commandFingerprint = commandFingerprint;
        if ((seen & 0x2000) == 0) {
            this.taskDeadline = null;
        } else {
            this.taskDeadline = taskDeadline;
        }
        if ((seen & 0x4000) == 0) {
            this.externalDaily = null;
        } else {
            this.externalDaily = externalDaily;
        }
        if ((seen & 0x8000) == 0) {
            this.externalOrigin = null;
        } else {
            this.externalOrigin = externalOrigin;
        }
    }

    /**
     * Constructor for direct use: every argument is stored as given and no defaults apply, so
     * callers pass "", 0 or null themselves where the decoder would default.
     */
    public LogEntry(
            String id,
            String aid,
            LocalDate date,
            double amount,
            long at,
            String note,
            String ob,
            Measure recordedMeasure,
            String recordedUnit,
            String commandId,
            int actualDayOffset,
            Integer entryTimeMinutes,
            String commandFingerprint,
            TaskDeadline taskDeadline,
            String externalDaily,
            String externalOrigin) {
        i_2.e(id, "id");
        i_2.e(aid, "aid");
        i_2.e(date, "date");
        i_2.e(note, "note");
        i_2.e(recordedMeasure, "recordedMeasure");
        i_2.e(recordedUnit, "recordedUnit");
        i_2.e(commandId, "commandId");
        this.entryId = id;
        this.accountId = aid;
        this.date = date;
        this.amount = amount;
        this.atTime = at;
        this.note = note;
        this.observation = ob;
        this.recordedMeasure = recordedMeasure;
        this.recordedUnit = recordedUnit;
        this.commandId = commandId;
        this.actualDayOffset = actualDayOffset;
        this.entryTimeMinutes = entryTimeMinutes;
        this.commandFingerprint = commandFingerprint;
        this.taskDeadline = taskDeadline;
        this.externalDaily = externalDaily;
        this.externalOrigin = externalOrigin;
    }

    /**
     * Builds a new entry that always keeps entryId, accountId, amount, note, observation,
     * actualDayOffset, entryTimeMinutes and taskDeadline from entry. For the other eight fields, a
     * set bit in changed keeps entry's value and a clear bit takes the argument. The bits follow
     * element indices: 0x4 date, 0x10 at, 0x80 recordedMeasure, 0x100 recordedUnit, 0x200
     * commandId, 0x1000 commandFingerprint, 0x4000 externalDaily, 0x8000 externalOrigin.
     */
    public static LogEntry copy(
            LogEntry entry, LocalDate date, long at,
            Measure recordedMeasure, String recordedUnit, String commandId,
            String commandFingerprint, String externalDaily,
            String externalOrigin, int changed) {
        // Example: changed = 0x14 keeps entry's date and atTime and takes the six other arguments;
        // changed = 0 takes all eight arguments.
        LocalDate localDate = (changed & 4) != 0 ? entry.date : date;
        long localAtTime = (changed & 0x10) != 0 ? entry.atTime : at;
        Measure measure = (changed & 0x80) != 0 ? entry.recordedMeasure : recordedMeasure;
        String unit = (changed & 0x100) != 0 ? entry.recordedUnit : recordedUnit;
        String command = (changed & 0x200) != 0 ? entry.commandId : commandId;
        String fingerprint = (changed & 0x1000) != 0 ? entry.commandFingerprint : commandFingerprint;
        String localDaily = (changed & 0x4000) != 0 ? entry.externalDaily : externalDaily;
        String localOrigin = (changed & 0x8000) != 0 ? entry.externalOrigin : externalOrigin;
        // These calls see the resolved values, after the mask has chosen between entry and
        // argument.
        i_2.e(entry.entryId, "id");
        i_2.e(entry.accountId, "aid");
        i_2.e(localDate, "date");
        i_2.e(entry.note, "note");
        i_2.e(measure, "recordedMeasure");
        i_2.e(unit, "recordedUnit");
        i_2.e(command, "commandId");
        i_2.e(fingerprint, "commandFingerprint");
        return new LogEntry(
                entry.entryId,
                entry.accountId,
                localDate,
                entry.amount,
                localAtTime,
                entry.note,
                entry.observation,
                measure,
                unit,
                command,
                entry.actualDayOffset,
                entry.entryTimeMinutes,
                fingerprint,
                entry.taskDeadline,
                localDaily,
                localOrigin);
    }

    /**
     * Accessors exist for these four fields only; the others are read through the public final
     * fields.
     */
    public final String getAccountId() { return this.accountId; }
    public final double getAmount() { return this.amount; }
    public final LocalDate getDate() { return this.date; }
    public final String getObservation() { return this.observation; }

    /**
     * Single shared serializer for LogEntry; its descriptor is built once in the static block and
     * is also used by the seen-constructor's missing-element branch.
     */
    @c_2
    public static final class $serializer implements D_2 {
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            // The second argument to m is true for exactly the eight elements the seen-constructor
            // defaults (4, 5, 6, 10, 11, 13, 14, 15) and false for the eight in its 0x138f mask.
            d0_2 generatedDescriptor =
                    new d0_2(
                            "app.rallevo.core.LogEntry", INSTANCE, 16);
            // Element indices follow call order, 0 for id through 15 for externalOrigin, and must
            // match the case labels in deserialize and the index arguments in serialize.
            generatedDescriptor.m("id", false);
            generatedDescriptor.m("aid", false);
            generatedDescriptor.m("date", false);
            generatedDescriptor.m("amount", false);
            generatedDescriptor.m("at", true);
            generatedDescriptor.m("note", true);
            generatedDescriptor.m("ob", true);
            generatedDescriptor.m("recordedMeasure", false);
            generatedDescriptor.m("recordedUnit", false);
            generatedDescriptor.m("commandId", false);
            generatedDescriptor.m("actualDayOffset", true);
            generatedDescriptor.m("entryTimeMinutes", true);
            generatedDescriptor.m("commandFingerprint", false);
            generatedDescriptor.m("taskDeadline", true);
            generatedDescriptor.m("externalDaily", true);
            generatedDescriptor.m("externalOrigin", true);
            descriptor = generatedDescriptor;
        }

        private $serializer() {
        }

        /**
         * Returns one serializer per element in index order; elements 6, 11, 13, 14 and 15, whose
         * fields may hold null, get serializers wrapped by a.a_2.r0, and element 7 reuses
         * serializers[7].
         */
        @Override public final KSerializer[] childSerializers() {
            KSerializer[] array = serializers;
            KSerializer stringSerializer = o0_2.a;
            KSerializer nullableSerializer = a.a_2.r0(stringSerializer);
            KSerializer measureSerializer = array[7];
            KSerializer integerSerializer = K_2.a;
            KSerializer nullableIntSerializer = a.a_2.r0(integerSerializer);
            KSerializer taskSerializer = a.a_2.r0(TaskDeadline.$serializer.INSTANCE);
            KSerializer externalDailySerializer = a.a_2.r0(stringSerializer);
            KSerializer externalOriginSerializer = a.a_2.r0(stringSerializer);
            return new KSerializer[]{
                    stringSerializer,
                    stringSerializer,
                    LocalDateSerializer.INSTANCE,
                    t_2.a,
                    P_2.a,
                    stringSerializer,
                    nullableSerializer,
                    measureSerializer,
                    stringSerializer,
                    stringSerializer,
                    integerSerializer,
                    nullableIntSerializer,
                    stringSerializer,
                    taskSerializer,
                    externalDailySerializer,
                    externalOriginSerializer
            };
        }

        @Override public final SerialDescriptor getDescriptor() { return descriptor; }

        @Override public KSerializer[] typeParametersSerializers() { return b0_2.b; }

        /**
         * Untyped bridge for the interface method; a value that is not a LogEntry fails the cast
         * with ClassCastException.
         */
        @Override public void serialize(Encoder encoder, Object value) { serialize(encoder, (LogEntry) value); }

        /**
         * Collects elements into locals that start at 0, 0.0 or null, then passes them with the
         * seen mask to the seen-constructor, which enforces required elements and replaces unread
         * optional ones. Example: input holding only the eight required elements leaves seen =
         * 0x138f, so at becomes 0, note becomes "", actualDayOffset becomes 0 and the other five
         * optional fields become null.
         */
        @Override public final LogEntry deserialize(Decoder decoder) {
            i_2.e(decoder, "decoder");
            SerialDescriptor descriptor = this.getDescriptor();
            O2.a_2 valueDecoder = new O2.a_2(decoder.beginStructure(descriptor));
            KSerializer[] array = serializers;
            int seen = 0;
            boolean running = true;
            long atTime = 0L;
            String entryId = null;
            String accountId = null;
            LocalDate date = null;
            String note = null;
            String observation = null;
            Measure recordedMeasure = null;
            String recordedUnit = null;
            String commandId = null;
            Integer entryTimeMinutes = null;
            String commandFingerprint = null;
            TaskDeadline taskDeadline = null;
            String externalDaily = null;
            String externalOrigin = null;
            int actualDayOffset = 0;
            double amount = 0.0;

            while (running) {
                // -1 ends the loop, and any index outside 0–15 throws UnknownFieldException. A repeated element
                // overwrites the earlier value and leaves its bit set.
                int index = valueDecoder.u(descriptor);
                // Each case stores its local and ORs in 1<<index, e.g. case 12 sets 0x1000; the
                // constructor tests the bit, not the local, so a null read for a nullable element
                // still counts as present.
                switch (index) {
                    case -1:
                        running = false;
                        break;
                    case 0:
                        entryId = valueDecoder.l(descriptor, 0);
                        seen |= 1;
                        break;
                    case 1:
                        accountId = valueDecoder.l(descriptor, 1);
                        seen |= 2;
                        break;
                    case 2:
                        date = (LocalDate) valueDecoder.i(descriptor, 2, LocalDateSerializer.INSTANCE, date);
                        seen |= 4;
                        break;
                    case 3:
                        amount = valueDecoder.g(descriptor, 3);
                        seen |= 8;
                        break;
                    case 4:
                        atTime = valueDecoder.y(descriptor, 4);
                        seen |= 0x10;
                        break;
                    case 5:
                        note = valueDecoder.l(descriptor, 5);
                        seen |= 0x20;
                        break;
                    case 6:
                        observation = (String) valueDecoder.c(descriptor, 6, o0_2.a, observation);
                        seen |= 0x40;
                        break;
                    case 7:
                        recordedMeasure = (Measure) valueDecoder.i(descriptor, 7, array[7], recordedMeasure);
                        seen |= 0x80;
                        break;
                    case 8:
                        recordedUnit = valueDecoder.l(descriptor, 8);
                        seen |= 0x100;
                        break;
                    case 9:
                        commandId = valueDecoder.l(descriptor, 9);
                        seen |= 0x200;
                        break;
                    case 10:
                        actualDayOffset = valueDecoder.n(descriptor, 10);
                        seen |= 0x400;
                        break;
                    case 11:
                        entryTimeMinutes = (Integer) valueDecoder.c(descriptor, 11, K_2.a, entryTimeMinutes);
                        seen |= 0x800;
                        break;
                    case 12:
                        commandFingerprint = valueDecoder.l(descriptor, 12);
                        seen |= 0x1000;
                        break;
                    case 13:
                        taskDeadline = (TaskDeadline) valueDecoder.c(descriptor, 13, TaskDeadline.$serializer.INSTANCE, taskDeadline);
                        seen |= 0x2000;
                        break;
                    case 14:
                        externalDaily = (String) valueDecoder.c(descriptor, 14, o0_2.a, externalDaily);
                        seen |= 0x4000;
                        break;
                    case 15:
                        externalOrigin = (String) valueDecoder.c(descriptor, 15, o0_2.a, externalOrigin);
                        seen |= 0x8000;
                        break;
                    default:
                        throw new UnknownFieldException(index);
                }
            }

            // Runs once the decoder has reported -1, before the constructor's required-element
            // check.
            valueDecoder.z(descriptor);
            return new LogEntry(
                    seen, entryId, accountId, date, amount, atTime, note,
                    observation, recordedMeasure, recordedUnit, commandId,
                    actualDayOffset, entryTimeMinutes, commandFingerprint,
                    taskDeadline, externalDaily, externalOrigin);
        }

        /**
         * Writes the required elements 0–3, 7, 8, 9 and 12 in every case. Each optional element is
         * written when compositeEncoder.A(descriptor) is true or its value is not the default: at
         * and actualDayOffset are skipped at 0, the nullable fields are skipped at null, and note
         * is skipped under the i_2.a test against "". These skip values are the defaults the
         * seen-constructor fills in, so for at, actualDayOffset and the nullable fields a skipped
         * element decodes to the value it had.
         */
        public final void serialize(Encoder encoder, LogEntry entry) {
            i_2.e(encoder, "encoder");
            i_2.e(entry, "value");
            SerialDescriptor descriptor = $serializer.descriptor;
            r_2 compositeEncoder = new r_2(encoder.beginStructure(descriptor));
            compositeEncoder.y(descriptor, 0, entry.entryId);
            compositeEncoder.y(descriptor, 1, entry.accountId);
            compositeEncoder.x(descriptor, 2, LocalDateSerializer.INSTANCE, entry.date);
            compositeEncoder.r(descriptor, 3, entry.amount);
            // When compositeEncoder.A(descriptor) is true, the optional element is written even at
            // its default, including a null passed to w.
            if (compositeEncoder.A(descriptor) || entry.atTime != 0) {
                compositeEncoder.v(descriptor, 4, entry.atTime);
            }
            if (compositeEncoder.A(descriptor) || !i_2.a(entry.note, "")) {
                compositeEncoder.y(descriptor, 5, entry.note);
            }
            if (compositeEncoder.A(descriptor) || entry.observation != null) {
                compositeEncoder.w(descriptor, 6, o0_2.a, entry.observation);
            }
            // Uses serializers[7], the same slot deserialize reads, so both directions use one
            // Measure serializer.
            compositeEncoder.x(descriptor, 7, serializers[7], entry.recordedMeasure);
            compositeEncoder.y(descriptor, 8, entry.recordedUnit);
            compositeEncoder.y(descriptor, 9, entry.commandId);
            if (compositeEncoder.A(descriptor) || entry.actualDayOffset != 0) {
                compositeEncoder.u(10, entry.actualDayOffset, descriptor);
            }
            if (compositeEncoder.A(descriptor) || entry.entryTimeMinutes != null) {
                compositeEncoder.w(descriptor, 11, K_2.a, entry.entryTimeMinutes);
            }
            compositeEncoder.y(descriptor, 12, entry.commandFingerprint);
            if (compositeEncoder.A(descriptor) || entry.taskDeadline != null) {
                compositeEncoder.w(descriptor, 13, TaskDeadline.$serializer.INSTANCE, entry.taskDeadline);
            }
            if (compositeEncoder.A(descriptor) || entry.externalDaily != null) {
                compositeEncoder.w(descriptor, 14, o0_2.a, entry.externalDaily);
            }
            if (compositeEncoder.A(descriptor) || entry.externalOrigin != null) {
                compositeEncoder.w(descriptor, 15, o0_2.a, entry.externalOrigin);
            }
            compositeEncoder.z(descriptor);
        }
    }

    /**
     * Holder behind the public static Companion field; serializer() returns the shared
     * $serializer.INSTANCE.
     */
    public static final class Companion {
        public final KSerializer serializer() { return $serializer.INSTANCE; }
    }

    /**
     * Compares all sixteen fields: amount with Double.compare, so NaN equals NaN and 0.0 differs
     * from -0.0, and recordedMeasure by reference.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof LogEntry)) return false;
        LogEntry entry = (LogEntry) other;
        String otherId = entry.entryId;
        if (!i_2.a(this.entryId, otherId)) return false;
        if (!i_2.a(this.accountId, entry.accountId)) return false;
        if (!i_2.a(this.date, entry.date)) return false;
        if (Double.compare(this.amount, entry.amount) != 0) return false;
        if (this.atTime != entry.atTime) return false;
        if (!i_2.a(this.note, entry.note)) return false;
        if (!i_2.a(this.observation, entry.observation)) return false;
        if (this.recordedMeasure != entry.recordedMeasure) return false;
        if (!i_2.a(this.recordedUnit, entry.recordedUnit)) return false;
        if (!i_2.a(this.commandId, entry.commandId)) return false;
        if (this.actualDayOffset != entry.actualDayOffset) return false;
        if (!i_2.a(this.entryTimeMinutes, entry.entryTimeMinutes)) return false;
        if (!i_2.a(this.commandFingerprint, entry.commandFingerprint)) return false;
        if (!i_2.a(this.taskDeadline, entry.taskDeadline)) return false;
        if (!i_2.a(this.externalDaily, entry.externalDaily)) return false;
        return i_2.a(this.externalOrigin, entry.externalOrigin);
    }

    /**
     * Folds the same sixteen fields as equals in declaration order with multiplier 31; null
     * optional fields add 0, and Double.hashCode agrees with the Double.compare test in equals.
     */
    @Override
    public final int hashCode() {
        int hash = this.entryId.hashCode();
        hash = (hash * 31 + this.accountId.hashCode()) * 31;
        hash = (hash + this.date.hashCode()) * 31;
        hash = (hash + Double.hashCode(this.amount)) * 31;
        hash = (hash + Long.hashCode(this.atTime)) * 31;
        hash = (hash + this.note.hashCode()) * 31;
        hash = hash + (this.observation == null ? 0 : this.observation.hashCode());
        hash = (hash * 31 + this.recordedMeasure.hashCode()) * 31;
        hash = (hash + this.recordedUnit.hashCode()) * 31;
        hash = (hash + this.commandId.hashCode()) * 31;
        hash = (hash + Integer.hashCode(this.actualDayOffset)) * 31;
        hash = (hash + (this.entryTimeMinutes == null ? 0 : this.entryTimeMinutes.hashCode())) * 31;
        hash = (hash + this.commandFingerprint.hashCode()) * 31;
        hash = (hash + (this.taskDeadline == null ? 0 : this.taskDeadline.hashCode())) * 31;
        hash = (hash + (this.externalDaily == null ? 0 : this.externalDaily.hashCode())) * 31;
        return hash + (this.externalOrigin != null ? this.externalOrigin.hashCode() : 0);
    }

    /**
     * Labels four fields by their serial names, id, aid, at and ob, and the rest by field name.
     */
    @Override
    public final String toString() {
        return "LogEntry(id=" + this.entryId
                + ", aid=" + this.accountId
                + ", date=" + this.date
                + ", amount=" + this.amount
                + ", at=" + this.atTime
                + ", note=" + this.note
                + ", ob=" + this.observation
                + ", recordedMeasure=" + this.recordedMeasure
                + ", recordedUnit=" + this.recordedUnit
                + ", commandId=" + this.commandId
                + ", actualDayOffset=" + this.actualDayOffset
                + ", entryTimeMinutes=" + this.entryTimeMinutes
                + ", commandFingerprint=" + this.commandFingerprint
                + ", taskDeadline=" + this.taskDeadline
                + ", externalDaily=" + this.externalDaily
                + ", externalOrigin=" + this.externalOrigin
                + ")";
    }
}
