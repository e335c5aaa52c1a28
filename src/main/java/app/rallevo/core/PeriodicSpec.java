/*
 * Holds five serialized settings (an amount, a list of Target, a mandatory flag, an optional
 * reference amount and a countDays flag) and converts them with kotlinx.serialization. Every
 * element is optional. The seen-constructor supplies 1.0, an empty list, true, null and false for
 * any element the input lacks, and serialize leaves out exactly those values, so a spec with all
 * defaults writes an empty structure unless defaults are encoded. daily mirrors mandatory, and
 * perOccurrence and countOnly both mirror countDays. The two field-setting constructors assign
 * these aliases, and equals, hashCode and toString leave them out.
 */
package app.rallevo.core;

import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import internal.ListSerializer;
import internal.SerializerHelpers;

import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.Serializable;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

import lang.SerializerMarker;

import collections.EmptyLists;

import json.StructureEncoder;

import kotlinx.serialization.encoding.CompositeDecoder;

import hashing.HashCombiner;

import jvm.Intrinsics;

import java.util.ArrayList;
import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

@Serializable
public final class PeriodicSpec {

  public static final Companion Companion = new Companion();
  /**
   * Only slot 1, a list of Target, has a shared serializer; the other elements use fixed
   * serializers chosen in childSerializers.
   */
  public static final KSerializer[] serializers = new KSerializer[]{
      null, new ListSerializer(Target.$serializer.INSTANCE, 0), null, null, null
  };
  public final double amount;
  /**
   * Defaults to EmptyLists.EMPTY when the element is absent or the constructor mask sets bit 2.
   */
  public final List<Target> targets;
  public final boolean mandatory;
  /** A mandatory spec is owed every day: the planner reads it as daily. */
  public final boolean daily;
  /**
   * Nullable, with default null. The mask constructor always passes null, so only decoding or the
   * full constructor sets it.
   */
  public final Double referenceAmount;
  public final boolean countDays;
  /** Each occurrence counts once (countDays), under the name the backup check reads. */
  public final boolean perOccurrence;
  /** Counting days only, whatever the amount: the planner's countOnly. */
  public final boolean countOnly;

  public static final class Companion {
    public final KSerializer serializer() {
      return $serializer.INSTANCE;
    }
  }

  // Used by the serializer; each bit of seen marks a field that was present in the input.
  public PeriodicSpec(int seen, double amount, List targets, boolean mandatory, Double referenceAmount, boolean countDays) {
    // No bit is required, so this constructor never rejects input for missing fields. targets is
    // not null-checked, because bit 2 means the list was decoded.
    this.amount = (seen & 1) == 0 ? 1.0d : amount;
    this.targets = (seen & 2) == 0 ? EmptyLists.EMPTY : targets;
    this.mandatory = (seen & 4) == 0 ? true : mandatory;
    this.daily = this.mandatory;
    this.referenceAmount = (seen & 8) == 0 ? null : referenceAmount;
    this.countDays = (seen & 16) == 0 ? false : countDays;
    this.perOccurrence = this.countDays;
    this.countOnly = this.countDays;
  }

  /**
   * Only targets is null-checked; the aliases are assigned from the flags they mirror.
   */
  public PeriodicSpec(double amount, List targets, boolean mandatory, Double referenceAmount, boolean countDays) {
    Intrinsics.checkNotNullParameter(targets, "targets");
    this.amount = amount;
    this.targets = targets;
    this.mandatory = mandatory;
    this.daily = this.mandatory;
    this.referenceAmount = referenceAmount;
    this.countDays = countDays;
    this.perOccurrence = this.countDays;
    this.countOnly = this.countDays;
  }

  /**
   * Mask bits 1, 2, 4 and 16 replace amount, targets, mandatory and countDays with their defaults.
   * No bit applies to referenceAmount, which is always null here.
   */
  public PeriodicSpec(double amount, ArrayList targets, boolean mandatory, boolean countDays, int mask) {
    this((mask & 1) != 0 ? 1.0d : amount, (mask & 2) != 0 ? EmptyLists.EMPTY : targets, (mask & 4) != 0 ? true : mandatory, (Double) null, (mask & 16) != 0 ? false : countDays);
  }

  /** The default spec: amount 1, no targets, mandatory, not counting days. */
  public PeriodicSpec() {
    // 23 is 1+2+4+16, so each placeholder argument is replaced: 0.0 becomes 1.0, null becomes
    // EmptyLists.EMPTY, false becomes mandatory true, and countDays stays false.
    this(0.0, null, false, false, 23);
  }

  /**
   * amount, mandatory and referenceAmount are always copied. targets comes from the argument
   * unless bit 2 is set. countDays is kept only when bit 16 is set, and is false otherwise. For
   * example, mask 16 with a new list swaps the targets and keeps everything else.
   */
  public static PeriodicSpec copy$default(PeriodicSpec periodicSpec, ArrayList targets, int mask) {
    double amount = periodicSpec.amount;
    List newTargets = targets;
    if ((mask & 2) != 0) {
      newTargets = periodicSpec.targets;
    }
    boolean mandatory = periodicSpec.mandatory;
    Double referenceAmount = periodicSpec.referenceAmount;
    boolean countDays = false;
    if ((mask & 16) != 0) {
      countDays = periodicSpec.countDays;
    }
    Intrinsics.checkNotNullParameter(newTargets, "targets");
    return new PeriodicSpec(amount, newTargets, mandatory, referenceAmount, countDays);
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof PeriodicSpec)) {
      return false;
    }
    PeriodicSpec periodicSpec = (PeriodicSpec) obj;
    if (Double.compare(this.amount, periodicSpec.amount) != 0) {
      return false;
    }
    if (!Intrinsics.areEqual(this.targets, periodicSpec.targets)) {
      return false;
    }
    if (this.mandatory != periodicSpec.mandatory) {
      return false;
    }
    if (!Intrinsics.areEqual(this.referenceAmount, periodicSpec.referenceAmount)) {
      return false;
    }
    return this.countDays == periodicSpec.countDays;
  }

  @Override
  public final String toString() {
    return "PeriodicSpec(amount=" + this.amount + ", targets=" + this.targets + ", mandatory=" + this.mandatory + ", referenceAmount=" + this.referenceAmount + ", countDays=" + this.countDays + ")";
  }

  @Override
  public final int hashCode() {
    // A running hash over the same five fields equals compares: each step adds a field and
    // multiplies by 31, and a null referenceAmount adds 0.
    int amountHash = Double.hashCode(this.amount) * 31;
    int mandatoryHash = HashCombiner.combineBoolean(HashCombiner.combineList(this.targets, amountHash, 31), 31, this.mandatory);
    Double referenceAmount = this.referenceAmount;
    int referenceAmountHash = (mandatoryHash + (referenceAmount == null ? 0 : referenceAmount.hashCode())) * 31;
    return Boolean.hashCode(this.countDays) + referenceAmountHash;
  }

  @SerializerMarker
  public static final class $serializer implements GeneratedSerializer {

    public static final $serializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
      $serializer periodicSpecSerializer = new $serializer();
      INSTANCE = periodicSpecSerializer;
      // Declares five elements, all optional. Their order fixes the indices used in
      // childSerializers, deserialize and serialize, and the seen bits (element i sets bit 1<<i).
      PluginGeneratedSerialDescriptor classDescriptorBuilder = new PluginGeneratedSerialDescriptor("app.rallevo.core.PeriodicSpec", periodicSpecSerializer, 5);
      classDescriptorBuilder.addElement("amount", true);
      classDescriptorBuilder.addElement("targets", true);
      classDescriptorBuilder.addElement("mandatory", true);
      classDescriptorBuilder.addElement("referenceAmount", true);
      classDescriptorBuilder.addElement("countDays", true);
      descriptor = classDescriptorBuilder;
    }

    private $serializer() {
    }

    @Override
    public final KSerializer[] childSerializers() {
      DoubleSerializer doubleSerializer = DoubleSerializer.INSTANCE;
      // The order must match the descriptor: amount, targets, mandatory, nullable referenceAmount,
      // countDays.
      return new KSerializer[]{doubleSerializer, PeriodicSpec.serializers[1], BooleanSerializer.INSTANCE, BuiltinSerializersKt.getNullable(doubleSerializer), BooleanSerializer.INSTANCE};
    }

    @Override
    public final SerialDescriptor getDescriptor() {
      return descriptor;
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
      return SerializerHelpers.EMPTY_SERIALIZERS;
    }

    @Override
    public final PeriodicSpec deserialize(Decoder decoder) {
      Intrinsics.checkNotNullParameter(decoder, "decoder");
      SerialDescriptor serialDescriptor = descriptor;
      CompositeDecoder input = decoder.beginStructure(serialDescriptor);
      KSerializer[] serializers = PeriodicSpec.serializers;
      boolean reading = true;
      // Collects one bit per element read. Placeholders for elements that never arrive are
      // replaced by defaults in the seen-constructor.
      int seen = 0;
      boolean mandatory = false;
      Double referenceAmount = null;
      double amount = 0.0d;
      List targets = null;
      boolean countDays = false;
      while (reading) {
        int index = input.decodeElementIndex(serialDescriptor);
        // -1 ends the structure, and any index past 4 throws UnknownFieldException.
        if (index == -1) {
          reading = false;
        } else if (index == 0) {
          amount = input.decodeDoubleElement(serialDescriptor, 0);
          seen |= 1;
        } else if (index == 1) {
          targets = (List) input.decodeSerializableElement(serialDescriptor, 1, serializers[1], targets);
          seen |= 2;
        } else if (index == 2) {
          mandatory = input.decodeBooleanElement(serialDescriptor, 2);
          seen |= 4;
        } else if (index == 3) {
          referenceAmount = (Double) input.decodeNullableSerializableElement(serialDescriptor, 3, DoubleSerializer.INSTANCE, referenceAmount);
          seen |= 8;
        } else if (index != 4) {
          throw new UnknownFieldException(index);
        } else {
          countDays = input.decodeBooleanElement(serialDescriptor, 4);
          seen |= 16;
        }
      }
      input.endStructure(serialDescriptor);
      // Defaults for every missing element are applied by the seen-constructor.
      return new PeriodicSpec(seen, amount, targets, mandatory, referenceAmount, countDays);
    }

    public final void serialize(Encoder encoder, PeriodicSpec periodicSpec) {
      Intrinsics.checkNotNullParameter(encoder, "encoder");
      Intrinsics.checkNotNullParameter(periodicSpec, "value");
      SerialDescriptor serialDescriptor = descriptor;
      StructureEncoder output = new StructureEncoder(encoder.beginStructure(serialDescriptor));
      // Fields are written only when they differ from their defaults, unless defaults are encoded.
      if (output.shouldEncodeDefaults(serialDescriptor) || Double.compare(periodicSpec.amount, 1.0) != 0) {
        output.encodeDoubleElement(serialDescriptor, 0, periodicSpec.amount);
      }
      if (output.shouldEncodeDefaults(serialDescriptor) || !Intrinsics.areEqual(periodicSpec.targets, EmptyLists.EMPTY)) {
        output.encodeSerializableElement(serialDescriptor, 1, PeriodicSpec.serializers[1], periodicSpec.targets);
      }
      // mandatory defaults to true, so it is written only when false, or when defaults are
      // encoded.
      if (output.shouldEncodeDefaults(serialDescriptor) || !periodicSpec.mandatory) {
        output.encodeBooleanElement(serialDescriptor, 2, periodicSpec.mandatory);
      }
      if (output.shouldEncodeDefaults(serialDescriptor) || periodicSpec.referenceAmount != null) {
        output.encodeNullableSerializableElement(serialDescriptor, 3, DoubleSerializer.INSTANCE, periodicSpec.referenceAmount);
      }
      if (output.shouldEncodeDefaults(serialDescriptor) || periodicSpec.countDays) {
        output.encodeBooleanElement(serialDescriptor, 4, periodicSpec.countDays);
      }
      output.endStructure(serialDescriptor);
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
      // Bridge for callers typed on Object; a value that is not a PeriodicSpec fails the cast with
      // ClassCastException.
      serialize(encoder, (PeriodicSpec) value);
    }
  }

}
