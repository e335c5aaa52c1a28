/*
 * Holds reminder settings (a switch, a main time and lead, further times and leads, a target flag
 * and an optional after-delay) and converts them to and from kotlinx.serialization form through
 * the nested $serializer. Deserialize gathers up to seven indexed fields into locals plus a
 * bitmask and hands them to the seen0 constructor, which puts in defaults for unset bits.
 * Serialize leaves out each field equal to that same default unless output.A(desc) is true, so a
 * field that is left out comes back unchanged. A second constructor takes a mask with the opposite
 * meaning, where a set bit forces the default.
 */
package app.rallevo.core;

import kotlinx.serialization.Serializable;

import P2.D_2;
import P2.K_2;
import P2.b0_2;
import P2.d0_2;

import R2.r_2;

import app.rallevo.ui2.LocalTimeSerializer;

import e2.v_2;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import l1.G_2;

import n.j_2;

import r2.i_2;

import java.time.LocalTime;
import java.util.List;

/**
 * Reminder settings. Every field is optional when serialized:
 * - [enabled]: false by default.
 * - [time]: null by default.
 * - [leadMinutes]: 0 by default.
 * - [additionalTimes]/[additionalLeadMinutes]: empty by default.
 * - [atTarget]: false by default.
 * - [afterMinutes]: null by default.
 */
@Serializable
public final class Reminder {
   public static final Companion Companion = new Companion();
   /**
    * Only slots 3 and 6, the two lists, are built here, by wrapping LocalTimeSerializer and K_2.a
    * in P2.c_2. $serializer.childSerializers fills the null slots and reads slots 3 and 6 from
    * this array.
    */
   public static final KSerializer[] childSerializers = new KSerializer[]{null, null, null, new P2.c_2(LocalTimeSerializer.INSTANCE, 0), null, null, new P2.c_2(K_2.a, 0)};
   public final boolean enabled;
   public final LocalTime time;
   public final int leadMinutes;
   /**
    * Defaults to v_2.f when absent. serialize leaves it out when i_2.a matches it against v_2.f.
    */
   public final List additionalTimes;
   public final boolean atTarget;
   /**
    * Nullable, with null as the default, so a value of 0 counts as set and is written.
    */
   public final Integer afterMinutes;
   public final List additionalLeadMinutes;
   /** The further lead times, under the name the backup check reads. */
   public final List offsets;

   // Used by the serializer: a field whose bit is missing from seen0 keeps its default.
   public Reminder(int seen0, boolean enabled, LocalTime time, int leadMinutes, List additionalTimes, boolean atTarget, Integer afterMinutes, List additionalLeadMinutes) {
      // Bits of seen0 by field are 1 enabled, 2 time, 4 leadMinutes, 8 additionalTimes, 16
      // atTarget, 32 afterMinutes and 64 additionalLeadMinutes. Example: seen0 = 5 keeps enabled
      // and leadMinutes as passed and defaults the other five.
      if ((seen0 & 1) == 0) {
         this.enabled = false;
      } else {
         this.enabled = enabled;
      }

      if ((seen0 & 2) == 0) {
         this.time = null;
      } else {
         this.time = time;
      }

      if ((seen0 & 4) == 0) {
         this.leadMinutes = 0;
      } else {
         this.leadMinutes = leadMinutes;
      }

      if ((seen0 & 8) == 0) {
         this.additionalTimes = v_2.f;
      } else {
         this.additionalTimes = additionalTimes;
      }

      if ((seen0 & 16) == 0) {
         this.atTarget = false;
      } else {
         this.atTarget = atTarget;
      }

      if ((seen0 & 32) == 0) {
         this.afterMinutes = null;
      } else {
         this.afterMinutes = afterMinutes;
      }

      if ((seen0 & 64) == 0) {
         this.additionalLeadMinutes = v_2.f;
         // offsets is assigned after additionalLeadMinutes in both branches, so it always holds
         // the final list reference. It is left out of equals, hashCode and toString.
         this.offsets = this.additionalLeadMinutes;
      } else {
         this.additionalLeadMinutes = additionalLeadMinutes;
         this.offsets = this.additionalLeadMinutes;
      }

   }

   // A field whose bit is set in mask takes its default instead of the given value.
   public Reminder(boolean enabled, LocalTime time, int leadMinutes, List additionalTimes, boolean atTarget, Integer afterMinutes, List additionalLeadMinutes, int mask) {
      // The bit meaning is the reverse of the seen0 constructor: a set bit replaces the argument.
      // Example: mask = 65 (1 + 64) resets enabled to false and additionalLeadMinutes to v_2.f and
      // keeps the other five arguments, while mask = 0 keeps all seven.
      if ((mask & 1) != 0) {
         enabled = false;
      }

      if ((mask & 2) != 0) {
         time = null;
      }

      if ((mask & 4) != 0) {
         leadMinutes = 0;
      }

      // Read once and reused for both list defaults, so a defaulted additionalTimes and a
      // defaulted additionalLeadMinutes share one reference.
      java.util.List empty = v_2.f;
      if ((mask & 8) != 0) {
         additionalTimes = empty;
      }

      if ((mask & 16) != 0) {
         atTarget = false;
      }

      if ((mask & 32) != 0) {
         afterMinutes = null;
      }

      if ((mask & 64) != 0) {
         additionalLeadMinutes = empty;
      }

      // The fields are assigned only after every mask check, because the checks overwrite the
      // parameters themselves.
      this.enabled = enabled;
      this.time = time;
      this.leadMinutes = leadMinutes;
      this.additionalTimes = additionalTimes;
      this.atTarget = atTarget;
      this.afterMinutes = afterMinutes;
      this.additionalLeadMinutes = additionalLeadMinutes;
      this.offsets = this.additionalLeadMinutes;
   }

   public final List getAdditionalTimes() {
      return additionalTimes;
   }

   public final Integer getAfterMinutes() {
      return afterMinutes;
   }

   public final int getLeadMinutes() {
      return leadMinutes;
   }

   public final LocalTime getTime() {
      return time;
   }

   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      }
      if (!(o instanceof Reminder)) {
         return false;
      }
      Reminder reminder = (Reminder) o;
      // Compares the seven serialized fields in declaration order, using != for primitives and
      // i_2.a for the rest. offsets needs no check because it mirrors additionalLeadMinutes.
      if (enabled != reminder.enabled) {
         return false;
      }
      if (!i_2.a(time, reminder.time)) {
         return false;
      }
      if (leadMinutes != reminder.leadMinutes) {
         return false;
      }
      if (!i_2.a(additionalTimes, reminder.additionalTimes)) {
         return false;
      }
      if (atTarget != reminder.atTarget) {
         return false;
      }
      if (!i_2.a(afterMinutes, reminder.afterMinutes)) {
         return false;
      }
      if (!i_2.a(additionalLeadMinutes, reminder.additionalLeadMinutes)) {
         return false;
      }
      return true;
   }

   @Override
   public final int hashCode() {
      // Folds the fields in the same order as equals, multiplying by 31 between steps. A null time
      // or a null afterMinutes adds 0.
      int result = Boolean.hashCode(enabled) * 31;
      LocalTime time = this.time;
      int withTime = (result + (time == null ? 0 : time.hashCode())) * 31;
      int withLead = j_2.b(leadMinutes, withTime, 31);
      int withTarget = G_2.c(G_2.d(additionalTimes, withLead, 31), 31, atTarget);
      Integer afterMinutes = this.afterMinutes;
      int withAfter = (withTarget + (afterMinutes != null ? afterMinutes.hashCode() : 0)) * 31;
      // additionalLeadMinutes is dereferenced directly, so it must be non-null when hashCode runs.
      return additionalLeadMinutes.hashCode() + withAfter;
   }

   @Override
   public final String toString() {
      return "Reminder(enabled=" + enabled + ", time=" + time + ", leadMinutes=" + leadMinutes + ", additionalTimes=" + additionalTimes
            + ", atTarget=" + atTarget + ", afterMinutes=" + afterMinutes + ", additionalLeadMinutes=" + additionalLeadMinutes + ")";
   }

   @d2.c_2
   public static final class $serializer implements D_2 {
      public static final Reminder.$serializer INSTANCE;
      private static final SerialDescriptor descriptor;

      private $serializer() {
      }

      @Override
      public final KSerializer[] childSerializers() {
         KSerializer[] serializers = Reminder.childSerializers;
         // Positions follow field indexes 0 to 6. The two nullable fields, time and afterMinutes,
         // go through a.a_2.r0, and the list slots come from Reminder.childSerializers.
         return new KSerializer[]{P2.f_2.a, a.a_2.r0(LocalTimeSerializer.INSTANCE), K_2.a, serializers[3], P2.f_2.a, a.a_2.r0(K_2.a), serializers[6]};
      }

      @Override
      public final Reminder deserialize(Decoder decoder) {
         SerialDescriptor desc = descriptor;
         O2.a_2 input = new O2.a_2(decoder.beginStructure(desc));
         KSerializer[] serializers = Reminder.childSerializers;
         // seen gains one bit for each index read, in the same layout as the seen0 constructor. It
         // starts at 0, so every field that is not read takes its default.
         int seen = 0;
         boolean enabled = false;
         int leadMinutes = 0;
         boolean atTarget = false;
         LocalTime time = null;
         List additionalTimes = null;
         Integer afterMinutes = null;
         List additionalLeadMinutes = null;
         boolean reading = true;

         // Each case sets its field's bit in seen so the constructor can tell read values from
         // defaults. Indexes above 6 throw kotlinx.serialization.UnknownFieldException, and -1 ends the loop.
         while (reading) {
            int index = input.u(desc);
            boolean keepReading;
            switch (index) {
               case -1:
                  keepReading = false;
                  break;
               case 0:
                  enabled = input.f(desc, 0);
                  seen |= 1;
                  keepReading = reading;
                  break;
               case 1:
                  // The nullable fields time and afterMinutes are read with c and the lists with
                  // i. Each call gets the local's current value as its last argument.
                  time = (LocalTime) input.c(desc, 1, LocalTimeSerializer.INSTANCE, time);
                  seen |= 2;
                  keepReading = reading;
                  break;
               case 2:
                  leadMinutes = input.n(desc, 2);
                  seen |= 4;
                  keepReading = reading;
                  break;
               case 3:
                  additionalTimes = (List) input.i(desc, 3, serializers[3], additionalTimes);
                  seen |= 8;
                  keepReading = reading;
                  break;
               case 4:
                  atTarget = input.f(desc, 4);
                  seen |= 16;
                  keepReading = reading;
                  break;
               case 5:
                  afterMinutes = (Integer) input.c(desc, 5, K_2.a, afterMinutes);
                  seen |= 32;
                  keepReading = reading;
                  break;
               case 6:
                  additionalLeadMinutes = (List) input.i(desc, 6, serializers[6], additionalLeadMinutes);
                  seen |= 64;
                  keepReading = reading;
                  break;
               default:
                  throw new kotlinx.serialization.UnknownFieldException(index);
            }

            reading = keepReading;
         }

         input.z(desc);
         // Example: input holding only enabled and leadMinutes ends with seen = 5, so time, both
         // lists, atTarget and afterMinutes take their defaults.
         return new Reminder(seen, enabled, time, leadMinutes, additionalTimes, atTarget, afterMinutes, additionalLeadMinutes);
      }

      @Override
      public final SerialDescriptor getDescriptor() {
         return descriptor;
      }

      public final void serialize(Encoder encoder, Reminder value) {
         SerialDescriptor desc = descriptor;
         r_2 output = new r_2(encoder.beginStructure(desc));
         Reminder.Companion companion = Reminder.Companion;
         boolean encode;
         // Each field is written only when output.A(desc) is true or the field differs from the
         // default that the seen0 constructor would supply.
         if (!output.A(desc) && !value.enabled) {
            encode = false;
         } else {
            encode = true;
         }

         if (encode) {
            output.q(desc, 0, value.enabled);
         }

         if (!output.A(desc) && value.time == null) {
            encode = false;
         } else {
            encode = true;
         }

         if (encode) {
            output.w(desc, 1, LocalTimeSerializer.INSTANCE, value.time);
         }

         if (!output.A(desc) && value.leadMinutes == 0) {
            encode = false;
         } else {
            encode = true;
         }

         if (encode) {
            // This call takes the index first and the descriptor last, unlike the other writes.
            output.u(2, value.leadMinutes, desc);
         }

         KSerializer[] serializers = Reminder.childSerializers;
         // Lists are tested with i_2.a against v_2.f, the same value that both constructors use as
         // the list default.
         if (!output.A(desc) && i_2.a(value.additionalTimes, v_2.f)) {
            encode = false;
         } else {
            encode = true;
         }

         if (encode) {
            output.x(desc, 3, serializers[3], value.additionalTimes);
         }

         if (!output.A(desc) && !value.atTarget) {
            encode = false;
         } else {
            encode = true;
         }

         if (encode) {
            output.q(desc, 4, value.atTarget);
         }

         // Only null counts as the default here, so afterMinutes = 0 is still written.
         if (!output.A(desc) && value.afterMinutes == null) {
            encode = false;
         } else {
            encode = true;
         }

         if (encode) {
            output.w(desc, 5, K_2.a, value.afterMinutes);
         }

         if (!output.A(desc) && i_2.a(value.additionalLeadMinutes, v_2.f)) {
            encode = false;
         } else {
            encode = true;
         }

         if (encode) {
            output.x(desc, 6, serializers[6], value.additionalLeadMinutes);
         }

         output.z(desc);
      }

      @Override
      public void serialize(Encoder encoder, Object value) {
         serialize(encoder, (Reminder) value);
      }

      @Override
      public KSerializer[] typeParametersSerializers() {
         return b0_2.b;
      }

      static {
         Reminder.$serializer serializer = new Reminder.$serializer();
         INSTANCE = serializer;
         // Registers seven elements in index order 0 to 6, which matches the bits and switch cases
         // above.
         d0_2 pluginDescriptor = new d0_2("app.rallevo.core.Reminder", serializer, 7);
         pluginDescriptor.m("enabled", true);
         pluginDescriptor.m("time", true);
         pluginDescriptor.m("leadMinutes", true);
         pluginDescriptor.m("additionalTimes", true);
         pluginDescriptor.m("atTarget", true);
         pluginDescriptor.m("afterMinutes", true);
         pluginDescriptor.m("additionalLeadMinutes", true);
         descriptor = pluginDescriptor;
      }
   }

   public static final class Companion {
      public final KSerializer serializer() {
         return Reminder.$serializer.INSTANCE;
      }
   }

   /** The further reminder times of a day, under the name the backup check reads. */
   public final List getDays() {
      // Returns the additionalTimes field itself.
      return this.additionalTimes;
   }

   /** The main reminder time, which the further times must not repeat. */
   public final LocalTime getDefaultDay() {
      // Returns time, which is null when no main time was read or given.
      return this.time;
   }

   /** Minutes before the target the reminder comes, which the backup check caps like each further lead time. */
   public final int getOffset() {
      // Returns leadMinutes, which is 0 when it was absent from serialized input.
      return this.leadMinutes;
   }
}
