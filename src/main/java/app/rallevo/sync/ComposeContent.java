/*
 * Draws one of four kinds of composable content from data, chosen by kind: the main activity's
 * screen with its navigation items, back handling and action callback; a check mark for a dropdown
 * option; a list of debt lines; or a plain label. Each branch first tests the second argument and
 * composer.C(). It calls composer.Q() instead of drawing when the low two bits are 2 and C() is
 * true. Every branch returns Unit.
 */
package app.rallevo.sync;

import app.rallevo.android.MainActivity;
import app.rallevo.core.Activity;


import app.rallevo.ui2.ActivityChecks;
import app.rallevo.ui2.DebtCandidate;
import common.Formats;
import common.NavigationItems;

import ui.AppColors;
import app.rallevo.ui3.HomeViewModel;
import app.rallevo.ui2.LocalizedFormatter;
import app.rallevo.ui3.TextStyles;

import widgets.DropdownOption;

import java.util.List;

/**
 * Composable content; kind selects which content is drawn from data.
 */
public final class ComposeContent implements q2.e_2 {
    /**
     * 0 treats data as a MainActivity, 1 as a DropdownOption, 2 as a list of Pair of Activity and
     * DebtCandidate, and any other value as a String; a data object of the wrong type throws
     * ClassCastException in h.
     */
    public final int kind;
    public final Object data;

    public ComposeContent(int kind, Object data) {
        this.kind = kind;
        this.data = data;
    }

    @Override
    public final Object h(Object o, Object o1) {
        switch (this.kind) {
            case 0:
                {
                    D.q_2 composer = (D.q_2) o;
                    // Example: a second argument of 6 has low bits 2, so this branch skips drawing
                    // only when composer.C() is true; 7 (bits 3) or 4 (bits 0) always draws.
                    if ((((Number) o1).intValue() & 3) == 2 && composer.C()) {
                        composer.Q();
                    } else {
                        composer.X(-1107783961);
                        // The value from composer.L() is reused across calls; only when it equals
                        // D.m_2.a is the four-item list built and stored with h0, so the items are
                        // not rebuilt on later passes.
                        Object remembered = composer.L();
                        D.Z_2 empty = D.m_2.a;
                        if (remembered == empty) {
                            androidx.compose.ui.text.font.Font[] items = {NavigationItems.item(2131165186, B0.A_2.j), NavigationItems.item(2131165185, B0.A_2.k),
                                    NavigationItems.item(2131165187, B0.A_2.l), NavigationItems.item(2131165184, B0.A_2.m)};
                            androidx.compose.ui.text.font.FontListFontFamily navigationState = new androidx.compose.ui.text.font.FontListFontFamily(e2.l_2.I0(items));
                            composer.h0(navigationState);
                            remembered = navigationState;
                        }
                        androidx.compose.ui.text.font.FontFamily navigation = (androidx.compose.ui.text.font.FontFamily) remembered;
                        composer.q(false);
                        composer.X(-1107772126);
                        MainActivity activity = (MainActivity) this.data;
                        // The back callback is rebuilt when composer.i(activity) returns true or
                        // the slot still holds D.m_2.a; otherwise the stored callback is reused.
                        boolean activityChanged = composer.i(activity);
                        Object backCallback = composer.L();
                        if (activityChanged || backCallback == empty) {
                            backCallback = new LaunchCallback(activity);
                            composer.h0(backCallback);
                        }
                        kotlin.jvm.functions.Function0 onBack = (kotlin.jvm.functions.Function0) backCallback;
                        composer.q(false);
                        // The LaunchCallback built with one argument runs host.handleBack() and
                        // finishes the activity when that returns false.
                        ActivityChecks.backHandler(false, onBack, composer, 0);
                        HomeViewModel host = activity.host;
                        composer.X(-1107769531);
                        boolean activityChanged1 = composer.i(activity);
                        Object actionCallback = composer.L();
                        if (activityChanged1 || actionCallback == empty) {
                            // Same caching rule as the back callback, here for a SwitchFunction of
                            // kind 5 bound to the activity, handed to hostContent as the action
                            // handler.
                            actionCallback = new app.rallevo.serial.SwitchFunction(5, activity);
                            composer.h0(actionCallback);
                        }
                        kotlin.jvm.functions.Function1 onAction = (kotlin.jvm.functions.Function1) actionCallback;
                        composer.q(false);
                        ActivityChecks.hostContent(host, navigation, onAction, composer, 48);
                    }
                    return kotlin.Unit.INSTANCE;
                }
            case 1:
                {
                    D.q_2 composer = (D.q_2) o;
                    if ((((Number) o1).intValue() & 3) == 2 && composer.C()) {
                        composer.Q();
                    } else {
                        // A selected option shows the check mark character; an unselected one
                        // still draws, with an empty string.
                        String mark = ((DropdownOption) this.data).selected ? "\u2713" : "";
                        long color = W.s_2.d;
                        androidx.glance.unit.ColorProvider colorStyle = v1.h_2.a(color);
                        long size = a.a_2.t0(13);
                        androidx.compose.ui.unit.TextUnit fontSize = I0.m_2.a(size);
                        // Color W.s_2.d, size 13 and font weight 700 are combined into one style
                        // by u1.f_2.a for the mark.
                        androidx.glance.text.FontWeight weight = u1.b_2.a(700);
                        s1.d_2.b(mark, null, u1.f_2.a(colorStyle, fontSize, weight), 0, composer, 0, 10);
                    }
                    return kotlin.Unit.INSTANCE;
                }
            case 2:
                {
                    D.q_2 composer = (D.q_2) o;
                    if ((((Number) o1).intValue() & 3) == 2 && composer.C()) {
                        composer.Q();
                    } else {
                        // One text line per pair, in list order; an empty list draws nothing.
                        // Example: title Rent with its date formatted by the current
                        // LocalizedFormatter and an amount of 120 gives Rent, the date and
                        // Formats.format(120), joined by middle dots.
                        for (kotlin.Pair pair : (List<kotlin.Pair>) this.data) {
                            Activity activity = (Activity) pair.getFirst();
                            // pair.getFirst() must be an Activity and pair.getSecond() a DebtCandidate.
                            DebtCandidate candidate = (DebtCandidate) pair.getSecond();
                            String title = activity.title;
                            String date = LocalizedFormatter.current(composer).formatDate(candidate.date);
                            LocalizedFormatter.current(composer);
                            // Every line uses the secondary color of the AppColors read from
                            // TextStyles.LocalColors.
                            TextStyles.text(title + " \u00b7 " + date + " \u00b7 " + Formats.format(candidate.amount), null,
                                    ((AppColors) composer.l(TextStyles.LocalColors)).secondary, 0L, 0,
                                    null, composer, 0, 58);
                        }
                    }
                    return kotlin.Unit.INSTANCE;
                }
            default:
                {
                    D.q_2 composer = (D.q_2) o;
                    if ((((Number) o1).intValue() & 3) == 2 && composer.C()) {
                        composer.Q();
                    } else {
                        // data must be a String; it is shown through ActivityChecks.label.
                        ActivityChecks.label((String) this.data, composer, 0);
                    }
                    return kotlin.Unit.INSTANCE;
                }
        }
    }
}
