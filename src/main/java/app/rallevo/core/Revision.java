/*
 * Pairs a Config with the LocalDate it applies from, and converts the pair to and from
 * kotlinx.serialization form through the nested $serializer. Both fields are required. serialize
 * writes both on every call, and deserialize passes its bitmask to the seen0 constructor, which
 * stores the fields only when both bits are set. Equality and hashing cover both fields.
 */
package app.rallevo.core;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;

import P2.D_2;
import P2.b0_2;
import P2.d0_2;

import R2.r_2;

import app.rallevo.ui2.LocalDateSerializer;

import java.time.LocalDate;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import r2.i_2;

/**
 * One saved revision: a [config] together with its [from] date. Both fields
 * are required when serialized.
 */
@Serializable
public final class Revision {
   public static final Companion Companion = new Companion();
   public final LocalDate from;
   public final Config config;

   // Used by the serializer: both bits of seen0 must be set.
   public Revision(int seen0, LocalDate from, Config config) {
      // Both bits must be present. seen0 = 3 stores the fields. seen0 = 1 (config missing) or
      // seen0 = 2 (from missing) masks to a value other than 3 and calls b0_2.j with the
      // descriptor without assigning anything.
      if (3 != (seen0 & 3)) {
         b0_2.j(seen0, 3, Revision.$serializer.INSTANCE.getDescriptor());
         throw null;
      } else {
         this.from = from;
         this.config = config;
      }
   }

   /**
    * Takes config first, which reverses the field and serial order of from and then config.
    */
   public Revision(Config config, LocalDate from) {
      this.from = from;
      this.config = config;
   }

   public final Config getConfig() {
      return this.config;
   }

   public final LocalDate getFrom() {
      return this.from;
   }

   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      }
      if (!(o instanceof Revision)) {
         return false;
      }
      Revision revision = (Revision) o;
      if (!i_2.a(from, revision.from)) {
         return false;
      }
      if (!i_2.a(config, revision.config)) {
         return false;
      }
      return true;
   }

   @Override
   public final int hashCode() {
      // Dereferences both fields, so from and config must be non-null when hashCode runs.
      int result = from.hashCode() * 31;
      return config.hashCode() + result;
   }

   @Override
   public final String toString() {
      return "Revision(from=" + from + ", config=" + config + ")";
   }

   @d2.c_2
   public static final class $serializer implements D_2 {
      public static final Revision.$serializer INSTANCE;
      private static final SerialDescriptor descriptor;

      private $serializer() {
      }

      @Override
      public final KSerializer[] childSerializers() {
         // The order matches the indexes: 0 is from and 1 is config.
         return new KSerializer[]{LocalDateSerializer.INSTANCE, Config.$serializer.INSTANCE};
      }

      @Override
      public final Revision deserialize(Decoder decoder) {
         SerialDescriptor desc = descriptor;
         O2.a_2 input = new O2.a_2(decoder.beginStructure(desc));
         LocalDate from = null;
         boolean reading = true;
         // Bit 1 records from and bit 2 records config, and the constructor requires both.
         int seen = 0;
         Config config = null;

         // Indexes 0 and 1 fill from and config in whatever order they arrive. Any other index
         // except -1 throws UnknownFieldException.
         while (reading) {
            int index = input.u(desc);
            boolean keepReading;
            if (index != -1) {
               if (index != 0) {
                  if (index != 1) {
                     throw new UnknownFieldException(index);
                  }

                  // The current config is passed back in, as from is for index 0, so a repeated
                  // index gives i the earlier value.
                  config = (Config) input.i(desc, 1, Config.$serializer.INSTANCE, config);
                  seen |= 2;
                  keepReading = reading;
               } else {
                  from = (LocalDate) input.i(desc, 0, LocalDateSerializer.INSTANCE, from);
                  seen |= 1;
                  keepReading = reading;
               }
            } else {
               keepReading = false;
            }

            reading = keepReading;
         }

         input.z(desc);
         // Example: input holding only from ends with seen = 1, which the constructor does not
         // accept.
         return new Revision(seen, from, config);
      }

      @Override
      public final SerialDescriptor getDescriptor() {
         return descriptor;
      }

      public final void serialize(Encoder encoder, Revision value) {
         SerialDescriptor desc = descriptor;
         r_2 output = new r_2(encoder.beginStructure(desc));
         // Has no default check, so both fields are written on every call as their required status
         // needs.
         output.x(desc, 0, LocalDateSerializer.INSTANCE, value.from);
         output.x(desc, 1, Config.$serializer.INSTANCE, value.config);
         output.z(desc);
      }

      @Override
      public void serialize(Encoder encoder, Object value) {
         serialize(encoder, (Revision) value);
      }

      @Override
      public KSerializer[] typeParametersSerializers() {
         return b0_2.b;
      }

      static {
         Revision.$serializer serializer = new Revision.$serializer();
         INSTANCE = serializer;
         // Both elements are registered in index order, from and then config, with the flag false,
         // whereas the optional-field serializers pass true.
         d0_2 pluginDescriptor = new d0_2("app.rallevo.core.Revision", serializer, 2);
         pluginDescriptor.m("from", false);
         pluginDescriptor.m("config", false);
         descriptor = pluginDescriptor;
      }
   }

   public static final class Companion {
      public final KSerializer serializer() {
         return Revision.$serializer.INSTANCE;
      }
   }
}
