/*
 * Represents a dated entry with an id, a start date, an optional end date, a SkipKind and a note,
 * together with the kotlinx.serialization code that reads and writes it. id and from are
 * registered as required elements; the other three are optional. deserialize records each element
 * read as bit 1 << index. The mask constructor rejects input lacking either required bit and fills
 * defaults for the rest. serialize always writes id and from, and omits to, kind and note when
 * they hold their defaults, unless output.A reports true.
 */
package app.rallevo.core;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.encoding.CompositeDecoder;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import P2.b0_2;

import R2.r_2;

import java.time.LocalDate;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import app.rallevo.ui2.LocalDateSerializer;
import app.rallevo.core.SkipKind;

import r2.Intrinsics;

import util.CollectionUtils;

@Serializable
public final class Skip {
  public static final Companion Companion = new Companion();

  /** Identifier; required in the encoded form. */
  public final String id;

  /** Start date; required in the encoded form. */
  public final LocalDate from;

  /** End date, or null; not written while null. */
  public final LocalDate to;
  /** The last skipped day (null when open-ended) under the name the backup check reads. */
  public final LocalDate until;

  /** Defaults to {@code SkipKind.EXCLUDE}. */
  public final SkipKind kind;

  /** A free-form note. Empty by default, and not written while empty. */
  public final String note;

  /**
   * Primary constructor. Every argument except to goes through Intrinsics.checkNotNullParameter,
   * and until is set to the same value as to.
   */
  public Skip(String id, LocalDate from, LocalDate to, SkipKind kind,
      String note) {
    Intrinsics.checkNotNullParameter(id, "id");
    Intrinsics.checkNotNullParameter(from, "from");
    Intrinsics.checkNotNullParameter(kind, "kind");
    Intrinsics.checkNotNullParameter(note, "note");
    this.id = id;
    this.from = from;
    this.to = to;
    this.until = this.to;
    this.kind = kind;
    this.note = note;
  }

  public static final class Companion {
    public final KSerializer serializer() {
      return $serializer.INSTANCE;
    }
  }

  @d2.c_2
  public static final class $serializer implements GeneratedSerializer {
    private static final SerialDescriptor descriptor;
    public static final $serializer INSTANCE;

    static {
      INSTANCE = new $serializer();
      PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("app.rallevo.core.Skip", INSTANCE, 5);
      // false marks id and from as required. Their indices 0 and 1 give mask bits 1 and 2, which
      // the mask constructor checks together as i & 3.
      pluginDescriptor.addElement("id", false);
      pluginDescriptor.addElement("from", false);
      pluginDescriptor.addElement("to", true);
      pluginDescriptor.addElement("kind", true);
      pluginDescriptor.addElement("note", true);
      descriptor = pluginDescriptor;
    }

    private $serializer() {
    }

    @Override
    public final Skip deserialize(Decoder decoder) {
      Intrinsics.checkNotNullParameter(decoder, "decoder");
      SerialDescriptor serialDescriptor = descriptor;
      CompositeDecoder input = decoder.beginStructure(serialDescriptor);
      KSerializer[] serializerArray = serializers;
      String id = null;
      int i = 0;
      boolean reading = true;
      LocalDate from = null;
      LocalDate to = null;
      SkipKind kind = null;
      String note = null;
      while (reading) {
        int index = input.decodeElementIndex(serialDescriptor);
        if (index != -1) {
          if (index != 0) {
            if (index != 1) {
              if (index != 2) {
                if (index != 3) {
                  if (index != 4) {
                    throw new UnknownFieldException(index);
                  }
                  i |= 16;
                  note = input.decodeStringElement(serialDescriptor, 4);
                } else {
                  kind = (SkipKind) input.decodeSerializableElement(serialDescriptor, 3, serializerArray[3], kind);
                  i |= 8;
                }
              } else {
                // to is read as nullable, so an explicit null and a missing key both leave it
                // null, though only the explicit null sets bit 4.
                to = (LocalDate) input.decodeNullableSerializableElement(serialDescriptor, 2, LocalDateSerializer.INSTANCE, to);
                i |= 4;
              }
            } else {
              from = (LocalDate) input.decodeSerializableElement(serialDescriptor, 1, LocalDateSerializer.INSTANCE, from);
              i |= 2;
            }
          } else {
            id = input.decodeStringElement(serialDescriptor, 0);
            i |= 1;
          }
        } else {
          reading = false;
        }
      }
      input.endStructure(serialDescriptor);
      // Missing required keys are detected only later, in the mask constructor, after endStructure
      // has run.
      return new Skip(i, id, from, to, kind, note);
    }

    public final void serialize(Encoder encoder, Skip value) {
      Intrinsics.checkNotNullParameter(encoder, "encoder");
      Intrinsics.checkNotNullParameter(value, "value");
      SerialDescriptor serialDescriptor = descriptor;
      r_2 output = new r_2(encoder.beginStructure(serialDescriptor));
      // id and from are written unconditionally, because the reading side requires both.
      output.encodeStringElement(serialDescriptor, 0, value.id);
      LocalDateSerializer localDateSerializer = LocalDateSerializer.INSTANCE;
      output.encodeSerializableElement(serialDescriptor, 1, localDateSerializer, value.from);
      if (output.A(serialDescriptor) || value.to != null) {
        output.encodeNullableSerializableElement(serialDescriptor, 2, localDateSerializer, value.to);
      }
      if (output.A(serialDescriptor) || value.kind != SkipKind.EXCLUDE) {
        output.encodeSerializableElement(serialDescriptor, 3, serializers[3], value.kind);
      }
      // An empty note is omitted, because the mask constructor restores an empty note as the
      // default.
      if (output.A(serialDescriptor) || !Intrinsics.areEqual(value.note, "")) {
        output.encodeStringElement(serialDescriptor, 4, value.note);
      }
      output.endStructure(serialDescriptor);
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
      serialize(encoder, (Skip) value);
    }

    @Override
    public final KSerializer[] childSerializers() {
      KSerializer[] serializerArray = serializers;
      LocalDateSerializer localDateSerializer = LocalDateSerializer.INSTANCE;
      return new KSerializer[]{StringSerializer.INSTANCE, localDateSerializer, a.a_2.r0(localDateSerializer), serializerArray[3], StringSerializer.INSTANCE};
    }

    @Override
    public final SerialDescriptor getDescriptor() {
      return descriptor;
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
      return b0_2.b;
    }
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof Skip)) {
      return false;
    }
    Skip skip = (Skip) obj;
    if (!Intrinsics.areEqual(this.id, skip.id)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.from, skip.from)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.to, skip.to)) {
      return false;
    }
    if (this.kind != skip.kind) {
      return false;
    }
    if (!Intrinsics.areEqual(this.note, skip.note)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    int fromHash = CollectionUtils.combineHash(this.from, this.id.hashCode() * 31, 31);
    Object obj = this.to;
    return this.note.hashCode() + ((this.kind.hashCode() + ((fromHash + (obj == null ? 0 : obj.hashCode())) * 31)) * 31);
  }

  @Override
  public final String toString() {
    StringBuilder sb = new StringBuilder("Skip(id=");
    sb.append(this.id);
    sb.append(", from=");
    sb.append(this.from);
    sb.append(", to=");
    sb.append(this.to);
    sb.append(", kind=");
    sb.append(this.kind);
    sb.append(", note=");
    return CollectionUtils.appendValueAndSuffix(sb, this.note, ")");
  }

  public static final KSerializer[] serializers;

  static {
    // Only index 3 (kind) needs an entry, because the other elements use serializers named
    // directly.
    serializers = new KSerializer[]{null, null, null, SkipKind.Companion.serializer(), null};
  }

  public final SkipKind getKind() {
    return this.kind;
  }

  /**
   * Used by the deserializer: the first two bits of {@code i} must be set, and a clear bit among
   * the others means the field was absent and takes its default.
   */
  public Skip(int i, String id, LocalDate from, LocalDate to, SkipKind kind, String note) {
    // Both required bits must be set. For example, i = 17 gives 17 & 3 = 1, so b0_2.j is called
    // with i and 3, and construction ends in an exception instead of returning.
    if (3 != (i & 3)) {
      b0_2.j(i, 3, $serializer.INSTANCE.getDescriptor());
      throw null;
    }
    this.id = id;
    this.from = from;
    // A clear bit picks the default: null for to, EXCLUDE for kind, and an empty note.
    if ((i & 4) == 0) {
      this.to = null;
      this.until = this.to;
    } else {
      this.to = to;
      this.until = this.to;
    }
    if ((i & 8) == 0) {
      this.kind = SkipKind.EXCLUDE;
    } else {
      this.kind = kind;
    }
    if ((i & 16) == 0) {
      this.note = "";
    } else {
      this.note = note;
    }
  }
}
