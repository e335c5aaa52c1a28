/*
 * Returns a Function1 that copies a settings object with one field replaced by a value derived
 * from the stored index. The kind decides which object type is expected and which field changes.
 */
package app.rallevo.ui3;

import app.rallevo.core.DisplayPreferences;
import app.rallevo.core.NotifSettings;
import app.rallevo.core.Settings;
import app.rallevo.core.FlexibleDayMode;
import app.rallevo.core.Lang;
import app.rallevo.core.ThemeMode;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SettingsUpdater2 implements Function1 {
   public final int kind;
   public final int index;

   public SettingsUpdater2(int index, int kind) {
      this.kind = kind;
      this.index = index;
   }

   @Override
   public final Object invoke(Object value) {
      switch (kind) {
         case 0:
            {
               Settings settings = (Settings) value;
               Intrinsics.checkNotNullParameter(settings, "it");
               // The mask 2045 has every bit up to bit 10 set except bit 1, which matches the
               // theme, the one argument given a real value. An index outside the ThemeMode
               // entries makes get throw IndexOutOfBoundsException.
               return Settings.copy(settings, null, (ThemeMode) ThemeMode.getEntries().get(index), null, null, 0.0,
                     null, null, false, null, null, null, 2045);
            }
         case 1:
            {
               Settings settings = (Settings) value;
               Intrinsics.checkNotNullParameter(settings, "it");
               // Index 0 selects Arabic and any other index selects English; the mask 2046 leaves
               // only bit 0, the language argument, clear.
               return Settings.copy(settings, index == 0 ? Lang.AR : Lang.EN, null, null, null, 0.0, null,
                     null, false, null, null, null, 2046);
            }
         case 2:
            {
               DisplayPreferences preferences = (DisplayPreferences) value;
               Intrinsics.checkNotNullParameter(preferences, "it");
               // Index 1 turns the fourth flag on and any other index turns it off; the mask 32759
               // clears only bit 3, that flag's position.
               return DisplayPreferences.copy(preferences, false, false, false, index == 1, false, null, null, false,
                     false, false, false, false, false, false, false, 32759);
            }
         case 3:
            {
               DisplayPreferences preferences = (DisplayPreferences) value;
               Intrinsics.checkNotNullParameter(preferences, "it");
               return DisplayPreferences.copy(preferences, false, false, false, false, false,
                     (FlexibleDayMode) FlexibleDayMode.getEntries().get(index), null, false, false, false, false, false, false,
                     false, false, 32735);
            }
         default:
            {
               NotifSettings settings = (NotifSettings) value;
               Intrinsics.checkNotNullParameter(settings, "it");
               // The mask 12287 leaves bit 12 clear, matching the thirteenth value argument, where
               // the raw index is passed.
               return NotifSettings.copy$default(settings, false, false, false, null, null, false, null, false, null, null,
                     false, null, index, false, 12287);
            }
      }
   }
}
