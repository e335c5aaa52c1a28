/*
 * Gives the panel renderer static entry points for its controls and passes each call on to
 * ControlViews, Widgets or AgendaViews. Most methods forward their arguments unchanged. Pill,
 * ActionButton, rememberComputed, clickableRow and ActivityIcon reorder their arguments, insert
 * fixed values or rework the changed and defaults bit masks before forwarding.
 */
package app.rallevo.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** The panel controls under the names the panel renderer calls them by. */
public final class Controls {
    private Controls() {
    }

    /** The panels' pill: its sixth argument is the tone of an unselected pill (null for the usual text colour). */
    public static void Pill(String label, boolean selected, Function0 onClick, Modifier modifier, String icon,
            Enum<?> tone, Composer composer, int changed, int defaults) {
        // Inserts null as ControlViews.Pill's sixth argument, which moves tone to the seventh
        // place, and clears bit 0x20 of defaults: for example, defaults 0x3F becomes 0x1F.
        ControlViews.Pill(label, selected, onClick, modifier, icon, null, tone, composer, changed, defaults & ~0x20);
    }

    public static void SecondaryButton(String label, Function0 onClick, Modifier modifier, String icon, String description,
            Composer composer, int changed, int defaults) {
        Widgets.SecondaryButton(label, onClick, modifier, icon, description, composer, changed, defaults);
    }

    /** A button of the accent colour when filled, or outlined. */
    public static void ActionButton(String label, Function0 onClick, Modifier modifier, String icon, boolean outlined,
            Composer composer, int changed, int defaults) {
        // Keeps only the low four bits of defaults and sets 0x10 and 0x20, so defaults 0x0B
        // becomes 0x3B. The changed value is replaced by 0, and outlined is negated, so outlined
        // true passes false.
        ControlViews.PillButton(label, onClick, modifier, icon, null, true, !outlined, composer, 0,
                (defaults & 0xF) | 0x30);
    }

    public static void Badge(String text, Enum<?> tone, Modifier modifier, String icon, Composer composer, int changed,
            int defaults) {
        ControlViews.Badge(text, tone, modifier, icon, composer, changed, defaults);
    }

    public static void LinkRow(String title, String text, Function0 onClick, Modifier modifier, String icon,
            String description, Composer composer, int changed, int defaults) {
        ControlViews.LinkRow(title, text, onClick, modifier, icon, description, composer, changed, defaults);
    }

    public static void Section(String title, Modifier modifier, Function2 content, Composer composer, int changed,
            int defaults) {
        ControlViews.Section(title, modifier, content, composer, changed, defaults);
    }

    public static void ProgressBar(float progress, Enum<?> tone, Modifier modifier, int height, Composer composer,
            int changed, int defaults) {
        ControlViews.ProgressBar(progress, tone, modifier, height, composer, changed, defaults);
    }

    public static void Dropdown(List<String> options, int selectedIndex, Function1 onSelect, Modifier modifier,
            String label, Composer composer, int changed, int defaults) {
        ControlViews.OptionDropdown(options, selectedIndex, onSelect, modifier, label, composer, changed, defaults);
    }

    public static Object rememberComputed(Object[] keys, Function0 compute, Composer composer) {
        // Supplies 0 as the final argument of ControlViews.rememberComputed, which this signature
        // has no parameter for.
        return ControlViews.rememberComputed(keys, compute, composer, 0);
    }

    public static Modifier clickableRow(int role, Composer composer, Modifier modifier, Function0 onClick, boolean busy) {
        // Drops composer and moves modifier ahead of onClick. The result is the Modifier that
        // ControlViews.clickableRow builds.
        return ControlViews.clickableRow(role, modifier, onClick, busy);
    }

    /** The icon of the activity's type in the tone's colour, size dp wide. */
    public static void ActivityIcon(app.rallevo.core.Activity activity, app.rallevo.core.Tone tone, Modifier modifier, int size,
            Composer composer, int changed, int defaults) {
        // Forwards only activity, tone, modifier, size and composer, followed by 0. The changed
        // and defaults values received here are not passed on.
        AgendaViews.ActivityIcon(activity, tone, modifier, size, composer, 0);
    }
}
