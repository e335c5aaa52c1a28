/*
 * One-argument lambda in which kind, fixed at construction, selects what type of object it
 * receives and how it applies the captured flag. Kinds 0, 2 and 3 write accessibility semantics
 * and return Unit, and kind 1 returns a Mark with a rewritten status. Kinds 4 to 24, other than
 * those, return a copy of DisplayPreferences, Settings or NotifSettings in which one boolean field
 * equals enabled. Any other kind sets a graphics layer's alpha.
 */
package app.rallevo.ui;

import androidx.compose.ui.graphics.GraphicsLayerScope;

import app.rallevo.ui2.w1_2;

import app.rallevo.core.MarkStatus;

import app.rallevo.core.DayPreferences;
import app.rallevo.core.DisplayPreferences;
import app.rallevo.core.Mark;
import app.rallevo.core.NotifSettings;
import app.rallevo.core.Settings;

import kotlin.Unit;

import java.util.List;

import u0.r_2;
import androidx.compose.ui.semantics.SemanticsPropertyKey;

public final class SettingsUpdateLambda implements q2.c_2 {
    /**
     * Selects the branch in i; any value outside 0 to 24 falls to the default graphics-layer
     * branch.
     */
    public final int kind;
    /**
     * Value applied by each branch: it picks the Arabic label in kind 0, sets a field in the copy
     * branches and chooses opaque or transparent in the default branch.
     */
    public final boolean enabled;

    public SettingsUpdateLambda(int i, boolean z) {
        this.kind = i;
        this.enabled = z;
    }

    @Override
    public final java.lang.Object i(java.lang.Object p1) {
        kotlin.Unit unit = Unit.INSTANCE;
        boolean z = this.enabled;
        // The copy branches return new objects and never change the argument they receive.
        switch (this.kind) {
            case 0:
                {
                    androidx.glance.semantics.SemanticsConfiguration semantics = (androidx.glance.semantics.SemanticsConfiguration) p1;
                    r2.i_2.e(semantics, "$this$semantics");
                    // True picks the Arabic label and false the English one; the list that w1_2.m1
                    // builds from it is stored under the key r1.c_2.a.
                    String label = z ? "إضافة نشاط" : "Add activity";
                    androidx.glance.semantics.SemanticsPropertyKey key = r1.c_2.a;
                    List list = w1_2.m1(label);
                    semantics.set(key, list);
                    return unit;
                }
            case 1:
                {
                    Mark mark = (Mark) p1;
                    r2.i_2.e(mark, "it");
                    MarkStatus missed = MarkStatus.MISSED;
                    // Status becomes MISSED when enabled is true and null otherwise; mask 126
                    // clears only bit 0, so the first slot, the status, is the only field replaced
                    // and the rest keep the mark's values.
                    return Mark.copy$default(mark, !z ? null : missed, null, null, null, 126);
                }
            case 2:
                {
                    androidx.compose.ui.semantics.SemanticsPropertyReceiver semantics = (androidx.compose.ui.semantics.SemanticsPropertyReceiver) p1;
                    r2.i_2.e(semantics, "$this$semantics");
                    kotlin.reflect.KProperty[] propertyRefs = r_2.a;
                    SemanticsPropertyKey property = u0.p_2.z;
                    kotlin.reflect.KProperty propertyRef = r_2.a[19];
                    // Kinds 2 and 3 set the same property, u0.p_2.z, to enabled and differ only in
                    // the value passed to r_2.e: 4 here and 0 in kind 3.
                    semantics.set(property, z);
                    r_2.e(semantics, 4);
                    return unit;
                }
            case 3:
                {
                    androidx.compose.ui.semantics.SemanticsPropertyReceiver semantics = (androidx.compose.ui.semantics.SemanticsPropertyReceiver) p1;
                    r2.i_2.e(semantics, "$this$semantics");
                    kotlin.reflect.KProperty[] propertyRefs = r_2.a;
                    SemanticsPropertyKey property = u0.p_2.z;
                    kotlin.reflect.KProperty propertyRef = r_2.a[19];
                    semantics.set(property, z);
                    r_2.e(semantics, 0);
                    return unit;
                }
            case 4:
                {
                    DisplayPreferences displayPreferences = (DisplayPreferences) p1;
                    r2.i_2.e(displayPreferences, "it");
                    // The last argument is a mask with one bit per slot, and a set bit keeps the
                    // receiver's value; 32763 is 32767 (all 15 bits) minus 4, which clears bit 2,
                    // the third slot where enabled sits, so only that field changes.
                    return DisplayPreferences.copy(displayPreferences, false, false, z, false, false, null, null, false,
                            false, false, false, false, false, false, false, 32763);
                }
            case 5:
                {
                    DisplayPreferences displayPreferences = (DisplayPreferences) p1;
                    r2.i_2.e(displayPreferences, "it");
                    // 32751 is 32767 minus 16, so bit 4 is clear, matching enabled in the fifth
                    // slot.
                    return DisplayPreferences.copy(displayPreferences, false, false, false, false, z, null, null, false,
                            false, false, false, false, false, false, false, 32751);
                }
            case 6:
                {
                    DisplayPreferences displayPreferences = (DisplayPreferences) p1;
                    r2.i_2.e(displayPreferences, "it");
                    // 32766 clears bit 0, the first slot.
                    return DisplayPreferences.copy(displayPreferences, z, false, false, false, false, null, null, false,
                            false, false, false, false, false, false, false, 32766);
                }
            case 7:
                {
                    DisplayPreferences displayPreferences = (DisplayPreferences) p1;
                    r2.i_2.e(displayPreferences, "it");
                    // 32765 clears bit 1, the second slot.
                    return DisplayPreferences.copy(displayPreferences, false, z, false, false, false, null, null, false,
                            false, false, false, false, false, false, false, 32765);
                }
            case 8:
                {
                    Settings settings = (Settings) p1;
                    r2.i_2.e(settings, "it");
                    // Settings has 11 slots, so its full mask is 2047; 1791 is 2047 minus 256,
                    // which clears bit 8 where the new DayPreferences goes, and that nested copy's
                    // mask 7 is 15 minus 8, so only the fourth day field takes enabled.
                    return Settings.copy(settings, null, null, null, null, 0.0, null, null, false,
                            DayPreferences.copy(settings.day, false, false, false, z, 7), null, null, 1791);
                }
            case 9:
                {
                    DisplayPreferences displayPreferences = (DisplayPreferences) p1;
                    r2.i_2.e(displayPreferences, "it");
                    // 32639 is 32767 minus 128, which clears bit 7, the eighth slot.
                    return DisplayPreferences.copy(displayPreferences, false, false, false, false, false, null, null, z,
                            false, false, false, false, false, false, false, 32639);
                }
            case 10:
                {
                    DisplayPreferences displayPreferences = (DisplayPreferences) p1;
                    r2.i_2.e(displayPreferences, "it");
                    // 31743 is 32767 minus 1024, which clears bit 10, the eleventh slot.
                    return DisplayPreferences.copy(displayPreferences, false, false, false, false, false, null, null, false,
                            false, false, z, false, false, false, false, 31743);
                }
            case 11:
                {
                    DisplayPreferences displayPreferences = (DisplayPreferences) p1;
                    r2.i_2.e(displayPreferences, "it");
                    // 32511 is 32767 minus 256, which clears bit 8, the ninth slot.
                    return DisplayPreferences.copy(displayPreferences, false, false, false, false, false, null, null, false,
                            z, false, false, false, false, false, false, 32511);
                }
            case 12:
                {
                    DisplayPreferences displayPreferences = (DisplayPreferences) p1;
                    r2.i_2.e(displayPreferences, "it");
                    // 32255 is 32767 minus 512, which clears bit 9, the tenth slot.
                    return DisplayPreferences.copy(displayPreferences, false, false, false, false, false, null, null, false,
                            false, z, false, false, false, false, false, 32255);
                }
            case 13:
                {
                    DisplayPreferences displayPreferences = (DisplayPreferences) p1;
                    r2.i_2.e(displayPreferences, "it");
                    // 30719 is 32767 minus 2048, which clears bit 11, the twelfth slot.
                    return DisplayPreferences.copy(displayPreferences, false, false, false, false, false, null, null, false,
                            false, false, false, z, false, false, false, 30719);
                }
            case 14:
                {
                    DisplayPreferences displayPreferences = (DisplayPreferences) p1;
                    r2.i_2.e(displayPreferences, "it");
                    // 28671 is 32767 minus 4096, which clears bit 12, the thirteenth slot.
                    return DisplayPreferences.copy(displayPreferences, false, false, false, false, false, null, null, false,
                            false, false, false, false, z, false, false, 28671);
                }
            case 15:
                {
                    DisplayPreferences displayPreferences = (DisplayPreferences) p1;
                    r2.i_2.e(displayPreferences, "it");
                    // 24575 is 32767 minus 8192, which clears bit 13, the fourteenth slot.
                    return DisplayPreferences.copy(displayPreferences, false, false, false, false, false, null, null, false,
                            false, false, false, false, false, z, false, 24575);
                }
            case 16:
                {
                    DisplayPreferences displayPreferences = (DisplayPreferences) p1;
                    r2.i_2.e(displayPreferences, "it");
                    // 16383 clears bit 14, the last of the fifteen slots.
                    return DisplayPreferences.copy(displayPreferences, false, false, false, false, false, null, null, false,
                            false, false, false, false, false, false, z, 16383);
                }
            case 17:
                {
                    NotifSettings notifSettings = (NotifSettings) p1;
                    r2.i_2.e(notifSettings, "it");
                    // NotifSettings copies have 14 slots, so the full mask is 16383; 16382 clears
                    // bit 0, the first slot.
                    return NotifSettings.copy$default(notifSettings, z, false, false, null, null, false, null, false, null, null,
                            false, null, 0, false, 16382);
                }
            case 18:
                {
                    Settings settings = (Settings) p1;
                    r2.i_2.e(settings, "it");
                    // 1919 is 2047 minus 128, which clears bit 7 where enabled sits, so the other
                    // Settings fields are kept.
                    return Settings.copy(settings, null, null, null, null, 0.0, null, null, z, null, null, null, 1919);
                }
            case 19:
                {
                    NotifSettings notifSettings = (NotifSettings) p1;
                    r2.i_2.e(notifSettings, "it");
                    // 15359 is 16383 minus 1024, which clears bit 10, the eleventh slot.
                    return NotifSettings.copy$default(notifSettings, false, false, false, null, null, false, null, false, null, null,
                            z, null, 0, false, 15359);
                }
            case 20:
                {
                    NotifSettings notifSettings = (NotifSettings) p1;
                    r2.i_2.e(notifSettings, "it");
                    // 16381 clears bit 1, the second slot.
                    return NotifSettings.copy$default(notifSettings, false, z, false, null, null, false, null, false, null, null,
                            false, null, 0, false, 16381);
                }
            case 21:
                {
                    NotifSettings notifSettings = (NotifSettings) p1;
                    r2.i_2.e(notifSettings, "it");
                    // 16379 clears bit 2, the third slot.
                    return NotifSettings.copy$default(notifSettings, false, false, z, null, null, false, null, false, null, null,
                            false, null, 0, false, 16379);
                }
            case 22:
                {
                    NotifSettings notifSettings = (NotifSettings) p1;
                    r2.i_2.e(notifSettings, "it");
                    // 16351 is 16383 minus 32, which clears bit 5, the sixth slot.
                    return NotifSettings.copy$default(notifSettings, false, false, false, null, null, z, null, false, null, null,
                            false, null, 0, false, 16351);
                }
            case 23:
                {
                    NotifSettings notifSettings = (NotifSettings) p1;
                    r2.i_2.e(notifSettings, "it");
                    // 8191 is 16383 minus 8192, which clears bit 13, the last slot.
                    return NotifSettings.copy$default(notifSettings, false, false, false, null, null, false, null, false, null, null,
                            false, null, 0, z, 8191);
                }
            case 24:
                {
                    NotifSettings notifSettings = (NotifSettings) p1;
                    r2.i_2.e(notifSettings, "it");
                    // 16255 is 16383 minus 128, which clears bit 7, the eighth slot.
                    return NotifSettings.copy$default(notifSettings, false, false, false, null, null, false, null, z, null, null,
                            false, null, 0, false, 16255);
                }
            default:
                {
                    GraphicsLayerScope layerScope = (GraphicsLayerScope) p1;
                    r2.i_2.e(layerScope, "$this$graphicsLayer");
                    // Alpha is 1 when enabled is true and 0 otherwise, so the layer is either
                    // fully opaque or fully transparent, with nothing in between.
                    layerScope.setAlpha(z ? 1.0f : 0.0f);
                    return unit;
                }
        }
    }
}
