/*
 * Holds a fixed set of preferences as an immutable value, and converts it to and from the
 * kotlinx.serialization encoded form. The nested $serializer maps the eleven fields to element
 * indices 0 to 10 in declaration order. deserialize records each key it reads as bit 1 << index in
 * an int mask and passes the mask to the second constructor, which fills every clear bit with a
 * default. serialize leaves out a field that equals that same default unless output.A reports
 * true, so the defaults in serialize and in the mask constructor must stay identical. copy uses
 * the same bit layout for its mask.
 */
package app.rallevo.core;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.encoding.CompositeDecoder;

import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import P2.b0_2;

import R2.r_2;

import hashing.HashCombiner;

import java.time.DayOfWeek;
import java.time.LocalTime;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import app.rallevo.ui2.LocalTimeSerializer;

import r2.Intrinsics;

import util.CollectionUtils;

@Serializable
public final class Settings {
  public static final Companion Companion = new Companion();

  /**
   * Language. It is Lang.AR when the key is absent, and it is left out of the encoded form while
   * it equals Lang.AR.
   */
  public final Lang lang;
  /** The language under the name the restorer and the screens read. */
  public final Lang language;
  /**
   * Theme. It is ThemeMode.SYSTEM when absent, and it is not written while it equals that value.
   */
  public final ThemeMode theme;

  /** Which day the week starts on. Defaults to Saturday. */
  public final DayOfWeek weekStart;

  /** Evening time of day. Defaults to 20:00. */
  public final LocalTime eveningTime;

  /** Stored under the name "near". Defaults to 0.75. */
  public final double near;

  /** Notification settings. Defaults to {@code new NotifSettings()}. */
  public final NotifSettings notif;

  /** Where the floating action button sits. Null by default, and not written while null. */
  public final FabPos fab;

  /** Whether to remind about overdue goals. Off by default. */
  public final boolean remindOverdueGoals;

  /** Day preferences. */
  public final DayPreferences day;

  /** Sync preferences. */
  public final SyncPreferences sync;

  /** Display preferences. */
  public final DisplayPreferences display;

  /**
   * Primary constructor. Every reference argument except fab goes through
   * Intrinsics.checkNotNullParameter, so fab is the only field here that may hold null. language
   * is set to the same object as lang.
   */
  public Settings(Lang lang, ThemeMode theme, DayOfWeek weekStart, LocalTime eveningTime,
      double near, NotifSettings notif, FabPos fab, boolean remindOverdueGoals,
      DayPreferences day, SyncPreferences sync, DisplayPreferences display) {
    Intrinsics.checkNotNullParameter(lang, "lang");
    Intrinsics.checkNotNullParameter(theme, "theme");
    Intrinsics.checkNotNullParameter(weekStart, "weekStart");
    Intrinsics.checkNotNullParameter(eveningTime, "eveningTime");
    Intrinsics.checkNotNullParameter(notif, "notif");
    Intrinsics.checkNotNullParameter(day, "day");
    Intrinsics.checkNotNullParameter(sync, "sync");
    Intrinsics.checkNotNullParameter(display, "display");
    this.lang = lang;
    this.language = this.lang;
    this.theme = theme;
    this.weekStart = weekStart;
    this.eveningTime = eveningTime;
    this.near = near;
    this.notif = notif;
    this.fab = fab;
    this.remindOverdueGoals = remindOverdueGoals;
    this.day = day;
    this.sync = sync;
    this.display = display;
  }

  /**
   * Returns a new settings object: for every set bit of {@code mask} the field is taken from
   * {@code settings}, for every clear bit from the matching argument.
   */
  public static Settings copy(Settings settings, Lang lang, ThemeMode theme, DayOfWeek weekStart,
      LocalTime eveningTime, double near, NotifSettings notif, FabPos fab, boolean remindOverdueGoals,
      DayPreferences day, SyncPreferences sync, DisplayPreferences display, int mask) {
    // Bit n of mask (1 << n) selects the n-th field in declaration order, the same layout the
    // deserializer uses. For example, mask 5 (1 | 4) keeps lang and weekStart from settings and
    // takes the other nine fields from the arguments. Mask 2047 returns a copy equal to settings,
    // and mask 0 ignores settings entirely.
    Lang newLang = (mask & 1) != 0 ? settings.lang : lang;
    ThemeMode newTheme = (mask & 2) != 0 ? settings.theme : theme;
    DayOfWeek newWeekStart = (mask & 4) != 0 ? settings.weekStart : weekStart;
    LocalTime newEveningTime = (mask & 8) != 0 ? settings.eveningTime : eveningTime;
    double newNear = (mask & 16) != 0 ? settings.near : near;
    NotifSettings newNotif = (mask & 32) != 0 ? settings.notif : notif;
    FabPos newFab = (mask & 64) != 0 ? settings.fab : fab;
    boolean newRemindOverdueGoals = (mask & 128) != 0 ? settings.remindOverdueGoals : remindOverdueGoals;
    DayPreferences newDay = (mask & 256) != 0 ? settings.day : day;
    SyncPreferences newSync = (mask & 512) != 0 ? settings.sync : sync;
    DisplayPreferences newDisplay = (mask & 1024) != 0 ? settings.display : display;
    // The result goes through the primary constructor, so each chosen value passes through its
    // null checks there.
    return new Settings(newLang, newTheme, newWeekStart, newEveningTime, newNear, newNotif, newFab,
        newRemindOverdueGoals, newDay, newSync, newDisplay);
  }

  public static final class Companion {
    /**
     * Always returns the shared $serializer.INSTANCE.
     */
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
      // Eleven elements are registered in declaration order. The position of each name is the
      // index used by deserialize, serialize and childSerializers. Every element is passed true
      // for optional, so any key may be missing from the input.
      PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("app.rallevo.core.Settings", INSTANCE, 11);
      pluginDescriptor.addElement("lang", true);
      pluginDescriptor.addElement("theme", true);
      pluginDescriptor.addElement("weekStart", true);
      pluginDescriptor.addElement("eveningTime", true);
      pluginDescriptor.addElement("near", true);
      pluginDescriptor.addElement("notif", true);
      pluginDescriptor.addElement("fab", true);
      pluginDescriptor.addElement("remindOverdueGoals", true);
      pluginDescriptor.addElement("day", true);
      pluginDescriptor.addElement("sync", true);
      pluginDescriptor.addElement("display", true);
      descriptor = pluginDescriptor;
    }

    private $serializer() {
    }

    @Override
    public final Settings deserialize(Decoder decoder) {
      Intrinsics.checkNotNullParameter(decoder, "decoder");
      SerialDescriptor serialDescriptor = descriptor;
      CompositeDecoder input = decoder.beginStructure(serialDescriptor);
      // Slots 0 to 2 of the shared table supply the Lang, ThemeMode and DayOfWeek serializers. The
      // other cases name their serializer directly.
      KSerializer[] serializerArray = serializers;
      NotifSettings notifSettings = null;
      DisplayPreferences displayPreferences = null;
      SyncPreferences syncPreferences = null;
      Lang language = null;
      ThemeMode theme = null;
      DayOfWeek dayOfWeek = null;
      LocalTime localTime = null;
      double near = 0.0;
      int i = 0;
      boolean remindOverdueGoals = false;
      FabPos fabPos = null;
      DayPreferences dayPreferences = null;
      while (true) {
        int index = input.decodeElementIndex(serialDescriptor);
        switch (index) {
          case -1:
            input.endStructure(serialDescriptor);
            // Calls the mask constructor rather than the primary one, so absent fields are filled
            // from defaults.
            return new Settings(i, language, theme, dayOfWeek, localTime, near, notifSettings, fabPos, remindOverdueGoals, dayPreferences, syncPreferences, displayPreferences);
          case 0:
            // The value read so far is passed as the previous value. The bit is set whether or not
            // the key was seen before.
            language = (Lang) input.decodeSerializableElement(serialDescriptor, 0, serializerArray[0], language);
            i |= 1;
            break;
          case 1:
            theme = (ThemeMode) input.decodeSerializableElement(serialDescriptor, 1, serializerArray[1], theme);
            i |= 2;
            break;
          case 2:
            dayOfWeek = (DayOfWeek) input.decodeSerializableElement(serialDescriptor, 2, serializerArray[2], dayOfWeek);
            i |= 4;
            break;
          case 3:
            localTime = (LocalTime) input.decodeSerializableElement(serialDescriptor, 3, LocalTimeSerializer.INSTANCE, localTime);
            i |= 8;
            break;
          case 4:
            near = input.decodeDoubleElement(serialDescriptor, 4);
            i |= 16;
            break;
          case 5:
            notifSettings = (NotifSettings) input.decodeSerializableElement(serialDescriptor, 5, NotifSettings.$serializer.INSTANCE, notifSettings);
            i |= 32;
            break;
          case 6:
            // fab is the only element decoded as nullable. An explicit null sets bit 64 and stores
            // null, which gives the same field value as an absent key.
            fabPos = (FabPos) input.decodeNullableSerializableElement(serialDescriptor, 6, FabPos.$serializer.INSTANCE, fabPos);
            i |= 64;
            break;
          case 7:
            remindOverdueGoals = input.decodeBooleanElement(serialDescriptor, 7);
            i |= 128;
            break;
          case 8:
            dayPreferences = (DayPreferences) input.decodeSerializableElement(serialDescriptor, 8, DayPreferences.$serializer.INSTANCE, dayPreferences);
            i |= 256;
            break;
          case 9:
            syncPreferences = (SyncPreferences) input.decodeSerializableElement(serialDescriptor, 9, SyncPreferences.$serializer.INSTANCE, syncPreferences);
            i |= 512;
            break;
          case 10:
            displayPreferences = (DisplayPreferences) input.decodeSerializableElement(serialDescriptor, 10, DisplayPreferences.$serializer.INSTANCE, displayPreferences);
            i |= 1024;
            break;
          default:
            // Any index outside 0 to 10 ends decoding with UnknownFieldException before
            // endStructure is reached.
            throw new UnknownFieldException(index);
        }
      }
    }

    /**
     * Writes each field only when output.A(descriptor) returns true or the value differs from the
     * default the mask constructor would supply. A value equal to its default is therefore omitted
     * and restored on reading. Changing a default in one place but not the other would change
     * settings across a round trip.
     */
    public final void serialize(Encoder encoder, Settings value) {
      Intrinsics.checkNotNullParameter(encoder, "encoder");
      Intrinsics.checkNotNullParameter(value, "value");
      SerialDescriptor serialDescriptor = descriptor;
      r_2 output = new r_2(encoder.beginStructure(serialDescriptor));
      Companion companion = Settings.Companion;
      if (output.A(serialDescriptor) || value.lang != Lang.AR) {
        output.encodeSerializableElement(serialDescriptor, 0, serializers[0], value.lang);
      }
      if (output.A(serialDescriptor) || value.theme != ThemeMode.SYSTEM) {
        output.encodeSerializableElement(serialDescriptor, 1, serializers[1], value.theme);
      }
      if (output.A(serialDescriptor) || value.weekStart != DayOfWeek.SATURDAY) {
        output.encodeSerializableElement(serialDescriptor, 2, serializers[2], value.weekStart);
      }
      // LocalTime and the nested objects are compared by Intrinsics.areEqual against a freshly
      // built default value, not by reference.
      if (output.A(serialDescriptor) || !Intrinsics.areEqual(value.eveningTime, LocalTime.of(20, 0))) {
        output.encodeSerializableElement(serialDescriptor, 3, LocalTimeSerializer.INSTANCE, value.eveningTime);
      }
      // Double.compare returns 0 only for exactly 0.75, so a value such as 0.7500001 is written.
      if (output.A(serialDescriptor) || Double.compare(value.near, 0.75) != 0) {
        output.encodeDoubleElement(serialDescriptor, 4, value.near);
      }
      if (output.A(serialDescriptor) || !Intrinsics.areEqual(value.notif, new NotifSettings())) {
        output.encodeSerializableElement(serialDescriptor, 5, NotifSettings.$serializer.INSTANCE, value.notif);
      }
      // A null fab is skipped unless output.A is true, in which case it is written as an explicit
      // null.
      if (output.A(serialDescriptor) || value.fab != null) {
        output.encodeNullableSerializableElement(serialDescriptor, 6, FabPos.$serializer.INSTANCE, value.fab);
      }
      // Only true is written by default, since false is what the mask constructor restores.
      if (output.A(serialDescriptor) || value.remindOverdueGoals) {
        output.encodeBooleanElement(serialDescriptor, 7, value.remindOverdueGoals);
      }
      if (output.A(serialDescriptor) || !Intrinsics.areEqual(value.day, new DayPreferences())) {
        output.encodeSerializableElement(serialDescriptor, 8, DayPreferences.$serializer.INSTANCE, value.day);
      }
      if (output.A(serialDescriptor) || !Intrinsics.areEqual(value.sync, new SyncPreferences())) {
        output.encodeSerializableElement(serialDescriptor, 9, SyncPreferences.$serializer.INSTANCE, value.sync);
      }
      if (output.A(serialDescriptor) || !Intrinsics.areEqual(value.display, new DisplayPreferences())) {
        output.encodeSerializableElement(serialDescriptor, 10, DisplayPreferences.$serializer.INSTANCE, value.display);
      }
      output.endStructure(serialDescriptor);
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
      serialize(encoder, (Settings) value);
    }

    @Override
    public final KSerializer[] childSerializers() {
      KSerializer[] serializerArray = serializers;
      KSerializer langSerializer = serializerArray[0];
      KSerializer themeSerializer = serializerArray[1];
      KSerializer weekStartSerializer = serializerArray[2];
      LocalTimeSerializer localTimeSerializer = LocalTimeSerializer.INSTANCE;
      return new KSerializer[]{langSerializer, themeSerializer, weekStartSerializer, localTimeSerializer, DoubleSerializer.INSTANCE, NotifSettings.$serializer.INSTANCE, a.a_2.r0(FabPos.$serializer.INSTANCE), BooleanSerializer.INSTANCE, DayPreferences.$serializer.INSTANCE, SyncPreferences.$serializer.INSTANCE, DisplayPreferences.$serializer.INSTANCE};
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
    if (!(obj instanceof Settings)) {
      return false;
    }
    Settings settings = (Settings) obj;
    if (this.lang != settings.lang) {
      return false;
    }
    if (this.theme != settings.theme) {
      return false;
    }
    if (this.weekStart != settings.weekStart) {
      return false;
    }
    if (!Intrinsics.areEqual(this.eveningTime, settings.eveningTime)) {
      return false;
    }
    if (Double.compare(this.near, settings.near) != 0) {
      return false;
    }
    if (!Intrinsics.areEqual(this.notif, settings.notif)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.fab, settings.fab)) {
      return false;
    }
    if (this.remindOverdueGoals != settings.remindOverdueGoals) {
      return false;
    }
    if (!Intrinsics.areEqual(this.day, settings.day)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.sync, settings.sync)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.display, settings.display)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    int hash1 = this.lang.hashCode() * 31;
    int hash2 = (this.theme.hashCode() + hash1) * 31;
    int hash3 = (this.weekStart.hashCode() + hash2) * 31;
    int hash4 = (this.eveningTime.hashCode() + hash3) * 31;
    int hash5 = CollectionUtils.combineDouble(this.near, hash4, 31);
    int hash6 = (this.notif.hashCode() + hash5) * 31;
    FabPos fab = this.fab;
    int hash7 = HashCombiner.combineBoolean((hash6 + (fab == null ? 0 : fab.hashCode())) * 31, 31, this.remindOverdueGoals);
    int hash8 = (this.day.hashCode() + hash7) * 31;
    int hash9 = (this.sync.hashCode() + hash8) * 31;
    return this.display.hashCode() + hash9;
  }

  @Override
  public final String toString() {
    StringBuilder sb = new StringBuilder("Settings(lang=");
    sb.append(this.lang);
    sb.append(", theme=");
    sb.append(this.theme);
    sb.append(", weekStart=");
    sb.append(this.weekStart);
    sb.append(", eveningTime=");
    sb.append(this.eveningTime);
    sb.append(", near=");
    sb.append(this.near);
    sb.append(", notif=");
    sb.append(this.notif);
    sb.append(", fab=");
    sb.append(this.fab);
    sb.append(", remindOverdueGoals=");
    sb.append(this.remindOverdueGoals);
    sb.append(", day=");
    sb.append(this.day);
    sb.append(", sync=");
    sb.append(this.sync);
    sb.append(", display=");
    sb.append(this.display);
    sb.append(')');
    return sb.toString();
  }

  public static final KSerializer[] serializers;

  static {
    // Indexed like the descriptor elements. Only the three enum-typed fields get an entry, and the
    // DayOfWeek entry is built by b0_2.e from the type name and its values. The serializer here
    // reads only slots 0 to 2, because the other elements name their serializers directly.
    serializers = new KSerializer[]{Lang.Companion.serializer(), ThemeMode.Companion.serializer(), b0_2.e("java.time.DayOfWeek", DayOfWeek.values()), null, null, null, null, null, null, null, null};
  }

  public final SyncPreferences getSync() {
    return this.sync;
  }

  /** Used by the deserializer: a clear bit in {@code i} means the field was absent and takes its default. */
  public Settings(int i, Lang language, ThemeMode theme, DayOfWeek dayOfWeek, LocalTime localTime, double near, NotifSettings notifSettings, FabPos fabPos, boolean remindOverdueGoals, DayPreferences dayPreferences, SyncPreferences syncPreferences, DisplayPreferences displayPreferences) {
    // Each bit n matches element n. Values for set bits are stored exactly as passed, and language
    // mirrors lang in both branches.
    if ((i & 1) == 0) {
      this.lang = Lang.AR;
      this.language = this.lang;
    } else {
      this.lang = language;
      this.language = this.lang;
    }
    if ((i & 2) == 0) {
      this.theme = ThemeMode.SYSTEM;
    } else {
      this.theme = theme;
    }
    if ((i & 4) == 0) {
      this.weekStart = DayOfWeek.SATURDAY;
    } else {
      this.weekStart = dayOfWeek;
    }
    if ((i & 8) == 0) {
      this.eveningTime = LocalTime.of(20, 0);
    } else {
      this.eveningTime = localTime;
    }
    if ((i & 16) == 0) {
      this.near = 0.75d;
    } else {
      this.near = near;
    }
    // Each absent nested object gets its own new default instance rather than a shared one.
    if ((i & 32) == 0) {
      this.notif = new NotifSettings();
    } else {
      this.notif = notifSettings;
    }
    if ((i & 64) == 0) {
      this.fab = null;
    } else {
      this.fab = fabPos;
    }
    if ((i & 128) == 0) {
      this.remindOverdueGoals = false;
    } else {
      this.remindOverdueGoals = remindOverdueGoals;
    }
    if ((i & 256) == 0) {
      this.day = new DayPreferences();
    } else {
      this.day = dayPreferences;
    }
    if ((i & 512) == 0) {
      this.sync = new SyncPreferences();
    } else {
      this.sync = syncPreferences;
    }
    if ((i & 1024) == 0) {
      this.display = new DisplayPreferences();
    } else {
      this.display = displayPreferences;
    }
  }
}
