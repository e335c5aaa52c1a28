/*
 * Holds one immutable record of thirteen serialized values (an id, several dates, a label, a
 * required amount, a priority, a list of changes and source details) and converts it to and from a
 * kotlinx.serialization structure. The nested $serializer writes id and required every time, and
 * writes each other field only when it differs from its default or defaults are encoded. Its
 * deserialize records each decoded element as a bit in a mask, and the seen-constructor uses that
 * mask to restore the same defaults, so an omitted field comes back with the value it had.
 * copy$default builds a changed copy from a mask of fields to keep. equals, hashCode and toString
 * cover the thirteen fields, and amount is a second name for required.
 */
package app.rallevo.core;

import util.CollectionUtils;

import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import internal.ListSerializer;
import internal.SerializerHelpers;
import kotlinx.serialization.internal.StringSerializer;

import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.Serializable;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

import app.rallevo.ui2.LocalDateSerializer;

import lang.SerializerMarker;

import collections.EmptyLists;

import json.StructureEncoder;

import kotlinx.serialization.encoding.CompositeDecoder;

import hashing.HashCombiner;

import jvm.Intrinsics;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

@Serializable
public final class Obligation {

  /**
   * Gives callers the single $serializer.INSTANCE without naming the nested class.
   */
  public static final Companion Companion = new Companion();
  /**
   * Indexed by element position: slot 6 serves priority, slot 8 a list of DebtChange and slot 12
   * the DayOfWeek enum. A null slot is an element whose serializer childSerializers, deserialize
   * and serialize pick directly.
   */
  public static final KSerializer[] serializers = new KSerializer[]{
      null, null, null, null, null, null, Priority.Companion.serializer(), null,
      new ListSerializer(DebtChange.$serializer.INSTANCE, 0), null, null, null,
      SerializerHelpers.enumSerializer("java.time.DayOfWeek", DayOfWeek.values())
  };
  /**
   * Required in serialized form, and checked non-null by the public constructor.
   */
  public final String id;
  public final LocalDate date;
  public final String label;
  /**
   * Always written and required on decode; the constructors copy it into amount.
   */
  public final double required;
  /** The required amount under the name the planner reads. */
  public final double amount;
  /**
   * Defaults to false when the element is absent from the input.
   */
  public final boolean sourceDerived;
  public final String sourceId;
  /**
   * Defaults to Priority.NORMAL when absent, and serialize omits it when it is NORMAL.
   */
  public final Priority priority;
  public final LocalDate addedOn;
  /**
   * Elements are decoded with serializers[8] as DebtChange values; an absent element gives
   * EmptyLists.EMPTY.
   */
  public final List changes;
  public final String sourcePeriod;
  public final LocalDate sourceFrom;
  public final LocalDate sourceThrough;
  /**
   * Nullable, and decoded with the enum serializer built from DayOfWeek.values().
   */
  public final DayOfWeek sourceWeekStart;

  public static final class Companion {
    public final KSerializer serializer() {
      return $serializer.INSTANCE;
    }
  }

  /**
   * Checks id, label, priority and changes for null; the other reference fields may be null.
   * amount is assigned from required right after it, so the two always hold the same number.
   */
  public Obligation(String id, LocalDate date, String label, double required, boolean sourceDerived, String sourceId, Priority priority, LocalDate addedOn, List changes, String sourcePeriod, LocalDate sourceFrom, LocalDate sourceThrough, DayOfWeek sourceWeekStart) {
    Intrinsics.checkNotNullParameter(id, "id");
    Intrinsics.checkNotNullParameter(label, "label");
    Intrinsics.checkNotNullParameter(priority, "priority");
    Intrinsics.checkNotNullParameter(changes, "changes");
    this.id = id;
    this.date = date;
    this.label = label;
    this.required = required;
    this.amount = this.required;
    this.sourceDerived = sourceDerived;
    this.sourceId = sourceId;
    this.priority = priority;
    this.addedOn = addedOn;
    this.changes = changes;
    this.sourcePeriod = sourcePeriod;
    this.sourceFrom = sourceFrom;
    this.sourceThrough = sourceThrough;
    this.sourceWeekStart = sourceWeekStart;
  }

  // Used by the serializer; each bit of seen marks a field that was present in the input.
  public Obligation(int seen, String id, LocalDate date, String label, double required, boolean sourceDerived, String sourceId, Priority priority, LocalDate addedOn, List changes, String sourcePeriod, LocalDate sourceFrom, LocalDate sourceThrough, DayOfWeek sourceWeekStart) {
    // 9 is bit 1 (id) plus bit 8 (required), the two elements the descriptor marks non-optional.
    // For example, seen 13 (1+4+8) passes, but seen 5 lacks bit 8 and goes to throwMissingFields.
    if (9 != (seen & 9)) {
      SerializerHelpers.throwMissingFields(seen, 9, Obligation.$serializer.INSTANCE.getDescriptor());
      throw null;
    }
    // No null check here: bit 1 being set means decodeStringElement supplied the id.
    this.id = id;
    // A clear bit selects the field default. These defaults are the same values serialize leaves
    // out, so a field skipped on write decodes back unchanged.
    this.date = (seen & 2) == 0 ? null : date;
    this.label = (seen & 4) == 0 ? "" : label;
    this.required = required;
    this.amount = this.required;
    this.sourceDerived = (seen & 16) == 0 ? false : sourceDerived;
    this.sourceId = (seen & 32) == 0 ? null : sourceId;
    this.priority = (seen & 64) == 0 ? Priority.NORMAL : priority;
    this.addedOn = (seen & 128) == 0 ? null : addedOn;
    this.changes = (seen & 256) == 0 ? EmptyLists.EMPTY : changes;
    this.sourcePeriod = (seen & 512) == 0 ? null : sourcePeriod;
    this.sourceFrom = (seen & 1024) == 0 ? null : sourceFrom;
    this.sourceThrough = (seen & 2048) == 0 ? null : sourceThrough;
    this.sourceWeekStart = (seen & 4096) == 0 ? null : sourceWeekStart;
  }

  /**
   * Each set mask bit replaces its argument with the field default, using the same bit positions
   * as seen. For example, mask 48 (16+32) gives sourceDerived false and sourceId null and passes
   * the rest through. priority, addedOn and changes are always NORMAL, null and EmptyLists.EMPTY
   * here.
   */
  public Obligation(String id, LocalDate date, String label, double required, boolean sourceDerived, String sourceId, String sourcePeriod, LocalDate sourceFrom, LocalDate sourceThrough, DayOfWeek sourceWeekStart, int mask) {
    this(id, date, label, required, (mask & 16) != 0 ? false : sourceDerived, (mask & 32) != 0 ? null : sourceId, Priority.NORMAL, null, EmptyLists.EMPTY, (mask & 512) != 0 ? null : sourcePeriod, (mask & 1024) != 0 ? null : sourceFrom, (mask & 2048) != 0 ? null : sourceThrough, (mask & 4096) != 0 ? null : sourceWeekStart);
  }

  /**
   * A set mask bit keeps the existing value, and a clear bit takes the argument (bits 1 id, 2
   * date, 8 required, 16 sourceDerived, 32 sourceId, 64 priority, 128 addedOn, 256 changes). For
   * example, mask 499 keeps everything except required, which comes from the argument.
   */
  public static Obligation copy$default(Obligation obligation, String id, LocalDate date, double required, boolean sourceDerived, String sourceId, Priority priority, LocalDate addedOn, List changes, int mask) {
    String newId;
    if ((mask & 1) != 0) {
      newId = obligation.id;
    } else {
      newId = id;
    }
    if ((mask & 2) != 0) {
      date = obligation.date;
    }
    LocalDate newDate = date;
    // label has no parameter, so it is always copied from the original.
    String label = obligation.label;
    if ((mask & 8) != 0) {
      required = obligation.required;
    }
    double newRequired = required;
    if ((mask & 16) != 0) {
      sourceDerived = obligation.sourceDerived;
    }
    boolean newSourceDerived = sourceDerived;
    if ((mask & 32) != 0) {
      sourceId = obligation.sourceId;
    }
    String newSourceId = sourceId;
    Priority selectedPriority = priority;
    if ((mask & 64) != 0) {
      selectedPriority = obligation.priority;
    }
    Priority newPriority = selectedPriority;
    LocalDate selectedAddedOn = addedOn;
    if ((mask & 128) != 0) {
      selectedAddedOn = obligation.addedOn;
    }
    LocalDate newAddedOn = selectedAddedOn;
    List selectedChanges = changes;
    if ((mask & 256) != 0) {
      selectedChanges = obligation.changes;
    }
    List newChanges = selectedChanges;
    // The four source period fields have no parameters and are always carried over.
    String sourcePeriod = obligation.sourcePeriod;
    LocalDate sourceFrom = obligation.sourceFrom;
    LocalDate sourceThrough = obligation.sourceThrough;
    DayOfWeek sourceWeekStart = obligation.sourceWeekStart;
    // Makes the same non-null checks as the main constructor on the values chosen above, before
    // anything is built.
    Intrinsics.checkNotNullParameter(newId, "id");
    Intrinsics.checkNotNullParameter(label, "label");
    Intrinsics.checkNotNullParameter(newPriority, "priority");
    Intrinsics.checkNotNullParameter(newChanges, "changes");
    return new Obligation(newId, newDate, label, newRequired, newSourceDerived, newSourceId, newPriority, newAddedOn, newChanges, sourcePeriod, sourceFrom, sourceThrough, sourceWeekStart);
  }

  public final LocalDate getAddedOn() {
    return this.addedOn;
  }

  public final LocalDate getDate() {
    return this.date;
  }

  public final String getId() {
    return this.id;
  }

  public final double getRequired() {
    return this.required;
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof Obligation)) {
      return false;
    }
    Obligation obligation = (Obligation) obj;
    if (!Intrinsics.areEqual(this.id, obligation.id)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.date, obligation.date)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.label, obligation.label)) {
      return false;
    }
    if (Double.compare(this.required, obligation.required) != 0) {
      return false;
    }
    if (this.sourceDerived != obligation.sourceDerived) {
      return false;
    }
    if (!Intrinsics.areEqual(this.sourceId, obligation.sourceId)) {
      return false;
    }
    if (this.priority != obligation.priority) {
      return false;
    }
    if (!Intrinsics.areEqual(this.addedOn, obligation.addedOn)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.changes, obligation.changes)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.sourcePeriod, obligation.sourcePeriod)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.sourceFrom, obligation.sourceFrom)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.sourceThrough, obligation.sourceThrough)) {
      return false;
    }
    return this.sourceWeekStart == obligation.sourceWeekStart;
  }

  public final boolean getSourceDerived() {
    return this.sourceDerived;
  }

  public final LocalDate getSourceFrom() {
    return this.sourceFrom;
  }

  @Override
  public final String toString() {
    // Lists the thirteen fields by name; amount does not appear.
    return "Obligation(id=" + this.id + ", date=" + this.date + ", label=" + this.label + ", required=" + this.required + ", sourceDerived=" + this.sourceDerived + ", sourceId=" + this.sourceId + ", priority=" + this.priority + ", addedOn=" + this.addedOn + ", changes=" + this.changes + ", sourcePeriod=" + this.sourcePeriod + ", sourceFrom=" + this.sourceFrom + ", sourceThrough=" + this.sourceThrough + ", sourceWeekStart=" + this.sourceWeekStart + ")";
  }

  public final String getSourceId() {
    return this.sourceId;
  }

  @Override
  public final int hashCode() {
    // Builds a running hash starting from id: each step adds the next field's hash and multiplies
    // by 31, and a null field adds 0. Helpers fold in label, required, sourceDerived and changes.
    // It reads the same thirteen fields that equals compares.
    int idHash = this.id.hashCode() * 31;
    LocalDate date = this.date;
    int dateHash = (idHash + (date == null ? 0 : date.hashCode())) * 31;
    int labelHash = CollectionUtils.combineString(this.label, dateHash, 31);
    int sourceDerivedHash = HashCombiner.combineBoolean(CollectionUtils.combineHash(this.required, labelHash, 31), 31, this.sourceDerived);
    String sourceId = this.sourceId;
    int sourceIdHash = (sourceDerivedHash + (sourceId == null ? 0 : sourceId.hashCode())) * 31;
    int priorityHash = (this.priority.hashCode() + sourceIdHash) * 31;
    LocalDate addedOn = this.addedOn;
    int addedOnHash = (priorityHash + (addedOn == null ? 0 : addedOn.hashCode())) * 31;
    int changesHash = HashCombiner.combineList(this.changes, addedOnHash, 31);
    String sourcePeriod = this.sourcePeriod;
    int sourcePeriodHash = (changesHash + (sourcePeriod == null ? 0 : sourcePeriod.hashCode())) * 31;
    LocalDate sourceFrom = this.sourceFrom;
    int sourceFromHash = (sourcePeriodHash + (sourceFrom == null ? 0 : sourceFrom.hashCode())) * 31;
    LocalDate sourceThrough = this.sourceThrough;
    int sourceThroughHash = (sourceFromHash + (sourceThrough == null ? 0 : sourceThrough.hashCode())) * 31;
    DayOfWeek sourceWeekStart = this.sourceWeekStart;
    // The last field is added without a final multiplication by 31.
    return sourceThroughHash + (sourceWeekStart != null ? sourceWeekStart.hashCode() : 0);
  }

  @SerializerMarker
  public static final class $serializer implements GeneratedSerializer {

    public static final $serializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
      $serializer obligationSerializer = new $serializer();
      INSTANCE = obligationSerializer;
      // Element order here fixes the index each field uses in childSerializers, deserialize and
      // serialize, and element i sets bit 1<<i in seen. Only id and required are added with
      // optional set to false.
      PluginGeneratedSerialDescriptor classDescriptorBuilder = new PluginGeneratedSerialDescriptor("app.rallevo.core.Obligation", obligationSerializer, 13);
      classDescriptorBuilder.addElement("id", false);
      classDescriptorBuilder.addElement("date", true);
      classDescriptorBuilder.addElement("label", true);
      classDescriptorBuilder.addElement("required", false);
      classDescriptorBuilder.addElement("sourceDerived", true);
      classDescriptorBuilder.addElement("sourceId", true);
      classDescriptorBuilder.addElement("priority", true);
      classDescriptorBuilder.addElement("addedOn", true);
      classDescriptorBuilder.addElement("changes", true);
      classDescriptorBuilder.addElement("sourcePeriod", true);
      classDescriptorBuilder.addElement("sourceFrom", true);
      classDescriptorBuilder.addElement("sourceThrough", true);
      classDescriptorBuilder.addElement("sourceWeekStart", true);
      descriptor = classDescriptorBuilder;
    }

    private $serializer() {
    }

    @Override
    public final KSerializer[] childSerializers() {
      KSerializer[] serializers = Obligation.serializers;
      StringSerializer stringSerializer = StringSerializer.INSTANCE;
      LocalDateSerializer localDateSerializer = LocalDateSerializer.INSTANCE;
      // Returns one serializer per element index. Nullable fields are wrapped with getNullable,
      // priority and changes use their slots as they are, and the DayOfWeek slot is wrapped as
      // nullable.
      return new KSerializer[]{stringSerializer, BuiltinSerializersKt.getNullable(localDateSerializer), stringSerializer, DoubleSerializer.INSTANCE, BooleanSerializer.INSTANCE, BuiltinSerializersKt.getNullable(stringSerializer), serializers[6], BuiltinSerializersKt.getNullable(localDateSerializer), serializers[8], BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(localDateSerializer), BuiltinSerializersKt.getNullable(localDateSerializer), BuiltinSerializersKt.getNullable(serializers[12])};
    }

    @Override
    public final SerialDescriptor getDescriptor() {
      return descriptor;
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
      // The class has no type parameters, so there are no parameter serializers.
      return SerializerHelpers.EMPTY_SERIALIZERS;
    }

    @Override
    public final Obligation deserialize(Decoder decoder) {
      Intrinsics.checkNotNullParameter(decoder, "decoder");
      SerialDescriptor serialDescriptor = descriptor;
      // The structure is opened before any element is read and closed with endStructure once -1
      // arrives.
      CompositeDecoder input = decoder.beginStructure(serialDescriptor);
      KSerializer[] serializers = Obligation.serializers;
      boolean reading = true;
      // These placeholders stand for elements that have not been read yet. If an element never
      // arrives, its bit stays clear and the seen-constructor discards the placeholder in favour
      // of the default.
      String id = null;
      int seen = 0;
      boolean sourceDerived = false;
      String sourcePeriod = null;
      LocalDate sourceThrough = null;
      LocalDate sourceFrom = null;
      String label = null;
      DayOfWeek sourceWeekStart = null;
      LocalDate date = null;
      LocalDate addedOn = null;
      Priority priority = null;
      String sourceId = null;
      List changes = null;
      double required = 0.0;
      while (reading) {
        // -1 marks the end of the structure, and an index outside 0 to 12 throws UnknownFieldException.
        int index = input.decodeElementIndex(serialDescriptor);
        // Each case sets bit 1<<index. For example, element 3 (required) sets 8 and element 8
        // (changes) sets 256.
        switch (index) {
          case -1:
            reading = false;
            break;
          case 0:
            id = input.decodeStringElement(serialDescriptor, 0);
            seen |= 1;
            break;
          case 1:
            // The current value is passed as the previous value, so an element that appears twice
            // is decoded with the first result available to the decoder.
            date = (LocalDate) input.decodeNullableSerializableElement(serialDescriptor, 1, LocalDateSerializer.INSTANCE, date);
            seen |= 2;
            break;
          case 2:
            label = input.decodeStringElement(serialDescriptor, 2);
            seen |= 4;
            break;
          case 3:
            required = input.decodeDoubleElement(serialDescriptor, 3);
            seen |= 8;
            break;
          case 4:
            sourceDerived = input.decodeBooleanElement(serialDescriptor, 4);
            seen |= 16;
            break;
          case 5:
            sourceId = (String) input.decodeNullableSerializableElement(serialDescriptor, 5, StringSerializer.INSTANCE, sourceId);
            seen |= 32;
            break;
          case 6:
            priority = (Priority) input.decodeSerializableElement(serialDescriptor, 6, serializers[6], priority);
            seen |= 64;
            break;
          case 7:
            addedOn = (LocalDate) input.decodeNullableSerializableElement(serialDescriptor, 7, LocalDateSerializer.INSTANCE, addedOn);
            seen |= 128;
            break;
          case 8:
            changes = (List) input.decodeSerializableElement(serialDescriptor, 8, serializers[8], changes);
            seen |= 256;
            break;
          case 9:
            sourcePeriod = (String) input.decodeNullableSerializableElement(serialDescriptor, 9, StringSerializer.INSTANCE, sourcePeriod);
            seen |= 512;
            break;
          case 10:
            sourceFrom = (LocalDate) input.decodeNullableSerializableElement(serialDescriptor, 10, LocalDateSerializer.INSTANCE, sourceFrom);
            seen |= 1024;
            break;
          case 11:
            sourceThrough = (LocalDate) input.decodeNullableSerializableElement(serialDescriptor, 11, LocalDateSerializer.INSTANCE, sourceThrough);
            seen |= 2048;
            break;
          case 12:
            sourceWeekStart = (DayOfWeek) input.decodeNullableSerializableElement(serialDescriptor, 12, serializers[12], sourceWeekStart);
            seen |= 4096;
            break;
          default:
            throw new UnknownFieldException(index);
        }
      }
      input.endStructure(serialDescriptor);
      // The required-field check and all defaults are left to the seen-constructor.
      return new Obligation(seen, id, date, label, required, sourceDerived, sourceId, priority, addedOn, changes, sourcePeriod, sourceFrom, sourceThrough, sourceWeekStart);
    }

    public final void serialize(Encoder encoder, Obligation obligation) {
      Intrinsics.checkNotNullParameter(encoder, "encoder");
      Intrinsics.checkNotNullParameter(obligation, "value");
      SerialDescriptor serialDescriptor = descriptor;
      // Every element write below goes through this wrapper around the composite encoder.
      StructureEncoder output = new StructureEncoder(encoder.beginStructure(serialDescriptor));
      // id and required are written unconditionally because the descriptor marks them as required.
      output.encodeStringElement(serialDescriptor, 0, obligation.id);
      // Optional fields are written only when they differ from their defaults, unless defaults are encoded.
      if (output.shouldEncodeDefaults(serialDescriptor) || obligation.date != null) {
        output.encodeNullableSerializableElement(serialDescriptor, 1, LocalDateSerializer.INSTANCE, obligation.date);
      }
      // label is skipped only when it equals the empty string, its decode default.
      if (output.shouldEncodeDefaults(serialDescriptor) || !Intrinsics.areEqual(obligation.label, "")) {
        output.encodeStringElement(serialDescriptor, 2, obligation.label);
      }
      output.encodeDoubleElement(serialDescriptor, 3, obligation.required);
      if (output.shouldEncodeDefaults(serialDescriptor) || obligation.sourceDerived) {
        output.encodeBooleanElement(serialDescriptor, 4, obligation.sourceDerived);
      }
      if (output.shouldEncodeDefaults(serialDescriptor) || obligation.sourceId != null) {
        output.encodeNullableSerializableElement(serialDescriptor, 5, StringSerializer.INSTANCE, obligation.sourceId);
      }
      KSerializer[] serializers = Obligation.serializers;
      // Enum identity against NORMAL; any other priority is written.
      if (output.shouldEncodeDefaults(serialDescriptor) || obligation.priority != Priority.NORMAL) {
        output.encodeSerializableElement(serialDescriptor, 6, serializers[6], obligation.priority);
      }
      if (output.shouldEncodeDefaults(serialDescriptor) || obligation.addedOn != null) {
        output.encodeNullableSerializableElement(serialDescriptor, 7, LocalDateSerializer.INSTANCE, obligation.addedOn);
      }
      // A changes list equal to EmptyLists.EMPTY is omitted and decodes back as EmptyLists.EMPTY.
      if (output.shouldEncodeDefaults(serialDescriptor) || !Intrinsics.areEqual(obligation.changes, EmptyLists.EMPTY)) {
        output.encodeSerializableElement(serialDescriptor, 8, serializers[8], obligation.changes);
      }
      if (output.shouldEncodeDefaults(serialDescriptor) || obligation.sourcePeriod != null) {
        output.encodeNullableSerializableElement(serialDescriptor, 9, StringSerializer.INSTANCE, obligation.sourcePeriod);
      }
      if (output.shouldEncodeDefaults(serialDescriptor) || obligation.sourceFrom != null) {
        output.encodeNullableSerializableElement(serialDescriptor, 10, LocalDateSerializer.INSTANCE, obligation.sourceFrom);
      }
      if (output.shouldEncodeDefaults(serialDescriptor) || obligation.sourceThrough != null) {
        output.encodeNullableSerializableElement(serialDescriptor, 11, LocalDateSerializer.INSTANCE, obligation.sourceThrough);
      }
      if (output.shouldEncodeDefaults(serialDescriptor) || obligation.sourceWeekStart != null) {
        output.encodeNullableSerializableElement(serialDescriptor, 12, serializers[12], obligation.sourceWeekStart);
      }
      output.endStructure(serialDescriptor);
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
      // Bridge for callers typed on Object; a value that is not an Obligation fails the cast with
      // ClassCastException.
      serialize(encoder, (Obligation) value);
    }
  }


  /** The id, which a log entry's observation names. */
  public final String getObservation() {
    return id;
  }

  /** The required amount, under the name the log sheet reads. */
  public final double getAmount() {
    return required;
  }
}
