/*
 * Holds a rate as a period (per) and an amount, and converts it to and from kotlinx.serialization
 * form through the nested $serializer, whose single instance Companion.serializer returns.
 * Deserialize gathers the two indexed fields into locals plus a bitmask and passes them to the
 * seen constructor, which puts in the defaults for unset bits. Serialize leaves out each field
 * equal to that same default unless output.A(desc) is true, so a field that is left out comes back
 * unchanged.
 */
package app.rallevo.core;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;

import P2.D_2;
import P2.b0_2;
import P2.d0_2;
import P2.t_2;

import R2.r_2;


import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

/**
 * A rate: [amount] times per [per]. Both fields are optional when serialized;
 * the defaults are DAY and 1.
 */
@Serializable
public final class PlanRate {
   public static final Companion Companion = new Companion();
   /**
    * Slot 0 holds the PlanPer serializer and slot 1 is null. $serializer.childSerializers fills
    * slot 1 with t_2.a, so the positions line up with field indexes 0 and 1.
    */
   public static final KSerializer[] $childSerializers = {PlanPer.Companion.serializer(), null};
   /**
    * Defaults to DAY when absent from serialized input. equals, hashCode and toString read this
    * field, not period.
    */
   public final PlanPer per;
   /** The rate's period under the name the planner reads. */
   public final PlanPer period;
   public final double amount;

   // Used by the serializer: a field whose bit is missing from seen keeps its default.
   public PlanRate(int seen, PlanPer per, double amount) {
      // Bit 1 of seen marks per as read. Example: seen = 2 gives per = DAY and keeps the passed
      // amount.
      this.per = (seen & 1) == 0 ? PlanPer.DAY : per;
      // period holds the same reference as per in both constructors, so leaving period out of
      // equals and hashCode loses nothing.
      this.period = this.per;
      // Bit 2 marks amount as read. Example: seen = 1 keeps the passed per and sets amount to 1.0.
      if ((seen & 2) == 0) {
         this.amount = 1.0;
      } else {
         this.amount = amount;
      }
   }

   /**
    * Applies no defaults and stores both values as given. hashCode later calls per.hashCode(), so
    * per must be non-null by then.
    */
   public PlanRate(PlanPer per, double amount) {
      this.per = per;
      this.period = this.per;
      this.amount = amount;
   }

   public final PlanPer getPer() {
      return per;
   }

   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      }
      if (!(o instanceof PlanRate)) {
         return false;
      }
      PlanRate rate = (PlanRate) o;
      if (per != rate.per) {
         return false;
      }
      // Double.compare treats NaN as equal to itself and 0.0 as different from -0.0.
      // Double.hashCode below follows the same rules, so equal rates hash alike.
      return Double.compare(amount, rate.amount) == 0;
   }

   @Override
   public final int hashCode() {
      // Uses the same two fields as equals, with per's hash times 31 plus the amount's hash.
      int result = per.hashCode() * 31;
      return Double.hashCode(amount) + result;
   }

   @Override
   public final String toString() {
      return "PlanRate(per=" + per + ", amount=" + amount + ")";
   }

   @d2.c_2
   public static final class $serializer implements D_2 {
      public static final PlanRate.$serializer INSTANCE;
      private static final SerialDescriptor descriptor;

      private $serializer() {
      }

      @Override
      public final KSerializer[] childSerializers() {
         KSerializer[] serializers = PlanRate.$childSerializers;
         // Builds a fresh array on each call, pairing the per serializer with t_2.a for amount.
         return new KSerializer[]{serializers[0], t_2.a};
      }

      @Override
      public final PlanRate deserialize(Decoder decoder) {
         SerialDescriptor desc = descriptor;
         O2.a_2 input = new O2.a_2(decoder.beginStructure(desc));
         KSerializer[] serializers = PlanRate.$childSerializers;
         double amount = 0.0;
         // seen collects bit 1 for index 0 and bit 2 for index 1. The constructor turns any
         // missing bit into that field's default.
         int seen = 0;
         boolean reading = true;
         PlanPer per = null;

         // Reads indexes until u returns -1. Any index other than 0, 1 or -1 throws UnknownFieldException.
         while (reading) {
            int index = input.u(desc);
            boolean keepReading;
            if (index != -1) {
               if (index != 0) {
                  if (index != 1) {
                     throw new UnknownFieldException(index);
                  }

                  amount = input.g(desc, 1);
                  seen |= 2;
                  keepReading = reading;
               } else {
                  // The current per goes in as the last argument, so a repeated index 0 passes the
                  // earlier value back to i.
                  per = (PlanPer) input.i(desc, 0, serializers[0], per);
                  seen |= 1;
                  keepReading = reading;
               }
            } else {
               keepReading = false;
            }

            reading = keepReading;
         }

         input.z(desc);
         // Example: input carrying only amount ends with seen = 2, so per becomes DAY.
         return new PlanRate(seen, per, amount);
      }

      @Override
      public final SerialDescriptor getDescriptor() {
         return descriptor;
      }

      public final void serialize(Encoder encoder, PlanRate value) {
         SerialDescriptor desc = descriptor;
         r_2 output = new r_2(encoder.beginStructure(desc));
         PlanRate.Companion companion = PlanRate.Companion;
         boolean encode;
         // per is written only if output.A(desc) is true or per differs from DAY. A DAY rate
         // normally leaves index 0 out, and deserialize then restores DAY from the missing bit.
         if (!output.A(desc) && value.per == PlanPer.DAY) {
            encode = false;
         } else {
            encode = true;
         }

         if (encode) {
            output.x(desc, 0, PlanRate.$childSerializers[0], value.per);
         }

         // Applies the same test to amount against 1.0 using Double.compare. Example: amount 2.5
         // is always written, while 1.0 is left out unless A returns true.
         if (output.A(desc) || Double.compare(value.amount, 1.0) != 0) {
            encode = true;
         } else {
            encode = false;
         }

         if (encode) {
            output.r(desc, 1, value.amount);
         }

         output.z(desc);
      }

      @Override
      public void serialize(Encoder encoder, Object value) {
         serialize(encoder, (PlanRate) value);
      }

      @Override
      public KSerializer[] typeParametersSerializers() {
         return b0_2.b;
      }

      static {
         PlanRate.$serializer serializer = new PlanRate.$serializer();
         INSTANCE = serializer;
         // Registers two elements in index order, per and then amount, which matches the indexes
         // that serialize writes and deserialize switches on.
         d0_2 pluginDescriptor = new d0_2("app.rallevo.core.PlanRate", serializer, 2);
         pluginDescriptor.m("per", true);
         pluginDescriptor.m("amount", true);
         descriptor = pluginDescriptor;
      }
   }

   public static final class Companion {
      public final KSerializer serializer() {
         return PlanRate.$serializer.INSTANCE;
      }
   }
}
