/*
 * Holds one immutable set of timing options and converts it to and from kotlinx.serialization
 * structures through the nested $serializer. The serializer writes an element only when its value
 * differs from the default, or when the output asks for defaults. Reading records which of the
 * nine element indices were present in a bit mask, and the mask constructor fills every absent
 * field with the same default. The public constructors and copyWith take the same defaults through
 * their own masks. startTimes and windows alias weekdayTimes and required mirrors timedMakeup, so
 * equals, hashCode and toString cover only the nine serialized fields.
 */
package app.rallevo.core;

import kotlinx.serialization.UnknownFieldException;
import app.rallevo.serial.UseSerializer;

import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.IntSerializer;
import runtime.KeyedMapSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import runtime.SnapshotInfo;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import json.ValueEncoder;

import app.rallevo.ui2.LocalTimeSerializer;

import collections.Defaults;

import java.time.DayOfWeek;
import java.time.LocalTime;
import java.util.Map;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;


import hashing.HashMix;

import checks.ParamChecks;

import builtins.Builtins;

import annotations.Marker;

/**
 * Serializable timing settings: time mode, early and late margins in minutes, time window end,
 * per-weekday times, time quality and the related options.
 */
@UseSerializer
public final class TimingSpec {
	/**
	 * Singleton whose serializer() hands out $serializer.INSTANCE.
	 */
	public static final TimingSpec.Companion Companion = new TimingSpec.Companion();
	// Element serializers by index; null where the element uses a fixed serializer.
	public static final KSerializer[] $childSerializers = {TimeMode.Companion.serializer(), null, null, null,
			new KeyedMapSerializer(SnapshotInfo.enumSerializer("java.time.DayOfWeek", DayOfWeek.values()), LocalTimeSerializer.INSTANCE, 1), TimeQuality.Companion.serializer(), null,
			null, null};

	/**
	 * Defaults to TimeMode.BEFORE when absent; hashCode calls its hashCode without a null check,
	 * so it must be non-null.
	 */
	public final TimeMode timeMode;
	/**
	 * Both margins default to 0, and serialize omits a margin that is 0.
	 */
	public final int earlyMarginMin;
	public final int lateMarginMin;
	/**
	 * Nullable; defaults to null and is written through the nullable LocalTime path at index 3.
	 */
	public final LocalTime timeWindowEnd;
	/**
	 * Must be non-null, because hashCode dereferences it; defaults to Defaults.EMPTY_MAP.
	 */
	public final Map weekdayTimes;
	/** The start time per weekday under the name the time editor reads. */
	public final Map startTimes;
	/** The per-weekday times under the name the store reads. */
	public final Map windows;
	public final TimeQuality timeQuality;
	public final LocalTime nextDayCutoff;
	/**
	 * Boxed so that null can mean no goal; null is also its default, and index 7 encodes it as a
	 * nullable int.
	 */
	public final Integer timeSuccessGoal;
	public final boolean timedMakeup;
	/** A timed activity whose missed times are owed (isTimingActive) counts as required. */
	public final boolean required;

	// Used by the serializer: bits in seenMask mark the fields that were read, the others take their defaults.
	public TimingSpec(int seenMask, TimeMode timeMode, int earlyMarginMin, int lateMarginMin, LocalTime timeWindowEnd, Map weekdayTimes, TimeQuality timeQuality, LocalTime nextDayCutoff, Integer timeSuccessGoal, boolean timedMakeup) {
		// Element index i sets bit 1 << i during decoding. For example, seenMask 5 (bits 1 and 4)
		// keeps the read timeMode and lateMarginMin and defaults the rest. Unlike the public
		// constructor, no null checks run here.
		if ((seenMask & 1) != 0) {
			this.timeMode = timeMode;
		} else {
			this.timeMode = TimeMode.BEFORE;
		}

		if ((seenMask & 2) != 0) {
			this.earlyMarginMin = earlyMarginMin;
		} else {
			this.earlyMarginMin = 0;
		}

		if ((seenMask & 4) != 0) {
			this.lateMarginMin = lateMarginMin;
		} else {
			this.lateMarginMin = 0;
		}

		if ((seenMask & 8) != 0) {
			this.timeWindowEnd = timeWindowEnd;
		} else {
			this.timeWindowEnd = null;
		}

		if ((seenMask & 16) != 0) {
			this.weekdayTimes = weekdayTimes;
			// startTimes and windows point at the very same map object as weekdayTimes in every
			// constructor, so no copy can drift from the others.
			this.startTimes = this.weekdayTimes;
			this.windows = this.weekdayTimes;
		} else {
			this.weekdayTimes = Defaults.EMPTY_MAP;
			this.startTimes = this.weekdayTimes;
			this.windows = this.weekdayTimes;
		}

		if ((seenMask & 32) != 0) {
			this.timeQuality = timeQuality;
		} else {
			this.timeQuality = TimeQuality.NEUTRAL;
		}

		if ((seenMask & 64) != 0) {
			this.nextDayCutoff = nextDayCutoff;
		} else {
			this.nextDayCutoff = null;
		}

		if ((seenMask & 128) != 0) {
			this.timeSuccessGoal = timeSuccessGoal;
		} else {
			this.timeSuccessGoal = null;
		}

		if ((seenMask & 256) != 0) {
			this.timedMakeup = timedMakeup;
			// required is always equal to timedMakeup, in both branches and in the public
			// constructor.
			this.required = this.timedMakeup;
		} else {
			this.timedMakeup = false;
			this.required = this.timedMakeup;
		}
	}

	/**
	 * Only timeMode, weekdayTimes and timeQuality go through ParamChecks.requireParameter;
	 * timeWindowEnd, nextDayCutoff and timeSuccessGoal may legitimately be null.
	 */
	public TimingSpec(TimeMode timeMode, int earlyMarginMin, int lateMarginMin, LocalTime timeWindowEnd, Map weekdayTimes, TimeQuality timeQuality, LocalTime nextDayCutoff, Integer timeSuccessGoal, boolean timedMakeup) {
		ParamChecks.requireParameter(timeMode, "timeMode");
		ParamChecks.requireParameter(weekdayTimes, "weekdayTimes");
		ParamChecks.requireParameter(timeQuality, "timeQuality");
		this.timeMode = timeMode;
		this.earlyMarginMin = earlyMarginMin;
		this.lateMarginMin = lateMarginMin;
		this.timeWindowEnd = timeWindowEnd;
		this.weekdayTimes = weekdayTimes;
		this.startTimes = this.weekdayTimes;
		this.windows = this.weekdayTimes;
		this.timeQuality = timeQuality;
		this.nextDayCutoff = nextDayCutoff;
		this.timeSuccessGoal = timeSuccessGoal;
		this.timedMakeup = timedMakeup;
		this.required = this.timedMakeup;
	}

	// Set bits 2 and 4 of defaultMask replace the given margin with 0; everything else takes its default.
	public TimingSpec(int earlyMarginMin, int lateMarginMin, int defaultMask) {
		// Example: TimingSpec(10, 20, 2) has bit 2 set and bit 4 clear, so the result has
		// earlyMarginMin 0 and lateMarginMin 20.
		this(TimeMode.BEFORE, (defaultMask & 2) != 0 ? 0 : earlyMarginMin, (defaultMask & 4) != 0 ? 0 : lateMarginMin, null, Defaults.EMPTY_MAP, TimeQuality.NEUTRAL, null, null, false);
	}

	/** The default spec: margins 0 and every other field at its default. */
	public TimingSpec() {
		// Mask 6 sets bits 2 and 4, so both margins become 0 whatever is passed.
		this(0, 0, 6);
	}

	// Set bits in defaultMask keep the spec's value; a cleared margin bit resets that margin to 0.
	public static TimingSpec copyWith(TimingSpec spec, TimeMode timeMode, int defaultMask) {
		// Example: defaultMask 6 takes the given timeMode and keeps both of the spec's margins,
		// while defaultMask 1 keeps spec.timeMode and resets both margins to 0. All other fields
		// are always copied from spec unchanged.
		TimeMode newTimeMode = (defaultMask & 1) != 0 ? spec.timeMode : timeMode;
		int earlyMarginMin = (defaultMask & 2) != 0 ? spec.earlyMarginMin : 0;
		int lateMarginMin = (defaultMask & 4) != 0 ? spec.lateMarginMin : 0;
		LocalTime timeWindowEnd = spec.timeWindowEnd;
		Map weekdayTimes = spec.weekdayTimes;
		TimeQuality timeQuality = spec.timeQuality;
		LocalTime nextDayCutoff = spec.nextDayCutoff;
		Integer timeSuccessGoal = spec.timeSuccessGoal;
		boolean timedMakeup = spec.timedMakeup;
		// The checks matter mainly for newTimeMode, which comes from the caller when bit 1 is
		// clear.
		ParamChecks.requireParameter(newTimeMode, "timeMode");
		ParamChecks.requireParameter(weekdayTimes, "weekdayTimes");
		ParamChecks.requireParameter(timeQuality, "timeQuality");
		return new TimingSpec(newTimeMode, earlyMarginMin, lateMarginMin, timeWindowEnd, weekdayTimes, timeQuality, nextDayCutoff, timeSuccessGoal, timedMakeup);
	}

	public String toString() {
		// Lists only the nine serialized fields; the aliases startTimes, windows and required are
		// left out.
		return "TimingSpec(timeMode=" + this.timeMode + ", earlyMarginMin=" + this.earlyMarginMin + ", lateMarginMin=" + this.lateMarginMin + ", timeWindowEnd=" + this.timeWindowEnd + ", weekdayTimes=" + this.weekdayTimes + ", timeQuality=" + this.timeQuality + ", nextDayCutoff=" + this.nextDayCutoff + ", timeSuccessGoal=" + this.timeSuccessGoal + ", timedMakeup=" + this.timedMakeup + ')';
	}

	public int hashCode() {
		// Folds the nine serialized fields in declaration order with multiplier 31. A null
		// nullable field adds 0, and the aliases are skipped because they would only repeat
		// weekdayTimes and timedMakeup.
		int result = this.timeMode.hashCode() * 31;
		result = HashMix.mix(this.earlyMarginMin, result, 31);
		result = HashMix.mix(this.lateMarginMin, result, 31);
		result = (result + (this.timeWindowEnd == null ? 0 : this.timeWindowEnd.hashCode())) * 31;
		result = (this.weekdayTimes.hashCode() + result) * 31;
		result = (this.timeQuality.hashCode() + result) * 31;
		result = (result + (this.nextDayCutoff == null ? 0 : this.nextDayCutoff.hashCode())) * 31;
		result = (result + (this.timeSuccessGoal == null ? 0 : this.timeSuccessGoal.hashCode())) * 31;
		return Boolean.hashCode(this.timedMakeup) + result;
	}

	public boolean equals(Object other) {
		if (this == other) {
			return true;
		} else if (!(other instanceof TimingSpec)) {
			return false;
		} else {
			TimingSpec spec = (TimingSpec)other;
			// The enums are compared by identity. The nullable fields and the map go through
			// ParamChecks.areEqual, and the check stops at the first mismatch.
			if (this.timeMode != spec.timeMode) {
				return false;
			} else if (this.earlyMarginMin != spec.earlyMarginMin) {
				return false;
			} else if (this.lateMarginMin != spec.lateMarginMin) {
				return false;
			} else if (!ParamChecks.areEqual(this.timeWindowEnd, spec.timeWindowEnd)) {
				return false;
			} else if (!ParamChecks.areEqual(this.weekdayTimes, spec.weekdayTimes)) {
				return false;
			} else if (this.timeQuality != spec.timeQuality) {
				return false;
			} else if (!ParamChecks.areEqual(this.nextDayCutoff, spec.nextDayCutoff)) {
				return false;
			} else if (!ParamChecks.areEqual(this.timeSuccessGoal, spec.timeSuccessGoal)) {
				return false;
			} else {
				return this.timedMakeup == spec.timedMakeup;
			}
		}
	}

	/**
	 * Writes a TimingSpec as a structure of nine indexed elements and reads it back. Indices 0 to
	 * 8 follow the order of the descriptor built in the static block, which must match
	 * $childSerializers, childSerializers() and the seenMask bits.
	 */
	@Marker
	public static final class $serializer implements GeneratedSerializer {
		public static final TimingSpec.$serializer INSTANCE;
		private static final SerialDescriptor descriptor;

		private $serializer() {
		}

		@Override
		public void serialize(Encoder encoder, Object value) {
			this.serialize(encoder, (TimingSpec)value);
		}

		public final void serialize(Encoder encoder, TimingSpec value) {
			ParamChecks.requireParameter(encoder, "encoder");
			ParamChecks.requireParameter(value, "value");
			SerialDescriptor serialDesc = $serializer.descriptor;
			ValueEncoder output = new ValueEncoder(encoder.beginStructure(serialDesc));
			KSerializer[] childSerializers = TimingSpec.$childSerializers;
			// Each element is skipped when it equals the default the mask constructor would
			// supply, so a value that was left out decodes back to the same value.
			if (output.shouldEncodeDefault(serialDesc) || value.timeMode != TimeMode.BEFORE) {
				output.encodeSerializableElement(serialDesc, 0, childSerializers[0], value.timeMode);
			}

			if (output.shouldEncodeDefault(serialDesc) || value.earlyMarginMin != 0) {
				output.encodeIntElement(1, value.earlyMarginMin, serialDesc);
			}

			if (output.shouldEncodeDefault(serialDesc) || value.lateMarginMin != 0) {
				output.encodeIntElement(2, value.lateMarginMin, serialDesc);
			}

			if (output.shouldEncodeDefault(serialDesc) || value.timeWindowEnd != null) {
				output.encodeNullableSerializableElement(serialDesc, 3, LocalTimeSerializer.INSTANCE, value.timeWindowEnd);
			}

			// A map that ParamChecks.areEqual matches to Defaults.EMPTY_MAP is omitted; decoding
			// then supplies Defaults.EMPTY_MAP itself.
			if (output.shouldEncodeDefault(serialDesc) || !ParamChecks.areEqual(value.weekdayTimes, Defaults.EMPTY_MAP)) {
				output.encodeSerializableElement(serialDesc, 4, childSerializers[4], value.weekdayTimes);
			}

			if (output.shouldEncodeDefault(serialDesc) || value.timeQuality != TimeQuality.NEUTRAL) {
				output.encodeSerializableElement(serialDesc, 5, childSerializers[5], value.timeQuality);
			}

			if (output.shouldEncodeDefault(serialDesc) || value.nextDayCutoff != null) {
				output.encodeNullableSerializableElement(serialDesc, 6, LocalTimeSerializer.INSTANCE, value.nextDayCutoff);
			}

			if (output.shouldEncodeDefault(serialDesc) || value.timeSuccessGoal != null) {
				output.encodeNullableSerializableElement(serialDesc, 7, IntSerializer.INSTANCE, value.timeSuccessGoal);
			}

			if (output.shouldEncodeDefault(serialDesc) || value.timedMakeup) {
				output.encodeBooleanElement(serialDesc, 8, value.timedMakeup);
			}

			output.endStructure(serialDesc);
		}

		@Override
		public final TimingSpec deserialize(Decoder decoder) {
			ParamChecks.requireParameter(decoder, "decoder");
			SerialDescriptor serialDesc = $serializer.descriptor;
			kotlinx.serialization.encoding.CompositeDecoder input = decoder.beginStructure(serialDesc);
			KSerializer[] childSerializers = TimingSpec.$childSerializers;
			// These locals hold placeholders until their index is read. The mask constructor
			// ignores any local whose bit was never set.
			TimeMode timeMode = null;
			LocalTime timeWindowEnd = null;
			Map weekdayTimes = null;
			TimeQuality timeQuality = null;
			LocalTime nextDayCutoff = null;
			Integer timeSuccessGoal = null;
			int seenMask = 0;
			int earlyMarginMin = 0;
			int lateMarginMin = 0;
			boolean timedMakeup = false;
			boolean readMore = true;
			while (readMore) {
				// -1 is CompositeDecoder.DECODE_DONE and ends the loop. Elements may arrive in any
				// order, because the index picks the case.
				int index = input.decodeElementIndex(serialDesc);
				switch (index) {
					case -1:
						readMore = false;
						break;
					case 0:
						// The current local is passed in as the previous value, so if the same
						// index arrives twice, the later read replaces it.
						timeMode = (TimeMode)input.decodeSerializableElement(serialDesc, 0, childSerializers[0], timeMode);
						seenMask |= 1;
						break;
					case 1:
						earlyMarginMin = input.decodeIntElement(serialDesc, 1);
						seenMask |= 2;
						break;
					case 2:
						lateMarginMin = input.decodeIntElement(serialDesc, 2);
						seenMask |= 4;
						break;
					case 3:
						timeWindowEnd = (LocalTime)input.decodeNullableSerializableElement(serialDesc, 3, LocalTimeSerializer.INSTANCE, timeWindowEnd);
						seenMask |= 8;
						break;
					case 4:
						weekdayTimes = (Map)input.decodeSerializableElement(serialDesc, 4, childSerializers[4], weekdayTimes);
						seenMask |= 16;
						break;
					case 5:
						timeQuality = (TimeQuality)input.decodeSerializableElement(serialDesc, 5, childSerializers[5], timeQuality);
						seenMask |= 32;
						break;
					case 6:
						nextDayCutoff = (LocalTime)input.decodeNullableSerializableElement(serialDesc, 6, LocalTimeSerializer.INSTANCE, nextDayCutoff);
						seenMask |= 64;
						break;
					case 7:
						timeSuccessGoal = (Integer)input.decodeNullableSerializableElement(serialDesc, 7, IntSerializer.INSTANCE, timeSuccessGoal);
						seenMask |= 128;
						break;
					case 8:
						timedMakeup = input.decodeBooleanElement(serialDesc, 8);
						seenMask |= 256;
						break;
					default:
						// Any index outside 0 to 8 aborts decoding instead of being skipped.
						throw new UnknownFieldException(index);
				}
			}
			input.endStructure(serialDesc);
			// Example: input with only timeMode and timedMakeup leaves seenMask 1 | 256 = 257, and
			// the seven other fields take their defaults.
			return new TimingSpec(seenMask, timeMode, earlyMarginMin, lateMarginMin, timeWindowEnd, weekdayTimes, timeQuality, nextDayCutoff, timeSuccessGoal, timedMakeup);
		}

		@Override
		public final SerialDescriptor getDescriptor() {
			return descriptor;
		}

		@Override
		public final KSerializer[] childSerializers() {
			KSerializer[] childSerializers = TimingSpec.$childSerializers;
			// Elements 3, 6 and 7 go through Builtins.nullable, matching the nullable encode and
			// decode calls for those indices.
			KSerializer timeModeSerializer = childSerializers[0];
			IntSerializer intSerializer = IntSerializer.INSTANCE;
			LocalTimeSerializer timeSerializer = LocalTimeSerializer.INSTANCE;
			return new KSerializer[]{timeModeSerializer, intSerializer, intSerializer, Builtins.nullable(timeSerializer), childSerializers[4], childSerializers[5], Builtins.nullable(timeSerializer), Builtins.nullable(intSerializer), BooleanSerializer.INSTANCE};
		}

		@Override
		public KSerializer[] typeParametersSerializers() {
			// TimingSpec has no type parameters, so there is nothing to supply here.
			return SnapshotInfo.EMPTY_SERIALIZERS;
		}

		static {
			INSTANCE = new TimingSpec.$serializer();
			// 9 is the element count. Each addElement with true marks the element optional, which
			// allows the default-skipping writes and absent reads above.
			PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor("app.rallevo.core.TimingSpec", INSTANCE, 9);
			serialDesc.addElement("timeMode", true);
			serialDesc.addElement("earlyMarginMin", true);
			serialDesc.addElement("lateMarginMin", true);
			serialDesc.addElement("timeWindowEnd", true);
			serialDesc.addElement("weekdayTimes", true);
			serialDesc.addElement("timeQuality", true);
			serialDesc.addElement("nextDayCutoff", true);
			serialDesc.addElement("timeSuccessGoal", true);
			serialDesc.addElement("timedMakeup", true);
			descriptor = serialDesc;
		}
	}

	/**
	 * Holds the static serializer() accessor that callers use to obtain the shared serializer
	 * instance.
	 */
	public static final class Companion {
		public final KSerializer serializer() {
			return TimingSpec.$serializer.INSTANCE;
		}
	}

	/** The data-class copy under its generated name: the same masks as copyWith. */
	public static TimingSpec copy$default(TimingSpec spec, TimeMode timeMode, int defaultMask) {
		// Takes the same defaultMask bits as copyWith and returns its result unchanged.
		return copyWith(spec, timeMode, defaultMask);
	}
}
